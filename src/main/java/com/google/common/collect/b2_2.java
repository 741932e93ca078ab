/*
 * IntConsumer built from an object consumer and an IntFunction. Each int it accepts is passed,
 * along with both stored objects, to CollectSpliterators$1WithCharacteristics.a, while c2_2 takes
 * the same inputs but calls b instead.
 */
package com.google.common.collect;

import j$.util.function.IntConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class b2_2 implements IntConsumer {
    public final Consumer a;
    public final IntFunction b;

    public b2_2(Consumer consumer, IntFunction intFunction) {
        this.a = consumer;
        this.b = intFunction;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        CollectSpliterators$1WithCharacteristics.a(this.a, this.b, i);
    }

    public IntConsumer andThen(IntConsumer intConsumer) {
        return IntConsumer$_CC.$default$andThen(this, intConsumer);
    }
}
