/*
 * Success screen shown after a roommate listing is submitted. initData reads the listing id and an
 * avatar URL from the intent. initView then shows either the has-room image or the no-room layout
 * with the avatar, depending on mApp.rmBean.roommateType. Both buttons post a notification-check
 * event when system notifications are off, then post FindRoommateFinishEvent and
 * UpdataDynamicEvent. "Complete" then finishes this screen, while "continue" opens a further data
 * screen chosen by rmBean.type. The back key is consumed, so the two buttons are the way out, and
 * onEventMainThread finishes this screen on FindRoommateFinishEvent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ShowCheckSystemNotificationEvent;
import com.braredex.norbeza.events.UpdataDynamicEvent;
import com.braredex.norbeza.utils.CheckSysetemNotificationUtil;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

/**
 * 发布找室友成功页面
 */

public class FindRoomMateReleaseSuccessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Supplies no title string to BaseActivity.
     */
    @Override
    public String getTitleString() {
        return null;
    }

    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_continue_improve)
    TextView tvContinueImprove;
    @BindView(R.id.iv_has_room)
    ImageView ivHasRoom;
    @BindView(R.id.user_pic)
    MySimpleDraweeView userPic;  //用户头像
    @BindView(R.id.rl_no_room)
    RelativeLayout rlNoRoom;  //没房的布局

    /**
     * Id of the listing just submitted, forwarded to the next data screen when the user continues;
     * stays null if the intent lacks the extra.
     */
    private String custRoommateId;

    /**
     * Avatar URL from the intent; when StringUtils.isKong flags it, initView falls back to the
     * logged-in user's stored URL.
     */
    private String profileimgurl; //用户头像地址

    @Override
    protected int getLayoudId() {
        return R.layout.activity_findroommate_release_success;
    }

    @Override
    public void firstRequest(int what) {

    }

    @Override
    public void initData() {
        // Each extra is read only when present, so a missing one leaves its field null rather than
        // overwriting it.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("custRoommateId")) {
                custRoommateId = intent.getStringExtra("custRoommateId");
            }

            if (intent.hasExtra("profileimgurl")) {
                profileimgurl = intent.getStringExtra("profileimgurl");

            }


        }
    }

    @Override
    public void initView() {

        // rmBean.roommateType must be non-null here because equals is called on it; "2" shows the
        // has-room image and hides the no-room layout, and any other value does the reverse.
        if (mApp.rmBean.roommateType.equals("2")) {
            //有房
            ivHasRoom.setVisibility(View.VISIBLE);
            rlNoRoom.setVisibility(View.GONE);



        } else {
            //没房
            ivHasRoom.setVisibility(View.GONE);
            rlNoRoom.setVisibility(View.VISIBLE);


            // The avatar is only set in the no-room branch, since only rlNoRoom contains it
            // visibly.
            if (!StringUtils.isKong(profileimgurl)) {
                userPic.setImageURI(Uri.parse(profileimgurl), 0);

            } else {

                userPic.setImageURI(Uri.parse(mApp.mUserInfo.profileimgurl),0);
            }

        }


        // Both buttons are wired to this activity's onClick, which tells them apart by identity.
        tvComplete.setOnClickListener(this);
        tvContinueImprove.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Statistics use rmBean.type, not roommateType: "2" logs roommate_who_finish, anything
        // else roommate_finish.
        if (v == tvComplete) {
            //完成

            if (mApp.rmBean.type.equals("2")) {

                StatisticsManager.onEvent(mActivity, "roommate_who_finish");

            } else {
                StatisticsManager.onEvent(mActivity, "roommate_finish");

            }
            //判断系统通知栏是否打开
            if (!CheckSysetemNotificationUtil.isNotificationEnabled(this)) {
                // Posted only when system notifications are disabled; a subscriber elsewhere
                // decides how to prompt.
                ShowCheckSystemNotificationEvent event = new ShowCheckSystemNotificationEvent();
                mEventBus.post(event);
            }
            // Subscribers such as FindRoomMateSubmitActivity finish on this event, and so does
            // this screen's own onEventMainThread.
            FindRoommateFinishEvent event = new FindRoommateFinishEvent();
            mEventBus.post(event);

            UpdataDynamicEvent e = new UpdataDynamicEvent();
            mEventBus.post(e);

            // Closes this screen directly after the three events have been posted.
            finish();


        } else if (v == tvContinueImprove) {
            //继续完善

            if (!CheckSysetemNotificationUtil.isNotificationEnabled(this)) {
                ShowCheckSystemNotificationEvent event = new ShowCheckSystemNotificationEvent();
                mEventBus.post(event);
            }


            // Same events as the complete branch, posted before the next screen starts; no
            // explicit finish() follows, so closing is left to onEventMainThread.
            FindRoommateFinishEvent event = new FindRoommateFinishEvent();
            mEventBus.post(event);

            UpdataDynamicEvent e = new UpdataDynamicEvent();
            mEventBus.post(e);


            // rmBean.type "2" routes to FindRoomMateHouseAddDataActivity, any other value to
            // FindRoomMateAddDataActivity; both receive custRoommateId.
            if (mApp.rmBean.type.equals("2")) {

                StatisticsManager.onEvent(mActivity, "roommate_who_continue");


                Intent intent = new Intent(this, FindRoomMateHouseAddDataActivity.class);
                intent.putExtra("custRoommateId", custRoommateId);
                startActivity(intent);


            } else {
                StatisticsManager.onEvent(mActivity, "roommate_continue");


                Intent intent = new Intent(this, FindRoomMateAddDataActivity.class);
                intent.putExtra("custRoommateId", custRoommateId);
                startActivity(intent);
            }


        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for back swallows it, so the user must use a button; other keys return
        // false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else
            return false;
    }


    /**
     * Reacts to FindRoommateFinishEvent from any sender, including the one posted by this screen's
     * own buttons.
     */
    @Override
    public void onEventMainThread(IEvent event) {
        //如果是找室友完成事件，销毁该activity
        if(event instanceof FindRoommateFinishEvent){
            finish();
        }
    }
}
