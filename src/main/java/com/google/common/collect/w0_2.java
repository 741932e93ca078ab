/*
 * A stateless BinaryOperator that joins two ImmutableMap builders. It calls combine on the left
 * builder with the right one and returns what combine returns.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Combiner for two ImmutableMap builders. */
public final class w0_2 implements BinaryOperator {
  public w0_2() {}

  public BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    // Both arguments must be ImmutableMap.Builder instances, or the cast throws
    // ClassCastException.
    return ((ImmutableMap.Builder) obj).combine((ImmutableMap.Builder) obj2);
  }
}
