/*
 * Provides the screen for changing the payment password: the user enters the current password and
 * the new one twice, then taps the finish button. initView binds the three fields and the button,
 * and onClick reads them, so a click is handled only after initView has run. Valid input is
 * MD5-hashed and posted through the application's request queue. The JSON reply is parsed into a
 * NoDataResult, whose code decides whether the screen closes.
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
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付密码修改
 */
public class ZhiFuPasswordChangActivity extends BaseActivity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_change_password);
    }

    @Override
    public void initData() {
        mMiddleView.setText("支付密码修改");
    }

    @Override
    public void firstRequest(int mState) {
    }


    /**
     * These views stay null until initView assigns them.
     */
    EditText password1;
    EditText password2;
    EditText password3;
    Button wancheng;

    @Override
    public void initView() {
        password1 = (EditText) findViewById(R.id.password1);
        password2 = (EditText) findViewById(R.id.password2);
        password3 = (EditText) findViewById(R.id.password3);
        wancheng = (Button) findViewById(R.id.wancheng);
        wancheng.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This listener is registered only on the finish button, so it compares the view by
        // identity.
        if (v == wancheng) {
            String password1String = password1.getText().toString();
            String password2String = password2.getText().toString();
            String password3String = password3.getText().toString();
            // The checks run in a fixed order and each returns before any request is sent: an
            // empty original password is reported first, even when the new entries also mismatch;
            // next, either new field being empty; and last, a mismatch between the two new
            // entries.
            if (TextUtils.isEmpty(password1String)){
                ToastFactory.showToast(mActivity, "原密码不能为空!");
                return;
            }else  if (TextUtils.isEmpty(password2String)||TextUtils.isEmpty(password3String)){
                ToastFactory.showToast(mActivity, "修改的密码不能为空!");
                return;
            }
            if (!password2String.equals(password3String)) {
                ToastFactory.showToast(mActivity, "两次输入密码不同!");
                return;
            }

            // Only the hashed old and new passwords are sent; the confirmation field is not sent
            // because it equals the new one at this point.
            Map<String, String> params = new HashMap<>();
            params.put("oldPassword", MD5.MD5Encode(password1String));
            params.put("password", MD5.MD5Encode(password2String));

            mApplication.addToRequestQueue(new MyJsonObjectRequest(
                    MyConstants.BASE_URL + "/wechatapp/Wallet/changePayPassword",
                    params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                // A Gson parsing failure, or a null result when code is read, is
                                // caught below and shown as a JSON error toast.
                                NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                // Code 0 means success and closes the screen; any other code keeps
                                // it open with the server's message so the user can retry.
                                if (mResult.code == 0){
                                    finish();
                                    ToastFactory.showToast(mContext,mResult.message);
                                }else {
                                    ToastFactory.showToast(mContext, mResult.message);
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext, "json解析错误");
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Every Volley failure, timeouts included, gets the same generic network
                    // toast.
                    ToastFactory.showToast(mContext, "网络异常");
                }
            }));

        }
    }
}
