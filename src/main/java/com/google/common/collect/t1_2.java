/*
 * A BiConsumer that takes a Multimap container and a stream element. It forwards them, together
 * with its stored key and value functions, to CollectCollectors.i.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Accumulator that adds an element to a Multimap. */
public final class t1_2 implements BiConsumer {
  public final Function a;
  public final Function b;

  public t1_2(Function keyFunction, Function valueFunction) {
    this.a = keyFunction;
    this.b = valueFunction;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // The cast throws ClassCastException if the container is not a Multimap.
    CollectCollectors.i(a, b, (Multimap) obj, obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
