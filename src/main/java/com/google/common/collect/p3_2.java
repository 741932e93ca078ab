/*
 * Static helpers that return a RowSortedTable's rowKeySet_2 and rowMap_2 results as a plain Set
 * and Map.
 */
package com.google.common.collect;

import java.util.Map;
import java.util.Set;

public final class p3_2 {

    public static Set a(RowSortedTable rowSortedTable) {
        return rowSortedTable.rowKeySet_2();
    }

    public static Map b(RowSortedTable rowSortedTable) {
        return rowSortedTable.rowMap_2();
    }
}
