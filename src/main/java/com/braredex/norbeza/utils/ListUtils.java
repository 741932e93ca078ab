package com.braredex.norbeza.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
  /**
   * Static helpers only; construction always throws.
   */
  private ListUtils() {
    throw new AssertionError();
  }

  public static final String SEPARATOR = ",";

  /**
   * add a item into list if the item is not in the list
   *
   * @param list The list will add item
   * @param item The item add into the list
   * @param <V> The type of item
   * @return true if add successfully otherwise false
   */
  public static <V> boolean addIfAbsent(List<V> list, V item) {
    // contains uses equals. A null list yields false.
    boolean result = false;
    if (list != null && !list.contains(item)) {
      result = list.add(item);
    }
    return result;
  }

  /**
   * @param toListAdd The list add into
   * @param listWillAdd The list will add into toListAdd list
   * @param <V> The type of the list item
   * @return the add items total
   */
  public static <V> int addAllIfAbsent(List<V> toListAdd, List<V> listWillAdd) {
    // Returns the net growth. Repeats inside listWillAdd are added once, e.g. [a] plus [b, b, a]
    // gives [a, b] and returns 1.
    if (toListAdd == null || isEmpty(listWillAdd)) return 0;
    int size = toListAdd.size();
    for (V item : listWillAdd) {
      if (!toListAdd.contains(item)) toListAdd.add(item);
    }
    return toListAdd.size() - size;
  }

  /**
   * @param list The list will add item into,
   * @param item The item Will add into list if it's not null
   * @param <V> The type of the List
   * @return true if add successful otherwise false
   */
  public static <V> boolean addNonNull(List<V> list, V item) {
    return list != null && item != null && list.add(item);
  }

  /**
   * Remove the duplicate elements the list
   *
   * @param list The elements will remove duplicate elements
   * @param <V> The type of the list
   * @return The number of removed duplicate elements
   */
  public static <V> int removeDuplicates(List<V> list) {
    // Keeps the first occurrence of each value in order, e.g. [a, b, a, a] becomes [a, b] and
    // returns 2. Elements must be non-null because equals is called on them.
    if (isEmpty(list)) return 0;
    int old = list.size();
    int count = list.size();
    int index1 = 0;
    while (index1 < count) {
      for (int index2 = index1 + 1; index2 < count; ++index2) {
        V item = list.get(index1);
        if (item.equals(list.get(index2))) {
          list.remove(index2);
          count = list.size();
          // Step back so the element that shifted into index2 is compared too.
          --index2;
        }
      }
      ++index1;
    }
    return old - list.size();
  }

  /**
   * Looks up the item among the list's elements through ArrayUtils
   *
   * @param list the list will find Object in
   * @param item the Object will find
   */
  public static <V> V findFirst(List<V> list, V item) {
    return list == null ? null : ArrayUtils.findFirst(list.toArray(), item, true);
  }

  /**
   * Looks up the item among the list's elements through ArrayUtils
   *
   * @param list the list will find object in
   * @param item the item will find
   */
  public static <V> V findLast(List<V> list, V item) {
    return list == null ? null : ArrayUtils.findLast(list.toArray(), item, true);
  }

  public static <V> int size(List<V> list) {
    return list == null ? 0 : list.size();
  }

  /**
   * @param list the list will reverse
   * @param <V> the object of reverse list
   * @return the reversed list
   */
  public static <V> List<V> reverse(List<V> list) {
    // A null or empty input is returned as is. Otherwise a new list is built and the input is left
    // unchanged.
    if (isEmpty(list)) return list;
    List<V> result = new ArrayList<>(list.size());
    for (int index = list.size() - 1; index >= 0; --index) {
      result.add(list.get(index));
    }
    return result;
  }

  public static <V> boolean isEmpty(List<V> list) {
    return list == null || list.size() == 0;
  }

  public static <V> boolean equalsList(ArrayList<V> one, ArrayList<V> two) {
    // Order matters. Two null lists count as equal.
    if (one == null) return two == null;

    if (two == null) return false;

    if (one.size() != two.size()) return false;

    for (int ii = 0; ii < one.size(); ii++) {
      if (!ObjectUtils2.equalsNullSafe(one.get(ii), two.get(ii))) return false;
    }
    return true;
  }

  /**
   * @param strings the strings which need to be concatenated using defop comma
   * @return return the concatenated string of all passed string
   */
  public static String join(List<String> strings) {
    return join(strings, SEPARATOR);
  }

  /**
   * @param strings The list will concatenated
   * @param separator which separator will be use
   * @return The concatenated string of all passed string
   */
  public static String join(List<String> strings, char separator) {
    return join(strings, new String(new char[] { separator }));
  }

  /**
   * @param strings The list will concatenated
   * @param separator which separator will be use
   * @return The concatenated string of all passed string
   */
  public static String join(List<String> strings, String separator) {
    // A null list gives an empty string.
    if (strings == null) return "";

    return TextUtils.join(separator, strings);
  }
}
