/*
 * Shows a services menu with two advertising carousels. onCreate fires firstRequest, which sends
 * two ad list requests that differ only in the position parameter. The first reply feeds the top
 * pager through initAdView, which shows either the pager or a fixed fallback image. The second
 * reply fills the bottom pager only when it returns ads. initView binds the views, makes the
 * service items and fallback image clickable, and sizes the top pager and image from the screen.
 * onStart and onStop start and stop the top pager's scrolling, and onClick opens the screen for
 * each service item.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.GuangGaoViewPagerAdapter;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.AdResult;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.views.AutoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

public class OtherServiceActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.viewPager)
    AutoScrollViewPager viewPager;
    @Bind(R.id.viewPager_bottom)
    AutoScrollViewPager viewPagerBottom;
    @Bind(R.id.item0)
    RelativeLayout item0;
    @Bind(R.id.item1)
    RelativeLayout item1;
    @Bind(R.id.item2)
    RelativeLayout item2;
    @Bind(R.id.item3)
    RelativeLayout item3;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.default_ad)
    ImageView defaultAd;

    /**
     * Last parsed top ad list; it is null until its request returns, and initAdView treats null,
     * missing data and an empty list alike.
     */
    private AdResult mResult;
    @Bind(R.id.item4)
    RelativeLayout item4;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_service);
        firstRequest(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        item0.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        defaultAd.setOnClickListener(this);

        int[] screen = DeviceUtil.getScreensize(mActivity);
        //配置广告的高度
        viewPager.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screen[0] / 1.875)));
        defaultAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screen[0] / 1.875)));
    }



    @Override
    public void onStart() {
        // Scrolling is paused while the screen is stopped and resumed when it starts again.
        viewPager.startAutoScroll();
        super.onStart();
    }

    @Override
    public void onStop() {
        viewPager.stopAutoScroll();
        super.onStop();
    }

    @Override
    public void firstRequest(int mState) {
        // Both requests send the location from AppConfig2 and a page size of 100; their replies
        // arrive separately and in either order.
        Map<String, String> params1 = new HashMap<>();
        params1.put("src", "4");
        params1.put("pageSize", "100");
        params1.put("position", "8");
        params1.put("latlng", AppConfig2.latLng);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app3.7/index.php/wechatapp/Ads/adlist", params1, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    mResult = new Gson().fromJson(response.toString(), AdResult.class);
                    // Only code 0 reaches initAdView, so a reply with another code leaves both
                    // views as the layout has them. A parse failure or a network error still calls
                    // initAdView, which then shows the fallback image unless an earlier reply
                    // already set mResult.
                    if (mResult.code == 0) {
                        initAdView();
                    }
                } catch (Exception e) {
                    initAdView();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                initAdView();
            }
        }));


        Map<String, String> params = new HashMap<>();
        params.put("src", "4");
        params.put("pageSize", "100");
        params.put("position", "16");
        params.put("latlng", AppConfig2.latLng);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app3.7/index.php/wechatapp/Ads/adlist", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    AdResult result = new Gson().fromJson(response.toString(), AdResult.class);
                    // The bottom pager becomes visible only with code 0 and a non-empty list.
                    // Otherwise, and on any parse or network error, it is left as it is, with no
                    // fallback image.
                    if (result.code == 0 && !ListUtils.isEmpty(result.data)) {
                        viewPagerBottom.setVisibility(View.VISIBLE);
                        viewPagerBottom.setAdapter(new GuangGaoViewPagerAdapter(mActivity, result.data).setInfiniteLoop(true));
                        viewPagerBottom.setInterval(5000);
                    }
                } catch (Exception e) { }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) { }
        }));
    }

    private void initAdView(){
        // startAutoScroll is called here as well as in onStart because onStart can run before the
        // ad data arrives.
        if(mResult!=null && mResult.data!=null && mResult.data.size()>0){
            defaultAd.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
            viewPager.setAdapter(new GuangGaoViewPagerAdapter(mActivity, mResult.data).setInfiniteLoop(true));
            viewPager.setInterval(5000);
            viewPager.startAutoScroll();
        }else{
            viewPager.setVisibility(View.GONE);
            defaultAd.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public String getTitleString() {
        return getString(R.string.search_type_txt_8);
    }

    @Override
    public void onClick(View view) {
        // Items are told apart by identity against the bound fields rather than by view id.
        if (view == item0) {
            //签证
            startActivity(new Intent(mActivity, VisaActivity.class));
        } else if (view == item1) {
            //接送机
            startActivity(new Intent(mActivity, PickUpAirportActivity.class));
        } else if (view == item2) {
            //录入行李
            Intent intent = new Intent(mActivity, DragonSeaBaggageActivity.class);
            // The baggage screen needs a signed-in user; without one, the intent is handed to
            // toLoginView instead of being started.
            if (mApplication.isLogin()){
                startActivity(intent);
            }else {
                mApplication.toLoginView(mActivity,intent);
            }
        } else if (view == item3) {
        } else if (view == item4) {
        } else if (view==defaultAd){
            // The fallback image links to a fixed page, passed to ADDetailActivity as the "adlink"
            // extra.
            Intent mIntent = new Intent(mContext, ADDetailActivity.class);
            mIntent.putExtra("adlink", "http://m.rental-app.example/index.php/Wechatapp/region/popularItem?src=wechat&pagesize=5&searchtype=1");
            mContext.startActivity(mIntent);
        }
    }
}
