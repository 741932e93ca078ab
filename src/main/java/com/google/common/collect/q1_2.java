/*
 * Binary operator that casts both arguments to Multiset and returns CollectCollectors.o applied to
 * them. It has the same shape as f0_2, which calls CollectCollectors.m instead.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class q1_2 implements BinaryOperator {

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return CollectCollectors.o((Multiset) obj, (Multiset) obj2);
    }
}
