/*
 * BiConsumer that keeps a Function and a ToIntFunction and, given a Multiset and an element, calls
 * CollectCollectors.x with both functions, the multiset and the element. It takes the same inputs
 * as e0_2, which calls c instead.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class o1_2 implements BiConsumer {
    public final Function a;
    public final ToIntFunction b;

    public o1_2(Function function, ToIntFunction toIntFunction) {
        this.a = function;
        this.b = toIntFunction;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        CollectCollectors.x(this.a, this.b, (Multiset) obj, obj2);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer$_CC.$default$andThen(this, biConsumer);
    }
}
