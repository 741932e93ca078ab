/*
 * Turns payment-request events for a house order into payments and reports every outcome back as a
 * PayResultEvent. Each request branch shows a loading dialog that cannot be dismissed and posts
 * payId plus a method name to one shared pay endpoint through the application's Volley queue. It
 * then passes the reply to the matching channel: the balance path behind a password, the Alipay or
 * WeChat SDK, UnionPay, or a web page for PayPal, Worldpay and Citcon. Outcomes go out on EventBus
 * with state "0" on success, "1" on failure and "2" on cancel. Alipay, PayPal and Worldpay replies
 * come back as their own events, which this same handler turns into PayResultEvent.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.Paypal_Or_World_Or_JdActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.dialog.PasswordDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayAlipayCitconEvent;
import com.braredex.norbeza.events.PayAlipayEvent;
import com.braredex.norbeza.events.PayAlipayResultEvent;
import com.braredex.norbeza.events.PayAlipayTransfereasyEvent;
import com.braredex.norbeza.events.PayPalEvent;
import com.braredex.norbeza.events.PayPalResultEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.PayUnionPayEvent;
import com.braredex.norbeza.events.PayWeChatEvent;
import com.braredex.norbeza.events.PayWechatTransfereasyEvent;
import com.braredex.norbeza.events.PayWorldEvent;
import com.braredex.norbeza.events.PayWorldResultEvent;
import com.braredex.norbeza.events.PayYueEvent;
import com.braredex.norbeza.events.WpMsgResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.CustomedCoupon;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.model.WorldPayResult;
import com.braredex.norbeza.model.ZhuanRuAlipayResult;
import com.braredex.norbeza.model.ZhuanRuUnionpayResult;
import com.braredex.norbeza.model.ZhuanRuWXResult;
import com.braredex.norbeza.model.bean.PaypalResult;
import com.braredex.norbeza.wxapi.WXPayEntryActivity;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Holds no per-payment fields, so each payment's activity, ids and dialog live in final locals
 * that the callbacks capture. Two payments in flight at once therefore never share state here.
 */
public class PayUtil
{

    /**
     * volatile makes the double-checked locking in getSingleton work: without it, another thread
     * could see a non-null reference to an object it cannot yet see as fully built.
     */
    private volatile static PayUtil singleton;

    /**
     * Private, so getSingleton is the only way to get an instance.
     */
    private PayUtil()
    {
    }

    /**
     * Lazily creates the one shared instance, with a lock taken only while the field is still
     * null.
     */
    public static PayUtil getSingleton()
    {
        if (singleton == null)
        {
            synchronized (PayUtil.class)
            {
                // Checked again inside the lock because two threads can both pass the outer check;
                // only the first to get the lock creates the instance.
                if (singleton == null)
                {
                    singleton = new PayUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * EventBus calls this method on the main thread for a registered subscriber, and the
     * instanceof chain picks the branch. The same method takes both payment requests and the
     * result events that some branches post themselves. For example, a PayAlipayResultEvent posted
     * from the Alipay worker thread arrives back here on the main thread.
     */
    public void onEventMainThread(IEvent event)
	{
        if (event instanceof PayYueEvent)
		{
            PayYueEvent ev = (PayYueEvent) event;
            WodeYueResult wodeYueResult = ev.wodeYueResult;
            final Activity mActivity = ev.mActivity;
            // payId is the only one of these sent to the server. orderType and payType are only
            // passed on unchanged into every PayResultEvent this branch posts, so a subscriber can
            // match the result to its order.
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;

            // If the balance data is null, or hasPayPassword is anything but 1, this branch shows
            // nothing and posts no event, so the caller hears nothing back.
            if (wodeYueResult != null)
            {
                if (wodeYueResult.data.hasPayPassword == 1)
                {
                    // The pay request is sent only after the user confirms a password in this
                    // dialog. Dismissing it through cancel posts state "2" without contacting the
                    // server.
                    new PasswordDialog(mActivity, new PasswordDialog.OnClickListener()
                    {
                        @Override
                        public void queding(String password)
                        {
                            Map<String, String> params = new HashMap<String, String>(10);
                            StringBuffer url = new StringBuffer();
                            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
                            params.put("method", "");
                            // The typed password goes through MD5.MD5Encode before it is put in
                            // the request parameters; it is not sent as typed.
                            params.put("password", MD5.MD5Encode(password));
                            params.put("payId", buyId);
                            // The dialog is created per confirmation and cannot be cancelled by
                            // back press or outside touch. Every response, parse-failure and
                            // network-error path below must call pd.cancel, or it stays on screen.
                            final LoadingDialog pd = new LoadingDialog(mActivity);
                            pd.setCancelable(false);
                            pd.setCanceledOnTouchOutside(false);
                            pd.show();

                            // Volley delivers both listeners on the main thread, so the dialog and
                            // EventBus calls in them run on the UI thread.
                            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params,
                                    new Response.Listener<JSONObject>()
                                    {
                                        @Override
                                        public void onResponse(JSONObject json)
                                        {
                                            LogUtils.v(json.toString());
                                            try
                                            {

                                                // The reply is parsed as CustomedCoupon only to read
                                                // its code and message.
                                                CustomedCoupon customedCoupon = new Gson().fromJson(json.toString(), CustomedCoupon.class);
                                                int code = customedCoupon.code;
                                                // Code 0 posts "0". Any other code, for example 3,
                                                // posts "1" with the server's message so the
                                                // subscriber can show it.
                                                if (code == 0)
                                                {
                                                    EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
                                                } else
                                                {
                                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, customedCoupon.message));
                                                }
                                                pd.cancel();

                                            } catch (Exception e)
                                            {
                                                // Any exception while parsing or reading the reply,
                                                // such as a JSON mismatch, ends as state "1" with no
                                                // message. The dialog is still closed first.
                                                e.printStackTrace();
                                                pd.cancel();
                                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                            }
                                        }
                                    }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError volleyError)
                                {
                                    // A network or HTTP error also maps to "1" with no message.
                                    volleyError.printStackTrace();
                                    pd.cancel();
                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                                }
                            }));
                        }

                        @Override
                        public void cancel()
                        {
                            EventBus.getDefault().post(new PayResultEvent(buyType, "2", payType));
                        }
                    }).show();
                }
            }
        } else if (event instanceof PayAlipayEvent)
		{
            PayAlipayEvent wodePayAlipayEvent = (PayAlipayEvent) event;
            final Activity mActivity = wodePayAlipayEvent.mActivity;
            final String buyId = wodePayAlipayEvent.payId;
            final String buyType = wodePayAlipayEvent.orderType;
            final String payType = wodePayAlipayEvent.payType;
            // This dialog follows the same rule as the balance path: it is shown before the
            // request and closed on every outcome, including the network error listener.
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            Map<String, String> params = new HashMap<String, String>(10);
            StringBuffer url = new StringBuffer();
            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
            // The "method" value is what tells the shared endpoint which channel to prepare. The
            // branches below differ mainly in this value and in how they use the reply's data.
            params.put("method", "alipay");

            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, (json) -> {
                LogUtils.v(json.toString());
                try
                {
                    ZhuanRuAlipayResult zhuanRuAlipayResult = new Gson().fromJson(json.toString(), ZhuanRuAlipayResult.class);
                    int code = zhuanRuAlipayResult.code;
                    if (code == 0)
                    {
                        // PayTask.pay blocks until the Alipay flow finishes and returns its result
                        // string. The runnable wraps that string in a PayAlipayResultEvent with
                        // what = 1 and the order and pay types, so the PayAlipayResultEvent branch
                        // can turn it into a PayResultEvent on the main thread.
                        Runnable payRunnable = () ->
                        {
                            String result = new PayTask(mActivity).pay(zhuanRuAlipayResult.data.key, true);
                            PayAlipayResultEvent event1 = new PayAlipayResultEvent();
                            event1.what = 1;
                            event1.obj = result;
                            event1.buyType = buyType;
                            event1.payType = payType;
                            event1.mActivity = mActivity;
                            EventBus.getDefault().post(event1);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        // A new unpooled thread is started for each payment. It ends when
                        // PayTask.pay returns and the event is posted.
                        payThread.start();

                        // The dialog closes as soon as the thread starts, not when Alipay returns,
                        // because Alipay's own screens take over from here.
                        pd.cancel();
                    } else
                    {
                        pd.cancel();
                        // A non-zero code never reaches the Alipay SDK and is reported as "1" with
                        // the server's message.
                        EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, zhuanRuAlipayResult.message));
                    }
                } catch (Exception e)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
            }));
        } else if (event instanceof PayAlipayResultEvent)
		{
            PayAlipayResultEvent ev = (PayAlipayResultEvent) event;
            // Only what == 1 is handled. Both Alipay request branches set exactly that value, so
            // any other value is ignored.
            switch (ev.what)
            {
                case 1:
                    // The status pulled from the raw Alipay result string is compared as text, not
                    // parsed as a number.
                    PayResult payResult = new PayResult((String) ev.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000"))
                    {
                        EventBus.getDefault().post(new PayResultEvent(ev.buyType, "0", ev.payType));
                    } else
                    {
                        // "4000" maps to failure "1", and "6001" maps to "2", the same cancel
                        // state the password dialog posts. Any other status falls through all
                        // three checks and posts no PayResultEvent at all.
                        if (TextUtils.equals(resultInfo, "4000"))
                        {
                            EventBus.getDefault().post(new PayResultEvent(ev.buyType, "1", ev.payType));
                        } else
                        {
                            // “6001”为用户中途取消
                            if (TextUtils.equals(resultInfo, "6001"))
                            {
                                EventBus.getDefault().post(new PayResultEvent(ev.buyType, "2", ev.payType));
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } else if (event instanceof PayWeChatEvent)
		{
            PayWeChatEvent ev = (PayWeChatEvent) event;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            Map<String, String> params = new HashMap<String, String>(10);
            StringBuffer url = new StringBuffer();
            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
            params.put("method", "wechat");

            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject json)
                        {
                            LogUtils.v(json.toString());
                            try
                            {
                                ZhuanRuWXResult zhuanRuWXResult = new Gson().fromJson(json.toString(), ZhuanRuWXResult.class);
                                int code = zhuanRuWXResult.code;
                                if (code == 0)
                                {
                                    // The server's prepay data is copied field by field into the
                                    // WeChat PayReq. timestamp goes through String.valueOf because
                                    // PayReq holds it as a String.
                                    ZhuanRuWXResult.DataEntity data = zhuanRuWXResult.data;
                                    //发微信
                                    PayReq req = new PayReq();
                                    req.appId = data.appid;
                                    req.partnerId = data.partnerid;
                                    req.prepayId = data.prepayid;
                                    req.packageValue = data.packageX;
                                    req.nonceStr = data.noncestr;
                                    req.timeStamp = String.valueOf(data.timestamp);

                                    // This is a static field, so it is written before sendReq. A
                                    // second WeChat payment started later overwrites the order
                                    // type stored by the first.
                                    WXPayEntryActivity.payOrderId = buyType;

                                    List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                                    signParams.add(new BasicNameValuePair("appid", req.appId));
                                    signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                                    signParams.add(new BasicNameValuePair("package", req.packageValue));
                                    signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                                    signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                                    signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

                                    // The signature comes straight from the server's data.sign; no
                                    // signing is done on the device before sendReq.
                                    req.sign = data.sign;

                                    // The API object is created with a null app id and then
                                    // registered with the appid from the reply. Registration has
                                    // to come before sendReq for the WeChat app to accept the
                                    // request.
                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), null);
                                    api.registerApp(data.appid);
                                    // sendReq only hands the request over to the WeChat app. No
                                    // PayResultEvent is posted in this branch on success, only on
                                    // a bad code, parse failure or network error.
                                    api.sendReq(req);

                                    pd.cancel();
                                } else
                                {
                                    pd.cancel();
                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, zhuanRuWXResult.message));
                                }

                            } catch (Exception e)
                            {
                                pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
            }));
        } else if (event instanceof PayAlipayCitconEvent)
		{
            PayAlipayCitconEvent ev = (PayAlipayCitconEvent) event;
            WodeYueResult wodeYueResult = ev.wodeYueResult;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            Map<String, String> params = new HashMap<String, String>(10);
            StringBuffer url = new StringBuffer();
            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
            // The Citcon method returns the same reply shape as Worldpay, so it is parsed as
            // WorldPayResult and its data.key is used as a payment page URL.
            params.put("method", "citcon.alipay");

            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject json)
                        {
                            LogUtils.v(json.toString());
                            WorldPayResult worldPayResult = new Gson().fromJson(json.toString(), WorldPayResult.class);
                            int code = worldPayResult.code;
                            if (code == 0)
                            {
                                // Code 0 opens Paypal_Or_World_Or_JdActivity with data.key as
                                // payUrl, type "house", and the order and pay types as extras.
                                // This branch posts no PayResultEvent on success.
                                Intent intent = new Intent(mActivity, Paypal_Or_World_Or_JdActivity.class);
                                intent.putExtra("payUrl", worldPayResult.data.key);
                                intent.putExtra("type", "house");
                                intent.putExtra("orderType", buyType);
                                intent.putExtra("payType", payType);
                                mActivity.startActivity(intent);
                                pd.cancel();
                            } else if (code == 1001)
                            {
                                pd.cancel();
                                EventBus.getDefault().post(new WpMsgResultEvent(worldPayResult.message));
                            } else
                            {
                                pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, worldPayResult.message));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
            }));
        } else if (event instanceof PayAlipayTransfereasyEvent)
		{
            PayAlipayTransfereasyEvent ev = (PayAlipayTransfereasyEvent) event;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            Map<String, String> params = new HashMap<String, String>(10);
            StringBuffer url = new StringBuffer();
            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
            // This follows the Alipay path above step for step: code 0 starts PayTask on a worker
            // thread, and its result returns as a PayAlipayResultEvent. Only the method value sent
            // to the server differs.
            params.put("method", "transfereasy.alipay");


            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject json)
                        {
                            LogUtils.v(json.toString());
                            try
                            {
                                ZhuanRuAlipayResult zhuanRuAlipayResult = new Gson().fromJson(json.toString(), ZhuanRuAlipayResult.class);
                                int code = zhuanRuAlipayResult.code;
                                if (code == 0)
                                {
                                    Runnable payRunnable = () ->
                                    {
                                        String result = new PayTask(mActivity).pay(zhuanRuAlipayResult.data.key, true);
                                        PayAlipayResultEvent event1 = new PayAlipayResultEvent();
                                        event1.what = 1;
                                        event1.obj = result;
                                        event1.buyType = buyType;
                                        event1.payType = payType;
                                        event1.mActivity = mActivity;
                                        EventBus.getDefault().post(event1);
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                    pd.cancel();
                                } else
                                {
                                    pd.cancel();
                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, zhuanRuAlipayResult.message));
                                }
                            } catch (Exception e)
                            {
                                pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
            }));
        } else if (event instanceof PayWechatTransfereasyEvent)
		{
            PayWechatTransfereasyEvent ev = (PayWechatTransfereasyEvent) event;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            Map<String, String> params = new HashMap<String, String>(10);
            StringBuffer url = new StringBuffer();
            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
            // This follows the WeChat path above, including the static order-type write and the
            // server-supplied signature. Only the method value sent to the server differs.
            params.put("method", "transfereasy.wechat");


            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject json)
                        {
                            LogUtils.v(json.toString());
                            try
                            {
                                ZhuanRuWXResult zhuanRuWXResult = new Gson().fromJson(json.toString(), ZhuanRuWXResult.class);
                                int code = zhuanRuWXResult.code;
                                if (code == 0)
                                {
                                    ZhuanRuWXResult.DataEntity data = zhuanRuWXResult.data;
                                    //发微信
                                    PayReq req = new PayReq();
                                    req.appId = data.appid;
                                    req.partnerId = data.partnerid;
                                    req.prepayId = data.prepayid;
                                    req.packageValue = data.packageX;
                                    req.nonceStr = data.noncestr;
                                    req.timeStamp = String.valueOf(data.timestamp);

                                    WXPayEntryActivity.payOrderId = buyType;

                                    List<NameValuePair> signParams = new LinkedList<NameValuePair>();
                                    signParams.add(new BasicNameValuePair("appid", req.appId));
                                    signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
                                    signParams.add(new BasicNameValuePair("package", req.packageValue));
                                    signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
                                    signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
                                    signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

                                    req.sign = data.sign;

                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), null);
                                    api.registerApp(data.appid);
                                    api.sendReq(req);

                                    pd.cancel();
                                } else
                                {
                                    pd.cancel();
                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, zhuanRuWXResult.message));
                                }
                            } catch (JsonSyntaxException e)
                            {
                                pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
            }));
        } else if (event instanceof PayUnionPayEvent)
		{
            PayUnionPayEvent ev = (PayUnionPayEvent) event;
            WodeYueResult wodeYueResult = ev.wodeYueResult;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;

            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

            Map<String, String> params = new HashMap<String, String>(10);
            StringBuffer url = new StringBuffer();
            url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
            params.put("method", "unionpay");

            ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject json)
                        {
                            LogUtils.v(json.toString());
                            try
                            {
                                // The UnionPay reply is expected to carry a transaction number,
                                // tn, inside data.
                                ZhuanRuUnionpayResult zhuanRuUnionpayResult = new Gson().fromJson(json.toString(), ZhuanRuUnionpayResult.class);

                                int code = zhuanRuUnionpayResult.code;

                                if (code == 0)
                                {
                                    // Even with code 0, UnionPay starts only when data and a
                                    // non-empty tn are present. Otherwise the dialog just closes
                                    // and no event is posted.
                                    if (zhuanRuUnionpayResult != null && zhuanRuUnionpayResult.data != null && !StringUtils.isKong(zhuanRuUnionpayResult.data.tn))
                                    {
                                        String tn = zhuanRuUnionpayResult.data.tn;
                                        // Control passes to UnionPay with the server's tn. As with
                                        // WeChat, no PayResultEvent is posted here for a started
                                        // payment.
                                        UPPayAssistEx.startPay(mActivity, null, null, tn, "00");
                                    }
                                    pd.cancel();
                                } else
                                {
                                    // A non-zero code reports "1" with the server message before
                                    // closing the dialog. The order makes no difference, since
                                    // both run on the main thread.
                                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, zhuanRuUnionpayResult.message));
                                    pd.cancel();
                                }
                            } catch (Exception e)
                            {
                                pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError)
                {
                    pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
            }));

        } else if (event instanceof PayPalEvent)
		{
            PayPalEvent ev = (PayPalEvent) event;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

			Map<String, String> params = new HashMap<String, String>(10);
			StringBuffer url = new StringBuffer();
			url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
			// The PayPal reply's data.key is used as the payment page URL, in the same way as the
			// Citcon and Worldpay branches.
			params.put("method", "paypal");

			ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
					{
						@Override
						public void onResponse(JSONObject json)
						{
							LogUtils.v(json.toString());
							PaypalResult paypalResult = new Gson().fromJson(json.toString(), PaypalResult.class);
							int code = paypalResult.code;
							if (code == 0)
							{
								LogUtils.v(paypalResult.data.key);
								Intent intent = new Intent(mActivity, Paypal_Or_World_Or_JdActivity.class);
								intent.putExtra("payUrl", paypalResult.data.key);
                                intent.putExtra("type", "house");
                                intent.putExtra("orderType", buyType);
                                intent.putExtra("payType", payType);
                                // The dialog closes before the payment page starts here. Worldpay
                                // and Citcon close it after startActivity, and either order leaves
                                // it closed.
                                pd.cancel();
                                mActivity.startActivity(intent);
							} else if (code == 1001)
							{
								pd.cancel();
								EventBus.getDefault().post(new WpMsgResultEvent(paypalResult.message));
							} else
							{
								pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, paypalResult.message));
                            }
                        }
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError)
				{
					pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
			}));
        } else if (event instanceof PayPalResultEvent)
		{
            // This translates the PayPal page's outcome into PayResultEvent. "0" stays "0" and "2"
            // stays "2", while every other state, including "1" or an unknown value, becomes "1".
            // The states are digits, so equalsIgnoreCase acts like equals.
            PayPalResultEvent ev = (PayPalResultEvent) event;
            final String buyType = ev.buyType;
            final String payType = ev.payType;
            if (ev.state.equalsIgnoreCase("0"))
            {
                EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
            } else if (ev.state.equalsIgnoreCase("2"))
            {
                EventBus.getDefault().post(new PayResultEvent(buyType, "2", payType));
            } else
            {
                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
            }
        } else if (event instanceof PayWorldEvent)
		{
            PayWorldEvent ev = (PayWorldEvent) event;
            final Activity mActivity = ev.mActivity;
            final String buyId = ev.payId;
            final String buyType = ev.orderType;
            final String payType = ev.payType;
            final LoadingDialog pd = new LoadingDialog(mActivity);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();

			Map<String, String> params = new HashMap<String, String>(10);
			StringBuffer url = new StringBuffer();
			url.append("https://api.rentpay.example/bpay6.0/index.php/bpay/AppHousePay/pay");
            params.put("payId", buyId);
			// Unlike the PayPal and Citcon branches, Worldpay has no 1001 case. A reply with code
			// 1001 here becomes a plain "1" failure carrying its message.
			params.put("method", "worldpay");

			ZZApplication.getInstance().addToRequestQueue(new MyJsonObjectRequest(url.toString(), params, new Response.Listener<JSONObject>()
					{
						@Override
						public void onResponse(JSONObject json)
						{
							LogUtils.v(json.toString());
							WorldPayResult worldPayResult = new Gson().fromJson(json.toString(), WorldPayResult.class);
							int code = worldPayResult.code;
							if (code == 0)
							{
								Intent intent = new Intent(mActivity, Paypal_Or_World_Or_JdActivity.class);
								intent.putExtra("payUrl", worldPayResult.data.key);
								intent.putExtra("type", "house");
                                intent.putExtra("orderType", buyType);
                                intent.putExtra("payType", payType);
                                mActivity.startActivity(intent);
								pd.cancel();
							} else
							{
								pd.cancel();
                                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, worldPayResult.message));
                            }
                        }
					}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError volleyError)
				{
					pd.cancel();
                    EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
                }
			}));
        } else if (event instanceof PayWorldResultEvent)
		{
            // Worldpay results use the same three-way mapping as PayPal: "0" gives success, "2"
            // gives cancel, and anything else gives failure "1".
            PayWorldResultEvent ev = (PayWorldResultEvent) event;
            final String buyType = ev.buyType;
            final String payType = ev.payType;
            if (ev.state.equalsIgnoreCase("0"))
            {
                EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
            } else if (ev.state.equalsIgnoreCase("2"))
            {
                EventBus.getDefault().post(new PayResultEvent(buyType, "2", payType));
            } else
            {
                EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
            }
        }
    }
}
