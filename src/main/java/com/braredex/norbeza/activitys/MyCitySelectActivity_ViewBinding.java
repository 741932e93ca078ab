/*
 * Binds twelve fields of the city selection activity to views in its layout and clears them again
 * in unbind. The one-argument constructor looks in the activity window's decor view, while the
 * two-argument form accepts any root view. Every lookup is required, so a layout that lacks one of
 * these ids, or holds a view of another class, fails during binding rather than later.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyHotLetterListView;

public class MyCitySelectActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MyCitySelectActivity target;

  @UiThread
  public MyCitySelectActivity_ViewBinding(MyCitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCitySelectActivity_ViewBinding(MyCitySelectActivity target, View source) {
    this.target = target;

    // overlay is fetched as a plain View, so any view class is accepted for this id.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.sousuo = Utils.findRequiredViewAsType(source, R.id.sousuo, "field 'sousuo'", EditText.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.guoneiBtn = Utils.findRequiredViewAsType(source, R.id.guonei_btn, "field 'guoneiBtn'", Button.class);
    target.textView20 = Utils.findRequiredViewAsType(source, R.id.textView20, "field 'textView20'", TextView.class);
    target.guowaiBtn = Utils.findRequiredViewAsType(source, R.id.guowai_btn, "field 'guowaiBtn'", Button.class);
    // Two ListViews are bound, city_list here and ch_city_list below, each to its own field.
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", ListView.class);
    target.cityLetterListView = Utils.findRequiredViewAsType(source, R.id.cityLetterListView, "field 'cityLetterListView'", MyHotLetterListView.class);
    target.chCityBase = Utils.findRequiredViewAsType(source, R.id.ch_city_base, "field 'chCityBase'", RelativeLayout.class);
    target.zimuType = Utils.findRequiredViewAsType(source, R.id.zimuType, "field 'zimuType'", TextView.class);
    target.chCityList = Utils.findRequiredViewAsType(source, R.id.ch_city_list, "field 'chCityList'", ListView.class);
    target.chCityListNon = Utils.findRequiredViewAsType(source, R.id.ch_city_list_non, "field 'chCityListNon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCitySelectActivity target = this.target;
    // Guards against unbinding twice; a second call throws instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no references to its views after unbinding.
    target.overlay = null;
    target.sousuo = null;
    target.cancel = null;
    target.guoneiBtn = null;
    target.textView20 = null;
    target.guowaiBtn = null;
    target.cityList = null;
    target.cityLetterListView = null;
    target.chCityBase = null;
    target.zimuType = null;
    target.chCityList = null;
    target.chCityListNon = null;
  }
}
