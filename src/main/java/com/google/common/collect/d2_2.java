/*
 * Consumer bound to one FlatMapSpliterator and one downstream consumer. Every accepted element
 * goes, with both of them, to the static FlatMapSpliterator.b, and the spliterator and consumer
 * stay fixed for the life of this object.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class d2_2 implements Consumer {
    public final CollectSpliterators.FlatMapSpliterator a;
    public final Consumer b;

    public d2_2(CollectSpliterators.FlatMapSpliterator flatMapSpliterator, Consumer consumer) {
        this.a = flatMapSpliterator;
        this.b = consumer;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliterator.b(this.a, this.b, obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
