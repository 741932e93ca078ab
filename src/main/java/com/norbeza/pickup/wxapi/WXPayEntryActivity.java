/*
 * Shows the result of a WeChat Pay response and broadcasts it. onResp maps the pay errCode 0, -1
 * and -2 to success, failed and cancel text, to event codes 0, 1 and 2, and to an
 * ExtendedStringsEvent carrying the static orderId. Any non-pay response is reported as failed. A
 * TypedMessageEvent is posted at the end of every call, and then the activity finishes.
 */
package com.norbeza.pickup.wxapi;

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

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,View.OnClickListener{

	private IWXAPI api;

	@BindView(R.id.wx_zhifu_icon)
	ImageView wxZhifuIcon;
	@BindView(R.id.wx_zhifu_txt)
	TextView wxZhifuTxt;

	/**
	 * Public and static, so any code can assign it. onResp reports whatever value it holds at that
	 * moment, which is empty by default.
	 */
	public static String orderId= "";

	@Override
	public void firstRequest(int bindingStatus) {

	}

	@Override
	protected int getLayoudId() {
		return R.layout.pay_result;
	}

	@Override
	public String getTitleString() {
		return getString(R.string.payment_result);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		wxZhifuIcon = (ImageView) findViewById(R.id.wx_zhifu_icon);
		wxZhifuTxt = (TextView) findViewById(R.id.wx_zhifu_txt);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");

		api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {		
	}

	@Override
	public void onResp(BaseResp resp) {
		TypedMessageEvent event=new TypedMessageEvent();
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// A pay errCode other than 0, -1 or -2 matches no case. The text is left unchanged, no
			// ExtendedStringsEvent is sent, and the event below is posted with its default message
			// and code.
			switch (resp.errCode){
				case 0:
					wxZhifuTxt.setText(mActivity.getString(R.string.pay_success));
					event.message=getString(R.string.pay_success);
					event.code=0;
					mEventBus.post(new ExtendedStringsEvent(orderId,"0","wechat"));
					break;
				case -1:
					wxZhifuTxt.setText(mActivity.getString(R.string.pay_failed));
					event.message=getString(R.string.pay_failed);
					event.code=1;
					mEventBus.post(new ExtendedStringsEvent(orderId,"1","wechat"));
					break;
				case -2:
					wxZhifuTxt.setText(mActivity.getString(R.string.pay_cancel));
					event.message=getString(R.string.pay_cancel);
					event.code=2;
					mEventBus.post(new ExtendedStringsEvent(orderId,"2","wechat"));
					break;
			}
		}else {
			wxZhifuTxt.setText(mActivity.getString(R.string.pay_failed));
			event.message=getString(R.string.pay_failed);
			event.code=1;
			mEventBus.post(new ExtendedStringsEvent(orderId,"1","wechat"));
		}
		// Posted on every path, including unmatched errCodes, after the branch-specific event
		// where there is one.
		mEventBus.post(event);
		finish();
	}
}
