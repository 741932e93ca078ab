/*
 * Shows and broadcasts the outcome of a WeChat payment, then closes. onCreate builds an IWXAPI
 * with a fixed app id and passes it the launch intent, after which the SDK calls onResp. onResp
 * logs the response as JSON, sets the result text and posts two events on mEventBus. First comes
 * an ExtendedStringsEvent carrying the static payOrderId and a status string, then a
 * TypedMessageEvent with a message and a numeric code.
 */
package com.braredex.uhouzzdis.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

import app.event.TypedMessageEvent;
import app.event.ExtendedStringsEvent;

/**  微信支付回调类
  */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    private IWXAPI api;

    /**
     * Static, public and shared across instances. The ExtendedStringsEvent carries whatever value
     * it holds when a result arrives, which is the empty string if no caller has set it.
     */
    public static String payOrderId = "";

    @BindView(R.id.wx_zhifu_icon)
    ImageView wxZhifuIcon;//微信支付返回状态图标
    @BindView(R.id.wx_zhifu_txt)
    TextView wxZhifuTxt;//微信图标下方的文字说明

    @Override
    public String getTitleString() {
        return getString(R.string.payment_result);
    }

    @Override
    public void initView() {
        // onResp calls setText on wxZhifuTxt, so this lookup or the ButterKnife binding must have
        // assigned it before any result arrives.
        wxZhifuIcon = (ImageView) findViewById(R.id.wx_zhifu_icon);
        wxZhifuTxt = (TextView)findViewById(R.id.wx_zhifu_txt);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int position) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.pay_result;
    }

    @Override
    public void onClick(View v) {
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the two-argument factory, so no explicit signature-check flag is passed.
        api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() current when a reused instance receives a new result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        TypedMessageEvent ev = new TypedMessageEvent();
        LogUtils.v("探索版微信支付结果："+new Gson().toJson(resp));
        //回调为支付回调
        if (resp.getType() == 5) {
            switch (resp.errCode){
                case 0:
                    wxZhifuTxt.setText(mActivity.getString(R.string.pay_success));
                    ev.message = getString(R.string.pay_success);
                    ev.code = 0;
                    mEventBus.post(new ExtendedStringsEvent(payOrderId,"0","wechat"));
                    break;
                case -1:
                    wxZhifuTxt.setText(mActivity.getString(R.string.pay_failed));
                    ev.message = getString(R.string.pay_failed);
                    ev.code = 1;
                    mEventBus.post(new ExtendedStringsEvent(payOrderId,"1","wechat"));
                    break;
                case -2:
                    wxZhifuTxt.setText(mActivity.getString(R.string.pay_cancel));
                    ev.message = getString(R.string.pay_cancel);
                    ev.code = 2;
                    mEventBus.post(new ExtendedStringsEvent(payOrderId,"2","wechat"));
                    break;
                // Any other errCode leaves the text unchanged and posts no ExtendedStringsEvent;
                // only ev goes out, with message and code never set here.
                default:break;
            }
        } else {
            // Responses of another type are reported as failures, with code 1 and status "1".
            wxZhifuTxt.setText(mActivity.getString(R.string.pay_failed));
            ev.message = getString(R.string.pay_failed);
            ev.code = 1;
            mEventBus.post(new ExtendedStringsEvent(payOrderId,"1","wechat"));
        }
        // Posted for every response, after the ExtendedStringsEvent whenever one was sent.
        mEventBus.post(ev);
        finish();
    }
}
