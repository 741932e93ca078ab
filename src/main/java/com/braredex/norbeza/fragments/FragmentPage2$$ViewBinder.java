/*
 * Connects the @Bind fields of FragmentPage2 to the views of its inflated layout, and releases
 * them again. bind looks up each id in source through the Finder, and castView gives each view the
 * type of its field. findRequiredView fails when an id is missing, so a bad layout stops at bind
 * time. unbind sets the same eleven fields back to null. FragmentPage2.onCreateView reaches bind
 * through ButterKnife.bind(this, rootView), and onDestroyView reaches unbind through
 * ButterKnife.unbind, so the fields hold views only from the first call until the second.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshJazzyListView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class FragmentPage2$$ViewBinder<T extends FragmentPage2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when R.id.go_in is absent from
    // the layout, so a layout edit that drops an id fails here rather than later.
    view = finder.findRequiredView(source, R.id.go_in, "field 'mGoIn'");
    target.mGoIn = finder.castView(view, R.id.go_in, "field 'mGoIn'");
    view = finder.findRequiredView(source, R.id.noLoginView, "field 'mNoLoginView'");
    target.mNoLoginView = finder.castView(view, R.id.noLoginView, "field 'mNoLoginView'");
    view = finder.findRequiredView(source, R.id.loginView, "field 'mLoginView'");
    target.mLoginView = finder.castView(view, R.id.loginView, "field 'mLoginView'");
    // listView1 goes to mBrowseListView, listView2 to mCollectListView and listView3 to
    // mEvaluationListView; FragmentPage2 ties these to tab values 1, 2 and 3 of mPosition.
    view = finder.findRequiredView(source, R.id.listView1, "field 'mBrowseListView'");
    target.mBrowseListView = finder.castView(view, R.id.listView1, "field 'mBrowseListView'");
    view = finder.findRequiredView(source, R.id.listView2, "field 'mCollectListView'");
    target.mCollectListView = finder.castView(view, R.id.listView2, "field 'mCollectListView'");
    view = finder.findRequiredView(source, R.id.listView3, "field 'mEvaluationListView'");
    target.mEvaluationListView = finder.castView(view, R.id.listView3, "field 'mEvaluationListView'");
    // The frame numbers follow the fragment's tab values rather than the id names:
    // zzFrameLayout_favorite is tab 1, _comments tab 2 and _browse tab 3.
    view = finder.findRequiredView(source, R.id.zzFrameLayout_favorite, "field 'zzFrameLayout1'");
    target.zzFrameLayout1 = finder.castView(view, R.id.zzFrameLayout_favorite, "field 'zzFrameLayout1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout_comments, "field 'zzFrameLayout2'");
    target.zzFrameLayout2 = finder.castView(view, R.id.zzFrameLayout_comments, "field 'zzFrameLayout2'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout_browse, "field 'zzFrameLayout3'");
    target.zzFrameLayout3 = finder.castView(view, R.id.zzFrameLayout_browse, "field 'zzFrameLayout3'");
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.switch_type, "field 'switchType'");
    target.switchType = finder.castView(view, R.id.switch_type, "field 'switchType'");
  }

  /**
   * Clears every field that bind set, in the same order, so after onDestroyView the fragment holds
   * no view references from this layout.
   */
  @Override public void unbind(T target) {
    target.mGoIn = null;
    target.mNoLoginView = null;
    target.mLoginView = null;
    target.mBrowseListView = null;
    target.mCollectListView = null;
    target.mEvaluationListView = null;
    target.zzFrameLayout1 = null;
    target.zzFrameLayout2 = null;
    target.zzFrameLayout3 = null;
    target.orderTitle = null;
    target.switchType = null;
  }
}
