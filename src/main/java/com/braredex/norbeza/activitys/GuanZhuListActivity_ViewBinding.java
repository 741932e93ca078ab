/*
 * Fills the activity's six view fields from its window and clears them on unbind. The one-argument
 * constructor searches the window's decor view, so the content layout must already be set when it
 * runs. Each lookup fails immediately if an id is missing or its view has another type. unbind
 * nulls the fields and then rejects any later call.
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

public class GuanZhuListActivity_ViewBinding implements Unbinder {
  private GuanZhuListActivity target;

  @UiThread
  public GuanZhuListActivity_ViewBinding(GuanZhuListActivity target) {
    // Uses the decor view as the search root, so every id below must be in the layout already set
    // on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanZhuListActivity_ViewBinding(GuanZhuListActivity target, View source) {
    this.target = target;

    target.mListMyFansDetails = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mListMyFansDetails'", PullToRefreshListView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanZhuListActivity target = this.target;
    // A second unbind throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListMyFansDetails = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
