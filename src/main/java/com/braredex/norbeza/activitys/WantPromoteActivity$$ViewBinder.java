/*
 * Connects eight views in the promotion screen's layout to the matching fields of a
 * WantPromoteActivity and later releases them. For each view, bind looks it up by id in source
 * through the Finder, casts it to the field's type and stores it on target. Unbind clears the same
 * eight fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class WantPromoteActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.WantPromoteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field: it looks the view up by id, then casts it to the field's
   * declared type. The quoted text names the field so that a failed lookup or cast can report
   * which field it was. Because every view is required, ButterKnife fails the whole bind when any
   * id is absent from source, rather than leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_copy_my_referral_link, "field 'mTvCopyMyReferralLink'");
    target.mTvCopyMyReferralLink = finder.castView(view, R.id.tv_copy_my_referral_link, "field 'mTvCopyMyReferralLink'");
    view = finder.findRequiredView(source, R.id.tv_see_promotion_strategy, "field 'mTvSeePromotionStrategy'");
    target.mTvSeePromotionStrategy = finder.castView(view, R.id.tv_see_promotion_strategy, "field 'mTvSeePromotionStrategy'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.backBtn, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'mRightBtn1'");
    target.mRightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'mRightBtn1'");
    view = finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = finder.castView(view, R.id.bar, "field 'mBar'");
  }

  /**
   * Nulls exactly the fields that bind set, so the target no longer holds references to the views.
   */
  @Override public void unbind(T target) {
    target.mIvPic = null;
    target.mTvCopyMyReferralLink = null;
    target.mTvSeePromotionStrategy = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mRightBtn1 = null;
    target.mBar = null;
  }
}
