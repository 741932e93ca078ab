/*
 * Shows a map around a location passed in and lets the user toggle eleven categories of nearby
 * places, each tied to one tab. Tapping a tab calls request with that tab's index and search word.
 * If the tab is selected, its cached markers are removed and the tab is deselected; otherwise
 * Foursquare's venue search is queried around the location and the results are drawn with that
 * category's icon. Markers are kept in cache by search word so a later tap can remove them, and
 * initView loads the first category right away.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Icon;
import com.mapbox.mapboxsdk.overlay.Marker;
import com.mapbox.mapboxsdk.views.MapView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MapNearResult;
import com.braredex.norbeza.model.bean.JWDBean;
import com.braredex.norbeza.utils.ToastFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MapZhouBianActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Indexed in step with drawables and the search-word list built in initView; index i of each
     * array belongs to the same category.
     */
    TextView[] mTag=new TextView[11];
    int[] drawables=new int[11];
    private JWDBean mJwdBean;
    private MapView map;
    TextView tab0;
    TextView tab1;
    TextView tab2;
    TextView tab3;
    TextView tab4;
    TextView tab5;
    TextView tab6;
    TextView tab7;
    TextView tab8;
    TextView tab9;
    TextView tab10;

    /**
     * Markers last drawn for each search word; an entry is replaced on each successful search and
     * read back when that tab is toggled off.
     */
    HashMap<String,List<Marker>> cache=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_zhoubian);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

        mMiddleView.setText("周边地图");
        mJwdBean=getIntent().getParcelableExtra("object");
    }

    @Override
    public void firstRequest(int mState) {

    }


    /**
     * Toggle driven by the tab's selected state, which is only set after a successful response; a
     * failed or pending request leaves the tab unselected, so the next tap searches again.
     */
    private void request(final int i,final String query)
    {
        if(mTag[i].isSelected())
        {
            List<Marker> mVenues=cache.get(query);
            // The cache holds markers for this word whenever the tab is selected, because the
            // success branch sets both together.
            map.removeMarkers(mVenues);
            mTag[i].setSelected(false);
        }
        else
       {
           String url="https://api.foursquare.com/v2/venues/search";
           Date currentTime = new Date();
           SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
           // The v parameter is today's date as yyyyMMdd, which Foursquare reads as the API
           // version date.
           String today = formatter.format(currentTime);
           Map<String,String> params=new HashMap<>();
           params.put("client_id","YOUR_FOURSQUARE_CLIENT_ID");
           params.put("client_secret","YOUR_FOURSQUARE_CLIENT_SECRET");
           params.put("v",today);
           // ll is "posx,posy", read as latitude then longitude, the same order as the LatLng
           // built in the response handler.
           params.put("ll",mJwdBean.posx+","+mJwdBean.posy);
           params.put("query",query);
           // The dialog opened here is closed on every outcome: success, a non-200 meta code, a
           // parse error and a network error.
           showDialog("");
           MyJsonObjectRequest mRequest=new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
               @Override
               public void onResponse(JSONObject response) {
                   MMLog.v(response.toString());
                   try
                   {
                       MapNearResult mResult=new Gson().fromJson(response.toString(), MapNearResult.class);

                       // Success is judged by meta.code 200 inside the body.
                       if(mResult.meta.code==200)
                       {
                           mTag[i].setSelected(true);
                           LatLng latlng1 = new LatLng(mJwdBean.posx, mJwdBean.posy);

                           Marker marker1 = new Marker(map, "", "", latlng1);
                           marker1.setIcon(new Icon(getResources().getDrawable(R.drawable.map_house)));
                           map.addMarker(marker1);
                           map.setCenter(latlng1);
                           // Only index 0 sets the zoom, and index 0 is the category loaded
                           // automatically from initView; later taps keep the current zoom.
                           if(i==0)
                           {
                               map.setZoom(15);
                           }

                           List<Marker> markers=new ArrayList<Marker>();
                           List<MapNearResult.ResponseEntity.VenuesEntity> venues=mResult.response.venues;
                           for (MapNearResult.ResponseEntity.VenuesEntity entity:venues) {
                               LatLng latlng = new LatLng(entity.location.lat, entity.location.lng);
                               Marker marker = new Marker(map, entity.name, "", latlng);
                               marker.setIcon(new Icon(getResources().getDrawable(drawables[i])));
                               markers.add(marker);
                               map.addMarker(marker);
                           }
                           // Stored under the search word so that the next tap on the same tab can
                           // remove exactly these markers.
                           cache.put(query,markers);
                           cancelDialog();
                       }
                       else
                       {
                           ToastFactory.showToast(mContext,"加载失败");
                           cancelDialog();
                       }
                   }
                   catch (Exception e)
                   {
                       ToastFactory.showToast(mContext,"json解析错误");
                       cancelDialog();
                   }
               }
           }, new Response.ErrorListener() {
               @Override
               public void onErrorResponse(VolleyError error) {
                   ToastFactory.showToast(mContext,"网络异常");
                   cancelDialog();
               }
           });
           mApplication.addToRequestQueue(mRequest);
       }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
       mTag[0]=(TextView)findViewById(R.id.tab0);
       mTag[1]=(TextView)findViewById(R.id.tab1);
        mTag[2]=(TextView)findViewById(R.id.tab2);
        mTag[3]=(TextView)findViewById(R.id.tab3);
        mTag[4]=(TextView)findViewById(R.id.tab4);
        mTag[5]=(TextView)findViewById(R.id.tab5);
        mTag[6]=(TextView)findViewById(R.id.tab6);
        mTag[7]=(TextView)findViewById(R.id.tab7);
        mTag[8]=(TextView)findViewById(R.id.tab8);
        mTag[9]=(TextView)findViewById(R.id.tab9);
        mTag[10]=(TextView)findViewById(R.id.tab10);

        map = (MapView) findViewById(R.id.map);

       ArrayList<String> mDataset=new ArrayList<>();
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

       drawables[0]=R.drawable.restaurant_mp;
       drawables[1]=R.drawable.shop_mp;
        drawables[2]=R.drawable.school_mp;
        drawables[3]=R.drawable.bank_mp;
        drawables[4]=R.drawable.rail_mp;
        drawables[5]=R.drawable.hospital_mp;
        drawables[6]=R.drawable.park_mp;
        drawables[7]=R.drawable.bus_mp;
        drawables[8]=R.drawable.cafe_mp;
        drawables[9]=R.drawable.fuel_mp;
        drawables[10]=R.drawable.police_mp;

        // The index and word are copied into final locals so each listener captures its own
        // category.
        for (int i=0;i<mTag.length;i++)
        {
            final String query=mDataset.get(i);
            final int postion=i;
            mTag[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    request(postion,query);
                }
            });
        }

        // Loads the first category at start, which also marks its tab selected and zooms the map.
        request(0,mDataset.get(0));
    }
}
