/*
 * Routes payment requests that arrive as EventBus events to one payment channel and turns each
 * outcome into a PayResultEvent. The one handler branches on the event's runtime type. Balance,
 * Alipay, WeChat, UnionPay and PayPal events each pick a server endpoint from buyType and send the
 * order id through the application's Volley queue. The reply then goes to that channel's SDK or
 * screen, or a failure is posted. PayAlipayResultEvent and PayPalResultEvent come back through the
 * same handler and are reduced to the same result event, whose state is "0" for success, "1" for
 * failure and "2" for cancel. Events reach this code only while the shared instance is registered
 * with EventBus.
 */
package com.braredex.norbeza;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;
import com.braredex.norbeza.activitys.MeYuEPasswordSettingActivity;
import com.braredex.norbeza.activitys.PaypalPayActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.dialog.PasswordDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayAlipayEvent;
import com.braredex.norbeza.events.PayAlipayResultEvent;
import com.braredex.norbeza.events.PayPalEvent;
import com.braredex.norbeza.events.PayPalResultEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.PayUnionPayEvent;
import com.braredex.norbeza.events.PayWeChatEvent;
import com.braredex.norbeza.events.PayYueEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CustomedCoupon;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.model.ZhuanRuAlipayResult;
import com.braredex.norbeza.model.ZhuanRuUnionpayResult;
import com.braredex.norbeza.model.ZhuanRuWXResult;
import com.braredex.norbeza.model.bean.PaypalResult;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.PayResult;
import com.braredex.norbeza.utils.ToastFactory;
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
 * 支付方式工具类
 */
public class PayUtil {
	/**
	 * Created lazily by getInstance and never cleared, so one instance, with its EventBus
	 * registration, serves the whole process.
	 */
	private static PayUtil instance;

	/** The one subscriber the pay screens register for the pay events. */
	public static synchronized PayUtil getInstance() {
		// The method is synchronized, so two threads cannot both see null here and build two
		// instances that would each receive every event.
		if (instance == null) {
			instance = new PayUtil();
		}
		return instance;
	}

	
	/**
	 * EventBus calls this on the main thread because of the onEventMainThread name, so each branch
	 * can show dialogs and start activities directly. The instanceof chain is exclusive: an IEvent
	 * matching none of the checked types is ignored.
	 */
	public void onEventMainThread(IEvent mEvent) {
		// 余额支付
		if(mEvent instanceof PayYueEvent) {
			// The event fields are copied into final locals so the anonymous dialog and Volley
			// listeners below can capture them after this method returns.
			PayYueEvent event = (PayYueEvent) mEvent;
			WodeYueResult mResult = event.mWodeYueResult;
			final Activity mActivity = event.mActivity;
			final String orderId = event.orderId;
			final String buyType = event.buyType;
			final String payType = event.payType;

			// The password dialog opens only when a result is present and the hasPayPassword flag
			// equals 1. A null result or any other flag value sends the user to the password
			// setting screen instead, and that path posts no PayResultEvent.
			if (mResult != null && mResult.data.hasPayPassword == 1) {
				PasswordDialog dialog = new PasswordDialog(mActivity, new PasswordDialog.OnClickListener() {

					@Override
					public void queding(String password) {
						Map<String, String> params = new HashMap<String, String>();
						StringBuffer urlString = new StringBuffer();
						// Buy types 1 to 8 share one endpoint, and 10 to 13 each have their own.
						// These are digit strings, so equalsIgnoreCase matches exactly as equals
						// would.
						if(buyType.equalsIgnoreCase("4") || buyType.equalsIgnoreCase("2") || buyType.equalsIgnoreCase("1") || buyType.equalsIgnoreCase("3")
								|| buyType.equalsIgnoreCase("5") || buyType.equalsIgnoreCase("6") || buyType.equalsIgnoreCase("7") || buyType.equalsIgnoreCase("8")) {
							urlString.append("https://api.app.example/app3.7/index.php/wechatapp/Pay/pay");
							params.put("payId", orderId);
							// The typed password is sent only as its MD5Encode digest, never as
							// typed.
							params.put("password", MD5.MD5Encode(password));
						} else if(buyType.equalsIgnoreCase("11")) {
							urlString.append("https://api.app.example/airticket3.4/AirTicket/insurancePay/pay");
							params.put("payId", orderId);
							params.put("password", MD5.MD5Encode(password));
						} else if(buyType.equalsIgnoreCase("10")) {
							urlString.append("https://api.app.example/airticket3.4/AirTicket/pay/pay");
							params.put("payId", orderId);
							params.put("password", MD5.MD5Encode(password));
							// Types 10, 12 and 13 also send a method of "balance". Types 1 to 8
							// and 11 send only payId and password.
							params.put("method", "balance");
						} else if(buyType.equalsIgnoreCase("12")) {
							urlString.append("https://api.app.example/airticket3.4/AirTicket/carPay/pay");
							params.put("payId", orderId);
							params.put("password", MD5.MD5Encode(password));
							params.put("method", "balance");
						} else if(buyType.equalsIgnoreCase("13")) {
							urlString.append("https://api.app.example/airticket3.4/AirTicket/visaPay/pay");
							params.put("payId", orderId);
							params.put("password", MD5.MD5Encode(password));
							params.put("method", "balance");;
						}
						// The loading dialog cannot be dismissed by back or outside touch, so it
						// stays up until a response or error listener cancels it. Each of those
						// paths cancels it.
						final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.loading));
						progressDialog.setCancelable(false);
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						// Volley delivers both listeners on the main thread, so they can cancel
						// the dialog, show toasts and post events without switching threads.
						ZZApplication.getInstance()
								.addToRequestQueue(
										new MyJsonObjectRequest(urlString
												.toString(), params,
												new Response.Listener<JSONObject>() {

													@Override
													public void onResponse(JSONObject response) {
														MMLog.v(response.toString());
														try {
															// The reply is read as CustomedCoupon only for its
															// code and message. Code 0 posts state "0". Any
															// other code posts state "1" and passes the server's
															// message on with it.
															CustomedCoupon mCoupon = new Gson()
															.fromJson(response.toString(), CustomedCoupon.class);
															if(mCoupon.code == 0) {
																// 支付成功
																EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
															} else {
																// 支付失败
																EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType, mCoupon.message));
															}
															progressDialog.cancel();
														} catch(Exception e) {
															e.printStackTrace();
															progressDialog.cancel();
															// 支付失败
															EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
														}
													}

												}, new Response.ErrorListener() {

													@Override
													public void onErrorResponse(VolleyError error) {
														// A network error both shows the shared network
														// toast and posts state "1". The parse-failure path
														// above posts the failure without a toast.
														error.printStackTrace();
														progressDialog.cancel();
														ToastFactory.showNetToast(mActivity);
														// 支付失败
														EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
													}
												}));
					}
					
					@Override
					public void cancel() {
						// 取消支付
						EventBus.getDefault().post(new PayResultEvent(buyType, "2", payType));
					}
				});
				// Only the dialog opens here. The balance request itself waits for queding.
				dialog.show();
			} else {
				// 尚未设置余额支付密码
				Intent intent = new Intent(mActivity, MeYuEPasswordSettingActivity.class);
				mActivity.startActivity(intent);
			}
		} else if(mEvent instanceof PayAlipayEvent) { // 支付宝支付
			PayAlipayEvent event = (PayAlipayEvent) mEvent;
			WodeYueResult mWodeYueResult = event.mWodeYueResult;
			final Activity mActivity = event.mActivity;
			final String orderId = event.orderId;
			final String buyType = event.buyType;
			final String payType = event.payType;
			
			// The Alipay branch shows the loading dialog before the request is built. The endpoint
			// choice matches the balance branch, but it sends a method of "alipay" and no
			// password.
			final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			Map<String, String> params = new HashMap<String, String>();
			StringBuffer urlString = new StringBuffer();
			if(buyType.equalsIgnoreCase("4") || buyType.equalsIgnoreCase("2") || buyType.equalsIgnoreCase("1") || buyType.equalsIgnoreCase("3")
					|| buyType.equalsIgnoreCase("5") || buyType.equalsIgnoreCase("6") || buyType.equalsIgnoreCase("7") || buyType.equalsIgnoreCase("8")) {
				urlString.append("http://api.app.example/app3.7/index.php/wechatapp/Pay/pay");
				params.put("method", "alipay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("11")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/insurancePay/pay");
				params.put("method", "alipay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("10")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/pay/pay");
				params.put("method", "alipay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("12")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/carPay/pay");
				params.put("method", "alipay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("13")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/visaPay/pay");
				params.put("method", "alipay");
				params.put("payId", orderId);
			}
			ZZApplication.getInstance().addToRequestQueue(
					new MyJsonObjectRequest(urlString.toString(), params,
							new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(JSONObject response) {
									MMLog.v(response.toString());
									try {
										// On code 0 the server's data.key is the order string
										// handed to the Alipay SDK.
										final ZhuanRuAlipayResult mResult = new Gson().fromJson(response.toString(), ZhuanRuAlipayResult.class);

										if (mResult.code == 0) {
											
											// PayTask.pay blocks until the Alipay flow ends, so it
											// runs on a new thread. Its result comes back as a
											// PayAlipayResultEvent posted from that thread.
											// Because the handler is onEventMainThread, EventBus
											// delivers it on the main thread.
											final Runnable payRunnable = new Runnable() {

												@Override
												public void run() {
													
													PayTask alipay = new PayTask(mActivity);
													String result = alipay.pay(mResult.data.key, true);
													
													PayAlipayResultEvent resultEvent = new PayAlipayResultEvent();
													// what = 1 is the only value the
													// PayAlipayResultEvent branch acts on. Any other
													// value is dropped without a result event.
													resultEvent.what = 1;
													resultEvent.obj = result;
													resultEvent.buyType = buyType;
													resultEvent.payType = payType;
													// The activity is carried on the event along with
													// buyType and payType, so the result branch has the
													// same context the request started with.
													resultEvent.mActivity = mActivity;
													// 发布事件，通知结果
													EventBus.getDefault().post(resultEvent);
												}
											};

											Thread payThread = new Thread(payRunnable);
											payThread.start();
											// The dialog closes as soon as the thread starts, not
											// when the payment finishes. The outcome arrives only
											// through the posted result event.
											progressDialog.cancel();

										} else {
											progressDialog.cancel();
											// 发布事件，通知支付失败
											EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
										}
									} catch (Exception e) {
										progressDialog.cancel();
										EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
									}

								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									progressDialog.cancel();
									EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
								}
							}));
		} else if(mEvent instanceof PayAlipayResultEvent) {
			// Converts the raw Alipay result string to a PayResult and reads its resultStatus.
			PayAlipayResultEvent resultEvent = (PayAlipayResultEvent)mEvent;
			switch (resultEvent.what) {
			case 1: // 支付宝
				PayResult payResult = new PayResult((String) resultEvent.obj);
				String resultStatus = payResult.getResultStatus();
				// TextUtils.equals is null-safe. A null status matches neither code and falls to
				// the failure branch. "9000" posts "0", "8000" posts nothing, and any other status
				// posts "1".
				if (TextUtils.equals(resultStatus, "9000")) {
					EventBus.getDefault().post(new PayResultEvent(resultEvent.buyType, "0", resultEvent.payType));
				} else if(TextUtils.equals(resultStatus, "8000")) {
					// 支付结果待确认，不发布事件
				} else {
					EventBus.getDefault().post(new PayResultEvent(resultEvent.buyType, "1", resultEvent.payType));
				}
				break;
			default:
				break;
			}
		} else if(mEvent instanceof PayWeChatEvent) {
			// 微信支付
			PayWeChatEvent event = (PayWeChatEvent) mEvent;
			WodeYueResult mWodeYueResult = event.mWodeYueResult;
			final Activity mActivity = event.mActivity;
			final String orderId = event.orderId;
			final String buyType = event.buyType;
			final String payType = event.payType;
			
			// The WeChat branch follows the same endpoint choice with a method of "wechat". On
			// success the server's reply carries the prepay fields and signature.
			final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			Map<String, String> params = new HashMap<String, String>();
			StringBuffer urlString = new StringBuffer();
			if(buyType.equalsIgnoreCase("4") || buyType.equalsIgnoreCase("2") || buyType.equalsIgnoreCase("1") || buyType.equalsIgnoreCase("3")
					|| buyType.equalsIgnoreCase("5") || buyType.equalsIgnoreCase("6") || buyType.equalsIgnoreCase("7") || buyType.equalsIgnoreCase("8")) {
				urlString.append("http://api.app.example/app3.7/index.php/wechatapp/Pay/pay");
				params.put("method", "wechat");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("11")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/insurancePay/pay");
				params.put("method", "wechat");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("10")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/pay/pay");
				params.put("method", "wechat");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("12")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/carPay/pay");
				params.put("method", "wechat");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("13")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/visaPay/pay");
				params.put("method", "wechat");
				params.put("payId", orderId);
			}
			ZZApplication.getInstance().addToRequestQueue(
					new MyJsonObjectRequest(urlString.toString(), params,
							new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(JSONObject response) {
									MMLog.v(response.toString());
									try {
										ZhuanRuWXResult mResult = new Gson().fromJson(response.toString(), ZhuanRuWXResult.class);

										if (mResult.code == 0) {
											ZhuanRuWXResult.DataEntity mData = mResult.data;
											
											PayReq req = new PayReq();
											// 调起微信支付
											req.appId = mData.appid;
											req.partnerId = mData.partnerid;
											req.prepayId = mData.prepayid;
											req.packageValue = mData.packageX;
											req.nonceStr = mData.noncestr;
											// The timestamp is turned into a String because
											// PayReq.timeStamp is a String field.
											req.timeStamp = String.valueOf(mData.timestamp);
											// The buy type is left in a static field of
											// WXPayEntryActivity. On success this branch posts no
											// PayResultEvent itself.
											WXPayEntryActivity.payOrderId = buyType;

											List<NameValuePair> signParams = new LinkedList<>();
										    signParams.add(new BasicNameValuePair("appid", req.appId));
										    signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
										    signParams.add(new BasicNameValuePair("package", req.packageValue));
										    signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
										    signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
										    signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

										    // 服务端签名
										    req.sign = mData.sign;
										    
										    // The API object is made from the activity and
										    // registered with the appid from the server before
										    // sendReq, so the request is tied to the app the
										    // server signed it for.
										    IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
											msgApi.registerApp(mData.appid);
											msgApi.sendReq(req);
											// The dialog closes once the request is handed to
											// WeChat, before the payment is finished.
											progressDialog.cancel();

										} else {
											progressDialog.cancel();
											// 发布事件，通知支付失败
											EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
										}
									} catch(Exception e) {
										progressDialog.cancel();
										// 发布事件，通知支付失败
										EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
									}
								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									progressDialog.cancel();
									EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
								}
							}));
		} else if(mEvent instanceof PayUnionPayEvent) { // 银联支付
			PayUnionPayEvent event = (PayUnionPayEvent) mEvent;
			WodeYueResult mWodeYueResult = event.mWodeYueResult;
			final Activity mActivity = event.mActivity;
			final String orderId = event.orderId;
			final String buyType = event.buyType;
			final String payType = event.payType;
			
			// The UnionPay branch uses the same endpoint choice with a method of "unionpay". On
			// success the server returns a transaction number in data.tn.
			final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			Map<String, String> params = new HashMap<String, String>();
			StringBuffer urlString = new StringBuffer();
			if(buyType.equalsIgnoreCase("4") || buyType.equalsIgnoreCase("2") || buyType.equalsIgnoreCase("1") || buyType.equalsIgnoreCase("3")
					|| buyType.equalsIgnoreCase("5") || buyType.equalsIgnoreCase("6") || buyType.equalsIgnoreCase("7") || buyType.equalsIgnoreCase("8")) {
				urlString.append("http://api.app.example/app3.7/index.php/wechatapp/Pay/pay");
				params.put("method", "unionpay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("11")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/insurancePay/pay");
				params.put("method", "unionpay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("10")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/pay/pay");
				params.put("method", "unionpay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("12")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/carPay/pay");
				params.put("method", "unionpay");
				params.put("payId", orderId);
			} else if(buyType.equalsIgnoreCase("13")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/visaPay/pay");
				params.put("method", "unionpay");
				params.put("payId", orderId);
			}
			ZZApplication.getInstance().addToRequestQueue(
					new MyJsonObjectRequest(urlString.toString(), params,
							new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(JSONObject response) {
									MMLog.v(response.toString());
									try {
										ZhuanRuUnionpayResult mResult = new Gson().fromJson(response.toString(), ZhuanRuUnionpayResult.class);

										if (mResult.code == 0) {
											
											String tn = mResult.data.tn;
											// The transaction number goes straight to
											// UPPayAssistEx.startPay. This branch posts no
											// PayResultEvent once the payment is launched.
											UPPayAssistEx.startPay(mActivity, null, null, tn, "00");
											progressDialog.cancel();

										} else {
											// 发布事件，通知支付失败
											EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
											// On a non-zero code the failure event is posted
											// before the dialog is cancelled. Both happen in the
											// same main-thread call, so the order has no visible
											// effect.
											progressDialog.cancel();
										}
									} catch (Exception e) {
										progressDialog.cancel();
										EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
									}
								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									progressDialog.cancel();
									EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
								}
							}));
		} else if(mEvent instanceof PayPalEvent) { // PayPal支付
			PayPalEvent event = (PayPalEvent) mEvent;
			final Activity mActivity = event.mActivity;
			final String orderId = event.orderId;
			final String buyType = event.buyType;
			final String payType = event.payType;
			// rid and ratio are read only for PayPal and are sent in every buyType branch
			// alongside method "paypal" and payId.
			String rid = event.rid;
			String ratio = event.ratio;
			
			// The same non-dismissible loading dialog guards the PayPal request until a listener
			// cancels it.
			final LoadingDialog progressDialog = new LoadingDialog(mActivity, mActivity.getString(R.string.loading));
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
			StringBuffer urlString = new StringBuffer();
			Map<String, String> params = new HashMap<String, String>();
			if(buyType.equalsIgnoreCase("4") || buyType.equalsIgnoreCase("2") || buyType.equalsIgnoreCase("1") || buyType.equalsIgnoreCase("3")
					|| buyType.equalsIgnoreCase("5") || buyType.equalsIgnoreCase("6") || buyType.equalsIgnoreCase("7") || buyType.equalsIgnoreCase("8")) {
				urlString.append("http://api.app.example/app3.7/index.php/wechatapp/Pay/pay");
				params.put("method", "paypal");
				params.put("payId", orderId);
				params.put("rid", rid);
				params.put("ratio", ratio);
			} else if(buyType.equalsIgnoreCase("11")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/insurancePay/pay");
				params.put("method", "paypal");
				params.put("payId", orderId);
				params.put("rid", rid);
				params.put("ratio", ratio);
			} else if(buyType.equalsIgnoreCase("10")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/pay/pay");
				params.put("method", "paypal");
				params.put("payId", orderId);
				params.put("rid", rid);
				params.put("ratio", ratio);
			} else if(buyType.equalsIgnoreCase("12")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/carPay/pay");
				params.put("method", "paypal");
				params.put("payId", orderId);
				params.put("rid", rid);
				params.put("ratio", ratio);
			} else if(buyType.equalsIgnoreCase("13")) {
				urlString.append("http://api.app.example/airticket3.4/AirTicket/visaPay/pay");
				params.put("method", "paypal");
				params.put("payId", orderId);
				params.put("rid", rid);
				params.put("ratio", ratio);
			}
			ZZApplication.getInstance().addToRequestQueue(
					new MyJsonObjectRequest(urlString.toString(), params,
							new Response.Listener<JSONObject>() {

								@Override
								public void onResponse(JSONObject response) {
									MMLog.v(response.toString());
									
									// The reply is read as PaypalResult. On code 0, data.key holds
									// the address the PayPal screen loads.
									PaypalResult mPaypalResult = new Gson().fromJson(response.toString(), PaypalResult.class);

									if (mPaypalResult.code == 0) {
										MMLog.v(mPaypalResult.data.key);
										// PaypalPayActivity gets the key as "payUrl", a fixed
										// "house" type, and the buyType and payType. The dialog is
										// cancelled before the new screen starts.
										Intent intent = new Intent(mActivity, PaypalPayActivity.class);
										intent.putExtra("payUrl", mPaypalResult.data.key);
										intent.putExtra("type", "house");
										intent.putExtra("buyType", buyType);
										intent.putExtra("payType", payType);
										progressDialog.cancel();
										mActivity.startActivity(intent);
									} else {
										// Any non-zero code posts state "1" without a message,
										// just as the network error path below does.
										progressDialog.cancel();
										// 支付失败
										EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
									}
								}
							}, new Response.ErrorListener() {

								@Override
								public void onErrorResponse(VolleyError error) {
									progressDialog.cancel();
									EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
								}
							}));
		} else if(mEvent instanceof PayPalResultEvent) {
			// Handles the PayPal outcome sent back as a PayPalResultEvent and turns it into the
			// shared result event.
			MMLog.v("PayPalResultEvent-----------");
			// PayPal支付返回结果
			PayPalResultEvent event = (PayPalResultEvent) mEvent;
			String buyType = event.buyType;
			String payType = event.payType;
			MMLog.v(event.payType);
			// Only a state of "0" posts success. Every other state posts "1", so the PayPal path
			// never produces the cancel state "2".
			if(event.state.equalsIgnoreCase("0")) {
				EventBus.getDefault().post(new PayResultEvent(buyType, "0", payType));
			} else {
				EventBus.getDefault().post(new PayResultEvent(buyType, "1", payType));
			}
		}
	}
	
}
