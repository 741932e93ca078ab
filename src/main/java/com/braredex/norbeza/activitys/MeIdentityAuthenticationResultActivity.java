/*
 * Shows the outcome of an identity check, chosen by the string extra "object". One outcome is a
 * success panel with a close button. The other is a failure panel whose reason text comes from the
 * server. In the failure case initView calls CheckFirstRequest(0), and firstRequest posts the
 * result query. A reply with code 0 fills the reason and calls showData(1). A non-zero code or a
 * parse error calls showData(0), and a network failure calls showNetError(0).
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.AuthResult;

import java.util.HashMap;

import org.json.JSONObject;

public class MeIdentityAuthenticationResultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn1)
    TextView btn1;
    @BindView(R.id.container_check_succeed)
    LinearLayout containerCheckSucceed;
    @BindView(R.id.btn2)
    TextView btn2;
    @BindView(R.id.container_check_failed)
    LinearLayout containerCheckFailed;
    @BindView(R.id.reason_check_failed)
    TextView reason;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_identity_authentication_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A switch on a String throws NullPointerException when the extra is absent. Values other
        // than "1" and "3" change no visibility and attach no click listeners.
        String stringExtra = getIntent().getStringExtra("object");
        // "1": check succeeded, "3": check failed
        switch (stringExtra) {
            case "1":
                containerCheckSucceed.setVisibility(View.VISIBLE);
                containerCheckFailed.setVisibility(View.GONE);
                btn1.setOnClickListener(this);
                break;
            case "3":
                containerCheckSucceed.setVisibility(View.GONE);
                containerCheckFailed.setVisibility(View.VISIBLE);
                CheckFirstRequest(0);
                btn2.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void firstRequest(int index) {
        // No parameters are added, so the map stays empty.
        HashMap<String, String> map = new HashMap<>(10);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.housing-app.example/app6.5/index.php/manage/getAuthResult", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    // Gson maps the whole reply. Any exception in this block, such as a null data
                    // object when code is 0, leads to showData(0).
                    AuthResult authResult = new Gson().fromJson(response.toString(),
                            AuthResult.class);
                    if (authResult.code == 0) {
                        // The reason is inserted into the string resource's format placeholder
                        // before showData(1) is called.
                        reason.setText(String.format(getResources().getString(R.string.authentication_result_example_index),authResult.data.reason));
                        showData(1);
                    } else {
                        showData(0);
                    }
                } catch (Exception e) {
                    showData(0);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(0);
            }
        });
        mApp.addToRequestQueue(request);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.authentication);
    }

    @Override
    public void onClick(View v) {
        if (btn1 == v) {
            finish();
        } else if (btn2 == v) {
            finish();
            startActivity(new Intent(mActivity, MeIdentityAuthenticationActivity.class));
        }
    }
}
