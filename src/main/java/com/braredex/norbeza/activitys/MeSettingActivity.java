/*
 * Shows the app settings screen: it fills in the on-disk image cache size and the app version, and
 * routes taps on each row to another screen, a cache clear, or a confirmed logout. initView binds
 * the views and registers this class as the single click listener for every row, and onClick
 * dispatches by comparing the tapped view with the bound fields. Logout goes through a
 * confirmation dialog and then a Volley request; its success path signs out of the Facebook SDK
 * and hands control to mApplication.reLogin.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.login.LoginManager;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.account_and_safety)
    TextView accountAndSafety;
    @Bind(R.id.about_us)
    TextView aboutUs;
    @Bind(R.id.language)
    TextView language;
    @Bind(R.id.business_cooperation)
    TextView businessCooperation;
    @Bind(R.id.feedback)
    TextView feedback;
    @Bind(R.id.cache)
    TextView cache;
    @Bind(R.id.container_clear_cache)
    RelativeLayout containerClearCache;
    @Bind(R.id.version_number)
    TextView versionNumber;
    @Bind(R.id.log_out)
    TextView logOut;
    @Bind(R.id.line1)
    View line1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_setting);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.setting);
    }

    @Override
    public void initView() {
        // Binding must come first, because every field used below is null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        cache.setText(getSizeString());
        // The version name is prefixed with a lowercase v, so a version name of "1.0" displays as
        // "v1.0".
        String textVersion = "v"+ DeviceUtil.getAppVersionName(mActivity);
        versionNumber.setText(textVersion);
        accountAndSafety.setOnClickListener(this);
        language.setOnClickListener(this);
        containerClearCache.setOnClickListener(this);
        aboutUs.setOnClickListener(this);
        businessCooperation.setOnClickListener(this);
        feedback.setOnClickListener(this);
        logOut.setOnClickListener(this);
        // The account row, its divider and the logout row are shown only for a logged-in user and
        // removed from the layout otherwise; the login state is read at the moment initView runs.
        accountAndSafety.setVisibility(mApplication.isLogin()?View.VISIBLE:View.GONE);
        line1.setVisibility(mApplication.isLogin()?View.VISIBLE:View.GONE);
        logOut.setVisibility(mApplication.isLogin()?View.VISIBLE:View.GONE);
    }

    @Override
    public void firstRequest(int mState) {

    }

    /**
     * Sums the sizes of Fresco's main and small-image disk caches and formats the total in the
     * device's size units for the cache label.
     */
    private String getSizeString() {
        Fresco.getImagePipeline();
        long sizeS = Fresco.getImagePipelineFactory().getMainDiskStorageCache().getSize()
                + Fresco.getImagePipelineFactory().getSmallImageDiskStorageCache().getSize();
        // A negative total is clamped to zero so formatFileSize never receives a negative size.
        if (sizeS < 0) {
            sizeS = 0;
        }
        return Formatter.formatFileSize(mActivity, sizeS);
    }

    @Override
    public void onClick(View view) {
        // Taps are matched by view identity against the bound fields, and a view with no matching
        // branch does nothing.
        if (view == accountAndSafety) { //账户安全设置
            startActivity(new Intent(this, AccountSecurityActivity.class));
        } else if (view == containerClearCache) { //清除缓存
            invokeClearCache();
        } else if (view == aboutUs) { //关于我们
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (view == businessCooperation) { //商务合作
            // Business cooperation opens a web page whose language variant is chosen by
            // mApplication.isZh().
            mApplication.showWebView(mActivity, mApplication.isZh()
                    ? "http://pic.example/webapptest/htmls/business/businessCooperation.html"
                    : "http://pic.example/webapptest/htmls/business/businessCooperation-en.html");
        } else if (view == feedback) { //意见反馈
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (view == logOut) { //退出登录
            invokeLogOut();
        } else if (view == language) { //语言设置
            startActivity(new Intent(this, LanguageSettingActivity.class));
        }
    }

    /**
     * Clears both Fresco disk caches and sets the size label directly instead of calling
     * getSizeString again. It also resets the value stored under main_cache_key.
     */
    private void invokeClearCache() {
        ToastFactory.showToast(getString(R.string.clear_cache));
        Fresco.getImagePipeline().clearDiskCaches();
        cache.setText("0.00 B");
        SharedPreferencesUtils.setParam(mContext, "main_cache_key", "");
    }

    /**
     * Nothing is sent until the user confirms; the cancel callback does nothing.
     */
    private void invokeLogOut() {
        new QueDingDialog(mActivity, getString(R.string.are_you_sure_log_out), getString(R.string.confirm), getString(R.string.cancel), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                Map<String, String> params = new HashMap<String, String>();
                // The progress dialog opens before the request is queued, and every response and
                // error branch below calls cancelDialog, so it is always closed.
                showDialog();
                mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.example/app3.7/index.php/wechatapp/User/logout", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    BaseData mData = new BaseData().parserSelf(response);
                                    // A code of 0 means the server accepted the logout: the
                                    // Facebook SDK session is ended, then reLogin is called with
                                    // this activity. Any other code shows the server's message
                                    // instead.
                                    if (mData.code == 0) {
                                        LoginManager.getInstance().logOut();
                                        mApplication.reLogin(mActivity);
                                        cancelDialog();
                                    } else {
                                        ToastFactory.showToast(mContext,mData.message);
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
                        }
                ));
            }

            @Override
            public void cancel() {

            }
        }).show();
    }
}
