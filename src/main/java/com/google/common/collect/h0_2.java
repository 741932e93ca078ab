/*
 * Adapts a stored function into a java.util.function.Function. Its apply passes that function and
 * the argument to CollectCollectors.e and returns the result, while andThen and compose use the j$
 * default helpers.
 */
package com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.function.Function;

public final class h0_2 implements java.util.function.Function {
    public final Function a;

    public h0_2(Function function) {
        this.a = function;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return CollectCollectors.e(this.a, obj);
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
