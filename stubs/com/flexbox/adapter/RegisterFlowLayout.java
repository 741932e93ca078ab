// Stand-in for the FlexboxLayout tag adapter library's com.flexbox.adapter.RegisterFlowLayout: a
// wrapping row layout (the com.zhy FlowLayout stand-in lays the rows out) that shows the tags of its
// Tag2Adapter.
package com.flexbox.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.zhy.view.flowlayout.FlowLayout;

public class RegisterFlowLayout extends FlowLayout {

    public RegisterFlowLayout(Context context) {
        super(context);
    }

    public RegisterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Tag2Adapter<?, ?> adapter) {
        adapter.populate(this);
    }
}
