/*
 * Shows one coupon application whose apply id arrives as the "object" string extra. firstRequest
 * posts that id to the couponDetail endpoint and parses the reply with Gson into Yhq3XQResult. On
 * a zero code it appends the institute name, coupon title, expiry date, institute address and
 * phone number after each label's layout text. It also loads the QR image when a URL is present.
 * Yhq3GetActivity opens this screen with the id it receives after applying.
 */
package com.braredex.norbeza.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.Yhq3XQResult;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Yhq3XQActivity extends BaseActivity implements View.OnClickListener {
    TextView jigou;
    TextView kecheng;
    TextView time;
    TextView address;
    TextView phone;
    ZZFrameLayout zzFrameLayout;
    private SimpleDraweeView erweima;
    private Button abaut_btn;
    /**
     * Sent as applyId. It stays empty without an Intent and becomes null when the "object" extra
     * is absent.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yhq3xq);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mMiddleView.setText("试听课详情");
        if (getIntent() != null) {
            id = getIntent().getStringExtra("object");
        }
    }

    @Override
    public void firstRequest(final int mState) {
        String url =
                MyConstants.BASE_URL + "/wechatapp/Coupon/couponDetail";
        Map<String, String> params = new HashMap<>();
        params.put("applyId", id);
        MyJsonObjectRequest request = new MyJsonObjectRequest(url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        Gson gson = new Gson();
                        Yhq3XQResult mData = gson.fromJson(response.toString(), com.braredex.norbeza.model.Yhq3XQResult.class);
                        // Only a zero code updates the views. Any other code leaves the screen
                        // exactly as laid out, with no message.
                        if (mData.code == 0) {
                            Yhq3XQResult.DataEntity dataEntity = mData.data;
                            jigou.setText(jigou.getText().toString() + dataEntity.institute.name);
                            kecheng.setText(kecheng.getText().toString()+ dataEntity.coupon.title);
                            // Keeps the date part before the first space, so "<date> <time>" shows
                            // as "<date>".
                            time.setText(time.getText().toString() + dataEntity.coupon.expiredate.split(" ")[0]);
                            address.setText(address.getText().toString() + dataEntity.institute.address);
                            phone.setText(phone.getText().toString() +dataEntity.phonenumber );
                            // The QR image is set only for a non-empty scanurl, which is parsed
                            // into a Uri for the drawee view to load.
                            if (!TextUtils.isEmpty(dataEntity.scanurl)) {
                                erweima.setImageURI(Uri.parse(dataEntity.scanurl));
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The request state given to firstRequest is forwarded to the base-class
                // network-error handler.
                showNetError(mState);
            }
        });
        mApplication.addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initView() {
        jigou = (TextView) findViewById(R.id.jigou);
        kecheng = (TextView) findViewById(R.id.kecheng);
        time = (TextView) findViewById(R.id.time);
        address = (TextView) findViewById(R.id.address);
        phone = (TextView) findViewById(R.id.phone);
        zzFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);
        erweima = (SimpleDraweeView) findViewById(R.id.erweima);
    }
}
