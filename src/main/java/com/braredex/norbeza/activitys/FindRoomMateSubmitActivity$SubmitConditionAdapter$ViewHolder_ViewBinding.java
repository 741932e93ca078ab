/*
 * Butter Knife binding for one row holder of the submit-conditions list. The holder's constructor
 * calls ButterKnife.bind, which fills its four view fields from the inflated row. unbind() nulls
 * them, and a second call throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoomMateSubmitActivity$SubmitConditionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindRoomMateSubmitActivity.SubmitConditionAdapter.ViewHolder target;

  @UiThread
  public FindRoomMateSubmitActivity$SubmitConditionAdapter$ViewHolder_ViewBinding(FindRoomMateSubmitActivity.SubmitConditionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // view1 is a plain View field, so it is looked up without a type cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rlCondition = Utils.findRequiredViewAsType(source, R.id.rl_condition, "field 'rlCondition'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoomMateSubmitActivity.SubmitConditionAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, making repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivSelect = null;
    target.view1 = null;
    target.rlCondition = null;
  }
}
