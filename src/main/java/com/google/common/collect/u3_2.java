/*
 * Static forwarding helpers over a SortedSetMultimap's get, removeAll and replaceValues
 * operations. Each operation is offered twice, once typed as Collection and once as Set, so
 * callers bound to either return type reach the same method with the _3 suffix.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class u3_2 {
  public static <K, V> Collection<V> a(
      SortedSetMultimap<K, V> multimap, @ParametricNullness K key) {
    return multimap.get_3(key);
  }

  public static <K, V> Set<V> b(
      SortedSetMultimap<K, V> multimap, @ParametricNullness K key) {
    return multimap.get_3(key);
  }

  /**
   * Unlike the get and replaceValues helpers, these removeAll helpers type the key as Object and
   * mark it nullable. A key of any type, or null, can therefore be passed.
   */
  @CanIgnoreReturnValue
  public static <K, V> Collection<V> c(
      SortedSetMultimap<K, V> multimap, @CheckForNull Object key) {
    return multimap.removeAll_3(key);
  }

  @CanIgnoreReturnValue
  public static <K, V> Set<V> d(
      SortedSetMultimap<K, V> multimap, @CheckForNull Object key) {
    return multimap.removeAll_3(key);
  }

  @CanIgnoreReturnValue
  public static <K, V> Collection<V> e(
      SortedSetMultimap<K, V> multimap, @ParametricNullness K key, Iterable<? extends V> values) {
    return multimap.replaceValues_3(key, values);
  }

  @CanIgnoreReturnValue
  public static <K, V> Set<V> f(
      SortedSetMultimap<K, V> multimap, @ParametricNullness K key, Iterable<? extends V> values) {
    return multimap.replaceValues_3(key, values);
  }
}
