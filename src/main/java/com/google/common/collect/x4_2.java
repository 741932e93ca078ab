/*
 * A stateless BinaryOperator that joins two ImmutableTable builders. It calls combine on the left
 * builder with the right one and returns what combine returns.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Combiner for two ImmutableTable builders. */
public final class x4_2 implements BinaryOperator {
  public x4_2() {}

  public BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    return ((ImmutableTable.Builder) obj).combine((ImmutableTable.Builder) obj2);
  }
}
