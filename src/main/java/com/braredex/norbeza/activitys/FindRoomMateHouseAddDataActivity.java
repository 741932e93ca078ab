/*
 * Shows a completion screen with three status rows: credit authorization, identity verification
 * and an optional extra description. Taps on the rows open the screens that complete each one.
 * initData reads an id from the launching intent, initView paints the rows from the app's cached
 * UserInfo, and onEventMainThread repaints them as events arrive on the shared bus. Tapping the
 * complete button posts a finish event on the bus and closes this screen. The id is never read
 * here; it is only forwarded to the description screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FindRoommateAddDataCompliteEvent;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.events.ShenFenYanZhenEvent;
import com.braredex.norbeza.events.ZhimaAuthEvent;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.StatisticsManager;

public class FindRoomMateHouseAddDataActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    @BindView(R.id.rl_describe)
    RelativeLayout rlDescribe;
    @BindView(R.id.tv_further)
    TextView tvFurther;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rl_bind_zhima)
    RelativeLayout rlBindZhima;
    @BindView(R.id.rl_authentication)
    RelativeLayout rlAuthentication;
    @BindView(R.id.tv_zhima)
    TextView tvZhima;
    @BindView(R.id.iv_select_zhima)
    ImageView ivSelectZhima;
    @BindView(R.id.tv_test_house)
    TextView tvTestHouse;
    @BindView(R.id.iv_select_auth)
    ImageView ivSelectAuth;
    @BindView(R.id.iv_select_further)
    ImageView ivSelectFurther;
    @BindView(R.id.tv_zhima_status)
    TextView tvZhimaStatus;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_data_status)
    TextView tvDataStatus;
    /**
     * Stays null when the launching intent lacks the extra, and is then forwarded as a null extra.
     */
    private String custRoommateId;

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("custRoommateId")) {
            custRoommateId = intent.getStringExtra("custRoommateId");
        }
    }

    @Override
    public void initView() {
        // Relies on mApp.mUserInfo being non-null, because initUserInfo reads its fields without a
        // check.
        UserInfo mUserInfo = mApp.mUserInfo;
        initUserInfo(mUserInfo);

        tvComplete.setOnClickListener(this);//完成
        rlDescribe.setOnClickListener(this);//选填房源描述
        rlBindZhima.setOnClickListener(this);//绑定芝麻信用
    }

    /**
     * Runs again on each RefreshUserInfoEvent. For that reason most branches set text, colors and
     * clickability outright instead of assuming a starting state.
     */
    private void initUserInfo(UserInfo mUserInfo) {
        // Only the value 1 counts as authorized. Zero, a negative number or any other value shows
        // the row as still to be authorized and keeps it tappable.
        if (mUserInfo.creditAuthorized == 1) {
            tvZhima.setTextColor(getResources().getColor(R.color.uz_text_select));
            tvZhimaStatus.setTextColor(getResources().getColor(R.color.uz_text_select));
            tvZhimaStatus.setText(R.string.authed_str);
            rlBindZhima.setClickable(false);
        } else {
            tvZhima.setTextColor(getResources().getColor(R.color.uz_txt_light));
            tvZhimaStatus.setTextColor(getResources().getColor(R.color.uz_txt_light));
            tvZhimaStatus.setText(R.string.now_auth_str);
            rlBindZhima.setClickable(true);
        }

        // If is_auth is empty or null, the switch is skipped. Values other than "0" to "3" match
        // no case. In both situations the identity row keeps whatever text, colors and listener it
        // already had.
        if (!TextUtils.isEmpty(mUserInfo.is_auth)) {
            switch (mUserInfo.is_auth) {
                case "0":
                    // The not-certified text is set only when identity_desc is empty. Otherwise
                    // the row keeps its current text but still gets the unverified colors and the
                    // form listener.
                    if (TextUtils.isEmpty(mUserInfo.identity_desc)) {
                        tvAuthStatus.setText(R.string.authentication_not_certified);
                    }
                    tvTestHouse.setTextColor(getResources().getColor(R.color.uz_txt_light));
                    tvAuthStatus.setTextColor(getResources().getColor(R.color.uz_txt_light));
                    // setOnClickListener also makes the row clickable again, which undoes a
                    // setClickable(false) left over from an earlier "2" state.
                    rlAuthentication.setOnClickListener(new View.OnClickListener() {//身份认证
                        @Override
                        public void onClick(View v) {
                            StatisticsManager.onEvent(mActivity, "my_edit_identity");
                            startActivity(new Intent(mActivity, MeIdentityAuthenticationActivity.class));
                        }
                    });
                    break;

                case "1":
                    tvAuthStatus.setText(R.string.authentication_certified);
                    tvTestHouse.setTextColor(getResources().getColor(R.color.uz_text_select));
                    tvAuthStatus.setTextColor(getResources().getColor(R.color.uz_text_select));
                    // The verified ("1") and failed ("3") states both open the result screen
                    // rather than the form. They differ only in the status code passed as the
                    // "object" extra.
                    rlAuthentication.setOnClickListener(new View.OnClickListener() {//身份认证
                        @Override
                        public void onClick(View v) {
                            StatisticsManager.onEvent(mActivity, "my_edit_identity");
                            Intent mIntent = new Intent(mActivity, MeIdentityAuthenticationResultActivity.class);
                            mIntent.putExtra("object", "1");
                            startActivity(mIntent);
                        }
                    });

                    break;

                case "2":
                    tvAuthStatus.setText(R.string.authentication_submiting);
                    tvTestHouse.setTextColor(getResources().getColor(R.color.uz_text_select));
                    tvAuthStatus.setTextColor(getResources().getColor(R.color.uz_text_select));
                    // While verification is pending, the row is made unclickable and no new
                    // listener is set. The statistics event is logged when this state is painted,
                    // not on a tap, so each repaint in this state logs it again.
                    rlAuthentication.setClickable(false);//认证中不可点击
                    StatisticsManager.onEvent(mActivity, "my_edit_identity");

                    break;

                // This is the last case, so it needs no break.
                case "3":
                    tvAuthStatus.setText(R.string.authentication_failed);
                    tvTestHouse.setTextColor(getResources().getColor(R.color.uz_text_select));
                    tvAuthStatus.setTextColor(getResources().getColor(R.color.uz_text_select));
                    rlAuthentication.setOnClickListener(new View.OnClickListener() {//身份认证
                        @Override
                        public void onClick(View v) {
                            StatisticsManager.onEvent(mActivity, "my_edit_identity");
                            Intent mIntent = new Intent(mActivity, MeIdentityAuthenticationResultActivity.class);
                            mIntent.putExtra("object", "3");
                            startActivity(mIntent);
                        }
                    });
            }
        }
    }

    @Override
    public void firstRequest(int reqType) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_findroommate_house_add_data;
    }

    @Override
    public void onClick(View v) {
        // Taps are matched by identity against the bound views. Only the three rows given this
        // listener in initView can reach here.
        if (v == tvComplete) {//完成
            FindRoommateFinishEvent mFindRoommateFinishEvent = new FindRoommateFinishEvent();
            mEventBus.post(mFindRoommateFinishEvent);
            finish();
        } else if (v == rlBindZhima) {//绑定芝麻信用
            startActivity(new Intent(this, AuthorizationExplainActivity.class));
        } else if (v == rlDescribe) {//选填房源描述
            // Forwards the id read in initData, which may be null.
            Intent mIntent = new Intent(this, FindRoomMateAddDataActivity.class);
            mIntent.putExtra("custRoommateId", custRoommateId);
            startActivity(mIntent);
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Disables the identity row at once and asks the app for fresh user info. Within this
        // class, the row's text is repainted only when a RefreshUserInfoEvent reaches the branch
        // below.
        if (event instanceof ShenFenYanZhenEvent) {
            rlAuthentication.setClickable(false);
            mApp.refreshUserInfo();
        } else if (event instanceof ZhimaAuthEvent) {
            //芝麻认证成功
            tvZhima.setTextColor(getResources().getColor(R.color.uz_text_select));
            tvZhimaStatus.setTextColor(getResources().getColor(R.color.uz_text_select));
            tvZhimaStatus.setText(R.string.authed_str);
            rlBindZhima.setClickable(false);
        } else if (event instanceof RefreshUserInfoEvent) {//用户信息更新
            // Repaints from the UserInfo carried by the event, not from mApp.mUserInfo.
            initUserInfo(((RefreshUserInfoEvent) event).mUserInfo);
        } else if (event instanceof FindRoommateAddDataCompliteEvent) {//找室友找人系列补充数据完成
            // Only the extra-data row reacts to this event. Nothing in this class resets it, so it
            // stays marked complete for the life of the screen.
            tvFurther.setTextColor(getResources().getColor(R.color.uz_text_select));
            tvDataStatus.setTextColor(getResources().getColor(R.color.uz_text_select));
            tvDataStatus.setText(R.string.findroommate_add_data_complite);
        }
    }
}
