/*
 * Binds each annotated view field of SingleChatDetailActivity by looking up its id in a view tree,
 * and clears all of them again on unbind. The one-argument constructor passes the activity
 * window's decor view as that tree, and the two-argument one does the lookups. Each lookup fails
 * when its id is missing or the view has the wrong class. A binding can be cleared only once.
 */
package com.jalnenor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.MyToggleButton;

public class SingleChatDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the binding as already cleared.
   */
  private SingleChatDetailActivity target;

  @UiThread
  public SingleChatDetailActivity_ViewBinding(SingleChatDetailActivity target) {
    // Uses the decor view so the lookups cover the whole window; the content view must already be
    // set, or the lookups find nothing and fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleChatDetailActivity_ViewBinding(SingleChatDetailActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws with the quoted field name in its message when the id is
    // absent or the view cannot be cast to the given class.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", MySimpleDraweeView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    target.btnRefuseMsg = Utils.findRequiredViewAsType(source, R.id.btn_refuse_msg, "field 'btnRefuseMsg'", MyToggleButton.class);
    target.tvJubao = Utils.findRequiredViewAsType(source, R.id.tv_jubao, "field 'tvJubao'", TextView.class);
    target.rlJubao = Utils.findRequiredViewAsType(source, R.id.rl_jubao, "field 'rlJubao'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.txtIcon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'txtIcon'", TextView.class);
    target.rlRefuseMsg = Utils.findRequiredViewAsType(source, R.id.rl_refuse_msg, "field 'rlRefuseMsg'", RelativeLayout.class);
    target.btnMsgType = Utils.findRequiredViewAsType(source, R.id.btn_msg_type, "field 'btnMsgType'", MyToggleButton.class);
    target.rlMsgType = Utils.findRequiredViewAsType(source, R.id.rl_msg_type, "field 'rlMsgType'", RelativeLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.btnChangeMode = Utils.findRequiredViewAsType(source, R.id.btn_change_mode, "field 'btnChangeMode'", MyToggleButton.class);
    target.rlChangeMode = Utils.findRequiredViewAsType(source, R.id.rl_change_mode, "field 'rlChangeMode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChatDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before the fields are cleared, so the binding no longer
    // holds it.
    this.target = null;

    // Sets every bound field to null, so any code that reads one of them after unbind gets null.
    target.imgIcon = null;
    target.ivInvite = null;
    target.btnRefuseMsg = null;
    target.tvJubao = null;
    target.rlJubao = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.txtIcon = null;
    target.rlRefuseMsg = null;
    target.btnMsgType = null;
    target.rlMsgType = null;
    target.llInfo = null;
    target.btnChangeMode = null;
    target.rlChangeMode = null;
  }
}
