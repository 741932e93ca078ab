/*
 * Runs a two-step email check: the user asks for a code to be sent to the entered address, then
 * submits that code, and on success EmailTiHuanActivity opens and this screen closes. initData
 * takes a prefilled address from the intent. initView binds the views, sets click listeners and
 * writes that address into the field, and onClick picks the action by comparing the clicked view
 * with the bound fields. The TimeCount built in onCreate is started with each send and stopped on
 * any failure, so after a successful send it runs its full 60 seconds.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 邮箱解绑页面
 *
 */
public class EmailJieBangActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.getyzm)
    TextView getyzm;
    @Bind(R.id.yzm)
    EditText yzm;
    @Bind(R.id.yanzheng_btn)
    Button yanzhengBtn;
    @Bind(R.id.lianxi_kefu)
    TextView lianxiKefu;

    /**
     * Only used to prefill the field; the address actually sent is whatever the field holds when
     * getyzm is clicked.
     */
    private String mEmail;
    private String urlString;
    /**
     * Built with a 60000 ms total and 1000 ms steps, with the getyzm view passed in.
     */
    private TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yanzheng_email);
        time = new TimeCount(60000L, 1000L, getyzm);

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_EmailJieBangActivity);
    }

    // 重新验证
    private void chongXinYanZheng() {
        getyzm.setText(getString(R.string.revalidation));
        getyzm.setClickable(true);
    }
    @Override
    public void onClick(View view) {
        // Views are told apart by reference rather than id, so they must be the instances bound in
        // initView.
        if (view == getyzm) {
            //发送验证码
            String emailString = email.getText().toString();
            if (TextUtils.isEmpty(emailString)) {
                ToastFactory.showToast(mContext,getString(R.string.jpdingdan_hint9));
            } else {
                //创建参数表
                Map<String, String> params = new HashMap<>();
                params.put("email", emailString);
                // The timer starts before the request is queued, so it is already running when
                // either callback fires.
                time.start();
                MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest("http://api.app.example/app3.7/index.php/wechatapp/Manage/sendChangeEmailCode", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(response);
                            // A non-zero code stops the timer and shows the server's message; code
                            // 0 shows nothing and leaves the timer running.
                            if (mData.code != 0) {
                                time.stop();
                                ToastFactory.showToast(mContext, mData.message);
                            }
                        } catch (Exception e) {
                            //数据解析异常
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            // A reply that parserSelf cannot handle is treated like a failed send
                            // and stops the timer.
                            time.stop();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        time.stop();
                    }
                });
                mApplication.addToRequestQueue(myJsonObjectRequest);
            }
        } else if (view == lianxiKefu) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        } else if (view == yanzhengBtn) {

            String emailString = email.getText().toString();
            String yzmString = yzm.getText().toString();
            if (TextUtils.isEmpty(emailString)) {
                ToastFactory.showToast(mContext,getString(R.string.email_hint_activity_yanzheng_email));
            } else if (TextUtils.isEmpty(yzmString)) {
                ToastFactory.showToast(mContext,getString(R.string.toast_PasswordFindActivity));
            } else {
                //创建参数表
                Map<String, String> params = new HashMap<>();
                // Only the code is sent. The email field must be non-empty to get here, but its
                // value is not part of this request.
                params.put("code", yzmString);

                //post请求
                showDialog(getString(R.string.loading));
                MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest("http://api.app.example/app3.7/index.php/wechatapp/Manage/verifyChangeEmailCode", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mData = new BaseData().parserSelf(response);
                            if (mData.code == 0) {
                                // The next screen starts before finish is called, so the flow
                                // continues on EmailTiHuanActivity; the toast shows the server's
                                // message.
                                startActivity(new Intent(mContext, EmailTiHuanActivity.class));
                                ToastFactory.showToast(mContext, mData.message);
                                cancelDialog();
                                finish();

                            } else {
                                // On a non-zero code the screen stays open and the user can
                                // correct the code and submit again.
                                ToastFactory.showToast(mContext, mData.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            //数据解析异常
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            cancelDialog();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        cancelDialog();
                    }
                });
                mApplication.addToRequestQueue(myJsonObjectRequest);
            }
        }

    }
    @Override
    public void initData() {
        mEmail = getIntent().getStringExtra("object");
    }
    @Override
    public void firstRequest(int mState) {
    }
    @Override
    public void initView() {
        ButterKnife.bind(this);
        getyzm.setOnClickListener(this);
        yanzhengBtn.setOnClickListener(this);
        lianxiKefu.setOnClickListener(this);
        mApplication.setUnLine(lianxiKefu);
        // Shows the address read in initData; if the extra was missing, setText(null) leaves the
        // field empty.
        email.setText(mEmail);
    }
}
