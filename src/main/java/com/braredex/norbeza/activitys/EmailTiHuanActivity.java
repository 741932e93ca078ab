/*
 * Screen where the user enters an email, asks the server to send a code to it, then submits the
 * email together with the text of yzm. initView binds the views and sends clicks on getyzm,
 * yanzhengBtn and lianxiKefu to onClick, which branches on the clicked view. The TimeCount in time
 * is tied to getyzm: it starts when a code is requested and stops whenever that request fails or
 * its reply carries a nonzero code. A successful submit refreshes the user info and closes the
 * screen, and every outcome is reported through toasts.
 */
package com.braredex.norbeza.activitys;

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

public class EmailTiHuanActivity extends BaseActivity implements View.OnClickListener {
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
    private String urlString;
    /**
     * Created in onCreate from 60000, 1000 and getyzm; started on each code request and stopped on
     * any failure of that request.
     */
    private TimeCount time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is used by EmailYanZhengActivity.
        setContentView(R.layout.activity_yanzheng_email);
        time = new TimeCount(60000, 1000, getyzm);


    }

    /**
     * 重新验证
     */
    private void chongXinYanZheng() {
        // Gives getyzm the revalidation text and makes it clickable again so another code can be
        // requested.
        getyzm.setText(getString(R.string.revalidation));
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so only the three views registered in initView reach a
        // branch; any other view does nothing.
        if (v == getyzm) {
            String email = this.email.getText().toString();
            // An empty email ends here with a toast, before the timer starts or any request is
            // queued.
            if (TextUtils.isEmpty(email)) {
                ToastFactory.showToast(mContext, getString(R.string.jpdingdan_hint9));
                return;
            }
            Map<String, String> lMap = new HashMap<String, String>();
            lMap.put("email", email);
            // The timer starts before the reply arrives; each failure path below stops it again.
            time.start();
            mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.stay.example/v3.7/index.php/wechatapp/Manage/sendBindEmailCode", lMap,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                BaseData mData = new BaseData().parserSelf(response);
                                // Only a nonzero code is handled; on zero no toast is shown and
                                // the timer keeps running.
                                if (mData.code != 0) {
                                    time.stop();
                                    ToastFactory.showToast(mContext, mData.message);
                                }
                            } catch (Exception e) {
                                // A reply that BaseData cannot parse is treated like a server
                                // error: toast, then stop the timer.
                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                                time.stop();
                            }

                        }
                    },

                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                            time.stop();
                        }
                    }));

        } else if (v == lianxiKefu) {
            mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
        } else if (v == yanzhengBtn) {
            // Checks run in order: an empty email is reported first, and an empty code only once
            // the email is filled.
            String email = this.email.getText().toString();
            String yanzhengma = yzm.getText().toString();
            if (TextUtils.isEmpty(email)) {
                ToastFactory.showToast(mContext, getString(R.string.email_hint_activity_yanzheng_email));
                return;
            }
            if (TextUtils.isEmpty(yanzhengma)) {
                ToastFactory.showToast(mContext, getString(R.string.toast_PasswordFindActivity));
                return;
            }

            Map<String, String> lMap = new HashMap<String, String>();
            lMap.put("email", email);
            lMap.put("code", yanzhengma);
            // The loading dialog opens before the request, and each response path below calls
            // cancelDialog.
            showDialog(getString(R.string.loading));
            mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.stay.example/v3.7/index.php/wechatapp/Manage/changeEmail", lMap, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        BaseData mData = new BaseData().parserSelf(response);
                        // On code 0 the user info is refreshed and the screen finishes; any other
                        // code shows the server message and leaves the user here to retry.
                        if (mData.code == 0) {
                            mApplication.refreshUserInfo();
                            ToastFactory.showToast(mContext, mData.message);
                            cancelDialog();
                            finish();
                        } else {
                            ToastFactory.showToast(mContext, mData.message);
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                        cancelDialog();
                    }

                }
            },

                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                            cancelDialog();
                        }
                    }));
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_EmailTiHuanActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        // Binding must come first because the listener calls below use the bound fields.
        ButterKnife.bind(this);
        getyzm.setOnClickListener(this);
        yanzhengBtn.setOnClickListener(this);
        lianxiKefu.setOnClickListener(this);
        mApplication.setUnLine(lianxiKefu);
    }
}
