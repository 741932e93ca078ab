/*
 * Fills the seven view fields of UpImageVideoAdapter.ViewHolder from an inflated upload-tile row,
 * then clears them on unbind. The constructor finds each child view by id and type. unbind nulls
 * the same fields and drops the holder reference.
 */
package com.braredex.norbeza.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ProgressBarCircleView;

public class UpImageVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpImageVideoAdapter.ViewHolder target;

  @UiThread
  public UpImageVideoAdapter$ViewHolder_ViewBinding(UpImageVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not the
    // expected class, and it puts the quoted field name in the message.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.itemContent, "field 'itemContent'", RelativeLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBarCircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpImageVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so a second unbind call stops at the
    // check above.
    this.target = null;

    target.itemContent = null;
    target.rlDelete = null;
    target.addImage = null;
    target.cardView = null;
    target.image = null;
    target.videoIcon = null;
    target.progressBar = null;
  }
}
