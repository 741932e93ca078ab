// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnDismissListener: told when a
// picker closes, whether by submit, cancel or an outside tap.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
