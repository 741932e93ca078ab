/*
 * Looks up each row view of GuessYouLikeActivity's list adapter ViewHolder by id in an inflated
 * row, stores it in the holder's fields, and clears those fields on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class GuessYouLikeActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuessYouLikeActivity.MyAdapter.ViewHolder holder;

  @UiThread
  public GuessYouLikeActivity$MyAdapter$ViewHolder_ViewBinding(GuessYouLikeActivity.MyAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so layout and holder must agree.
    holder.mLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.last_update_time, "field 'mLastUpdateTime'", TextView.class);
    holder.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    holder.mTvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'mTvItemContent'", TextView.class);
    holder.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    holder.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
    holder.mDateOut = Utils.findRequiredViewAsType(source, R.id.date_out, "field 'mDateOut'", TextView.class);
    holder.mViewDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'mViewDetail'", TextView.class);
    holder.mLlFavour = Utils.findRequiredViewAsType(source, R.id.ll_favour, "field 'mLlFavour'", LinearLayout.class);
    // viewEmpty is declared as a plain View, so no type cast is checked.
    holder.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessYouLikeActivity.MyAdapter.ViewHolder holder = this.holder;
    // A second unbind throws. The holder reference is dropped before the fields are nulled, so the
    // binding no longer refers to the rows.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mLastUpdateTime = null;
    holder.mTvTitle = null;
    holder.mTvItemContent = null;
    holder.mTvDate = null;
    holder.mPic = null;
    holder.mDateOut = null;
    holder.mViewDetail = null;
    holder.mLlFavour = null;
    holder.viewEmpty = null;
  }
}
