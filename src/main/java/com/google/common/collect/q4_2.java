/*
 * Binary operator that captures another BinaryOperator, fixed at construction. Given two Tables,
 * it returns TableCollectors.g called with that operator and both tables, and since the inputs are
 * cast to Table, other types throw ClassCastException.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class q4_2 implements BinaryOperator {
    public final BinaryOperator a;

    public q4_2(BinaryOperator binaryOperator) {
        this.a = binaryOperator;
    }

    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        return TableCollectors.g(this.a, (Table) obj, (Table) obj2);
    }
}
