/*
 * Lets the user type a place name, asks the car search service for matches in the given city on
 * every edit, and lists the names. Tapping a row packs its name, coordinates and vicinity, plus
 * the city fields, into a ChuFaSongDaEvent, posts it on the event bus and closes the screen.
 * initData must run before initView and any search, because the query uses cityCode and the event
 * carries the city fields. The row labels and the found entities are always cleared and filled
 * together, so a row position indexes the same entry in both.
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
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.ChuFaSongDaEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.JieSongJiPlaceResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The non-airport end of an airport transfer: a place searched in "cityCode" through the car
 * service, as SelectAirportActivity searches airports. For a pickup ("jieSongType" "1") it is where
 * the car goes (songdadi/destName/endGps), for a drop-off where it starts
 * (chufadi/destName/startGps; originName is always the airport); it goes back to
 * PickUpAirportActivity as ChuFaSongDaEvent.
 */
public class SelectPlaceActivity extends BaseActivity {
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.place_list)
    ListView placeList;

    /**
     * Defaults to "1" when the extra is absent. Any other value, including null from an extra set
     * to null, takes the else branch in choose.
     */
    private String jieSongType = "1";
    private String cityName = "";
    private String cityCode = "";
    private String cityGps = "";
    /**
     * Row labels backing the adapter; kept index-aligned with found.
     */
    private final List<String> places = new ArrayList<>();
    private final List<JieSongJiPlaceResult.DataEntity.CarHistoryListEntity> found = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_select_place;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("jieSongType")) {
                jieSongType = intent.getStringExtra("jieSongType");
            }
            // The city fields start as empty strings rather than null, and only a non-empty extra
            // replaces them.
            if (!TextUtils.isEmpty(intent.getStringExtra("cityName"))) {
                cityName = intent.getStringExtra("cityName");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("cityCode"))) {
                cityCode = intent.getStringExtra("cityCode");
            }
            if (!TextUtils.isEmpty(intent.getStringExtra("cityGps"))) {
                cityGps = intent.getStringExtra("cityGps");
            }
        }
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, places);
        placeList.setAdapter(adapter);
        placeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position can index found directly because both lists are rebuilt in the same
                // loop, and the adapter is notified only after that.
                choose(found.get(position));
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
                search(s.toString().trim());
            }
        });
    }

    private void choose(JieSongJiPlaceResult.DataEntity.CarHistoryListEntity place) {
        ChuFaSongDaEvent event = new ChuFaSongDaEvent();
        if (TextUtils.equals(jieSongType, "1")) {
            event.songdadi = place.name;
            event.destName = place.name;
            // Coordinates are sent as "lat,lng"; for example, lat 31.2 and lng 121.5 give
            // "31.2,121.5".
            event.endGps = place.lat + "," + place.lng;
        } else {
            event.chufadi = place.name;
            event.destName = place.name;
            event.startGps = place.lat + "," + place.lng;
        }
        event.vicinity = place.vicinity;
        event.cityName = cityName;
        event.cityCode = cityCode;
        event.cityGps = cityGps;
        // The choice reaches the waiting screen through the bus, not through setResult, and is
        // posted before this screen finishes.
        mEventBus.post(event);
        finish();
    }

    private void search(String key) {
        // Every edit first cancels any request still pending under the "select_place" tag, so a
        // slow reply to an earlier key cannot replace the list for the current one.
        mApp.cancelRequestQueue("select_place");
        // Clearing the text empties the list at once without sending a request.
        if (TextUtils.isEmpty(key)) {
            places.clear();
            found.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        Map<String, String> params = new HashMap<>(10);
        params.put("searchKey", key);
        // An empty cityCode is sent as it is.
        params.put("citycode", cityCode);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.airport-transfer.example/airticket3.4/AirTicket/car/searchPlace", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JieSongJiPlaceResult result = new Gson().fromJson(response.toString(), JieSongJiPlaceResult.class);
                    places.clear();
                    found.clear();
                    // A non-zero code or missing data leaves both lists empty after the clears
                    // above, so the screen shows no rows rather than the old ones.
                    if (result.code == 0 && result.data != null && result.data.places != null) {
                        for (JieSongJiPlaceResult.DataEntity.CarHistoryListEntity bean : result.data.places) {
                            found.add(bean);
                            places.add(bean.name);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // If fromJson throws, it does so before the clears, so the previous rows stay.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, and the list keeps whatever it showed.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }), "select_place");
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_place_str);
    }
}
