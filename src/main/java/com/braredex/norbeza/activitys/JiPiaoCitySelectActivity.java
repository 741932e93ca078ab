/*
 * Lets the user pick a city for one side of a trip, reports it on the event bus and closes.
 * initData reads the intent extras and the saved histories. initView binds the views and loads the
 * region "1" or "2" list from a static cache or from getHotCityList through requestCity.
 * ListAdapter draws a location row, history and hot-city grids, then letter-grouped cities, while
 * getCurrentCity and onEventMainThread drive locationState. Typing in sousuo runs searchCity into
 * chCityList; every pick runs yanzhengCity, addHistory, posts JpSelectCityEvent and finishes, and
 * onStop saves the histories.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.CurrentCityEvent;
import com.braredex.norbeza.events.GetLocationFailedEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JpSelectCityEvent;
import com.braredex.norbeza.events.SelectZHCityEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CityInfo;
import com.braredex.norbeza.model.JPCityResult;
import com.braredex.norbeza.model.JPSearchCityResult;
import com.braredex.norbeza.model.LocationMapInfoResult;
import com.braredex.norbeza.model.bean.CityModel;
import com.braredex.norbeza.model.bean.JPCity;
import com.braredex.norbeza.utils.NetUtil;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MyHotLetterListView;
import com.braredex.norbeza.views.OnTouchingLetterChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoCitySelectActivity extends BaseActivity implements OnClickListener {

    /**
     * SharedPreferences key for the start-side history, stored as a JSON list of JPCity; written
     * in onStop and read in initData.
     */
    public static final String STRATCITYHISTORY = "STRATCITYHISTORY";
    /**
     * SharedPreferences key for the arrive-side history, handled the same way as the start-side
     * key.
     */
    public static final String ARRIVECITYHISTORY = "ARRIVECITYHISTORY";

    /**
     * Injected by ButterKnife.bind in initView; every bound field is null before that call.
     */
    @Bind(R.id.overlay)
    View overlay;
    @Bind(R.id.sousuo)
    EditText sousuo;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.guonei_btn)
    Button guoneiBtn;
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.guowai_btn)
    Button guowaiBtn;
    @Bind(R.id.city_list)
    ListView cityList;
    @Bind(R.id.cityLetterListView)
    MyHotLetterListView cityLetterListView;
    @Bind(R.id.ch_city_base)
    RelativeLayout chCityBase;
    @Bind(R.id.zimuType)
    TextView zimuType;
    @Bind(R.id.ch_city_list)
    ListView chCityList;
    @Bind(R.id.ch_city_list_non)
    RelativeLayout chCityListNon;
    /**
     * 所有国内数据
     **/
    public static List<CityModel> mGuoNeiCitys = new ArrayList<CityModel>();

    /**
     * 所有国外数据
     **/
    public static List<CityModel> mGuoWaiCitys = new ArrayList<CityModel>();
    /**
     * Side being chosen. "0" uses the start-side history and validation rule and opens on the
     * mGuoNeiCitys tab; any other value uses the arrive side. initData replaces it with the
     * "object" extra.
     */
    private String type = "0";

    private LayoutInflater inflater;
    /**
     * Adapter of cityList. getCurrentCity, the location callbacks and MyOnClickListener all read
     * its list, so it must be the adapter currently shown, whose row 0 is the location entry.
     */
    private ListAdapter adapter;

    /**
     * 字母表检索map
     **/
    private HashMap<String, Integer> alphaIndexer;
    // 填充selection
    private String[] sections;
    /**
     * A single instance, so that removeCallbacks can cancel the hide that is already pending
     * before a new one is posted.
     */
    private OverlayThread overlayThread;
    /**
     * History shown in the list for this side, copied in initData from the start or arrive list.
     * addHistory never changes it, so picks made during this screen appear only after the next
     * opening.
     */
    private static LinkedList<JPCity> jPCitySearchHistory;
    /**
     * Start-side history, most recent first, at most three entries after addHistory; persisted
     * under STRATCITYHISTORY.
     */
    private static LinkedList<JPCity> jPStartCitySearchHistory;
    /**
     * Arrive-side history with the same ordering and cap; persisted under ARRIVECITYHISTORY.
     */
    private static LinkedList<JPCity> jPArriveCitySearchHistory;
    private String typeConfirm;
    /**
     * Location list for this instance. It becomes row 0 only when requestCity builds the list
     * here; with a cached list, row 0 holds the list of the instance that built it.
     */
    private ArrayList<JPCity> arrayListLocation;
    private Button buttonLoction;
    /**
     * 定位状态 0 定位中 1 定位失败 2 定位成功
     */
    private int locationState;
    /**
     * City name from the "object1" extra; hot-grid buttons and city rows whose text equals it are
     * drawn selected.
     */
    private String mcity;
    /**
     * Only the value "me_ziliao" matters: a pick then also posts SelectZHCityEvent and calls
     * refreshUserInfo.
     */
    private String from;
    /**
     * Latest searchCity results. It is assigned together with the FindAdapter's list, so a click
     * position on chCityList indexes the same entries.
     */
    private ArrayList<JPCity> rearshCitys;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_city_select);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * Reads the extras and rebuilds the shown history and both side histories. initView reads type
     * and the placeholder adapter set here.
     */
    @Override
    public void initData() {
        type = getIntent().getStringExtra("object");
        mcity = getIntent().getStringExtra("object1");

        from = getIntent().getStringExtra("from");
        // Cleared in place, never replaced once it exists. The static domestic and international
        // lists keep a CityModel at index 1 that wraps this exact list object, so a cached list
        // picked up by loadGuoNeiCitys/loadGuoWaiCitys shows the history loaded here only if the
        // object stays the same.
        if (jPCitySearchHistory == null) {
            jPCitySearchHistory = new LinkedList<JPCity>();
        } else {
            jPCitySearchHistory.clear();
        }
        // Placeholder over an empty list, so that initListView has an adapter to attach before any
        // city data exists.
        adapter = new ListAdapter(mActivity, new ArrayList<CityModel>());
        String jPStartCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext,
                STRATCITYHISTORY, "");
        String jPArriveCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext,
                ARRIVECITYHISTORY, "");
        // Gson can return null when nothing usable was saved. The null checks below replace such a
        // result with an empty list before addHistory or onStop use it.
        jPStartCitySearchHistory = new Gson().fromJson(jPStartCitySearchHistoryJson,
                new TypeToken<LinkedList<JPCity>>() {
                }.getType());
        jPArriveCitySearchHistory = new Gson().fromJson(jPArriveCitySearchHistoryJson,
                new TypeToken<LinkedList<JPCity>>() {
                }.getType());
        // Only the current side's history is shown. For example, type "1" copies the arrive
        // history and leaves the start history out of the list.
        if (type.equals("0") && jPStartCitySearchHistory != null) {
            jPCitySearchHistory.addAll(jPStartCitySearchHistory);
        } else if (type.equals("1") && jPArriveCitySearchHistory != null) {
            jPCitySearchHistory.addAll(jPArriveCitySearchHistory);
        }

        if (jPStartCitySearchHistory == null) {
            jPStartCitySearchHistory = new LinkedList<JPCity>();
        }
        if (jPArriveCitySearchHistory == null) {
            jPArriveCitySearchHistory = new LinkedList<JPCity>();
        }

        MMLog.v(jPCitySearchHistory.toString());
        // A fresh, empty location list per instance, filled later by the location callbacks
        // through row 0.
        arrayListLocation = new ArrayList<JPCity>();
        // Starts in the loading state, so the location row shows the spinner until a result or a
        // failure arrives.
        locationState = 0;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        cancel.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        guoneiBtn.setOnClickListener(this);
        guowaiBtn.setOnClickListener(this);

        // Must come before the load: initListView resets alphaIndexer, so running it after a
        // cached load would erase the index built by that ListAdapter.
        initListView();
        // Chooses the first tab from the side: type "0" loads mGuoNeiCitys, any other value loads
        // mGuoWaiCitys.
        if (type.equals("0")) {
            loadGuoNeiCitys();
        } else {
            loadGuoWaiCitys();
        }
        chCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JpSelectCityEvent mEvent = new JpSelectCityEvent();
                // Entries flagged "city" use dispNameZn. Other entries take the text between the
                // first "，" and the last space of dispNameAll. For example, "ab，cd ef" gives
                // indexOf 2 and lastIndexOf 5, so substring(3, 5) is "cd".
                if (rearshCitys.get(position).flag.equals("city")) {
                    mEvent.mCity = rearshCitys.get(position).dispNameZn;
                } else {
                    String dispNameAll = rearshCitys.get(position).dispNameAll;
                    mEvent.mCity = dispNameAll.substring(dispNameAll.indexOf("，") + 1, dispNameAll.lastIndexOf(" "));
                    // Stored back into citynameZh so that the history entry added below carries
                    // the extracted name.
                    rearshCitys.get(position).citynameZh = mEvent.mCity;
                }

                mEvent.mCityCode = rearshCitys.get(position).citycode;

                // regionType "1" maps to mCityType "0", and every other value maps to "1";
                // yanzhengCity only reacts to "0".
                if (rearshCitys.get(position).regionType.equals("1")) {
                    mEvent.mCityType = "0";
                } else {
                    mEvent.mCityType = "1";
                }
                mEvent.type = type;
                // yanzhengCity returns true when it rejected the pick and showed a dialog. In that
                // case nothing is recorded and the screen stays open.
                if (!yanzhengCity(mEvent)) {
                    addHistory(rearshCitys.get(position));
                    mEventBus.post(mEvent);
                    // A caller marked "me_ziliao" also receives the city and its country as a
                    // SelectZHCityEvent.
                    if (!TextUtils.isEmpty(from)) {
                        if ("me_ziliao".equals(from)) {
                            SelectZHCityEvent selectZHCityEvent = new SelectZHCityEvent();
                            selectZHCityEvent.mCity = mEvent.mCity;
                            selectZHCityEvent.mCountry = rearshCitys.get(position).countrynameZh;
                            mEventBus.post(selectZHCityEvent);
                            mApplication.refreshUserInfo();
                        }
                    }
                    mActivity.finish();
                }
            }
        });

        sousuo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change that leaves non-empty text sends a new searchCity request. Every
                // successful response replaces rearshCitys and installs a new FindAdapter on
                // chCityList.
                final String keyword = s.toString();
                if (!TextUtils.isEmpty(keyword)) {
                    cancel.setVisibility(View.VISIBLE);
                    chCityList.setVisibility(View.VISIBLE);
                    Map<String, String> params = new HashMap<>();
                    params.put("searchKey", keyword);
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/city/searchCity",
                            params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                JPSearchCityResult mResult = new Gson().fromJson(response.toString(), JPSearchCityResult.class);
                                // Code 0 means success. Any other code only shows a toast and
                                // leaves the previous results in place.
                                if (mResult.code == 0) {
                                    rearshCitys = new ArrayList<>();
                                    for (JPSearchCityResult.DataEntity.CityListEntity entity : mResult
                                            .getData().getCityList()) {
                                        JPCity jpCity = new JPCity();
                                        jpCity.citynameZh = entity.getDispNameZn();
                                        jpCity.citynameEn = entity.getDispNameEn();
                                        jpCity.citycode = entity.getCitycode();
                                        jpCity.regionType = entity.getRegionType();
                                        jpCity.flag = entity.getFlag();
                                        jpCity.dispNameAll = entity.getDispNameAll();
                                        jpCity.countrynameZh = entity.getCountrynameZh();
                                        jpCity.dispNameZn = entity.getDispNameZn();
                                        rearshCitys.add(jpCity);
                                    }
                                    // An empty result still installs an empty FindAdapter and
                                    // shows chCityListNon.
                                    if (rearshCitys != null && rearshCitys.size() != 0) {
                                        chCityListNon.setVisibility(View.GONE);
                                    } else {
                                        ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                                        chCityListNon.setVisibility(View.VISIBLE);
                                    }
                                    FindAdapter arrayAdapter = new FindAdapter(mActivity);
                                    arrayAdapter.mList = rearshCitys;
                                    chCityList.setAdapter(arrayAdapter);
                                } else {
                                    ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                                }
                            } catch (Exception e) {
                                // Any failure while reading the response, such as a null data or
                                // cityList, ends here with a json_error toast.
                                e.printStackTrace();
                                ToastFactory.showToast(mContext, R.string.json_error);
                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, R.string.network_error);
                        }
                    }));
                } else {
                    // Empty text hides the search list, the cancel button and the no-result view.
                    chCityList.setVisibility(View.GONE);
                    cancel.setVisibility(View.INVISIBLE);
                    chCityListNon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * cancel empties sousuo, and the resulting onTextChanged hides the search views. A click on
     * sousuo itself does nothing, and each tab button reloads its list.
     */
    @Override
    public void onClick(View v) {
        if (cancel == v) {
            sousuo.setText("");
        } else if (sousuo == v) {

        } else if (guoneiBtn == v) {
            loadGuoNeiCitys();
        } else if (guowaiBtn == v) {
            loadGuoWaiCitys();
        }
    }

    /**
     * Marks the tab and shows loading. With a network, it either reuses the static mGuoNeiCitys or
     * fetches region "1" into it. Connectivity is checked before the cache, so without a network
     * the error view appears even when a cached list exists.
     */
    private void loadGuoNeiCitys() {
        guoneiBtn.setSelected(true);
        guowaiBtn.setSelected(false);
        showLoading(FIRST);
        if (NetUtil.isNetworkConnected(mContext)) {
            // A non-empty cache was filled by an earlier requestCity and already has the location,
            // history and hot rows at 0 to 2, so only the location needs refreshing.
            if (mGuoNeiCitys != null && mGuoNeiCitys.size() > 0) {
                adapter = new ListAdapter(mContext, mGuoNeiCitys);
                cityList.setAdapter(adapter);
                showData(1);
                getCurrentCity();
            } else {
                // requestCity fills this static list in place, so later openings find it filled
                // and skip the request.
                requestCity(0, "1", mGuoNeiCitys);
            }
        } else {
            showNetError(FIRST);
        }

    }

    /**
     * International tab, region "2", with the same cache, connectivity and location order as
     * loadGuoNeiCitys.
     */
    private void loadGuoWaiCitys() {
        guoneiBtn.setSelected(false);
        guowaiBtn.setSelected(true);
        showLoading(FIRST);
        if (NetUtil.isNetworkConnected(mContext)) {
            if (mGuoWaiCitys != null && mGuoWaiCitys.size() > 0) {
                adapter = new ListAdapter(mContext, mGuoWaiCitys);
                cityList.setAdapter(adapter);
                showData(1);
                getCurrentCity();
            } else {
                requestCity(0, "2", mGuoWaiCitys);
            }
        } else {
            showNetError(FIRST);
        }
    }

    /**
     * Fetches the list for regionType and rebuilds mCityNames in place, in the row order the
     * adapter depends on: 0 location, 1 history, 2 hot cities, then the cities of citys.A through
     * citys.Z. mState only feeds the error view, whose click repeats this call with the same
     * arguments.
     */
    private void requestCity(final int mState, final String regionType,
                             final List<CityModel> mCityNames) {
        Map<String, String> params = new HashMap<>();
        params.put("regionType", regionType);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/city/getHotCityList",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    JPCityResult mResult = new Gson().fromJson(response.toString(), JPCityResult.class);
                    if (mResult.code == 0) {
                        // Cleared only once the code is 0; a non-zero code leaves the list as it
                        // was.
                        mCityNames.clear();
                        // Row 0 wraps arrayListLocation itself, so the location callbacks can fill
                        // it through adapter.list.get(0).
                        mCityNames.add(new CityModel(arrayListLocation, getString(R.string.location_city)));
                        mCityNames.add(new CityModel(jPCitySearchHistory,
                                getString(R.string.history_city)));
                        // Hot cities keep regionType, which MyOnClickListener turns into
                        // mCityType; letter rows keep only name, code and country.
                        ArrayList<JPCity> arrayList = new ArrayList<JPCity>();
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.hotcityList) {
                            JPCity jpCity = new JPCity();
                            jpCity.citycode = hotcityListEntity.citycode;
                            jpCity.citynameZh = hotcityListEntity.citynameZh;
                            jpCity.regionType = hotcityListEntity.regionType;
                            jpCity.countrynameZh = hotcityListEntity.countrynameZh;
                            arrayList.add(jpCity);
                        }
                        MMLog.v(arrayList.toString());
                        CityModel rmodel = new CityModel(arrayList, getString(R.string.hot_city));
                        mCityNames.add(rmodel);
                        // The 26 loops differ only in the citys field and the letter. The letter
                        // becomes the row's group key, which ListAdapter indexes and which matches
                        // the letter bar. A null group throws into the catch below.
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.A) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "A");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.B) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "B");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.C) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "C");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.D) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "D");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.E) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "E");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.F) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "F");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.G) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "G");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.H) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "H");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.I) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "I");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.J) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "J");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.K) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "K");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.L) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "L");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.M) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "M");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.N) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "N");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.O) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "O");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.P) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "P");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Q) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "Q");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.R) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "R");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.S) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "S");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.T) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "T");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.U) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "U");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.V) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "V");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.W) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "W");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.X) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "X");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Y) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "Y");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        for (JPCityResult.DataEntity.Entity hotcityListEntity : mResult.data.citys.Z) {
                            CityModel model = new CityModel(hotcityListEntity.citynameZh, "Z");
                            model.citycode = hotcityListEntity.citycode;
                            model.countrynameZh = hotcityListEntity.countrynameZh;
                            mCityNames.add(model);
                        }
                        // Its callbacks read adapter.list.get(0), so they rely on the adapter
                        // assigned just below being the current one when they run.
                        getCurrentCity();
                        adapter = new ListAdapter(mContext, mCityNames);
                        cityList.setAdapter(adapter);
                        showData(1);
                    } else {
                        // A non-zero code shows the server message and an error view whose click
                        // sends the same request again.
                        ToastFactory.showToast(mContext, mResult.message);
                        showNetError(mState, new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                requestCity(mState, regionType, mCityNames);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastFactory.showToast(mContext, R.string.json_error);
                    // A parse failure gets the same retry view as a non-zero code, after a
                    // json_error toast.
                    showNetError(mState, new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            requestCity(mState, regionType, mCityNames);
                        }
                    });
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                // A transport failure shows the network toast and the same retry view.
                showNetError(mState, new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        requestCity(mState, regionType, mCityNames);
                    }
                });
            }
        }));
    }

    /**
     * Resets the letter index, fills the letter bar and hides the overlay.
     */
    private void initListView() {
        alphaIndexer = new HashMap<String, Integer>();
        inflater = LayoutInflater.from(mActivity);

        // Uses the same three short labels that ListAdapter puts in place of the location, history
        // and hot row names, so touching them finds those rows. "#" only jumps if some row's group
        // key is "#".
        String[] letters = {"#", getString(R.string.present), getString(R.string.history), getString(R.string.hot), "A",
                "B", "C", "D", "E", "F", "G", "H",
                "I", "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        cityLetterListView.setLetters(letters);
        cityLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
        overlayThread = new OverlayThread();
        overlay.setVisibility(View.GONE);
        // 加载listview
        cityList.setAdapter(adapter);

    }

    /**
     * Saves both side histories on every stop, not only after a pick, so initData reads back the
     * last three picks per side.
     */
    @Override
    public void onStop() {
        String jPStartCitySearchHistoryJson = new Gson().toJson(jPStartCitySearchHistory);
        String jPArriveCitySearchHistoryJson = new Gson().toJson(jPArriveCitySearchHistory);
        MMLog.v(jPArriveCitySearchHistoryJson);
        SharedPreferencesUtils.setParam(mContext, STRATCITYHISTORY, jPStartCitySearchHistoryJson);
        SharedPreferencesUtils.setParam(mContext, ARRIVECITYHISTORY, jPArriveCitySearchHistoryJson);
        super.onStop();
    }

    /**
     * Moves jpCity to the front of the current side's history, matching by citycode, and keeps at
     * most three entries. For example, [A, B, C] plus B removes B and gives [B, A, C]; plus D
     * gives [D, B, A, C], and removeLast trims it to [D, B, A].
     */
    public void addHistory(JPCity jpCity) {
        if (type.equals("0")) {
            for (int i = 0; i < jPStartCitySearchHistory.size(); i++) {
                // Only the first match is removed. The break also stops the loop right after the
                // removal shifts the indexes.
                if (jPStartCitySearchHistory.get(i).citycode.equals(jpCity.citycode)) {
                    jPStartCitySearchHistory.remove(i);
                    break;
                }
            }
            jPStartCitySearchHistory.addFirst(jpCity);
            if (jPStartCitySearchHistory.size() > 3) {
                jPStartCitySearchHistory.removeLast();
            }
        } else {
            for (int i = 0; i < jPArriveCitySearchHistory.size(); i++) {
                if (jPArriveCitySearchHistory.get(i).citycode.equals(jpCity.citycode)) {
                    jPArriveCitySearchHistory.remove(i);
                    break;
                }
            }
            jPArriveCitySearchHistory.addFirst(jpCity);
            if (jPArriveCitySearchHistory.size() > 3) {
                jPArriveCitySearchHistory.removeLast();
            }
        }
    }

    /**
     * 验证选择城市的正确性
     *
     * @return true 验证不通过
     */
    private boolean yanzhengCity(JpSelectCityEvent mEvent) {
        try {
            // Both types are read from preferences set outside this class; they default to "0" for
            // the start and "1" for the end.
            String startCityType = (String) SharedPreferencesUtils.getParam(mContext, "startCityType", "0");
            String endCityType = (String) SharedPreferencesUtils.getParam(mContext, "endCityType", "1");
            MMLog.v("mEvent.mCityType=" + mEvent.mCityType + " startCityType=" + startCityType + " endCityType=" + endCityType + "  mEvent.type" + mEvent.type);
            // Rejects when the picked mCityType is "0" and the other side's stored type is also
            // "0". A start pick (type "0") checks endCityType, and an arrival pick (type "1")
            // checks startCityType. With the defaults, an arrival pick with mCityType "0" meets
            // startCityType "0" and is rejected. A start pick passes because endCityType is "1".
            if ((mEvent.mCityType.equals("0") && endCityType.equals("0") && mEvent.type.equals("0")) ||
                    (mEvent.mCityType.equals("0") && startCityType.equals("0") && mEvent.type.equals("1"))) {
                WarnDialog mDialog = new WarnDialog(mActivity, getString(R.string.jpcity_select_hint));
                mDialog.show();
                return true;
            }

        } catch (Exception e) {
            // Any exception, such as a null mCityType, falls through to false, which lets the pick
            // through.
            e.printStackTrace();
        }
        return false;

    }

    /**
     * CurrentCityEvent resolves the reported name through getCityInfo and fills the location row.
     * GetLocationFailedEvent marks the location as failed, and other events only reach the
     * superclass.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof CurrentCityEvent) {
            String currentCity = ((CurrentCityEvent) mEvent).currentCity;
            Map<String, String> params = new HashMap<>();
            // Drops a trailing " Shi" before the lookup. For example, "Abc Shi" (7 chars) becomes
            // substring(0, 3), which is "Abc".
            if (currentCity.endsWith(" Shi")) {
                currentCity = currentCity.substring(0, currentCity.length() - 4);
            }
            params.put("cityNameZh", currentCity);
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/city/getCityInfo",
                    params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        CityInfo mData = new Gson().fromJson(response.toString(), CityInfo.class);
                        if (mData.code == 0) {
                            CityInfo.DataEntity data = mData.data;
                            JPCity jpCity = new JPCity();
                            jpCity.citycode = data.citycode;
                            // On other locales the English name goes into citynameZh, because the
                            // location button always shows citynameZh.
                            if (mApplication.isZh()) {
                                jpCity.citynameZh = data.citynameZh;
                            } else {
                                jpCity.citynameZh = data.citynameEn;
                            }
                            jpCity.regionType = data.regionType;
                            // Writes into the list held by row 0 of the shown adapter rather than
                            // into arrayListLocation, because a cached list wraps the location
                            // list of the instance that built it.
                            CityModel model = adapter.list.get(0);
                            List<JPCity> mLoctionCitys = (List) model.mObject;
                            mLoctionCitys.clear();
                            mLoctionCitys.add(jpCity);
                            locationState = 2;
                            // An empty name counts as a failure, so the row offers a retry instead
                            // of a blank button.
                            if (TextUtils.isEmpty(jpCity.citynameZh)) {
                                locationState = 1;
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-zero code, a parse error and a transport error all end in
                            // state 1, where the row becomes clickable.
                            locationState = 1;
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        locationState = 1;
                        adapter.notifyDataSetChanged();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    locationState = 1;
                    adapter.notifyDataSetChanged();
                }
            }));
        } else if (mEvent instanceof GetLocationFailedEvent) {
            locationState = 1;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the location row to loading and sends the last known coordinates to locationMapInfo.
     * It fills row 0 exactly as the CurrentCityEvent path does, and any failure sets locationState
     * to 1.
     */
    public void getCurrentCity() {
        locationState = 0;
        adapter.notifyDataSetChanged();
        Location location = null;
        try {
            // getLocation may throw or return null; the request is still sent in both cases.
            location = mApplication.getLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String latlng = "";
        if (location != null) {
            // Formats coordinates as "lat,lng"; for example, latitude 1.5 and longitude 2.5 give
            // "1.5,2.5". Without a location the parameter stays empty.
            latlng = location.getLatitude() + "," + location.getLongitude();
        }

        Map<String, String> params = new HashMap<>();
        params.put("latlng", latlng);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/city/locationMapInfo",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    LocationMapInfoResult mData = new Gson().fromJson(response.toString(), LocationMapInfoResult.class);
                    if (mData.code == 0) {
                        LocationMapInfoResult.DataEntity data = mData.data;
                        JPCity jpCity = new JPCity();
                        jpCity.citycode = data.citycode;
                        if (mApplication.isZh()) {
                            jpCity.citynameZh = data.citynameZh;
                        } else {
                            jpCity.citynameZh = data.citynameEn;
                        }
                        jpCity.regionType = data.regionType;
                        CityModel model = adapter.list.get(0);
                        List<JPCity> mLoctionCitys = (List) model.mObject;
                        mLoctionCitys.clear();
                        mLoctionCitys.add(jpCity);
                        locationState = 2;
                        if (TextUtils.isEmpty(jpCity.citynameZh)) {
                            locationState = 1;
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        locationState = 1;
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    locationState = 1;
                    adapter.notifyDataSetChanged();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                locationState = 1;
                adapter.notifyDataSetChanged();
            }
        }));
    }

    /**
     * Shows a CityModel list whose first three rows are the location, history and hot entries, as
     * built by requestCity. The constructor also rebuilds the activity's alphaIndexer and
     * sections, so creating an adapter replaces the letter index even before it is attached.
     */
    private class ListAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<CityModel> list;

        public ListAdapter(Context context, List<CityModel> list) {
            this.inflater = LayoutInflater.from(context);
            this.list = list;

            alphaIndexer = new HashMap<String, Integer>();
            // sections has one slot per row, but only the first row of each group is filled. For
            // example, rows [location, history, hot, A, A, B] give present→0, history→1, hot→2,
            // A→3 and B→5, with sections[4] null.
            sections = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {
                // 当前汉语拼音首字母
                String currentStr = list.get(i).nameSort;
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (i - 1) >= 0 ? list.get(i - 1).nameSort : " ";
                // A row starts a group when its key differs from the previous row's; row 0 is
                // compared with " ".
                if (!previewStr.equals(currentStr)) {
                    String name = list.get(i).nameSort;
                    // The long row labels are swapped for the short letter-bar labels, so touches
                    // on those labels find the rows.
                    if (name.equals(getString(R.string.location_city))) {
                        name = getString(R.string.present);
                    } else if (name.equals(getString(R.string.history_city))) {
                        name = getString(R.string.history);
                    } else if (name.equals(getString(R.string.hot_city))) {
                        name = getString(R.string.hot);
                    }
                    alphaIndexer.put(name, i);
                    sections[i] = name;
                }
            }
        }

        /**
         * Only the constructor rebuilds alphaIndexer and sections; this method does not.
         */
        public void setList(List<CityModel> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The type is fixed by position, not by content: 0 is the location row, 1 and 2 are the
         * history and hot grids, and the rest are single cities. A list must keep those three
         * leading rows for the layouts to match.
         */
        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return 0;
            } else if (position <= 2) {
                return 1;
            } else {
                return 2;
            }
        }

        /**
         * Must cover the values 0 to 2 that getItemViewType returns, so ListView keeps a separate
         * recycle pool for each.
         */
        @Override
        public int getViewTypeCount() {
            return 3;
        }

        /**
         * Location and grid rows are inflated anew on every call and ignore convertView. A grid
         * row appends button rows to its LinearLayout, so reusing one would stack extra rows. Only
         * city rows use the holder.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.jipiao_city_list_item_location, null);

                TextView alpha = (TextView) convertView.findViewById(R.id.alpha);

                RelativeLayout locationCity = (RelativeLayout) convertView
                        .findViewById(R.id.location_city_layout);
                RelativeLayout locationLoading = (RelativeLayout) convertView
                        .findViewById(R.id.location_loading_layout);
                RelativeLayout locationFailded = (RelativeLayout) convertView
                        .findViewById(R.id.location_failed_layout);
                String currentStr = list.get(position).nameSort;
                alpha.setText(currentStr);
                CityModel model = list.get(position);
                List<JPCity> mLoctionCitys = (List) model.mObject;
                // State 0 makes only the loading layout visible and spins its image.
                if (locationState == 0) {
                    locationLoading.setVisibility(View.VISIBLE);
                    ImageView loadingImg = (ImageView) convertView
                            .findViewById(R.id.loading_anim);
                    Animation animation = AnimationUtils.loadAnimation(
                            JiPiaoCitySelectActivity.this,
                            R.anim.location_city_circle);
                    loadingImg.startAnimation(animation);
                } else if (locationState == 1) {
                    // In the failed state, clicking the whole row restarts the lookup.
                    convertView.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            locationState = 0;
                            getCurrentCity();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    locationCity.setVisibility(View.GONE);
                    locationLoading.setVisibility(View.GONE);
                    locationFailded.setVisibility(View.VISIBLE);
                } else {
                    locationCity.setVisibility(View.VISIBLE);
                    locationLoading.setVisibility(View.GONE);
                    locationFailded.setVisibility(View.GONE);
                    buttonLoction = (Button) convertView.findViewById(R.id.location_city);
                    // Success without a city leaves the button text from the layout.
                    if (mLoctionCitys != null && mLoctionCitys.size() > 0) {
                        buttonLoction.setText(mLoctionCitys.get(0).citynameZh);
                    }
                    // Index 0 because the callbacks leave at most one city in the location list.
                    buttonLoction.setOnClickListener(new MyOnClickListener(0, position));
                }
            } else if (getItemViewType(position) == 1) {
                convertView = inflater.inflate(R.layout.jipiao_city_list_item_hot, null);
                TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
                // 当前汉语拼音首字母
                String currentStr = list.get(position).nameSort;
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (position - 1) >= 0 ? list
                        .get(position - 1).nameSort : " ";
                // The history and hot rows carry their own labels, so each normally shows its
                // header.
                if (!previewStr.equals(currentStr)) {
                    alpha.setVisibility(View.VISIBLE);
                    alpha.setText(currentStr);
                } else {
                    alpha.setVisibility(View.GONE);
                }
                CityModel model = list.get(position);
                List<JPCity> mHotCitys = (List) model.mObject;
                if (mHotCitys.size() != 0) {
                    // Rows of three: size / 3, plus one for a remainder. For example, 7 cities
                    // give 2 + 1 = 3 rows, and the third row fills only button 0 with index 6
                    // before breaking at 7.
                    for (int i = 0; i < (mHotCitys.size() / 3) + (mHotCitys.size() % 3 == 0 ? 0 : 1); i++) {
                        View inflate = View.inflate(parent.getContext(), R.layout.item_jipiao_hot_city, null);
                        Button[] buttons = new Button[]{(Button) inflate.findViewById(R.id.hotCity0), (Button) inflate.findViewById(R.id.hotCity1), (Button) inflate.findViewById(R.id.hotCity2)};
                        for (int j = 0; j < buttons.length; j++) {
                            int num = i * 3 + j;
                            if (num >= mHotCitys.size()) {
                                break;
                            }
                            buttons[j].setText(mHotCitys.get(num).citynameZh);
                            if (mcity.equals(buttons[j].getText().toString())) {
                                buttons[j].setSelected(true);
                            } else {
                                buttons[j].setSelected(false);
                            }
                            // num indexes this row's city list, and position identifies the row,
                            // so MyOnClickListener can find the list again at click time.
                            buttons[j].setOnClickListener(new MyOnClickListener(num, position));
                            buttons[j].setVisibility(View.VISIBLE);
                        }
                        ((LinearLayout) convertView).addView(inflate);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inflate.getLayoutParams();
                        // Margins are set after addView because the inflated view only receives
                        // LinearLayout params once it is added.
                        layoutParams.setMargins(0, 0, ScreenUtils.dpToPxInt(mActivity, 16.0F), 0);
                    }
                } else {
                    // An empty history or hot list shrinks the row to 1 by 1 pixel and hides it.
                    convertView.setVisibility(View.GONE);
                    convertView.setLayoutParams(new AbsListView.LayoutParams(1, 1));
                }

            } else {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.me_city_list_item, null);
                    holder = new ViewHolder();
                    holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.dingwei_txt = (TextView) convertView
                            .findViewById(R.id.dingwei_txt);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Letter rows hold the city name string in mObject, unlike the list-valued first
                // three rows.
                holder.name.setText((String) list.get(position).mObject);
                holder.dingwei_txt.setVisibility(View.GONE);

                if (mcity.equals(holder.name.getText().toString())) {
                    holder.name.setSelected(true);
                } else {
                    holder.name.setSelected(false);
                }

                // 当前汉语拼音首字母
                String currentStr = list.get(position).nameSort;
                // 上一个汉语拼音首字母，如果不存在为“ ”
                String previewStr = (position - 1) >= 0 ? list
                        .get(position - 1).nameSort : " ";
                // position != 0 keeps the header off a city row that happens to come first.
                if (!previewStr.equals(currentStr) && position != 0) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(currentStr);
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }
                convertView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        try {
                            JpSelectCityEvent mEvent = new JpSelectCityEvent();
                            mEvent.mCity = (String) list.get(position).mObject;
                            mEvent.type = type;
                            mEvent.mCityCode = list.get(position).citycode;
                            // The city type comes from the selected tab, not from the row: the
                            // guoneiBtn tab gives "0" and the other tab gives "1".
                            if (guoneiBtn.isSelected()) {
                                mEvent.mCityType = "0";
                            } else {
                                mEvent.mCityType = "1";
                            }
                            if (!yanzhengCity(mEvent)) {
                                // The history entry is built only from the event's code and name,
                                // since letter rows carry no region data.
                                addHistory(new JPCity(mEvent.mCityCode, mEvent.mCity));
                                mEventBus.post(mEvent);
                                if (!TextUtils.isEmpty(from)) {
                                    if ("me_ziliao".equals(from)) {
                                        SelectZHCityEvent selectZHCityEvent = new SelectZHCityEvent();
                                        selectZHCityEvent.mCity = mEvent.mCity;
                                        selectZHCityEvent.mCountry = list.get(position).countrynameZh;
                                        mApplication.refreshUserInfo();
                                        mEventBus.post(selectZHCityEvent);
                                    }
                                }
                                mActivity.finish();
                            }
                        } catch (Exception e) {
                            // Any failure here is only logged, and the screen stays open.
                            e.printStackTrace();
                        }
                    }
                });

            }
            return convertView;
        }

        /**
         * Holder for city rows; inside ListAdapter it shadows the outer ViewHolder.
         */
        class ViewHolder {
            TextView alpha;
            TextView name;
            TextView dingwei_txt;
        }

    }

    /**
     * Holder for search-result rows; its constructor binds the three views against the row with
     * ButterKnife. FindAdapter uses it.
     */
    class ViewHolder {
        @Bind(R.id.flag)
        ImageView flag;
        @Bind(R.id.text)
        TextView text;
        @Bind(R.id.countrynameZh)
        TextView countrynameZh;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lists the search results in mList, which the search callback assigns before attaching the
     * adapter. getItemId returns 0 for every row.
     */
    private class FindAdapter extends BaseAdapter {
        public List<JPCity> mList = new ArrayList<JPCity>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public FindAdapter(Activity mActivity) {
            super();
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JPCity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                view = mInflater.inflate(R.layout.select_ch_city_sraech_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            JPCity jpCity = getItem(position);
            // The flag values "city" and "airport" choose the row icon.
            if (jpCity.flag.equals("city")) {
                holder.flag.setImageResource(R.drawable.city_icon);
            } else if (jpCity.flag.equals("airport")) {
                holder.flag.setImageResource(R.drawable.airport_icon);
            }
            holder.text.setText(jpCity.dispNameAll);
            holder.countrynameZh.setText(jpCity.countrynameZh);
            return view;
        }
    }

    /**
     * Click handler for the location and grid buttons: postion is the index inside the row's city
     * list, and position is the adapter row. It looks the list up through adapter.list at click
     * time.
     */
    class MyOnClickListener implements OnClickListener {
        int postion;
        int position;

        public MyOnClickListener(int postion, int position) {
            this.postion = postion;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            try {
                JpSelectCityEvent mEvent = new JpSelectCityEvent();
                CityModel model1 = adapter.list
                        .get(position);
                List<JPCity> mHotCitys = (List) model1.mObject;
                MMLog.v(mHotCitys.toString());
                mEvent.type = type;
                mEvent.mCity = mHotCitys.get(postion).citynameZh;
                mEvent.mCityCode = mHotCitys.get(postion).citycode;
                // regionType takes priority when present, with "1" giving "0" and anything else
                // "1". Otherwise cityType is copied as is, and with neither set mCityType is left
                // unset here.
                if (!TextUtils.isEmpty(mHotCitys.get(postion).regionType)) {
                    if (mHotCitys.get(postion).regionType.equals("1")) {
                        mEvent.mCityType = "0";
                    } else {
                        mEvent.mCityType = "1";
                    }
                } else if (!TextUtils.isEmpty(mHotCitys.get(postion).cityType)) {
                    mEvent.mCityType = mHotCitys.get(postion).cityType;
                }
                if (!yanzhengCity(mEvent)) {
                    addHistory(mHotCitys.get(postion));
                    mEventBus.post(mEvent);
                    if (!TextUtils.isEmpty(from)) {
                        if ("me_ziliao".equals(from)) {
                            SelectZHCityEvent selectZHCityEvent = new SelectZHCityEvent();
                            selectZHCityEvent.mCity = mEvent.mCity;
                            selectZHCityEvent.mCountry = mHotCitys.get(postion).countrynameZh;
                            mEventBus.post(selectZHCityEvent);
                            mApplication.refreshUserInfo();
                        }
                    }
                    mActivity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, such as an index beyond the list, shows the network toast instead
                // of closing.
                ToastFactory.showNetToast(mActivity);
            }

        }
    }

    /**
     * Jumps cityList to the first row of the touched group and shows that group's label in the
     * overlay for 1.5 s. Labels with no group are ignored.
     */
    private class LetterListViewListener implements OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(String s) {
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                cityList.setSelection(position);
                zimuType.setText(sections[position]);
                overlay.setVisibility(View.VISIBLE);
                // Cancelling the pending hide first keeps the overlay up until 1.5 s after the
                // last touch.
                handler.removeCallbacks(overlayThread);
                // 延迟1.5秒后执行，让overlay为不可见
                handler.postDelayed(overlayThread, 1500);
            }
        }
    }

    /**
     * A Runnable, not a thread; posted on handler, it hides the overlay.
     */
    private class OverlayThread implements Runnable {

        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
