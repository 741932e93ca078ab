/*
 * Collects a name, phone, email and wechat id to apply with a coupon, and the coupon item arrives
 * as the Parcelable "object" extra. initData reads that item, and initView fills the contact link
 * and two description lines from it. Tapping the confirm button validates the form and posts it to
 * the applyLesson endpoint. On a zero code the returned apply id is passed to Yhq3XQActivity.
 * Tapping the contact text opens a phone dialog instead.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.Yhq3GetResult;
import com.braredex.norbeza.model.bean.DJQ_kcbm_item;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Yhq3GetActivity extends BaseActivity implements View.OnClickListener {
    EditText username;
    EditText phone;
    EditText email;
    EditText weixin;
    RelativeLayout relativeLayout1;
    Button queding;
    TextView shuoming1;
    TextView textView2;
    TextView shuoming2;
    TextView shuoming3;
    TextView shuoming4;
    TextView shuoming5;
    TextView shuoming6;
    TextView zixun;
    /**
     * Path appended to BASE_URL to form the application URL.
     */
    private static final String applyLesson = "/wechatapp/Coupon/applyLesson";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhq1_baoming);
    }

    @Override
    public void onClick(View v) {
        if (v == queding) {
            requestYhq3();
        } else if (v == zixun) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        }
    }

    /**
     * All four fields and the coupon id are read before validation. Only name and phone are
     * required, so an empty email or wechat is still sent as an empty string.
     */
    private void requestYhq3() {
        usernameString = username.getText().toString();
        phoneString = phone.getText().toString();
        emailString = email.getText().toString();
        weixinString = weixin.getText().toString();
        // Dereferences item, so initData must already have stored a non-null coupon item.
        couponId = item.couponid;
        // TextUtils.isEmpty treats only null or zero length as empty, so a name made of spaces
        // passes this check.
        if (TextUtils.isEmpty(usernameString) || TextUtils.isEmpty(phoneString)) {
            ToastFactory.showToast(mContext, "用户名和手机号不能为空");
            return;
        }
        String url =
                MyConstants.BASE_URL + applyLesson;
        Map<String, String> params = new HashMap<>();
        params.put("realname", usernameString);
        params.put("phone", phoneString);
        params.put("email", emailString);
        params.put("wechat", weixinString);
        params.put("couponId", couponId);
        MyJsonObjectRequest request = new MyJsonObjectRequest(url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        try {
                            Gson gson = new Gson();
                            Yhq3GetResult mData = gson.fromJson(response.toString(), Yhq3GetResult.class);
                            // The returned applyid goes under "object", which is the key
                            // Yhq3XQActivity reads as its apply id.
                            if (mData.code == 0) {
                                Intent intent = new Intent(mActivity, Yhq3XQActivity.class);
                                intent.putExtra("object", mData.data.applyid);
                                startActivity(intent);
                            } else {
                                // A nonzero code shows the server's message and keeps the user on
                                // the form.
                                ToastFactory.showToast(mContext, mData.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, "json解析错误");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures show the shared network toast and leave the entered values in
                // place.
                ToastFactory.showNetToast(mContext);
            }
        });
        mApplication.addToRequestQueue(request);
    }

    /**
     * These hold the values read on the last confirm tap and are overwritten on every tap.
     */
    private String usernameString;
    private String phoneString;
    private String emailString;
    private String weixinString;
    private DJQ_kcbm_item item;
    private String couponId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra returns null when the extra is missing, and initView dereferences
            // item without a check.
            item = intent.getParcelableExtra("object");
        }
        mMiddleView.setText("课程报名");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        username = (EditText) findViewById(R.id.username);
        phone = (EditText) findViewById(R.id.phone);
        email = (EditText) findViewById(R.id.email);
        weixin = (EditText) findViewById(R.id.weixin);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        queding = (Button) findViewById(R.id.queding);
        shuoming1 = (TextView) findViewById(R.id.shuoming1);
        textView2 = (TextView) findViewById(R.id.textView2);
        shuoming2 = (TextView) findViewById(R.id.shuoming2);
        shuoming3 = (TextView) findViewById(R.id.shuoming3);
        shuoming4 = (TextView) findViewById(R.id.shuoming4);
        shuoming5 = (TextView) findViewById(R.id.shuoming5);
        shuoming6 = (TextView) findViewById(R.id.shuoming6);
        zixun = (TextView) findViewById(R.id.zixun);

        queding.setOnClickListener(this);
        // The contact text is shown underlined, colored and clickable. The dialog it opens uses
        // the phone_number string resource, not item.contact.
        zixun.setText(item.contact);
        zixun.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        zixun.setOnClickListener(this);
        zixun.setTextColor(Color.parseColor("#1F78C6"));
        mApplication.setUnLine(zixun);

        // Builds each line from its layout prefix followed by the item's value. The institute name
        // also gets a fixed suffix, while the expiry date is appended as received.
        shuoming4.setText(shuoming4.getText().toString() + item.institutename + "使用");
        shuoming5.setText(shuoming5.getText().toString() + item.expiredate);
    }
}
