/*
 * Runs a three-step booking form for a homestay placement. Page one takes the destination country
 * and school, page two the student's name, sex and birthday, and page three the contact details, a
 * price summary and the order submission. Which page is showing is tracked only through the
 * visibility of the three page layouts, and both the on-screen back button and the hardware back
 * key step that state back one page. The total on page three is a server quote minus either a
 * chosen coupon or the user's gold coins, never both; coupon choices arrive through event-bus
 * callbacks. Form fields are saved to preferences on pause and restored in initView, and a
 * successful order hands off to a payment screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.GetTotalUseGold;
import com.braredex.norbeza.model.HomeStayPlayResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.RentHouseCountMoney;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zcw.togglebutton.MyToggleButton;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click listener for the views registered in initView; the birthday and country rows
 * use their own anonymous listeners set in onCreate.
 */
public class HomestayActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * sex is "1" for the male radio button and "2" otherwise. isNeedJhr mirrors the guardian
	 * checkbox as "0" or "1". rid starts as the id paired with the first country entry, which
	 * matches the picker's initial selection.
	 */
	private String sex = "1", isNeedJhr = "0", rid = "49";
	/**
	 * Preference keys under which onPause stores the form fields and initView reads them back.
	 */
	public static final String HOMESTAY_COUNTRY = "HOMESTAY_COUNTRY",
			HOMESTAY_SCHOOL = "HOMESTAY_SCHOOL",
			HOMESTAY_NAME = "HOMESTAY_NAME", HOMESTAY_SEX = "HOMESTAY_SEX",
			HOMESTAY_BIRTHDAY = "HOMESTAY_BIRTHDAY";
	/**
	 * Snapshots of the form, taken when the next-step buttons are pressed; request sends these
	 * rather than rereading the widgets, so page-one and page-two values count only once their
	 * step is confirmed.
	 */
	private String nameString = "", sexString = "", schoolString = "",
			birthdayString = "", mCountryString = "";

	private OptionsPopupWindow optionsPopupWindow;
	@Bind(R.id.tishitiao1)
	TextView mTishitiao1;
	@Bind(R.id.tishitiao2)
	TextView mTishitiao2;
	@Bind(R.id.tishitiao3)
	TextView mTishitiao3;
	@Bind(R.id.country_pic)
	ImageView mCountryPic;
	@Bind(R.id.country_txt)
	TextView mCountryTxt;
	@Bind(R.id.country)
	RelativeLayout mCountry;
	@Bind(R.id.school)
	EditText mSchool;
	@Bind(R.id.nextStep1)
	Button mNextStep1;
	@Bind(R.id.name)
	EditText mName;
	@Bind(R.id.sex_nan)
	RadioButton mSexNan;
	@Bind(R.id.sex_nv)
	RadioButton mSexNv;
	@Bind(R.id.sexGroup)
	RadioGroup mSexGroup;
	@Bind(R.id.birthday_txt)
	TextView mBirthdayTxt;
	@Bind(R.id.birthday)
	RelativeLayout mBirthday;
	@Bind(R.id.nextStep2)
	Button mNextStep2;
	@Bind(R.id.phone)
	EditText mPhone;
	@Bind(R.id.qq)
	EditText mQq;
	@Bind(R.id.email)
	EditText mEmail;
	@Bind(R.id.need)
	EditText mNeed;
	@Bind(R.id.commit)
	TextView mCommit;
	@Bind(R.id.scrollView1)
	ScrollView mScrollView1;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout mZzFrameLayout;
	@Bind(R.id.image_tishi)
	ImageView image_tishi;
	@Bind(R.id.check_jhr)
	CheckBox check_jhr;
	@Bind(R.id.ll_check)
	LinearLayout ll_check;

	@Bind(R.id.ll_page1)
	LinearLayout mLlPage1;
	@Bind(R.id.ll_page2)
	LinearLayout mLlPage2;
	@Bind(R.id.ll_page3)
	LinearLayout mLlPage3;
	@Bind(R.id.phone_quhao)
	TextView mPhoneQuhao;

	@Bind(R.id.keyong_num)
	TextView keyongNum;
	@Bind(R.id.shiyong_des)
	TextView shiyongDes;
	@Bind(R.id.daijinquan)
	RelativeLayout daijinquan;
	/**
	 * Coupon entity shown in the coupon row. It becomes an empty entity when gold coins are
	 * switched on, and the event's entity when a coupon is picked.
	 */
	DaiJinQuan.DataEntity usingDaiJinQuan;
	@Bind(R.id.tatol_price)
	TextView tatolPrice;
	@Bind(R.id.commit_layout)
	RelativeLayout commitLayout;

	@Bind(R.id.check)
	CheckBox check;
	@Bind(R.id.yhxy)
	TextView yhxy;
	@Bind(R.id.ystk)
	TextView ystk;
	/**
	 * Coupon list whose selectPosition marks the chosen entry; a position outside 0..size-1 means
	 * no coupon, which is how switching on gold clears it (position -1).
	 */
	private DaiJinQuan mDaiJinQuan;
	/**
	 * Latest price quote; showPrice and the breakdown popup read amount, servicePrice and
	 * guarder_amount from it, so both need a parsed quote.
	 */
	private RentHouseCountMoney rentHouseCountMoney;
	/**
	 * Birthday used by the age check; it is set by the date picker and by initView from the saved
	 * text.
	 */
	private Date birth_date;
	private TimePopupWindow birthdayTime;

	@Bind(R.id.guarder_amount)
	TextView guarderAmount;

	/**
	 * Parallel lists: the display name at index i belongs to the id at index i, and both the
	 * picker callback and the next-step lookup rely on that pairing.
	 */
	private ArrayList<String> countryString;
	private ArrayList<String> countryId;

	@Bind(R.id.gold_coin_layout)
	LinearLayout goldCoinLayout;
	@Bind(R.id.use_gold_hint)
	TextView useGoldHint;
	@Bind(R.id.use_gold_switch)
	MyToggleButton useGoldSwitch;
	/**
	 * Stays null until a gold-balance response has parsed, so onResume fetches the balance at most
	 * once after that.
	 */
	GetTotalUseGold getTotalUseGold;
	/**
	 * Gold coins the user may apply, capped at the server's maximum; subtracted from the price
	 * only while useGoldCoin is "1".
	 */
	int goldCanUse = 0;
	/**
	 * "1" while the gold switch is on, otherwise "0"; sent unchanged as the useGoldCoin order
	 * parameter.
	 */
	String useGoldCoin = "0";

	/**
	 * Formats as year-month-day with a new formatter on each call, the same pattern getDate
	 * parses, so a saved birthday string can be turned back into birth_date.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(date);
	}

	/**
	 * Returns null when the text does not parse, for example an empty or differently formatted
	 * saved value; the exception is only printed.
	 */
	public static Date getDate(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = format.parse(time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	// 18 years are counted as 18 * 365 = 6570 days
	public static boolean isOld18Year(Date birthDate, Date data) {
		// Stays false when the birth date lies after the reference date, so a future birthday
		// counts as under 18.
		boolean flag = false;
		Calendar aDay = Calendar.getInstance();
		Calendar today = Calendar.getInstance();
		aDay.setTime(birthDate);
		today.setTime(data);
		if (aDay.after(today)) {
		} else {
			long a_time = aDay.getTimeInMillis();
			long b_time = today.getTimeInMillis();
			// Dividing milliseconds by 86,400,000 truncates to whole days. A gap of 6569 days and
			// 23 hours counts as 6569 and fails, while exactly 6570 days passes.
			if ((b_time - a_time) / (1000 * 60 * 60 * 24) >= 6570) {
				flag = true;
			}
		}
		return flag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homestay);
		ButterKnife.bind(this);
		// The keyboard starts hidden, and the window resizes when it opens instead of being
		// covered.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		birthdayTime = new TimePopupWindow(this,
				TimePopupWindow.Type.YEAR_MONTH_DAY);
		// The picked date feeds both birth_date, which the age check reads, and the label the user
		// sees.
		birthdayTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {
				birth_date = date;
				mBirthdayTxt.setText(HomestayActivity.getTime(date));
			}
		});

		// Years offered run from 1900 to the current year.
		birthdayTime.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
		mBirthday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker opens on the date 18 * 365 days before now. The trailing L makes the
				// product a long: the millisecond count (567,648,000,000) is beyond int range and
				// would otherwise wrap.
				birthdayTime.showAtLocation(mScrollView1, Gravity.BOTTOM, 0, 0,
						new Date(System.currentTimeMillis() - 18 * 365
								* 24 * 60 * 60 * 1000L));
			}
		});

		optionsPopupWindow = new OptionsPopupWindow(this);
		optionsPopupWindow.wheelOptions.setVisibleItems(5);
		optionsPopupWindow
				.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
					public void onOptionsSelect(int options1, int option2,
							int options3) {
						// options1 indexes both lists, so picking a name also sets rid to the
						// matching id for the order.
						mCountryTxt.setText(countryString.get(options1));
						rid = countryId.get(options1);
					}
				});

		countryString = new ArrayList<String>();
		countryId = new ArrayList<String>();
		// Names depend on the app language but ids do not, so a country saved under one language
		// is not found in the other language's list by the next-step lookup.
		if (mApplication.isZh()) {
			countryString.add("美国");
			countryString.add("英国");
			countryString.add("澳大利亚");
			countryString.add("加拿大");
			countryString.add("新西兰");
		} else {
			countryString.add("United States");
			countryString.add("United Kingdom");
			countryString.add("Australia");
			countryString.add("Canada");
			countryString.add("New Zealand");
		}
		countryId.add("49");
		countryId.add("4");
		countryId.add("133");
		countryId.add("93");
		countryId.add("120");
		optionsPopupWindow.setPicker(countryString);
		// Index 0 matches the initial value of rid.
		optionsPopupWindow.setSelectOptions(0);

		mCountry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionsPopupWindow.showAtLocation(mScrollView1, Gravity.BOTTOM,
						0, 0);
			}
		});

		// Required fields get hints made of their label followed by the must_write string in
		// parentheses.
		mPhone.setHint(getString(R.string.phone_num) + "("
				+ getString(R.string.must_write) + ")");
		mName.setHint(getString(R.string.name) + "("
				+ getString(R.string.must_write) + ")");
		mCountryTxt
				.setHint(getString(
						R.string.tv_country_text_activity_set_addandsch_detail)
						+ "(" + getString(R.string.must_write) + ")");
		mBirthdayTxt.setHint(getString(R.string.birthday) + "("
				+ getString(R.string.must_write) + ")");
		CheckFirstRequest(FIRST);
	}

	@Override
	public void initData() {
		rentHouseCountMoney = new RentHouseCountMoney();
		mDaiJinQuan = new DaiJinQuan();
		mDaiJinQuan.usable = true;
	}

	@Override
	public void firstRequest(int mState) {
		// Fetches the base quote with the guardian flag and type "1"; until a result arrives the
		// total reads "loading" and cannot be tapped.
		showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("guarder", isNeedJhr);
		params.put("type", "1");
		tatolPrice.setText("loading");
		tatolPrice.setEnabled(false);
		MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(
				"http://api.homestay.example/v3.7/index.php/wechatapp/order/getHomestyPersonalCountMoney", params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						cancelDialog();
						MMLog.v(response.toString());
						try {
							rentHouseCountMoney = new Gson().fromJson(
									response.toString(),
									RentHouseCountMoney.class);
							// Code 0 means success. The guardian-fee line is filled only when the
							// quote has a nonzero guarder_amount; otherwise the layout's text is
							// left as it is.
							if (rentHouseCountMoney.code == 0) {
								if (rentHouseCountMoney.data.guarder_amount != 0) {
									guarderAmount.setText(getString(R.string.jianhurenfuwu_text_activity_homestay)
											+ "¥"
											+ rentHouseCountMoney.data.guarder_amount);
								}
								showData(1);
							} else {
								showNetError(FIRST);
								new WarnDialog(mActivity,
										rentHouseCountMoney.message).show();
								tatolPrice.setText("--");
							}
						} catch (Exception e) {
							showNetError(FIRST);
							ToastFactory.showToast(mContext,
									R.string.load_fail);
							tatolPrice.setText("--");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						cancelDialog();
						// Network failures also show the error state for FIRST and "--" as the
						// total.
						showNetError(FIRST);
						ToastFactory.showToast(mContext, R.string.load_fail);
						tatolPrice.setText("--");
					}
				});
		mApplication.addToRequestQueue(mJsonObjectRequest);
	}


	@Override
	public void onClick(View view) {

		// Back steps one page. With only page 1 visible the activity finishes; page 2 returns to
		// page 1 and page 3 to page 2, with the step bars and buttons reset to match. onKeyDown
		// repeats the same logic.
		if (view == backBtn) {
			if (mLlPage2.getVisibility() == View.GONE
					&& mLlPage3.getVisibility() == View.GONE) {
				finish();
			} else if (mLlPage1.getVisibility() == View.GONE
					&& mLlPage3.getVisibility() == View.GONE) {
				mNextStep1.setVisibility(View.VISIBLE);
				mNextStep2.setVisibility(View.GONE);
				commitLayout.setVisibility(View.GONE);
				mTishitiao1.setBackgroundColor(getResources().getColor(
						R.color.red));
				mTishitiao2.setBackgroundColor(getResources().getColor(
						R.color.line));
				mTishitiao3.setBackgroundColor(getResources().getColor(
						R.color.line));

				mLlPage1.setVisibility(View.VISIBLE);
				mLlPage2.setVisibility(View.GONE);
				mLlPage3.setVisibility(View.GONE);
			} else if (mLlPage1.getVisibility() == View.GONE
					&& mLlPage2.getVisibility() == View.GONE) {
				mNextStep1.setVisibility(View.GONE);
				mNextStep2.setVisibility(View.VISIBLE);
				commitLayout.setVisibility(View.GONE);
				mTishitiao1.setBackgroundColor(getResources().getColor(
						R.color.red));
				mTishitiao2.setBackgroundColor(getResources().getColor(
						R.color.red));
				mTishitiao3.setBackgroundColor(getResources().getColor(
						R.color.line));
				mLlPage1.setVisibility(View.GONE);
				mLlPage2.setVisibility(View.VISIBLE);
				mLlPage3.setVisibility(View.GONE);
			}
		} else if (mBirthday != view) {
			if (view == mPhoneQuhao) {
				Intent intent = new Intent(this, PhoneQuhaoActivity.class);
				startActivity(intent);
			} else if (ll_check == view) {
				if (check_jhr.isChecked()) {
					check_jhr.setChecked(false);
				} else {
					check_jhr.setChecked(true);
				}

			} else if (ystk == view) {
				mApplication
						.showWebView(
								this,
								mApplication.isZh() ? "http://static.homestay.example/webapptest/htmls/legal/PrivacyPolicy.html"
										: "http://static.homestay.example/webapptest/htmls/legal/PrivacyPolicy-en.html");
			} else if (yhxy == view) {
				mApplication
						.showWebView(
								this,
								mApplication.isZh() ? "http://static.homestay.example/webapptest/htmls/homestay/homestayPolicy.html"
										: "http://static.homestay.example/webapptest/htmls/homestay/homestayPolicy-en.html");
			} else if (mNextStep1 == view) {
				schoolString = mSchool.getText().toString();
				mCountryString = mCountryTxt.getText().toString();
				// Maps the shown country name back to its id, which covers a country restored from
				// preferences; an unknown name gives -1 and leaves rid unchanged.
				int countryIndex = countryString.indexOf(mCountryString);
				if (countryIndex >= 0) {
					rid = countryId.get(countryIndex);
				}
				// Validation stops at the first missing field and shows a toast for it.
				if (TextUtils.isEmpty(mCountryString)) {
					ToastFactory.showToast(mContext, getResources()
							.getString(R.string.toast10_text_HomestayActivity));
				} else if (TextUtils.isEmpty(schoolString)) {
					ToastFactory.showToast(mContext, getResources().getString(
							R.string.toast5_text_SetAddressAndSchoolActivity));
				} else {
					mNextStep1.setVisibility(View.GONE);
					mNextStep2.setVisibility(View.VISIBLE);
					commitLayout.setVisibility(View.GONE);
					mLlPage1.setVisibility(View.GONE);
					mLlPage2.setVisibility(View.VISIBLE);
					mLlPage3.setVisibility(View.GONE);
					mTishitiao1.setBackgroundColor(getResources().getColor(
							R.color.red));
					mTishitiao2.setBackgroundColor(getResources().getColor(
							R.color.red));
					mTishitiao3.setBackgroundColor(getResources().getColor(
							R.color.line));
					// Scrolls near the top so the new page starts in view.
					mScrollView1.smoothScrollTo(0, 20);
				}
			} else if (mNextStep2 == view) {
				// Snapshots name, sex and birthday at the moment page 2 is confirmed; request
				// later sends these values.
				nameString = mName.getText().toString();
				sexString = sex;
				birthdayString = mBirthdayTxt.getText().toString();
				if (TextUtils.isEmpty(nameString)) {
					ToastFactory.showToast(mContext, getResources().getString(
							R.string.rent_hous_booking_hint3));
				} else if (TextUtils.isEmpty(sexString)) {
					ToastFactory.showToast(mContext, getResources().getString(
							R.string.toast2_text_HomestayActivity));
				} else if (TextUtils.isEmpty(birthdayString)) {
					ToastFactory.showToast(mContext, getResources().getString(
							R.string.birth_cant_empty));
				} else if (isOld18Year(birth_date, new Date())
						&& isNeedJhr.equals("1")) {
					// An adult who asked for a guardian is stopped here with a toast.
					ToastFactory.showToast(mActivity, getResources()
							.getString(R.string.toast4_text_HomestayActivity));
				} else {
					// A minor without a guardian must confirm a warning dialog to reach page 3,
					// and cancelling leaves page 2 open. Every other accepted combination goes
					// straight to page 3.
					if (!isOld18Year(birth_date, new Date())
							&& isNeedJhr.equals("0")) {
						new QueDingDialog(
								mActivity,
								getResources()
										.getString(
												R.string.toast5_text_HomestayActivity),
								new QueDingDialog.OnClickListener() {

									@Override
									public void queding() {
										mNextStep1.setVisibility(View.GONE);
										mNextStep2.setVisibility(View.GONE);
										commitLayout.setVisibility(View.VISIBLE);
										mLlPage1.setVisibility(View.GONE);
										mLlPage2.setVisibility(View.GONE);
										mLlPage3.setVisibility(View.VISIBLE);
										mTishitiao1.setBackgroundColor(getResources()
												.getColor(R.color.red));
										mTishitiao2.setBackgroundColor(getResources()
												.getColor(R.color.red));
										mTishitiao3.setBackgroundColor(getResources()
												.getColor(R.color.red));
										mScrollView1.smoothScrollTo(0, 20);
										// The quote is fetched again because the guardian choice
										// may have changed since the first load, and the fee
										// depends on it.
										getPrice();
									}

									@Override
									public void cancel() {
									}
								}).show();
					} else {
						// Same page switch as the dialog's confirm path, with the quote refetched
						// for the current guardian choice.
						getPrice();
						mNextStep1.setVisibility(View.GONE);
						mNextStep2.setVisibility(View.GONE);
						commitLayout.setVisibility(View.VISIBLE);
						mLlPage1.setVisibility(View.GONE);
						mLlPage2.setVisibility(View.GONE);
						mLlPage3.setVisibility(View.VISIBLE);
						mTishitiao1.setBackgroundColor(getResources().getColor(
								R.color.red));
						mTishitiao2.setBackgroundColor(getResources().getColor(
								R.color.red));
						mTishitiao3.setBackgroundColor(getResources().getColor(
								R.color.red));
						mScrollView1.smoothScrollTo(0, 20);
					}
					if (!isOld18Year(birth_date, new Date())
							&& isNeedJhr.equals("0")) {

					}
				}

			} else if (mCommit == view) {
				// A user who is not logged in is sent to login instead of having the form
				// validated.
				if (!mApplication.isLogin()) {
					mApplication.toLoginView(mContext);
				} else {
					String phoneString = mPhone.getText().toString();
					String qqString = mQq.getText().toString();
					String emailString = mEmail.getText().toString();
					String needString = mNeed.getText().toString();
					// The area code comes from the tag, not the label: "+86" by default, replaced
					// when a QuHaoEvent arrives.
					String quhaoString = mPhoneQuhao.getTag().toString();
					// Checks run in order: notes, empty phone, area-code format, phone format. The
					// first failure shows its toast and nothing is sent.
					if (TextUtils.isEmpty(needString)) {
						ToastFactory.showToast(mContext, getResources()
								.getString(R.string.diary_content_not_empty));
					} else if (TextUtils.isEmpty(phoneString)) {
						ToastFactory.showToast(mContext, getResources()
								.getString(R.string.toast7_text_HomestayActivity));
					} else if (!StringUtils.isPhone(quhaoString)) {
						ToastFactory.showToast(mContext, getResources()
								.getString(R.string.toast8_text_HomestayActivity));
					} else if (!StringUtils.isPhone(phoneString)) {
						ToastFactory
								.showToast(
										mContext,
										getResources()
												.getString(
														R.string.toast_PhoneJieBangActivity));
					} else {
						request(nameString, sexString, schoolString,
								birthdayString, quhaoString, phoneString,
								qqString, emailString, needString);
					}
				}
			} else if (view == tatolPrice) {
				// Tapping the total flips its arrow down and opens a breakdown popup anchored to
				// commitLayout; dismissing the popup restores the up arrow.
				Drawable drawable = mResources
						.getDrawable(R.drawable.xia_jiantou);
				if (drawable != null) {
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					tatolPrice.setCompoundDrawables(null, null, drawable, null);
				}
				int mw = (int) ScreenUtils.dpToPx(mContext, 48), mh = (int) ScreenUtils
						.dpToPx(mContext, 48), ph = (int) ScreenUtils.dpToPx(
						mContext, 2);
				MyPopupWindow.showUp(mActivity,
						R.layout.pop_rent_house_price_info, new MyPopupWindow.InitView() {

							@Override
							public void init(View layout, PopupWindow window) {
								TextView textView1 = (TextView) layout
										.findViewById(R.id.textView1);
								TextView price1 = (TextView) layout
										.findViewById(R.id.price1);
								textView1.setVisibility(View.GONE);
								price1.setVisibility(View.GONE);

								TextView price2 = (TextView) layout
										.findViewById(R.id.price2);
								TextView price3 = (TextView) layout
										.findViewById(R.id.price3);
								TextView price4 = (TextView) layout
										.findViewById(R.id.price4);
								// A missing or non-numeric coupon price is swallowed and shown as
								// 0.
								int couponPrice = 0;
								try {
									if (mDaiJinQuan != null
											&& !ListUtils
													.isEmpty(mDaiJinQuan.data)
											&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
											&& mDaiJinQuan.selectPosition >= 0) {
										couponPrice = Integer
												.parseInt(mDaiJinQuan.data
														.get(mDaiJinQuan.selectPosition).price);
									}
								} catch (Exception e) {
								}
								// price1 and its label are hidden above, but price1 is still
								// filled with the base amount.
								price1.setText("¥"
										+ rentHouseCountMoney.data.amount);
								price2.setText("¥"
										+ rentHouseCountMoney.data.servicePrice);
								price3.setText("-¥" + couponPrice);
								// The gold discount shows goldCanUse only while the switch is on,
								// matching showPrice.
								price4.setText("- ¥"
										+ (TextUtils.equals("1", useGoldCoin) ? goldCanUse
												: 0));
							}
						}, commitLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {

							@Override
							public void onDismiss() {
								Drawable drawable = mResources
										.getDrawable(R.drawable.shang_jiantou);
								if (drawable != null) {
									drawable.setBounds(0, 0,
											drawable.getMinimumWidth(),
											drawable.getMinimumHeight());
									tatolPrice.setCompoundDrawables(null, null,
											drawable, null);
								}
							}
						});

			}
		}

	}

	/**
	 * Builds the order from the page-one and page-two snapshots plus the contact fields passed in.
	 * couponId stays empty unless selectPosition points inside the coupon list.
	 */
	private void request(String nameString, String sexString,
			String schoolString, String birthdayString, String quhaoString,
			String phoneString, String qqString, String emailString,
			String needString) {
		Map<String, String> params = new HashMap<String, String>();
		String couponId = "";
		if (mDaiJinQuan != null
				&& !ListUtils.isEmpty(mDaiJinQuan.data)
				&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
				&& mDaiJinQuan.selectPosition >= 0) {
			couponId = mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).couponid;
		}
		params.put("name", nameString);
		params.put("sex", sexString);
		params.put("phoneNumber", phoneString);
		params.put("countryCode", quhaoString);
		params.put("notes", needString);
		params.put("email", emailString);
		params.put("school", schoolString);
		params.put("birthday", birthdayString);
		params.put("qq", qqString);
		params.put("guarder", isNeedJhr);
		params.put("rid", rid);
		params.put("useGoldCoin", useGoldCoin);
		params.put("couponId", couponId);
		showDialog(getString(R.string.loading));
		MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(
				"https://api.homestay.example/v3.7/index.php/wechatapp/House/homeStayOrder", params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						cancelDialog();
						MMLog.v(response.toString());
						try {
							HomeStayPlayResult mResult = new Gson().fromJson(
									response.toString(), HomeStayPlayResult.class);
							// On success, the response's amount, payid and homeStayOrderId become
							// a DingDan with orderType "1" for the payment screen. This screen
							// then closes and an AddAndDelEvent goes out on the event bus.
							if (mResult.code == 0) {
								HomeStayPlayResult.DataEntity mEntity = mResult.data;
								Intent intent = new Intent(mContext,
										ZhiFuDingJinHomestayAndCustomActivity.class);
								DingDan mDingDan = new DingDan();
								mDingDan.amount = mEntity.amount;
								mDingDan.orderType = "1";
								mDingDan.payid = mEntity.payid;
								mDingDan.orderId = mEntity.homeStayOrderId;
								intent.putExtra("object", mDingDan);
								startActivity(intent);
								finish();
								EventBus.getDefault()
										.post(new AddAndDelEvent());
							} else {
								ToastFactory.showToast(mContext,
										mResult.message);
							}
						} catch (Exception e) {
							ToastFactory
									.showToast(
											mContext,
											getResources().getString(
													R.string.json_error));
							cancelDialog();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						MMLog.v(error.getMessage());
						ToastFactory.showToast(mContext, getResources()
								.getString(R.string.network_error));
						cancelDialog();
					}
				});
		mApplication.addToRequestQueue(mJsonObjectRequest);
	}

	@Override
	public String getTitleString() {
		return getString(R.string.search_type_txt_3);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		// Restores the last saved form. Empty values leave the widgets and their hints untouched,
		// and a saved sex other than "1" checks the female button and sets sex to "2".
		String country = (String) SharedPreferencesUtils.getParam(mContext,
				HOMESTAY_COUNTRY, "");
		String school = (String) SharedPreferencesUtils.getParam(mContext,
				HOMESTAY_SCHOOL, "");
		String name = (String) SharedPreferencesUtils.getParam(mContext,
				HOMESTAY_NAME, "");
		String sexTxt = (String) SharedPreferencesUtils.getParam(mContext,
				HOMESTAY_SEX, "1");
		String birthday = (String) SharedPreferencesUtils.getParam(mContext,
				HOMESTAY_BIRTHDAY, "");
		if (!StringUtils.isKong(country)) {
			mCountryTxt.setText(country);
		}
		if (!StringUtils.isKong(school)) {
			mSchool.setText(school);
		}
		if (!StringUtils.isKong(name)) {
			mName.setText(name);
		}
		if (!StringUtils.isKong(birthday)) {
			// birth_date must be rebuilt from the saved text, because the age check reads
			// birth_date and not the label.
			birth_date = getDate(birthday);
			mBirthdayTxt.setText(birthday);
		}
		if (sexTxt.equals("1")) {
			mSexGroup.check(R.id.sex_nan);
		} else {
			mSexGroup.check(R.id.sex_nv);
			sex = "2";
		}
		// Enables each next-step button only when both fields of its page are non-empty. The
		// watcher is also attached to phone and notes, where it just reruns the same checks.
		TextWatcher mWatcher = new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void afterTextChanged(Editable s) {
				boolean Sign1 = mCountryTxt.getText().length() > 0 ? true
						: false;
				boolean Sign2 = mSchool.getText().length() > 0 ? true : false;
				if (Sign1 & Sign2) {
					mNextStep1.setEnabled(true);
				} else {
					mNextStep1.setEnabled(false);
				}
				boolean Sign3 = mName.getText().length() > 0 ? true : false;
				boolean Sign4 = mBirthdayTxt.getText().length() > 0 ? true
						: false;
				if (Sign3 & Sign4) {
					mNextStep2.setEnabled(true);
				} else {
					mNextStep2.setEnabled(false);
				}
			}
		};

		// The watcher fires only on later changes, so the starting state for restored text is set
		// here.
		if (mCountryTxt.getText().length() > 0 && mSchool.getText().length() > 0) {
			mNextStep1.setEnabled(true);
		}
		if (mName.getText().length() > 0
				&& mBirthdayTxt.getText().length() > 0) {
			mNextStep2.setEnabled(true);
		}
		mCountryTxt.addTextChangedListener(mWatcher);
		mSchool.addTextChangedListener(mWatcher);
		mName.addTextChangedListener(mWatcher);
		mBirthdayTxt.addTextChangedListener(mWatcher);
		mPhone.addTextChangedListener(mWatcher);
		mNeed.addTextChangedListener(mWatcher);

		mCommit.setOnClickListener(this);
		ll_check.setOnClickListener(this);
		tatolPrice.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		mPhoneQuhao.setOnClickListener(this);
		// The label shows the default area code while the tag holds the value that is actually
		// sent.
		mPhoneQuhao.setText(getResources().getString(R.string.area_code_default));
		mPhoneQuhao.setTag("+86");
		check_jhr.setChecked(false);
		check_jhr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// isNeedJhr changes at once, but the displayed quote is refreshed only when page 2
				// is confirmed.
				if (isChecked) {
					isNeedJhr = "1";
				} else {
					isNeedJhr = "0";
				}
			}
		});
		mLlPage1.setVisibility(View.VISIBLE);
		mLlPage2.setVisibility(View.GONE);
		mLlPage3.setVisibility(View.GONE);
		mTishitiao1.setBackgroundColor(getResources().getColor(R.color.red));
		mTishitiao2.setBackgroundColor(getResources().getColor(R.color.line));
		mTishitiao3.setBackgroundColor(getResources().getColor(R.color.line));
		mNextStep1.setVisibility(View.VISIBLE);
		mNextStep2.setVisibility(View.GONE);
		commitLayout.setVisibility(View.GONE);

		mNextStep1.setOnClickListener(this);
		mNextStep2.setOnClickListener(this);

		mSexGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					public void onCheckedChanged(RadioGroup arg0, int arg1) {
						// Any checked id other than the male button maps to "2".
						if (arg0.getCheckedRadioButtonId() == R.id.sex_nan) {
							sex = "1";
						} else {
							sex = "2";
						}
					}
				});
		yhxy.setOnClickListener(this);
		ystk.setOnClickListener(this);
		check.setText(getString(R.string.checkBox1_text_activity_register));
		if (!mApplication.isZh()) {
			ystk.setText(
					" " + getString(R.string.privacy_policy) + " ");
			yhxy.setText(
					" " + getString(R.string.user_agreement));
		}

		// The agreement box starts ticked; unticking it disables the commit button.
		check.setChecked(true);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				check.setChecked(isChecked);
				if (isChecked) {
					mCommit.setEnabled(true);
				} else {
					mCommit.setEnabled(false);
				}
			}
		});

		// Stays disabled until onResume's balance response reports more than zero coins.
		useGoldSwitch.setEnabled(false);
		useGoldSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				// Gold and coupon exclude each other. Turning gold on warns if a coupon was
				// chosen, clears the selection with position -1, and redraws the coupon row with
				// an empty entity.
				if (on) {
					if (mDaiJinQuan != null && mDaiJinQuan.data != null
							&& mDaiJinQuan.selectPosition < mDaiJinQuan.data.size()
							&& mDaiJinQuan.selectPosition >= 0) {
						ToastFactory.showToast(mActivity,
								R.string.use_gold_coupon_hint);
					}
					useGoldCoin = "1";
					mDaiJinQuan.selectPosition = -1;

					usingDaiJinQuan = new DaiJinQuan.DataEntity();
					mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity,
							usingDaiJinQuan, "7");
				} else {
					useGoldCoin = "0";
				}
				// Recomputes the total for either switch state.
				showPrice();
			}
		});
		// Shows a zero-coin hint until the balance arrives.
		initGoldText("0", "¥0");
	}

	/**
	 * Fetches the same quote as firstRequest. On success it also asks for coupons, passing the
	 * guardian fee as a string, and redraws the total. Unlike firstRequest, a failure shows no
	 * error screen, only a toast and "--".
	 */
	public void getPrice() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("guarder", isNeedJhr);
		params.put("type", "1");
		tatolPrice.setText("loading");
		tatolPrice.setEnabled(false);
		MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(
				"http://api.homestay.example/v3.7/index.php/wechatapp/order/getHomestyPersonalCountMoney", params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						cancelDialog();
						try {
							rentHouseCountMoney = new Gson().fromJson(
									response.toString(),
									RentHouseCountMoney.class);
							if (rentHouseCountMoney.code == 0) {
								mApplication.loadCoupon(
										mActivity,
										"6",
										""
												+ rentHouseCountMoney.data.guarder_amount);
								showPrice();
							}
						} catch (Exception e) {
							ToastFactory.showToast(mContext,
									R.string.load_fail);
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
				});
		mApplication.addToRequestQueue(mJsonObjectRequest);
	}

	/**
	 * The total is amount minus the coupon price minus gold (when the switch is on), floored at 0.
	 * Example: amount 3000, coupon "200" and gold on with goldCanUse 500 give 2300.0, shown as
	 * double text; amount 100 with coupon 200 gives -100, shown as 0.0. Any exception, such as a
	 * non-numeric coupon price, shows "--".
	 */
	public void showPrice() {
		try {
			if (rentHouseCountMoney.code == 0) {
				int couponPrice = 0;
				if (mDaiJinQuan != null
						&& !ListUtils.isEmpty(mDaiJinQuan.data)
						&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
						&& mDaiJinQuan.selectPosition >= 0) {
					couponPrice = Integer
							.parseInt(mDaiJinQuan.data
									.get(mDaiJinQuan.selectPosition).price);
				}
				double s = rentHouseCountMoney.data.amount
						- couponPrice
						- (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0);
				if (s < 0) {
					s = 0;
				}
				tatolPrice.setText("" + s);
				tatolPrice.setEnabled(true);
				if (rentHouseCountMoney.data.guarder_amount != 0) {
					guarderAmount.setText(getString(R.string.jianhurenfuwu_text_activity_homestay)
							+ "¥" + rentHouseCountMoney.data.guarder_amount);
				}
			} else {
				tatolPrice.setText("--");
			}
		} catch (Exception e) {
			ToastFactory.showToast(mContext, R.string.load_fail);
			tatolPrice.setText("--");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled here; repeats go to super. The handled event is
		// always consumed, so the screen closes only through finish on page 1.
		boolean handled = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			if (mLlPage2.getVisibility() == View.GONE
					&& mLlPage3.getVisibility() == View.GONE) {
				finish();
			} else if (mLlPage1.getVisibility() == View.GONE
					&& mLlPage3.getVisibility() == View.GONE) {
				mNextStep1.setVisibility(View.VISIBLE);
				mNextStep2.setVisibility(View.GONE);
				commitLayout.setVisibility(View.GONE);
				mTishitiao1.setBackgroundColor(getResources().getColor(
						R.color.red));
				mTishitiao2.setBackgroundColor(getResources().getColor(
						R.color.line));
				mTishitiao3.setBackgroundColor(getResources().getColor(
						R.color.line));
				mLlPage1.setVisibility(View.VISIBLE);
				mLlPage2.setVisibility(View.GONE);
				mLlPage3.setVisibility(View.GONE);
			} else if (mLlPage1.getVisibility() == View.GONE
					&& mLlPage2.getVisibility() == View.GONE) {
				mNextStep1.setVisibility(View.GONE);
				mNextStep2.setVisibility(View.VISIBLE);
				commitLayout.setVisibility(View.GONE);
				mTishitiao1.setBackgroundColor(getResources().getColor(
						R.color.red));
				mTishitiao2.setBackgroundColor(getResources().getColor(
						R.color.red));
				mTishitiao3.setBackgroundColor(getResources().getColor(
						R.color.line));
				mLlPage1.setVisibility(View.GONE);
				mLlPage2.setVisibility(View.VISIBLE);
				mLlPage3.setVisibility(View.GONE);
			}
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		// The label shows the Chinese country name with its code, while the tag keeps the bare
		// code that request sends as countryCode.
		if (mEvent instanceof QuHaoEvent) {
			QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
			mPhoneQuhao.setText(listEntity.country_name_cn + "("
					+ listEntity.country_code + ")");

			MMLog.v(listEntity.country_name_cn);
			mPhoneQuhao.setTag(listEntity.country_code);
		} else if (mEvent instanceof UseDaiJinQuanEvent) {
			// Takes over the coupon list and, when one is provided, the chosen entity, then
			// redraws the coupon row.
			UseDaiJinQuanEvent mEvent1 = (UseDaiJinQuanEvent) mEvent;
			mDaiJinQuan = mEvent1.mResult;
			DaiJinQuan.DataEntity usingDaiJinQuan1 = mEvent1.usingDaiJinQuan;
			if (usingDaiJinQuan1 != null) {
				this.usingDaiJinQuan = usingDaiJinQuan1;
			}
			mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity,
					usingDaiJinQuan, "6");
			// Choosing a coupon while gold is on turns the switch off and shows a warning;
			// otherwise the total is recomputed directly.
			if (mDaiJinQuan != null && mDaiJinQuan.data != null
					&& mDaiJinQuan.selectPosition < mDaiJinQuan.data.size()
					&& mDaiJinQuan.selectPosition >= 0
					&& useGoldSwitch.getToggle()) {
				useGoldSwitch.toggleOff();
				ToastFactory.showToast(mActivity,
						R.string.use_gold_coupon_hint);
			} else {
				showPrice();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mApplication.isLogin()) {

			// Fetched once per activity while logged in. coinNumberAll is parsed, the switch is
			// enabled only when it exceeds 0, and the amount is then capped at maxGoldCoin.
			// Example: coinNumberAll "800" and maxGoldCoin 500 give goldCanUse 500 and a hint
			// showing 800 and ¥500.
			if (getTotalUseGold == null) {
				Map<String, String> params = new HashMap<String, String>();
				MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(
						"http://api.homestay.example/v3.7/index.php/goldCoin/totalNum", params,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								MMLog.v(response.toString());
								try {
									getTotalUseGold = new Gson().fromJson(
											response.toString(),
											GetTotalUseGold.class);
									if (getTotalUseGold.code == 0) {
										try {
											goldCanUse = Integer
													.parseInt(getTotalUseGold.data.coinNumberAll);
											useGoldSwitch
													.setEnabled(goldCanUse > 0);
										} catch (NumberFormatException e) {
											e.printStackTrace();
										}
										if (goldCanUse > getTotalUseGold.data.maxGoldCoin) {
											goldCanUse = getTotalUseGold.data.maxGoldCoin;
										}
										initGoldText(
												getTotalUseGold.data.coinNumberAll,
												"¥" + goldCanUse);
									} else {
										ToastFactory
												.showToast(mContext,
														getTotalUseGold.message);
									}
								} catch (Exception e) {
									ToastFactory.showToast(mContext,
											R.string.get_gold_info_failed);
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError volleyError) {
								ToastFactory.showToast(mContext,
										R.string.get_gold_info_failed);
							}
						});
				mApplication.addToRequestQueue(mJsonObjectRequest);
			}
		}
	}

	/**
	 * Fills the hint template with the balance and the discount text, then colours the first
	 * occurrence of the discount text red.
	 */
	private void initGoldText(String totalNum, String totalGoldPrice) {
		String text = String.format(
				getResources().getString(R.string.use_gold_hint), totalNum,
				totalGoldPrice );
		int s = text.indexOf(totalGoldPrice);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.RED), s,
				s + totalGoldPrice.length(),
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		useGoldHint.setText(style);
	}

	/**
	 * Saves the current widget text (not the snapshots) and sex each time the screen pauses, so
	 * entries left mid-form come back next time.
	 */
	public void onPause() {
		super.onPause();
		SharedPreferencesUtils.setParam(mContext, HOMESTAY_COUNTRY,
				mCountryTxt.getText().toString());
		SharedPreferencesUtils.setParam(mContext, HOMESTAY_SCHOOL, mSchool
				.getText().toString());
		SharedPreferencesUtils.setParam(mContext, HOMESTAY_NAME, mName
				.getText().toString());
		SharedPreferencesUtils.setParam(mContext, HOMESTAY_SEX, sex);
		SharedPreferencesUtils.setParam(mContext, HOMESTAY_BIRTHDAY,
				mBirthdayTxt.getText().toString());
	}
}
