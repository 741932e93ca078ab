/*
 * BiConsumer that casts its first argument to MoreCollectors.ToOptionalState and calls add on it
 * with the second. By contrast, j3_2 routes the same pair through MoreCollectors.a.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

public final class g3_2 implements BiConsumer {

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        ((MoreCollectors.ToOptionalState) obj).add(obj2);
    }
}
