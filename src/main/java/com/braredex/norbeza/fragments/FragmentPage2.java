/*
 * Shows a logged-in user three switchable lists, each loaded page by page from the server into its
 * own pull-to-refresh list. mPosition picks the active tab (1, 2 or 3). check(mState) sends that
 * tab's request and, when the response arrives, replaces or appends adapter data, ends the refresh
 * animation and narrows the pull mode when a page is short. Each tab keeps a cursor and a flag
 * marking it as needing a first load; onStart, tab switches and bus events reset or read them. The
 * two inner adapters lay rows out by the listing's typeid, and the comment adapter can delete
 * rows.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshJazzyListView;
import com.twotoasters.jazzylistview.JazzyListView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.JingJiRenActivity;
import com.braredex.norbeza.activitys.LiuXuePingJiaActivity;
import com.braredex.norbeza.activitys.SearchActivity;
import com.braredex.norbeza.activitys.XQBuyAndRentActivity;
import com.braredex.norbeza.activitys.XQBuyNewHouseActivity;
import com.braredex.norbeza.activitys.XQLiuXueApartmentActivity;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.events.ShouChangEvent;
import com.braredex.norbeza.events.UpdateCollectionEvent;
import com.braredex.norbeza.events.UpdateCommentEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.HaveFavouriteResult;
import com.braredex.norbeza.model.ShouChangResult;
import com.braredex.norbeza.model.bean.MyCommentsResult;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as its own click listener for mGoIn and switchType. The lists live in mLoginView, which
 * initView shows only when mApplication.isLogin() is true.
 */
public class FragmentPage2 extends BaseFragment implements View.OnClickListener {
    public View rootView;
    @Bind(R.id.go_in)
    Button mGoIn;
    @Bind(R.id.noLoginView)
    FrameLayout mNoLoginView;
    @Bind(R.id.loginView)
    LinearLayout mLoginView;
    @Bind(R.id.listView1)
    PullToRefreshJazzyListView mBrowseListView;
    @Bind(R.id.listView2)
    PullToRefreshJazzyListView mCollectListView;
    @Bind(R.id.listView3)
    PullToRefreshJazzyListView mEvaluationListView;
    /**
     * Adapter to tab: mBrowseAdapter (type 0) feeds tab 1, mCollectAdapter feeds tab 2, and
     * mEvaluationAdapter (type 1) feeds tab 3.
     */
    private BrowseAndEvaluationAdapter mBrowseAdapter;
    private CollectAdapter mCollectAdapter;
    private BrowseAndEvaluationAdapter mEvaluationAdapter;
    @Bind(R.id.zzFrameLayout_favorite)
    ZZFrameLayout zzFrameLayout1;
    @Bind(R.id.zzFrameLayout_comments)
    ZZFrameLayout zzFrameLayout2;
    @Bind(R.id.zzFrameLayout_browse)
    ZZFrameLayout zzFrameLayout3;
    @Bind(R.id.order_title)
    TextView orderTitle;
    @Bind(R.id.switch_type)
    RelativeLayout switchType;
    /**
     * Last HaveFavouriteResult parsed by firstRequest. If parsing throws, the previous value
     * stays, because the assignment never completes.
     */
    public HaveFavouriteResult mData;
    /**
     * Selected tab, 1, 2 or 3, matching zzFrameLayout1..3, flag1..3 and cursor1..3. It starts at
     * 3, so tab 3 is the one initView loads first.
     */
    public Integer mPosition = 3;
    /**
     * A true flag means the tab has had no code 0 answer since its last reset. The tab picker
     * calls check(0) for a tab only while its flag is true.
     */
    public boolean flag1 = true;
    public boolean flag2 = true;
    public boolean flag3 = true;
    /**
     * cursor1 and cursor3 are row offsets from 0, sent as "cursor". cursor2 is a page number from
     * 1, sent as "page". Pull-down and onStart put them back to these start values.
     */
    public int cursor1 = 0, cursor2 = 1, cursor3 = 0;
    /**
     * Inflates and binds the layout, gives each list its adapter and a two-way refresh listener,
     * then lets initView choose the logged-in or logged-out view. Frames 1 and 2 get their
     * visibility here; the tab picker later sets all three.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the fragment manager attaches the view itself.
        rootView = inflater.inflate(R.layout.fragment_2, null);
        // Has to come before any @Bind field is touched; it fills them all through
        // FragmentPage2$$ViewBinder.
        ButterKnife.bind(this, rootView);
        zzFrameLayout1.setVisibility(View.VISIBLE);
        zzFrameLayout2.setVisibility(View.GONE);
        mBrowseAdapter = new BrowseAndEvaluationAdapter(getActivity(), 0);
        mCollectAdapter = new CollectAdapter(getActivity());
        mEvaluationAdapter = new BrowseAndEvaluationAdapter(getActivity(), 1);
        mBrowseListView.setAdapter(mBrowseAdapter);
        mCollectListView.setAdapter(mCollectAdapter);
        mEvaluationListView.setAdapter(mEvaluationAdapter);
        // BOTH allows pull-down (state 1, refresh from the start) and pull-up (state 2, append the
        // next page). Responses narrow it to PULL_FROM_START once a short page suggests there is
        // nothing more.
        mBrowseListView.setMode(PullToRefreshBase.Mode.BOTH);
        mBrowseListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<JazzyListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // Pull-down always restarts at offset 0 and asks for a state 1 refresh, which
                // replaces the rows rather than appending.
                cursor1 = 0;
                check(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // Advances the offset by the rows already held, at most one page. Example: after a
                // first page of 10 rows cursor1 goes from 0 to 10; with 20 rows after one append
                // it goes from 10 to 20; 7 rows would move it by 7; an empty list restarts at 0.
                if (mBrowseAdapter.rent_data.size() == 0) {
                    cursor1 = 0;
                } else if (mBrowseAdapter.rent_data.size() < 10) {
                    cursor1 += mBrowseAdapter.rent_data.size();
                } else {
                    cursor1 += 10;
                }
                // check picks the request by mPosition, not by which list was pulled, so this
                // relies on the pulled list being the tab on screen.
                check(2);
            }
        });
        mCollectListView.setMode(PullToRefreshBase.Mode.BOTH);
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<JazzyListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // This list pages by page number: pull-down restarts at page 1, and each pull-up
                // adds one whatever the list holds.
                cursor2 = 1;
                check(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
               cursor2 += 1;
                check(2);
            }
        });
        mEvaluationListView.setMode(PullToRefreshBase.Mode.BOTH);
        mEvaluationListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<JazzyListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                cursor3 = 0;
                check(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<JazzyListView> refreshView) {
                // Same offset rule as the first list, applied to cursor3 and the rows of
                // mEvaluationAdapter.
                if (mEvaluationAdapter.rent_data.size() == 0) {
                    cursor3 = 0;
                } else if (mEvaluationAdapter.rent_data.size() < 10) {
                    cursor3 += mEvaluationAdapter.rent_data.size();
                } else {
                    cursor3 += 10;
                }
                check(2);
            }
        });
        // switchType opens the tab picker in onClick. mGoIn only gets its listener in initView's
        // logged-out branch.
        switchType.setOnClickListener(this);
        initView();
        return rootView;
    }

    /**
     * Picks the visible root by login state and, when logged in, starts a state 0 first load of
     * the current tab. Login, logout, update events and onStart all rerun it, so each logged-in
     * call sends a new request.
     */
    private void initView(){
        if (mApplication.isLogin()) {
            mLoginView.setVisibility(View.VISIBLE);
            mNoLoginView.setVisibility(View.GONE);
            check(0);
        } else {
            mLoginView.setVisibility(View.GONE);
            mNoLoginView.setVisibility(View.VISIBLE);
            mGoIn.setOnClickListener(this);
        }
    }
    /**
     * 显示网络错误
     *  @param mState
     *            当前的状态
     * @param mZZFrameLayout
     */
    public void showNetError(final int mState,
                             final ZZFrameLayout mZZFrameLayout) {
        // Only a first load (state 0) gets the error view with its reload button. Refresh and
        // load-more failures only end the refresh animation in the callers, and a null frame is
        // ignored.
        if (mZZFrameLayout != null && mState == 0) {
            // After a 200 ms delay the frame switches to its error view. reload_btn is looked up
            // only after showNetErrorView has run, and if it is not found the error view has no
            // retry action.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    mZZFrameLayout.showNetErrorView();
                    Button reload_btn = (Button) mZZFrameLayout
                            .findViewById(R.id.reload_btn);
                    if (reload_btn != null) {
                        reload_btn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // mState is always 0 here, so the retry is a fresh first load with
                                // the loading view. It loads whichever tab is selected when the
                                // button is tapped.
                                check(mState);
                            }
                        });
                    }
                }
            }, 200);

        }
    }

    /**
     * Sends one page request for the selected tab and handles the answer by state. State 0 is a
     * first load with loading, empty and error views; state 1 is a pull-down refresh that replaces
     * the rows; state 2 is a pull-up that appends them. Every path ends the list's refresh
     * animation through onRefreshList. A page shorter than 10 rows switches the list to
     * PULL_FROM_START so no further pull-up is offered. An mPosition outside 1 to 3 sends nothing.
     */
    public void check(final int mState) {
        if (mPosition == 1) {
            // Only a first load covers the frame with a loading view; refreshes already show the
            // list's own pull indicator.
            if (mState == 0) {
                zzFrameLayout1.showLoadingView();
            }
            Map<String, String> params = new HashMap<>();
            // Offset paging: cursor1 rows are skipped, and pageSize fixes the page at 10, the size
            // the short-page checks below compare against.
            params.put("cursor", "" + cursor1);
            params.put("pageSize", "10");
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/wechatapp/Favourite/myFavouriteHouse",
                    params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                // This local mData hides the fragment's HaveFavouriteResult field
                                // of the same name; only the parsed page is used below.
                                ShouChangResult mData = new Gson().fromJson(response.toString(),
                                        ShouChangResult.class);
                                if (mState == 0) {
                                    if (mData != null && mData.code == 0) {
                                        // A non-empty page becomes the adapter's list itself
                                        // rather than a copy, and hideAll is called on the frame
                                        // so the list shows.
                                        if (mData.data != null && mData.data.size() > 0) {
                                            zzFrameLayout1.hideAll();
                                            mBrowseAdapter.rent_data = mData.data;
                                            mBrowseAdapter.notifyDataSetChanged();
                                            onRefreshList(mBrowseListView);
                                            // Fewer than 10 rows is taken as the last page, so
                                            // pull-up is switched off. Example: a first load of 7
                                            // rows leaves only pull-down; a full page of 10 keeps
                                            // BOTH, and the next pull-up asks for cursor1 = 10.
                                            if (mData.data.size() < 10) {
                                                mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            }
                                        } else {
                                            onRefreshList(mBrowseListView);
                                            mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            zzFrameLayout1.showNoContentView(
                                                    "");
                                        }
                                        // Any code 0 answer clears the flag, an empty one
                                        // included, so switching back to this tab later does not
                                        // load it again.
                                        flag1 = false;
                                    } else {
                                        // A non-zero code on a first load is shown like a network
                                        // failure, with the reload view, and pull-up is switched
                                        // off.
                                        showNetError(mState, zzFrameLayout1);
                                        onRefreshList(mBrowseListView);
                                        mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                } else if (mState == 2) {
                                    if (mData != null && mData.code == 0) {
                                        if (mData.data != null && mData.data.size() > 0) {
                                            // Load-more appends to the rows already held; the
                                            // cursor was advanced before the request, in
                                            // onPullUpToRefresh.
                                            mBrowseAdapter.rent_data.addAll(mData.data);
                                            mBrowseAdapter.notifyDataSetChanged();
                                            onRefreshList(mBrowseListView);
                                            if (mData.data.size() < 10) {
                                                mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            }
                                        } else {
                                            // An empty page on load-more shows a toast and
                                            // switches pull-up off; the rows already shown stay.
                                            ToastFactory.showToast(
                                                    mContext,
                                                    getString(R.string.no_more_data));
                                            onRefreshList(mBrowseListView);
                                            mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                        }
                                        flag1 = false;
                                    } else {
                                        // A failed load-more keeps the rows and switches pull-up
                                        // off without showing an error view.
                                        onRefreshList(mBrowseListView);
                                        mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                } else if (mState == 1) {
                                    if (mData != null && mData.code == 0) {
                                        if (mData.data != null && mData.data.size() > 0) {
                                            // Pull-down replaces the rows. Exactly 10 rows turn
                                            // pull-up back on after an earlier short page turned
                                            // it off, fewer keep it off, and more than 10 leave
                                            // the mode as it is. Example: 7 rows earlier set
                                            // PULL_FROM_START; a refresh returning 10 sets BOTH.
                                            mBrowseAdapter.rent_data = mData.data;
                                            mBrowseAdapter.notifyDataSetChanged();
                                            onRefreshList(mBrowseListView);
                                            if (mData.data.size() == 10) {
                                                mBrowseListView.setMode(PullToRefreshBase.Mode.BOTH);
                                            } else if (mData.data.size() < 10) {
                                                mBrowseListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                            }
                                        } else {
                                            // An empty refresh keeps the old rows and the pull
                                            // mode; only the animation ends.
                                            onRefreshList(mBrowseListView);
                                        }
                                        flag1 = false;
                                    } else {
                                        onRefreshList(mBrowseListView);
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors and exceptions thrown while applying the data land
                                // here. A first load then gets the reload view; other states only
                                // get the toast, because showNetError ignores them.
                                showNetError(mState, zzFrameLayout1);
                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                                onRefreshList(mBrowseListView);
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley reports transport and HTTP failures here, handled like parse
                            // failures: a toast, the reload view for state 0, and the end of the
                            // refresh animation.
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                            showNetError(mState, zzFrameLayout1);
                            onRefreshList(mBrowseListView);
                        }
                    }));
        } else if (mPosition == 2) {
            if (mState == 0) {
                zzFrameLayout2.showLoadingView();
            }
            Map<String, String> params = new HashMap<>();
            // Page-number paging: page starts at 1 and page_size asks for 10 rows. Example: after
            // three pull-ups the request is for page 4.
            params.put("page", "" + cursor2);
            params.put("page_size", "10");
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/house/myCommentsForHouse", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        // Tab 2 parses MyCommentsResult and fills mCollectAdapter.buy_data. Its
                        // branches follow tab 1, with the same 10-row short-page rule and flag2 in
                        // place of flag1.
                        MyCommentsResult mResult = new Gson().fromJson(response.toString(), MyCommentsResult.class);
                        if (mState == 0) { // 第一次加载的数
                            if (mResult != null && mResult.code == 0) {
                                if(mResult.data!=null&&mResult.data.size()>0) {
                                    zzFrameLayout2.hideAll();
                                    mCollectAdapter.buy_data = mResult.data;
                                    mCollectAdapter.notifyDataSetChanged();
                                    onRefreshList(mCollectListView);
                                    if(mResult.data.size()<10){
                                        mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                }else{
                                    zzFrameLayout2.showNoContentView("");
                                    onRefreshList(mCollectListView);
                                    mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                                flag2 = false;
                            } else {
                                showNetError(mState, zzFrameLayout2);
                                onRefreshList(mCollectListView);
                                mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (mState == 2) {
                            if (mResult != null && mResult.code == 0){
                                if(mResult.data!=null&&mResult.data.size()>0) {
                                    mCollectAdapter.buy_data.addAll(mResult.data);
                                    mCollectAdapter.notifyDataSetChanged();
                                    onRefreshList(mCollectListView);
                                    if(mResult.data.size()<10){
                                        mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                }else {
                                    ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                                    onRefreshList(mCollectListView);
                                    mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                                flag2 = false;
                            }else {
                                onRefreshList(mCollectListView);
                                mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (mState == 1){
                            if (mResult != null && mResult.code == 0){
                                if(mResult.data!=null&&mResult.data.size()>0) {
                                    mCollectAdapter.buy_data = mResult.data;
                                    mCollectAdapter.notifyDataSetChanged();
                                    onRefreshList(mCollectListView);
                                    if(mResult.data.size()==10){
                                        mCollectListView.setMode(PullToRefreshBase.Mode.BOTH);
                                    }else if(mResult.data.size()<10){
                                        mCollectListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                }else {
                                    onRefreshList(mCollectListView);
                                }
                                flag2 = false;
                            }else {
                                onRefreshList(mCollectListView);
                            }
                        }
                    } catch (Exception e) {
                        showNetError(mState, zzFrameLayout2);
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                        onRefreshList(mCollectListView);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                    showNetError(mState, zzFrameLayout2);
                    onRefreshList(mCollectListView);
                }
            }));
        } else if (mPosition == 3) {
            if (mState == 0) {
                zzFrameLayout3.showLoadingView();
            }
            Map<String, String> params = new HashMap<>();
            // Tab 3 sends the same offset parameters as tab 1, using cursor3, and fills
            // mEvaluationAdapter from the same ShouChangResult shape.
            params.put("cursor", "" + cursor3);
            params.put("pageSize", "10");
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/favourite/myVisitedHouse", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        ShouChangResult mData = new Gson().fromJson(response.toString(), ShouChangResult.class);
                        if (mState == 0) {
                            if (mData.code == 0) {
                                if(mData.data!=null&&mData.data.size()>0) {
                                    zzFrameLayout3.hideAll();
                                    mEvaluationAdapter.rent_data = mData.data;
                                    mEvaluationAdapter.notifyDataSetChanged();
                                    onRefreshList(mEvaluationListView);
                                    if(mData.data.size()<10){
                                        mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                }else {
                                    zzFrameLayout3.showNoContentView("");
                                    onRefreshList(mEvaluationListView);
                                    mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                }
                                flag3 = false;
                            } else {
                                showNetError(mState, zzFrameLayout3);
                                onRefreshList(mEvaluationListView);
                                mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        } else if (mState == 2) {
                            if (mData.code == 0) {
                                if(mData.data!=null&&mData.data.size()>0) {
                                    mEvaluationAdapter.rent_data.addAll(mData.data);
                                    mEvaluationAdapter.notifyDataSetChanged();
                                    onRefreshList(mEvaluationListView);
                                    if(mData.data.size()<10){
                                        mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                }else {
                                    mEvaluationListView.onRefreshComplete();
                                    mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                                }
                                flag3 = false;
                            } else {
                                mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                onRefreshList(mEvaluationListView);
                            }
                        } else if (mState == 1){
                            if (mData.code == 0){
                                if(mData.data!=null&&mData.data.size()>0) {
                                    mEvaluationAdapter.rent_data = mData.data;
                                    mEvaluationAdapter.notifyDataSetChanged();
                                    onRefreshList(mEvaluationListView);
                                    if(mData.data.size()==10){
                                        mEvaluationListView.setMode(PullToRefreshBase.Mode.BOTH);
                                    }else if(mData.data.size()<10){
                                        mEvaluationListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                                    }
                                }else {
                                    onRefreshList(mEvaluationListView);
                                }
                                flag3 = false;
                            }else {
                                onRefreshList(mEvaluationListView);
                            }
                        }

                    } catch (Exception e) {
                        showNetError(mState, zzFrameLayout3);
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                        onRefreshList(mEvaluationListView);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                    showNetError(mState, zzFrameLayout3);
                    onRefreshList(mEvaluationListView);
                }
            }));
        }
    }
    /**
     * Ends the pull indicator. The null check covers a list field that unbind cleared before a
     * late response arrived.
     */
    private void onRefreshList(PullToRefreshJazzyListView mListView){
        if (mListView!=null){mListView.onRefreshComplete();}
    }
    /**
     * Asks the server for a favourite count and, only when data.has_favourite is "1", starts a
     * state 0 load of the current tab. A non-zero code shows the server's message; a parse
     * failure, or an answer without data, shows the JSON error toast.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/manage/getMyFavouriteCount", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    mData = new Gson().fromJson(response.toString(), HaveFavouriteResult.class);
                    if (mData.code == 0) {
                        // TextUtils.equals also accepts null, so a missing has_favourite just
                        // skips the load.
                        if (TextUtils.equals("1", mData.data.has_favourite)) {
                            check(0);
                        }
                    } else {
                        // This overload of showToast takes the server message alone, without a
                        // context.
                        ToastFactory.showToast(mData.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(getString(R.string.network_error));
            }
        }));
    }

    /*
    * 这是一个集合页面，展示收藏，已经看过的
    *
    * 注意注销登录、登录
    * */
    @Override
    public void onClick(View v) {
        // mGoIn opens SearchActivity for a logged-in user and the login screen otherwise.
        // switchType opens a bottom popup for choosing among the three tabs.
        if (v == mGoIn) {
            if (mApplication.isLogin()) {
                Intent mIntent = new Intent(mContext, SearchActivity.class);
                startActivity(mIntent);
            } else {
               mApplication.toLoginView(mActivity);
            }
        } else if(v==switchType){
            MyPopupWindow.showBottomCenter(mActivity, R.layout.pop_swtich_order_type, new MyPopupWindow.InitView() {
                @Override
                public void init(View layout, final PopupWindow window) {
                    // The popup layout has four rows. The fourth is hidden, and the first three
                    // are relabelled; they stand for tabs 3, 1 and 2 in that order.
                    final TextView[] types = new TextView[] {
                            (TextView) layout.findViewById(R.id.type1),
                            (TextView) layout.findViewById(R.id.type2),
                            (TextView) layout.findViewById(R.id.type3), (TextView) layout.findViewById(R.id.type4) };
                    types[3].setVisibility(View.GONE);
                    types[0].setText(R.string.text7_fragment_2);
                    types[1].setText(R.string.text5_fragment_2);
                    types[2].setText(R.string.text6_fragment_2);
                    layout.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                        }
                    });
                    // Marks the current tab's row: mPosition 3 selects row 0, while 1 and 2 select
                    // rows 1 and 2. The guard holds for all three tab values.
                    if (mPosition > 0)
                        types[mPosition == 3 ? 0 : mPosition].setSelected(true);
                    for (int i = 0; i < 3; i++) {
                        final int finalI = i;
                        types[i].setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // The title copies the tapped row's text, so it follows the
                                // strings set on the rows above.
                                orderTitle.setText(((TextView) v).getText());
                                // Reverse mapping: row 0 gives tab 3, and rows 1 and 2 give tabs 1
                                // and 2. Example: tapping the first row sets mPosition to 3, shows
                                // only zzFrameLayout3, and loads it if flag3 is still true.
                                mPosition = finalI == 0 ? 3 : finalI;
                                window.dismiss();
                                // Only the chosen tab's frame stays visible. check(0) is skipped
                                // once the tab has had a code 0 answer since its last reset, so
                                // switching back keeps its rows and cursor.
                                if (mPosition == 1) {
                                    zzFrameLayout1.setVisibility(View.VISIBLE);
                                    zzFrameLayout2.setVisibility(View.GONE);
                                    zzFrameLayout3.setVisibility(View.GONE);
                                    if(flag1) {
                                        check(0);
                                    }
                                } else if (mPosition == 2) {
                                    zzFrameLayout1.setVisibility(View.GONE);
                                    zzFrameLayout2.setVisibility(View.VISIBLE);
                                    zzFrameLayout3.setVisibility(View.GONE);
                                    if(flag2) {
                                        check(0);
                                    }
                                } else if(mPosition == 3){
                                    zzFrameLayout1.setVisibility(View.GONE);
                                    zzFrameLayout2.setVisibility(View.GONE);
                                    zzFrameLayout3.setVisibility(View.VISIBLE);
                                    if (flag3) {
                                        check(0);
                                    }
                                }
                            }
                        });
                    }
                }
            }, switchType, 0, 0, 0, 0);

        }
    }

    /**
     * Login and logout both rerun initView. It swaps the logged-in and logged-out roots and, after
     * a login, starts a first load of the current tab.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof LoginSuccessEvent) {
            initView();
        } else if(mEvent instanceof LogoutEvent){
            initView();
        }else if(mEvent instanceof UpdateCollectionEvent){
           // Favourite and comment changes mark the affected tab for a first load, and initView
           // reloads it now only when it is the tab shown.
           flag1 = true; cursor1 = 0;
            if (mPosition == 1) initView();
        }else if(mEvent instanceof UpdateCommentEvent){
            flag2 = true; cursor2 = 1;
            if (mPosition == 2) initView();
        }else if(mEvent instanceof ShouChangEvent){
           // Handled like UpdateCollectionEvent: tab 1 goes back to offset 0 and is marked for a
           // first load, and it reloads at once only if it is showing.
           flag1 = true; cursor1 = 0;
            if (mPosition == 1) initView();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void commentDel(int mState) {

    }

    /*
     * 已经看过，收藏的房源
     * */
    public class BrowseAndEvaluationAdapter extends BaseAdapter {

        public Context mContext;
        public LayoutInflater mInflater;
        /**
         * Rows of this list. check either swaps in the list Gson parsed or appends to it, and
         * getCount and getItem read it directly.
         */
        public List<ShouChangResult.DataEntity> rent_data = new ArrayList<>();
        public int type; // 0 收藏 1 浏览
        /**
         * Values compared with type in getView: FAVORITE shows the heart button and VISITED hides
         * it.
         */
        public int FAVORITE = 0;
        public int VISITED = 1;

        public BrowseAndEvaluationAdapter(Context context, int type) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
            this.type = type;
        }

        @Override
        public int getCount() {
            return rent_data.size();
        }

        @Override
        public ShouChangResult.DataEntity getItem(int position) {
            return rent_data.get(position);
        }

        /**
         * BaseAdapter reports ids as unstable by default, so the constant 0 is never used to track
         * rows.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses convertView together with the holder kept in its tag, then rebinds the row.
         * Because rows are recycled, isHasRoom, icon, des, price and heart are set on every call,
         * so one item's state does not carry over to the next.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.myfavrite_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ShouChangResult.DataEntity mItem = getItem(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent starts as XQBuyNewHouseActivity, so a typeid outside "1" to "4"
                    // opens that screen. "1" and "2" share XQBuyAndRentActivity.
                    Intent intent = new Intent(mContext, XQBuyNewHouseActivity.class);
                    switch (mItem.typeid){
                        case "4":
                            intent = new Intent(mContext, XQBuyNewHouseActivity.class);
                            break;
                        case "2":
                            intent = new Intent(mContext, XQBuyAndRentActivity.class);
                            break;
                        case "1":
                            intent = new Intent(mContext, XQBuyAndRentActivity.class);
                            break;
                        case "3":
                            intent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                            break;
                        default:
                            break;
                    }

                    // Every target gets the same two extras: the listing id and its typeid string.
                    intent.putExtra("id",mItem.id);
                    intent.putExtra("type",mItem.typeid);
                    mContext.startActivity(intent);
                }
            });
            /*
            * 公共部分
            * */
            holder.isHasRoom.setVisibility(View.GONE); // 先隐藏房间状态
            if(!TextUtils.isEmpty(mItem.thumburl)) {
                holder.bg.setImageURI(Uri.parse(mItem.thumburl));
            }
            holder.icon.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mItem.brokeravatar)) {
                holder.icon.setImageURI(Uri.parse(mItem.brokeravatar));
            }
            // Tapping the avatar records a statistics event, then opens JingJiRenActivity with the
            // broker id, title, sku and a detail-page address built from the listing id.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.onEvent(mContext, "viewBrokers");
                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                    intent.putExtra("bid", mItem.brokerid);
                    intent.putExtra("title", mItem.title);
                    intent.putExtra("sku", mItem.sku);
                    intent.putExtra("url", "http://www.housing.example/houses/detail-house?hid=" + mItem.id);
                    mContext.startActivity(intent);
                }
            });

            // The base price text is sign followed by price, or empty when
            // StringUtils.isKong(price) is true. Example: sign "$" and price "300" give "$300".
            // The branches for types 3 and 4 rewrite it.
            if (!StringUtils.isKong(mItem.price)){
                holder.price.setText((StringUtils.isKong(mItem.sign) ? "" : mItem.sign)
                        + (StringUtils.isKong(mItem.price) ? "" : mItem.price));
            }else{
                holder.price.setText("");
            }
            holder.name.setText(mItem.title);
            holder.type.setText(mItem.housetype);
            holder.des.setText(mItem.abstractX);
            /*
            * 每个房源房间标签tag
            * */
            if (mItem.housetag != null && mItem.housetag.size() != 0) {
                List<ShouChangResult.DataEntity.HousetagEntity> housetag = mItem.housetag;
                // Cleared before adding, since a recycled row still holds the previous item's
                // labels.
                holder.containerLabel.removeAllViews();
                int widthScreen = DeviceUtil.getScreensize(mContext)[0];
                // The running width starts at 32 dp of reserved space. Each label's 6 dp right
                // margin is not counted in it.
                int widthLabel = ScreenUtils.dpToPxInt(mContext, 32);
                for (int i = 0; i < housetag.size(); i++) {
                    ShouChangResult.DataEntity.HousetagEntity entity = housetag.get(i);
                    // Tags with no name or no colour are skipped and add nothing to the width.
                    if (TextUtils.isEmpty(entity.tagname) || TextUtils.isEmpty(entity.tag_color)) {
                        continue;
                    }
                    if (holder.containerLabel.getVisibility() == View.GONE) {
                        holder.containerLabel.setVisibility(View.VISIBLE);
                    }
                    TextView label = (TextView) mInflater.inflate(R.layout.label_view, null);
                    // mutate gives this label its own drawable state, so setting its colour does
                    // not recolour other labels inflated from the same background.
                    GradientDrawable myGrad = (GradientDrawable) label.getBackground().mutate();
                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot read; tag_color comes straight
                    // from the response.
                    myGrad.setColor(Color.parseColor(entity.tag_color));
                    label.setText(entity.tagname);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 6);
                    label.setLayoutParams(layoutParams);
                    // UNSPECIFIED specs measure the label at its natural size before it is
                    // attached to any parent.
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    label.measure(widthMeasureSpec, heightMeasureSpec);
                    // Example: on a 1080 px screen at density 3 the sum starts at 96. Labels of
                    // 300 and 400 px bring it to 396 and 796 and both fit. A third label of 250 px
                    // makes 1046, and 1046 + 50 reaches 1080, so the loop stops without adding it.
                    widthLabel += label.getMeasuredWidth();
                    if (widthLabel + 50 >= widthScreen) { // 总长度超出限制，不再显示
                        break;
                    }
                    holder.containerLabel.addView(label);
                }
            } else  {
                holder.containerLabel.removeAllViews();
            }

            // 默认都是已经收藏的 默认收藏可以取消收藏
                 holder.heart.setSelected(true);
                // The tap passes the listing id to mApplication.setFavouriteHouse; the adapter
                // itself leaves its rows unchanged.
                holder.heart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mApplication.setFavouriteHouse(mItem.id, null);
                    }
                });
            // 收藏 浏览
            if (type == FAVORITE) {
                // Tab 1's adapter (type 0) shows the heart, and tab 3's (type 1) hides it; the
                // heart is marked selected in both.
                holder.heart.setVisibility(View.VISIBLE);

            } else if (type == VISITED) {
                holder.heart.setVisibility(View.GONE);
            }
            /*
            * 不同房源不同UI,先判断房源，然后设置UI
            * UI区别在于右上角 0 留学公寓有房间（现实）1 新房和 二手房租房不显示
            * */

           if(TextUtils.equals(mItem.typeid,"3")) { // 留学公寓
               holder.des.setVisibility(View.GONE);
               holder.icon.setVisibility(View.GONE);
               if (TextUtils.equals(mItem.roomstatus, "1")) { // 显示 有房间
                   holder.isHasRoom.setVisibility(View.VISIBLE);
                   holder.isHasRoom.setText(getString(R.string.room_available));
                   holder.isHasRoom.setTextColor(mResources.getColor(R.color.text_blue));
                   holder.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_blue, 0, 0, 0);
               } else if (TextUtils.equals(mItem.roomstatus, "2")) {  //  有限房间
                   holder.isHasRoom.setVisibility(View.VISIBLE);
                   holder.isHasRoom.setText(getString(R.string.limited_room));
                   holder.isHasRoom.setTextColor(mResources.getColor(R.color.red));
                   holder.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red, 0, 0, 0);
               } else if (TextUtils.equals(mItem.roomstatus, "3")) {   //  无房间
                   holder.isHasRoom.setVisibility(View.VISIBLE);
                   holder.isHasRoom.setText(getString(R.string.no_room));
                   holder.isHasRoom.setTextColor(mResources.getColor(R.color.red));
                   holder.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red, 0, 0, 0);
               } else {
                   holder.isHasRoom.setVisibility(View.GONE);
               }

               // The distance line replaces housetype only when both the distance and the school
               // name are present. Example: with isZh() false, school "X" and distance "2.5" give
               // "X2.5  kilometers".
               if (!StringUtils.isKong(mItem.distance) && !StringUtils.isKong(mItem.schoolname)) {
                   if (mApplication.isZh()){
                       holder.type.setText("距离"+ mItem.schoolname + mItem.distance + "公里");
                   }else{
                       holder.type.setText(mItem.schoolname + mItem.distance + "  kilometers");
                   }

               }
               // A price with no digits, as judged by StringUtils.hasDigit, is shown trimmed as it
               // is. Otherwise a non-empty price gets the sign and, when isZh() is true, the qi
               // string appended; in other languages it gets a "From " prefix. Example: sign "$"
               // and price " 300 " with isZh() false give "From $300".
               if (!StringUtils.isKong(mItem.price) && !StringUtils.hasDigit(mItem.price)) { // 只有字符的话 设置为text
                   if (!StringUtils.isKong(mItem.price))
                       holder.price.setText(mItem.price.trim());
               } else {
                   if (!StringUtils.isKong(mItem.price)) {
                       if (mApplication.isZh()){
                           if (StringUtils.isKong(mItem.sign)){
                               holder.price.setText(mItem.price.trim() + mContext.getString(R.string.qi));
                           }else {
                           holder.price.setText(mItem.sign + mItem.price.trim() + mContext.getString(R.string.qi));
                           }
                       }else{
                           if (StringUtils.isKong(mItem.sign)){
                          holder.price.setText("From "+mItem.price.trim());
                            }else {
                               holder.price.setText("From "+mItem.sign  + mItem.price.trim());
                           }
                       }
                   }
               }
           }else if(TextUtils.equals(mItem.typeid,"4")) { // 新房
               // INVISIBLE keeps isHasRoom's space in the layout, unlike the GONE set at the top
               // of getView.
               holder.isHasRoom.setVisibility(View.INVISIBLE);
               if (!StringUtils.isKong(mItem.price) && !StringUtils.hasDigit(mItem.price)) { // 只有字符的话 设置为text
                   if (!StringUtils.isKong(mItem.price))
                       holder.price.setText(mItem.price.trim());
               } else {
                   if (!StringUtils.isKong(mItem.price)) {
                       if (mApplication.isZh()){
                           if (StringUtils.isKong(mItem.sign)){
                               holder.price.setText(mItem.price.trim() + mContext.getString(R.string.qi));
                           }else {
                               holder.price.setText(mItem.sign + mItem.price.trim() + mContext.getString(R.string.qi));
                           }
                       }else{
                           if (StringUtils.isKong(mItem.sign)){
                               holder.price.setText("From "+mItem.price.trim());
                           }else {
                               holder.price.setText("From "+mItem.sign  + mItem.price.trim());
                           }
                       }
                   }
               }

               // For type 4 the trimmed title and the address replace the name and housetype set
               // above, des is hidden and the icon stays visible.
               if (!StringUtils.isKong(mItem.title)) holder.name.setText(mItem.title.trim());
               if (!StringUtils.isKong(mItem.address)) holder.type.setText(mItem.address);
               holder.des.setVisibility(View.GONE);
               holder.icon.setVisibility(View.VISIBLE);


           }else{ // 二手房 租房
               // Other typeids keep the base price, the housetype line and the icon, and show des
               // again in case a recycled type 3 or 4 row hid it.
               holder.des.setVisibility(View.VISIBLE);
           }

            return convertView;
        }


        /**
         * Holds one row's views. Its ViewBinder fills them when the holder is built, and setTag
         * keeps the holder with the row for reuse.
         */
        class ViewHolder {
            @Bind(R.id.bg)
            MySimpleDraweeView bg;
            @Bind(R.id.price)
            TextView price;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.isHasRoom)
            TextView isHasRoom;
            @Bind(R.id.type)
            TextView type;
            @Bind(R.id.des)
            TextView des;
            @Bind(R.id.icon)
            MySimpleDraweeView icon;
            @Bind(R.id.container_label)
            LinearLayout containerLabel;
            @Bind(R.id.heart)
            ImageView heart;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
    /*
                  * 我的评论
                  * */
    public class CollectAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        /**
         * Comment rows. check replaces or extends this list, and the delete callback in getView
         * removes from it.
         */
        private List<MyCommentsResult.DataEntity> buy_data = new ArrayList<>();

        public CollectAdapter(Context context) {
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return buy_data.size();
        }

        @Override
        public MyCommentsResult.DataEntity getItem(int position) {
            return buy_data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Binds one comment row: the listing header as in the other adapter, then rating, date,
         * like count, comment text and a delete button. Tapping the row opens a detail screen only
         * for typeid "4" or "3"; other types do nothing.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.mycommnent_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final MyCommentsResult.DataEntity mItem = getItem(position);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    if (TextUtils.equals(mItem.typeid,"4")){
                        intent  = new Intent(mContext, XQBuyNewHouseActivity.class);
                        intent.putExtra("id",mItem.id);
                        intent.putExtra("type",mItem.typeid);
                        mContext.startActivity(intent);
                    }else if(TextUtils.equals(mItem.typeid,"3")){
                        intent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                        intent.putExtra("id",mItem.id);
                        intent.putExtra("type",mItem.typeid);
                        mContext.startActivity(intent);
                    }
                }
            });
            /*
                        * 公共部分
                        * */
            holder.isHasRoom.setVisibility(View.GONE); // 先隐藏房间状态
            holder.bg.setImageURI(mItem.thumburl);
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageURI(mItem.brokeravatar);
            // The comment block opens LiuXuePingJiaActivity with the listing id under "object". It
            // is started through the fragment's startActivity, not the adapter's context.
            holder.rlComments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    Intent intent = new Intent(mContext, LiuXuePingJiaActivity.class);
                    intent.putExtra("object", mItem.id);
                    startActivity(intent);
                }
            });

            holder.name.setText(mItem.title);
            holder.type.setText(mItem.housetype);
            holder.des.setText(mItem.abstractX);
            if (!StringUtils.isKong(mItem.price)){
                holder.price.setText((StringUtils.isKong(mItem.sign) ? "" : mItem.sign)
                        + (StringUtils.isKong(mItem.price) ? "" : mItem.price));
            }else{
                holder.price.setText("");
            }
            // 新房
            if (TextUtils.equals(mItem.typeid,"4")){
                // For type 4 the price does not depend on language: text with digits becomes sign,
                // price and the qi string, and anything else is shown raw.
                if (!StringUtils.hasDigit(mItem.price)) { // 只有字符的话 设置为text
                        holder.price.setText(mItem.price);
                } else {
                    holder.price.setText(mItem.sign + mItem.price + getString(R.string.qi));
                }
                holder.isHasRoom.setVisibility(View.INVISIBLE);
                if (!StringUtils.isKong(mItem.title)) holder.name.setText(mItem.title.trim());
                if (!StringUtils.isKong(mItem.address)) holder.type.setText(mItem.address);
                holder.des.setVisibility(View.GONE);
                holder.icon.setVisibility(View.VISIBLE);
            }else if(TextUtils.equals(mItem.typeid,"3")){ //留学公寓
                holder.des.setVisibility(View.GONE);
                holder.icon.setVisibility(View.GONE);
                if (TextUtils.equals(mItem.roomstatus, "1")) { // 显示 有房间
                    holder.isHasRoom.setVisibility(View.VISIBLE);
                    holder.isHasRoom.setText(getString(R.string.room_available));
                    holder.isHasRoom.setTextColor(mResources.getColor(R.color.text_blue));
                    holder.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_blue, 0, 0, 0);
                } else if (TextUtils.equals(mItem.roomstatus, "2")) {  //  有限房间
                    holder.isHasRoom.setVisibility(View.VISIBLE);
                    holder.isHasRoom.setText(getString(R.string.limited_room));
                    holder.isHasRoom.setTextColor(mResources.getColor(R.color.red));
                    holder.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red, 0, 0, 0);
                } else if (TextUtils.equals(mItem.roomstatus, "3")) {   //  无房间
                    holder.isHasRoom.setVisibility(View.VISIBLE);
                    holder.isHasRoom.setText(getString(R.string.no_room));
                    holder.isHasRoom.setTextColor(mResources.getColor(R.color.red));
                    holder.isHasRoom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red, 0, 0, 0);
                } else {
                    holder.isHasRoom.setVisibility(View.GONE);
                }

                if (!StringUtils.isKong(mItem.distance) && !StringUtils.isKong(mItem.schoolname)) {
                    if (mApplication.isZh()){
                        holder.type.setText("距离"+ mItem.schoolname + mItem.distance + "公里");
                    }else{
                        holder.type.setText(mItem.schoolname + mItem.distance + "  kilometers");
                    }
                }
                // Type 3 takes its price from minprice instead of price, with the same no-digit
                // and language rules as the other adapter.
                if (!StringUtils.isKong(mItem.minprice) && !StringUtils.hasDigit(mItem.minprice)) { // 只有字符的话 设置为text
                    holder.price.setText(mItem.minprice.trim());
                } else {
                    if (!StringUtils.isKong(mItem.minprice)) {
                        if (mApplication.isZh()){
                            if (StringUtils.isKong(mItem.sign)){
                                holder.price.setText(mItem.minprice.trim() + mContext.getString(R.string.qi));
                            }else{
                                holder.price.setText(mItem.sign + mItem.minprice.trim() + mContext.getString(R.string.qi));
                            }
                        }else{
                            if (StringUtils.isKong(mItem.sign)){
                                holder.price.setText("From "+mItem.minprice.trim());
                            }else {
                                holder.price.setText("From "+mItem.sign + mItem.minprice.trim());
                            }
                        }
                    }
                }
            }
            /*
                        * 每个房源房间标签tag
                        * */
            if (mItem.housetag != null && mItem.housetag.size() != 0) {
                List<MyCommentsResult.DataEntity.HousetagEntity> housetag = mItem.housetag;
                holder.containerLabel.removeAllViews();
                int widthScreen = DeviceUtil.getScreensize(mContext)[0];
                int widthLabel = ScreenUtils.dpToPxInt(mContext, 32);
                for (int i = 0; i < housetag.size(); i++) {
                    MyCommentsResult.DataEntity.HousetagEntity entity = housetag.get(i);
                    if (TextUtils.isEmpty(entity.tagname) || TextUtils.isEmpty(entity.tag_color)) {
                        continue;
                    }
                    if (holder.containerLabel.getVisibility() == View.GONE) {
                        holder.containerLabel.setVisibility(View.VISIBLE);
                    }
                    TextView label = (TextView) mInflater.inflate(R.layout.label_view, null);
                    GradientDrawable myGrad = (GradientDrawable)label.getBackground().mutate();
                    myGrad.setColor(Color.parseColor(entity.tag_color));
                    label.setText(entity.tagname);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = ScreenUtils.dpToPxInt(mContext, 6);
                    label.setLayoutParams(layoutParams);
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    label.measure(widthMeasureSpec, heightMeasureSpec);
                    widthLabel += label.getMeasuredWidth();
                    if (widthLabel + 50 >= widthScreen) { // 总长度超出限制，不再显示
                        break;
                    }
                    holder.containerLabel.addView(label);
                }
            } else  {
                holder.containerLabel.removeAllViews();
            }

            // star must be an integer string, because Integer.parseInt rejects decimals and empty
            // text. The whole number becomes the rating.
            holder.commentStar.setRating(Integer.parseInt(mItem.star));
            holder.commentDate.setText(mItem.insert_time);
            holder.like_num.setText(mItem.up_count);
            holder.commentDes.setText(mItem.comments);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commentDel(0);
                    Map<String, String> params = new HashMap<>();
                    // Deletion is keyed by comment_id, whereas tapping the row or the comment
                    // block uses the listing id.
                    params.put("id", mItem.comment_id);
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/comment/deleteForHouse", params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                BaseData mResult = new Gson().fromJson(response.toString(), BaseData.class);
                                // On code 0 the row at the position captured when this view was
                                // bound is removed. When no rows remain, tab 2's frame shows its
                                // empty view. A non-zero code changes nothing and shows no
                                // message.
                                if (mResult.code == 0) {
                                    buy_data.remove(position);
                                    mCollectAdapter.notifyDataSetChanged();
                                    if (buy_data.size() == 0) {
                                        zzFrameLayout2.showNoContentView("");
                                    }
                                }

                            } catch (Exception e) {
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
            });
            return convertView;
        }


        /**
         * Header fields match the other adapter's holder; the fields after containerLabel hold the
         * comment part of the row.
         */
        class ViewHolder {
            @Bind(R.id.bg)
            MySimpleDraweeView bg;
            @Bind(R.id.price)
            TextView price;
            @Bind(R.id.name)
            TextView name;
            @Bind(R.id.isHasRoom)
            TextView isHasRoom;
            @Bind(R.id.type)
            TextView type;
            @Bind(R.id.des)
            TextView des;
            @Bind(R.id.icon)
            MySimpleDraweeView icon;
            @Bind(R.id.container_label)
            LinearLayout containerLabel;

            @Bind(R.id.commentStar)
            RatingBar commentStar;
            @Bind(R.id.commentDate)
            TextView commentDate;
            @Bind(R.id.like_icon)
            ImageView like_icon;
            @Bind(R.id.like_num)
            TextView like_num;
            @Bind(R.id.commentDes)
            TextView commentDes;
            @Bind(R.id.delete)
            ImageView delete;
            @Bind(R.id.rl_comments)
            RelativeLayout rlComments;


            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Each start marks all three tabs as needing a first load and moves their cursors back to
        // the first page, so a return to the fragment refetches from the start instead of paging
        // on from old offsets.
        flag1 = true; flag2 = true; flag3 = true;
        cursor1 = 0; cursor2 = 1; cursor3 = 0;
        // onCreateView already first-loads tab 3, so tab 3 reloads here only once it holds rows.
        if (mPosition != 3 || mEvaluationAdapter.rent_data.size() > 0) {
            // Runs before super.onStart. When logged out it only switches to the logged-out view
            // and sends no request.
            initView();
        }
        super.onStart();
    }


}
