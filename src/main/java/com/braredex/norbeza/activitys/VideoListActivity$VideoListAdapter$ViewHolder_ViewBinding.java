/*
 * Connects one list-row holder to the views in its row layout, and later disconnects it. The
 * constructor finds each of the nine ids in the row view with Butter Knife's required lookup and
 * stores the result in the matching holder field. It also keeps the holder so that unbind can
 * later set all nine fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class VideoListActivity$VideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields this binding filled; unbind sets it to null, and that is what
   * marks the binding as spent.
   */
  private VideoListActivity.VideoListAdapter.ViewHolder target;

  @UiThread
  public VideoListActivity$VideoListAdapter$ViewHolder_ViewBinding(VideoListActivity.VideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the source view or the view has a
    // different type, so the row layout must contain all nine ids with these types.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.houseTag = Utils.findRequiredViewAsType(source, R.id.house_tag, "field 'houseTag'", TextView.class);
    target.noHouseTitle = Utils.findRequiredViewAsType(source, R.id.noHouseTitle, "field 'noHouseTitle'", TextView.class);
    target.noHouse = Utils.findRequiredViewAsType(source, R.id.noHouse, "field 'noHouse'", LinearLayout.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListActivity.VideoListAdapter.ViewHolder target = this.target;
    // A second unbind call finds the target already null and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.houseTag = null;
    target.noHouseTitle = null;
    target.noHouse = null;
    target.relativeLayout1 = null;
    target.name = null;
    target.views = null;
    target.price = null;
    target.des = null;
  }
}
