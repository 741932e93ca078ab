/*
 * Looks up cities as the user types and fills a simple list from each reply. Every change cancels
 * the pending lookup tagged "airbags_city" and sends a new one under the same tag. cities and
 * names are parallel lists, and the click handler relies on position i of the adapter's names
 * belonging to cities.get(i). Tapping a city posts its Chinese name, code and cityType, then
 * closes the screen. A destination whose name equals startCity is refused with a hint instead.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.JpAirBagsSelectCityEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.JPSearchCityResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * City search for the baggage service. "object" is which end is chosen ("0" departure, "1"
 * destination) and "object1" the departure already chosen, which the destination may not repeat.
 * The city goes back as JpAirBagsSelectCityEvent with that type.
 */
public class JiPiaoAirBagsCitySelectActivity extends BaseActivity {
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.city_list)
    ListView cityList;

    /**
     * Defaults to "0" (departure) when the intent has no "object".
     */
    private String cityType = "0";
    /**
     * Compared with the tapped city's getDispNameZn; the empty default matches only a city whose
     * name is empty.
     */
    private String startCity = "";
    /**
     * Parallel to names: the entity at each index is the city whose label is shown at that list
     * position.
     */
    private final List<JPSearchCityResult.DataEntity.CityListEntity> cities = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_airbags_city_select;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("object")) {
                cityType = intent.getStringExtra("object");
            }
            if (intent.hasExtra("object1")) {
                startCity = intent.getStringExtra("object1");
            }
        }
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, names);
        cityList.setAdapter(adapter);
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JPSearchCityResult.DataEntity.CityListEntity city = cities.get(position);
                // Only destinations are checked, and by getDispNameZn, the same value that is sent
                // back as mCity.
                if ("1".equals(cityType) && TextUtils.equals(city.getDispNameZn(), startCity)) {
                    ToastFactory.showToast(mContext, R.string.jpcity_select_hint);
                    return;
                }
                JpAirBagsSelectCityEvent event = new JpAirBagsSelectCityEvent();
                event.mCity = city.getDispNameZn();
                event.mCityCode = city.getCitycode();
                event.mCityType = cityType;
                mEventBus.post(event);
                finish();
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so input of only spaces counts as empty and clears the
                // list.
                search(s.toString().trim());
            }
        });
    }

    private void search(final String keyword) {
        // Earlier lookups are cancelled under the same "airbags_city" tag that addToRequestQueue
        // uses below, so only the newest keyword's request stays queued.
        mApp.cancelRequestQueue("airbags_city");
        if (TextUtils.isEmpty(keyword)) {
            // Both lists are cleared together so they stay the same length and aligned.
            cities.clear();
            names.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("searchKey", keyword);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/city/searchCity", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    JPSearchCityResult mResult = mGson.fromJson(response.toString(), JPSearchCityResult.class);
                    // The lists are cleared before the code check, so a failed reply empties the
                    // list and falls through to the no-result toast.
                    cities.clear();
                    names.clear();
                    if (mResult.code == 0 && mResult.getData() != null && mResult.getData().getCityList() != null) {
                        for (JPSearchCityResult.DataEntity.CityListEntity entity : mResult.getData().getCityList()) {
                            cities.add(entity);
                            // The label falls back from the full display name to the Chinese one
                            // when the full name is null.
                            names.add(entity.getDispNameAll() != null ? entity.getDispNameAll() : entity.getDispNameZn());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The list is empty either after a successful reply with no cities or after a
                    // non-zero code.
                    if (cities.isEmpty()) {
                        ToastFactory.showToast(mContext, R.string.non_result_with_keyword);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
            }
        });
        mApp.addToRequestQueue(request, "airbags_city");
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_city_str);
    }
}
