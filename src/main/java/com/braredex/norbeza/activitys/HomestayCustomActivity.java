/*
 * Runs a three-step order form for a custom homestay service: country, school, arrival date and
 * budget; then name, sex and birthday; then contact details and submission. onCreate builds the
 * pickers, and firstRequest loads per-tier service prices into customedCountMoney. showPrice
 * derives the shown total from the tier in customtype, the coupon selected in mDaiJinQuan and,
 * while the gold toggle is on, goldCanUse fetched in onResume. The visible page is the only record
 * of the current step, and both back paths read it. initView restores the form from shared
 * preferences, onPause saves it, and a successful submit opens the payment screen.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CustomedCountMoney;
import com.braredex.norbeza.model.GetTotalUseGold;
import com.braredex.norbeza.model.HomeStayPlayResult;
import com.braredex.norbeza.model.QuHaoData;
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
 * 寄宿定制界面
 */
public class HomestayCustomActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Shared-preference keys. onPause writes the form values under these keys and initView reads
     * them back, so a half-filled form survives leaving the screen. Phone, QQ, email and notes are
     * not stored.
     */
    public static final String HOMESTAYCUSTOM_NAME = "HOMESTAYCUSTOM_NAME";
    public static final String HOMESTAYCUSTOM_SEX = "HOMESTAYCUSTOM_SEX";
    public static final String HOMESTAYCUSTOM_BIRTHDAY = "HOMESTAYCUSTOM_BIRTHDAY";
    public static final String HOMESTAYCUSTOM_COUNTRY = "HOMESTAYCUSTOM_COUNTRY";
    public static final String HOMESTAYCUSTOM_SCHOOL = "HOMESTAYCUSTOM_SCHOOL";
    public static final String HOMESTAYCUSTOM_ARRIVEDATE = "HOMESTAYCUSTOM_ARRIVEDATE";
    public static final String HOMESTAYCUSTOM_BUDGET = "HOMESTAYCUSTOM_BUDGET";
    @Bind(R.id.tishitiao1)
    TextView mTishitiao1;
    @Bind(R.id.tishitiao2)
    TextView mTishitiao2;
    @Bind(R.id.tishitiao3)
    TextView mTishitiao3;
    @Bind(R.id.tishibiao)
    LinearLayout mTishibiao;
    @Bind(R.id.image_tishi1)
    ImageView mImageTishi1;
    @Bind(R.id.country_pic)
    ImageView mCountryPic;
    @Bind(R.id.country_txt)
    TextView mCountryTxt;
    @Bind(R.id.country)
    RelativeLayout mCountry;
    @Bind(R.id.school)
    EditText mSchool;
    @Bind(R.id.arrive_date_txt)
    TextView mArriveDateTxt;
    @Bind(R.id.arrive_date)
    RelativeLayout arriveDate;
    @Bind(R.id.budget)
    EditText mBudget;
    @Bind(R.id.ll_page1)
    LinearLayout mLlPage1;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.sexGroup)
    RadioGroup mSexGroup;
    @Bind(R.id.birthday_txt)
    TextView mBirthdayTxt;
    @Bind(R.id.birthday)
    RelativeLayout mBirthday;
    @Bind(R.id.ll_page2)
    LinearLayout mLlPage2;
    @Bind(R.id.phone_quhao)
    TextView mPhoneQuhao;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.qq)
    EditText mQq;
    @Bind(R.id.email)
    EditText mEmail;
    @Bind(R.id.need)
    EditText mNeed;
    @Bind(R.id.ll_page3)
    LinearLayout mLlPage3;
    @Bind(R.id.scrollView1)
    ScrollView mScrollView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.nextStep1)
    Button mNextStep1;
    @Bind(R.id.nextStep2)
    Button mNextStep2;
    @Bind(R.id.commit)
    TextView mCommit;
    @Bind(R.id.daijinquan)
    RelativeLayout daijinquan;
    @Bind(R.id.tatol_price)
    TextView tatolPrice;
    @Bind(R.id.commit_layout)
    RelativeLayout commitLayout;
    @Bind(R.id.budget_type_tv)
    TextView budgetTypeTv;
    @Bind(R.id.check)
    CheckBox check;
    @Bind(R.id.yhxy)
    TextView yhxy;
    @Bind(R.id.ystk)
    TextView ystk;
    @Bind(R.id.fuwufei)
    RelativeLayout fuwufei;
    @Bind(R.id.fuwufei_num)
    TextView fuwufei_num;
    /**
     * Sex code sent with the order. It is "1" when the sex_nan button is checked and "2"
     * otherwise, and both initView and the radio listener keep it matched to the group.
     */
    String sex = "1";
    @Bind(R.id.use_gold_hint)
    TextView useGoldHint;

    @Bind(R.id.use_gold_switch)
    MyToggleButton useGoldSwitch;
    /**
     * Currency symbol that is put in front of the budget. The country picker sets "£" for the
     * second country and "$" for every other one.
     */
    String budgetType = "$";
    /**
     * Starts as the first entry of countryId, so an order submitted without picking a country
     * carries the first country's id.
     */
    String rid = "49";
    private TimePopupWindow mBirthdayTime;
    private TimePopupWindow mArriveDate;
    /**
     * Parallel lists: the same index in countryString and countryId gives one country's display
     * name and its id.
     */
    private ArrayList<String> countryString;
    private ArrayList<String> countryId;
    private OptionsPopupWindow pricePopupWindow;
    private ArrayList<String> priceStrings;
    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Replaced by the parsed price response. Its data entries 0, 1 and 2 hold the tiers that
     * customtype values 2, 4 and 5 select.
     */
    private CustomedCountMoney customedCountMoney;
    /**
     * Service tier code. It comes from the launching intent, defaults to 2, and the price picker
     * can change it; 2, 4 and 5 map to data indices 0, 1 and 2.
     */
    private int customtype;
    private Date arrive_date;
    private Date birth_time;

    /**
     * Formats as year-month-day; this is the text written into the date labels and later sent as
     * fromDate and birthday.
     */
    public static String getTime(Date date) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Parses year-month-day text and returns null when parsing fails. Failure covers "" and null
     * input, which raise inside the try; the exception is printed, not rethrown.
     */
    public static Date getDate(String source) {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Counts whole days between the two instants and treats 6570 (18 times 365) or more as adult.
     * Leap days are not counted, so 18 calendar years that contain five leap days span 6575 days
     * and pass the check five days early.
     */
    public static boolean isOld18Year(Date birthday, Date nowDate) {
        boolean isOld = false;
        Calendar birthDateCalendar = Calendar.getInstance();
        Calendar nowDateCalendar = Calendar.getInstance();
        birthDateCalendar.setTime(birthday);
        nowDateCalendar.setTime(nowDate);
        // A birthday after nowDate skips the day count and returns false.
        if (!birthDateCalendar.after(nowDateCalendar)) {
            long b = birthDateCalendar.getTimeInMillis(); // 将对象birthDateCalendar转换成毫秒数
            long n = nowDateCalendar.getTimeInMillis();
            long d = n - b;
            // Integer division drops any partial day, so a span one millisecond short of a full
            // day counts as zero days.
            long day = d / (24 * 60 * 60 * 1000);
            // 判断是否大于18岁
            if (day >= 18 * 365) {
                isOld = true;
            }
        }
        return isOld;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestay_custom);
        mBirthdayTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        // 时间选择后回调
        mBirthdayTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // Besides the label text, the picker keeps the chosen Date in birth_time; initView
                // also restores birth_time from the saved text.
                birth_time = date;
                mBirthdayTxt.setText(getTime(date));
            }
        });
        // 时间选择后回调
        mArriveDate = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        mArriveDate.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                arrive_date = date;
                mArriveDateTxt.setText(getTime(date));
            }
        });
        // The arrival year runs from the current year to 2100, and the birthday year from 1900 to
        // the current year.
        mArriveDate.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
        mBirthdayTime.setRange(1900, Calendar.getInstance().get(Calendar.YEAR));
        mBirthday.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens anchored to the bottom of the scroll view, preset to a fixed number of
                // milliseconds before now.
                mBirthdayTime.showAtLocation(mScrollView1, Gravity.BOTTOM, 0,
                        0, new Date(System.currentTimeMillis() - 567648000000l));
            }
        });
        arriveDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The arrival picker opens preset to the current moment.
                mArriveDate.showAtLocation(mScrollView1, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
            }
        });
        countryString = new ArrayList<>();
        countryId = new ArrayList<>();
        // Only the display names depend on the language. The ids are added once below, so a name
        // and its id are linked only by position.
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
        optionsPopupWindow = new OptionsPopupWindow(this);
        optionsPopupWindow.wheelOptions.setVisibleItems(5);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                {
                    mCountryTxt.setText(countryString.get(options1));
                    // The names are distinct, so indexOf gives 1 and only the second entry gets
                    // "£"; for example, choosing index 3 gives "$" and rid "93".
                    if (options1 == countryString.indexOf(countryString.get(1))) {
                        budgetTypeTv.setText("£");
                        budgetType = "£";
                    } else {
                        budgetTypeTv.setText("$");
                        budgetType = "$";
                    }
                    rid = countryId.get(options1);
                }
            }
        });
        optionsPopupWindow.setPicker(countryString);
        optionsPopupWindow.setSelectOptions(0);
        // Looks up the label text in the current language's list. A match preselects that row and
        // reapplies its rid and currency. A name saved in the other language, or an empty label,
        // gives -1 and leaves the defaults.
        int savedCountry = countryString.indexOf(mCountryTxt.getText().toString());
        if (savedCountry >= 0) {
            optionsPopupWindow.setSelectOptions(savedCountry);
            rid = countryId.get(savedCountry);
            budgetType = savedCountry == 1 ? "£" : "$";
            budgetTypeTv.setText(budgetType);
        }
        mCountry.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                optionsPopupWindow.showAtLocation(mScrollView1,
                        Gravity.BOTTOM, 0, 0);
            }
        });
        // Opens the tier picker, which is built only when step two is completed.
        fuwufei.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pricePopupWindow.showAtLocation(mScrollView1,
                        Gravity.BOTTOM, 0, 0);
            }
        });

        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // Starts with an empty price model and a coupon holder that has no data. Every coupon
        // check treats that as no selection until a UseDaiJinQuanEvent replaces the holder.
        customedCountMoney = new CustomedCountMoney();
        mDaiJinQuan = new DaiJinQuan();
        mDaiJinQuan.usable = true;
        Intent mIntent = getIntent();
        if (mIntent != null) {
            customtype = mIntent.getIntExtra("customtype", 2);
            MMLog.v(customtype + "cccccccc");
        }
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        tatolPrice.setText("loading");
        tatolPrice.setEnabled(false);
        showDialog();
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.homestay.example/app3.7/index.php/wechatapp/order/getPersonalCountMoney", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        cancelDialog();
                        MMLog.v(response.toString());
                        try {
                            customedCountMoney = new Gson().fromJson(response.toString(), CustomedCountMoney.class);
                            if (customedCountMoney.code != 0) {
                                showNetError(FIRST);
                            } else {
                                // Maps the tier to its data index so coupons load against that
                                // tier's service price. For example, customtype 4 gives index 1,
                                // and any value other than 4 or 5 gives 0.
                                int options1 = 0;
                                switch (customtype) {
                                    case 4:
                                        options1 = 1;
                                        break;
                                    case 5:
                                        options1 = 2;
                                        break;
                                }
                                showData(1);
                                mApplication.loadCoupon(mActivity,
                                        "7",
                                        customedCountMoney.data.get(options1).servicePrice, false);
                                showPrice();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastFactory.showToast(mContext, R.string.load_fail);
                            showNetError(FIRST);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                showNetError(FIRST);
                ToastFactory.showToast(mContext, R.string.load_fail);

            }
        }));
    }

    @Override
    public void onClick(View view) {
        // The visible pages decide the action. With page one showing, the activity finishes. With
        // page two showing, it returns to page one. With page three showing, it returns to page
        // two. Each return resets the buttons and indicator colours to match; onKeyDown repeats
        // this logic.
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
        } else if (arriveDate == view) {

        } else if (view == mPhoneQuhao) {
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (mBirthday == view) {

        } else if (ystk == view) {
            // Both policy links pick the Chinese or English page from the app language.
            mApplication.showWebView(this, mApplication.isZh() ? "http://pic.homestay.example/webapptest/htmls/legal/PrivacyPolicy.html" : "http://pic.homestay.example/webapptest/htmls/legal/PrivacyPolicy-en.html");

        } else if (yhxy == view) {
            mApplication.showWebView(this, mApplication.isZh() ? "http://pic.homestay.example/webapptest/htmls/custom/tailorPolicy.html" : "http://pic.homestay.example/webapptest/htmls/custom/tailorPolicy-en.html");

        } else if (mNextStep1 == view) {
            // Copies the step-one values into fields before validating, because request reads them
            // later. The checks run in the order budget, school, country, arrival date; the first
            // empty one shows its toast and the page stays put.
            schoolString = mSchool.getText().toString();
            mCountryString = mCountryTxt.getText().toString();
            arriveDateString = mArriveDateTxt.getText().toString();
            budgetString = mBudget.getText().toString();
            budgetTypeString = budgetType;
            if (TextUtils.isEmpty(budgetString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.toast1_text_HomestayCustomActivity));
            } else if (TextUtils.isEmpty(schoolString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.toast5_text_SetAddressAndSchoolActivity));
            } else if (TextUtils.isEmpty(mCountryString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.toast10_text_HomestayActivity));
            } else if (TextUtils.isEmpty(arriveDateString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.toast2_text_HomestayCustomActivity));
            } else {
                mNextStep1.setVisibility(View.GONE);
                mNextStep2.setVisibility(View.VISIBLE);
                commitLayout.setVisibility(View.GONE);
                mLlPage1.setVisibility(View.GONE);
                mLlPage2.setVisibility(View.VISIBLE);
                mLlPage3.setVisibility(View.GONE);
                mTishitiao1.setBackgroundColor(getResources().getColor(R.color.red));
                mTishitiao2.setBackgroundColor(getResources().getColor(R.color.red));
                mTishitiao3.setBackgroundColor(getResources().getColor(R.color.line));
                // Brings the new page back near the top of the scroll view.
                mScrollView1.smoothScrollTo(0, 20);
            }
        } else if (mNextStep2 == view) {
            // The sex check never fails, because sex always holds "1" or "2"; only an empty name
            // or birthday stops this step.
            nameString = mName.getText().toString();
            sexString = sex;
            birthdayString = mBirthdayTxt.getText().toString();
            if (TextUtils.isEmpty(nameString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.rent_hous_booking_hint3));
            } else if (TextUtils.isEmpty(sexString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.toast2_text_HomestayActivity));
            } else if (TextUtils.isEmpty(birthdayString)) {
                ToastFactory.showToast(mContext, getResources().getString(R.string.birth_cant_empty));
            } else {
                mNextStep1.setVisibility(View.GONE);
                mNextStep2.setVisibility(View.GONE);
                commitLayout.setVisibility(View.VISIBLE);
                mLlPage1.setVisibility(View.GONE);
                mLlPage2.setVisibility(View.GONE);
                mLlPage3.setVisibility(View.VISIBLE);
                mTishitiao1.setBackgroundColor(getResources().getColor(R.color.red));
                mTishitiao2.setBackgroundColor(getResources().getColor(R.color.red));
                mTishitiao3.setBackgroundColor(getResources().getColor(R.color.red));
                mScrollView1.smoothScrollTo(0, 20);
                // Builds the tier picker from data entries 0 to 2, so it expects at least three
                // tiers to be loaded. Each row shows a tier label with its service price.
                priceStrings = new ArrayList<String>();
                priceStrings.add(getString(R.string.vip_services) + " ¥" + customedCountMoney.data.get(0).servicePrice);
                priceStrings.add(getString(R.string.long_average_rental_services) + " ¥" + customedCountMoney.data.get(1).servicePrice);
                priceStrings.add(getString(R.string.short_average_rental_services) + " ¥" + customedCountMoney.data.get(2).servicePrice);
                pricePopupWindow = new OptionsPopupWindow(this);
                pricePopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Reloads coupons for the chosen tier and sets customtype to 2, 4 or 5.
                        // The total is not recomputed here; showPrice runs from other paths, such
                        // as the coupon event.
                        mApplication.loadCoupon(mActivity, "7", customedCountMoney.data.get(options1).servicePrice);
                        switch (options1) {
                            case 0:
                                customtype = 2;
                                break;
                            case 1:
                                customtype = 4;
                                break;
                            case 2:
                                customtype = 5;
                                break;
                            default:
                                break;
                        }
                    }
                });
                pricePopupWindow.setPicker(priceStrings);
                pricePopupWindow.setSelectOptions(0);
            }
        } else if (mCommit == view) {
            // Submission needs a logged-in user; otherwise the login screen opens and nothing is
            // validated.
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mContext);
            } else {
                String phoneString = mPhone.getText().toString();
                String qqString = mQq.getText().toString();
                String emailString = mEmail.getText().toString();
                String needString = mNeed.getText().toString();
                // The tag holds the dialing code, "+86" from initView or the one from a
                // QuHaoEvent, while the text is only the visible label.
                String quhaoString = mPhoneQuhao.getTag().toString();
                // The checks run in the order empty phone, empty notes, phone format; the first
                // failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(phoneString)) {
                    ToastFactory.showToast(mContext, getResources().getString(R.string.toast7_text_HomestayActivity));
                } else if (TextUtils.isEmpty(needString)) {
                    ToastFactory.showToast(mContext, getResources().getString(R.string.diary_content_not_empty));
                } else if (!StringUtils.isPhone(phoneString)) {
                    ToastFactory.showToast(mContext, getResources().getString(R.string.toast_PhoneJieBangActivity));
                } else {
                    request(nameString, sexString, schoolString, birthdayString, phoneString, qqString, emailString, needString, budgetTypeString, budgetString, arriveDateString, quhaoString);
                }
            }
        } else if (view == tatolPrice) {

            // Points the arrow down while the breakdown is open; the dismiss listener below points
            // it back up.
            Drawable drawable = mResources.getDrawable(R.drawable.xia_jiantou);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tatolPrice.setCompoundDrawables(null, null, drawable, null);
            }

            // Takes the coupon value from the current selection. An out-of-range position or an
            // unparsable price leaves 0, and the parse failure is swallowed.
            int couponPriceInt = 0;
            try {
                if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                        && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
                        && mDaiJinQuan.selectPosition >= 0) {
                    couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
                }
            } catch (Exception e) {
            }
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);

            final int finalCouponPriceInt = couponPriceInt;
            MyPopupWindow.showUp(mActivity, R.layout.pop_rent_house_price_info, new MyPopupWindow.InitView() {

                @Override
                public void init(View mLayout, PopupWindow mPopupWindow) {
                    TextView textView1 = (TextView) mLayout.findViewById(R.id.textView1);
                    TextView price1 = (TextView) mLayout.findViewById(R.id.price1);
                    textView1.setVisibility(View.GONE);
                    price1.setVisibility(View.GONE);
                    TextView price2 = (TextView) mLayout.findViewById(R.id.price2);
                    TextView price3 = (TextView) mLayout.findViewById(R.id.price3);
                    TextView price4 = (TextView) mLayout.findViewById(R.id.price4);
                    // Shows the strings showPrice last computed. price1 and its label are hidden,
                    // so only the service fee, coupon and gold lines are visible.
                    price1.setText("¥" + amount);
                    price2.setText("¥" + servicePrice);
                    price3.setText("-¥" + finalCouponPriceInt);
                    // Shows a gold deduction only while useGoldCoin is "1"; otherwise it shows 0.
                    price4.setText("- ¥" + (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0));
                }
            }, commitLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    Drawable drawable = mResources.getDrawable(R.drawable.shang_jiantou);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tatolPrice.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            });
        }


    }

    //点击按钮给后台发送请求
    private String nameString = "";//姓名
    private String sexString = "";//性别
    private String birthdayString = "";//生日
    private String budgetTypeString = "";//预算类型
    private String budgetString = "";//预算
    private String schoolString = "";//学校
    private String arriveDateString = "";//抵达时间
    private String mCountryString = "";//国家
    /**
     * Display strings written by showPrice and read by the price breakdown popup.
     */
    private String amount = "";
    private String servicePrice = "";
    private String couponPrice = "";

    /**
     * Sends every collected value plus rid, customtype, the coupon id and the gold flag. The
     * coupon id stays "" unless mDaiJinQuan has a valid selected position.
     */
    private void request(String nameString, String sexString, String schoolString, String birthdayString, String phoneString, String qqString, String emailString, String needString, String budgetTypeString, String budgetString, String arriveDateString, String quhaoString) {
        Map<String, String> params = new HashMap<String, String>();
        String couponId = "";
        if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
                && mDaiJinQuan.selectPosition >= 0) {
            couponId = mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).couponid;
        }

        params.put("name", nameString);
        params.put("sex", sexString);
        params.put("phoneNumber", phoneString);
        params.put("notes", needString);
        params.put("fromDate", arriveDateString);
        // The currency and amount are joined into one value; for example, "£" and "500" are sent
        // as "£500".
        params.put("budget", budgetTypeString + budgetString);
        params.put("email", emailString);
        params.put("countryCode", quhaoString);
        params.put("school", schoolString);
        params.put("birthday", birthdayString);
        params.put("qq", qqString);
        params.put("rid", rid);
        params.put("couponId", couponId);
        params.put("customtype", customtype + "");
        params.put("useGoldCoin", useGoldCoin);
        showDialog(getString(R.string.submit));
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app3.7/index.php/wechatapp/House/personalOrder", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        cancelDialog();
                        HomeStayPlayResult mResult = new Gson().fromJson(
                                response.toString(), HomeStayPlayResult.class);
                        // On code 0, the returned amount, payment id and order id go to the
                        // payment screen with order type "3" and the current tier. This screen
                        // finishes, and an AddAndDelEvent is posted. Any other code shows the
                        // server's message and keeps the form.
                        if (mResult.code == 0) {
                            HomeStayPlayResult.DataEntity mEntity = mResult.data;
                            Intent intent = new Intent(
                                    mContext,
                                    ZhiFuDingJinHomestayAndCustomActivity.class);
                            DingDan mDingDan = new DingDan();
                            mDingDan.amount = mEntity.amount;
                            mDingDan.orderType = "3";
                            mDingDan.payid = mEntity.payid;
                            mDingDan.orderId = mEntity.homeStayOrderId;

                            intent.putExtra("object", mDingDan);
                            intent.putExtra("customtype", customtype);
                            startActivity(intent);
                            finish();
                            EventBus.getDefault().post(new AddAndDelEvent());
                        } else {

                            ToastFactory.showToast(mContext, mResult.message);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                ToastFactory.showToast(mContext, getResources().getString(R.string.network_error));
                cancelDialog();
            }
        }));
    }

    @Override
    public String getTitleString() {

        return getResources().getString(R.string.search_type_txt_4);
    }

    /**
     * Binding has to come first because every later line uses the bound fields. Saved text is put
     * in before the watchers are attached, so restoring it triggers no watcher.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void initView() {


        ButterKnife.bind(this);
        mCountryTxt
                .setText((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_COUNTRY, ""));
        mSchool
                .setText((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_SCHOOL, ""));
        mName.setText((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_NAME, ""));
        mBirthdayTxt
                .setText((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_BIRTHDAY, ""));
        // birth_time is restored only when a non-empty birthday was saved; unparsable text leaves
        // it null.
        if (!TextUtils.isEmpty((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_BIRTHDAY, ""))) {
            birth_time = getDate((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_BIRTHDAY, ""));
        }

        // A missing sex value defaults to "1". Anything else checks the other button and sets sex
        // to "2", since check alone runs before the change listener is attached.
        if (SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_SEX, "1").equals("1")) {
            mSexGroup.check(R.id.sex_nan);
        } else {
            mSexGroup.check(R.id.sex_nv);
            sex = "2";
        }
        mArriveDateTxt.setText((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_ARRIVEDATE, ""));
        mBudget.setText((String) SharedPreferencesUtils.getParam(mContext, HOMESTAYCUSTOM_BUDGET, ""));

        TextWatcher mWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables next-step one only when country, school, arrival date and budget are all
                // non-empty, and next-step two only when name and birthday are. The watcher never
                // changes the submit control.
                boolean Sign1 = mCountryTxt.getText().length() > 0;
                boolean Sign2 = mSchool.getText().length() > 0;
                boolean Sign3 = mArriveDateTxt.getText().length() > 0;
                boolean Sign4 = mBudget.getText().length() > 0;
                if (Sign1 && Sign2 && Sign3 && Sign4) {
                    mNextStep1.setEnabled(true);
                } else {
                    mNextStep1.setEnabled(false);
                }

                boolean Sign5 = mName.getText().length() > 0;
                boolean Sign6 = mBirthdayTxt.getText().length() > 0;
                if (Sign5 && Sign6) {
                    mNextStep2.setEnabled(true);
                } else {
                    mNextStep2.setEnabled(false);
                }
            }
        };
        // Applies the same rules once for the restored text, since that text was set before any
        // watcher existed. These checks only enable; a button stays in its layout state otherwise.
        if (mCountryTxt.getText().length() > 0
                && mSchool.getText().length() > 0
                && mArriveDateTxt.getText().length() > 0
                && mBudget.getText().length() > 0) {
            mNextStep1.setEnabled(true);
        }
        if (mName.getText().length() > 0 && mBirthdayTxt.getText().length() > 0) {
            mNextStep2.setEnabled(true);
        }

        mCountryTxt.addTextChangedListener(mWatcher);
        mSchool.addTextChangedListener(mWatcher);
        mArriveDateTxt.addTextChangedListener(mWatcher);
        mBudget.addTextChangedListener(mWatcher);
        mName.addTextChangedListener(mWatcher);
        mBirthdayTxt.addTextChangedListener(mWatcher);

        // Phone and notes are watched as well, and a change there reruns the same two checks.
        mPhone.addTextChangedListener(mWatcher);
        mNeed.addTextChangedListener(mWatcher);
        arriveDate.setOnClickListener(this);
        mCommit.setOnClickListener(this);
        tatolPrice.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        mPhoneQuhao.setOnClickListener(this);
        mPhoneQuhao.setText(getResources().getString(R.string.area_code_default));
        // Sent as countryCode until a QuHaoEvent replaces it.
        mPhoneQuhao.setTag("+86");
        // Always starts on page one with the first indicator bar red, whatever step was active
        // before.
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

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (group.getCheckedRadioButtonId() == R.id.sex_nan) {
                            sex = "1";
                        } else {
                            sex = "2";
                        }
                    }
                });
        check.setText(getString(R.string.checkBox1_text_activity_register));
        if (!mApplication.isZh()) {
            ystk.setText(" " + getString(R.string.privacy_policy) + " ");//英文需要加空格
            yhxy.setText(" " + getString(R.string.user_agreement));//英文需要加空格
        }
        yhxy.setOnClickListener(this);
        ystk.setOnClickListener(this);
        // Starts checked; unchecking disables submission until the box is checked again.
        check.setChecked(true);
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check.setChecked(isChecked);
                if (isChecked) {
                    mCommit.setEnabled(true);
                } else {
                    mCommit.setEnabled(false);
                }

            }
        });
        // Labels the fee row from the tier passed in. servicePrice is still "" at this point
        // unless showPrice has already run.
        switch (customtype) {
            case 2:
                fuwufei_num.setText(getString(R.string.vip_services) + " ¥" + servicePrice);
                break;
            case 4:
                fuwufei_num.setText(getString(R.string.long_average_rental_services) + " ¥" + servicePrice);
                break;
            case 5:
                fuwufei_num.setText(getString(R.string.short_average_rental_services) + " ¥" + servicePrice);
                break;
            default:
                break;
        }

        // Stays disabled until onResume's gold fetch finds a positive number of usable coins.
        useGoldSwitch.setEnabled(false);
        useGoldSwitch.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                // Turning gold on clears any coupon selection by setting the position to -1 and
                // shows the coupon area empty, so gold and a coupon are not applied together. The
                // toast appears only when a coupon was actually selected. Either way, the total is
                // recomputed.
                if (on) {
                    if (mDaiJinQuan != null && mDaiJinQuan.data != null
                            && mDaiJinQuan.selectPosition < mDaiJinQuan.data.size()
                            && mDaiJinQuan.selectPosition >= 0) {
                        ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
                    }
                    useGoldCoin = "1";
                    mDaiJinQuan.selectPosition = -1;
                    usingDaiJinQuan = new DaiJinQuan.DataEntity();
                    mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity, usingDaiJinQuan, "7");
                } else {
                    useGoldCoin = "0";
                }
                showPrice();
            }
        });

        // Placeholder until the gold fetch replaces it: zero coins, with a value of ¥0.
        initGoldText("0", "¥0");
        mNeed.setHint(getString(R.string.need_hint_activity_homestay_custom) + "(" + getString(R.string.must_write) + ")");
        mPhone.setHint(getString(R.string.phone_num) + "(" + getString(R.string.must_write) + ")");
        mName.setHint(getString(R.string.name) + "(" + getString(R.string.must_write) + ")");
        mCountryTxt.setHint(getString(R.string.tv_country_text_activity_set_addandsch_detail) + "(" + getString(R.string.must_write) + ")");
        mBirthdayTxt.setHint(getString(R.string.birthday) + "(" + getString(R.string.must_write) + ")");
    }

    /**
     * "1" while the gold toggle is on. It is sent as useGoldCoin and decides whether showPrice
     * subtracts goldCanUse.
     */
    String useGoldCoin = "0";

    /**
     * The total is the tier's amount minus the coupon value and, when gold is on, goldCanUse. For
     * example, an amount of 1000 with a coupon of "100" and 50 usable coins gives 850. A
     * customtype other than 2, 4 or 5 leaves amount at its previous value.
     */
    public void showPrice() {
        try {
            int couponPriceInt = 0;
            if (customedCountMoney.code == 0) {
                tatolPrice.setEnabled(true);
                if (mDaiJinQuan != null && !ListUtils.isEmpty(mDaiJinQuan.data)
                        && mDaiJinQuan.data.size() > mDaiJinQuan.selectPosition
                        && mDaiJinQuan.selectPosition >= 0) {
                    couponPriceInt = Integer.parseInt(mDaiJinQuan.data.get(mDaiJinQuan.selectPosition).price);
                }
                switch (customtype) {
                    case 2:
                        amount = customedCountMoney.data.get(0).amount - couponPriceInt
                                - (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0) + "";
                        servicePrice = customedCountMoney.data.get(0).servicePrice + "";
                        couponPrice = couponPriceInt + "";
                        fuwufei_num.setText(getString(R.string.vip_services) + " ¥" + servicePrice);
                        break;
                    case 4:
                        amount = customedCountMoney.data.get(1).amount - couponPriceInt
                                - (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0) + "";
                        servicePrice = customedCountMoney.data.get(1).servicePrice + "";
                        couponPrice = couponPriceInt + "";
                        fuwufei_num.setText(getString(R.string.long_average_rental_services) + " ¥" + servicePrice);
                        break;
                    case 5:
                        amount = customedCountMoney.data.get(2).amount - couponPriceInt
                                - (TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0) + "";
                        servicePrice = customedCountMoney.data.get(2).servicePrice + "";
                        couponPrice = couponPriceInt + "";
                        fuwufei_num.setText(getString(R.string.short_average_rental_services) + " ¥" + servicePrice);
                        break;
                    default:
                        break;
                }
                try {
                    // Clamps negative totals. For example, 30 minus a coupon of 50 gives -20,
                    // which is shown as "0.00".
                    if (Double.valueOf(amount) < 0) {
                        amount = "0.00";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tatolPrice.setText(amount);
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
        // Handles only the first press of back and always consumes it, even when finishing. Other
        // keys and repeats go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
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
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Replaced whenever a UseDaiJinQuanEvent arrives. selectPosition indexes its data, and any
     * position outside that range, including -1, means no coupon.
     */
    private DaiJinQuan mDaiJinQuan;
    DaiJinQuan.DataEntity usingDaiJinQuan;

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // A dialing-code event updates both the visible label and the tag that submit sends.
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            mPhoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            MMLog.v(listEntity.country_name_cn);
            mPhoneQuhao.setTag(listEntity.country_code);
        } else if (mEvent instanceof UseDaiJinQuanEvent) {
            UseDaiJinQuanEvent mEvent1 = (UseDaiJinQuanEvent) mEvent;
            mDaiJinQuan = mEvent1.mResult;
            DaiJinQuan.DataEntity usingDaiJinQuan1 = mEvent1.usingDaiJinQuan;
            // A null coupon in the event keeps the previously used one.
            if (usingDaiJinQuan1 != null) {
                usingDaiJinQuan = usingDaiJinQuan1;
            }
            mApplication.showCoupon(mDaiJinQuan, daijinquan, mActivity, usingDaiJinQuan, "7");
            // If the new state has a coupon selected while gold is on, the toggle is switched off
            // and the user is told that the two cannot be combined. showPrice is not called
            // directly in that branch.
            if (mDaiJinQuan != null && mDaiJinQuan.data != null
                    && mDaiJinQuan.selectPosition < mDaiJinQuan.data.size()
                    && mDaiJinQuan.selectPosition >= 0
                    && useGoldSwitch.getToggle()) {
                useGoldSwitch.toggleOff();
                ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
            } else {
                showPrice();
            }
        }
    }

    /**
     * Set whenever a gold response parses, even one with a non-zero code, and the onResume fetch
     * runs only while it is null. Each activity instance therefore loads gold at most once after
     * login.
     */
    GetTotalUseGold getTotalUseGold;
    /**
     * Capped at the server's maxGoldCoin. For example, coinNumberAll "300" with a maximum of 200
     * gives 200, and the hint reads 300 coins worth ¥200.
     */
    int goldCanUse = 0;//可用的金币数

    @Override
    public void onResume() {
        super.onResume();
        if (mApplication.isLogin() && getTotalUseGold == null) {
            // 网络请求
            Map<String, String> params = new HashMap<String, String>();
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app3.7/index.php/goldCoin/totalNum", params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                getTotalUseGold = new Gson().fromJson(response.toString(), GetTotalUseGold.class);
                                if (getTotalUseGold.code == 0) {
                                    try {
                                        goldCanUse = Integer.parseInt(getTotalUseGold.data.coinNumberAll);
                                        // A non-numeric coin count leaves goldCanUse and the
                                        // toggle as they were. The cap and the hint text are still
                                        // applied.
                                        useGoldSwitch.setEnabled(goldCanUse > 0);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (goldCanUse > getTotalUseGold.data.maxGoldCoin) {
                                        goldCanUse = getTotalUseGold.data.maxGoldCoin;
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

    private void initGoldText(String totalNum, String totalGoldPrice) {
        // Fills both placeholders of the hint template and colours the first occurrence of the
        // price text red.
        String str = String.format(getResources().getString(R.string.use_gold_hint), totalNum, totalGoldPrice);
        int start = str.indexOf(totalGoldPrice);
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, start, start + totalGoldPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        useGoldHint.setText(builder);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves on every pause, including when another screen such as the area-code picker opens,
        // so the restored form matches what was last on screen.
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_COUNTRY, mCountryTxt.getText().toString());
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_SCHOOL, mSchool.getText().toString());
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_NAME, mName.getText().toString());
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_SEX, sex);
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_BIRTHDAY, mBirthdayTxt.getText().toString());
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_ARRIVEDATE, mArriveDateTxt.getText().toString());
        SharedPreferencesUtils.setParam(mContext, HOMESTAYCUSTOM_BUDGET, mBudget.getText().toString());
    }

}
