/*
 * Shows the user's wallet totals for vouchers, balance and gold coins, and opens the detail screen
 * for whichever total is tapped. initView puts zero placeholders in the three labels. firstRequest
 * fetches the real totals with Volley and Gson and replaces each total the server returns.
 * onEventMainThread repeats the fetch when an UpdateDjqEvent arrives, so the voucher count follows
 * changes made on other screens.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdateDjqEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MyWalletInfoResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeWalletActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.my_voucher)
    TextView myVoucher;
    @Bind(R.id.container_my_voucher)
    LinearLayout containerMyVoucher;
    @Bind(R.id.my_balance)
    TextView myBalance;
    @Bind(R.id.container_my_balance)
    LinearLayout containerMyBalance;
    @Bind(R.id.my_gold)
    TextView myGold;
    @Bind(R.id.container_my_gold)
    LinearLayout containerMyGold;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wallet);
        // The wallet fetch is started here with state 0, right after the layout is set;
        // onEventMainThread makes the same call again later.
        CheckFirstRequest(0);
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
        ButterKnife.bind(this);
        // Placeholder values keep the labels readable until the response arrives, or if it fails;
        // card_vouchers is a format string that takes the count as its argument.
        String textVoucher = String.format(getString(R.string.card_vouchers), "0");
        myVoucher.setText(textVoucher);
        String textBalance = "0.0 ¥";
        myBalance.setText(textBalance);
        String textGold = "0 " + getString(R.string.ge_shu);
        myGold.setText(textGold);
        containerMyVoucher.setOnClickListener(this);
        containerMyBalance.setOnClickListener(this);
        containerMyGold.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_wallet);
    }

    @Override
    public void firstRequest(int mState) {
        Map<String, String> params = new HashMap<String, String>();
        // The request sends an empty parameter map. The callbacks run later and capture mState, so
        // error handling reports the state this load was started with.
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.example/app3.7/index.php/wechatapp/Wallet/myWalletInfo", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.d(response.toString());
                        try {
                            // Gson maps the whole response onto MyWalletInfoResult. If data is
                            // absent, the field reads below throw, and the catch block handles
                            // that the same way as malformed JSON.
                            MyWalletInfoResult myWalletInfoResult = new Gson().fromJson(response.toString(), MyWalletInfoResult.class);
                            if (myWalletInfoResult.code == 0) {
                                // Each total is replaced only when the server sent a non-empty
                                // string, so a missing field keeps its placeholder. For example, a
                                // couponCount of "3" fills card_vouchers with 3, and a balance of
                                // "12.5" displays as "12.5 ¥".
                                if (!TextUtils.isEmpty(myWalletInfoResult.data.couponCount)) {
                                    String textCouponCount = String.format(getString(R.string.card_vouchers), myWalletInfoResult.data.couponCount);
                                    myVoucher.setText(textCouponCount);
                                }
                                if (!TextUtils.isEmpty(myWalletInfoResult.data.balance)) {
                                    String textBalance = myWalletInfoResult.data.balance + " ¥";
                                    myBalance.setText(textBalance);
                                }
                                if (!TextUtils.isEmpty(myWalletInfoResult.data.coinNumberAll)) {
                                    String textGold = myWalletInfoResult.data.coinNumberAll + " " + getString(R.string.ge_shu);
                                    myGold.setText(textGold);
                                }
                                showData(1);
                            } else {
                                // A non-zero code leaves all three labels as they were and shows
                                // the error state for the captured mState.
                                showNetError(mState);
                            }
                        } catch (Exception e) {
                            // Parse failures show a toast and then the same error state as a
                            // server or network failure.
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            showNetError(mState);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        showNetError(mState);
                    }
                }
        ));
    }

    @Override
    public void onClick(View view) {
        // Each container opens its own screen, and views without a matching branch are ignored.
        if (containerMyVoucher == view) {
            startActivity(new Intent(mContext, MeDaiJinQuanActivity.class));
        } else if (containerMyBalance == view) {
            startActivity(new Intent(mContext, MeYuEActivity.class));
        } else if (containerMyGold == view) {
            startActivity(new Intent(mContext, MeGoldActivity.class));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // Only UpdateDjqEvent triggers a reload; other events reaching this activity are ignored.
        if (mEvent instanceof UpdateDjqEvent) {
            CheckFirstRequest(0);
        }
    }
}
