/*
 * Binds the four views of one member row to the fields of a ViewHolder and clears them again. The
 * constructor must run once for each inflated row, before any field is read. unbind undoes the
 * binding and may be called only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class DeleteGroupMemberActivity$DeleteMemberAdaper$ViewHolder_ViewBinding implements Unbinder {
  private DeleteGroupMemberActivity.DeleteMemberAdaper.ViewHolder target;

  @UiThread
  public DeleteGroupMemberActivity$DeleteMemberAdaper$ViewHolder_ViewBinding(DeleteGroupMemberActivity.DeleteMemberAdaper.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type, so
    // a layout change fails when the row is bound rather than later.
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", MySimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLlFansItem = Utils.findRequiredViewAsType(source, R.id.ll_fans_item, "field 'mLlFansItem'", LinearLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteGroupMemberActivity.DeleteMemberAdaper.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mName = null;
    target.mLlFansItem = null;
    target.mIvSelect = null;
  }
}
