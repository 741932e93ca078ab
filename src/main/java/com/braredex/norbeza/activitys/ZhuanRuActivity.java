/*
 * Tops up a wallet balance with an amount typed into a text field, paid through one of three
 * payment SDKs chosen by selectable icons. Each payment path first sends the amount to a recharge
 * endpoint to get a payId. It then sends that payId with a method name to a pay endpoint and hands
 * the returned data to the Alipay, WeChat or UnionPay SDK. Alipay results come back through
 * mHandler and UnionPay results through onActivityResult, and both become PayResultEvent posts on
 * mEventBus. onEventMainThread consumes those events to show the outcome and, on success, refresh
 * wallet info and return to MeYuEActivity.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.WalletInfoResult;
import com.braredex.norbeza.model.ZhuanRuAlipayResult;
import com.braredex.norbeza.model.ZhuanRuResult1;
import com.braredex.norbeza.model.ZhuanRuUnionpayResult;
import com.braredex.norbeza.model.ZhuanRuWXResult;
import com.braredex.norbeza.utils.PayResult;
import com.braredex.norbeza.utils.RSAUtil;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.wxapi.WXPayEntryActivity;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so the activity itself receives clicks from the button and the three
 * method rows registered in initView.
 */
public class ZhuanRuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Left empty because nothing is loaded up front; every request on this screen starts from
     * onClick.
     */
    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_ZhuanRuActivity);
    }

    /**
     * Empty for the same reason: no request runs when the screen opens.
     */
    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        // Branches compare the clicked view by identity against the fields assigned in initView.
        if (zhuanru == view) {
            String jinggeString = jinge.getText().toString();
            // Only emptiness is checked, so any non-empty text, such as "0" or "abc", is sent to
            // the server as typed and left for the server to reject.
            if (TextUtils.isEmpty(jinggeString)) {
                ToastFactory.showToast(mActivity, getString(R.string.toast_text_ZhuanRuActivity));
            } else {
                // The waiting dialog opens before dispatch and is closed by whichever callback
                // ends the flow.
                showDialog(getString(R.string.waiting));
                // initView selects the WeChat icon and each row click selects exactly one icon, so
                // exactly one of these three calls runs.
                if (weixinicon.isSelected()) {
                    WX_Zhifu(jinggeString);
                } else if (zhifubaoicon.isSelected()) {
                    Alipay_Zhifu(jinggeString);
                } else if (yinghangkaicon.isSelected()) {
                    YHK_Zhifu(jinggeString);
                }
            }

        } else if (weixinlayout == view) {
            // Each row click clears the other two icons before selecting its own, keeping the
            // three icons behaving as a single-choice group.
            zhifubaoicon.setSelected(false);
            yinghangkaicon.setSelected(false);
            weixinicon.setSelected(true);
        } else if (zhifubaolayout == view) {
            weixinicon.setSelected(false);
            yinghangkaicon.setSelected(false);
            zhifubaoicon.setSelected(true);
        } else if (yinghangkalayout == view) {
            weixinicon.setSelected(false);
            zhifubaoicon.setSelected(false);
            yinghangkaicon.setSelected(true);
        }
    }

    /**
     * UnionPay path: a recharge request yields a payId, then a pay request with method "unionpay"
     * yields a transaction number for the UnionPay SDK.
     */
    private void YHK_Zhifu(String jinggeString) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", jinggeString);
        // First step, sending only the amount. The second request is built inside this listener,
        // so it is sent only after the recharge reply arrives with code 0.
        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Wallet/recharge", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Any parsing failure, including a missing data object that throws on
                    // data.payId, lands in the catch below and shows the json_error toast.
                    ZhuanRuResult1 mResult = new Gson().fromJson(response.toString(), ZhuanRuResult1.class);
                    // Code 0 continues the chain; any other code stops it and shows the server's
                    // message.
                    if (mResult.code == 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("method", "unionpay");
                        params.put("payId", mResult.data.payId);
                        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Pay/pay", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    ZhuanRuUnionpayResult mResult = new Gson().fromJson(response.toString(), ZhuanRuUnionpayResult.class);
                                    if (mResult.code == 0) {
                                        // The dialog stays open here. The SDK reports through
                                        // onActivityResult, which closes it.
                                        String tn = mResult.data.tn;
                                        UPPayAssistEx.startPay(mActivity, null, null, tn, "00");
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }
                                } catch (Exception e) {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext, getString(R.string.network_error));
                                cancelDialog();
                            }
                        });
                        // Enqueued from inside the first callback, which is what orders the pay
                        // request after the recharge request.
                        mApplication.addToRequestQueue(jsonRequest);
                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                cancelDialog();
            }
        });
        // Enqueues the first step and returns at once; all later work happens in the listeners.
        mApplication.addToRequestQueue(jsonRequest);
    }

    /**
     * Alipay path: the same recharge-then-pay chain with method "alipay", ending in a PayTask call
     * with the key returned by the server.
     */
    private void Alipay_Zhifu(String jinggeString) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", jinggeString);
        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Wallet/recharge", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    ZhuanRuResult1 mResult = new Gson().fromJson(response.toString(), ZhuanRuResult1.class);
                    if (mResult.code == 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("method", "alipay");
                        params.put("payId", mResult.data.payId);
                        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Pay/pay", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    ZhuanRuAlipayResult mResult = new Gson().fromJson(response.toString(), ZhuanRuAlipayResult.class);
                                    if (mResult.code == 0) {
                                        // PayTask.pay blocks until the user finishes in the Alipay
                                        // UI, so it runs on a new thread. Its result string is
                                        // handed back to the main thread through mHandler as
                                        // message 1.
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                PayTask alipay = new PayTask(mActivity);
                                                String result = alipay.pay(mResult.data.key, true);
                                                Message msg = new Message();
                                                msg.what = 1;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                        // The dialog closes as soon as the thread starts, not when
                                        // payment ends; the outcome is reported later by mHandler.
                                        cancelDialog();
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }
                                } catch (Exception e) {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext, getString(R.string.network_error));
                                cancelDialog();
                            }
                        });
                        mApplication.addToRequestQueue(jsonRequest);
                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                cancelDialog();
            }
        });
        mApplication.addToRequestQueue(jsonRequest);
    }

    /**
     * WeChat path: the same recharge-then-pay chain with method "wechat", ending in a PayReq built
     * from the fields the server returned.
     */
    private void WX_Zhifu(String jinggeString) {
        Map<String, String> params = new HashMap<>();
        params.put("amount", jinggeString);
        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Wallet/recharge", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    ZhuanRuResult1 mResult = new Gson().fromJson(response.toString(), ZhuanRuResult1.class);
                    if (mResult.code == 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("method", "wechat");
                        params.put("payId", mResult.data.payId);
                        MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/Pay/pay", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    ZhuanRuWXResult mResult = new Gson().fromJson(response.toString(), ZhuanRuWXResult.class);
                                    if (mResult.code == 0) {
                                        // Every PayReq field is copied from the server reply;
                                        // timestamp arrives as a number and is turned into a
                                        // string because PayReq stores it as text.
                                        ZhuanRuWXResult.DataEntity mData = mResult.data;
                                        PayReq req = new PayReq();
                                        req.appId = mData.appid;
                                        req.partnerId = mData.partnerid;
                                        req.prepayId = mData.prepayid;
                                        req.packageValue = mData.packageX;
                                        req.nonceStr = mData.noncestr;
                                        req.timeStamp = String.valueOf(mData.timestamp);
                                        // Written to a static field of WXPayEntryActivity before
                                        // the request is sent, so it already holds "0" for this
                                        // top-up when the request leaves the app.
                                        WXPayEntryActivity.payOrderId = "0";
                                        List<NameValuePair> signParams = new LinkedList<>();
                                        signParams.add(new BasicNameValuePair("appid", req.appId));
                                        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                                        signParams.add(new BasicNameValuePair("package", req.packageValue));
                                        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                                        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                                        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));
                                        // The signature is the one the server computed, not one
                                        // produced on the device.
                                        req.sign = mData.sign;
                                        // registerApp with the server's appid runs before sendReq,
                                        // because the WeChat SDK needs the app registered before
                                        // it accepts a request.
                                        IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
                                        msgApi.registerApp(mData.appid);
                                        msgApi.sendReq(req);
                                        // The dialog closes once the request is handed to WeChat.
                                        // This class sees a WeChat outcome only if a
                                        // PayResultEvent arrives on mEventBus.
                                        cancelDialog();
                                    } else {
                                        cancelDialog();
                                        ToastFactory.showToast(mContext, mResult.message);
                                    }
                                } catch (Exception e) {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                ToastFactory.showToast(mContext, getString(R.string.network_error));
                                cancelDialog();
                            }
                        });
                        mApplication.addToRequestQueue(jsonRequest);
                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                cancelDialog();
            }
        });
        mApplication.addToRequestQueue(jsonRequest);
    }

    /**
     * Created while the activity is constructed on the main thread, so it is bound to the main
     * looper and its cases may touch the UI. The background Alipay thread reaches the UI only
     * through this handler.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // PayResult parses the raw Alipay result string into its status and result
                    // parts.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success is reported as an event rather than handled here, so
                        // onEventMainThread owns the success toast and navigation.
                        mEventBus.post(new PayResultEvent("0", "0", "alipay"));
                    } else {
                        // A status of "8000" only shows a short toast. No event is posted, so the
                        // screen stays open with no result toast.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mActivity, getString(R.string.queding_text_activity_bangding_zhanghao), Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值判断为支付失败
                            mEventBus.post(new PayResultEvent("0", "1", "alipay"));
                        }
                    }
                    break;
                // Shows the same string resource with the message object appended after a colon.
                case 2:
                    Toast.makeText(mActivity, getString(R.string.queding_text_activity_bangding_zhanghao) + ":" + msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Receives the UnionPay SDK result. The dialog is closed first so it disappears even when the
     * method returns early below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        cancelDialog();
        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/
        if (data == null) {
            // Without result data no event is posted and the user sees nothing beyond the closed
            // dialog.
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String payResult = data.getExtras().getString("pay_result");
        if (!TextUtils.isEmpty(payResult)) {

            if (payResult.equalsIgnoreCase("success")) {
                // 对结果数据验签
                String result = data.getExtras().getString("result_data");
                // The reported success counts only if the signature over the "data" field
                // verifies; a failed check posts the same event as a failed payment.
                boolean ret = false;
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    // RSAUtil.verify checks sign against dataOrg. A JSONException from reading
                    // result_data is caught with no event posted, leaving no feedback.
                    ret = RSAUtil.verify(dataOrg, sign, "00");
                    if (ret) {
                        mEventBus.post(new PayResultEvent("0", "0", "unionpay"));
                    } else {
                        mEventBus.post(new PayResultEvent("0", "1", "unionpay"));
                    }
                } catch (JSONException e) {
                }

            } else if (payResult.equalsIgnoreCase("fail")) {
                // Fail and cancel post identical arguments, so the user sees the same toast for
                // both. Any other string posts nothing.
                mEventBus.post(new PayResultEvent("0", "1", "unionpay"));
            } else if (payResult.equalsIgnoreCase("cancel")) {
                mEventBus.post(new PayResultEvent("0", "1", "unionpay"));
            }
        }
    }

    /**
     * Only sets the layout; initView's findViewById lookups depend on this layout being inflated
     * first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanru);
    }

    /**
     * Looks up every view, labels the two text views with the same string plus a full-width colon,
     * and registers this activity as click listener for the button and the three rows.
     */
    @Override
    public void initView() {
        textView31 = (TextView) findViewById(R.id.textView31);
        textView31.setText(getString(R.string.textView31_text_activity_jipiao_pay) + "：");
        jinge = (EditText) findViewById(R.id.jinge);
        textView32 = (TextView) findViewById(R.id.textView32);
        imageView16 = (ImageView) findViewById(R.id.imageView16);
        textView33 = (TextView) findViewById(R.id.textView33);
        textView33.setText(getString(R.string.textView31_text_activity_jipiao_pay) + "：");
        textView34 = (TextView) findViewById(R.id.textView34);
        weixinicon = (ImageView) findViewById(R.id.weixin_icon);
        weixinlayout = (RelativeLayout) findViewById(R.id.weixin_layout);
        imageView18 = (ImageView) findViewById(R.id.imageView18);
        zhifubaoicon = (ImageView) findViewById(R.id.zhifubao_icon);
        textView36 = (TextView) findViewById(R.id.textView36);
        textView38 = (TextView) findViewById(R.id.textView38);
        zhifubaolayout = (RelativeLayout) findViewById(R.id.zhifubao_layout);
        imageView20 = (ImageView) findViewById(R.id.imageView20);
        yinghangkaicon = (ImageView) findViewById(R.id.yinghangka_icon);
        textView39 = (TextView) findViewById(R.id.textView39);
        textView42 = (TextView) findViewById(R.id.textView42);
        yinghangkalayout = (RelativeLayout) findViewById(R.id.yinghangka_layout);
        zhuanru = (Button) findViewById(R.id.zhuanru);
        zhuanru.setOnClickListener(this);
        weixinlayout.setOnClickListener(this);
        zhifubaolayout.setOnClickListener(this);
        yinghangkalayout.setOnClickListener(this);
        // All three icons are cleared and then WeChat is selected, making WeChat the default
        // method and ensuring exactly one icon starts selected.
        weixinicon.setSelected(false);
        zhifubaoicon.setSelected(false);
        yinghangkaicon.setSelected(false);
        weixinicon.setSelected(true);
    }

    /**
     * Handles payment events from mHandler, onActivityResult and any other poster on mEventBus.
     * The base class handling runs first.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof PayResultEvent) {// 付款结果事件
            // Closed again because the UnionPay path leaves the dialog open until a result
            // arrives.
            cancelDialog();
            PayResultEvent event = (PayResultEvent) mEvent;
            if (event.code.equals("0")) {
                // Only buyType "0" triggers the success handling. A code "0" event with another
                // buyType just closes the dialog.
                if (event.buyType.equals("0")) {

                    ToastFactory.showToast(mContext, getString(R.string.pay_success));
                    // Refreshes the wallet info before navigating so the balance screen can show
                    // the new amount.
                    mApplication.requestQianBaoInfo();

                    Intent intent = new Intent(mActivity, MeYuEActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MeYuEActivity in the task and
                    // removes the activities above it. finish() also removes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            } else if (event.code.equals("1")) {
                ToastFactory.showToast(mContext, getString(R.string.pay_failed));
            } else if (event.code.equals("2")) {
                ToastFactory.showToast(mContext, getString(R.string.pay_cancel));
            }
        }
    }

    /**
     * View references assigned in initView; they stay null until it runs, so onClick depends on
     * initView having run first.
     */
    TextView textView31;
    EditText jinge;
    TextView textView32;
    ImageView imageView16;
    TextView textView33;
    TextView textView34;
    /**
     * The selected state of the three icons is the only record of which payment method the user
     * chose.
     */
    ImageView weixinicon;
    RelativeLayout weixinlayout;
    ImageView imageView18;
    ImageView zhifubaoicon;
    TextView textView36;
    TextView textView38;
    RelativeLayout zhifubaolayout;
    ImageView imageView20;
    ImageView yinghangkaicon;
    TextView textView39;
    TextView textView42;
    RelativeLayout yinghangkalayout;
    Button zhuanru;
    private WalletInfoResult walletInfoResult;

}
