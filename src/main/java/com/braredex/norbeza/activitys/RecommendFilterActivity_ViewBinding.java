/*
 * Connects RecommendFilterActivity's @BindView fields to the views in its layout and clears them
 * again. The constructor looks up each id in the source view, checks its type and assigns it to
 * the matching activity field. unbind sets the same fields to null and can run only once per
 * binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flexbox.adapter.RegisterFlowLayout;
import com.braredex.norbeza.R;

public class RecommendFilterActivity_ViewBinding implements Unbinder {
  private RecommendFilterActivity target;

  @UiThread
  public RecommendFilterActivity_ViewBinding(RecommendFilterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendFilterActivity_ViewBinding(RecommendFilterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.mResetBtn = Utils.findRequiredViewAsType(source, R.id.resetBtn, "field 'mResetBtn'", TextView.class);
    target.flowLayoutSource = Utils.findRequiredViewAsType(source, R.id.flow_layout_source, "field 'flowLayoutSource'", RegisterFlowLayout.class);
    target.flowLayoutAge = Utils.findRequiredViewAsType(source, R.id.flow_layout_age, "field 'flowLayoutAge'", RegisterFlowLayout.class);
    target.flowLayoutSex = Utils.findRequiredViewAsType(source, R.id.flow_layout_sex, "field 'flowLayoutSex'", RegisterFlowLayout.class);
    target.tvCityOrSchool = Utils.findRequiredViewAsType(source, R.id.tv_city_or_school, "field 'tvCityOrSchool'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.noSmoke = Utils.findRequiredViewAsType(source, R.id.noSmoke, "field 'noSmoke'", CheckBox.class);
    target.noSmokeLayout = Utils.findRequiredViewAsType(source, R.id.noSmokeLayout, "field 'noSmokeLayout'", RelativeLayout.class);
    target.noAnimal = Utils.findRequiredViewAsType(source, R.id.noAnimal, "field 'noAnimal'", CheckBox.class);
    target.noAnimalLayout = Utils.findRequiredViewAsType(source, R.id.noAnimalLayout, "field 'noAnimalLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFilterActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds these views.
    target.mResetBtn = null;
    target.flowLayoutSource = null;
    target.flowLayoutAge = null;
    target.flowLayoutSex = null;
    target.tvCityOrSchool = null;
    target.tvConfirm = null;
    target.noSmoke = null;
    target.noSmokeLayout = null;
    target.noAnimal = null;
    target.noAnimalLayout = null;
  }
}
