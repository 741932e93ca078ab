/*
 * Lets the user pick a point on a map and turns it into an address that is posted on the event
 * bus. The map opens on the app's known location or a fixed fallback, with one marker, and each
 * tap moves that marker and records the new coordinates. Every placement asks a reverse-geocoding
 * endpoint for the address, shows the first result's text, pulls out country and postal code, and
 * sets the confirm button's listener. Confirming posts a ShowLocationEvent and closes the
 * activity. The MapView gets each activity lifecycle call forwarded to it.
 */
package com.braredex.norbeza.activitys;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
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
import com.braredex.norbeza.events.GetLocationFailedEvent;
import com.braredex.norbeza.events.ShowLocationEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.GpsGetCityResult;
import com.braredex.norbeza.utils.ListUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

/**
 * 地图选择界面
 */
public class MapBrowserForLocationActivity extends BaseActivity {

    @Bind(R.id.send)
    TextView send;    // 确认按钮
    @Bind(R.id.map)
    MapView mapView;
    @Bind(R.id.locationView)
    TextView locationView;  // 定位地址显示

    String formattedAddress;// 可读地址
    /**
     * Both start at 0 and are replaced in initMap before the map is shown, then again by every map
     * tap.
     */
    private double latitude = 0;  // 纬度
    private double longitude = 0; // 经度

    /**
     * Both postal code and country id go out with the confirm event; they become empty strings
     * when the lookup gives no postal code or an unlisted country.
     */
    private String mPostalCode = "";
    private String mCountryName = "";
    private String mCountryId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_browser);

        initMap(savedInstanceState);

    }

    private void initMap(Bundle savedInstanceState) {
        // 经纬度
        if (mApplication.getLocation() != null) {
            latitude = AppConfig2.latitude;
            longitude = AppConfig2.longitude;
        } else {
            latitude = 39.91586988175402;
            longitude = 116.39091270583229;
        }

        mapView.setAccessToken(mApplication.mapbox_access_token);
        mapView.onCreate(savedInstanceState);// must create onCreate before use getMapAsync

        // mapBox对象
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMap) {
                // The first address lookup starts as soon as the map is ready, so confirm has no
                // listener from this class until a response succeeds.
                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");
                LatLng latLng = new LatLng(latitude, longitude);

                getCurrentAddress(latitude, longitude);

                // At zoom 10 the camera is centred on the start point, and moveCamera jumps there
                // without animation.
                CameraPosition position = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(10)
                        .build();
                IconFactory iconFactory = IconFactory.getInstance(mActivity);
                Drawable iconDrawable = ContextCompat.getDrawable(mActivity, R.drawable.dingwei);
                // The icon is built once and reused by the tap handler for each new marker.
                final Icon icon = iconFactory.fromDrawable(iconDrawable);

                mapboxMap.addMarker(new MarkerOptions()
                            .icon(icon)
                            .position(latLng)
                );
                mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));

                // 监听地图点击事件
                mapboxMap.setOnMapClickListener(new MapboxMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(@NonNull LatLng point) {

                        latitude = point.getLatitude();
                        longitude = point.getLongitude();
                        // Clearing removes every annotation, so at most one marker, the latest
                        // tap, stays on the map.
                        mapboxMap.clear();

                        mapboxMap.addMarker(new MarkerOptions()
                                        .icon(icon)
                                        .position(point)
                        );

                        // Each tap sends a new request without cancelling earlier ones, so the
                        // address shown comes from whichever response arrives last.
                        getCurrentAddress(latitude, longitude);
                    }
                });
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        send.setText(getResources().getText(R.string.confirm));

    }

    @Override
    public String getTitleString() {
        return getResources().getString(R.string.house_address);
    }

    @Override
    public void firstRequest(int mState) {

    }

    /**
     * 根据经纬度获取当前地址
     */
    void getCurrentAddress(double latitude, double longitude) {
        // These parameters hide the fields of the same name, so the request and the confirm
        // listener use this call's coordinates. The dialog opened here is closed in both the
        // response and the error listener.
        showDialog();
        Map<String, String> params = new HashMap<String, String>();
        if (mApplication.isZh()) {
            params.put("language", "zh");
        }else {
            params.put("language", "en");
        }
        // Both values are joined by a comma, e.g. 1.5 and -2.25 give "1.5,-2.25".
        params.put("latlng", latitude + "," + longitude);

        MyJsonObjectRequest request = new MyJsonObjectRequest("http://us.homes.example/index.php/wechatapp/map/info", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelDialog();

                        // Any exception while parsing or reading the result, such as a missing
                        // status or component list, reaches the catch below and hides the address
                        // view.
                        try {
                            GpsGetCityResult mData = new Gson().fromJson(response.toString(),
                                    GpsGetCityResult.class);
                            if (mData.status.equals("OK") && !ListUtils.isEmpty(mData.results)) {
                                // The displayed address always comes from the first result, while
                                // country and postal code are searched across all results.
                                formattedAddress = mData.results.get(0).formatted_address;

                                String countryName = null;  // 国家名
                                String postalCode = null;   // 邮编

                                // Every component of every result is checked, so when several
                                // carry a country or postal code the last one found wins. A
                                // matching component with an empty short name ends the whole
                                // response: a GetLocationFailedEvent is posted, and the address
                                // view, mPostalCode, mCountryId and the confirm listener keep
                                // their earlier state.
                                for (GpsGetCityResult.ResultsEntity result : mData.results) {
                                    for (GpsGetCityResult.ResultsEntity.AddressComponentsEntity address : result.address_components) {

                                        if (address.types.contains("country")) {
                                            if (TextUtils.isEmpty(address.short_name)) {
                                                EventBus.getDefault().post(new GetLocationFailedEvent());
                                                return;
                                            } else {
                                                countryName = address.short_name;
                                            }
                                        }

                                        if (address.types.contains("postal_code")) {
                                            if (TextUtils.isEmpty(address.short_name)) {
                                                EventBus.getDefault().post(new GetLocationFailedEvent());
                                                return;
                                            } else {
                                                postalCode = address.short_name;
                                            }
                                        }

                                    }
                                }

                                // A missing postal code becomes an empty string; countryName may
                                // stay null, which leads to an empty country id below.
                                if (postalCode == null) {
                                    mPostalCode = "";
                                } else {
                                    mPostalCode = postalCode;
                                }
                                mCountryName = countryName;
                                // Five country codes map to fixed ids, e.g. GB gives 4; any other
                                // or missing code gives an empty id.
                                if ("US".equals(mCountryName)) {
                                    mCountryId = "49";
                                } else if ("GB".equals(mCountryName)) {
                                    mCountryId = "4";
                                } else if ("AU".equals(mCountryName)) {
                                    mCountryId = "133";
                                } else if ("CA".equals(mCountryName)) {
                                    mCountryId = "93";
                                } else if ("NZ".equals(mCountryName)) {
                                    mCountryId = "120";
                                } else {
                                    mCountryId = "";
                                }

                                locationView.setText(formattedAddress);
                                locationView.setVisibility(View.VISIBLE);

                                // click 返回界面
                                send.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View mView) {

                                        EventBus.getDefault().post(
                                                new ShowLocationEvent(formattedAddress,
                                                        latitude, longitude,
                                                        mPostalCode,
                                                        mCountryId));
                                        finish();
                                    }
                                });
                            } else {
                                // A non-OK status or an empty result list hides the address view
                                // but leaves any earlier confirm listener in place.
                                locationView.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            locationView.setVisibility(View.GONE);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                locationView.setVisibility(View.GONE);
            }
        });

        mApplication.addToRequestQueue(request);
    }

    @Override
    public void onResume() {
        // The MapView relies on these forwarded lifecycle calls to manage its rendering and
        // resources.
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The MapView is destroyed before the base class's teardown runs.
        mapView.onDestroy();
        super.onDestroy();
    }

}
