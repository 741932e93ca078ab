/*
 * Binds the activity's list, frame layout, header buttons and title fields to views found under a
 * root view, and clears them on unbind. The one-argument constructor searches the whole window,
 * while the two-argument one searches any given root. unbind drops the activity reference first,
 * so a repeat call throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class FavourabeActivity_ViewBinding implements Unbinder {
  private FavourabeActivity target;

  @UiThread public FavourabeActivity_ViewBinding(FavourabeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing ID, or a view of another type, makes the lookup fail with an error that names the
   * affected field.
   */
  @UiThread public FavourabeActivity_ViewBinding(FavourabeActivity target, View source) {
    this.target = target;

    target.pullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'pullRefreshList'", PullToRefreshListView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FavourabeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object stays
    // reachable.
    target.pullRefreshList = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.title = null;
    target.mRightBtn = null;
    target.mPreviewBtn = null;
  }
}
