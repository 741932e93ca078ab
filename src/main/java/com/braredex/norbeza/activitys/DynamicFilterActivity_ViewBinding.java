/*
 * Connects DynamicFilterActivity's annotated view fields to the views in its layout, and releases
 * them again. The one-argument constructor looks them up under the activity window's decor view;
 * the two-argument constructor lets a caller supply the root view instead. unbind nulls every
 * bound field and may be called only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flexbox.adapter.RegisterFlowLayout;
import com.braredex.norbeza.R;

public class DynamicFilterActivity_ViewBinding implements Unbinder {
  private DynamicFilterActivity target;

  @UiThread
  public DynamicFilterActivity_ViewBinding(DynamicFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicFilterActivity_ViewBinding(DynamicFilterActivity target, View source) {
    this.target = target;

    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'mResetBtn'", TextView.class);
    target.flowLayoutSource = Utils.findRequiredViewAsType(source, R.id.flow_layout_source, "field 'flowLayoutSource'", RegisterFlowLayout.class);
    target.flowLayoutAge = Utils.findRequiredViewAsType(source, R.id.flow_layout_age, "field 'flowLayoutAge'", RegisterFlowLayout.class);
    target.flowLayoutSex = Utils.findRequiredViewAsType(source, R.id.flow_layout_sex, "field 'flowLayoutSex'", RegisterFlowLayout.class);
    target.tvCityOrSchool = Utils.findRequiredViewAsType(source, R.id.tv_city_or_school, "field 'tvCityOrSchool'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFilterActivity target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mResetBtn = null;
    target.flowLayoutSource = null;
    target.flowLayoutAge = null;
    target.flowLayoutSex = null;
    target.tvCityOrSchool = null;
    target.tvConfirm = null;
  }
}
