/*
 * Lets the user pick a school (type extra "4") or a city, then posts the choice on the event bus
 * and finishes. Intent extras fill the request filters, and firstRequest loads candidates over
 * Volley into MainItemAdapter. That adapter sorts the rows by English name and builds index, a map
 * from list position to section label that drives both the letter bar and the in-list letter
 * headers. Typing filters the main rows into SearchItemAdapter. Every tap ends in
 * jumpActivityByData, which resolves the row's id against the statically held server result and,
 * for cities, keeps a stored history of recent picks.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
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
import com.braredex.norbeza.events.SelectCityEvent;
import com.braredex.norbeza.events.SelectSchoolEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CountryCityResult;
import com.braredex.norbeza.model.HotCitySchoolResult;
import com.braredex.norbeza.model.SchoolsResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MyHotLetterListView;
import com.braredex.norbeza.views.OnTouchingLetterChangedListener;
import com.braredex.norbeza.views.WordWrapView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SelectCityAndSchoolActivity extends BaseActivity implements View
        .OnClickListener {

    /**
     * These views are filled by ButterKnife.bind from the layout set in onCreate, and each must
     * exist in that layout.
     */
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.letter_listView)
    MyHotLetterListView letterListView;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    /**
     * Main list adapter. It holds the sorted candidate rows plus optional history and hot header
     * rows.
     */
    private MainItemAdapter mAdapter2;

    /**
     * Search overlay adapter. It is refilled from mAdapter2's rows on every change to the search
     * text.
     */
    private SearchItemAdapter mAdapter3;

    @Bind(R.id.list_search)
    ListView listSearch;

    /**
     * Request filters copied from intent extras in initData. Each stays an empty string when its
     * extra is absent. A type of "4" switches the whole screen, including the title, to school
     * mode.
     */
    private String type = "";
    private String cid = "";
    private String rid = "";
    private String typeId = "";
    private String newold = "";

    /**
     * Set from the shaixuan extra. When true, previewBtn is shown and posts an event with no
     * selection.
     */
    boolean shaixuan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        CheckFirstRequest(0);
    }


    /*--------- business ---------*/
    private static SchoolsResult mSchoolResult;
    /**
     * Both results are static, so the last parsed result outlives this activity instance.
     * jumpActivityByData resolves a tapped row's id against these results, not against the adapter
     * rows. select_city_postion is set from cid in initData.
     */
    private static CountryCityResult mCityResult;
    private static int select_city_postion = 0;
    private static int select_school_postion = 0;

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            if (mIntent.hasExtra("type")) {
                type = mIntent.getStringExtra("type");
            }

            if (mIntent.hasExtra("typeId")) {
                typeId = mIntent.getStringExtra("typeId");
            }

            if (mIntent.hasExtra("cid")) {
                cid = mIntent.getStringExtra("cid");
            }
            if (mIntent.hasExtra("rid")) {
                rid = mIntent.getStringExtra("rid");
            }
            if (mIntent.hasExtra("newold")) {
                newold = mIntent.getStringExtra("newold");
            }
            // Maps five specific cid values to positions 0 to 4. Any other cid leaves the previous
            // value in place, because the field is static and shared across instances.
            if (cid.equals("49")) {
                select_city_postion = 0;
            } else if (cid.equals("4")) {
                select_city_postion = 1;
            } else if (cid.equals("133")) {
                select_city_postion = 2;
            } else if (cid.equals("93")) {
                select_city_postion = 3;
            } else if (cid.equals("120")) {
                select_city_postion = 4;
            }

            shaixuan = mIntent.getBooleanExtra("shaixuan", false);
        }
    }


    @Override
    public void firstRequest( final int mState) {
        // Type "4" loads schools for the given cid, rid and typeId. Any other type loads the city
        // list and, alongside it, the popular items. mState is handed to showNetError when a main
        // request fails.
        if (type.equals("4")) {
            //用户选择学校、获取国家地区
            Map<String, String> params = new HashMap<String, String>();
            params.put("cid", cid);
            params.put("rid", rid);
            params.put("typeId", typeId);
            if (!TextUtils.isEmpty(newold)) {
                params.put("newold", newold);
            }
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "http://api.example/app3.7/index.php/wechatapp/School/index", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        // The parsed result is kept in mSchoolResult so that a later tap can be
                        // mapped back to the full school entity.
                        mSchoolResult = new Gson().fromJson(response.toString(),
                                SchoolsResult.class);

                        if (mSchoolResult.code == 0) {
                            // Flattens every group's schools into one list of rows, and a group
                            // with a null list adds nothing. mAdapter2 then re-sorts these rows,
                            // so the server's grouping and order are not kept on screen.
                            List<ListDataBean> listDataBeen = new ArrayList<>();
                            if (mSchoolResult != null && mSchoolResult.data != null) {
                                for (int i = 0; i < mSchoolResult.data.size(); i++) {
                                    List<SchoolsResult.DataEntity.ListEntity> list = mSchoolResult.data.get(i).list;
                                    if (list != null) {
                                        for (int j = 0; j < list.size(); j++) {
                                            SchoolsResult.DataEntity.ListEntity listEntity = list.get(j);
                                            ListDataBean data = new ListDataBean();
                                            data.id = listEntity.id;
                                            data.strCh = listEntity.chinesename;
                                            data.strEn = listEntity.englishname;
                                            listDataBeen.add(data);
                                        }
                                    }
                                }
                            }
                            // mAdapter2 is created in initView, so initView must have run before
                            // this response arrives.
                            mAdapter2.setList(listDataBeen);
                            showData(listDataBeen.size());
                        } else {
                            // A nonzero code shows the server's message and leaves the current
                            // rows unchanged.
                            ToastFactory.showToast(mActivity, mSchoolResult.message);
                        }

                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showNetError(mState);
                }
            }));
        } else {
            //用户选择城区、区域
            String cid = (String) SharedPreferencesUtils.getParam(mContext, "cid", "49");//默认加载用户城市
            // This local cid shadows the field. The popular request uses the stored user city,
            // falling back to "49", and not the cid extra.
            Map<String, String> params = new HashMap<String, String>();
            if (!TextUtils.isEmpty(newold)) {
                params.put("newold", newold);
            }
            if (!TextUtils.isEmpty(typeId)) {
                params.put("typeId", typeId);
            }
            // The city list request and the popular request below are queued together, and either
            // response may arrive first. Each one fills a different part of mAdapter2, and both
            // rebuild index.
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "http://api.example/app3.7/index.php/wechatapp/region/cityList", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    mCityResult = new Gson().fromJson(response.toString(),
                            CountryCityResult.class);
                    if (mCityResult.code == 0) {
                        List<ListDataBean> listDataBeen = new ArrayList<>();
                        if (mCityResult != null && mCityResult.data != null) {
                            // Each country group appends its cities to the same list through
                            // getCityList.
                            for (int i = 0; i < mCityResult.data.size(); i++) {
                                List<City> list = mCityResult.data.get(i).cities;
                                getCityList(listDataBeen, list);
                            }
                        }
                        mAdapter2.setList(listDataBeen);
                        showData(listDataBeen.size());
                    } else {
                        ToastFactory.showToast(mActivity, mCityResult.message);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    showNetError(mState);
                }
            }));

            // Asks for popular items around the user's city, at most five per pageSize. The hot
            // cities feed the hot header row.
            Map<String, String> params1 = new HashMap<String, String>();
            params1.put("cid", cid);
            params1.put("pageSize", "5");
            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    "http://api.example/app3.7/index.php/wechatapp/Region/popularItem",params1,new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    String json = response.toString();
                    MMLog.v(json);
                    try {
                        HotCitySchoolResult mResult = new Gson().fromJson(response.toString(),
                                HotCitySchoolResult.class);
                        if (mResult.code == 0) {
                            // Passing null to getCityList makes it create a fresh list holding
                            // only the hot cities.
                            mAdapter2.setHot(getCityList(null, mResult.data.hotCities));
                        }
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                // A failure here is not reported, so the screen simply shows no hot row.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }));
        }
    }

    @Override
    public String getTitleString() {
        return type.equals("4") ? getString(R.string.choose_school) : getString(R.string
                .choose_city);
    }

    /**
     * Turns cities into rows, appending them to listDataBeen, or to a new list when that is null,
     * and returns that list. Each row's id is the city's rid, which jumpActivityByData matches
     * later. Example: city A, state B, country C gives strCh "A，B，C" with full-width commas and
     * strEn "A,B,C".
     */
    public List<ListDataBean> getCityList(List<ListDataBean> listDataBeen, List<City> list) {
        if (listDataBeen == null) {
            listDataBeen = new ArrayList<>();
        }
        if (list != null) {
            for (int j = 0; j < list.size(); j++) {
                City listEntity = list.get(j);
                ListDataBean data = new ListDataBean();
                data.id = listEntity.rid;
                //拼接出国家城市地区
                data.strCh = listEntity.chinesecity + "，" + listEntity.chinesestate + "，" +
                        listEntity.chinesecountry;
                data.strEn = listEntity.englishcity + "," + listEntity.englishstate + "," +
                        listEntity.englishcountry;
                listDataBeen.add(data);
            }
        }
        return listDataBeen;
    }

    /**
     * 传递数据和跳转Activity
     */
    public void jumpActivityByData(ListDataBean dataBean) {
        // Looks the row's id up in the stored result rather than using the row itself, because the
        // posted event carries the full server entity. The first match posts, finishes and
        // returns, so the toast after the loops only shows when no school matches.
        if (type.equals("4")) {
            SelectSchoolEvent mEvent = new SelectSchoolEvent();
            if (mSchoolResult != null
                    && mSchoolResult.data != null) {
                for (int i = 0; i < mSchoolResult.data.size(); i++) {
                    List<SchoolsResult.DataEntity.ListEntity> list = mSchoolResult.data.get(i).list;
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            SchoolsResult.DataEntity.ListEntity listEntity = list.get(j);
                            if (TextUtils.equals(listEntity.id, dataBean.id)) {
                                mEvent.mSchoolsEntity = listEntity;
                                mEventBus.post(mEvent);
                                SelectCityAndSchoolActivity.this.finish();
                                return;
                            }
                        }
                    }

                }
            }
            ToastFactory.showNetToast(mActivity);
        } else {
            // For cities, a match also copies the enclosing group's id into countryid and moves
            // the row to the front of the history.
            SelectCityEvent mEvent = new SelectCityEvent();
            if (mCityResult != null
                    && mCityResult.data != null) {
                for (int i = 0; i < mCityResult.data.size(); i++) {
                    List<City> list = mCityResult.data.get(i).cities;
                    if (list != null) {
                        for (int j = 0; j < list.size(); j++) {
                            City listEntity = list.get(j);
                            if (TextUtils.equals(listEntity.rid, dataBean.id)) {
                                mEvent.mCity = listEntity;
                                // The country is the group the city is listed under.
                                mEvent.mCity.countryid = mCityResult.data.get(i).id;
                                mEventBus.post(mEvent);
                                SelectCityAndSchoolActivity.this.finish();

                                // finish only schedules the activity to close, so the history
                                // update below still runs in this call. History starts null unless
                                // initView loaded it, which happens only for type "5".
                                if (selectCityHistory == null) {
                                    selectCityHistory = new LinkedList<>();
                                }
                                // Removes an earlier entry with the same id, so the pick is listed
                                // once after addFirst.
                                for (int k = 0; k < selectCityHistory.size(); k++) {
                                    MMLog.v(selectCityHistory.get(k).toString());
                                    if (TextUtils.equals(selectCityHistory.get(k).id, dataBean.id)) {
                                        selectCityHistory.remove(k);
                                    }
                                }

                                // Newest first, capped at six. Example: with six stored entries
                                // and a new id, the list grows to seven and the oldest is removed.
                                // The JSON is stored under SelectCityHistory, the key initView
                                // reads back.
                                selectCityHistory.addFirst(dataBean);
                                if (selectCityHistory.size() > 6) {
                                    selectCityHistory.removeLast();
                                }
                                SharedPreferencesUtils.setParam(mActivity, "SelectCityHistory",
                                        new Gson().toJson
                                                (selectCityHistory), false);
                                return;
                            }
                        }
                    }

                }
                ToastFactory.showNetToast(mActivity);
            }
        }
    }

    /**
     * Recent city picks, newest first. It stays null until initView loads it or the first city
     * pick creates it.
     */
    LinkedList<ListDataBean> selectCityHistory;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Both adapters must exist before the text watcher and the request callbacks use them.
        mAdapter2 = new MainItemAdapter(this);
        mAdapter3 = new SearchItemAdapter(this);
        listSearch.setAdapter(mAdapter3);
        list.setAdapter(mAdapter2);
        // Only type "5" shows the airport hint and loads the stored history. Every other type gets
        // the school hint and no history row.
        if (type.equals("5")) {
            //机场
            search.setHint(R.string.text9_activity_pick_up_airport);

            String str = (String) SharedPreferencesUtils.getParam(mActivity, "SelectCityHistory", "");
            if (!TextUtils.isEmpty(str)) {
                try {
                    // A malformed stored string leaves selectCityHistory null, and
                    // setHistory(null) then only clears the history.
                    selectCityHistory = new Gson().fromJson(str,new TypeToken<LinkedList<ListDataBean>>(){}.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mAdapter2.setHistory(selectCityHistory);
            }

        } else {
            //学校
            search.setHint(R.string.search_school);
        }
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty query hides the overlay. The filter still runs with the empty string,
                // which every name contains, so all rows are copied.
                listSearch.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
                mAdapter3.setList(mAdapter2.list, s.toString());
            }
        });
        // The extra button posts an event with a null entity, a school event for type "4" and a
        // city event otherwise, and then closes the screen.
        if (shaixuan || type.equals("4")) {
            TextView viewById = (TextView) findViewById(R.id.previewBtn);
            if (viewById != null) {
                viewById.setTextColor(ContextCompat.getColor(mActivity, R.color.red));
                viewById.setText(R.string.age_all_txt);
                viewById.setVisibility(View.VISIBLE);
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type.equals("4")) {
                            SelectSchoolEvent mEvent = new SelectSchoolEvent();
                            mEvent.mSchoolsEntity = null;
                            mEventBus.post(mEvent);
                            SelectCityAndSchoolActivity.this.finish();
                        } else {
                            SelectCityEvent mEvent = new SelectCityEvent();
                            mEvent.mCity = null;
                            mEventBus.post(mEvent);
                            SelectCityAndSchoolActivity.this.finish();
                        }
                    }
                });
            }
        }
        // The bar's labels are index.values() from initIndex. The history and hot labels scroll to
        // the top. A letter scrolls to the first position keyed with it. Example: with index
        // {0:history, 1:hot, 2:A, 4:B}, touching B selects position 4.
        letterListView.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (TextUtils.equals(s, getString(R.string.history)) || TextUtils.equals(s, getString
                        (R.string.hot))) {
                    list.setSelection(0);
                } else if (index.containsValue(s)) {
                    for (Map.Entry<Integer, String> e : index.entrySet()) {
                        if (ObjectUtils.isEquals(e.getValue(), s)) {
                            if (e.getKey() != null) {
                                list.setSelection(e.getKey());
                                return;
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Holder for a header row: the section title and a wrapping box of tappable chips.
     */
    class ViewHolder {
        @Bind(R.id.alpha)
        TextView alpha;
        @Bind(R.id.keywords)
        WordWrapView keywords;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for one candidate row, used by both adapters. alpha is the letter header drawn above
     * the row.
     */
    class ViewHolder2 {
        @Bind(R.id.alpha)
        TextView alpha;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.des)
        TextView des;

        ViewHolder2(View v) {
            ButterKnife.bind(this, v);
        }
    }

    /**
     * One row in either list. id is the school id or the city rid used to find the entity again,
     * and strCh and strEn are the two display names. strEn also decides the sort order and the
     * letter section.
     */
    class ListDataBean {
        String id;
        String strCh;
        String strEn;
    }


    /**
     * Adapter positions run as follows: the history header if history is non-empty, then the hot
     * header if hot is non-empty, then the sorted rows. Each setter rebuilds index and notifies,
     * which keeps positions and letters in step.
     */
    private class MainItemAdapter extends BaseAdapter {
        private List<ListDataBean> list = new ArrayList<>();
        private List<ListDataBean> history = new LinkedList<>();
        private List<ListDataBean> hot = new ArrayList<>();
        private LayoutInflater inflater;

        public MainItemAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Replaces the hot row's items. With a null list the row is only cleared.
         */
        public void setHot(List<ListDataBean> mList) {
            hot.clear();
            if (mList != null) {
                hot.addAll(mList);
                initIndex();
                notifyDataSetChanged();
            }
        }

        public void setHistory(List<ListDataBean> mList) {
            history.clear();
            if (mList != null) {
                history.addAll(mList);
                initIndex();
                notifyDataSetChanged();
            }
        }

        /**
         * Rebuilds index in position order, which a LinkedHashMap keeps. A label is added for each
         * header and for the first row of every run of equal uppercase first letters of strEn, so
         * list must already be sorted. Example: with history and hot present and rows Apple, Avon,
         * Bath, the offset is 2 and index becomes {0:history, 1:hot, 2:A, 4:B}.
         */
        void initIndex() {
            index.clear();
            int offset = 0;

            if (history.size() > 0) {
                index.put(offset, getString(R.string.history));
                offset++;
            }

            if (hot.size() > 0) {
                index.put(offset, getString(R.string.hot));
                offset++;
            }

            for (int i = 0; i < list.size(); i++) {
                ListDataBean listDataBean = list.get(i);
                String s = listDataBean.strEn.substring(0, 1).toUpperCase();
                if (i == 0) {
                    index.put(offset + i, s);
                    continue;
                }

                ListDataBean listDataBean1 = list.get(i - 1);
                if (!TextUtils.equals(listDataBean1.strEn.substring(0, 1).toUpperCase(), s)) {
                    index.put(offset + i, s);
                }
            }

            // The letter bar gets the labels in the same order, so its entries line up with the
            // index keys.
            letterListView.setLetters(index.values().toArray(new String[index.size()]));
        }

        /**
         * Sorts the copied rows by strEn with an English Collator before indexing, so rows that
         * share a first letter sit next to each other.
         */
        public void setList(List<ListDataBean> mlist) {
            list.clear();
            if (mlist != null) {
                list.addAll(mlist);
                Collections.sort(list, new Comparator<ListDataBean>() {
                    @Override
                    public int compare(ListDataBean lhs, ListDataBean rhs) {
                        Comparator<Object> com = Collator.getInstance(Locale.ENGLISH);
                        return com.compare(lhs.strEn, rhs.strEn);
                    }
                });
                initIndex();
                notifyDataSetChanged();
            }
        }

        /**
         * One per row plus one per non-empty header. Example: 10 rows with history but no hot
         * gives 11.
         */
        @Override
        public int getCount() {
            int count = list.size();
            count += history.size() == 0 ? 0 : 1;
            count += hot.size() == 0 ? 0 : 1;
            return count;
        }

        /**
         * Positions before the header count are header rows (type 0), and the rest are candidate
         * rows (type 1). getViewTypeCount returns 2 to match, so ListView recycles each kind
         * separately.
         */
        @Override
        public int getItemViewType(int position) {
            int historyIndex = 0;
            if (history.size() > 0) {
                historyIndex++;
            }
            if (hot.size() > 0) {
                historyIndex++;
            }
            return position < historyIndex ? 0 : 1;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        /**
         * Shifts the position past the headers. With two headers, position 2 is row 0. It is only
         * meaningful for type 1 positions.
         */
        @Override
        public ListDataBean getItem(int position) {
            int historyIndex = 0;
            if (history.size() > 0) {
                historyIndex++;
            }
            if (hot.size() > 0) {
                historyIndex++;
            }

            return list.get(position - historyIndex);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                //搜索历史
                ViewHolder holder;
                List<ListDataBean> listDataBeen;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.city_list_head_item, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Position 0 is the history header when history exists. Any other header position
                // is the hot row, since there are at most two headers.
                if (position == 0 && history.size() > 0) {
                    holder.alpha.setText(R.string.search_history);
                    listDataBeen = history;
                } else {
                    holder.alpha.setText(R.string.textView105_text_activity_search_fangyuan);
                    listDataBeen = hot;
                }

                // Chips are rebuilt on every bind, because a recycled view may still hold chips
                // from the other header.
                holder.keywords.removeAllViews();
                for (int i = 0; i < listDataBeen.size(); i++) {
                    final ListDataBean item = listDataBeen.get(i);
                    TextView textView = new TextView(parent.getContext());
                    // isZh chooses which name a chip shows. Tapping a chip goes through
                    // jumpActivityByData like any row.
                    if (mApplication.isZh()) {
                        textView.setText(item.strCh);
                    } else {
                        textView.setText(item.strEn);
                    }
                    textView.setBackgroundResource(R.drawable.default_edit_bg);
                    textView.setTextColor(ContextCompat.getColorStateList(parent
                                    .getContext(),
                            R.drawable.text_color_blue_selector));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jumpActivityByData(item);
                        }
                    });
                    holder.keywords.addView(textView);
                }
            } else {
                ViewHolder2 holder;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.city_list_item, null);
                    holder = new ViewHolder2(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }
                final ListDataBean item = getItem(position);
                // The letter header appears only on the positions initIndex keyed, the first row
                // of each section. Recycled rows must hide it explicitly, hence the else branch.
                if (index.containsKey(position)) {
                    holder.alpha.setVisibility(View.VISIBLE);
                    holder.alpha.setText(item.strEn.substring(0, 1).toUpperCase());
                } else {
                    holder.alpha.setVisibility(View.GONE);
                }
                // The primary line follows the app language, and the secondary line shows the
                // other name.
                if (mApplication.isZh()) {
                    holder.name.setText(item.strCh);
                    holder.des.setText(item.strEn);
                } else {
                    holder.name.setText(item.strEn);
                    holder.des.setText(item.strCh);
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpActivityByData(item);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Written by MainItemAdapter.initIndex and read by getView and the letter bar listener. Keys
     * are adapter positions, header rows included.
     */
    LinkedHashMap<Integer, String> index = new LinkedHashMap<>();

    /**
     * Lists the main rows whose English or Chinese name contains the query, ignoring case, and
     * highlights the match in each.
     */
    private class SearchItemAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        public List<ListDataBean> list = new ArrayList<>();
        private String keyword;

        public SearchItemAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Filters mList into this adapter's own list and sorts it the same way as the main list.
         * The list passed in is read but not changed.
         */
        public void setList(List<ListDataBean> mList, String newText) {
            keyword = newText;
            list.clear();
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    ListDataBean mdata = mList.get(i);
                    if (mdata.strEn.toLowerCase().contains(newText.toLowerCase()) || mdata.strCh
                            .toLowerCase().contains(newText.toLowerCase())) {
                        list.add(mdata);
                    }
                }
                Collections.sort(list, new Comparator<ListDataBean>() {
                    @Override
                    public int compare(ListDataBean lhs, ListDataBean rhs) {
                        Comparator<Object> com = Collator.getInstance(Locale.ENGLISH);
                        return com.compare(lhs.strEn, rhs.strEn);
                    }
                });
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public ListDataBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.city_list_item, null);
                holder = new ViewHolder2(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            final ListDataBean item = getItem(position);
            holder.alpha.setVisibility(View.GONE);

            SpannableString str_ch = new SpannableString(item.strCh);
            SpannableString str_en = new SpannableString(item.strEn);
            // Highlights only the first occurrence of the query in each name, in red. Example: the
            // query "ba" on "Bath" gives indexOf 0 and a span over characters 0 to 2.
            int indexOf = item.strCh.toLowerCase().indexOf(keyword.toLowerCase());
            if (indexOf >= 0) {
                str_ch.setSpan(new ForegroundColorSpan(0xffff0000), indexOf, indexOf + keyword
                        .length
                                (), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            indexOf = item.strEn.toLowerCase().indexOf(keyword.toLowerCase());
            if (indexOf >= 0) {
                str_en.setSpan(new ForegroundColorSpan(0xffff0000), indexOf, indexOf + keyword
                        .length
                                (), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }


            if (mApplication.isZh()) {
                holder.name.setText(str_ch);
                holder.des.setText(str_en);
            } else {
                holder.name.setText(str_en);
                holder.des.setText(str_ch);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpActivityByData(item);
                }
            });
            return convertView;
        }
    }
}
