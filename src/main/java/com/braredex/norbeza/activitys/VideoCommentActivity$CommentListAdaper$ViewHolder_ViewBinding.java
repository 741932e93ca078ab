/*
 * Copies the views of one inflated comment row into a holder's fields and later clears them. The
 * constructor looks up each view by id in the row and casts it to the field's type. It throws an
 * exception naming the field when the id is absent or the view has another type. unbind drops the
 * holder and nulls every field, and a second unbind throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.EmotionTextView;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class VideoCommentActivity$CommentListAdaper$ViewHolder_ViewBinding implements Unbinder {
  private VideoCommentActivity.CommentListAdaper.ViewHolder target;

  @UiThread
  public VideoCommentActivity$CommentListAdaper$ViewHolder_ViewBinding(VideoCommentActivity.CommentListAdaper.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EmotionTextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentActivity.CommentListAdaper.ViewHolder target = this.target;
    // Guards against a second unbind, since target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llAll = null;
  }
}
