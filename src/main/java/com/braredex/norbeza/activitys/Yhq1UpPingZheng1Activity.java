/*
 * Shows the voucher proof-upload screen. It reads a Yhq1XQResult.DataEntity from the "object"
 * extra, loads an advert carousel, and forwards the same entity to Yhq1UpPingZheng2Activity when
 * the upload image is tapped. onCreate calls the base class's CheckFirstRequest(0). firstRequest
 * posts the ad query and, on a zero code, attaches a looping adapter to the AutoScrollViewPager,
 * starts auto-scroll and calls showData(1).
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.GuangGaoViewPagerAdapter;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.GuangGaoResult;
import com.braredex.norbeza.model.Yhq1XQResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.AutoScrollViewPager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Yhq1UpPingZheng1Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Null when the extra is missing; onClick forwards it as it is without checking.
     */
    private Yhq1XQResult.DataEntity dataEntity;
    ImageView shangchuan;
    ImageView imageView19;
    TextView textView43;
    ImageView imageView17;
    private AutoScrollViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq1_up_pingzheng1);
        // The state argument 0 is not read by firstRequest, which always sends the same query.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mMiddleView.setText("上传凭证");
        if (getIntent() != null) {
            dataEntity = getIntent().getParcelableExtra("object");
        }
    }

    @Override
    public void initView() {
        shangchuan = (ImageView) findViewById(R.id.shangchuan);
        imageView19 = (ImageView) findViewById(R.id.imageView19);
        textView43 = (TextView) findViewById(R.id.textView43);
        imageView17 = (ImageView) findViewById(R.id.imageView17);

        viewPager = (AutoScrollViewPager)findViewById(R.id.view_pager);

        shangchuan.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int mState) {
        /**
         * 获取广告数据
         */
        Map<String, String> params = new HashMap<>();
        // The query is fixed: src 4, pageSize 5 and position 2, plus the region id held in
        // mApplication.country_id.
        params.put("src", "4");
        params.put("rid", mApplication.country_id);
        params.put("pageSize", "5");
        params.put("position", "2");
        MyJsonObjectRequest jiPai = new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Ads/adList", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    GuangGaoResult mResult = new Gson().fromJson(response.toString(), GuangGaoResult.class);
                    if (mResult.code == 0) {
                        // The adapter must be attached before startAutoScroll; the pager then
                        // advances every 2000 milliseconds and wraps around because infinite
                        // looping is on.
                        viewPager.setAdapter(new GuangGaoViewPagerAdapter(mContext, mResult.data).setInfiniteLoop(true));
                        viewPager.setInterval(2000);
                        viewPager.startAutoScroll();
                        // Only called on a zero code, so a non-zero code or a parse failure never
                        // reaches showData.
                        showData(1);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, "json解析错误");
                }
            }
        }, new Response.ErrorListener() {

            // Network failures are ignored here: no toast, no showData, and the pager stays
            // without an adapter.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mApplication.addToRequestQueue(jiPai);
    }

    @Override
    public void onClick(View view) {
        if (shangchuan == view) {
            Intent intent = new Intent(mActivity, Yhq1UpPingZheng2Activity.class);
            // Passes the entity on under the same "object" key that initData read it from.
            intent.putExtra("object", dataEntity);
            startActivity(intent);

        }

    }
}
