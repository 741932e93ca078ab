/*
 * Shows one nest listing with its author, images, like avatars, price and a paged comment list,
 * and lets the user like, comment, reply, follow, chat, share, edit, delete or report. updateView
 * loads a page from the server, fills the header and the comment adapter, and wires most click
 * handlers only after that load succeeds, so those actions always see the latest nestBean. Actions
 * post to the server, then refresh with updateView(0) and notify other screens through
 * NestListUpdateEvent. Comment rows raise like and report events that onEventMainThread turns into
 * server requests. The mResult, isOther, mInt and mId fields are shared between the load path, the
 * popup and the comment composer.
 */
package com.braredex.norbeza.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnenor.activity.AVChatActivity;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.Constants;
import com.avoscloud.leanchatlib.utils.SoftInputUtils;
import com.avoscloud.leanchatlib.utils.ThirdPartDataCache;
import com.avoscloud.leanchatlib.utils.ThirdPartUserUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.DiaryImageAdapter;
import com.braredex.norbeza.adapters.ZanImageAdapter;
import com.braredex.norbeza.dialog.JuBaoDialog;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.NestDetailUpdateEvent;
import com.braredex.norbeza.events.NestJuBaoEvent;
import com.braredex.norbeza.events.NestListUpdateEvent;
import com.braredex.norbeza.events.NestPingJiaDianZanEvent;
import com.braredex.norbeza.events.NestPingJiaJuBaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MyGuanZhuResult;
import com.braredex.norbeza.model.NestDetailResult;
import com.braredex.norbeza.model.NestJuBaoResult;
import com.braredex.norbeza.model.NestZanResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity itself handles clicks for messageBtn, rightBtn, the follow label, the message icon
 * and, until the first load replaces it, the like bar; onClick tells these apart by comparing view
 * identity.
 */
public class MyNestDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_like_icon)
    ImageView like_icon;

    @Bind(R.id.ll_like_icon)
    LinearLayout ll_like_icon;

    @Bind(R.id.messageBtn)
    Button messageBtn;
    @Bind(R.id.messageEdit)
    EditText messageEdit;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rightBtn)
    ImageView rightBtn;
    @Bind(R.id.want_rent)
    TextView wantRent;

    /**
     * Holds the latest parsed nest detail response; the options popup reads mResult.data.nest for
     * its status and for the edit intent, so the popup is only usable once a load has filled this.
     */
    private NestDetailResult mResult;
    /**
     * Starts as true and is recomputed on every load by comparing the nest's cust_id with the
     * signed-in user's id; it decides chat visibility, the follow label and which popup items
     * appear.
     */
    private boolean isOther = true;
    private Boolean mFlag = false;


    /**
     * Both grids live in the list header: one shows the nest's images and the other the avatars of
     * users who liked it.
     */
    MyGridView images_grid_view;
    MyGridView zan_grid_view;
    private DiaryImageAdapter imageAdapter;
    private ZanImageAdapter mZanImageAdapter;

    /**
     * Inflated once in initView and added as the ListView header, so header fields stay put while
     * the comment adapter is swapped on reloads.
     */
    private View mHeadView;
    private ListView mListView;
    /**
     * Replaced by a fresh instance on every load that is not an append, which also resets its
     * isEnd flag and its comment list.
     */
    private MyAdapter baseAdapter;
    @Bind(R.id.tv_like_icon)
    TextView mTvLikeIcon;
    @Bind(R.id.ll_message_icon)
    LinearLayout mMessageIcon;
    @Bind(R.id.ll_dianzan_pinglun)
    LinearLayout mLlDianzanPinglun;
    @Bind(R.id.rl_all)
    RelativeLayout mRlAll;


    //头部显示

    private MySimpleDraweeView iv_pic;
    private TextView tv_name;
    private TextView tv_school;
    private TextView tv_time;
    private TextView tv_diary_content;
    private TextView applyAdded;


    private TextView like_num;
    private TextView message_num;
    private TextView arise_anim;
    private TextView tv_total_comment; //评论
    private TextView mTvGuanzhu;
    private TextView delete;
    private TextView price;
    private TextView tvTitle;
    private TextView roomLocation;
    private ImageView nestLocation;
    private LinearLayout llChat;
    private TextView tvNestChat;
    private ImageView ivNestChat;

    /**
     * Created once in initData and reused; its content view is rebuilt each time rightBtn opens
     * it.
     */
    private PopupWindow popupWindow;


    /**
     * Parses the server's create_time strings for both the header and each comment row before they
     * are shown as relative times.
     */
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private LinearLayout mLlall;
    private String mCustId;
    private ShareManager shareManager;
    private ShareItem shareItem;

    /**
     * Maps nest_currency codes to a currency symbol; a code missing here makes updateView rewrite
     * the nest's currency to "49" and show "$".
     */
    private HashMap<String, String> countrySign;
    /**
     * Maps lease_unit "1", "2" and "3" to the localized day, week and month strings; any other
     * value falls back to month.
     */
    private HashMap<String, String> payZhouqiSign;


    /**
     * Read from the "object" extra in initData and sent as nest_id in every request this screen
     * makes.
     */
    private String nestId = "";
    private LinearLayout mLlZanHeadPortrait;
    /**
     * Id of the comment being replied to; set when the user taps someone else's comment and sent
     * as comment_id by diaryReply.
     */
    private String mId;
    /**
     * Composer mode read when messageBtn is pressed: 2 sends a reply to mId, any other value posts
     * a new comment. Only the message icon branch of onClick sets it back to 1.
     */
    private int mInt = 1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_room_detail);
        // State 0 asks for the first page; updateView treats every state other than 2 as a reload
        // from cursor 0.
        CheckFirstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void initData() {
        nestId = getIntent().getStringExtra("object");
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");

        // Both lookup tables must be filled before any response arrives, because updateView reads
        // them to build the price text.
        countrySign = new HashMap<String, String>();
        countrySign.put("49", "$");
        countrySign.put("4", "£");
        countrySign.put("133", "$");
        countrySign.put("93", "$");
        countrySign.put("120", "$");

        payZhouqiSign = new HashMap<String, String>();
        payZhouqiSign.put("3", getString(R.string.month));//月
        payZhouqiSign.put("2", getString(R.string.week));//周
        payZhouqiSign.put("1", getString(R.string.day));//日

        popupWindow = new PopupWindow(mActivity);
    }

    @Override
    public void initView() {
        // Binding must come first because everything below touches @Bind fields such as
        // pullRefreshList and mMessageIcon.
        ButterKnife.bind(this);
        //分享链接内容
        shareItem = new ShareItem();
        shareItem.title = getString(R.string.share_title);
        shareItem.shareContent = getString(R.string.share_content) + "http://www.housing.example/activities/videad_app_20160421";
        shareItem.targetUrl = "http://www.housing.example/activities/videad_app_20160421";

        //分享图标
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
        shareManager = new ShareManager(mActivity, shareItem);

        //listview 设置上拉加载类型
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A header pull drops requests queued under this class's name before reloading in
                // state 1; any other pull loads the next page in state 2.
                if (refreshView.isHeaderShown()) {
                    mApplication.cancelRequestQueue(getClass().getName());
                    CheckFirstRequest(1);
                } else {
                    CheckFirstRequest(2);
                }
            }
        });

        mHeadView = mInflater.inflate(R.layout.activity_my_room_detail_head, null);
        //找到头部的控件
        mLlall = (LinearLayout) mHeadView.findViewById(R.id.ll_all);
        iv_pic = (MySimpleDraweeView) mHeadView.findViewById(R.id.iv_pic);
        tv_name = (TextView) mHeadView.findViewById(R.id.tv_name);
        tv_school = (TextView) mHeadView.findViewById(R.id.tv_school);
        tv_time = (TextView) mHeadView.findViewById(R.id.tv_time);
        tv_diary_content = (TextView) mHeadView.findViewById(R.id.tv_diary_content);
        images_grid_view = (MyGridView) mHeadView.findViewById(R.id.images_grid_view);
        zan_grid_view = (MyGridView) mHeadView.findViewById(R.id.zan_grid_view);
        mLlZanHeadPortrait = (LinearLayout) mHeadView.findViewById(R.id.ll_zan_head_portrait);
        mTvGuanzhu = (TextView) mHeadView.findViewById(R.id.tv_guanzhu);

        arise_anim = (TextView) mHeadView.findViewById(R.id.arise_anim);
        like_num = (TextView) mHeadView.findViewById(R.id.like_num);
        message_num = (TextView) mHeadView.findViewById(R.id.message_num);
        tv_total_comment = (TextView) mHeadView.findViewById(R.id.tv_total_comment);

        price = (TextView) mHeadView.findViewById(R.id.price);
        tvTitle = (TextView) mHeadView.findViewById(R.id.tv_title);
        roomLocation = (TextView) mHeadView.findViewById(R.id.input_room_detail_location);
        nestLocation = (ImageView) mHeadView.findViewById(R.id.iv_nest_location);


        ivNestChat = (ImageView) mHeadView.findViewById(R.id.iv_nest_chat);
        tvNestChat = (TextView) mHeadView.findViewById(R.id.tv_nest_chat);
        llChat = (LinearLayout) mHeadView.findViewById(R.id.ll_chat);


        imageAdapter = new DiaryImageAdapter(mActivity);
        mZanImageAdapter = new ZanImageAdapter(mActivity);

        images_grid_view.setAdapter(imageAdapter);
        zan_grid_view.setAdapter(mZanImageAdapter);

        // The header is added before setAdapter, which older platform versions require for
        // addHeaderView to take effect.
        mListView = pullRefreshList.getRefreshableView();
        mListView.addHeaderView(mHeadView);
        // An empty adapter is attached at once so the list and the paging check in updateView have
        // an adapter before the first response.
        baseAdapter = new MyAdapter(mActivity, mApplication);
        mListView.setAdapter(baseAdapter);
        mMessageIcon.setOnClickListener(this);
        ll_like_icon.setOnClickListener(this);
        mTvGuanzhu.setOnClickListener(this);


        // When the user starts dragging the list, the compose state opened by the message icon or
        // a reply tap is undone: the like and comment bar returns, the hint goes back to comment,
        // the text is cleared and the keyboard is hidden.
        pullRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:
                        mLlDianzanPinglun.setVisibility(View.VISIBLE);
                        messageEdit.setHint(getString(R.string.comment));
                        messageEdit.setText("");
                        //隐藏软键盘
                        SoftInputUtils.hideSoftInput(mActivity, messageEdit);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


    }

    @Override
    public String getTitleString() {
        return getString(R.string.nest_detail);
    }

    /**
     * Only other users' nests get the chat row and the want-rent button; the owner sees neither.
     * isOther must be set before calling this.
     */
    public void showChat() {
        //其他人的显示聊天
        if (!isOther) {
            llChat.setVisibility(View.GONE);
            wantRent.setVisibility(View.GONE);
        } else {
            llChat.setVisibility(View.VISIBLE);
            wantRent.setVisibility(View.VISIBLE);
        }

    }


    /**
     * All loads go through here; the state is passed unchanged to updateView.
     */
    @Override
    public void firstRequest(final int mState) {
        updateView(mState);
    }

    /**
     * Sends one page request for this nest and, on success, refreshes the header and either
     * replaces or extends the comment list. State 2 appends the next page, while other states
     * reload from the start. The page size is fixed at 10.
     */
    private void updateView(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nest_id", nestId);
        if (mState == 2) {
            // No request is sent once the last page has been seen; the pull indicator is still
            // closed so the list does not stay stuck in refreshing.
            if (baseAdapter.isEnd) {
                onRefreshComplete();
                return;
            }
            // The cursor is the number of comments already held, not counting the header; with 20
            // comments loaded the request asks for cursor "20".
            params.put("cursor", String.valueOf(baseAdapter.getCount()));
        } else {
            params.put("cursor", "0");
        }
        params.put("pageSize", "10");


        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/nestDetail", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v("参数配置=" + response.toString());
                        try {
                            // If the JSON has no data or nest, the dereferences below throw and
                            // the outer catch shows the network error state.
                            mResult = new Gson().fromJson(response.toString(), NestDetailResult.class);
                            if (mResult.code == 0) {
                                //表示返回成功
                                final NestDetailResult.DataBean.NestBean nestBean = mResult.data.nest;
                                // A null mUserInfo also ends in the outer catch, so the header
                                // stays as it was and the error state is shown.
                                if (mApplication.mUserInfo.id.equals(nestBean.cust_id)) {
                                    isOther = false;
                                } else {
                                    isOther = true;
                                }
                                mCustId = nestBean.cust_id;
                                showChat();

                                //头像
                                if (!StringUtils.isKong(nestBean.profileimgurl)) {
                                    iv_pic.setImageURI(nestBean.profileimgurl);
                                }

                                //姓名
                                if (!StringUtils.isKong(nestBean.username)) {
                                    tv_name.setText(nestBean.username);
                                }

                                //学校
                                if (!StringUtils.isKong(nestBean.school_name)) {
                                    tv_school.setText(nestBean.school_name);
                                }
                                try {

                                    //time   create_time
                                    if (!StringUtils.isKong(nestBean.create_time)) {
                                        // A create_time that fails to parse with df leaves the
                                        // previous time text in place; only the stack trace is
                                        // printed.
                                        tv_time.setText(RelativeDateFormat.format(df.parse(nestBean.create_time), mActivity));
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                //内容
                                if (!StringUtils.isKong(nestBean.nest_content)) {
                                    tv_diary_content.setText(nestBean.nest_content);
                                }

                                // The count is concatenated with the unit and label strings;
                                // thumbup_num 3 gives "3" followed by both strings.
                                like_num.setText(nestBean.thumbup_num + getString(R.string.ren) + getString(R.string.point_like));
                                // The liker avatar row is hidden entirely when nobody has liked
                                // the nest.
                                if (nestBean.thumbup_num == 0) {
                                    mLlZanHeadPortrait.setVisibility(View.GONE);
                                } else {
                                    mLlZanHeadPortrait.setVisibility(View.VISIBLE);
                                }
                                if (nestBean.curr_thumbup == 1) {
                                    like_icon.setImageResource(R.drawable.icon_zanned);
                                    mTvLikeIcon.setText(R.string.point_liked);
                                } else {
                                    like_icon.setImageResource(R.drawable.icon_zan);
                                    mTvLikeIcon.setText(R.string.point_like);
                                }
                                message_num.setText(nestBean.view_num + getString(R.string.ren) + getString(R.string.scan));
                                // This and the other listeners below are installed again on every
                                // successful load, so each handler captures the newest nestBean
                                // and unit values.
                                message_num.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View mView) {
                                        Intent mIntent = new Intent(mActivity, NestScannerDetailListActivity.class);
                                        mIntent.putExtra("object", mCustId);
                                        mIntent.putExtra("object1", nestId);
                                        startActivity(mIntent);
                                    }
                                });
                                // comment_num is turned into a string and placed into the reviews
                                // format string.
                                tv_total_comment.setText(String.format(getString(R.string.reviews), nestBean.comment_num + ""));


                                //获取币种符号
                                final String unit;
                                // An unknown currency code is overwritten on the bean itself, so
                                // later readers of mResult.data.nest, such as the edit intent, see
                                // "49" instead of the server value.
                                if (countrySign.containsKey(nestBean.nest_currency)) {
                                    unit = countrySign.get(nestBean.nest_currency);
                                } else {
                                    nestBean.nest_currency = "49";
                                    unit = "$";
                                }
                                final String leaseUnit;
                                if (payZhouqiSign.containsKey(nestBean.lease_unit)) {
                                    leaseUnit = payZhouqiSign.get(nestBean.lease_unit);
                                } else {
                                    leaseUnit = getString(R.string.month);//月
                                }
                                // The chat handler needs a login and a chat session whose self id
                                // matches the logged-in IM user; otherwise it shows login_again or
                                // connect_server_failed. On success it caches both users' names
                                // and avatars for the chat screen and passes a listing summary in
                                // the "attr" map.
                                llChat.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mApplication.isLogin()) {
                                            if (mApplication.isLogin() && ObjectUtils.isEquals(mApplication.getLogin().im.userId, ChatManager.getInstance().getSelfId())) {
                                                //用户名,头像信息保存
                                                UserInfo userInfo = mApplication.mUserInfo;
                                                ThirdPartDataCache.getInstance().cacheUser(userInfo.id, new ThirdPartUserUtils.ThirdPartUser(userInfo.id, userInfo.username, userInfo.profileimgurl));
                                                ThirdPartDataCache.getInstance().cacheUser(nestBean.cust_id, new ThirdPartUserUtils.ThirdPartUser(nestBean.cust_id, nestBean.username, nestBean.profileimgurl));
                                                Intent intent = new Intent(mActivity, AVChatActivity.class);
                                                intent.putExtra("name", nestBean.username);
                                                HashMap<String, String> attr = new HashMap<String, String>();
                                                attr.put("id", nestBean.hid);
                                                attr.put("schoolid", nestBean.schoolid + "");
                                                // The first image becomes the chat thumbnail; with
                                                // no images an empty string is sent.
                                                attr.put("thumburl", ListUtils.isEmpty(nestBean.img_url_list) ? "" : nestBean.img_url_list.get(0));
                                                attr.put("price", nestBean.nest_price + "/" + leaseUnit);
                                                attr.put("sign", unit);
                                                attr.put("title", nestBean.nest_title);
                                                attr.put("status", String.valueOf(nestBean.status));
                                                attr.put("nestID", nestBean.id);
                                                intent.putExtra("attr", attr);
                                                intent.putExtra(Constants.MEMBER_ID, nestBean.cust_id);
                                                startActivity(intent);
                                            } else {
                                                ToastFactory.showToast(mActivity, getString(R.string.connect_server_failed));
                                            }
                                        } else {
                                            ToastFactory.showToast(mActivity, getString(R.string.login_again));
                                        }
                                    }
                                });
                                // The follow label appears only on another user's nest whose
                                // focus_status is 3; the owner never sees it.
                                if (isOther) {
                                    //如果关注状态
                                    if (3 == nestBean.focus_status) {
                                        mTvGuanzhu.setVisibility(View.VISIBLE);
                                    } else {
                                        mTvGuanzhu.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTvGuanzhu.setVisibility(View.GONE);
                                }

                                // For currency "4", price 500 and lease_unit "2" the text is
                                // "£500/" followed by the week string.
                                price.setText(unit + nestBean.nest_price + "/" + leaseUnit);
                                tvTitle.setText(nestBean.nest_title);
                                roomLocation.setText(nestBean.house_address);
                                // A missing image or liker list is replaced by an empty list, so
                                // the adapters never hold null.
                                List<String> mList = new ArrayList<>();
                                if (nestBean.img_url_list != null) {
                                    mList = nestBean.img_url_list;
                                }
                                imageAdapter.mList = mList;
                                imageAdapter.notifyDataSetChanged();


                                List<NestDetailResult.DataBean.ThumbMembersBean> mZanList = new ArrayList<>();
                                if (mResult.data.thumb_members != null) {
                                    mZanList = mResult.data.thumb_members;
                                }
                                mZanImageAdapter.mList = mZanList;
                                mZanImageAdapter.notifyDataSetChanged();

                                //评论列表
                                List<NestDetailResult.DataBean.CommentListBean> mData = mResult.data.commentList;
                                if (mData == null) {
                                    mData = new ArrayList<NestDetailResult.DataBean.CommentListBean>();
                                }

                                // State 2 appends the page to the current adapter. Other states
                                // build a new adapter and scroll to the top, which drops old
                                // comments and resets isEnd.
                                if (mState == 2) {
                                    baseAdapter.mList.addAll(mData);
                                    baseAdapter.notifyDataSetChanged();
                                } else {
                                    baseAdapter = new MyAdapter(mActivity, mApplication);
                                    mListView.setAdapter(baseAdapter);
                                    baseAdapter.mList.addAll(mData);
                                    baseAdapter.notifyDataSetChanged();
                                    mListView.setSelection(0);
                                }

                                pullRefreshList.onRefreshComplete();
                                // A page shorter than pageSize marks the end; 7 comments against
                                // 10 sets isEnd and disables pulling, and a full page of 10 keeps
                                // pull-from-end on.
                                if (mData.size() < Integer.valueOf(params.get("pageSize"))) {
                                    baseAdapter.isEnd = true;
                                    pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                                } else {
                                    baseAdapter.isEnd = false;
                                    pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                                }

                                // The send button is wired only after a successful load, so
                                // nothing can be sent before the detail is shown.
                                messageBtn.setOnClickListener(MyNestDetailActivity.this);
                        /**
                         *  点赞
                         */

                                ll_like_icon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The like is shown before the server answers: the
                                        // animation plays, and after 500 ms the icon turns to
                                        // liked; the local counters are bumped at once so a second
                                        // tap only shows a toast.
                                        if (nestBean.curr_thumbup == 0) {
                                            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.zan_anim);
                                            like_icon.setImageResource(R.drawable.icon_zan);
                                            mTvLikeIcon.setText(R.string.point_like);
                                            like_icon.setVisibility(View.VISIBLE);
                                            arise_anim.setVisibility(View.VISIBLE);
                                            arise_anim.startAnimation(anim);
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    arise_anim.setVisibility(View.GONE);
                                                    like_icon.setImageResource(R.drawable.icon_zanned);
                                                    mTvLikeIcon.setText(R.string.point_liked);
                                                    like_icon.setVisibility(View.VISIBLE);
                                                }
                                            }, 500);
                                            //点赞
                                            like_num.setText(nestBean.thumbup_num + 1 + getString(R.string.ren) + getString(R.string.point_like));
                                            nestBean.curr_thumbup = 1;
                                            nestBean.thumbup_num = nestBean.thumbup_num + 1;
                                            // The nest id is taken from the bean of this load, not
                                            // from nestId.
                                            NestDianZan(nestBean.id);

                                        } else if (1 == nestBean.curr_thumbup) {
                                            ToastFactory.showToast(mActivity, mActivity.getString(R.string.point_liked));
                                        }

                                    }
                                });
                                // The options popup reads mResult.data.nest, which is why its
                                // button is only wired once a load has succeeded.
                                rightBtn.setOnClickListener(MyNestDetailActivity.this);

                                // Same chat launch as the chat row, reached from the want-rent
                                // button.
                                wantRent.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View mView) {
                                        if (mApplication.isLogin()) {
                                            if (mApplication.isLogin() && ObjectUtils.isEquals(mApplication.getLogin().im.userId, ChatManager.getInstance().getSelfId())) {
                                                //用户名,头像信息保存
                                                UserInfo userInfo = mApplication.mUserInfo;
                                                ThirdPartDataCache.getInstance().cacheUser(userInfo.id, new ThirdPartUserUtils.ThirdPartUser(userInfo.id, userInfo.username, userInfo.profileimgurl));
                                                ThirdPartDataCache.getInstance().cacheUser(nestBean.cust_id, new ThirdPartUserUtils.ThirdPartUser(nestBean.cust_id, nestBean.username, nestBean.profileimgurl));
                                                Intent intent = new Intent(mActivity, AVChatActivity.class);
                                                intent.putExtra("name", nestBean.username);
                                                HashMap<String, String> attr = new HashMap<String, String>();
                                                attr.put("id", nestBean.hid);
                                                attr.put("schoolid", nestBean.schoolid + "");
                                                attr.put("thumburl", ListUtils.isEmpty(nestBean.img_url_list) ? "" : nestBean.img_url_list.get(0));
                                                attr.put("price", nestBean.nest_price + "/" + leaseUnit);
                                                attr.put("sign", unit);
                                                attr.put("title", nestBean.nest_title);
                                                attr.put("status", String.valueOf(nestBean.status));
                                                attr.put("nestID", nestBean.id);
                                                intent.putExtra("attr", attr);
                                                intent.putExtra(Constants.MEMBER_ID, nestBean.cust_id);
                                                startActivity(intent);
                                            } else {
                                                ToastFactory.showToast(mActivity, getString(R.string.connect_server_failed));
                                            }
                                        } else {
                                            ToastFactory.showToast(mActivity, getString(R.string.login_again));
                                        }
                                    }
                                });
                                // Only the success path calls showData(1); the -1 path neither
                                // shows data nor closes the dialog.
                                showData(1);
                                cancelDialog();
                            } else if (mResult.code == -1) {
                                WarnDialog mWarnDialog = new WarnDialog(mActivity, mResult.message, new WarnDialog.OnClickListener() {
                                    @Override
                                    public void OnClick() {
                                        finish();
                                    }
                                }, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                                mWarnDialog.show();
                            } else {
                                // Any other code keeps the previous content and closes the pull
                                // indicator after 200 ms.
                                showNetError(mState);
                                onRefreshComplete();
                                ToastFactory.showToast(mContext, mResult.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or filling views lands here; the null
                            // check guards the pull list in case the views are already gone.
                            showNetError(mState);
                            if (pullRefreshList != null) {
                                pullRefreshList.onRefreshComplete();
                            }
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

    private String getCurrency(String currencyNum) {
        String mCurrency = "";
        if (currencyNum.equals("0")) {
            mCurrency = "";
        } else if (currencyNum.equals("1")) {
            mCurrency = "";
        } else if (currencyNum.equals("2")) {
            mCurrency = "";
        } else if (currencyNum.equals("3")) {
            mCurrency = "";
        }
        return mCurrency;
    }



    /**
     * Sends a like for the nest, comment_type 2; on success it reloads from the start so counts
     * and liker avatars come from the server.
     */
    private void NestDianZan(String id) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_type", "2");//	评论类型1:评论 2:点赞房源 3:举报房源 4:点赞评论 5:举报评论  6:回复评论
        params.put("nest_id", id);



        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NestZanResult mResult = new Gson().fromJson(response.toString(), NestZanResult.class);
                    if (mResult.code == 0) {
                        //表示返回成功
                        ToastFactory.showToast(mActivity, mResult.message);
                        updateView(0);

                    } else {
                        ToastFactory.showToast(mActivity, mResult.message);
                    }
                    // The list-update event is posted whatever the result code, as long as the
                    // response parses; failures and transport errors are silent.
                    mEventBus.post(new NestListUpdateEvent());
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }));

    }

    private void onRefreshComplete() {
        // Uses the inherited handler to delay by 200 ms, so the pull list is closed after the
        // current refresh callback has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pullRefreshList.onRefreshComplete();
            }
        }, 200);
    }


    @Override
    public void onClick(View v) {
        if (v == messageBtn) {
            // Empty input only shows enter_comment and sends nothing.
            if (StringUtils.isKong(messageEdit.getText().toString())) {
                ToastFactory.showToast(mContext, getString(R.string.enter_comment));
            } else {
                // mInt 2 means the user tapped another user's comment earlier, so the text goes to
                // diaryReply with mId.
                if (mInt == 2) {
                    diaryReply();
                } else {
                    diaryComment();
                }
            }
        } else if (delete == v) {

        } else if (v == ll_like_icon) {
            // Reached only before the first successful load; after that, ll_like_icon has the
            // optimistic listener set in updateView.
            NestDianZan(nestId);
        } else if (rightBtn == v) {
            // The popup layout is inflated fresh on each open and set up before it is attached to
            // the shared popupWindow.
            View layout = mActivity.getLayoutInflater().inflate(R.layout.pop_diary_list, null);
            if (layout != null) {
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                popupWindow.setTouchable(true);
                popupWindow.setOutsideTouchable(false);
                new MyPopupWindow.InitView() {

                    @Override
                    public void init(View layout, final PopupWindow window) {
                        View popId = layout.findViewById(R.id.pop_id);
                        TextView paixu1 = (TextView) layout.findViewById(R.id.paixu1);
                        TextView paixu2 = (TextView) layout.findViewById(R.id.paixu2);
                        TextView paixu3 = (TextView) layout.findViewById(R.id.paixu3);
                        TextView paixu4 = (TextView) layout.findViewById(R.id.paixu4);

                        // applyAdded is stored in a field because the listener below is also
                        // attached to it.
                        applyAdded = (TextView) layout.findViewById(R.id.apply_added);

                        applyAdded.setVisibility(View.VISIBLE);
                        // When the nest's status is 2, the extra item reads look_house instead of
                        // its layout text.
                        String mState = mResult.data.nest.status + "";
                        if (TextUtils.equals("2", mState)) {
                            //查看房源详情
                            if (applyAdded != null) {
                                applyAdded.setText(R.string.look_house);
                            } else {
                                MMLog.v("applyAdded is null");
                            }
                        }
                        View line2 = layout.findViewById(R.id.line2);
                        View line3 = layout.findViewById(R.id.line3);
                        View line4 = layout.findViewById(R.id.line4);
                        // Other users' nests keep only share and report; the owner gets share,
                        // edit, delete and the applyAdded item, with report hidden.
                        if (isOther) {
                            paixu2.setVisibility(View.GONE);
                            line2.setVisibility(View.GONE);
                            paixu3.setVisibility(View.GONE);
                            line3.setVisibility(View.GONE);
                            paixu4.setVisibility(View.VISIBLE);
                            line4.setVisibility(View.VISIBLE);
                            applyAdded.setVisibility(View.GONE);
                        } else {
                            paixu4.setVisibility(View.GONE);
                            line4.setVisibility(View.GONE);
                        }

                        View.OnClickListener listener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup is closed before any action runs, so the dialogs and
                                // screens opened below appear without it.
                                window.dismiss();
                                if (view.getId() == R.id.paixu1) {
                                    //分享
                                    shareManager.openShare();
                                } else if (view.getId() == R.id.paixu2) {
                                    //编辑，跳转到发布界面
                                    Intent mIntent = new Intent(mActivity, MyNestPublishActivity.class);
                                    // The edit screen gets the whole nest bean and true in
                                    // "object1", and this screen finishes so the edited version is
                                    // loaded fresh next time.
                                    mIntent.putExtra("object", mResult.data.nest);
                                    mIntent.putExtra("object1", true);
                                    startActivity(mIntent);
                                    finish();
                                } else if (view.getId() == R.id.paixu3) {
                                    //删除
                                    final QueDingDialog queDingDialog = new QueDingDialog(mActivity,
                                            mResult.data.nest.status == 1 ? getString(R.string.delete_stated_up_house_info) : getString(R.string.delete_confirm), new QueDingDialog.OnClickListener() {
                                        @Override
                                        public void cancel() {
                                            //取消
                                        }

                                        @Override
                                        public void queding() {
                                            Map<String, String> params = new HashMap<String, String>();
                                            params.put("nest_id", nestId);
                                            showDialog();
                                            // Deleting the nest sends only nest_id, unlike comment
                                            // deletion, which also sends delete_type "2".
                                            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/delete", params,
                                                    new Response.Listener<JSONObject>() {
                                                        @Override
                                                        public void onResponse(JSONObject response) {
                                                            MMLog.v(response.toString());
                                                            try {
                                                                NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                                                if (mResult.code == 0) {
                                                                    //表示返回成功
                                                                    mEventBus.post(new NestListUpdateEvent());
                                                                    finish();
                                                                    ToastFactory.showToast(mContext, mResult.message);
                                                                } else {
                                                                    ToastFactory.showToast(mContext, mResult.message);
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
                                    });
                                    queDingDialog.show();
                                } else if (view.getId() == R.id.paixu4) {
                                    //举报
                                    mEventBus.post(new NestJuBaoEvent());
                                } else if (view.getId() == R.id.apply_added) {
                                    Map<String, String> params = new HashMap<String, String>();
                                    params.put("nest_id", nestId);
                                    // The detail is fetched again here so the routing uses the
                                    // server's current hid and status rather than the values
                                    // already on screen.
                                    mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/nestDetail", params, new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            MMLog.v(response.toString());
                                            try {

                                                NestDetailResult nestDetailResult = new Gson().fromJson(response.toString(), NestDetailResult.class);
                                                final String mHid = nestDetailResult.data.nest.hid;
                                                String mState = nestDetailResult.data.nest.status + "";
                                                // Status 1 or 2 opens the preview with a HouseInfo
                                                // holding only hid; 3 or 4 opens the edit screen
                                                // with hid and status; 5 opens the completion
                                                // screen; any other status is only logged.
                                                if (TextUtils.equals(mState, "1") || TextUtils.equals(mState, "2")) {
                                                    //跳转预览房源页面
                                                    Intent intent = new Intent(mContext, YulanFangyuanActivity.class);
                                                    HouseInfo houseInfo = new HouseInfo();
                                                    houseInfo.hid = mHid;
                                                    intent.putExtra("object", houseInfo);
                                                    startActivity(intent);
                                                } else if (TextUtils.equals(mState, "3") || TextUtils.equals(mState, "4")) {

                                                    //跳转编辑页
                                                    Intent intent = new Intent(mActivity, FyEditHouseInfoActivity.class);
                                                    intent.putExtra("object", mHid);//houseid
                                                    intent.putExtra("object1", mState);
                                                    startActivity(intent);
                                                } else if (TextUtils.equals(mState, "5")) {

                                                    //补提交页
                                                    Intent intent = new Intent(mActivity, FySubmitHouseInfoActivity.class);
                                                    intent.putExtra("object", mHid);
                                                    startActivity(intent);

                                                } else {
                                                    MMLog.v("当前房源状态为:未知状态 status = "+mState);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                        @Override
                                        public void onErrorResponse(VolleyError error) {
                                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                                        }
                                    }));
                                }
                            }
                        };
                        paixu1.setOnClickListener(listener);
                        paixu2.setOnClickListener(listener);
                        paixu3.setOnClickListener(listener);
                        paixu4.setOnClickListener(listener);
                        applyAdded.setOnClickListener(listener);
                    }
                }.init(layout, popupWindow);
                // The content is set after init has wired the listeners, and the popup drops down
                // from rightBtn with no offset.
                popupWindow.setContentView(layout);
                popupWindow.showAsDropDown(rightBtn, 0, 0);
            }
        } else if (mTvGuanzhu == v) {
            // Follows the nest's author; the reload after success updates focus_status, which
            // hides the label.
            updateGuanZhu();
        } else if (mMessageIcon == v) {
            // Opens compose mode for a new comment: the keyboard shows, the like and comment bar
            // hides and mInt goes back to 1, so a pending reply target is dropped.
            mMessageIcon.requestFocus();
            //弹出键盘
            SoftInputUtils.showSoftInput(mActivity, messageEdit);
            mLlDianzanPinglun.setVisibility(View.GONE);
            messageEdit.setHint(getString(R.string.comment));
            mInt = 1;
        }
    }

    /**
     * Asks for confirmation, then deletes one comment by id with delete_type "2"; on success it
     * tells list screens to refresh and reloads this nest from the start.
     */
    public void deleteCommentItem(String id) {
        final QueDingDialog queDingDialog = new QueDingDialog(mActivity,
                getString(R.string.delete_confirm), new QueDingDialog.OnClickListener() {
            @Override
            public void cancel() {
                //取消
            }

            @Override
            public void queding() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("comment_id", id);
                params.put("delete_type", "2");
                showDialog();
                mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/delete", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v("参数配置=" + response.toString());
                                try {
                                    NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                    if (mResult.code == 0) {
                                        mEventBus.post(new NestListUpdateEvent());
                                        updateView(0);
                                        ToastFactory.showToast(mContext, mResult.message);
                                    } else {
                                        ToastFactory.showToast(mContext, mResult.message);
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
        });
        queDingDialog.show();
    }


    /**
     * 评论
     */
    private void diaryComment() {
        // Posts a new comment (comment_type 1) with the current input text; the progress dialog
        // opened here is closed by updateView's success path, since this branch does not close it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_type", "1");
        params.put("nest_id", nestId);
        params.put("comment_content", messageEdit.getText().toString());


        showDialog();
        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NestZanResult mResult = new Gson().fromJson(response.toString(), NestZanResult.class);
                    if (mResult.code == 0) {
                        // The gold toast appears only when the parsed goldCoinNumber is positive;
                        // "5" shows the gold string followed by " +5".
                        if(StringUtils.toInt(mResult.data.goldCoinNumber) > 0 ) {
                            ToastFactory.showGoldToast(mContext, getString(R.string.gold) + " +" + mResult.data.goldCoinNumber);
                        }
                        // The input is cleared and the like and comment bar returns only after the
                        // server accepts the comment, so a failed send keeps the typed text.
                        messageEdit.setText("");
                        mLlDianzanPinglun.setVisibility(View.VISIBLE);
                        //表示返回成功
                        ToastFactory.showToast(mActivity, mResult.message);
                        updateView(0);
                        mEventBus.post(new NestListUpdateEvent());
                    } else {
                        ToastFactory.showToast(mActivity, mResult.message);
                        cancelDialog();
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

    /**
     * 消息回复
     */
    public void diaryReply() {
        // Posts the input as a reply (comment_type 6) to the comment stored in mId; mInt is not
        // reset here, so later sends stay replies until the message icon is tapped.
        showDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_type", "6");//	评论类型1:评论 2:点赞房源 3:举报房源 4:点赞评论 5:举报评论  6:回复评论
        params.put("nest_id", nestId);//	房源巢巢id
        params.put("comment_id", mId);//	评论id
        params.put("comment_content", messageEdit.getText().toString());


        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NestZanResult mResult = new Gson().fromJson(response.toString(), NestZanResult.class);
                    if (mResult.code == 0) {
                        //表示返回成功
                        messageEdit.setText("");
                        ToastFactory.showToast(mActivity, mResult.message);
                        EventBus.getDefault().post(new NestListUpdateEvent());
                        mLlDianzanPinglun.setVisibility(View.VISIBLE);

                        updateView(0);
                    } else {
                        ToastFactory.showToast(mActivity, mResult.message);
                    }
                    // Unlike diaryComment, this closes the dialog on every parsed response, then
                    // relies on updateView for the refreshed list.
                    cancelDialog();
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

    private void updateGuanZhu() {
        HashMap<String, String> param = new HashMap<String, String>();
        // Follows the nest's author: user_id is mCustId from the last load, so this must not run
        // before a load has succeeded.
        param.put("user_id", mCustId);
        param.put("is_focus", "1");

        showDialog();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/focus/setfocus", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    MyGuanZhuResult myGuanZhuResult = mGson.fromJson(response.toString(), MyGuanZhuResult.class);
                    if (myGuanZhuResult.code == 0) {
                        ToastFactory.showToast(mActivity, myGuanZhuResult.message);
                        // State 1 reloads from cursor 0, which brings back the new focus_status.
                        CheckFirstRequest(1);
                    } else {
                        ToastFactory.showToast(mActivity, myGuanZhuResult.message);
                    }
                    cancelDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelDialog();
                    // A parse failure is reported the same way as a transport error, with the
                    // network toast.
                    ToastFactory.showNetToast(mActivity);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                ToastFactory.showNetToast(mActivity);
            }
        }));
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // The row has already shown the like, so this only sends comment_type 4 for the event's
        // comment and notifies list screens; failures are silent and the row is not rolled back.
        if (mEvent instanceof NestPingJiaDianZanEvent) {
            final NestPingJiaDianZanEvent mEvent1 = (NestPingJiaDianZanEvent) mEvent;
            //向服务器请求点赞评论
            Map<String, String> params = new HashMap<String, String>();
            params.put("comment_type", "4");
            params.put("nest_id", nestId);
            params.put("comment_id", mEvent1.bean.id);

            mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        NestZanResult mResult = new Gson().fromJson(response.toString(), NestZanResult.class);
                        if (mResult.code == 0) {
                            //表示返回成功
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
        } else if (mEvent instanceof NestPingJiaJuBaoEvent) {
            // The report dialog's position becomes reporting_flag by adding one; position 0 sends
            // "1" and position 3 sends "4", while position 4 sends nothing.
            JuBaoDialog juBaoDialog = new JuBaoDialog(mActivity, new JuBaoDialog.OnClickListener() {
                @Override
                public void OnClick(int postion) {

                    if (postion != 4) {
                        final String reporting_flag = (postion + 1) + "";
                        Map<String, String> params = new HashMap<String, String>();
                        // mEvent is captured from the enclosing method, so the cast still refers
                        // to the event that opened this dialog.
                        NestPingJiaJuBaoEvent event = (NestPingJiaJuBaoEvent) mEvent;
                        params.put("comment_type", "5");//	评论类型1:评论 2:点赞房源 3:举报房源 4:点赞评论 5:举报评论  6:回复评论
                        params.put("nest_id", nestId);//	房源巢巢id
                        params.put("comment_id", event.bean.id);//	评论id
                        params.put("reporting_flag", reporting_flag);//	举报类型
                        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    NestZanResult mResult = new Gson().fromJson(response.toString(), NestZanResult.class);
                                    if (mResult.code == 0) {
                                        // A successful comment report reloads the nest from the
                                        // start and tells list screens to refresh.
                                        mEventBus.post(new NestListUpdateEvent());
                                        updateView(0);
                                        ToastFactory.showToast(mActivity, mResult.message);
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
            });
            juBaoDialog.show();
        } else if (mEvent instanceof NestJuBaoEvent) {
            JuBaoDialog juBaoDialog = new JuBaoDialog(mActivity, new JuBaoDialog.OnClickListener() {
                @Override
                public void OnClick(int postion) {
                    if (postion != 4) {

                        final String reporting_flag = (postion + 1) + "";
                        Map<String, String> params = new HashMap<String, String>();
                        // Same reason mapping as the comment report, sent as comment_type 3
                        // without comment_id.
                        params.put("comment_type", "3");//	评论类型1:评论 2:点赞房源 3:举报房源 4:点赞评论 5:举报评论  6:回复评论
                        params.put("nest_id", nestId);//	房源巢巢id
                        params.put("reporting_flag", reporting_flag);//	举报类型
                        mApplication.getRequestQueue().add(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/dosubmit", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    NestJuBaoResult mResult = new Gson().fromJson(response.toString(), NestJuBaoResult.class);
                                    if (mResult.code == 0) {
                                        // Unlike the comment report, a successful nest report does
                                        // not post NestListUpdateEvent.
                                        updateView(0);
                                        ToastFactory.showToast(mActivity, mResult.message);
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
            });
            juBaoDialog.show();
        } else if (mEvent instanceof NestDetailUpdateEvent) {
            // Posted by a comment row after a like, so the whole detail reloads from cursor 0.
            firstRequest(0);
        }

    }


    /**
     * 巢巢的评论列表
     */
    private class MyAdapter extends BaseAdapter {
        /**
         * Owned and mutated directly by updateView, which appends each page and then calls
         * notifyDataSetChanged.
         */
        public List<NestDetailResult.DataBean.CommentListBean> mList = new ArrayList<NestDetailResult.DataBean.CommentListBean>();
        /**
         * Set by updateView when a page comes back shorter than the page size; state 2 requests
         * stop while it is true.
         */
        public boolean isEnd = false;
        public OnClickLikeListener mOnClickLikeListener;
        /**
         * These fields shadow the activity's own mActivity, mApplication and mInflater inside the
         * adapter.
         */
        public BaseActivity mActivity;
        public ZZApplication mApplication;
        public LayoutInflater mInflater;

        public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
            mOnClickLikeListener = onClickLikeListener;
        }

        public MyAdapter(BaseActivity activity, ZZApplication application) {
            mActivity = activity;
            mApplication = application;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public NestDetailResult.DataBean.CommentListBean getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.newcomment_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NestDetailResult.DataBean.CommentListBean mItem = getItem(position);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    //判断是不是自己的，如果是自己的回复就是删除，否则为回复
                    if (StringUtils.isEquals(mApplication.mUserInfo.id, mItem.cust_id)) {
                        //表示是自己的消息，弹出是否删除的选择框
                        deleteCommentItem(mItem.id);
                    } else {
                        //回复
                        messageEdit.requestFocus();
                        // The reply format string gets the commenter's name and an empty body, so
                        // the hint shows who is being answered.
                        messageEdit.setHint(String.format(getString(R.string.reply), mItem.username, ""));
                        SoftInputUtils.showSoftInput(mActivity, messageEdit);
                        mLlDianzanPinglun.setVisibility(View.GONE);
                        mFlag = true;
                        mInt = 2;
                        mId = mItem.id;
                    }
                }
            });


            holder.icon.setImageURI(mItem.profileimgurl);
            holder.name.setText(mItem.username);
            // The date part before the first space is kept as a fallback when the full timestamp
            // does not parse.
            String[] split = mItem.create_time.split(" ");
            try {
                holder.time.setText(RelativeDateFormat.format(df.parse(mItem.create_time), mActivity));
            } catch (ParseException e) {
                if (split.length > 0) {
                    holder.time.setText(split[0]);
                }
                e.printStackTrace();
            }
            if (1 == mItem.curr_thumbup) {
                holder.likeIcon.setImageResource(R.drawable.icon_zanned);
            } else {
                holder.likeIcon.setImageResource(R.drawable.icon_zan);
            }
            holder.likeNum.setText(mItem.thumbup_num + "");
            // A comment with no to_cust_id is shown as plain text; a reply is passed through the
            // reply format with the replied user's name.
            if (StringUtils.isEmpty(mItem.to_cust_id)) {
                holder.content.setText(mItem.comment_content);
            } else {
                String mString = String.format(getString(R.string.reply), mItem.reply_user_name, mItem.comment_content);
                int mI = mString.indexOf(":");
                SpannableStringBuilder style = new SpannableStringBuilder(mString);
                // The span colours characters from index 2 up to the first colon of the formatted
                // string.
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 2, mI, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.content.setText(style);
            }

            // isExpand belongs to this listener, and a new listener is made on every bind, so a
            // recycled row always starts collapsed. The first tap removes the ellipsis and allows
            // 10 lines, and the next restores 3 lines with an end ellipsis.
            holder.content.setOnClickListener(new View.OnClickListener() {
                boolean isExpand = false;

                @Override
                public void onClick(View v) {
                    holder.content.setEllipsize(isExpand ? TextUtils.TruncateAt.END : null);
                    holder.content.setMaxLines(isExpand ? 3 : 10);
                    isExpand = !isExpand;
                }
            });
            //如果是最后一条就隐藏线条
            holder.containerLine.setVisibility(position != getCount() - 1 ? View.VISIBLE : View.GONE);

            // A final copy of the holder for the inner Runnable below.
            final ViewHolder holder1 = holder;
            holder.likeIcon.setTag(mItem);
            holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mApplication.isLogin()) {
                        // Likes a comment optimistically, as the header like does. The count
                        // updates at once, the icon switches after 500 ms, and the item's fields
                        // change so a repeat tap only toasts. A logged-out user gets please_login.
                        if (mItem.curr_thumbup == 0) {
                            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.zan_anim);
                            holder1.ariseAnim.setVisibility(View.VISIBLE);
                            holder1.ariseAnim.startAnimation(anim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    holder1.ariseAnim.setVisibility(View.GONE);
                                    holder1.likeIcon.setImageResource(R.drawable.icon_zanned);
                                    holder1.likeIcon.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                            //点赞
                            holder1.likeNum.setText(String.valueOf(mItem.thumbup_num + 1));
                            mItem.curr_thumbup = 1;
                            mItem.thumbup_num = mItem.thumbup_num + 1;
                            //发送事件

                            NestPingJiaDianZanEvent mEvent = new NestPingJiaDianZanEvent();
                            mEvent.bean = mItem;
                            // The like event is what actually sends the request (see
                            // onEventMainThread); the detail-update event then makes this screen
                            // reload from the start.
                            mEventBus.post(mEvent);
                            EventBus.getDefault().post(new NestListUpdateEvent());
                            EventBus.getDefault().post(new NestDetailUpdateEvent());

                        } else if (1 == mItem.curr_thumbup) {
                            ToastFactory.showToast(mActivity, mActivity.getString(R.string.point_liked));
                        }
                    } else {
                        ToastFactory.showToast(mActivity, mActivity.getString(R.string.please_login));
                    }
                }
            });


            holder.jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击举报
                    NestPingJiaJuBaoEvent event = new NestPingJiaJuBaoEvent();
                    event.bean = mItem;
                    mEventBus.post(event);
                }
            });
            return convertView;
        }

        /**
         * Holds a row's child views, found once per inflated row and kept as the view's tag.
         */
        public class ViewHolder {
            public final MySimpleDraweeView icon;
            public final TextView name;
            public final TextView time;
            public final ImageView likeIcon;
            public final TextView ariseAnim;
            public final TextView likeNum;
            public final TextView jubao;
            public final TextView content;
            public final LinearLayout containerLine;
            public final View root;

            public ViewHolder(View view) {
                icon = (MySimpleDraweeView) view.findViewById(R.id.icon);
                name = (TextView) view.findViewById(R.id.name);
                time = (TextView) view.findViewById(R.id.time);
                likeIcon = (ImageView) view.findViewById(R.id.like_icon);
                ariseAnim = (TextView) view.findViewById(R.id.arise_anim);
                likeNum = (TextView) view.findViewById(R.id.like_num);
                jubao = (TextView) view.findViewById(R.id.jubao);
                content = (TextView) view.findViewById(R.id.content);
                containerLine = (LinearLayout) view.findViewById(R.id.container_line);

                root = view;
            }


        }
    }

    public interface OnClickLikeListener {
        void setOnClickLikeListener(String id);
    }
}
