package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonSyntaxException;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.CoMsgActivity;
import com.braredex.norbeza.activitys.MyOrderActivity;
import com.braredex.norbeza.activitys.PayRentListActivity;
import com.braredex.norbeza.activitys.UserInfoPageActivity;
import com.braredex.norbeza.db.GreenDaoUtil;
import com.braredex.norbeza.db.TRoom;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.events.NewSystemMessageEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.UserInfoPageResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ObservableScrollView;
import com.braredex.norbeza.views.ScrollViewListener;
import com.braredex.norbeza.views.UploadImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Profile tab: shows either the logged-in pane or the logged-out pane, sends every click through
 * one onClick, and fades the title in as the page scrolls.
 */
public class MeFragmentPage extends BaseFragment implements View.OnClickListener, ScrollViewListener {

    @BindView(R.id.help_btn)
    ImageView helpBtn;
    @BindView(R.id.setting_btn)
    ImageView settingBtn;
    @BindView(R.id.register_activity)
    LinearLayout registerActivity;
    @BindView(R.id.register_in)
    Button registerIn;
    @BindView(R.id.go_in)
    TextView goIn;
    @BindView(R.id.release_house)
    TextView releaseHouse;
    @BindView(R.id.noLoginView)
    FrameLayout noLoginView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.pic)
    MySimpleDraweeView pic;
    @BindView(R.id.meBtn)
    LinearLayout meBtn;
    @BindView(R.id.my_wallet)
    LinearLayout myWallet;
    @BindView(R.id.my_follow)
    LinearLayout myFollow;
    @BindView(R.id.my_order)
    LinearLayout myOrder;
    @BindView(R.id.my_house)
    LinearLayout myHouse;
    @BindView(R.id.setting)
    LinearLayout setting;
    @BindView(R.id.seek_help)
    LinearLayout seekHelp;
    @BindView(R.id.loginView)
    RelativeLayout loginView;
    @BindView(R.id.msgNum)
    TextView msgNum;
    @BindView(R.id.msgLayout)
    FrameLayout msgLayout;
    @BindView(R.id.ll_custome_service)
    LinearLayout llCustomeService;
    @BindView(R.id.ll_my_contract)
    LinearLayout llMyContract;
    @BindView(R.id.testImage)
    UploadImageView testImage;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.ll_my_apply)
    LinearLayout llMyApply;
    @BindView(R.id.ll_pay_rent)
    LinearLayout llPayRent;
    @BindView(R.id.tv_wallet_desc)
    TextView tvWalletDesc;

    private View rootView;
    private UserInfoPageResult mUserInfoPageResult;
    private Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_me, null);
        // Binding must come before initView, which touches the bound views; the Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Runs again on logout and refresh events, so each pass sets the visibility of both panes, not
     * just the one being shown.
     */
    public void initView() {
        if (mApp.isLogin()) {
            loginView.setVisibility(View.VISIBLE);
            noLoginView.setVisibility(View.GONE);
            settingBtn.setOnClickListener(this);
            helpBtn.setOnClickListener(this);
            meBtn.setOnClickListener(this);
            msgLayout.setOnClickListener(this);
            myWallet.setOnClickListener(this);
            myHouse.setOnClickListener(this);
            myOrder.setOnClickListener(this);
            myFollow.setOnClickListener(this);
            setting.setOnClickListener(this);
            llCustomeService.setOnClickListener(this);
            llMyContract.setOnClickListener(this);
            llMyApply.setOnClickListener(this);
            llPayRent.setOnClickListener(this);

            // Shows the cached user info at once; a successful firstRequest replaces the avatar
            // and name with server values.
            pic.setImageURI(Uri.parse(mApp.getUserInfo().picture), 0);
            name.setText(mApp.mUserInfo.username);

            seekHelp.setOnClickListener(this);

            firstRequest(0);
            scrollview.setScrollViewListener(this);
            // Hides the activity line when the count is empty or "0"; otherwise the raw string is
            // placed into joined_activity_num_str, e.g. "3".
            if (StringUtils.isKong(mApp.mUserInfo.my_activity_num) || "0".equals(mApp.mUserInfo.my_activity_num)) {
                tvWalletDesc.setVisibility(View.GONE);
            } else {
                tvWalletDesc.setVisibility(View.VISIBLE);
                tvWalletDesc.setText(getString(R.string.joined_activity_num_str, mApp.mUserInfo.my_activity_num));
            }
        } else {
            noLoginView.setVisibility(View.VISIBLE);
            loginView.setVisibility(View.GONE);
            goIn.setOnClickListener(this);
            releaseHouse.setOnClickListener(this);
            helpBtn.setOnClickListener(this);
            settingBtn.setOnClickListener(this);

        }
    }

    /**
     * Loads the profile of the current user id; if the request fails or the JSON does not parse,
     * the cached avatar and name stay on screen.
     */
    @Override
    public void firstRequest(final int page) {
        Map<String, String> map = new HashMap<>(10);
        map.put("userId", mApp.mUserInfo.id);
        MyJsonObjectRequest stringRequest = new MyJsonObjectRequest(Request.Method.GET, "https://api.example/v6.5/index.php/wechatapp/manage/personalHomepage", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    mUserInfoPageResult = mGson.fromJson(response.toString(), UserInfoPageResult.class);
                    // Only a reply with code 0 and non-null data updates the views.
                    if (mUserInfoPageResult.code == 0 && mUserInfoPageResult.data != null) {
                        pic.setImageURI(Uri.parse(mUserInfoPageResult.data.profileimgurl), 0);
                        name.setText(mUserInfoPageResult.data.username);
                        showData(1);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        mApp.addToRequestQueue(stringRequest);
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the bound fields; a branch with an empty
        // body makes that view's click do nothing.
        if (v == meBtn) {
            Intent intent = new Intent(mActivity, UserInfoPageActivity.class);
            intent.putExtra("object", mApp.mUserInfo.id);
            startActivity(intent);
        } else if (v == myWallet || v == myHouse) {
        } else if (v == myOrder) {
            StatisticsManager.onEvent(mActivity, "my_myorder_total");
            startActivity(new Intent(mActivity, MyOrderActivity.class));
        } else if (v == myFollow) {

        } else if (v == setting) {
        } else if (v == helpBtn) {
            mApp.showWebView(mActivity, "https://help.example/general-pages/helps-rent-purchase?from=app");

        } else if (v == settingBtn) {
        } else if (v == goIn) {
            mApp.toLoginView(mActivity);
        } else if (v == releaseHouse) {
        } else if (v == msgLayout) {
            startActivity(new Intent(mActivity, CoMsgActivity.class));
        } else if (v == seekHelp) {

        } else if (v == llCustomeService) {

        } else if (v == llMyContract) {
        } else if (v == llMyApply) {
        } else if (v == llPayRent) {
            Intent intent = new Intent(mActivity, PayRentListActivity.class);
            mApp.toLoginView(mActivity, intent);
        }
    }

    @Override
    public void onEventMainThread(IEvent ev) {
        if (ev instanceof LogoutEvent) {
            //UserInfo人已经清空，回到未登录状态
            initView();
        } else if (ev instanceof RefreshUserInfoEvent) {
            //狠狠的刷新一波
            initView();
        } else if (ev instanceof NewSystemMessageEvent) {
            //新的系统消息

        } else if (ev instanceof RoommateFragmentPage.OthersNewsEvent) {
            // The badge is only recomputed while logged in.
            if (mApp.isLogin()) {
                int num = 0;
                // Sums unread counts over all cached rooms, then adds the three app-wide counters.
                for (TRoom room : GreenDaoUtil.getCachedRooms()) {
                    num += room.getUnreadCount();
                }

                // Example: rooms with 2 and 3 unread, order_unread 1, others 0, gives 6.
                num = num + mApp.order_unread + mApp.goodRoom_unread + mApp.notification_unread;
                // Zero or below hides the badge; above 99 it reads "99+", e.g. 120 shows "99+".
                msgNum.setVisibility(num <= 0 ? View.GONE : View.VISIBLE);
                msgNum.setText(num > 99 ? "99+" : String.valueOf(num));
                // The stored value is the uncapped total, so 120 is saved as 120.
                SPUtils.getInstance().put("mMsgNum", num);
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound view field is null.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Scroll distance in pixels over which the title goes from transparent to opaque.
     */
    int maxy = 180;

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // Alpha is y / maxy, e.g. y = 90 gives 0.5. The float cast avoids integer division, which
        // would give 0 for every y below 180. Past 180 the alpha stays at 1.
        if (y <= maxy) {
            //滑动的距离
            title.setAlpha((float) y / maxy);
            viewEmpty.setAlpha((float) y / maxy);
        } else {
            title.setAlpha(1);
            viewEmpty.setAlpha(1);
        }
    }

}
