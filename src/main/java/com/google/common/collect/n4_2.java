/*
 * Binary operator that passes both arguments to TableCollectors.b and returns its result. Unlike
 * the other operators here, it does no cast.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class n4_2 implements BinaryOperator {

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return TableCollectors.b(obj, obj2);
    }
}
