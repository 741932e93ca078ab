/*
 * Static helper that returns the multimap behind a FilteredSetMultimap through unfiltered_2.
 */
package com.google.common.collect;

public final class s2_2 {
  public static <K, V> Multimap<K, V> a(
      FilteredSetMultimap<K, V> multimap) {
    return multimap.unfiltered_2();
  }
}
