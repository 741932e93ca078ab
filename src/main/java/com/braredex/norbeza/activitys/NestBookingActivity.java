/*
 * Shows a booking form for one listing passed in through the intent. The user picks a check-in
 * date and a rental length, the total price is fetched from the server whenever the length
 * changes, and the order is submitted after a confirmation dialog. initView relies on mResult,
 * sign and rentunit, which initData sets, so it must run after initData. onResume refills the
 * contact fields from saved preferences every time the screen comes back, including after a visit
 * to the personal-info screen. The latest price response is kept in rentHouseCountMoney and read
 * again by the price popup and by commitOrder, which refuses to submit until that response holds
 * data.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.dialog.CommitOrderDialog;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NestDetailResult;
import com.braredex.norbeza.model.OrderResult;
import com.braredex.norbeza.model.RentHouseCountMoney;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NestBookingActivity extends BaseActivity implements View.OnClickListener {

	String pageString = "BookingScreen";

	/**
	 * The localised unit word for the listing's lease unit, looked up in rentPeriods. It is null
	 * for any code other than "1", "2" or "3".
	 */
	String rentunit;
	/**
	 * The currency symbol looked up in countrySign by nest_currency. It is null for currency codes
	 * that are not in the map.
	 */
	String sign;

	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView previewBtn;
	@Bind(R.id.rightBtn)
	ImageButton rightBtn;

	@Bind(R.id.scrollView1)
	ScrollView scrollView1;

	//房源属性
	@Bind(R.id.top_img)
	MySimpleDraweeView topImg;//顶部图片
	@Bind(R.id.house_title)
	TextView houseTitle;//标题
	@Bind(R.id.house_dec)
	TextView houseDec;//房源描述
	@Bind(R.id.price)
	TextView price;//价格

	//时间
	@Bind(R.id.startTimeLayout)
	LinearLayout startTimeLayout;
	@Bind(R.id.check_in_date)
	TextView checkInDate;//入住日期
	@Bind(R.id.rent_period)
	TextView rentPeriod;//租住时长
	@Bind(R.id.endTimeLayout)
	LinearLayout endTimeLayout;

	//联系人信息
	@Bind(R.id.contact_name)
	TextView contactName;
	@Bind(R.id.contact_email)
	TextView contactEmail;
	@Bind(R.id.contact_phone)
	TextView contactPhone;
	@Bind(R.id.contact_wechat)
	TextView contactWechat;
	@Bind(R.id.ll_wechat)
	LinearLayout llWechat;
	@Bind(R.id.contact_qq)
	TextView contactQq;
	@Bind(R.id.ll_qq)
	LinearLayout llQq;
	@Bind(R.id.notes_text)
	EditText notesText;
	//同意条款
	@Bind(R.id.check)
	CheckBox check;
	//隐私条款
	@Bind(R.id.ystk)
	TextView ystk;
	@Bind(R.id.textView6)
	TextView textView6;
	@Bind(R.id.yhxy)
	TextView yhxy;
	//提交订单
	@Bind(R.id.commit_order)
	TextView commitOrder;

	//底部价格和提交订单
	@Bind(R.id.textView1)
	TextView textView1;
	@Bind(R.id.tatol_price)
	TextView tatolPrice;
	@Bind(R.id.commit_layout)
	RelativeLayout commitLayout;

	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;

	/**
	 * The listing taken from the "NestDetail" extra, read by almost every method, so the screen
	 * expects that extra to be present.
	 */
	private NestDetailResult.DataBean.NestBean mResult;

	//入住日期选择
	private TimePopupWindow rentDate;

	//租住时长
	private OptionsPopupWindow rentPeriodOptionsPopupWindow;

	//数据绑定
	private String fromDate;
	/**
	 * A snapshot of the form, taken by commitOrder. The submit callback sends these fields rather
	 * than reading the views, so edits made while the confirmation dialog is open are not sent.
	 */
	private String name;
	private String phone;
	private String email;
	/**
	 * wechat, qq and countryCode are filled from preferences in onResume, not read from the views.
	 * Each defaults to "" when nothing is saved.
	 */
	private String wechat;
	private String qq;
	private String countryCode;
	private String notes;
	/**
	 * The chosen length as a decimal string, one more than the picker's zero-based index. It stays
	 * null until a length is picked, and commitOrder checks for that.
	 */
	private String rentTime;

	//获取价格
	private RentHouseCountMoney rentHouseCountMoney;

	private String payType;
	DaiJinQuan.DataEntity usingDaiJinQuan;//使用的代金券

	/**
	 * Maps a currency code string to the symbol shown before prices.
	 */
	private HashMap<String, String> countrySign;
	/**
	 * Maps a lease_unit code to its unit word: "1" is day, "2" is week and "3" is month.
	 */
	private HashMap<String, String> rentPeriods;


	/**
	 * One pattern serves both the displayed check-in date and the truncation of today to midnight
	 * in the date check.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nest_booking);
	}

	@Override
	public void initData() {
		// If the extra is missing, mResult stays null and the lookups below throw.
		mResult = getIntent().getParcelableExtra("NestDetail");
		rentHouseCountMoney = new RentHouseCountMoney();
		countrySign = new HashMap<>();
		countrySign.put("49", "$");
		countrySign.put("4", "£");
		countrySign.put("133", "$");
		countrySign.put("93", "$");
		countrySign.put("120", "$");

		rentPeriods = new HashMap<>();
		rentPeriods.put("3", getString(R.string.month));
		rentPeriods.put("2", getString(R.string.week));
		rentPeriods.put("1", getString(R.string.day));

		sign = countrySign.get(mResult.nest_currency);
		rentunit = rentPeriods.get(mResult.lease_unit);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		// Shows the first image URL, or an empty URI when ListUtils reports the list empty.
		topImg.setImageURI(ListUtils.isEmpty(mResult.img_url_list) ? "" : mResult.img_url_list.get(0));
		houseTitle.setText(mResult.nest_title);
		// For example, sign "$", nest_price 500 and a monthly unit give "$500/" followed by the
		// month word and the per-person text.
		price.setText(sign+mResult.nest_price+"/"+rentunit+ getString(R.string.per_person));

		startTimeLayout.setOnClickListener(this);
		commitOrder.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);

		rightBtn.setOnClickListener(this);
		// The button is hidden even though its click listener is set just above.
		rightBtn.setVisibility(View.GONE);

		contactName.setOnClickListener(this);
		contactEmail.setOnClickListener(this);
		contactPhone.setOnClickListener(this);
		contactQq.setOnClickListener(this);
		contactWechat.setOnClickListener(this);

		//初始化日期选择
		rentDate = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
		// Years offered run from the current year up to 2100.
		rentDate.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
		rentDate.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				try {
					// Formatting now and parsing the result back gives today at 00:00. So any
					// picked date at or after today's midnight is accepted, and only earlier days
					// show the warning toast.
					if (date.compareTo(format.parse(format.format(new Date(System.currentTimeMillis())))) < 0) {
						ToastFactory.showToast(getString(R.string.activity_rent_house_booking_hint6));
					} else {
						checkInDate.setText(getTime(date));
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		});

		//租住时长选项
		rentPeriodOptionsPopupWindow = new OptionsPopupWindow(mActivity);
		rentPeriodOptionsPopupWindow.wheelOptions.setVisibleItems(5);
		rentPeriodOptionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// options1 is zero-based, so picking the third row (index 2) shows "3" plus the
				// unit word and sets rentTime to "3".
				rentPeriod.setText((options1 + 1) + rentunit);
				rentTime = "" + (options1 + 1);
				//租住时长变化，刷新价格
				getPrice();
			}
		});
		ArrayList<String> optionsItems = new ArrayList<String>();
		// Offers 1 through maxrenttime. A maxrenttime of 0 or less leaves the list empty.
		for (int i = 0; i < mResult.maxrenttime; i++) {
			optionsItems.add("" + (i + 1));
		}
		rentPeriodOptionsPopupWindow.setPicker(optionsItems);
		rentPeriodOptionsPopupWindow.setSelectOptions(0);

		//刷新用户资料
		mApplication.refreshUserInfo();

		yhxy.setOnClickListener(this);
		ystk.setOnClickListener(this);
		// Starts checked, so the submit button is enabled when the screen opens.
		check.setChecked(true);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Setting the state the box already has does not fire this listener again, so this
				// call does not loop. The submit button's enabled state then follows the box.
				check.setChecked(isChecked);
				if (isChecked) {
					commitOrder.setEnabled(true);
				} else {
					commitOrder.setEnabled(false);
				}
			}
		});
	}

	/**
	 * Asks the server for the total for the chosen length. It does nothing while rentPeriod is
	 * empty, because rentTime is only set together with that text. tatolPrice shows "loading" and
	 * stays disabled until showPrice succeeds; a non-zero code or an error leaves it showing "--"
	 * and disabled.
	 */
	private void getPrice() {
		Map<String, String> params = new HashMap<>();
		params.put("nestId", mResult.id);
		if (!TextUtils.isEmpty(rentPeriod.getText().toString().trim())) {
			params.put("rentTime", rentTime);
			tatolPrice.setText("loading");
			tatolPrice.setEnabled(false);
			mApplication.addToRequestQueue(
					new MyJsonObjectRequest("https://api.host.example/api3.7/index.php/wechatapp/order/getNestCountMoney", params, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							cancelDialog();
							try {
								// If parsing throws, the assignment is skipped and the previous
								// response stays in rentHouseCountMoney.
								rentHouseCountMoney = new Gson().fromJson(response.toString(), RentHouseCountMoney.class);
								// On a non-zero code the server message is shown as a toast, then
								// showPrice still runs and writes "--".
								if (rentHouseCountMoney.code != 0) {
									ToastFactory.showToast(mActivity, rentHouseCountMoney.message);
								}
								showPrice();
							} catch (Exception e) {
								e.printStackTrace();
								ToastFactory.showToast(mContext, R.string.load_fail);
								tatolPrice.setText("--");
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							cancelDialog();
							ToastFactory.showToast(mContext, R.string.load_fail);
							tatolPrice.setText("--");
						}
					})
			);
		}
	}

	/**
	 * 显示价格
	 */
	private void showPrice() {
		try {
			// If data is null, the read below throws, is caught, and leaves "--".
			if (rentHouseCountMoney.code == 0) {
				tatolPrice.setText(BigDecimal.valueOf(rentHouseCountMoney.data.totalAmount).toString());
				tatolPrice.setEnabled(true);
			} else {
				tatolPrice.setText("--");
			}
		} catch (Exception e) {
			ToastFactory.showToast(mContext, R.string.load_fail);
			tatolPrice.setText("--");
		}
	}

	@Override
	public String getTitleString() {
		return getString(R.string.book_online);
	}

	@Override
	public void firstRequest(int mState) {

	}

	/**
	 * Renders the date in the yyyy-MM-dd pattern of format.
	 */
	public String getTime(Date date) {//可根据需要自行截取数据显示
		return format.format(date);
	}

	@Override
	public void onClick(View v) {
		// Branches on which view was clicked, comparing by identity against the bound fields.
		if (startTimeLayout == v) {
			// Opens the date picker at the bottom of the scroll view, positioned on today.
			rentDate.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
		} else if (v == endTimeLayout) {
			rentPeriodOptionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
		} else if (v == rightBtn) {
			TwoChoiceDialog serviceDialog = new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
				@Override
				public void test1() {
					mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
				}

				@Override
				public void test2() {

				}
			}, getString(R.string.phone_consult), getString(R.string.online_consult));
			serviceDialog.show();
		} else if (v == commitOrder) {
			commitOrder();
		} else if (v == tatolPrice) {
			// Flips the arrow down while the price popup is open; the dismiss listener flips it
			// back up. setBounds is required because setCompoundDrawables draws using the
			// drawable's own bounds.
			Drawable drawable = getResources().getDrawable(R.drawable.xia_jiantou);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tatolPrice.setCompoundDrawables(null, null, drawable, null);
			int mw = (int)ScreenUtils.dpToPx(mContext,48f);
			int mh = (int)ScreenUtils.dpToPx(mContext,48f);
			int ph = (int)ScreenUtils.dpToPx(mContext,2f);
			MyPopupWindow.showUp(mActivity, R.layout.pop_nest_price_info,
					new MyPopupWindow.InitView() {
						@Override
						public void init(View layout, PopupWindow window) {
							TextView price1 = (TextView) layout.findViewById(R.id.price1);
							// Shows the amount field of the last price response with a ¥ prefix,
							// while the bar below shows totalAmount.
							price1.setText("¥"+rentHouseCountMoney.data.amount);
						}
					}, commitLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							Drawable drawable = getResources().getDrawable(R.drawable.shang_jiantou);
							drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
							tatolPrice.setCompoundDrawables(null, null, drawable, null);
						}
					});
		} else if (ystk == v) {//隐私条款
			// isZh chooses between the Chinese and the English page.
			mApplication.showWebView(this, mApplication.isZh() ?
					"http://pic.host.example/webapptest/htmls/legal/PrivacyPolicy.html" :
					"http://pic.host.example/webapptest/htmls/legal/PrivacyPolicy-en.html");
		} else if (yhxy == v) {//用户条款
			mApplication.showWebView(this, mApplication.isZh() ?
					"http://pic.host.example/webapptest/htmls/legal/userTerms-Condition.html" :
					"http://pic.host.example/webapptest/htmls/legal/userTerms-Condition-en.html");
		} else if (contactName == v || contactEmail == v || contactPhone == v || contactWechat == v || contactQq == v) {
			// Any contact field opens the personal-info screen. When this screen resumes, onResume
			// reloads the saved values, which is how edits made there reach this form.
			Intent mIntent = new Intent(mContext, PersonalInfoActivity.class);
			mIntent.putExtra("object2", "refresh");
			startActivity(mIntent);
		}
	}

	/**
	 * 提交订单
	 */
	private void commitOrder() {
		// Copies the form into the fields that the confirmation callback will send.
		fromDate = checkInDate.getText().toString().trim();
		name = contactName.getText().toString().trim();
		email = contactEmail.getText().toString().trim();
		phone = contactPhone.getText().toString().trim();
		notes = notesText.getText().toString().trim();
		// Checks run in this order: date, length, name, email, phone, price. Only the first missing one
		// is reported.
		if (TextUtils.isEmpty(fromDate)) {
			ToastFactory.showToast(getString(R.string.rent_hous_booking_hint1));
		} else if (TextUtils.isEmpty(rentTime)) {
			ToastFactory.showToast(getString(R.string.rent_hous_booking_hint2));
		} else if (TextUtils.isEmpty(name)) {
			ToastFactory.showToast(getString(R.string.rent_hous_booking_hint3));
		} else if (TextUtils.isEmpty(email)) {
			ToastFactory.showToast(getString(R.string.jpdingdan_hint9));
		} else if (TextUtils.isEmpty(phone)) {
			ToastFactory.showToast(getString(R.string.toast7_text_HomestayActivity));
		} else if (rentHouseCountMoney.data == null) {
			ToastFactory.showToast(mContext, R.string.load_fail);
		} else {
			// The message lists the check-in date, the length line built from the format string
			// with rentTime followed by the unit word, and the total with a ¥ prefix.
			CommitOrderDialog commitDialog = new CommitOrderDialog(mActivity,
					getString(R.string.TextView02_text_activity_liuxue_ddxq) + "：" + fromDate + "\n" + String.format(getResources().getString(R.string.constant14_MeHomeStayDingDanXQActivity), rentTime) + rentunit + "\n" + getString(R.string.price) + "：¥" + BigDecimal.valueOf(rentHouseCountMoney.data.totalAmount).toString(),
					getString(R.string.text2_activity_rent_house_booking), new CommitOrderDialog.OnClickListener() {
				@Override
				public void queding() {
					// wechat, qq and countryCode come from onResume and may be "".
					Map<String, String> params = new HashMap<>();
					params.put("nestId", mResult.id);
					params.put("wechat", wechat);
					params.put("qq", qq);
					params.put("notes", notes);
					params.put("phone", phone);
					params.put("email", email);
					params.put("name", name);
					params.put("rentTime", rentTime);
					params.put("fromDate", fromDate);
					params.put("countryCode", countryCode);
					// Every path through the response and error listeners below calls
					// cancelDialog, so this waiting dialog always closes.
					showDialog(getString(R.string.waiting));
					mApplication.addToRequestQueue(
							new MyJsonObjectRequest("https://api.host.example/api3.7/index.php/order/createNestOrder", params,
									new Response.Listener<JSONObject>() {
										@Override
										public void onResponse(JSONObject response) {
											MMLog.v(response.toString());
											cancelDialog();
											try {
												OrderResult result = new Gson().fromJson(response.toString(), OrderResult.class);
												// Code 0 builds a DingDan from the returned
												// orderType, orderId and payid and passes it as
												// "object" to the deposit payment screen. This
												// screen then finishes, and an AddAndDelEvent is
												// posted on the default bus for any subscribers.
												if (result.code == 0) {
													Intent intent = new Intent(mContext, ZhiFuDingJinActivity.class);
													DingDan mDan = new DingDan();
													mDan.orderType = result.data.orderType + "";
													mDan.orderId = result.data.orderId;
													mDan.payid = result.data.payid;
													intent.putExtra("object", mDan);
													startActivity(intent);
													finish();
													EventBus.getDefault().post(new AddAndDelEvent());
													ToastFactory.showToast(mContext, result.message);
													cancelDialog();
												} else {
													// A non-zero code shows the server message in a
													// WarnDialog and keeps the form open, so the user
													// can submit again.
													new WarnDialog(mActivity, result.message).show();
												}
											} catch (Exception e) {
												cancelDialog();
												ToastFactory.showToast(mContext, R.string.json_error);
											}
										}
									}, new Response.ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError error) {
									cancelDialog();
									ToastFactory.showToast(mContext, R.string.network_error);
								}
							}));
				}

				@Override
				public void cancel() {

				}
			});
			// Not cancelable, so only the dialog's own buttons close it.
			commitDialog.setCancelable(false);
			commitDialog.show();
		}
	}

	@Override
	public void onResume() {
		// Runs on every resume, so values changed on another screen replace what the form showed.
		super.onResume();
		qq = (String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QQ", "");
		wechat = (String) SharedPreferencesUtils.getParam(mContext, "USERINFO_WECHAT", "");
		countryCode = (String) SharedPreferencesUtils.getParam(mContext, "USERINFO_COUNTRYCODE", "");
		contactName.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_NAME", ""));
		contactEmail.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", ""));
		// The phone field is filled from the USERINFO_QUHAOPHONE preference.
		contactPhone.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QUHAOPHONE", ""));
		// The WeChat row is shown only when a non-empty id is saved. When it is hidden,
		// contactWechat keeps whatever text it had before.
		if (!TextUtils.isEmpty(wechat)) {
			llWechat.setVisibility(View.VISIBLE);
			contactWechat.setText(wechat);
		} else {
			llWechat.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(qq)) {
			llQq.setVisibility(View.VISIBLE);
			contactQq.setText(qq);
		} else {
			llQq.setVisibility(View.GONE);
		}
	}
}
