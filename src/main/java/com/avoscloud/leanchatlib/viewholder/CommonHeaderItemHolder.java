/*
 * Header row whose LinearLayout, taken from the header layout, hosts one view supplied by the
 * caller. bindData does nothing, so the content changes only through setView.
 */
package com.avoscloud.leanchatlib.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braredex.norbeza.R;

public class CommonHeaderItemHolder extends CommonViewHolder {
    LinearLayout rootLayout;

    public CommonHeaderItemHolder(Context context, ViewGroup root) {
        super(context, root, R.layout.common_header_item_layout);
        rootLayout = (LinearLayout) itemView.findViewById(R.id.common_header_root_view);
    }

    /**
     * Old children are removed first, so at most one view is hosted and null simply empties the
     * row. A view that already has a parent makes addView throw.
     */
    public void setView(View view) {
        rootLayout.removeAllViews();
        if (view != null) {
            rootLayout.addView(view);
        }
    }

    @Override
    public void bindData(Object o) {

    }
}
