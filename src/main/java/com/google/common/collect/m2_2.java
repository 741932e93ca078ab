/*
 * BiConsumer that casts its first argument to TopKSelector and passes the second argument to that
 * selector's offer method.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class m2_2 implements BiConsumer {

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((TopKSelector) obj).offer(obj2);
    }
}
