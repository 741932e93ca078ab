/*
 * Lets the user claim a voucher described by the DJQ_kcbm_item passed in the "object" intent
 * extra, using a name, a phone number and a verification code. The item's fields fill the info
 * labels. Tapping get_yzm posts the phone to sendApplyCode and starts a countdown on that label.
 * Tapping go posts couponId, realname and code to applyCoupon. On a zero response code the
 * returned applyid is passed to Yhq1XQActivity. Other codes, parse failures and network errors end
 * in a toast, and both requests go through mApplication's request queue.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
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
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.DaiJinQuanResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.bean.DJQ_kcbm_item;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Yhq1GetActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "object" extra in initData; initView and getYhq1 both dereference it without a
     * null check, so the activity cannot work without that extra.
     */
    private DJQ_kcbm_item item;
    /**
     * Countdown tied to the get_yzm label, created once in onCreate with 60000 and 1000, so every
     * send reuses the same instance; sendYzm starts it and the failure paths stop it early.
     */
    private TimeCount time;
    private WarnDialog mDialog;
    private TextView t5_phone;
    private String couponId;
    private String nameString;
    private String phoneString;
    private String codeString;
    EditText name;
    EditText phone;
    TextView getyzm;
    EditText yzm;
    RelativeLayout relativeLayout1;
    Button go;
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    TextView t6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_jin_juan);
        time = new TimeCount(60000, 1000, getyzm);

    }

    @Override
    public void initData() {
        mMiddleView.setText("代金卷领取");
        Intent intent = getIntent();
        if (intent != null) {
            // getParcelableExtra yields null when the extra is absent, which leaves item null and
            // makes initView throw on its first field access.
            item = intent.getParcelableExtra("object");
        }
    }

    private void chongXinYanZheng() {
        getyzm.setText("重新验证");
        getyzm.setClickable(true);
    }


    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        getyzm = (TextView) findViewById(R.id.get_yzm);
        yzm = (EditText) findViewById(R.id.yzm);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.relativeLayout1);
        go = (Button) findViewById(R.id.go);
        t1 = (TextView) findViewById(R.id.t1);
        t2 = (TextView) findViewById(R.id.t2);
        t3 = (TextView) findViewById(R.id.t3);
        t4 = (TextView) findViewById(R.id.t4);
        t5 = (TextView) findViewById(R.id.t5);
        t6 = (TextView) findViewById(R.id.t6);
        t5_phone = (TextView) findViewById(R.id.t5_phone);
        getyzm.setOnClickListener(this);
        go.setOnClickListener(this);
        // Each label keeps its layout text as a prefix and appends the item value, e.g. prefix +
        // institutename + a fixed suffix, so calling this again would append twice.
        t2.setText(t2.getText().toString() + item.institutename + "前台使用");
        t3.setText(t3.getText().toString() + item.expiredate);
        t5_phone.setText(item.contact);
        // The underline marks the contact number as tappable, although the click handler dials the
        // number from R.string.phone_number, not item.contact.
        t5_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        t5_phone.setOnClickListener(this);
        t6.setText(t6.getText().toString() + item.discount + "元");
    }

    @Override
    public void onClick(View view) {
        // Matches by object identity against the stored view fields, so only these three views
        // react even though the activity is their shared listener.
        if (getyzm == view) {
            String mPhone = phone.getText().toString();
            // Only emptiness is checked before sending; any non-empty text, including a malformed
            // number, goes to the server.
            if (TextUtils.isEmpty(mPhone)) {
                ToastFactory.showToast(mContext, "电话不能为空！");
            } else {
                sendYzm();
            }
        } else if (go == view) {
            getYhq1();
        } else if (view == t5_phone) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        }

    }

    /**
     * 兑换优惠券
     */
    private void getYhq1() {
        nameString = name.getText().toString();
        phoneString = phone.getText().toString();
        codeString = yzm.getText().toString();
        // couponId is checked before the user's input so that a malformed item is reported as a
        // data error rather than as missing fields.
        couponId = item.couponid;
        if (TextUtils.isEmpty(couponId)) {
            ToastFactory.showToast(mContext, "数据异常");
        } else if (TextUtils.isEmpty(nameString) || TextUtils.isEmpty(phoneString) || TextUtils.isEmpty(codeString)) {
            ToastFactory.showToast(mContext, "用户名，手机号，验证码不能为空");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("couponId", couponId);
            params.put("realname", nameString);
            params.put("code", codeString);
            // Every later branch (success, non-zero code, parse exception, network error) calls
            // cancelDialog, so the progress dialog never stays open after the request ends.
            showDialog("请等待...");
            MyJsonObjectRequest yhq1 = new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Coupon/applyCoupon", params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        // Any exception while parsing or reading mData, for example a null data
                        // object on code 0, falls into the catch below and shows the parse-error
                        // toast instead of crashing.
                        DaiJinQuanResult mData = new Gson().fromJson(response.toString(), DaiJinQuanResult.class);
                        if (mData.code == 0) {
                            cancelDialog();
                            ToastFactory.showToast(mContext, "领取成功");
                            // Only applyid is forwarded, and this activity stays on the back stack
                            // underneath the detail screen.
                            startActivity(new Intent(mContext, Yhq1XQActivity.class).putExtra("object", mData.data.applyid));
                        } else {
                            cancelDialog();
                            ToastFactory.showToast(mContext, mData.message);
                        }
                    } catch (Exception e) {
                        cancelDialog();
                        ToastFactory.showToast(mContext, "json解析错误");
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    ToastFactory.showToast(mContext, "网络异常");
                }
            });
            mApplication.addToRequestQueue(yhq1);
        }
    }

    /**
     * 发送验证码
     */
    private void sendYzm() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone.getText().toString());
        // The countdown starts before the response arrives, so the label stays locked while the
        // request is in flight and keeps running after a successful send.
        time.start();
        MyJsonObjectRequest sendYzm = new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Coupon/sendApplyCode", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    NoDataResult mData = new Gson().fromJson(response.toString(), NoDataResult.class);
                    // A zero code shows nothing and lets the countdown run out; a non-zero code, a
                    // parse failure or a network error stops it and shows a toast.
                    if (mData.code != 0) {
                        time.stop();
                        ToastFactory.showToast(mContext, mData.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, "json解析错误");
                    time.stop();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, "网络异常");
                time.stop();
            }
        });
        mApplication.addToRequestQueue(sendYzm);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



}
