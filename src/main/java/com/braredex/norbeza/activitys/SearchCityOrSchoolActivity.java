/*
 * Lets the user pick a city or a school. A hot list shows recent picks plus popular cities and
 * schools fetched from the popularItem endpoint. Typing in the search box swaps that list for a
 * search list filled from the cityList endpoint. Both lists use the same adapter class over a
 * mixed list, where String entries are section headers and City or School entries are selectable
 * rows. Tapping a row stores a clone in mApp.mHistoryData, posts a CityOrSchoolEvent carrying the
 * picked object on mEventBus, and finishes the activity.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CountryCityResult;
import com.braredex.norbeza.model.HotCitySchoolResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 搜索城市或学校
 */
public class SearchCityOrSchoolActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.searchList)
    PinnedSectionListView searchList;
    @BindView(R.id.hotList)
    PinnedSectionListView hotList;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * Backs hotList. Its list is replaced whole in firstRequest and searching never touches it, so
     * the hot rows come back unchanged when the search box is emptied.
     */
    private HotOrSearchListAdapter mHotListAdapter;
    /**
     * Backs searchList; each successful search response swaps in a new list rather than appending
     * to the old one.
     */
    HotOrSearchListAdapter mSearchListAdapter;
    String sourceType = "1";//搜索或获取热门的来源类型，默认1

    @Override
    protected int getLayoudId() {
        return R.layout.city_or_school;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initView() {
        // The two adapters keep separate lists, so switching visibility between the hot and search
        // lists needs no reload.
        mHotListAdapter = new HotOrSearchListAdapter(this);
        mSearchListAdapter = new HotOrSearchListAdapter(this);

        hotList.setAdapter(mHotListAdapter);
        searchList.setAdapter(mSearchListAdapter);
        cancel.setOnClickListener(this);
        // Starts on the hot list; the text watcher switches to the search list only once a search
        // response has been parsed.
        hotList.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.GONE);

        MyTextWatcher mTextWatcher = new MyTextWatcher();
        searchEdit.addTextChangedListener(mTextWatcher);
    }

    //搜索输入框
    class MyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }


        @Override
        public void onTextChanged(CharSequence str, int arg1, int arg2, int arg3) {
            // Fires on every edit, so each keystroke starts a fresh search for the whole current
            // text.
            final String key = str.toString();
            // Asks the app to cancel requests queued under the "keywords" tag, which is the same
            // tag the new search request is queued with below.
            mApp.cancelRequestQueue("keywords");
            if (!TextUtils.isEmpty(key)) {
                // 请求网络,成功后设置搜索数据
                Map<String, String> params = new HashMap<>(10);
                params.put("searchKey", key);
                params.put("srcType", sourceType);
                MyJsonObjectRequest request = new MyJsonObjectRequest(
                        "https://api.rentals.example/app6.5/index.php/wechatapp/region/cityList",
                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            CountryCityResult mCountryCityResult = gson.fromJson(response.toString(), CountryCityResult.class);
                            if (0 == mCountryCityResult.code) {
                                List<City> citys = new LinkedList<>();
                                List<School> schools = new LinkedList<>();
                                // Each data entry may carry cities, schools or both, and they are
                                // merged into two flat lists. For example, entries {2 cities} and
                                // {1 school} give the list [city header, c1, c2, school header,
                                // s1], which is five rows.
                                for (CountryCityResult.DataEntity mDataEntity : mCountryCityResult.data) {
                                    if (mDataEntity.cities != null && mDataEntity.cities.size() > 0) {
                                        citys.addAll(mDataEntity.cities);
                                    }

                                    if (mDataEntity.schools != null && mDataEntity.schools.size() > 0) {
                                        schools.addAll(mDataEntity.schools);
                                    }
                                }
                                // A header string is added only when its group is non-empty, so no
                                // empty section ever shows.
                                LinkedList<Object> list = new LinkedList<>();
                                //添加城市到搜索结果
                                if (citys.size() > 0) {
                                    list.add(getString(R.string.city));
                                    list.addAll(citys);
                                }
                                if (schools.size() > 0) {
                                    list.add(getString(R.string.school));
                                    list.addAll(schools);
                                }

                                // No matches still falls through: showData(0) is called, and
                                // searchList is then shown with an empty list.
                                if (citys.size() == 0 && schools.size() == 0) {
                                    showData(0);
                                }

                                // The list is replaced rather than merged, and
                                // notifyDataSetChanged makes the list view read getCount and
                                // getView again.
                                mSearchListAdapter.mList = list;
                                mSearchListAdapter.notifyDataSetChanged();
                                hotList.setVisibility(View.GONE);
                                searchList.setVisibility(View.VISIBLE);
                                // Scrolls back to the top so a new result set does not open at the
                                // previous scroll position.
                                if (mSearchListAdapter.mList.size() > 0)
                                    searchList.setSelection(0);

                            }
                            else {
                                // A non-zero code leaves both lists as they were and only shows
                                // the server's message.
                                ToastUtils.showShort(mCountryCityResult.message);
                            }
                        } catch (Exception e) {
                            // 显示数据异常
                            showNetError(1);
                        } finally {
                            // Runs after success, a server error code or a parse failure alike.
                            cancelDialog();
                        }
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // 网络异常时显示热点列表
                        hotList.setVisibility(View.VISIBLE);
                        // With hotList made visible just above, hiding searchList falls back to
                        // the hot rows instead of leaving old search results on screen.
                        searchList.setVisibility(View.GONE);
                        cancelDialog();
                    }
                });
                mApp.addToRequestQueue(request, "keywords"); //添加到请求队列
            } else {
                // 如果没有搜索关键字显示热点数据
                hotList.setVisibility(View.VISIBLE);
                // An empty search box restores the hot list. showData gets a fixed 1 here rather
                // than the hot list's size.
                searchList.setVisibility(View.GONE);
                showData(1);
            }

        }

    }

    @Override
    public void initData() {
    }


    /**
     * 热点或者搜索列表的适配器
     *
     * @see #getViewTypeCount()
     * @see #getItemViewType(int)
     * @see #getView(int, View, ViewGroup)
     */
    class HotOrSearchListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

        /**
         * Holds mixed rows: String headers, City objects and School objects. getItemViewType picks
         * the row kind from each element's runtime class.
         */
        public List<Object> mList = new LinkedList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public HotOrSearchListAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            this.mInflater = LayoutInflater.from(mActivity);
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
            // Row ids are not used; every position reports 0.
            return 0;
        }

        /**
         * Row kinds for getItemViewType. TYPE_NUM is the count returned by getViewTypeCount, so it
         * must stay one above the largest type value: types 0 to 2 give a count of 3.
         */
        private static final int TYPE_SECTION = 0;
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_SCHOOL = 2;
        private static final int TYPE_NUM = 3;

        @Override
        public int getViewTypeCount() {
            return TYPE_NUM;
        }

        /**
         * Checks run in the order String, City, School; any other object is reported as a header
         * row.
         */
        @Override
        public int getItemViewType(int position) {
            if (mList.get(position) instanceof String) {
                return TYPE_SECTION;
            } else if (mList.get(position) instanceof City) {
                return TYPE_ITEM;
            } else if (mList.get(position) instanceof School) {
                return TYPE_SCHOOL;
            } else {
                return TYPE_SECTION;
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder0 holder0 = null;
            ViewHolder1 holder1 = null;
            ViewHolder1 holder2 = null;

            // ListView hands back a convertView only of the same view type, so the tag on a reused
            // view holds the holder class created for that type below.
            View view = convertView;
            //构造view
            final int type = getItemViewType(position);
            if (null == view) {
                switch (type) {
                    case TYPE_ITEM:
                        view = LayoutInflater.from(mActivity).inflate(R.layout.item_city_school, parent, false);
                        holder1 = new ViewHolder1(view);
                        view.setTag(holder1);
                        break;
                    case TYPE_SECTION:
                        view = LayoutInflater.from(mActivity).inflate(R.layout.item_city_school_section, parent, false);
                        holder0 = new ViewHolder0(view);
                        view.setTag(holder0);
                        break;
                    // Schools reuse the city row layout and ViewHolder1; only the text filled in
                    // differs.
                    case TYPE_SCHOOL:
                        view = LayoutInflater.from(mActivity).inflate(R.layout.item_city_school, parent, false);
                        holder2 = new ViewHolder1(view);
                        view.setTag(holder2);
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_ITEM:
                        holder1 = (ViewHolder1) view.getTag();
                        break;
                    case TYPE_SECTION:
                        holder0 = (ViewHolder0) view.getTag();
                        break;
                    case TYPE_SCHOOL:
                        holder2 = (ViewHolder1) view.getTag();
                        break;
                }
            }

            switch (type) {
                case TYPE_ITEM:
                    final City mCity = (City) getItem(position);
                    // MyConstants.isZh decides which language goes in the main name line, and the
                    // other language goes in the tag line; a city reads as city,state,country.
                    if (MyConstants.isZh) {
                        holder1.name.setText(mCity.chinesecity + "," + mCity.chinesestate + "," + mCity.chinesecountry);
                        holder1.tag.setText(mCity.englishcity + "," + mCity.englishstate + "," + mCity.englishcountry);
                    } else {
                        holder1.name.setText(mCity.englishcity + "," + mCity.englishstate + "," + mCity.englishcountry);
                        holder1.tag.setText(mCity.chinesecity + "," + mCity.chinesestate + "," + mCity.chinesecountry);
                    }
                    // A new listener is set on each bind, so a recycled row always acts on the
                    // city now at this position.
                    holder1.rlCityschool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //通知并关闭该activity
                            mApp.mHistoryData.add(mCity.clone());
                            // History keeps the clone made just above, while the event carries the
                            // original City, and the activity finishes right after posting.
                            CityOrSchoolEvent mCity_IpEvent = new CityOrSchoolEvent();
                            mCity_IpEvent.mCityOrmSchool = mCity;
                            mEventBus.post(mCity_IpEvent);
                            finish();
                        }
                    });
                    break;
                case TYPE_SECTION:
                    // Header rows hold the localized section titles added when the list was built.
                    String str = (String) getItem(position);
                    holder0.resultType.setText(str);
                    break;
                case TYPE_SCHOOL:
                    final School mSchool = (School) getItem(position);
                    if (MyConstants.isZh) {
                        holder2.name.setText(mSchool.chinesename);
                        holder2.tag.setText(mSchool.englishname);
                    } else {
                        holder2.name.setText(mSchool.englishname);
                        holder2.tag.setText(mSchool.chinesename);
                    }
                    holder2.rlCityschool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //通知并关闭该activity
                            mApp.mHistoryData.add(mSchool.clone());
                            // Same pick path as for cities: clone into history, post the original
                            // School, then finish.
                            CityOrSchoolEvent mCity_IpEvent = new CityOrSchoolEvent();
                            mCity_IpEvent.mCityOrmSchool = mSchool;
                            mEventBus.post(mCity_IpEvent);
                            finish();
                        }
                    });
                    break;

                default:
                    break;
            }
            return view;
        }

        /**
         * The pinned list passes a view type here, and only header rows pin.
         */
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            if (viewType == TYPE_SECTION) {
                return true;
            } else {
                return false;
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void firstRequest(final int mState) {
        // Sends the value stored under "cid", with the default "49" when nothing is stored,
        // together with srcType from sourceType and a pageSize of 5.
        Map<String, String> params = new HashMap<>(10);
        params.put("cid", SPUtils.getInstance().getString("cid", "49"));
        params.put("srcType", sourceType);
        params.put("pageSize", "5");
        MyJsonObjectRequest request = new MyJsonObjectRequest(
                "https://api.rentals.example/app6.5/index.php/wechatapp/Region/popularItem",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    // 解析json数据
                    Gson gson = new Gson();
                    // A response without a data object throws on the lines below, and the catch
                    // turns that into showNetError.
                    HotCitySchoolResult mResult = gson.fromJson(response.toString(), HotCitySchoolResult.class);
                    // A non-zero code does nothing at all: no list change and no message.
                    if (0 == mResult.code) {
                        List<City> cities = mResult.data.hotCities;
                        List<School> schools = mResult.data.hotSchools;

                        LinkedList<Object> list = new LinkedList<>();
                        //添加最近访问到热点列表
                        Object[] mObject = mApp.mHistoryData.toArray();
                        for (int i = mObject.length - 1; i >= 0
                                && list.size() < 5; i--) {
                            list.add(mObject[i]);
                        }

                        //添加城市到热点列表
                        if (cities != null && cities.size() > 0) {
                            // Cities, and then schools, are each added under their header only
                            // when the server list is non-null and non-empty.
                            list.add(getString(R.string.city));
                            list.addAll(cities);
                        }

                        //添加学校到热点列表
                        if (schools != null && schools.size() > 0) {
                            list.add(getString(R.string.school));
                            list.addAll(schools);
                        }
                        // The whole list is swapped, so another firstRequest call replaces the
                        // rows rather than duplicating them.
                        mHotListAdapter.mList = list;
                        mHotListAdapter.notifyDataSetChanged();
                        if (list.size() > 0)
                            hotList.setSelection(0);

                        //根据返回size来确定显示数据或提示无数据
                        showData(list.size());
                    }
                } catch (Exception e) {
                    // 显示数据异常
                    showNetError(mState);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 显示网络异常
                showNetError(mState);
            }
        });
        // Queued without the "keywords" tag that the search requests use.
        mApp.addToRequestQueue(request);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.city_or_school);
    }

    @Override
    public void onClick(View v) {
        // Only the cancel button is registered with this listener, in initView.
        if (v == cancel) {
            finish();
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
    }

    /**
     * Holder for header rows; ButterKnife fills resultType from the row view.
     */
    class ViewHolder0 {
        @BindView(R.id.result_type)
        TextView resultType;

        ViewHolder0(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holder shared by city rows and school rows, both inflated from item_city_school.
     */
    class ViewHolder1 {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tag)
        TextView tag;
        @BindView(R.id.rl_cityschool)
        RelativeLayout rlCityschool;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
