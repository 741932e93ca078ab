/*
 * Connects MeZiLiaoActivity's @BindView fields to views found under a source view, and clears them
 * again in unbind. The single-argument constructor uses the activity window's decor view as that
 * source. Each field is filled through Utils.findRequiredViewAsType, which throws if the id is
 * missing or the view has another type. unbind may run once only: it drops the held target, and a
 * second call throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.MyToggleButton;

/**
 * MeZiLiaoActivity view binding
 */
public class MeZiLiaoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null marks the
   * bindings as cleared.
   */
  private MeZiLiaoActivity target;

  @UiThread
  public MeZiLiaoActivity_ViewBinding(MeZiLiaoActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeZiLiaoActivity_ViewBinding(MeZiLiaoActivity target, View source) {
    this.target = target;

    // Each lookup must succeed. The quoted field name appears in the exception message when the id
    // is absent or the view cannot be cast to the given class. Note befiaxian is bound to
    // R.id.beifaxian.
    target.mScrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'mScrollView2'", ScrollView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.introduceTxt = Utils.findRequiredViewAsType(source, R.id.introduce_txt, "field 'introduceTxt'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'introduce'", LinearLayout.class);
    target.picBackground = Utils.findRequiredViewAsType(source, R.id.pic_background, "field 'picBackground'", ImageView.class);
    target.nan = Utils.findRequiredViewAsType(source, R.id.nan, "field 'nan'", TextView.class);
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", TextView.class);
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.address_txt, "field 'addressTxt'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.birthdayTxt = Utils.findRequiredViewAsType(source, R.id.birthday_txt, "field 'birthdayTxt'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", LinearLayout.class);
    target.hobbyTxt = Utils.findRequiredViewAsType(source, R.id.hobby_txt, "field 'hobbyTxt'", TextView.class);
    target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", LinearLayout.class);
    target.shenfengrenzhengTxt = Utils.findRequiredViewAsType(source, R.id.shenfengrenzheng_txt, "field 'shenfengrenzhengTxt'", TextView.class);
    target.shenfengrenzheng = Utils.findRequiredViewAsType(source, R.id.shenfengrenzheng, "field 'shenfengrenzheng'", LinearLayout.class);
    target.beifaxianBtn = Utils.findRequiredViewAsType(source, R.id.beifaxian_btn, "field 'beifaxianBtn'", MyToggleButton.class);
    target.befiaxian = Utils.findRequiredViewAsType(source, R.id.beifaxian, "field 'befiaxian'", LinearLayout.class);
    target.perfectTxt = Utils.findRequiredViewAsType(source, R.id.perfectTxt, "field 'perfectTxt'", TextView.class);
    target.tvShouquanFen = Utils.findRequiredViewAsType(source, R.id.tv_shouquan_fen, "field 'tvShouquanFen'", TextView.class);
    target.rlSesameCredit = Utils.findRequiredViewAsType(source, R.id.rl_sesame_credit, "field 'rlSesameCredit'", RelativeLayout.class);
    target.schoolTxt = Utils.findRequiredViewAsType(source, R.id.school_txt, "field 'schoolTxt'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept so its fields can still be cleared after this.target is set to null.
    MeZiLiaoActivity target = this.target;
    // Guards against a second unbind, since the target is already gone then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each bound field to null drops the activity's references to its views once the
    // bindings are released.
    target.mScrollView2 = null;
    target.pic = null;
    target.name = null;
    target.introduceTxt = null;
    target.introduce = null;
    target.picBackground = null;
    target.nan = null;
    target.nv = null;
    target.addressTxt = null;
    target.address = null;
    target.birthdayTxt = null;
    target.birthday = null;
    target.hobbyTxt = null;
    target.hobby = null;
    target.shenfengrenzhengTxt = null;
    target.shenfengrenzheng = null;
    target.beifaxianBtn = null;
    target.befiaxian = null;
    target.perfectTxt = null;
    target.tvShouquanFen = null;
    target.rlSesameCredit = null;
    target.schoolTxt = null;
    target.school = null;
  }
}
