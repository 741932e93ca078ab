/*
 * Runs the account registration screen, which can register with either a phone number or an email
 * address. Clicking the code button calls getyzm, which starts the countdown timer and asks the
 * server to send a code to the entered username. Clicking the register button checks the form and
 * posts the fields, with the password hashed, to the register endpoint. A successful reply opens
 * LoginActivity and closes this screen. The country code travels in the tag of phoneQuhao rather
 * than in its text; it is set to a default in initView and replaced when a QuHaoEvent arrives.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginFailEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.LoginResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.phone_quhao)
	TextView phoneQuhao;
	@Bind(R.id.nameImage)
	ImageView nameImage;
	@Bind(R.id.phone)
	EditText phone;
	@Bind(R.id.get_yzm)
	TextView getYzm;
	@Bind(R.id.yzm)
	EditText yzm;
	@Bind(R.id.mima)
	EditText mima;
	@Bind(R.id.invcode_edit)
	EditText invcodeEdit;
	@Bind(R.id.checkBox1)
	CheckBox checkBox1;
	@Bind(R.id.yonghuxieyi)
	TextView yonghuxieyi;
	@Bind(R.id.zhuche)
	Button zhuche;
	@Bind(R.id.email_zhuche)
	Button emailZhuche;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	@Bind(R.id.phone_quhao_layout)
	LinearLayout phoneQuhaoLayout;
	@Bind(R.id.password_show_switch)
	CheckBox passwordShowSwitch;

	/**
	 * Only the emailZhuche toggle reads and flips this flag, and it affects the UI alone; the
	 * submit path accepts either a phone number or an email in both modes.
	 */
	private boolean isPhoneRegister = true;
	/**
	 * Countdown that getyzm starts; every failure path of the code request stops it, so it keeps
	 * running only after the server accepts the request.
	 */
	private TimeCount time;

	@Override
	public void firstRequest(int mState) {

	}

	@Override
	public String getTitleString() {
		return getString(R.string.register);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_register);
		// Built with a 60000 ms total and 1000 ms ticks, which is a 60 second countdown updated
		// once a second, and handed the getYzm view.
		time = new TimeCount(60000L, 1000L, getYzm);

	}

	@Override
	public void initView() {
		// Must run before any bound field is touched, because it fills every @Bind field through
		// the generated ViewBinder.
		ButterKnife.bind(this);

		phoneQuhao.setOnClickListener(this);
		phoneQuhao.setText(getString(R.string.area_code_default));
		// The tag, not the visible text, is what both requests send as countryCode; the text is
		// for display only.
		phoneQuhao.setTag("+86");

		emailZhuche.setOnClickListener(this);
		zhuche.setOnClickListener(this);
		checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			}
		});

		getYzm.setOnClickListener(this);
		yonghuxieyi.setOnClickListener(this);

		passwordShowSwitch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Show the password as plain text while checked, masked otherwise
						if (isChecked) {
							mima.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							mima.setInputType(InputType.TYPE_CLASS_TEXT
									| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
					}
				});
	}

	@Override
	public void initData() {

	}

	@Override
	public void onClick(View v) {
		// Dispatches by comparing the clicked view against the bound fields, so each view
		// registered with this listener needs its own branch here.
		if (v == yonghuxieyi) {
			mApplication.showWebView(this,
					mApplication.isZh() ? "http://pic.app.example/webapptest/htmls/legal/userTerms-Condition.html"
							: "http://pic.app.example/webapptest/htmls/legal/userTerms-Condition-en.html");
		}

		else if (v == phoneQuhao) {
			Intent intent = new Intent(this, PhoneQuhaoActivity.class);
			startActivity(intent);
		} else if (v == zhuche) {
			// Agreement to the terms is checked first, so none of the field checks below run until
			// the box is ticked.
			if (!checkBox1.isChecked()) {
				ToastFactory.showToast(mContext,
						getString(R.string.yonghuxieyi_text_activity_register));
			} else {
				final String mYzm = yzm.getText().toString().trim();
				final String mPassword = mima.getText().toString().trim();
				// Every space is removed from the username rather than just the ends, so a phone
				// typed as "138 0000 0000" is sent and validated as "13800000000".
				final String username = phone.getText().toString().replace(" ", "");
				final String invcode = invcodeEdit.getText().toString().trim();
				final String countryCode = phoneQuhao.getTag().toString().trim();

				// The checks run in a fixed order and stop at the first failure: empty username,
				// empty password, empty code, username that is neither phone nor email, then
				// password shorter than 6.
				if (TextUtils.isEmpty(username)) {
					ToastFactory.showToast(mContext, getString(R.string.username_cant_be_empty));
				} else if (TextUtils.isEmpty(mPassword)) {
					ToastFactory.showToast(mContext, getString(R.string.toast_PasswordChangeActivity));
				} else if (TextUtils.isEmpty(mYzm)) {
					ToastFactory.showToast(mContext, getString(R.string.yzm_hint_activity_genghuan_phone));
				} else if (!StringUtils.isPhone(username) && !StringUtils.isEmail(username)) {
					ToastFactory.showToast(mContext, getString(R.string.toast2_RegisterActivity));
				} else if (mPassword.length() < 6) {
					ToastFactory.showToast(mContext,
							getString(R.string.toast3_RegisterActivity));
				} else {
					Map<String, String> params = new HashMap<String, String>();
					params.put("username", username);
					// Only the MD5 hash of the trimmed password is sent; "from" is always "2".
					params.put("password", MD5.MD5Encode(mPassword));
					params.put("code", mYzm);
					params.put("from", "2");
					params.put("countryCode", countryCode);

					// An empty invitation code is left out of the map altogether rather than being
					// sent as an empty value.
					if (!TextUtils.isEmpty(invcode)) {
						params.put("invcode", invcode);
					}

					mApplication.setHeadParams(params);
					// Every branch of both listeners below calls cancelDialog, so this loading
					// dialog is closed whatever the outcome.
					showDialog(getString(R.string.loading));
					Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							try {

								LoginResult mResult = new Gson().fromJson(response.toString(),
										LoginResult.class);
								// Code 0 means success: it records the event, opens LoginActivity
								// and finishes this screen. Any other code posts LoginFailEvent
								// and shows the server message while keeping the form open.
								if (mResult.code == 0) {
									StatisticsManager.onEvent(mActivity, "register", "success");
									startActivity(new Intent(mActivity, LoginActivity.class));
									ToastFactory.showToast(mContext, mResult.message);
									cancelDialog();
									finish();
								} else {
									StatisticsManager.onEvent(mActivity, "register", "fail");
									mEventBus.post(new LoginFailEvent());
									ToastFactory.showToast(mContext, mResult.message);
									cancelDialog();
								}

							} catch (Exception e) {
								// Reached when the reply cannot be parsed into LoginResult; it is
								// handled like a server failure, apart from a generic JSON error
								// toast.
								mEventBus.post(new LoginFailEvent());
								ToastFactory.showToast(mContext, getString(R.string.json_error));
								cancelDialog();
							}

						}
					};
					Response.ErrorListener errorListener = new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							mEventBus.post(new LoginFailEvent());
							ToastFactory.showNetToast(mContext);
							cancelDialog();
						}
					};

					MyJsonObjectRequest jsonObjectRequest;

					jsonObjectRequest = new MyJsonObjectRequest(
							"https://api.app.example/v3.7/index.php/wechatapp/User/register", params,
							listener, errorListener);

					mApplication.addToRequestQueue(jsonObjectRequest);

				}
			}
		} else if (v == getYzm) {
			// The argument is ignored by getyzm.
			getyzm(0);
		} else if (emailZhuche == v) {
			// Each switch clears the username, code and password fields and swaps the icon. It
			// does not clear the invitation code, and it does not reset the countryCode tag. In
			// email mode the area-code row is hidden.
			if (isPhoneRegister) {
				isPhoneRegister = false;
				emailZhuche.setText(getString(R.string.constant_RegisterActivity));
				phone.setHint(getString(R.string.email));

				phoneQuhaoLayout.setVisibility(View.GONE);
				phone.setText("");
				yzm.setText("");
				mima.setText("");
				nameImage.setImageResource(R.drawable.free_email);
			} else {
				isPhoneRegister = true;
				emailZhuche.setText(getString(R.string.email_zhuche_text_activity_register));
				phoneQuhaoLayout.setVisibility(View.VISIBLE);
				phone.setText("");
				yzm.setText("");
				mima.setText("");
				nameImage.setImageResource(R.drawable.free_phone);
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void chongXinYanZheng() {
		getYzm.setText(getString(R.string.revalidation));
		getYzm.setClickable(true);
	}

	public void getyzm(int mState) {
		// The username is read without removing spaces, so it goes through the phone/email check
		// and into the request exactly as typed.
		final String username = phone.getText().toString();
		final String countryCode = phoneQuhao.getTag().toString().trim();
		if (TextUtils.isEmpty(username)) {
			ToastFactory.showToast(mContext, getString(R.string.username_cant_be_empty));
		} else {
			if (!StringUtils.isPhone(username) && !StringUtils.isEmail(username)) {
				ToastFactory.showToast(mContext, getString(R.string.toast5_RegisterActivity));
			} else {
				// The countdown starts before the request is queued; a nonzero code, a parse
				// failure or a network error each call time.stop.
				time.start();
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", username);
				params.put("countryCode", countryCode);

				Response.Listener<JSONObject> listener = new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							NoDataResult mData = new Gson().fromJson(response.toString(),
									NoDataResult.class);
							// Code 0 only shows a confirmation toast and leaves the countdown
							// running.
							if (mData.code == 0) {

								ToastFactory.showToast(mContext,
										getString(R.string.toast6_RegisterActivity));
							} else {
								time.stop();
								ToastFactory.showToast(mContext, mData.message);
							}

						} catch (Exception e) {
							time.stop();
							ToastFactory.showToast(mContext, getString(R.string.json_error));
						}
					}

				};
				Response.ErrorListener errorListener = new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						time.stop();
						ToastFactory.showToast(mContext, getString(R.string.network_error));
					}
				};
				mApplication
						.addToRequestQueue(new MyJsonObjectRequest(
								"http://api.app.example/v3.7/index.php/wechatapp/User/sendRegisterVerifyCode",
								params, listener, errorListener));
			}
		}
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		// Other event types are left to the base class. For a QuHaoEvent the label shows the
		// country name with its code in brackets, while the tag keeps only country_code, which
		// later register and code requests send.
		if (mEvent instanceof QuHaoEvent) {
			QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
			phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
			phoneQuhao.setTag(listEntity.country_code);
		}
	}

}
