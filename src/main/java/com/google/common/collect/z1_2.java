package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;
import java.util.function.Function;

/** Hands each element, together with a consumer and a function, to CollectSpliterators$1. */
public final class z1_2 implements Consumer {
  public final Consumer a;

  public final Function b;

  public z1_2(Consumer consumer, Function keyFunction) {
    this.a = consumer;
    this.b = keyFunction;
  }

  @Override
  public final void accept(Object obj) {
    // The same consumer and function go along with every element; this class never calls either
    // one directly.
    CollectSpliterators$1.b(a, b, obj);
  }

  public Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
