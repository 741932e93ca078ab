/*
 * Looks up the four views of one selection-grid row by resource id and stores them in the holder's
 * fields, then clears them again on unbind. The constructor runs once per holder with the row's
 * root view, and unbind may be called only once after that.
 */
package com.evnora.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.window.R;

public class SelectSourceAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SelectSourceAdapter.ItemViewHolder target;

    @UiThread
    public SelectSourceAdapter$ItemViewHolder_ViewBinding(SelectSourceAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row layout or points
        // to a view of a different type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.rlAdd = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.cardView, "field 'cardView'", CardView.class);
        target.tvCover = Utils.findRequiredViewAsType(source, com.braredex.norbeza.R.id.tv_cover, "field 'tvCover'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectSourceAdapter.ItemViewHolder target = this.target;
        // A second unbind call ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.rlAdd = null;
        target.cardView = null;
        target.tvCover = null;
    }
}
