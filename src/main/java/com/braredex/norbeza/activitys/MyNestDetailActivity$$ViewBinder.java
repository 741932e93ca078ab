/*
 * Finds each view that MyNestDetailActivity needs in its layout by id, casts it to the widget type
 * of the matching field and stores it on the activity; unbind clears the same fourteen fields.
 * ButterKnife.bind(this) in the activity drives bind, with the activity as both target and source,
 * so the content view must already be set and every listed id must exist in it.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class MyNestDetailActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MyNestDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so a
    // layout missing any of these views stops binding at that view instead of leaving its field
    // null.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    // castView checks the found view against the field's type; if pull_refresh_list were a plain
    // ListView, this cast would fail and the error would name field 'pullRefreshList'.
    target.pullRefreshList = (PullToRefreshListView) finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.messageEdit, "field 'messageEdit'");
    target.messageEdit = (EditText) finder.castView(view, R.id.messageEdit, "field 'messageEdit'");
    view = finder.findRequiredView(source, R.id.messageBtn, "field 'messageBtn'");
    target.messageBtn = (Button) finder.castView(view, R.id.messageBtn, "field 'messageBtn'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = (ImageView) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.want_rent, "field 'wantRent'");
    target.wantRent = (TextView) finder.castView(view, R.id.want_rent, "field 'wantRent'");
    view = finder.findRequiredView(source, R.id.iv_like_icon, "field 'like_icon'");
    target.like_icon = (ImageView) finder.castView(view, R.id.iv_like_icon, "field 'like_icon'");
    // The id and field names differ here (tv_like_icon to mTvLikeIcon, ll_message_icon to
    // mMessageIcon), so renaming either side means changing both this binder and the activity's
    // @Bind annotation.
    view = finder.findRequiredView(source, R.id.tv_like_icon, "field 'mTvLikeIcon'");
    target.mTvLikeIcon = (TextView) finder.castView(view, R.id.tv_like_icon, "field 'mTvLikeIcon'");
    view = finder.findRequiredView(source, R.id.ll_message_icon, "field 'mMessageIcon'");
    target.mMessageIcon = (LinearLayout) finder.castView(view, R.id.ll_message_icon, "field 'mMessageIcon'");
    view = finder.findRequiredView(source, R.id.ll_like_icon, "field 'll_like_icon'");
    target.ll_like_icon = (LinearLayout) finder.castView(view, R.id.ll_like_icon, "field 'll_like_icon'");
    view = finder.findRequiredView(source, R.id.ll_dianzan_pinglun, "field 'mLlDianzanPinglun'");
    target.mLlDianzanPinglun = (LinearLayout) finder.castView(view, R.id.ll_dianzan_pinglun, "field 'mLlDianzanPinglun'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'mRlAll'");
    target.mRlAll = (RelativeLayout) finder.castView(view, R.id.rl_all, "field 'mRlAll'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the inflated views, so any code
    // that runs after unbind sees null for all fourteen.
    target.pullRefreshList = null;
    target.messageEdit = null;
    target.messageBtn = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.wantRent = null;
    target.like_icon = null;
    target.mTvLikeIcon = null;
    target.mMessageIcon = null;
    target.ll_like_icon = null;
    target.mLlDianzanPinglun = null;
    target.mRlAll = null;
  }
}
