/*
 * Shows one user's profile page with three tabs: a scrolling profile panel, a list of that user's
 * nest listings and a paged feed of their posts. initData reads the target user id and decides
 * whether the viewer is someone else (isOther). initView builds the tab bar, both list headers and
 * the listing adapter. firstRequest then queues the profile request and the listing request on
 * mApp's queue. The profile response fills the panel, builds the feed adapter and only then asks
 * for the first feed page. Later, bus events refresh the lists, like counts and follow state, and
 * isOther decides what editing, deleting, reporting and messaging controls appear.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.AttentionConverUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.goodview.GoodView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.DynamicListAdapter;
import com.braredex.norbeza.adapters.MyInterestGroupAdapter;
import com.braredex.norbeza.dialog.JuBaoDialog;
import com.braredex.norbeza.events.DiaryDetailUpdateEvent;
import com.braredex.norbeza.events.DiaryLikeEvent;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.DiaryNewDataEvent;
import com.braredex.norbeza.events.GuanZhuUpdateEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.NestLikeEvent;
import com.braredex.norbeza.events.NestListUpdateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CheckPublishHouseNumResult;
import com.braredex.norbeza.model.DynamicListResult;
import com.braredex.norbeza.model.NestJuBaoResult;
import com.braredex.norbeza.model.NestListResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.UserInfoPageResult;
import com.braredex.norbeza.model.bean.DynamicBean;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoPageActivity extends BaseActivity implements View.OnClickListener, MyScrollView.StopCall {
    /**
     * Indexes into mTab and the only values switchTab acts on: 0 shows tabContent0, 1 the listing
     * ListView, 2 the feed XRecyclerView.
     */
    private static final int TAB0 = 0;
    private static final int TAB1 = 1;
    private static final int TAB2 = 2;

    /**
     * Static, so the last selected tab is shared by every instance of this activity for the life
     * of the process. It starts at 0, and initTabContent0 restores it unless isFromOrder forces
     * TAB2.
     */
    private static int CURRENT_TAB;

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.send_msg)
    TextView sendMsg;
    @BindView(R.id.message_layout)
    FrameLayout messageLayout;
    @BindView(R.id.attention)
    TextView attention;
    @BindView(R.id.more_options)
    ImageView moreOptions;
    @BindView(R.id.editInfoBtn)
    ImageView editInfoBtn;
    @BindView(R.id.my_pic)
    MySimpleDraweeView pic;
    @BindView(R.id.perfectLayout)
    LinearLayout perfectLayout;
    @BindView(R.id.perfectBtn)
    Button perfectBtn;
    @BindView(R.id.perfectTxt)
    TextView perfectTxt;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.constellation)
    TextView constellation;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.about_me)
    TextView aboutMe;
    @BindView(R.id.createtime)
    TextView createtime;
    @BindView(R.id.container_createtime)
    LinearLayout containerCreatetime;
    @BindView(R.id.container_school)
    LinearLayout containerSchool;
    @BindView(R.id.container_hobby)
    LinearLayout containerHobby;
    @BindView(R.id.container_items)
    LinearLayout containerItems;
    @BindView(R.id.focuser)
    TextView focuser;
    @BindView(R.id.follower)
    TextView follower;
    @BindView(R.id.tabLayout)
    LinearLayout tabLayout;
    @BindView(R.id.school)
    TextView school;
    @BindView(R.id.hobby)
    TextView hobby;
    @BindView(R.id.numbers_flag)
    TextView numbersFlag;
    @BindView(R.id.name_flag)
    TextView nameFlag;
    @BindView(R.id.identity_flag)
    TextView identityFlag;
    @BindView(R.id.phone_flag)
    TextView phoneFlag;
    @BindView(R.id.email_flag)
    TextView emailFlag;
    @BindView(R.id.weixin_flag)
    TextView weixinFlag;
    @BindView(R.id.weibo_flag)
    TextView weiboFlag;
    @BindView(R.id.facebook_flag)
    TextView facebookFlag;

    /*
     * 动态
     */
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * Feed header inflated from item_diary_or_nest_send; its release button and no-data layout are
     * toggled by initView, initTabContent0 and requestDiaryList.
     */
    private View mDiaryHeadView;
    private TextView headviewTitle;
    private View mDiaryReleaseBtn;
    private View mDiaryNoDataLayout;
    /**
     * Null until the first profile response reaches initTabContent0; requestDiaryList and the
     * like-event handler both check for null before using it.
     */
    private DynamicListAdapter mAdapter;

    @BindView(R.id.container_my_diary)
    LinearLayout containerMyDiary;
    @BindView(R.id.container_my_diary_images)
    FrameLayout containerMyDiaryImages;
    @BindView(R.id.my_diary_img1)
    MySimpleDraweeView myDiaryImg1;
    @BindView(R.id.my_diary_img2)
    MySimpleDraweeView myDiaryImg2;
    @BindView(R.id.my_diary_img3)
    MySimpleDraweeView myDiaryImg3;
    @BindView(R.id.my_diary_info)
    TextView myDiaryInfo;
    @BindView(R.id.my_diary_like_count)
    TextView myDiaryLikeCount;
    @BindView(R.id.container_my_home)
    LinearLayout containerMyHome;
    @BindView(R.id.container_my_home_title)
    FrameLayout containerMyHomeTitle;
    @BindView(R.id.my_home_title)
    TextView myHomeTitle;
    @BindView(R.id.my_home_info)
    TextView myHomeInfo;
    @BindView(R.id.my_home_like_count)
    TextView myHomeLikeCount;
    @BindView(R.id.tabContent0)
    ScrollView tabContent0;

    /**
     * Filled from the first three children of tabLayout in initView, in the same order as the
     * title array.
     */
    TextView[] mTab = new TextView[3];
    private String[] title;
    private String custId;
    @BindView(R.id.tabContent2)
    ListView mSubletListView;
    private View mNestReleaseBtn;
    private View mNestNoDataLayout;
    private View mNestHeadView;
    /**
     * df parses each listing's create_time inside getView, so rows can only be drawn after
     * initData has created it.
     */
    private SimpleDateFormat df, df1;
    /**
     * Read from the intent only when no source extra was given; when true, every profile load
     * opens TAB2 instead of CURRENT_TAB.
     */
    public boolean isFromOrder = false;
    /**
     * True when the shown profile is not the viewer's own. It hides edit, release and delete
     * controls and shows messaging, follow, report and more-options controls.
     */
    private boolean isOther = false;

    /**
     * Set only by initTabContent0. The follow click and the GuanZhuUpdateEvent handler dereference
     * it without a check, so they depend on a profile having loaded; the more-options branch
     * checks for null first.
     */
    private UserInfoPageResult.DataBean mUserdata;
    private String profileImgUrl;
    private UserInfoPageResult mUserInfoPageResult;
    private NestListResult mNestResult;
    @BindView(R.id.ll_user_nick_name)
    LinearLayout llUserNickName;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNickName;
    /**
     * Copied from the profile's username and passed to DynamicListAdapter and into the
     * verified-items summary text.
     */
    private String usernameString = "";

    @BindView(R.id.fl_group)
    FrameLayout flGroup;
    @BindView(R.id.fl_interest)
    FrameLayout flInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.listView_group)
    ListView listViewGroup;

    private MyInterestGroupAdapter myInterestGroupAdapter;
    /**
     * Currency sign lookup from mApp, keyed by a listing's nest_currency and used at the start of
     * each row's price text.
     */
    private HashMap<String, String> mNestCountryPostion;
    @BindView(R.id.rl_sesame_credit)
    RelativeLayout rlSesameCredit;
    private int resId;

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_roommate_home_page;
    }

    /**
     * firstRequest(0) sends custId, so it relies on initData having already run during
     * super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Coming back to this page reloads the profile and the listings with state 1, which skips the
     * blocking dialog.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        firstRequest(1);
    }

    /**
     * Reads the target user from the launch intent. A bundle "userId" is used only when the bundle
     * also carries a non-empty "source"; otherwise the "object" extra overwrites custId. Any
     * exception is printed and leaves the fields at their defaults.
     */
    @Override
    public void initData() {
        try {
            // Both formats use the device's default locale and time zone.
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            df1 = new SimpleDateFormat("yyyy-MM-dd");
            Intent intent = getIntent();
            if (intent != null) {
                String source = "";
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    custId = bundle.getString("userId");
                    source = bundle.getString("source");
                }
                // When the bundle carried a non-empty source this block is skipped, so custId
                // keeps the bundle's userId while isOther and isFromOrder stay false.
                if (StringUtils.isKong(source)) {
                    custId = intent.getStringExtra("object");
                    isFromOrder = intent.getBooleanExtra("isFromOrder", false);
                    // isOther stays false while a logged-in user's local id is empty. Otherwise
                    // the page counts as someone else's when not logged in or when the ids differ.
                    if (!mApp.isLogin() || !StringUtils.isKong(mApp.mUserInfo.id)) {
                        isOther = !(mApp.isLogin() && TextUtils.equals(mApp.mUserInfo.id, custId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        // Title order matches the tab indexes: profile, listings, feed.
        title = new String[]{getString(R.string.tab_txt0), getString(R.string.tab_txt2), getString(R.string.find_roommate_short)};
        // Expects tabLayout to hold at least three TextView children; a missing or non-TextView
        // child would fail here.
        for (int i = 0; i < 3; i++) {
            mTab[i] = (TextView) tabLayout.getChildAt(i);
            mTab[i].setOnClickListener(this);
            mTab[i].setText(title[i]);
        }

        /*
         * 动态
         */
        LinearLayoutManager volleyLayoutManager = new LinearLayoutManager(this);
        volleyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setPullRefreshEnabled(true);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setLayoutManager(volleyLayoutManager);

        // Inflated against the recycler so it gets matching layout params, but not attached;
        // addHeaderView adds it below.
        mDiaryHeadView = mInflater.inflate(R.layout.item_diary_or_nest_send, mXRecyclerView, false);
        mDiaryReleaseBtn = mDiaryHeadView.findViewById(R.id.releaseBtn);
        mDiaryNoDataLayout = mDiaryHeadView.findViewById(R.id.noDataLayout);
        ImageView icon = (ImageView) mDiaryHeadView.findViewById(R.id.image);
        icon.setImageResource(R.drawable.icon_camera);

        headviewTitle = (TextView) mDiaryHeadView.findViewById(R.id.title);
        // This reads isOther, so it relies on initData having run before initView.
        if (!isOther) {
            mDiaryReleaseBtn.setVisibility(View.VISIBLE);
            moreOptions.setVisibility(View.GONE);
            llUserNickName.setVisibility(View.GONE);
        } else {
            mDiaryReleaseBtn.setVisibility(View.GONE);
            moreOptions.setVisibility(View.VISIBLE);
            llUserNickName.setVisibility(View.VISIBLE);
        }
        // The listener is always set, but its onClick branch acts only once mUserdata is loaded.
        moreOptions.setOnClickListener(this);

        Drawable divider = ContextCompat.getDrawable(mActivity, R.drawable.bg_item_line10);
        // DividerItemDecoration is an inner class of XRecyclerView, hence the instance-qualified
        // new.
        mXRecyclerView.addItemDecoration(mXRecyclerView.new DividerItemDecoration(divider));
        mXRecyclerView.addHeaderView(mDiaryHeadView);

        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                requestDiaryList(1);
                // Jumps to the top as the refresh starts, so the replaced first page is seen from
                // its start.
                mXRecyclerView.scrollToPosition(0);
            }

            @Override
            public void onLoadMore() {
                requestDiaryList(2);
            }
        });

        /*
         * 租房源
         */
        mNestCountryPostion = mApp.getCurrencySignMap();
        mNestLeasePostion = new HashMap<>(10);
        mNestLeasePostion.put("3", getString(R.string.month));
        mNestLeasePostion.put("2", getString(R.string.week));
        mNestLeasePostion.put("1", getString(R.string.day));

        // The listing header reuses the feed header layout, but its release button is always
        // hidden here; only its no-data layout is toggled.
        mNestHeadView = mInflater.inflate(R.layout.item_diary_or_nest_send, null);
        mNestReleaseBtn = mNestHeadView.findViewById(R.id.releaseBtn);
        mNestNoDataLayout = mNestHeadView.findViewById(R.id.noDataLayout);
        mNestReleaseBtn.setVisibility(View.GONE);
        // The header is added before setAdapter, which ListView required on platforms before API
        // 19.
        mSubletListView.addHeaderView(mNestHeadView);

        mNestAdapter = new MyNestListAdapter(mActivity);
        mSubletListView.setAdapter(mNestAdapter);
    }

    /**
     * Asks the server about the release limit for sourceType. If the code is 0 and a non-empty
     * hint comes back, the hint is shown as a toast. The dialog shown first is closed on success,
     * on parse failure and on network error.
     */
    private void checkPublishNum(String sourceType) {
        showDialog();
        Map<String, String> paramsMap = new HashMap<>(10);
        paramsMap.put("sourceType", sourceType);

        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/house/releaseHouseLimit", paramsMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    CheckPublishHouseNumResult checkPublishHouseNumResult = new Gson().fromJson(response.toString(), CheckPublishHouseNumResult.class);
                    if (checkPublishHouseNumResult.code == 0) {
                        CheckPublishHouseNumResult.DataBean data = checkPublishHouseNumResult.data;
                        if (data != null) {
                            if (!StringUtils.isKong(data.hint)) {
                                ToastUtils.showShort(data.hint);
                            }
                        }
                    }
                    cancelDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        }));
    }

    /**
     * Callback from MyScrollView: stop true hides the tab bar and false shows it again.
     */
    @Override
    public void stopSlide(boolean stop) {
        if (stop) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks exactly one of the three tabs selected, shows its content view and hides the other
     * two. Indexes other than 0 to 2 change nothing, including CURRENT_TAB.
     */
    public void switchTab(int index) {
        if (index == 0) {
            mTab[0].setSelected(true);
            mTab[1].setSelected(false);
            mTab[2].setSelected(false);
            tabContent0.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
            mSubletListView.setVisibility(View.GONE);
            // The message bar is set only on tab 0; switching to tab 1 or 2 leaves it as it was.
            messageLayout.setVisibility(isOther ? View.VISIBLE : View.GONE);
            CURRENT_TAB = index;
        } else if (index == 1) {
            mTab[0].setSelected(false);
            mTab[1].setSelected(true);
            mTab[2].setSelected(false);
            tabContent0.setVisibility(View.GONE);
            mSubletListView.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
            CURRENT_TAB = index;
        } else if (index == 2) {
            mTab[0].setSelected(false);
            mTab[1].setSelected(false);
            mTab[2].setSelected(true);
            tabContent0.setVisibility(View.GONE);
            mSubletListView.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            CURRENT_TAB = index;
        }
    }

    /**
     * Dispatches by identity comparison of the clicked view against the bound fields.
     */
    @Override
    public void onClick(View v) {
        if (attention == v) {// 关注
            showDialog();
            AttentionConverUtils.isSendEvent = true;
            // focus_status 3 sends is_focus "1", any other status sends "2". The dialog shown
            // above is closed by the GuanZhuUpdateEvent branch of onEventMainThread.
            AttentionConverUtils.is_focus = String.valueOf(mUserdata.focus_status == 3 ? 1 : 2);
            AttentionConverUtils.getConversation(custId);
        } else if (sendMsg == v) {// 发消息
            Intent intent = new Intent(mActivity, AVChatActivity.class);
            intent.putExtra(ChatConstants.MEMBER_ID, custId);
            mApp.toLoginView(mActivity, intent);
        } else if (v == pic) {
            // Without a photo, or with the default photo URL, a tap on the avatar does nothing.
            if (StringUtils.isKong(profileImgUrl)
                    || profileImgUrl.equals("http://pic.app.example/geren/default_photo.png")) {
                return;
            }
            Intent viewPicIntent = new Intent(mActivity, ViewPicActivity.class);
            ArrayList<String> proImgs = new ArrayList<>();
            proImgs.add(profileImgUrl);
            viewPicIntent.putStringArrayListExtra("object", proImgs);
            startActivity(viewPicIntent);
            return;
        } else if (v == editInfoBtn) {
            StatisticsManager.onEvent(mActivity, "my_edit_total");
            Intent intent = new Intent(mActivity, MeZiLiaoActivity.class);
            startActivity(intent);
        } else if (v == perfectBtn) {
            Intent intentMaterialActy = new Intent(mActivity, MeZiLiaoActivity.class);
            startActivity(intentMaterialActy);
        } else if (mTab[0] == v) {
            switchTab(TAB0);
        } else if (mTab[1] == v) {
            switchTab(TAB1);
        } else if (mTab[2] == v) {
            switchTab(TAB2);
        } else if (focuser == v) {
            Intent intent = new Intent(this, GuanZhuListActivity.class);
            intent.putExtra("object", custId);
            startActivity(intent);
        } else if (follower == v) {
            Intent intent = new Intent(this, FansListActivity.class);
            intent.putExtra("object", custId);
            startActivity(intent);
        } else if (moreOptions == v && mUserdata != null) {
            Intent intent = new Intent(this, GuanzhuInfoSetActivity.class);
            // The remark name is passed when set, otherwise the plain username.
            if (!StringUtils.isKong(this.mUserdata.memoname)) {
                intent.putExtra("object", mUserdata.memoname);
            } else {
                intent.putExtra("object", mUserdata.username);
            }
            intent.putExtra("object1", this.mUserdata.id);//用户id
            intent.putExtra("object4", this.mUserdata.profileimgurl);//图片
            startActivity(intent);
        }
    }

    /**
     * state 0 (first load) shows the blocking dialog and state 1 (restart) does not. Both requests
     * end in cancelDialog, so whichever finishes first closes it.
     */
    @Override
    public void firstRequest(int state) {
        if (state != 1) {
            showDialog();
        }
        requestTab0(state);
        requestNestList();
    }

    /**
     * GETs the profile for custId. Code 0 with data fills the page through initTabContent0;
     * otherwise the server message is toasted and showNetError gets the same state. Only
     * JsonSyntaxException is caught here, and the dialog closes in finally in every case.
     */
    private void requestTab0(final int state) {
        Map<String, String> paramMap = new HashMap<>(10);
        paramMap.put("userId", custId);

        mApp.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET, "https://api.app.example/v6.5/index.php/wechatapp/manage/personalHomepage", paramMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    mUserInfoPageResult = mGson.fromJson(response.toString(), UserInfoPageResult.class);
                    if (mUserInfoPageResult.code == 0 && mUserInfoPageResult.data != null) {
                        initTabContent0();
                    } else {
                        ToastUtils.showShort(mUserInfoPageResult.message);
                        showNetError(state);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    showNetError(state);
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(state);
                cancelDialog();
            }
        }));
    }

    /**
     * Runs on every successful profile load, including after onRestart, so it re-wires listeners,
     * builds a new feed adapter and reloads the feed each time. Order matters: mUserdata must be
     * set before the release-button listener and the feed adapter read it, and switchTab runs
     * after all sections are filled.
     */
    private void initTabContent0() {
        mUserdata = mUserInfoPageResult.data;
        usernameString = mUserdata.username;
        profileImgUrl = mUserdata.profileimgurl;

        LCChatKitUser lcChatKitUser = new LCChatKitUser();
        lcChatKitUser.setAvatarUrl(profileImgUrl);
        lcChatKitUser.setName(usernameString);
        lcChatKitUser.setUserId(custId);
        // identity must be a decimal integer whenever it is non-empty, or Integer.parseInt throws
        // out of this method.
        if (!StringUtils.isKong(mUserdata.identity)) {
            lcChatKitUser.setNorbeza_flag(Integer.parseInt(mUserdata.identity));
        }
        LCIMProfileCache.getInstance().cacheUser(lcChatKitUser);


        if ("1".equals(mUserdata.identity)) {//1为找室友
            headviewTitle.setText(R.string.find_roommate_short);
        } else {
            headviewTitle.setText(R.string.share_your_study_notes);
        }

        // The click reads mUserdata.identity at click time, so it follows the latest loaded
        // profile, not the one present when the listener was set.
        mDiaryReleaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(mUserdata.identity)) {//1为找室友
                    Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, MyDiaryUpdateActivity.class);
                    intent.putExtra("object", false);
                    intent.putStringArrayListExtra("object1", new ArrayList<String>());
                    intent.putStringArrayListExtra("object2", new ArrayList<String>());
                    startActivity(intent);
                }
            }
        });


        /*
         * 动态
         */
        mAdapter = new DynamicListAdapter(mActivity, mXRecyclerView, false, profileImgUrl, usernameString, custId);
        mXRecyclerView.setAdapter(mAdapter);

        // The first page is requested only now because requestDiaryList returns early while
        // mAdapter is null.
        requestDiaryList(0);

        if (this.mUserdata.creditAuthorized == 1) {
            rlSesameCredit.setVisibility(View.VISIBLE);
        } else {
            rlSesameCredit.setVisibility(View.GONE);
        }

        perfectLayout.setVisibility(View.VISIBLE);
        perfectBtn.setOnClickListener(this);
        // Example: perfectProgress 85 gives the perfect_txt string followed by "85%", an enabled
        // button and, for the owner, a visible row; at 100 or for isOther the row is hidden.
        perfectBtn.setEnabled(this.mUserdata.perfectProgress < 100);

        perfectTxt.setText(getString(R.string.perfect_txt) + mUserdata.perfectProgress + "%");
        if (isOther || mUserdata.perfectProgress >= 100) {
            perfectLayout.setVisibility(View.GONE);
        } else {
            perfectLayout.setVisibility(View.VISIBLE);
        }

        // 非默认头像时从网络加载
        if (!StringUtils.isKong(profileImgUrl) && !"http://pic.app.example/geren/default_photo.png".equals(profileImgUrl)) {
            pic.setImageURI(profileImgUrl, 0);
        }

        // Both language branches behave the same. For isOther with a remark name, the remark is
        // the main name and the username goes into the nickname row; otherwise the username is the
        // main name and the nickname row is hidden.
        if (StringUtils.isKong(mUserdata.username)) {
            userName.setVisibility(View.GONE);
        } else {
            userName.setVisibility(View.VISIBLE);
            if (MyConstants.isZh) {
                if (isOther) {
                    if (StringUtils.isKong(mUserdata.memoname)) {
                        llUserNickName.setVisibility(View.GONE);
                        userName.setText(mUserdata.username);
                    } else {
                        llUserNickName.setVisibility(View.VISIBLE);
                        userName.setText(mUserdata.memoname);
                        tvUserNickName.setText("昵称：" + mUserdata.username);
                    }
                } else {
                    userName.setText(mUserdata.username);
                    llUserNickName.setVisibility(View.GONE);
                }
            } else {
                if (isOther) {
                    if (StringUtils.isKong(mUserdata.memoname)) {
                        llUserNickName.setVisibility(View.GONE);
                        userName.setText(mUserdata.username);
                    } else {
                        llUserNickName.setVisibility(View.VISIBLE);
                        userName.setText(mUserdata.memoname);
                        tvUserNickName.setText("昵称：" + mUserdata.username);
                    }
                } else {
                    userName.setText(mUserdata.username);
                    llUserNickName.setVisibility(View.GONE);
                }
            }
        }

        if (!(mUserdata.age < 0 && mUserdata.age > 120) || !StringUtils.isKong(mUserdata.sex)) {
            // Only ages 1 to 119 are written into the badge; 0, negatives and 120 or more leave
            // its text empty. Example: age 25 with sex "1" shows "25" on age_woman with the girl
            // icon.
            if (mUserdata.age > 0 && mUserdata.age < 120) {
                age.setVisibility(View.VISIBLE);
                age.setText(mUserdata.age + "");
            } else {
                age.setText("");
            }

            if (mUserdata.sex != null && !StringUtils.isEmpty(mUserdata.sex)) {
                if (!StringUtils.isKong(mUserdata.sex) && "0".equals(mUserdata.sex)) {
                    age.setBackgroundResource(R.drawable.age_man);
                    age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
                } else if (!StringUtils.isKong(mUserdata.sex) && "1".equals(mUserdata.sex)) {
                    age.setBackgroundResource(R.drawable.age_woman);
                    age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);
                } else {
                    age.setBackgroundResource(R.color.uz_orange_color);
                    age.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                // With no sex value the badge is plain orange, and it stays visible only for an
                // age of 1 to 119.
                age.setBackgroundResource(R.color.uz_orange_color);
                age.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (mUserdata.age > 0 && mUserdata.age < 120) {
                    age.setVisibility(View.VISIBLE);
                } else {
                    age.setVisibility(View.GONE);
                }
            }
        } else {
            age.setVisibility(View.GONE);
        }

        if (StringUtils.isKong(mUserdata.constellation)) {
            constellation.setVisibility(View.GONE);
        } else {
            constellation.setVisibility(View.VISIBLE);
            constellation.setText(mUserdata.constellation);
            constellation.setBackgroundResource(R.color.uz_txt_red);
        }

        // Example: city "A" and country_of_city "B" give "A, B"; with only one of them set, that
        // one alone is shown; with neither, the row is hidden.
        if (StringUtils.isKong(mUserdata.city) && StringUtils.isKong(mUserdata.country_of_city)) {// 所在城市
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            if (StringUtils.isKong(mUserdata.city)
                    || StringUtils.isKong(mUserdata.country_of_city)) {
                String addr = StringUtils.isKong(mUserdata.city) ? mUserdata.country_of_city
                        : mUserdata.city;
                address.setText(addr);
            } else {
                String addr = mUserdata.city + ", " + mUserdata.country_of_city;
                address.setText(addr);
            }
        }
        pic.setOnClickListener(this);

        // The about-me text is always visible; an empty mark shows the about_me_des placeholder
        // instead.
        if (StringUtils.isKong(mUserdata.mark)) {// 关于我
            aboutMe.setVisibility(View.VISIBLE);
            aboutMe.setText(R.string.about_me_des);
        } else {
            aboutMe.setVisibility(View.VISIBLE);
            aboutMe.setText(mUserdata.mark);
        }

        if (StringUtils.isKong(mUserdata.createtime)) {
            containerCreatetime.setVisibility(View.GONE);
        } else {
            containerCreatetime.setVisibility(View.VISIBLE);
            createtime.setText(mUserdata.createtime);
        }

        if (StringUtils.isKong(mUserdata.school)) { // 学校信息
            containerSchool.setVisibility(View.GONE);
        } else {
            containerSchool.setVisibility(View.VISIBLE);
            school.setText(mUserdata.school);
        }

        // Joins the hobby strings with "、". Example: codes "1","2" give the smoke string, then
        // "、", then the keep-pet string. Any other code adds nothing but still gets a separator
        // before it.
        if (mUserdata.favouriteList != null && mUserdata.favouriteList.size() > 0) {
            containerHobby.setVisibility(View.VISIBLE);
            List<UserInfoPageResult.DataBean.FavouriteListBean> favouriteList = mUserdata.favouriteList;
            hobby.setText("");
            for (int i = 0; i < favouriteList.size(); i++) {
                if (i > 0) {
                    hobby.append("、");
                }
                switch (favouriteList.get(i).favourite) {
                    case "1":
                        hobby.append(getString(R.string.hobby_smoke));
                        break;
                    case "2":
                        hobby.append(getString(R.string.hobby_keep_pet));
                        break;
                }
            }
        } else {
            containerHobby.setVisibility(View.GONE);
        }

        // Sums the raw verifyInfo flags and adds 1 for an authorized credit. Example: nameFlag 1,
        // phoneFlag 1 and creditAuthorized 1 give count 3.
        int count = 0;
        if (mUserdata.verifyInfo != null) {
            count += mUserdata.verifyInfo.nameFlag + mUserdata.verifyInfo.identityFlag + mUserdata.verifyInfo.phoneFlag +
                    mUserdata.verifyInfo.emailFlag + mUserdata.verifyInfo.wxFlag + mUserdata.verifyInfo.wbFlag + mUserdata.verifyInfo.facebookFlag;
        }
        // 芝麻信用
        if (this.mUserdata.creditAuthorized == 1) {
            count++;
        }
        numbersFlag.setText(String.format(getString(R.string.numbers_identity_items), this.usernameString, count + ""));

        // A count above zero with no verifyInfo can only come from the credit; the block is then
        // shown with every flag label hidden.
        if (count == 0) { // 认证信息
            containerItems.setVisibility(View.GONE);
        } else if (mUserdata.verifyInfo == null) {
            containerItems.setVisibility(View.VISIBLE);
            nameFlag.setVisibility(View.GONE);
            identityFlag.setVisibility(View.GONE);
            phoneFlag.setVisibility(View.GONE);
            emailFlag.setVisibility(View.GONE);
            weixinFlag.setVisibility(View.GONE);
            weiboFlag.setVisibility(View.GONE);
            facebookFlag.setVisibility(View.GONE);
        } else {
            containerItems.setVisibility(View.VISIBLE);

            // Each label is shown only when its flag equals exactly 1.
            if (1 == mUserdata.verifyInfo.nameFlag) {
                nameFlag.setVisibility(View.VISIBLE);
            } else {
                nameFlag.setVisibility(View.GONE);
            }

            if (1 == mUserdata.verifyInfo.identityFlag) {
                identityFlag.setVisibility(View.VISIBLE);
                identityFlag.setText(mUserdata.identity_desc);
            } else {
                identityFlag.setVisibility(View.GONE);
            }

            if (1 == mUserdata.verifyInfo.phoneFlag) {
                phoneFlag.setVisibility(View.VISIBLE);
            } else {
                phoneFlag.setVisibility(View.GONE);
            }

            if (1 == mUserdata.verifyInfo.emailFlag) {
                emailFlag.setVisibility(View.VISIBLE);
            } else {
                emailFlag.setVisibility(View.GONE);
            }

            if (1 == mUserdata.verifyInfo.wxFlag) {
                weixinFlag.setVisibility(View.VISIBLE);
            } else {
                weixinFlag.setVisibility(View.GONE);
            }

            if (1 == mUserdata.verifyInfo.wbFlag) {
                weiboFlag.setVisibility(View.VISIBLE);
            } else {
                weiboFlag.setVisibility(View.GONE);
            }

            if (1 == mUserdata.verifyInfo.facebookFlag) {
                facebookFlag.setVisibility(View.VISIBLE);
            } else {
                facebookFlag.setVisibility(View.GONE);
            }
        }

        focuser.setOnClickListener(this);
        follower.setOnClickListener(this);
        // Label and number are joined by a full-width space.
        focuser.setText(getString(R.string.guanzhu) + "　" + mUserdata.focuser_num);
        follower.setText(getString(R.string.fans) + "　" + mUserdata.follower_num);

        // focus_status 3 shows add_guanzhu in red and hides more options; any other status shows
        // cancel_guanzhu in grey and shows more options. refreshAttention applies the same rule
        // after a change.
        if (isOther) {
            sendMsg.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.VISIBLE);
            sendMsg.setOnClickListener(this);
            attention.setOnClickListener(this);
            attention.setText(mUserdata.focus_status == 3 ? R.string.add_guanzhu : R.string.cancel_guanzhu);
            moreOptions.setVisibility(mUserdata.focus_status == 3 ? View.GONE : View.VISIBLE);
            attention.setTextColor(Color.parseColor(mUserdata.focus_status == 3 ? "#ff5a5f" : "#a0a0a0"));
        } else {
            messageLayout.setVisibility(View.GONE);
        }

        if (isOther) {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            editInfoBtn.setVisibility(View.INVISIBLE);
        } else {
            editInfoBtn.setVisibility(View.VISIBLE);
        }
        editInfoBtn.setOnClickListener(this);

        // isFromOrder forces the feed tab on every profile load; otherwise the static CURRENT_TAB
        // is restored.
        if (isFromOrder) {
            switchTab(TAB2);
        } else {
            switchTab(CURRENT_TAB);
        }

        if (StringUtils.isKong(mUserdata.tag)) {
            flInterest.setVisibility(View.GONE);
        } else {
            flInterest.setVisibility(View.VISIBLE);
            tvInterest.setText(mUserdata.tag);
        }


        // The group list is shown only when groups is non-null and non-empty. Its height is then
        // set from its children and tabContent0 is scrolled by 20 pixels.
        if (mUserdata.groups != null && mUserdata.groups.size() != 0) {
            flGroup.setVisibility(View.VISIBLE);
            List<UserInfoPageResult.DataBean.MyInterestGroup> groups = mUserdata.groups;
            myInterestGroupAdapter = new MyInterestGroupAdapter(this, groups);
            listViewGroup.setAdapter(myInterestGroupAdapter);
            ViewHeight.setListViewHeightBasedOnChildren(listViewGroup);
            tabContent0.smoothScrollBy(0, 20);
        } else {
            flGroup.setVisibility(View.GONE);
        }

        showData(1);
    }

    // state: 0 首次加载, 1 下拉刷新, 2 加载更多
    private void requestDiaryList(final int state) {
        // Until the profile has loaded there is no adapter. A pending refresh or load-more
        // indicator is finished and no request is sent.
        if (mAdapter == null) {
            if (1 == state) {
                mXRecyclerView.refreshComplete();
            } else if (2 == state) {
                mXRecyclerView.loadMoreComplete();
            }
            return;
        }
        // Once the adapter reports its end, load-more stops without a request; first load and
        // refresh still go through.
        if (mAdapter.isEnd() && state == 2) {
            mXRecyclerView.setNoMore(true);
            return;
        }

        Map<String, String> paramMap = new HashMap<>(10);
        paramMap.put("view_cust_id", custId);
        paramMap.put("pageSize", "10");
        // Load more derives the page from the items already held. Example: getItemCount 20 with
        // pageSize 10 gives 20/10+1 = page 3, and 25 also gives page 3 because of integer
        // division. Other states always ask for page 1.
        int currItem = state == 2 ? mAdapter.getItemCount() : 0;
        String page = currItem / Integer.parseInt(paramMap.get("pageSize")) + 1 + "";
        paramMap.put("page", page);

        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/diary/diaryList", paramMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    String json = response.toString();
                    DynamicListResult result = new Gson().fromJson(json, DynamicListResult.class);
                    if (result.code == 0) {
                        List<DynamicBean> dynamicBeans = result.data.list;
                        // First load and refresh replace the feed; load more appends to it.
                        if (state != 2) {
                            mAdapter.clear();
                        }

                        mAdapter.mDynamicBeans.addAll(dynamicBeans);
                        mAdapter.notifyDataSetChanged();

                        // An empty result after first load or refresh shows the no-data header.
                        // The feed view's visibility follows whether TAB2 is the selected tab.
                        if (state != 2 && mAdapter.getItemCount() == 0) {
                            mDiaryNoDataLayout.setVisibility(View.VISIBLE);
                            mXRecyclerView.setVisibility(mTab[TAB2].isSelected() ? View.VISIBLE : View.GONE);
                        } else {
                            mDiaryNoDataLayout.setVisibility(View.GONE);
                        }
                        mEventBus.post(new DiaryNewDataEvent(false));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The loading state ends per request kind: first load only sets no-more,
                    // refresh stops the spinner and sets no-more, and load more either marks the
                    // end or completes the load.
                    cancelDialog();
                    if (state == 0) {
                        mXRecyclerView.setNoMore(mAdapter.isEnd());
                    } else if (1 == state) {
                        mXRecyclerView.refreshComplete();
                        mXRecyclerView.setNoMore(mAdapter.isEnd());
                    } else if (2 == state) {
                        if (mAdapter.isEnd()) {
                            mXRecyclerView.setNoMore(true);
                        } else {
                            mXRecyclerView.loadMoreComplete();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.v(error.toString());
                if (1 == state) {
                    mXRecyclerView.refreshComplete();
                } else if (2 == state) {
                    mXRecyclerView.loadMoreComplete();
                }
            }
        }));
    }

    private MyNestListAdapter mNestAdapter;
    /**
     * After a non-empty response this is the same list object as mNestAdapter.mList, so the
     * NestLikeEvent handler edits the rows in place.
     */
    private List<NestListResult.DataBean.ListBean> mNestData;
    private HashMap<String, String> mNestLeasePostion;

    /*
     * 租房源
     */
    private void requestNestList() {
        Map<String, String> paramMap = new HashMap<>(10);
        paramMap.put("view_cust_id", custId);

        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/nest/nestList", paramMap, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    LogUtils.v(response.toString());
                    mNestResult = new Gson().fromJson(response.toString(), NestListResult.class);
                    if (mNestResult.code == 0) {
                        if (mNestResult.data == null || mNestResult.data.list == null || mNestResult.data.list.size() <= 0) {
                            // mList may be the same object mNestData refers to, so clearing it
                            // empties that list too.
                            mNestAdapter.mList.clear();
                            mNestAdapter.notifyDataSetChanged();
                            mNestNoDataLayout.setVisibility(View.VISIBLE);
                        } else {
                            mNestData = mNestResult.data.list;
                            mNestAdapter.mList = mNestData;
                            mNestAdapter.notifyDataSetChanged();
                            if (mNestData.size() == 0) {
                                ToastUtils.showShort(getString(R.string.no_more_data));
                            }
                            mNestNoDataLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {

                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.v(error.toString());
            }
        }));
    }


    /*
     * EventBus 数据监测回调方法
     */
    @Override
    public void onEventMainThread(IEvent object) {
        if (object instanceof DiaryListUpdateEvent) {
            requestDiaryList(1);
        } else if (object instanceof NestListUpdateEvent) {
            requestNestList();
        } else if (object instanceof GuanZhuUpdateEvent) {
            cancelDialog();
            GuanZhuUpdateEvent event = (GuanZhuUpdateEvent) object;
            // Dereferences mUserdata without a check, so it relies on a profile having loaded.
            mUserdata.focus_status = event.focus_status;
            refreshAttention();
        } else if (object instanceof DiaryLikeEvent && mAdapter != null) {
            DiaryLikeEvent event = (DiaryLikeEvent) object;
            // Items are walked as Object and only DynamicBean entries are checked. The first bean
            // whose diary_id matches gets the like and one more count, then the method returns.
            for (Object item : mAdapter.mDynamicBeans) {
                if (item instanceof DynamicBean) {
                    DynamicBean bean = (DynamicBean) item;
                    if (StringUtils.isEquals(bean.diary_id, event.id)) {
                        bean.curr_thumbup = 1;
                        bean.thumbup_num++;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        } else if (object instanceof NestLikeEvent && mNestData != null) {
            NestLikeEvent event = (NestLikeEvent) object;
            // Every listing whose id matches is marked liked and its count raised; then the
            // adapter is notified once.
            for (int i = 0; i < mNestData.size(); i++) {
                if (StringUtils.isEquals(mNestData.get(i).id, event.id)) {
                    mNestData.get(i).curr_thumbup = 1;
                    mNestData.get(i).thumbup_num++;
                }
            }
            mNestAdapter.mList = mNestData;
            mNestAdapter.notifyDataSetChanged();
        }
    }

    private void refreshAttention() {
        // Adjusts the follower count by the new focus_status. Example: follower_num "12" becomes
        // "11" when the status turns 3 and "13" for any other status. follower_num must hold a
        // decimal integer.
        mUserdata.follower_num = String.valueOf(Integer.parseInt(mUserdata.follower_num) + (mUserdata.focus_status == 3 ? -1 : 1));
        focuser.setText(getString(R.string.guanzhu) + "　" + mUserdata.focuser_num);
        follower.setText(getString(R.string.fans) + "　" + mUserdata.follower_num);
        if (mUserdata.focus_status == 3) {
            attention.setText(R.string.add_guanzhu);
            attention.setTextColor(Color.parseColor("#ff5a5f"));
            moreOptions.setVisibility(View.GONE);
        } else {
            attention.setText(R.string.cancel_guanzhu);
            attention.setTextColor(Color.parseColor("#a0a0a0"));
            moreOptions.setVisibility(View.VISIBLE);
        }
        attention.setText(mUserdata.focus_status == 3 ? R.string.add_guanzhu : R.string.cancel_guanzhu);
        attention.setTextColor(Color.parseColor(mUserdata.focus_status == 3 ? "#ff5a5f" : "#a0a0a0"));
        // Posts DiaryDetailUpdateEvent after the local follow state has been updated.
        mEventBus.post(new DiaryDetailUpdateEvent());
    }

    /**
     * Inner, not static, so rows read the activity's isOther, df, the currency and lease-unit maps
     * and mApp directly.
     */
    private class MyNestListAdapter extends BaseAdapter {
        public List<NestListResult.DataBean.ListBean> mList = new LinkedList<>();
        public boolean isEnd = false;
        public int size = 0;
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyNestListAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
        }

        public void clear() {
            mList.clear();
            isEnd = false;
        }

        @Override
        public int getCount() {
            // Returns 0 when mList is null, so a null list draws no rows instead of throwing.
            return mList != null && mList.size() > 0 ? mList.size() : 0;
        }

        @Override
        public NestListResult.DataBean.ListBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a row's NestListViewHolder through the view tag, so every branch below must reset
         * what an earlier item may have set on the same views.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final NestListViewHolder holder;
            if (convertView == null) {
                // Inflated with a null root, so layout params in the row's root element are not
                // applied.
                convertView = mInflater.inflate(R.layout.item_my_nest_list, null);
                holder = new NestListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NestListViewHolder) convertView.getTag();
            }

            final NestListResult.DataBean.ListBean mItem = getItem(position);
            holder.itemLayout.setVisibility(View.VISIBLE);
            // Builds currency sign + price + "/" + unit. Example: nest_price "800" with lease_unit
            // "3" gives the sign, then "800/", then the month string. A key missing from either
            // map is inserted as "null".
            holder.tvPrice.setText(mNestCountryPostion.get(mItem.nest_currency) + mItem.nest_price + "/" + mNestLeasePostion.get(mItem.lease_unit));
            if (!StringUtils.isKong(mItem.nest_title)) {
                holder.tvTitle.setText(mItem.nest_title);
            } else {
                holder.tvTitle.setText("");
            }

            if (!StringUtils.isKong(mItem.nest_content)) {
                holder.itemContent.setVisibility(View.VISIBLE);
                holder.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                mApp.setAutoLinkText(holder.itemContent, mActivity, mItem.nest_content);
            } else {
                holder.itemContent.setVisibility(View.GONE);
            }
            if (!ObjectUtils.isEmpty(mItem.img_url_list)) {
                ImageLoader.getInstance().displayImage(mItem.img_url_list.get(0), holder.bg, ImageloaderUtil.options_gray_background);
            } else {
                // Cancels any pending image load before clearing, so a recycled row does not later
                // receive an image requested for a previous item.
                ImageLoader.getInstance().cancelDisplayTask(holder.bg);
                holder.bg.setImageDrawable(null);
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            if (StringUtils.isEmpty(mItem.location) || StringUtils.isKong(mItem.location)) {
                holder.tvNestListLocation.setVisibility(View.GONE);
                holder.dingweiIcon.setVisibility(View.GONE);
            } else {
                holder.tvNestListLocation.setVisibility(View.VISIBLE);
                holder.dingweiIcon.setVisibility(View.VISIBLE);
                holder.tvNestListLocation.setText(mItem.location);
            }

            // Viewers of someone else's page get report and no delete; the owner gets delete,
            // which passes the item's status on to deleteNestItem.
            if (isOther) {
                holder.itemDelete.setVisibility(View.GONE);
                holder.itemJubao.setVisibility(View.VISIBLE);
            } else {
                holder.itemDelete.setVisibility(View.VISIBLE);
                holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteNestItem(mItem.id, mItem.status);
                    }
                });
                holder.itemJubao.setVisibility(View.GONE);
            }

            holder.itemLikeNum.setText(mItem.thumbup_num + "");
            // The like listener is set only on unliked rows; liked rows get the filled icon and a
            // disabled view.
            if (mItem.curr_thumbup == 0) {
                holder.itemIconLike.setImageResource(R.drawable.icon_zan);
                holder.itemIconLike.setEnabled(true);
                holder.itemIconLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // Needs a login. The row is marked liked and its count raised locally
                        // before mApp.thumbsUp sends the id with type "2". curr_thumbup is checked
                        // again because the item may have changed since the listener was bound.
                        if (mApp.isLogin()) {
                            if (mItem.curr_thumbup == 0) {
                                final GoodView goodView = new GoodView(mActivity);
                                goodView.setImage(mActivity.getResources().getDrawable(R.drawable.icon_zanned));
                                goodView.show(view);

                                mItem.curr_thumbup = 1;
                                mItem.thumbup_num++;
                                MyNestListAdapter.this.notifyDataSetChanged();
                                mApp.thumbsUp(mItem.id, "2");
                            } else if (1 == mItem.curr_thumbup) {
                                ToastUtils.showShort(getString(R.string.point_liked));
                            }

                        } else {
                            ToastUtils.showShort(getString(R.string.please_login));
                        }
                    }
                });
            } else {
                holder.itemIconLike.setImageResource(R.drawable.icon_zanned);
                holder.itemIconLike.setEnabled(false);
            }

            holder.messageNum.setText(mItem.comment_num + "");

            try {
                // create_time must match df's "yyyy-MM-dd HH:mm:ss" pattern; a parse failure is
                // printed and the time text is not set.
                Date date = df.parse(mItem.create_time);
                holder.itemTime.setText(RelativeDateFormat.format(date, mActivity));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            holder.itemJubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final JuBaoDialog mJuBaoDialog = new JuBaoDialog(mActivity, new JuBaoDialog.OnClickListener() {
                        @Override
                        public void OnClick(int which) {
                            // Choice 4 sends nothing. Any other choice n is sent as reportingFlag
                            // n+1, for example 0 as "1", with commentType "3". A success reloads
                            // the listings, and the server message is toasted on every parsed
                            // reply.
                            if (which == 4) return;
                            String reportingFlag = which + 1 + "";
                            Map<String, String> paramMap = new HashMap<String, String>(10);

                            paramMap.put("commentType", "3");
                            paramMap.put("nestId", mItem.id);
                            paramMap.put("reportingFlag", reportingFlag);
                            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/nest/dosubmit", paramMap, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    LogUtils.v(response.toString());
                                    try {
                                        NestJuBaoResult result = new Gson().fromJson(response.toString(), NestJuBaoResult.class);
                                        if (result.code == 0) {
                                            requestNestList();
                                            ToastUtils.showShort(result.message);
                                        } else {
                                            ToastUtils.showShort(result.message);
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {

                                }
                            }));
                        }
                    });
                    mJuBaoDialog.show();
                }
            });
            return convertView;
        }
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the generated
     * NestListViewHolder_ViewBinding.
     */
    class NestListViewHolder {
        @BindView(R.id.item_content)
        AutoLinkTextView itemContent;
        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;
        @BindView(R.id.dingweiIcon)
        ImageView dingweiIcon;
        @BindView(R.id.tv_nest_list_location)
        TextView tvNestListLocation;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.item_jubao)
        TextView itemJubao;
        @BindView(R.id.item_icon_like)
        ImageView itemIconLike;
        @BindView(R.id.item_arise_anim)
        TextView itemAriseAnim;
        @BindView(R.id.item_like_num)
        TextView itemLikeNum;
        @BindView(R.id.icon_message)
        ImageView iconMessage;
        @BindView(R.id.message_num)
        TextView messageNum;
        @BindView(R.id.item_message)
        LinearLayout itemMessage;

        NestListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks for confirmation first; status 1 selects the delete_stated_up_house_info text and any
     * other status the plain delete_confirm text. Only the positive button sends the delete
     * request for id.
     */
    public void deleteNestItem(final String id, int status) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mActivity)
                .content(getString(status == 1 ? R.string.delete_stated_up_house_info : R.string.delete_confirm))
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> paramMap = new HashMap<>(10);
                        paramMap.put("nestId", id);

                        showDialog();
                        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/nest/delete", paramMap, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.v(response.toString());
                                try {
                                    NoDataResult noDataResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                    // On success the dialog stays open until requestNestList's
                                    // finally closes it; every failure path closes it here.
                                    if (noDataResult.code == 0) {
                                        requestNestList();
                                        ToastUtils.showShort(noDataResult.message);
                                    } else {
                                        cancelDialog();
                                        ToastUtils.showShort(noDataResult.message);
                                    }
                                } catch (Exception e) {
                                    cancelDialog();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cancelDialog();
                            }
                        }));
                    }
                });

        builder.show();
    }
}
