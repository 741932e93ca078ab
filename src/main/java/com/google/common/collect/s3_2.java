/*
 * Two static helpers that return a SortedMultiset's element set, one typed as Set and one as
 * SortedSet, both through elementSet_3.
 */
package com.google.common.collect;

import java.util.Set;
import java.util.SortedSet;

public final class s3_2 {
  public static <E> Set<E> a(SortedMultiset<E> multiset) {
    return multiset.elementSet_3();
  }

  public static <E> SortedSet<E> b(SortedMultiset<E> multiset) {
    return multiset.elementSet_3();
  }
}
