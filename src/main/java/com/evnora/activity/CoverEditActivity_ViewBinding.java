/*
 * Wires a CoverEditActivity's view fields to views looked up by resource id, and later clears
 * them. One of the two constructors binds all seven fields at once. unbind then nulls those fields
 * and may run only once per binding.
 */
package com.evnora.activity;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class CoverEditActivity_ViewBinding implements Unbinder {
  private CoverEditActivity target;

  @UiThread
  public CoverEditActivity_ViewBinding(CoverEditActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverEditActivity_ViewBinding(CoverEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.editorCover = Utils.findRequiredViewAsType(source, R.id.editor_cover, "field 'editorCover'", TextureView.class);
    target.coverThumbnailList = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail_list, "field 'coverThumbnailList'", LinearLayout.class);
    target.draweeView = Utils.findRequiredViewAsType(source, R.id.draweeView, "field 'draweeView'", ImageView.class);
    target.rlSlider = Utils.findRequiredViewAsType(source, R.id.rl_slider, "field 'rlSlider'", RelativeLayout.class);
    target.sliderCover = Utils.findRequiredViewAsType(source, R.id.slider_cover, "field 'sliderCover'", TextureView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverEditActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views after unbinding.
    target.ivBack = null;
    target.ivSelect = null;
    target.editorCover = null;
    target.coverThumbnailList = null;
    target.draweeView = null;
    target.rlSlider = null;
    target.sliderCover = null;
  }
}
