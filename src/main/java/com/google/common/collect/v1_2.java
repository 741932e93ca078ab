/*
 * A stateless BinaryOperator that joins two ImmutableSortedMap builders. It calls combine on the
 * first builder with the second and returns that call's result.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Combiner for two ImmutableSortedMap builders. */
public final class v1_2 implements BinaryOperator {
  public v1_2() {}

  public BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    // The left argument is the receiver and the right one is the argument to combine, so operand
    // order is kept.
    return ((ImmutableSortedMap.Builder) obj).combine((ImmutableSortedMap.Builder) obj2);
  }
}
