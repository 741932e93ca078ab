/*
 * Shows the refund rule of one order, either as the caller passes it in or as fetched from the
 * server. initData reads the three extras and initView shows any text already held. onCreate
 * starts firstRequest only when no text was passed, and the response then fills tvRefundDesc
 * itself. A failed request or an unreadable reply goes to showNetError, while a reply without a
 * usable rule goes to showData(0) with the server's message.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.RefundRule;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 退款说明: the refund rule of one order. "object" is the order id, "object1" the order type,
 * "payrent_refund_desc" the rule text when the caller already has it; otherwise the rule is
 * fetched for the order.
 */
public class AboutTuiKuanActivity extends BaseActivity {
    @BindView(R.id.tv_refund_desc)
    TextView tvRefundDesc;

    private String orderId;
    private String orderType;
    private String refundDesc;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skips the request when refundDesc already holds text; request type 0 is the value handed
        // back to showNetError on failure.
        if (StringUtils.isKong(refundDesc)) {
            CheckFirstRequest(0);
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_about_tuikuan;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("object");
            orderType = intent.getStringExtra("object1");
            refundDesc = intent.getStringExtra("payrent_refund_desc");
        }
    }

    @Override
    public void initView() {
        if (!StringUtils.isKong(refundDesc)) {
            tvRefundDesc.setText(refundDesc);
        }
    }

    @Override
    public void firstRequest(final int type) {
        Map<String, String> map = new HashMap<>();
        // A null order id is sent as an empty string rather than left out of the form.
        map.put("orderId", orderId == null ? "" : orderId);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentorder.example/v6.5/index.php/wechatapp/region/refundRule", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.v(json.toString());
                try {
                    RefundRule rule = new Gson().fromJson(json.toString(), RefundRule.class);
                    // Only code 0 with a non-null data and a non-empty data.rule counts as
                    // success; any other code, a null data or an empty rule shows the server's
                    // message through showData(0, ...) instead.
                    if (rule.code == 0 && rule.data != null && !StringUtils.isKong(rule.data.rule)) {
                        refundDesc = rule.data.rule;
                        tvRefundDesc.setText(refundDesc);
                        showData(1);
                    } else {
                        showData(0, rule.message);
                    }
                } catch (Exception e) {
                    // Reached when Gson cannot map the reply, so an unreadable body is reported
                    // the same way as a network failure.
                    showNetError(type);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(type);
            }
        }));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.tuikuan_btn_text_activity_about_tuikuan);
    }
}
