/*
 * Lists houses for one of five search modes held in type, with a filter panel built from a server
 * response. requestData turns the filter fields into a query and pages ten rows at a time by
 * cursor. After the first successful load it chains requestTiaoJian, whose response builds the
 * price, option, distance, room, source, lease and property controls that write back into those
 * same fields. Region and school start from SharedPreferences, change through selection events and
 * are saved back. MyAdapter shows an optional ad pager at row 0, then house rows styled by type.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.interfaces.DraweeController;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshJazzyListView;
import com.twotoasters.jazzylistview.JazzyListView;
import com.twotoasters.jazzylistview.effects.SlideInEffect;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.SelectCityEvent;
import com.braredex.norbeza.events.SelectSchoolEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BuyConditionResult;
import com.braredex.norbeza.model.BuyRentApartmentListResult;
import com.braredex.norbeza.model.MainCountrySchoolResult;
import com.braredex.norbeza.model.SchoolsResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.RangeSeekBar;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 搜索界面
 */
public class SearchHouseListActivity extends BaseActivity implements OnClickListener{
    private JazzyListView mListView;
    /**
     * Selectors and labels inside the list header view. The bound citySelect1/cityTxt1 and
     * schoolSelect1/schoolTxt1 come from the activity layout, and every place that changes a city
     * or school label updates both copies so they never disagree.
     */
    private LinearLayout citySelect;
    private LinearLayout schoolSelect;
    private TextView cityTxt;
    private TextView schoolTxt;

    /**
     * Placeholder texts for the city and school labels. The search button and the school picker
     * compare cityTxt's text with select_city_string to decide whether a city has been chosen, so
     * the label must be reset to exactly this string whenever the city is cleared.
     */
    private String select_city_string;
    private String select_school_string;
    /**
     * Comma-joined values of the checked option boxes, sent as the option parameter. It is emptied
     * whenever a non-empty filter response arrives, so ticks from an old panel never reach a new
     * query.
     */
    private String optionString="";
    /**
     * Values of the checked option boxes in tick order; optionString is rebuilt from it after
     * every tick or untick. It is only created when the server returns an option entry.
     */
    private LinkedList<String> optionLinkList;//选择的id

    private TextView head_free_tag;//免费标签
    /**
     * Region id sent as the rid parameter of both requests. It holds cid when no city is chosen
     * and rid otherwise, and the search button recomputes it from the city label before each
     * search.
     */
    private String ridAndcid = "";//描述地区 用于搜索房源
    @Bind(R.id.weiyu_jian)
    ImageView weiyuJian;
    @Bind(R.id.weiyu_txt)
    TextView weiyuTxt;
    @Bind(R.id.house_price_title)
    TextView housePriceTitle;
    @Bind(R.id.weiyu_jia)
    ImageView weiyuJia;
    @Bind(R.id.woshi_jian)
    ImageView woshiJian;
    @Bind(R.id.woshi_txt)
    TextView woshiTxt;
    @Bind(R.id.woshi_jia)
    ImageView woshiJia;
    @Bind(R.id.free_tag)
    TextView free_tag;
    @Bind(R.id.buy)
    Button buy;
    @Bind(R.id.rent)
    Button rent;
    @Bind(R.id.liuxue_apament)
    Button liuxueApament;
    @Bind(R.id.shuxin_1)
    Button shuxin1;
    @Bind(R.id.shuxin_0)
    Button shuxin0;
    private ImageView kulian_gif;
    private LinearLayout noDataLayout;
    private Button more_tiaojian_btn;
    @Bind(R.id.sousuo_btn)
    Button sousuoBtn;
    @Bind(R.id.shuxin_2)
    Button shuxin2;
    @Bind(R.id.city_select1)
    LinearLayout citySelect1;
    @Bind(R.id.city_txt1)
    TextView cityTxt1;
    @Bind(R.id.school_select1)
    LinearLayout schoolSelect1;
    @Bind(R.id.school_txt1)
    TextView schoolTxt1;
    @Bind(R.id.city_school_tag)
    TextView citySchoolTag;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.neibu_layout_title)
    TextView neibuLayoutTitle;
    @Bind(R.id.resetBtn)
    Button resetBtn;
    @Bind(R.id.tiaojian_layout)
    LinearLayout tiaojianLayout;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    @Bind(R.id.topTag)
    LinearLayout topTag;
    private TextView phoneZiXun;
    private TextView onlineZiXun;

    private TextView tagBySearch;
    @Bind(R.id.tag_by_search)
    TextView tagBySearch1;

    /**
     * Current search mode: MENU_HAIWAI_RENT, MENU_LIUXUE_APARTMENT, MENU_HOUSE_ERSHOU,
     * MENU_HOUSE_NEW or MENU_HOUSE_BUXIAN. Nearly every branch compares against these literals, so
     * any other value, including the default "", matches none of them and leaves ids, title and
     * filters untouched.
     */
    private String type = "";
    /**
     * Extra query parameters passed in by the caller. Key "despname" is a display label shown in
     * the tag views; requestData strips it and sends the remaining pairs with every list request.
     */
    private HashMap<String, String> extraParam;

    @Bind(R.id.paixunBtn)
    ImageView paixunBtn;
    private String rentType = "";//0、不限1、全部出租2、合租
    private String source = "";//发布来源
    private String bedrooms = "";//卧室数
    private String bathrooms = "";//卫浴数
    @Bind(R.id.pull_refresh_list)
    PullToRefreshJazzyListView pullRefreshList;
    private String cid = "";//国家ID
    private MyAdapter baseAdapter;
    @Bind(R.id.sousuo_scrollView)
    ScrollView sousuoScrollView;
    private String rid = "";// 地区ID
    private int lastVisibleItemPosition;// 上一个第一个可视的item的position
    private String schoolId = "";//学校id
    @Bind(R.id.tou_layout)
    LinearLayout touLayout;
    @Bind(R.id.end_layout)
    LinearLayout endLayout;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    private MainCountrySchoolResult.DataEntity.SchoolEntity schoolEntity;
    private String price = ""; //价格
    private String typeId = "";
    /**
     * Sort order sent as sortType. The sort popup maps "0" to "4" onto paixu1 to paixu5, and
     * resetParams puts it back to "0".
     */
    private String sortType = "0";
    private View mHeadView;
    private String distance = "";//距离
    private BuyConditionResult buyConditionResult;
    @Bind(R.id.option_layout)
    LinearLayout option_layout;
    @Bind(R.id.option_title)
    TextView option_title;
    @Bind(R.id.SeekBarlayout)
    LinearLayout SeekBarlayout;
    @Bind(R.id.min)
    TextView min;
    @Bind(R.id.max)
    TextView max;
    private DraweeController draweeController;
    private String developerId = "";
    private String newold = "";
    @Bind(R.id.lease_layout)
    LinearLayout leaseLayout;
    @Bind(R.id.lease_all)
    Button leaseAll;
    @Bind(R.id.lease_short)
    Button leaseShort;
    @Bind(R.id.lease_long)
    Button leaseLong;
    /**
     * Lease filter: "0" from the all button, "1" and "2" from the short and long buttons, ""
     * outside rent mode. requestData sends it only in rent mode.
     */
    private String leaseMode = "0";
    @Bind(R.id.lease_type_title)
    TextView leaseTypeTitle;
    //位置
    @Bind(R.id.shool_layout)
    LinearLayout shoolLayout;
    @Bind(R.id.shool_title)
    TextView shoolTitle;
    @Bind(R.id.house_type_title)
    TextView houseTypeTitle;
    @Bind(R.id.house_shuxin_title)
    TextView houseShuxinTitle;
    //发布来源
    @Bind(R.id.fabulaiyuan_layout)
    LinearLayout fabulaiyuanLayout;
    @Bind(R.id.fabulaiyuan_title)
    TextView fabulaiyuanTitle;

    @Bind(R.id.house_all)
    Button houseAll;
    @Bind(R.id.house_bieshu)
    Button houseBieshu;
    @Bind(R.id.house_gongyu)
    Button houseGongyu;
    private String houseNewType = "";//0、不限1、别墅2、公寓
    /**
     * Total row count from the latest list response; initLeftButton appends it to the title, and
     * an empty value leaves the count off.
     */
    private String mHouseNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house_list);
        CheckFirstRequest(0);
    }

    /**
     * Reads the launch mode and extra parameters. Both are read only when the intent carries
     * "type"; without it type stays "" and extraParam null, so later type checks all fall through.
     * The unchecked cast throws ClassCastException if ExtraParam holds something other than a
     * HashMap.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getStringExtra("type");
                extraParam = (HashMap<String, String>) intent.getSerializableExtra("ExtraParam");
            }
        }
    }

    /**
     * Binds views, inflates the list header, wires listeners and restores the saved region and
     * school. type must already be set by initData, because initType and initSearchTag at the end
     * read it.
     */
    @Override
    public void initView() {
        // Must run before any @Bind field is used, since the bound views are null until then.
        ButterKnife.bind(this);
        select_city_string = getString(R.string.choose_city);
        select_school_string = getString(R.string.choose_school);

        // Inflated with no parent and added as list header below, so its controls scroll with the
        // rows and take list position 0; the scroll handler's position checks rely on that offset.
        mHeadView = mInflater.inflate(R.layout.sousuo_tiaojian_head, null);
        more_tiaojian_btn = (Button) mHeadView.findViewById(R.id.more_tiaojian_btn);
        citySelect = (LinearLayout) mHeadView.findViewById(R.id.city_select);
        schoolSelect = (LinearLayout) mHeadView.findViewById(R.id.school_select);
        cityTxt = (TextView) mHeadView.findViewById(R.id.city_txt);
        schoolTxt = (TextView) mHeadView.findViewById(R.id.school_txt);
        //免费标签
        head_free_tag = (TextView) mHeadView.findViewById(R.id.free_tag);
        //无数据界面
        noDataLayout = (LinearLayout) mHeadView.findViewById(R.id.noDataLayout);
        kulian_gif = (ImageView) mHeadView.findViewById(R.id.kulian_gif);
        //底部按钮
        phoneZiXun = (TextView) mHeadView.findViewById(R.id.phoneZiXun);
        onlineZiXun = (TextView) mHeadView.findViewById(R.id.onlineZiXun);
        tagBySearch = (TextView) mHeadView.findViewById(R.id.tag_by_search);
        tagBySearch.setOnClickListener(this);
        tagBySearch1.setOnClickListener(this);
        phoneZiXun.setOnClickListener(this);
        onlineZiXun.setOnClickListener(this);
        citySelect.setOnClickListener(this);
        schoolSelect.setOnClickListener(this);
        citySelect1.setOnClickListener(this);
        schoolSelect1.setOnClickListener(this);
        woshiJia.setOnClickListener(this);
        woshiJian.setOnClickListener(this);
        weiyuJia.setOnClickListener(this);
        weiyuJian.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        topTag.setVisibility(View.GONE);
        topTag.setOnClickListener(this);

        // Only the bottom pull is enabled, so refreshes arrive as load-more calls. requestData
        // later switches the mode to DISABLED once a page comes back short, and back to
        // PULL_FROM_END otherwise.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<JazzyListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // State 1 (top pull) reloads from cursor 0 and state 2 (bottom pull) appends the
                // next page. Both pass false so the filter panel is not rebuilt on paging.
                if (refreshView.isHeaderShown()) {
                    StatisticsManager.onEvent(mContext,"FindingHouse","refresh");
                    requestData(1, type, schoolId, price, typeId, sortType, false);
                } else {
                    StatisticsManager.onEvent(mContext,"FindingHouse","more");
                    requestData(2, type, schoolId, price, typeId, sortType, false);
                }
            }
        });
        // The inner JazzyListView. The header is added before setAdapter because older platform
        // ListViews throw when addHeaderView follows setAdapter.
        mListView = pullRefreshList.getRefreshableView();
        mListView.setShouldOnlyAnimateNewItems(true);
        mListView.setTransitionEffect(new SlideInEffect());
        mListView.addHeaderView(mHeadView);

        baseAdapter = new MyAdapter(mActivity);
        mListView.setAdapter(baseAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Shows or hides the compact topTag bar by scroll direction, only while the filter
                // panel is hidden. Example: moving from first item 3 to 5 hides the bar; moving
                // from 5 to 3 shows it with the saved city and school; moving from 2 to 1 hides it
                // again, because positions 0 and 1 are the header and the first adapter row.
                if (firstVisibleItem > lastVisibleItemPosition && !tiaojianLayout.isShown()) {// 往上滑动
                    if (topTag.isShown()) {
                        // Slides the bar up by twice its own height over 200 ms while it is set
                        // GONE; the show animation below runs the same path in reverse.
                        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, -2.0f);
                        mHiddenAction.setDuration(200);
                        topTag.setAnimation(mHiddenAction);
                        topTag.setVisibility(View.GONE);
                    }
                } else if (firstVisibleItem < lastVisibleItemPosition && !tiaojianLayout.isShown()) {// 往下滑动
                    if (firstVisibleItem > 1) {
                        String city = (String) SharedPreferencesUtils.getParam(mContext, "CityName", "");
                        String school = (String) SharedPreferencesUtils.getParam(mContext, "SchoolName", "");
                        // The bar text is the city alone when no school is saved, "city,school"
                        // when both are, and stays unchanged when no city is saved.
                        if (!StringUtils.isKong(city) && StringUtils.isKong(school)) {
                            citySchoolTag.setText(city);
                        } else if (!StringUtils.isKong(city) && !StringUtils.isKong(school)) {
                            citySchoolTag.setText(city + "," + school);
                        }
                        if (!topTag.isShown()) {
                            mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -2.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f);
                            mShowAction.setDuration(200);
                            topTag.setAnimation(mShowAction);
                            topTag.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (topTag.isShown()) {
                            mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -2.0f);
                            mHiddenAction.setDuration(200);
                            topTag.setAnimation(mHiddenAction);
                            topTag.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // 位置未变或条件界面显示时不记录位置
                    return;
                }
                // Reached only when the position moved with the panel hidden, so the next
                // comparison always uses the last position seen in that state.
                lastVisibleItemPosition = firstVisibleItem;
            }
        });
        // Replaced by a new listener when the filter response arrives; until then a tap reaches
        // onClick, which has no branch for this button.
        sousuoBtn.setOnClickListener(this);

        // Starts in list mode: list visible, filter panel hidden, sort button shown and reset
        // button hidden. showTiaoJian, the back button and the search button swap these four
        // together.
        mListView.setVisibility(View.VISIBLE);
        mListView.setSelection(0);
        tiaojianLayout.setVisibility(View.GONE);
        //搜索条件
        paixunBtn.setVisibility(View.VISIBLE);
        resetBtn.setVisibility(View.GONE);
        // Locals read from SharedPreferences; they shadow the fields and are copied into them only
        // by the matching branch below.
        String cid = (String) SharedPreferencesUtils.getParam(mContext, "cid", "");
        String rid = (String) SharedPreferencesUtils.getParam(mContext, "rid", "");
        String city = (String) SharedPreferencesUtils.getParam(mContext, "CityName", "");
        String schoolId = (String) SharedPreferencesUtils.getParam(mContext, "SchoolId", "");
        String school = (String) SharedPreferencesUtils.getParam(mContext, "SchoolName", "");
        //默认保存cid
        this.cid = cid;
        // Three saved states. No city and no school shows both placeholders in grey and searches
        // by cid; a city only shows it in red and searches by its rid; city and school shows both
        // in red and also sets schoolId. A saved school without a saved rid matches no branch,
        // leaving ridAndcid empty and the labels as inflated.
        if (StringUtils.isKong(rid) && StringUtils.isKong(schoolId)) {
            ridAndcid = cid;
            cityTxt.setText(select_city_string);
            cityTxt1.setText(select_city_string);
            cityTxt.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
            cityTxt1.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
            schoolTxt.setText(select_school_string);
            schoolTxt1.setText(select_school_string);
            schoolTxt.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
            schoolTxt1.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
        } else if (!StringUtils.isKong(rid) && StringUtils.isKong(schoolId)) {
            this.rid = rid;
            ridAndcid = rid;
            // The saved city name may be empty even when rid is set; the label then keeps its
            // inflated text but still turns red.
            if (!TextUtils.isEmpty(city)) {
                cityTxt.setText(city);
                cityTxt1.setText(city);
            }
            cityTxt.setTextColor(getResources().getColorStateList(R.color.red));
            cityTxt1.setTextColor(getResources().getColorStateList(R.color.red));
            schoolTxt.setText(select_school_string);
            schoolTxt1.setText(select_school_string);
            schoolTxt.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
            schoolTxt1.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
        } else if (!StringUtils.isKong(schoolId) && !StringUtils.isKong(rid)) {
            this.rid = rid;
            this.schoolId = schoolId;
            ridAndcid = rid;
            if (!TextUtils.isEmpty(city)) {
                cityTxt.setText(city);
                cityTxt1.setText(city);
            }
            cityTxt.setTextColor(getResources().getColorStateList(R.color.red));
            cityTxt1.setTextColor(getResources().getColorStateList(R.color.red));
            schoolTxt.setText(school);
            schoolTxt1.setText(school);
            schoolTxt.setTextColor(getResources().getColorStateList(R.color.red));
            schoolTxt1.setTextColor(getResources().getColorStateList(R.color.red));
        }
        // initType fills typeId, leaseMode and newold from type and sets the title;
        // initSearchTag(false) only updates the tag views and issues no request.
        initType(type);
        initSearchTag(false);
    }

    /**
     * Maps a mode to its request ids and highlights one of the three mode buttons. Rent gives
     * typeId "1" and leaseMode "0"; apartment gives typeId "3"; second-hand, new and unrestricted
     * purchase give typeId "2" with newold "2", "1" and "" respectively. An unknown mode changes
     * none of these fields or buttons but still hides the free tags.
     */
    private void initType(String type) {
        //点击的对应类型
        if(type.equals("MENU_HAIWAI_RENT")){
            typeId = "1";
            leaseMode = "0";
            newold = "";
            rent.setSelected(true);
            buy.setSelected(false);
            liuxueApament.setSelected(false);
        }else if(type.equals("MENU_LIUXUE_APARTMENT")){
            typeId = "3";
            leaseMode = "";
            newold = "";
            rent.setSelected(false);
            buy.setSelected(false);
            liuxueApament.setSelected(true);
        }else if(type.equals("MENU_HOUSE_ERSHOU")){
            typeId = "2";
            leaseMode = "";
            newold = "2";
            rent.setSelected(false);
            buy.setSelected(true);
            liuxueApament.setSelected(false);
        }else if(type.equals("MENU_HOUSE_NEW")){
            typeId = "2";
            leaseMode = "";
            newold = "1";
            rent.setSelected(false);
            buy.setSelected(true);
            liuxueApament.setSelected(false);
        }else if(type.equals("MENU_HOUSE_BUXIAN")){
            typeId = "2";
            leaseMode = "";
            newold = "";
            rent.setSelected(false);
            buy.setSelected(true);
            liuxueApament.setSelected(false);
        }
        // The free tags appear only in rent mode and only when the app holds user info whose flag
        // field equals "1"; a null at any step hides them.
        if(type.equals("MENU_HAIWAI_RENT")){
            free_tag.setVisibility(mApplication.mUserInfo != null && mApplication.mUserInfo.bankOfChinaFlag != null && mApplication.mUserInfo.bankOfChinaFlag.equals("1") ? View.VISIBLE : View.GONE);
            head_free_tag.setVisibility(mApplication.mUserInfo != null && mApplication.mUserInfo.bankOfChinaFlag != null && mApplication.mUserInfo.bankOfChinaFlag.equals("1") ? View.VISIBLE : View.GONE);
        }else{
            free_tag.setVisibility(View.GONE);
            head_free_tag.setVisibility(View.GONE);
        }
        initLeftButton();
    }

    /**
     * Returns empty; the visible title text is written by initLeftButton.
     */
    @Override
    public String getTitleString() {
        return "";
    }

    /**
     * Builds the title from the mode label plus the house count. Example: mHouseNum "25" gives the
     * label + "(25" + the tao string + ")"; an empty count gives the bare label. An unknown mode
     * leaves the title text unchanged.
     */
    private void initLeftButton() {
        String houseNum = "";
        if (StringUtils.isKong(mHouseNum)) {
            houseNum = "";
        } else {
            houseNum = "(" + mHouseNum + getString(R.string.tao) + ")";
        }
        if(type.equals("MENU_HAIWAI_RENT")){
            title.setText(getString(R.string.search_type_txt_1) + houseNum);
        }else if(type.equals("MENU_LIUXUE_APARTMENT")){
            title.setText(getString(R.string.search_type_txt_2) + houseNum);
        }else if(type.equals("MENU_HOUSE_ERSHOU")){
            title.setText(getString(R.string.search_type_txt_5) + houseNum);
        }else if(type.equals("MENU_HOUSE_NEW")){
            title.setText(getString(R.string.search_type_txt_6) + houseNum);
        }else if(type.equals("MENU_HOUSE_BUXIAN")){
            title.setText(getString(R.string.buy_houses) + houseNum);
        }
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
     * Loads the list with the current filters and passes true so that, once the list succeeds,
     * requestTiaoJian builds the filter panel for the same mode.
     */
    @Override
    public void firstRequest(int mState) {
        requestData(mState, type, schoolId, price, typeId, sortType, true);
    }

    /**
     * Shows the caller's despname label in both tag views when extraParam has entries, otherwise
     * hides them. With isReload true it also reloads page one, which the tag-click handler uses
     * after clearing extraParam.
     */
    void initSearchTag(boolean isReload) {
        //筛选
        if (extraParam != null && extraParam.size() > 0) {
            tagBySearch.setVisibility(View.VISIBLE);
            tagBySearch1.setVisibility(View.VISIBLE);
            // requestData removes "despname" from extraParam before sending, so this lookup only
            // finds it before the first request; initView calls this method before any request is
            // made.
            String name = extraParam.get("despname");
            tagBySearch.setText(name);
            tagBySearch1.setText(name);
        } else {
            tagBySearch.setVisibility(View.GONE);
            tagBySearch1.setVisibility(View.GONE);
        }
        if (isReload) {
            requestData(0, getType(), schoolId, price, typeId, sortType, false);
        }
    }
    /**
     * Fetches the filter definitions for a mode and rebuilds the filter panel from them. Each
     * entry's filterkey picks which control is rebuilt, and each control writes its choice into a
     * field that requestData reads. Failures only close the dialog or show the network error for
     * mState; the list is not touched.
     */
    private void requestTiaoJian(final int mState, final String type) {
        Map<String, String> params = new HashMap<String, String>();
        // All five modes send new "1" plus a non-empty rid and type; the three purchase modes add
        // newold. A mode outside the five sends an empty parameter map.
        if(type.equals("MENU_HAIWAI_RENT")){
            params.put("new", "1");
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("type", typeId);
            }
        }else if(type.equals("MENU_LIUXUE_APARTMENT")){
            params.put("new", "1");
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("type", typeId);
            }
        }else if(type.equals("MENU_HOUSE_ERSHOU")){
            params.put("new", "1");//购买类型
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("type", typeId);
            }
            if (!StringUtils.isKong(newold)) {
                params.put("newold", newold);
            }
        }else if(type.equals("MENU_HOUSE_NEW")){
            params.put("new", "1");//购买类型
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("type", typeId);
            }
            if (!StringUtils.isKong(newold)) {
                params.put("newold", newold);
            }
        }else if(type.equals("MENU_HOUSE_BUXIAN")){
            params.put("new", "1");//购买类型
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("type", typeId);
            }
            if (!StringUtils.isKong(newold)) {
                params.put("newold", newold);
            }
        }
        MyJsonObjectRequest mJsonRequest = new MyJsonObjectRequest("http://api.homesearch.example/app3.7/index.php/wechatapp/Region/searchItem",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String json = response.toString();
                MMLog.v(json);
                try {
                    buyConditionResult = new Gson()
                            .fromJson(response.toString(), BuyConditionResult.class);
                    // Controls are rebuilt only for code 0. With an empty data list the panel
                    // keeps its previous controls, but the property buttons, listeners and
                    // search-button setup below still run.
                    if (buyConditionResult.code == 0) {
                        if(!buyConditionResult.data.isEmpty()) {
                            // Option title and layout start hidden and reappear only if an option
                            // entry is in this response, so a mode without options never shows
                            // stale checkboxes.
                            ViewGroup layout = (ViewGroup) findViewById(R.id.option_layout);
                            View option_title=findViewById(R.id.option_title);
                            option_title.setVisibility(View.GONE);
                            layout.setVisibility(View.GONE);
                            optionString="";
                            for (BuyConditionResult.DataEntity buyEntity : buyConditionResult.data){
                                // Entries are matched by filterkey; unknown keys build nothing,
                                // but the lease block at the end of the loop body still runs for
                                // every entry.
                                if(buyEntity.filterkey.equals("MaxValue")){
                                    ViewGroup SeekBarlayout=(ViewGroup)findViewById(R.id.SeekBarlayout);
                                    SeekBarlayout.removeAllViews();
                                    final int min_price=0;
                                    // The range always starts at 0 and ends at the server value,
                                    // which must parse as an integer; otherwise parseInt throws,
                                    // the catch below closes the dialog, and the remaining
                                    // controls are not built.
                                    final int max_price = Integer.parseInt(buyEntity.value);
                                    final String price_sign = buyEntity.valuename;
                                    min.setText(price_sign + min_price);
                                    max.setText(price_sign + StringUtils.formatNumberJiaDian(buyEntity.value.trim()) + "+");
                                    // Setup the new range seek bar
                                    RangeSeekBar<Integer> rangeSeekBar = new RangeSeekBar<Integer>(min_price, max_price, mActivity);
                                    // Keeps the labels and price in step with the thumbs. Example:
                                    // with a maximum of 5000, dragging to 1000 and 5000 sets price
                                    // to "1000-5000", and the max label gets a trailing "+"
                                    // because it equals the maximum. price changes only when a
                                    // thumb moves, so an untouched bar leaves price as it was.
                                    rangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                                        @Override
                                        public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                                            // Standard code for updating the TextView with the new values.
                                            min.setText(price_sign + StringUtils.formatNumberJiaDian(minValue.toString().trim()));
                                            if (max_price == Integer.parseInt(maxValue.toString())) {
                                                max.setText(price_sign + StringUtils.formatNumberJiaDian(maxValue.toString().trim()) + "+");
                                            } else {
                                                max.setText(price_sign + StringUtils.formatNumberJiaDian(maxValue.toString().trim()));
                                            }
                                            price = minValue.toString() + "-" + maxValue.toString();
                                        }
                                    });
                                    // Add to layout
                                    SeekBarlayout.addView(rangeSeekBar);
                                }else if(buyEntity.filterkey.equals("option")){
                                    layout.setVisibility(View.VISIBLE);
                                    option_title.setVisibility(View.VISIBLE);
                                    // A new list per option entry, so checks from a previous panel
                                    // are dropped together with their checkboxes.
                                    optionLinkList=new LinkedList<>();
                                    optionString="";
                                    option_title.setVisibility(View.VISIBLE);
                                    option_layout.setVisibility(View.VISIBLE);
                                    // valuename and value are parallel ";"-separated lists; value
                                    // must have at least as many parts as valuename, or values[i]
                                    // throws and the catch below stops building. Each name view
                                    // carries its value as a tag for the checkbox listener.
                                    final String[] valuenames=buyEntity.valuename.split(";");
                                    final String[] values=buyEntity.value.split(";");
                                    layout.removeAllViews();
                                    for(int i=0;i<valuenames.length;i++){
                                        View mView1 = mInflater.inflate(R.layout.activity_option_item, null);
                                        final TextView name=(TextView)mView1.findViewById(R.id.name);
                                        CheckBox checkBox=(CheckBox)mView1.findViewById(R.id.checkBox);
                                        name.setText(valuenames[i]);
                                        name.setTag(values[i]);
                                        checkBox.setChecked(false);
                                        //当checkbox选中状态发生改变时，被调用，监听选择项目
                                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                // Ticking appends the tag and unticking removes its
                                                // first occurrence, then the list is joined with
                                                // commas and the trailing comma dropped. Example:
                                                // tick a, tick c gives "a,c"; untick a gives "c";
                                                // untick c gives "", which requestData leaves out.
                                                if(isChecked){
                                                    String value= (String) name.getTag();
                                                    optionLinkList.add(value);
                                                    StringBuffer buffer=new StringBuffer();
                                                    for(String item:optionLinkList){
                                                        buffer.append(item);
                                                        buffer.append(",");
                                                    }
                                                    if(buffer.length()>0){
                                                        buffer.deleteCharAt(buffer.length()-1);
                                                    }
                                                    optionString=buffer.toString();
                                                    MMLog.v(optionString);
                                                } else{
                                                    String value= (String) name.getTag();
                                                    optionLinkList.remove(value);
                                                    StringBuffer buffer=new StringBuffer();
                                                    for(String item:optionLinkList){
                                                        buffer.append(item);
                                                        buffer.append(",");
                                                    }
                                                    if(buffer.length()>0){
                                                        buffer.deleteCharAt(buffer.length()-1);
                                                    }
                                                    optionString=buffer.toString();
                                                    MMLog.v(optionString);
                                                }
                                            }
                                        });
                                        layout.addView(mView1);
                                    }
                                }else if(buyEntity.filterkey.equals("distance")){
                                    // Builds a single-choice row with one cell per value, each 48
                                    // dp high with weight 1 and zero width, so the cells share the
                                    // row width evenly.
                                    final String[] valuenames=buyEntity.valuename.split(";");
                                    final String[] values=buyEntity.value.split(";");
                                    final TextView[] textViews = new TextView[values.length];
                                    shoolTitle.setText(getString(R.string.to_school_distance));
                                    shoolLayout.removeAllViews();
                                    for(int i=0;i<values.length;i++){
                                        textViews[i]= (TextView) mInflater.inflate(R.layout.text_item,null);
                                        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(0, (int) ScreenUtils.dpToPx(mContext,48),1);
                                        textViews[i].setLayoutParams(lp);
                                        textViews[i].setGravity(Gravity.CENTER);
                                        // Cell 0 always shows the localized no-limit text instead
                                        // of its server name; the others show valuenames[i], which
                                        // must have as many parts as values.
                                        if(i==0){
                                            textViews[i].setText(getString(R.string.whitout_limit));
                                        }else{
                                            textViews[i].setText(valuenames[i]);
                                        }
                                        textViews[i].setTag(values[i]);
                                        textViews[i].setTextColor(mResources.getColorStateList(R.color.tag_txt_color));
                                        textViews[i].setSingleLine(true);
                                        textViews[i].setPadding(0,(int) ScreenUtils.dpToPx(mContext,8),0,(int) ScreenUtils.dpToPx(mContext,8));
                                        textViews[i].setOnClickListener(new OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Marks only the tapped cell selected and copies its
                                                // tag into distance, so tapping cell 0 sends
                                                // values[0] rather than an empty value.
                                                for (TextView mTextView : textViews) {
                                                    if (view == mTextView) {
                                                        mTextView.setSelected(true);
                                                        distance= (String) mTextView.getTag();
                                                    } else {
                                                        mTextView.setSelected(false);
                                                    }
                                                }
                                            }
                                        });
                                        shoolLayout.addView(textViews[i]);
                                    }
                                    //默认第一个
                                    textViews[0].setSelected(true);
                                    // Cell 0 is shown selected but distance is cleared, so until a
                                    // cell is tapped no distance parameter is sent.
                                    distance="";
                                }else if(buyEntity.filterkey.equals("houseType")){
                                    // Three fixed buttons. The panel starts on houseAll with
                                    // houseNewType "", while tapping houseAll later sets "0", so
                                    // the default and an explicit all-types choice send different
                                    // parameters.
                                    houseTypeTitle.setText(getString(R.string.house_type));
                                    houseAll.setSelected(true);
                                    houseBieshu.setSelected(false);
                                    houseGongyu.setSelected(false);
                                    houseNewType="";
                                    houseAll.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            houseAll.setSelected(true);
                                            houseBieshu.setSelected(false);
                                            houseGongyu.setSelected(false);
                                            houseNewType = "0";
                                        }
                                    });
                                    houseBieshu.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            houseAll.setSelected(false);
                                            houseBieshu.setSelected(true);
                                            houseGongyu.setSelected(false);
                                            houseNewType = "1";
                                        }
                                    });
                                    houseGongyu.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            houseAll.setSelected(false);
                                            houseBieshu.setSelected(false);
                                            houseGongyu.setSelected(true);
                                            houseNewType = "2";
                                        }
                                    });
                                }else if(buyEntity.filterkey.equals("bedrooms")){
                                    // Stepper over parallel lists: woshiTxt's tag stores the
                                    // current index, the plus and minus buttons move it within 0
                                    // to values.length-1 and set bedrooms to values[index], and
                                    // the text shows the no-limit string at index 0 or g_woshi
                                    // formatted with the name otherwise.
                                    final String[] valuenames=buyEntity.valuename.split(";");
                                    final String[] values=buyEntity.value.split(";");
                                    // Recolours the minus icon grey at index 0 and the plus icon
                                    // grey at the last index, red otherwise. It casts the tag to
                                    // int, so the tag must hold an Integer before any text change;
                                    // that is why setTag(0) runs before setText below.
                                    woshiTxt.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            int postion= (int) woshiTxt.getTag();
                                            if (postion == 0) {
                                                woshiJian.setImageResource(R.drawable.icon_minus);
                                            } else {
                                                woshiJian.setImageResource(R.drawable.icon_minus_red);
                                            }
                                            if (postion == values.length - 1) {
                                                woshiJia.setImageResource(R.drawable.icon_plus);
                                            } else {
                                                woshiJia.setImageResource(R.drawable.icon_plus_red);
                                            }
                                        }
                                    });
                                    woshiTxt.setTag(0);
                                    woshiTxt.setText(getString(R.string.whitout_limit));
                                    bedrooms="";
                                    // Example with values "0;1;2;3": from index 0 a tap moves to
                                    // 1, sets bedrooms to "1" and shows g_woshi with
                                    // valuenames[1]; at index 3 further taps do nothing.
                                    woshiJia.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            int postion = (int) woshiTxt.getTag();
                                            if (postion < values.length - 1) {
                                                postion += 1;
                                                bedrooms=values[postion];
                                                woshiTxt.setTag(postion);
                                                if(postion==0){
                                                    woshiTxt.setText(getString(R.string.whitout_limit));
                                                }else{
                                                    woshiTxt.setText(getString(R.string.g_woshi, valuenames[postion]));
                                                }
                                            }
                                        }
                                    });
                                    woshiJian.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            int postion = (int) woshiTxt.getTag();
                                            // Stepping back to index 0 sets bedrooms to values[0],
                                            // not "", so after a plus then a minus the request
                                            // carries values[0] instead of omitting the parameter.
                                            if (postion > 0) {
                                                postion -= 1;
                                                bedrooms=values[postion];
                                                woshiTxt.setTag(postion);
                                                if(postion==0){
                                                    woshiTxt.setText(getString(R.string.whitout_limit));
                                                }else{
                                                    woshiTxt.setText(getString(R.string.g_woshi, valuenames[postion]));
                                                }
                                            }
                                        }
                                    });
                                }else if(buyEntity.filterkey.equals("bathrooms")){
                                    // Same stepper as bedrooms, driving weiyuTxt, weiyuJia,
                                    // weiyuJian and the bathrooms field, with g_weiyu for the
                                    // label.
                                    final String[] valuenames=buyEntity.valuename.split(";");
                                    final String[] values=buyEntity.value.split(";");
                                    weiyuTxt.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {
                                            int postion = (int) weiyuTxt.getTag();
                                            if (postion == 0) {
                                                weiyuJian.setImageResource(R.drawable.icon_minus);
                                            } else {
                                                weiyuJian.setImageResource(R.drawable.icon_minus_red);
                                            }
                                            if (postion == values.length - 1) {
                                                weiyuJia.setImageResource(R.drawable.icon_plus);
                                            } else {
                                                weiyuJia.setImageResource(R.drawable.icon_plus_red);
                                            }
                                        }
                                    });
                                    weiyuTxt.setTag(0);
                                    weiyuTxt.setText(getString(R.string.whitout_limit));
                                    bathrooms="";
                                    weiyuJia.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            int postion = (int) weiyuTxt.getTag();
                                            if (postion < values.length - 1) {
                                                postion += 1;
                                                bathrooms=values[postion];
                                                weiyuTxt.setTag(postion);
                                                if(postion==0){
                                                    weiyuTxt.setText(getString(R.string.whitout_limit));
                                                }else{
                                                    weiyuTxt.setText(getString(R.string.g_weiyu, valuenames[postion]));
                                                }
                                            }
                                        }
                                    });
                                    weiyuJian.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            int postion = (int) weiyuTxt.getTag();
                                            if (postion > 0) {
                                                postion -= 1;
                                                bathrooms=values[postion];
                                                weiyuTxt.setTag(postion);
                                                if (postion == 0) {
                                                    weiyuTxt.setText(getString(R.string.whitout_limit));
                                                } else {
                                                    weiyuTxt.setText(getString(R.string.g_weiyu, valuenames[postion]));
                                                }
                                            }
                                        }
                                    });
                                }else if(buyEntity.filterkey.equals("source")){
                                    // The source row is built only while the rent button is
                                    // selected; in other modes source is cleared and the row
                                    // hidden, so no source value reaches a purchase query.
                                    if(rent.isSelected()){
                                        fabulaiyuanTitle.setVisibility(View.VISIBLE);
                                        fabulaiyuanLayout.setVisibility(View.VISIBLE);
                                        buyEntity.valuename.split(";");
                                        final String[] values=buyEntity.value.split(";");
                                        final TextView[] textViews = new TextView[values.length];
                                        fabulaiyuanTitle.setText(getString(R.string.release_source));
                                        fabulaiyuanLayout.removeAllViews();
                                        for(int i=0;i<values.length;i++){
                                            textViews[i]= (TextView) mInflater.inflate(R.layout.text_item,null);
                                            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(0, (int) ScreenUtils.dpToPx(mContext,48),1);
                                            textViews[i].setLayoutParams(lp);
                                            textViews[i].setGravity(Gravity.CENTER);
                                            // Labels come from string resources by index: 0 is
                                            // no-limit, 1 to 3 have fixed texts, and any cell
                                            // beyond 3 keeps the text from text_item. Tags still
                                            // come from the server values.
                                            if(i==0){
                                                textViews[i].setText(getString(R.string.whitout_limit));
                                            }else{
                                                if(i==1){
                                                    textViews[i].setText(getString(R.string.release_source_txt1));
                                                }else if(i==2){
                                                    textViews[i].setText(getString(R.string.release_source_txt2));
                                                }else if(i==3){
                                                    textViews[i].setText(getString(R.string.release_source_txt3));
                                                }
                                            }
                                            textViews[i].setTag(values[i]);
                                            textViews[i].setTextColor(mResources.getColorStateList(R.color.tag_txt_color));
                                            textViews[i].setSingleLine(true);
                                            textViews[i].setPadding(0,(int) ScreenUtils.dpToPx(mContext,8),0,(int) ScreenUtils.dpToPx(mContext,8));
                                            textViews[i].setOnClickListener(new OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    for (TextView mTextView : textViews) {
                                                        if (view == mTextView) {
                                                            mTextView.setSelected(true);
                                                            source= (String) mTextView.getTag();
                                                        } else {
                                                            mTextView.setSelected(false);
                                                        }
                                                    }
                                                }
                                            });
                                            fabulaiyuanLayout.addView(textViews[i]);
                                        }
                                        //默认第一个
                                        textViews[0].setSelected(true);
                                        source="";
                                    }else{
                                        source="";
                                        fabulaiyuanTitle.setVisibility(View.GONE);
                                        fabulaiyuanLayout.setVisibility(View.GONE);
                                    }
                                }
                                //出租"/"短租/长租全部
                                if(rent.isSelected()){
                                    // Runs once per entry inside the loop, so every entry resets
                                    // the lease buttons to all and leaseMode to "0" in rent mode,
                                    // or clears leaseMode and hides the row otherwise. The three
                                    // buttons then set "0", "1" or "2".
                                    leaseLayout.setVisibility(View.VISIBLE);
                                    leaseAll.setSelected(true);
                                    leaseShort.setSelected(false);
                                    leaseLong.setSelected(false);
                                    leaseMode = "0";
                                    leaseAll.setSelected(true);
                                    leaseAll.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            leaseAll.setSelected(true);
                                            leaseShort.setSelected(false);
                                            leaseLong.setSelected(false);
                                            leaseMode = "0";
                                        }
                                    });
                                    leaseShort.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            leaseAll.setSelected(false);
                                            leaseShort.setSelected(true);
                                            leaseLong.setSelected(false);
                                            leaseMode = "1";
                                        }
                                    });
                                    leaseLong.setOnClickListener(new OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            leaseAll.setSelected(false);
                                            leaseShort.setSelected(false);
                                            leaseLong.setSelected(true);
                                            leaseMode = "2";
                                        }
                                    });
                                }else{
                                    leaseMode = "";
                                    leaseLayout.setVisibility(View.GONE);
                                }
                            }
                        }

                        //公寓不显示
                        if(rent.isSelected()){
                            // Runs after the loop on every code-0 response. In rent mode the
                            // shuxin buttons become a rent-property choice tagged "0", "1", "2";
                            // rentType starts "" and becomes "0", "1" or "2" only when tapped, so
                            // the default sends no rentType.
                            touLayout.setVisibility(View.VISIBLE);
                            endLayout.setVisibility(View.VISIBLE);
                            //全租/合租/不限
                            houseShuxinTitle.setText(getString(R.string.house_property));
                            shuxin0.setText(getString(R.string.whitout_limit));
                            shuxin0.setTag("0");
                            shuxin1.setText(getString(R.string.full_rent));
                            shuxin1.setTag("1");
                            shuxin2.setText(getString(R.string.joint_rent));
                            shuxin2.setTag("2");
                            shuxin0.setSelected(true);
                            shuxin1.setSelected(false);
                            shuxin2.setSelected(false);
                            rentType="";
                            shuxin0.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shuxin0.setSelected(true);
                                    shuxin1.setSelected(false);
                                    shuxin2.setSelected(false);
                                    rentType = "0";
                                }
                            });
                            shuxin1.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shuxin0.setSelected(false);
                                    shuxin1.setSelected(true);
                                    shuxin2.setSelected(false);
                                    rentType = "1";
                                }
                            });
                            shuxin2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shuxin0.setSelected(false);
                                    shuxin1.setSelected(false);
                                    shuxin2.setSelected(true);
                                    rentType = "2";
                                }
                            });
                        }else if(buy.isSelected()){
                            // In purchase modes the same buttons choose unrestricted, new or
                            // second-hand. The initial selection follows type, and each tap sets
                            // newold and developerId and switches type with setType, so the next
                            // search uses the matching purchase branch in requestData without
                            // refetching the filters.
                            touLayout.setVisibility(View.VISIBLE);
                            endLayout.setVisibility(View.VISIBLE);
                            //二手房/新房
                            houseShuxinTitle.setText(getString(R.string.house_shuxin));
                            shuxin0.setText(getString(R.string.whitout_limit));
                            shuxin0.setTag("");
                            shuxin1.setText(getString(R.string.house_shuxin2));
                            shuxin1.setTag("1");
                            shuxin2.setText(getString(R.string.house_shuxin3));
                            shuxin2.setTag("2");
                            if(type.equals("MENU_HOUSE_NEW")){
                                shuxin0.setSelected(false);
                                shuxin1.setSelected(true);
                                shuxin2.setSelected(false);
                                newold = "1";
                                developerId="";
                            }else if(type.equals("MENU_HOUSE_ERSHOU")){
                                shuxin0.setSelected(false);
                                shuxin1.setSelected(false);
                                shuxin2.setSelected(true);
                                newold = "2";
                                developerId="";
                            }else if(type.equals("MENU_HOUSE_BUXIAN")){
                                shuxin0.setSelected(true);
                                shuxin1.setSelected(false);
                                shuxin2.setSelected(false);
                                newold = "";
                                developerId="";
                            }
                            shuxin0.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shuxin0.setSelected(true);
                                    shuxin1.setSelected(false);
                                    shuxin2.setSelected(false);
                                    newold = "";
                                    developerId="";
                                    setType("MENU_HOUSE_BUXIAN");
                                }
                            });
                            shuxin1.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shuxin0.setSelected(false);
                                    shuxin1.setSelected(true);
                                    shuxin2.setSelected(false);
                                    newold = "1";
                                    // Only the new-house choice sets developerId "0"; the other
                                    // two clear it, so requestData sends developerId only for new
                                    // houses.
                                    developerId="0";
                                    setType("MENU_HOUSE_NEW");
                                }
                            });
                            shuxin2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    shuxin0.setSelected(false);
                                    shuxin1.setSelected(false);
                                    shuxin2.setSelected(true);
                                    newold="2";
                                    developerId="";
                                    setType("MENU_HOUSE_ERSHOU");
                                }
                            });
                        }else{
                            // With neither rent nor buy selected the property rows are hidden.
                            touLayout.setVisibility(View.GONE);
                            endLayout.setVisibility(View.GONE);
                        }
                        // Listeners are reattached after every response. The sousuoBtn assignment
                        // is overridden straight away by the anonymous listener below, which is
                        // the one that runs.
                        rent.setOnClickListener(SearchHouseListActivity.this);
                        buy.setOnClickListener(SearchHouseListActivity.this);
                        liuxueApament.setOnClickListener(SearchHouseListActivity.this);
                        sousuoBtn.setOnClickListener(SearchHouseListActivity.this);
                        more_tiaojian_btn.setOnClickListener(SearchHouseListActivity.this);
                        sousuoBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Chooses the region before searching: while the city label still
                                // shows the placeholder the search uses cid, otherwise rid. It
                                // then reloads page one with the current type and swaps from the
                                // filter panel back to the list.
                                if (cityTxt.getText().equals(select_city_string)) {
                                    ridAndcid = cid;
                                } else {
                                    ridAndcid = rid;
                                }
                                showDialog();
                                requestData(0, getType(), schoolId, price, typeId, sortType, false);
                                mListView.setVisibility(View.VISIBLE);
                                tiaojianLayout.setVisibility(View.GONE);
                                mListView.setSelection(0);
                                paixunBtn.setVisibility(View.VISIBLE);
                                resetBtn.setVisibility(View.GONE);
                            }
                        });
                        // Every path through both listeners ends by closing the dialog the caller
                        // opened, including the parse-failure catch.
                        cancelDialog();
                    } else {
                        cancelDialog();
                    }
                }catch (Exception e) {
                    cancelDialog();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure shows the error for mState and leaves the current panel in
                // place.
                showNetError(mState);
                cancelDialog();
            }});
        mApplication.addToRequestQueue(mJsonRequest);
    }
    public String getType() {
        return type;
    }

    /**
     * The purchase property buttons change mode through this without reloading; getType feeds
     * every later requestData call.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds the list query from the explicit arguments plus the filter fields, pages by cursor
     * and updates the adapter. State 2 appends the next page, any other state replaces the list
     * from cursor 0. With isRequestTiaojian true, a successful response also triggers
     * requestTiaoJian for the same type.
     */
    public void requestData(final int mState, final String type, String schoolId, String price, String typeId, String sortType, final boolean isRequestTiaojian) {

        final Map<String, String> params = new HashMap<String, String>();
        // The caller's extra parameters go in first, so a filter set below with the same key
        // overrides them. Removing despname here changes extraParam itself.
        if (extraParam != null && extraParam.size() > 0) {
            extraParam.remove("despname");
            params.putAll(extraParam);
        }
        //购买 公寓else
        if (type.equals("MENU_HOUSE_ERSHOU") || type.equals("MENU_HOUSE_NEW") || type.equals("MENU_HOUSE_BUXIAN")) {
            // Purchase modes send the shared filters plus newold, developerId and houseNewType;
            // rent mode sends source, rentType and leaseMode instead of newold and developerId;
            // apartment mode and anything else send only region, school, type, price, sort and
            // option. Empty values are left out everywhere.
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(schoolId)) {
                params.put("schoolId", schoolId);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("typeId", typeId);
            }
            if (!StringUtils.isKong(price)) {
                params.put("price", price);
            }
            if (!StringUtils.isKong(sortType)) {
                params.put("sortType", sortType);
            }
            if (!StringUtils.isKong(houseNewType)) {
                params.put("houseNewType", houseNewType);
            }
            if (!StringUtils.isKong(bathrooms)) {
                params.put("bathrooms", bathrooms);
            }
            if (!StringUtils.isKong(bedrooms)) {
                params.put("bedrooms", bedrooms);
            }
            if (!StringUtils.isKong(distance)) {
                params.put("distance", distance);
            }
            if (!StringUtils.isKong(newold)) {
                params.put("newold", newold);
            }
            if (!StringUtils.isKong(developerId)) {
                params.put("developerId", developerId);
            }
            if (!StringUtils.isKong(optionString)) {
                params.put("option", optionString);
            }
        } else if (type.equals("MENU_HAIWAI_RENT")) {// 出租
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(schoolId)) {
                params.put("schoolId", schoolId);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("typeId", typeId);
            }
            if (!StringUtils.isKong(price)) {
                params.put("price", price);
            }
            if (!StringUtils.isKong(sortType)) {
                params.put("sortType", sortType);
            }
            if (!StringUtils.isKong(houseNewType)) {
                params.put("houseNewType", houseNewType);
            }
            if (!StringUtils.isKong(bathrooms)) {
                params.put("bathrooms", bathrooms);
            }
            if (!StringUtils.isKong(bedrooms)) {
                params.put("bedrooms", bedrooms);
            }
            if (!StringUtils.isKong(distance)) {
                params.put("distance", distance);
            }
            if (!StringUtils.isKong(source)) {
                params.put("source", source);
            }
            if (!StringUtils.isKong(rentType)) {
                params.put("rentType", rentType);
            }
            if (!StringUtils.isKong(leaseMode)) {
                params.put("leaseMode", leaseMode);
            }
            if (!StringUtils.isKong(optionString)) {
                params.put("option", optionString);
            }
        } else {
            if (!StringUtils.isKong(ridAndcid)) {
                params.put("rid", ridAndcid);
            }
            if (!StringUtils.isKong(schoolId)) {
                params.put("schoolId", schoolId);
            }
            if (!StringUtils.isKong(typeId)) {
                params.put("typeId", typeId);
            }
            if (!StringUtils.isKong(price)) {
                params.put("price", price);
            }
            if (!StringUtils.isKong(sortType)) {
                params.put("sortType", sortType);
            }
            if (!StringUtils.isKong(optionString)) {
                params.put("option", optionString);
            }
        }

        if (mState == 2) {
            // When the last page came back short there is nothing more to load: the pull indicator
            // is cleared through the handler 200 ms later, after this refresh callback has
            // returned, and no request is sent.
            if (baseAdapter.isEnd) {// 说明没有更多数据了
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        pullRefreshList.onRefreshComplete();
                    }
                }, 200);
                return;
            }
            // 如果有轮播广告要往行param中添加多减一个
            if (baseAdapter.isHaveAd) {
                // The cursor counts house rows already shown. An ad row occupies mList[0], so it
                // is subtracted. Example: ad plus 10 houses gives count 11 and cursor "10";
                // without an ad, 10 houses give "10".
                params.put("cursor", String.valueOf((baseAdapter.getCount() - 1)));

            } else {
                params.put("cursor", String.valueOf((baseAdapter.getCount())));
            }
        } else {
            params.put("cursor", "0");
        }
        // pageSize is read back in the response to decide whether more pages exist, so both uses
        // stay tied to this one value.
        params.put("pageSize", "10");

        MyJsonObjectRequest mJsonRequest = new MyJsonObjectRequest("http://api.homesearch.example/app3.7/index.php/wechatapp/House/houseList",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String json = response.toString();
                try {
                    MMLog.v("其他");
                    MMLog.v(type);
                    // Inside this listener type is the method argument, not the field, so the ad
                    // slot and the chained filter request use the mode this request was built for.
                    BuyRentApartmentListResult mResult = new Gson().fromJson(json, com.braredex.norbeza.model.BuyRentApartmentListResult.class);
                    if (mResult.code == 0) {
                        List<BuyRentApartmentListResult.DataBean.ListBean> mData = mResult.data.list;
                        if (mState == 2) {
                            // Appending leaves the ad row and isHaveAd as they were.
                            baseAdapter.mList.addAll(mData);
                            baseAdapter.notifyDataSetChanged();
                        } else {
                            // Picks the ad slot key for the mode: apartments "10", second-hand
                            // "11", rent "13"; new and unrestricted purchase, and any other mode,
                            // use "12". The ads come from the application's adResultHashMap, and a
                            // missing key means no ad row.
                            List<GuangGao> mAdData = null;
                            String postion = "12";
                            if (type.equals("MENU_LIUXUE_APARTMENT")) {
                                postion = "10";
                            }
                            if (type.equals("MENU_HOUSE_ERSHOU")) {
                                postion = "11";
                            }
                            if (type.equals("MENU_HOUSE_NEW")) {
                                postion = "12";
                            }
                            if (type.equals("MENU_HAIWAI_RENT")) {
                                postion = "13";
                            }
                            if (mApplication.adResultHashMap.containsKey(postion)) {
                                mAdData = mApplication.adResultHashMap.get(postion);
                            }
                            // clear empties the rows and resets isEnd; isHaveAd is set right
                            // after, since clear leaves it alone.
                            baseAdapter.clear();
                            // The ad list becomes row 0 only when this page has houses and the
                            // slot has ads, so an empty result never shows a lone ad.
                            if (mData.size() > 0 && mAdData != null && mAdData.size() > 0) {
                                baseAdapter.mList.add(mAdData);
                                baseAdapter.isHaveAd = true;
                            } else {
                                baseAdapter.isHaveAd = false;
                            }
                            baseAdapter.mList.addAll(mData);
                            baseAdapter.notifyDataSetChanged();
                            mListView.setSelection(0);
                        }
                        // The sort button only becomes clickable after a successful load, so
                        // sorting never runs before the first page.
                        paixunBtn.setOnClickListener(SearchHouseListActivity.this);
                        pullRefreshList.onRefreshComplete();
                        // A page shorter than pageSize marks the end and disables pulling.
                        // Example: 7 rows with pageSize 10 ends paging; exactly 10 keeps the
                        // bottom pull on, and the next pull's empty page then ends it.
                        if (mData.size() < Integer.valueOf(params.get("pageSize"))) {
                            baseAdapter.isEnd = true;
                            pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                        } else {
                            baseAdapter.isEnd = false;
                            pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        }
                        StatisticsManager.onEvent(mContext, "FindingHouse", "queryRequest");
                        showData(1);
                        // noDataLayout lives in the list header, so it shows above an empty list.
                        if(baseAdapter.getCount()==0){
                            noDataLayout.setVisibility(View.VISIBLE);
                        }else{
                            noDataLayout.setVisibility(View.GONE);
                        }
                        // Chained here so the filter panel is built only after the list succeeded;
                        // the failure paths below never request it.
                        if (isRequestTiaojian) {
                            requestTiaoJian(mState, type);
                        }
                        // totalRows is stored as given and appended to the title by
                        // initLeftButton.
                        mHouseNum = mResult.data.totalRows;
                        initLeftButton();
                        cancelDialog();
                    } else {
                        // A non-zero code completes the pull, shows the error for mState and the
                        // server message; the adapter keeps its previous rows.
                        pullRefreshList.onRefreshComplete();
                        showNetError(mState);
                        ToastFactory.showToast(mContext, mResult.message);
                        cancelDialog();
                    }
                } catch (Exception e) {
                    // Parse errors, missing fields and exceptions raised while updating views all
                    // end here with the same handling as a server error, minus the toast.
                    pullRefreshList.onRefreshComplete();
                    showNetError(mState);
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pullRefreshList.onRefreshComplete();
                showNetError(mState);
                ToastFactory.showNetToast(mContext);
                cancelDialog();
            }
        });
        mApplication.addToRequestQueue(mJsonRequest);
    }
	/**
	 * Routes clicks from the views registered with this listener. Mode switches here refetch only
	 * the filter panel; the list reloads on search, sort or tag taps.
	 */
	@Override
	public void onClick(View v) {
		if (v == paixunBtn) {
			// Opens the sort popup anchored at paixunBtn. Its five entries map to sortType "0" to
			// "4"; the current value is highlighted, and any other value is shown as "0".
			MyPopupWindow.showBottomRight(this, R.layout.pop_buyrent_list_tiaojian, new MyPopupWindow.InitView() {

				@Override
				public void init(View popview, final PopupWindow window) {
					View pid = popview.findViewById(R.id.pop_id);
					TextView paixu1 = (TextView) popview.findViewById(R.id.paixu1);
					TextView paixu2 = (TextView) popview.findViewById(R.id.paixu2);
					TextView paixu3 = (TextView) popview.findViewById(R.id.paixu3);
					TextView paixu4 = (TextView) popview.findViewById(R.id.paixu4);
					TextView paixu5 = (TextView) popview.findViewById(R.id.paixu5);
					if(sortType.equals("0"))
                    {
                        paixu1.setSelected(true);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                        paixu5.setSelected(false);
                    } else if (sortType.equals("1")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(true);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                        paixu5.setSelected(false);
					} else if (sortType.equals("2")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(false);
                        paixu3.setSelected(true);
                        paixu4.setSelected(false);
                        paixu5.setSelected(false);
					} else if (sortType.equals("3")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(true);
                        paixu5.setSelected(false);
					} else if (sortType.equals("4")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                        paixu5.setSelected(true);
					} else {
                        paixu1.setSelected(true);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                        paixu5.setSelected(false);
                    }
					// Each tap dismisses the popup first. Choosing an entry stores its sortType,
					// shows the dialog and reloads page one; a tap on the popup's root view
					// (pop_id) matches no entry and only dismisses.
					OnClickListener listener = new OnClickListener() {
						@Override
						public void onClick(View v) {
							window.dismiss();
							if (v.getId() == R.id.paixu1) {
								sortType = "0";
								showDialog();
								requestData(0, getType(), schoolId, price, typeId, sortType, false);
							} else if (v.getId() == R.id.paixu2) {
								sortType = "1";
								showDialog();
								requestData(0, getType(), schoolId, price, typeId, sortType, false);
							} else if (v.getId() == R.id.paixu3) {
								sortType = "2";
								showDialog();
								requestData(0, getType(), schoolId, price, typeId, sortType, false);
							} else if (v.getId() == R.id.paixu4) {
								sortType = "3";
								showDialog();
								requestData(0, getType(), schoolId, price, typeId, sortType, false);
							} else if (v.getId() == R.id.paixu5) {
								sortType = "4";
								showDialog();
								requestData(0, getType(), schoolId, price, typeId, sortType, false);
							} else if (v.getId() == R.id.sousuo) {
								mActivity.finish();
							}
						}
					};
					paixu1.setOnClickListener(listener);
					paixu2.setOnClickListener(listener);
					paixu3.setOnClickListener(listener);
					paixu4.setOnClickListener(listener);
					paixu5.setOnClickListener(listener);
					pid.setOnClickListener(listener);
				}
			}, paixunBtn, 0, 0, 0, 0);
		} else if (v == resetBtn) {
			resetParams();
		} else if (v == backBtn) {
			// Back closes the screen from the list, but from the filter panel it returns to the
			// list without searching, so unsearched filter changes stay in the fields and are sent
			// with the next request.
			if(mListView.isShown()){
				finish();
			}else{
				//搜索条件
				mListView.setVisibility(View.VISIBLE);
				tiaojianLayout.setVisibility(View.GONE);
				paixunBtn.setVisibility(View.VISIBLE);
				resetBtn.setVisibility(View.GONE);
                initLeftButton();
			}
		} else if (more_tiaojian_btn == v) {
			//筛选 继续筛选
			showTiaoJian();
		} else if (rent == v) {
			//切换租房
			type = "MENU_HAIWAI_RENT";
			// Switching mode clears price and distance, because the new panel rebuilds both
			// controls with nothing chosen, then refetches filters for the new mode. Other fields
			// such as bedrooms are reset only if the new response includes their entries.
			price="";
			distance="";
			initType(type);
            showDialog();
			requestTiaoJian(0,type);
		} else if (buy == v) {
			//切换购买
			if(!type.equals("MENU_HOUSE_NEW") && !type.equals("MENU_HOUSE_ERSHOU") && !type.equals("MENU_HOUSE_BUXIAN")){
				// A buy tap keeps a purchase subtype already in type and otherwise starts from
				// MENU_HOUSE_BUXIAN.
				type = "MENU_HOUSE_BUXIAN";
			}
			price="";
			distance="";
            initType(type);
            showDialog();
            requestTiaoJian(0,type);
		} else if (liuxueApament == v) {
			//切换公寓
			type = "MENU_LIUXUE_APARTMENT";
			price="";
			distance="";
			initType(type);
            showDialog();
			requestTiaoJian(0,type);
		} else if (citySelect == v || citySelect1 == v) {
			// Opens the city picker with type "5". rid is filled from the saved cid, with a fixed
			// default when none is saved, and newold follows the purchase subtype.
			Intent intent = new Intent(mContext, SelectCityAndSchoolActivity.class);
			intent.putExtra("type", "5");
            intent.putExtra("typeId", typeId);
			intent.putExtra("rid", (String) SharedPreferencesUtils.getParam(mContext, "cid", "49"));
			intent.putExtra("cid", cid);
			if(type.equals("MENU_HOUSE_ERSHOU")){
				intent.putExtra("newold", "2");
			}else if(type.equals("MENU_HOUSE_NEW")){
				intent.putExtra("newold", "1");
			}else if(type.equals("MENU_HOUSE_BUXIAN")){
				intent.putExtra("newold", "");
			}
			startActivity(intent);
		} else if (schoolSelect == v || schoolSelect1 == v) {
			Intent intent = new Intent();
			intent.putExtra("type", "4");
            intent.putExtra("typeId", typeId);
			// Opens the school picker with type "4"; rid is "0" while the city label shows the
			// placeholder, otherwise the chosen rid.
			if (cityTxt.getText().equals(select_city_string)) {
				intent.putExtra("rid", "0");
			} else {
				intent.putExtra("rid", rid);
			}
			if(type.equals("MENU_HOUSE_ERSHOU")){
				intent.putExtra("newold", "2");
			}else if(type.equals("MENU_HOUSE_NEW")){
				intent.putExtra("newold", "1");
			}else if(type.equals("MENU_HOUSE_BUXIAN")){
				intent.putExtra("newold", "");
			}
			intent.putExtra("cid", cid);
			intent.setClass(mContext, SelectCityAndSchoolActivity.class);
			startActivity(intent);
		} else if (v == woshiJia || v == woshiJian || v == weiyuJia || v == weiyuJian) {
			// 加减按钮在条件请求返回后另设监听
		}else if (v == topTag) {
			//筛选 继续筛选
			showTiaoJian();
		} else if (v == phoneZiXun) {
			mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
		} else if (v == onlineZiXun) {
            // Passes two fixed key/value pairs describing the inquiry to the application's online
            // support call.
            Map<String, String> userInfoExtra = new HashMap<>();
            userInfoExtra.put("咨询类型", "暂无房源");
            userInfoExtra.put("来源", "房源搜索");
			mApplication.onlineSupportURL(userInfoExtra, mActivity);
		} else if (tagBySearch1 == v || tagBySearch == v) {
			// Tapping either tag clears the caller's extra parameters, which hides both tags and
			// reloads page one without them.
			if (extraParam != null) {
				extraParam.clear();
			}
			initSearchTag(true);
		}

	}

    /**
     * Clears every filter back to its default, forgets the saved city and school, and refetches
     * the filter panel; the list itself reloads only when the user searches.
     */
    private void resetParams() {
        showDialog();
        StatisticsManager.onEvent(mActivity, "FindingHouse", "reset");
        distance = "";
        rentType = "";
        source = "";
        bedrooms = "";
        bathrooms = "";
        schoolId = "";
        price = "";
        typeId = "";
        sortType = "0";
        developerId = "";
        newold = "";
        leaseMode = "0";
        // An empty cid falls back to a fixed country id, which ridAndcid then copies, so the
        // region parameter is never empty after a reset.
        if (StringUtils.isKong(this.cid)) {
            this.cid = "49";
        }
        ridAndcid = cid;
        houseNewType = "";
        // The saved keys are overwritten too, so the next launch of this screen starts with no
        // city or school.
        SharedPreferencesUtils.setParam(mContext, "cid", cid);
        SharedPreferencesUtils.setParam(mContext, "rid", "");
        SharedPreferencesUtils.setParam(mContext, "CityName", "");
        SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
        SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
        cityTxt.setText(select_city_string);
        cityTxt1.setText(select_city_string);
        cityTxt.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
        cityTxt1.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
        schoolTxt.setText(select_school_string);
        schoolTxt1.setText(select_school_string);
        schoolTxt.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
        schoolTxt1.setTextColor(getResources().getColorStateList(R.color.a0a0a0));
        // typeId was just cleared; initType sets it again for the five known modes, so only an
        // unknown mode leaves it empty.
        initType(type);
        requestTiaoJian(0,type);
    }

    /**
     * Switches from the list to the filter panel, scrolling it to the top and hiding topTag so the
     * bar does not cover the panel.
     */
    private void showTiaoJian() {
        mListView.setVisibility(View.GONE);
        tiaojianLayout.setVisibility(View.VISIBLE);
        sousuoScrollView.scrollTo(0, 0);
        paixunBtn.setVisibility(View.GONE);
        resetBtn.setVisibility(View.VISIBLE);
        topTag.setVisibility(View.GONE);
        initLeftButton();
    }

    /**
     * Adapter whose rows are either one ad row (a List of GuangGao at index 0, flagged by
     * isHaveAd) or house items. It reads the activity's type to pick the row style, while a tap on
     * a row uses the item's own typeid.
     */
    private class MyAdapter extends BaseAdapter {
        public List<Object> mList = new LinkedList<>();
        /**
         * True once a page came back short; requestData checks it before loading more.
         */
        public boolean isEnd = false;

        public LayoutInflater mInflater;
        public Activity mActivity;
        public boolean isHaveAd = false;

        public MyAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        /**
         * Resets isEnd but not isHaveAd, which the caller sets after deciding whether to add an ad
         * row.
         */
        public void clear() {
            mList.clear();
            isEnd = false;
        }

        /**
         * Type 0 is the ad pager and only ever at position 0; everything else is a house row.
         * getViewTypeCount returns 2 so ListView recycles each type separately.
         */
        public int getItemViewType(int position) {
            if (position == 0 && isHaveAd) return 0;
            return 1;
        }

        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder0 holder0 = null;
            ViewHolder1 holder1 = null;
            int viewType = getItemViewType(position);
            // A new view is inflated per type with its holder stored as the tag; a recycled view
            // always carries the holder for its own type.
            if (convertView == null) {
                switch (viewType) {
                    case 0:
                        convertView = mInflater.inflate(R.layout.buy_list_item_ad, null);
                        holder0 = new ViewHolder0(convertView);
                        convertView.setTag(holder0);
                        break;
                    case 1:
                        convertView = mInflater.inflate(R.layout.buy_list_item, null);
                        holder1 = new ViewHolder1(convertView);
                        convertView.setTag(holder1);
                        break;
                }
            } else {
                switch (viewType) {
                    case 0:
                        holder0 = (ViewHolder0) convertView.getTag();
                        break;
                    case 1:
                        holder1 = (ViewHolder1) convertView.getTag();
                        break;
                }
            }
            // 处理数据
            switch (viewType) {
                case 0://广告
                    List<GuangGao> mAdsBean = (List<GuangGao>) getItem(position);

                    // A fresh pager adapter is set on every bind; infinite looping and auto scroll
                    // with interval 5000 are enabled only for more than one ad.
                    if (mAdsBean != null && mAdsBean.size() > 0) {
                        ImageViewPageAdapter imageViewPageAdapter = new ImageViewPageAdapter(mActivity, mAdsBean, true);
                        imageViewPageAdapter.setInfiniteLoop(mAdsBean.size() > 1);
                        holder0.view_pager.setAdapter(imageViewPageAdapter);
                        // 启动轮播
                        if (mAdsBean.size() > 1) {
                            holder0.view_pager.setInterval(5000);
                            holder0.view_pager.startAutoScroll();
                        }
                    }
                    break;
                case 1:
                // Rent, second-hand and unrestricted purchase share the broker style: price,
                // title, house type, abstract and broker avatar. Apartments show room status, a
                // from-price and school distance; new houses show a from-price and address. Any
                // other type renders only the picture and labels below.
                final BuyRentApartmentListResult.DataBean.ListBean mItem = (BuyRentApartmentListResult.DataBean.ListBean) getItem(position);
                    //购买租房和普通样式
                    if(type.equals("MENU_HAIWAI_RENT")||type.equals("MENU_HOUSE_ERSHOU")||type.equals("MENU_HOUSE_BUXIAN")){
                        //搜索
                        holder1.isHasRoom.setVisibility(View.INVISIBLE);
                        // 价格
                        if (!StringUtils.isKong(mItem.price) && !StringUtils.hasDigit(mItem.price)) {
                            // A price without any digit is shown as it is; a price with digits
                            // gets the currency sign in front when one is given. An empty price
                            // leaves the recycled text.
                            holder1.price.setText(mItem.price.trim());
                        } else if (!StringUtils.isKong(mItem.price)) {
                            if (StringUtils.isKong(mItem.sign)) {
                                holder1.price.setText(mItem.price.trim());
                            } else {
                                holder1.price.setText(mItem.sign + mItem.price.trim());
                            }
                        }
                        // 名称
                        if (!StringUtils.isKong(mItem.title)) {
                            holder1.name.setText(mItem.title.trim());
                        }
                        if (!StringUtils.isKong(mItem.housetype)) {
                            holder1.type.setText(mItem.housetype.trim());
                        }
                        holder1.des.setVisibility(View.VISIBLE);
                        if (!StringUtils.isKong(mItem.abstractX)) {
                            holder1.des.setText(mItem.abstractX.trim());
                        }
                        if (!StringUtils.isKong(mItem.brokeravatar)) {
                            // An empty avatar URL still calls setImageURI so a recycled row drops
                            // the previous broker's picture.
                            holder1.icon.setImageURI(Uri.parse(mItem.brokeravatar));
                        } else {
                            holder1.icon.setImageURI(Uri.parse(""));
                        }
                        holder1.icon.setVisibility(View.VISIBLE);
                        // The avatar opens the broker screen with the broker id, title and sku,
                        // plus a detail URL built from the house id.
                        holder1.icon.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsManager.onEvent(mContext, "viewBrokers", TAG);
                                Intent intent = new Intent(mContext,
                                        JingJiRenActivity.class);
                                intent.putExtra("bid", mItem.brokerid);
                                intent.putExtra("title", mItem.title);
                                intent.putExtra("sku", mItem.sku);
                                String h_url = "http://www.homesearch.example/houses/detail-house?hid=" + mItem.id;
                                intent.putExtra("url", h_url);
                                mContext.startActivity(intent);
                            }
                        });
                    }else if(type.equals("MENU_LIUXUE_APARTMENT")){
                        //名称
                        holder1.isHasRoom.setVisibility(View.VISIBLE);
                        // roomstatus must be non-null here; "1", "2" and "3" pick the label text,
                        // colour and icon, and any other value hides the label.
                        if(mItem.roomstatus.equals("1")){//有房
                            holder1.isHasRoom.setVisibility(View.VISIBLE);
                            holder1.isHasRoom.setText(getString(R.string.room_available));
                            holder1.isHasRoom.setTextColor(mResources.getColor(R.color.text_blue));
                            holder1.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_blue,0,0,0);
                        }else if(mItem.roomstatus.equals("2")){//有限房
                            holder1.isHasRoom.setVisibility(View.VISIBLE);
                            holder1.isHasRoom.setText(getString(R.string.limited_room));
                            holder1.isHasRoom.setTextColor(mResources.getColor(R.color.red));
                            holder1.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red,0,0,0);
                        }else if(mItem.roomstatus.equals("3")){//无房
                            holder1.isHasRoom.setVisibility(View.VISIBLE);
                            holder1.isHasRoom.setText(getString(R.string.no_room));
                            holder1.isHasRoom.setTextColor(mResources.getColor(R.color.red));
                            holder1.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red,0,0,0);
                        }else{
                            holder1.isHasRoom.setVisibility(View.GONE);
                        }
                        // 价格
                        if (!StringUtils.isKong(mItem.minprice) && !StringUtils.hasDigit(mItem.minprice)) {
                            holder1.price.setText(mItem.minprice.trim());
                        } else {
                            if (!StringUtils.isKong(mItem.minprice)) {
                                // The Chinese locale appends the qi string after the price, other
                                // locales prefix "From "; the sign goes before the number in both
                                // cases when present.
                                if (mApplication.isZh()) {
                                    if (StringUtils.isKong(mItem.sign)) {
                                        holder1.price.setText(mItem.minprice.trim() + getString(R.string.qi));
                                    } else {
                                        holder1.price.setText(mItem.sign + mItem.minprice.trim() + getString(R.string.qi));
                                    }
                                } else {
                                    if (StringUtils.isKong(mItem.sign)) {
                                        holder1.price.setText("From " + mItem.minprice.trim());
                                    } else {
                                        holder1.price.setText("From " + mItem.sign + mItem.minprice.trim());
                                    }
                                }
                            }
                        }
                        if (!StringUtils.isKong(mItem.title)) {
                            holder1.name.setText(mItem.title.trim());
                        }
                        holder1.des.setVisibility(View.GONE);
                        holder1.icon.setVisibility(View.GONE);
                        // The distance line needs both the distance and the school name; otherwise
                        // the recycled text remains.
                        if (!StringUtils.isKong(mItem.distance) && !StringUtils.isKong(mItem.schoolname)) {
                            if(mApplication.isZh()){
                                //zh
                                holder1.type.setText("距离" + mItem.schoolname + mItem.distance + "公里");
                            }else{
                                holder1.type.setText(mItem.schoolname + mItem.distance + "  kilometers");
                            }
                        }
                    }else if(type.equals("MENU_HOUSE_NEW")){
                        holder1.isHasRoom.setVisibility(View.INVISIBLE);
                        // 价格
                        if (!StringUtils.isKong(mItem.price) && !StringUtils.hasDigit(mItem.price)) {
                            if (!StringUtils.isKong(mItem.price)) {
                                holder1.price.setText(mItem.price.trim());
                            }
                        } else {
                            if (!StringUtils.isKong(mItem.price)) {
                                if (mApplication.isZh()) {
                                    if(StringUtils.isKong(mItem.sign)){
                                        holder1.price.setText(mItem.price.trim() + getString(R.string.qi));
                                    }else{
                                        holder1.price.setText(mItem.sign+mItem.price.trim() + getString(R.string.qi));
                                    }
                                } else {
                                    if(StringUtils.isKong(mItem.sign)){
                                        holder1.price.setText("From " + mItem.price.trim());
                                    }else{
                                        holder1.price.setText("From " + mItem.sign + mItem.price.trim());
                                    }
                                }
                            }
                        }
                        // 名称
                        if (!StringUtils.isKong(mItem.title)) {
                            holder1.name.setText(mItem.title.trim());
                        }
                        if (!StringUtils.isKong(mItem.address)) {
                            holder1.type.setText(mItem.address);
                        }
                        // Normalises a missing avatar to an empty string before the same empty
                        // check, so the placeholder path below handles it.
                        if(StringUtils.isKong(mItem.brokeravatar)){
                            mItem.brokeravatar="";
                        }
                        if (!StringUtils.isKong(mItem.brokeravatar)) {
                            holder1.icon.setImageURI(Uri.parse(mItem.brokeravatar));
                        } else {
                            holder1.icon.setImageURI(Uri.parse(""));
                        }
                        holder1.des.setVisibility(View.GONE);
                        holder1.icon.setVisibility(View.VISIBLE);
                    }
                    // 图片
                    if (!StringUtils.isKong(mItem.thumburl)) {
                        // An item without a thumbnail gets an empty URI, so a recycled row does
                        // not show the previous picture.
                        holder1.bg.setImageURI(Uri.parse(mItem.thumburl));
                    } else {
                        holder1.bg.setImageURI(Uri.parse(""));
                    }
                    // Labels are rebuilt on every bind; a missing or empty list hides the
                    // container.
                    if (mItem.housetag == null || mItem.housetag.size() == 0) {// 标签为空时
                        holder1.containerLabel.setVisibility(View.GONE);
                    } else {
                        // 购房标签
                        List<BuyRentApartmentListResult.DataBean.ListBean.HousetagBean> housetag = mItem.housetag;
                        holder1.containerLabel.removeAllViews();
                        // Labels are added while they fit on one line: the budget starts at 32 dp
                        // and adds each measured label, stopping once budget plus 50 px reaches
                        // the screen width. Example at density 3: 1080 px screen, 96 px start, 200
                        // px labels give 296, 496, 696, 896, then 1096 stops, so four labels show.
                        // The 6 dp right margins are not counted.
                        int widthScreen = DeviceUtil.getScreensize(mContext)[0];
                        int widthLabel = ScreenUtils.dpToPxInt(mContext, 32);
                        for (int i = 0; i < housetag.size(); i++) {
                            BuyRentApartmentListResult.DataBean.ListBean.HousetagBean entity = housetag
                                    .get(i);
                            // Tags missing a name or colour are skipped and do not use up width.
                            if (TextUtils.isEmpty(entity.tagname) || TextUtils.isEmpty(entity.tag_color)) {
                                continue;
                            }
                            if (holder1.containerLabel.getVisibility() == View.GONE) {
                                holder1.containerLabel.setVisibility(View.VISIBLE);
                            }
                            TextView label = (TextView) mInflater.inflate(R.layout.label_view,
                                    null);
                            GradientDrawable myGrad = (GradientDrawable) label.getBackground().mutate();
                            // The background is mutated so recolouring one label leaves the shared
                            // drawable of the others alone; tag_color must be a format
                            // Color.parseColor accepts, or it throws.
                            myGrad.setColor(Color.parseColor(entity.tag_color));
                            label.setText(entity.tagname);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 6);
                            label.setLayoutParams(layoutParams);
                            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            label.measure(widthMeasureSpec, heightMeasureSpec);
                            widthLabel += label.getMeasuredWidth();
                            if (widthLabel + 50 >= widthScreen)
                                break;
                            holder1.containerLabel.addView(label);
                        }
                    }
                    // The picture opens the detail screen for the item's typeid: "1" rent, "2"
                    // purchase, "3" apartment, "4" new house, each with its own event name; other
                    // typeids do nothing. typeid must be non-null, and lease_mode too when typeid
                    // is "1".
                    holder1.bg.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mItem.typeid.equals("1")){//出租
                                if(mItem.lease_mode.equals("1")){
                                    StatisticsManager.onEvent(mContext,"FindingHouse","rent");
                                }else if(mItem.lease_mode.equals("2")){
                                    StatisticsManager.onEvent(mContext,"FindingHouse","shortRent");
                                }
                                Intent intent = new Intent(mContext, XQBuyAndRentActivity.class);
                                intent.putExtra("id", mItem.id);
                                intent.putExtra("type","1");
                                mContext.startActivity(intent);
                            }else if(mItem.typeid.equals("2")){//购买
                                StatisticsManager.onEvent(mContext,"FindingHouse","buy");
                                Intent intent = new Intent(mContext, XQBuyAndRentActivity.class);
                                intent.putExtra("id", mItem.id);
                                intent.putExtra("type","2");
                                mContext.startActivity(intent);
                            }else if(mItem.typeid.equals("3")){//公寓
                                StatisticsManager.onEvent(mContext,"FindingHouse","apartment");
                                Intent intent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                                intent.putExtra("id", mItem.id);
                                mContext.startActivity(intent);
                            }else if(mItem.typeid.equals("4")){//新房
                                StatisticsManager.onEvent(mContext,"FindingHouse","newHouse");
                                Intent intent = new Intent(mContext,XQBuyNewHouseActivity.class);
                                intent.putExtra("id", mItem.id);
                                intent.putExtra("type","4");
                                mContext.startActivity(intent);
                            }
                        }
                    });
                    break;
            }
            return convertView;
        }

    }

    /**
     * Holder for the ad row's auto-scrolling pager, bound by ButterKnife from buy_list_item_ad.
     */
    class ViewHolder0 {
        @Bind(R.id.view_pager)
        AutoScrollViewPager view_pager;

        ViewHolder0(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Holder for a house row, bound by ButterKnife from buy_list_item.
     */
    class ViewHolder1 {
        @Bind(R.id.isHasRoom)
        TextView isHasRoom;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.icon)
        MySimpleDraweeView icon;
        @Bind(R.id.des)
        TextView des;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.bg)
        MySimpleDraweeView bg;
        @Bind(R.id.container_label)
        LinearLayout containerLabel;

        ViewHolder1(View contentView) {
            ButterKnife.bind(this, contentView);
        }
    }

    /**
     * Applies city and school choices from selection events. Each updates both label pairs, the
     * region fields and the saved keys, and reloads through CheckFirstRequest(0) only while the
     * filter panel is hidden; with the panel open the new region is used at the next search.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Re-read here so the placeholder comparisons use the current locale's strings.
        select_city_string = getString(R.string.choose_city);
        select_school_string = getString(R.string.choose_school);

        // A new city clears the school: its label returns to the placeholder in black, schoolId
        // empties, and cid, rid and ridAndcid come from the city.
        if (mEvent instanceof SelectCityEvent) {
            SelectCityEvent event = (SelectCityEvent) mEvent;
            City mCity = event.mCity;
            if (mApplication.isZh()) {
                cityTxt.setText(mCity.chinesecity);
                cityTxt1.setText(mCity.chinesecity);
            } else {
                cityTxt.setText(mCity.englishcity);
                cityTxt1.setText(mCity.englishcity);
            }
            cityTxt.setTextColor(getResources().getColorStateList(R.color.red));
            cityTxt1.setTextColor(getResources().getColorStateList(R.color.red));
            schoolTxt.setTextColor(getResources().getColorStateList(R.color.black));
            schoolTxt1.setTextColor(getResources().getColorStateList(R.color.black));
            schoolTxt.setText(select_school_string);
            schoolTxt1.setText(select_school_string);
            schoolId = "";

            cid = mCity.countryid;
            rid = mCity.rid;
            ridAndcid = rid;
            // 搜索条件为city
            if (!tiaojianLayout.isShown()) {
                CheckFirstRequest(0);

            }
            // The saved cid is blanked while the field keeps the city's country id; on the next
            // launch initView finds a rid and takes the city branch, and resetParams falls back to
            // a fixed id if cid is empty.
            SharedPreferencesUtils.setParam(mContext, "cid", "");
            SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
            SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
            SharedPreferencesUtils.setParam(mContext, "rid", rid);
            SharedPreferencesUtils.setParam(mContext, "CityName", cityTxt.getText().toString());
        } else if (mEvent instanceof SelectSchoolEvent) {
            SelectSchoolEvent event = (SelectSchoolEvent) mEvent;
            SchoolsResult.DataEntity.ListEntity mSchool = event.mSchoolsEntity;
            // A null school clears only the school, leaving the city and rid as they were.
            if (mSchool == null) {
                cityTxt.setTextColor(getResources().getColorStateList(R.color.red));
                cityTxt1.setTextColor(getResources().getColorStateList(R.color.red));
                schoolTxt.setTextColor(getResources().getColorStateList(R.color.black));
                schoolTxt1.setTextColor(getResources().getColorStateList(R.color.black));
                schoolTxt.setText(select_school_string);
                schoolTxt1.setText(select_school_string);
                schoolId = "";
                SharedPreferencesUtils.setParam(mContext, "cid", "");
                SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
                SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
                // 搜索条件为city
                if (!tiaojianLayout.isShown()) {
                    CheckFirstRequest(0);
                }
            } else {
                // A chosen school also sets the city labels from its own city fields, and its rid
                // replaces the region, so city and school cannot point to different regions.
                if (mApplication.isZh()) {
                    cityTxt.setText(mSchool.chinesecity);
                    cityTxt1.setText(mSchool.chinesecity);
                    schoolTxt.setText(mSchool.chinesename);
                    schoolTxt1.setText(mSchool.chinesename);
                } else {
                    cityTxt.setText(mSchool.englishcity);
                    cityTxt1.setText(mSchool.englishcity);
                    schoolTxt.setText(mSchool.englishname);
                    schoolTxt1.setText(mSchool.englishname);
                }
                cityTxt.setTextColor(getResources().getColorStateList(R.color.red));
                cityTxt1.setTextColor(getResources().getColorStateList(R.color.red));
                schoolTxt.setTextColor(getResources().getColorStateList(R.color.red));
                schoolTxt1.setTextColor(getResources().getColorStateList(R.color.red));
                schoolId = mSchool.id;
                rid = mSchool.rid;
                ridAndcid = rid;
                // 搜索条件为学校
                if (!tiaojianLayout.isShown()) {
                    CheckFirstRequest(0);

                }
                // The saved keys mirror the labels and ids so initView can restore this choice on
                // the next launch.
                SharedPreferencesUtils.setParam(mContext, "rid", rid);
                SharedPreferencesUtils.setParam(mContext, "CityName", cityTxt.getText().toString());
                SharedPreferencesUtils.setParam(mContext, "SchoolId", schoolId);
                SharedPreferencesUtils.setParam(mContext, "SchoolName", schoolTxt.getText().toString());
                SharedPreferencesUtils.setParam(mContext, "cid", "");
            }
        }
    }
}
