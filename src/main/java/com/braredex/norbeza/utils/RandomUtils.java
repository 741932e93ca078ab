/*
 * Shuffles lists and arrays in place; null input or fewer than two elements is left as it is.
 */
package com.braredex.norbeza.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 随机打乱列表或数组的顺序（原地）。
 */
public class RandomUtils {

    public static <T> void shuffle(List<T> list) {
        if (list != null && list.size() > 1) {
            Collections.shuffle(list);
        }
    }

    public static <T> void shuffle(T[] array) {
        if (array != null && array.length > 1) {
            // Arrays.asList is backed by the array itself, so shuffling the list reorders the
            // array.
            Collections.shuffle(Arrays.asList(array));
        }
    }
}
