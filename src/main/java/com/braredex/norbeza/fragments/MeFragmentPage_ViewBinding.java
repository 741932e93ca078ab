/*
 * Binds the views of MeFragmentPage's layout to the fragment's fields and later clears them. The
 * constructor looks up each view under the given root by resource id and stores it straight into a
 * field of the target, so those fields are usable only once construction finishes. unbind() sets
 * the fields back to null and forgets the target, and it may run only once.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.UploadImageView;

public class MeFragmentPage_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind(). A null value marks the bindings as
   * already cleared.
   */
  private MeFragmentPage target;

  /**
   * Must run on the UI thread, as the annotation declares. source is the root view that every id
   * is searched under.
   */
  @UiThread
  public MeFragmentPage_ViewBinding(MeFragmentPage target, View source) {
    // Kept so that unbind() knows which fragment's fields to clear.
    this.target = target;

    // Each lookup is a required one. ButterKnife throws an IllegalStateException naming the quoted
    // field if the id is absent from source. The typed variant also casts to the given class, so
    // changing a view's type in the layout fails here rather than at first use.
    target.helpBtn = Utils.findRequiredViewAsType(source, R.id.help_btn, "field 'helpBtn'", ImageView.class);
    target.settingBtn = Utils.findRequiredViewAsType(source, R.id.setting_btn, "field 'settingBtn'", ImageView.class);
    target.registerActivity = Utils.findRequiredViewAsType(source, R.id.register_activity, "field 'registerActivity'", LinearLayout.class);
    target.registerIn = Utils.findRequiredViewAsType(source, R.id.register_in, "field 'registerIn'", Button.class);
    target.goIn = Utils.findRequiredViewAsType(source, R.id.go_in, "field 'goIn'", TextView.class);
    target.releaseHouse = Utils.findRequiredViewAsType(source, R.id.release_house, "field 'releaseHouse'", TextView.class);
    target.noLoginView = Utils.findRequiredViewAsType(source, R.id.noLoginView, "field 'noLoginView'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
    target.meBtn = Utils.findRequiredViewAsType(source, R.id.meBtn, "field 'meBtn'", LinearLayout.class);
    target.myWallet = Utils.findRequiredViewAsType(source, R.id.my_wallet, "field 'myWallet'", LinearLayout.class);
    target.myFollow = Utils.findRequiredViewAsType(source, R.id.my_follow, "field 'myFollow'", LinearLayout.class);
    target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", LinearLayout.class);
    target.myHouse = Utils.findRequiredViewAsType(source, R.id.my_house, "field 'myHouse'", LinearLayout.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.setting, "field 'setting'", LinearLayout.class);
    target.seekHelp = Utils.findRequiredViewAsType(source, R.id.seek_help, "field 'seekHelp'", LinearLayout.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.loginView, "field 'loginView'", RelativeLayout.class);
    target.msgNum = Utils.findRequiredViewAsType(source, R.id.msgNum, "field 'msgNum'", TextView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.msgLayout, "field 'msgLayout'", FrameLayout.class);
    target.llCustomeService = Utils.findRequiredViewAsType(source, R.id.ll_custome_service, "field 'llCustomeService'", LinearLayout.class);
    target.llMyContract = Utils.findRequiredViewAsType(source, R.id.ll_my_contract, "field 'llMyContract'", LinearLayout.class);
    target.testImage = Utils.findRequiredViewAsType(source, R.id.testImage, "field 'testImage'", UploadImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // viewEmpty is bound as a plain View, so a widget of any type under this id is accepted
    // without a cast.
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
    target.llMyApply = Utils.findRequiredViewAsType(source, R.id.ll_my_apply, "field 'llMyApply'", LinearLayout.class);
    target.llPayRent = Utils.findRequiredViewAsType(source, R.id.ll_pay_rent, "field 'llPayRent'", LinearLayout.class);
    target.tvWalletDesc = Utils.findRequiredViewAsType(source, R.id.tv_wallet_desc, "field 'tvWalletDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second call then finds null and throws instead of clearing twice.
    MeFragmentPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view hierarchy be garbage-collected while the
    // fragment itself lives on. Any code that reads these fields after this point gets null.
    target.helpBtn = null;
    target.settingBtn = null;
    target.registerActivity = null;
    target.registerIn = null;
    target.goIn = null;
    target.releaseHouse = null;
    target.noLoginView = null;
    target.name = null;
    target.pic = null;
    target.meBtn = null;
    target.myWallet = null;
    target.myFollow = null;
    target.myOrder = null;
    target.myHouse = null;
    target.setting = null;
    target.seekHelp = null;
    target.loginView = null;
    target.msgNum = null;
    target.msgLayout = null;
    target.llCustomeService = null;
    target.llMyContract = null;
    target.testImage = null;
    target.scrollview = null;
    target.title = null;
    target.viewEmpty = null;
    target.llMyApply = null;
    target.llPayRent = null;
    target.tvWalletDesc = null;
  }
}
