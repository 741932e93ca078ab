/*
 * Shows the user's wallet balance and leads to the top-up, withdrawal, balance-detail and
 * pay-password screens. onCreate calls CheckFirstRequest(0), and firstRequest builds the balance
 * request. Its response fills the balance text and picks set-password or change-password links
 * from hasPayPassword. It also stores the parsed result in mResult, which the withdrawal button
 * reads later. The detail image and the two buttons share onClick, while the password links only
 * get listeners once a response arrives. A QianBaoEvent received on the main thread replaces the
 * shown balance text.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QianBaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeYuEActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.money_detail)
    ImageView moneyDetail;
    @Bind(R.id.setting_password)
    TextView settingPassword;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.zhuanru)
    Button zhuanru;
    @Bind(R.id.zhuanchu)
    Button zhuanchu;
    /**
     * Set by every response that parses, including ones whose code is non-zero. It stays null
     * until then, which is why the withdrawal click checks it before use.
     */
    private WodeYueResult mResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_yue);

        CheckFirstRequest(0);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getTitleString() {
        return getString(R.string.me_yue_title);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        // This must run before the lines below, because they dereference the bound fields.
        ButterKnife.bind(this);

        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be switched back on afterwards.
        settingPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        settingPassword.getPaint().setAntiAlias(true);
        forgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPassword.getPaint().setAntiAlias(true);
        moneyDetail.setOnClickListener(this);

        zhuanru.setOnClickListener(this);
        zhuanchu.setOnClickListener(this);
    }

    @Override
    public void firstRequest(final int mState) {

        Map<String, String> params = new HashMap<String, String>();
        MyJsonObjectRequest mGsonRequest = new MyJsonObjectRequest(

                "http://api.rentals.example/v3.7/index.php/wechatapp/Wallet/myBalance",

                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // The whole raw response is logged before it is parsed.
                MMLog.v(response.toString());

                try {

                    // An exception from parsing or from reading a missing field lands in the catch
                    // below. Labels already updated before the throw keep their new text.
                    mResult = new Gson().fromJson(response.toString(),
                            WodeYueResult.class);

                    // Code 0 means success. Any other code shows the server's message and leaves
                    // the labels and links as they were.
                    if (mResult.code == 0) {

                        money.setText(mResult.data.balance);
                        // A hasPayPassword of 1 makes the first link open the change-password
                        // screen. Any other value, 0 included, makes it open the set-password
                        // screen. The forgot link opens the same screen in both branches.
                        if (mResult.data.hasPayPassword == 1) {
                            settingPassword.setText(R.string.change_password);
                            settingPassword.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, MeYuEPasswordChangActivity.class));
                                }
                            });
                            forgetPassword.setText(R.string.forget_password);
                            forgetPassword.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, ForgetPayPasswordActivity.class));
                                }
                            });
                        } else {
                            settingPassword.setText(R.string.set_password);
                            settingPassword.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, MeYuEPasswordSettingActivity.class));
                                }
                            });
                            forgetPassword.setText(getString(R.string.forget_password));
                            forgetPassword.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(mContext, ForgetPayPasswordActivity.class));
                                }
                            });
                        }

                        showData(1);

                    } else {

                        ToastFactory.showToast(mContext,
                                mResult.message);
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext,
                        getString(R.string.network_error));
                // Passes the mState that firstRequest received on to showNetError. Unlike a
                // success, a network failure leaves mResult untouched.
                showNetError(mState);

            }
        });

        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so they can touch views directly.
        mApplication.addToRequestQueue(mGsonRequest);

    }

    @Override
    public void onClick(View view) {
        if (moneyDetail == view) {
            startActivity(new Intent(mContext, YuEXqActivity.class));

        } else if (zhuanchu == view) {
            // Taps on the withdrawal button are ignored until a response with a data object has
            // been parsed.
            if (mResult == null || mResult.data == null) {
                return;
            }
            // balance arrives as a string and is parsed here. For example, "120.00" with a
            // maxWithdraw of 100 opens ZhuanChu0Activity with the balance string as its "object"
            // extra. "100.00" or less shows the toast with maxWithdraw's text inserted into the
            // format string.
            if (Double.parseDouble(mResult.data.balance) > mResult.data.maxWithdraw) {
                startActivity(new Intent(mContext, ZhuanChu0Activity.class).putExtra("object", mResult.data.balance));
            } else {
                ToastFactory.showToast(mActivity, String.format(getResources().getString(R.string.constant_MeYuEActivity), mResult.data.maxWithdraw + ""));
            }
        } else if (zhuanru == view) {
            startActivity(new Intent(mContext, ZhuanRuActivity.class));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof QianBaoEvent) {
            QianBaoEvent event = (QianBaoEvent) mEvent;
            // Only the displayed text changes, not mResult, so the withdrawal check keeps
            // comparing against the balance from the last response.
            money.setText(event.mQianBaoInfo.balance);
        }
    }
}
