/*
 * A BiConsumer that, for each stream element, passes its stored key and value functions, the cast
 * ImmutableMap.Builder and the element to CollectCollectors.w.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Accumulator that adds an element to an ImmutableMap.Builder. */
public final class v0_2 implements BiConsumer {
  public final Function a;
  public final Function b;

  public v0_2(Function keyFunction, Function valueFunction) {
    this.a = keyFunction;
    this.b = valueFunction;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // The cast throws ClassCastException if the first argument is not an ImmutableMap.Builder.
    CollectCollectors.w(a, b, (ImmutableMap.Builder) obj, obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
