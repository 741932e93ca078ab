/*
 * Shows one user's profile page with three tabs: a profile summary, that user's diaries and that
 * user's nest listings. initData reads the user id, name and photo URL from the launching intent
 * and sets isOther. That flag decides whether owner controls (edit, release, delete, completion
 * prompt) or visitor controls (follow, message) appear. initView needs initData to have run first;
 * it wires both tab rows and builds both lists, and each list starts its own request. The profile
 * request is sent on every resume, and its reply fills tab 0 through initTabContent0. Successful
 * likes post events that come back through onEventMainThread to reload the affected list.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.view.MaterialIntroView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnenor.activity.AVChatActivity;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.Constants;
import com.avoscloud.leanchatlib.utils.ThirdPartDataCache;
import com.avoscloud.leanchatlib.utils.ThirdPartUserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bumptech.glide.Glide;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.DiaryImageAdapter;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.NestListUpdateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.AttentionResult;
import com.braredex.norbeza.model.DiaryListResult;
import com.braredex.norbeza.model.DiaryNestInfoResult;
import com.braredex.norbeza.model.DiaryZanResult;
import com.braredex.norbeza.model.NestListResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.PersonHomePageResult;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.BlurTransformation;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MyListView;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for every tappable header view and tab label, and as the scroll-stop
 * callback of mScrollView.
 */
public class RMHomePageActivity extends BaseActivity implements View.OnClickListener, MyScrollView.StopCall {

    @Bind(R.id.pic_background)
    ImageView picBackground;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.editInfoBtn)
    ImageView editInfoBtn;
    @Bind(R.id.pic)
    MySimpleDraweeView pic;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.constellation)
    TextView constellation;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.perfectTxt)
    TextView perfectTxt;
    @Bind(R.id.perfectBtn)
    Button perfectBtn;
    @Bind(R.id.perfectLayout)
    LinearLayout perfectLayout;
    @Bind(R.id.tabContent1)
    MyListView mDialryList; // 我的日记
    @Bind(R.id.tabContent2)
    MyListView mNestListView; // 我的小窝
    @Bind(R.id.about_me)
    TextView aboutMe;
    @Bind(R.id.my_diary_img3)
    MySimpleDraweeView myDiaryImg3;
    @Bind(R.id.my_diary_img2)
    MySimpleDraweeView myDiaryImg2;
    @Bind(R.id.my_diary_img1)
    MySimpleDraweeView myDiaryImg1;
    @Bind(R.id.my_diary_like_count)
    TextView myDiaryLikeCount;
    @Bind(R.id.container_my_diary_images)
    FrameLayout containerMyDiaryImages;
    @Bind(R.id.my_diary_info)
    TextView myDiaryInfo;
    @Bind(R.id.container_my_diary)
    LinearLayout containerMyDiary;
    @Bind(R.id.my_home_title)
    TextView myHomeTitle;
    @Bind(R.id.my_home_like_count)
    TextView myHomeLikeCount;
    @Bind(R.id.container_my_home_title)
    FrameLayout containerMyHomeTitle;
    @Bind(R.id.my_home_info)
    TextView myHomeInfo;
    @Bind(R.id.container_my_home)
    LinearLayout containerMyHome;
    @Bind(R.id.createtime)
    TextView createtime;
    @Bind(R.id.container_createtime)
    LinearLayout containerCreatetime;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.container_school)
    LinearLayout containerSchool;
    @Bind(R.id.hobby)
    TextView hobby;
    @Bind(R.id.container_hobby)
    LinearLayout containerHobby;
    @Bind(R.id.numbers_flag)
    TextView numbersFlag;
    @Bind(R.id.name_flag)
    TextView nameFlag;
    @Bind(R.id.identity_flag)
    TextView identityFlag;
    @Bind(R.id.phone_flag)
    TextView phoneFlag;
    @Bind(R.id.email_flag)
    TextView emailFlag;
    @Bind(R.id.weixin_flag)
    TextView weixinFlag;
    @Bind(R.id.weibo_flag)
    TextView weiboFlag;
    @Bind(R.id.facebook_flag)
    TextView facebookFlag;
    @Bind(R.id.container_items)
    LinearLayout containerItems;
    @Bind(R.id.attention)
    TextView attention;
    @Bind(R.id.send_msg)
    TextView sendMsg;
    @Bind(R.id.message_layout)
    LinearLayout messageLayout;
    @Bind(R.id.tabContent0)
    FrameLayout tabContent0;
    @Bind(R.id.mScrollView)
    MyScrollView mScrollView;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.tabLayout)
    LinearLayout tabLayout;
    @Bind(R.id.topTabLayout)
    LinearLayout topTabLayout;
    @Bind(R.id.focuser)
    TextView focuser;
    @Bind(R.id.follower)
    TextView follower;

    /**
     * Last successful profile reply. It is kept beyond initTabContent0 so the send-message click
     * can read robotFlag from it.
     */
    private PersonHomePageResult personHomePageResult;
    /**
     * Data part of the profile reply. The follow click mutates focus_status and follower_num on it
     * in place. The attention listener is only set in initTabContent0, after this field is
     * assigned, so the click never sees it unset.
     */
    private PersonHomePageResult.DataBean mUserdata;

    /**
     * Id of the user whose page is shown. It is sent as userId, view_cust_id or user_id in the
     * requests, and passed on to the chat and to the following and follower lists.
     */
    private String custId;
    /**
     * Taken from the intent, not from the profile reply. It is used for the chat title and inside
     * the verification count text.
     */
    private String username;
    private String profileImgUrl;
    /**
     * Tab labels; index 0 to 2 matches TAB0 to TAB2 and the child order in both tab rows.
     */
    private String[] title;

    private static final int TAB0 = 0;
    private static final int TAB1 = 1;
    private static final int TAB2 = 2;

    /**
     * Static, so it is shared by every instance and outlives this activity. A page opened later
     * restores the tab last selected anywhere, because initTabContent0 calls switchTab with it.
     */
    private static int CURRENT_TAB = TAB0;

    /**
     * Filled in initView from the children of topTabLayout. onClick compares the clicked view with
     * both arrays, so a label in either row switches the tab.
     */
    TextView[] mTopTab = new TextView[3];
    TextView[] mTab = new TextView[3]; // 在划上去之前
    /**
     * Parses each list item's create_time in the pattern yyyy-MM-dd HH:mm:ss before it is
     * formatted as a relative time.
     */
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    // 判断是不是查看别人的主页 true:代表查看别人的主页
    private boolean isOther = false;
    private View mDiaryHeadView;
    private View mNestHeadView;
    private View mDiaryNoDataLayout;
    private DiaryListResult mDiaryListResult;
    private DialryListAdapter mDiaryListAdapter;
    private DiaryNestInfoResult mResult;
    private MyNestListAdapter mNestAdapter;
    private NestListResult mNestResult;
    /**
     * Maps a nest item's nest_currency code to the symbol shown after the price. Codes not in the
     * map fall back to "$" in the nest adapter.
     */
    private HashMap<String, String> mNestCountryPostion;
    /**
     * Maps a nest item's lease_unit code to the localized unit label shown after the slash in the
     * price.
     */
    private HashMap<String, String> mNestLeasePostion;
    private View mDiaryReleaseBtn;
    private View mNestReleaseBtn;
    private View mNestNoDataLayout;

    /**
     * 发送消息或者添加好友, 如果私信关闭了就不允许给别人发信息
     */
    public static final String Allow_Send_Msg = "ALLOW_SEND_MSG";
    /**
     * Defaults to true when the launching intent carries no ALLOW_SEND_MSG extra.
     */
    private boolean allowSendMsg;// 是否允许发送消息
    /**
     * Background colour resource last applied to the age label; it is set only when sex is "0" or
     * "1".
     */
    private int resId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rm_home_page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onResume() {
        super.onResume();
        CheckFirstRequest(TAB0);
    }

    @Override
    public void initData() {
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("yyyy-MM-dd");
        custId = getIntent().getStringExtra("object");
        isOther = mApplication.isLogin() ? (!TextUtils.equals(mApplication.getLogin().im.userId, custId)) : true;
        username = getIntent().getStringExtra("object1");
        profileImgUrl = getIntent().getStringExtra("object2");
        allowSendMsg = getIntent().getBooleanExtra(Allow_Send_Msg, true);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // An empty URL or the default-photo URL leaves the avatar unset and paints the background
        // in a flat colour. Any other URL loads the avatar, and has Glide draw a copy blurred with
        // radius 50 behind it.
        if (StringUtils.isKong(profileImgUrl)) {
            picBackground.setBackgroundColor(Color.parseColor("#ff5a60"));
        } else {
            if (profileImgUrl.equals("http://pic.roomshare.example/geren/default_photo.png")) {
                picBackground.setBackgroundColor(Color.parseColor("#ff5a60"));
            } else {
                pic.setImageURI(Uri.parse(profileImgUrl));
                Glide.with(mContext).load(profileImgUrl).transform(new BlurTransformation(50)).into(picBackground);
            }
        }
        title = new String[]{getString(R.string.tab_txt0), getString(R.string.tab_txt1), getString(R.string.tab_txt2)};
        // Both tab rows must hold at least three TextView children in tab order, because child i
        // is cast to TextView and given title[i] and this class as its click listener.
        for (int i = 0; i < 3; i++) {
            mTab[i] = (TextView) tabLayout.getChildAt(i);
            mTab[i].setOnClickListener(this);
            mTab[i].setText(title[i]);

            mTopTab[i] = (TextView) topTabLayout.getChildAt(i);
            mTopTab[i].setOnClickListener(this);
            mTopTab[i].setText(title[i]);
        }

        // Registers this activity so that scroll stops reach stopSlide, which swaps the two tab
        // rows.
        mScrollView.setCallback(this);
        // Each of these builds its list and fires its request at once, so both lists load in
        // parallel with the profile request.
        initDiaryList();
        initNestList();
        // The intro tip over the tab row appears only for logged-in users. It is keyed by the
        // usage id "tabLayout_id" so the library can tell whether it has already been shown.
        if (mApplication.isLogin()) {
            new MaterialIntroView.Builder(this)
                    .enableDotAnimation(false)
                    .enableIcon(false)
                    .setFocusGravity(FocusGravity.CENTER)
                    .setFocusType(Focus.MINIMUM)
                    .setDelayMillis(0)
                    .enableFadeAnimation(false)
                    .performClick(true)
                    .setInfoText(getString(R.string.find_friend_tip))
                    .setTarget(tabLayout)
                    .setUsageId("tabLayout_id")
                    .show();
        }
    }

    /**
     * 第一个tab页
     */
    private void initDiaryList() {
        // 初始化顶部布局
        mDiaryHeadView = mInflater.inflate(R.layout.item_diary_or_nest_send, null);
        mDiaryReleaseBtn = mDiaryHeadView.findViewById(R.id.releaseBtn);
        mDiaryNoDataLayout = mDiaryHeadView.findViewById(R.id.noDataLayout);
        ImageView image = (ImageView) mDiaryHeadView.findViewById(R.id.image);
        image.setImageResource(R.drawable.icon_camera);
        TextView title = (TextView) mDiaryHeadView.findViewById(R.id.title);
        title.setText(R.string.share_your_study_notes);
        // Opens the diary editor with false and two empty string lists as its extras.
        mDiaryReleaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyDiaryUpdateActivity.class);
                intent.putExtra("object", false);
                intent.putStringArrayListExtra("object1", new ArrayList<String>());
                intent.putStringArrayListExtra("object2", new ArrayList<String>());
                startActivity(intent);
            }
        });
        // Only owners of the page see the release button.
        if (!isOther) {
            mDiaryReleaseBtn.setVisibility(View.VISIBLE);
        } else {
            mDiaryReleaseBtn.setVisibility(View.GONE);
        }
        // The header is added before setAdapter, as older ListView versions reject addHeaderView
        // once an adapter is set.
        mDialryList.addHeaderView(mDiaryHeadView);
        mDiaryListAdapter = new DialryListAdapter(mActivity);
        mDialryList.setAdapter(mDiaryListAdapter);
        // Called again after every change to the list content in requestTab1 and deleteItem.
        mDialryList.setListViewHeightBasedOnChildren();
        requestTab1();

    }

    /**
     * 第二个tab页
     */
    private void initNestList() {
        mNestCountryPostion = new HashMap<>();
        mNestCountryPostion.put("49", "$");
        mNestCountryPostion.put("4", "￡");
        mNestCountryPostion.put("133", "$");
        mNestCountryPostion.put("93", "$");
        mNestCountryPostion.put("120", "$");
        mNestLeasePostion = new HashMap<>();
        // Lease unit codes "3", "2" and "1" map to the month, week and day string resources.
        mNestLeasePostion.put("3", getString(R.string.month));
        mNestLeasePostion.put(2 + "", getString(R.string.week));
        mNestLeasePostion.put(1 + "", getString(R.string.day));
        // 初始化顶部布局
        mNestHeadView = mInflater.inflate(R.layout.item_diary_or_nest_send, null);
        mNestReleaseBtn = mNestHeadView.findViewById(R.id.releaseBtn);
        mNestNoDataLayout = mNestHeadView.findViewById(R.id.noDataLayout);
        if (!isOther) {
            mNestReleaseBtn.setVisibility(View.VISIBLE);
        } else {
            mNestReleaseBtn.setVisibility(View.GONE);
        }
        ImageView image = (ImageView) mNestHeadView.findViewById(R.id.image);
        image.setImageResource(R.drawable.icon_house_admin);
        TextView title = (TextView) mNestHeadView.findViewById(R.id.title);
        title.setText(R.string.share_your_shared_space);
        // Opens the nest publishing screen with false under "object1".
        mNestReleaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyNestPublishActivity.class);
                intent.putExtra("object1", false);
                startActivity(intent);
            }
        });
        // Header before adapter, for the same ListView ordering rule as the diary list.
        mNestListView.addHeaderView(mNestHeadView);
        mNestAdapter = new MyNestListAdapter(mActivity);
        mNestListView.setAdapter(mNestAdapter);
        mNestListView.setListViewHeightBasedOnChildren();
        requestTab2();
    }

    /**
     * Called by mScrollView. A stop shows the pinned topTabLayout and hides the in-content
     * tabLayout, and otherwise the reverse. INVISIBLE rather than GONE keeps the hidden row's
     * space, so the content below does not shift when the rows swap.
     */
    @Override
    public void stopSlide(boolean isStop) {
        if (isStop) {
            topTabLayout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.INVISIBLE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            topTabLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Marks the chosen label as selected in both rows, shows exactly one of the three content
     * views, and records the choice in CURRENT_TAB. A position outside 0 to 2 changes nothing.
     */
    public void switchTab(int postion) {
        if (postion == TAB0) {
            mTab[0].setSelected(true);
            mTab[1].setSelected(false);
            mTab[2].setSelected(false);
            mTopTab[0].setSelected(true);
            mTopTab[1].setSelected(false);
            mTopTab[2].setSelected(false);
            mDialryList.setVisibility(View.GONE);
            mNestListView.setVisibility(View.GONE);
            // Tab 0 shows the message bar only to visitors. It reserves 48dp of bottom margin
            // under tabContent0 while that bar is shown, and no margin on the owner's page.
            messageLayout.setVisibility(isOther ? View.VISIBLE : View.GONE);
            tabContent0.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tabContent0.getLayoutParams();
            layoutParams.bottomMargin = isOther ? ((int) ScreenUtils.dpToPx(mContext, 48)) : 0;
            tabContent0.setLayoutParams(layoutParams);
            CURRENT_TAB = postion;
        } else if (postion == TAB1) {
            mTab[0].setSelected(false);
            mTab[1].setSelected(true);
            mTab[2].setSelected(false);

            mTopTab[0].setSelected(false);
            mTopTab[1].setSelected(true);
            mTopTab[2].setSelected(false);

            tabContent0.setVisibility(View.GONE);
            mDialryList.setVisibility(View.VISIBLE);
            mNestListView.setVisibility(View.GONE);
            CURRENT_TAB = postion;
        } else if (postion == TAB2) {
            mTab[0].setSelected(false);
            mTab[1].setSelected(false);
            mTab[2].setSelected(true);

            mTopTab[0].setSelected(false);
            mTopTab[1].setSelected(false);
            mTopTab[2].setSelected(true);
            tabContent0.setVisibility(View.GONE);
            mDialryList.setVisibility(View.GONE);
            mNestListView.setVisibility(View.VISIBLE);
            CURRENT_TAB = postion;
        }
    }

    @Override
    public void onClick(View view) {
        if (attention == view) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("user_id", custId);// 备注: 是被关注的人的id
            // Status 1 or 2 sends is_focus "2" and status 3 sends "1"; these are the same statuses
            // updateAttentionBtn shows as "cancel" and "add". Any other status sends the request
            // without is_focus.
            if ((mUserdata.focus_status == 1 || mUserdata.focus_status == 2)) {
                // 已关注
                params.put("is_focus", "2");
            } else if (mUserdata.focus_status == 3) {
                // 未关注
                params.put("is_focus", "1");
            }
            // The progress dialog is cancelled on every response path, whether success, error
            // code, exception or network error.
            showDialog();
            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.roomshare.example/app3.7/index.php/focus/setfocus", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        AttentionResult mResult = new Gson().fromJson(response.toString(), AttentionResult.class);
                        if (mResult.code == 0) {
                            // follower_num is held as a string. A reply status of 3 subtracts one
                            // and any other status adds one, so "10" with status 3 becomes "9". A
                            // non-numeric value throws here and ends in the catch below.
                            int i = Integer.parseInt(mUserdata.follower_num);
                            mUserdata.follower_num = (i + (mResult.data.focus_status == 3 ? -1 : 1)) + "";
                            // The counts are redrawn before focus_status is stored, which is
                            // harmless because updateAttentionAndFans reads only the counts.
                            // updateAttentionBtn, which reads the status, runs after the store.
                            updateAttentionAndFans();
                            mUserdata.focus_status = mResult.data.focus_status;
                            updateAttentionBtn();
                            ToastFactory.showToast(mContext, mResult.message);
                            cancelDialog();
                        } else {
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        showNetError(1);
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showNetError(1);
                    cancelDialog();
                }
            }));
        } else if (sendMsg == view) { // 点击发消息
            // Checks run in this order: private messages disabled, then not logged in, then the IM
            // client's own id not matching the login's IM user id. Each failure shows its own
            // toast and opens no chat.
            if (!allowSendMsg) {
                ToastFactory.showToast(getString(R.string.toast_not_allowed_send_message));
                return;
            }
            if (mApplication.isLogin()) {
                if (mApplication.isLogin() && ObjectUtils.isEquals(mApplication.getLogin().im.userId, ChatManager.getInstance().getSelfId())) {
                    UserInfo userInfo = mApplication.mUserInfo;
                    // Stores both the current user and the viewed user, each keyed by id with name
                    // and photo URL, in ThirdPartDataCache before the chat screen starts.
                    ThirdPartDataCache.getInstance().cacheUser(userInfo.id, new ThirdPartUserUtils.ThirdPartUser(
                            userInfo.id, userInfo.username, userInfo.profileimgurl));
                    ThirdPartDataCache.getInstance().cacheUser(this.custId, new ThirdPartUserUtils.ThirdPartUser(
                            this.custId, this.username, this.profileImgUrl));
                    Intent intent = new Intent(mContext, AVChatActivity.class);
                    intent.putExtra("name", username);
                    // Falls back to 0 when the profile has not loaded or came back without data.
                    int robotFlag = personHomePageResult != null && personHomePageResult.data != null ? personHomePageResult.data.robotFlag : 0;
                    intent.putExtra("robotFlag", robotFlag);
                    intent.putExtra(Constants.MEMBER_ID, this.custId);
                    startActivity(intent);
                } else {
                    ToastFactory.showToast(mActivity, getString(R.string.connect_server_failed));
                }
            } else {
                ToastFactory.showToast(mActivity, getString(R.string.login_again));
            }

        } else if (view == pic) {
            // There is no photo viewer for an empty or default avatar, matching the flat-colour
            // case in initView.
            if (StringUtils.isKong(profileImgUrl) || profileImgUrl.equals("http://pic.roomshare.example/geren/default_photo.png"))
                return;
            Intent intent = new Intent(mContext, ViewPicActivity.class);
            ArrayList<String> data = new ArrayList<String>();
            data.add(profileImgUrl);
            intent.putStringArrayListExtra("object", data);
            startActivity(intent);
        } else if (view == editInfoBtn) { // 编辑个人资料
            Intent intent = new Intent(mContext, MeZiLiaoActivity.class);
            startActivity(intent);
        } else if (view == perfectBtn) { //完成个人资料
            Intent intent = new Intent(mContext, MeZiLiaoActivity.class);
            startActivity(intent);
        } else if (mTab[TAB0] == view || mTopTab[TAB0] == view) {
            switchTab(TAB0);
        } else if (mTab[TAB1] == view || mTopTab[TAB1] == view) {
            switchTab(TAB1);
        } else if (mTab[TAB2] == view || mTopTab[TAB2] == view) {
            switchTab(TAB2);
        } else if (focuser == view) {
            Intent intent = new Intent(this, GuanZhuListActivity.class);
            intent.putExtra("object", custId);
            startActivity(intent);
        } else if (follower == view) {
            Intent intent = new Intent(this, FansListActivity.class);
            intent.putExtra("object", custId);
            startActivity(intent);
        }
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void firstRequest(final int mState) {
        requestTab0(mState);
    }

    private void requestTab0(final int mState) {
        // Fetches the profile with a GET carrying userId. Only a reply with code 0 and non-null
        // data reaches initTabContent0; anything else shows the server message or an error toast
        // and calls showNetError with the given state.
        final Map<String, String> params = new HashMap<>();
        params.put("userId", custId);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                Request.Method.GET, "http://api.roomshare.example/app3.7/index.php/wechatapp/manage/personalHomepage", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.d(response.toString());
                        try {
                            personHomePageResult = mGson.fromJson(response.toString(), PersonHomePageResult.class);
                            if (personHomePageResult.code == 0 && personHomePageResult.data != null) {
                                initTabContent0();
                            } else {
                                ToastFactory.showToast(mActivity, personHomePageResult.message);
                                showNetError(mState);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            showNetError(mState);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                showNetError(mState);
            }
        }));
    }

    /**
     * Fills tab 0 from the latest profile reply, so it may only run after requestTab0 has stored a
     * reply with data. The follow, message and edit listeners are set here rather than in
     * initView, so those clicks can only happen once mUserdata exists. It ends by restoring the
     * stored tab and calling showData(1).
     */
    private void initTabContent0() {
        mUserdata = personHomePageResult.data;
        perfectLayout.setVisibility(View.VISIBLE);
        perfectBtn.setOnClickListener(this);
        // The button is enabled and the prompt shown only below 100 percent, and the prompt only
        // on the owner's page. A progress of 60 yields the perfect_txt text followed by "60%".
        perfectBtn.setEnabled(mUserdata.perfectProgress < 100);
        perfectTxt.setText(getString(R.string.perfect_txt) + String.valueOf(mUserdata.perfectProgress) + "%");
        if (!isOther && mUserdata.perfectProgress < 100) {
            perfectLayout.setVisibility(View.VISIBLE);
        } else {
            perfectLayout.setVisibility(View.GONE);
        }

        if (StringUtils.isKong(mUserdata.username))
            userName.setVisibility(View.GONE);
        else {
            userName.setVisibility(View.VISIBLE);
            if (mApplication.isZh()) {
                userName.setText(mUserdata.username);
            } else {
                userName.setText(mUserdata.username);
            }
        }

        if (mUserdata.age < 0 && mUserdata.age > 120 && StringUtils.isKong(mUserdata.sex)) {
            age.setVisibility(View.GONE);
        } else {
            // The age text is shown only for values from 1 to 119 and emptied otherwise. Sex "0"
            // gives the boy colour and icon and "1" the girl ones; any other value keeps whatever
            // background the label already has.
            if (mUserdata.age > 0 && mUserdata.age < 120) {
                age.setVisibility(View.VISIBLE);
                age.setText(mUserdata.age + "");
            } else {
                age.setText("");
            }
            if (!StringUtils.isKong(mUserdata.sex) && mUserdata.sex.equals("0")) {
                resId = R.color.age_boy_bg;
                age.setBackgroundResource(resId);
                age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_boy, 0, 0, 0);
            } else if (!StringUtils.isKong(mUserdata.sex) && mUserdata.sex.equals("1")) {
                resId = R.color.age_girl_bg;
                age.setBackgroundResource(resId);
                age.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_white_girl, 0, 0, 0);
            }
        }
        if (StringUtils.isKong(mUserdata.constellation))
            constellation.setVisibility(View.GONE);
        else {
            constellation.setVisibility(View.VISIBLE);
            constellation.setText(mUserdata.constellation);
            constellation.setBackgroundResource(R.color.red);
        }

        // Hidden when both parts are empty. With one part it shows that part alone, and with both
        // it shows city and country joined by ", ", so "A" and "B" give "A, B".
        if (StringUtils.isKong(mUserdata.city) && StringUtils.isKong(mUserdata.country_of_city)) {
            this.address.setVisibility(View.GONE);
        } else {
            this.address.setVisibility(View.VISIBLE);
            if (StringUtils.isKong(mUserdata.city) || StringUtils.isKong(mUserdata.country_of_city)) {
                this.address.setText(!StringUtils.isKong(mUserdata.city) ? mUserdata.city : mUserdata.country_of_city);
            } else {
                String text = mUserdata.city + ", " + mUserdata.country_of_city;
                this.address.setText(text);
            }
        }

        // 设置关于我
        pic.setOnClickListener(this);
        // About-me is always visible and falls back to the about_me_des text when mark is empty.
        if (StringUtils.isKong(mUserdata.mark)) {
            aboutMe.setVisibility(View.VISIBLE);
            aboutMe.setText(R.string.about_me_des);
        } else {
            aboutMe.setVisibility(View.VISIBLE);
            aboutMe.setText(mUserdata.mark);
        }


        // 设置注册时间的布局
        if (StringUtils.isKong(mUserdata.createtime)) {
            containerCreatetime.setVisibility(View.GONE);
        } else {
            containerCreatetime.setVisibility(View.VISIBLE);
            createtime.setText(mUserdata.createtime);
        }

        // 设置学校的布局
        if (StringUtils.isKong(mUserdata.school)) {
            containerSchool.setVisibility(View.GONE);
        } else {
            containerSchool.setVisibility(View.VISIBLE);
            school.setText(mUserdata.school);
        }

        // 设置爱好
        if (mUserdata.favouriteList != null && mUserdata.favouriteList.size() > 0) {
            containerHobby.setVisibility(View.VISIBLE);
            List<PersonHomePageResult.DataBean.FavouriteListBean> favouriteList = mUserdata.favouriteList;
            hobby.setText("");
            for (int i = 0; i < favouriteList.size(); i++) {
                if (i > 0) hobby.append("、");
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

        // Sums the seven verification flags. With nameFlag 1, phoneFlag 1 and the rest 0, the sum
        // is 2: the container is shown and exactly those two badges are visible.
        int numbers = 0; // 已认证的项目数
        if (mUserdata.verifyInfo != null) {
            numbers = mUserdata.verifyInfo.nameFlag + mUserdata.verifyInfo.identityFlag
                    + mUserdata.verifyInfo.phoneFlag + mUserdata.verifyInfo.emailFlag
                    + mUserdata.verifyInfo.wxFlag + mUserdata.verifyInfo.wbFlag
                    + mUserdata.verifyInfo.facebookFlag;
        }
        // Fills the numbers_identity_items format with the intent's username and the sum as text.
        numbersFlag.setText(String.format(getString(R.string.numbers_identity_items), username, (numbers) + ""));

        // A null verifyInfo leaves the sum at 0, which takes this branch. The flag checks in the
        // else branch therefore never read a null verifyInfo.
        if (numbers == 0) {
            containerItems.setVisibility(View.GONE);
        } else {
            containerItems.setVisibility(View.VISIBLE);
            // 姓名
            if (1 == mUserdata.verifyInfo.nameFlag) {
                nameFlag.setVisibility(View.VISIBLE);
            } else {
                nameFlag.setVisibility(View.GONE);
            }
            // 身份
            if (1 == mUserdata.verifyInfo.identityFlag) {
                identityFlag.setVisibility(View.VISIBLE);
                // Identity "0" is shown as overseas student and "1" as norbeza. "2" and every other
                // value are shown as tourist.
                switch (mUserdata.identity) {
                    case "0":
                        identityFlag.setText(getString(R.string.oversea_student));
                        break;
                    case "1":
                        identityFlag.setText(getString(R.string.norbeza));
                        break;
                    case "2":
                        identityFlag.setText(getString(R.string.tourist));
                        break;
                    default:
                        identityFlag.setText(getString(R.string.tourist));
                        break;
                }
            } else {
                identityFlag.setVisibility(View.GONE);
            }
            //手机号
            if (1 == mUserdata.verifyInfo.phoneFlag) {
                phoneFlag.setVisibility(View.VISIBLE);
            } else {
                phoneFlag.setVisibility(View.GONE);
            }
            // 邮箱
            if (1 == mUserdata.verifyInfo.emailFlag) {
                emailFlag.setVisibility(View.VISIBLE);
            } else {
                emailFlag.setVisibility(View.GONE);
            }
            // 微信
            if (1 == mUserdata.verifyInfo.wxFlag) {
                weixinFlag.setVisibility(View.VISIBLE);
            } else {
                weixinFlag.setVisibility(View.GONE);
            }
            // 微博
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
        updateAttentionAndFans();
        // Visitor controls get their listeners and the current follow state; on the owner's page
        // the message bar stays hidden and has no listeners.
        if (isOther) {
            sendMsg.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.VISIBLE);
            sendMsg.setOnClickListener(this);
            attention.setOnClickListener(this);
            updateAttentionBtn();
        } else {
            sendMsg.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
        }
        if (isOther) { // 查看别人的主页
            editInfoBtn.setVisibility(View.GONE);
        } else {
            editInfoBtn.setVisibility(View.VISIBLE);
        }
        editInfoBtn.setOnClickListener(this);
        // Restores the tab last chosen in any instance, then hands 1 to the base class's showData.
        switchTab(CURRENT_TAB);
        showData(1);
    }

    private void updateAttentionAndFans() {
        // Each label is followed by a full-width space and the raw count string from the reply.
        focuser.setText(getString(R.string.guanzhu) + "　" + mUserdata.focuser_num);
        follower.setText(getString(R.string.fans) + "　" + mUserdata.follower_num);
    }

    /**
     * Status 1 or 2 shows the grey "cancel follow" text and status 3 the red "add follow" text.
     * Any other status leaves the button as it was.
     */
    private void updateAttentionBtn() {
        if ((mUserdata.focus_status == 1 || mUserdata.focus_status == 2)) {
            attention.setText(R.string.cancel_guanzhu);
            attention.setTextColor(Color.parseColor("#a0a0a0"));
        } else if (mUserdata.focus_status == 3) {
            attention.setText(R.string.add_guanzhu);
            attention.setTextColor(Color.parseColor("#ff5a5f"));
        }
    }

    /**
     * Loads the viewed user's diaries using view_cust_id. A non-empty list replaces the adapter's
     * content and hides the no-data header; an empty or missing list clears the adapter and shows
     * it. A network failure leaves the list unchanged with no message.
     */
    private void requestTab1() {
        Map<String, String> params = new HashMap<>();
        params.put("view_cust_id", custId);
        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.roomshare.example/app3.7/index.php/wechatapp/diary/diaryList", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    mDiaryListResult = new Gson().fromJson(response.toString(), DiaryListResult.class);
                    if (mDiaryListResult.code == 0) {
                        if (mDiaryListResult.data != null && mDiaryListResult.data.list != null &&
                                mDiaryListResult.data.list.size() > 0) {
                            List<DiaryListResult.DataBean.ListBean> mData = mDiaryListResult.data.list;
                            // The adapter now holds the reply's own list object, so deleteItem and
                            // the like handlers change this same list.
                            mDiaryListAdapter.mList = mData;
                            mDiaryListAdapter.notifyDataSetChanged();
                            mDialryList.setListViewHeightBasedOnChildren();
                            if (mData.size() == 0) {
                                // 没有数据了
                                ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                            }
                            mDiaryNoDataLayout.setVisibility(View.GONE);
                            cancelDialog();
                        } else {
                            mDiaryListAdapter.mList.clear();
                            mDiaryListAdapter.notifyDataSetChanged();
                            mDiaryNoDataLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastFactory.showToast(mContext, mDiaryListResult.message);
                        cancelDialog();
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, "json解析错误");
                    e.printStackTrace();
                    cancelDialog();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    /**
     * Loads the viewed user's nest listings with the same flow as requestTab1. The height is
     * recomputed in the empty case as well, after the no-data header is shown.
     */
    private void requestTab2() {
        Map<String, String> params = new HashMap<>();
        params.put("view_cust_id", custId);
        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.roomshare.example/app3.7/index.php/wechatapp/nest/nestList", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    mNestResult = new Gson().fromJson(response.toString(), NestListResult.class);
                    if (mNestResult.code == 0) {
                        if (mNestResult.data != null && mNestResult.data.list != null &&
                                mNestResult.data.list.size() > 0) {
                            List<NestListResult.DataBean.ListBean> mData = mNestResult.data.list;
                            mNestAdapter.mList = mData;
                            mNestAdapter.notifyDataSetChanged();
                            mNestListView.setListViewHeightBasedOnChildren();
                            if (mData.size() == 0) {
                                // 没有数据了
                                ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                            }
                            mNestNoDataLayout.setVisibility(View.GONE);
                            cancelDialog();
                        } else {
                            mNestAdapter.mList.clear();
                            mNestAdapter.notifyDataSetChanged();
                            mNestNoDataLayout.setVisibility(View.VISIBLE);
                            mNestListView.setListViewHeightBasedOnChildren();

                        }

                    } else {
                        ToastFactory.showToast(mContext, mNestResult.message);
                        cancelDialog();
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, "json解析错误");
                    cancelDialog();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof DiaryListUpdateEvent) {
            requestTab1();
        } else if (mEvent instanceof NestListUpdateEvent) {
            requestTab2();
        }
    }

    /**
     * Row holder for the nest list. Its fields are filled by its ViewBinder when the constructor
     * runs, and the holder is then kept in the row's tag.
     */
    class NestListViewHolder {

        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.item_title)
        TextView itemTitle;
        @Bind(R.id.item_price)
        TextView itemPrice;
        @Bind(R.id.item_grid_view)
        MyGridView itemGridView;
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.item_delete)
        TextView itemDelete;
        @Bind(R.id.item_icon_like)
        ImageView itemIconLike;
        @Bind(R.id.item_arise_anim)
        TextView itemAriseAnim;
        @Bind(R.id.item_like_num)
        TextView itemLikeNum;
        @Bind(R.id.icon_message)
        ImageView iconMessage;
        @Bind(R.id.message_num)
        TextView messageNum;
        @Bind(R.id.item_message)
        LinearLayout itemMessage;

        NestListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Nest list adapter. Its mList is swapped wholesale by requestTab2 and cleared when the server
     * returns no items.
     */
    private class MyNestListAdapter extends BaseAdapter {
        public Activity mActivity;
        public List<NestListResult.DataBean.ListBean> mList = new LinkedList<NestListResult.DataBean.ListBean>();
        public boolean isEnd = false;
        public int size = 0;
        public LayoutInflater mInflater;

        public MyNestListAdapter(Activity activity) {
            this.mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
        }

        public void clear() {
            mList.clear();
            isEnd = false;
        }

        @Override
        public int getCount() {
            int ret = 0;
            if (mList != null && mList.size() > 0) {
                ret = mList.size();
            }
            return ret;
        }

        @Override
        public NestListResult.DataBean.ListBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final NestListViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_my_nest_list, null);
                holder = new NestListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (NestListViewHolder) convertView.getTag();
            }
            final NestListResult.DataBean.ListBean mItem = getItem(position);
            // A fresh image adapter is set even when the item has no image list, so the grid never
            // keeps a recycled row's images.
            if (mItem.img_url_list != null) {
                DiaryImageAdapter imageAdapter = new DiaryImageAdapter(mActivity);
                imageAdapter.mList = mItem.img_url_list;
                holder.itemGridView.setAdapter(imageAdapter);
            } else {
                DiaryImageAdapter imageAdapter = new DiaryImageAdapter(mActivity);
                holder.itemGridView.setAdapter(imageAdapter);
            }
            // Both the whole row and the comment area open the detail screen for the same item id.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mActivity, MyNestDetailActivity.class);
                    mIntent.putExtra("object", mItem.id);
                    startActivity(mIntent);
                }
            });
            holder.itemMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mActivity, MyNestDetailActivity.class);
                    mIntent.putExtra("object", mItem.id);
                    startActivity(mIntent);
                }
            });
            holder.itemContent.setText(mItem.nest_content);
            holder.itemTitle.setText(mItem.nest_title);
            // Builds amount, symbol, "/" and unit label. Price "500" with currency "4" and lease
            // unit "3" gives "500￡/" followed by the month label; an unmapped currency code gets
            // "$".
            StringBuffer mStringBuffer = new StringBuffer();
            mStringBuffer.append(mItem.nest_price);
            if (mNestCountryPostion.containsKey(mItem.nest_currency)) {
                mStringBuffer.append(mNestCountryPostion.get(mItem.nest_currency));
            } else {
                mStringBuffer.append("$");
            }
            mStringBuffer.append("/");
            mStringBuffer.append(mNestLeasePostion.get(mItem.lease_unit));
            holder.itemPrice.setText(mStringBuffer.toString());
            // Nest rows never offer delete, on the owner's page or anyone else's.
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemLikeNum.setText("" + mItem.thumbup_num);
            // Only a not-yet-liked item gets an enabled icon and a click listener. A liked item's
            // icon is disabled, so a listener left over from a recycled row cannot fire.
            if (mItem.curr_thumbup == 0) {
                holder.itemIconLike.setImageResource(R.drawable.icon_zan);
                holder.itemIconLike.setEnabled(true);
                final NestListViewHolder holder1 = holder;
                holder.itemIconLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mApplication.isLogin()) {
                            // Checked again at click time, because the first click sets
                            // curr_thumbup to 1 while the row stays on screen; a second click then
                            // only shows the "already liked" toast.
                            if (mItem.curr_thumbup == 0) {
                                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.zan_anim);
                                holder1.itemAriseAnim.setVisibility(View.VISIBLE);
                                holder1.itemAriseAnim.startAnimation(animation);
                                // The Handler is created on the main thread inside a click, so
                                // after 500 ms the runnable hides the rising label and swaps in
                                // the liked icon on that thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder1.itemAriseAnim.setVisibility(View.GONE);
                                        holder1.itemIconLike.setImageResource(R.drawable.icon_zanned);
                                        holder1.itemIconLike.setVisibility(View.VISIBLE);
                                    }
                                }, 500);
                                // The like is applied locally before the request. A count of 5
                                // shows 6 and is stored as 6, and a failed request does not undo
                                // it.
                                holder1.itemLikeNum.setText(String.valueOf(mItem.thumbup_num + 1));
                                mItem.curr_thumbup = 1;
                                mItem.thumbup_num = mItem.thumbup_num + 1;
                                // 点赞 这个小窝
                                nest_dianzan(mItem.id);
                            } else if (1 == mItem.curr_thumbup) {
                                ToastFactory.showToast(mActivity, mActivity.getString(R.string.point_liked));
                            }
                        } else {
                            ToastFactory.showToast(mActivity, mActivity.getString(R.string.please_login));
                        }
                    }
                });
            } else {
                // 已经点过了
                holder.itemIconLike.setImageResource(R.drawable.icon_zanned);
                holder.itemIconLike.setEnabled(false);
            }
            holder.messageNum.setText("" + mItem.comment_num);
            // On a ParseException the time text is left unchanged and only the stack trace is
            // printed.
            try {
                holder.itemTime.setText(RelativeDateFormat.format(df.parse(mItem.create_time), mActivity));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Diary list adapter. It follows the nest adapter's pattern, but adds an owner-only delete
     * action and shows no title or price.
     */
    private class DialryListAdapter extends BaseAdapter {
        public Activity mActivity;
        public List<DiaryListResult.DataBean.ListBean> mList = new LinkedList<DiaryListResult.DataBean.ListBean>();
        public boolean isEnd = false;
        public int size = 0;
        public LayoutInflater mInflater;

        public DialryListAdapter(Activity activity) {
            this.mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
        }

        public void clear() {
            mList.clear();
            isEnd = false;
        }

        @Override
        public int getCount() {
            int ret = 0;
            if (mList != null && mList.size() > 0) {
                ret = mList.size();
            }
            return ret;
        }

        @Override
        public DiaryListResult.DataBean.ListBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DiaryListViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_my_diary_list, null);
                holder = new DiaryListViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DiaryListViewHolder) convertView.getTag();
            }
            final DiaryListResult.DataBean.ListBean mItem = getItem(position); // ListBean
            if (mItem.img_url_list != null) {
                DiaryImageAdapter imageAdapter = new DiaryImageAdapter(mActivity);
                imageAdapter.mList = mItem.img_url_list;
                holder.itemGridView.setAdapter(imageAdapter);
            } else {
                DiaryImageAdapter imageAdapter = new DiaryImageAdapter(mActivity);
                holder.itemGridView.setAdapter(imageAdapter);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mActivity, MyDiaryDetailActivity.class);
                    mIntent.putExtra("object", mItem.id);
                    startActivity(mIntent);
                }
            });

            holder.itemMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mActivity, MyDiaryDetailActivity.class);
                    mIntent.putExtra("object", mItem.id);
                    startActivity(mIntent);
                }
            });
            holder.itemContent.setText(mItem.diary_content);
            // 删除逻辑处理
            if (isOther) {
                holder.itemDelete.setVisibility(View.GONE);
            } else {
                holder.itemDelete.setVisibility(View.VISIBLE);
                holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(mItem.id);
                    }
                });
            }
            // 点赞按钮
            holder.itemLikeNum.setText("" + mItem.thumbup_num);
            // Same like flow as the nest rows: an enabled icon and a listener only while
            // curr_thumbup is 0, and a disabled liked icon otherwise.
            if (mItem.curr_thumbup == 0) {
                holder.itemIconLike.setImageResource(R.drawable.icon_zan);
                holder.itemIconLike.setEnabled(true);
                final DiaryListViewHolder holder1 = holder;
                holder.itemIconLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mApplication.isLogin()) {
                            if (mItem.curr_thumbup == 0) {
                                Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.zan_anim);
                                holder1.itemAriseAnim.setVisibility(View.VISIBLE);
                                holder1.itemAriseAnim.startAnimation(animation);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        holder1.itemAriseAnim.setVisibility(View.GONE);
                                        holder1.itemIconLike.setImageResource(R.drawable.icon_zanned);
                                        holder1.itemIconLike.setVisibility(View.VISIBLE);
                                    }
                                }, 500);
                                // Optimistic update, as in the nest rows, followed by
                                // diary_dianzan for the item id.
                                holder1.itemLikeNum.setText(String.valueOf(mItem.thumbup_num + 1));
                                mItem.curr_thumbup = 1;
                                mItem.thumbup_num = mItem.thumbup_num + 1;
                                // 点赞 这个日记
                                diary_dianzan(mItem.id);
                            } else if (1 == mItem.curr_thumbup) {
                                ToastFactory.showToast(mActivity, mActivity.getString(R.string.point_liked));
                            }
                        } else {
                            ToastFactory.showToast(mActivity, mActivity.getString(R.string.please_login));
                        }
                    }
                });
            } else {
                holder.itemIconLike.setImageResource(R.drawable.icon_zanned);
                holder.itemIconLike.setEnabled(false);
            }
            holder.messageNum.setText("" + mItem.comment_num);
            try {
                holder.itemTime.setText(RelativeDateFormat.format(df.parse(mItem.create_time), mActivity));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * Row holder for the diary list, bound by its ViewBinder in the constructor and stored in the
     * row's tag.
     */
    class DiaryListViewHolder {

        @Bind(R.id.item_content)
        TextView itemContent;
        @Bind(R.id.item_grid_view)
        MyGridView itemGridView;
        @Bind(R.id.item_time)
        TextView itemTime;
        @Bind(R.id.item_delete)
        TextView itemDelete;
        @Bind(R.id.item_icon_like)
        ImageView itemIconLike;
        @Bind(R.id.item_arise_anim)
        TextView itemAriseAnim;
        @Bind(R.id.item_like_num)
        TextView itemLikeNum;
        @Bind(R.id.icon_message)
        ImageView iconMessage;
        @Bind(R.id.message_num)
        TextView messageNum;
        @Bind(R.id.item_message)
        LinearLayout itemMessage;

        DiaryListViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // 删除逻辑处理
    public void deleteItem(final String id) {
        // Asks for confirmation first; the delete request is only sent from the dialog's confirm
        // callback, and cancelling does nothing.
        QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.delete_confirm) , new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                Map<String, String> params = new HashMap<>();
                params.put("diary_id",id);
                showDialog();
                mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.roomshare.example/app3.7/index.php/wechatapp/diary/delete", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            NoDataResult mResult = new Gson().fromJson(response.toString(),
                                    NoDataResult.class);
                            if (mResult.code == 0) { // 删除 成功
                                // 标记删除
                                for (DiaryListResult.DataBean.ListBean item : mDiaryListAdapter.mList) {
                                    if (item.id.equals(id)) {
                                        mDiaryListAdapter.mList.remove(item);
                                        break;
                                    }
                                }
                                // The no-data header reappears when the last diary is removed.
                                if (mDiaryListAdapter.mList.size() == 0) {
                                    mDiaryNoDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    mDiaryNoDataLayout.setVisibility(View.GONE);
                                }
                                mDiaryListAdapter.notifyDataSetChanged();
                                mDialryList.setListViewHeightBasedOnChildren();
                                ToastFactory.showToast(mContext, mResult.message);
                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {

                        } finally {
                            // The finally block closes the progress dialog on success, on an error
                            // code and on a parse exception alike; the error listener closes it
                            // for network failures.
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

            @Override
            public void cancel() {
            }
        });
        queDingDialog.show();

    }


    /**
     * Sends a like for one diary with comment_type "2" and diary_id. On code 0 it shows the server
     * message and posts DiaryListUpdateEvent on the default EventBus, which onEventMainThread
     * handles by calling requestTab1. Failures are silent, and the local like set by the row stays
     * in place.
     */
    public void diary_dianzan(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_type", "2");
        params.put("diary_id", id);
        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.roomshare.example/app3.7/index.php/wechatapp/diary/dosubmit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    DiaryZanResult mResult = new Gson().fromJson(response.toString(), DiaryZanResult.class);
                    if (mResult.code == 0) {
                        ToastFactory.showToast(mActivity, mResult.message);
                        EventBus.getDefault().post(new DiaryListUpdateEvent());
                    } else {
                        ToastFactory.showToast(mActivity, mResult.message);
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

    /**
     * Sends a like for one nest with comment_type "2" and nest_id. The reply is parsed as
     * NestListResult only to read its code and message. On code 0 it posts NestListUpdateEvent on
     * mEventBus so onEventMainThread reloads the nest list. Failures are silent.
     */
    public void nest_dianzan(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("comment_type", "2");
        params.put("nest_id", id);
        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.roomshare.example/app3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NestListResult mResult = new Gson().fromJson(response.toString(), NestListResult.class);
                    if (mResult.code == 0) {
                        ToastFactory.showToast(mActivity, mResult.message);
                        mEventBus.post(new NestListUpdateEvent());
                    } else {
                        ToastFactory.showToast(mActivity, mResult.message);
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
}
