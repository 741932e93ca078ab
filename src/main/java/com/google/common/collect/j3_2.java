/*
 * BiConsumer that casts its first argument to MoreCollectors.ToOptionalState and passes it, with
 * the second argument, to MoreCollectors.a. By contrast, g3_2 calls add directly.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class j3_2 implements BiConsumer {

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        MoreCollectors.a((MoreCollectors.ToOptionalState) obj, obj2);
    }
}
