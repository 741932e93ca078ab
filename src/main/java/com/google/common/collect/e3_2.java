/*
 * Static helpers that take a ListMultimap and call its get_2, removeAll_2 or replaceValues_2 with
 * the given key and values, returning the resulting Collection unchanged. Callers may ignore the
 * result of the two mutating calls.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

import javax.annotation.CheckForNull;

public final class e3_2 {

    public static Collection a(ListMultimap listMultimap, @ParametricNullness Object key) {
        return listMultimap.get_2(key);
    }

    @CanIgnoreReturnValue
    public static Collection b(ListMultimap listMultimap, @CheckForNull Object key) {
        return listMultimap.removeAll_2(key);
    }

    @CanIgnoreReturnValue
    public static Collection c(ListMultimap listMultimap, @ParametricNullness Object key, Iterable values) {
        return listMultimap.replaceValues_2(key, values);
    }
}
