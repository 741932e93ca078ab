/*
 * Consumer that holds a consumer and a function, both fixed at construction. On each accept it
 * hands both, together with the received element, to CollectSpliterators$1.a, and andThen uses the
 * j$ default helper.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;
import java.util.function.Function;

public final class a2_2 implements Consumer {
    public final Consumer a;
    public final Function b;

    public a2_2(Consumer consumer, Function function) {
        this.a = consumer;
        this.b = function;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        CollectSpliterators$1.a(this.a, this.b, obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
