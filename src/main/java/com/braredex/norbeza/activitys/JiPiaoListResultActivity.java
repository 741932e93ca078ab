/*
 * Shows the flights found for a one-way or round-trip query from the launching intent, and lets
 * the user re-sort, filter, page and change dates. firstRequest sends the search. A status "R"
 * response stores an interim list and polls again three seconds later, while "E" stores the final
 * page and advances paging. Unfiltered results live in buxianList, and refreshListByTiaoJian
 * rebuilds the adapter's list from them through getShaiXuanList and the sort helper chosen by
 * sort. Filter choices arrive as a ShaiXuanEvent and become comma-joined strings through
 * upDataShaiXuanTiaoJian. mHandler and mUpdateProgressFluency animate the progress bar while a
 * search runs.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JpSelectTimeEvent;
import com.braredex.norbeza.events.ShaiXuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.JPCarrierListResult;
import com.braredex.norbeza.model.JPSearchListResult;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.ShaiXuanBean;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.DayUtil;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;
import com.braredex.norbeza.views.CustomFilterBoard;
import com.braredex.norbeza.views.CustomFilterStudentBoard;
import com.braredex.norbeza.views.CustomSortBoard;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Inherits mApplication, mActivity, mContext, handler, the FIRST, REFRESH and MORE states and the
 * CheckFirstRequest dispatch from BaseActivity, since none of them are declared here. Nearly every
 * method dereferences tiaoJian, which initData reads from the "object" intent extra, so that extra
 * has to be present.
 */
public class JiPiaoListResultActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.noDataLayout)
    LinearLayout noDataLayout;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Most recent parsed search response. firstRequest checks its status to decide whether a new
     * search restarts the progress animation.
     */
    JPSearchListResult mResult;
    private ListView mListView;
    private MyAdapter adapter;
    @Bind(R.id.sort_text)
    TextView sortText;
    @Bind(R.id.paixu_tiaojian)
    RelativeLayout paixuTiaojian;
    @Bind(R.id.filter_text)
    TextView filterText;
    @Bind(R.id.shaixuan_tiaojian)
    RelativeLayout shaixuanTiaojian;
    /**
     * Search conditions, passed to the date picker and booking screens as intent extras. jpType
     * "0" means one-way. Dates are held with dashes, which firstRequest strips before sending.
     */
    private TiaoJian tiaoJian;
    /**
     * df parses segment timestamps of the form yyyy-MM-dd HH:mm:ss, and df1 formats them as HH:mm
     * for the rows. All of these formats use the device's default locale and time zone.
     */
    private SimpleDateFormat df, df1, df2, df3, df4;
    @Bind(R.id.huicheng)
    TextView huicheng;
    @Bind(R.id.qucheng)
    TextView qucheng;
    @Bind(R.id.shuangcheng)
    LinearLayout shuangcheng;
    @Bind(R.id.dancheng)
    RelativeLayout dancheng;
    @Bind(R.id.riqi)
    Button riqi;
    @Bind(R.id.phoneZiXun)
    TextView phoneZiXun;
    @Bind(R.id.onlineZiXun)
    TextView onlineZiXun;
    @Bind(R.id.call)
    ImageView call;
    @Bind(R.id.imageView7)
    ImageView imageView7;
    @Bind(R.id.imageView8)
    ImageView imageView8;
    @Bind(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @Bind(R.id.before)
    Button before;
    @Bind(R.id.after)
    Button after;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.layout_coupon)
    LinearLayout layoutCoupon;
    @Bind(R.id.coupon_price)
    TextView couponPrice;
    @Bind(R.id.coupon_price_hint)
    TextView couponPriceHint;
    @Bind(R.id.close_coupon_hint)
    ImageView closeCouponHint;


    /**
     * Full result set before filtering and sorting. firstRequest assigns adapter.mList to it. With
     * FILTER_COMMON, no filter strings and SORT_NO, refreshListByTiaoJian hands the same object
     * back to the adapter, so clearing one clears the other.
     */
    private LinkedList<FlightEntity> buxianList = new LinkedList<>();
    private JPCarrierListResult mJPCarrierListResult;
    /**
     * Progress bar position driven by mUpdateProgressFluency. The animation halts when this
     * reaches 90. A response sets it to exactly 90 and reposts the runnable, so the animation
     * resumes and climbs past PERCENT_TOTAL.
     */
    private int progress = 0;

    @Bind(R.id.is_sort_icon)
    ImageView isSortIcon;
    @Bind(R.id.is_filter_icon)
    ImageView isFilterIcon;

    /**
     * Sort codes exchanged with CustomSortBoard and matched in refreshListByTiaoJian. The two
     * return-leg codes read retSegments, so they only work on results that have return segments.
     */
    public static final int SORT_NO = 0; // 综合排序
    public static final int SORT_PRICE = 1; // 价格排序
    public static final int SORT_TIME = 2; // 飞行时间排序
    public static final int SORT_EARLIEST_GO_START = 3; // 最早 出发
    public static final int SORT_EARLIEST_GO_ARRIVE = 4; // 最早 到达
    public static final int SORT_EARLIEST_RETURN_START = 5; // 最早 返程出发
    public static final int SORT_EARLIEST_RETURN_ARRIVE = 6; // 最早 返程到达
    private int sort = SORT_NO;// 默认综合排序
    /**
     * Once progress exceeds this, mUpdateProgressFluency hides the bar and stops.
     */
    private static final int PERCENT_TOTAL = 100; // 进度条

    @Bind(R.id.shaixuan_overseas_student)
    RelativeLayout shaixuanOverseasStudent;
    @Bind(R.id.is_filter_overseas_student_icon)
    ImageView isFilterOverseasStudentIcon;
    @Bind(R.id.filter_overseas_student_text)
    TextView filterOverseasStudentText;

    /**
     * Student filter codes from CustomFilterStudentBoard. FILTER_STUDENT keeps only entries whose
     * priceType is 1.
     */
    public static final int FILTER_COMMON = 0;//全部舱位
    public static final int FILTER_STUDENT = 1;//留学生
    private int filterStudentType = FILTER_COMMON;//全部舱位

    @Bind(R.id.mTitle)
    FrameLayout mTitle;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.days_count)
    TextView daysCount;

    private static final String TAG = "JIPIAO";

    /**
     * Filter values rebuilt from mShaiXuanBean by upDataShaiXuanTiaoJian as comma-joined strings.
     * An empty string turns that filter off in getShaiXuanList. fromTimeSegIds and retTimeSegIds
     * hold four hour bounds, flightTime holds two, and carrier_codes holds any number of carrier
     * codes. For flightType, only whether it is empty matters.
     */
    private String fromTimeSegIds = "";
    private String retTimeSegIds = "";
    private String carrier_codes = "";
    private String priceType = "";
    private String flightType = "";
    private String flightTime = "";
    /**
     * Current filter selection. It starts as an empty bean and each ShaiXuanEvent replaces it
     * wholesale.
     */
    private ShaiXuanBean mShaiXuanBean = new ShaiXuanBean();

    private MyJsonObjectRequest customRequest;
    /**
     * Search session id sent with each poll. It is "0" at start and is replaced from every "R"
     * response, so later polls continue that search. It is reset to "" whenever the date changes.
     */
    private String arId = "0";
    /**
     * Every assignment sets "R": the response value is copied only inside a check that it equals
     * "R". So each request sends R.
     */
    private String asynStatus = "R";

    /**
     * Sets the layout and asks for the first search through CheckFirstRequest(FIRST), which here
     * only delegates to the base class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_list);
        CheckFirstRequest(FIRST);
    }

    /**
     * Reads the search conditions from the intent and creates the date formats used by the rows,
     * the sort helpers and the filters.
     */
    @Override
    public void initData() {
        tiaoJian = getIntent().getParcelableExtra("object");
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        df4 = new SimpleDateFormat("HH:mm");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Joins the start and end city with a one-way arrow for jpType "0" and a two-way arrow
     * otherwise.
     */
    @Override
    public String getTitleString() {
        String jiantou;
        if (tiaoJian.jpType.equals("0")) {
            jiantou = "⇀";
        } else {
            jiantou = "⇌";
        }
        return tiaoJian.startCity + jiantou + tiaoJian.endCity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Only pulling from the top of the list is enabled.
        pullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pulled header means a full reload: pending requests are dropped and the search
                // restarts at page 1 (REFRESH). Any other pull is treated as loading the next page
                // (MORE).
                if (refreshView.isHeaderShown()) {
                    mApplication.cancelRequestQueue(getClass().getName());
                    CheckFirstRequest(REFRESH);
                } else {
                    CheckFirstRequest(MORE);
                }
            }
        });
        // The sort, filter and student bars, the consultation entries, the bottom bar and the
        // coupon close icon all route to onClick.
        paixuTiaojian.setClickable(true);
        shaixuanTiaojian.setClickable(true);
        shaixuanOverseasStudent.setClickable(true);
        paixuTiaojian.setOnClickListener(this);
        shaixuanTiaojian.setOnClickListener(this);
        shaixuanOverseasStudent.setOnClickListener(this);
        phoneZiXun.setOnClickListener(this);
        onlineZiXun.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);

        closeCouponHint.setOnClickListener(this);

        mListView = pullRefreshList.getRefreshableView();
        mListView.setAdapter(adapter = new MyAdapter(mActivity));

        call.setOnClickListener(this);
        // The date button starts with the outbound date as MM-DD followed by the weekday carried
        // in tiaoJian.goWeek.
        riqi.setText(DayUtil.getMMDD(tiaoJian.goTime) + "  " + tiaoJian.goWeek);

        before.setOnClickListener(this);
        after.setOnClickListener(this);
        riqi.setOnClickListener(this);
        // The previous-day button is enabled only when DayUtil.compare_date returns 1 for the
        // outbound date; any other result disables it. onClick and the date event repeat this
        // check after every date change.
        int value = DayUtil.compare_date(tiaoJian.goTime);
        if (value == 1) {
            before.setEnabled(true);
        } else {
            before.setEnabled(false);
        }

        // mShaiXuanBean is still the default bean built with the field, so the filter icon
        // reflects its initial isFilter.
        if (mShaiXuanBean.isFilter) {
            isFilterIcon.setVisibility(View.VISIBLE);
        } else {
            isFilterIcon.setVisibility(View.GONE);

        }

        // jpType "0" shows the single-date header. Any other value builds the two-date header
        // instead.
        if (tiaoJian.jpType.equals("0")) {
            dancheng.setVisibility(View.VISIBLE);
            shuangcheng.setVisibility(View.GONE);
        } else {
            initShunagChengRiqi();

        }

    }


    /**
     * Fills the round-trip header with the outbound and return dates and weekdays, plus the day
     * count from DayUtil.getQuot, then swaps it in for the one-way header. Making the header
     * clickable lets the user reopen the date picker. The JpSelectTimeEvent handler calls this
     * again after new dates are picked.
     */
    private void initShunagChengRiqi() {
        qucheng.setText(this.getString(R.string.jplist_keyword1) + "  " + DayUtil.getMMDD(tiaoJian.goTime) + "  " + WeekUtil.getWeekString(tiaoJian.goTime));
        huicheng.setText(this.getString(R.string.jplist_keyword2) + "  " + DayUtil.getMMDD(tiaoJian.comeTime) + "  " + WeekUtil.getWeekString(tiaoJian.comeTime));
        //显示天数统计
        daysCount.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
        dancheng.setVisibility(View.GONE);
        shuangcheng.setVisibility(View.VISIBLE);
        shuangcheng.setOnClickListener(this);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // Redraws the rows when the user comes back from another screen, without fetching again.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void CheckFirstRequest(int mState) {
        super.CheckFirstRequest(mState);
    }

    /**
     * Builds the search parameters and sends one request, cancelling queued ones first. MORE asks
     * for adapter.pageNum unless isEnd is set; any other state restarts at page 1. The response is
     * parsed into mResult and the coupon banner is updated. Status "R" replaces the list and polls
     * again after three seconds with the same state. "E" replaces or appends the list and advances
     * paging. Network failures, non-zero codes and parse errors go to showNetError and let the
     * progress animation finish.
     */
    @Override
    public void firstRequest(final int mState) {
        MMLog.v(progress + "progress");
        final Map<String, String> params = new HashMap<>();
        params.put("fromCity", tiaoJian.startCityCode);
        params.put("toCity", tiaoJian.endCityCode);

        // Strips the dashes, so a yyyy-MM-dd date is sent as yyyyMMdd.
        String fromDate = tiaoJian.goTime.replace("-", "");
        params.put("fromDate", fromDate);

        String deviceId = DeviceUtil.getDeviceUuid(this);
        params.put("deviceId", deviceId);


        // retDate is sent only for round trips (jpType "1") that have a non-empty return date.
        if (!TextUtils.isEmpty(tiaoJian.comeTime) && tiaoJian.jpType.equals("1")) {
            String retDate = tiaoJian.comeTime.replace("-", "");
            params.put("retDate", retDate);
        }

        params.put("arId", arId);
        params.put("asynStatus", asynStatus);

        // Once the last page has been seen, MORE sends nothing. It shows a toast, closes the pull
        // indicator 200 ms later, and resets, hides and stops the progress animation.
        if (mState == MORE) {
            if (adapter.isEnd) {
                ToastFactory.showToast(mContext, R.string.no_more_data);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullRefreshList.onRefreshComplete();
                    }
                }, 200);
                progress = 0;
                progressBar.setVisibility(View.GONE);
                mHandler.removeCallbacks(mUpdateProgressFluency);
                return;
            }
            params.put("page", String.valueOf(adapter.pageNum));
        } else {
            // The progress animation restarts from 0 only when there is no earlier result or the
            // earlier search finished with "E". The three-second poll after an "R" response calls
            // this with mResult still at "R", so the running animation is left alone. Hiding the
            // bar here is temporary, because the first animation step makes it visible again.
            if (mResult == null || mResult.data == null || mResult.data.asynStatus == null || mResult.data.asynStatus.equals("E")) {
                progress = 0;
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                mHandler.post(mUpdateProgressFluency);
            }
            // Any state other than MORE goes back to page 1 and clears isEnd, so a later MORE can
            // page again.
            adapter.pageNum = 1;
            adapter.isEnd = false;
            params.put("page", String.valueOf(adapter.pageNum));
        }
        // Upper bound per page. The "E" branch compares the returned size against this same value
        // to decide whether more pages exist.
        params.put("limit", "300");//返回最大数量

        mApplication.cancelRequestQueue(getClass().getName());
        customRequest = new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/ticket/search", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // Any exception from here on, including a missing data object or a
                            // null status, lands in the catch below and shows the parse-error
                            // toast.
                            mResult = new Gson()
                                    .fromJson(response.toString(), JPSearchListResult.class);

                            if (mResult.code == 0) {
                                // An empty or absent list goes to showData(0) and lets the
                                // progress animation finish, without touching the list or the
                                // coupon banner.
                                if (mResult.data.list != null && mResult.data.list.size() != 0) {
                                    // The banner appears only when couponinfo carries a non-empty
                                    // price. The currency sign is sized 15 dip and the digits 18
                                    // dip. For a price of 50, the text "¥50" has span [0,1) at 15
                                    // and span [1,3) at 18.
                                    if (mResult.data.couponinfo != null && !TextUtils.isEmpty(mResult.data.couponinfo.couponPrice)) {
                                        layoutCoupon.setVisibility(View.VISIBLE);
                                        SpannableString spannableString = new SpannableString("¥" + mResult.data.couponinfo.couponPrice);
                                        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        couponPrice.setText(spannableString);
                                        couponPriceHint.setText(String.format(getString(R.string.flight_ticket_coupon_hint), mResult.data.couponinfo.couponPrice));
                                    } else {
                                        layoutCoupon.setVisibility(View.GONE);
                                    }

                                    // Status "R" means results are still arriving. The list is
                                    // replaced (even for MORE), filters and sort are reapplied,
                                    // and arId is kept so the next poll continues the same search.
                                    // A status other than R or E updates nothing in this block.
                                    if (mResult.data.asynStatus.equals("R")) {
                                        List<FlightEntity> data = mResult.data.list;
                                        adapter.mList.clear();
                                        adapter.mList.addAll(data);
                                        buxianList = adapter.mList;

                                        refreshListByTiaoJian();
                                        adapter.notifyDataSetChanged();
                                        pullRefreshList.onRefreshComplete();
                                        showData(1);
                                        arId = mResult.data.arId;
                                        asynStatus = mResult.data.asynStatus;
                                        //延时三秒在走后续请求
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Polls again three seconds later with the same
                                                // state. This chain repeats until a response is no
                                                // longer a non-empty "R" result, or until the
                                                // request fails.
                                                firstRequest(mState);
                                            }
                                        }, 3000);
                                    } else if (mResult.data.asynStatus.equals("E")) {


                                        // Status "E" is the final list for this page. MORE appends
                                        // it to buxianList; other states replace the list and
                                        // scroll back to the top.
                                        List<FlightEntity> data = mResult.data.list;
                                        if (mState == MORE) {
                                            buxianList.addAll(data);
                                            refreshListByTiaoJian();
                                        } else {
                                            adapter.mList.clear();
                                            adapter.mList.addAll(data);
                                            buxianList = adapter.mList;
                                            refreshListByTiaoJian();
                                            mListView.setSelection(0);
                                        }
                                        // A page at least as long as the limit may have a
                                        // successor. With the limit of 300, a page of 300 leaves
                                        // isEnd false and pageNum moves to 2. A page of 120 sets
                                        // isEnd, so the next MORE shows the no-more toast without
                                        // sending a request.
                                        adapter.isEnd = !(data.size() >= Integer.valueOf(params.get("limit")));
                                        adapter.pageNum++;
                                        showData(1);
                                        pullRefreshList.onRefreshComplete();
                                        // An empty final page also shows the no-more toast.
                                        if (data.size() == 0) {
                                            ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                                        }


                                        // Setting progress to exactly 90 and posting again resumes
                                        // the animation stopped at 90. It then climbs past 100 and
                                        // hides the bar.
                                        progress = 90;
                                        mHandler.post(mUpdateProgressFluency);
                                    }


                                } else {
                                    showData(0);
                                    progress = 90;
                                    mHandler.post(mUpdateProgressFluency);
                                }
                            } else {
                                // A non-zero code is handled like a network failure, and the
                                // server's message is shown as a toast.
                                showNetError(mState);
                                progress = 90;
                                mHandler.post(mUpdateProgressFluency);
                                pullRefreshList.onRefreshComplete();
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            // Parse failures and null fields anywhere in the success path end
                            // here.
                            ToastFactory.showToast(mContext, R.string.json_error);
                            showNetError(mState);
                            progress = 90;
                            mHandler.post(mUpdateProgressFluency);
                            pullRefreshList.onRefreshComplete();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure finishes the progress animation and closes the pull indicator,
                // the same as the other error paths.
                MMLog.v(error.toString());
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
                progress = 90;
                mHandler.post(mUpdateProgressFluency);
                pullRefreshList.onRefreshComplete();
            }
        });
        mApplication.addToRequestQueue(customRequest);

    }

    /**
     * 根据排序与筛选条件刷新列表
     */
    private void refreshListByTiaoJian() {
        // Rebuilds adapter.mList from buxianList: filters with getShaiXuanList, then sorts by the
        // sort code, and updates the sort label and icon. Each call starts from the full set, so
        // changing the sort or the filter never loses rows removed by an earlier choice.
        // getShaiXuanList also updates the student label and the no-data view. An unknown sort
        // value leaves the adapter untouched.
        if (sort == SORT_NO) {
            isSortIcon.setVisibility(View.GONE);
        } else {
            isSortIcon.setVisibility(View.VISIBLE);
        }


        switch (sort) {
            case SORT_NO:
                // SORT_NO keeps the server's order. With no filter active, this assigns buxianList
                // itself to the adapter.
                adapter.mList = getShaiXuanList(buxianList);
                sortText.setText(R.string.non_stop_first);
                adapter.notifyDataSetChanged();
                break;
            case SORT_TIME:
                LinkedList<FlightEntity> mList = paixuByTime(getShaiXuanList(buxianList));
                sortText.setText(R.string.min_fly_time);
                adapter.mList = mList;
                adapter.notifyDataSetChanged();
                break;

            case SORT_PRICE:
                LinkedList<FlightEntity> mList1 = paixuByPrice(getShaiXuanList(buxianList));
                adapter.mList = mList1;
                sortText.setText(R.string.min_price);
                adapter.notifyDataSetChanged();
                break;
            case SORT_EARLIEST_GO_START:
                LinkedList<FlightEntity> mList2 = sortGoStart(getShaiXuanList(buxianList));
                // Round trips use a different label resource for the outbound sort entries than
                // one-way searches do.
                sortText.setText(ObjectUtils.isEquals(tiaoJian.jpType, "1") ? R.string.earliest_go_start1 : R.string.earliest_go_start);
                adapter.mList = mList2;
                adapter.notifyDataSetChanged();
                break;
            case SORT_EARLIEST_GO_ARRIVE:
                LinkedList<FlightEntity> mList3 = sortGoArrive(getShaiXuanList(buxianList));
                sortText.setText(ObjectUtils.isEquals(tiaoJian.jpType, "1") ? R.string.earliest_go_arrive1 : R.string.earliest_go_arrive);
                adapter.mList = mList3;
                adapter.notifyDataSetChanged();
                break;
            case SORT_EARLIEST_RETURN_START:
                LinkedList<FlightEntity> mList4 = sortReturnStart(getShaiXuanList(buxianList));
                sortText.setText(R.string.earliest_return_start);
                adapter.mList = mList4;
                adapter.notifyDataSetChanged();
                break;
            case SORT_EARLIEST_RETURN_ARRIVE:
                sortText.setText(R.string.earliest_return_arrive);
                LinkedList<FlightEntity> mList5 = sortReturnArrive(getShaiXuanList(buxianList));
                adapter.mList = mList5;
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {

        // Moving back a day is allowed only while compare_date is 1 for the current outbound date.
        // The filter strings are rebuilt first so the new results use the current selection. Then
        // the date moves back, the button is disabled if the new date no longer passes, and a
        // fresh search starts with arId cleared. Only goTime changes; the return date stays as it
        // was.
        if (view == before) {
            int jpOrderDateinStr = DayUtil.compare_date(tiaoJian.goTime);
            if (jpOrderDateinStr == 1) {
                upDataShaiXuanTiaoJian();

                tiaoJian.goTime = DayUtil.getSpecifiedDayBefore(tiaoJian.goTime);

                int value = DayUtil.compare_date(tiaoJian.goTime);
                // Empty branch: the button stays enabled while the earlier date still passes the
                // check.
                if (value == 1) {
                } else {
                    before.setEnabled(false);
                }
                riqi.setText(DayUtil.getMMDD(tiaoJian.goTime) + "  " + WeekUtil.getWeekString(tiaoJian.goTime));
                // Clearing arId drops the previous date's search id before the new date is
                // requested.
                arId = "";
                mApplication.cancelRequestQueue(getClass().getName());
                CheckFirstRequest(FIRST);
            } else {
                before.setEnabled(false);
            }
            return;
        }
        // Moving forward a day has no lower-bound check. It re-enables the previous-day button and
        // starts a fresh search, just as moving back does.
        if (view == after) {
            upDataShaiXuanTiaoJian();

            tiaoJian.goTime = DayUtil.getSpecifiedDayAfter(tiaoJian.goTime);
            riqi.setText(DayUtil.getMMDD(tiaoJian.goTime) + "  " + WeekUtil.getWeekString(tiaoJian.goTime));
            before.setEnabled(true);
            arId = "";
            mApplication.cancelRequestQueue(getClass().getName());
            CheckFirstRequest(FIRST);
            return;
        }
        if (view == paixuTiaojian) {
            openPaixu();
        } else if (view == shaixuanTiaojian) {
            openFilter();
        } else if (view == shaixuanOverseasStudent) {
            openFilterStudent();
        } else if (view == riqi) {
            upDataShaiXuanTiaoJian();

            //选择时间
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            // The date button and the round-trip header both open the picker with the current
            // conditions. onEventMainThread applies the dates carried by a JpSelectTimeEvent.
            intent.putExtra("object", tiaoJian);
            startActivity(intent);

        } else if (view == shuangcheng) {
            upDataShaiXuanTiaoJian();

            //选择时间
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            intent.putExtra("object", tiaoJian);
            startActivity(intent);
        } else if (view == call) {
            openZiXun();
        } else if (view == phoneZiXun) {

            mApplication.showPhoneDialog(mActivity, "400-000-0000");

        } else if (view == onlineZiXun) {
            //在线咨询
            Map<String, String> userInfoExtra = new HashMap<String, String>();
            // Online support receives trip details keyed by localized labels. The return date is
            // empty for any jpType other than "1", and the order-number entry is sent empty from
            // this screen.
            userInfoExtra.put(getString(R.string.start_place), tiaoJian.startCity);//始发地
            userInfoExtra.put(getString(R.string.start_date), tiaoJian.goTime);//出发日期
            userInfoExtra.put(getString(R.string.arrive_place), tiaoJian.endCity);//目的地
            if (tiaoJian.jpType.equals("1")) {
                userInfoExtra.put(getString(R.string.return_date), tiaoJian.comeTime);//返回日期
            } else {
                userInfoExtra.put(getString(R.string.return_date), "");//返回日期
            }
            userInfoExtra.put("订单号", "");//交易ID
            userInfoExtra.put("flightFlag", "");
            userInfoExtra.put("来源", "机票搜索页面");
            mApplication.onlineSupportURL(userInfoExtra, mActivity);
        } else if (view == bottomLayout) {
            // Taps on the bottom bar only show a loading toast.
            ToastFactory.showToast(mActivity, getString(R.string.loading));
        } else if (view == closeCouponHint) {
            // Closing hides the coupon banner until a later response with a coupon shows it again.
            layoutCoupon.setVisibility(View.GONE);
        }
    }


    /**
     * Shows the consultation popup at the call icon through MyPopupWindow.showBottomLeft, with dp
     * sizes converted to pixels: 48 and 48 for the first pair, 128 by 96 for the second. Each
     * entry dismisses the popup first, then acts like the phoneZiXun and onlineZiXun branches of
     * onClick.
     */
    private void openZiXun() {
        int mw = (int) ScreenUtils.dpToPx(mContext, 48);
        int mh = (int) ScreenUtils.dpToPx(mContext, 48);
        int pw = (int) ScreenUtils.dpToPx(mContext, 128);
        int ph = (int) ScreenUtils.dpToPx(mContext, 96);

        MyPopupWindow.showBottomLeft(this, R.layout.pop_jp_zixun, new MyPopupWindow.InitView() {
            @Override
            public void init(final View layout, final PopupWindow window) {
                TextView zixun_phone = (TextView) layout.findViewById(R.id.zixun_phone);
                TextView zixun_online = (TextView) layout.findViewById(R.id.zixun_online);

                View.OnClickListener listener = new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        window.dismiss();
                        if (view.getId() == R.id.zixun_phone) {

                            mApplication.showPhoneDialog(mActivity, "400-000-0000");

                        } else if (view.getId() == R.id.zixun_online) {
                            //在线咨询
                            Map<String, String> userInfoExtra = new HashMap<String, String>();
                            userInfoExtra.put(getString(R.string.start_place), tiaoJian.startCity);//始发地
                            userInfoExtra.put(getString(R.string.start_date), tiaoJian.goTime);//出发日期
                            userInfoExtra.put(getString(R.string.arrive_place), tiaoJian.endCity);//目的地
                            if (tiaoJian.jpType.equals("1")) {
                                userInfoExtra.put(getString(R.string.return_date), tiaoJian.comeTime);//返回日期
                            } else {
                                userInfoExtra.put(getString(R.string.return_date), "");//返回日期
                            }
                            userInfoExtra.put("flightFlag", "");
                            userInfoExtra.put("订单号", "");//交易ID
                            userInfoExtra.put("来源", "机票搜索页面");
                            mApplication.onlineSupportURL(userInfoExtra, mActivity);
                        }

                    }
                };
                zixun_phone.setOnClickListener(listener);
                zixun_online.setOnClickListener(listener);
            }
        }, call, mw, mh, pw, ph);
    }

    private void openFilter() {
        // Finds the longest total flight time in whole hours across all unfiltered results and
        // passes it to CustomFilterBoard. Each total (outbound plus return, in seconds) becomes
        // hours by integer division plus 1, and the maximum gets one more. A longest total of
        // 19800 s (5 h 30 min) gives 5 + 1 = 6, then 7. With no results the value is 1.
        int h_mLongTime = 0;
        for (FlightEntity listEntity : buxianList) {
            long zhidan_number = (listEntity.fromFlightTimeLong + listEntity.retFlightTimeLong) / 60 / 60 + 1;
            if (h_mLongTime < zhidan_number) {
                h_mLongTime = (int) zhidan_number;
            }
        }
        h_mLongTime++;

        CustomFilterBoard customFilterBoard = new CustomFilterBoard(this, tiaoJian.jpType, tiaoJian, mShaiXuanBean, h_mLongTime);
        customFilterBoard.show();
    }


    private void openFilterStudent() {
        // The student filter only refilters the loaded results; no request is sent.
        CustomFilterStudentBoard customFilterStudentBoard = new CustomFilterStudentBoard(this, filterStudentType, new CustomFilterStudentBoard.ChangeFilterStudentType() {
            @Override
            public void filterStudent(int filterType) {
                filterStudentType = filterType;
                refreshListByTiaoJian();
            }
        });
        customFilterStudentBoard.show();
    }


    private void openPaixu() {
        // Round trips use the pop_jp_sort_shuang layout and other searches use pop_jp_sort_dan.
        // The chosen sort code is stored and applied locally to the loaded results.
        int layout;
        if (tiaoJian.jpType.equals("1")) {
            layout = R.layout.pop_jp_sort_shuang;
        } else {
            layout = R.layout.pop_jp_sort_dan;
        }
        CustomSortBoard customSortBoard = new CustomSortBoard(sort, this, layout, new CustomSortBoard.ChangeSortType() {
            @Override
            public void sort(int sortType) {
                sort = sortType;
                refreshListByTiaoJian();
            }
        });
        customSortBoard.show();
    }

    /**
     * View references for a one-way row. They are bound once when the row is inflated and kept as
     * the row's tag for reuse.
     */
    static class ViewHolder1 {
        @Bind(R.id.airline_company_icon)
        MySimpleDraweeView airlineCompanyIcon;
        @Bind(R.id.airline_company)
        TextView airlineCompany;
        @Bind(R.id.start_time)
        TextView startTime;
        @Bind(R.id.start_jc)
        TextView startJc;
        @Bind(R.id.zhuan_city)
        TextView zhuanCity;
        @Bind(R.id.end_time)
        TextView endTime;
        @Bind(R.id.end_jc)
        TextView endJc;
        @Bind(R.id.fly_time)
        TextView flyTime;
        @Bind(R.id.jp_item_label)
        TextView jpItemLable;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.zhuan_circle_layout)
        LinearLayout zhuan;
        @Bind(R.id.zhuan2)
        ImageView zhuan2;
        @Bind(R.id.yupiao)
        TextView yupiao;
        @Bind(R.id.day_flag)
        TextView dayFlag;
        @Bind(R.id.frameLayout2)
        FrameLayout frameLayout2;
        @Bind(R.id.imageView27)
        ImageView imageView27;
        @Bind(R.id.sign)
        TextView sign;


        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * View references for a round-trip row, holding both the outbound half and the return half.
     */
    static class ViewHolder2 {
        @Bind(R.id.airline_company_icon)
        MySimpleDraweeView airlineCompanyIcon;
        @Bind(R.id.airline_company)
        TextView airlineCompany;
        @Bind(R.id.start_time)
        TextView startTime;
        @Bind(R.id.start_jc)
        TextView startJc;
        @Bind(R.id.zhuan_city)
        TextView zhuanCity;
        @Bind(R.id.end_time)
        TextView endTime;
        @Bind(R.id.end_jc)
        TextView endJc;
        @Bind(R.id.fly_time)
        TextView flyTime;
        @Bind(R.id.airline_company1)
        TextView airlineCompany1;
        @Bind(R.id.airline_company_icon1)
        MySimpleDraweeView airlineCompanyIcon1;
        @Bind(R.id.start_jc1)
        TextView startJc1;
        @Bind(R.id.start_time1)
        TextView startTime1;
        @Bind(R.id.zhuan_city1)
        TextView zhuanCity1;
        @Bind(R.id.end_jc1)
        TextView endJc1;
        @Bind(R.id.end_time1)
        TextView endTime1;
        @Bind(R.id.fly_time1)
        TextView flyTime1;
        @Bind(R.id.jp_item_label)
        TextView jpItemLable;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.zhuan_circle_layout)
        LinearLayout zhuan;
        @Bind(R.id.zhuan2)
        ImageView zhuan2;
        @Bind(R.id.zhuan4)
        ImageView zhuan4;
        @Bind(R.id.shui)
        TextView shui;
        @Bind(R.id.zhuan_circle_layout1)
        LinearLayout zhuan1;
        @Bind(R.id.yupiao)
        TextView yupiao;
        @Bind(R.id.day_flag1)
        TextView dayFlag1;
        @Bind(R.id.day_flag)
        TextView dayFlag;
        @Bind(R.id.imageView27)
        ImageView imageView27;
        @Bind(R.id.sign)
        TextView sign;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Feeds the list from mList, which refreshListByTiaoJian replaces wholesale rather than
     * editing in place. pageNum is the next page to request, and isEnd records that the last page
     * came back shorter than the limit; firstRequest owns both. As an inner class, it reads the
     * activity's tiaoJian and date formats.
     */
    public class MyAdapter extends BaseAdapter {
        public LinkedList<FlightEntity> mList = new LinkedList<>();
        public int pageNum = 1;
        public boolean isEnd = false;

        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public FlightEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row layout follows tiaoJian.jpType, which nothing in this activity reassigns. So
            // a recycled view always carries the holder type that this branch casts to.
            if (tiaoJian.jpType.equals("0")) {//单程
                ViewHolder1 viewHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.jp_dancheng_list_item, null);
                    viewHolder = new ViewHolder1(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder1) convertView.getTag();
                }

                final FlightEntity entity = getItem(position);
                // The remaining-seat text appears only for counts below 9: a count of 5 shows it,
                // and 9 or more shows nothing. A non-numeric count makes Integer.valueOf throw.
                String yupiaoNum = entity.maxSeats;
                if (!StringUtils.isKong(yupiaoNum) && Integer.valueOf(yupiaoNum) < 9) {
                    viewHolder.yupiao.setText(getString(R.string.jpdingdan_keyword8) + " " + String.format(getString(R.string.card_vouchers), yupiaoNum));
                } else {
                    viewHolder.yupiao.setText("");
                }

                // The first segment supplies the departure time, the airport and the connecting
                // city; the last segment supplies the arrival. These texts and the click handler
                // are set only when outbound segments exist, so a recycled row without segments
                // keeps its previous values.
                if (entity.fromSegments != null && entity.fromSegments.size() > 0) {
                    FlightEntity.FromSegmentsEntity fromSegments = entity.fromSegments.get(0);
                    FlightEntity.FromSegmentsEntity toSegments = entity.fromSegments.get(entity.fromSegments.size() - 1);

                    try {
                        // If a timestamp fails to parse, the text is not set, and a recycled row
                        // shows its old time.
                        viewHolder.startTime.setText(df1.format(df.parse(fromSegments.depTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        viewHolder.endTime.setText(df1.format(df.parse(toSegments.arrTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    viewHolder.startJc.setText(fromSegments.depAirportZh + fromSegments.terminal);
                    viewHolder.endJc.setText(toSegments.arrAirportZh + toSegments.arrTerminal);

                    // One segment hides the connection marker but keeps its space. Two segments
                    // show the intermediate city, taken from the first segment's arrival. Three or
                    // more show the zhuan2 icon instead of a city.
                    if (entity.fromSegments.size() > 1) {
                        viewHolder.zhuan.setVisibility(View.VISIBLE);
                        if (entity.fromSegments.size() > 2) {
                            viewHolder.zhuan2.setVisibility(View.VISIBLE);
                            viewHolder.zhuanCity.setVisibility(View.GONE);
                        } else {
                            viewHolder.zhuanCity.setVisibility(View.VISIBLE);
                            viewHolder.zhuanCity.setText(fromSegments.arrCityZh);
                        }
                    } else {
                        viewHolder.zhuan.setVisibility(View.INVISIBLE);
                        viewHolder.zhuanCity.setVisibility(View.GONE);
                    }

                    String carrierZh = fromSegments.carrierZh;

                    // The row counts as multi-carrier when any segment's carrierZh differs from
                    // the first segment's. It then shows a generic label and icon instead of a
                    // single airline.
                    boolean multiHangsi = false;
                    for (FlightEntity.FromSegmentsEntity fromSegmentsEntity : entity.fromSegments) {
                        if (!ObjectUtils.isEquals(carrierZh, fromSegmentsEntity.carrierZh)) {
                            multiHangsi = true;
                            break;
                        }
                    }

                    if (multiHangsi) {
                        viewHolder.airlineCompany.setText(R.string.jpdingdan_keyword10);
                        viewHolder.airlineCompanyIcon.setImageResource(R.drawable.multiple_airline_icon);
                    } else {
                        viewHolder.airlineCompany.setText(fromSegments.carrierZh);
                        viewHolder.airlineCompanyIcon.setImageURI(Uri.parse(fromSegments.carrierUrl));
                    }

                    viewHolder.flyTime.setText(entity.fromFlightTime);
                    viewHolder.price.setText("" + entity.showSortPrice);
                    // fromFlightDay > 0 adds a "+N" day suffix; for example, 1 gives "+1" followed
                    // by the day word.
                    if (entity.fromFlightDay > 0) {
                        viewHolder.dayFlag.setVisibility(View.VISIBLE);
                        viewHolder.dayFlag.setText("+" + entity.fromFlightDay + getString(R.string.sky));
                    } else {
                        viewHolder.dayFlag.setVisibility(View.INVISIBLE);
                    }

                    // A tap opens the booking screen with the conditions and entity.data. If any
                    // of the four transfer-hint lists is non-empty, the hint screen opens instead
                    // and receives both the booking intent and the entity as extras.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoDingDanActivity.class);
                            intent.putExtra("object1", tiaoJian);
                            intent.putExtra("object", entity.data);

                            if (entity.transferHint != null && (
                                    !ListUtils.isEmpty(entity.transferHint.exchangeAirPort)
                                    || !ListUtils.isEmpty(entity.transferHint.shortTimeStay)
                                    || !ListUtils.isEmpty(entity.transferHint.fromTransitVisa)
                                    || !ListUtils.isEmpty(entity.transferHint.retTransitVisa))
                            ) {
                                Intent intent11 = new Intent(mActivity, JiPiaoTransferHintActivity.class);
                                intent11.putExtra("intent", intent);
                                intent11.putExtra("entity", entity);
                                startActivity(intent11);
                            } else {
                                startActivity(intent);
                            }
                        }
                    });
                }
                // priceType 1 marks a student fare and shows the student label.
                if (entity.priceType == 1) {
                    viewHolder.jpItemLable.setVisibility(View.VISIBLE);
                    viewHolder.jpItemLable.setText(R.string.student_passenger);
                } else {
                    viewHolder.jpItemLable.setVisibility(View.INVISIBLE);
                }

                if (entity.fromFlightDay > 0) {
                    viewHolder.dayFlag.setVisibility(View.VISIBLE);
                    viewHolder.dayFlag.setText("+" + entity.fromFlightDay + getString(R.string.sky));
                } else {
                    viewHolder.dayFlag.setVisibility(View.INVISIBLE);
                }


            } else {
                ViewHolder2 viewHolder;
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.jp_shuangcheng_list_item, null);
                    viewHolder = new ViewHolder2(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder2) convertView.getTag();
                }

                final FlightEntity entity = getItem(position);

                String yupiaoNum = entity.maxSeats;
                // Besides empty text, a literal "null" string also hides the seat count in this
                // branch.
                if (!TextUtils.isEmpty(yupiaoNum) && !yupiaoNum.equals("null") && Integer.valueOf(yupiaoNum) < 9) {
                    viewHolder.yupiao.setText(getString(R.string.jpdingdan_keyword8) + " " + String.format(getString(R.string.card_vouchers), yupiaoNum));
                } else {
                    viewHolder.yupiao.setText("");
                }

                if (entity.fromSegments != null && entity.fromSegments.size() > 0) {
                    FlightEntity.FromSegmentsEntity fromSegments = entity.fromSegments.get(0);
                    FlightEntity.FromSegmentsEntity toSegments = entity.fromSegments.get(entity.fromSegments.size() - 1);

                    // Unlike the one-way row, three or more outbound segments hide both the icon
                    // and the city name here.
                    if (entity.fromSegments.size() > 1) {
                        viewHolder.zhuan.setVisibility(View.VISIBLE);
                        if (entity.fromSegments.size() > 2) {
                            viewHolder.zhuan2.setVisibility(View.GONE);
                            viewHolder.zhuanCity.setVisibility(View.GONE);
                        } else {
                            viewHolder.zhuanCity.setVisibility(View.VISIBLE);
                            viewHolder.zhuanCity.setText(fromSegments.arrCityZh);
                        }
                    } else {
                        viewHolder.zhuan.setVisibility(View.INVISIBLE);
                        viewHolder.zhuanCity.setVisibility(View.GONE);
                    }
                    try {
                        viewHolder.startTime.setText(df1.format(df.parse(fromSegments.depTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        viewHolder.endTime.setText(df1.format(df.parse(toSegments.arrTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    viewHolder.startJc.setText(fromSegments.depAirportZh + fromSegments.terminal);
                    viewHolder.endJc.setText(toSegments.arrAirportZh + toSegments.arrTerminal);

                    String carrierZh = fromSegments.carrierZh;

                    boolean multiHangsi = false;
                    for (FlightEntity.FromSegmentsEntity fromSegmentsEntity : entity.fromSegments) {
                        if (!ObjectUtils.isEquals(carrierZh, fromSegmentsEntity.carrierZh)) {
                            multiHangsi = true;
                            break;
                        }
                    }

                    if (multiHangsi) {
                        viewHolder.airlineCompany.setText(R.string.jpdingdan_keyword10);
                        viewHolder.airlineCompanyIcon.setImageResource(R.drawable.multiple_airline_icon);
                    } else {
                        viewHolder.airlineCompany.setText(fromSegments.carrierZh);
                        viewHolder.airlineCompanyIcon.setImageURI(Uri.parse(fromSegments.carrierUrl));
                    }

                    viewHolder.flyTime.setText(entity.fromFlightTime);
                }
                // The return half mirrors the outbound half, using retSegments, retFlightTime and
                // retFlightDay.
                if (entity.retSegments != null && entity.retSegments.size() > 0) {
                    FlightEntity.FromSegmentsEntity fromSegments1 = entity.retSegments.get(0);
                    FlightEntity.FromSegmentsEntity toSegments1 = entity.retSegments.get(entity.retSegments.size() - 1);
                    if (entity.retSegments.size() > 1) {
                        viewHolder.zhuan1.setVisibility(View.VISIBLE);
                        if (entity.retSegments.size() > 2) {
                            viewHolder.zhuan4.setVisibility(View.GONE);
                            viewHolder.zhuanCity1.setVisibility(View.GONE);
                        } else {
                            viewHolder.zhuanCity1.setVisibility(View.VISIBLE);
                            viewHolder.zhuanCity1.setText(fromSegments1.arrCityZh);
                        }
                    } else {
                        viewHolder.zhuan1.setVisibility(View.INVISIBLE);
                        viewHolder.zhuanCity1.setVisibility(View.GONE);
                    }
                    try {
                        viewHolder.startTime1.setText(df1.format(df.parse(fromSegments1.depTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        viewHolder.endTime1.setText(df1.format(df.parse(toSegments1.arrTime)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    viewHolder.startJc1.setText(fromSegments1.depAirportZh + fromSegments1.terminal);
                    viewHolder.endJc1.setText(toSegments1.arrAirportZh + toSegments1.arrTerminal);
                    // Compares the rendered airport texts. If the return leaves from a different
                    // airport or terminal than the one where the outbound arrives, both labels get
                    // one colour; when they match, both get the other. Either way a recycled row
                    // never keeps a stale colour.
                    if (!viewHolder.startJc1.getText().toString().equals(viewHolder.endJc.getText().toString())) {
                        viewHolder.startJc1.setTextColor(0xfffeb503);
                        viewHolder.endJc.setTextColor(0xfffeb503);
                    } else {
                        viewHolder.startJc1.setTextColor(0xffa0a0a0);
                        viewHolder.endJc.setTextColor(0xffa0a0a0);
                    }

                    String carrierZh = fromSegments1.carrierZh;

                    boolean multiHangsi = false;
                    for (FlightEntity.FromSegmentsEntity retSegmentsEntity : entity.retSegments) {
                        if (!ObjectUtils.isEquals(carrierZh, retSegmentsEntity.carrierZh)) {
                            multiHangsi = true;
                            break;
                        }
                    }

                    if (multiHangsi) {
                        viewHolder.airlineCompany1.setText(R.string.jpdingdan_keyword10);
                        viewHolder.airlineCompanyIcon1.setImageResource(R.drawable.multiple_airline_icon);
                    } else {
                        viewHolder.airlineCompany1.setText(fromSegments1.carrierZh);
                        viewHolder.airlineCompanyIcon1.setImageURI(Uri.parse(fromSegments1.carrierUrl));
                    }

                    viewHolder.flyTime1.setText(entity.retFlightTime);
                    if (entity.retFlightDay > 0) {
                        viewHolder.dayFlag1.setVisibility(View.VISIBLE);
                        viewHolder.dayFlag1.setText("+" + entity.retFlightDay + getString(R.string.sky));
                    } else {
                        viewHolder.dayFlag1.setVisibility(View.INVISIBLE);
                    }

                    // For round trips, the click handler is attached only when return segments
                    // exist.
                    convertView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoDingDanActivity.class);
                            intent.putExtra("object1", tiaoJian);
                            intent.putExtra("object", entity.data);

                            if (entity.transferHint != null && (
                                    !ListUtils.isEmpty(entity.transferHint.exchangeAirPort)
                                            || !ListUtils.isEmpty(entity.transferHint.shortTimeStay)
                                            || !ListUtils.isEmpty(entity.transferHint.fromTransitVisa)
                                            || !ListUtils.isEmpty(entity.transferHint.retTransitVisa))
                                    ) {
                                Intent intent11 = new Intent(mActivity, JiPiaoTransferHintActivity.class);
                                intent11.putExtra("intent", intent);
                                intent11.putExtra("entity", entity);
                                startActivity(intent11);
                            } else {
                                startActivity(intent);
                            }
                        }
                    });
                }

                // Price and student label are set for every round-trip row, outside the segment
                // checks.
                viewHolder.price.setText("" + entity.showSortPrice);


                if (entity.priceType == 1) {
                    viewHolder.jpItemLable.setVisibility(View.VISIBLE);
                    viewHolder.jpItemLable.setText(R.string.student_passenger);
                } else {
                    viewHolder.jpItemLable.setVisibility(View.INVISIBLE);
                }
                if (entity.fromFlightDay > 0) {
                    viewHolder.dayFlag.setVisibility(View.VISIBLE);
                    viewHolder.dayFlag.setText("+" + entity.fromFlightDay + getString(R.string.sky));
                } else {
                    viewHolder.dayFlag.setVisibility(View.INVISIBLE);
                }

            }
            return convertView;
        }
    }

    /**
     * 根据飞行总时长升序排序
     */
    private LinkedList<FlightEntity> paixuByTime(LinkedList<FlightEntity> jiPiaoEntities) {
        // Orders entries by total flight time (outbound plus return), ascending, and returns a new
        // list. Entries are first keyed by _id, so entries sharing an _id collapse to the last
        // one, and ties come out in HashMap iteration order, not input order. For example, totals
        // of 7200 and 10800 compare as -3600, which puts the 7200 entry first.
        HashMap<String, FlightEntity> hashMap = new HashMap<>();
        for (FlightEntity entity : jiPiaoEntities) {
            hashMap.put(entity._id, entity);
        }

        LinkedList<FlightEntity> mList = new LinkedList<>();
        List<Map.Entry<String, FlightEntity>> entryList = new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");

        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().fromFlightTimeLong);
        }

        Collections.sort(entryList, new Comparator<Map.Entry<String, FlightEntity>>() {
            @Override
            public int compare(Map.Entry<String, FlightEntity> o1, Map.Entry<String, FlightEntity> o2) {
                FlightEntity v1 = o1.getValue();
                FlightEntity v2 = o2.getValue();

                return (int) (v1.fromFlightTimeLong + v1.retFlightTimeLong - (v2.fromFlightTimeLong + v2.retFlightTimeLong));
            }
        });

        MMLog.v("After sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().fromFlightTimeLong);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * 根据价格升序排序
     */
    private LinkedList<FlightEntity> paixuByPrice(LinkedList<FlightEntity> jiPiaoEntities) {
        // Orders entries by sortPrice, ascending, into a new list, with the same _id
        // de-duplication and tie order as paixuByTime.
        HashMap<String, FlightEntity> hashMap = new HashMap<>();
        for (FlightEntity entity : jiPiaoEntities) {
            hashMap.put(entity._id, entity);
        }

        LinkedList<FlightEntity> mList = new LinkedList<>();
        List<Map.Entry<String, FlightEntity>> entryList = new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");

        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
        }

        Collections.sort(entryList, new Comparator<Map.Entry<String, FlightEntity>>() {
            @Override
            public int compare(Map.Entry<String, FlightEntity> o1, Map.Entry<String, FlightEntity> o2) {
                FlightEntity v1 = o1.getValue();
                FlightEntity v2 = o2.getValue();

                if (v1.sortPrice < v2.sortPrice) {
                    return -1;
                } else if (v1.sortPrice > v2.sortPrice) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        MMLog.v("After sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }


    /**
     * 根据去程出发时间升序排序
     */
    private LinkedList<FlightEntity> sortGoStart(LinkedList<FlightEntity> jiPiaoEntities) {
        // Orders entries by the first outbound segment's departure timestamp, parsing both
        // timestamps with df on every comparison, so every entry needs at least one outbound
        // segment. It de-duplicates and orders ties like paixuByTime. The logs print sortPrice,
        // not the sort key.
        HashMap<String, FlightEntity> hashMap = new HashMap<>();
        for (FlightEntity entity : jiPiaoEntities) {
            hashMap.put(entity._id, entity);
        }

        LinkedList<FlightEntity> mList = new LinkedList<>();
        List<Map.Entry<String, FlightEntity>> entryList = new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");

        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
        }

        Collections.sort(entryList, new Comparator<Map.Entry<String, FlightEntity>>() {
            @Override
            public int compare(Map.Entry<String, FlightEntity> o1, Map.Entry<String, FlightEntity> o2) {
                FlightEntity v1 = o1.getValue();
                FlightEntity v2 = o2.getValue();

                int i = 0;
                try {
                    if (df.parse(v1.fromSegments.get(0).depTime).getTime() < df.parse(v2.fromSegments.get(0).depTime).getTime()) {
                        i = -1;
                    } else if (df.parse(v1.fromSegments.get(0).depTime).getTime() > df.parse(v2.fromSegments.get(0).depTime).getTime()) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Integer.parseInt(null);
                }
                return i;
            }
        });

        MMLog.v("After sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * 根据去程到达时间升序排序
     */
    private LinkedList<FlightEntity> sortGoArrive(LinkedList<FlightEntity> jiPiaoEntities) {
        // Orders entries by the last outbound segment's arrival timestamp; otherwise it works like
        // sortGoStart.
        HashMap<String, FlightEntity> hashMap = new HashMap<>();
        for (FlightEntity entity : jiPiaoEntities) {
            hashMap.put(entity._id, entity);
        }

        LinkedList<FlightEntity> mList = new LinkedList<>();
        List<Map.Entry<String, FlightEntity>> entryList = new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");

        MMLog.v("Before sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
        }

        Collections.sort(entryList, new Comparator<Map.Entry<String, FlightEntity>>() {
            @Override
            public int compare(Map.Entry<String, FlightEntity> o1, Map.Entry<String, FlightEntity> o2) {
                FlightEntity v1 = o1.getValue();
                FlightEntity v2 = o2.getValue();

                int i = 0;
                try {
                    if (df.parse(v1.fromSegments.get(v1.fromSegments.size() - 1).arrTime).getTime() < df.parse(v2.fromSegments.get(v2.fromSegments.size() - 1).arrTime).getTime()) {
                        i = -1;
                    } else if (df.parse(v1.fromSegments.get(v1.fromSegments.size() - 1).arrTime).getTime() > df.parse(v2.fromSegments.get(v2.fromSegments.size() - 1).arrTime).getTime()) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Integer.parseInt(null);
                }
                return i;
            }
        });

        MMLog.v("After sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * 根据返程出发时间升序排序
     */
    private LinkedList<FlightEntity> sortReturnStart(LinkedList<FlightEntity> jiPiaoEntities) {
        // Orders entries by the first return segment's departure. Every entry must have at least
        // one return segment, so this only suits round-trip results.
        HashMap<String, FlightEntity> hashMap = new HashMap<>();
        for (FlightEntity entity : jiPiaoEntities) {
            hashMap.put(entity._id, entity);
        }

        LinkedList<FlightEntity> mList = new LinkedList<>();
        List<Map.Entry<String, FlightEntity>> entryList = new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");

        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
        }

        Collections.sort(entryList, new Comparator<Map.Entry<String, FlightEntity>>() {
            @Override
            public int compare(Map.Entry<String, FlightEntity> o1, Map.Entry<String, FlightEntity> o2) {
                FlightEntity v1 = o1.getValue();
                FlightEntity v2 = o2.getValue();

                int i = 0;
                try {
                    if (df.parse(v1.retSegments.get(0).depTime).getTime() < df.parse(v2.retSegments.get(0).depTime).getTime()) {
                        i = -1;
                    } else if (df.parse(v1.retSegments.get(0).depTime).getTime() > df.parse(v2.retSegments.get(0).depTime).getTime()) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Integer.parseInt(null);
                }
                return i;
            }
        });

        MMLog.v("After sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * 根据返程到达时间升序排序
     */
    private LinkedList<FlightEntity> sortReturnArrive(LinkedList<FlightEntity> jiPiaoEntities) {
        // Orders entries by the last return segment's arrival. Like sortReturnStart, it needs
        // return segments on every entry.
        HashMap<String, FlightEntity> hashMap = new HashMap<>();
        for (FlightEntity entity : jiPiaoEntities) {
            hashMap.put(entity._id, entity);
        }

        LinkedList<FlightEntity> mList = new LinkedList<>();
        List<Map.Entry<String, FlightEntity>> entryList = new ArrayList<>(hashMap.entrySet());
        MMLog.v("Before sort");

        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
        }

        Collections.sort(entryList, new Comparator<Map.Entry<String, FlightEntity>>() {
            @Override
            public int compare(Map.Entry<String, FlightEntity> o1, Map.Entry<String, FlightEntity> o2) {
                FlightEntity v1 = o1.getValue();
                FlightEntity v2 = o2.getValue();

                int i = 0;
                try {
                    if (df.parse(v1.retSegments.get(v1.retSegments.size() - 1).arrTime).getTime() < df.parse(v2.retSegments.get(v2.retSegments.size() - 1).arrTime).getTime()) {
                        i = -1;
                    } else if (df.parse(v1.retSegments.get(v1.retSegments.size() - 1).arrTime).getTime() > df.parse(v2.retSegments.get(v2.retSegments.size() - 1).arrTime).getTime()) {
                        i = 1;
                    } else {
                        i = 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    Integer.parseInt(null);
                }
                return i;
            }
        });

        MMLog.v("After sort");
        for (int i = 0; i < entryList.size(); i++) {
            MMLog.v(entryList.get(i).getKey() + "----" + entryList.get(i).getValue().sortPrice);
            mList.add(entryList.get(i).getValue());
        }
        return mList;
    }

    /**
     * Orders keys by their Integer values, descending. A key absent from the map compares as equal
     * to anything. Example: with a=3 and b=5, compare(a, b) returns 1, so b sorts before a.
     */
    static class ByValueComparator implements Comparator<String> {
        HashMap<String, Integer> base_map;


        public ByValueComparator(HashMap<String, Integer> base_map) {
            this.base_map = base_map;
        }

        @Override
        public int compare(String arg0, String arg1) {

            if (!base_map.containsKey(arg0) || !base_map.containsKey(arg1)) {
                return 0;
            }

            if (base_map.get(arg0) < base_map.get(arg1)) {
                return 1;
            } else if (base_map.get(arg0).intValue() == base_map.get(arg1).intValue()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Handles picked dates and filter changes. A date event of type "0" sets the outbound date and
     * weekday, rechecks the previous-day button and starts a new search. Type "1" sets both dates,
     * redraws the round-trip header and starts a new search. Both clear arId first. A
     * ShaiXuanEvent swaps in the new selection, rebuilds the filter strings and refilters the
     * loaded results without sending a request.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof JpSelectTimeEvent) {
            JpSelectTimeEvent event = (JpSelectTimeEvent) mEvent;
            if (event.type.equals("0")) {
                tiaoJian.goTime = event.time;
                tiaoJian.goWeek = event.xingqi;
                riqi.setText(DayUtil.getMMDD(tiaoJian.goTime) + "  " + tiaoJian.goWeek);
                int value = DayUtil.compare_date(tiaoJian.goTime);
                if (value == 1) {
                    before.setEnabled(true);
                } else {
                    before.setEnabled(false);
                }
                arId = "";
                mApplication.cancelRequestQueue(getClass().getName());
                CheckFirstRequest(FIRST);
            } else if (event.type.equals("1")) {
                tiaoJian.goTime = event.time;
                tiaoJian.goWeek = event.xingqi;
                tiaoJian.comeTime = event.time1;
                tiaoJian.comeWeek = event.xingqi1;
                initShunagChengRiqi();
                arId = "";
                mApplication.cancelRequestQueue(getClass().getName());
                CheckFirstRequest(FIRST);
            }
        } else if (mEvent instanceof ShaiXuanEvent) {
            ShaiXuanEvent event = (ShaiXuanEvent) mEvent;
            mShaiXuanBean = event.mShaiXuanBean;


            if (mShaiXuanBean.isFilter) {
                isFilterIcon.setVisibility(View.VISIBLE);
            } else {
                isFilterIcon.setVisibility(View.GONE);
            }
            // The strings must be rebuilt before refreshListByTiaoJian, which reads only the
            // strings and never the bean.
            upDataShaiXuanTiaoJian();
            refreshListByTiaoJian();

            MMLog.v("flightType=" + flightType);
            MMLog.v("priceType=" + priceType);
            MMLog.v("carrier_codes=" + carrier_codes);
            MMLog.v("fromTimeSegIds=" + fromTimeSegIds);
            MMLog.v("retTimeSegIds=" + retTimeSegIds);
            MMLog.v("flightTime=" + flightTime);
        }
    }

    /**
     * 根据筛选条件获取符合条件的列表
     */
    private LinkedList<FlightEntity> getShaiXuanList(LinkedList<FlightEntity> buxianList) {
        // Returns the entries that pass the student filter and every non-empty filter string,
        // applied one after another. The parameter shadows the field of the same name. With
        // FILTER_COMMON and no filter strings, the input list itself comes back, not a copy. It
        // also updates the student label and icon, and shows a toast and the no-data view whenever
        // nothing passes.
        LinkedList<FlightEntity> mList = new LinkedList<>();
        //全部舱位or留学生
        if (filterStudentType == FILTER_COMMON) {
            filterOverseasStudentText.setText(getString(R.string.common_passenger));
            isFilterOverseasStudentIcon.setVisibility(View.GONE);
            mList = buxianList;
        } else {
            for (FlightEntity flightEntity : buxianList) {
                if (flightEntity.priceType == 1) {
                    mList.add(flightEntity);
                }
            }
            filterOverseasStudentText.setText(getString(R.string.student_passenger));
            isFilterOverseasStudentIcon.setVisibility(View.VISIBLE);
        }
        //筛选条件
        if (!TextUtils.isEmpty(flightType) || !TextUtils.isEmpty(priceType) || !TextUtils.isEmpty(flightTime) || !TextUtils.isEmpty(carrier_codes) || !TextUtils.isEmpty(fromTimeSegIds) || !TextUtils.isEmpty(retTimeSegIds)) {
            // 根据直飞要求筛选
            if (!TextUtils.isEmpty(flightType)) {
                // Any non-empty flightType means direct flights only: exactly one outbound segment
                // and at most one return segment, or none for one-way.
                LinkedList<FlightEntity> linkedList = new LinkedList<>();
                for (FlightEntity entity : mList) {
                    if (entity.fromSegments.size() == 1 && (entity.retSegments == null || entity.retSegments.size() == 0 || entity.retSegments.size() == 1)) {
                        linkedList.add(entity);
                    }
                }
                mList = linkedList;
            }

            // 飞行时间范围
            if (!TextUtils.isEmpty(flightTime)) {
                // flightTime holds hour bounds "low,high", converted to seconds, and keeps entries
                // where low <= total < high. Example: "2,6" gives 7200 and 21600, so a 5-hour
                // total of 18000 stays and a 6-hour total of 21600 is dropped. At least two values
                // are needed.
                LinkedList<FlightEntity> linkedList = new LinkedList<>();
                String[] split = flightTime.split(",");
                long[] timeRange = new long[split.length];
                for (int i1 = 0; i1 < split.length; i1++) {
                    timeRange[i1] = Integer.valueOf(split[i1]) * 60 * 60;
                }

                MMLog.v("timeRange[0]=" + timeRange[0] + " timeRange[1]=" + timeRange[1] + "");
                for (FlightEntity entity : mList) {
                    long time = entity.fromFlightTimeLong + entity.retFlightTimeLong;
                    MMLog.v(time + "");
                    if (time < timeRange[1] && time >= timeRange[0]) {
                        linkedList.add(entity);
                    }
                }
                mList = linkedList;
            }

            // 指定航空公司
            if (!TextUtils.isEmpty(carrier_codes)) {
                // Keeps an entry when at least one listed code matches the carrier of every
                // segment in both directions. With codes C1,C2, a trip flown wholly on C2 stays,
                // and one mixing C1 and C2 is dropped.
                LinkedList<FlightEntity> linkedList = new LinkedList<>();
                boolean allIs = true;

                for (FlightEntity entity : mList) {
                    String[] carriercodes = carrier_codes.split(",");
                    if (carriercodes.length > 0) {
                        for (String carrier : carriercodes) {
                            allIs = true;
                            for (FlightEntity.FromSegmentsEntity fromSegmentsEntity : entity.fromSegments) {
                                if (!fromSegmentsEntity.carrier.equals(carrier)) {
                                    allIs = false;
                                    break;
                                }
                            }
                            if (entity.retSegments != null && entity.retSegments.size() != 0) {
                                for (FlightEntity.FromSegmentsEntity retSegmentsEntity : entity.retSegments) {
                                    if (!retSegmentsEntity.carrier.equals(carrier)) {
                                        allIs = false;
                                        break;
                                    }
                                }
                            }
                            if (allIs) {
                                linkedList.add(entity);
                                break;
                            }
                        }
                    }
                }
                mList = linkedList;
            }

            // 去程出发与到达时间
            if (!TextUtils.isEmpty(fromTimeSegIds)) {
                // fromTimeSegIds holds four hours in order: departure from, departure to, arrival
                // from, arrival to, each range half-open. Example: "6,12,0,24" keeps a departure
                // at 08:15 with any arrival hour and drops one at 12:00. Hours come from
                // Date.getHours in the default time zone. An unparseable timestamp leaves that
                // hour at 0.
                LinkedList<FlightEntity> linkedList = new LinkedList<>();
                String[] split = fromTimeSegIds.split(",");
                int[] dateRange = new int[split.length];
                for (int i1 = 0; i1 < split.length; i1++) {
                    dateRange[i1] = Integer.valueOf(split[i1]);
                }

                for (FlightEntity entity : mList) {


                    int[] date = new int[2];
                    try {
                        date[0] = df.parse(entity.fromSegments.get(0).depTime).getHours();
                        date[1] = df.parse(entity.fromSegments.get(entity.fromSegments.size() - 1).arrTime).getHours();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date[0] >= dateRange[0] && date[0] < dateRange[1]) {
                        if (date[1] >= dateRange[2] && date[1] < dateRange[3]) {
                            linkedList.add(entity);
                        }
                    }
                }
                mList = linkedList;
            }

            // 返程出发与到达时间
            if (!TextUtils.isEmpty(retTimeSegIds)) {
                // Applies the same four-hour check to the return leg's first departure and last
                // arrival, so the entries must have return segments.
                LinkedList<FlightEntity> linkedList = new LinkedList<>();
                String[] split = retTimeSegIds.split(",");
                int[] dateRange = new int[split.length];
                for (int i1 = 0; i1 < split.length; i1++) {
                    dateRange[i1] = Integer.valueOf(split[i1]);
                }


                for (FlightEntity entity : mList) {
                    int[] date = new int[2];
                    try {
                        date[0] = df.parse(entity.retSegments.get(0).depTime).getHours();
                        date[1] = df.parse(entity.retSegments.get(entity.retSegments.size() - 1).arrTime).getHours();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date[0] >= dateRange[0] && date[0] < dateRange[1]) {
                        if (date[1] >= dateRange[2] && date[1] < dateRange[3]) {
                            linkedList.add(entity);
                        }
                    }
                }
                mList = linkedList;
            }
        }
        // Runs on every refresh, so the empty-result toast reappears each time the filters leave
        // nothing.
        if (mList.size() == 0) {
            ToastFactory.showToast(this, R.string.jpdingdan_hint11);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }


        return mList;
    }

    /**
     * 刷新筛选条件
     */
    private void upDataShaiXuanTiaoJian() {

        // 根据直飞要求筛选
        if (mShaiXuanBean.mHashMap1.isEmpty()) {
            // Turns each of the five selection maps into its filter string, or "" for an empty
            // map. mHashMap1 feeds direct flights, mHashMap2 flight time, mHashMap3 carriers,
            // mHashMap4 outbound times and mHashMap5 return times. Callers run this before
            // refreshListByTiaoJian so the current selection applies.
            flightType = "";
        } else {
            flightType = getStringBuffer(mShaiXuanBean.mHashMap1);
        }

        // 根据飞行时间范围筛选
        if (mShaiXuanBean.mHashMap2.isEmpty()) {
            flightTime = "";
        } else {
            flightTime = getStringBuffer(mShaiXuanBean.mHashMap2);
        }

        // 指定航空公司
        if (mShaiXuanBean.mHashMap3.isEmpty()) {
            carrier_codes = "";
        } else {
            carrier_codes = getStringBuffer(mShaiXuanBean.mHashMap3);
        }

        // 去程出发时间
        if (mShaiXuanBean.mHashMap4.isEmpty()) {
            fromTimeSegIds = "";
        } else {
            fromTimeSegIds = getStringBuffer(mShaiXuanBean.mHashMap4);
        }
        // 返程出发时间
        if (mShaiXuanBean.mHashMap5.isEmpty()) {
            retTimeSegIds = "";
        } else {
            retTimeSegIds = getStringBuffer(mShaiXuanBean.mHashMap5);
        }
    }

    /**
     * 根据传入的 hashMap 拼接 字符串
     */
    private String getStringBuffer(HashMap<Integer, String> map) {
        // Joins map values with commas and drops the trailing comma. The carrier map, recognised
        // by content equality with mHashMap3, is joined in iteration order. Other maps are read by
        // keys 0 to size-1, so they must be keyed consecutively from 0, and a missing key appends
        // "null". Example: {0:"2", 1:"6"} gives "2,6".
        StringBuffer flightType = new StringBuffer();
        if (map.equals(mShaiXuanBean.mHashMap3)) {
            Iterator iterator1 = map.entrySet().iterator(); //获得map的Iterator
            while (iterator1.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator1.next();
                flightType.append(entry.getValue() + ",");
            }
        } else {
            for (int i = 0; i < map.size(); i++) {
                flightType.append(map.get(i) + ",");
            }
        }
        if (flightType.length() > 0) {
            flightType.deleteCharAt(flightType.length() - 1);
        }
        return flightType.toString();
    }


    /**
     * Each message applies arg1 to the bar and posts mUpdateProgressFluency again, so the two form
     * a loop. The runnable increments progress and sends a message 10 ms later; this handler shows
     * the value and runs the next step. Created while the activity is constructed, it uses the
     * main thread's looper.
     */
    final Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            progressBar.setProgress(msg.arg1);
            mHandler.post(mUpdateProgressFluency);
        }
    };

    /**
     * The runnable below declares its own delay, which shadows this one inside it.
     */
    final int everyTimeAdd = 25;
    final int delay = 250;

    /**
     * 不断前进的进度条，直到指定的值。
     */
    final Runnable mUpdateProgressFluency = new Runnable() {
        // Advances progress by 1 per step. Starting from 0, steps 1 to 89 each schedule the next
        // about 10 ms later, and reaching 90 stops with the bar showing 89. A response that sets
        // progress to 90 and posts again resumes at 91. After 100, the next step makes 101, hides
        // the bar and stops.
        final int everyTimeAddF = 1;
        final int delay = 10;

        @Override
        public void run() {
            progress += everyTimeAddF;

            if (progress > PERCENT_TOTAL) {
                progressBar.setVisibility(View.GONE);
                mHandler.removeCallbacks(mUpdateProgressFluency);
            } else if (progress == 90) {
                // removeCallbacks clears any pending post of this step, and a later post resumes
                // from the current value.
                mHandler.removeCallbacks(mUpdateProgressFluency);
            } else {
                // Making the bar visible here undoes the GONE that firstRequest sets when a new
                // search resets progress.
                progressBar.setVisibility(View.VISIBLE);
                Message msg = mHandler.obtainMessage();
                msg.arg1 = progress;
                mHandler.sendMessageDelayed(msg, delay);
            }
        }
    };
}
