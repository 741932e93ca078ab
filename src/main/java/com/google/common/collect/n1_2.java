/*
 * Consumer that adds each accepted element to the collection given at construction. The
 * collection's own add rules decide how duplicates and nulls are handled, and the boolean that add
 * returns is discarded.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.Collection;
import java.util.function.Consumer;

public final class n1_2 implements Consumer {
    public final Collection a;

    public n1_2(Collection collection) {
        this.a = collection;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        this.a.add(obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
