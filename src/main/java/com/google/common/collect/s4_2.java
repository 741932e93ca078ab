/*
 * A BiConsumer for use as an accumulator when collecting into a table. It stores row, column and
 * value functions plus a merge operator, and for each element it hands all four, the cast state
 * and the element to TableCollectors.a.
 */
package com.google.common.collect;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Accumulator that adds an element to a TableCollectors.ImmutableTableCollectorState. */
public final class s4_2 implements BiConsumer {
  public final Function a;
  public final Function b;
  public final Function c;
  public final BinaryOperator d;

  public s4_2(
      Function rowFunction,
      Function columnFunction,
      Function valueFunction,
      BinaryOperator mergeFunction) {
    this.a = rowFunction;
    this.b = columnFunction;
    this.c = valueFunction;
    this.d = mergeFunction;
  }

  @Override
  public final void accept(Object obj, Object obj2) {
    // Arguments go in a fixed order: the three functions, then the merge operator, then the state,
    // then the element. Any state that is not an ImmutableTableCollectorState makes the cast throw
    // ClassCastException.
    TableCollectors.a(
        a,
        b,
        c,
        d,
        (TableCollectors.ImmutableTableCollectorState) obj,
        obj2);
  }

  public BiConsumer andThen(BiConsumer consumer) {
    return BiConsumer$_CC.$default$andThen(this, consumer);
  }
}
