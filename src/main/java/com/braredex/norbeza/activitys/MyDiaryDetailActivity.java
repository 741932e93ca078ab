/*
 * Shows one diary entry and a paged list of its comments, loaded by diaryId. The entry is bound
 * into a header view above a ListView, and each load also fetches a horizontal row of recommended
 * users. All requests go through mApp's request queue. Their callbacks rebind the header, replace
 * or extend the comment adapter and set the paging state, so most views and flags only hold real
 * values after the first successful response. Taps switch the input between comment and reply mode
 * (mInt, mId) or send like, attention, delete, report and shield requests, and most of these
 * reload through updateView.
 */
package com.braredex.norbeza.activitys;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.cache.LCIMProfileCache;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalnenor.utils.AttentionConverUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.UMImage;
import com.wx.goodview.GoodView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.LineDecoration;
import com.braredex.norbeza.adapters.RecommdFriendListAdapter;
import com.braredex.norbeza.adapters.ZanDiaryImageAdapter;
import com.braredex.norbeza.dialog.JuBaoDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddShareNumEvent;
import com.braredex.norbeza.events.DiaryDetailUpdateEvent;
import com.braredex.norbeza.events.DiaryLikeEvent;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.DiaryPingJiaJuBaoEvent;
import com.braredex.norbeza.events.DynamicFilterEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.ShareTypeEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DiaryDetailResult;
import com.braredex.norbeza.model.DiaryJuBaoResult;
import com.braredex.norbeza.model.DiaryZanResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.RecomendListResult;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.EmotionTextView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.NineGridImageLayout;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Binds the loaded entry into mHeadView and its comments into MyAdapter. The class implements
 * View.OnClickListener, so one onClick handles many views by comparing the clicked view to each
 * field. Most public fields are filled by initView or by the detail response and stay null or
 * default until then.
 */
public class MyDiaryDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_like_icon)
    ImageView ivLikeIcon;
    @BindView(R.id.tv_like_icon)
    TextView tvLikeIcon;
    @BindView(R.id.ll_like_icon)
    LinearLayout llLikeIcon;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_share_icon)
    LinearLayout llShareIcon;
    @BindView(R.id.ll_message_icon)
    LinearLayout llMessageIcon;
    @BindView(R.id.ll_dianzan_pinglun)
    LinearLayout llDianzanPinglun;
    @BindView(R.id.messageEdit)
    EditText messageEdit;
    @BindView(R.id.messageBtn)
    Button messageBtn;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageView rightBtn;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Inflated in initView and added to mListView as a header before the adapter is set. Because
     * of this, list positions include it and comment rows start at getHeaderViewsCount().
     */
    public View mHeadView;
    public LinearLayout llAll;
    public MySimpleDraweeView pic;
    public Boolean mFlag = false;
    /**
     * Input mode read when messageBtn is tapped: 1 posts a new comment through diaryComment, 2
     * posts a reply to the comment in mId through diaryReply. Tapping another user's comment row
     * sets it to 2; a touch scroll or the comment icon sets it back to 1.
     */
    public int mInt = 1;
    public TextView name;
    public TextView guanzhu;
    public TextView school;
    public TextView source;
    public AutoLinkTextView content;
    public ImageView houseBg;
    public TextView houseTitle;
    public TextView housePrice;
    public NineGridImageLayout gridView;
    public TextView address;
    public ListView mListView;
    public MyAdapter baseAdapter;
    /**
     * df parses each comment's create_time with the pattern yyyy-MM-dd HH:mm:ss in
     * MyAdapter.getView; df1 is built in initData with a date-only pattern.
     */
    public SimpleDateFormat df;
    public SimpleDateFormat df1;
    /**
     * Field copy of the loaded entry, read by shareNum when a ShareTypeEvent arrives; it is null
     * until the first successful detail response.
     */
    public DiaryDetailResult.DataBean.DiaryBean diaryBean;
    public ShareItem shareItem;//分享组件
    public ShareManager shareManager;//分享组件
    /**
     * Last parsed detail response; the popup's edit action checks it, its data and its diary for
     * null before passing the diary on.
     */
    public DiaryDetailResult mResult;
    public ZanDiaryImageAdapter mZanDiaryImageAdapter;
    public LinearLayout houseItem;
    public UserInfo userInfo;
    /**
     * true when the entry's cust_id differs from the current user id, or when no user is loaded.
     * It decides whether the guanzhu button or the edit and delete menu items are offered.
     */
    public boolean isOther;
    /**
     * Toggled by taps on guanzhu and set from focus_status on every load: 3 gives false, 1 or 2
     * give true, any other value leaves it unchanged.
     */
    public boolean isAttention;
    /**
     * Author id of the loaded entry; it opens the author's page from pic and is passed to the
     * attention call.
     */
    public String mCustId;
    /**
     * Entry text kept for the share content. It is only overwritten when the entry has text, so
     * initShare falls back to a string resource while it is empty.
     */
    public String mDiaryContent = "";
    /**
     * Author avatar URL kept for the share image; while it is empty, initShare uses a bundled icon
     * instead.
     */
    public String profileimgurl = "";
    public String username = "";
    /**
     * Set after a comment is posted, so the reload that follows scrolls to the first comment row;
     * the scroll runnable clears it.
     */
    public boolean isPingLun = false;
    private DynamicFilterActivity.ShiYouTiaoJian mTiaoJian;
    /**
     * City and school ids sent with the recommendation request as rid and school_id. They come
     * from the saved filter in setRidSchoolId or from a DynamicFilterEvent, and each is left out
     * of the request while empty.
     */
    private String recommend_cityId = "";
    private String recommend_schoolId = "";
    public String diaryId = "";
    /**
     * isShowRecommend tracks whether the expand icon currently shows or hides the recommendation
     * row. isHasRecommend is true only when the last recommendation response returned users and
     * the entry's focus_status was not 3.
     */
    public boolean isShowRecommend = true;
    public boolean isHasRecommend = false;
    /**
     * Rebuilt after each load as the username plus a fixed suffix; initShare uses it when it is
     * not empty.
     */
    public String shareTitle = "";

    public ImageView iv_attention_open;//展开收起
    public TextView recommendMore;//更多推荐
    public LinearLayout recommendItem;//推荐朋友布局
    public RecyclerView recommendList;//recyclerView
    public LineDecoration decoration;//间隔控件
    public TextView recommendTitle;//推荐朋友的标题

    @Override
    protected int getLayoudId() {
        return R.layout.activity_my_diary_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes state 0 to CheckFirstRequest; the pull listener in initView passes 1 or 2 to the
        // same method.
        CheckFirstRequest(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // diaryId comes from the "object" extra and is sent with every request about this entry;
        // with no intent it keeps its empty default.
        Intent intent = getIntent();
        if (intent != null) {
            diaryId = intent.getStringExtra("object");
        }

        userInfo = mApp.mUserInfo;
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("yyyy-MM-dd");

        // A single decoration instance is kept so the recommendation list can remove it before
        // adding it again on each reload.
        decoration = new LineDecoration(mActivity);
    }

    @Override
    public void initView() {
        // Inflated without a parent because the ListView attaches it as a header further down.
        mHeadView = mInflater.inflate(R.layout.activity_my_diary_detail_head, null);
        llAll = (LinearLayout) mHeadView.findViewById(R.id.ll_all);
        pic = (MySimpleDraweeView) mHeadView.findViewById(R.id.pic);
        name = (TextView) mHeadView.findViewById(R.id.name);
        school = (TextView) mHeadView.findViewById(R.id.school);
        guanzhu = (TextView) mHeadView.findViewById(R.id.guanzhu);
        iv_attention_open = (ImageView) mHeadView.findViewById(R.id.iv_attention_open);
        recommendItem = (LinearLayout) mHeadView.findViewById(R.id.recommendItem);
        recommendTitle = (TextView) mHeadView.findViewById(R.id.recommendTitle);
        recommendMore = (TextView) mHeadView.findViewById(R.id.recommendMore);
        recommendList = (RecyclerView) mHeadView.findViewById(R.id.recommendList);
        content = (AutoLinkTextView) mHeadView.findViewById(R.id.content);
        houseItem = (LinearLayout) mHeadView.findViewById(R.id.houseItem);
        houseBg = (ImageView) mHeadView.findViewById(R.id.houseBg);
        houseTitle = (TextView) mHeadView.findViewById(R.id.houseTitle);
        housePrice = (TextView) mHeadView.findViewById(R.id.housePrice);
        gridView = (NineGridImageLayout) mHeadView.findViewById(R.id.gridView);
        source = (TextView) mHeadView.findViewById(R.id.source);
        address = (TextView) mHeadView.findViewById(R.id.address);

        // The recommendation row starts hidden; the recommendation response decides whether to
        // show it.
        recommendMore.setVisibility(View.GONE);
        recommendItem.setVisibility(View.GONE);

        // At first only pulling from the list end is enabled. The detail response later switches
        // to DISABLED once a short page shows that the comments are exhausted, and back to
        // PULL_FROM_END after a full page.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull cancels pending requests tagged with this class name and reloads
                // with state 1; any other pull asks for the next page with state 2.
                if (refreshView.isHeaderShown()) {
                    mApp.cancelRequestQueue(getClass().getName());
                    CheckFirstRequest(1);
                } else {
                    CheckFirstRequest(2);
                }
            }
        });
        llMessageIcon.setOnClickListener(this);
        pic.setOnClickListener(this);
        llLikeIcon.setOnClickListener(this);
        guanzhu.setOnClickListener(this);
        messageEdit.setOnClickListener(this);
        messageEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        // The comment list is the inner ListView of the pull-to-refresh wrapper; the header is
        // added before setAdapter so that it appears on all platform versions.
        mListView = pullRefreshList.getRefreshableView();
        mListView.addHeaderView(mHeadView);
        // An empty adapter keeps the list valid until the first response swaps in a filled one.
        baseAdapter = new MyAdapter(mActivity, mApp);
        mListView.setAdapter(baseAdapter);
        pullRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Scroll state 1 is AbsListView.SCROLL_STATE_TOUCH_SCROLL. When the user starts
                // dragging, any reply in progress is dropped: the input is cleared, its hint
                // reset, the like and comment bar shown again and the mode set back to a plain
                // comment.
                switch (scrollState) {
                    case 1:
                        llDianzanPinglun.setVisibility(View.VISIBLE);
                        messageEdit.setHint(getString(R.string.comment));
                        messageEdit.setText("");
                        mInt = 1;
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });


    }

    /*
       初始化分享组件
       */
    public void initShare() {
        //创建分享组件
        shareItem = new ShareItem();
        // Called after every successful load, so the share data follows the latest entry; title
        // and content fall back to string resources when empty.
        shareItem.title = StringUtils.isEmpty(shareTitle) ? getString(R.string.share_title) : shareTitle;

        shareItem.shareContent = StringUtils.isEmpty(mDiaryContent) ? getString(R.string.share_content) : mDiaryContent;
        // The share link carries the current user's id, or 0 when no user is loaded, together with
        // diaryId and fixed flags.
        if (userInfo != null) {
            shareItem.targetUrl = "https://www.share-site.example/share/note?cust_id=" + userInfo.id + "&infoId=" + diaryId + "&source_flag=1&fromApp=1";
        } else {
            shareItem.targetUrl = "https://www.share-site.example/share/note?cust_id=0" + "&infoId=" + diaryId + "&source_flag=1&fromApp=1";
        }
        // Uses the author's avatar as the share image when one was loaded, otherwise a bundled
        // icon.
        if (profileimgurl != null && !"".equals(profileimgurl)) {
            shareItem.umImage = new UMImage(mActivity, profileimgurl);//网络图片
        } else {
            shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);

        }
        // Each call replaces shareManager with a new ShareManager; the lifecycle methods at the
        // end of the class forward to whichever one is current.
        shareManager = new ShareManager(mActivity, shareItem, false);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.diary_detail);
    }

    @Override
    public void firstRequest(int state) {
        // The saved filter is read before loading, so the recommendation request made inside
        // updateView sends its city and school ids.
        setRidSchoolId();
        updateView(state);
    }

    /**
     * 刷新列表
     *
     * @param mState
     */
    public void updateView(final int mState) {
        // Loads up to 10 comments together with the entry. State 2 asks for the next page,
        // starting at the number of comments already held; any other state starts from cursor 0
        // and replaces the list. For example, with 20 comments shown a state-2 pull sends cursor
        // 20 and pageSize 10.
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("diaryId", diaryId);
        if (mState == 2) {
            // Once a short page has set isEnd, a further pull only closes the refresh indicator
            // and sends nothing.
            if (baseAdapter.isEnd) {
                pullRefreshList.onRefreshComplete();
                return;
            }
            map.put("cursor", String.valueOf(baseAdapter.getCount()));
        } else {
            map.put("cursor", "0");
        }
        map.put("pageSize", "10");

        // Every path of this request (code 0 through the recommendation callbacks, code -1, other
        // codes and the error listener) calls cancelDialog, so callers may leave their loading
        // dialog open for it.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/diaryDetail", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // Gson maps the whole response. Code 0 binds the entry, code -1 shows a warning
                // that closes the screen, and any other code shows the message and may redirect to
                // login.
                mResult = new Gson().fromJson(response.toString(), DiaryDetailResult.class);
                if (mResult.code == 0) {
                    // The field copy serves later share events; the final local below is the one
                    // captured by the click and response listeners created in this callback.
                    diaryBean = mResult.data.diary;
                    final DiaryDetailResult.DataBean.DiaryBean diaryBean = mResult.data.diary;

                    //isOther true 其他人 false 自己
                    userInfo = mApp.mUserInfo;
                    // With a loaded user the entry counts as someone else's when the ids differ;
                    // with no user it always counts as someone else's.
                    if (userInfo != null) {
                        isOther = !userInfo.id.equals(diaryBean.cust_id);
                    } else {
                        // When no user is loaded, the diary is treated as someone else's.
                        isOther = true;
                        LogUtils.v("userInfo == null");
                    }
                    mCustId = diaryBean.cust_id;


                    // isKong decides throughout this class whether a value is worth showing; the
                    // location row is hidden when the location fails that check.
                    if (!StringUtils.isKong(diaryBean.location)) {
                        address.setText(diaryBean.location);
                        address.setVisibility(View.VISIBLE);
                    } else {
                        address.setVisibility(View.GONE);
                    }

                    // Picks the source label from source_flag. Flag 1 shows the diary string
                    // whether or not a house is linked, 2 shows the nest string, 3 shows the idle
                    // string, and any other value hides the label.
                    if (isShareDynamic(diaryBean)) {
                        source.setText(R.string.dynamic_from_diary);
                        source.setVisibility(View.VISIBLE);
                    } else if (isDiary(diaryBean)) {
                        source.setText(R.string.dynamic_from_diary);
                        source.setVisibility(View.VISIBLE);
                    } else if (isNest(diaryBean)) {
                        source.setText(R.string.dynamic_from_nest);
                        source.setVisibility(View.VISIBLE);
                    } else if (isIdle(diaryBean)) {
                        source.setText(R.string.from_idle_txt);
                        source.setVisibility(View.VISIBLE);
                    } else {
                        source.setVisibility(View.GONE);
                    }
                    // Avatar, name and school are only replaced when present, so an empty value
                    // leaves whatever an earlier load bound.
                    if (!StringUtils.isKong(diaryBean.profileimgurl)) {
                        profileimgurl = diaryBean.profileimgurl;
                        pic.setImageURI(diaryBean.profileimgurl, 0);
                    }

                    if (!StringUtils.isKong(diaryBean.username)) {
                        name.setText(diaryBean.username);
                        username = diaryBean.username;
                    }
                    //用户信息缓存
                    LCChatKitUser user = new LCChatKitUser();
                    // On every load, stores the author's avatar, name and id in the chat kit's
                    // profile cache.
                    user.setAvatarUrl(diaryBean.profileimgurl);
                    user.setName(diaryBean.username);
                    user.setUserId(diaryBean.cust_id);
                    LCIMProfileCache.getInstance().cacheUser(user);


                    if (!StringUtils.isKong(diaryBean.school_name)) {
                        school.setText(diaryBean.school_name);
                    }


                    // Non-empty text is kept for sharing and rendered with auto-linking; empty
                    // text hides the content view and leaves mDiaryContent unchanged.
                    if (diaryBean.diary_content != null && !StringUtils.isEmpty(diaryBean.diary_content)) {
                        mDiaryContent = diaryBean.diary_content;
                        content.setVisibility(View.VISIBLE);
                        mApp.setAutoLinkText(content, mActivity, diaryBean.diary_content);
                    } else {
                        content.setVisibility(View.GONE);
                    }

                    // shareTitle is set before initShare, which reads it together with
                    // mDiaryContent and profileimgurl from above.
                    shareTitle = diaryBean.username + "的留学圈";

                    initShare();
                    // Counts are ints, turned into text by concatenating an empty string.
                    tvCommentNum.setText(diaryBean.comment_num + "");
                    tvShare.setText(diaryBean.share_num + "");

                    //点赞
                    if (diaryBean.curr_thumbup == 1) {
                        // When the entry is already liked, no new listener is installed. The one
                        // from initView stays, and onClick has no branch for llLikeIcon, so a tap
                        // does nothing. Otherwise the listener below likes the entry once; while
                        // curr_thumbup then stays 1, later taps only show a toast.
                        ivLikeIcon.setImageResource(R.drawable.icon_zanned);
                        tvLikeIcon.setText(diaryBean.thumbup_num + "");
                    } else {
                        ivLikeIcon.setImageResource(R.drawable.icon_zan);
                        tvLikeIcon.setText(diaryBean.thumbup_num + "");
                        llLikeIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mApp.isLogin()) {
                                    if (diaryBean.curr_thumbup == 0) {
                                        // The like is optimistic. The floating animation plays at
                                        // once and the bean's flag and count change immediately,
                                        // while the icon and count text switch after 300 ms.
                                        // mApp.thumbsUp then sends the id with "1", and no result
                                        // is checked here. For example, thumbup_num 4 becomes 5
                                        // and the delayed runnable shows 5.
                                        GoodView goodView = new GoodView(mActivity);
                                        goodView.setImage(mActivity.getResources().getDrawable(R.drawable.icon_zanned));
                                        goodView.show(v);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLikeIcon.setImageResource(R.drawable.icon_zanned);
                                                tvLikeIcon.setText(diaryBean.thumbup_num + "");
                                                llLikeIcon.setVisibility(View.VISIBLE);
                                            }
                                        }, 300);
                                        diaryBean.curr_thumbup = 1;
                                        diaryBean.thumbup_num++;

                                        // Lets other screens know, by diaryId, that this entry was
                                        // liked.
                                        DiaryLikeEvent diaryLikeEvent = new DiaryLikeEvent();
                                        diaryLikeEvent.id = diaryId;
                                        mEventBus.post(diaryLikeEvent);
                                        mApp.thumbsUp(diaryBean.id, "1");
                                    } else if (1 == diaryBean.curr_thumbup) {
                                        ToastUtils.showShort(getString(R.string.point_liked));
                                    }
                                } else {
                                    ToastUtils.showShort(getString(R.string.please_login));
                                }
                            }
                        });
                    }

                    // Only other people's entries show guanzhu and route taps on it and on the
                    // expand icon to onClick; on one's own entry both are hidden.
                    if (isOther) {//isOther true 其他人 false 自己
                        guanzhu.setVisibility(View.VISIBLE);
                        guanzhu.setOnClickListener(MyDiaryDetailActivity.this);
                        iv_attention_open.setOnClickListener(MyDiaryDetailActivity.this);

                        // focus_status 3 sets isAttention false and shows the add text in red; 1
                        // or 2 set it true and show the other text in the content color; any other
                        // value changes neither.
                        if (diaryBean.focus_status == 3) {//未关注
                            isAttention = false;
                            guanzhu.setText(R.string.add_guanzhu);
                            guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
                        } else if (diaryBean.focus_status == 2 || diaryBean.focus_status == 1) {//已关注
                            isAttention = true;
                            guanzhu.setText(getString(R.string.yi_guanzhu));
                            guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                        }

                    } else {
                        guanzhu.setVisibility(View.GONE);
                        iv_attention_open.setVisibility(View.GONE);
                    }

                    // Recommendation request. The author's id is sent only for other people's
                    // entries, and the city and school ids only when set, so for one's own entry
                    // with no filter the map is empty.
                    Map<String, String> map = new HashMap<String, String>(10);
                    if (isOther) {
                        map.put("userId", diaryBean.cust_id);
                    }

                    if (!StringUtils.isKong(recommend_cityId)) {
                        map.put("rid", recommend_cityId);
                    }
                    if (!StringUtils.isKong(recommend_schoolId)) {
                        map.put("school_id", recommend_schoolId);
                    }

                    mApp.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET, "https://api.backend.example/v6.5/index.php/wechatapp/Dynamic/friendRecommend", map, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                LogUtils.v(response.toString());
                                RecomendListResult result = new Gson().fromJson(response.toString(), RecomendListResult.class);
                                if (result.code == 0) {
                                    List<RecomendListResult.DataBean> list = result.data;

                                    // A non-empty list is shown only when focus_status is not 3.
                                    // With 3, the row and the expand icon are hidden and
                                    // isHasRecommend stays false, so a later guanzhu tap will not
                                    // reveal the row.
                                    if (list != null && list.size() > 0) {
                                        if (diaryBean.focus_status == 3) {
                                            recommendItem.setVisibility(View.GONE);
                                            iv_attention_open.setVisibility(View.GONE);
                                            isHasRecommend = false;
                                        } else {
                                            recommendItem.setVisibility(View.VISIBLE);
                                            iv_attention_open.setVisibility(View.VISIBLE);
                                            isHasRecommend = true;
                                        }

                                        // A new horizontal adapter is set on every load. The
                                        // decoration is removed first because this code runs on
                                        // each reload, and adding the same decoration again would
                                        // stack its spacing.
                                        RecommdFriendListAdapter adapter = new RecommdFriendListAdapter(mActivity, list, 2);

                                        LinearLayoutManager recommendManager = new LinearLayoutManager(mActivity);
                                        recommendManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                        recommendList.removeItemDecoration(decoration);
                                        recommendList.addItemDecoration(decoration);
                                        recommendList.setLayoutManager(recommendManager);
                                        recommendList.setHasFixedSize(true);
                                        recommendList.setAdapter(adapter);

                                    } else {
                                        recommendItem.setVisibility(View.GONE);
                                        iv_attention_open.setVisibility(View.GONE);
                                        isHasRecommend = false;
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block runs whether or not parsing succeeds, and the
                                // error listener does the same work, so showData(1) and
                                // cancelDialog run on every outcome of the recommendation request.
                                showData(1);
                                cancelDialog();

                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            showData(1);
                            cancelDialog();
                        }
                    }));

                    // A linked house needs house, hid and school_id all present; its card then
                    // replaces the image grid and opens the house detail on tap. Otherwise the
                    // card is hidden and the grid shows img_url_list, or is hidden too when that
                    // list is null or empty.
                    if (diaryBean.house != null && !StringUtils.isKong(diaryBean.hid)
                            && !StringUtils.isKong(diaryBean.school_id)) {

                        gridView.setVisibility(View.GONE);
                        houseItem.setVisibility(View.VISIBLE);
                        houseTitle.setText(diaryBean.house.schoolname + diaryBean.house.title);
                        PriceUtils.setPriceTextNormal(housePrice, diaryBean.house.typeid, diaryBean.house.sign, diaryBean.house.price, mActivity);
                        ImageLoader.getInstance().displayImage(diaryBean.house.thumburl, houseBg, ImageloaderUtil.options_gray_background);
                        houseItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumpDetatilUtil.toHouseDetail(mActivity, diaryBean.house.typeid, diaryBean.house.id, diaryBean.house.schoolid);
                            }
                        });
                    } else {
                        houseItem.setVisibility(View.GONE);
                        if (diaryBean.img_url_list != null && diaryBean.img_url_list.size() > 0) {
                            gridView.setUrlList(diaryBean.img_url_list);
                            gridView.setVisibility(View.VISIBLE);
                        } else {
                            gridView.setVisibility(View.GONE);
                        }
                    }

                    // A missing comment list counts as an empty page, which ends paging below.
                    List<DiaryDetailResult.DataBean.CommentListBean> list = mResult.data.commentList;
                    if (list == null) {
                        list = new ArrayList<DiaryDetailResult.DataBean.CommentListBean>();
                    }
                    // State 2 appends to the current adapter. Other states build a new adapter,
                    // which also resets isEnd to false and drops the old rows, and swap it in.
                    if (mState == 2) {
                        baseAdapter.mList.addAll(list);
                        baseAdapter.notifyDataSetChanged();
                    } else {
                        baseAdapter = new MyAdapter(mActivity, mApp);
                        mListView.setAdapter(baseAdapter);
                        baseAdapter.mList.addAll(list);
                        baseAdapter.notifyDataSetChanged();
                        if (isPingLun) {
                            // After a new comment, the scroll waits until the list has taken the
                            // new adapter, then selects the first row after the header.
                            mListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mListView.requestFocusFromTouch();
                                    mListView.setSelection(mListView.getHeaderViewsCount() + 0);
                                    isPingLun = false;
                                }
                            });
                        }
                    }
                    pullRefreshList.onRefreshComplete();
                    // A page shorter than 10 ends paging and disables pulling; a full page keeps
                    // pull-from-end on. For example, 23 comments load as 10, 10 and then 3, and
                    // the third page sets isEnd; with exactly 10 comments the next pull returns 0
                    // and ends paging then.
                    if (list.size() < Integer.valueOf("10")) {
                        baseAdapter.isEnd = true;
                        pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        baseAdapter.isEnd = false;
                        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }

                    // The send, menu and share handlers are attached only after a successful load,
                    // so the share icon is never tapped through to a shareManager that initShare
                    // has not built.
                    messageBtn.setOnClickListener(MyDiaryDetailActivity.this);
                    rightBtn.setOnClickListener(MyDiaryDetailActivity.this);
                    llShareIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareManager.open();
                        }
                    });

                } else if (mResult.code == -1) {
                    cancelDialog();
                    // Code -1 shows the server message and closes the screen on the button and on
                    // any dismissal.
                    new WarnDialog(mActivity, mResult.message, new WarnDialog.OnClickListener() {
                        @Override
                        public void OnClick() {

                            finish();
                        }
                    }, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                            finish();
                        }
                    }).show();

                }
                else {
                    // Other codes show the network-error state for this load state and the server
                    // message, and open the login screen when nobody is logged in.
                    showNetError(mState);
                    pullRefreshList.onRefreshComplete();

                    ToastUtils.showShort(mResult.message);
                    cancelDialog();
                    if (!mApp.isLogin()) {
                        mApp.toLoginView(mActivity);
                    }


                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure gets the same error state as a bad code, without the toast
                // or the login redirect.
                showNetError(mState);
                pullRefreshList.onRefreshComplete();
                cancelDialog();

            }
        }));
    }

    /**
     * True only when someone is logged in and the entry's cust_id equals the current user's id.
     */
    public boolean isSelf(final DiaryDetailResult.DataBean.DiaryBean diaryBean) {
        return ZZApplication.getInstance().isLogin() && StringUtils.isEquals(diaryBean.cust_id, ZZApplication.getInstance().mUserInfo.id);
    }

    /**
     * 留学圈动态
     */
    public boolean isNest(DiaryDetailResult.DataBean.DiaryBean diaryBean) {
        return diaryBean.source_flag == 2;
    }

    /**
     * 日记动态
     */
    public boolean isDiary(DiaryDetailResult.DataBean.DiaryBean diaryBean) {
        return diaryBean.source_flag == 1 && !isShareDynamic(diaryBean);
    }

    /**
     * 分享房源的动态
     */
    public boolean isShareDynamic(DiaryDetailResult.DataBean.DiaryBean diaryBean) {
        // Flag 1 counts as a shared house only when house is present and its id is not empty;
        // isDiary is the rest of flag 1.
        return diaryBean.source_flag == 1 && diaryBean.house != null && !StringUtils.isKong(diaryBean.house.id);
    }

    /**
     * 闲置动态
     */
    public boolean isIdle(DiaryDetailResult.DataBean.DiaryBean diaryBean) {
        return diaryBean.source_flag == 3;
    }

    /**
     * Holds the loaded comments in mList, plus isEnd, which updateView sets when a page comes back
     * short. Being an inner class, it reads the activity's userInfo, df, diaryId and input views
     * directly.
     */
    public class MyAdapter extends BaseAdapter {
        public BaseActivity mActivity;
        public LayoutInflater mInflater;
        public ZZApplication mApplication;
        public List<DiaryDetailResult.DataBean.CommentListBean> mList = new ArrayList<DiaryDetailResult.DataBean.CommentListBean>();
        public boolean isEnd = false;

        public MyAdapter(BaseActivity mActivity, ZZApplication mApplication) {
            this.mActivity = mActivity;
            this.mApplication = mApplication;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public DiaryDetailResult.DataBean.CommentListBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled. A new row is inflated and tagged with its ViewHolder only when
            // convertView is null, so every text, image and listener below is set again on each
            // bind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.newcomment_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final DiaryDetailResult.DataBean.CommentListBean mItem = getItem(position);
            // Tapping one's own comment offers to delete it. Tapping another user's comment
            // switches the input to reply mode aimed at that comment: the comment's id goes into
            // mId and the bar is hidden. With no user loaded the tap does nothing.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userInfo != null) {
                        if (StringUtils.isEquals(userInfo.id, mItem.cust_id)) {
                            deleteCommentItem(mItem.id);
                        } else {
                            messageEdit.requestFocus();
                            messageEdit.setHint(String.format(getString(R.string.reply), mItem.username, ""));
                            llDianzanPinglun.setVisibility(View.GONE);
                            mFlag = true;
                            mInt = 2;
                            mId = mItem.id;
                        }
                    }
                }
            });

            holder.icon.setImageURI(mItem.profileimgurl, 0);
            holder.name.setText(mItem.username);

            // The relative time comes from parsing with df. When the text does not match that
            // pattern, the part before the first space is shown instead.
            String[] str = mItem.create_time.split(" ");
            try {
                holder.time.setText(RelativeDateFormat.format(df.parse(mItem.create_time), mActivity));
            } catch (ParseException e) {
                if (str.length > 0) {
                    holder.time.setText(str[0]);
                }
                e.printStackTrace();
            }
            if (1 == mItem.curr_thumbup) {
                holder.likeIcon.setImageResource(R.drawable.icon_zanned);
            } else {
                holder.likeIcon.setImageResource(R.drawable.icon_zan);
            }
            holder.likeNum.setText(mItem.thumbup_num + "");
            // Without to_cust_id the comment is shown as it is. Otherwise the reply string is
            // formatted and the first occurrence of the replied-to name is colored. For example, a
            // 3-character name found at index 2 gets a span from 2 to 5; a null name, or one not
            // found, leaves the text plain.
            if (StringUtils.isEmpty(mItem.to_cust_id)) {
                holder.content.setText(mItem.comment_content);
            } else {
                String replyText = String.format(getString(R.string.reply), mItem.reply_user_name, mItem.comment_content);
                int nameStart = mItem.reply_user_name == null ? -1 : replyText.indexOf(mItem.reply_user_name);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(replyText);
                if (nameStart >= 0 && null != mItem.reply_user_name) {
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.uz_blue_color));
                    spannableString.setSpan(span, nameStart, nameStart + mItem.reply_user_name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.content.setText(spannableString);
            }

            // The expand state lives in this listener, which is recreated on each bind, so a
            // recycled row starts again from the collapsed branch. The first tap removes the
            // ellipsis and allows 10 lines; the next tap restores 3 lines with an ellipsis at the
            // end.
            holder.content.setOnClickListener(new View.OnClickListener() {
                boolean isExpand = false;

                @Override
                public void onClick(View v) {
                    holder.content.setEllipsize(isExpand ? TextUtils.TruncateAt.END : null);
                    holder.content.setMaxLines(isExpand ? 3 : 10);
                    isExpand = !isExpand;

                }
            });

            holder.likeIcon.setTag(mItem);
            // Comment likes follow the same optimistic pattern as the entry like, except that the
            // count text changes at once and only the icon waits 500 ms. The request sends diaryId
            // and the id of the comment at this position.
            holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (mApplication.isLogin()) {
                        if (mItem.curr_thumbup == 0) {
                            GoodView goodView = new GoodView(mActivity);
                            goodView.setImage(mActivity.getResources().getDrawable(R.drawable.icon_zanned));
                            goodView.show(v);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder.likeIcon.setImageResource(R.drawable.icon_zanned);
                                    holder.likeIcon.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                            mItem.curr_thumbup = 1;
                            mItem.thumbup_num++;
                            holder.likeNum.setText(String.valueOf(mItem.thumbup_num));
                            //请求网络
                            mApplication.thumbsUpDiaryComment(diaryId, mList.get(position).id);
                        } else if (1 == mItem.curr_thumbup) {
                            ToastUtils.showShort(getString(R.string.point_liked));
                        }

                    } else {
                        ToastUtils.showShort(getString(R.string.please_login));
                    }
                }
            });

            // The jubao link is hidden on the user's own comments; on anyone else's it posts an
            // event that carries the comment.
            if (userInfo != null && StringUtils.isEquals(userInfo.id, mItem.cust_id)) {
                holder.jubao.setVisibility(View.GONE);
            } else {
                holder.jubao.setVisibility(View.VISIBLE);
                holder.jubao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiaryPingJiaJuBaoEvent diaryPingJiaJuBaoEvent = new DiaryPingJiaJuBaoEvent();
                        diaryPingJiaJuBaoEvent.bean = mItem;

                        mEventBus.post(diaryPingJiaJuBaoEvent);
                    }
                });
            }
            return convertView;
        }

        /**
         * Caches the row's views, so getView looks them up only when a row is first inflated.
         */
        public class ViewHolder {

            public final MySimpleDraweeView icon;
            public final TextView name;
            public final TextView time;
            public final ImageView likeIcon;
            public final TextView ariseAnim;
            public final TextView likeNum;
            public final EmotionTextView content;
            public final TextView jubao;
            public final View root;

            public ViewHolder(View root) {
                this.icon = (MySimpleDraweeView) root.findViewById(R.id.icon);
                this.name = (TextView) root.findViewById(R.id.name);
                this.time = (TextView) root.findViewById(R.id.time);
                this.likeIcon = (ImageView) root.findViewById(R.id.like_icon);
                this.ariseAnim = (TextView) root.findViewById(R.id.arise_anim);
                this.likeNum = (TextView) root.findViewById(R.id.like_num);
                this.jubao = (TextView) root.findViewById(R.id.jubao);
                this.content = (EmotionTextView) root.findViewById(R.id.content);
                this.root = root;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Send button. Input that fails isKong only shows a toast; otherwise mode 2 replies to mId
        // and any other mode posts a new comment.
        if (v == messageBtn) {//发布回复
            if (StringUtils.isKong(messageEdit.getText().toString())) {
                ToastUtils.showShort(getString(R.string.enter_comment));
                return;
            } else {
                if (mInt == 2) {
                    diaryReply();
                } else {

                    diaryComment();
                }
            }
        } else if (messageEdit == v) {

        } else if (rightBtn == v) {
            // Opens the entry menu at the bottom, anchored to rightBtn.
            MyPopupWindow.showBottomMatchParent(this, R.layout.pop_diary_list,
                    new MyPopupWindow.InitView() {

                        @Override
                        public void init(View contentView, final PopupWindow popupWindow) {
                            View popId = contentView.findViewById(R.id.pop_id);
                            TextView paixu1 = (TextView) contentView.findViewById(R.id.paixu1);
                            TextView paixu2 = (TextView) contentView.findViewById(R.id.paixu2);
                            TextView paixu3 = (TextView) contentView.findViewById(R.id.paixu3);
                            TextView paixu4 = (TextView) contentView.findViewById(R.id.paixu4);
                            TextView paixu5 = (TextView) contentView.findViewById(R.id.paixu5);
                            // paixu1 is always hidden. For other people's entries paixu4 and
                            // paixu5 are shown and paixu2 and paixu3 hidden; one's own entry hides
                            // paixu4 and paixu5 and leaves the rest as inflated.
                            paixu1.setVisibility(View.GONE);
                            View line2 = contentView.findViewById(R.id.line2);
                            View line3 = contentView.findViewById(R.id.line3);
                            View line4 = contentView.findViewById(R.id.line4);
                            View line5 = contentView.findViewById(R.id.line5);
                            if (isOther) {
                                paixu2.setVisibility(View.GONE);
                                line2.setVisibility(View.GONE);
                                paixu3.setVisibility(View.GONE);
                                line3.setVisibility(View.GONE);
                                paixu4.setVisibility(View.VISIBLE);
                                line4.setVisibility(View.VISIBLE);
                                paixu5.setVisibility(View.VISIBLE);
                                line5.setVisibility(View.VISIBLE);
                            }else {
                                paixu5.setVisibility(View.GONE);
                                line4.setVisibility(View.GONE);
                                paixu4.setVisibility(View.GONE);
                                line5.setVisibility(View.GONE);
                            }

                            View.OnClickListener click = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The popup is dismissed before the chosen action runs, so the
                                    // dialogs opened by deleteItem, diary_jubao or shieldDiary
                                    // appear without it.
                                    popupWindow.dismiss();
                                    if (v.getId() == R.id.paixu2) {//编辑
                                        // Edit passes true as "object" and the loaded diary as
                                        // "object1"; before the first load it does nothing.
                                        if (mResult!=null&&mResult.data!=null&&mResult.data.diary!=null) {
                                            Intent intent1 = new Intent(mActivity, MyDiaryUpdateActivity.class);
                                            intent1.putExtra("object", true);
                                            intent1.putExtra("object1", mResult.data.diary);
                                            startActivity(intent1);
                                        }
                                    } else if (v.getId() == R.id.paixu3) {//删除
                                        deleteItem(diaryId);
                                    } else if (v.getId() == R.id.paixu4) {//举报
                                        diary_jubao(diaryId);
                                    }else if (v.getId()==R.id.paixu5){//屏蔽
                                        shieldDiary(diaryId);
                                    }
                                }
                            };

                            paixu2.setOnClickListener(click);
                            paixu3.setOnClickListener(click);
                            paixu4.setOnClickListener(click);
                            paixu5.setOnClickListener(click);

                        }
                    }, rightBtn);
        } else if (guanzhu == v) {

            // The button is toggled locally first. The static is_focus is then set to "2" and
            // isSendEvent to false before getConversation is called with the author id. Removing
            // attention also hides the recommendation row and the expand icon and resets the
            // icon's image.
            if (isAttention) {//已关注
                isAttention = false;
                guanzhu.setText(R.string.add_guanzhu);
                guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
                recommendItem.setVisibility(View.GONE);
                //解关注
                AttentionConverUtils.isSendEvent = false;
                AttentionConverUtils.is_focus = "2";
                AttentionConverUtils.getConversation(mCustId);
                iv_attention_open.setImageResource(R.drawable.shouqi);
                iv_attention_open.setVisibility(View.GONE);
            } else {//未关注
                // Adding attention sets is_focus to "1" and shows the recommendation row only if
                // the last load found recommendations to show.
                isAttention = true;
                guanzhu.setText(getString(R.string.yi_guanzhu));
                guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                if (isHasRecommend) {
                    iv_attention_open.setVisibility(View.VISIBLE);
                    recommendItem.setVisibility(View.VISIBLE);
                } else {
                    iv_attention_open.setVisibility(View.GONE);
                    recommendItem.setVisibility(View.GONE);
                }
                //关注
                AttentionConverUtils.isSendEvent = false;
                AttentionConverUtils.is_focus = "1";
                AttentionConverUtils.getConversation(mCustId);
            }
        } else if (iv_attention_open == v) {
            // The expand icon only acts while isAttention is true; each tap flips isShowRecommend,
            // the icon's image and the row's visibility.
            if (isAttention) {
                if (isShowRecommend) {
                    isShowRecommend = false;
                    iv_attention_open.setImageResource(R.drawable.zhangkai);
                    recommendItem.setVisibility(View.GONE);

                } else {
                    isShowRecommend = true;
                    iv_attention_open.setImageResource(R.drawable.shouqi);
                    recommendItem.setVisibility(View.VISIBLE);
                }
            }
        } else if (v == llMessageIcon) {
            // Comment icon: hides the like and comment bar, focuses the input and returns to
            // comment mode. mId keeps its value but is only read in mode 2.
            llDianzanPinglun.setVisibility(View.GONE);
            messageEdit.requestFocus();
            messageEdit.setHint(getString(R.string.comment));
            mInt = 1;
        } else if (v == pic) {
            // Opens the author's page with mCustId as the "object" extra.
            Intent intent = new Intent(this, UserInfoPageActivity.class);
            intent.putExtra("object", mCustId);
            startActivity(intent);
        }

    }

    //评论
    public void diaryComment() {
        // Posts a new comment with commentType 1. On code 0 the input is cleared, isPingLun set
        // and the list reloaded from cursor 0; any other code toasts the server message. The
        // finally block closes the dialog, and a transport error closes it with a failure toast.
        final String messageContent = messageEdit.getText().toString();
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("commentType", "1");
        map.put("diaryId", diaryId);
        map.put("commentContent", messageContent);
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/dosubmit", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    DiaryZanResult result = new Gson().fromJson(response.toString(), DiaryZanResult.class);
                    if (result.code == 0) {
                        messageEdit.setText("");
                        // isPingLun is set before updateView(0), because the new-adapter branch of
                        // that reload reads it to scroll to the new comment.
                        isPingLun = true;
                        llDianzanPinglun.setVisibility(View.VISIBLE);
                        updateView(0);
                    } else {
                        ToastUtils.showShort(result.message);
                    }

                } catch (Exception e) {
                    LogUtils.v(e.toString());
                } finally {
                    cancelDialog();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                LogUtils.v("error=" + error.toString());
                ToastUtils.showShort(getString(R.string.comment_fail));
                cancelDialog();
            }
        }));
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // DiaryDetailUpdateEvent reloads with state 1 and LoginSuccessEvent with state 0, both
        // through firstRequest, which rereads the saved filter. A ShareTypeEvent records a share
        // of the loaded entry. A DynamicFilterEvent copies its city and school ids directly and
        // reloads with state 1 without reading the saved filter.
        if (event instanceof DiaryDetailUpdateEvent) {
            firstRequest(1);
        } else if (event instanceof LoginSuccessEvent) {
            firstRequest(0);
        } else if (event instanceof ShareTypeEvent) {
            ShareTypeEvent shareTypeEvent = (ShareTypeEvent) event;
            shareNum(shareTypeEvent.shareDeviceType, diaryBean);//分享

        } else if (event instanceof DynamicFilterEvent) {
            mTiaoJian = ((DynamicFilterEvent) event).tiaoJian;
            recommend_cityId = mTiaoJian.cityId;
            recommend_schoolId = mTiaoJian.schoolid;
            updateView(1);
        }

    }


    //删除
    public void deleteItem(final String id) {
        // After confirmation, deletes the whole entry by id. Success posts DiaryListUpdateEvent so
        // list screens can refresh, then closes this screen. A parse failure is caught with no
        // message, and the finally block closes the dialog.
        new MaterialDialog.Builder(mActivity).content(R.string.delete_confirm)
                .positiveText(R.string.confirm).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Map<String, String> map = new HashMap<String, String>(10);
                        map.put("diaryId", id);
                        showDialog();
                        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/delete", map, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.v("参数配置=" + response.toString());
                                try {
                                    NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
                                    if (result.code == 0) {
                                        mEventBus.post(new DiaryListUpdateEvent());
                                        finish();
                                        ToastUtils.showShort(result.message);
                                    } else {
                                        ToastUtils.showShort(result.message);
                                    }
                                } catch (Exception e) {

                                } finally {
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

                })
                .show();
    }

    //删除评论
    public void deleteCommentItem(final String id) {
        // Deletes one comment with deleteType 2. Unlike the other actions, the loading dialog is
        // not closed on success; the follow-up updateView(0) closes it through its own response or
        // error handling.
        new MaterialDialog.Builder(mActivity).content(R.string.delete_confirm)
                .positiveText(R.string.confirm).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Map<String, String> map = new HashMap<String, String>(10);
                        map.put("commentId", id);
                        map.put("deleteType", "2");
                        showDialog();
                        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/delete", map, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.v("参数配置=" + response.toString());
                                try {
                                    NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
                                    if (result.code == 0) {
                                        mEventBus.post(new DiaryListUpdateEvent());
                                        updateView(0);
                                        ToastUtils.showShort(result.message);
                                    } else {
                                        cancelDialog();
                                        ToastUtils.showShort(result.message);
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

                })
                .show();
    }

    /**
     * Id of the comment being replied to; set when another user's comment row is tapped and read
     * only by diaryReply.
     */
    public String mId;

    /**
     * 回复
     */
    public void diaryReply() {
        // Sends a reply with commentType 6, the diary id and mId as commentId. On code 0 it clears
        // the input, shows the bar again and reloads. mInt is not reset here, so the next send
        // still replies to mId until a touch scroll or the comment icon switches back.
        final String messageContent = messageEdit.getText().toString();

        showDialog();
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("commentType", "6");
        map.put("diaryId", diaryId);
        map.put("commentId", mId);
        map.put("commentContent", messageContent);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/dosubmit", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    DiaryZanResult result = new Gson().fromJson(response.toString(), DiaryZanResult.class);
                    if (result.code == 0) {
                        messageEdit.setText("");
                        llDianzanPinglun.setVisibility(View.VISIBLE);
                        updateView(0);
                        ToastUtils.showShort(result.message);
                    } else {
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {
                } finally {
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

    public void diary_jubao(final String diaryId) {
        new JuBaoDialog(mActivity, new JuBaoDialog.OnClickListener() {
            @Override
            public void OnClick(int item) {
                // Choice 4 in the report dialog sends nothing; any other choice becomes
                // reportingFlag item + 1. The int sum is computed before the string is appended,
                // so item 2 gives "3", not "21".
                if (item == 4) {
                    return;
                }
                String reportingFlag = item + 1 + "";

                Map<String, String> map = new HashMap<String, String>(10);
                map.put("commentType", "3");
                map.put("diaryId", diaryId);
                map.put("reportingFlag", reportingFlag);
                showDialog();
                // Reports use commentType 3. Success refreshes list screens and this entry and
                // shows a fixed success message instead of the server's.
                mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/dosubmit", map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            DiaryJuBaoResult result = new Gson().fromJson(response.toString(), DiaryJuBaoResult.class);
                            if (result.code == 0) {
                                mEventBus.post(new DiaryListUpdateEvent());
                                updateView(0);
                                ToastUtils.showShort(getString(R.string.report_success_warning));
                            } else {
                                ToastUtils.showShort(result.message);
                            }

                        } catch (Exception e) {

                        } finally {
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
        }).show();
    }

    @Override
    public void onDestroy() {
        // shareManager exists only after a successful load, so these lifecycle hooks check it for
        // null before forwarding.
        if (shareManager != null) {
            shareManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (shareManager != null){
            shareManager.onConfigurationChanged();
        }
    }

    /**
     * 获取虚拟按键的高度
     */
    @TargetApi(17)
    public int getNavigationBarHeight() {
        // Compares the usable display height with the full physical height from getRealMetrics,
        // which needs API 17. For example, 1920 real and 1794 usable pixels give 126; when the
        // real height is not larger, 0 is returned.
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();


        windowManager.getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;

        metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        int heightPixels2 = metrics.heightPixels;
        if (heightPixels2 > heightPixels) {
            return heightPixels2 - heightPixels;
        }
        return 0;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 服务端记录分享数
     *
     * @param type
     */
    private void shareNum(String type, final DiaryDetailResult.DataBean.DiaryBean bean) {
        // Records a share of the entry with shareType 2 and the device type from the event. Only
        // on code 0 is the local share count raised and shown and an AddShareNumEvent posted with
        // the entry id; transport errors are ignored.
        Map<String, String> params = new HashMap<>(10);
        params.put("diaryId", bean.id);
        params.put("shareDeviceType", type);
        params.put("shareType", "2");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/Dynamic/shareRecord", params, response -> {
            LogUtils.v(response.toString());
            try {
                NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
                if (result.code == 0) {
                    bean.share_num++;
                    tvShare.setText(bean.share_num + "");

                    AddShareNumEvent event = new AddShareNumEvent();
                    event.id = bean.id;
                    mEventBus.post(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    private void setRidSchoolId() {

        // The filter is stored as JSON under "DYNAMIC"; when it is absent, the previous city and
        // school ids stay as they were.
        String tiaojian = SPUtils.getInstance().getString("DYNAMIC", "");
        if (!StringUtils.isKong(tiaojian)) {
            mTiaoJian = mGson.fromJson(tiaojian, DynamicFilterActivity.ShiYouTiaoJian.class);
            recommend_cityId = mTiaoJian.cityId;
            recommend_schoolId = mTiaoJian.schoolid;
        }

    }

    /**
     * 屏蔽
     *
     * @param diaryId
     */
    private void shieldDiary(final String diaryId) {
        // After confirmation, shields the entry with commentType 7. Success posts
        // DiaryListUpdateEvent, starts a reload, shows a fixed message and closes the screen; a
        // failure code toasts the server message, and the dialog is closed in finally or by the
        // error listener.
        new MaterialDialog.Builder(mActivity).content(R.string.str_shield_warning)
                .positiveText(R.string.confirm).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        Map<String, String> map = new HashMap<String, String>(10);
                        map.put("commentType", "7");
                        map.put("diaryId", diaryId);
                        showDialog();
                        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.backend.example/v6.5/index.php/wechatapp/diary/dosubmit", map, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.v(response.toString());
                                try {
                                    DiaryJuBaoResult result = new Gson().fromJson(response.toString(), DiaryJuBaoResult.class);
                                    if (result.code == 0) {
                                        mEventBus.post(new DiaryListUpdateEvent());
                                        updateView(0);
                                        ToastUtils.showShort(R.string.str_shield_success);
                                        finish();
                                    } else {
                                        ToastUtils.showShort(result.message);
                                    }

                                } catch (Exception e) {

                                } finally {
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
                })
                .show();
    }
}
