/*
 * Factory that builds a FlatMapSpliteratorOfInt. It casts the first spliterator to
 * Spliterator.OfInt and passes the second spliterator, the function and the int and long arguments
 * through unchanged, in order.
 */
package com.google.common.collect;

import j$.util.Spliterator;

import java.util.function.Function;

public final class g2_2 implements CollectSpliterators.FlatMapSpliterator.Factory {

    @Override // com.google.common.collect.CollectSpliterators.FlatMapSpliterator.Factory
    public final Spliterator newFlatMapSpliterator(Spliterator spliterator, Spliterator spliterator2, Function function, int i, long j) {
        return new CollectSpliterators.FlatMapSpliteratorOfInt((Spliterator.OfInt) spliterator, spliterator2, function, i, j);
    }
}
