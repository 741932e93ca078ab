/*
 * A Consumer bound to one OptionalState. Each accepted element is handed to that state's set
 * method, so repeated calls all go to the same state.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

/** Stores each element in an OptionalState. */
public final class z3_2 implements Consumer {
  public final OptionalState a;

  public z3_2(OptionalState optionalState) {
    this.a = optionalState;
  }

  @Override
  public final void accept(Object obj) {
    a.set(obj);
  }

  public Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
