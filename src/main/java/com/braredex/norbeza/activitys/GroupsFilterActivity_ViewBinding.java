/*
 * Wires GroupsFilterActivity's reset button, city label, city row, confirm and cancel buttons and
 * scroll view to its fields by resource id, and nulls them again on unbind. The one-argument
 * constructor searches the activity's decor view, and any missing or mistyped view makes
 * construction throw.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class GroupsFilterActivity_ViewBinding implements Unbinder {
  private GroupsFilterActivity target;

  @UiThread
  public GroupsFilterActivity_ViewBinding(GroupsFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupsFilterActivity_ViewBinding(GroupsFilterActivity target, View source) {
    this.target = target;

    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'mResetBtn'", TextView.class);
    target.cityOrSchool = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityOrSchool'", TextView.class);
    target.mCityLayout = Utils.findRequiredViewAsType(source, R.id.cityLayout, "field 'mCityLayout'", RelativeLayout.class);
    target.mQueding = Utils.findRequiredViewAsType(source, R.id.queding, "field 'mQueding'", Button.class);
    target.mQuxiao = Utils.findRequiredViewAsType(source, R.id.quxiao, "field 'mQuxiao'", Button.class);
    target.mScrollView4 = Utils.findRequiredViewAsType(source, R.id.scrollView4, "field 'mScrollView4'", ScrollView.class);
  }

  /**
   * Throws on a second call because target is cleared first. After this the activity's view fields
   * are null, so updateUi, which calls setText and setOnClickListener on them, must not run.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupsFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetBtn = null;
    target.cityOrSchool = null;
    target.mCityLayout = null;
    target.mQueding = null;
    target.mQuxiao = null;
    target.mScrollView4 = null;
  }
}
