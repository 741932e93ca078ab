/*
 * Consumer bound to a FlatMapSpliteratorOfPrimitive and an arbitrary object, both fixed at
 * construction. Each accepted element is passed with them to the static
 * FlatMapSpliteratorOfPrimitive.c, and k2_2 is the one-field variant that calls d.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class j2_2 implements Consumer {
    public final CollectSpliterators.FlatMapSpliteratorOfPrimitive a;
    public final Object b;

    public j2_2(CollectSpliterators.FlatMapSpliteratorOfPrimitive flatMapSpliteratorOfPrimitive, Object obj) {
        this.a = flatMapSpliteratorOfPrimitive;
        this.b = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CollectSpliterators.FlatMapSpliteratorOfPrimitive.c(this.a, this.b, obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
