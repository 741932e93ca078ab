/*
 * A stateless BiFunction that wraps its two arguments, in order, into a new Streams.TemporaryPair.
 * Each call creates a fresh pair.
 */
package com.google.common.collect;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

/** Pairs two values into a Streams.TemporaryPair. */
public final class x3_2 implements BiFunction {
  public x3_2() {}

  public BiFunction andThen(Function function) {
    return BiFunction$_CC.$default$andThen(this, function);
  }

  @Override
  public final Object apply(Object obj, Object obj2) {
    return new Streams.TemporaryPair<>(obj, obj2);
  }
}
