/*
 * Wires the views of an upload-media row into UploadMediaAdapter.ViewHolder and clears them again
 * on unbind. Each lookup needs the view to exist with the given type. The quoted field name goes
 * into the error raised when it does not.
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

public class UploadMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UploadMediaAdapter.ViewHolder target;

  @UiThread
  public UploadMediaAdapter$ViewHolder_ViewBinding(UploadMediaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    target.addImage = Utils.findRequiredViewAsType(source, R.id.addImage, "field 'addImage'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.videoIcon, "field 'videoIcon'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBarCircleView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  /**
   * Works only once. The first call drops the holder reference and nulls its view fields; a second
   * call finds no target and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadMediaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlDelete = null;
    target.addImage = null;
    target.image = null;
    target.videoIcon = null;
    target.progressBar = null;
    target.cardView = null;
  }
}
