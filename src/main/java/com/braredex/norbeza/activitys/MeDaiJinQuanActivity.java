/*
 * Shows the user's usable vouchers and lets them redeem a code for a new one. firstRequest fetches
 * all vouchers into mResult and fills the adapter only with those that are unexpired and have
 * status "0". invokeLookOverdueVoucher reuses the same mResult to pass the rest to
 * MeUseDaiJinQuanActivity, so it does nothing until a response has parsed. A successful exchange
 * posts UpdateDjqEvent, and onEventMainThread answers by fetching again. initView must have
 * created adapter before any response arrives, because the response handler writes into
 * adapter.mList.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.DaiJinQuanAdapter;
import com.braredex.norbeza.dialog.GetDjqDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdateDjqEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.DjqDataResult;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功能：代金卷
 **/
public class MeDaiJinQuanActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.list_my_voucher)
    ListView listMyVoucher;
    @Bind(R.id.btn_exchange)
    Button btnExchange;
    @Bind(R.id.btn_look_overdue_voucher)
    Button btnLookOverdueVoucher;
    private DaiJinQuanAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_kaquan);
        // Starts the first voucher fetch through the base class with state 0.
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
        adapter = new DaiJinQuanAdapter(mContext);
        listMyVoucher.setAdapter(adapter);
        btnExchange.setOnClickListener(this);
        btnLookOverdueVoucher.setOnClickListener(this);
    }

    /**
     * Holds the last parsed response, including expired and used vouchers. It is null until a
     * response parses.
     */
    private DaiJinQuan mResult;
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/wechatapp/Coupon/myCoupon", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Any failure from here on lands in the outer catch and shows the JSON error
                    // toast. That includes a null data list or a null date or status on an entry.
                    mResult = new Gson().fromJson(response.toString(), DaiJinQuan.class);
                    if (mResult.code == 0) {
                        // Expiry strings are parsed in the device's default time zone. The current
                        // time is taken once, so every entry is judged against the same moment.
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long mCurrentTime = System.currentTimeMillis();
                        // Clearing before refilling means a refresh after an exchange doesn't
                        // duplicate entries.
                        adapter.mList.clear();
                        for (DaiJinQuan.DataEntity entity : mResult.data) {
                            try {
                                // An entry whose expiredate doesn't match the pattern throws
                                // ParseException and is skipped without affecting the others.
                                long mexpiredate = sf.parse(entity.expiredate).getTime();
                                //过滤过期了的
                                if (mexpiredate > mCurrentTime && entity.status.equals("0")) {
                                    // Kept only when both tests pass. Status "0" with expiry an
                                    // hour ahead is shown, while status "0" an hour past, or
                                    // status "1" at any time, is left out.
                                    adapter.mList.add(entity);
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // showData receives the count after filtering, not the count the server
                        // returned.
                        showData(adapter.getCount());
                        cancelDialog();
                    } else {
                        // A non-zero code only closes the progress dialog; the list keeps its
                        // previous contents because it is cleared only in the success branch.
                        cancelDialog();
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_coupon);
    }


    @Override
    public void onClick(View v) {
        if (v == btnExchange) {
            //兑换代金卷
            invokeExchangeVoucher();

        } else if (v == btnLookOverdueVoucher) {
            //查看过期的代金卷
            invokeLookOverdueVoucher();

        }
    }

    private void invokeLookOverdueVoucher() {
        // Needs a parsed response with a data list; otherwise the button does nothing.
        if (mResult == null || mResult.data == null) {
            return;
        }
        Intent intent = new Intent(this, MeUseDaiJinQuanActivity.class);
        //反向选出过期的
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long mCurrentTime = System.currentTimeMillis();
        // Builds a fresh DaiJinQuan holding only the complement of the on-screen filter.
        DaiJinQuan daiJinQuan = new DaiJinQuan();
        daiJinQuan.data = new ArrayList<>();

        for (DaiJinQuan.DataEntity entity : mResult.data) {
            try {
                long mexpiredate = sf.parse(entity.expiredate).getTime();
                //过滤过期了的
                if (mexpiredate > mCurrentTime && entity.status.equals("0")) {
                } else {
                    // Status is rewritten on the entity objects held in mResult, so an unused but
                    // expired voucher becomes "1". Entities shown in the list never reach this
                    // branch.
                    entity.status = "1";
                    daiJinQuan.data.add(entity);
                }

            } catch (ParseException e) {
                // Entries with unparsable dates are left out of both this list and the on-screen
                // one.
                e.printStackTrace();
            }
        }
        // The filtered vouchers travel under the "object" key.
        intent.putExtra("object", daiJinQuan);
        startActivity(intent);
    }

    private void invokeExchangeVoucher() {
        // Opens an input dialog; queding receives the typed code and cancel does nothing.
        GetDjqDialog queDingDialog = new GetDjqDialog(this, getString(R.string.constant_text_MeDaiJinQuanActivity), getString(R.string.cancel), new GetDjqDialog.OnClickListener() {
            @Override
            public void queding(String et) {
                // An empty code is rejected locally with a toast, and no request is sent.
                if (TextUtils.isEmpty(et)) {
                    ToastFactory.showToast(getString(R.string.invite_code_not_null));
                } else {
                    //进行兑换操作
                    Map<String, String> params = new HashMap<>();
                    params.put("invCode", et);
                    showDialog(getString(R.string.waiting));
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/index.php/market/coupon/exchangeCoupon", params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                // This local mResult shadows the voucher field, so the exchange
                                // reply never replaces the data read by invokeLookOverdueVoucher.
                                DjqDataResult mResult = new Gson().fromJson(response.toString(), DjqDataResult.class);
                                if (mResult.code == 0) {
                                    //成功
                                    mEventBus.post(new UpdateDjqEvent());
                                    // The server message is shown on success; the list itself is
                                    // reloaded by onEventMainThread handling the posted event.
                                    ToastFactory.showToast(mContext, mResult.message);
                                    cancelDialog();

                                } else {
                                    //失败
                                    ToastFactory.showToast(mContext, mResult.message);
                                    cancelDialog();
                                }
                            } catch (Exception e) {
                                //异常
                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                                cancelDialog();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                            // Every outcome, including a network failure, closes the waiting
                            // dialog opened above.
                            cancelDialog();
                        }
                    }));
                }
            }

            @Override
            public void cancel() {

            }
        });
        queDingDialog.show();
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof UpdateDjqEvent) {
            //兑换成功，或者其他的地方，更新代金卷
            CheckFirstRequest(0);
        }
    }
}
