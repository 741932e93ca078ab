/*
 * Factory that builds a FlatMapSpliteratorOfObject from its arguments without any cast. Both
 * spliterators, the function and the int and long arguments are passed through unchanged, in
 * order.
 */
package com.google.common.collect;

import j$.util.Spliterator;

import java.util.function.Function;

public final class i2_2 implements CollectSpliterators.FlatMapSpliterator.Factory {

    @Override // com.google.common.collect.CollectSpliterators.FlatMapSpliterator.Factory
    public final Spliterator newFlatMapSpliterator(Spliterator spliterator, Spliterator spliterator2, Function function, int i, long j) {
        return new CollectSpliterators.FlatMapSpliteratorOfObject(spliterator, spliterator2, function, i, j);
    }
}
