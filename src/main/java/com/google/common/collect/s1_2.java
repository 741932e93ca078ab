/*
 * A BiConsumer for use as a collector accumulator. It keeps a key function and a value function,
 * and for each element it passes both functions, the container and the element to
 * CollectCollectors.z.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Accumulator that adds an element to a CollectCollectors.EnumMapAccumulator. */
public final class s1_2 implements BiConsumer {
  public final Function a;
  public final Function b;

  public s1_2(Function keyFunction, Function valueFunction) {
    this.a = keyFunction;
    this.b = valueFunction;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // The first argument must be an EnumMapAccumulator, or the cast throws ClassCastException
    // before z is reached.
    CollectCollectors.z(a, b, (CollectCollectors.EnumMapAccumulator) obj, obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
