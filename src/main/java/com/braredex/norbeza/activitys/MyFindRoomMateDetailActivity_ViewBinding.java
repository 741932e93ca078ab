/*
 * Binds seventeen views of the room-mate detail screen into a MyFindRoomMateDetailActivity, among
 * them a pull-to-refresh list, a comment input and the like, comment and share controls. The
 * lookups run once, in the constructor, against a supplied root view, or the window's decor view
 * by default. unbind reverses them by nulling the same fields, after which the binding cannot be
 * reused.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class MyFindRoomMateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private MyFindRoomMateDetailActivity target;

  @UiThread
  public MyFindRoomMateDetailActivity_ViewBinding(MyFindRoomMateDetailActivity target) {
    // Defaults the search root to the decor view, which only holds the layout once the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFindRoomMateDetailActivity_ViewBinding(MyFindRoomMateDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException naming the field if the id is
    // missing or the view has a different class. The custom PullToRefreshListView and
    // ZZFrameLayout types must therefore match what the layout declares for these ids.
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", PullToRefreshListView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.messageEdit, "field 'messageEdit'", EditText.class);
    target.messageBtn = Utils.findRequiredViewAsType(source, R.id.messageBtn, "field 'messageBtn'", Button.class);
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.llLikeIcon = Utils.findRequiredViewAsType(source, R.id.ll_like_icon, "field 'llLikeIcon'", LinearLayout.class);
    target.llMessageIcon = Utils.findRequiredViewAsType(source, R.id.ll_message_icon, "field 'llMessageIcon'", LinearLayout.class);
    target.llShareIcon = Utils.findRequiredViewAsType(source, R.id.ll_share_icon, "field 'llShareIcon'", LinearLayout.class);
    target.llDianzanPinglun = Utils.findRequiredViewAsType(source, R.id.ll_dianzan_pinglun, "field 'llDianzanPinglun'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.llApplyBook = Utils.findRequiredViewAsType(source, R.id.ll_apply_book, "field 'llApplyBook'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFindRoomMateDetailActivity target = this.target;
    // Guards against double unbinding; the target is read into a local first so this.target can be
    // cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a view added above needs a matching line
    // so the activity does not keep it after unbind.
    target.pullRefreshList = null;
    target.messageEdit = null;
    target.messageBtn = null;
    target.llCommentLayout = null;
    target.ivLikeIcon = null;
    target.llLikeIcon = null;
    target.llMessageIcon = null;
    target.llShareIcon = null;
    target.llDianzanPinglun = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.tvLikeIcon = null;
    target.zzFrameLayout = null;
    target.llApplyBook = null;
    target.tvCommentNum = null;
    target.tvShareNum = null;
  }
}
