/*
 * Attaches the seven row views of a video list item to the adapter's ViewHolder, then detaches
 * them. The constructor looks each view up by id inside one inflated row and stores it in the
 * matching holder field, and unbind clears those fields again. Each lookup needs the view to exist
 * with the stated type; otherwise binding fails, and the message names the quoted field.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NorbezaTvListActivity$NorbezaTvListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NorbezaTvListActivity.NorbezaTvListAdapter.ViewHolder target;

  @UiThread
  public NorbezaTvListActivity$NorbezaTvListAdapter$ViewHolder_ViewBinding(NorbezaTvListActivity.NorbezaTvListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoIamge = Utils.findRequiredViewAsType(source, R.id.iv_video_iamge, "field 'ivVideoIamge'", ImageView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.containerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'containerLabel'", TagFlowLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.priceDiscountTxt = Utils.findRequiredViewAsType(source, R.id.priceDiscountTxt, "field 'priceDiscountTxt'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before the fields, so a second unbind hits the null check and throws
    // instead of running twice.
    NorbezaTvListActivity.NorbezaTvListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views.
    target.ivVideoIamge = null;
    target.videoTime = null;
    target.videoTitle = null;
    target.containerLabel = null;
    target.priceTxt = null;
    target.priceDiscountTxt = null;
    target.priceLayout = null;
  }
}
