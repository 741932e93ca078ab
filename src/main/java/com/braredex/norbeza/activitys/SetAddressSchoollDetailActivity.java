/*
 * Lets the user edit the country, school, city, street address and postcode of a house record and
 * save them to a remote endpoint. The HouseInfo read from the intent in initData pre-fills the
 * form in initView, using Chinese or English values depending on the app language. Typing in the
 * city or school field sends a keyword search, and the results appear in one shared popup below
 * that field; picking a row writes the choice back into the fields. The country comes from a wheel
 * picker whose index maps to a numeric id. The save button checks every field before posting them,
 * and on success it posts an AddressSchoolEvent and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.AddressSchoolEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.HotCitySchoolSearchResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.HotSchool;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is also the click listener for the save button, which is registered in initView;
 * onClick ignores every other view.
 */
public class SetAddressSchoollDetailActivity extends BaseActivity implements  View.OnClickListener{
    @Bind(R.id.tv_country)
    TextView mTvCountry;
    @Bind(R.id.tv_city)
    ClearEditText mTvCity;
    @Bind(R.id.tv_address)
    EditText mTvAddress;
    @Bind(R.id.tv_postcode)
    EditText mTvPostcode;
    @Bind(R.id.tv_school)
    ClearEditText mTvSchool;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.previewBtn)
    TextView mSave;
    /**
     * One popup is shared by the city and school suggestions. Each search response dismisses and
     * replaces it, so only one suggestion list is open at a time, and a row click nulls it after
     * dismissing.
     */
    private PopupWindow popupWindow;
    private ListView cityListView, schoolListView;
    /**
     * Current suggestion rows. A successful search replaces the reference rather than the
     * contents, and the adapters read these fields on every call, so the new list takes effect
     * after notifyDataSetChanged.
     */
    private List<City> cityLists;
    private List<HotSchool> schoolLists;
    private MyAdapter mMyAdapter;
    private SchoolAdapter mSchoolAdapter;
    /**
     * Numeric country id held as a string. Either the picker or the stored house data sets it, and
     * saving is refused while it is empty.
     */
    public String countryId = "";
    /**
     * These values are written only in onClick, each after its field passes validation, and are
     * then copied into the save request.
     */
    private String country = "",school="",city="",address="",postcode="";
    /**
     * Record passed in by the launching screen. initView and onClick both read it, so initData
     * must have run before either.
     */
    private HouseInfo houseInfo;
    public double latitude;
    public double longitude;
    /**下拉列表选择国家*/
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Picker labels loaded from string resources. Entry i of this list corresponds to
     * countryIds[i].
     */
    private ArrayList<String> countries_cn;
    private String[] countries = new String[]{"United States", "Canada", "United Kingdom", "Australia", "New Zealand"};
    /**
     * Ids sent as countryId, matched by index to the picker labels: choosing index 2 sends "4".
     * The prefill in initView maps a stored id back to the same index.
     */
    private int[] countryIds = new int[]{49, 93, 4, 133, 120};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout. Views are bound and wired in initView, so nothing here may
        // touch the bound fields.
        setContentView(R.layout.activity_set_addandsch_detail);
    }
    /**
     * Builds the two ListViews that the popup hosts, with their adapters and empty lists. This
     * runs near the end of initView and before the prefill, whose setText calls start searches
     * whose responses write into these lists.
     */
    private void initListViewData() {
        schoolListView = new ListView(getApplicationContext());
        // 设置一些属性，类似GridView一样。
        schoolListView.setDividerHeight(0);
        schoolListView.setBackgroundResource(R.color.white);
        schoolListView.setVerticalScrollBarEnabled(false);// 隐藏滚动条
        // This replaces the 0 set above, so school rows end up with a 5px divider while city rows
        // keep none.
        schoolListView.setDividerHeight(5);
        // 添加数据源
        schoolLists = new ArrayList<HotSchool>();
        mSchoolAdapter = new SchoolAdapter();
        schoolListView.setAdapter(mSchoolAdapter);

        cityListView = new ListView(getApplicationContext());
        // 设置一些属性，类似GridView一样。
        cityListView.setDividerHeight(0);// 分割线高度为0
        cityListView.setBackgroundResource(R.color.white);
        cityListView.setVerticalScrollBarEnabled(false);// 隐藏滚动条
        // 添加数据源
        cityLists = new ArrayList<City>();
        mMyAdapter = new MyAdapter();
        cityListView.setAdapter(mMyAdapter);
        // ListView条目点击事件
        cityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                City city = cityLists.get(position);
                mTvCity.setText(city.chinesecity);
                // The popup is dismissed but the field is not nulled here; the next search
                // response replaces it anyway.
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Reads the record that the launching screen stored under the "object" key.
        houseInfo = getIntent().getParcelableExtra("object");
    }

    @Override
    public void initView() {
        // Binding must happen first, because every statement below touches the bound views.
        ButterKnife.bind(this);
        MMLog.v("***************");
        // Assumes the intent carried a HouseInfo; only its houseInfoResult and data are
        // null-checked in this method.
        MMLog.v(houseInfo.hid + "");
        if (houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null) {
            MMLog.v(houseInfo.houseInfoResult.data.chinesename + "");
            MMLog.v(houseInfo.houseInfoResult.data.chinesecity + "");
            MMLog.v(houseInfo.houseInfoResult.data.address + "");
            MMLog.v(houseInfo.houseInfoResult.data.zipcode + "");
        }
        MMLog.v("***************");
        mSave.setVisibility(View.VISIBLE);
        mSave.setTextColor(getResources().getColor(R.color.text_brick_red_color));
        mSave.setText(getString(R.string.save));
        mSave.setOnClickListener(this);
        // school is assigned only in onClick, so on entry it still holds its initial value and the
        // prefill further down is what fills this field.
        if (!StringUtils.isKong(school)){
            mTvSchool.setText(school);
        }
        // City search as the user types. setText calls from the prefill and from row clicks also
        // fire this watcher and start a search; the response opens a popup only while the city
        // field has focus.
        mTvCity.addTextChangedListener(new TextWatcher() {
            // Text before and after the most recent change. A response compares them to decide
            // whether to show the popup.
            private String cityString1 = "";
            private String cityString2 = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cityString1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cityString2 = s.toString();
                String keyword = s.toString();
                // Cancels requests queued under this activity's class name before the new keyword
                // is sent. The school watcher uses the same name.
                mApplication.cancelRequestQueue(SetAddressSchoollDetailActivity.this.getClass().getName());
                // An empty keyword sends nothing and leaves any open popup as it is.
                if (!StringUtils.isKong(keyword)) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("keyword", keyword);
                    MyJsonObjectRequest request = new MyJsonObjectRequest("http://api.rentapp.example/v3.7/index.php/Wechatapp/houseSearch/keySearch", params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    HotCitySchoolSearchResult mResult = new Gson().fromJson(response.toString(), HotCitySchoolSearchResult.class);
                                    if (mResult.code == 0) {
                                        // The city count is added to itself, so the toast appears
                                        // exactly when the city list is empty: 0+0 is 0, while any
                                        // city makes the sum positive.
                                        if (mResult.data.city.size() + mResult.data.city.size() == 0) {
                                            ToastFactory.showToast(mContext, getString(R.string.non_result_with_keyword));
                                        } else {
                                            // A response that arrives after the field lost focus
                                            // updates nothing, so choosing a row, which clears
                                            // focus, does not reopen the list.
                                            if (mTvCity.hasFocus()) {
                                                // The old list is emptied, then the field is pointed
                                                // at the response's list, which the adapter reads
                                                // from here on.
                                                cityLists.clear();
                                                cityLists = mResult.data.city;
                                                mMyAdapter.notifyDataSetChanged();
                                                float height = 0f;
                                                // The popup is 48dp tall per row, capped at five
                                                // rows. For example, 3 cities give 144dp and 8
                                                // cities give 5 × 48 = 240dp.
                                                if (cityLists.size() >= 0 && cityLists.size() <= 5) {
                                                    height = ScreenUtils.dpToPx(mContext, 48) * cityLists.size();
                                                } else {
                                                    height = ScreenUtils.dpToPx(mContext, 48) * 5;
                                                }
                                                // Any open popup is closed first, including one
                                                // showing school suggestions, because both share
                                                // this field.
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                    popupWindow = null;
                                                }
                                                // The popup is as wide as the city field, so the
                                                // list lines up under it.
                                                popupWindow = new PopupWindow(cityListView, mTvCity.getWidth(), (int) height);
                                                //判断前后两次输入字符串不等且popupwindow不为showing状态时，弹PopupWindow显示出查询到的HotCity数据
                                                if (!TextUtils.equals(cityString1, cityString2)&&!popupWindow.isShowing()) {
                                                    // A background drawable is set along with
                                                    // outside-touchable so that a tap outside the popup
                                                    // dismisses it.
                                                    popupWindow.setOutsideTouchable(true);
                                                    popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_edit_bg));
                                                    popupWindow.showAsDropDown(mTvCity, 0, 0);
                                                }
                                            }
                                        }
                                    } else {
                                        // A non-zero code shows the server's own message and
                                        // leaves the popup as it was.
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // Any network failure shows a generic toast; the lists and the
                                    // popup are left unchanged.
                                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                                }
                            });
                    mApplication.addToRequestQueue(request);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // School search, built the same way as the city watcher. The popup hangs below the school
        // field and uses schoolListView, and a non-zero response code shows no toast here.
        mTvSchool.addTextChangedListener(new TextWatcher() {
            // Text before and after the latest change in the school field, compared when a
            // response arrives.
            private String schoolString1 = "";
            private String schoolString2 = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                schoolString1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                schoolString2 = s.toString();
                String keyword = s.toString();
                mApplication.cancelRequestQueue(SetAddressSchoollDetailActivity.this.getClass().getName());
                if (!StringUtils.isKong(keyword)) {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("keyword", keyword);
                    MyJsonObjectRequest request = new MyJsonObjectRequest("http://api.rentapp.example/v3.7/index.php/Wechatapp/houseSearch/keySearch", params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    HotCitySchoolSearchResult mResult = new Gson().fromJson(response.toString(), HotCitySchoolSearchResult.class);
                                    if (mResult.code == 0) {
                                        // As with cities, the school count is doubled, so the
                                        // toast appears only when the school list is empty.
                                        if (mResult.data.school.size() + mResult.data.school.size() == 0) {
                                            ToastFactory.showToast(mContext, getString(R.string.non_result_with_keyword));
                                        } else {
                                            // The result is applied only while the school field
                                            // has focus; a row pick clears that focus first.
                                            if (mTvSchool.hasFocus()) {
                                                schoolLists.clear();
                                                schoolLists = mResult.data.school;
                                                mSchoolAdapter.notifyDataSetChanged();
                                                float height = 0f;
                                                // Same height rule: 48dp per school, at most five
                                                // rows, so 2 schools give 96dp.
                                                if (schoolLists.size()>=0&&schoolLists.size() <=5) {
                                                    height = ScreenUtils.dpToPx(mContext, 48) * schoolLists.size();
                                                } else {
                                                    height = ScreenUtils.dpToPx(mContext, 48) * 5;
                                                }
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                    popupWindow = null;
                                                }
                                                popupWindow = new PopupWindow(schoolListView, mTvSchool.getWidth(), (int) height);
                                                // The new popup is not showing yet, so this depends
                                                // on the before and after text of the latest edit
                                                // differing.
                                                if (!TextUtils.equals(schoolString1, schoolString2)&&!popupWindow.isShowing()) {
                                                    popupWindow.setOutsideTouchable(true);
                                                    popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_edit_bg));
                                                    popupWindow.showAsDropDown(mTvSchool, 0, 0);
                                                }
                                            }
                                        }
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                                }
                            });
                    mApplication.addToRequestQueue(request);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The lists must exist before the prefill below, because setText there starts searches
        // whose responses write into them.
        initListViewData();
        countries_cn = new ArrayList<>();
        countries_cn.add(getString(R.string.constant_SetAddressSchoolDetailActivity));
        countries_cn.add(getString(R.string.constant1_SetAddressSchoolDetailActivity));
        countries_cn.add(getString(R.string.constant2_SetAddressSchoolDetailActivity));
        countries_cn.add(getString(R.string.constant3_SetAddressSchoolDetailActivity));
        countries_cn.add(getString(R.string.constant4_SetAddressSchoolDetailActivity));
        // Single-column wheel showing three rows at once, filled with the five labels below.
        optionsPopupWindow = new OptionsPopupWindow(this);
        optionsPopupWindow.wheelOptions.setVisibleItems(3);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first index is used. It selects both the label and the id, so choosing
                // the fourth entry sends "133".
                mTvCountry.setText(countries_cn.get(options1));
                countryId = "" + countryIds[options1];
            }
        });
        optionsPopupWindow.setPicker(countries_cn);
        mTvCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is anchored to the bottom of the root frame layout.
                optionsPopupWindow.showAtLocation(mZzFrameLayout, Gravity.BOTTOM, 0, 0);
            }
        });

        // The prefill runs only when the record has result data; otherwise every field keeps its
        // layout content.
        if (houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null) {
            // Non-positive ids leave countryId empty, so saving asks for a country. A positive id
            // outside the five known ones is kept, but the picker selection is not moved.
            if (houseInfo.houseInfoResult.data.countryid > 0) {
                countryId = houseInfo.houseInfoResult.data.countryid + "";
                if (countryId.equals("49")) {
                    optionsPopupWindow.setSelectOptions(0);
                } else if (countryId.equals("93")) {
                    optionsPopupWindow.setSelectOptions(1);
                } else if (countryId.equals("4")) {
                    optionsPopupWindow.setSelectOptions(2);
                } else if (countryId.equals("133")) {
                    optionsPopupWindow.setSelectOptions(3);
                } else if (countryId.equals("120")) {
                    optionsPopupWindow.setSelectOptions(4);
                }
            }
            //按语言显示国家、学校、城市，中文环境用中文
            if (mApplication.isZh()) {
                if (!StringUtils.isKong(houseInfo.houseInfoResult.data.chinesecountry)) {
                    mTvCountry.setText(houseInfo.houseInfoResult.data.chinesecountry);
                }
            } else {
                if (!StringUtils.isKong(houseInfo.houseInfoResult.data.englishcountry)) {
                    mTvCountry.setText(houseInfo.houseInfoResult.data.englishcountry);
                }
            }
            if (mApplication.isZh()) {
                if (!StringUtils.isKong(houseInfo.houseInfoResult.data.chinesename)) {
                    // Setting the school text here fires the school watcher and sends a search,
                    // like any other text change.
                    mTvSchool.setText(houseInfo.houseInfoResult.data.chinesename);
                }
            } else {
                if (!StringUtils.isKong(houseInfo.houseInfoResult.data.englishname)) {
                    mTvSchool.setText(houseInfo.houseInfoResult.data.englishname);
                }
            }
            if (mApplication.isZh()) {
                if (!StringUtils.isKong(houseInfo.houseInfoResult.data.chinesecity)) {
                    // This likewise starts a city search; a popup appears only if the city field
                    // holds focus when the response arrives.
                    mTvCity.setText(houseInfo.houseInfoResult.data.chinesecity);
                }
            } else {
                if (!StringUtils.isKong(houseInfo.houseInfoResult.data.englishcity)) {
                    mTvCity.setText(houseInfo.houseInfoResult.data.englishcity);
                }
            }
            // Address and postcode have no language variants, so they are copied as stored.
            if (!StringUtils.isKong(houseInfo.houseInfoResult.data.address)) {
                mTvAddress.setText(houseInfo.houseInfoResult.data.address);
            }
            if (!StringUtils.isKong(houseInfo.houseInfoResult.data.zipcode)) {
                mTvPostcode.setText(houseInfo.houseInfoResult.data.zipcode);
            }
        }
    }

    /**
     * Nothing is fetched when the screen opens; the form is filled entirely from the intent
     * record.
     */
    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        // Title shown by the base activity for this screen.
        return getString(R.string.position_and_schools);
    }

    /**
     * 城市列表adapder
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Reads cityLists at every call, so it follows the reference swapped in by the search
         * response.
         */
        public int getCount() {
            return cityLists.size();
        }

        /**
         * Returns null; the click handlers here take items directly from cityLists by position
         * instead.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Rows reuse recycled views and keep their child views in a ViewHolder stored as the row
         * tag, so only a new row inflates the layout.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(SetAddressSchoollDetailActivity.this, R.layout.item_city_school, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.tag = (TextView) convertView.findViewById(R.id.tag);
                holder.rl_cityschool = (RelativeLayout) convertView.findViewById(R.id.rl_cityschool);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rows are filled only when the list has entries; otherwise the recycled view is
            // returned as it is.
            if (cityLists.size()!=0) {
                if (mApplication.isZh()) {
                    final City city = cityLists.get(position);
                    // The main line joins city, state and country in the display language with
                    // commas, for example "A,B,C".
                    StringBuffer name = new StringBuffer();
                    name.append(city.chinesecity).append(",");
                    name.append(city.chinesestate).append(",");
                    name.append(city.chinesecountry);
                    if (!StringUtils.isKong(name.toString())) {
                        holder.name.setText(name.toString());
                    }
                    StringBuffer content = new StringBuffer();
                    content.append(city.englishcity).append(",");
                    content.append(city.englishstate).append(",");
                    content.append(city.englishcountry);
                    // The second line shows the other language's names only when all three parts
                    // are present, so a line like "A,,C" is never shown.
                    if (StringUtils.isKong(city.englishcity) || StringUtils.isKong(city.englishstate) || StringUtils.isKong(city.englishcountry)) {
                        holder.tag.setVisibility(View.GONE);
                    } else {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setText(content.toString());
                    }
                    // The listener is set again on every bind, so a recycled row always picks the
                    // item it currently shows.
                    holder.rl_cityschool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mTvCity.setText(city.chinesecity);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            // setText above has just fired the city watcher and sent a new search.
                            // Dropping focus makes that response skip opening the popup again.
                            mTvCity.clearFocus();
                        }
                    });
                } else {
                    // English display: the English names go on the main line and the Chinese names
                    // on the second line.
                    final City city = cityLists.get(position);
                    StringBuffer name = new StringBuffer();
                    name.append(city.englishcity).append(",");
                    name.append(city.englishstate).append(",");
                    name.append(city.englishcountry);
                    if (!StringUtils.isKong(name.toString())) {
                        holder.name.setText(name.toString());
                    }
                    StringBuffer content = new StringBuffer();
                    content.append(city.chinesecity).append(",");
                    content.append(city.chinesestate).append(",");
                    content.append(city.chinesecountry);
                    if (StringUtils.isKong(city.chinesecity) || StringUtils.isKong(city.chinesestate) || StringUtils.isKong(city.chinesecountry)) {
                        holder.tag.setVisibility(View.GONE);
                    } else {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setText(content.toString());
                    }
                    holder.rl_cityschool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Picks the English city name, matching what the row showed.
                            mTvCity.setText(city.englishcity);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            mTvCity.clearFocus();
                        }
                    });
                }
            }
            return convertView;
        }
    }

    /**
     * 学校列表
     */
    private class SchoolAdapter extends BaseAdapter {

        /**
         * Reads schoolLists at every call, so it follows the list most recently assigned by the
         * school search.
         */
        public int getCount() {
            return schoolLists.size();
        }

        /**
         * Returns null; the click handlers take schools from schoolLists by position.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Same recycling scheme and row layout as the city adapter, using the same ViewHolder
         * type.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(SetAddressSchoollDetailActivity.this, R.layout.item_city_school, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.tag = (TextView) convertView.findViewById(R.id.tag);
                holder.rl_cityschool = (RelativeLayout) convertView.findViewById(R.id.rl_cityschool);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (schoolLists.size()!=0) {
                if (mApplication.isZh()) {
                    final HotSchool school = schoolLists.get(position);
                    if (!StringUtils.isKong(school.chinesename)) {
                        holder.name.setText(school.chinesename);
                    }
                    // The second line is hidden when the English name is null or the literal text
                    // "null"; an empty string still shows an empty line.
                    if (school.englishname == null || school.englishname.equals("null")) {
                        holder.tag.setVisibility(View.GONE);
                    } else {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setText(school.englishname);
                    }
                    holder.rl_cityschool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fills both school and city from the chosen school. Each setText
                            // fires its watcher and sends a search, and only the school field
                            // gives up focus below.
                            mTvSchool.setText(school.chinesename);
                            mTvCity.setText(school.chinesecity);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            mTvSchool.clearFocus();
                        }
                    });
                } else {
                    final HotSchool school = schoolLists.get(position);
                    if (!StringUtils.isKong(school.englishname)) {
                        holder.name.setText(school.englishname);
                    }
                    // Hidden when the Chinese name is null or the literal text "null".
                    if (school.chinesename == null || school.chinesename.equals("null")) {
                        holder.tag.setVisibility(View.GONE);
                    } else {
                        holder.tag.setVisibility(View.VISIBLE);
                        holder.tag.setText(school.chinesename);
                    }
                    holder.rl_cityschool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // English display: picks the English school and city names.
                            mTvSchool.setText(school.englishname);
                            mTvCity.setText(school.englishcity);
                            if (popupWindow != null) {
                                popupWindow.dismiss();
                                popupWindow = null;
                            }
                            mTvSchool.clearFocus();
                        }
                    });
                }
            }
            return convertView;
        }
    }

    /**
     * Caches a row's child views so that binding a recycled row skips findViewById.
     */
    private class ViewHolder {
        public TextView name, tag;
        public RelativeLayout rl_cityschool;
    }
    @Override
    public void onClick(View v) {
        // The fields are checked in this order: country, school, city, address, postcode. The
        // first empty one shows its toast and returns, and nothing is sent.
        if(mSave==v){
            if(StringUtils.isKong(countryId)){
                ToastFactory.showToast(mContext, getString(R.string.toast10_text_HomestayActivity));
                return;
            }
            /**学校名字为空*/
            if(StringUtils.isKong(mTvSchool.getText().toString().trim())){
                ToastFactory.showToast(mContext, getString(R.string.toast5_text_SetAddressAndSchoolActivity));
                return;
            }
            //赋值
            school = mTvSchool.getText().toString().trim();
            /**学校城市为空*/
            if(StringUtils.isKong(mTvCity.getText().toString().trim())){
                ToastFactory.showToast(mContext, getString(R.string.toast11_text_SetAddressSchoolDetailActivity));
                return;
            }
            //赋值
            city = mTvCity.getText().toString().trim();
            /**学校地址为空*/
            if(StringUtils.isKong(mTvAddress.getText().toString().trim())){
                ToastFactory.showToast(mContext, getString(R.string.toast4_text_SetAddressAndSchoolActivity));
                return;
            }
            //赋值
            address = mTvAddress.getText().toString().trim();
            /**邮编为空*/
            if(StringUtils.isKong(mTvPostcode.getText().toString().trim())){
                ToastFactory.showToast(mContext, getString(R.string.toast10_text_SetAddressSchoolDetailActivity));
                return;
            }
            //赋值
            postcode = mTvPostcode.getText().toString().trim();
            // All five values are sent, plus hid so the server knows which record to update.
            Map<String, String> params = new HashMap<String, String>();
            params.put("countryId", countryId + "");
            params.put("school", school);
            params.put("city", city);
            params.put("address", address);
            params.put("zipcode", postcode);
            params.put("hid", houseInfo.hid);
            // A record whose status is "2" also gets status "1"; any other status sends no status
            // parameter.
            if (houseInfo.houseInfoResult.data.status.equals("2")) {
                params.put("status", "1");
            }
            // The dialog stays up until the request ends, and the success, failure and error paths
            // each cancel it.
            showDialog(getString(R.string.saving));
            // Logs the endpoint with the parameters appended, as built by
            // MyJsonObjectRequest.getUrlPath.
            MMLog.v("http://api.rentapp.example/v3.7/index.php/wechatapp/customer/saveDetailInfo"+ MyJsonObjectRequest.getUrlPath(params));
            MyJsonObjectRequest request = new MyJsonObjectRequest("http://api.rentapp.example/v3.7/index.php/wechatapp/customer/saveDetailInfo", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            BaseData mData = new Gson().fromJson(response.toString(), BaseData.class);
                            // On success, subscribers to AddressSchoolEvent are notified before
                            // this screen finishes.
                            if (mData.code == 0) {
                                ToastFactory.showToast(mContext, mData.message);
                                AddressSchoolEvent mEvent = new AddressSchoolEvent();
                                mEventBus.post(mEvent);
                                cancelDialog();
                                SetAddressSchoollDetailActivity.this.finish();
                            } else {
                                cancelDialog();
                                ToastFactory.showToast(mContext, mData.message);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network errors cancel the dialog and keep the form, just like a
                            // server-side failure.
                            cancelDialog();
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                        }
                    });
            mApplication.addToRequestQueue(request);
        }
    }
}
