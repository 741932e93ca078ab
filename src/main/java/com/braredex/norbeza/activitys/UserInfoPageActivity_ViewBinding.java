/*
 * Assigns fifty-five view fields of UserInfoPageActivity from the layout by id, each cast to the
 * class passed in. unbind sets every one of them back to null. The constructor searches either a
 * supplied root view or the activity window's decor view. unbind can succeed only once per binding
 * object. Lookups run in order, so the first missing or mistyped id throws and every later field
 * stays unassigned.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class UserInfoPageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; held until unbind so its fields can be cleared, and null afterwards.
   */
  private UserInfoPageActivity target;

  @UiThread
  public UserInfoPageActivity_ViewBinding(UserInfoPageActivity target) {
    // With no explicit root, the whole window is searched starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoPageActivity_ViewBinding(UserInfoPageActivity target, View source) {
    this.target = target;

    // The class argument fixes the cast type; each assignment compiles only if the activity
    // field's declared type accepts that class, e.g. pic and the three diary images take
    // MySimpleDraweeView.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.editInfoBtn = Utils.findRequiredViewAsType(source, R.id.editInfoBtn, "field 'editInfoBtn'", ImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.my_pic, "field 'pic'", MySimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.constellation, "field 'constellation'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.perfectTxt = Utils.findRequiredViewAsType(source, R.id.perfectTxt, "field 'perfectTxt'", TextView.class);
    target.perfectBtn = Utils.findRequiredViewAsType(source, R.id.perfectBtn, "field 'perfectBtn'", Button.class);
    target.perfectLayout = Utils.findRequiredViewAsType(source, R.id.perfectLayout, "field 'perfectLayout'", LinearLayout.class);
    // Field names need not match ids: mSubletListView is bound to tabContent2 and pic to my_pic,
    // while the description string always names the field, so an error message points at the field
    // rather than the id.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mSubletListView = Utils.findRequiredViewAsType(source, R.id.tabContent2, "field 'mSubletListView'", ListView.class);
    target.aboutMe = Utils.findRequiredViewAsType(source, R.id.about_me, "field 'aboutMe'", TextView.class);
    // The three diary image views are bound in the order 3, 2, 1; the order matters only when one
    // is missing, since that decides which fields were already set before the throw.
    target.myDiaryImg3 = Utils.findRequiredViewAsType(source, R.id.my_diary_img3, "field 'myDiaryImg3'", MySimpleDraweeView.class);
    target.myDiaryImg2 = Utils.findRequiredViewAsType(source, R.id.my_diary_img2, "field 'myDiaryImg2'", MySimpleDraweeView.class);
    target.myDiaryImg1 = Utils.findRequiredViewAsType(source, R.id.my_diary_img1, "field 'myDiaryImg1'", MySimpleDraweeView.class);
    target.myDiaryLikeCount = Utils.findRequiredViewAsType(source, R.id.my_diary_like_count, "field 'myDiaryLikeCount'", TextView.class);
    target.containerMyDiaryImages = Utils.findRequiredViewAsType(source, R.id.container_my_diary_images, "field 'containerMyDiaryImages'", FrameLayout.class);
    // Several text fields are followed by a separately bound container view, such as myDiaryInfo
    // with containerMyDiary and school with containerSchool, so the activity holds both.
    target.myDiaryInfo = Utils.findRequiredViewAsType(source, R.id.my_diary_info, "field 'myDiaryInfo'", TextView.class);
    target.containerMyDiary = Utils.findRequiredViewAsType(source, R.id.container_my_diary, "field 'containerMyDiary'", LinearLayout.class);
    target.myHomeTitle = Utils.findRequiredViewAsType(source, R.id.my_home_title, "field 'myHomeTitle'", TextView.class);
    target.myHomeLikeCount = Utils.findRequiredViewAsType(source, R.id.my_home_like_count, "field 'myHomeLikeCount'", TextView.class);
    target.containerMyHomeTitle = Utils.findRequiredViewAsType(source, R.id.container_my_home_title, "field 'containerMyHomeTitle'", FrameLayout.class);
    target.myHomeInfo = Utils.findRequiredViewAsType(source, R.id.my_home_info, "field 'myHomeInfo'", TextView.class);
    target.containerMyHome = Utils.findRequiredViewAsType(source, R.id.container_my_home, "field 'containerMyHome'", LinearLayout.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.createtime, "field 'createtime'", TextView.class);
    target.containerCreatetime = Utils.findRequiredViewAsType(source, R.id.container_createtime, "field 'containerCreatetime'", LinearLayout.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
    target.containerSchool = Utils.findRequiredViewAsType(source, R.id.container_school, "field 'containerSchool'", LinearLayout.class);
    target.hobby = Utils.findRequiredViewAsType(source, R.id.hobby, "field 'hobby'", TextView.class);
    target.containerHobby = Utils.findRequiredViewAsType(source, R.id.container_hobby, "field 'containerHobby'", LinearLayout.class);
    // The eight flag fields are plain TextViews bound from ids ending in _flag.
    target.numbersFlag = Utils.findRequiredViewAsType(source, R.id.numbers_flag, "field 'numbersFlag'", TextView.class);
    target.nameFlag = Utils.findRequiredViewAsType(source, R.id.name_flag, "field 'nameFlag'", TextView.class);
    target.identityFlag = Utils.findRequiredViewAsType(source, R.id.identity_flag, "field 'identityFlag'", TextView.class);
    target.phoneFlag = Utils.findRequiredViewAsType(source, R.id.phone_flag, "field 'phoneFlag'", TextView.class);
    target.emailFlag = Utils.findRequiredViewAsType(source, R.id.email_flag, "field 'emailFlag'", TextView.class);
    target.weixinFlag = Utils.findRequiredViewAsType(source, R.id.weixin_flag, "field 'weixinFlag'", TextView.class);
    target.weiboFlag = Utils.findRequiredViewAsType(source, R.id.weibo_flag, "field 'weiboFlag'", TextView.class);
    target.facebookFlag = Utils.findRequiredViewAsType(source, R.id.facebook_flag, "field 'facebookFlag'", TextView.class);
    target.containerItems = Utils.findRequiredViewAsType(source, R.id.container_items, "field 'containerItems'", LinearLayout.class);
    target.attention = Utils.findRequiredViewAsType(source, R.id.attention, "field 'attention'", TextView.class);
    target.sendMsg = Utils.findRequiredViewAsType(source, R.id.send_msg, "field 'sendMsg'", TextView.class);
    target.messageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'messageLayout'", FrameLayout.class);
    // tabContent0 is bound as a ScrollView while tabContent2 is bound as a ListView, so each id
    // must name a view of the matching class in the layout.
    target.tabContent0 = Utils.findRequiredViewAsType(source, R.id.tabContent0, "field 'tabContent0'", ScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", LinearLayout.class);
    target.focuser = Utils.findRequiredViewAsType(source, R.id.focuser, "field 'focuser'", TextView.class);
    target.follower = Utils.findRequiredViewAsType(source, R.id.follower, "field 'follower'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'tvInterest'", TextView.class);
    target.flInterest = Utils.findRequiredViewAsType(source, R.id.fl_interest, "field 'flInterest'", FrameLayout.class);
    // listViewGroup is the second ListView field, bound from listView_group.
    target.listViewGroup = Utils.findRequiredViewAsType(source, R.id.listView_group, "field 'listViewGroup'", ListView.class);
    target.flGroup = Utils.findRequiredViewAsType(source, R.id.fl_group, "field 'flGroup'", FrameLayout.class);
    target.moreOptions = Utils.findRequiredViewAsType(source, R.id.more_options, "field 'moreOptions'", ImageView.class);
    target.tvUserNickName = Utils.findRequiredViewAsType(source, R.id.tv_user_nick_name, "field 'tvUserNickName'", TextView.class);
    target.llUserNickName = Utils.findRequiredViewAsType(source, R.id.ll_user_nick_name, "field 'llUserNickName'", LinearLayout.class);
    // The last lookup; reaching the end of the constructor means every bound field holds a
    // non-null view.
    target.rlSesameCredit = Utils.findRequiredViewAsType(source, R.id.rl_sesame_credit, "field 'rlSesameCredit'", RelativeLayout.class);
  }

  /**
   * Marks this binding used and drops the activity's references to every bound view, in the same
   * order they were assigned.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first because the field is cleared before the views are
    // nulled.
    UserInfoPageActivity target = this.target;
    // A repeated unbind fails fast with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so code touching them after unbind gets
    // null.
    target.backBtn = null;
    target.editInfoBtn = null;
    target.pic = null;
    target.userName = null;
    target.age = null;
    target.constellation = null;
    target.address = null;
    target.perfectTxt = null;
    target.perfectBtn = null;
    target.perfectLayout = null;
    target.mXRecyclerView = null;
    target.mSubletListView = null;
    target.aboutMe = null;
    // The diary images are cleared in the same 3, 2, 1 order in which they were bound.
    target.myDiaryImg3 = null;
    target.myDiaryImg2 = null;
    target.myDiaryImg1 = null;
    target.myDiaryLikeCount = null;
    target.containerMyDiaryImages = null;
    target.myDiaryInfo = null;
    target.containerMyDiary = null;
    target.myHomeTitle = null;
    target.myHomeLikeCount = null;
    target.containerMyHomeTitle = null;
    target.myHomeInfo = null;
    target.containerMyHome = null;
    target.createtime = null;
    target.containerCreatetime = null;
    target.school = null;
    target.containerSchool = null;
    target.hobby = null;
    target.containerHobby = null;
    // The eight flag TextViews are released together, matching their block in the constructor.
    target.numbersFlag = null;
    target.nameFlag = null;
    target.identityFlag = null;
    target.phoneFlag = null;
    target.emailFlag = null;
    target.weixinFlag = null;
    target.weiboFlag = null;
    target.facebookFlag = null;
    target.containerItems = null;
    target.attention = null;
    target.sendMsg = null;
    target.messageLayout = null;
    target.tabContent0 = null;
    target.tabLayout = null;
    target.focuser = null;
    target.follower = null;
    target.tvInterest = null;
    target.flInterest = null;
    target.listViewGroup = null;
    target.flGroup = null;
    target.moreOptions = null;
    target.tvUserNickName = null;
    target.llUserNickName = null;
    // Last field cleared; the binding object keeps no reference to the activity from this point.
    target.rlSesameCredit = null;
  }
}
