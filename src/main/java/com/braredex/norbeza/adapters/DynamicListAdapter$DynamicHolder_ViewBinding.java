/*
 * Connects a DynamicListAdapter.DynamicHolder to the views of one inflated row. The constructor
 * looks up each view in that row by its resource id and stores it in the holder field of the same
 * name, and unbind later clears those fields. Every lookup is required and typed, so the row
 * layout must contain each id with a compatible view class, or construction fails. The holder
 * stays in the target field between the two calls, and unbind can run only once. The 51
 * assignments here and the 51 @BindView fields in DynamicHolder name the same views and must
 * change together.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.NineGridImageLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the object returned when a holder is bound can later
 * release the holder's view references.
 */
public class DynamicListAdapter$DynamicHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is non-null from construction until unbind, then null; unbind uses
   * that null to detect a second call.
   */
  private DynamicListAdapter.DynamicHolder target;

  @UiThread
  public DynamicListAdapter$DynamicHolder_ViewBinding(DynamicListAdapter.DynamicHolder target,
      View source) {
    // Stored before any lookup so unbind can reach the same holder later.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
    // field description appears only in the error raised when the view is missing or has another
    // type.
    target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", MySimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", ImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'userAge'", TextView.class);
    target.userSexAndAge = Utils.findRequiredViewAsType(source, R.id.userSexAndAge, "field 'userSexAndAge'", LinearLayout.class);
    target.userLabel = Utils.findRequiredViewAsType(source, R.id.userLabel, "field 'userLabel'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
    target.userSchool = Utils.findRequiredViewAsType(source, R.id.userSchool, "field 'userSchool'", TextView.class);
    target.houseLabel = Utils.findRequiredViewAsType(source, R.id.houseLabel, "field 'houseLabel'", TextView.class);
    target.schoolLabel = Utils.findRequiredViewAsType(source, R.id.schoolLabel, "field 'schoolLabel'", TextView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", LinearLayout.class);
    target.userContent = Utils.findRequiredViewAsType(source, R.id.userContent, "field 'userContent'", AutoLinkTextView.class);
    target.houseBg = Utils.findRequiredViewAsType(source, R.id.houseBg, "field 'houseBg'", ImageView.class);
    target.houseTitle = Utils.findRequiredViewAsType(source, R.id.houseTitle, "field 'houseTitle'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.housePrice, "field 'housePrice'", TextView.class);
    target.houseItem = Utils.findRequiredViewAsType(source, R.id.houseItem, "field 'houseItem'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NineGridImageLayout.class);
    // Resource ids here mix camelCase and snake_case. The holder field on the left is the name the
    // adapter uses, and the id on the right must exist in the row layout.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.likePic = Utils.findRequiredViewAsType(source, R.id.likePic, "field 'likePic'", ImageView.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.likeItem = Utils.findRequiredViewAsType(source, R.id.likeItem, "field 'likeItem'", LinearLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    target.commentItem = Utils.findRequiredViewAsType(source, R.id.commentItem, "field 'commentItem'", LinearLayout.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.recommendTitle, "field 'recommendTitle'", TextView.class);
    target.recommendMore = Utils.findRequiredViewAsType(source, R.id.recommendMore, "field 'recommendMore'", TextView.class);
    target.recommendList = Utils.findRequiredViewAsType(source, R.id.recommendList, "field 'recommendList'", RecyclerView.class);
    target.recommendItem = Utils.findRequiredViewAsType(source, R.id.recommendItem, "field 'recommendItem'", LinearLayout.class);
    target.tvTopic1 = Utils.findRequiredViewAsType(source, R.id.tv_topic1, "field 'tvTopic1'", TextView.class);
    target.tvTopic2 = Utils.findRequiredViewAsType(source, R.id.tv_topic2, "field 'tvTopic2'", TextView.class);
    target.llHotTopic = Utils.findRequiredViewAsType(source, R.id.ll_hot_topic, "field 'llHotTopic'", LinearLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    // hobby_label must be a TagFlowLayout because the adapter's setLabel installs a TagAdapter on
    // it.
    target.hobbyLabel = Utils.findRequiredViewAsType(source, R.id.hobby_label, "field 'hobbyLabel'", TagFlowLayout.class);
    target.tvIdealRoommate = Utils.findRequiredViewAsType(source, R.id.tv_ideal_roommate, "field 'tvIdealRoommate'", TextView.class);
    target.llIdealRoommate = Utils.findRequiredViewAsType(source, R.id.ll_ideal_roommate, "field 'llIdealRoommate'", LinearLayout.class);
    target.tvMoveinTime = Utils.findRequiredViewAsType(source, R.id.tv_movein_time, "field 'tvMoveinTime'", TextView.class);
    target.llMoveinTime = Utils.findRequiredViewAsType(source, R.id.ll_movein_time, "field 'llMoveinTime'", LinearLayout.class);
    target.tvMyBuget = Utils.findRequiredViewAsType(source, R.id.tv_my_buget, "field 'tvMyBuget'", TextView.class);
    target.llMyBuget = Utils.findRequiredViewAsType(source, R.id.ll_my_buget, "field 'llMyBuget'", LinearLayout.class);
    target.tvMyRentTime = Utils.findRequiredViewAsType(source, R.id.tv_my_rent_time, "field 'tvMyRentTime'", TextView.class);
    target.llMyRentTime = Utils.findRequiredViewAsType(source, R.id.ll_my_rent_time, "field 'llMyRentTime'", LinearLayout.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.llDeposit = Utils.findRequiredViewAsType(source, R.id.ll_deposit, "field 'llDeposit'", LinearLayout.class);
    target.llFindRoommate = Utils.findRequiredViewAsType(source, R.id.ll_find_roommate, "field 'llFindRoommate'", LinearLayout.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.shareItem = Utils.findRequiredViewAsType(source, R.id.shareItem, "field 'shareItem'", LinearLayout.class);
    target.llUserInfor = Utils.findRequiredViewAsType(source, R.id.ll_user_infor, "field 'llUserInfor'", LinearLayout.class);
    target.constellationLabel = Utils.findRequiredViewAsType(source, R.id.constellationLabel, "field 'constellationLabel'", TextView.class);
    target.llSourceOperate = Utils.findRequiredViewAsType(source, R.id.ll_source_operate, "field 'llSourceOperate'", LinearLayout.class);
    target.inviteAd = Utils.findRequiredViewAsType(source, R.id.inviteAd, "field 'inviteAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListAdapter.DynamicHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first drops this binding's hold on the holder, although the holder
    // itself outlives the call.
    this.target = null;

    // Each field set in the constructor is reset to null, so the holder no longer references the
    // row's views. Adapter code that reads these fields after unbind gets null.
    target.userPic = null;
    target.userName = null;
    target.userSex = null;
    target.userAge = null;
    target.userSexAndAge = null;
    target.userLabel = null;
    target.userTime = null;
    target.userSchool = null;
    target.houseLabel = null;
    target.schoolLabel = null;
    target.labelLayout = null;
    target.userContent = null;
    target.houseBg = null;
    target.houseTitle = null;
    target.housePrice = null;
    target.houseItem = null;
    target.gridView = null;
    target.tvLocation = null;
    target.source = null;
    target.delete = null;
    target.likePic = null;
    target.like = null;
    target.likeItem = null;
    target.comment = null;
    target.commentItem = null;
    target.recommendTitle = null;
    target.recommendMore = null;
    target.recommendList = null;
    target.recommendItem = null;
    target.tvTopic1 = null;
    target.tvTopic2 = null;
    target.llHotTopic = null;
    target.item = null;
    target.hobbyLabel = null;
    target.tvIdealRoommate = null;
    target.llIdealRoommate = null;
    target.tvMoveinTime = null;
    target.llMoveinTime = null;
    target.tvMyBuget = null;
    target.llMyBuget = null;
    target.tvMyRentTime = null;
    target.llMyRentTime = null;
    target.tvDeposit = null;
    target.llDeposit = null;
    target.llFindRoommate = null;
    target.share = null;
    target.shareItem = null;
    target.llUserInfor = null;
    target.constellationLabel = null;
    target.llSourceOperate = null;
    target.inviteAd = null;
  }
}
