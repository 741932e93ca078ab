/*
 * Butter Knife binding for PrivacyTipsDialog: the constructor finds each annotated view in the
 * window and stores it in the activity's fields, and unbind clears them. Optional lookups leave a
 * field null when the layout lacks that view, which is why the activity null-checks most of them.
 * tvCancel and tvConfirm are required lookups.
 */
package com.braredex.norbeza.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PrivacyTipsDialog_ViewBinding implements Unbinder {
  private PrivacyTipsDialog target;

  @UiThread
  public PrivacyTipsDialog_ViewBinding(PrivacyTipsDialog target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyTipsDialog_ViewBinding(PrivacyTipsDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // A required lookup throws if the view is missing or of another type.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCheck1 = Utils.findOptionalViewAsType(source, R.id.checkbox1, "field 'tvCheck1'", CheckBox.class);
    target.tvBottomTip1 = Utils.findOptionalViewAsType(source, R.id.textview_protocol1, "field 'tvBottomTip1'", TextView.class);
    target.tv_bottomTips = Utils.findOptionalViewAsType(source, R.id.tv_bottom_tips, "field 'tv_bottomTips'", TextView.class);
    target.llCheck2 = Utils.findOptionalViewAsType(source, R.id.ll_check2, "field 'llCheck2'", LinearLayout.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A plain findViewById, so viewHeight is null when the layout lacks it.
    target.viewHeight = source.findViewById(R.id.view_height);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyTipsDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvCheck1 = null;
    target.tvBottomTip1 = null;
    target.tv_bottomTips = null;
    target.llCheck2 = null;
    target.ivBack = null;
    target.viewHeight = null;
  }
}
