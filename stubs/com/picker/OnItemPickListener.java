// Stand-in for AndroidPicker's (relocated to com.picker) OnItemPickListener: told the index and item
// picked in a SinglePicker.
package com.picker;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
