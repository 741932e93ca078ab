/*
 * Shows the user's wallet as a cash-back count and a balance. They load on every resume and are
 * also updated by QianBaoEvent messages. firstRequest fetches the wallet info, keeps the parsed
 * result in mResult and fills both fields; on any failure it calls showData(0) and shows a toast.
 * The two rows open the cash-back and balance screens, and the balance screen is given the last
 * loaded balance.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QianBaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.WalletInfoResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeQianBaoActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout item1;
    TextView textView1;
    TextView fanxianjin;
    LinearLayout item2;
    TextView textView2;
    TextView yue;

    ZZFrameLayout zzFrameLayout;

    /**
     * Holds the last parsed wallet reply, whatever its code. onClick reads its balance for the
     * balance screen.
     */
    WalletInfoResult mResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_qianbao);
    }

    @Override
    protected void onResume() {
        super.onResume();

        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mMiddleView.setText("我的钱包");

    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        mApplication
                .addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Wallet/myWalletInfo", params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());

                                try {

                                    mResult = new Gson().fromJson(response.toString(), WalletInfoResult.class);

                                    // Only code 0 fills the fields, but mResult keeps the parsed
                                    // reply either way.
                                    if (mResult.code == 0) {

                                        // Both values are shown as sent, with a "笔" or "元" suffix.
                                        // For example, 3 and 12.5 show as 3笔 and 12.5元.
                                        fanxianjin.setText(mResult.data.cashBack + "笔");
                                        yue.setText(mResult.data.balance + "元");
                                        showData(1);
                                    } else {
                                        showData(0);
                                        ToastFactory.showToast(mContext, mResult.message);

                                    }

                                } catch (Exception e) {
                                    showData(0);
                                    ToastFactory.showToast(mContext, "json解析错误");
                                }

                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showData(0);
                        ToastFactory.showToast(mContext, "网络异常");
                    }
                }));
    }

    @Override
    public void initView() {
        fanxianjin = (TextView) findViewById(R.id.fanxianjin);
        item1 = (LinearLayout) findViewById(R.id.item1);
        textView1 = (TextView) findViewById(R.id.textView1);
        yue = (TextView) findViewById(R.id.yue);
        item2 = (LinearLayout) findViewById(R.id.item2);
        textView2 = (TextView) findViewById(R.id.textView2);
        zzFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == item1) {
            Intent intent = new Intent(this, MeFanXianJinActivity.class);
            startActivity(intent);
        } else if (v == item2) {
            Intent intent = new Intent(this, MeYuEActivity.class);
            // Passes the balance from the last loaded mResult under the "object" extra.
            intent.putExtra("object", mResult.data.balance);
            startActivity(intent);
        }

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // The base handler runs first. Only QianBaoEvent is handled here.
        super.onEventMainThread(mEvent);

        if (mEvent instanceof QianBaoEvent) {
            QianBaoEvent event = (QianBaoEvent) mEvent;
            fanxianjin.setText(event.mQianBaoInfo.cashBack + "笔");
            // Unlike in firstRequest, the balance is parsed as a float and formatted to two
            // decimals, so "12.5" shows as 12.50元. A value that is not a number makes parseFloat
            // throw NumberFormatException.
            yue.setText(String.format("%.2f", Float.parseFloat(event.mQianBaoInfo.balance)) + "元");

        }
    }
}
