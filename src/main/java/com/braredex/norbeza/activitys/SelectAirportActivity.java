/*
 * Lets the user pick an airport and returns the choice to other screens by posting an event. On
 * first load it requests three airport lists and shows each in its own ListView with a heading
 * row; typing in the search box hides them and shows one list of keyword results instead, with the
 * matched text drawn in red. Tapping any row sends a record request to the server, builds a
 * ChuFaSongDaEvent whose fields depend on jieSongType, posts it on the default EventBus and closes
 * the activity. The keyword field is shared between the text watcher and the adapters, which read
 * it when drawing each row.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.ChuFaSongDaEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.JieSongJiAirportResult;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

/**
 * 接送机机场选择列表，支持关键字搜索机场
 */
public class SelectAirportActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.listView2)
    ListView listView2;
    @Bind(R.id.listView3)
    ListView listView3;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.search_text)
    ClearEditText mSearchText;
    @Bind(R.id.cancel)
    TextView mCancel;
    @Bind(R.id.bar)
    LinearLayout mBar;

    /**
     * One adapter per ListView: in firstRequest mAdapter1, mAdapter2 and mAdapter3 get
     * commandList, currentList and historyList; a keyword search reuses mAdapter1 alone with type
     * 0.
     */
    public MyAdapter mAdapter1;
    public MyAdapter mAdapter2;
    public MyAdapter mAdapter3;
    public String cityGps;
    public String cityCode;
    /**
     * Filled by the record request's response and read by both of its callbacks, so an error toast
     * shows the message of the last parsed response, or nothing if none has been parsed.
     */
    public BaseData mData;
    /**
     * Compared with "1" on row click to choose whether the selection becomes the event's start
     * fields or its end fields.
     */
    public String jieSongType;
    /**
     * Latest search text; it stays set after the search callback returns, so any row drawn while
     * it is non-empty highlights a match.
     */
    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chufadi);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            jieSongType = mIntent.getStringExtra("jieSongType");

            // Each extra is only copied when non-empty, so cityCode stays null otherwise and
            // firstRequest then omits the citycode parameter.
            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityGps"))) {
                cityGps = mIntent.getStringExtra("cityGps");
            }
            if (!TextUtils.isEmpty(mIntent.getStringExtra("cityCode"))) {
                cityCode = mIntent.getStringExtra("cityCode");
            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mAdapter1 = new MyAdapter();
        mAdapter2 = new MyAdapter();
        mAdapter3 = new MyAdapter();
        listView1.setAdapter(mAdapter1);
        listView2.setAdapter(mAdapter2);
        listView3.setAdapter(mAdapter3);
        mCancel.setOnClickListener(this);
        mSearchText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Every change hides all three lists first; an empty box falls back to showData(0),
            // otherwise a new search is queued and listView1 is made visible again only if results
            // arrive.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                listView1.setVisibility(View.GONE);
                listView2.setVisibility(View.GONE);
                listView3.setVisibility(View.GONE);
                keyword = s.toString();
                if (TextUtils.isEmpty(keyword)) {
                    showData(0);
                } else {
                    showLoading(0);
                    // Cancels queued requests under this activity's class name before queuing the
                    // new search, so typing quickly does not let many searches pile up in the
                    // queue.
                    mApplication.cancelRequestQueue(SelectAirportActivity.this.getClass().getName());
                    if (!TextUtils.isEmpty(keyword)) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("searchKey", keyword);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.airport-transfer.example/airticket3.4/AirTicket/car/searchAirport", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    JieSongJiAirportResult mResult = new Gson().fromJson(response.toString(), JieSongJiAirportResult.class);
                                    // A non-zero code leaves the lists hidden with no message;
                                    // only a parse or read failure reaches the catch block.
                                    if (mResult != null && mResult.code == 0) {
                                        if (mResult.data.airportList.size() > 0) {
                                            listView1.setVisibility(View.VISIBLE);
                                            // Type 0 means no heading row and at most 9 result
                                            // rows (see getCount).
                                            mAdapter1.setData(mResult.data.airportList, 0);
                                            showData(1);
                                        } else {
                                            showData(0);
                                        }
                                    }
                                } catch (Exception e) {
                                    showNetError(0);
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
                }
            }
        });

    }

    /**
     * Loads the default lists, sending device ID, the stored coordinates and, when present, the
     * city code. Each non-empty list goes to its adapter with types 1–3, which picks the heading
     * names[type - 1]; each empty list's view is hidden. If all three are empty, all views are
     * hidden and showData(0) is used instead.
     */
    @Override
    public void firstRequest(int mState) {
        String deviceId = DeviceUtil.getDeviceUuid(mApplication);
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceId", deviceId);
        params.put("latlng", AppConfig2.latLng);
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("citycode", cityCode);
        }
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.airport-transfer.example/airticket3.4/AirTicket/car/searchAirport", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    JieSongJiAirportResult mResult = new Gson().fromJson(response.toString(), JieSongJiAirportResult.class);
                    if (mResult != null && mResult.code == 0) {
                        // A null data or list field throws here and is handled by the catch block
                        // as a parse error.
                        if ((mResult.data.historyList.size() > 0) || (mResult.data.commandList.size() > 0) || (mResult.data.currentList.size() > 0)) {
                            if (mResult.data.commandList.size() > 0) {
                                mAdapter1.setData(mResult.data.commandList, 1);
                            } else {
                                listView1.setVisibility(View.GONE);
                            }
                            if (mResult.data.currentList.size() > 0) {
                                mAdapter2.setData(mResult.data.currentList, 2);
                            } else {
                                listView2.setVisibility(View.GONE);
                            }
                            if (mResult.data.historyList.size() > 0) {
                                mAdapter3.setData(mResult.data.historyList, 3);
                            } else {
                                listView3.setVisibility(View.GONE);
                            }
                            showData(1);
                        } else {
                            listView1.setVisibility(View.GONE);
                            listView2.setVisibility(View.GONE);
                            listView3.setVisibility(View.GONE);
                            showData(0);
                        }
                    } else {
                        // A reply with a non-zero code is reported with the server's own message.
                        showNetError(0);
                        ToastFactory.showToast(mResult.message);
                    }
                } catch (Exception e) {
                    showNetError(0);
                    ToastFactory.showToast(getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(getString(R.string.network_error));
            }
        }));
    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * Only the cancel button is registered here, and it just closes the screen without posting any
     * event.
     */
    @Override
    public void onClick(View v) {
        if (mCancel == v) {
            this.finish();
        }

    }

    /**
     * Adapter for the three default lists and the search list. type 0 lists plain rows; types 1–3
     * put a heading at position 0 and shift list items down by one.
     */
    public class MyAdapter extends BaseAdapter {

        List<JieSongJiAirportResult.DataEntity.AirportListEntity> list = new ArrayList<>();
        int type = 0;
        /**
         * 各分组列表的标题
         */
        String[] names = {getString(R.string.text1_SelectAirportActivity), getString(R.string.text2_SelectAirportActivity), getString(R.string.text3_SelectAirportActivity)};

        @Override
        public int getCount() {
            // Types 1–3 show one heading plus at most 3 items: a list of 5 gives 4 rows, a list of
            // 2 gives 3. Type 0 caps at 9: a list of 12 gives 9 rows, a list of 4 gives 4.
            return (list == null) ? 0 : ((type == 1 || type == 2 || type == 3) ? ((list.size() > 3) ? 4 : list.size() + 1) : ((list.size() > 8) ? 9 : list.size()));
        }

        /**
         * Replaces the list reference, not a copy, and redraws the rows.
         */
        public void setData(List<JieSongJiAirportResult.DataEntity.AirportListEntity> list, int type) {
            this.list = list;
            this.type = type;
            notifyDataSetChanged();
        }

        /**
         * Keeps the previous type, so the row count and heading rule stay as they were.
         */
        public void setData(List<JieSongJiAirportResult.DataEntity.AirportListEntity> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 of a headed list is type 1 (the heading); every other row is type 0.
            return (type == 1 || type == 2 || type == 3) ? ((position == 0) ? 1 : 0) : 0;
        }

        @Override
        public int getViewTypeCount() {
            return (type == 1 || type == 2 || type == 3) ? 1 : 2;
        }

        @Override
        public Object getItem(int position) {
            // For types 1–3, position 0 returns the heading String and position p returns list
            // item p - 1; getView casts according to getItemViewType.
            return (type == 0) ? list.get(position) : ((position == 0) ? names[type - 1] : list.get(position - 1));
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Heading rows inflate a layout whose root is cast straight to TextView and given the
            // heading text.
            if (getItemViewType(position) == 1) {
                if (convertView == null)
                    convertView = View.inflate(parent.getContext(),
                            R.layout.item_jp_search_history_date, null);
                ((TextView) convertView).setText((String) getItem(position));
            } else {
                final ViewHolder holder;
                if (convertView == null) {
                    convertView = View.inflate(SelectAirportActivity.this, R.layout.item_jiesongji_search, null);
                    holder = new ViewHolder();
                    holder.item = (TextView) convertView.findViewById(R.id.item);
                    holder.line = (TextView) convertView.findViewById(R.id.line);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The divider is reset to visible first because recycled rows may have hidden it;
                // only the last row hides it.
                holder.line.setVisibility(View.VISIBLE);
                if (position == this.getCount() - 1) {
                    holder.line.setVisibility(View.GONE);
                    MMLog.v(position + "aaaaaaaa");
                }
                // Colour is reset to black for the same recycling reason before the red rule below
                // is applied.
                holder.item.setTextColor(Color.BLACK);
                final JieSongJiAirportResult.DataEntity.AirportListEntity mEntity = (JieSongJiAirportResult.DataEntity.AirportListEntity) getItem(position);
                //推荐列表中的第一个显示红色
                if (type == 1 && position == 1) {
                    holder.item.setTextColor(Color.RED);
                }
                // Row text is city name, two spaces, then airport and terminal names joined
                // directly; the same string is reused for the event's display fields.
                holder.item.setText(mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName);
                String str = holder.item.getText().toString(); //列表中的文字

                if (!TextUtils.isEmpty(keyword) && str.toLowerCase().contains(keyword.toLowerCase())) {
                    int start = str.toLowerCase().indexOf(keyword.toLowerCase());//关键字的第一个字在文字中的位置
                    SpannableStringBuilder builder = new SpannableStringBuilder(str);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    // Only the first case-insensitive match is coloured. Example: text "Beijing
                    // Capital T3" with keyword "cap" gives start 9, so characters 9 to 12 ("Cap")
                    // turn red.
                    builder.setSpan(redSpan, start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.item.setText(builder);
                }

                // The listener captures this row's entity, so each rebinding of a recycled view
                // replaces it with the current item.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("src", "android");//手机类型iPhone或者android
                        params.put("deviceId", DeviceUtil.getDeviceUuid(mApplication));//设备ID
                        params.put("airportCode", mEntity.airportCode);//选择的机场code
                        params.put("terminalName", mEntity.terminalName);
                        // The record request is queued without waiting; the event is posted and
                        // the activity finishes right after, so its result does not affect the
                        // selection.
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.airport-transfer.example/airticket3.4/AirTicket/car/recordSelectAirport", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    mData = new Gson().fromJson(response.toString(), BaseData.class);
                                    int code = mData.code;
                                } catch (Exception e) {
                                    if (mData != null) {
                                        ToastFactory.showToast(mContext, mData.message);
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (mData != null) {
                                    ToastFactory.showToast(mContext, mData.message);
                                }
                            }
                        }));

                        ChuFaSongDaEvent mEvent = new ChuFaSongDaEvent();
                        // With jieSongType "1" the airport becomes the start point (chufadi,
                        // startGps); any other value, including null, makes it the end point
                        // (songdadi, endGps).
                        if (TextUtils.equals(jieSongType, "1")) {
                            mEvent.chufadi = mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName;
                            if (!TextUtils.isEmpty(mEntity.termialGps)) {
                                mEvent.startGps = mEntity.termialGps;
                            } else {
                                // Without a terminal coordinate the airport's own latitude and
                                // longitude are joined as "lat,lng", for example "40.08,116.58".
                                mEvent.startGps = mEntity.latitude + "," + mEntity.longitude;
                            }
                            // cityGps gets the same coordinate as the chosen start or end point.
                            mEvent.cityGps = mEvent.startGps;
                        } else {
                            mEvent.songdadi = mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName;
                            if (!TextUtils.isEmpty(mEntity.termialGps)) {
                                mEvent.endGps = mEntity.termialGps;
                            } else {
                                mEvent.endGps = mEntity.latitude + "," + mEntity.longitude;
                            }
                            mEvent.cityGps = mEvent.endGps;
                        }
                        mEvent.originName = mEntity.cityName + "  " + mEntity.airportName + mEntity.terminalName;
                        mEvent.airportCode = mEntity.airportCode;
                        mEvent.cityId = mEntity.cityId;
                        mEvent.cityName = mEntity.cityName;
                        mEvent.cityCode = mEntity.cityCode;
                        MMLog.v(mEvent.originName + mEvent.airportCode + mEvent.cityId);
                        // Listeners on the default EventBus receive the choice; the activity then
                        // closes, returning the user to the previous screen.
                        EventBus.getDefault().post(mEvent);
                        SelectAirportActivity.this.finish();
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds the row's text and divider views so recycled rows skip the findViewById lookups.
         */
        public class ViewHolder {
            public TextView item;
            public TextView line;
        }
    }

}
