/*
 * Looks up the diary-editing screen's views by id in a given root view and stores them into the
 * fields of a MyDiaryUpdateActivity, then clears those fields again when unbind is called. The
 * one-argument constructor uses the activity window's decor view as the root, so it must run after
 * the activity's content view is set. Each binding can be unbound only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MyDiaryUpdateActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as spent.
   */
  private MyDiaryUpdateActivity target;

  @UiThread
  public MyDiaryUpdateActivity_ViewBinding(MyDiaryUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDiaryUpdateActivity_ViewBinding(MyDiaryUpdateActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent from source or the view is not of the named
    // class, ButterKnife throws an IllegalStateException quoting the field description. A layout
    // change that drops or retypes one of these views therefore fails here, at binding time,
    // rather than later.
    target.inputDiary = Utils.findRequiredViewAsType(source, R.id.input_diary, "field 'inputDiary'", EditText.class);
    target.imageGridView = Utils.findRequiredViewAsType(source, R.id.image_grid_view, "field 'imageGridView'", GridView.class);
    target.btnPublish = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'btnPublish'", TextView.class);
    target.mTvTalkTheme = Utils.findRequiredViewAsType(source, R.id.tv_talk_theme, "field 'mTvTalkTheme'", TextView.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.diaryLocationtxt = Utils.findRequiredViewAsType(source, R.id.diary_location, "field 'diaryLocationtxt'", TextView.class);
    target.mTvLocationLine = Utils.findRequiredViewAsType(source, R.id.tv_location_line, "field 'mTvLocationLine'", TextView.class);
    target.mDiaryLocationDel = Utils.findRequiredViewAsType(source, R.id.diary_location_del, "field 'mDiaryLocationDel'", ImageView.class);
    target.mLlDiaryLocation = Utils.findRequiredViewAsType(source, R.id.ll_diary_location, "field 'mLlDiaryLocation'", LinearLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDiaryUpdateActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree once the screen is
    // torn down.
    target.inputDiary = null;
    target.imageGridView = null;
    target.btnPublish = null;
    target.mTvTalkTheme = null;
    target.mBackBtn = null;
    target.diaryLocationtxt = null;
    target.mTvLocationLine = null;
    target.mDiaryLocationDel = null;
    target.mLlDiaryLocation = null;
    target.bg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.itemLayout = null;
  }
}
