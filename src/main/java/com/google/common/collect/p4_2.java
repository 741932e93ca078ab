/*
 * BiConsumer that captures three functions and a BinaryOperator. For each Table and element it
 * accepts, it passes all four, then the table, then the element to TableCollectors.c in that
 * order. The table must be the first argument and is cast, so any other type throws
 * ClassCastException.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class p4_2 implements BiConsumer {
    public final Function a;
    public final Function b;
    public final Function c;
    public final BinaryOperator d;

    public p4_2(Function function, Function function2, Function function3, BinaryOperator binaryOperator) {
        this.a = function;
        this.b = function2;
        this.c = function3;
        this.d = binaryOperator;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        TableCollectors.c(this.a, this.b, this.c, this.d, (Table) obj, obj2);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
