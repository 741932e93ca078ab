/*
 * A BiConsumer that holds a key function and an int-valued count function. For each element it
 * passes both functions, the cast Multiset and the element to ImmutableSortedMultiset.f.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

/** Accumulator that adds an element to a Multiset. */
public final class z2_2 implements BiConsumer {
  public final Function a;
  /**
   * This field is a ToIntFunction, so counts are produced as primitive ints rather than boxed
   * Integers.
   */
  public final ToIntFunction b;

  public z2_2(Function keyFunction, ToIntFunction countFunction) {
    this.a = keyFunction;
    this.b = countFunction;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    ImmutableSortedMultiset.f(a, b, (Multiset) obj, obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
