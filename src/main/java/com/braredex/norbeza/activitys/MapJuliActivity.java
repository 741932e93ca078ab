/*
 * Shows a map centred on a room's location, optionally with a school and the driving route between
 * them, and a row of tabs that toggle markers for nearby venues by category. initData reads the
 * room and school points from the intent, and initView binds the views and fills three arrays
 * aligned by index: tab views, query strings and marker icons. initMap then wires the tab
 * listeners and computes the camera centre; once the map is ready, it adds the house and school
 * markers and asks for a route. Tab taps go through request, which shows or hides a category's
 * markers, reusing the per-query cache or fetching from the Foursquare venue search. The MapView
 * is forwarded every lifecycle callback the activity receives.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.services.commons.ServicesException;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.directions.v5.MapboxDirections;
import com.mapbox.services.directions.v5.models.DirectionsResponse;
import com.mapbox.services.directions.v5.models.DirectionsRoute;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MapNearResult;
import com.braredex.norbeza.model.bean.PointInfo;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Both the style button and the venue tabs route clicks through this activity, but the onClick
 * below only acts on moreBtn; the tabs get their own listeners in initMap.
 */
public class MapJuliActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.map)
    MapView mapView;
    /**
     * Stays null until onMapReady assigns it, so every marker, polyline and style call further
     * down runs against the map only after that callback.
     */
    private MapboxMap mapboxMap;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.tab0)
    TextView tab0;
    @Bind(R.id.tab1)
    TextView tab1;
    @Bind(R.id.tab2)
    TextView tab2;
    @Bind(R.id.tab3)
    TextView tab3;
    @Bind(R.id.tab4)
    TextView tab4;
    @Bind(R.id.tab5)
    TextView tab5;
    @Bind(R.id.tab6)
    TextView tab6;
    @Bind(R.id.tab7)
    TextView tab7;
    @Bind(R.id.tab8)
    TextView tab8;
    @Bind(R.id.tab9)
    TextView tab9;
    @Bind(R.id.tab10)
    TextView tab10;
    @Bind(R.id.tab11)
    TextView tab11;
    /**
     * Filled in initView so that mTag[i], mDataset.get(i) and drawables[i] all describe the same
     * category; index 0 is the clear-all tab.
     */
    TextView[] mTag = new TextView[12];
    @Bind(R.id.tags_layout)
    LinearLayout tagsLayout;
    @Bind(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @Bind(R.id.moreBtn)
    ImageView moreBtn;
    private Intent mIntent;
    /**
     * Room point from the "object" extra; initMap dereferences it unconditionally, so it must be
     * present.
     */
    private PointInfo roomPoint;
    /**
     * School point from the "object1" extra; when absent, no school marker or route is drawn and
     * tab 0 is hidden.
     */
    private PointInfo schoolPoint;
    Position addressLatlng;
    Position schoolLatlng;
    private ArrayList<String> mDataset;
    /**
     * Marker icon resource per tab index, used when building venue markers for that tab.
     */
    int[] drawables = new int[12];
    /**
     * Markers already fetched, keyed by query string, so toggling a category back on re-adds them
     * without another network call.
     */
    HashMap<String, List<MarkerOptions>> cache = new HashMap<>();
    /**
     * Camera target for the initial view: the room itself or the midpoint between room and school.
     */
    private LatLng centroid;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The access token is set before mapView.onCreate so the map view has it when it is
        // created.
        mapView.setAccessToken(mApplication.mapbox_access_token);
        mapView.onCreate(savedInstanceState);
        // initMap reads mTag, mDataset and roomPoint, so initView and initData must already have
        // run by this point.
        initMap(savedInstanceState);
    }

    private void initMap(Bundle savedInstanceState) {
        // Tab 0 gets a clear-all listener and every other tab gets a toggle bound to its own index
        // and query; the final copies let the anonymous listeners capture them.
        for (int i = 0; i < mTag.length; i++) {
            if (i == 0) {
                String s = mDataset.get(i);
                mTag[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes every cached marker from the map but keeps the cache, so
                        // selecting a category again restores its markers from memory.
                        Iterator<Map.Entry<String, List<MarkerOptions>>> iter = cache.entrySet()
                                .iterator();
                        while (iter.hasNext()) {
                            Map.Entry<String, List<MarkerOptions>> entry = iter.next();
                            String key = entry.getKey();
                            List<MarkerOptions> val = entry.getValue();
                            for (MarkerOptions markerOptions : val) {
                                mapboxMap.removeMarker(markerOptions.getMarker());
                            }
                        }
                        // Deselects all tabs, so a later tap on any category takes the show branch
                        // of request rather than the hide branch.
                        for (int j = 0; j < mTag.length; j++) {
                            mTag[j].setSelected(false);
                        }
                        mTag[0].setSelected(true);
                    }
                });
            } else {
                final String query = mDataset.get(i);
                final int postion = i;
                mTag[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        request(postion, query);
                    }
                });
            }
        }

        // Position takes longitude first and latitude second, so lng and lat are passed in that
        // order.
        addressLatlng = Position.fromCoordinates(roomPoint.lng, roomPoint.lat);

        if (schoolPoint != null) {
            schoolLatlng = Position.fromCoordinates(schoolPoint.lng, schoolPoint.lat);
            // Plain average of both coordinates, e.g. room (lat 40.0, lng 116.0) and school (lat
            // 40.2, lng 116.4) give a centre of (40.1, 116.2).
            centroid = new LatLng((addressLatlng.getLatitude() + schoolLatlng.getLatitude()) / 2, (addressLatlng.getLongitude() + schoolLatlng.getLongitude()) / 2);
        } else {
            centroid = new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude());
        }

        // The map loads asynchronously; this callback reads the fields set above, which are all
        // assigned before it can run.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(MapboxMap mapboxMapReady) {

                mapboxMap = mapboxMapReady;
                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");

                // Set up the map style button

                moreBtn.setOnClickListener(MapJuliActivity.this);

                IconFactory iconFactory = IconFactory.getInstance(mActivity);
                Drawable iconhouseDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_house);
                Icon map_house = iconFactory.fromDrawable(iconhouseDrawable);
                Drawable iconschoolDrawable = ContextCompat.getDrawable(mActivity, R.drawable.map_school);
                Icon map_school = iconFactory.fromDrawable(iconschoolDrawable);

                // Taken only when a school point exists; the route and both markers are drawn, and
                // the house marker carries the room's title and content.
                if (centroid != null && addressLatlng != null && schoolLatlng != null) {
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(centroid)
                            .zoom(10)
                            .build();
                    mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    if (addressLatlng != null) {

                        mapboxMap.addMarker(new MarkerOptions().
                                icon(map_house).
                                position(new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude()))
                                .title(roomPoint.title)
                                .snippet(roomPoint.content));
                    }

                    if (schoolLatlng != null) {
                        mapboxMap.addMarker(new MarkerOptions().
                                icon(map_school).
                                position(new LatLng(schoolLatlng.getLatitude(), schoolLatlng.getLongitude()))
                                .title(schoolPoint.title)
                                .snippet(schoolPoint.content));
                    }
                    try {
                        // Starts an asynchronous directions request; the polyline appears later,
                        // when its callback draws it.
                        getRoute(addressLatlng, schoolLatlng);
                    } catch (ServicesException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Room only: the camera centres on the room and a house marker is added
                    // without title or snippet.
                    if (addressLatlng != null) {
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(centroid)
                                .zoom(10)
                                .build();
                        mapboxMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        mapboxMap.addMarker(new MarkerOptions().
                                icon(map_house).
                                position(new LatLng(addressLatlng.getLatitude(), addressLatlng.getLongitude())));
                    }
                }
            }
        });

        // Runs right away rather than in the map callback, so the starting tab is chosen from
        // whether a school point was given.
        if (schoolLatlng != null) {
            mTag[0].setSelected(true);
        } else {
            mTag[0].setVisibility(View.GONE);
            mTag[1].setSelected(true);
        }
    }

    // Add the route to the map
    private void drawRoute(DirectionsRoute route) {
        // Decodes the route geometry as an encoded polyline with precision 5, meaning coordinates
        // scaled by 100000, into longitude-latitude positions.
        LineString lineString = LineString.fromPolyline(route.getGeometry(), 5);
        List<Position> coordinates = lineString.getCoordinates();
        LatLng[] points = new LatLng[coordinates.size()];
        // Reorders each Position into a LatLng, which the polyline options take with latitude
        // first.
        for (int i = 0; i < coordinates.size(); i++) {
            points[i] = new LatLng(
                    coordinates.get(i).getLatitude(),
                    coordinates.get(i).getLongitude());
        }

        // Draw the route as a polyline on the MapView
        mapboxMap.addPolyline(new PolylineOptions()
                .add(points)
                .color(Color.parseColor("#3887be"))
                .width(5));
    }

    /**
     * Holds the most recently drawn route; it is replaced on each successful directions response.
     */
    private DirectionsRoute currentRoute = null;

    /**
     * Asks for a driving route with steps from origin to destination, in that order, and draws the
     * first route returned.
     */
    private void getRoute(Position origin, Position destination) throws ServicesException {

        ArrayList<Position> positions = new ArrayList<Position>();
        positions.add(origin);
        positions.add(destination);

        MapboxDirections client = new MapboxDirections.Builder()
                .setAccessToken(mApplication.mapbox_access_token)
                .setCoordinates(positions)
                .setProfile("driving")
                .setSteps(true)
                .build();

        client.enqueueCall(new retrofit2.Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // With a null body nothing is drawn; an empty route list makes get(0) throw, which
                // is caught here, so the map is left without a route.
                try {
                    if (response.body() != null) {
                        currentRoute = response.body().getRoutes().get(0);
                        drawRoute(currentRoute);
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void initView() {
        // Binds the @Bind fields first, because the array fills below read tab0 to tab11.
        ButterKnife.bind(this);

        mTag[0] = tab0;
        mTag[1] = tab1;
        mTag[2] = tab2;
        mTag[3] = tab3;
        mTag[4] = tab4;
        mTag[5] = tab5;
        mTag[6] = tab6;
        mTag[7] = tab7;
        mTag[8] = tab8;
        mTag[9] = tab9;
        mTag[10] = tab10;
        mTag[11] = tab11;

        mDataset = new ArrayList<String>();

        // Empty query for tab 0, since that tab never fetches venues and only clears markers.
        mDataset.add("");
        mDataset.add("restaurant");
        mDataset.add("shop");
        mDataset.add("school");
        mDataset.add("bank");
        mDataset.add("rail");
        mDataset.add("hospital");
        mDataset.add("park");
        mDataset.add("bus");
        mDataset.add("cafe");
        mDataset.add("fuel");
        mDataset.add("police");

        // Entry 0 is never read by request, because tab 0 does not go through it.
        drawables[0] = R.drawable.map_school;
        drawables[1] = R.drawable.restaurant_mp;
        drawables[2] = R.drawable.shop_mp;
        drawables[3] = R.drawable.map_school;
        drawables[4] = R.drawable.bank_mp;
        drawables[5] = R.drawable.rail_mp;
        drawables[6] = R.drawable.hospital_mp;
        drawables[7] = R.drawable.park_mp;
        drawables[8] = R.drawable.bus_mp;
        drawables[9] = R.drawable.cafe_mp;
        drawables[10] = R.drawable.fuel_mp;
        drawables[11] = R.drawable.police_mp;
    }

    @Override
    public void initData() {
        // If the intent has no extras, both points stay null.
        mIntent = getIntent();
        if (mIntent != null) {
            roomPoint = mIntent.getParcelableExtra("object");
            schoolPoint = mIntent.getParcelableExtra("object1");
        }
    }


    /**
     * No request runs when the screen opens; venue fetches start only from tab taps.
     */
    @Override
    public void firstRequest(int mState) {

    }

    /**
     * Joins the entries as key=value pairs with '&' and prefixes '?', e.g. {a=1, b=2} gives
     * "?a=1&b=2" in the map's iteration order; an empty map gives "". Values are appended as they
     * are.
     */
    @Override
    public String getUrlPath(Map<String, String> params) {
        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        StringBuffer mBuffer = new StringBuffer();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            String key = entry.getKey();
            String val = entry.getValue();
            mBuffer.append(key + "=" + val + "&");
        }
        // Drops the trailing '&' left by the loop, then adds the leading '?'; skipped for an empty
        // map so that no bare '?' is returned.
        if (mBuffer.length() > 0) {
            mBuffer.deleteCharAt(mBuffer.length() - 1);
            mBuffer.insert(0, "?");
        }
        return mBuffer.toString();
    }


    /**
     * Toggles category i: a selected tab hides its cached markers; otherwise markers are shown
     * from the cache or fetched near the room point.
     */
    private void request(final int i, final String query) {
        // Only the markers leave the map; the cache entry stays for the next time the tab is
        // selected.
        if (mTag[i].isSelected()) {
            List<MarkerOptions> mVenues = cache.get(query);
            if (mVenues != null) {
                for (MarkerOptions markerOptions : mVenues) {
                    mapboxMap.removeMarker(markerOptions.getMarker());
                }
            }
            mTag[i].setSelected(false);
        } else {
            Date currentTime = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
            String today = formatter.format(currentTime);
            List<MarkerOptions> mVenues = cache.get(query);
            // An empty cached list counts as a miss, so a category that returned no venues is
            // fetched again on the next tap.
            if (mVenues != null && mVenues.size() > 0) {
                mTag[i].setSelected(true);
                mapboxMap.addMarkers(mVenues);
            } else {
                Map<String, String> params = new HashMap<String, String>();
                params.put("client_id", "YOUR_FOURSQUARE_CLIENT_ID");
                params.put("client_secret", "YOUR_FOURSQUARE_CLIENT_SECRET");
                // v carries today's date as an eight-digit yyyyMMdd string, and ll is the room's
                // "lat,lng".
                params.put("v", today);
                params.put("ll", "" + roomPoint.lat + "," + roomPoint.lng + "");
                params.put("query", query);
                // Every path below, including success, a non-200 code, a parse exception and a
                // network error, calls cancelDialog, so the dialog always closes.
                showDialog();
                mApplication.addToRequestQueue(new StringRequest(
                        Request.Method.GET, "https://api.foursquare.com/v2/venues/search" + getUrlPath(params),
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                MMLog.v(response.toString());
                                try {
                                    MapNearResult mResult = new Gson().fromJson(response.toString(),
                                            MapNearResult.class);
                                    // The tab is marked selected only on a 200 meta code, so after
                                    // a failure it stays unselected and the next tap fetches
                                    // again.
                                    if (mResult.meta.code == 200) {
                                        mTag[i].setSelected(true);
                                        List<MarkerOptions> arrayList = new ArrayList<MarkerOptions>();

                                        List<MapNearResult.ResponseEntity.VenuesEntity> venues = mResult.response.venues;
                                        for (MapNearResult.ResponseEntity.VenuesEntity entity : venues) {
                                            // Builds each venue's icon from the drawable at index
                                            // i, so all markers for a category share that tab's
                                            // image.
                                            IconFactory iconFactory = IconFactory.getInstance(mContext);
                                            Drawable iconDrawable = ContextCompat.getDrawable(mContext, drawables[i]);
                                            Icon icon = iconFactory.fromDrawable(iconDrawable);
                                            MarkerOptions markerOptions = new MarkerOptions().position(new LatLng(entity.location.lat, entity.location.lng))
                                                    .title(entity.name)
                                                    .snippet("")
                                                    .icon(icon);

                                            arrayList.add(markerOptions);
                                            // Each marker goes onto the map and into the list,
                                            // which lets removeMarker find it later through
                                            // getMarker.
                                            mapboxMap.addMarker(markerOptions);
                                        }

                                        // Stored even when empty; the size check above then makes
                                        // that category fetch again on its next tap.
                                        cache.put(query, arrayList);

                                        cancelDialog();
                                    } else {
                                        ToastFactory.showToast(mContext, getString(R.string.load_fail));
                                        cancelDialog();
                                    }
                                } catch (Exception e) {
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                    cancelDialog();
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext, getString(R.string.network_error));
                                cancelDialog();
                            }
                        }) {
                });

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (moreBtn == v) {
            // Converts dp sizes to pixels for the popup: 48 for mw and mh, 128 for pw and 290 for
            // ph, passed with moreBtn to showRight.
            int mw = (int) ScreenUtils.dpToPx(mContext, 48.0f);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48.0f);
            int ph = (int) ScreenUtils.dpToPx(mContext, 290.0f);
            int pw = (int) ScreenUtils.dpToPx(mContext, 128.0f);
            MyPopupWindow.showRight(mActivity, R.layout.pop_map_style, new MyPopupWindow.InitView() {
                @Override
                public void init(View v, final PopupWindow popupWindow) {
                    final TextView streets = (TextView) v.findViewById(R.id.streets);
                    final TextView outdoors = (TextView) v.findViewById(R.id.outdoors);
                    final TextView light = (TextView) v.findViewById(R.id.light);
                    final TextView dark = (TextView) v.findViewById(R.id.dark);
                    final TextView satellite = (TextView) v.findViewById(R.id.satellite);
                    final TextView satellite_streets = (TextView) v.findViewById(R.id.satellite_streets);

                    // One listener for all six options: it switches the map to the style for the
                    // tapped view and dismisses the popup.
                    OnClickListener listener = new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v == streets) {
                                mapboxMap.setStyleUrl("mapbox://styles/mapbox/streets-v9");
                            } else if (v == outdoors) {
                                mapboxMap.setStyleUrl("mapbox://styles/mapbox/emerald-v8");
                            } else if (v == light) {
                                mapboxMap.setStyleUrl("mapbox://styles/mapbox/light-v9");
                            } else if (v == dark) {
                                mapboxMap.setStyleUrl("mapbox://styles/mapbox/dark-v9");
                            } else if (v == satellite) {
                                mapboxMap.setStyleUrl("mapbox://styles/mapbox/satellite-v9");
                            } else if (v == satellite_streets) {
                                mapboxMap.setStyleUrl("mapbox://styles/mapbox/satellite-streets-v9");
                            }
                            popupWindow.dismiss();
                        }
                    };
                    streets.setOnClickListener(listener);
                    outdoors.setOnClickListener(listener);
                    light.setOnClickListener(listener);
                    dark.setOnClickListener(listener);
                    satellite.setOnClickListener(listener);
                    satellite_streets.setOnClickListener(listener);
                }
            }, moreBtn, mw, mh, pw, ph);
        }
    }

    @Override
    public String getTitleString() {
        // Title supplied to the base activity for this screen.
        return getString(R.string.nearby_map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded to keep its rendering in step with the
        // activity.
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
    public void onDestroy() {
        // The map view is torn down before the base class finishes destroying the activity.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state into the bundle that later comes back to mapView.onCreate in
        // onCreate.
        mapView.onSaveInstanceState(outState);
    }
}
