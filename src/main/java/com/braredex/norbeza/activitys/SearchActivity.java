/*
 * Runs a search screen where each edit of the text box sends a fuzzy-search request and shows the
 * hits in a list. When the box is empty, it shows a panel of hot cities and schools and the
 * per-mode search history instead. The "fromTag" extra read in initData sets the mode: "1" and "2"
 * each keep their own static history list, and "2" also changes the hint, the request type and
 * where taps lead. Every tap, whether on a result, a hot key or a history row, goes through
 * jumpActivty. jumpActivty records the history entry, either writes the selection into SPUtils or
 * builds page parameters, opens the next screen and then finishes this one. firstRequest fetches
 * the hot cities and schools and fills the keyword panel through showHotKey.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FinishWxHouseListEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.SearchFinishActivityEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.HotCitySchoolResult;
import com.braredex.norbeza.model.SearchHousNewResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.model.bean.MyAddress;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.braredex.norbeza.weexbase.WXPageActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Codes compared against each hit's type field to pick the row layout, icon, text and
     * destination. The history switch in getKeyWordView uses the same numbers as literal case
     * labels, so changing a value here also means changing those cases.
     */
    public static int TYPE_CITY = 1;
    public static int TYPE_SHCOOL = 2;
    public static int TYPE_HOUSE = 3;
    public static int TYPE_APART_BUSINESS = 4;
    public static int TYPE_DEVELOPER = 5;
    public static int TYPE_HOUSETAG = 6;
    public static int TYPE_SKU = 7;
    public static int TYPE_ZIPCODE = 8;
    public static int TYPE_BAB = 9;
    public static int TYPE_ADDRESS = 10;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.search_result)
    ListView searchResult;
    @BindView(R.id.search_history)
    LinearLayout searchHistory;
    @BindView(R.id.search_hot)
    LinearLayout searchHot;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.layout_key)
    LinearLayout layoutKey;
    @BindView(R.id.search_hot_city)
    LinearLayout mSearchHotCity;
    @BindView(R.id.search_hot_college)
    LinearLayout mSearchHotCollege;
    @BindView(R.id.ll_hot_city)
    LinearLayout mLlHotCity;
    @BindView(R.id.ll_hot_college)
    LinearLayout mLlHotCollege;
    @BindView(R.id.ll_search_hot)
    LinearLayout mLlSearchHot;
    @BindView(R.id.textView104)
    TextView textView104;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.tv_get_map)
    TextView tv_get_map;

    /**
     * Holds the most recently parsed fuzzy-search response; each keyword response overwrites it.
     */
    SearchHousNewResult newResult;
    /**
     * Starts as an empty string, so when the intent carries no tag, none of the "1", "2" or "3"
     * branches run.
     */
    String fromTag = "";
    /**
     * These lists are static, so they outlive this activity and are shared by every SearchActivity
     * in the process. jumpActivty appends the newest pick at the end, and showHistory inserts rows
     * at index 0 so the newest appears first.
     */
    private static ArrayList<SearchHousNewResult.DataBean.HitsBean> houseHistories = new ArrayList<>();
    private static ArrayList<SearchHousNewResult.DataBean.HitsBean> apartmentHistories = new ArrayList<>();
    /**
     * Holds the hot city and school response. onTextChanged also treats it as a flag: clearing the
     * text brings the keyword panel back only once this is non-null.
     */
    HotCitySchoolResult mResult;

    private MyAddress myAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        myAddress = AppConfig2.myAddress;
        // Both extras are optional, and each field keeps its default when its key is absent.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("fromTag")) {
                fromTag = intent.getStringExtra("fromTag");
            }
            if (intent.hasExtra("houseList")) {
                houseList = intent.getBooleanExtra("houseList", false);
            }
        }
    }

    @Override
    public void initView() {
        // Reads fromTag, so it needs initData to have run first; mode "2" gets its own hint
        // string.
        if (fromTag.equals("2")) {
            searchText.setHint(R.string.buy_house_search_hint_str);
        } else {
            searchText.setHint(getString(R.string.homepage_str1));
        }
        cancel.setOnClickListener(this);
        // Builds the history rows now; onResume rebuilds them again each time the screen returns.
        showHistory();
        mAdapter = new MyAdapter();

        searchResult.setAdapter(mAdapter);
        searchResult.setOnItemClickListener((parent, view, position, id) -> {
            // In mode "3", a SearchFinishActivityEvent is posted before the jump.
            // onEventMainThread in this class finishes on that event, so any subscribed instance
            // closes as well.
            if (fromTag.equals("3")) {
                EventBus.getDefault().post(new SearchFinishActivityEvent());
            }
            jumpActivty(mAdapter.getItem(position));
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke first resets the display with showData(1) and showLoading(0). It
                // then cancels whatever is queued under the "keywords" tag before a new request is
                // added.
                String text = s.toString();
                showData(1);
                showLoading(0);
                mApp.cancelRequestQueue("keywords");
                // Non-empty text triggers a fuzzy search; empty text takes the else branch, which
                // only restores the keyword panel.
                if (!TextUtils.isEmpty(text)) {
                    Map<String, String> params = new HashMap<>(10);
                    params.put("searchkey", text);
                    // Mode "2" sends type_id "24"; every other mode sends "3".
                    if (fromTag.equals("2")) {
                        params.put("type_id", "24");
                    } else {
                        params.put("type_id", "3");
                    }
                    mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.search-host.example/index.php/bservice/houseSearch/fuzzySearch", params, response -> {
                        try {

                            LogUtils.v(response.toString());
                            // Any exception while parsing or applying the response is only
                            // printed, and the list keeps its previous contents.
                            newResult = mGson.fromJson(response.toString(), SearchHousNewResult.class);
                            // A code of 0 means success; any other code shows the server's message
                            // as a toast. A success with null data changes nothing on screen.
                            if (newResult.code == 0) {
                                if (newResult.data != null) {
                                    SearchHousNewResult.DataBean data = newResult.data;
                                    // When hits are present, the result list replaces the keyword
                                    // panel and the adapter's contents are swapped with setData.
                                    // An empty hit list hides both the list and the panel after
                                    // showData(0).
                                    if (data.hits != null && data.hits.size() != 0) {
                                        searchResult.setVisibility(View.VISIBLE);
                                        layoutKey.setVisibility(View.GONE);
                                        showData(2);
                                        mAdapter.setData(data.hits);
                                    } else {
                                        showData(0);
                                        searchResult.setVisibility(View.GONE);
                                        layoutKey.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                ToastUtils.showShort(newResult.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }, error -> {
                        // On a network failure the result list is hidden and the keyword panel
                        // comes back.
                        showData(1);
                        searchResult.setVisibility(View.GONE);
                        layoutKey.setVisibility(View.VISIBLE);
                    }));
                } else {
                    // Text cleared: the keyword panel returns only when the hot data has loaded;
                    // otherwise the views stay as they were.
                    if (mResult != null) {
                        showData(1);
                        searchResult.setVisibility(View.GONE);
                        layoutKey.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The map link is offered only when the global address flag isOn5Country is set. It reads
        // AppConfig2.myAddress directly rather than the copy stored in initData.
        if (AppConfig2.myAddress.isOn5Country) {
            tv_get_map.setVisibility(View.VISIBLE);
            tv_get_map.setText(R.string.look_for_house);
            tv_get_map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MapSearchHouseActivity.class);
                    // The map screen receives a FilterParam with typeId "3" under the "object"
                    // extra.
                    FilterParam filterParam = new FilterParam();
                    filterParam.typeId = "3";
                    intent.putExtra("object", filterParam);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            // Otherwise the link is hidden, its text switched and its listener cleared, so a tap
            // does nothing.
            tv_get_map.setVisibility(View.GONE);
            tv_get_map.setText(R.string.no_house);
            tv_get_map.setOnClickListener(null);
        }
    }

    @Override
    public void firstRequest(int state) {
        Map<String, String> params = new HashMap<>(10);
        // The country key comes from SPUtils, with a fixed fallback when nothing is stored.
        // jumpActivty rewrites "cid", so the next load follows the last selection.
        params.put("cid", SPUtils.getInstance().getString("cid", "49"));
        // Asks the server for at most five items per list.
        params.put("pageSize", "5");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.search-host.example/v6.5/index.php/wechatapp/Region/popularItem", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {

                    // A new Gson instance parses the response here, not the shared mGson.
                    mResult = new Gson().fromJson(response.toString(), HotCitySchoolResult.class);
                    if (mResult.code == 0) {
                        // The rows are added first, then showData gets the combined count. For
                        // example, 3 cities and 2 schools give 5, and two empty lists give 0.
                        showHotKey(mResult);
                        showData(mResult.data.hotCities.size() + mResult.data.hotSchools.size());
                        cancelDialog();
                    } else {
                        // A non-zero code only closes the dialog, which leaves the hot panel
                        // empty.
                        cancelDialog();
                    }
                } catch (Exception e) {
                    // A parse failure, or a null list inside the data, reports a net error for the
                    // same state that firstRequest was called with.
                    showNetError(state);
                    cancelDialog();
                }
            }
        }, error -> showNetError(state)));
    }


    @Override
    protected int getLayoudId() {
        return R.layout.activity_search_fangyuan;
    }

    MyAdapter mAdapter;

    @Override
    public String getTitleString() {
        return null;
    }

    private boolean houseList = false;

    /**
     * Adapter for the fuzzy-search hits. It owns its own list, which setData refills, and it
     * chooses one of two row layouts by hit type.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count comes from the internal list, which starts empty, so the list shows
            // nothing until the first setData.
            return data.size();

        }

        @Override
        public SearchHousNewResult.DataBean.HitsBean getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The view type values must stay 0 and 1 because ListView requires each type to be in the
         * range from zero up to getViewTypeCount() minus one.
         */
        public int VIEW_TYPE1 = 1;
        public int VIEW_TYPE0 = 0;

        @Override
        public int getItemViewType(int position) {
            SearchHousNewResult.DataBean.HitsBean item = getItem(position);
            // SKU and zipcode hits use the single-line layout (type 0); every other code,
            // including unknown ones, uses the two-line layout (type 1).
            return item.type == TYPE_SKU || item.type == TYPE_ZIPCODE ? VIEW_TYPE0 : VIEW_TYPE1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView recycles views per type, so a non-null convertView always carries the
            // holder class that matches viewType.
            int viewType = getItemViewType(position);
            if (viewType == VIEW_TYPE0) {
                ViewHolder1 holder1;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.new_item_house_search_type1, null);
                    holder1 = new ViewHolder1();
                    holder1.iv_icon = convertView.findViewById(R.id.iv_icon);
                    holder1.tv_title = convertView.findViewById(R.id.tv_title);
                    convertView.setTag(holder1);
                } else {
                    holder1 = (ViewHolder1) convertView.getTag();
                }

                SearchHousNewResult.DataBean.HitsBean item = getItem(position);
                // Every single-line row has a bold title.
                holder1.tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // SKU rows show the sku and zipcode rows show despname, each with the current
                // search text highlighted by matcherSearchText. An empty value leaves the title as
                // it was.
                if (item.type == TYPE_SKU) {
                    if (!StringUtils.isKong(item.sku))
                        holder1.tv_title.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                item.sku, searchText.getText().toString()));
                    holder1.iv_icon.setImageResource(R.drawable.icon_new_sku);
                } else {
                    if (!StringUtils.isKong(item.despname))
                        holder1.tv_title.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                item.despname, searchText.getText().toString()));
                    holder1.iv_icon.setImageResource(R.drawable.icon_new_zipcode);
                }

            } else {
                ViewHolder2 holder2;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.new_item_house_search_type2, null);
                    holder2 = new ViewHolder2();
                    holder2.iv_icon = convertView.findViewById(R.id.iv_icon);
                    holder2.tv_title = convertView.findViewById(R.id.tv_title);
                    holder2.tv_des_name = convertView.findViewById(R.id.tv_des_name);
                    holder2.tv_house_count = convertView.findViewById(R.id.tv_house_count);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (ViewHolder2) convertView.getTag();
                }
                SearchHousNewResult.DataBean.HitsBean item = getItem(position);
                // The house count line appears only when housenum is non-empty and is formatted
                // through a string resource.
                if (!StringUtils.isKong(item.housenum)) {
                    holder2.tv_house_count.setVisibility(View.VISIBLE);
                    holder2.tv_house_count.setText(getString(R.string.search_house_num_str, item.housenum));
                } else {
                    holder2.tv_house_count.setVisibility(View.GONE);
                }
                // House rows put the highlighted despname in the title and "city,country" below
                // it. The icon depends on typeid: "1" or "3" gets the rent icon, anything else the
                // house icon.
                if (item.type == TYPE_HOUSE) {
                    holder2.tv_des_name.setVisibility(View.VISIBLE);
                    if (!StringUtils.isKong(item.despname)) {
                        holder2.tv_title.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                item.despname, searchText.getText().toString()));
                        holder2.tv_des_name.setText(item.cityname + "," + item.countryname);
                    }
                    if (item.typeid.equals("1") || item.typeid.equals("3")) {
                        holder2.iv_icon.setImageResource(R.drawable.icon_search_apart_rent);
                    } else {
                        holder2.iv_icon.setImageResource(R.drawable.icon_search_house);
                    }
                } else if (item.type == TYPE_CITY) {
                    // City rows need both names non-empty to set text. In Chinese mode the Chinese
                    // name is highlighted with the English name as the subtitle; otherwise the
                    // English name is the title and the subtitle is hidden.
                    holder2.iv_icon.setImageResource(R.drawable.icon_search_city);
                    if (!StringUtils.isKong(item.despname) && !StringUtils.isKong(item.despname_en)) {
                        holder2.tv_title.setText(MyConstants.isZh ?
                                matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                        item.despname, searchText.getText().toString()) :
                                matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                        item.despname_en, searchText.getText().toString()));
                        holder2.tv_des_name.setText(MyConstants.isZh ? item.despname_en : item.despname);
                    }
                    holder2.tv_des_name.setVisibility(MyConstants.isZh ? View.VISIBLE : View.GONE);
                } else if (item.type == TYPE_SHCOOL) {
                    // School rows follow the same two-name rule as city rows and differ only in
                    // the icon.
                    holder2.iv_icon.setImageResource(R.drawable.icon_new_search_school);
                    if (!StringUtils.isKong(item.despname) && !StringUtils.isKong(item.despname_en)) {
                        holder2.tv_title.setText(MyConstants.isZh ?
                                matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                        item.despname, searchText.getText().toString()) :
                                matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                        item.despname_en, searchText.getText().toString()));
                        holder2.tv_des_name.setText(MyConstants.isZh ? item.despname_en : item.despname);
                    }
                    holder2.tv_des_name.setVisibility(MyConstants.isZh ? View.VISIBLE : View.GONE);
                } else if (item.type == TYPE_APART_BUSINESS || item.type == TYPE_DEVELOPER) {
                    // Apartment-business and developer rows share one icon and have no subtitle.
                    // The title is hidden when despname is empty.
                    holder2.tv_des_name.setVisibility(View.GONE);
                    holder2.iv_icon.setImageResource(R.drawable.icon_search_deve);
                    if (!StringUtils.isKong(item.despname)) {
                        holder2.tv_title.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                item.despname, searchText.getText().toString()));
                    } else {
                        holder2.tv_title.setVisibility(View.GONE);
                    }
                } else if (item.type == TYPE_ADDRESS) {
                    // Address rows reuse the city icon, show only the highlighted despname and
                    // hide the title when it is empty.
                    holder2.tv_des_name.setVisibility(View.GONE);
                    holder2.iv_icon.setImageResource(R.drawable.icon_search_city);
                    if (!StringUtils.isKong(item.despname)) {
                        holder2.tv_title.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                                item.despname, searchText.getText().toString()));
                    } else {
                        holder2.tv_title.setVisibility(View.GONE);
                    }
                } else {
                    // Covers every other code, such as house tag, bed-and-breakfast or unknown
                    // values. It always shows the title with despname highlighted.
                    holder2.iv_icon.setImageResource(R.drawable.icon_new_search_school);
                    holder2.tv_des_name.setVisibility(View.GONE);
                    holder2.tv_title.setVisibility(View.VISIBLE);
                    holder2.tv_title.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_green_color),
                            item.despname, searchText.getText().toString()));
                }
            }
            return convertView;
        }

        class ViewHolder1 {
            private ImageView iv_icon;
            private TextView tv_title;
        }

        class ViewHolder2 {
            private ImageView iv_icon;
            private TextView tv_title;
            private TextView tv_des_name;
            private TextView tv_house_count;
        }

        private List<SearchHousNewResult.DataBean.HitsBean> data = new ArrayList<>();

        /**
         * Clears and refills the list in place, then notifies the view so the rows redraw.
         */
        public void setData(List<SearchHousNewResult.DataBean.HitsBean> hits) {
            data.clear();
            data.addAll(hits);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is wired to this listener, and it closes the screen.
        if (v == cancel) {
            finish();
        }
    }

    /**
     * Builds one tappable row for a hit, either as a hot key (isHistory false) or as a history
     * entry (true). In both cases a tap goes through jumpActivty.
     */
    public View getKeyWordView(final SearchHousNewResult.DataBean.HitsBean typeEntity, boolean isHistory) {
        View typeitem = View.inflate(mActivity, R.layout.item_house_search_type1, null);
        TextView name = (TextView) typeitem.findViewById(R.id.name);
        TextView tag = typeitem.findViewById(R.id.tag);
        // This group covers the codes whose rows may carry a tag text. House, SKU and
        // bed-and-breakfast hits take the simpler branches below.
        if (typeEntity.type == TYPE_CITY || typeEntity.type == TYPE_SHCOOL || typeEntity.type == TYPE_APART_BUSINESS
                || typeEntity.type == TYPE_DEVELOPER || typeEntity.type == TYPE_HOUSETAG || typeEntity.type == TYPE_ZIPCODE || typeEntity.type == TYPE_ADDRESS) {
            // The tag defaults to 3. Only the listed types parse their own typeid, and a parse
            // failure keeps 3.
            int typeId = 3;
            if (typeEntity.type == TYPE_APART_BUSINESS || typeEntity.type == TYPE_DEVELOPER || typeEntity.type == TYPE_HOUSETAG || typeEntity.type == TYPE_ZIPCODE || typeEntity.type == TYPE_ADDRESS) {
                try {
                    typeId = Integer.parseInt(typeEntity.typeid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String tagName = null;
            // Maps the type id to a tag label. For example, "2" gives the old-house text, while an
            // unmatched value such as 7 leaves tagName null, and the row then hides the empty tag.
            switch (typeId) {
                case 3:
                    tagName = getString(R.string.type_apartment_txt);
                    break;
                case 2:
                    tagName = getString(R.string.type_old_house_txt);
                    break;
                case 4:
                    tagName = getString(R.string.type_new_house_txt);
                    break;
                case 1:
                    tagName = getString(R.string.type_rent_txt);
                    break;
            }
            // Hot keys only set text for city and school hits, which are the only kinds showHotKey
            // creates. The English-mode tag is hidden.
            if (!isHistory) {
                if (typeEntity.type == TYPE_CITY || typeEntity.type == TYPE_SHCOOL) {
                    if (MyConstants.isZh) {
                        name.setText(typeEntity.despname);
                        tag.setText(typeEntity.despname_en);
                        tag.setVisibility(View.VISIBLE);
                    } else {
                        name.setText(typeEntity.despname_en);
                        tag.setText(typeEntity.despname);
                        tag.setVisibility(View.GONE);
                    }
                }
            } else {
                // These case labels are the raw TYPE_ values: 2 is school, 1 is city, and 4, 5, 9,
                // 6, 8 and 10 share the name-plus-tag layout.
                switch (typeEntity.type) {
                    case 2:
                        //SCHOOL
                        name.setText(MyConstants.isZh ? typeEntity.despname : typeEntity.despname_en);
                        break;
                    case 4:
                        //apartbusiness
                    case 5:
                        //develper
                    case 9:
                        //bb
                    case 6:
                        //houstag
                    case 8:
                        //zipcode
                    case 10:
                        //address
                        name.setText(typeEntity.despname);
                        tag.setText(tagName);
                        break;
                    // City history entries show only the first comma segment of the name. For
                    // "A,B,C" built by cityToDataEntity, that gives "A". A null name is caught and
                    // leaves the text empty.
                    case 1:
                        String cityname = "";
                        try {
                            String[] city = typeEntity.despname.split(",");
                            String[] cityen = typeEntity.despname_en.split(",");
                            cityname = MyConstants.isZh ? city[0] : cityen[0];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        name.setText(cityname);
                        break;
                }
            }
        } else if (typeEntity.type == TYPE_HOUSE) {
            // House, SKU and bed-and-breakfast rows show a single name with no tag.
            name.setText(typeEntity.despname);
        } else if (typeEntity.type == TYPE_SKU) {
            name.setText(typeEntity.sku);
        } else if (typeEntity.type == TYPE_BAB) {
            name.setText(typeEntity.despname);
        }
        typeitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "3" posts the same finish event as a result-list tap before jumping.
                if (fromTag.equals("3")) {
                    EventBus.getDefault().post(new SearchFinishActivityEvent());
                }
                jumpActivty(typeEntity);
            }
        });
        // Hides the tag when it ended up empty, including when setText received a null tagName.
        if (TextUtils.isEmpty(tag.getText().toString())) {
            tag.setVisibility(View.GONE);
        }
        return typeitem;
    }

    @Override
    public void onResume() {
        // Rebuilds the history rows on every resume so they reflect the shared static lists.
        showHistory();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void showHistory() {
        // Removes the old rows first; initView and onResume both call this, and without the clear
        // the rows would be duplicated.
        searchHistory.removeAllViews();
        // Only modes "1" and "2" have history; in other modes the container stays empty and its
        // visibility is left unchanged.
        if (fromTag.equals("1")) {
            if (apartmentHistories == null || apartmentHistories.size() == 0) {
                searchHistory.setVisibility(View.GONE);
                textView104.setVisibility(View.GONE);
            } else {
                searchHistory.setVisibility(View.VISIBLE);
                textView104.setVisibility(View.VISIBLE);
                for (SearchHousNewResult.DataBean.HitsBean a : apartmentHistories) {
                    // Inserting at index 0 reverses the order, so a list [a, b, c] displays c, b,
                    // a, newest first.
                    searchHistory.addView(getKeyWordView(a, true), 0);
                }
            }
        } else if (fromTag.equals("2")) {
            if (houseHistories == null || houseHistories.size() == 0) {
                searchHistory.setVisibility(View.GONE);
                textView104.setVisibility(View.GONE);
            } else {
                searchHistory.setVisibility(View.VISIBLE);
                textView104.setVisibility(View.VISIBLE);
                for (SearchHousNewResult.DataBean.HitsBean a : houseHistories) {
                    searchHistory.addView(getKeyWordView(a, true), 0);

                }
            }
        }
    }

    /**
     * Wraps a hot city as a city hit. The names are joined as "city,state,country" in each
     * language, which is the format the later split(",")[0] calls rely on.
     */
    SearchHousNewResult.DataBean.HitsBean cityToDataEntity(City city) {
        SearchHousNewResult.DataBean.HitsBean typeEntity = new SearchHousNewResult.DataBean.HitsBean();
        String edpname = city.chinesecity + ","
                + city.chinesestate + ","
                + city.chinesecountry;

        String e = city.englishcity + ","
                + city.englishstate + ","
                + city.englishcountry;
        typeEntity.despname = edpname;
        typeEntity.despname_en = e;
        typeEntity.rid = city.rid;
        typeEntity.countryid = city.countryid;
        typeEntity.type = TYPE_CITY;
        return typeEntity;
    }


    /**
     * Wraps a hot school as a school hit and carries its city names, which jumpActivty stores as
     * CityName and CityName_en.
     */
    SearchHousNewResult.DataBean.HitsBean schoolToDataEntity(School school) {
        SearchHousNewResult.DataBean.HitsBean typeEntity = new SearchHousNewResult.DataBean.HitsBean();
        typeEntity.despname = school.chinesename;
        typeEntity.despname_en = school.englishname;
        typeEntity.rid = school.rid;
        typeEntity.schoolid = school.id;
        typeEntity.countryid = school.countryid;
        typeEntity.chinesecity = school.chinesecity;
        typeEntity.englishcity = school.englishcity;
        typeEntity.type = TYPE_SHCOOL;
        return typeEntity;
    }

    /**
     * Appends one row per hot city and then per hot school after whatever searchHot already holds.
     */
    public void showHotKey(HotCitySchoolResult result) {
        for (City city : result.data.hotCities) {
            searchHot.addView(getKeyWordView(cityToDataEntity(city), false));

        }
        for (School s : result.data.hotSchools) {
            searchHot.addView(getKeyWordView(schoolToDataEntity(s), false));
        }
    }

    public void jumpActivty(SearchHousNewResult.DataBean.HitsBean hitsBean) {
        // Entries equal to the picked hit are removed before it is appended at the end, so a
        // re-picked item moves to newest. Mode "1" does the same with its own list, and other
        // modes record nothing.
        if (fromTag.equals("2")) {
            for (int i = 0; i < houseHistories.size(); i++) {
                if (houseHistories.get(i).equals(hitsBean)) {
                    houseHistories.remove(i);
                }
            }
            houseHistories.add(hitsBean);
        } else if (fromTag.equals("1")) {
            for (int i = 0; i < apartmentHistories.size(); i++) {
                if (apartmentHistories.get(i).equals(hitsBean)) {
                    apartmentHistories.remove(i);
                }
            }
            apartmentHistories.add(hitsBean);
        }
        // The intent is built up front, but only the branches that call startActivity use it.
        Intent intent = new Intent(mActivity, HouseListActivity.class);
        if (hitsBean.type == TYPE_CITY) {
            String cityname = "";
            String cityname_en = "";
            try {
                // Takes the first comma segment in each language as the city name; a null name is
                // caught and leaves the name empty.
                cityname = hitsBean.despname.split(",")[0];
                cityname_en = hitsBean.despname_en.split(",")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Mode "2" opens the web listing page with the name in the current language, the
            // country id, and rid as the city id.
            if (fromTag.equals("2")) {
                toBuyHouseList(MyConstants.isZh ? cityname : cityname_en, hitsBean.countryid, hitsBean.rid);
            } else {
                // Other modes store the selection under these preference keys and blank the school
                // and country entries, so values from an earlier selection don't linger.
                SPUtils.getInstance().put("cid", hitsBean.countryid);
                SPUtils.getInstance().put("rid", hitsBean.rid);
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("CountryName", "");
                SPUtils.getInstance().put("CountryName_en", "");
                SPUtils.getInstance().put("CityName", cityname);
                SPUtils.getInstance().put("CityName_en", cityname_en);
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolName_en", "");
                intent.putExtra("TYPEID", "3");
                SPUtils.getInstance().put("SEARCH_TYPE_BUY", false);

                mActivity.startActivity(intent);
            }
        } else if (hitsBean.type == TYPE_SHCOOL) {

            // Mode "2" passes the school name in the current language with the same country and
            // rid ids as a city.
            if (fromTag.equals("2")) {
                toBuyHouseList(MyConstants.isZh ? hitsBean.despname : hitsBean.despname_en, hitsBean.countryid, hitsBean.rid);
            } else {
                // The school's id, names and city names replace the stored selection, and the
                // country names are blanked.
                intent.putExtra("TYPEID", "3");
                SPUtils.getInstance().put("SEARCH_TYPE_BUY", false);
                SPUtils.getInstance().put("cid", hitsBean.countryid);
                SPUtils.getInstance().put("rid", hitsBean.rid);
                SPUtils.getInstance().put("SchoolId", hitsBean.schoolid);
                SPUtils.getInstance().put("CountryName", "");
                SPUtils.getInstance().put("CountryName_en", "");
                SPUtils.getInstance().put("CityName", hitsBean.chinesecity);
                SPUtils.getInstance().put("CityName_en", hitsBean.englishcity);
                SPUtils.getInstance().put("SchoolName", hitsBean.despname);
                SPUtils.getInstance().put("SchoolName_en", hitsBean.despname_en);
                mActivity.startActivity(intent);
            }
        } else if (hitsBean.type == TYPE_APART_BUSINESS) {
            // In mode "2", FinishWxHouseListEvent is posted before the page opens with broker_id
            // and searchTitle.
            if (fromTag.equals("2")) {
                mEventBus.post(new FinishWxHouseListEvent());
                Map<String, String> params = new HashMap<>();
                params.put("broker_id", hitsBean.brokerid);
                params.put("searchTitle", hitsBean.despname);
                WXPageActivity.openPage(mActivity, "shHouseList", params);
            } else {
                // getTypeId keeps 1 to 4 and maps anything else to "3", and a parse failure also
                // gives "3". For example, "4" gives "4", "9" gives "3" and "x" gives "3".
                int typeid = 3;
                try {
                    typeid = Integer.parseInt(hitsBean.typeid);
                    intent.putExtra("TYPEID", getTypeId(typeid));
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.putExtra("TYPEID", "3");
                }
                HashMap<String, String> params = new HashMap<>(10);
                params.put("brokerid", hitsBean.brokerid);
                intent.putExtra("ExtraParam", params);
                // Here "cid" receives the hit's rid, whereas the city branch stores countryid
                // there; the other location keys are blanked.
                SPUtils.getInstance().put("cid", hitsBean.rid);
                SPUtils.getInstance().put("rid", "");
                SPUtils.getInstance().put("CityName", "");
                SPUtils.getInstance().put("CityName_en", "");
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolName_en", "");
                SPUtils.getInstance().put("CountryName", "");
                SPUtils.getInstance().put("CountryName_en", "");
                mActivity.startActivity(intent);
            }

        } else if (hitsBean.type == TYPE_DEVELOPER) {
            // The developer branch mirrors the apartment-business one but sends developer_id, or
            // developerid in the extra parameters.
            if (fromTag.equals("2")) {
                mEventBus.post(new FinishWxHouseListEvent());
                Map<String, String> params = new HashMap<>();
                params.put("developer_id", hitsBean.developerid);
                params.put("searchTitle", hitsBean.despname);
                WXPageActivity.openPage(mActivity, "shHouseList", params);
            } else {
                int typeid = 3;
                try {
                    typeid = Integer.parseInt(hitsBean.typeid);
                    intent.putExtra("TYPEID", getTypeId(typeid));
                } catch (Exception e) {
                    e.printStackTrace();
                    intent.putExtra("TYPEID", "3");
                }
                HashMap<String, String> params = new HashMap<>(10);
                params.put("developerid", hitsBean.developerid);
                intent.putExtra("ExtraParam", params);

                SPUtils.getInstance().put("cid", hitsBean.rid);
                SPUtils.getInstance().put("rid", "");
                SPUtils.getInstance().put("CityName", "");
                SPUtils.getInstance().put("CityName_en", "");
                SPUtils.getInstance().put("SchoolId", "");
                SPUtils.getInstance().put("SchoolName", "");
                SPUtils.getInstance().put("SchoolName_en", "");
                SPUtils.getInstance().put("CountryName", "");
                SPUtils.getInstance().put("CountryName_en", "");
                mActivity.startActivity(intent);
            }
        } else if (hitsBean.type == TYPE_ZIPCODE) {
            // Zipcode hits have no mode "2" path and take this route in every mode, sending
            // despname as the "zipcode" parameter.
            int typeid = 3;
            try {
                typeid = Integer.parseInt(hitsBean.typeid);
                intent.putExtra("TYPEID", getTypeId(typeid));
            } catch (Exception e) {
                e.printStackTrace();
                intent.putExtra("TYPEID", "3");
            }
            HashMap<String, String> params = new HashMap<>(10);
            params.put("zipcode", hitsBean.despname);
            intent.putExtra("ExtraParam", params);

            SPUtils.getInstance().put("cid", hitsBean.rid);
            SPUtils.getInstance().put("rid", "");
            SPUtils.getInstance().put("CityName", "");
            SPUtils.getInstance().put("CityName_en", "");
            SPUtils.getInstance().put("SchoolId", "");
            SPUtils.getInstance().put("SchoolName", "");
            SPUtils.getInstance().put("SchoolName_en", "");
            SPUtils.getInstance().put("CountryName", "");
            SPUtils.getInstance().put("CountryName_en", "");
            mActivity.startActivity(intent);
        } else if (hitsBean.type == TYPE_ADDRESS) {
            // Address hits follow the zipcode route but send despname as the "address" parameter.
            int typeid = 3;
            try {
                typeid = Integer.parseInt(hitsBean.typeid);
                intent.putExtra("TYPEID", getTypeId(typeid));
            } catch (Exception e) {
                e.printStackTrace();
                intent.putExtra("TYPEID", "3");
            }
            HashMap<String, String> params = new HashMap<>(10);
            params.put("address", hitsBean.despname);
            intent.putExtra("ExtraParam", params);
            SPUtils.getInstance().put("cid", hitsBean.rid);
            SPUtils.getInstance().put("rid", "");
            SPUtils.getInstance().put("CityName", "");
            SPUtils.getInstance().put("CityName_en", "");
            SPUtils.getInstance().put("SchoolId", "");
            SPUtils.getInstance().put("SchoolName", "");
            SPUtils.getInstance().put("SchoolName_en", "");
            SPUtils.getInstance().put("CountryName", "");
            SPUtils.getInstance().put("CountryName_en", "");
            mActivity.startActivity(intent);
        } else if (hitsBean.type == TYPE_HOUSE || hitsBean.type == TYPE_SKU) {
            // House and SKU hits open the detail page with hid; a typeid that cannot be parsed is
            // sent as "0".
            int typeid = 0;
            try {
                typeid = Integer.parseInt(hitsBean.typeid);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JumpDetatilUtil.toHouseDetail(mActivity, typeid + "", hitsBean.hid, null);
        }
        // Runs after every branch, including types that match none, so each tap ends this screen.
        finish();
    }

    /**
     * 二手房 — 前往房源列表页
     */
    private void toBuyHouseList(String searchTitle, String countryId, String cityId) {
        // FinishWxHouseListEvent is posted before the page with countryId, cityId and searchTitle
        // opens under the "shHouseList" name.
        mEventBus.post(new FinishWxHouseListEvent());
        Map<String, String> params = new HashMap<>();
        params.put("countryId", countryId);
        params.put("cityId", cityId);
        params.put("searchTitle", searchTitle);
        WXPageActivity.openPage(mActivity, "shHouseList", params);
    }


    @Override
    public void finish() {
        super.finish();
        // Modes "1" and "2" close with the custom exit animation and no enter animation; other
        // modes keep the default transition.
        if (fromTag.equals("1") || fromTag.equals("2")) {
            overridePendingTransition(0, R.anim.activity_close);
        }
    }

    @Override
    public void onBackPressed() {
        // While results are showing, Back clears the text instead of leaving, which sends
        // onTextChanged down its empty-text branch.
        if (searchResult.getVisibility() == View.VISIBLE && layoutKey.getVisibility() == View.GONE) {
            searchText.setText("");
        } else {
            super.onBackPressed();
        }
    }

    public SpannableString matcherSearchText(int color, String text, String keyWord) {
        // Returns an empty span for empty or missing text, so callers always get a non-null value.
        if (StringUtils.isKong(text)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(text);
        // the keyword is typed by the user, so match it literally
        Pattern p = Pattern.compile(Pattern.quote(keyWord));
        Matcher m = p.matcher(spannableString);
        // Colors each literal, case-sensitive occurrence. For example, "Park Road Park" with
        // keyword "Park" gets spans 0–4 and 10–14, while "park" matches nothing.
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Any other event is left to the base class's handling in the call above.
        if (event instanceof SearchFinishActivityEvent) {
            finish();
        }
    }

    /**
     * Passes through 1 to 4 unchanged as strings and maps every other value to "3".
     */
    private String getTypeId(int a) {
        if (a == 1) return "1";
        if (a == 2) return "2";
        if (a == 3) return "3";
        if (a == 4) return "4";
        return "3";
    }
}
