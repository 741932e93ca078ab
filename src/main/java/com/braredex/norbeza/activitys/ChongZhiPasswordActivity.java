/*
 * Sets a new password after a reset. The reset code comes from the launching intent, the user
 * types the new password twice, and tapping wancheng sends the code together with the MD5 hash of
 * the password. On success the Facebook session is logged out and the app is sent back to login.
 * On failure the server message or a network error is shown. initView must bind the views before
 * any click is handled.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChongZhiPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.password1)
    EditText password1;
    @Bind(R.id.password2)
    EditText password2;
    @Bind(R.id.wancheng)
    Button wancheng;
    /**
     * The reset code from the intent extra "object". It starts empty and is overwritten in
     * initData, with null when the extra is absent, because getStringExtra returns null for a
     * missing key.
     */
    String code = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_chongzhi);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_ChongZhiPasswordActivity);
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("object");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == wancheng) {
            String p1String = password1.getText().toString();
            String p2String = password2.getText().toString();
            // Validation order: either field empty gives one message, and mismatched text gives
            // another. Only two equal, non-empty entries reach the request.
            if (TextUtils.isEmpty(p1String) || TextUtils.isEmpty(p2String)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_ChongZhiPasswordActivity));
            } else {
                if (!p1String.equals(p2String)) {
                    ToastFactory.showToast(mActivity, getString(R.string.toast1_ChongZhiPasswordActivity));
                } else {
                    final Map<String, String> params = new HashMap<String, String>();
                    params.put("code", code);
                    // Only the MD5 hash of the typed password is placed in the request; the plain
                    // text is not sent.
                    params.put("password", MD5.MD5Encode(p1String));
                    showDialog(getString(R.string.waiting));
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app3.7/index.php/wechatapp/User/resetPassword", params,
                                    new Response.Listener<JSONObject>() {
                                        @Override
                                        public void onResponse(JSONObject response) {
                                            MMLog.v(response.toString());
                                            // Parsed with Gson into NoDataResult. Code 0 is
                                            // success, and the server's message is shown in both
                                            // branches.
                                            NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
                                            if (mResult.code == 0) {
                                                ToastFactory.showToast(mContext, mResult.message);
                                                // Logs out of Facebook and closes the dialog before
                                                // reLogin, so the new login starts with no Facebook
                                                // session held.
                                                LoginManager.getInstance().logOut();
                                                cancelDialog();
                                                mApplication.reLogin(mActivity);
                                            } else {
                                                ToastFactory.showToast(mContext, mResult.message);
                                                cancelDialog();
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // On a network failure the dialog closes and the user stays on
                                    // the form to try again.
                                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                                    cancelDialog();
                                }
                            })
                    );
                }

            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Only wancheng gets a click listener, so onClick sees no other view.
        wancheng.setOnClickListener(this);
    }
}
