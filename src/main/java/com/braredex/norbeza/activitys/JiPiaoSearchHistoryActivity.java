/*
 * Loads the user's past flight searches from the server on first entry, lists them, and on a tap
 * turns the chosen search into a JpSelectInfoEvent on the event bus before closing. firstRequest
 * refills mList and refreshes the adapter. HistoryAdapter and the click listener both read that
 * same mList by position, so the list and the adapter must stay in step. Missing fields are sent
 * as empty strings, so the receiving page never gets null for the one-way fields.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.JpSelectInfoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.bean.JPSearchHistory;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.WeekUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 搜索历史: the user's past flight searches. Tapping one fills the search page again through
 * JpSelectInfoEvent (one way, or a round trip when it had a return date) and closes.
 */
public class JiPiaoSearchHistoryActivity extends BaseActivity {
    @BindView(R.id.history_list)
    ListView historyList;

    /**
     * Only the network callback changes its contents, and it clears and refills it in place rather
     * than replacing it, because the adapter and the click handler both hold onto this one list.
     */
    private final List<JPSearchHistory.DataEntity> mList = new ArrayList<>();
    private HistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(FIRST);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_search_history;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        adapter = new HistoryAdapter();
        historyList.setAdapter(adapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes mList directly because getCount and getItem read
                // mList in the same order the rows are drawn.
                choose(mList.get(position));
            }
        });
    }

    private void choose(JPSearchHistory.DataEntity item) {
        JpSelectInfoEvent event = new JpSelectInfoEvent();
        // A search counts as a round trip exactly when its return date is non-empty. Type "1" then
        // also carries time1 and xingqi1; type "0" leaves them unset.
        boolean roundTrip = !StringUtils.isKong(item.retDate);
        event.type = roundTrip ? "1" : "0";
        event.fromCityZh = item.fromCityZh == null ? "" : item.fromCityZh;
        event.fromCity = item.fromCity == null ? "" : item.fromCity;
        event.fromRegionType = item.fromRegionType == null ? "" : item.fromRegionType;
        event.toCityZh = item.toCityZh == null ? "" : item.toCityZh;
        event.toCity = item.toCity == null ? "" : item.toCity;
        event.toRegionType = item.toRegionType == null ? "" : item.toRegionType;
        // With fromDate null, both time and xingqi below end up "", and WeekUtil is not called.
        event.time = item.fromDate == null ? "" : item.fromDate;
        event.xingqi = StringUtils.isKong(item.fromDate) ? "" : WeekUtil.getWeekString(item.fromDate);
        if (roundTrip) {
            event.time1 = item.retDate;
            event.xingqi1 = WeekUtil.getWeekString(item.retDate);
        }
        // The event is posted before finish, so whoever listens for JpSelectInfoEvent gets the
        // chosen search as this screen closes.
        mEventBus.post(event);
        finish();
    }

    @Override
    public void firstRequest(final int type) {
        // The parameter map is empty, so the request adds no filters of its own.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/ticket/searchHistory", new HashMap<String, String>(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    JPSearchHistory history = mGson.fromJson(response.toString(), JPSearchHistory.class);
                    // The list is cleared before the code check, so a failing or empty reply
                    // leaves no stale rows from an earlier load.
                    mList.clear();
                    if (history.code == 0 && history.data != null) {
                        mList.addAll(history.data);
                    }
                    adapter.notifyDataSetChanged();
                    // showData gets the row count and the server's message. For example, code not
                    // 0 or data null gives a count of 0.
                    showData(mList.size(), history.message);
                } catch (Exception e) {
                    e.printStackTrace();
                    showNetError(type);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(type);
            }
        }));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.search_history_str);
    }

    private class HistoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JPSearchHistory.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused as they are; the item layout is inflated only when
            // there is none to reuse.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_jipiao_search_history, null);
            }
            JPSearchHistory.DataEntity item = getItem(position);
            TextView tvCities = (TextView) convertView.findViewById(R.id.tv_cities);
            TextView tvDates = (TextView) convertView.findViewById(R.id.tv_dates);
            tvCities.setText(item.fromCityZh + " - " + item.toCityZh);
            // A one-way row shows only fromDate; a round trip shows "fromDate / retDate".
            tvDates.setText(StringUtils.isKong(item.retDate) ? item.fromDate : item.fromDate + " / " + item.retDate);
            return convertView;
        }
    }
}
