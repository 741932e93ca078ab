/*
 * IntConsumer that stores an object consumer and an IntFunction and, for every int it accepts,
 * forwards both with the int to CollectSpliterators$1WithCharacteristics.b. It differs from b2_2
 * only in calling b rather than a.
 */
package com.google.common.collect;

import j$.util.function.IntConsumer$_CC;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

public final class c2_2 implements IntConsumer {
    public final Consumer a;
    public final IntFunction b;

    public c2_2(Consumer consumer, IntFunction intFunction) {
        this.a = consumer;
        this.b = intFunction;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        CollectSpliterators$1WithCharacteristics.b(this.a, this.b, i);
    }

    public IntConsumer andThen(IntConsumer intConsumer) {
        return IntConsumer$_CC.$default$andThen(this, intConsumer);
    }
}
