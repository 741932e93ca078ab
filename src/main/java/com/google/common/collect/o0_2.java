/*
 * Consumer whose only effect is Preconditions.checkNotNull on each element. A null element throws
 * NullPointerException, and any other value passes without being changed or stored.
 */
package com.google.common.collect;

import com.google.common.base.Preconditions;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class o0_2 implements Consumer {

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Preconditions.checkNotNull(obj);
    }
}
