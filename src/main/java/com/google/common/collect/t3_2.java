/*
 * Static helper that returns a SortedMultisetBridge's element set by calling its elementSet
 * method.
 */
package com.google.common.collect;

import java.util.Set;

public final class t3_2 {
  public static <E> Set<E> a(SortedMultisetBridge<E> bridge) {
    return bridge.elementSet();
  }
}
