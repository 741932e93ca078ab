/*
 * Static forwarding helpers that each return one entry view of a SortedMapDifference as a plain
 * Map. Each one calls the matching method with the _2 suffix on the difference it is given and
 * adds no logic of its own.
 */
package com.google.common.collect;

import java.util.Map;

public final class r3_2 {
  public static <K, V> Map<K, MapDifference.ValueDifference<V>> a(
      SortedMapDifference<K, V> difference) {
    // Unlike the other three helpers, this view maps each key to a ValueDifference pair rather
    // than to a single value.
    return difference.entriesDiffering_2();
  }

  public static <K, V> Map<K, V> c(SortedMapDifference<K, V> difference) {
    return difference.entriesOnlyOnLeft_2();
  }

  public static <K, V> Map<K, V> d(SortedMapDifference<K, V> difference) {
    return difference.entriesOnlyOnRight_2();
  }

  public static <K, V> Map<K, V> b(SortedMapDifference<K, V> difference) {
    return difference.entriesInCommon_2();
  }
}
