/*
 * BiConsumer holding two functions. Accept casts its first argument to an
 * ImmutableSortedMap.Builder and passes both functions, that builder and the second argument to
 * CollectCollectors.s, so the builder must come first.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class p1_2 implements BiConsumer {
    public final Function a;
    public final Function b;

    public p1_2(Function function, Function function2) {
        this.a = function;
        this.b = function2;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        CollectCollectors.s(this.a, this.b, (ImmutableSortedMap.Builder) obj, obj2);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
