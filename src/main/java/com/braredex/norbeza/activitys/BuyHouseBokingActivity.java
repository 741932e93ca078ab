/*
 * Books a house for purchase. It shows the house passed in the intent, fills the contact rows from
 * stored preferences, works out the payable amount and submits the order. The amount is the house
 * price minus either a selected coupon or the user's capped gold-coin balance. Turning the gold
 * switch on clears the coupon selection, and a coupon event that finds the switch on turns it off,
 * so the two deductions stay exclusive. initData must run before initView, which dereferences
 * mResult and mDaiJinQuan. onResume fetches the gold balance, and a successful submit opens the
 * deposit payment screen with the new order and closes this one.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.GetTotalUseGold;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.OrderResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;
import com.zcw.togglebutton.MyToggleButton;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A single onClick handles every view registered with this in initView, telling them apart by
 * identity.
 */
public class BuyHouseBokingActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * These fields are filled by the generated binder during initView and cleared by its unbind,
	 * so their names and types must match that binder.
	 */
	@Bind(R.id.scrollView1) ScrollView scrollView1;
	@Bind(R.id.top_img) MySimpleDraweeView topImg;
	@Bind(R.id.house_title) TextView houseTitle;
	@Bind(R.id.house_dec) TextView houseDec;
	@Bind(R.id.fangyuan_num) TextView fangyuanNum;
	@Bind(R.id.fangyuan_type) TextView fangyuanType;
	@Bind(R.id.price) TextView price;
	@Bind(R.id.contact_name) TextView contactName;
	@Bind(R.id.contact_email) TextView contactEmail;
	@Bind(R.id.contact_phone) TextView contactPhone;
	@Bind(R.id.contact_wechat) TextView contactWechat;
	@Bind(R.id.ll_wechat) LinearLayout llWechat;
	@Bind(R.id.contact_qq) TextView contactQQ;
	@Bind(R.id.ll_qq) LinearLayout llQq;
	@Bind(R.id.notes_text) EditText notesText;
	@Bind(R.id.textView29) TextView textView29;
	@Bind(R.id.keyong_num) TextView keyongNum;
	@Bind(R.id.shiyong_des) TextView shiyongDes;
	@Bind(R.id.daijinquan) RelativeLayout daijinquan;
	@Bind(R.id.check) CheckBox check;
	@Bind(R.id.ystk) TextView ystk;
	@Bind(R.id.textView6) TextView textView6;
	@Bind(R.id.yhxy) TextView yhxy;
	@Bind(R.id.commit_order) TextView commitOrder;
	@Bind(R.id.textView1) TextView textView1;
	@Bind(R.id.tatol_price) TextView tatolPrice;
	@Bind(R.id.commit_layout) RelativeLayout commitLayout;
	@Bind(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
	@Bind(R.id.backBtn) ImageButton backBtn;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.previewBtn) TextView previewBtn;
	@Bind(R.id.rightBtn) ImageButton rightBtn;
	@Bind(R.id.use_gold_hint) TextView useGoldHint;
	@Bind(R.id.use_gold_switch) MyToggleButton useGoldSwitch;
	@Bind(R.id.gold_coin_layout) LinearLayout goldCoinLayout;
	/**
	 * This is the house shown and ordered. Its price string must parse as an int for showPrice and
	 * the breakdown popup, and its hid, sku and title feed the order and support requests.
	 */
	private HouseDetailResult mResult;
	/**
	 * Passed unchanged to the payment screen as the DingDan orderType.
	 */
	private String payType;
	/**
	 * Used only by getTime. It produces a four-digit year, a two-digit month and a two-digit day,
	 * separated by dashes.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	String pageString = "BookingScreen";
	/**
	 * Holds the coupon list and the current selection. selectPosition counts as a selection only
	 * when 0 <= selectPosition < data.size(), so -1 means no coupon. Each UseDaiJinQuanEvent
	 * replaces the whole object.
	 */
	private DaiJinQuan mDaiJinQuan;
	/**
	 * This entry is passed to showCoupon to draw the coupon row. Turning the gold switch on
	 * replaces it with an empty entry. An event overwrites it only when the event carries a
	 * non-null entry.
	 */
	DaiJinQuan.DataEntity usingDaiJinQuan;
	/**
	 * The gold amount that can be deducted: the parsed balance capped at maxGoldCoin. It stays 0
	 * until the balance request succeeds.
	 */
	int goldCanUse = 0;
	/**
	 * Holds "1" or "0". It is sent as the useGoldCoin parameter and compared against "1" in
	 * showPrice and the breakdown popup.
	 */
	String useGoldCoin = "0"; // 是否使用金币
    /**
     * 联系人姓名
     */
    private String name;
    /**
     * 联系人邮箱
     */
    private String email;
    /**
     * 联系人电话
     */
    private String phone;
    /**
     * 联系人备注
     */
    private String notes;
    /**
     * 联系人微信
     */
    private String wechat;
    private String qq;
    /**
     * 国家区号
     */
    private String countryCode;
    /**
     * This path is appended to the API base address in commitOrder.
     */
    private String urlStrings = "/Order/createBuyHouseOrder";
    /**
     * Only sets the layout. Binding and data loading happen in initData and initView, and this
     * class never calls those methods itself.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_house_boking);
	}

	/**
	 * Reads the house from the extra keyed object and the pay type from object1. A fresh
	 * DaiJinQuan marked usable is created here, so the gold-switch handler can assign
	 * selectPosition without a null check.
	 */
	@Override
	public void initData() {
		mResult = getIntent().getParcelableExtra("object");
		payType = getIntent().getStringExtra("object1");
		mDaiJinQuan = new DaiJinQuan();
		mDaiJinQuan.usable = true;

	}

	/**
	 * Binds the views first, because every later line uses bound fields. It then fills the house
	 * summary and contact rows, wires the listeners, and starts the coupon load for this price and
	 * coupon type. The gold switch is left disabled until onResume learns of a positive balance.
	 */
	@Override
	public void initView() {
		ButterKnife.bind(this);
		topImg.setImageURI(mResult.thumburl);
		houseTitle.setText(mResult.title);
		houseDec.setText(mResult.description);
		fangyuanNum.setText(mResult.sku);
		fangyuanType.setText(mResult.housetype);
		price.setText(mResult.price);
		tatolPrice.setOnClickListener(this);
		commitOrder.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
		rightBtn.setVisibility(View.VISIBLE);
		contactName.setOnClickListener(this);
		contactEmail.setOnClickListener(this);
		contactPhone.setOnClickListener(this);
		contactQQ.setOnClickListener(this);
		contactWechat.setOnClickListener(this);
        // qq, wechat and countryCode are read from preferences at submit time, and name, email,
        // phone and notes from the views.
		
		contactName.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_NAME", ""));
		contactEmail.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", ""));
		contactPhone.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_PHONE", ""));
		// The wechat row is shown only when a non-empty value is stored; otherwise the whole row
		// is hidden. The qq row below follows the same rule.
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_WECHAT", ""))) {
			llWechat.setVisibility(View.VISIBLE);
			contactWechat.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_WECHAT", ""));
		} else {
			llWechat.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QQ", ""))) {
			llQq.setVisibility(View.VISIBLE);
			contactQQ.setText((String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QQ", ""));
		} else {
			llQq.setVisibility(View.GONE);
		}
		mApplication.refreshUserInfo();

		yhxy.setOnClickListener(this);
		ystk.setOnClickListener(this);
		// The agreement box starts checked, so the submit button starts enabled. Unchecking it
		// disables submit until it is checked again.
		check.setChecked(true);
		check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				check.setChecked(isChecked);
				if (isChecked) {
					commitOrder.setEnabled(true);
				} else {
					commitOrder.setEnabled(false);
				}
			}
		});

		// couponTypes is declared at the end of the class with an initializer, so it already holds
		// its value when this runs.
		mApplication.loadCoupon(mActivity, couponTypes, mResult.price);

        // Stays disabled until the balance response in onResume reports a positive coin count.
        useGoldSwitch.setEnabled(false);
        useGoldSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
			public void onToggle(boolean on) {

                // Turning gold on drops any coupon. A hint appears if one was selected, and
                // selectPosition becomes -1 so showPrice and commitOrder ignore the coupon. The
                // coupon row is then redrawn with an empty entry. Turning the switch off only
                // clears the flag, and the coupon stays deselected.
                if (on) {
                    if (mDaiJinQuan != null && mDaiJinQuan.data != null
                            && mDaiJinQuan.selectPosition < mDaiJinQuan.data.size()
                            && mDaiJinQuan.selectPosition >= 0) {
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

        // Shows a placeholder hint with zero coins and ¥0 until the balance request returns.
        initGoldText("0", "¥0");
	}

    /**
     * 计算价格并显示
     */
    private void showPrice() {
        try {
            int couponPriceInt = 0;
            if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                    && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
                    && mDaiJinQuan.selectPosition >= 0) {
                couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
            }
            int i = Integer.parseInt(mResult.price) - couponPriceInt - (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0);
            if (i < 0) {
                i = 0;
            }
            tatolPrice.setText("" + i);
            tatolPrice.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
            ToastFactory.showToast(mContext, R.string.load_fail);
            tatolPrice.setText("--");
        }
    }

    @Override
	public String getTitleString() {
		return getString(R.string.book_online);
	}

	/**
	 * Loads nothing. The gold balance is fetched in onResume, and coupons come from loadCoupon and
	 * coupon events.
	 */
	@Override
	public void firstRequest(int mState) {
	}

	@Override
	public void onClick(View v) {
		if (v == rightBtn) {
			// The first choice opens the phone dialog with the configured number. The second opens
			// online support tagged with this house's name, sku, detail link and a buy-order
			// source.
			TwoChoiceDialog serviceDialog = new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {

				@Override
				public void test1() {
					mApplication.showPhoneDialog(mActivity,
							getResources().getString(R.string.phone_number));

				}

				@Override
				public void test2() {
					Map<String, String> userInfoExtra = new HashMap<String, String>();
					userInfoExtra.put("房源名称", mResult.title);
					userInfoExtra.put("房源编号", mResult.sku);
					userInfoExtra.put("房源链接", "http://www.homefinder.example/houses/detail-house?hid=" + mResult.hid);
					userInfoExtra.put("房源类型", "买房");
					userInfoExtra.put("来源", "买房提单");
					mApplication.onlineSupportURL(userInfoExtra, mActivity);
				}
			}, getString(R.string.phone_consult), getString(R.string.online_consult));
			serviceDialog.show();
        } else if (v == commitOrder) {
			commitOrder();
		} else if (v == tatolPrice) {
			// The arrow flips to pointing down while the breakdown popup is open and back up on
			// dismiss. setBounds is needed because setCompoundDrawables draws a drawable using its
			// existing bounds.
			Drawable drawable = getResources().getDrawable(
					R.drawable.xia_jiantou);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			tatolPrice.setCompoundDrawables(null, null, drawable, null);
			// The 48dp and 2dp values are converted to pixels for the screen density and passed to
			// showUp together with commitLayout.
			int mw = (int) ScreenUtils.dpToPx(mContext, 48);
			int mh = (int) ScreenUtils.dpToPx(mContext, 48);
			int ph = (int) ScreenUtils.dpToPx(mContext, 2);
			MyPopupWindow.showUp(mActivity, R.layout.pop_buy_house_price_info,
					new MyPopupWindow.InitView() {

						@Override
						public void init(View layout, PopupWindow window) {
                            // Recomputes the coupon amount the same way showPrice does, so the
                            // three lines show the house price, the coupon deduction and the gold
                            // deduction. These lines are not floored: price 100 with a 200 coupon
                            // lists -¥200 while the total reads 0.
                            int couponPriceInt = 0;
                            if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                                    && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
                                    && mDaiJinQuan.selectPosition >= 0) {
                                couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
                            }

                            TextView price1 = (TextView) layout
									.findViewById(R.id.price1);
							TextView price2 = (TextView) layout
									.findViewById(R.id.price2);
							TextView price3 = (TextView) layout
									.findViewById(R.id.price3);

							price1.setText("¥" + mResult.price);
							price2.setText("-¥" + couponPriceInt);
							price3.setText("- ¥" + (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0));
						}
					}, commitLayout, mw, mh, 0, ph,
					new PopupWindow.OnDismissListener() {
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

		} else if (ystk == v) {
			// The legal pages open in Chinese or English depending on isZh.
			mApplication.showWebView(this,
					mApplication.isZh() ? "http://pc.pic.homefinder.example/webapptest/htmls/legal/PrivacyPolicy.html"
							: "http://pc.pic.homefinder.example/webapptest/htmls/legal/PrivacyPolicy-en.html");
		} else if (yhxy == v) {
			mApplication.showWebView(
					this,
					mApplication.isZh() ? "http://pc.pic.homefinder.example/webapptest/htmls/legal/userTerms-Condition.html"
							: "http://pc.pic.homefinder.example/webapptest/htmls/legal/userTerms-Condition-en.html");
		} else if (contactName == v || contactEmail == v || contactPhone == v
				|| contactWechat == v || contactQQ == v) {
			// Contact details are edited on PersonalInfoActivity. onResume re-reads the stored
			// values when the user comes back.
			Intent mIntent = new Intent(mContext, PersonalInfoActivity.class);
			mIntent.putExtra("object2", "refresh");
			startActivity(mIntent);
		}
	}

    /**
     * Checks name, then email, then phone, showing a toast for the first empty one and stopping
     * there; notes, qq and wechat may be empty. couponId stays empty unless a coupon is selected.
     * A waiting dialog is shown before the request and is cancelled on every response path.
     */
    private void commitOrder() {
        name = contactName.getText().toString().trim();
        email = contactEmail.getText().toString().trim();
        phone = contactPhone.getText().toString().trim();
        notes = notesText.getText().toString().trim();
        qq = (String) SharedPreferencesUtils.getParam(mContext, "USERINFO_QQ", "");
        wechat = (String) SharedPreferencesUtils.getParam(mContext, "USERINFO_WECHAT", "");
        countryCode = (String) SharedPreferencesUtils.getParam(mContext, "USERINFO_COUNTRYCODE", "");
        if (TextUtils.isEmpty(name)) {
            ToastFactory.showToast(getString(R.string.rent_hous_booking_hint3));
        } else if (TextUtils.isEmpty(email)) {
            ToastFactory.showToast(getString(R.string.jpdingdan_hint9));
        } else if (TextUtils.isEmpty(phone)) {
            ToastFactory.showToast(getString(R.string.toast7_text_HomestayActivity));
        } else {

            String couponId = "";
            if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                    && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
                    && mDaiJinQuan.selectPosition >= 0) {
                couponId = mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).couponid;
            }

            Map<String, String> params = new HashMap<String, String>();
            String urlString = "https://api.homefinder.example/app3.7/index.php" + urlStrings;// 请求地址
            params.put("hid", mResult.hid);
            params.put("couponId", couponId);
            params.put("wechat", wechat);
            params.put("qq", qq);
            params.put("notes", notes);
            params.put("phone", phone);
            params.put("email", email);
            params.put("name", name);
            params.put("countryCode", countryCode);
            params.put("useGoldCoin", useGoldCoin);

			showDialog(getString(R.string.waiting));
            mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString,
                    params, new Response.Listener<JSONObject>() {
                // Code 0 means the order was created. The returned orderId and payid, together
                // with payType, go to the deposit payment screen, this screen finishes, and
                // AddAndDelEvent is posted to subscribers. Any other code shows the server message
                // in a WarnDialog and keeps the form open. A parse failure, including a missing
                // data object, shows the json_error toast.
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    cancelDialog();
                    try {
                        OrderResult result = new Gson().fromJson(response.toString(),
                                OrderResult.class);
                        if (result.code == 0) {
                            Intent intent = new Intent(mContext,
                                    ZhiFuDingJinActivity.class);
                            DingDan mDan = new DingDan();
                            mDan.orderType = payType;
                            mDan.orderId = result.data.orderId;
                            mDan.payid = result.data.payid;
                            intent.putExtra("object", mDan);
                            startActivity(intent);
                            finish();
                            EventBus.getDefault().post(new AddAndDelEvent());
                            ToastFactory.showToast(mContext,
                                    result.message);
                            cancelDialog();
                        } else {
                            new WarnDialog(mActivity, result.message)
                                    .show();
                        }
                    } catch (Exception e) {
                        cancelDialog();
                        ToastFactory.showToast(mContext,
                                R.string.json_error);
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    ToastFactory.showToast(mContext,
                            R.string.network_error);
                }
            }));
		}
	}

	/**
	 * Refreshes the contact rows from preferences each time the screen resumes, so edits made on
	 * PersonalInfoActivity appear. The phone here comes from the USERINFO_QUHAOPHONE key, not the
	 * USERINFO_PHONE key used in initView.
	 */
	@Override
	public void onResume() {
		super.onResume();

		contactName.setText((String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_NAME", ""));
		contactEmail.setText((String) SharedPreferencesUtils.getParam(mContext,
				"USERINFO_EMAIL", ""));
        contactPhone.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_QUHAOPHONE", ""));
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(
				mContext, "USERINFO_WECHAT", ""))) {
			llWechat.setVisibility(View.VISIBLE);
			contactWechat.setText((String) SharedPreferencesUtils.getParam(
					mContext, "USERINFO_WECHAT", ""));
		} else {
			llWechat.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(
            mContext, "USERINFO_QQ", ""))) {
			llQq.setVisibility(View.VISIBLE);
			contactQQ.setText((String) SharedPreferencesUtils.getParam(mContext,
					"USERINFO_QQ", ""));
		} else {
			llQq.setVisibility(View.GONE);
		}

		// The request is sent only while getTotalUseGold is null. Once a parsed response is
		// stored, later resumes skip it. An error leaves the field null, so the next resume while
		// logged in asks again.
		if (mApplication.isLogin() && getTotalUseGold == null) {
			Map<String, String> params = new HashMap<String, String>();
			String urlString = "https://api.homefinder.example/app3.7/index.php/goldCoin/totalNum";// 请求地址
			mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString,
					params, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {

					MMLog.v(response.toString());
					try {
						getTotalUseGold = new Gson().fromJson(response.toString(), GetTotalUseGold.class);
						if (getTotalUseGold.code == 0) {
							try {
								// For example, coinNumberAll "500" with maxGoldCoin 300 gives
								// goldCanUse 300, and the hint shows 500 coins worth ¥300. The
								// switch is enabled from the uncapped count. If coinNumberAll does
								// not parse, goldCanUse keeps its earlier value and the switch is
								// left as it was.
								goldCanUse = Integer.parseInt(getTotalUseGold.data.coinNumberAll);
                                useGoldSwitch.setEnabled(goldCanUse > 0);
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							if (goldCanUse > getTotalUseGold.data.maxGoldCoin) {
								goldCanUse = getTotalUseGold.data.maxGoldCoin;
							}
                            initGoldText(getTotalUseGold.data.coinNumberAll, "¥" + goldCanUse);
						} else {
							// A non-zero code shows the server message and leaves the balance and
							// the switch unchanged.
							ToastFactory.showToast(mContext, getTotalUseGold.message);
						}
					} catch (Exception e) {
						ToastFactory.showToast(mContext,
								R.string.get_gold_info_failed);
					}

				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					ToastFactory.showToast(mContext,
							R.string.get_gold_info_failed);
				}
			}));

		}
	}

    /**
     * Fills use_gold_hint with the coin count and the money text, then colours the first
     * occurrence of the money text red. That text must appear in the formatted string, because
     * indexOf would otherwise return -1 and setSpan would get a negative start.
     */
    private void initGoldText(String totalNum, String totalGoldPrice) {
        String text = String.format(getResources().getString(R.string.use_gold_hint), totalNum, totalGoldPrice);
        int index = text.indexOf(totalGoldPrice);

        SpannableStringBuilder style = new SpannableStringBuilder(text);
        ForegroundColorSpan color = new ForegroundColorSpan(Color.RED);
        style.setSpan(color, index, index + totalGoldPrice.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        useGoldHint.setText(style);
    }

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Formats the date with the shared pattern in the default time zone.
	 */
	@SuppressLint("SimpleDateFormat")
	public String getTime(Date date) {
		return format.format(date);
	}

	/**
	 * A UseDaiJinQuanEvent replaces the coupon state with the event's list and selection. It keeps
	 * the current usingDaiJinQuan when the event's entry is null, then redraws the coupon row.
	 */
	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		if (mEvent instanceof QuHaoEvent) {
			QuHaoEvent qEvent = (QuHaoEvent) mEvent;
			QuHaoData.ListEntity listEntity = qEvent.listEntity;
		} else if (mEvent instanceof UseDaiJinQuanEvent) {
			UseDaiJinQuanEvent mEvent1 = (UseDaiJinQuanEvent) mEvent;
			mDaiJinQuan = mEvent1.mResult;
			DaiJinQuan.DataEntity usingDaiJinQuan1 = mEvent1.usingDaiJinQuan;
			if (usingDaiJinQuan1 != null) {
				usingDaiJinQuan = usingDaiJinQuan1;
			}
			mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity,
					usingDaiJinQuan, couponTypes);

            // In every other case, including no selection or the switch already off, the total is
            // recomputed here.
            if (mDaiJinQuan != null && mDaiJinQuan.data != null
                    && mDaiJinQuan.selectPosition < mDaiJinQuan.data.size()
                    && mDaiJinQuan.selectPosition >= 0
                    && useGoldSwitch.getToggle()) {
                // 选中优惠券时关闭使用金币开关
                useGoldSwitch.toggleOff();
                ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
            } else {
                showPrice();
            }
        }
	}

    /**
     * Passed unchanged to loadCoupon and showCoupon.
     */
    private String couponTypes = "11";
    /**
     * Holds the last parsed balance response. Once it is non-null, onResume stops requesting the
     * balance.
     */
    GetTotalUseGold getTotalUseGold;
}
