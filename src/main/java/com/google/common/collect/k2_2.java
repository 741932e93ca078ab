/*
 * Consumer that keeps one FlatMapSpliteratorOfPrimitive and sends each accepted element, with that
 * spliterator, to FlatMapSpliteratorOfPrimitive.d. It carries no extra captured object, unlike
 * j2_2, which holds one and calls c.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class k2_2 implements Consumer {
    public final CollectSpliterators.FlatMapSpliteratorOfPrimitive a;

    public k2_2(CollectSpliterators.FlatMapSpliteratorOfPrimitive flatMapSpliteratorOfPrimitive) {
        this.a = flatMapSpliteratorOfPrimitive;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliteratorOfPrimitive.d(this.a, obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
