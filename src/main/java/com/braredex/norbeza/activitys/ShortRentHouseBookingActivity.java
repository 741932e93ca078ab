/*
 * Books a short-term rental for a house passed in the intent. The user picks a check-in date, a
 * rent period and a head count; the screen prices the stay on the server, applies an optional
 * coupon or gold coins, and submits the order. initView reads mResult, which initData sets, so
 * initData has to run first. getPrice posts the date and period, stores the reply in
 * rentHouseCountMoney and asks mApplication.loadCoupon for coupons. showPrice, run on a coupon
 * event or a gold toggle, subtracts the chosen coupon and gold from totalAmount, and commitOrder
 * repeats that figure in a confirm dialog before posting. Coupon and date choices arrive in
 * onEventMainThread, and onResume fetches the gold balance.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.dialog.CommitOrderDialog;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JpSelectTimeEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.GetTotalUseGold;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.OrderResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.RentHouseCountMoney;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.DayUtil;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zcw.togglebutton.MyToggleButton;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that a single onClick serves many views, telling them apart
 * by identity comparison.
 */
public class ShortRentHouseBookingActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.top_img)
	AutoScrollViewPager topImg;
	@Bind(R.id.house_title)
	TextView houseTitle;
	@Bind(R.id.house_dec)
	TextView houseDec;
	@Bind(R.id.price)
	TextView price;
	@Bind(R.id.textView1)
	TextView textView1;
	@Bind(R.id.rent_time_text)
	TextView rentTimeText;
	@Bind(R.id.check_in_date)
	TextView checkInDate;
	@Bind(R.id.startTimeLayout)
	LinearLayout startTimeLayout;
	@Bind(R.id.rent_period)
	TextView rentPeriod;
	@Bind(R.id.endTimeLayout)
	LinearLayout endTimeLayout;
	@Bind(R.id.textView5)
	TextView textView5;
	@Bind(R.id.rent_person_num)
	TextView rentPersonNum;
	@Bind(R.id.minus)
	ImageView minus;
	@Bind(R.id.capacity)
	TextView capacityTv;
	@Bind(R.id.plus)
	ImageView plus;
	@Bind(R.id.contact_name)
	TextView contactName;
	@Bind(R.id.contact_email)
	TextView contactEmail;
	@Bind(R.id.contact_phone)
	TextView contactPhone;
	@Bind(R.id.contact_wechat)
	TextView contactWechat;
	@Bind(R.id.contact_qq)
	TextView contactQQ;
	@Bind(R.id.notes_text)
	EditText notesText;
	@Bind(R.id.textView29)
	TextView textView29;
	@Bind(R.id.keyong_num)
	TextView keyongNum;
	@Bind(R.id.shiyong_des)
	TextView shiyongDes;
	@Bind(R.id.daijinquan)
	RelativeLayout daijinquan;
	@Bind(R.id.check)
	CheckBox check;
	@Bind(R.id.ystk)
	TextView ystk;
	@Bind(R.id.textView6)
	TextView textView6;
	@Bind(R.id.yhxy)
	TextView yhxy;
	@Bind(R.id.textView10)
	TextView textView10;
	@Bind(R.id.tatol_price)
	TextView tatolPrice;
	@Bind(R.id.commit_order)
	TextView commitOrder;
	@Bind(R.id.commit_layout)
	RelativeLayout commitLayout;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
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

	private String qq;
	private String wechat;
	/**
	 * Sent with the order. It is read from preferences in initView and again on every onResume, so
	 * a change made on the personal info screen is picked up.
	 */
	private String countryCode;

	@Bind(R.id.ll_wechat)
	LinearLayout llWchat;
	@Bind(R.id.ll_qq)
	LinearLayout llQq;
	/**
	 * Shared by getTime and by the date check in the picker listener. Its yyyy-MM-dd text is what
	 * checkInDate shows, and it is what getPrice and commitOrder send as fromDate.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private HouseDetailResult mResult;
	private TimePopupWindow rentDate;
	private OptionsPopupWindow rentPeriodOptionsPopupWindow;
	/**
	 * Upper bound for the head count, parsed from mResult.capacity in initData. The capacity
	 * watcher disables plus once the count equals it.
	 */
	private int maxCapacity;
	String pageString = "BookingScreen";
	@Bind(R.id.use_gold_hint)
	TextView useGoldHint;
	@Bind(R.id.use_gold_switch)
	MyToggleButton useGoldSwitch;
	@Bind(R.id.gold_coin_layout)
	LinearLayout goldCoinLayout;

	/**
	 * Only sets the layout. ButterKnife binding happens later in initView, so the bound fields are
	 * null until then.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_short_rent_house_booking);
	}

	private DaiJinQuan mDaiJinQuan;

	/**
	 * -1 means no coupon is selected. Every coupon lookup in this class requires 0 <=
	 * selectPosition < data.size().
	 */
	private int selectPosition = -1;
	/**
	 * Starts as an empty object so that showPrice and commitOrder have something to read before
	 * the first price reply. Each successfully parsed getPrice reply replaces it.
	 */
	private RentHouseCountMoney rentHouseCountMoney;
	private String mFromDate;
	private String mToDate;
	private String mCapacity;
	private String mName;
	private String mEmail;
	private String mPhone;
	private String mNotes;
	/**
	 * Number of rent units as text, for example "3" when the third wheel item is picked. It is
	 * null until a period is chosen, and getPrice sends nothing while it is empty.
	 */
	private String rentTime;
	private String rentUnit;
	private String activityTitles;
	private String urlStrings = "/wechatapp/House/createRoomOrder";
	/**
	 * Passed to loadCoupon and showCoupon. The UseDaiJinQuanEvent branch passes the literal "5",
	 * which matches this value.
	 */
	private String couponTypes = "5"; // 优惠券订房间类型

	/**
	 * Reads the house from the "object" parcelable extra and prepares the state that initView and
	 * the two pickers rely on. mResult.capacity must parse as an integer, otherwise parseInt
	 * throws here.
	 */
	@Override
	public void initData() {
		activityTitles = getString(R.string.my_rent_coupon);
		mResult = (HouseDetailResult) getIntent()
				.getParcelableExtra("object");
		rentHouseCountMoney = new RentHouseCountMoney();
		// The starting coupon holder has selectPosition -1, so no coupon price is subtracted until
		// a UseDaiJinQuanEvent replaces the holder.
		mDaiJinQuan = new DaiJinQuan();
		mDaiJinQuan.selectPosition = this.selectPosition;
		mDaiJinQuan.usable = true;
		mDaiJinQuan.activityTitle = activityTitles;
		rentUnit = mResult.rentunit;
		maxCapacity = Integer.parseInt(mResult.capacity);
		rentDate = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
		// Selectable years run from the current year to 2100.
		rentDate.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
		rentDate.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

			@Override
			public void onTimeSelect(Date date) {
				try {
					// Formats today and parses it back to get midnight today, so any date from
					// today onward passes and only past days are rejected. Example: yesterday
					// compares below zero and shows hint6; today sets the text. Choosing a date
					// here does not call getPrice; the price is refreshed only when a period is
					// picked or a JpSelectTimeEvent arrives.
					if (date.compareTo(ShortRentHouseBookingActivity.this.format.parse(ShortRentHouseBookingActivity.this.format.format(new Date(System.currentTimeMillis())))) < 0) {
						ToastFactory.showToast(getString(R.string.activity_rent_house_booking_hint6));
					} else {
						checkInDate.setText(getTime(date));
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}

			}
		});

		rentPeriodOptionsPopupWindow = new OptionsPopupWindow(mActivity);
		rentPeriodOptionsPopupWindow.wheelOptions.setVisibleItems(5);
		rentPeriodOptionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// The wheel index is zero-based, so index 2 shows "3" followed by the rent unit
				// and sets rentTime to "3". getPrice then uses whatever date checkInDate currently
				// shows.
				rentPeriod.setText((options1 + 1) + mResult.rentunit);
				rentTime = "" + (options1 + 1);
				getPrice();
			}
		});
		// Adds one wheel entry per allowed unit, "1" through maxrenttime. A maxrenttime of 0
		// leaves the list empty.
		ArrayList<String> optionsItems = new ArrayList<String>();
		for (int i = 0; i < mResult.maxrenttime; i++) {
			optionsItems.add("" + (i + 1));
		}
		rentPeriodOptionsPopupWindow.setPicker(optionsItems);
		rentPeriodOptionsPopupWindow.setSelectOptions(0);
	}

	/**
	 * Auto scroll runs only while the activity is started; onStop stops it again.
	 */
	@Override
	public void onStart() {
		topImg.startAutoScroll();
		super.onStart();
	}

	@Override
	public void onStop() {
		topImg.stopAutoScroll();
		super.onStop();
	}

	/**
	 * Binds the views first, since every later line uses them, then fills in the header and the
	 * contact rows and wires up the listeners.
	 */
	@Override
	public void initView() {
		ButterKnife.bind(this);
		if (mResult.imglist != null && mResult.imglist.size() > 0) {
			List<Object> headImages = new LinkedList<Object>();
			if (mResult.imglist != null) {
				headImages.addAll(mResult.imglist);
			}
			ImageViewPageAdapter imageViewPageAdapter = new ImageViewPageAdapter(
					mActivity, headImages);
			// Infinite looping and the 5-second auto scroll apply only when there is more than one
			// image; a single image stays still.
			imageViewPageAdapter.setInfiniteLoop(headImages.size() > 1);
			topImg.setAdapter(imageViewPageAdapter);
			if (mResult.imglist.size() != 1) {
				topImg.setInterval(5000);
				topImg.startAutoScroll();
			}

			// Tapping the pager opens ViewPicActivity and passes imglist under "object" as an
			// ArrayList of strings.
			topImg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, ViewPicActivity.class);
					intent.putStringArrayListExtra("object",
							(ArrayList<String>) mResult.imglist);
					startActivity(intent);
				}
			});
		}

		houseTitle.setText(mResult.title);
		houseDec.setText(mResult.description);
		price.setText(mResult.price);
		tatolPrice.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		endTimeLayout.setOnClickListener(this);
		commitOrder.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		capacityTv.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (Integer.parseInt(s.toString()) == 1) {
					minus.setEnabled(false);
					minus.setImageResource(R.drawable.icon_minus);
				} else {
					minus.setEnabled(true);
					minus.setImageResource(R.drawable.icon_minus_red);
				}

				if (Integer.parseInt(s.toString()) == maxCapacity) {
					plus.setEnabled(false);
					plus.setImageResource(R.drawable.icon_plus);
				} else {
					plus.setEnabled(true);
					plus.setImageResource(R.drawable.icon_plus_red);
				}
			}
		});
		// Setting "1" after the watcher is attached runs the watcher once, so minus starts out
		// disabled.
		capacityTv.setText("1");

		rentPersonNum.setText(getString(R.string.rent_hous_booking_text)
				+ maxCapacity);
		rightBtn.setVisibility(View.VISIBLE);
		minus.setOnClickListener(this);
		plus.setOnClickListener(this);
		mApplication.refreshUserInfo();
		yhxy.setOnClickListener(this);
		ystk.setOnClickListener(this);
		// The box starts checked, so commitOrder starts enabled; unchecking it disables the commit
		// button.
		check.setChecked(true);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				check.setChecked(isChecked);
				if (isChecked) {
					commitOrder.setEnabled(true);
				} else {
					commitOrder.setEnabled(false);
				}
			}
		});

		// Contact fields are filled from saved user info, with "" for a missing key. onResume
		// reloads them after the user returns from PersonalInfoActivity.
		this.qq = (String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_QQ", "");
		this.wechat = (String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_WECHAT", "");
		this.countryCode = (String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_COUNTRYCODE", "");
		contactName.setText((String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_NAME", ""));
		contactEmail.setText((String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_EMAIL", ""));
		contactPhone.setText((String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_PHONE", ""));

		// The two extra contact rows are hidden when their saved value is empty.
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_WECHAT", ""))) {
			llWchat.setVisibility(View.VISIBLE);
			contactWechat.setText((String) SharedPreferencesUtils.getParam(
					mContext, "USERINFO_WECHAT", ""));
		} else {
			llWchat.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_QQ", ""))) {
			llQq.setVisibility(View.VISIBLE);
			contactQQ.setText((String) SharedPreferencesUtils.getParam(mContext,
					"USERINFO_QQ", ""));
		} else {
			llQq.setVisibility(View.GONE);
		}

		// Tapping any contact field opens PersonalInfoActivity instead of editing the field in
		// place.
		contactName.setOnClickListener(this);
		contactEmail.setOnClickListener(this);
		contactPhone.setOnClickListener(this);
		contactWechat.setOnClickListener(this);
		contactQQ.setOnClickListener(this);
		// Stays disabled until onResume learns that the user has a positive gold balance.
		useGoldSwitch.setEnabled(false);
		useGoldSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
			@Override
			public void onToggle(boolean on) {
				// Gold and a coupon are exclusive. Turning gold on shows a toast if a coupon was
				// selected, resets selectPosition to -1 and hands showCoupon an empty coupon
				// entry. Both branches then recompute the total.
				if (on) {
					if (mDaiJinQuan != null && mDaiJinQuan.data != null
							&& mDaiJinQuan.selectPosition < mDaiJinQuan.data.size() && mDaiJinQuan.selectPosition >= 0) {
						ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
					}
					useGoldCoin = "1";
					mDaiJinQuan.selectPosition = -1;
					usingDaiJinQuan = new DaiJinQuan.DataEntity();
					mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity, usingDaiJinQuan, couponTypes);
				} else {
					useGoldCoin = "0";
				}
				showPrice();
			}
		});
		// Shows a zero balance until the gold reply in onResume replaces it.
		initGoldText("0", "¥0");
	}

	/**
	 * Asks the server for the cost of the current hid, roomId, date and rentTime. On success it
	 * only stores the reply and calls loadCoupon with the service price; the total stays as
	 * "loading" and disabled until showPrice sets it. A network error or a parse failure cancels
	 * the dialog, toasts and shows "--".
	 */
	private void getPrice() {
		showDialog();
		Map<String, String> params = new HashMap<String, String>();
		params.put("hid", mResult.hid);
		// An absent roomId is sent as an empty string.
		params.put("roomId", TextUtils.isEmpty(mResult.roomId) ? "" : mResult.roomId);
		if (!TextUtils.isEmpty(rentTime)) {
			params.put("fromDate", checkInDate.getText().toString().trim());
			params.put("rentTime", rentTime);
			tatolPrice.setText("loading");
			tatolPrice.setEnabled(false);
			mApplication.addToRequestQueue(new MyJsonObjectRequest(
					"https://api.houseapp.example/app3.7/index.php/wechatapp/Order/getHouseCountMoney", params,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							try {
								// Any exception from parsing, or from a null data field, lands in
								// the catch and is handled as a load failure.
								rentHouseCountMoney = new Gson().fromJson(response.toString(), RentHouseCountMoney.class);
								mApplication.loadCoupon(mActivity, couponTypes,"" + rentHouseCountMoney.data.servicePrice);
							} catch (Exception e) {
								cancelDialog();
								ToastFactory.showToast(mContext,R.string.load_fail);
								tatolPrice.setText("--");
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							cancelDialog();
							ToastFactory.showToast(mContext,R.string.load_fail);
							tatolPrice.setText("--");
						}
					}));
		}
	}

	/**
	 * Computes the payable total: totalAmount minus the selected coupon price, minus goldCanUse
	 * when useGoldCoin is "1", floored at zero. Example: 500 with a 50 coupon and 30 gold gives
	 * 420, and a 600 coupon on 500 gives 0. A non-zero code shows "--". Any exception, such as a
	 * non-numeric coupon price or missing data, toasts and shows "--".
	 */
	private void showPrice() {
		try {
			if (rentHouseCountMoney.code == 0) {
				int couponPriceInt = 0;
				if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
						&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
						&& mDaiJinQuan.selectPosition >= 0) {
					couponPriceInt = Integer
							.parseInt(mDaiJinQuan.data
									.get(mDaiJinQuan.selectPosition).price);
				}
				tatolPrice.setEnabled(true);
				BigDecimal subtract = BigDecimal.valueOf(rentHouseCountMoney.data.totalAmount)
						.subtract(BigDecimal.valueOf(couponPriceInt))
						.subtract(BigDecimal.valueOf(TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0));
				if (subtract.compareTo(BigDecimal.valueOf(0.0D))<0){
					subtract = BigDecimal.valueOf(0.0D);
				}
				tatolPrice.setText(subtract.toString());
			} else {
				tatolPrice.setText("--");
			}
		} catch (Exception e1) {
			ToastFactory.showToast(mContext,R.string.load_fail);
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
	 * Routes each registered view by identity; each branch handles one view or one group of views.
	 */
	@Override
	public void onClick(View v) {
		if (startTimeLayout == v) {
			// The date picker opens at today.
			rentDate.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0,new Date(System.currentTimeMillis()));
		} else if (v == endTimeLayout) {
			rentPeriodOptionsPopupWindow.showAtLocation(scrollView1,
					Gravity.BOTTOM, 0, 0);
		} else if (v == rightBtn) {
			// The first choice opens a phone dialog with the number from resources. The second
			// opens online support with the house title, sku, roomId, detail link and source as
			// extra info under the keys shown.
			TwoChoiceDialog serviceDialog = new TwoChoiceDialog(mActivity,
					new TwoChoiceDialog.OnClickListener() {

						@Override
						public void test1() {
							mApplication.showPhoneDialog(mActivity, getResources()
									.getString(R.string.phone_number));
						}

						@Override
						public void test2() {
							Map<String, String> userInfoExtra = new HashMap<String, String>();
							userInfoExtra.put("房源名称", mResult.title);
							userInfoExtra.put("房源编号", mResult.sku);
							userInfoExtra.put("roomId", mResult.roomId);
							userInfoExtra.put("房源链接", "http://www.houseapp.example/houses/detail-house?hid="
									+ mResult.hid);
							userInfoExtra.put("来源", "海外租房");
							mApplication.onlineSupportURL(userInfoExtra, mActivity);

						}
					}, getString(R.string.phone_consult),
					getString(R.string.online_consult));
			serviceDialog.show();
		} else if (v == commitOrder) {
			commitOrder();
		} else if (v == tatolPrice) {
			// Shows a price breakdown popup anchored on commitLayout and switches the arrow icon
			// to point down; onDismiss puts the up arrow back. The four lines are the amount, the
			// service price, minus the coupon, and minus the gold, with the gold line at 0 when
			// gold is off.
			Drawable drawable = getResources().getDrawable(
					R.drawable.xia_jiantou);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tatolPrice.setCompoundDrawables(null, null, drawable, null);
			int mw = (int) ScreenUtils.dpToPx(mContext, 48);
			int mh = (int) ScreenUtils.dpToPx(mContext, 48);
			int ph = (int) ScreenUtils.dpToPx(mContext, 2);
			MyPopupWindow.showUp(mActivity, R.layout.pop_rent_house_price_info,
					new MyPopupWindow.InitView() {

						@Override
						public void init(View layout, PopupWindow window) {
							int couponPriceInt = 0;
							if (mDaiJinQuan != null
									&& !ListUtils.isEmpty(mDaiJinQuan.data)
									&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
									&& mDaiJinQuan.selectPosition >= 0) {
								couponPriceInt = Integer
										.parseInt(mDaiJinQuan.data
												.get(mDaiJinQuan.selectPosition).price);
							}
							TextView price1 = (TextView) layout
									.findViewById(R.id.price1);
							TextView price2 = (TextView) layout
									.findViewById(R.id.price2);
							TextView price3 = (TextView) layout
									.findViewById(R.id.price3);
							TextView price4 = (TextView) layout
									.findViewById(R.id.price4);

							price1.setText("¥" + rentHouseCountMoney.data.amount);
							price2.setText("¥" + rentHouseCountMoney.data.servicePrice);
							price3.setText("-¥" + couponPriceInt);
							price4.setText("- ¥" +
									(TextUtils.equals("1", useGoldCoin)? goldCanUse: 0));
						}
					}, commitLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {
						@Override
						public void onDismiss() {
							Drawable drawable = getResources().getDrawable(
									R.drawable.shang_jiantou);
							drawable.setBounds(0, 0, drawable
									.getMinimumWidth(), drawable
									.getMinimumHeight());
							tatolPrice.setCompoundDrawables(null, null,
									drawable, null);
						}
					});
		} else if (v == minus) {
			// Steps the count by one. The enable state set by the capacity watcher keeps it within
			// 1..maxCapacity.
			capacityTv
					.setText(""
							+ (Integer
									.parseInt(capacityTv.getText().toString()) - 1));

		} else if (v == plus) {
			capacityTv
					.setText(""
							+ (Integer
									.parseInt(capacityTv.getText().toString()) + 1));
		} else if (ystk == v) {
			// ystk and yhxy each open a web page, picking one of two addresses by
			// mApplication.isZh().
			mApplication.showWebView(this,
					mApplication.isZh() ? "http://pc.pic.houseapp.example/webapptest/htmls/legal/PrivacyPolicy.html" : "http://pc.pic.houseapp.example/webapptest/htmls/legal/PrivacyPolicy-en.html");

		} else if (yhxy == v) {
			mApplication.showWebView(
					this,
					mApplication.isZh() ? "http://pc.pic.houseapp.example/webapptest/htmls/legal/userTerms-Condition.html" : "http://pc.pic.houseapp.example/webapptest/htmls/legal/userTerms-Condition-en.html");
		} else if (contactName == v || contactEmail == v || contactPhone == v
				|| contactQQ == v || contactWechat == v) {
			// Passes "object2" = "refresh" to PersonalInfoActivity. Edits made there appear here
			// because onResume reloads the preferences.
			Intent mIntent = new Intent(mContext, PersonalInfoActivity.class);
			mIntent.putExtra("object2", "refresh");
			startActivity(mIntent);
		}
	}

	/**
	 * Snapshots the form into the m* fields and validates date, period, name, email and phone in
	 * that order, toasting the first one missing. Notes may be empty. It then shows a confirm
	 * dialog, and the order is posted only from queding.
	 */
	private void commitOrder() {
		mFromDate = checkInDate.getText().toString().trim();
		// mToDate holds the rent period count, not an end date; it is sent as rentTime.
		mToDate = rentTime == null ? "" : rentTime.trim();
		mCapacity = capacityTv.getText().toString().trim();
		mName = contactName.getText().toString().trim();
		mEmail = contactEmail.getText().toString().trim();
		mPhone = contactPhone.getText().toString().trim();
		mNotes = notesText.getText().toString().trim();
		if (TextUtils.isEmpty(mFromDate)) {
			ToastFactory.showToast(getString(R.string.rent_hous_booking_hint1));
		} else if (TextUtils.isEmpty(mToDate)) {
			ToastFactory.showToast(getString(R.string.rent_hous_booking_hint2));
		} else if (TextUtils.isEmpty(mName)) {
			ToastFactory.showToast(getString(R.string.rent_hous_booking_hint3));
		} else if (TextUtils.isEmpty(mEmail)) {
			ToastFactory.showToast(getString(R.string.jpdingdan_hint9));
		} else if (TextUtils.isEmpty(mPhone)) {
			ToastFactory.showToast(getString(R.string.toast7_text_HomestayActivity));
		} else {
			int couponPriceInt = 0;
			String couponId = "";
			if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
					&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
					&& mDaiJinQuan.selectPosition >= 0) {
				// A coupon price that is not an integer stops the order with a load-failure toast
				// before any dialog is shown.
				try {
					couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
				} catch (NumberFormatException e) {
					ToastFactory.showToast(mContext,R.string.load_fail);
					return;
				}
				couponId = mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).couponid;
			}

			final String finalCouponId = couponId;
			// Same arithmetic and zero floor as showPrice, so the confirm dialog matches the shown
			// total. Until a price has loaded it shows a toast and stops.
			if (rentHouseCountMoney.data == null) {
				ToastFactory.showToast(mContext,R.string.load_fail);
				return;
			}
			BigDecimal subtract = BigDecimal.valueOf(rentHouseCountMoney.data.totalAmount)
					.subtract(BigDecimal.valueOf(couponPriceInt))
					.subtract(BigDecimal.valueOf(TextUtils.equals("1", useGoldCoin)? goldCanUse: 0));
			if (subtract.compareTo(BigDecimal.valueOf(0.0D))<0){
				subtract = BigDecimal.valueOf(0.0D);
			}
			// The message lists the check-in date, the period formatted into a resource string
			// plus the rent unit, and the payable total.
			CommitOrderDialog orderDialog = new CommitOrderDialog(
					mActivity, getString(R.string.TextView02_text_activity_liuxue_ddxq)
							+ "：" + mFromDate
							+ "\n"
							+ String.format(getResources().getString(
							R.string.constant14_MeHomeStayDingDanXQActivity),
							rentTime) + mResult.rentunit
							+ "\n"
							+ getString(R.string.price) + "：¥"
							+ subtract.toString(),
					getString(R.string.text2_activity_rent_house_booking), new CommitOrderDialog.OnClickListener() {
						@Override
						public void queding() {
							if (mDaiJinQuan != null
									&& !ListUtils.isEmpty(mDaiJinQuan.data)
									&& mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
									&& mDaiJinQuan.selectPosition >= 0) {
							}

							// The params use values captured before the dialog opened.
							// finalCouponId is "" when no coupon is selected, and useGoldCoin is
							// "0" or "1".
							Map<String, String> params = new HashMap<String, String>();
							params.put("hid", mResult.hid);
							params.put("roomId", mResult.roomId);
							params.put("couponId", finalCouponId);
							params.put("notes", mNotes);
							params.put("phone", mPhone);
							params.put("email", mEmail);
							params.put("name", mName);
							params.put("fromDate", mFromDate);
							params.put("rentTime", mToDate);
							params.put("capacity", mCapacity);
							params.put("countryCode", countryCode);
							params.put("createSrc", "2");
							params.put("useGoldCoin", useGoldCoin);
							showDialog(getString(R.string.waiting));
							mApplication.addToRequestQueue(new MyJsonObjectRequest(
											"https://api.houseapp.example/app3.7/index.php" + urlStrings,
											params, new Response.Listener<JSONObject>() {
										@Override
										public void onResponse(
												JSONObject response) {
											MMLog.v(response.toString());
											cancelDialog();
											try {
												OrderResult result = new Gson()
														.fromJson(response
																.toString(),
																OrderResult.class);
												// On code 0 it opens ZhiFuDingJinActivity with a
												// DingDan of orderType "5" that carries orderId and
												// payid, finishes this screen and posts
												// AddAndDelEvent. Any other code shows the server
												// message in a WarnDialog and leaves the form as it
												// is.
												if (result.code == 0) {
													Intent intent = new Intent(
															mContext,
															ZhiFuDingJinActivity.class);
													DingDan mDan = new DingDan();
													mDan.orderType = "5";
													mDan.orderId = result.data.orderId;
													mDan.payid = result.data.payid;
													intent.putExtra("object",
															mDan);
													startActivity(intent);
													finish();
													EventBus.getDefault()
															.post(new AddAndDelEvent());
													ToastFactory.showToast(mContext, result.message);
													cancelDialog();
												} else {
													new WarnDialog(mActivity,
															result.message)
															.show();
												}
											} catch (Exception e) {
												// A parse failure, or a missing data field on
												// success, shows the JSON error toast.
												cancelDialog();
												ToastFactory
														.showToast(
																mContext,
																R.string.json_error);
											}
										}
									}, new Response.ErrorListener() {
										@Override
										public void onErrorResponse(
												VolleyError error) {
											cancelDialog();
											ToastFactory.showToast(mContext,R.string.network_error);
										}
									}));
						}

						@Override
						public void cancel() {

						}
					});
			// Non-cancelable, so only the dialog's buttons close it.
			orderDialog.setCancelable(false);
			orderDialog.show();
		}
	}

	/**
	 * Becomes non-null once a gold reply parses, which stops onResume from fetching again.
	 */
	GetTotalUseGold getTotalUseGold;

	/**
	 * Reloads the contact info every time the screen comes back, then fetches the gold balance
	 * when the user is logged in and no gold reply is stored yet.
	 */
	@Override
	public void onResume() {
		super.onResume();
		this.contactName.setText((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_NAME", ""));
		this.contactEmail.setText((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_EMAIL", ""));
		this.contactPhone.setText((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_QUHAOPHONE", ""));
		this.countryCode = (String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_COUNTRYCODE", "");
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_WECHAT", ""))) {
			llWchat.setVisibility(View.VISIBLE);
			contactWechat.setText((String) SharedPreferencesUtils.getParam(
					mContext, "USERINFO_WECHAT", ""));
		} else {
			llWchat.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_QQ", ""))) {
			llQq.setVisibility(View.VISIBLE);
			contactQQ.setText((String) SharedPreferencesUtils.getParam(
					mContext, "USERINFO_QQ", ""));
		} else {
			llQq.setVisibility(View.GONE);
		}
		// If the request fails or the reply cannot be parsed, getTotalUseGold stays null and the
		// next onResume tries again. Once a reply has parsed, even one with a non-zero code, no
		// further request is made.
		if (mApplication.isLogin() && getTotalUseGold == null) {
			Map<String, String> params = new HashMap<String, String>();
			mApplication.addToRequestQueue(new MyJsonObjectRequest(
					"https://api.houseapp.example/app3.7/index.php/goldCoin/totalNum", params,
					new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							MMLog.v(response.toString());
							try {
								getTotalUseGold = new Gson().fromJson(response
										.toString(), GetTotalUseGold.class);
								if (getTotalUseGold.code == 0) {
									try {
										// goldCanUse is the balance capped at maxGoldCoin, and the
										// switch is enabled only for a positive balance. Example:
										// a balance of 800 with maxGoldCoin 300 gives 300, and the
										// hint shows 800 and "¥300". A non-numeric balance keeps
										// the previous goldCanUse and the previous switch state.
										goldCanUse = Integer.parseInt(getTotalUseGold.data.coinNumberAll);
										useGoldSwitch.setEnabled(goldCanUse > 0);
									} catch (NumberFormatException e) {
										e.printStackTrace();
									}
									if (goldCanUse > getTotalUseGold.data.maxGoldCoin){
										goldCanUse = getTotalUseGold.data.maxGoldCoin;
									}
									initGoldText(getTotalUseGold.data.coinNumberAll, "¥" + goldCanUse);
								} else {
									ToastFactory.showToast(mContext,getTotalUseGold.message);
								}
							} catch (Exception e) {
								ToastFactory.showToast(mContext,R.string.get_gold_info_failed);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							ToastFactory.showToast(mContext,R.string.get_gold_info_failed);
						}
					}));
		}
	}

	/**
	 * Fills the use_gold_hint resource with the coin count and the money text, then colours the
	 * first occurrence of the money text red. Example: initGoldText("0", "¥0") makes only "¥0"
	 * red.
	 */
	private void initGoldText(String totalNum, String totalGoldPrice) {
		String text = String.format(getResources().getString(R.string.use_gold_hint), totalNum, totalGoldPrice);
		int index = text.indexOf(totalGoldPrice);
		SpannableStringBuilder style = new SpannableStringBuilder(text);
		style.setSpan(new ForegroundColorSpan(Color.RED),
				index, index + totalGoldPrice.length(),
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		useGoldHint.setText(style);
	}

	public String getTime(Date date) {
		return format.format(date);
	}

	/**
	 * Coupon entry passed to showCoupon. Turning gold on replaces it with an empty entry, and a
	 * coupon event replaces it when the event supplies an entry.
	 */
	DaiJinQuan.DataEntity usingDaiJinQuan;

	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		if (mEvent instanceof QuHaoEvent) {
			QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;

		} else if (mEvent instanceof UseDaiJinQuanEvent) {
			// A coupon event replaces the whole coupon holder. If a valid coupon is now selected
			// while gold is on, gold is switched off with a toast and showPrice is not called from
			// this branch; otherwise the total is recomputed here.
			UseDaiJinQuanEvent useEvent = ((UseDaiJinQuanEvent) mEvent);
			mDaiJinQuan = useEvent.mResult;
			DaiJinQuan.DataEntity eventCoupon = useEvent.usingDaiJinQuan;
			if (eventCoupon != null) {
				this.usingDaiJinQuan = eventCoupon;
			}
			mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity, usingDaiJinQuan, "5");
			if (mDaiJinQuan!=null && mDaiJinQuan.data != null
					&& mDaiJinQuan.selectPosition < mDaiJinQuan.data.size() && mDaiJinQuan.selectPosition >= 0
					&& useGoldSwitch.getToggle()) {
				useGoldSwitch.toggleOff();
				ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
			} else {
				showPrice();
			}
		} else if (mEvent instanceof JpSelectTimeEvent) {
			// A date-range event sets the check-in date, takes rentTime from DayUtil.getQuot over
			// the two dates, and requests a new price.
			JpSelectTimeEvent event = ((JpSelectTimeEvent) mEvent);
			checkInDate.setText(event.time);
			rentTime = DayUtil.getQuot(event.time, event.time1);
			getPrice();
		}
	}

	/**
	 * Capped at maxGoldCoin in onResume and subtracted as money in showPrice and commitOrder. It
	 * stays 0 until the gold reply arrives.
	 */
	int goldCanUse = 0;// 可使用的金币数量
	/**
	 * Set by the gold toggle and sent with the order as useGoldCoin.
	 */
	String useGoldCoin = "0";// 0不使用 1使用
}
