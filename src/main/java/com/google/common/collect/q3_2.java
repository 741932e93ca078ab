/*
 * Static helpers that take a SetMultimap and call its entries_2, get_2, removeAll_2 or
 * replaceValues_2 with the given key and values, returning each resulting Collection unchanged.
 * Callers may ignore the result of the two mutating calls, and only removeAll_2's key parameter is
 * marked as possibly null.
 */
package com.google.common.collect;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

import javax.annotation.CheckForNull;

public final class q3_2 {

    public static Collection a(SetMultimap setMultimap) {
        return setMultimap.entries_2();
    }

    public static Collection b(SetMultimap setMultimap, @ParametricNullness Object key) {
        return setMultimap.get_2(key);
    }

    @CanIgnoreReturnValue
    public static Collection c(SetMultimap setMultimap, @CheckForNull Object key) {
        return setMultimap.removeAll_2(key);
    }

    @CanIgnoreReturnValue
    public static Collection d(SetMultimap setMultimap, @ParametricNullness Object key, Iterable values) {
        return setMultimap.replaceValues_2(key, values);
    }
}
