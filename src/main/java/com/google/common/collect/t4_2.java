/*
 * A BinaryOperator for use as a collector combiner. It keeps one merge operator, and to join two
 * partial table states it passes that operator and both states to TableCollectors.e, returning
 * that call's result.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Combiner for two TableCollectors.ImmutableTableCollectorStates. */
public final class t4_2 implements BinaryOperator {
  public final BinaryOperator a;

  public t4_2(BinaryOperator mergeFunction) {
    this.a = mergeFunction;
  }

  /**
   * Returns the standard composition: this combiner runs first, and its result is fed to the given
   * function.
   */
  public BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    return TableCollectors.e(
        a,
        (TableCollectors.ImmutableTableCollectorState) obj,
        (TableCollectors.ImmutableTableCollectorState) obj2);
  }
}
