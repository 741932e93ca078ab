/*
 * Function that captures a Comparator and, for each Multiset argument, returns
 * ImmutableSortedMultiset.k applied to that comparator and the multiset. The argument is cast, so
 * non-Multiset input throws ClassCastException, and andThen and compose use the j$ default
 * helpers.
 */
package com.google.common.collect;

import j$.util.function.Function$_CC;

import java.util.Comparator;
import java.util.function.Function;

public final class b3_2 implements java.util.function.Function {
    public final Comparator a;

    public b3_2(Comparator comparator) {
        this.a = comparator;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ImmutableSortedMultiset.k(this.a, (Multiset) obj);
    }

    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
