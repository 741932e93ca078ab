/*
 * Starts a payment through the channel named in server-sent JSON and reports progress over
 * EventBus. pay() parses the JSON into PayParamResult, records the activity in the shared
 * currentActivity, then takes one branch: a WeChat app pay request, an Alipay task on a worker
 * thread, a UnionPay start on the main looper, a WeChat mini program launch, an intent URI or web
 * page built from pay_param.key, or a view intent for pay_param.scheme. Only the Alipay branch
 * returns a result, through payHandler, which turns it into a TypedMessageEvent; the mini program
 * and intent URI branches post ExternalPayStartedEvent on launch.
 */
package com.braredex.norbeza.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.model.AlipayResult;
import com.braredex.norbeza.model.PayParamResult;

import de.greenrobot.event.EventBus;
import app.event.ExternalPayStartedEvent;
import app.event.TypedMessageEvent;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {
  public static final int TYPE_0 = 0;

  public static final int TYPE_1 = 1;

  public static final int TYPE_2 = 2;

  public static final int TYPE_3 = 3;

  public static final int TYPE_4 = 4;

  public static final int TYPE_5 = 5;

  public static final int TYPE_6 = 6;

  public static final int TYPE_7 = 7;

  /**
   * 支付成功
   */
  public static final int STATUS_SUCCESS = 0;

  /**
   * 支付失败
   */
  public static final int STATUS_FAILED = 1;

  /**
   * 支付取消
   */
  public static final int STATUS_CANCELLED = 2;

  public static final int TYPE_9 = 9;

  public static final int TYPE_MAX = 3;

  /**
   * Set by every pay() call, even when data is empty, and read later by the Alipay worker, the
   * UnionPay runnable and the result handler, so a newer call replaces the activity they use.
   */
  public static Activity currentActivity;
  private static final int PAY_RESULT_WHAT = 1;

  /**
   * Built with the no-argument constructor, so messages run on the looper of the thread that first
   * loads PayUtils; the Alipay worker relies on it to hand its result off the worker thread.
   */
  @SuppressLint("HandlerLeak")
  public static Handler payHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == PAY_RESULT_WHAT) {
        @SuppressWarnings("unchecked")
        AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
        LogUtils.v("支付宝支付：" + new Gson().toJson(payResult));
        payResult.getResult();
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        TypedMessageEvent event = new TypedMessageEvent();
        // Only "9000" counts as success and "6001" as cancellation; any other status, null
        // included, becomes STATUS_FAILED with the failure text.
        if (TextUtils.equals(resultStatus, "9000")) {
          event.message = StringUtils.getString(R.string.pay_success);
          event.code = STATUS_SUCCESS;
          Map<String, Object> map = new HashMap<>();
          map.put("time",
              TimeUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd HH:mm:ss"));
          // The "af_consult" effect point, stamped with the current time, is reported only on
          // success and only while a paying activity is recorded.
          if (currentActivity != null) {
            OpenInstallReporter.reportEffectPointWithExtras("af_consult", map);
          }
        } else if (TextUtils.equals(resultStatus, "6001")) {
          event.message = StringUtils.getString(R.string.pay_cancel);
          event.code = STATUS_CANCELLED;
        } else {
          event.message = StringUtils.getString(R.string.pay_failed);
          event.code = STATUS_FAILED;
        }
        EventBus.getDefault().post(event);
      }
    }
  };

  public static void pay(String data, Activity activity) {
    PayUtils.currentActivity = activity;
    if (CommonUtils.isNullOrEmpty(data)) {
      return;
    }
    final PayParamResult payParamResult = new Gson().fromJson(data, PayParamResult.class);
    String method = payParamResult.method_param;
    // "Qckj.wechat" joins the WeChat app pay branch only when isAltPackage is true; otherwise it
    // falls through to the later checks on pay_param.
    if ("Wechat".equals(method) || "Citcon.wechatpay".equals(method)
        || "Transfereasy.wechat".equals(method) || ("Qckj.wechat".equals(method)
        && ThirdPartySdkManager.getInstance().isAltPackage(currentActivity))) {
      IWXAPI api = ZZApplication.getInstance().wxApi;
      if (!api.isWXAppInstalled()) {
        // A missing WeChat app throws rather than returning, so callers must catch the
        // RuntimeException and show its message.
        throw new RuntimeException(activity.getString(R.string.install_wechat));
      }
      PayReq request = new PayReq();
      request.appId = payParamResult.pay_param.appid;
      request.partnerId = payParamResult.pay_param.partnerid;
      request.prepayId = payParamResult.pay_param.prepayid;
      request.packageValue = payParamResult.pay_param.packageX;
      request.nonceStr = payParamResult.pay_param.noncestr;
      request.timeStamp = String.valueOf(payParamResult.pay_param.timestamp);
      request.sign = payParamResult.pay_param.sign;
      api.sendReq(request);
    } else if ("Alipay".equals(method) || "Citcon.alipay".equals(method)
        || "Transfereasy.alipay".equals(method)) {
      Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
          PayTask aliPay = new PayTask(currentActivity);
          Map<String, String> result = aliPay.payV2(payParamResult.pay_param.key, true);

          Message msg = new Message();
          msg.what = PAY_RESULT_WHAT;
          msg.obj = result;
          payHandler.sendMessage(msg);
        }
      };
      // payV2 blocks until the Alipay flow ends, so it runs on a fresh thread and its result map
      // reaches payHandler as the message obj under PAY_RESULT_WHAT.
      Thread payThread = new Thread(payRunnable);
      payThread.start();
    } else if ("Union".equals(method)) {
      Handler handler = new Handler(currentActivity.getMainLooper());
      handler.post(new Runnable() {
        @Override public void run() {
          LogUtils.v(payParamResult.pay_param.key);
          UPPayAssistEx.startPay(currentActivity, null, null, payParamResult.pay_param.key, "00");
        }
      });
    } else if (!CommonUtils.isNullOrEmpty(payParamResult.pay_param.mini_app_id)
        && !CommonUtils.isNullOrEmpty(payParamResult.pay_param.path)) {
      IWXAPI api = ZZApplication.getInstance().wxApi;
      if (!api.isWXAppInstalled()) {
        throw new RuntimeException(activity.getString(R.string.install_wechat));
      }
      // Mini program launch requires the installed WeChat to report a support level at or above
      // this threshold; older clients get an update toast instead.
      if (api.getWXAppSupportAPI() >= 620823808) {
        if (payParamResult.pay_param != null) {
          WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
          req.userName = payParamResult.pay_param.mini_app_id;
          req.path = payParamResult.pay_param.path;
          req.miniprogramType = payParamResult.pay_param.mini_app_type;
          api.sendReq(req);
          EventBus.getDefault().post(new ExternalPayStartedEvent());
        }
      } else {
        Toast.makeText(activity, activity.getString(R.string.update_wechat), Toast.LENGTH_SHORT)
            .show();
      }
    } else if (!CommonUtils.isNullOrEmpty(payParamResult.pay_param.key)) {
      // pay_param.key is parsed as a URI; its "scheme" query parameter, when present, is read as
      // an intent: URI.
      Uri uri = Uri.parse(payParamResult.pay_param.key);
      String scheme = uri.getQueryParameter("scheme");
      if (!CommonUtils.isNullOrEmpty(scheme)) {
        LogUtils.v("scheme:" + scheme);
        try {
          Intent intent = Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME);
          // Adding BROWSABLE and clearing component and selector makes the parsed intent resolve
          // only to apps that accept browser-style links, not to a named component.
          intent.addCategory("android.intent.category.BROWSABLE");
          intent.setComponent(null);
          intent.setSelector(null);
          currentActivity.startActivity(intent);
          LogUtils.v(intent.getScheme());
          EventBus.getDefault().post(new ExternalPayStartedEvent());
        } catch (Exception e) {
          e.printStackTrace();
          Intent intent = new Intent(activity, VRWebviewActivity.class);
          intent.putExtra("url", payParamResult.pay_param.key);
          activity.startActivity(intent);
        }
      } else {
        Intent intent = new Intent(activity, VRWebviewActivity.class);
        intent.putExtra("url", payParamResult.pay_param.key);
        activity.startActivity(intent);
      }
    } else {
      try {
        // Last branch: pay_param.scheme is opened with ACTION_VIEW; an empty scheme does nothing,
        // and a launch failure falls back to the web view.
        if (!CommonUtils.isNullOrEmpty(payParamResult.pay_param.scheme)) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(payParamResult.pay_param.scheme));
          activity.startActivity(intent);
        }
      } catch (Exception e) {
        Intent intent = new Intent(activity, VRWebviewActivity.class);
        intent.putExtra("url", payParamResult.pay_param.scheme);
        activity.startActivity(intent);
      }
    }
  }
}
