/*
 * Runs the booking screen for a rental house. It shows the house from the intent, takes a check-in
 * date and a rent period, fetches the price, applies a coupon or gold coins, and submits the order
 * before opening the payment screen. initData reads the intent and creates empty price and coupon
 * holders, initView binds the views and wires the listeners, and onResume reloads contact details
 * and fetches the gold balance when logged in. showPrice, the price popup and commitOrder each
 * recompute the total from rentHouseCountMoney, the coupon selected in mDaiJinQuan and the gold
 * switch. Choosing a coupon switches gold off, and switching gold on clears the coupon.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.braredex.norbeza.events.IEvent;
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
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.zcw.togglebutton.MyToggleButton;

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

/**
 * 海外租房提单
 */
public class RentHouseBookingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_img)
    MySimpleDraweeView topImg;
    @Bind(R.id.house_title)
    TextView houseTitle;
    @Bind(R.id.house_dec)
    TextView houseDec;
    @Bind(R.id.fangyuan_num)
    TextView fangyuanNum;
    @Bind(R.id.fangyuan_type)
    TextView fangyuanType;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.check_in_date)
    TextView checkInDate;
    @Bind(R.id.rent_period)
    TextView rentPeriod;
    @Bind(R.id.contact_name)
    TextView contactName;
    @Bind(R.id.contact_email)
    TextView contactEmail;
    @Bind(R.id.contact_phone)
    TextView contactPhone;
    @Bind(R.id.tatol_price)
    TextView tatolPrice;
    @Bind(R.id.commit_order)
    TextView commitOrder;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.commit_layout)
    RelativeLayout commitLayout;
    @Bind(R.id.notes_text)
    EditText notesText;
    @Bind(R.id.keyong_num)
    TextView keyongNum;
    @Bind(R.id.shiyong_des)
    TextView shiyongDes;
    @Bind(R.id.daijinquan)
    RelativeLayout daijinquan;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.yhxy)
    TextView yhxy;
    @Bind(R.id.ystk)
    TextView ystk;
    @Bind(R.id.contact_wechat)
    TextView contactWechat;
    @Bind(R.id.contact_qq)
    TextView contactQQ;
    @Bind(R.id.ll_wechat)
    LinearLayout llWchat;
    @Bind(R.id.ll_qq)
    LinearLayout llQq;
    @Bind(R.id.use_gold_hint)
    TextView useGoldHint;
    @Bind(R.id.use_gold_switch)
    MyToggleButton useGoldSwitch;
    @Bind(R.id.gold_coin_layout)
    LinearLayout goldCoinLayout;

    /**
     * Holds the house detail taken from the "object" intent extra. initView, getPrice, commitOrder
     * and the coupon calls all read it without a null check, so the screen depends on this extra
     * being present.
     */
    private HouseDetailResult mResult;
    /**
     * Holds the check-in date as yyyy-MM-dd text, read from checkInDate when the order is
     * committed and sent as the fromDate parameter.
     */
    private String fromDate;
    /**
     * This one pattern does two jobs. It formats the picked check-in date, and onTimeSelect uses
     * it to format and then parse the current time, which yields today's midnight for the
     * past-date check.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String qq, wechat, countryCode;
    /**
     * name, email, notes and phone are captured from the views at the start of commitOrder. The
     * confirm dialog and the request therefore both use the values shown at that moment.
     */
    private String name;
    private String email;
    private String notes;
    private String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_house_booking);
    }

    private TimePopupWindow rentDate;

    @Bind(R.id.startTimeLayout)
    View startTimeLayout;
    @Bind(R.id.endTimeLayout)
    View endTimeLayout;
    /**
     * 订单类型
     */
    private String payType;

    @Override
    public void initData() {
        // payType comes from the "object1" extra and is used only as the order type of the DingDan
        // handed to the payment screen.
        mResult = getIntent().getParcelableExtra("object");
        payType = getIntent().getStringExtra("object1");
        // This holder is an empty placeholder. Its data stays null until a price response parses,
        // and commitOrder and the price-popup click check for that before using it.
        rentHouseCountMoney = new RentHouseCountMoney();
        // The coupon holder starts usable with no list. showPrice and commitOrder treat an empty
        // list, or a selectPosition outside it, as no coupon.
        mDaiJinQuan = new DaiJinQuan();
        mDaiJinQuan.usable = true;
    }

    @Override
    public void initView() {
        // This has to come first, because every widget field used below is null until this bind.
        ButterKnife.bind(this);
        topImg.setImageURI(mResult.thumburl);
        houseTitle.setText(mResult.title);
        houseDec.setText(mResult.description);
        fangyuanNum.setText(mResult.sku);
        fangyuanType.setText(mResult.housetype);
        price.setText(mResult.price);
        startTimeLayout.setOnClickListener(this);
        tatolPrice.setOnClickListener(this);
        commitOrder.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
        contactName.setOnClickListener(this);
        contactEmail.setOnClickListener(this);
        contactPhone.setOnClickListener(this);
        contactQQ.setOnClickListener(this);
        contactWechat.setOnClickListener(this);
        // Prefills the contact rows from saved user info. onResume repeats this, but it takes the
        // phone from the USERINFO_QUHAOPHONE key instead of USERINFO_PHONE.
        contactName.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_NAME", ""));
        contactEmail.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_EMAIL", ""));
        contactPhone.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_PHONE", ""));
        // The WeChat and QQ rows are hidden when nothing is saved for them, so empty contacts take
        // no space.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_WECHAT", ""))) {
            llWchat.setVisibility(View.VISIBLE);
            contactWechat.setText((String) SharedPreferencesUtils.getParam(mContext,
                    "USERINFO_WECHAT", ""));
        } else {
            llWchat.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_QQ", ""))) {
            llQq.setVisibility(View.VISIBLE);
            contactQQ.setText((String) SharedPreferencesUtils.getParam(mContext,
                    "USERINFO_QQ", ""));
        } else {
            llQq.setVisibility(View.GONE);
        }

        // The picker offers years from the current one through 2100. Past days within the current
        // year are rejected later, in onTimeSelect.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        rentDate = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        rentDate.setRange(currentYear, 2100);
        rentDate.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                try {
                    // Formatting and then parsing the current time drops its time of day, leaving
                    // today's midnight. Any picked date earlier than that is refused with a toast,
                    // and checkInDate keeps its old text.
                    if (date.compareTo(format.parse(format.format(new java.util
                            .Date(System.currentTimeMillis())))) < 0) {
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
        rentPeriodOptionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the zero-based row, so row 0 becomes a period of 1: "1" followed by
                // mResult.rentunit on screen, and rentTime "1". Every confirmed pick requests a
                // fresh price.
                rentPeriod.setText((options1 + 1) + mResult.rentunit);
                rentTime = "" + (options1 + 1);
                getPrice();
            }
        });
        // Builds the rows "1" up to maxrenttime, one row per allowed period. With a maxrenttime of
        // 0 or less the picker has no rows.
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < mResult.maxrenttime; i++) {
            list.add("" + (i + 1));
        }
        rentPeriodOptionsPopupWindow.setPicker(list);
        rentPeriodOptionsPopupWindow.setSelectOptions(0);

        mApplication.refreshUserInfo();
        yhxy.setOnClickListener(this);
        ystk.setOnClickListener(this);
        // The agreement box starts checked, and the commit button stays enabled only while the box
        // is checked.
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
        // 设置toggle相关
        useGoldSwitch.setEnabled(false);
        // The gold switch starts disabled. onResume enables it only when the fetched coin count is
        // above zero.
        useGoldSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Turning gold on drops any selected coupon, because a selectPosition of -1 fails
                // every selected-coupon check below. The toast appears only when a coupon had
                // actually been chosen.
                if (on) {
                    if (mDaiJinQuan != null && mDaiJinQuan.data != null && mDaiJinQuan.selectPosition
                            < mDaiJinQuan.data.size() && mDaiJinQuan.selectPosition >= 0) {
                        ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
                    }
                    useGoldCoin = "1";
                    mDaiJinQuan.selectPosition = -1;
                    usingDaiJinQuan = new DaiJinQuan.DataEntity();
                    // Redraws the coupon row with the cleared choice. The coupon type is picked by
                    // house type: typeid "1" maps to "5" and "3" maps to "8".
                    mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity, usingDaiJinQuan,
                            couponTypes[Integer.parseInt(mResult.typeid) - 1]);
                } else {
                    useGoldCoin = "0";
                }
                // In both directions the total is recomputed at once from the new useGoldCoin
                // value.
                showPrice();
            }
        });
        // Shows the hint with zero coins until onResume fetches the real balance.
        initGoldText("0", "¥0");
    }

    /**
     * The number of rent units as text, set only by the period picker. commitOrder refuses the
     * order while it is empty.
     */
    private String rentTime;
    private OptionsPopupWindow rentPeriodOptionsPopupWindow;
    /**
     * 不同房源类型的下单地址
     */
    private String[] urlStrings = new String[]{"/wechatapp/Order/createOrder", "", "/wechatapp/House/createRoomOrder"};
    /**
     * Coupon type for each house type, indexed by typeid minus one in the same way as urlStrings.
     * It is passed to both loadCoupon and showCoupon.
     */
    private String[] couponTypes = new String[]{"5", "", "8"};
    /**
     * 请求获取到的价格
     */
    private RentHouseCountMoney rentHouseCountMoney;
    /**
     * Asks the server for the price of the chosen house and period, and sends nothing while
     * rentPeriod is blank. Meanwhile the total shows "loading" and is disabled, so its breakdown
     * popup cannot open. A parsed response is stored and used to load coupons for its
     * servicePrice. The total text itself is later set by showPrice, which re-enables it only when
     * the response code is 0.
     */
    private void getPrice() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hid", mResult.hid);
        // A missing roomId is sent as an empty string, so the parameter is always present.
        params.put("roomId", TextUtils.isEmpty(mResult.roomId) ? "" : mResult.roomId);
        if (!TextUtils.isEmpty(rentPeriod.getText().toString().trim())) {
            params.put("rentTime", rentTime);
            tatolPrice.setText("loading");
            tatolPrice.setEnabled(false);
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php" + "/wechatapp/Order/getHouseCountMoney", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    cancelDialog();
                    try {
                        rentHouseCountMoney = new Gson().fromJson(response.toString(), RentHouseCountMoney.class);
                        mApplication.loadCoupon(mActivity, couponTypes[Integer.parseInt(mResult.typeid) - 1], "" + rentHouseCountMoney.data.servicePrice);
                    } catch (Exception e) {
                        // Any failure here, including a response whose data block is missing, ends
                        // in the same state as a network error: "--" in the total, which also
                        // stays disabled.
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
            }));
        }
    }

    /**
     * 可使用的金币数
     */
    int goldCanUse = 0;
    String useGoldCoin = "0";// 1 代表使用 默认为0

    /**
     * Recomputes the payable total as totalAmount, minus the selected coupon's price, minus
     * goldCanUse when useGoldCoin is "1", floored at zero. For example, totalAmount 1200 with a
     * 200 coupon and gold off gives 1000. Gold on with goldCanUse 50 and no coupon gives 1150. A
     * 1500 coupon on 1200 is floored to zero. Any exception, such as data still being null or a
     * non-numeric coupon price, shows "--" instead.
     */
    private void showPrice() {
        try {
            if (rentHouseCountMoney.code == 0) {
                int couponPriceInt = 0;
                // A coupon counts only when the list is non-empty and selectPosition lies inside
                // it. After gold is switched on, selectPosition is -1, which gives a coupon value
                // of 0.
                if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                        && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition && mDaiJinQuan.selectPosition >= 0) {
                    // 如果有，并且选中

                    couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
                }
                // BigDecimal keeps the subtraction exact even when totalAmount has a fractional
                // part.
                BigDecimal subtract = BigDecimal.valueOf(rentHouseCountMoney.data.totalAmount)
                        .subtract(BigDecimal.valueOf(couponPriceInt))
                        .subtract(BigDecimal.valueOf(TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0));
                if (subtract.compareTo(BigDecimal.valueOf(0.0)) < 0) {
                    subtract = BigDecimal.valueOf(0.0);
                }
                tatolPrice.setText(subtract.toString());
                // This is the only line that re-enables the total after getPrice disabled it.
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

    @Override
    public void onClick(View v) {
        // Dispatches every click listener set in initView by comparing the clicked view with each
        // field in turn.
        if (startTimeLayout == v) {
            // Opens the date picker preset to today, anchored at the bottom of the scroll view.
            rentDate.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
        } else if (v == endTimeLayout) {
            rentPeriodOptionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
        } else if (v == rightBtn) {
            // Offers phone or online consultation. The online path sends the house name, code,
            // link and type. It uses the apartment page and type when roomId is set, and the house
            // page otherwise.
            TwoChoiceDialog serviceDialog = new TwoChoiceDialog(mActivity, new TwoChoiceDialog
                    .OnClickListener() {

                @Override
                public void test1() {
                    mApplication.showPhoneDialog(mActivity, getResources().getString(R.string.phone_number));
                }

                @Override
                public void test2() {
                    Map<String, String> userInfoExtra = new HashMap<String, String>();
                    userInfoExtra.put("房源名称", mResult.title);
                    userInfoExtra.put("房源编号", mResult.sku);
                    if (!TextUtils.isEmpty(mResult.roomId)) {
                        userInfoExtra.put("roomId", mResult.roomId);
                        userInfoExtra.put("房源链接", "http://www.rental-app.example" + "/houses/detail" +
                                "-apartment?hid=" + mResult.hid);
                        userInfoExtra.put("房源类型", "留学公寓");

                    } else {
                        userInfoExtra.put("房源链接", "http://www.rental-app.example" + "/houses/detail" +
                                "-house?hid=" + mResult.hid);
                        userInfoExtra.put("房源类型", "海外租房");

                    }
                    userInfoExtra.put("来源", "提单页");
                    mApplication.onlineSupportURL(userInfoExtra, mActivity);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult));
            serviceDialog.show();
        } else if (v == commitOrder) {
            commitOrder();
        } else if (v == tatolPrice && rentHouseCountMoney.data != null) {
            // The arrow points down while the popup is open, and onDismiss sets it back to the up
            // arrow.
            Drawable drawable = getResources().getDrawable(
                    R.drawable.xia_jiantou);
            // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                    .getMinimumHeight());
            tatolPrice.setCompoundDrawables(null, null, drawable, null);
            // Sizes are converted from dp to pixels for the current screen density.
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);
            MyPopupWindow.showUp(mActivity, R.layout.pop_rent_house_price_info, new MyPopupWindow.InitView() {

                @Override
                public void init(View layout, PopupWindow pw) {
                    TextView price1 = (TextView) layout.findViewById(R.id.price1);
                    TextView price2 = (TextView) layout.findViewById(R.id.price2);
                    TextView price3 = (TextView) layout.findViewById(R.id.price3);
                    TextView price4 = (TextView) layout.findViewById(R.id.price4);
                    // Repeats the coupon lookup from showPrice, so the popup lists the same
                    // discounts next to the amount and the service price.
                    int couponPriceInt = 0;
                    if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                            && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition && mDaiJinQuan.selectPosition >= 0) {
                        // 如果有，并且选中

                        couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
                    }
                    price1.setText("¥" + rentHouseCountMoney.data.amount);
                    price2.setText("¥" + rentHouseCountMoney.data.servicePrice);
                    price3.setText("-¥" + couponPriceInt);
                    price4.setText("- ¥" + (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0));
                }
            }, commitLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.shang_jiantou);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tatolPrice.setCompoundDrawables(null, null, drawable, null);
                }
            });
        } else if (ystk == v) {
            // The legal pages open in Chinese or English depending on mApplication.isZh().
            mApplication.showWebView(this, mApplication.isZh() ? "http://static.rental-app.example/webapptest/htmls/legal/PrivacyPolicy.html" : "http://static.rental-app.example/webapptest/htmls/legal/PrivacyPolicy-en.html");
        } else if (yhxy == v) {
            mApplication.showWebView(this, mApplication.isZh() ? "http://static.rental-app.example/webapptest/htmls/legal/userTerms-Condition.html" : "http://static.rental-app.example/webapptest/htmls/legal/userTerms-Condition-en.html");
        } else if (contactName == v || contactEmail == v || contactPhone == v || contactWechat == v || contactQQ == v) {
            // Any contact row opens the profile screen with "object2" set to "refresh". onResume
            // then reloads the rows from preferences when the user comes back.
            Intent mIntent = new Intent(mContext, PersonalInfoActivity.class);
            mIntent.putExtra("object2", "refresh");
            startActivity(mIntent);
        }
    }

    /**
     * Validates the form, shows a confirm dialog with the date, the period and the final price,
     * and posts the order only when the user confirms. The checks run in order: date, rent period,
     * name, email, phone, then the loaded price. The first one that fails shows its own toast and
     * stops. The final price follows the same rule as showPrice.
     */
    private void commitOrder() {
        fromDate = checkInDate.getText().toString().trim();
        name = contactName.getText().toString().trim();
        email = contactEmail.getText().toString().trim();
        phone = contactPhone.getText().toString().trim();
        notes = notesText.getText().toString().trim();
        if (TextUtils.isEmpty(fromDate)) {
            ToastFactory.showToast(getString(R.string
                    .rent_hous_booking_hint1));
        } else if (TextUtils.isEmpty(rentTime)) {
            ToastFactory.showToast(getString(R.string
                    .rent_hous_booking_hint2));
        } else if (TextUtils.isEmpty(name)) {
            ToastFactory.showToast(getString(R.string
                    .rent_hous_booking_hint3));
        } else if (TextUtils.isEmpty(email)) {
            ToastFactory.showToast(getString(R.string.jpdingdan_hint9));
        } else if (TextUtils.isEmpty(phone)) {
            ToastFactory.showToast(getString(R.string
                    .toast7_text_HomestayActivity));
        } else if (rentHouseCountMoney.data == null) {
            // data stays null until getPrice parses a response, so no order can be sent without a
            // price.
            ToastFactory.showToast(mContext, R.string.load_fail);
        } else {
            int couponPriceInt = 0;
            if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                    && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition && mDaiJinQuan.selectPosition >= 0) {
                // 如果有，并且选中

                couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
            }
            BigDecimal subtract = BigDecimal.valueOf(rentHouseCountMoney.data.totalAmount)
                    .subtract(BigDecimal.valueOf(couponPriceInt))
                    .subtract(BigDecimal.valueOf(TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0));
            if (subtract.compareTo(BigDecimal.valueOf(0.0)) < 0) {
                subtract = BigDecimal.valueOf(0.0);
            }
            CommitOrderDialog commitDialog = new CommitOrderDialog(mActivity, getString(R
                    .string.TextView02_text_activity_liuxue_ddxq)
                    + "：" + fromDate + "\n" + String.format(getResources().getString(R.string
                    .constant14_MeHomeStayDingDanXQActivity), rentTime) + mResult.rentunit + "\n" +
                    getString(R.string.price) + "：¥" + subtract.toString(), getString
                    (R.string.text2_activity_rent_house_booking), new CommitOrderDialog.OnClickListener
                    () {
                @Override
                public void queding() {
                    // couponId stays empty when no coupon is selected, for example after gold was
                    // switched on.
                    String couponId = "";
                    if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                            && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition && mDaiJinQuan.selectPosition >= 0) {
                        // 如果有，并且选中

                        couponId = mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).couponid;
                    }
                    Map<String, String> params = new HashMap<String, String>();
                    // The endpoint depends on the house type: typeid "1" posts to createOrder and
                    // "3" posts to createRoomOrder.
                    String urlString = "https://api.rental-app.example/v3.7/index.php" + urlStrings[Integer.parseInt(mResult.typeid) - 1];
                    params.put("hid", mResult.hid);
                    params.put("roomId", TextUtils.isEmpty(mResult.roomId) ? "" : mResult.roomId);
                    params.put("couponId", couponId);
                    // qq, wechat and countryCode are reloaded from preferences in onResume, so
                    // they follow the profile screen.
                    params.put("wechat", wechat);
                    params.put("qq", qq);
                    params.put("notes", notes);
                    params.put("phone", phone);
                    params.put("email", email);
                    params.put("name", name);
                    params.put("rentTime", rentTime);
                    params.put("fromDate", fromDate);
                    params.put("countryCode", countryCode);
                    params.put("useGoldCoin", useGoldCoin);
                    // The waiting dialog is closed in every outcome: success, an error code, a
                    // parse failure and a network error.
                    showDialog(getString(R.string.waiting));
                    mApplication.addToRequestQueue
                            (new MyJsonObjectRequest(urlString, params, new Response
                                    .Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    cancelDialog();
                                    try {
                                        OrderResult result = new Gson().fromJson(response.toString
                                                (), OrderResult.class);
                                        if (result.code == 0) {
                                            // On success the payment screen receives a DingDan
                                            // with the order id, pay id and payType. This screen
                                            // then finishes, and an AddAndDelEvent is posted on
                                            // the default EventBus.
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
                                            // A nonzero code keeps the user on this screen and
                                            // shows the server message in a dialog.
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

                @Override
                public void cancel() {

                }
            });
            // With cancel disabled, the back key and outside touches do not dismiss the dialog; it
            // closes only through its own buttons.
            commitDialog.setCancelable(false);
            commitDialog.show();
        }
    }

    @Override
    public void onResume() {
        // Runs each time the screen comes back, so edits made on the profile screen appear in the
        // contact rows.
        super.onResume();
        contactName.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_NAME", ""));
        contactEmail.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_EMAIL", ""));
        // The phone shown here comes from the area-code phone key, replacing the plain phone that
        // initView set.
        contactPhone.setText((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_QUHAOPHONE", ""));
        qq = (String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_QQ", "");
        wechat = (String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_WECHAT", "");
        countryCode = (String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_COUNTRYCODE", "");
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_WECHAT", ""))) {
            llWchat.setVisibility(View.VISIBLE);
            contactWechat.setText((String) SharedPreferencesUtils.getParam(mContext,
                    "USERINFO_WECHAT", ""));
        } else {
            llWchat.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext,
                "USERINFO_QQ", ""))) {
            llQq.setVisibility(View.VISIBLE);
            contactQQ.setText((String) SharedPreferencesUtils.getParam(mContext,
                    "USERINFO_QQ", ""));
        } else {
            llQq.setVisibility(View.GONE);
        }

        // The gold balance is fetched only when logged in and nothing is stored yet. Any parsed
        // response, even one with a nonzero code, is stored and stops further requests. A network
        // error leaves the field null, so the request is tried again on the next resume.
        if (mApplication.isLogin() && getTotalUseGold == null) {
            Map<String, String> params = new HashMap<String, String>();
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php" + "/goldCoin/totalNum", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        getTotalUseGold = new Gson().fromJson(response.toString(), GetTotalUseGold.class);
                        if (getTotalUseGold.code == 0) {
                            try {
                                // For example, coinNumberAll "300" with maxGoldCoin 100 enables
                                // the switch and caps goldCanUse at 100, so the hint shows 300
                                // coins worth ¥100. A non-numeric count leaves goldCanUse and the
                                // switch unchanged.
                                goldCanUse = Integer.parseInt(getTotalUseGold.data.coinNumberAll);
                                useGoldSwitch.setEnabled(goldCanUse > 0);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            if (goldCanUse > getTotalUseGold.data.maxGoldCoin) {
                                goldCanUse = getTotalUseGold.data.maxGoldCoin;// 只能用最大的值
                            }
                            initGoldText(getTotalUseGold.data.coinNumberAll, "¥" + goldCanUse);
                        } else {
                            ToastFactory.showToast(mContext, getTotalUseGold.message);
                        }
                    } catch (Exception e) {
                        ToastFactory.showToast(mContext, R.string.get_gold_info_failed);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, R.string.get_gold_info_failed);
                }
            }));
        }
    }

    /**
     * 初始化金币提示文字，金额部分标红
     *
     * @param totalNum
     * @param totalGoldPrice
     */
    private void initGoldText(String totalNum, String totalGoldPrice) {
        String text = String.format(getResources().getString(R.string.use_gold_hint), totalNum, totalGoldPrice);
        // The red span starts at the first occurrence of totalGoldPrice in the formatted text.
        // That string has to appear in the text, because indexOf returns -1 otherwise.
        int index = text.indexOf(totalGoldPrice);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(Color.RED), index, index + totalGoldPrice.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        useGoldHint.setText(style);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Uses the shared yyyy-MM-dd pattern, which gives the same text that commitOrder later sends
     * as fromDate.
     */
    public String getTime(Date date) {// 可根据需要自行截取数据显示
        return format.format(date);
    }

    /**
     * 代金券数据
     */
    private DaiJinQuan mDaiJinQuan;
    /**
     * 当前使用的代金券信息
     */
    DaiJinQuan.DataEntity usingDaiJinQuan;

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof QuHaoEvent) {
            QuHaoEvent quHaoEvent = (QuHaoEvent) mEvent;
            QuHaoData.ListEntity listEntity = quHaoEvent.listEntity;

        } else if (mEvent instanceof UseDaiJinQuanEvent) {
            UseDaiJinQuanEvent useEvent = (UseDaiJinQuanEvent) mEvent;
            mDaiJinQuan = useEvent.mResult;
            DaiJinQuan.DataEntity eventCoupon = useEvent.usingDaiJinQuan;
            if (eventCoupon != null) {
                this.usingDaiJinQuan = eventCoupon;
            }
            mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity, usingDaiJinQuan, couponTypes[Integer.parseInt(mResult.typeid) - 1]);
            // When a coupon is selected and gold is on, the switch is turned off and a toast
            // explains why. In every other case the total is recomputed here directly.
            if (mDaiJinQuan != null && mDaiJinQuan.data != null && mDaiJinQuan.selectPosition < mDaiJinQuan.data.size() && mDaiJinQuan.selectPosition >= 0) {
                // 当选择了代金券后，要关闭使用金币
                if (useGoldSwitch.getToggle()) {
                    useGoldSwitch.toggleOff();
                    ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
                } else {
                    showPrice();
                }
            } else {
                showPrice();
            }
        }
    }

    /**
     * 请求是否可以使用金币
     */
    GetTotalUseGold getTotalUseGold;
}
