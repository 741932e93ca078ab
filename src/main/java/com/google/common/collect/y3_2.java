/*
 * A Consumer that wraps a BiConsumer. Each incoming element is cast to Streams.TemporaryPair and
 * passed, together with the wrapped BiConsumer, to Streams.e.
 */
package com.google.common.collect;

import j$.util.function.Consumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/** Passes each Streams.TemporaryPair on to a BiConsumer. */
public final class y3_2 implements Consumer {
  public final BiConsumer a;

  public y3_2(BiConsumer biConsumer) {
    this.a = biConsumer;
  }

  @Override
  public final void accept(Object obj) {
    // Each element must be a TemporaryPair, such as the pairs x3_2 creates; anything else makes
    // the cast throw ClassCastException.
    Streams.e(a, (Streams.TemporaryPair) obj);
  }

  public Consumer andThen(Consumer consumer) {
    return Consumer$_CC.$default$andThen(this, consumer);
  }
}
