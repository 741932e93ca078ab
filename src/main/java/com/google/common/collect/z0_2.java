/*
 * A stateless BiConsumer for use as an accumulator. It casts the first argument to
 * ImmutableSortedSet.Builder and calls add on it with the second argument.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;

/** Adds an element to an ImmutableSortedSet.Builder. */
public final class z0_2 implements BiConsumer {
  public z0_2() {}

  @Override
  public final void accept(Object obj, Object obj2) {
    ((ImmutableSortedSet.Builder) obj).add(obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
