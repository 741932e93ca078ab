/*
 * Binds OrderEvaluateActivity's fourteen view fields to views found by id under a root view, and
 * sets the same fourteen back to null in unbind. The one-argument form looks under the activity
 * window's decor view, so the layout must already be set when it runs. Every lookup is required,
 * and the quoted description names the field in the error raised when a view is absent or not of
 * the stated type. Because the assignments run in order, a failure leaves the earlier fields set
 * and the later ones untouched.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it as its only way to reach the
   * fields.
   */
  private OrderEvaluateActivity target;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // Delegates to the two-argument constructor with the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    // Widget types must match the layout: evaluate_pic has to be a MySimpleDraweeView and
    // zzFrameLayout a ZZFrameLayout, or the lookup fails.
    target.mEvaluatePic = Utils.findRequiredViewAsType(source, R.id.evaluate_pic, "field 'mEvaluatePic'", MySimpleDraweeView.class);
    target.mEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.evaluate_title, "field 'mEvaluateTitle'", TextView.class);
    target.mEvaluateScore = Utils.findRequiredViewAsType(source, R.id.evaluate_score, "field 'mEvaluateScore'", TextView.class);
    target.mRecommendScore = Utils.findRequiredViewAsType(source, R.id.recommend_score, "field 'mRecommendScore'", TextView.class);
    target.mRecommendRatingBar = Utils.findRequiredViewAsType(source, R.id.recommend_ratingBar, "field 'mRecommendRatingBar'", RatingBar.class);
    target.mRecommendComment = Utils.findRequiredViewAsType(source, R.id.recommend_comment, "field 'mRecommendComment'", TextView.class);
    target.mEvaluateSubmit = Utils.findRequiredViewAsType(source, R.id.evaluate_submit, "field 'mEvaluateSubmit'", TextView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mTvServiceNum'", TextView.class);
    target.mSeekBarlayout = Utils.findRequiredViewAsType(source, R.id.SeekBarlayout, "field 'mSeekBarlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // Calling unbind twice throws, because the first call set the reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this all of the activity's view fields are null, so code that touches them after
    // unbind gets a NullPointerException.
    target.mEvaluatePic = null;
    target.mEvaluateTitle = null;
    target.mEvaluateScore = null;
    target.mRecommendScore = null;
    target.mRecommendRatingBar = null;
    target.mRecommendComment = null;
    target.mEvaluateSubmit = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mRightBtn = null;
    target.mPreviewBtn = null;
    target.mTvServiceNum = null;
    target.mSeekBarlayout = null;
  }
}
