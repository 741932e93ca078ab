/*
 * Sets a pay password for the first time. The user types the password twice, and the finish button
 * validates the entries locally. It then sends the MD5.MD5Encode form of the first entry to the
 * set-password endpoint. Views are found by id in initView, and initData and firstRequest are
 * empty, so nothing loads on start. A code 0 reply posts UpdateWodeYueResultEvent on mEventBus,
 * shows the server message and closes the screen. Any other outcome leaves the form open with a
 * toast.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.UpdateWodeYueResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeYuEPasswordSettingActivity extends BaseActivity implements View.OnClickListener {

    private EditText password1;
    private EditText password2;
    private Button wancheng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_MeYuEPasswordSettingActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        password1 = (EditText) findViewById(R.id.password1);
        password2 = (EditText) findViewById(R.id.password2);
        wancheng = (Button) findViewById(R.id.wancheng);
        wancheng.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        if (view == wancheng) {
            String password1String = password1.getText().toString();
            String password2String = password2.getText().toString();
            // The order of the checks decides which toast appears: empty fields first, then
            // length, then mismatch.
            if (TextUtils.isEmpty(password1String) || TextUtils.isEmpty(password2String)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_PasswordChangeActivity));
            } else if (password1String.trim().length() != 6) {
                ToastFactory.showToast(mActivity, getString(R.string.toast1_MeYuEPasswordSettingActivity));
            } else if (!password2String.equals(password1String)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast2_MeYuEPasswordSettingActivity));
            } else {
                Map<String, String> params = new HashMap<String, String>();
                // Only password1 is sent, because password2 just confirms it.
                params.put("password", MD5.MD5Encode(password1String));
                MyJsonObjectRequest mGsonRequest = new MyJsonObjectRequest(

                        "https://api.rentals.example/v3.7/index.php/wechatapp/Wallet/setPayPassword",

                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        MMLog.v(response.toString());

                        try {

                            NoDataResult mResult = new Gson().fromJson(response.toString(),
                                    NoDataResult.class);

                            if (mResult.code == 0) {
                                // Posted before finish so subscribers learn that a password now
                                // exists. MeYuEActivity's handler above acts only on QianBaoEvent.
                                mEventBus.post(new UpdateWodeYueResultEvent());
                                ToastFactory.showToast(mContext,
                                        mResult.message);
                                finish();
                            } else {

                                ToastFactory.showToast(mContext,
                                        mResult.message);
                            }

                        } catch (Exception e) {

                            // Covers a body that does not map onto NoDataResult, or a failure
                            // while reading it. The form stays open.
                            ToastFactory.showToast(mContext,
                                    getString(R.string.json_error));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        ToastFactory.showToast(mContext,
                                getString(R.string.network_error));

                    }

                });

                // The request runs asynchronously, so a second tap before the reply queues another
                // request.
                mApplication.addToRequestQueue(mGsonRequest);

            }
        }
    }
}
