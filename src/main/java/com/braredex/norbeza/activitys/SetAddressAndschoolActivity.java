/*
 * Lets the user set a house record's street address and school, choosing the location on a Mapbox
 * map and the school from search suggestions. The start point comes from the record's stored
 * coordinates, else the app's known location; if neither exists, a dialog sends the user to a
 * manual-entry screen. Each chosen point is reverse-geocoded by a server request that fills city,
 * country, postcode and a country id, all of which saving needs. Typing in the school field starts
 * a keyword search whose results drop down in a popup list, and picking one fills the field
 * without searching again. Saving posts every field and, on success, posts an AddressSchoolEvent
 * and closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddressSchoolEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.GpsGetCityResult;
import com.braredex.norbeza.model.HotCitySchoolSearchResult;
import com.braredex.norbeza.model.bean.HotSchool;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

public class SetAddressAndschoolActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_address)
    EditText mTvAddress;
    @Bind(R.id.tv_school)
    EditText mTvSchool;
    @Bind(R.id.weizhi_map)
    MapView mapView;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mSave;
    /**
     * city, countryName and postCode are filled only from the reverse-geocode response, and saving
     * requires all three to be non-empty.
     */
    private String city;
    private String countryName;
    private String address;
    private String school;
    private HouseInfo houseInfo;
    /**
     * Set from the geocoded country code, or overwritten by the countryid of a school picked from
     * the suggestions.
     */
    private String countryId;
    private String postCode;
    /**
     * Kept as strings because they are sent as request parameters; they come from posx/posy, from
     * AppConfig2, or from a map tap.
     */
    private String latitude;
    private String longitude;
    private MapboxMap mapboxMap;
    /**
     * Read from the intent extra "object1" with default 5; only the value 2 adds status=1 to the
     * save request.
     */
    private int status;
    /**
     * Target of the first camera move and position of the first marker.
     */
    private LatLng centroid;

    private PopupWindow popupWindow;
    /**
     * schoolString1 holds the school text before a change and schoolString2 the text after it; the
     * popup opens only when the two differ.
     */
    private String schoolString1;
    private String schoolString2;
    // Set when the school text is filled from the suggestion list, so that change triggers no search
    private boolean isSelect;
    /**
     * Replaced by each search's result list; SchoolAdapter reads this field directly, so rows
     * follow the latest search.
     */
    private List<HotSchool> schoolLists = new ArrayList<>();
    private ListView schoolListView;
    private SchoolAdapter mSchoolAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_school_address);
        // The token is set before the map view's own onCreate, which receives the saved state so
        // the map can restore itself.
        mapView.setAccessToken(mApplication.mapbox_access_token);
        mapView.onCreate(savedInstanceState);
        // Prefills the school field with the stored chinesename when one exists.
        if (houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null) {
            MMLog.v(houseInfo.houseInfoResult.data.posx);
            MMLog.v(houseInfo.houseInfoResult.data.posy);

            if(!StringUtils.isKong(houseInfo.houseInfoResult.data.chinesename)){
                mTvSchool.setText(houseInfo.houseInfoResult.data.chinesename);
            }
        }
        // The stored point is used only when both strings are non-empty and neither parses to 0.0;
        // for example, posx "0" falls through to the device location branch.
        if (houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null
                && !StringUtils.isKong(houseInfo.houseInfoResult.data.posx) && !StringUtils.isKong(houseInfo.houseInfoResult.data.posy)
                && Double.parseDouble(houseInfo.houseInfoResult.data.posx) != 0.0 && Double.parseDouble(houseInfo.houseInfoResult.data.posy) != 0.0) {
            latitude = houseInfo.houseInfoResult.data.posx;
            longitude = houseInfo.houseInfoResult.data.posy;
            initMap();
            initAddressInfo();
        } else if (mApplication.getLocation() != null) {
            latitude = String.valueOf(AppConfig2.latitude);
            longitude = String.valueOf(AppConfig2.longitude);
            initMap();
            initAddressInfo();
        } else {
            // With no usable point, the map is never initialised and the user is offered manual
            // entry instead.
            writeAddress();
        }

        // One ListView is built here and reused as the content of every suggestion popup.
        initListViewData();
    }

    /**
     * Reverse-geocodes the current latitude and longitude, showing a progress dialog until the
     * response or error arrives.
     */
    private void initAddressInfo() {
        showDialog();
        Map<String, String> params = new HashMap<>();
        // The language parameter follows the app's locale: "zh" when isZh is true, otherwise "en".
        if (mApplication.isZh()) {
            params.put("language", "zh");
        } else {
            params.put("language", "en");
        }
        // Sent as one "lat,lng" value, e.g. latitude "51.5" and longitude "-0.12" give
        // "51.5,-0.12".
        params.put("latlng", latitude + "," + longitude);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://us.rental-app.example/index.php/wechatapp/map/info", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    String countryNameShort = "";
                    GpsGetCityResult mData = new Gson().fromJson(response.toString(), GpsGetCityResult.class);
                    // Only status "OK" with at least one result is read; any other response just
                    // closes the dialog and leaves the fields unchanged.
                    if (mData.status.equals("OK") && !ListUtils.isEmpty(mData.results)) {
                        // Walks every component of every result, so a later result's locality
                        // overrides an earlier one, and a component missing from this response
                        // leaves the previous value in place, for instance after a map tap.
                        for (GpsGetCityResult.ResultsEntity resultsEntity : mData.results) {
                            for (GpsGetCityResult.ResultsEntity.AddressComponentsEntity entity : resultsEntity.address_components) {
                                if (entity.types.contains("locality")) {
                                    city = entity.long_name;
                                } else if (entity.types.contains("country")) {
                                    countryName = entity.long_name;
                                    countryNameShort = entity.short_name;
                                } else if (entity.types.contains("postal_code")) {
                                    postCode = entity.long_name;
                                }
                            }
                        }
                        // Map the country code to the server's country id; other countries are unsupported
                        if ("US".equals(countryNameShort)) {
                            countryId = "49";
                        } else if ("GB".equals(countryNameShort)) {
                            countryId = "4";
                        } else if ("AU".equals(countryNameShort)) {
                            countryId = "133";
                        } else if ("CA".equals(countryNameShort)) {
                            countryId = "93";
                        } else if ("NZ".equals(countryNameShort)) {
                            countryId = "120";
                        } else {
                            // An empty id for any other country code makes the check below open
                            // the manual-entry dialog.
                            countryId = "";
                        }
                        MMLog.v(city);
                        MMLog.v(countryName);
                        MMLog.v(postCode);
                        MMLog.v(countryId);
                        // For a supported country, the address field shows the first result's
                        // formatted_address, which the user can still edit.
                        if (StringUtils.isKong(countryId)) {
                            writeAddress();
                        } else if (mData.results != null && mData.results.size() > 0) {
                            mTvAddress.setText(mData.results.get(0).formatted_address);
                        }
                        // The dialog is closed on every path, including a parse exception and a
                        // network error.
                        cancelDialog();
                    } else {
                        cancelDialog();
                    }
                } catch (Exception e) {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        }));
    }

    private void initMap() {
        // Parses the coordinate strings here so that centroid is ready before the asynchronous map
        // callback runs.
        centroid = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        mapView.setVisibility(View.VISIBLE);
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMapReady) {
                mapboxMap = mapboxMapReady;
                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");
                IconFactory iconFactory = IconFactory.getInstance(mActivity);
                Drawable iconschoolDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_school);
                // Kept final so the tap listener below can reuse the same school icon for each new
                // marker.
                final Icon map_school = iconFactory.fromDrawable(iconschoolDrawable);
                // The camera, first marker and tap listener are set up only when centroid exists.
                if (centroid != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(centroid)
                            .zoom(10)
                            .build();
                    // Moves straight to zoom 10 over the start point without animation, then marks
                    // it.
                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    mapboxMap.addMarker(new MarkerOptions().icon(map_school).position(centroid));
                    mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(@NonNull LatLng point) {
                            latitude = point.getLatitude() + "";
                            longitude = point.getLongitude() + "";
                            mapboxMap.clear();
                            mapboxMap.addMarker(new MarkerOptions().position(point).icon(map_school));
                            initAddressInfo();
                        }
                    });
                }
            }
        });
    }

    /**
     * Offers manual entry; the dialog cannot be dismissed with back, and confirming opens
     * SetAddressSchoollDetailActivity with houseInfo under "object" and finishes this screen.
     */
    public void writeAddress() {
        WarnDialog mDialog = new WarnDialog(this, getString(R.string.dialog4_SetAddressAndSchoolActivity), getString(R.string.dialog5_SetAddressAndSchoolActivity), new WarnDialog.OnClickListener() {
            @Override
            public void OnClick() {
                Intent intent = new Intent(mActivity, SetAddressSchoollDetailActivity.class);
                intent.putExtra("object", houseInfo);
                mActivity.startActivity(intent);
                finish();
            }
        });
        mDialog.setCancelable(false);
        mDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Pause, resume, low-memory, destroy and saved-state calls are forwarded to the map view,
     * which needs them to manage its own rendering and state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The final divider height is 5; the same ListView is reused by each new PopupWindow.
     */
    private void initListViewData() {
        schoolListView = new ListView(getApplicationContext());
        schoolListView.setDividerHeight(0);
        schoolListView.setBackgroundResource(R.color.white);
        schoolListView.setVerticalScrollBarEnabled(false);
        schoolListView.setDividerHeight(5);

        mSchoolAdapter = new SchoolAdapter();
        schoolListView.setAdapter(mSchoolAdapter);
    }

    /**
     * houseInfo comes from the parcelable extra "object"; a missing intent leaves both houseInfo
     * and status unset.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            houseInfo = getIntent().getParcelableExtra("object");
            status = getIntent().getIntExtra("object1", 5);
        }
    }

    @Override
    public void initView() {
        // Binding must happen before any of the annotated view fields below are touched.
        ButterKnife.bind(this);
        mTitle.setText(getString(R.string.cancel));
        mSave.setVisibility(View.VISIBLE);
        mSave.setTextColor(getResources().getColor(R.color.text_brick_red_color));
        mSave.setText(getString(R.string.save));
        // The activity itself handles the save click in onClick.
        mSave.setOnClickListener(this);

        mTvSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text as it was before the edit, for the comparison that decides
                // whether the popup opens.
                schoolString1 = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A suggestion pick sets isSelect just before calling setText, so that one change
                // skips the search and resets the flag.
                if (isSelect) {
                    isSelect = false;
                } else {
                    schoolString2 = s.toString();
                    String keyword = s.toString();
                    // Drops requests still queued under this activity's class name, so an older
                    // keyword search is abandoned before the new one is sent.
                    mApplication.cancelRequestQueue(SetAddressAndschoolActivity.this.getClass().getName());
                    // An empty keyword sends no request and leaves any open popup as it is.
                    if (!StringUtils.isKong(keyword)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("keyword", keyword);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/Wechatapp/houseSearch/keySearch", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    HotCitySchoolSearchResult mResult = new Gson().fromJson(response.toString(), HotCitySchoolSearchResult.class);
                                    // Code 0 means success; any other code shows the server's
                                    // message.
                                    if (mResult.code == 0) {
                                        if((mResult.data.school.size() + mResult.data.school.size())==0){
                                            ToastFactory.showToast(mContext,getString(R.string.non_result_with_keyword));
                                        }else{
                                            // Results are ignored if the school field has lost
                                            // focus by the time they arrive.
                                            if(mTvSchool.hasFocus()) {
                                                schoolLists.clear();

                                                schoolLists = mResult.data.school;
                                                float height;
                                                // Height is 48 dp per row plus 16 dp, capped at five
                                                // rows; with dpToPx(48)=96 and dpToPx(16)=32, three
                                                // schools give 96*3+32=320 px and eight give
                                                // 96*5+32=512 px.
                                                if (schoolLists.size() >= 0 && schoolLists.size() <= 5) {
                                                    height = ScreenUtils.dpToPx(mContext, 48) * schoolLists.size() + ScreenUtils.dpToPx(mContext, 16);
                                                } else {
                                                    height = ScreenUtils.dpToPx(mContext, 48) * 5 + ScreenUtils.dpToPx(mContext, 16);
                                                }
                                                // Any previous popup is dismissed before a new one
                                                // is built, so only one popup shows at a time.
                                                if (popupWindow != null) {
                                                    popupWindow.dismiss();
                                                    popupWindow = null;
                                                }
                                                popupWindow = new PopupWindow(schoolListView,
                                                        mTvSchool.getWidth(), (int) height);

                                                // The popup shows only when the text really changed.
                                                // It is anchored directly under the school field,
                                                // and touching outside it dismisses it.
                                                if (!TextUtils.equals(schoolString1, schoolString2) && !popupWindow.isShowing()) {
                                                    popupWindow.setOutsideTouchable(true);
                                                    popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.default_edit_bg));
                                                    popupWindow.showAsDropDown(mTvSchool, 0, 0);
                                                    mSchoolAdapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                    } else {
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }
                                } catch (Exception e) {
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * Checks run in order: empty address, empty school, then missing geocode parts, and only then
     * is the save request sent.
     */
    @Override
    public void onClick(View v) {
        if (mSave == v) {
            address = mTvAddress.getText().toString().trim();
            school = mTvSchool.getText().toString().trim();
            if (StringUtils.isKong(address)) {
                ToastFactory.showToast(mContext, getString(R.string.toast4_text_SetAddressAndSchoolActivity));
            } else if (StringUtils.isKong(school)) {
                ToastFactory.showToast(mContext, getString(R.string.toast5_text_SetAddressAndSchoolActivity));
            } else if (StringUtils.isKong(postCode) || StringUtils.isKong(city) || StringUtils.isKong(countryName)) {
                writeAddress();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("hid", houseInfo.hid);
                params.put("school", school);
                params.put("address", address);
                // posX carries latitude and posY longitude, matching how posx and posy are read
                // back in onCreate.
                params.put("posX", latitude);
                params.put("posY", longitude);
                params.put("city", city);
                params.put("countryId", String.valueOf(countryId));
                params.put("zipcode", postCode);
                if (status == 2) {
                    params.put("status", "1");
                }
                showDialog(getString(R.string.loading));
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/wechatapp/customer/saveDetailInfo", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new Gson().fromJson(response.toString(), BaseData.class);
                            // On success, AddressSchoolEvent is posted on the event bus for
                            // subscribers before this screen finishes.
                            if (mData.code == 0) {
                                cancelDialog();
                                AddressSchoolEvent mEvent = new AddressSchoolEvent();
                                mEventBus.post(mEvent);
                                ToastFactory.showToast(mContext, mData.message);
                                finish();
                            } else {
                                cancelDialog();
                                ToastFactory.showToast(mContext, mData.message);
                            }
                        } catch (Exception e) {
                            cancelDialog();
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                    }
                }));
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * The map view is destroyed before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Shows school suggestions from schoolLists. The row id is just the position.
     */
    private class SchoolAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return schoolLists.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when no recycled view is given and caches its child views in a
            // ViewHolder tag.
            if (convertView == null) {
                convertView = View.inflate(SetAddressAndschoolActivity.this, R.layout.item_city_school, null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.tag = (TextView) convertView.findViewById(R.id.tag);
                holder.rl_cityschool = (RelativeLayout) convertView.findViewById(R.id.rl_cityschool);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (schoolLists.size() == 0) {
                return convertView;
            } else {
                final HotSchool school = schoolLists.get(position);
                if (!StringUtils.isKong(school.chinesename)) {
                    holder.name.setText(school.chinesename);
                }
                // The English name is shown as a tag and hidden when it is empty.
                if(StringUtils.isKong(school.englishname)) {
                    holder.tag.setVisibility(View.GONE);
                }else{
                    holder.tag.setVisibility(View.VISIBLE);
                    holder.tag.setText(school.englishname);
                }
                holder.rl_cityschool.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Set before setText so the text watcher skips the search that this
                        // programmatic change would start.
                        isSelect = true;
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                            // The chosen school's countryid replaces the one derived from
                            // geocoding and is sent on save.
                            countryId = school.countryid;

                            mTvSchool.setText(school.chinesename);
                            Editable etext = mTvSchool.getText();
                            // Moves the cursor to the end of the filled-in name.
                            Selection.setSelection(etext, etext.length());
                        }
                    }
                });
            }
            return convertView;
        }

    }

    /**
     * Holds a row's child views so that recycled rows skip repeated findViewById calls.
     */
    private class ViewHolder {
        public TextView name;
        public TextView tag;
        public RelativeLayout rl_cityschool;
    }
}
