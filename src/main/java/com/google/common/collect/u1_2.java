/*
 * A stateless BinaryOperator that joins two partial Multimap results. It casts both arguments to
 * Multimap and returns whatever CollectCollectors.h yields, so one instance can serve any number
 * of calls.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

/** Combiner for two Multimaps. */
public final class u1_2 implements BinaryOperator {
  public u1_2() {}

  public BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    return CollectCollectors.h((Multimap) obj, (Multimap) obj2);
  }
}
