/*
 * Finds each view that the activity marks with a binding annotation inside a given root view,
 * assigns it to the matching field, and sets those same fields back to null on unbind. Each lookup
 * is required, so the layout must already be in place and hold every id with the expected view
 * class, or construction throws. unbind may run only once per instance; a second call throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class HousingEvaluationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private HousingEvaluationActivity target;

  @UiThread
  public HousingEvaluationActivity_ViewBinding(HousingEvaluationActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole view tree set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HousingEvaluationActivity_ViewBinding(HousingEvaluationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
    // view is not of the given class, so a layout change fails here at bind time instead of later
    // as a null field.
    target.mEvaluatePic = Utils.findRequiredViewAsType(source, R.id.evaluate_pic, "field 'mEvaluatePic'", MySimpleDraweeView.class);
    target.mEvaluateTitle = Utils.findRequiredViewAsType(source, R.id.evaluate_title, "field 'mEvaluateTitle'", TextView.class);
    target.mCleanlinessRatingBar = Utils.findRequiredViewAsType(source, R.id.cleanliness_ratingBar, "field 'mCleanlinessRatingBar'", RatingBar.class);
    target.mTransportationRatingBar = Utils.findRequiredViewAsType(source, R.id.transportation_ratingBar, "field 'mTransportationRatingBar'", RatingBar.class);
    target.mAccurateRatingBar = Utils.findRequiredViewAsType(source, R.id.accurate_ratingBar, "field 'mAccurateRatingBar'", RatingBar.class);
    target.mEtHouseEvalutionComment = Utils.findRequiredViewAsType(source, R.id.et_house_evalution_comment, "field 'mEtHouseEvalutionComment'", EditText.class);
    target.mEvaluateSubmit = Utils.findRequiredViewAsType(source, R.id.evaluate_submit, "field 'mEvaluateSubmit'", TextView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
    target.mCheckInRatingBar = Utils.findRequiredViewAsType(source, R.id.check_in_ratingBar, "field 'mCheckInRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HousingEvaluationActivity target = this.target;
    // Reading and then clearing target first turns a repeated unbind into an IllegalStateException
    // instead of a silent second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references to its views, so none of
    // them can be used after unbind.
    target.mEvaluatePic = null;
    target.mEvaluateTitle = null;
    target.mCleanlinessRatingBar = null;
    target.mTransportationRatingBar = null;
    target.mAccurateRatingBar = null;
    target.mEtHouseEvalutionComment = null;
    target.mEvaluateSubmit = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mRightBtn = null;
    target.mPreviewBtn = null;
    target.mCheckInRatingBar = null;
  }
}
