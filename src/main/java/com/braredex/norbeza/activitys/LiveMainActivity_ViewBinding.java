/*
 * Connects LiveMainActivity's five view fields to their layout views for ButterKnife and releases
 * them again. The constructor looks up each id under the source view and casts it, and unbind
 * clears the fields; a binding can be unbound only once.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyViewPager;

public class LiveMainActivity_ViewBinding implements Unbinder {
  private LiveMainActivity target;

  @UiThread
  public LiveMainActivity_ViewBinding(LiveMainActivity target) {
    // Without an explicit source, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveMainActivity_ViewBinding(LiveMainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.tabLiveImage = Utils.findRequiredViewAsType(source, R.id.tabLiveImage, "field 'tabLiveImage'", ImageView.class);
    target.tabLiveLayout = Utils.findRequiredViewAsType(source, R.id.tabLiveLayout, "field 'tabLiveLayout'", RelativeLayout.class);
    target.tabMeImage = Utils.findRequiredViewAsType(source, R.id.tabMeImage, "field 'tabMeImage'", ImageView.class);
    target.tabMeLayout = Utils.findRequiredViewAsType(source, R.id.tabMeLayout, "field 'tabMeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveMainActivity target = this.target;
    // The target is dropped before the fields are cleared, so a second unbind finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLiveImage = null;
    target.tabLiveLayout = null;
    target.tabMeImage = null;
    target.tabMeLayout = null;
  }
}
