/*
 * Binds every @Bind field of RMHomePageActivity to its view in the inflated layout, and releases
 * them again, under ButterKnife's ViewBinder contract. In bind, each field takes the same two
 * steps. findRequiredView looks the id up in source, then castView converts the result to the
 * field's declared type, and the quoted description names the field in any failure message. The
 * activity reads these fields only after bind has run, and unbind clears the same fields. Any
 * field added to or removed from the activity must therefore be mirrored in both methods.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyListView;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class RMHomePageActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.RMHomePageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once for each bind call, from the activity's ButterKnife.bind(this) in initView. The
   * activity itself is the source, so lookups search its content view. A missing id, or a view of
   * the wrong class, makes the Finder fail right here, before any listener or network callback can
   * touch the field. A layout change therefore shows up when the screen starts rather than as a
   * later null dereference.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView into castView on the line that follows.
    View view;
    // Header area: the background image that initView fills with a colour or a blurred copy of the
    // profile photo, the back and edit buttons, and the avatar view whose click opens the
    // full-size photo.
    view = finder.findRequiredView(source, R.id.pic_background, "field 'picBackground'");
    target.picBackground = (ImageView) finder.castView(view, R.id.pic_background, "field 'picBackground'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.editInfoBtn, "field 'editInfoBtn'");
    target.editInfoBtn = (ImageView) finder.castView(view, R.id.editInfoBtn, "field 'editInfoBtn'");
    view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
    target.pic = (MySimpleDraweeView) finder.castView(view, R.id.pic, "field 'pic'");
    // Profile text rows filled by initTabContent0. Each one is hidden there when the matching user
    // data is empty, but the binding itself is unconditional, so the ids must exist in the layout
    // whatever the data.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = (TextView) finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = (TextView) finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.constellation, "field 'constellation'");
    target.constellation = (TextView) finder.castView(view, R.id.constellation, "field 'constellation'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (TextView) finder.castView(view, R.id.address, "field 'address'");
    // Completion prompt: the text shows the percentage, and the button is enabled only while
    // progress is below 100.
    view = finder.findRequiredView(source, R.id.perfectTxt, "field 'perfectTxt'");
    target.perfectTxt = (TextView) finder.castView(view, R.id.perfectTxt, "field 'perfectTxt'");
    view = finder.findRequiredView(source, R.id.perfectBtn, "field 'perfectBtn'");
    target.perfectBtn = (Button) finder.castView(view, R.id.perfectBtn, "field 'perfectBtn'");
    view = finder.findRequiredView(source, R.id.perfectLayout, "field 'perfectLayout'");
    target.perfectLayout = (LinearLayout) finder.castView(view, R.id.perfectLayout, "field 'perfectLayout'");
    // The layout ids and the field names differ here: tabContent1 is bound to mDialryList (the
    // diary tab) and tabContent2 to mNestListView (the nest tab). switchTab relies on these
    // pairings to show the right list for each tab index.
    view = finder.findRequiredView(source, R.id.tabContent1, "field 'mDialryList'");
    target.mDialryList = (MyListView) finder.castView(view, R.id.tabContent1, "field 'mDialryList'");
    view = finder.findRequiredView(source, R.id.tabContent2, "field 'mNestListView'");
    target.mNestListView = (MyListView) finder.castView(view, R.id.tabContent2, "field 'mNestListView'");
    view = finder.findRequiredView(source, R.id.about_me, "field 'aboutMe'");
    target.aboutMe = (TextView) finder.castView(view, R.id.about_me, "field 'aboutMe'");
    // Preview images and counters for the diary and home summary blocks. The three images are
    // bound in the order 3, 2, 1, which changes nothing because each lookup stands alone.
    view = finder.findRequiredView(source, R.id.my_diary_img3, "field 'myDiaryImg3'");
    target.myDiaryImg3 = (MySimpleDraweeView) finder.castView(view, R.id.my_diary_img3, "field 'myDiaryImg3'");
    view = finder.findRequiredView(source, R.id.my_diary_img2, "field 'myDiaryImg2'");
    target.myDiaryImg2 = (MySimpleDraweeView) finder.castView(view, R.id.my_diary_img2, "field 'myDiaryImg2'");
    view = finder.findRequiredView(source, R.id.my_diary_img1, "field 'myDiaryImg1'");
    target.myDiaryImg1 = (MySimpleDraweeView) finder.castView(view, R.id.my_diary_img1, "field 'myDiaryImg1'");
    view = finder.findRequiredView(source, R.id.my_diary_like_count, "field 'myDiaryLikeCount'");
    target.myDiaryLikeCount = (TextView) finder.castView(view, R.id.my_diary_like_count, "field 'myDiaryLikeCount'");
    view = finder.findRequiredView(source, R.id.container_my_diary_images, "field 'containerMyDiaryImages'");
    target.containerMyDiaryImages = (FrameLayout) finder.castView(view, R.id.container_my_diary_images, "field 'containerMyDiaryImages'");
    view = finder.findRequiredView(source, R.id.my_diary_info, "field 'myDiaryInfo'");
    target.myDiaryInfo = (TextView) finder.castView(view, R.id.my_diary_info, "field 'myDiaryInfo'");
    view = finder.findRequiredView(source, R.id.container_my_diary, "field 'containerMyDiary'");
    target.containerMyDiary = (LinearLayout) finder.castView(view, R.id.container_my_diary, "field 'containerMyDiary'");
    view = finder.findRequiredView(source, R.id.my_home_title, "field 'myHomeTitle'");
    target.myHomeTitle = (TextView) finder.castView(view, R.id.my_home_title, "field 'myHomeTitle'");
    view = finder.findRequiredView(source, R.id.my_home_like_count, "field 'myHomeLikeCount'");
    target.myHomeLikeCount = (TextView) finder.castView(view, R.id.my_home_like_count, "field 'myHomeLikeCount'");
    view = finder.findRequiredView(source, R.id.container_my_home_title, "field 'containerMyHomeTitle'");
    target.containerMyHomeTitle = (FrameLayout) finder.castView(view, R.id.container_my_home_title, "field 'containerMyHomeTitle'");
    view = finder.findRequiredView(source, R.id.my_home_info, "field 'myHomeInfo'");
    target.myHomeInfo = (TextView) finder.castView(view, R.id.my_home_info, "field 'myHomeInfo'");
    view = finder.findRequiredView(source, R.id.container_my_home, "field 'containerMyHome'");
    target.containerMyHome = (LinearLayout) finder.castView(view, R.id.container_my_home, "field 'containerMyHome'");
    // Info rows come in pairs of a value TextView and its container LinearLayout; initTabContent0
    // hides the container, not the text, when the value is empty.
    view = finder.findRequiredView(source, R.id.createtime, "field 'createtime'");
    target.createtime = (TextView) finder.castView(view, R.id.createtime, "field 'createtime'");
    view = finder.findRequiredView(source, R.id.container_createtime, "field 'containerCreatetime'");
    target.containerCreatetime = (LinearLayout) finder.castView(view, R.id.container_createtime, "field 'containerCreatetime'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = (TextView) finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.container_school, "field 'containerSchool'");
    target.containerSchool = (LinearLayout) finder.castView(view, R.id.container_school, "field 'containerSchool'");
    view = finder.findRequiredView(source, R.id.hobby, "field 'hobby'");
    target.hobby = (TextView) finder.castView(view, R.id.hobby, "field 'hobby'");
    view = finder.findRequiredView(source, R.id.container_hobby, "field 'containerHobby'");
    target.containerHobby = (LinearLayout) finder.castView(view, R.id.container_hobby, "field 'containerHobby'");
    // Verification badges: numbersFlag shows the count, and each of the seven flag TextViews
    // inside containerItems is shown or hidden on its own flag value.
    view = finder.findRequiredView(source, R.id.numbers_flag, "field 'numbersFlag'");
    target.numbersFlag = (TextView) finder.castView(view, R.id.numbers_flag, "field 'numbersFlag'");
    view = finder.findRequiredView(source, R.id.name_flag, "field 'nameFlag'");
    target.nameFlag = (TextView) finder.castView(view, R.id.name_flag, "field 'nameFlag'");
    view = finder.findRequiredView(source, R.id.identity_flag, "field 'identityFlag'");
    target.identityFlag = (TextView) finder.castView(view, R.id.identity_flag, "field 'identityFlag'");
    view = finder.findRequiredView(source, R.id.phone_flag, "field 'phoneFlag'");
    target.phoneFlag = (TextView) finder.castView(view, R.id.phone_flag, "field 'phoneFlag'");
    view = finder.findRequiredView(source, R.id.email_flag, "field 'emailFlag'");
    target.emailFlag = (TextView) finder.castView(view, R.id.email_flag, "field 'emailFlag'");
    view = finder.findRequiredView(source, R.id.weixin_flag, "field 'weixinFlag'");
    target.weixinFlag = (TextView) finder.castView(view, R.id.weixin_flag, "field 'weixinFlag'");
    view = finder.findRequiredView(source, R.id.weibo_flag, "field 'weiboFlag'");
    target.weiboFlag = (TextView) finder.castView(view, R.id.weibo_flag, "field 'weiboFlag'");
    view = finder.findRequiredView(source, R.id.facebook_flag, "field 'facebookFlag'");
    target.facebookFlag = (TextView) finder.castView(view, R.id.facebook_flag, "field 'facebookFlag'");
    view = finder.findRequiredView(source, R.id.container_items, "field 'containerItems'");
    target.containerItems = (LinearLayout) finder.castView(view, R.id.container_items, "field 'containerItems'");
    // Bottom message bar with the follow and send-message actions, visible only when viewing
    // another user's page.
    view = finder.findRequiredView(source, R.id.attention, "field 'attention'");
    target.attention = (TextView) finder.castView(view, R.id.attention, "field 'attention'");
    view = finder.findRequiredView(source, R.id.send_msg, "field 'sendMsg'");
    target.sendMsg = (TextView) finder.castView(view, R.id.send_msg, "field 'sendMsg'");
    view = finder.findRequiredView(source, R.id.message_layout, "field 'messageLayout'");
    target.messageLayout = (LinearLayout) finder.castView(view, R.id.message_layout, "field 'messageLayout'");
    // Tab machinery. tabContent0 is the body of the profile tab, and mScrollView reports scroll
    // stops to the activity. tabLayout and topTabLayout each hold three TextView children, which
    // initView reads by index 0 to 2.
    view = finder.findRequiredView(source, R.id.tabContent0, "field 'tabContent0'");
    target.tabContent0 = (FrameLayout) finder.castView(view, R.id.tabContent0, "field 'tabContent0'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = (MyScrollView) finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (LinearLayout) finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.topTabLayout, "field 'topTabLayout'");
    target.topTabLayout = (LinearLayout) finder.castView(view, R.id.topTabLayout, "field 'topTabLayout'");
    // Following and follower counts; their click handlers open the lists for the viewed user.
    view = finder.findRequiredView(source, R.id.focuser, "field 'focuser'");
    target.focuser = (TextView) finder.castView(view, R.id.focuser, "field 'focuser'");
    view = finder.findRequiredView(source, R.id.follower, "field 'follower'");
    target.follower = (TextView) finder.castView(view, R.id.follower, "field 'follower'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity holds no views after
   * release; any access to these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.picBackground = null;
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
    target.mDialryList = null;
    target.mNestListView = null;
    target.aboutMe = null;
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
    target.mScrollView = null;
    target.zzFrameLayout = null;
    target.tabLayout = null;
    target.topTabLayout = null;
    target.focuser = null;
    target.follower = null;
  }
}
