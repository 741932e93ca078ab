/*
 * Consumer bound to a single FlatMapSpliterator, fixed at construction. Each element it accepts is
 * passed with that spliterator to the static FlatMapSpliterator.a, and unlike d2_2 it holds no
 * downstream consumer.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class e2_2 implements Consumer {
    public final CollectSpliterators.FlatMapSpliterator a;

    public e2_2(CollectSpliterators.FlatMapSpliterator flatMapSpliterator) {
        this.a = flatMapSpliterator;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliterator.a(this.a, obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
