/*
 * A BiConsumer bound to one EnumMapAccumulator. Each call casts the key to Enum and puts the key
 * and value into that stored accumulator.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

/** Puts an enum key and its value into a CollectCollectors.EnumMapAccumulator. */
public final class y1_2 implements BiConsumer {
  public final CollectCollectors.EnumMapAccumulator a;

  public y1_2(CollectCollectors.EnumMapAccumulator accumulator) {
    this.a = accumulator;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // A key that is not an Enum throws ClassCastException before put is called.
    a.put((Enum) obj, obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
