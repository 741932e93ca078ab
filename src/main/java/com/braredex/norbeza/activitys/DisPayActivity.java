/*
 * Starts a payment from the payJson extra through PayUtils.pay and turns each outcome into a
 * TypedMessageEvent on the EventBus. A result can come back through onActivityResult, where the
 * pay_result extra becomes code 0 for success, 1 for a failure or an unknown value, or 2 for a
 * cancel. The event is then handled in onEventMainThread. Code 0 runs the application-wide
 * payCallback and reports af_consult, and any TypedMessageEvent closes the screen.
 * ThirdPartyPayEvent and FinishPayEvent close it as well.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.OpenInstallReporter;
import com.braredex.norbeza.utils.TimeUtils;
import com.braredex.norbeza.utils.PayUtils;

import de.greenrobot.event.EventBus;

import app.event.BaseEvent;
import event.FinishPayEvent;
import event.ThirdPartyPayEvent;
import app.event.TypedMessageEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付界面
 */
public class DisPayActivity extends BaseActivity {
    private String payJson;

    private String payMethod;

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public int getLayoudId() {
        return R.layout.activity_pay_dis;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without a payJson extra no payment is launched, and the screen stays open until an event
        // handled in onEventMainThread closes it.
        if (intent != null && intent.hasExtra("payJson")) {
            payJson = intent.getStringExtra("payJson");

            try {
                PayUtils.pay(payJson, this);
            } catch (RuntimeException e) {
                // WeChat is not installed: its message is shown and the cashier hears the failure.
                ToastUtils.showShort(e.getMessage());
                EventBus.getDefault().post(new TypedMessageEvent(PayUtils.STATUS_FAILED, e.getMessage()));
            }
        }

    }

    @Override
    public void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.v("requestCode="+requestCode);
        LogUtils.v("resultCode="+resultCode);

        // A null result intent only finishes the screen. No event is posted, so subscribers hear
        // nothing in that case.
        if (null == data) {
            finish();
        } else {
            String resultStr = data.getExtras().getString("pay_result");

            TypedMessageEvent event = new TypedMessageEvent();
            // The comparison ignores case, so "CANCEL" takes the cancel branch with code 2. Any
            // value other than success, fail or cancel gets code 1 with the json_error text.
            if (resultStr.equalsIgnoreCase("success")) {
                // Code 0 and the success text are set only when result_data is also present.
                // Otherwise code and message keep whatever the no-argument constructor gave them.
                if (data.hasExtra("result_data")) {
                    event.message = getString(R.string.pay_success);
                    event.code = 0;
                 }

                Map<String, Object> extras = new HashMap<>();
                extras.put("time", TimeUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd HH:mm:ss"));
                // This af_consult report is separate from the one onEventMainThread sends when it
                // handles a code 0 event.
                OpenInstallReporter.reportEffectPointWithExtras("af_consult", extras);
            } else if (resultStr.equalsIgnoreCase("fail")) {
                event.message = getString(R.string.pay_failed);
                event.code = 1;
            } else if (resultStr.equalsIgnoreCase("cancel")) {
                event.message = getString(R.string.pay_cancel);
                event.code = 2;
            }else {
                event.message = getString(R.string.json_error);
                event.code = 1;
            }
            // Posting, rather than acting here, sends the result to every subscriber, including
            // this activity's own onEventMainThread, which then closes the screen.
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);

        // Any TypedMessageEvent closes the screen whatever its code. Only code 0 also invokes
        // payCallback with an empty map and reports af_consult.
        if (event instanceof TypedMessageEvent) {
            TypedMessageEvent typeEvent = (TypedMessageEvent) event;
            LogUtils.v("支付结果："+typeEvent.message);
            if (typeEvent.code == 0) {
                // payCallback lives on the application singleton and is shared with
                // DisPaypalActivity. A null value is only logged.
                if (ZZApplication.getInstance().payCallback == null) {
                    LogUtils.v("payCallback为空");
                } else {
                    Map<String, Object> param = new HashMap<>();
                    ZZApplication.getInstance().payCallback.invoke(param);
                }

                Map<String, Object> extras = new HashMap<>();
                extras.put("time", TimeUtils.formatMillis(System.currentTimeMillis(), "yyy-MM-dd HH:mm:ss"));
                OpenInstallReporter.reportEffectPointWithExtras("af_consult", extras);
            }
            finish();
        }else if (event instanceof ThirdPartyPayEvent) {
            if ("Wechat".equals(payMethod) || "Qckj.wechat".equals(payMethod) || "Qckj.alipay".equals(payMethod)|| "miniWechat".equals(payMethod)) {
                finish();
            }
        } else if (event instanceof FinishPayEvent){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
