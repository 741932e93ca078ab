/*
 * Connects the twenty annotated view fields of HouseEvaluationActivity to views found by resource
 * id, then clears them all again in unbind. The first constructor uses the activity window's decor
 * view as the search root, so it has to run after the content view has been set, or the required
 * lookups fail. The second constructor accepts any root view that contains every listed id. Each
 * binding pairs one field with one id and one expected type, so any field added or renamed in the
 * activity needs a matching lookup line and a matching reset line.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class HouseEvaluationActivity_ViewBinding implements Unbinder {
  private HouseEvaluationActivity target;

  /**
   * Passes the decor view to the two-argument constructor, which searches the activity's whole
   * view tree.
   */
  @UiThread
  public HouseEvaluationActivity_ViewBinding(HouseEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseEvaluationActivity_ViewBinding(HouseEvaluationActivity target, View source) {
    // target is kept so that unbind knows which activity's fields to clear.
    this.target = target;

    // If an id is missing from the layout, or the view is not of the given class, the lookup
    // throws an IllegalStateException that names the field from the description string. Binding
    // then stops, and no later field is assigned.
    target.mIvServerEvaluationPic = Utils.findRequiredViewAsType(source, R.id.iv_server_evaluation_pic, "field 'mIvServerEvaluationPic'", ImageView.class);
    target.mTvServerEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_server_evaluation_title, "field 'mTvServerEvaluationTitle'", TextView.class);
    target.mTvServerEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_server_evaluation_content, "field 'mTvServerEvaluationContent'", TextView.class);
    target.mServerEvaluationBtn = Utils.findRequiredViewAsType(source, R.id.server_evaluation_btn, "field 'mServerEvaluationBtn'", TextView.class);
    target.mRlServerEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_server_evaluation, "field 'mRlServerEvaluation'", RelativeLayout.class);
    target.mIvHouseEvaluationPic = Utils.findRequiredViewAsType(source, R.id.iv_house_evaluation_pic, "field 'mIvHouseEvaluationPic'", ImageView.class);
    target.mTvHouseEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_evaluation_title, "field 'mTvHouseEvaluationTitle'", TextView.class);
    target.mTvHouseEvaluationContent = Utils.findRequiredViewAsType(source, R.id.tv_house_evaluation_content, "field 'mTvHouseEvaluationContent'", TextView.class);
    target.mHouseEvaluationBtn = Utils.findRequiredViewAsType(source, R.id.house_evaluation_btn, "field 'mHouseEvaluationBtn'", TextView.class);
    target.mRlHouseEvaluation = Utils.findRequiredViewAsType(source, R.id.rl_house_evaluation, "field 'mRlHouseEvaluation'", RelativeLayout.class);
    target.mIvSharePhotoPic = Utils.findRequiredViewAsType(source, R.id.iv_share_photo_pic, "field 'mIvSharePhotoPic'", ImageView.class);
    target.mTvSharePhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_photo_title, "field 'mTvSharePhotoTitle'", TextView.class);
    target.mTvSharePhotoContent = Utils.findRequiredViewAsType(source, R.id.tv_share_photo_content, "field 'mTvSharePhotoContent'", TextView.class);
    target.mSharePhotoBtn = Utils.findRequiredViewAsType(source, R.id.share_photo_btn, "field 'mSharePhotoBtn'", TextView.class);
    target.mRlSharePhoto = Utils.findRequiredViewAsType(source, R.id.rl_share_photo, "field 'mRlSharePhoto'", RelativeLayout.class);
    // Requires the view at zzFrameLayout to be a ZZFrameLayout, so swapping in a different view
    // class in the layout breaks binding.
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseEvaluationActivity target = this.target;
    // Guards against a second unbind call. The check comes first, so a repeated call throws before
    // it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so once unbinding has begun, any later unbind call
    // throws.
    this.target = null;

    // Afterwards every field reads null, so code that runs after unbind and uses these views gets
    // a NullPointerException instead of a stale view.
    target.mIvServerEvaluationPic = null;
    target.mTvServerEvaluationTitle = null;
    target.mTvServerEvaluationContent = null;
    target.mServerEvaluationBtn = null;
    target.mRlServerEvaluation = null;
    target.mIvHouseEvaluationPic = null;
    target.mTvHouseEvaluationTitle = null;
    target.mTvHouseEvaluationContent = null;
    target.mHouseEvaluationBtn = null;
    target.mRlHouseEvaluation = null;
    target.mIvSharePhotoPic = null;
    target.mTvSharePhotoTitle = null;
    target.mTvSharePhotoContent = null;
    target.mSharePhotoBtn = null;
    target.mRlSharePhoto = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mRightBtn = null;
    target.mPreviewBtn = null;
  }
}
