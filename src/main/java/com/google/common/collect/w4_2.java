/*
 * A BiConsumer that holds row, column and value functions. For each element it passes all three,
 * the cast ImmutableTable.Builder and the element to TableCollectors.h.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

/** Accumulator that adds an element to an ImmutableTable.Builder. */
public final class w4_2 implements BiConsumer {
  public final Function a;
  public final Function b;
  public final Function c;

  public w4_2(Function rowFunction, Function columnFunction, Function valueFunction) {
    this.a = rowFunction;
    this.b = columnFunction;
    this.c = valueFunction;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // The functions are passed as row, column, value, the same order as the constructor
    // parameters. A non-builder first argument makes the cast throw ClassCastException.
    TableCollectors.h(a, b, c, (ImmutableTable.Builder) obj, obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
