/*
 * Shows group categories as a tab strip over a ViewPager, and swaps that pager for a search
 * results list while the search box holds text. Typing, or pressing the keyboard's search action,
 * stores the text in keywords and passes it to serchGruop. The Volley callback in serchGruop
 * parses the reply with Gson, refills the adapter's unjoinedList and toggles the no-data view. Tab
 * selection and page swipes update each other, so both stay on the same position. initData must
 * run before initView, because initView moves the pager to the currentPosition that initData reads
 * from the intent.
 */
package com.braredex.norbeza.activitys;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.GroupTypeAdaper;
import com.braredex.norbeza.adapters.GroupTypePagerAdapter;
import com.braredex.norbeza.events.GroupsFreshEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.SerchGroupListResult;
import com.braredex.norbeza.model.bean.TabEntity;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.RecycleViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 群组分类
 *
 */
public class GroupClassifyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.group_type_tabs)
    CommonTabLayout groupTypeTabs;
    @BindView(R.id.rl_search_group)
    RelativeLayout rlSearchGroup;
    @BindView(R.id.group_type_pager)
    ViewPager groupTypePager;

    @BindView(R.id.mRecyclerView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.search_text)
    ClearEditText searchText;
    /**
     * Adapter for the search results; its unjoinedList is cleared and refilled on each successful
     * search reply with code 0.
     */
    private GroupTypeAdaper mGroupTypeAdaper;

    /**
     * Last parsed search reply, replaced on each response.
     */
    private SerchGroupListResult mSerchGroupList;
    /**
     * Last text taken from the search box; pull-to-refresh and GroupsFreshEvent rerun the search
     * with this value instead of reading the box again.
     */
    private String keywords;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Indexed by tab position in initView, so each icon array needs at least as many entries as
     * there are tab titles; with three titles the fourth entry is never reached.
     */
    private int[] mIconUnselectIds = {
            R.drawable.icon_launcher, R.drawable.icon_launcher,
            R.drawable.icon_launcher, R.drawable.icon_launcher
    };
    private int[] mIconSelectIds = {
            R.drawable.icon_launcher, R.drawable.icon_launcher,
            R.drawable.icon_launcher, R.drawable.icon_launcher
    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private GroupTypePagerAdapter groupTypePagerAdapter;
    /**
     * Tab to open first, read from the "object" intent extra in initData, with 0 when the extra is
     * absent.
     */
    private int currentPosition;

    @Override
    public void initData() {
        rlSearchGroup.setOnClickListener(this);
        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(GroupClassifyActivity.this);
        MyLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(MyLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(mActivity, 1);
        mRecyclerView.addItemDecoration(divider);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each change to non-blank text sends its own request; when
                // StringUtils.isKong holds for the text, the category pager comes back and both
                // the list and the no-data view are hidden.
                keywords = s.toString();
                if (StringUtils.isKong(keywords)) {
                    mRecyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.GONE);
                    groupTypePager.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    groupTypePager.setVisibility(View.GONE);
                    serchGruop(keywords);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView community, int actionId, KeyEvent event) {
                // Applies the same visibility switch as the text watcher and then hides the soft
                // keyboard; returning false lets the editor's default handling also run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchText.getText().toString();
                    if (StringUtils.isKong(keywords)) {
                        mRecyclerView.setVisibility(View.GONE);
                        llNoData.setVisibility(View.GONE);
                        groupTypePager.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        groupTypePager.setVisibility(View.GONE);
                        serchGruop(keywords);
                    }
                    InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mInputMethodManager.hideSoftInputFromWindow(community.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the search with the stored keywords.
                serchGruop(keywords);
            }

            @Override
            public void onLoadMore() {
                // The search request carries no page parameter, so load-more only marks the list
                // as having no more items.
                mRecyclerView.setNoMore(true);
            }
        });
        mGroupTypeAdaper = new GroupTypeAdaper(this, mRecyclerView);
        mRecyclerView.setAdapter(mGroupTypeAdaper);
        currentPosition = getIntent().getIntExtra("object", 0);
        LogUtils.v("currentPosition=" + currentPosition);
    }

    @Override
    public void initView() {
        final List<String> mList = new ArrayList<>();
        mList.add(getString(R.string.city_str));
        mList.add(getString(R.string.school_str));
        mList.add(getString(R.string.apartment_str));
        // Titles and icons are paired by index: tab i gets mList[i] together with
        // mIconSelectIds[i] and mIconUnselectIds[i].
        for (int i = 0; i < mList.size(); i++)
            mTabEntities.add(new TabEntity(mList.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
        groupTypeTabs.setTabData(mTabEntities);
        groupTypeTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each of the three positions logs its own statistics event before the pager
                // scrolls; any other position logs nothing.
                if (position == 0) {
                    StatisticsManager.onEvent(mActivity, "roommates_group_find_city");
                } else if (position == 1) {
                    StatisticsManager.onEvent(mActivity, "roommates_group_find_school");
                } else if (position == 2) {
                    StatisticsManager.onEvent(mActivity, "roommates_group_find_apartment");
                }
                groupTypePager.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        groupTypePagerAdapter = new GroupTypePagerAdapter(this.getSupportFragmentManager(), mList);
        groupTypePager.setAdapter(groupTypePagerAdapter);
        // The limit is one less than the page count; if the adapter's list holds the three titles,
        // the limit is 2, so every page stays created while swiping.
        groupTypePager.setOffscreenPageLimit(groupTypePagerAdapter.mList.size() - 1);
        groupTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; the tab listener above does the
                // reverse.
                groupTypeTabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This call is not animated, so the activity opens directly on the requested tab.
        groupTypePager.setCurrentItem(currentPosition);
        // 隐藏第一个tab的红点
        groupTypeTabs.hideMsg(0);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.group_classify_str);
    }


    @Override
    protected int getLayoudId() {
        return R.layout.activity_group_classify;
    }

    @Override
    public void onClick(View v) {
        // Tapping the search placeholder hides it and shows the edit box; nothing in this class
        // shows the placeholder again.
        if (v == rlSearchGroup) {
            rlSearchGroup.setVisibility(View.GONE);
            searchText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the keywords under "searchKey" through the app's request queue. Both the success path
     * and the failure path end the list's refresh state and dismiss the dialog.
     */
    private void serchGruop(String keywords) {
        String url = "https://api.example/v6.5/index.php/wechatapp/group/searchGroup";
        Map<String, String> mMap = new HashMap<>(10);
        mMap.put("searchKey", keywords);
        mApp.addToRequestQueue(new MyJsonObjectRequest(url, mMap,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            LogUtils.v(response.toString());
                            mSerchGroupList = new Gson().fromJson(response.toString(), SerchGroupListResult.class);
                            // Code 0 means success: old results are cleared before the new group
                            // list is added, and a missing or empty list shows the no-data view
                            // instead. Any other code keeps the previous items and shows the
                            // reply's message as a toast.
                            if (mSerchGroupList.code == 0) {
                                mGroupTypeAdaper.unjoinedList.clear();
                                if (mSerchGroupList.data != null && mSerchGroupList.data.groupList != null && mSerchGroupList.data.groupList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                    mGroupTypeAdaper.unjoinedList.addAll(mSerchGroupList.data.groupList);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                                mRecyclerView.refreshComplete();
                                mGroupTypeAdaper.notifyDataSetChanged();
                            } else {
                                mRecyclerView.refreshComplete();
                                ToastUtils.showShort(mSerchGroupList.message);
                            }
                        } catch (Exception e) {
                            // If parsing fails or a field is missing, the refresh indicator is
                            // stopped and the list is left as it was.
                            mRecyclerView.refreshComplete();
                        } finally {
                            // Sits in finally, so the dialog is dismissed on success, on a
                            // non-zero code and on an exception alike.
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error leaves the current results untouched and only clears
                // the dialog and the refresh state.
                cancelDialog();
                mRecyclerView.refreshComplete();
            }
        }));
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof GroupsFreshEvent) {
            // A group refresh event reruns the last search with the stored keywords.
            serchGruop(keywords);
        }
    }


}
