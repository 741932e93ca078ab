/*
 * Binds sixteen fields of the diary detail activity, from the comment list and message input to
 * the like, comment and share controls and the title bar, to views in its layout, and nulls them
 * all in unbind. The one-argument constructor uses the activity window's decor view as root. Each
 * lookup is required and type-checked, so the layout must provide every id with a compatible view
 * class. unbind can succeed only once per binding instance.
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

public class MyDiaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; unbind sets it to null.
   */
  private MyDiaryDetailActivity target;

  @UiThread
  public MyDiaryDetailActivity_ViewBinding(MyDiaryDetailActivity target) {
    // Delegates to the two-argument constructor with the whole window content as search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiaryDetailActivity_ViewBinding(MyDiaryDetailActivity target, View source) {
    this.target = target;

    // pull_refresh_list must resolve to a PullToRefreshListView, or binding fails at this line.
    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", PullToRefreshListView.class);
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.messageEdit, "field 'messageEdit'", EditText.class);
    target.messageBtn = Utils.findRequiredViewAsType(source, R.id.messageBtn, "field 'messageBtn'", Button.class);
    target.llCommentLayout = Utils.findRequiredViewAsType(source, R.id.ll_comment_layout, "field 'llCommentLayout'", LinearLayout.class);
    target.ivLikeIcon = Utils.findRequiredViewAsType(source, R.id.iv_like_icon, "field 'ivLikeIcon'", ImageView.class);
    target.tvLikeIcon = Utils.findRequiredViewAsType(source, R.id.tv_like_icon, "field 'tvLikeIcon'", TextView.class);
    target.llLikeIcon = Utils.findRequiredViewAsType(source, R.id.ll_like_icon, "field 'llLikeIcon'", LinearLayout.class);
    target.llMessageIcon = Utils.findRequiredViewAsType(source, R.id.ll_message_icon, "field 'llMessageIcon'", LinearLayout.class);
    target.llShareIcon = Utils.findRequiredViewAsType(source, R.id.ll_share_icon, "field 'llShareIcon'", LinearLayout.class);
    target.llDianzanPinglun = Utils.findRequiredViewAsType(source, R.id.ll_dianzan_pinglun, "field 'llDianzanPinglun'", LinearLayout.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    // backBtn, title and rightBtn are looked up under the same root, so the title bar views have
    // to be inside source.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiaryDetailActivity target = this.target;
    // A second unbind throws, since the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All sixteen fields are cleared so the activity drops its view references.
    target.pullRefreshList = null;
    target.messageEdit = null;
    target.messageBtn = null;
    target.llCommentLayout = null;
    target.ivLikeIcon = null;
    target.tvLikeIcon = null;
    target.llLikeIcon = null;
    target.llMessageIcon = null;
    target.llShareIcon = null;
    target.llDianzanPinglun = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.tvCommentNum = null;
    target.tvShare = null;
  }
}
