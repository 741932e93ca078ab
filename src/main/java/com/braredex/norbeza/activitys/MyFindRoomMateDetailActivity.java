/*
 * Shows one roommate-search post in detail and lets the viewer like, comment on, reply to, share,
 * report, shield, edit or delete it. updateView sends the post id, the viewer id and a paging
 * cursor to the detail endpoint. From the reply it fills a list header with poster, house and
 * requirement fields, then the bottom like, comment and share bar, the share payload and the
 * follow state, and it passes the comments to the inner MyAdapter. A successful comment, reply,
 * comment delete, report or shield calls updateView(0) to rebuild the page from the server, and a
 * post delete closes the screen. Fields such as roommateBean, isOther, mInt and commentId carry
 * the latest loaded post and the composer mode between the response handler and the click
 * handlers.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalnenor.activity.AVChatActivity;
import com.jalnenor.model.ChatConstants;
import com.jalnenor.utils.AttentionConverUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.media.UMImage;
import com.wx.goodview.GoodView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.adapters.LineDecoration;
import com.braredex.norbeza.adapters.RecommdFriendListAdapter;
import com.braredex.norbeza.dialog.JuBaoDialog;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.events.AddShareNumEvent;
import com.braredex.norbeza.events.DiaryListUpdateEvent;
import com.braredex.norbeza.events.DynamicFilterEvent;
import com.braredex.norbeza.events.EditFindRoommateSuccessEvent;
import com.braredex.norbeza.events.FindRoommateLikeEvent;
import com.braredex.norbeza.events.FindRoommateStatusEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ShareTypeEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DeleteFindRoommateResult;
import com.braredex.norbeza.model.DiaryJuBaoResult;
import com.braredex.norbeza.model.DiaryZanResult;
import com.braredex.norbeza.model.EditFindRoommateResult;
import com.braredex.norbeza.model.FindRoomMateDynamicDetailResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.RecomendListResult;
import com.braredex.norbeza.model.bean.FindRoommateSubmitBean;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.RelativeDateFormat;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.EmotionTextView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.braredex.norbeza.weexbase.WXPageActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is its own click listener. onClick tells the sources apart by comparing the clicked
 * view with the bound fields, so a view registered with this listener is handled only where
 * onClick has a branch for it.
 */
public class MyFindRoomMateDetailActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.title) TextView title;
	@BindView(R.id.rightBtn) ImageView rightBtn;
	@BindView(R.id.ll_comment_layout) LinearLayout llCommentLayout;
	@BindView(R.id.iv_like_icon) ImageView ivLikeIcon;
	@BindView(R.id.ll_like_icon) LinearLayout llLikeIcon;
	@BindView(R.id.tv_like_icon) TextView tvLikeIcon;
	@BindView(R.id.pull_refresh_list) PullToRefreshListView pullRefreshList;
	@BindView(R.id.messageEdit) EditText messageEdit;
	@BindView(R.id.messageBtn) Button messageBtn;
	@BindView(R.id.ll_dianzan_pinglun) LinearLayout llDianzanPinglun;
	@BindView(R.id.tv_comment_num) TextView tvCommentNum;
	@BindView(R.id.ll_message_icon) LinearLayout llMessageIcon;
	@BindView(R.id.tv_share_num) TextView tvShareNum;
	@BindView(R.id.ll_share_icon) LinearLayout llShareIcon;
	@BindView(R.id.backBtn) ImageButton backBtn;
	@BindView(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
	@BindView(R.id.ll_apply_book) LinearLayout llApplyBook;

	public MySimpleDraweeView pic;
	public TextView name;
	public TextView school;
	public TextView guanzhu;
	public TextView recommendTitle;
	public TextView recommendMore;
	public ListView mListView;
	public LinearLayout llAll;
	public RecyclerView recommendList;
	public LinearLayout recommendItem;
	public View mHeadView;
	public TextView source;
	public TextView viewNum;
	/**
	 * Logged-in user taken from the application in initData. Its id is sent as the viewer id on
	 * every detail load and is compared with post and comment authors to choose between owner and
	 * visitor behaviour.
	 */
	public UserInfo userInfo;
	/**
	 * Latest parsed detail response. dataBean and roommateBean below are replaced together on each
	 * successful load, and the like, share-record, house-click and follow code all read the
	 * current roommateBean.
	 */
	public FindRoomMateDynamicDetailResult detailResult;
	/**
	 * Post id from the intent extra "object". It is sent with every detail, comment, report,
	 * shield, delete and edit request made from this screen.
	 */
	public String custRoommateId;
	public LineDecoration decoration;
	public ShareManager shareManager;
	/**
	 * Customer id of the post's author, set on each load. It is used to open the author's profile,
	 * start a chat and toggle the follow state.
	 */
	public String mCustId;
	public FindRoomMateDynamicDetailResult.DataBean dataBean;
	public FindRoomMateDynamicDetailResult.DataBean.RoommateBean roommateBean;
	/**
	 * Id of the comment the composer is replying to. A tap on another user's comment row sets it.
	 * findRoommateReply sends it, and the shield request also adds it whenever it is non-empty.
	 */
	public String commentId;
	/**
	 * True after a load when the viewer's id differs from the author's id. It picks the follow
	 * button, apply versus share button and the popup menu items; it stays false if userInfo is
	 * null.
	 */
	public boolean isOther;
	public TextView houseTitle;
	public TextView housePrice;
	public ImageView houseBg;
	public LinearLayout houseItem;
	/**
	 * Pattern used by MyAdapter.getView to parse each comment's create_time before turning it into
	 * relative text.
	 */
	public SimpleDateFormat df;
	public SimpleDateFormat df1;
	/**
	 * Currency prefix for the house price, looked up from the post's country id on each load of a
	 * type "2" post.
	 */
	public String countrySign;
	private TextView houseLabel;
	private TextView schoolLabel;
	private TagFlowLayout hobby_label;
	private LinearLayout llIdealRoommate;
	private TextView tvIdealRoommate;
	private LinearLayout llMoveinTime;
	private LinearLayout llMyBuget;
	private LinearLayout llMyRentTime;
	private LinearLayout llDeposit;
	private TextView tvMoveinTime;
	private TextView tvMyBuget;
	private TextView tvMyRentTime;
	private TextView tvDeposit;
	/**分享内容*/
	public String mShareContent = "";
	/**
	 * Share payload rebuilt by initShare on every load and handed to a fresh ShareManager.
	 */
	public ShareItem shareItem;
	/**小头像*/
	public String profileimgurl = "";
	/**昵称*/
	public String username = "";
	public ImageView iv_attention_open;
	/**
	 * Copy of the viewer's id set in initData; sent as viewCustId so the server can report the
	 * viewer's own like state per post and comment.
	 */
	public String viewCustId;
	/**
	 * Post type: "2" shows the house card, and every other value is handled as "1". initData
	 * replaces this default with the "object1" extra, and initView calls equals on it, so the
	 * intent must carry that extra. The server's value replaces it again on each load.
	 */
	public String roommateType = "1";
	/**是否展开推荐列表*/
	public boolean isShowRecommend = true;
	/**是否有推荐列表*/
	public boolean isHasRecommend = false;
	/**
	 * Set after the viewer posts a new comment so that the next full reload scrolls to the first
	 * comment row. It is cleared once that scroll has run.
	 */
	public boolean isPingLun = false;
	/**是否已经关注*/
	public boolean isAttention;
	/**
	 * Composer mode: 1 posts a new comment and 2 posts a reply to commentId. A tap on a comment
	 * row sets 2. The comment icon and a touch scroll set it back to 1.
	 */
	public int mInt = 1;
	/**
	 * Set by initContent to 4 for type "1" posts and 5 otherwise, then placed in the share URL.
	 * initContent runs before initShare in each load, so the URL carries the current post's value.
	 */
	public int source_flag;
	/**
	 * Replaced by initCommentList on every load that is not an append. Code that needs the rows or
	 * isEnd must read this field again rather than keep an older instance.
	 */
	public MyAdapter baseAdapter;
	/**
	 * City and school ids from the saved filter or from a DynamicFilterEvent. They are added to
	 * the friend-recommend request only when non-empty.
	 */
	private String recommend_cityId = "";
	private String recommend_schoolId = "";
	/**
	 * Last filter parsed from preferences or received by event; only its cityId and schoolid are
	 * read here.
	 */
	private DynamicFilterActivity.ShiYouTiaoJian mTiaoJian;

	@Override
	protected int getLayoudId() {
		return R.layout.activity_myfindroommate_detail;
	}

	@Override
	public String getTitleString() {
		return "";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The states used in this screen are 0 for a first load, 1 for a pull from the top and 2
		// for loading more. In updateView only state 2 continues from the current row count; the
		// others restart at cursor "0".
		CheckFirstRequest(0);
	}

	public void initData() {
		// Reads the post id and post type from the extras. userInfo must be non-null here because
		// its id is read straight away for viewCustId.
		Intent intent = getIntent();
		if (intent != null) {
			custRoommateId = intent.getStringExtra("object");
			roommateType = intent.getStringExtra("object1");
		}
		userInfo = mApp.mUserInfo;
		// Both formatters use the default locale and time zone. df is used for the comment rows.
		df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		df1 = new SimpleDateFormat("yyyy-MM-dd");
		decoration = new LineDecoration(mActivity);
		viewCustId = userInfo.id;
	}

	public void initView() {
		title.setText(R.string.findroommate_dyamic_detail_str);
		// The header is inflated without a parent and added to the list further down, so every
		// header view is looked up here before that.
		mHeadView = mInflater.inflate(R.layout.head_my_findroommate_dynamic_deatil, null);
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
		houseItem = (LinearLayout) mHeadView.findViewById(R.id.houseItem);
		houseBg = (ImageView) mHeadView.findViewById(R.id.houseBg);
		houseTitle = (TextView) mHeadView.findViewById(R.id.houseTitle);
		housePrice = (TextView) mHeadView.findViewById(R.id.housePrice);
		source = (TextView) mHeadView.findViewById(R.id.source);
		viewNum = (TextView) mHeadView.findViewById(R.id.view_num);
		houseLabel = (TextView) mHeadView.findViewById(R.id.houseLabel);
		schoolLabel = (TextView) mHeadView.findViewById(R.id.schoolLabel);
		hobby_label = (TagFlowLayout) mHeadView.findViewById(R.id.hobby_label);
		llIdealRoommate = (LinearLayout) mHeadView.findViewById(R.id.ll_ideal_roommate);
		tvIdealRoommate = (TextView) mHeadView.findViewById(R.id.tv_ideal_roommate);
		llMoveinTime = (LinearLayout) mHeadView.findViewById(R.id.ll_movein_time);
		tvMoveinTime = (TextView) mHeadView.findViewById(R.id.tv_movein_time);
		llMyBuget = (LinearLayout) mHeadView.findViewById(R.id.ll_my_buget);
		tvMyBuget = (TextView) mHeadView.findViewById(R.id.tv_my_buget);
		llMyRentTime = (LinearLayout) mHeadView.findViewById(R.id.ll_my_rent_time);
		tvMyRentTime = (TextView) mHeadView.findViewById(R.id.tv_my_rent_time);
		llDeposit = (LinearLayout) mHeadView.findViewById(R.id.ll_deposit);
		tvDeposit = (TextView) mHeadView.findViewById(R.id.tv_deposit);
		// The recommend row, its "more" link and the hobby tags start hidden. The detail and
		// recommend responses decide whether to show them.
		recommendMore.setVisibility(View.GONE);
		source.setText(R.string.from_findroommate_str);
		recommendItem.setVisibility(View.GONE);
		hobby_label.setVisibility(View.GONE);
		// Only type "2" posts get the house card and its click, and onClick relies on that because
		// it reads roommateBean.hid for the card.
		if (roommateType.equals("2")) {
			houseItem.setVisibility(View.VISIBLE);
			houseItem.setOnClickListener(this);
		} else {
			houseItem.setVisibility(View.GONE);
		}
		// Pulling from the bottom loads the next page. initCommentList switches the mode to
		// DISABLED once a short page shows there is no more data.
		pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull from the top cancels the queued requests filed under this class name,
				// then reloads with state 1. Any other pull asks for the next page with state 2.
				if (refreshView.isHeaderShown()) {
					mApp.cancelRequestQueue(getClass().getName());
					CheckFirstRequest(1);
				} else {
					CheckFirstRequest(2);
				}
			}
		});
		llApplyBook.setOnClickListener(this);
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
		// The adapter set here only covers the time before the first response, because
		// initCommentList installs a new one on each full load.
		mListView = pullRefreshList.getRefreshableView();
		mListView.addHeaderView(mHeadView);
		baseAdapter = new MyAdapter(mActivity, mApp);
		mListView.setAdapter(baseAdapter);
		pullRefreshList.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView absListView, int state) {
				switch (state) {
					// When the user starts dragging the list, the bottom bar comes back and the
					// composer returns to new-comment mode, dropping any typed text and reply
					// hint. commentId keeps its old value.
					case SCROLL_STATE_TOUCH_SCROLL:
						llDianzanPinglun.setVisibility(View.VISIBLE);
						messageEdit.setHint(getString(R.string.comment));
						messageEdit.setText("");
						mInt = 1;
						break;
				}
			}

			@Override
			public void onScroll(AbsListView absListView, int i, int i1, int i2) {

			}
		});
	}

	public void initShare() {
		// The share text falls back to the share_content string when initShareContent produced
		// nothing.
		shareItem = new ShareItem();
		shareItem.title = getString(R.string.share_findroommate_title_str);
		shareItem.shareContent = StringUtils.isEmpty(mShareContent) ? getString(R.string.share_content): mShareContent;
		if (userInfo != null) {
			// The query carries the viewer's id (or 0 without a user), the post id, source_flag
			// and fromApp=1. It reads source_flag, so initContent must have run first.
			shareItem.targetUrl = "https://www.roomshare.example/share/note?cust_id=" +
					userInfo.id + "&infoId=" + custRoommateId + "&source_flag=" + source_flag +"&fromApp=1";
		} else {
			shareItem.targetUrl = "https://www.roomshare.example/share/note?cust_id=0" +
					"&infoId=" + custRoommateId + "&source_flag=" + source_flag + "&fromApp=1";
		}
		// Uses the author's avatar URL kept from the last load when there is one, and the bundled
		// share icon otherwise.
		if (profileimgurl != null && !"".equals(profileimgurl)) {
			shareItem.umImage = new UMImage(mActivity, profileimgurl);
		} else {
			shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
		}
		// A new ShareManager is built on every load. The lifecycle forwards in onDestroy,
		// onConfigurationChanged and onActivityResult reach only the newest one.
		shareManager = new ShareManager(mActivity, shareItem, false);
	}

	@Override
	public void firstRequest(int state) {
		// Loads the saved filter before the detail request, so the city and school ids are in
		// place when the response handler calls isAttention and sends the recommend request.
		setRidSchoolId();
		updateView(state);
	}

	public void updateView(final int state) {
		// Request parameters: custRoommateId, viewCustId, cursor and pageSize.
		Map<String, String> map = new HashMap<>(10);
		map.put("custRoommateId", custRoommateId);
		map.put("viewCustId", viewCustId);
		// Loading more stops without a request once the adapter is marked as ended. Otherwise the
		// cursor is the number of rows already loaded: after two pages of 10 it sends "20". Page
		// size 10 matches the check in initCommentList.
		if (state == 2) {
			if (baseAdapter.isEnd) {
				pullRefreshList.onRefreshComplete();
				return;
			}
			map.put("cursor", String.valueOf(baseAdapter.getCount()));
		} else {
			map.put("cursor", "0");
		}
		map.put("pageSize", "10");
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/CustomerRoommate/detail",
				map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				LogUtils.v(jsonObject.toString());
				// The loading dialog is closed on any server reply. This is also what closes the
				// dialog left open by a successful comment delete.
				cancelDialog();
				try {
					detailResult = new Gson().fromJson(jsonObject.toString(), FindRoomMateDynamicDetailResult.class);
					// A non-zero code shows the server message and sends a logged-out user to
					// login. A zero code with no data changes nothing on screen.
					if (detailResult.code == 0) {
						dataBean = detailResult.data;
						if (dataBean != null) {
							roommateBean = dataBean.roommate;
							mCustId = roommateBean.cust_id;
							// The server's post type replaces the one from the intent.
							// initContent, the buttons and the popup menu all read this updated
							// value.
							roommateType = roommateBean.roommate_type;
							// This local formatter hides the df1 field. It turns the post's
							// create_time into relative text in the source label; if parsing
							// fails, the label keeps the text set in initView.
							SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
							if (roommateBean.hobbys != null && roommateBean.hobbys.size() != 0) {
								hobby_label.setVisibility(View.VISIBLE);
								setLabel(hobby_label, roommateBean.hobbys, mInflater);
							} else {
								hobby_label.setVisibility(View.GONE);
							}
							try {
								source.setText(RelativeDateFormat.format(df1.parse(roommateBean.create_time), mActivity));
							} catch (Exception e) {
								e.printStackTrace();
							}
							if (userInfo != null) {
								// isOther changes only when a user is present, so without one it
								// keeps its earlier value.
								isOther = userInfo.id.equals(roommateBean.cust_id) ? false : true;
							}
							// Button choice: another user's type "1" post shows share, another
							// user's post of any other type shows apply-book, and the viewer's own
							// post always shows share.
							if (isOther) {
								if (roommateType.equals("1")) {
									llApplyBook.setVisibility(View.GONE);
									llShareIcon.setVisibility(View.VISIBLE);
								} else {
									llApplyBook.setVisibility(View.VISIBLE);
									llShareIcon.setVisibility(View.GONE);
								}
							} else {
								llApplyBook.setVisibility(View.GONE);
								llShareIcon.setVisibility(View.VISIBLE);
							}
							// The avatar and name are replaced only by non-empty values, so
							// profileimgurl and username keep what they held before; initShare
							// reads profileimgurl.
							if (!StringUtils.isKong(roommateBean.profileimgurl)) {
								profileimgurl = roommateBean.profileimgurl;
								pic.setImageURI(roommateBean.profileimgurl, 0);
							}
							if (!StringUtils.isKong(roommateBean.username)) {
								name.setText(roommateBean.username);
								username = roommateBean.username;
							}
							//缓存用户
							LCChatKitUser user = new LCChatKitUser();
							// The chat profile cache receives the author's avatar, name and id as
							// sent, even when they are empty.
							user.setAvatarUrl(roommateBean.profileimgurl);
							user.setName(roommateBean.username);
							user.setUserId(roommateBean.cust_id);
							LCIMProfileCache.getInstance().cacheUser(user);
							if (!StringUtils.isKong(roommateBean.school_name)) {
								school.setText(roommateBean.school_name);
							}
							// Order matters: initContent sets source_flag and initShareContent
							// sets mShareContent, and initShare reads both further down.
							initContent();//解析视情条件
							initShareContent(roommateBean);//分享内容
							if (roommateBean.roommate_type.equals("2")) {
								if (!StringUtils.isKong(roommateBean.thumburl)) {
									ImageLoader.getInstance().displayImage(roommateBean.thumburl,
											houseBg, ImageloaderUtil.options_gray_background);
								}
								if (!StringUtils.isKong(roommateBean.title)) {
									houseTitle.setText(roommateBean.title);
								}
								// The lease unit picks the price suffix: "1" uses day_str, "2"
								// week_str and "3" moth_str. Any other or empty unit leaves the
								// suffix empty, so a price of 500 with unit "4" shows the sign,
								// then "500/".
								String lease_term = "";
								if(!StringUtils.isKong(roommateBean.lease_unit)){
									if("1".equals(roommateBean.lease_unit)){
										lease_term = mResources.getString(R.string.day_str);
									}else if("2".equals(roommateBean.lease_unit)){
										lease_term = mResources.getString(R.string.week_str);
									}else if("3".equals(roommateBean.lease_unit)){
										lease_term = mResources.getString(R.string.moth_str);
									}
								}
								// country_id is parsed as an integer to look up the currency sign.
								countrySign = AppUtils.getCountrySign(Integer.parseInt(roommateBean.country_id));
								housePrice.setText(countrySign + roommateBean.price + "/" + lease_term);
								houseLabel.setText(R.string.yfzsy_txt);
								if (!StringUtils.isKong(roommateBean.city_school)) {
									schoolLabel.setVisibility(View.VISIBLE);
									schoolLabel.setText(roommateBean.city_school);
								} else {
									schoolLabel.setVisibility(View.GONE);
								}
							} else {
								houseLabel.setText(R.string.wfzsy_txt);
								if (!StringUtils.isKong(roommateBean.city_school)) {
									schoolLabel.setVisibility(View.VISIBLE);
									schoolLabel.setText(roommateBean.city_school);
								} else {
									schoolLabel.setVisibility(View.GONE);
								}
							}
							// The view-count label is filled with the post's like count and its
							// view count, the same format used after a like.
							viewNum.setText(getString(R.string.findroommate_like_view_num_str,
									"" + roommateBean.thumbup_num, "" + roommateBean.view_num));
							initShare();
							// isLike fills the bottom counters, isAttention sets the follow state
							// and starts the recommend request, and initCommentList appends or
							// replaces the comment rows for this state.
							isLike(roommateBean);//下面的点赞，分享，评论次数。
							isAttention(roommateBean);//这里是关注相关的。
							initCommentList(dataBean, state);
							// 配置操作
							messageBtn.setOnClickListener(MyFindRoomMateDetailActivity.this);
							rightBtn.setOnClickListener(MyFindRoomMateDetailActivity.this);
							// The share button opens the ShareManager that initShare rebuilt for
							// this load.
							llShareIcon.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									shareManager.open();
								}
							});
						}
					} else {
						pullRefreshList.onRefreshComplete();
						ToastUtils.showShort(detailResult.message);
						cancelDialog();
						if (!mApp.isLogin()) {
							mApp.toLoginView(mActivity);
						}
					}
				} catch (JsonSyntaxException e) {
					e.printStackTrace();
					showNetError(state);
					pullRefreshList.onRefreshComplete();
					e.printStackTrace();
					cancelDialog();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// Network failures show the error view for the requested state and stop both the
				// refresh indicator and the loading dialog.
				showNetError(state);
				pullRefreshList.onRefreshComplete();
				cancelDialog();
			}
		}));
	}

	private void isLike(final FindRoomMateDynamicDetailResult.DataBean.RoommateBean roommateBean) {
		// Fills the comment and share counters. The like click handler is attached only while the
		// viewer has not liked the post.
		tvCommentNum.setText("" + roommateBean.comment_num);
		tvShareNum.setText("" + roommateBean.share_num);
		if(roommateBean.curr_thumbup == 1){
			ivLikeIcon.setImageResource(R.drawable.icon_zanned);
			tvLikeIcon.setText("" + roommateBean.thumbup_num);
		}else{
			ivLikeIcon.setImageResource(R.drawable.icon_zan);
			tvLikeIcon.setText("" + roommateBean.thumbup_num);
			llLikeIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatisticsManager.onEvent(mActivity, "roommate_like_total");
					if (mApp.isLogin()) {
						// An optimistic like: the post is marked liked and its count raised at
						// once. viewNum updates, a FindRoommateLikeEvent with the post id goes
						// out, and thumbsUp is called with the post's own id and "3". The icon and
						// count change 300 ms later after the GoodView animation, by which time
						// the count is already raised, so 7 likes shows 8.
						if (roommateBean.curr_thumbup == 0) {
							GoodView view = new GoodView(mActivity);
							view.setImage(mActivity.getResources().getDrawable(R.drawable.icon_zanned));
							view.show(v);
							new Handler().postDelayed(new Runnable() {
								public void run() {
									ivLikeIcon.setImageResource(R.drawable.icon_zanned);
									tvLikeIcon.setText(""+roommateBean.thumbup_num);
									llLikeIcon.setVisibility(View.VISIBLE);
								}
							}, 300);
							roommateBean.curr_thumbup = 1;
							roommateBean.thumbup_num ++;
							viewNum.setText(getString(R.string.findroommate_like_view_num_str ,
									""+roommateBean.thumbup_num,""+roommateBean.view_num));
							FindRoommateLikeEvent likeEvent = new FindRoommateLikeEvent();
							likeEvent.id = custRoommateId;
							mEventBus.post(likeEvent);
							mApp.thumbsUp(roommateBean.id, "3");
						} else if (1 == roommateBean.curr_thumbup) {
							ToastUtils.showShort(getString(R.string.point_liked));
						}
					} else {
						ToastUtils.showShort(getString(R.string.please_login));
					}
				}
			});
		}
	}

    /**
     * 关注相关
     * @param roommateBean
     */
	private void isAttention(final FindRoomMateDynamicDetailResult.DataBean.RoommateBean roommateBean) {
		// For other users' posts, focus_status 3 shows the red add-follow text and clears
		// isAttention, while 1 or 2 shows the followed text and sets it. Any other value leaves
		// the button text and isAttention as they were.
		if (isOther) {
			guanzhu.setVisibility(View.VISIBLE);
			guanzhu.setOnClickListener(this);
			iv_attention_open.setOnClickListener(this);
            if (roommateBean.focus_status == 3) {
                isAttention = false;
                guanzhu.setText(R.string.add_guanzhu);
                guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
            } else if (roommateBean.focus_status == 2 || roommateBean.focus_status == 1) {
				isAttention = true;
				guanzhu.setText(getString(R.string.yi_guanzhu));
				guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
			}
		} else {
			guanzhu.setVisibility(View.GONE);
			iv_attention_open.setVisibility(View.GONE);
		}
		// The recommend request sends the author id only for other users' posts, and the city and
		// school ids only when non-empty. An own post with no filter sends no parameters.
		Map<String, String> map = new HashMap<>(10);
		if (isOther) {
			map.put("userId", roommateBean.cust_id);
		}
		if (!StringUtils.isKong(recommend_cityId)) {
			map.put("rid", recommend_cityId);
		}
		if (!StringUtils.isKong(recommend_schoolId)) {
			map.put("school_id", recommend_schoolId);
		}
		mApp.addToRequestQueue(new MyJsonObjectRequest(Request.Method.GET,
				"https://api.roomshare.example/app6.5/index.php/wechatapp/Dynamic/friendRecommend", map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				try {
					LogUtils.v(jsonObject.toString());
					RecomendListResult recomendListResult = new Gson().fromJson(jsonObject.toString(), RecomendListResult.class);
					if (recomendListResult.code == 0) {
						List<RecomendListResult.DataBean> list = recomendListResult.data;
						// Recommendations are shown only when the list is non-empty and
						// focus_status is not 3. isHasRecommend records whether there was a list,
						// for the follow toggle to use later.
						if (list != null && list.size() > 0) {
							if (roommateBean.focus_status == 3) {
								recommendItem.setVisibility(View.GONE);
								iv_attention_open.setVisibility(View.GONE);
								isHasRecommend = false;
							} else {
								recommendItem.setVisibility(View.VISIBLE);
								iv_attention_open.setVisibility(View.VISIBLE);
								isHasRecommend = true;
							}
							RecommdFriendListAdapter adapter = new RecommdFriendListAdapter(mActivity, list, 1);
							LinearLayoutManager manager = new LinearLayoutManager(mActivity);
							manager.setOrientation(LinearLayoutManager.HORIZONTAL);
							// The shared decoration is removed before it is added again, because
							// this runs on every load against the same RecyclerView and would
							// otherwise stack up.
							recommendList.removeItemDecoration(decoration);
							recommendList.addItemDecoration(decoration);
							recommendList.setLayoutManager(manager);
							recommendList.setHasFixedSize(true);
							recommendList.setAdapter(adapter);
						} else {
							iv_attention_open.setVisibility(View.GONE);
							recommendItem.setVisibility(View.GONE);
							isHasRecommend = false;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// showData(1) and cancelDialog run whether the recommend response parsed,
					// failed to parse or errored, so the detail content is shown even without
					// recommendations.
					showData(1);
					cancelDialog();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				showData(1);
				cancelDialog();
			}
		}));
	}

	private void initCommentList(FindRoomMateDynamicDetailResult.DataBean dataBean, int state) {
		// A missing comment list is treated as empty, so the end-of-data check below still runs.
		List<FindRoomMateDynamicDetailResult.DataBean.CommentListBean> list = dataBean.commentList;
		if (list == null) {
			list = new ArrayList<FindRoomMateDynamicDetailResult.DataBean.CommentListBean>();
		}
		// State 2 appends to the current rows. Every other state builds a new adapter, which drops
		// the old rows and resets isEnd, and then fills it.
		if (state == 2) {
			baseAdapter.mList.addAll(list);
			baseAdapter.notifyDataSetChanged();
		} else {
			baseAdapter = new MyAdapter(mActivity, mApp);
			mListView.setAdapter(baseAdapter);
			baseAdapter.mList.addAll(list);
			baseAdapter.notifyDataSetChanged();
			if (isPingLun) {
				// Posted to the list so that the selection runs after the new adapter's rows are
				// laid out. The position is the header count plus 0, which is the first comment
				// row just below the header.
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
		// A page shorter than the page size of 10 marks the end and turns pulling off. For
		// example, 10 rows keep pull-from-end active and the next cursor is "10"; if that page
		// returns 3 rows, isEnd becomes true.
		if (list.size() < Integer.valueOf("10")) {
			baseAdapter.isEnd = true;
			pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
		} else {
			baseAdapter.isEnd = false;
			pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		}
	}

	public void onClick(View v) {
		if (v == messageBtn) {
			StatisticsManager.onEvent(mActivity, "roommate_comment_total");
			String message = messageEdit.getText().toString();
			// Empty text is refused with a prompt. Otherwise mInt decides whether the text goes
			// out as a reply to commentId or as a new comment.
			if (StringUtils.isKong(message)) {
				ToastUtils.showShort(getString(R.string.enter_comment));
				return;
			}
			if (mInt == 2) {
				findRoommateReply();
			} else {
				findRoommateComment();
			}
		} else if (messageEdit == v) {

		} else if (rightBtn == v) {
			// Opens the bottom menu for the post. Which items show depends on isOther and
			// roommateType as they stand now.
			MyPopupWindow.showBottomMatchParent(this, R.layout.pop_diary_list, new MyPopupWindow.InitView() {
				@Override
				public void init(View contentView, final PopupWindow window) {
					contentView.findViewById(R.id.pop_id);
					TextView paixu1 = (TextView) contentView.findViewById(R.id.paixu1);
					paixu1.setVisibility(View.GONE);
					TextView paixu2 = (TextView) contentView.findViewById(R.id.paixu2);
					TextView paixu3 = (TextView) contentView.findViewById(R.id.paixu3);
					TextView paixu4 = (TextView) contentView.findViewById(R.id.paixu4);
					TextView paixu5 = (TextView) contentView.findViewById(R.id.paixu5);
					View line2 = contentView.findViewById(R.id.line2);
					View line3 = contentView.findViewById(R.id.line3);
					View line4 = contentView.findViewById(R.id.line4);
					View line5 = contentView.findViewById(R.id.line5);
					// For another user's post, paixu1 shows only when the type is not "1",
					// alongside paixu4 and paixu5. paixu2 and paixu3 are hidden.
					if (isOther) {
						if (roommateType.equals("1")) {
							paixu1.setVisibility(View.GONE);
						} else {
							paixu1.setVisibility(View.VISIBLE);
						}
						paixu2.setVisibility(View.GONE);
						line2.setVisibility(View.GONE);
						paixu3.setVisibility(View.GONE);
						line3.setVisibility(View.GONE);
						paixu4.setVisibility(View.VISIBLE);
						line4.setVisibility(View.VISIBLE);
						paixu5.setVisibility(View.VISIBLE);
						line5.setVisibility(View.VISIBLE);
					} else {
						// For the viewer's own post, paixu2 is shown with paixu4 and paixu5
						// hidden. paixu1 stays hidden and paixu3 keeps its layout visibility.
						paixu2.setVisibility(View.VISIBLE);
						line2.setVisibility(View.VISIBLE);
						paixu4.setVisibility(View.GONE);
						line4.setVisibility(View.GONE);
						paixu5.setVisibility(View.GONE);
						line5.setVisibility(View.GONE);
					}
					View.OnClickListener listener1 = new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The popup is dismissed before any action runs. paixu3 deletes the
							// post, paixu4 reports it with comment type "3", paixu1 opens sharing,
							// paixu2 loads the edit data and paixu5 shields it.
							window.dismiss();
							if (v.getId() == R.id.paixu3) {
								deleteItem(custRoommateId);
							} else if (v.getId() == R.id.paixu4) {
								findRoommateReport("3", "");
							} else if (v.getId() == R.id.paixu1) {
								shareManager.open();
							} else if (v.getId() == R.id.paixu2) {
								editFindRoommate(custRoommateId, roommateType);
							} else if(v.getId() == R.id.paixu5){
								shieldFindRoommate();
							}
						}
					};
					paixu1.setOnClickListener(listener1);
					paixu2.setOnClickListener(listener1);
					paixu3.setOnClickListener(listener1);
					paixu4.setOnClickListener(listener1);
					paixu5.setOnClickListener(listener1);
				}

			}, rightBtn);
		} else if (guanzhu == v) {
			// The follow toggle changes the screen first: unfollowing hides recommendations and
			// their toggle icon, and following shows them only if the last recommend response had
			// a list. The AttentionConverUtils static fields are set before getConversation is
			// called with the author id, with is_focus "2" for unfollow and "1" for follow.
			if (isAttention) {
                isAttention = false;
                guanzhu.setText(R.string.add_guanzhu);
                guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_red));
                recommendItem.setVisibility(View.GONE);
                AttentionConverUtils.isSendEvent = false;
                AttentionConverUtils.is_focus = "2";//未关注
                AttentionConverUtils.getConversation(mCustId);
				iv_attention_open.setImageResource(R.drawable.shouqi);
				iv_attention_open.setVisibility(View.GONE);
			} else {
                isAttention = true;
                guanzhu.setText(getString(R.string.yi_guanzhu));
                guanzhu.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
				if (isHasRecommend) {
					recommendItem.setVisibility(View.VISIBLE);
					iv_attention_open.setVisibility(View.VISIBLE);
				} else {
					recommendItem.setVisibility(View.GONE);
					iv_attention_open.setVisibility(View.GONE);
				}
                AttentionConverUtils.isSendEvent = false;
                AttentionConverUtils.is_focus = "1";//已关注
                AttentionConverUtils.getConversation(mCustId);
			}
		} else if (iv_attention_open == v) {
			// The recommend expand icon works only while following. It flips isShowRecommend,
			// swaps the icon between zhangkai and shouqi, and shows or hides the recommend row to
			// match.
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
		} else if (llMessageIcon == v) {
			// The comment icon hides the like and share bar, focuses the composer and returns it
			// to new-comment mode.
			llDianzanPinglun.setVisibility(View.GONE);
			messageEdit.requestFocus();
			messageEdit.setHint(getString(R.string.comment));
			mInt = 1;
		} else if (v == pic) {
			Intent intent = new Intent(this, UserInfoPageActivity.class);
			intent.putExtra("object", mCustId);
			startActivity(intent);
		} else if(v == llApplyBook){
			// The chat intent carries the author id, and toLoginView is given that intent.
			Intent intent = new Intent(mActivity, AVChatActivity.class);
			intent.putExtra(ChatConstants.MEMBER_ID, mCustId);
			mApp.toLoginView(mActivity, intent);
		}else if (v == houseItem) {
			// Only type "2" posts register this click. It opens the house page with the post's hid
			// as its single parameter.
			Map<String , String> params = new HashMap<>(10);
			params.put("hid", roommateBean.hid);
			WXPageActivity.openPage(mActivity, "frRoomDetail", params);
		}
	}

	public void findRoommateComment() {
		// Posts a top-level comment with comment type "1". On success the composer is cleared,
		// isPingLun is set and the page reloads with state 0, which scrolls to the first comment
		// row.
		String content = messageEdit.getText().toString();
		Map<String, String> map = new HashMap<>(10);
		map.put("commentType", "1");
		map.put("custRoommateId", custRoommateId);
		map.put("commentContent", content);
		showDialog();
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/dosubmit",
				map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				LogUtils.v(jsonObject.toString());
				try {
					DiaryZanResult diaryZanResult = new Gson().fromJson(jsonObject.toString(), DiaryZanResult.class);
					if (diaryZanResult.code == 0) {
						messageEdit.setText("");
						isPingLun = true;
						llDianzanPinglun.setVisibility(View.VISIBLE);
						updateView(0);
					} else {
						// A non-zero code only shows the server message, and the typed text stays
						// in the box for another try.
						ToastUtils.showShort(diaryZanResult.message);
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

	public void findRoommateReply() {
		// Posts a reply with comment type "6" to the stored commentId. On success it clears the
		// composer, reloads with state 0 and shows the server's message.
		String content = messageEdit.getText().toString();
		showDialog();
		Map<String, String> map = new HashMap<>(10);
		map.put("commentType", "6");
		map.put("custRoommateId", custRoommateId);
		map.put("commentId", commentId);
		map.put("commentContent", content);
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/dosubmit",
				map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				LogUtils.v(response.toString());
				try {
					DiaryZanResult zanResult = new Gson().fromJson(response.toString(), DiaryZanResult.class);
					if (zanResult.code == 0) {
						messageEdit.setText("");
						llDianzanPinglun.setVisibility(View.VISIBLE);
						updateView(0);
						ToastUtils.showShort(zanResult.message);
					} else {
						ToastUtils.showShort(zanResult.message);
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

	public void deleteItem(final String id) {
		// Deletes the whole post after the user confirms. Only the positive button sends the
		// request; cancel just closes the dialog.
		new MaterialDialog.Builder(mActivity)
				.content(R.string.delete_confirm)
				.positiveText(R.string.confirm)
				.negativeText(R.string.cancel)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						Map<String, String> map = new HashMap<>(10);
						map.put("custRoommateId", id);
						showDialog();
						mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/delete",
								map, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject jsonObject) {
								LogUtils.v("参数配置=" + jsonObject.toString());
								try {
									DeleteFindRoommateResult deleteFindRoommateResult = new Gson().fromJson(
											jsonObject.toString(), DeleteFindRoommateResult.class);
									if (deleteFindRoommateResult.code == 0) {
										// On success, list screens are told to refresh, and the
										// saved draft under FINDROOMMATESAVEBEAN is cleared. When
										// data is present, the user's is_publish_roommate is
										// copied and a FindRoommateStatusEvent is posted before
										// the screen closes.
										mEventBus.post(new DiaryListUpdateEvent());
										if (deleteFindRoommateResult.data != null) {
											DeleteFindRoommateResult.DataBean dataBean = deleteFindRoommateResult.data;
											SPUtils.getInstance().put("FINDROOMMATESAVEBEAN", "");
											mApp.mUserInfo.is_publish_roommate = dataBean.is_publish_roommate;
											EventBus.getDefault().post(new FindRoommateStatusEvent());
										}
										finish();
										ToastUtils.showShort(deleteFindRoommateResult.message);
									} else {
										ToastUtils.showShort(deleteFindRoommateResult.message);
									}
								} catch (Exception e) {
								} finally {
									cancelDialog();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								cancelDialog();
							}
						}));
					}
				})
				.show();
	}

	/**
	 * 一级回复点删除
	 * @param id
	 */
	public void deleteCommentItem(final String id) {
		// Deletes a comment by id with deleteType "2" after confirmation. On success the loading
		// dialog is left open, because the updateView(0) reload closes it when its response
		// arrives; every failure path closes it here.
		new MaterialDialog.Builder(mActivity)
				.content(R.string.delete_confirm)
				.positiveText(R.string.confirm)
				.negativeText(R.string.cancel)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						Map<String, String> map = new HashMap<>(10);
						map.put("commentId", id);
						map.put("deleteType", "2");
						showDialog();
						mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/delete",
								map, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject jsonObject) {
								LogUtils.v("参数配置=" + jsonObject.toString());
								try {
									DeleteFindRoommateResult deleteFindRoommateResult = new Gson().fromJson(
											jsonObject.toString(), DeleteFindRoommateResult.class);
									if (deleteFindRoommateResult.code == 0) {
										mEventBus.post(new DiaryListUpdateEvent());
										updateView(0);
										ToastUtils.showShort(deleteFindRoommateResult.message);
									} else {
										cancelDialog();
										ToastUtils.showShort(deleteFindRoommateResult.message);
									}
								} catch (Exception e) {
									cancelDialog();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								cancelDialog();
							}
						}));
					}
				})
				.show();
	}

	public void findRoommateReport(final String commentType, final String commentId) {
		// Reports either the post (comment type "3", empty comment id) or a comment (comment type
		// "5", comment id).
		new JuBaoDialog(mActivity, new JuBaoDialog.OnClickListener() {
			@Override
			public void OnClick(int position) {
				// Choice 4 sends nothing. Any other choice becomes reportingFlag position + 1, so
				// choice 0 sends "1" and choice 3 sends "4".
				if (position == 4) {
					return ;
				}
				String reportingFlag = "" + (position+1);
				Map<String, String> map = new HashMap<>(10);
				map.put("commentType", commentType);
				map.put("custRoommateId", custRoommateId);
				map.put("reportingFlag", reportingFlag);
				// commentId is sent only when non-empty, so a report of the post itself carries no
				// comment id.
				if (!StringUtils.isKong(commentId)) {
					map.put("commentId",commentId);
				}
				showDialog();
				mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/dosubmit",
						map, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject jsonObject) {
						LogUtils.v(jsonObject.toString());
						try {
							DiaryJuBaoResult diaryJuBaoResult = new Gson().fromJson(jsonObject.toString(), DiaryJuBaoResult.class);
							// On success, list screens are told to refresh and the detail reloads
							// with state 0, so counts and rows match the server.
							if (diaryJuBaoResult.code == 0) {
								mEventBus.post(new DiaryListUpdateEvent());
								updateView(0);
								ToastUtils.showShort(getString(R.string.report_success_warning));
							} else {
								ToastUtils.showShort(diaryJuBaoResult.message);
							}
						} catch (Exception e) {
						} finally {
							cancelDialog();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						cancelDialog();
					}
				}));
			}
		}).show();
	}

	@Override
	public void onEventMainThread(IEvent event) {
		// ShareTypeEvent records a share for the current post. DynamicFilterEvent replaces the
		// recommend city and school and reloads with state 1, and EditFindRoommateSuccessEvent
		// closes this screen.
		super.onEventMainThread(event);
		if (event instanceof ShareTypeEvent) {
			String shareDeviceType = ((ShareTypeEvent) event).shareDeviceType;
			shareItem(shareDeviceType, roommateBean);
		} else if (event instanceof DynamicFilterEvent) {
			mTiaoJian = ((DynamicFilterEvent)event).tiaoJian;
			recommend_cityId = mTiaoJian.cityId;
			recommend_schoolId = mTiaoJian.schoolid;
			updateView(1);
		} else if(event instanceof EditFindRoommateSuccessEvent){
			finish();
		}
	}


	@Override
	public void onDestroy() {
		// Forwards only to the ShareManager built by the latest load, and only if a load has built
		// one.
		if (shareManager != null) {
			shareManager.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (shareManager != null) {
			shareManager.onConfigurationChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (shareManager != null) {
			shareManager.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Shows one inflated tag view per hobby string. An empty or null list, or any exception while
	 * setting the adapter, hides the tag row.
	 */
	public void setLabel(TagFlowLayout hobby_label, List<String> list, final LayoutInflater inflater) {
		try {
			if(list == null || list.size() == 0){
				hobby_label.setVisibility(View.GONE);
				return;
			}
			hobby_label.setVisibility(View.VISIBLE);
			hobby_label.setAdapter(new TagAdapter<String>(list) {
				@Override
				public View getView(FlowLayout parent, int position, String string) {
					TextView tvTag = (TextView) inflater.inflate(R.layout.findroommate_hobby_label_view, null);
					tvTag.setText(string);
					return tvTag;
				}
			});
		} catch (Exception ex) {
			hobby_label.setVisibility(View.GONE);
		}
	}

	/**
	 * Backs the comment rows. updateView reads getCount as the next cursor, and isEnd stops
	 * further paging once a short page has arrived.
	 */
	class MyAdapter extends BaseAdapter {
		/**
		 * Rows in server order. State 2 loads append to this list, and any other load builds a new
		 * adapter whose list starts empty.
		 */
		public List<FindRoomMateDynamicDetailResult.DataBean.CommentListBean> mList = new ArrayList<FindRoomMateDynamicDetailResult.DataBean.CommentListBean>();
		public BaseActivity mActivity;
		/**
		 * Set by initCommentList when a page has fewer than 10 rows; updateView then skips the
		 * state-2 request.
		 */
		public boolean isEnd = false;
		public LayoutInflater mInflater;
		public ZZApplication mApplication;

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
		public FindRoomMateDynamicDetailResult.DataBean.CommentListBean getItem(int i) {
			return mList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			final ViewHolder holder;
			// Recycled rows reuse the holder stored in the tag. Every listener and text below is
			// set again on each bind so that no state from the previous comment remains.
			if (view == null) {
				view = mInflater.inflate(R.layout.newcomment_list_item, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			final FindRoomMateDynamicDetailResult.DataBean.CommentListBean mItem = getItem(position);
			// A tap on your own comment asks to delete it. A tap on someone else's comment
			// switches the composer to reply mode, stores that comment's id and puts the author's
			// name in the hint. Nothing happens without a logged-in user.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (userInfo != null) {
						if (StringUtils.isEquals(userInfo.id, mItem.cust_id)) {
							deleteCommentItem(mItem.id);
						} else {
							messageEdit.requestFocus();
							messageEdit.setHint(String.format(getString(R.string.reply), mItem.username,""));
							llDianzanPinglun.setVisibility(View.GONE);
							mInt = 2;
							commentId = mItem.id;
						}
					}
				}
			});
			holder.icon.setImageURI(mItem.profileimgurl, 0);
			holder.name.setText(mItem.username);
			// If create_time cannot be parsed as date and time, the row shows the text before the
			// first space, so "A B" shows "A".
			String[] date = mItem.create_time.split(" ");
			try {
				holder.time.setText(RelativeDateFormat.format(df.parse(mItem.create_time), mActivity));
			} catch (ParseException e) {
				if (date.length > 0) {
					holder.time.setText(date[0]);
				}
				e.printStackTrace();
			}
			if (1 == mItem.curr_thumbup) {
				holder.likeIcon.setImageResource(R.drawable.icon_zanned);
			} else {
				holder.likeIcon.setImageResource(R.drawable.icon_zan);
			}
			holder.likeNum.setText("" + mItem.thumbup_num);
			// A comment with no target user shows plain text. A reply uses the reply format with
			// the target's name and the content, and colours the first occurrence of that name
			// blue, but only when the name is found.
			if (StringUtils.isEmpty(mItem.to_cust_id)) {
				holder.content.setText(mItem.comment_content);
			} else {
				String formatstr = String.format(getString(R.string.reply), mItem.reply_user_name, mItem.comment_content);
				int start = formatstr.indexOf(mItem.reply_user_name);
				SpannableStringBuilder span = new SpannableStringBuilder(formatstr);
				if (start >= 0 && mItem.reply_user_name != null) {
					span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.uz_blue_color)), start, start + mItem.reply_user_name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
				}
				holder.content.setText(span);
			}
			holder.content.setOnClickListener(new View.OnClickListener() {
				// Each bind creates a new listener, so the expand state starts collapsed for the
				// new comment. The first tap removes the ellipsis and allows 10 lines, and the
				// next tap returns to 3 lines with an end ellipsis.
				private boolean isExpand = false;

				@Override
				public void onClick(View v) {
					holder.content.setEllipsize(isExpand ? TextUtils.TruncateAt.END : null);
					holder.content.setMaxLines(isExpand ? 3 : 10);
					isExpand = !isExpand;
				}
			});
			holder.likeIcon.setTag(mItem);
			holder.likeIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					if (mApplication.isLogin()) {
						// An optimistic like on a comment: the count is raised and shown at once,
						// and the filled icon appears 500 ms later after the GoodView animation.
						// The server call gets the post id and the comment id at this position.
						if (mItem.curr_thumbup == 0) {
							GoodView view = new GoodView(mActivity);
							view.setImage(mActivity.getResources().getDrawable(R.drawable.icon_zanned));
							view.show(v);
							new Handler().postDelayed(new Runnable() {
								public void run() {
									holder.likeIcon.setImageResource(R.drawable.icon_zanned);
									holder.likeIcon.setVisibility(View.VISIBLE);
								}
							}, 500);
							mItem.curr_thumbup = 1;
							mItem.thumbup_num++;
							holder.likeNum.setText(String.valueOf(mItem.thumbup_num));
							mApplication.thumbsUpFindRoommateComment(custRoommateId, mList.get(position).id);

						} else if (1 == mItem.curr_thumbup) {
							ToastUtils.showShort(getString(R.string.point_liked));
						}
					} else {
						ToastUtils.showShort(getString(R.string.please_login));
					}
				}
			});
			// Your own comments have no report link. Other people's comments report with comment
			// type "5" and their own id.
			if (StringUtils.isEquals(userInfo.id, mItem.cust_id)) {
				holder.jubao.setVisibility(View.GONE);
			} else {
				holder.jubao.setVisibility(View.VISIBLE);
				holder.jubao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						findRoommateReport("5",mItem.id);
					}
				});
			}
			return view;
		}

		/**
		 * Holds the row's child views so recycled rows skip the lookups. ariseAnim and root are
		 * kept but not read in this adapter.
		 */
		public class ViewHolder {
			public final MySimpleDraweeView icon;
			public final TextView name;
			public final TextView time;
			public final ImageView likeIcon;
			public final TextView ariseAnim;
			public final TextView likeNum;
			public final TextView jubao;
			public final EmotionTextView content;
			public final View root;

			public ViewHolder(View rootView) {
				this.icon = (MySimpleDraweeView) rootView.findViewById(R.id.icon);
				this.name = (TextView) rootView.findViewById(R.id.name);
				this.time = (TextView) rootView.findViewById(R.id.time);
				this.likeIcon = (ImageView) rootView.findViewById(R.id.like_icon);
				this.ariseAnim = (TextView) rootView.findViewById(R.id.arise_anim);
				this.likeNum = (TextView) rootView.findViewById(R.id.like_num);
				this.jubao = (TextView) rootView.findViewById(R.id.jubao);
				this.content = (EmotionTextView) rootView.findViewById(R.id.content);
				this.root = rootView;
			}
		}
	}

	private void shareItem(String shareDeviceType, FindRoomMateDynamicDetailResult.DataBean.RoommateBean roommateBean) {
		// Records a share of the post with share type "4" and the device type from the event. On
		// success the local share count goes up by one, the counter is updated and an
		// AddShareNumEvent with the post id goes out; failures change nothing.
		Map<String, String> map = new HashMap<>(10);
		map.put("custRoommateId", roommateBean.id);
		map.put("shareDeviceType", shareDeviceType);
		map.put("shareType", "4");
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/Dynamic/shareRecord",
				map, response -> {
			LogUtils.v(response.toString());
			try {
				NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
				if (result.code == 0) {
					roommateBean.share_num++;
					tvShareNum.setText("" + roommateBean.share_num);
					AddShareNumEvent event = new AddShareNumEvent();
					event.id = roommateBean.id;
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

	private void initContent() {
		// Type "1" sets source_flag 4 and shows the ideal-roommate, move-in, budget and "my lease"
		// rows with the deposit row hidden. Any other type sets source_flag 5 and uses the
		// has-room move-in label, hides the budget row and shows the minimum-lease and deposit
		// rows.
		if (roommateType.equals("1")) {
			source_flag = 4;
			if (!StringUtils.isKong(roommateBean.ideal_roommate) ){
				llIdealRoommate.setVisibility(View.VISIBLE);
				// When MyConstants.isZh is true, the label and value are joined with no space;
				// otherwise a space goes between them. The same rule applies to every row here and
				// in initShareContent.
				if (MyConstants.isZh) {
					tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + roommateBean.ideal_roommate);
				} else {
					tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + " " + roommateBean.ideal_roommate);
				}
			} else {
				llIdealRoommate.setVisibility(View.GONE);
			}
			// Each row is shown only when its value is non-empty, so a post with no check-in time
			// has no move-in row.
			if (!StringUtils.isKong(roommateBean.check_in_time_string)) {
				llMoveinTime.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvMoveinTime.setText(mResources.getString(R.string.findroommate_noroom_start_rent_time) + roommateBean.check_in_time_string);
				} else {
					tvMoveinTime.setText(mResources.getString(R.string.findroommate_noroom_start_rent_time) + " " + roommateBean.check_in_time_string);
				}
			} else {
				llMoveinTime.setVisibility(View.GONE);
			}
			if (!StringUtils.isKong(roommateBean.budget_string)) {
				llMyBuget.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvMyBuget.setText(mActivity.getString(R.string.my_budget) + roommateBean.budget_string);
				} else {
					tvMyBuget.setText(mActivity.getString(R.string.my_budget) + " " + roommateBean.budget_string);
				}
			} else {
				llMyBuget.setVisibility(View.GONE);
			}
			if (!StringUtils.isKong(roommateBean.lease_term_string)) {
				llMyRentTime.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvMyRentTime.setText(mActivity.getString(R.string.findroommate_my_lease_str) + roommateBean.lease_term_string);
				} else {
					tvMyRentTime.setText(mActivity.getString(R.string.findroommate_my_lease_str) + " " + roommateBean.lease_term_string);
				}
			} else {
				llMyRentTime.setVisibility(View.GONE);
			}
			// The deposit row is hidden for type "1" posts even when the server sends a deposit.
			llDeposit.setVisibility(View.GONE);
		} else {
            source_flag = 5;
			if (!StringUtils.isKong(roommateBean.ideal_roommate) ){
				llIdealRoommate.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + roommateBean.ideal_roommate);
				} else {
					tvIdealRoommate.setText(mResources.getString(R.string.ideal_roommate) + " " + roommateBean.ideal_roommate);
				}
			} else {
				llIdealRoommate.setVisibility(View.GONE);
			}
			if (!StringUtils.isKong(roommateBean.check_in_time_string)) {
				llMoveinTime.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvMoveinTime.setText(mResources.getString(R.string.findroommate_hasroom_start_rent_time) + roommateBean.check_in_time_string);
				} else {
					tvMoveinTime.setText(mResources.getString(R.string.findroommate_hasroom_start_rent_time) + " " + roommateBean.check_in_time_string);
				}
			} else {
				llMoveinTime.setVisibility(View.GONE);
			}
			// The budget row is always hidden for posts whose type is not "1".
			llMyBuget.setVisibility(View.GONE);
			if (!StringUtils.isKong(roommateBean.lease_term_string)) {
				llMyRentTime.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvMyRentTime.setText(mActivity.getString(R.string.minimum_lease_period) + roommateBean.lease_term_string);
				} else {
					tvMyRentTime.setText(mActivity.getString(R.string.minimum_lease_period) + " " + roommateBean.lease_term_string);
				}
			} else {
				llMyRentTime.setVisibility(View.GONE);
			}
			if (!StringUtils.isKong(roommateBean.deposit_string)) {
				llDeposit.setVisibility(View.VISIBLE);
				if (MyConstants.isZh) {
					tvDeposit.setText(mResources.getString(R.string.yajin_str) + roommateBean.deposit_string);
				} else {
					tvDeposit.setText(mResources.getString(R.string.yajin_str) + " " + roommateBean.deposit_string);
				}
			} else {
				llDeposit.setVisibility(View.GONE);
			}
		}
	}

	private void initShareContent(FindRoomMateDynamicDetailResult.DataBean.RoommateBean roommateBean) {
		// Builds the share text as one line per non-empty field, in the order ideal roommate,
		// move-in, budget, lease and deposit. Unlike initContent, budget and deposit are added for
		// both post types.
		StringBuilder sb = new StringBuilder();
		if (!StringUtils.isKong(roommateBean.ideal_roommate)) {
			if (MyConstants.isZh) {
				sb.append(mResources.getString(R.string.ideal_roommate));
				sb.append(roommateBean.ideal_roommate);
				sb.append("\n");
			} else {
				sb.append(mResources.getString(R.string.ideal_roommate));
				sb.append(" ");
				sb.append(roommateBean.ideal_roommate);
				sb.append("\n");
			}
		}
		if (roommateBean.roommate_type.equals("1")) {
			if (!StringUtils.isKong(roommateBean.check_in_time_string)) {
				if (MyConstants.isZh) {
					sb.append(mResources.getString(R.string.findroommate_noroom_start_rent_time));
					sb.append(roommateBean.check_in_time_string);
					sb.append("\n");
				} else {
					sb.append(mResources.getString(R.string.findroommate_noroom_start_rent_time));
					sb.append(" ");
					sb.append(roommateBean.check_in_time_string);
					sb.append("\n");
				}
			}
		} else {
			if (!StringUtils.isKong(roommateBean.check_in_time_string)) {
				if (MyConstants.isZh) {
					sb.append(mResources.getString(R.string.findroommate_hasroom_start_rent_time));
					sb.append(roommateBean.check_in_time_string);
					sb.append("\n");
				} else {
					sb.append(mResources.getString(R.string.findroommate_hasroom_start_rent_time));
					sb.append(" ");
					sb.append(roommateBean.check_in_time_string);
					sb.append("\n");
				}
			}
		}
		if (!StringUtils.isKong(roommateBean.budget_string)) {
			if (MyConstants.isZh) {
				sb.append(mActivity.getString(R.string.my_budget));
				sb.append(roommateBean.budget_string);
				sb.append("\n");
			} else {
				sb.append(mActivity.getString(R.string.my_budget));
				sb.append(" ");
				sb.append(roommateBean.budget_string);
				sb.append("\n");
			}
		}
		if (roommateBean.roommate_type.equals("1")) {
			if (!StringUtils.isKong(roommateBean.lease_term_string)) {
				if (MyConstants.isZh) {
					sb.append(mActivity.getString(R.string.findroommate_my_lease_str));
					sb.append(roommateBean.lease_term_string);
					sb.append("\n");
				} else {
					sb.append(mActivity.getString(R.string.findroommate_my_lease_str));
					sb.append(" ");
					sb.append(roommateBean.lease_term_string);
					sb.append("\n");
				}
			}
		} else {
			if (!StringUtils.isKong(roommateBean.lease_term_string)) {
				if (MyConstants.isZh) {
					sb.append(mActivity.getString(R.string.minimum_lease_period));
					sb.append(roommateBean.lease_term_string);
					sb.append("\n");
				} else {
					sb.append(mActivity.getString(R.string.minimum_lease_period));
					sb.append(" ");
					sb.append(roommateBean.lease_term_string);
					sb.append("\n");
				}
			}
		}
		if (!StringUtils.isKong(roommateBean.deposit_string)) {
			if (MyConstants.isZh) {
				sb.append(mResources.getString(R.string.yajin_str));
				sb.append(roommateBean.deposit_string);
				sb.append("\n");
			} else {
				sb.append(mResources.getString(R.string.yajin_str));
				sb.append(" ");
				sb.append(roommateBean.deposit_string);
				sb.append("\n");
			}
		}
		// Removes the trailing newline after the last field. With isZh false and only an ideal
		// roommate "quiet", the text becomes the ideal_roommate label, a space and "quiet". If no
		// field was added, the text is empty and nothing is removed.
		if (sb.toString().length() > 0) {
			sb.deleteCharAt(sb.lastIndexOf("\n"));
		}
		// The share text starts with the no-room or has-room filter label and a space. With no
		// fields it is just that label and the space.
		if (roommateBean.roommate_type.equals("1")) {
			mShareContent = mActivity.getString(R.string.dynamic_filter_no_room) + " " + sb.toString();
		} else {
			mShareContent = mActivity.getString(R.string.dynamic_filter_has_room) + " " + sb.toString();
		}
	}

	private void setRidSchoolId() {
		// Reads the filter saved as JSON under "DYNAMIC". When nothing is saved, the current
		// recommend ids stay as they are.
		String tiaojian = SPUtils.getInstance().getString("DYNAMIC","");
		if (!StringUtils.isKong(tiaojian)) {
			mTiaoJian = mGson.fromJson(tiaojian, DynamicFilterActivity.ShiYouTiaoJian.class);
			recommend_cityId = mTiaoJian.cityId;
			recommend_schoolId = mTiaoJian.schoolid;
		}
	}

	/**
	 * Loads the post's edit data and turns it into a FindRoommateSubmitBean that is saved as JSON
	 * under FINDROOMMATESAVEBEAN, then opens FindRoommateTypeActivity in edit mode. The loading
	 * dialog cannot be dismissed by the user and is cancelled when any reply or error arrives.
	 */
	public void editFindRoommate(final String cust_roommate_id, final String roomtype) {
		Map<String, String> map = new HashMap<>(10);
		map.put("custRoommateId", cust_roommate_id);
		final LoadingDialog loadingDialog = new LoadingDialog(mActivity);
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/editDetail",
				map, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject jsonObject) {
				try {
					LogUtils.v(jsonObject.toString());
					EditFindRoommateResult myfindroommate_detailResult = new Gson().fromJson(jsonObject.toString(), EditFindRoommateResult.class);
					if (myfindroommate_detailResult.code == 0) {
						if (myfindroommate_detailResult.data != null) {
							EditFindRoommateResult.DataBean dataBean = myfindroommate_detailResult.data;
							FindRoommateSubmitBean bean = new FindRoommateSubmitBean();
							// With both a city and a school, the city id comes from the school's
							// rid, the country name from the city and the place name from the
							// school. With only a city, all of them come from the city. Type "1"
							// takes latitude from posx and longitude from posy.
							if (dataBean.selectCity != null && dataBean.selectSchool != null) {
								bean.cityId = dataBean.selectSchool.rid;
								if (MyConstants.isZh) {
									bean.countryName = dataBean.selectCity.chinesecountry;
									bean.cityOrschool = dataBean.selectSchool.chinesename;
								} else {
									bean.countryName = dataBean.selectCity.englishcountry;
									bean.cityOrschool = dataBean.selectSchool.englishname;
								}
								bean.countryId = dataBean.selectSchool.countryid;
								if (roomtype.equals("1")) {
									if (!StringUtils.isKong(dataBean.selectSchool.posx)) {
										bean.latitude = Double.parseDouble(dataBean.selectSchool.posx);
									}
									if (!StringUtils.isKong(dataBean.selectSchool.posy)) {
										bean.longitude = Double.parseDouble(dataBean.selectSchool.posy);
									}
								}
							} else if (dataBean.selectCity != null) {
								if (MyConstants.isZh) {
									bean.cityOrschool = dataBean.selectCity.chinesecity;
									bean.countryName = dataBean.selectCity.chinesecountry;
								} else {
									bean.cityOrschool = dataBean.selectCity.englishcity;
									bean.countryName = dataBean.selectCity.englishcountry;
								}
								bean.cityId = dataBean.selectCity.rid;
								bean.countryId = dataBean.selectCity.countryid;
								if (roomtype.equals("1")) {
									if (!StringUtils.isKong(dataBean.selectCity.posx)) {
										bean.latitude = Double.parseDouble(dataBean.selectCity.posx);
									}
									if (!StringUtils.isKong(dataBean.selectCity.posy)) {
										bean.longitude = Double.parseDouble(dataBean.selectCity.posy);
									}
								}
							}
							bean.checkInTime = dataBean.check_in_time;
							bean.leaseTerm = dataBean.lease_term;
							// sex must be numeric because it is parsed as the position of the
							// selected option.
							bean.sexPosition = Integer.parseInt(dataBean.sex);
							bean.sex = dataBean.sex;
							bean.selectAgeMap = new HashMap<>(10);
							// The age map always has five slots. The fixed literal sets slot 0
							// true and the rest false. Any other value is split on commas, sets
							// slot 0 false and maps "1", "2", "4" and "8" to slots 1 to 4, so
							// "2,8" gives false, false, true, false, true.
							if ("不限".equals(dataBean.age_range)) {
								for (int i = 0; i < 5; i++) {
									if (i == 0) {
										bean.selectAgeMap.put(i, true);
									} else {
										bean.selectAgeMap.put(i, false);
									}
								}
							} else {
								String[] numbersString = dataBean.age_range.split(",");
								List<String> numberList = Arrays.asList(numbersString);
								bean.selectAgeMap.put(0, false);
								if (numberList.contains("1")) {
									bean.selectAgeMap.put(1, true);
								} else {
									bean.selectAgeMap.put(1, false);
								}
								if (numberList.contains("2")) {
									bean.selectAgeMap.put(2, true);
								} else {
									bean.selectAgeMap.put(2, false);
								}
								if (numberList.contains("4")) {
									bean.selectAgeMap.put(3, true);
								} else {
									bean.selectAgeMap.put(3, false);
								}
								if (numberList.contains("8")) {
									bean.selectAgeMap.put(4, true);
								} else {
									bean.selectAgeMap.put(4, false);
								}
							}
							// Type "2" posts copy the house fields. The house's own posx and posy
							// replace any coordinates above, still as latitude and longitude.
							if (roomtype.equals("2")) {
								bean.address = dataBean.address;
								bean.zipcode = dataBean.zipcode;
								if (!StringUtils.isKong(dataBean.posx)) {
									bean.latitude = Double.parseDouble(dataBean.posx);
								}
								if (!StringUtils.isKong(dataBean.posy)) {
									bean.longitude = Double.parseDouble(dataBean.posy);
								}
								bean.price = dataBean.price;
								bean.deposit = dataBean.deposit;
								bean.facilityIds = dataBean.facilityIds;
								bean.title = dataBean.title;
								bean.about = dataBean.about;
								if (!StringUtils.isKong(dataBean.headimglist)) {
									List<String> photoList = new Gson().fromJson(dataBean.headimglist, new TypeToken<List<String>>() {
									}.getType());
									bean.imageMap = new HashMap<Integer, String>(10);
									int size = photoList.size();
									// The image map always has 18 slots, the listed photos first
									// and empty strings after. Three photos fill slots 0 to 2,
									// leave 3 to 17 empty and set addposition and photoNum to 3.
									for (int i = 0; i < 18; i++) {
										if (i < size) {
											bean.imageMap.put(i, photoList.get(i));
										} else {
											bean.imageMap.put(i, "");
										}
									}
									bean.addposition = size;
									bean.photoNum = size;
								}
							}
							SPUtils.getInstance().put("FINDROOMMATESAVEBEAN", new Gson().toJson(bean));

							// The application-wide rmAddBean receives each lifestyle answer only
							// when it is non-empty and not "0", so those values keep whatever was
							// set before.
							if (!StringUtils.isKong(dataBean.house_situation)&&!"0".equals(dataBean.house_situation)) {
								ZZApplication.getInstance().rmAddBean.houseSituation = Integer.parseInt(dataBean.house_situation);
							}
							if(!StringUtils.isKong(dataBean.sleep_condition)&&!"0".equals(dataBean.sleep_condition)){
								ZZApplication.getInstance().rmAddBean.sleepCondition = Integer.parseInt(dataBean.sleep_condition);
							}
							if(!StringUtils.isKong(dataBean.smoking_status)&&!"0".equals(dataBean.smoking_status)){
								ZZApplication.getInstance().rmAddBean.smokingStatus = Integer.parseInt(dataBean.smoking_status);
							}
							if(!StringUtils.isKong(dataBean.mind_pets)&&!"0".equals(dataBean.mind_pets)){
								ZZApplication.getInstance().rmAddBean.mindPets = Integer.parseInt(dataBean.mind_pets);
							}
							if(!StringUtils.isKong(dataBean.cooking_condition)&&!"0".equals(dataBean.cooking_condition)){
								ZZApplication.getInstance().rmAddBean.cookStatus = Integer.parseInt(dataBean.cooking_condition);
							}
							// The edit screen gets the raw response bean, the post type and the
							// post id from the response, alongside the bean saved in preferences.
							Intent intent = new Intent(mActivity, FindRoommateTypeActivity.class);
							intent.putExtra("isEdit", true);
							intent.putExtra("editFindroommateBean", dataBean);
							intent.putExtra("roomType", roomtype);
							intent.putExtra("custRoommateId", dataBean.cust_roommate_id);
							mActivity.startActivity(intent);
						}
					} else {
						ToastUtils.showShort(myfindroommate_detailResult.message);
					}
				} catch (Exception e) {
				} finally {
					loadingDialog.cancel();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				loadingDialog.cancel();
			}
		}));
	}

	private void shieldFindRoommate() {
		// Shields the post after confirmation using comment type "7". The last reply target is
		// added when commentId is non-empty. On success, list screens are told to refresh, a
		// reload is queued, a toast is shown and the screen closes.
		new MaterialDialog.Builder(mActivity)
				.content(R.string.str_shield_warning)
				.positiveText(R.string.confirm)
				.negativeText(R.string.cancel)
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						Map<String, String> map = new HashMap<>(10);
						map.put("commentType", "7");
						map.put("custRoommateId", custRoommateId);
						if (!StringUtils.isKong(commentId)) {
							map.put("commentId",commentId);
						}
						showDialog();
						mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roomshare.example/app6.5/index.php/wechatapp/customerRoommate/dosubmit",
								map, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject jsonObject) {
								LogUtils.v(jsonObject.toString());
								try {
									DiaryJuBaoResult diaryJuBaoResult = new Gson().fromJson(jsonObject.toString(), DiaryJuBaoResult.class);
									if (diaryJuBaoResult.code == 0) {
										mEventBus.post(new DiaryListUpdateEvent());
										updateView(0);
										ToastUtils.showShort(R.string.str_shield_success);
										finish();
									} else {
										ToastUtils.showShort(diaryJuBaoResult.message);
									}
								} catch (Exception e) {
								} finally {
									cancelDialog();
								}
							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError volleyError) {
								cancelDialog();
							}
						}));
					}
				})
				.show();
	}
}
