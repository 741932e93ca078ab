// Stand-in for the FlexboxLayout tag adapter library's com.flexbox.adapter.OnFlexboxSubscribeListener:
// told the selected items whenever the selection of a tag group changes.
package com.flexbox.adapter;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItems);
}
