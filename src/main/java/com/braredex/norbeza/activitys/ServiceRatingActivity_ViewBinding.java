/*
 * Binds ServiceRatingActivity's view fields to the views with matching ids, and clears them again
 * in unbind. The one-argument constructor searches the activity's decor view, while the
 * two-argument one searches any root it is given. Each lookup fails with an exception naming the
 * field if the view is missing or has another type.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.serviceratingbar.ScaleRatingBar;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class ServiceRatingActivity_ViewBinding implements Unbinder {
  /**
   * Set while the bindings are live; unbind sets it back to null.
   */
  private ServiceRatingActivity target;

  @UiThread
  public ServiceRatingActivity_ViewBinding(ServiceRatingActivity target) {
    // Searches the whole window, so it works only once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRatingActivity_ViewBinding(ServiceRatingActivity target, View source) {
    this.target = target;

    target.scaleratingbar1 = Utils.findRequiredViewAsType(source, R.id.scaleratingbar1, "field 'scaleratingbar1'", ScaleRatingBar.class);
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", MyGridView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.scaleratingbar2 = Utils.findRequiredViewAsType(source, R.id.scaleratingbar2, "field 'scaleratingbar2'", ScaleRatingBar.class);
    target.scaleratingbar3 = Utils.findRequiredViewAsType(source, R.id.scaleratingbar3, "field 'scaleratingbar3'", ScaleRatingBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", ScrollView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRatingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind finds it null and throws instead of running
    // again.
    this.target = null;

    // After this, code that touches a view gets a NullPointerException instead of a view from the
    // old layout.
    target.scaleratingbar1 = null;
    target.imageGridView = null;
    target.tvOrderNo = null;
    target.tvSchool = null;
    target.pic = null;
    target.tvName = null;
    target.scaleratingbar2 = null;
    target.scaleratingbar3 = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.myScrollview = null;
    target.tvOrderStatus = null;
  }
}
