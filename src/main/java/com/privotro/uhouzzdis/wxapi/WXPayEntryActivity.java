/*
 * Reports a WeChat Pay result on screen and through mEventBus. handleIntent, called from onCreate
 * and onNewIntent, delivers the response to onResp. onResp turns the errCode into a result text,
 * an ExtendedStringsEvent tagged with the shared static orderNo and "wechat", and a
 * TypedMessageEvent, then finishes. The code that starts the payment must set orderNo first,
 * because it is only read here.
 */
package com.privotro.uhouzzdis.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

import app.event.TypedMessageEvent;
import app.event.ExtendedStringsEvent;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

	@BindView(R.id.wx_zhifu_icon)
	ImageView wxZhifuIcon;
	@BindView(R.id.wx_zhifu_txt)
	TextView wxZhifuTxt;

	/**
	 * Shared by all instances through the class; unless set, the events carry "".
	 */
	public static String orderNo = "";
	private IWXAPI wxApi;

	@Override
	public String getTitleString() {
		return getString(R.string.payment_result);
	}

	@Override
	public void initView() {
		// Fetched by id here in addition to the @BindView declarations above.
		wxZhifuIcon = findViewById(R.id.wx_zhifu_icon);
		wxZhifuTxt = findViewById(R.id.wx_zhifu_txt);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WECHAT_APP_ID");

		// The response handled here writes to wxZhifuTxt, so the views must exist before this
		// call.
		wxApi.handleIntent(getIntent(), this);
	}
	@Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
	}

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        TypedMessageEvent mTypedMessageEvent = new TypedMessageEvent();
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            // Mapping of errCode to event code: 0 to 0, -1 to 1, -2 to 2. With any other errCode
            // no case runs, so the text and the ExtendedStringsEvent are skipped and the
            // TypedMessageEvent goes out without message or code being set.
            switch (resp.errCode){
                case 0:
                    wxZhifuTxt.setText( mActivity.getString(R.string.pay_success));
                    mTypedMessageEvent.message = getString(R.string.pay_success);
                    mTypedMessageEvent.code = 0;
                    mEventBus.post(new ExtendedStringsEvent(WXPayEntryActivity.orderNo,"0","wechat"));
                    break;
                case -1:
                    wxZhifuTxt.setText( mActivity.getString(R.string.pay_failed));
                    mTypedMessageEvent.message = getString(R.string.pay_failed);
                    mTypedMessageEvent.code = 1;
                    mEventBus.post(new ExtendedStringsEvent(WXPayEntryActivity.orderNo,"1","wechat"));
                    break;
                case -2:
                    wxZhifuTxt.setText( mActivity.getString(R.string.pay_cancel));
                    mTypedMessageEvent.message = getString(R.string.pay_cancel);
                    mTypedMessageEvent.code = 2;
                    mEventBus.post(new ExtendedStringsEvent(WXPayEntryActivity.orderNo,"2","wechat"));
                    break;
            }
        }
        else{
            // Any response type other than COMMAND_PAY_BY_WX counts as a failure (code 1).
            wxZhifuTxt.setText( mActivity.getString(R.string.pay_failed));
            mTypedMessageEvent.message = getString(R.string.pay_failed);
            mTypedMessageEvent.code = 1;
            mEventBus.post(new ExtendedStringsEvent(WXPayEntryActivity.orderNo,"1","wechat"));
        }
        // Sent in every path after the order event, and followed at once by finish().
        mEventBus.post(mTypedMessageEvent);
        finish();
	}
	
	@Override
	protected int getLayoudId() {
		return R.layout.pay_result;
	}

	@Override
	public void initData() {

	}

	@Override
	public void firstRequest(int method) {

	}

	@Override
	public void onClick(View v) {


	}
}
