/*
 * Fills the view fields of one list row holder from its inflated row view, and clears them again
 * on unbind. The constructor looks up each view by resource ID and expected type. unbind first
 * drops the holder reference and then nulls those same fields, so it may run only once per
 * binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FavourabeActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder{
    private FavourabeActivity.MyAdapter.ViewHolder target;

    /**
     * Each lookup fails with an error naming the field when the row layout lacks the ID or the
     * view has another type, so the layout and these seven fields must stay in step.
     */
    @UiThread public FavourabeActivity$MyAdapter$ViewHolder_ViewBinding(FavourabeActivity.MyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.last_update_time, "field 'mLastUpdateTime'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
        target.mDateOut = Utils.findRequiredViewAsType(source, R.id.date_out, "field 'mDateOut'", TextView.class);
        target.mViewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'mViewDetail'", TextView.class);
        target.mLlFavour = Utils.findRequiredViewAsType(source, R.id.ll_favour, "field 'mLlFavour'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        FavourabeActivity.MyAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be released just
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLastUpdateTime = null;
        target.mTvTitle = null;
        target.mTvDate = null;
        target.mPic = null;
        target.mDateOut = null;
        target.mViewDetail = null;
        target.mLlFavour = null;
    }
}
