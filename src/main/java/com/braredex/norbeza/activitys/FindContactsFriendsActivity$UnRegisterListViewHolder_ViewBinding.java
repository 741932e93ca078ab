/*
 * Fills the avatar, name and invite views of an unregistered-contact row holder from a source
 * view, and nulls them on unbind. Each lookup fails at bind time if its id is absent from the
 * inflated row or has another type. The holder is referenced only until unbind, which throws if it
 * is called a second time.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FindContactsFriendsActivity$UnRegisterListViewHolder_ViewBinding implements Unbinder {
  private FindContactsFriendsActivity.UnRegisterListViewHolder target;

  @UiThread
  public FindContactsFriendsActivity$UnRegisterListViewHolder_ViewBinding(
      FindContactsFriendsActivity.UnRegisterListViewHolder target, View source) {
    this.target = target;

    target.mCityPic = Utils.findRequiredViewAsType(source, R.id.city_pic, "field 'mCityPic'", MySimpleDraweeView.class);
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContactsFriendsActivity.UnRegisterListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;

    target.mCityPic = null;
    target.mCityName = null;
    target.mTvInvite = null;
  }
}
