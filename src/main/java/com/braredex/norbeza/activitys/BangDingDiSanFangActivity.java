/*
 * Shows which third-party accounts, keyed "wxsession", "facebook" and "wbsession", are linked to
 * the user, using each button's selected state to mean "linked". firstRequest loads the linked
 * list and selects the matching buttons. Tapping a selected button unlinks it through jieBang;
 * tapping an unselected one starts that provider's auth flow. Weibo and Facebook results become a
 * LoginUserInfo that goes to requestBangding when logged in, or to requestLogin otherwise.
 * requestBangding reports back through a BangDingEvent that onEventMainThread turns into button
 * state, and onActivityResult must forward results for the Facebook and Weibo flows to finish.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.BangDingEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BangDingResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.bean.FacebookUser;
import com.braredex.norbeza.model.bean.LoginUserInfo;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定第三方账户
 */
public class BangDingDiSanFangActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * These fields are package-visible because the generated binder assigns them directly. They
	 * stay null until ButterKnife.bind runs in initView.
	 */
	@Bind(R.id.im1) ImageView im1; //微信图标
	@Bind(R.id.na1) TextView na1; //微信
	@Bind(R.id.weixin) ImageButton weixin;
	@Bind(R.id.item1) RelativeLayout item1; //微信条目
	@Bind(R.id.im2) ImageView im2; //Facebook图标
	@Bind(R.id.na2) TextView na2; //Facebook
	@Bind(R.id.facebook) ImageButton facebook;
	@Bind(R.id.item2) RelativeLayout item2; //Facebook条目
	@Bind(R.id.linearLayout1) LinearLayout linearLayout1;
	@Bind(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
	@Bind(R.id.im3) ImageView im3; //新浪微博图标
	@Bind(R.id.na3) TextView na3; //新浪微博
	@Bind(R.id.weibo) ImageButton weibo;
	@Bind(R.id.item3) RelativeLayout item3; //新浪微博条目

	/**
	 * Created in initData and shared by the Weibo link and unlink handlers and by
	 * onActivityResult, which looks up its SSO handler by request code.
	 */
	UMSocialService mController; //新浪微博

	//Facebook
	private static final String ID = "id";
	private static final String NAME = "name";
	private static final String PICTURE = "picture";
	private static final String FIELDS = "fields";
	/**
	 * Joins to "id,name,picture" and is sent under the "fields" key of the Graph "me" request, so
	 * the reply carries the name and picture that FacebookUser reads.
	 */
	private static final String REQUEST_FIELDS =
			TextUtils.join(",", new String[]{ID, NAME, PICTURE});

	// 创建一个回调管理器
	private CallbackManager callbackManager;

	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI mWeixinAPI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bangding_disanfang);
		// Passes 0 as the state; firstRequest in this class never reads its mState argument.
		CheckFirstRequest(0);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public String getTitleString() {
		return getString(R.string.title_BangDingDiSanFangActivity);
	}

	/**
	 * Creates the three SDK entry points that the click handlers and onActivityResult use. They
	 * are null until this method runs.
	 */
	@Override
	public void initData() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
		// 将应用的appId注册到微信
		mWeixinAPI.registerApp("YOUR_WEIXIN_APP_ID");

		//facebook 创建一个回调管理器
		callbackManager = CallbackManager.Factory.create();

		//新浪微博
		mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	}

	/**
	 * Posts with an empty parameter map and only ever turns buttons on. A provider that is missing
	 * from the reply keeps its current state, and an unknown provider string is ignored.
	 */
	@Override
	public void firstRequest(int mState) {
		Map<String, String> params = new HashMap<>();
		mApplication.addToRequestQueue(
				new MyJsonObjectRequest("https://api.house-rental.example/app3.0/index.php/wechatapp/Manage/threePartInfo",
						params,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								MMLog.v(response.toString());
								try {
									BangDingResult mResult = new Gson().fromJson(response.toString(), BangDingResult.class);
									// Only a parse that succeeds with code 0 reaches showData(1).
									// A nonzero code, a parse failure or a network error all end
									// in showData(0).
									if (mResult.code == 0) {
										List<BangDingResult.DataEntity> entity = mResult.data;
										for (BangDingResult.DataEntity dataEntity : entity) {
											// A null data list or a null provider throws here, and
											// the catch below turns that into the generic toast
											// plus showData(0).
											if (dataEntity.provider.equals("wxsession")) {
												weixin.setSelected(true);
											} else if (dataEntity.provider.equals("facebook")) {
												facebook.setSelected(true);
											} else if (dataEntity.provider.equals("wbsession")) {
												weibo.setSelected(true);
											}
										}
										showData(1);
									} else {
										showData(0);
										ToastFactory.showToast(mContext, mResult.message);
									}
								} catch (Exception e) {
									ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
									showData(0);
								}

							}
						},
						new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
								showData(0);
							}
						}));
	}


	/**
	 * 解绑 第三方账号
	 */
	private void jieBang(String provider, final ImageButton btn) {
		Map<String, String> params = new HashMap<>();
		params.put("provider", provider);
		showDialog(getString(R.string.dialog_BangDingDiSanFangActivity));
		mApplication.addToRequestQueue(
				new MyJsonObjectRequest("https://api.house-rental.example/app3.0/index.php/wechatapp/Manage/unbindThreePart",
						params,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								MMLog.v(response.toString());
								try {

									NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
									if (result.code == 0) {
										btn.setSelected(false);
										ToastFactory.showToast(mContext, result.message);
										mApplication.reLogin(mActivity);
										cancelDialog();
									} else {
										ToastFactory.showToast(mContext, result.message);
										cancelDialog();
									}
								} catch (Exception e) {
									ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
									cancelDialog();
								}

							}
						},
						new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
								cancelDialog();
							}
						}));
	}

	@Override
	public void initView() {
		// Must run before the listeners are attached, because weixin, weibo and facebook are null
		// until the binder fills them.
		ButterKnife.bind(this);

		//微信
		weixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Selected means the account is already linked, so a tap unlinks. Otherwise the
				// tap starts the link flow.
				if (weixin.isSelected()) {
					jieBang("wxsession", weixin);
				} else {
					// "snsapi_userinfo" asks for user-info scope. The state string is sent along
					// with the request so the reply can be matched to this screen.
					SendAuth.Req req = new SendAuth.Req();
					req.scope = "snsapi_userinfo";
					req.state = "bangDingSanFang";
					mWeixinAPI.sendReq(req);
				}
			}
		});

		//新浪微博
		weibo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (weibo.isSelected()) {
					// The listener is empty, and jieBang runs right after this call without
					// waiting for the local Weibo authorization to be deleted.
					mController.deleteOauth(mContext, SHARE_MEDIA.SINA, new SocializeListeners.SocializeClientListener() {
						@Override
						public void onStart() {

						}

						@Override
						public void onComplete(int i, SocializeEntity socializeEntity) {

						}
					});
					jieBang("wbsession", weibo);
				} else {
					bangdingWeibo();
				}
			}
		});

		// facebook
		facebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (facebook.isSelected()) {
					// Clears the local Facebook session before the server unlink, so a later link
					// shows the Facebook login again.
					LoginManager.getInstance().logOut();
					jieBang("facebook", facebook);
				} else {
					bangdingFaceBook();
				}
			}
		});
	}

	/**
	 * 绑定新浪微博
	 */
	private void bangdingWeibo() {

		/**
		 * 设置新浪SSO handler
		 **/
		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		/**
		 * 执行授权，通过以下代码可以调用当前操作所需要的授权平台等
		 **/
		mController.doOauthVerify(mActivity, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
				ToastFactory.showToast(e.getMessage());
				cancelDialog();
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// A null bundle or an empty "uid" means authorization gave no usable identity, so
				// no profile is fetched.
				if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
					mController.getPlatformInfo(mActivity, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(int status, Map<String, Object> info) {
							// Closes the dialog from onStart first, so every branch below leaves
							// it closed.
							cancelDialog();
							try {
								if (status == 200 && info != null) {
									LoginUserInfo mLoginUserInfo = new LoginUserInfo();
									// If any of the four keys is missing, get returns null and
									// toString throws, which the catch reports as a user-info
									// error.
									mLoginUserInfo.access_token = info.get("access_token").toString();
									mLoginUserInfo.nickname = info.get("screen_name").toString();
									mLoginUserInfo.openid = info.get("uid").toString();
									mLoginUserInfo.url = info.get("profile_image_url").toString();
									mLoginUserInfo.provider = "wbsession";

									// A logged-in user links the Weibo account to the current
									// account. A logged-out user tries to log in with it instead.
									if (mApplication.isLogin()) {
										requestBangding(mLoginUserInfo);
									} else {
										requestLogin(mLoginUserInfo);
									}

								} else {
									ToastFactory.showToast("error" + status);
								}
							} catch (Exception e) {
								ToastFactory.showToast(getString(R.string.get_user_info_error));
							}

						}
					});
				} else {
					ToastFactory.showToast(getString(R.string.get_user_info_error));
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				cancelDialog();
			}

			@Override
			public void onStart(SHARE_MEDIA platform) {
				showDialog();
			}
		});
	}


	/**
	 * 绑定Face book
	 */
	private void bangdingFaceBook() {

		// The callback fires only after onActivityResult passes the login result to
		// callbackManager. It is registered again on each tap before logInWithReadPermissions
		// runs.
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(final LoginResult loginResult) {
				showDialog();
				GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
					@Override
					public void onCompleted(JSONObject object, GraphResponse response) {
						cancelDialog();
						try {
							// A Graph error wins. Otherwise only an HTTP 200 reply is parsed, and
							// any other status just ends with the dialog already closed.
							if (response.getError() != null) {
								ToastFactory.showToast(response.getError().getErrorMessage());
							} else if (response.getConnection().getResponseCode() == 200) {
								FacebookUser facebookUser = new Gson().fromJson(object.toString(), FacebookUser.class);
								LoginUserInfo mLoginUserInfo = new LoginUserInfo();
								mLoginUserInfo.access_token = loginResult.getAccessToken().getToken();
								mLoginUserInfo.nickname = facebookUser.getName();
								mLoginUserInfo.openid = loginResult.getAccessToken().getUserId();
								// The picture URL is nested as picture.data.url in the Graph
								// reply. Any missing level throws and ends in the user-info error
								// toast.
								mLoginUserInfo.url = facebookUser.picture.data.url;
								mLoginUserInfo.provider = "facebook";

								if (mApplication.isLogin()) {
									requestBangding(mLoginUserInfo); //绑定
								} else {
									requestLogin(mLoginUserInfo); //登陆
								}

							}
						} catch (Exception e) {
							ToastFactory.showToast(getString(R.string.get_user_info_error));
						}
					}
				});
				// Parameters must be set before executeAsync, or the "fields" list is not sent.
				Bundle parameters = new Bundle();
				parameters.putString(FIELDS, REQUEST_FIELDS);
				request.setParameters(parameters);
				request.executeAsync();
			}

			@Override
			public void onCancel() {

			}

			@Override
			public void onError(FacebookException e) {
				ToastFactory.showToast(e.getMessage());
			}
		});

		List<String> permissions = Arrays.asList("user_about_me", " public_profile");
		LoginManager.getInstance().logInWithReadPermissions(mActivity, permissions);

	}


	/**
	 * 第三方账号登录，失败时进入绑定账号页面
	 */
	private void requestLogin(final LoginUserInfo loginUserInfo) {
		showDialog(getString(R.string.dialog_BangDingDiSanFangActivity));
		final Map<String, String> params = new HashMap<>();
		params.put("access_token", loginUserInfo.access_token);
		params.put("openid", loginUserInfo.openid);
		params.put("provider", loginUserInfo.provider);
		mApplication.addToRequestQueue(
				new MyJsonObjectRequest("https://api.house-rental.example/app3.0/index.php/wechatapp/User/threePartLogin",
						params,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								MMLog.v("/wechatapp/User/threePartLogin");
								MMLog.v(response.toString());
								try {
									com.braredex.norbeza.model.LoginResult mLoginResult = new Gson()
											.fromJson(response.toString(), com.braredex.norbeza.model.LoginResult.class);
									if (mLoginResult.code == 0) {
										mApplication.mLogin = mLoginResult.data;
										cancelDialog();
									} else {
										//绑定账号
										Intent intent = new Intent(mActivity, BangDingZhangHaoActivity.class);
										intent.putExtra("object", loginUserInfo);
										startActivity(intent);
										cancelDialog();
									}
								} catch (Exception e) {
									ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
									cancelDialog();
								}

							}
						},
						new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
								MMLog.v(error.getMessage());
								cancelDialog();
							}
						}));
	}


	/**
	 * Code 0 selects the provider's button and any other code deselects it. Types other than the
	 * three known keys change nothing.
	 */
	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		if (mEvent instanceof BangDingEvent) {
			BangDingEvent event = (BangDingEvent) mEvent;
			if (event.type.equals("wxsession")) {
				if (event.code == 0) {
					weixin.setSelected(true);
				} else {
					weixin.setSelected(false);
				}
			} else if (event.type.equals("facebook")) {
				if (event.code == 0) {
					facebook.setSelected(true);
				} else {
					facebook.setSelected(false);
				}
			} else if (event.type.equals("wbsession")) {
				if (event.code == 0) {
					weibo.setSelected(true);
				} else {
					weibo.setSelected(false);
				}
			}

		}
	}

	/**
	 * Both SDKs must see the result: callbackManager finishes a Facebook login, and the Umeng SSO
	 * handler finishes a Weibo authorization. getSsoHandler returns null for request codes that
	 * belong to no SSO handler, hence the check.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		callbackManager.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	/**
	 * 绑定第三方账号
	 */
	private void requestBangding(final LoginUserInfo loginUserInfo) {
		Map<String, String> params = new HashMap<>();
		params.put("access_token", loginUserInfo.access_token);
		params.put("openid", loginUserInfo.openid);
		params.put("provider", loginUserInfo.provider);
		params.put("url", loginUserInfo.url);
		params.put("nickname", loginUserInfo.nickname);
		mApplication.addToRequestQueue(
				new MyJsonObjectRequest("https://api.house-rental.example/app3.0/index.php/wechatapp/Manage/bindThreePart",
						params,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								MMLog.v(response.toString());
								try {
									NoDataResult mResult = new Gson().fromJson(response.toString(), NoDataResult.class);
									if (mResult.code == 0) {
										ToastFactory.showToast(mContext, mResult.message);
										BangDingEvent event = new BangDingEvent();
										event.code = 0;
										event.type = loginUserInfo.provider;
										mEventBus.post(event);
									} else {
										ToastFactory.showToast(mContext, mResult.message);
										BangDingEvent event = new BangDingEvent();
										event.code = -1;
										event.type = loginUserInfo.provider;
										mEventBus.post(event);
									}
								} catch (Exception e) {
									ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
									BangDingEvent event = new BangDingEvent();
									event.code = -1;
									event.type = loginUserInfo.provider;
									mEventBus.post(event);
								}

							}
						},
						new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));
								BangDingEvent event = new BangDingEvent();
								event.code = -1;
								event.type = loginUserInfo.provider;
								mEventBus.post(event);
							}
						}));
	}

	/**
	 * Paired with deactivateApp in onPause, so Facebook app events track when this screen is in
	 * the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Logs 'install' and 'app activate' App Events.
		AppEventsLogger.activateApp(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Logs 'app deactivate' App Event.
		AppEventsLogger.deactivateApp(this);
	}

}
