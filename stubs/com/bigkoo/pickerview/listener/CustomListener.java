// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.CustomListener: given the
// picker's own layout to set up when a custom layout is used.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
