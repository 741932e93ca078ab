/*
 * Binds seventeen views of the ShortVideoPublishActivity layout into the activity's fields and
 * nulls them all again on unbind. The lookups follow the same path as the other activity bindings:
 * decor view by default, or a caller-supplied root view. Each view is required and must match its
 * declared class. Because of this, the layout must contain every listed id, with the declared
 * widget type, before construction. unbind may be called only once, since the cleared target is
 * detected and rejected.
 */
package com.evnora.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class ShortVideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind.
   */
  private ShortVideoPublishActivity target;

  @UiThread
  public ShortVideoPublishActivity_ViewBinding(ShortVideoPublishActivity target) {
    // Falls back to the window's decor view as the root, so the activity's content view should
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoPublishActivity_ViewBinding(ShortVideoPublishActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSelectProtocol = Utils.findRequiredViewAsType(source, R.id.tv_select_protocol, "field 'tvSelectProtocol'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSelectAddr = Utils.findRequiredViewAsType(source, R.id.ll_select_addr, "field 'llSelectAddr'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // etTitle and etContent are the only views typed as EditText, so any text typed into them is
    // read through these two fields.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // Despite its name, this field is bound as a TextView, so the layout view with this id can be
    // any TextView.
    target.etContentNum = Utils.findRequiredViewAsType(source, R.id.et_content_num, "field 'etContentNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.ivTopicIcon = Utils.findRequiredViewAsType(source, R.id.iv_topic_icon, "field 'ivTopicIcon'", ImageView.class);
    target.llSelectTopic = Utils.findRequiredViewAsType(source, R.id.ll_select_topic, "field 'llSelectTopic'", LinearLayout.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'tvTopic'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc, "field 'tvTopicDesc'", TextView.class);
    target.ivTips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'ivTips'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoPublishActivity target = this.target;
    // A repeated unbind finds the target already null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field nulled below matches one field assigned in the constructor, so a field added
    // there needs a matching line here.
    target.ivBack = null;
    target.tvSelectProtocol = null;
    target.recyclerView = null;
    target.llSelectAddr = null;
    target.tvLocation = null;
    target.ivLocationIcon = null;
    target.tvSubmit = null;
    target.etTitle = null;
    target.etContent = null;
    target.etContentNum = null;
    target.tvNum = null;
    target.tvProtocol = null;
    target.ivTopicIcon = null;
    target.llSelectTopic = null;
    target.tvTopic = null;
    target.tvTopicDesc = null;
    target.ivTips = null;
  }
}
