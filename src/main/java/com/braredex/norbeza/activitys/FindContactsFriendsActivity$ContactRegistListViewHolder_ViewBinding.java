/*
 * Binds the five views of a registered-contact row holder from a source view, and clears them
 * again when the binding is released. The constructor fills each holder field with
 * findRequiredViewAsType. That call fails at bind time if the id is missing from the row or the
 * view has another type. unbind can run only once per binding, because a second call finds target
 * null and throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FindContactsFriendsActivity$ContactRegistListViewHolder_ViewBinding implements Unbinder {
  private FindContactsFriendsActivity.ContactRegistListViewHolder target;

  @UiThread
  public FindContactsFriendsActivity$ContactRegistListViewHolder_ViewBinding(
      FindContactsFriendsActivity.ContactRegistListViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the exception message when the lookup fails.
    target.mCityPic = Utils.findRequiredViewAsType(source, R.id.city_pic, "field 'mCityPic'", MySimpleDraweeView.class);
    target.mCityName = Utils.findRequiredViewAsType(source, R.id.city_name, "field 'mCityName'", TextView.class);
    target.mCitySchool = Utils.findRequiredViewAsType(source, R.id.city_school, "field 'mCitySchool'", TextView.class);
    target.mTvCityGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_city_guanzhu, "field 'mTvCityGuanzhu'", TextView.class);
    target.mItemCityGridView = Utils.findRequiredViewAsType(source, R.id.item_city_grid_view, "field 'mItemCityGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContactsFriendsActivity.ContactRegistListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind fail fast instead of clearing the
    // holder twice.
    this.target = null;

    target.mCityPic = null;
    target.mCityName = null;
    target.mCitySchool = null;
    target.mTvCityGuanzhu = null;
    target.mItemCityGridView = null;
  }
}
