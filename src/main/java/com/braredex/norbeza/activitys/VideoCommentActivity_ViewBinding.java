/*
 * Fills the activity's view fields from its layout and can clear them again. Each lookup finds a
 * view by id and casts it to the field's type, throwing an exception that names the field if the
 * id is missing or the view has a different type. The one-argument constructor searches the
 * window's decor view, so it must run after the content view is set. unbind nulls every field and
 * throws if called twice.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class VideoCommentActivity_ViewBinding implements Unbinder {
  private VideoCommentActivity target;

  @UiThread
  public VideoCommentActivity_ViewBinding(VideoCommentActivity target) {
    // The decor view is the root of the window's view tree, so every view in the activity's layout
    // lies beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCommentActivity_ViewBinding(VideoCommentActivity target, View source) {
    this.target = target;

    target.rlCloseVideoComment = Utils.findRequiredViewAsType(source, R.id.rl_close_video_comment, "field 'rlCloseVideoComment'", RelativeLayout.class);
    target.lvCommentList = Utils.findRequiredViewAsType(source, R.id.lv_comment_list, "field 'lvCommentList'", ListView.class);
    target.llPublishComment = Utils.findRequiredViewAsType(source, R.id.ll_pubilsh_comment, "field 'llPublishComment'", LinearLayout.class);
    target.tvPublisnYourOpinion = Utils.findRequiredViewAsType(source, R.id.tv_publisn_your_opinion, "field 'tvPublisnYourOpinion'", TextView.class);
    // The ll_comment id is bound as a RelativeLayout, so the layout must declare that view with
    // that type or the lookup throws.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", RelativeLayout.class);
    target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", EditText.class);
    target.rlCancelComment = Utils.findRequiredViewAsType(source, R.id.rl_cancel_comment, "field 'rlCancelComment'", RelativeLayout.class);
    target.rlComplitComment = Utils.findRequiredViewAsType(source, R.id.rl_complit_comment, "field 'rlComplitComment'", RelativeLayout.class);
    target.ivTvThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_tv_thumbnail, "field 'ivTvThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvHotComment = Utils.findRequiredViewAsType(source, R.id.tv_hot_comment, "field 'tvHotComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields fails with a NullPointerException instead of touching
    // views of a layout that is no longer bound.
    target.rlCloseVideoComment = null;
    target.lvCommentList = null;
    target.llPublishComment = null;
    target.tvPublisnYourOpinion = null;
    target.llComment = null;
    target.etInputContent = null;
    target.rlCancelComment = null;
    target.rlComplitComment = null;
    target.ivTvThumbnail = null;
    target.tvTitle = null;
    target.tvCommentNum = null;
    target.tvNoData = null;
    target.tvHotComment = null;
  }
}
