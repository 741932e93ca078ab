/*
 * Drives the flight-ticket booking form. It posts the search payload from the "object" extra to
 * the price-validation service, and only a successful reply (code 0 with seats above zero) fills
 * the flight, fare, passenger, contact and delivery views. Passengers, the coupon, gold coins and
 * two insurance selections all feed showPrice, which recomputes the total and decides which coupon
 * applies whenever one of them changes; choices made on other screens come back through
 * onEventMainThread. goPay validates the form, caches contact and delivery details, posts the
 * order and opens payment with the returned order id. Most methods read mValidatePriceResult, so
 * they depend on that first reply having arrived.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.google.gson.reflect.TypeToken;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.AddChengJiRenEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.SelectInsurancePassEvent;
import com.braredex.norbeza.events.SelectLifeInsurancePassEvent;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CityData;
import com.braredex.norbeza.model.GetTotalUseGold;
import com.braredex.norbeza.model.JPTiJiaoDingDanResult;
import com.braredex.norbeza.model.JiPiaoCouponsResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.ValidatePriceResult;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JPChengJiRenList;
import com.braredex.norbeza.model.bean.JPLianXiRen;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.model.bean.JiPiaoPostEntity;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;
import com.braredex.norbeza.views.MyListView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 机票订单页面
 */
public class JiPiaoDingDanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * SharedPreferences key for the JSON list of passengers, written in onStop and read back by
     * initChengJiRen.
     */
    public static final String CHENGJIREN_CACHE = "CHENGJIREN_CACHE";
    /**
     * Key for the cached contact (name, phone, email, area code); goPay writes it after validation
     * and initData reads it back.
     */
    public static final String JIPIAOLIANXIREN_CACHE = "JIPIAOLIANXIREN_CACHE";
    /**
     * Key for the cached delivery details, saved with the contact in goPay and restored into the
     * form by initLianXiRen.
     */
    public static final String POST_CACHE = "POST_CACHE";
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.rightBtn1)
    ImageView rightBtn1;
    @Bind(R.id.zhuan_circle_layout)
    LinearLayout zhuanCircleLayout;
    @Bind(R.id.zhuan_city)
    TextView zhuanCity;
    @Bind(R.id.zhuan2)
    ImageView zhuan2;
    @Bind(R.id.airline_company_icon)
    MySimpleDraweeView airlineCompanyIcon;
    @Bind(R.id.airline_company)
    TextView airlineCompany;
    @Bind(R.id.start_jc)
    TextView startJc;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.end_jc)
    TextView endJc;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.day_flag)
    TextView dayFlag;
    @Bind(R.id.start_day)
    TextView startDay;
    @Bind(R.id.view_xiangqing_btn)
    TextView viewXiangqingBtn;
    @Bind(R.id.gaiqian)
    TextView gaiqian;
    @Bind(R.id.xingli)
    TextView xingli;
    @Bind(R.id.shengpiao)
    TextView shengpiao;
    @Bind(R.id.person)
    TextView person;
    @Bind(R.id.person_layout)
    LinearLayout personLayout;
    @Bind(R.id.oversea_student)
    TextView overseaStudent;
    @Bind(R.id.chengrenpiao_leixing)
    TextView chengrenpiaoLeixing;
    @Bind(R.id.adult_cabin)
    TextView adultCabin;
    @Bind(R.id.chengren_piaojia)
    TextView chengrenPiaojia;
    @Bind(R.id.chengren_shuifei)
    TextView chengrenShuifei;
    @Bind(R.id.chengren_zongjia)
    TextView chengrenZongjia;
    @Bind(R.id.adultLayout)
    RelativeLayout adultLayout;
    @Bind(R.id.ertongpiao_leixing)
    TextView ertongpiaoLeixing;
    @Bind(R.id.child_cabin)
    TextView childCabin;
    @Bind(R.id.ertong_piaojia)
    TextView ertongPiaojia;
    @Bind(R.id.ertong_shuifei)
    TextView ertongShuifei;
    @Bind(R.id.ertong_zongjia)
    TextView ertongZongjia;
    @Bind(R.id.childLayout)
    RelativeLayout childLayout;
    @Bind(R.id.chengjiren)
    TextView chengjiren;
    @Bind(R.id.add_chengjiren)
    ImageView addChengjiren;
    @Bind(R.id.chengjirenlistView)
    MyListView chengjirenlistView;
    @Bind(R.id.chengjiren_bottomline)
    LinearLayout chengjirenBottomline;
    @Bind(R.id.lianxiren_edit)
    EditText lianxirenEdit;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone_edit)
    EditText phoneEdit;
    @Bind(R.id.email_edit)
    EditText emailEdit;
    @Bind(R.id.imageView31)
    ImageView imageView31;
    @Bind(R.id.post_name)
    EditText postName;
    @Bind(R.id.post_phone)
    EditText postPhone;
    @Bind(R.id.post_arrive_date)
    TextView postArriveDate;
    @Bind(R.id.switch_post)
    SwitchCompat switchPost;
    @Bind(R.id.post_layout)
    LinearLayout postLayout;
    @Bind(R.id.tishi)
    RelativeLayout tishi;
    @Bind(R.id.close_tishi)
    ImageView closeTishi;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.sign)
    TextView sign;
    @Bind(R.id.post_province)
    TextView postProvince;
    @Bind(R.id.post_address)
    EditText postAddress;
    @Bind(R.id.insurance_hint_layout)
    LinearLayout insuranceHintLayout;
    @Bind(R.id.rcpt_content)
    TextView rcptContent;
    @Bind(R.id.daijinquan)
    RelativeLayout daijinquan;
    @Bind(R.id.go_pay)
    TextView goPay;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.tijiao_layout)
    RelativeLayout tijiaoLayout;
    @Bind(R.id.keyong_num)
    TextView keyongNum;
    @Bind(R.id.shiyong_des)
    TextView shiyongDes;
    @Bind(R.id.textView29)
    TextView textView29;
    @Bind(R.id.textView103)
    TextView textView103;
    @Bind(R.id.textView102)
    TextView textView102;
    @Bind(R.id.go_start_text)
    TextView goStartText;
    @Bind(R.id.go_start_text1)
    TextView goStartText1;
    @Bind(R.id.airline_company_icon1)
    MySimpleDraweeView airlineCompanyIcon1;
    @Bind(R.id.airline_company1)
    TextView airlineCompany1;
    @Bind(R.id.huicheng_layout)
    RelativeLayout huichengLayout;
    @Bind(R.id.zhuan_circle_layout1)
    LinearLayout zhuanCircleLayout1;
    @Bind(R.id.zhuan_city1)
    TextView zhuanCity1;
    @Bind(R.id.start_jc1)
    TextView startJc1;
    @Bind(R.id.start_time1)
    TextView startTime1;
    @Bind(R.id.fly_time1)
    TextView flyTime1;
    @Bind(R.id.end_jc1)
    TextView endJc1;
    @Bind(R.id.end_time1)
    TextView endTime1;
    @Bind(R.id.day_flag1)
    TextView dayFlag1;
    @Bind(R.id.start_day1)
    TextView startDay1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.line1)
    ImageView line1;
    @Bind(R.id.scrollView11)
    ScrollView scrollView11;
    @Bind(R.id.zhuan4)
    ImageView zhuan4;
    @Bind(R.id.insurance_select)
    ImageView insuranceSelect;
    @Bind(R.id.insurance_select_layout)
    RelativeLayout insuranceSelectLayout;
    @Bind(R.id.switch_insurance)
    SwitchCompat switchInsurance;
    @Bind(R.id.insurance_person)
    TextView insurancePerson;
    @Bind(R.id.life_insurance_hint_layout)
    LinearLayout lifeInsuranceHintLayout;
    @Bind(R.id.life_insurance_select)
    ImageView lifeInsuranceSelect;
    @Bind(R.id.life_insurance_select_layout)
    RelativeLayout lifeInsuranceSelectLayout;
    @Bind(R.id.switch_life_insurance)
    SwitchCompat switchLifeInsurance;
    @Bind(R.id.life_insurance_person)
    TextView lifeInsurancePerson;
    @Bind(R.id.arrow_up)
    ImageView arrowUp;
    @Bind(R.id.price_has_changed_text)
    TextView priceHasChangedText;
    @Bind(R.id.hint_layout)
    RelativeLayout hintLayout;
    @Bind(R.id.hint_text)
    TextView hintText;
    @Bind(R.id.use_gold_switch)
    SwitchCompat useGoldSwitch;
    @Bind(R.id.use_gold_hint)
    TextView useGoldHint;
    /**
     * Coupon the user picked on the coupon screen, set from UseDaiJinQuanEvent; showPrice matches
     * its applyid against each coupon's ccId to find it again after re-sorting.
     */
    private DaiJinQuan.DataEntity selectCoupon;
    /**
     * Holds "1" while the gold switch is on and "0" otherwise; showPrice subtracts goldCanUse only
     * for "1", and goPay sends the value as the useGoldCoin parameter.
     */
    String useGoldCoin = "0"; // 是否使用金豆进行抵扣
    /**
     * Search conditions from the "object1" extra; jpType picks the one-way or return layout, and
     * the cities and dates go into the consultation info.
     */
    TiaoJian tiaoJian;

    /**
     * unicode转为汉字
     */
    public static String unicode2String(String unicode) {
        StringBuffer string = new StringBuffer();

        String[] hex = unicode.split("\\\\u");

        for (int i = 1; i < hex.length; i++) {

            // 转换出每一个代码点
            int data = Integer.parseInt(hex[i], 16);

            // 追加成string
            string.append((char) data);
        }

        return string.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, before initView binds the fields to its views.
        setContentView(R.layout.activity_jipiao_dingdan);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // df parses the full timestamps in segment data; df1 and df2 reformat them as hour-minute
        // and month-day for the flight cards.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        // Raw search payload; firstRequest posts it unchanged as the "data" parameter of the price
        // check.
        data = getIntent().getStringExtra("object");
        tiaoJian = getIntent().getParcelableExtra("object1");
        mChengJiRenList = new ArrayList<>();

        // An empty cache gives a fresh JPLianXiRen, so initLianXiRen and goPay can dereference
        // mJpLianXiRen without a null check.
        String lianxirenJson = (String) SharedPreferencesUtils.getParam(mContext, JIPIAOLIANXIREN_CACHE, "");
        if (TextUtils.isEmpty(lianxirenJson)) {
            mJpLianXiRen = new JPLianXiRen();
        } else {
            mJpLianXiRen = mGson.fromJson(lianxirenJson, JPLianXiRen.class);
        }

        // Same fallback for delivery details: an empty cache gives a fresh JiPiaoPostEntity.
        String postJson = (String) SharedPreferencesUtils.getParam(mContext, POST_CACHE, "");
        if (TextUtils.isEmpty(postJson)) {
            jiPiaoPostEntity = new JiPiaoPostEntity();
        } else {
            jiPiaoPostEntity = mGson.fromJson(postJson, JiPiaoPostEntity.class);
        }

        /** 获取城市数据 */
        cityData = new CityData();
        // 读取城市信息//
        InputStream is = null;
        // The buffer is sized from available() and filled by one read, then decoded with the
        // platform default charset before Gson maps it to CityData. An IOException is only logged,
        // and cityData then stays the empty instance created above.
        try {
            is = this.getAssets().open("city_name.json", AssetManager.ACCESS_UNKNOWN);
            int length = is.available();
            byte[] buffer = new byte[length];

            is.read(buffer);

            String temp = new String(buffer);

            Reader response = new StringReader(temp);
            Gson gson = new Gson();

            cityData = gson.fromJson(response, CityData.class);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Ids of passengers chosen for each insurance; showPrice multiplies their sizes by the
        // unit prices, and goPay sends them comma-joined.
        personIdInsurance = new ArrayList<>();
        personIdLifeInsurance = new ArrayList<>();
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jpdingdan_keyword3);
    }

    @Override
    public void initView() {
        // Binding has to come first, since every listener below is attached to a @Bind field.
        ButterKnife.bind(this);
        backBtn.setOnClickListener(this);
        viewXiangqingBtn.setOnClickListener(this);
        gaiqian.setOnClickListener(this);
        xingli.setOnClickListener(this);
        addChengjiren.setOnClickListener(this);
        goPay.setOnClickListener(this);
        phoneQuhao.setOnClickListener(this);
        arrowUp.setOnClickListener(this);
        postProvince.setOnClickListener(this);
        closeTishi.setOnClickListener(this);
        overseaStudent.setOnClickListener(this);

        // The per-person insurance pickers stay hidden until initChengJiRenTxt sees more than one
        // passenger.
        insuranceSelectLayout.setVisibility(View.GONE);
        lifeInsuranceSelectLayout.setVisibility(View.GONE);

        // goPay reads the area code from the tag, not the text, so both are set together here, in
        // initLianXiRen and on QuHaoEvent.
        phoneQuhao.setText("+86");
        phoneQuhao.setTag("+86");

        // 优惠券相关

        daijinquan.setOnClickListener(this);
        // The coupon row stays disabled until showDaiJinQuan finds a fetched coupon list that is
        // not empty.
        daijinquan.setEnabled(false);
        imageView31.setOnClickListener(this);

        myAdapter = new MyAdapter(mActivity);
        chengjirenlistView.setAdapter(myAdapter);

        // The delivery switch only shows or hides the address block; whether its fields are
        // required is decided in goPay from isChecked.
        switchPost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    postLayout.setVisibility(View.VISIBLE);
                } else {
                    postLayout.setVisibility(View.GONE);
                }
            }
        });

        // With one passenger the switch stands for the whole insurance choice: on selects the
        // first passenger's id, off clears the list. With no passenger it flips itself back off
        // and shows a hint; that nested setChecked(false) re-enters this listener, which clears
        // the list and recomputes before the outer call returns.
        switchInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (myAdapter.getCount() == 0) {
                        switchInsurance.setChecked(false);
                        showHint(getString(R.string.jpdingdan_hint6));
                        return;
                    }
                    personIdInsurance.clear();
                    personIdInsurance.add(myAdapter.mList.get(0).id);
                } else {
                    personIdInsurance.clear();
                }
                showPrice();
            }
        });

        // Same rules as the insurance switch above, applied to personIdLifeInsurance.
        switchLifeInsurance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (myAdapter.getCount() == 0) {
                        switchLifeInsurance.setChecked(false);
                        showHint(getString(R.string.jpdingdan_hint6));
                        return;
                    }
                    personIdLifeInsurance.clear();
                    personIdLifeInsurance.add(myAdapter.mList.get(0).id);
                } else {
                    personIdLifeInsurance.clear();
                }
                showPrice();
            }
        });

        // Flattens cityData into three parallel levels for the picker: provinces[i], citys[i][j]
        // and countys[i][j][k] share indices with cityData, so onOptionsSelect can map picked
        // indices straight back to entities. Example: a province with two cities adds one name to
        // provinces, a two-name list to citys and two county lists to countys. Relies on initData
        // having filled cityData.
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        countys = new ArrayList<>();
        for (CityData.ProvinceEntity provinceEntity : cityData.province) {
            provinces.add(provinceEntity.name);
            ArrayList<String> city_a = new ArrayList<>();
            ArrayList<ArrayList<String>> county_ab = new ArrayList<>();
            for (CityData.ProvinceEntity.CityEntity cityEntity : provinceEntity.city) {
                city_a.add(cityEntity.name);
                ArrayList<String> county_a = new ArrayList<>();
                for (CityData.ProvinceEntity.CityEntity.CountyEntity countyEntity : cityEntity.county) {
                    county_a.add(countyEntity.name);
                }
                county_ab.add(county_a);
            }
            citys.add(city_a);
            countys.add(county_ab);
        }

        // Stays disabled until the gold reply reports a balance above zero.
        useGoldSwitch.setEnabled(false);
        // Gold coins and a coupon exclude each other: switching gold on sets selectPosition to -1
        // (with a toast if a coupon was chosen), and showPrice then clears mDaiJinQuan before
        // subtracting goldCanUse.
        useGoldSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (selectPosition >= 0) {
                        ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
                    }
                    useGoldCoin = "1";
                    selectPosition = -1;
                } else {
                    useGoldCoin = "0";
                }
                showPrice();
            }
        });
        // Shows a zero balance until the gold request in onResume supplies real values.
        initGoldText("0", "¥0");
    }

    private void initChengJiRen() {
        // Restores the passengers saved by onStop; the null check covers the case where nothing is
        // cached.
        String chengjirenJson = (String) SharedPreferencesUtils.getParam(mContext, CHENGJIREN_CACHE, "");
        List<JiPiaoChengkeEntity> jiPiaoChengkeEntity = new Gson().fromJson(chengjirenJson, new TypeToken<List<JiPiaoChengkeEntity>>() {
        }.getType());
        if (jiPiaoChengkeEntity != null && jiPiaoChengkeEntity.size() > 0) {
            // Cached passengers are reused only when the first one's custId equals the current
            // user id; when logged out the comparison uses an empty id.
            String usetId = (!mApplication.isLogin() ? "" : mApplication.mUserInfo.id);
            if (jiPiaoChengkeEntity.get(0).custId.equals(usetId)) {
                // Caps the list at the seat count from the price check. Example: five cached
                // passengers with maxSeats 3 keep the first three through subList, a view backed
                // by the cached list.
                int maxSeat = Integer.valueOf(mValidatePriceResult.data.maxSeats);
                if (maxSeat < jiPiaoChengkeEntity.size()) {
                    mChengJiRenList = jiPiaoChengkeEntity.subList(0, maxSeat);
                    initChengJiRenTxt(mChengJiRenList);
                } else {
                    mChengJiRenList = jiPiaoChengkeEntity;
                    initChengJiRenTxt(mChengJiRenList);
                }
            } else {
                // Without a usable cache the price bar is still refreshed; with no passengers and
                // no insurance it ends on the placeholder text.
                showPrice();
            }
        } else {
            showPrice();
        }
    }

    /**
     * 显示可抵扣的金额
     *
     * @param totalNum  可用金豆
     * @param goldPrice 可抵扣金额 (带¥符号)
     */
    private void initGoldText(String totalNum, String goldPrice) {
        // Fills the resource format with the coin count and the money value, then colours the
        // first occurrence of the money text red. Example: "120" and "¥12" colour the "¥12" part.
        // Until the gold reply arrives the defaults are "0" and "¥0".
        String string = String.format(getResources().getString(R.string.use_gold_hint), totalNum, goldPrice);
        int start = string.indexOf(goldPrice);
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, start, start + goldPrice.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        useGoldHint.setText(builder);
    }

    private void initLianXiRen() {
        // Restores cached contact and delivery values into the form; the area code is replaced
        // only when a cached one exists, otherwise the +86 set in initView stays.
        lianxirenEdit.setText(mJpLianXiRen.name);
        phoneEdit.setText(mJpLianXiRen.phone);
        emailEdit.setText(mJpLianXiRen.email);
        if (!TextUtils.isEmpty(mJpLianXiRen.phoneQuhao)) {
            phoneQuhao.setText(mJpLianXiRen.phoneQuhao);
            phoneQuhao.setTag(mJpLianXiRen.phoneQuhao);
        }

        // Turning the switch on here fires its listener, which reveals postLayout; a null or other
        // value leaves the switch off.
        if (jiPiaoPostEntity.rcptIsNeed != null && jiPiaoPostEntity.rcptIsNeed.equals("1")) {
            switchPost.setChecked(true);
        }

        postName.setText(jiPiaoPostEntity.rcptUserName);
        postPhone.setText(jiPiaoPostEntity.rcptMobile);
        postProvince.setText(jiPiaoPostEntity.rcptRegion);
        postAddress.setText(jiPiaoPostEntity.rcptAddress);
    }

    private void initPriceInfo() {
        adultLayout.setVisibility(View.VISIBLE);
        // Prices arrive as strings and the per-head total parses both. Example: finalPrice "1000"
        // and adultTax "50" show "  ¥  1050". A non-numeric value throws NumberFormatException.
        chengrenPiaojia.setText(getString(R.string.ticket_price) + "  ¥  " + mValidatePriceResult.data.flight.finalPrice);
        chengrenShuifei.setText(getString(R.string.taxes) + "  ¥  " + mValidatePriceResult.data.flight.adultTax);
        chengrenZongjia.setText("  ¥  " + (Integer.parseInt(mValidatePriceResult.data.flight.finalPrice) + Integer.parseInt(mValidatePriceResult.data.flight.adultTax)));
        // priceType 1 labels the adult fare as a student fare; any other value uses the adult
        // label.
        if (mValidatePriceResult.data.flight.priceType == 1) {
            chengrenpiaoLeixing.setText(getString(R.string.oversea_student));
        } else {
            chengrenpiaoLeixing.setText(getString(R.string.person_adult));
        }
        // The cabin name comes from the first outbound segment only.
        adultCabin.setText(mValidatePriceResult.data.flight.fromSegments.get(0).cabinZh);

        // 不支持儿童票或非普通票价时隐藏儿童票价
        if (!isSupportChildTicket() || (mValidatePriceResult.data.flight.priceType != 0)) {
            childLayout.setVisibility(View.GONE);
        } else {
            // Child fares appear only for ordinary fares (priceType 0) whose child price and tax
            // are both present and not "0".
            childLayout.setVisibility(View.VISIBLE);
            ertongPiaojia.setText(getString(R.string.ticket_price) + "  ¥  " + mValidatePriceResult.data.flight.childPrice);
            ertongShuifei.setText(getString(R.string.taxes) + "  ¥  " + mValidatePriceResult.data.flight.childTax);
            ertongZongjia.setText("  ¥  " + (Integer.parseInt(mValidatePriceResult.data.flight.childPrice) + Integer.parseInt(mValidatePriceResult.data.flight.childTax)));
            ertongpiaoLeixing.setText(getString(R.string.person_child));
            childCabin.setText(mValidatePriceResult.data.flight.fromSegments.get(0).cabinZh);
        }
    }

    private boolean isChengJiRenListNotNull() {
        // True when the adapter holds at least one passenger.
        return myAdapter.mList != null && myAdapter.mList.size() > 0;
    }

    private void initJPXiangQinginfo() {

        // priceType 1 shows the student notice with an icon; clicking it opens the student hint
        // screen through onClick.
        if (jiPiaoEntity.priceType == 1) {
            overseaStudent.setVisibility(View.VISIBLE);
            Drawable dian = ContextCompat.getDrawable(mActivity, R.drawable.icon_notice);
            overseaStudent.setCompoundDrawablesWithIntrinsicBounds(dian, null, null, null);
            overseaStudent.setCompoundDrawablePadding(ScreenUtils.dpToPxInt(mActivity, 4));
        } else {
            overseaStudent.setVisibility(View.GONE);
        }

        // The first segment supplies departure details and the last supplies arrival, so a
        // connecting itinerary reads as one trip.
        if (jiPiaoEntity.fromSegments != null && jiPiaoEntity.fromSegments.size() > 0) {
            FlightEntity.FromSegmentsEntity fromSegments = jiPiaoEntity.fromSegments.get(0);
            FlightEntity.FromSegmentsEntity toSegments = jiPiaoEntity.fromSegments.get(jiPiaoEntity.fromSegments.size() - 1);
            airlineCompanyIcon.setImageURI(fromSegments.carrierUrl);
            try {
                startTime.setText(df1.format(df.parse(fromSegments.depTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endTime.setText(df1.format(df.parse(toSegments.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startJc.setText(fromSegments.depAirportZh + fromSegments.terminal);
            endJc.setText(toSegments.arrAirportZh + toSegments.arrTerminal);

            // Two segments show the transfer city; three or more show the extra transfer icon and
            // hide the city name while still setting it.
            if (jiPiaoEntity.fromSegments.size() > 1) {
                zhuanCircleLayout.setVisibility(View.VISIBLE);
                if (jiPiaoEntity.fromSegments.size() > 2) {
                    zhuan2.setVisibility(View.VISIBLE);
                    zhuanCity.setVisibility(View.INVISIBLE);
                    zhuanCity.setText(fromSegments.arrCityZh);
                } else {
                    zhuanCity.setVisibility(View.VISIBLE);
                    zhuanCity.setText(fromSegments.arrCityZh);
                }

                // Builds a "/"-joined list of carrier plus flight number, adding a segment only
                // when its text is not already contained in the buffer. Example: segments A1, B2,
                // A1 give "A1/B2".
                StringBuffer sbf = new StringBuffer();
                sbf.append(fromSegments.carrierZh + fromSegments.flightNumber);
                for (int i = 1; i < jiPiaoEntity.fromSegments.size(); i++) {
                    String str = jiPiaoEntity.fromSegments.get(i).carrierZh + jiPiaoEntity.fromSegments.get(i).flightNumber;
                    if (sbf.indexOf(str) == -1) {
                        sbf.append("/" + str);
                    }
                }
                airlineCompany.setText(sbf.toString());
            } else {
                zhuanCircleLayout.setVisibility(View.INVISIBLE);
                zhuanCity.setVisibility(View.INVISIBLE);
                airlineCompany.setText(fromSegments.carrierZh + fromSegments.flightNumber);
            }

            // fromFlightDay counts the days crossed; 1 shows "+1" followed by the day string, and
            // 0 hides the flag.
            flyTime.setText(jiPiaoEntity.fromFlightTime);
            if (jiPiaoEntity.fromFlightDay > 0) {
                dayFlag.setVisibility(View.VISIBLE);
                dayFlag.setText("+" + jiPiaoEntity.fromFlightDay + getString(R.string.sky));
            } else {
                dayFlag.setVisibility(View.INVISIBLE);
            }
            // The departure date shows as month-day plus the weekday from WeekUtil; a parse
            // failure only logs and leaves the previous text.
            try {
                Date parse = df.parse(fromSegments.depTime);
                Calendar cal = Calendar.getInstance();
                cal.setTime(parse);
                startDay.setText(df2.format(parse) + " " + WeekUtil.getWeekString(cal));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The outbound route label uses the first segment's departure city and the last segment's
        // arrival city.
        goStartText.setText(jiPiaoEntity.fromSegments.get(0).depCityZh + " - " + jiPiaoEntity.fromSegments.get(
                jiPiaoEntity.fromSegments.size() - 1).arrCityZh);
        // 回程相关
        if (tiaoJian.jpType.equals("0")) // 0 单程 1 往返
        {
            // jpType "0" hides the return card and its divider; any other value fills the return
            // card from retSegments the same way as the outbound card.
            huichengLayout.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        } else {
            goStartText1.setText(jiPiaoEntity.retSegments.get(0).depCityZh + " - " + jiPiaoEntity.retSegments.get(
                    jiPiaoEntity.retSegments.size() - 1).arrCityZh);
            huichengLayout.setVisibility(View.VISIBLE);
            if (jiPiaoEntity.retSegments != null && jiPiaoEntity.retSegments.size() > 0) {
                FlightEntity.FromSegmentsEntity fromSegments1 = jiPiaoEntity.retSegments.get(0);
                FlightEntity.FromSegmentsEntity toSegments1 = jiPiaoEntity.retSegments.get(
                        jiPiaoEntity.retSegments.size() - 1);
                airlineCompanyIcon1.setImageURI(fromSegments1.carrierUrl);

                if (jiPiaoEntity.retSegments.size() > 1) {
                    zhuanCircleLayout1.setVisibility(View.VISIBLE);
                    if (jiPiaoEntity.retSegments.size() > 2) {
                        zhuan4.setVisibility(View.VISIBLE);
                        zhuanCity1.setVisibility(View.INVISIBLE);
                        zhuanCity1.setText(fromSegments1.arrCityZh);
                    } else {
                        zhuanCity1.setVisibility(View.VISIBLE);
                        zhuanCity1.setText(fromSegments1.arrCityZh);
                    }

                    StringBuffer sbf = new StringBuffer();
                    sbf.append(fromSegments1.carrierZh + fromSegments1.flightNumber);
                    for (int i = 1; i < jiPiaoEntity.retSegments.size(); i++) {
                        String str = jiPiaoEntity.retSegments.get(i).carrierZh + jiPiaoEntity.retSegments.get(
                                i).flightNumber;
                        if (sbf.indexOf(str) == -1) {
                            sbf.append("/" + str);
                        }
                    }
                    airlineCompany1.setText(sbf.toString());
                } else {
                    zhuanCircleLayout1.setVisibility(View.INVISIBLE);
                    zhuanCity1.setVisibility(View.INVISIBLE);
                    // A single-segment return joins carrier and number with a space, while the
                    // outbound card joins them directly.
                    airlineCompany1.setText(fromSegments1.carrierZh + " " + fromSegments1.flightNumber);
                }
                try {
                    startTime1.setText(df1.format(df.parse(fromSegments1.depTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                try {
                    endTime1.setText(df1.format(df.parse(toSegments1.arrTime)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                startJc1.setText(fromSegments1.depAirportZh + fromSegments1.terminal);
                endJc1.setText(toSegments1.arrAirportZh + toSegments1.arrTerminal);
                flyTime1.setText(jiPiaoEntity.retFlightTime);
                if (jiPiaoEntity.retFlightDay > 0) {
                    dayFlag1.setVisibility(View.VISIBLE);
                    dayFlag1.setText("+" + jiPiaoEntity.retFlightDay + getString(R.string.sky));
                } else {
                    dayFlag1.setVisibility(View.INVISIBLE);
                }
                try {
                    Date parse = df.parse(fromSegments1.depTime);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(parse);
                    startDay1.setText(df2.format(parse) + " " + WeekUtil.getWeekString(cal));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 添加成机人后更新数据
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        // Base handling runs first; then each event kind updates its own state, and every branch
        // except the area-code one ends by refreshing the total.
        super.onEventMainThread(mEvent);
        if (mEvent instanceof AddChengJiRenEvent) {
            AddChengJiRenEvent event = (AddChengJiRenEvent) mEvent;
            // Refills mChengJiRenList in place; initChengJiRenTxt then rebinds it to the adapter
            // and resets both insurance selections to all passengers.
            mChengJiRenList.clear();
            mChengJiRenList.addAll(event.entities);
            initChengJiRenTxt(mChengJiRenList);
            initPriceInfo();
        } else if (mEvent instanceof UseDaiJinQuanEvent) {
            UseDaiJinQuanEvent mEvent1 = (UseDaiJinQuanEvent) mEvent;
            selectPosition = mEvent1.mResult.selectPosition; // position为-1表示不使用优惠券
            selectCoupon = mEvent1.usingDaiJinQuan;
            // A coupon choice switches gold coins off; setChecked(false) fires the gold listener,
            // which sets useGoldCoin to "0" and recomputes before the showPrice below.
            if (selectPosition >= 0 && useGoldSwitch.isChecked()) {
                useGoldSwitch.setChecked(false);
                ToastFactory.showToast(mActivity, R.string.use_gold_coupon_hint);
            }
            showPrice();
        } else if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            // The area-code picker result goes into both text and tag, and goPay reads the tag.
            phoneQuhao.setText(listEntity.country_code);
            phoneQuhao.setTag(listEntity.country_code);
        } else if (mEvent instanceof SelectInsurancePassEvent) {
            // Replaces the insurance selection with the ids returned by the picker screen and
            // updates the label to price times count.
            personIdInsurance.clear();
            personIdInsurance.addAll(((SelectInsurancePassEvent) mEvent).personIdInsurance);
            insurancePerson.setText("¥" + mValidatePriceResult.data.insurancePrice + "/" + getString(
                    R.string.ren) + "x" + personIdInsurance.size());
            showPrice();
        } else if (mEvent instanceof SelectLifeInsurancePassEvent) {
            personIdLifeInsurance.clear();
            personIdLifeInsurance.addAll(((SelectLifeInsurancePassEvent) mEvent).personIdLifeInsurance);
            lifeInsurancePerson.setText("¥" + mValidatePriceResult.data.lifeInsuranceUnitPrice + "/" + getString(
                    R.string.ren) + "x" + personIdLifeInsurance.size());
            showPrice();
        }
    }

    // 添加成机人后更新具体控件数据
    private void initChengJiRenTxt(List<JiPiaoChengkeEntity> mChengJiRenList) {
        // When child fares are unavailable, children (ageType "1") are removed from the passed
        // list itself, with one toast per removed child.
        if (!isSupportChildTicket()) {
            // 不支持儿童票则不添加儿童乘客
            Iterator<JiPiaoChengkeEntity> it = mChengJiRenList.iterator();
            while (it.hasNext()) {
                JiPiaoChengkeEntity passenger = it.next();
                if ("1".equals(passenger.ageType)) {
                    it.remove();
                    ToastFactory.showToast(mContext, getString(R.string.jpdingdan_toast));
                    MMLog.v("不添加儿童乘机人");
                } else {
                    MMLog.v("其他情况");
                }
            }
        }
        // The adapter shares this list object, so deleting a row edits the same list.
        myAdapter.mList = mChengJiRenList;
        myAdapter.notifyDataSetChanged();

        if (myAdapter.mList != null && myAdapter.mList.size() > 0) {
            chengjirenBottomline.setVisibility(View.VISIBLE);
        } else {
            chengjirenBottomline.setVisibility(View.GONE);
        }

        // The list height is recalculated from the new rows after each data change.
        chengjirenlistView.setListViewHeightBasedOnChildren();
        // 保险默认选中
        personIdInsurance.clear();
        personIdLifeInsurance.clear();
        for (JiPiaoChengkeEntity entity : mChengJiRenList) {
            personIdInsurance.add(entity.id);
            personIdLifeInsurance.add(entity.id);
        }
        showPrice();

        // Nine or more seats reads as plenty; otherwise the remaining count is maxSeats minus
        // passengers and the first character of that number is coloured red. Example: maxSeats 5
        // with 2 passengers shows 3 in red.
        if (mValidatePriceResult.data.maxSeats >= 9) {
            shengpiao.setText(R.string.adequate_tickets);
        } else {
            final int i = mValidatePriceResult.data.maxSeats - myAdapter.getCount();
            String s = getString(R.string.jpdingdan_keyword2, i + "");
            Spannable span = new SpannableString(s);
            span.setSpan(new ForegroundColorSpan(Color.RED), s.indexOf(i + ""), s.indexOf(
                    i + "") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shengpiao.setText(span);
        }

        // With more than one passenger the on/off switches give way to per-person pickers whose
        // labels show unit price times selected count. With one or none the switches reflect
        // whether an id is selected; setChecked notifies the switch listeners only when the state
        // actually changes.
        if (myAdapter.getCount() > 1) {
            switchInsurance.setVisibility(View.GONE);
            insuranceSelect.setVisibility(View.VISIBLE);
            insuranceSelectLayout.setVisibility(View.VISIBLE);
            insurancePerson.setText("¥" + mValidatePriceResult.data.insuranceUnitPrice + "/" + getString(
                    R.string.ren) + "x" + personIdInsurance.size());

            switchLifeInsurance.setVisibility(View.GONE);
            lifeInsuranceSelect.setVisibility(View.VISIBLE);
            lifeInsuranceSelectLayout.setVisibility(View.VISIBLE);
            lifeInsurancePerson.setText("¥" + mValidatePriceResult.data.lifeInsuranceUnitPrice + "/" + getString(
                    R.string.ren) + "x" + personIdLifeInsurance.size());
        } else {
            switchInsurance.setVisibility(View.VISIBLE);
            insuranceSelect.setVisibility(View.GONE);
            insuranceSelectLayout.setVisibility(View.GONE);
            insurancePerson.setText("¥" + mValidatePriceResult.data.insuranceUnitPrice + "/" + getString(R.string.ren));
            if (personIdInsurance.size() > 0) {
                switchInsurance.setChecked(true);
            } else {
                switchInsurance.setChecked(false);
            }

            switchLifeInsurance.setVisibility(View.VISIBLE);
            lifeInsuranceSelect.setVisibility(View.GONE);
            lifeInsuranceSelectLayout.setVisibility(View.GONE);
            lifeInsurancePerson.setText("¥" + mValidatePriceResult.data.lifeInsuranceUnitPrice + "/" + getString(R.string.ren));
            if (personIdLifeInsurance.size() > 0) {
                switchLifeInsurance.setChecked(true);
            } else {
                switchLifeInsurance.setChecked(false);
            }
        }
    }

    private boolean isSupportChildTicket() {
        // Child tickets count as supported only when child price and child tax are both non-null
        // and neither equals "0".
        return (mValidatePriceResult.data.flight.childPrice != null) && !mValidatePriceResult.data.flight.childPrice.equals(
                "0") && (mValidatePriceResult.data.flight.childTax != null) && !mValidatePriceResult.data.flight.childTax.equals(
                "0");

    }

    @Override
    public void onResume() {
        super.onResume();
        // The total is refreshed on every return, since picker screens report back through events
        // that may already have changed the selections.
        showPrice();
        // Coupons are fetched only while logged in and while the list is null or empty, so an
        // empty reply makes the next resume ask again.
        if (mApplication.isLogin() && ListUtils.isEmpty(jiPiaoDaiJinQuanData)) {
            Map<String, String> params = new HashMap<>();
            mApplication.addToRequestQueue(
                    new MyJsonObjectRequest("https://api.sample-app.example/airticket3.4/AirTicket/ticket/userCouponList", params, new Response.Listener<JSONObject>(
                    ) {

                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            // The list is replaced before parsing; if parsing throws it stays
                            // empty and only a toast appears.
                            jiPiaoDaiJinQuanData = new ArrayList<>();
                            try {
                                JiPiaoCouponsResult mData;
                                mData = new Gson().fromJson(response.toString(), JiPiaoCouponsResult.class);
                                List<JiPiaoCouponsResult.DataEntity.CouponsEntity> mDataEntities = mData.data.coupons;
                                int lenght = 0;
                                if (mDataEntities != null) {
                                    lenght = mDataEntities.size();
                                }

                                jiPiaoDaiJinQuanData.clear();
                                for (int i = 0; i < lenght; i++) {
                                    JiPiaoCouponsResult.DataEntity.CouponsEntity data = mDataEntities.get(i);
                                    jiPiaoDaiJinQuanData.add(data);
                                }
                                // showPrice then re-marks the coupons against the current total
                                // and applies the default choice.
                                showPrice();
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext, R.string.json_error);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                           ToastFactory.showToast(mContext, R.string.network_error);
                        }
                    }));
        }
        // 获取金豆
        if (mApplication.isLogin() && getTotalUseGold == null) {
            // Gold balance is fetched only while logged in and until some reply has been parsed.
            Map<String, String> params = new HashMap<>();
            mApplication.addToRequestQueue(
                    new MyJsonObjectRequest("https://api.sample-app.example/app3.7/index.php/goldCoin/totalNum", params, new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    MMLog.v(response.toString());
                                    try {
                                        // The reply is stored before its code is checked, so any
                                        // parsed reply, successful or not, stops later resumes
                                        // from requesting again.
                                        getTotalUseGold = new Gson().fromJson(response.toString(), GetTotalUseGold.class);
                                        if (getTotalUseGold.code == 0) {
                                            try {
                                                // goldCanUse is the balance capped at maxGoldCoin.
                                                // Example: coinNumberAll "500" and maxGoldCoin 30
                                                // give goldCanUse 30, and the hint shows 500 worth
                                                // ¥30. A non-numeric balance keeps the previous
                                                // goldCanUse and leaves the switch unchanged.
                                                goldCanUse = Integer.parseInt(getTotalUseGold.data.coinNumberAll);
                                                useGoldSwitch.setEnabled(goldCanUse > 0);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                            }
                                            if (goldCanUse > getTotalUseGold.data.maxGoldCoin) {
                                                goldCanUse = getTotalUseGold.data.maxGoldCoin;
                                            }
                                            initGoldText(getTotalUseGold.data.coinNumberAll, "¥" + goldCanUse);
                                            showPrice();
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
                            }
                    )
            );
        }
    }

    @Override
    public void onStop() {
        // Passengers are cached only when the list is non-empty, so clearing every passenger
        // leaves the previous cache in place.
        if (mChengJiRenList.size() > 0) {
            String json;
            json = new Gson().toJson(mChengJiRenList);
            SharedPreferencesUtils.setParam(mContext, CHENGJIREN_CACHE, json);
        }
        super.onStop();
    }

    @Override
    public void firstRequest(final int mState) {
        // Posts the search payload for price validation; everything that needs fares, seats or
        // insurance data is set up inside the success branch.
        Map<String, String> params = new HashMap<>();

        params.put("data", data);
        mApplication.addToRequestQueue(
                new MyJsonObjectRequest("https://api.sample-app.example/airticket3.4/AirTicket/ticket/validatePrice", params, new Response.Listener<JSONObject>(
                ) {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            mValidatePriceResult = new Gson().fromJson(response.toString(), ValidatePriceResult.class);
                            if (mValidatePriceResult.code == 0) {
                                // Zero seats ends the screen with a shortage toast before any view
                                // is filled.
                                if (mValidatePriceResult.data.maxSeats == 0) {

                                    ToastFactory.showToast(mContext, R.string.lack_tickets);
                                    finish();

                                } else {
                                    jiPiaoEntity = mValidatePriceResult.data.flight;
                                    // A changed price shows the banner with the new sortPrice;
                                    // closeTishi hides it again.
                                    if (mValidatePriceResult.data.flight.priceHasChange != 0) // 0表示未改变 1改变了
                                    {
                                        priceHasChangedText.setText(
                                                getString(R.string.jpdingdan_hint20) + mValidatePriceResult.data.flight.sortPrice);
                                        tishi.setVisibility(View.VISIBLE);
                                    } else {
                                        tishi.setVisibility(View.GONE);
                                    }
                                    if (mValidatePriceResult.data.maxSeats >= 9) {
                                        shengpiao.setText(R.string.adequate_tickets);
                                    } else {
                                        final int i = mValidatePriceResult.data.maxSeats - myAdapter.getCount();
                                        String s = getString(R.string.jpdingdan_keyword2, i + "");
                                        Spannable span = new SpannableString(s);
                                        span.setSpan(new ForegroundColorSpan(Color.RED), s.indexOf(
                                                i + ""), s.indexOf(i + "") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        shengpiao.setText(span);
                                    }
                                    insurancePerson.setText(
                                            "¥" + mValidatePriceResult.data.insuranceUnitPrice + "/" + getString(
                                                    R.string.ren) + "x" + personIdInsurance.size());
                                    lifeInsurancePerson.setText(
                                            "¥" + mValidatePriceResult.data.lifeInsuranceUnitPrice + "/" + getString(
                                                    R.string.ren) + "x" + personIdLifeInsurance.size());

                                    // The insurance click targets are wired only now, because
                                    // their handlers read insurance data from this reply.
                                    insuranceSelectLayout.setOnClickListener(JiPiaoDingDanActivity.this);
                                    lifeInsuranceSelectLayout.setOnClickListener(JiPiaoDingDanActivity.this);
                                    insuranceHintLayout.setOnClickListener(JiPiaoDingDanActivity.this);
                                    lifeInsuranceHintLayout.setOnClickListener(JiPiaoDingDanActivity.this);
                                    // Cached passengers load only for a logged-in user;
                                    // initChengJiRen needs maxSeats from this reply.
                                    if (ZZApplication.getInstance().isLogin()) {
                                        initChengJiRen();
                                    }
                                    postArriveDate.setText(mValidatePriceResult.data.rcptSendMethod);
                                    rcptContent.setText(mValidatePriceResult.data.rcptContent);
                                    // initJPXiangQinginfo reads jiPiaoEntity assigned above;
                                    // initLianXiRen then restores the cached form values before
                                    // the fare rows are filled.
                                    initJPXiangQinginfo();
                                    // 初始化联系人信息
                                    initLianXiRen();
                                    initPriceInfo();
                                    rightBtn1.setImageResource(R.drawable.service_online_icon2);
                                    rightBtn1.setOnClickListener(JiPiaoDingDanActivity.this);
                                    showData(1);
                                    // A student fare has to be confirmed: cancelling the dialog
                                    // closes the booking screen, confirming keeps it.
                                    if (jiPiaoEntity.priceType == 1) {
                                        new QueDingDialog(mActivity, R.layout.queding_oversea_student_dialog, new QueDingDialog.OnClickListener() {
                                            @Override
                                            public void queding() {

                                            }

                                            @Override
                                            public void cancel() {
                                                finish();
                                            }
                                        }
                                        ).
                                                show();
                                    }
                                }
                            } else {
                                // A non-zero code shows the server message and closes the screen
                                // on the button or on dismissal; mValidatePriceResult is reset to
                                // null so showPrice skips its calculation.
                                new WarnDialog(mActivity, mValidatePriceResult.message, new WarnDialog.OnClickListener() {
                                    @Override
                                    public void OnClick() {
                                        mActivity.finish();
                                    }
                                }, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        finish();
                                    }
                                }
                                ).
                                        show();
                                mValidatePriceResult = null;
                            }
                        } catch (Exception e) {
                          // Parse or view errors in the success path fall back to the
                          // network-error state with the same mState.
                          ToastFactory.showToast(mContext, R.string.network_error);
                            showNetError(mState);
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                      ToastFactory.showToast(mContext, R.string.network_error);
                        showNetError(mState);
                    }
                }
                )
        );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving asks for confirmation; only the confirm button finishes, while cancel keeps the
        // form as it is.
        QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jpdingdan_keyword11), getString(R.string.jpdingdan_keyword12), getString(R.string.jpdingdan_keyword13), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                finish();
            }

            @Override
            public void cancel() {
            }
        }
        );
        queDingDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view == backBtn) {
            // The back button uses the same confirmation as the system back key.
            QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jpdingdan_keyword11), getString(R.string.jpdingdan_keyword12), getString(R.string.jpdingdan_keyword13), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {
                    finish();
                }

                @Override
                public void cancel() {
                }
            }
            );
            queDingDialog.show();
        } else if (view == rightBtn1) {
            // Collects trip details for the online consultation; a one-way trip sends an empty
            // return date.
            Map<String, String> userInfoExtra = new HashMap<>();
            userInfoExtra.put(getString(R.string.start_place), tiaoJian.startCity);
            userInfoExtra.put(getString(R.string.start_date), tiaoJian.goTime);
            userInfoExtra.put(getString(R.string.arrive_place), tiaoJian.endCity);
            if (tiaoJian.jpType.equals("1")) {
                userInfoExtra.put(getString(R.string.return_date), tiaoJian.comeTime);
            } else {
                userInfoExtra.put(getString(R.string.return_date), "");
            }
            userInfoExtra.put("订单号", "");
            userInfoExtra.put("flightFlag", jiPiaoEntity.flightFlag);
            userInfoExtra.put("来源", "机票booking页面");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);
        } else if (view == closeTishi) {
            tishi.setVisibility(View.GONE);
        } else if (view == postProvince) {
            // A new picker is built on each click from the lists prepared in initView.
            optionsPopupWindow = new OptionsPopupWindow(this);
            optionsPopupWindow.wheelOptions.setTextSize(ScreenUtils.dpToPxInt(this, 12));
            optionsPopupWindow.wheelOptions.setVisibleItems(5);
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Picked indices map back into cityData because initView built the name lists
                    // in the same order; the field shows province, city and county joined by "/".
                    CityData.ProvinceEntity provinceEntity = cityData.province.get(options1);
                    CityData.ProvinceEntity.CityEntity cityEntity = provinceEntity.city.get(option2);
                    CityData.ProvinceEntity.CityEntity.CountyEntity countyEntity = cityEntity.county.get(options3);
                    postProvince.setText(provinceEntity.name + "/" + cityEntity.name + "/" + countyEntity.name);
                }
            });
            optionsPopupWindow.setPicker(provinces, citys, countys, true);
            optionsPopupWindow.showAtLocation(scrollView11, Gravity.BOTTOM, 0, 0);

            // 延迟设置默认选中项
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The default selection is applied 100 ms after showing the popup.
                    optionsPopupWindow.setSelectOptions(1, 0, 0, true);
                }
            }, 100);
        } else if (view == viewXiangqingBtn) {
            Intent intent = new Intent(mActivity, JiPiaoXiangQingActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Flight details get the validated flight and the trip type.
            intent.putExtra("object", mValidatePriceResult.data.flight);
            intent.putExtra("object1", tiaoJian.jpType);
            startActivity(intent);
        } else if (view == gaiqian) {
            Intent intent = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("object", mValidatePriceResult.data.flight);
            // The same screen serves both links: mode 0 for the gaiqian link and mode 1 for the
            // xingli link.
            intent.putExtra("object1", 0);
            startActivity(intent);
        } else if (view == xingli) {
            Intent intent = new Intent(mActivity, JiPiaoGaiQianActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("object", mValidatePriceResult.data.flight);
            intent.putExtra("object1", 1);
            startActivity(intent);
        } else if (view == overseaStudent) {
            Intent intent = new Intent(mActivity, JiPiaoOverseaStudentHintActivity.class);
            startActivity(intent);
        } else if (view == addChengjiren) {
            // Hands the flight, search conditions, current passengers and price check to the
            // passenger screen; a logged-out user goes through login carrying this intent.
            Intent intent = new Intent(mActivity, JiPiaoChengjiRenActivity.class);
            intent.putExtra("object", jiPiaoEntity);
            intent.putExtra("object1", tiaoJian);
            intent.putExtra("object2", new JPChengJiRenList(mChengJiRenList));
            intent.putExtra("object3", mValidatePriceResult);

            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mActivity, intent);
            } else {
                startActivity(intent);
            }
        } else if (view == goPay) {
            // Submitting requires login; the login screen is opened without a follow-up intent.
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mActivity);
                return;
            }

            // Trimmed form values are copied into mJpLianXiRen and jiPiaoPostEntity before
            // checking, so the checks and the later cache write see the same text.
            mJpLianXiRen.name = lianxirenEdit.getText().toString().trim();
            mJpLianXiRen.phone = phoneEdit.getText().toString().trim();
            mJpLianXiRen.email = emailEdit.getText().toString().trim();
            mJpLianXiRen.phoneQuhao = phoneQuhao.getTag().toString().trim();

            jiPiaoPostEntity.rcptIsNeed = switchPost.isChecked() ? "1" : "0";
            jiPiaoPostEntity.rcptUserName = postName.getText().toString().trim();
            jiPiaoPostEntity.rcptMobile = postPhone.getText().toString().trim();
            jiPiaoPostEntity.rcptRegion = postProvince.getText().toString().trim();
            jiPiaoPostEntity.rcptAddress = postAddress.getText().toString().trim();
            // 如果邮寄开关打开了则检测邮寄信息
            if (jiPiaoPostEntity.rcptIsNeed.equals("1")) {
                // Delivery fields are required only when the delivery switch is on; each missing
                // field stops submission with its own hint, checked in the order name, phone,
                // region, address.
                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptUserName)) {
                    showHint(getString(R.string.jpdingdan_hint2));
                    return;
                }
                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptMobile)) {
                    showHint(getString(R.string.jpdingdan_hint3));
                    return;
                }
                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptRegion)) {
                    showHint(getString(R.string.jpdingdan_hint4));
                    return;
                }
                if (TextUtils.isEmpty(jiPiaoPostEntity.rcptAddress)) {
                    showHint(getString(R.string.jpdingdan_hint5));
                    return;
                }
            }

            // At least one passenger is required, and at least one of them must be an adult;
            // children alone are refused.
            if (myAdapter.getCount() == 0) {
                showHint(getString(R.string.jpdingdan_hint6));
                return;
            }

            StatisticsTicketTypeNum statisticsTicketTypeNum = new StatisticsTicketTypeNum().invoke();
            int adultSum = statisticsTicketTypeNum.getAdultSum();
            if (adultSum == 0) {
                showHint(getString(R.string.jpdingdan_hint10));
                return;
            }

            // Contact name, phone and email are each required, checked in that order after the
            // passenger checks.
            if (TextUtils.isEmpty(mJpLianXiRen.name)) {
                showHint(getString(R.string.jpdingdan_hint7));
                return;
            }
            if (TextUtils.isEmpty(mJpLianXiRen.phone)) {
                showHint(getString(R.string.jpdingdan_hint8));
                return;
            }
            if (TextUtils.isEmpty(mJpLianXiRen.email)) {
                showHint(getString(R.string.jpdingdan_hint9));
                return;
            }

            // 提交前再判断一次库存是否够用
            if ((mValidatePriceResult.data.maxSeats - myAdapter.getCount()) < 0) {
                // Example: maxSeats 2 with 3 passengers gives -1 and blocks the order.
                showHint(getString(R.string.lack_tickets));
                return;
            }

            // 本地化保存联系人、邮寄信息，避免再次输入
            if (mJpLianXiRen != null) {
                // Contact and delivery details are cached only after every check passed, whether
                // or not the order itself then succeeds.
                String json = new Gson().toJson(mJpLianXiRen);
                SharedPreferencesUtils.setParam(mContext, JIPIAOLIANXIREN_CACHE, json);
            }
            if (jiPiaoPostEntity != null) {
                String json = new Gson().toJson(jiPiaoPostEntity);
                SharedPreferencesUtils.setParam(mContext, POST_CACHE, json);
            }

            // 机票提交订单接口
            Map<String, String> params = new HashMap<>();
            String sessionId = null;
            String custId = null;
            String passengers = null;
            String childPassengers = null;
            String contactName = null;
            String contactMobile = null;
            String contactMobileQuhao = null;
            String contactEmail = null;
            String data = null;
            String insPassId = null;
            String lifeInsPassId = null;
            // Values are read inside a try; if one read throws, the remaining ones stay null and
            // are still put into params below. custId is taken from the first passenger.
            try {
                sessionId = mValidatePriceResult.data.sessionId;
                custId = myAdapter.getItem(0).custId;
                // Adults and children go as separate comma-joined id lists; either may be an empty
                // string.
                passengers = myAdapter.getIds(0); // 成人乘客id
                childPassengers = myAdapter.getIds(1);// 儿童乘客id
                insPassId = getIds(personIdInsurance);
                lifeInsPassId = getIds(personIdLifeInsurance);
                contactName = mJpLianXiRen.name;
                contactMobile = mJpLianXiRen.phone;
                contactMobileQuhao = mJpLianXiRen.phoneQuhao;
                contactEmail = mJpLianXiRen.email;
                String rcptIsNeed = jiPiaoPostEntity.rcptIsNeed;

                // The delivery parameters, rcptIsNeed included, are sent only when delivery was
                // requested.
                if (rcptIsNeed.equals("1")) {
                    String rcptUserName = jiPiaoPostEntity.rcptUserName;
                    String rcptMobile = jiPiaoPostEntity.rcptMobile;
                    String rcptRegion = jiPiaoPostEntity.rcptRegion;
                    String rcptAddress = jiPiaoPostEntity.rcptAddress;

                    params.put("rcptIsNeed", rcptIsNeed);
                    params.put("rcptUserName", rcptUserName);
                    params.put("rcptMobile", rcptMobile);
                    params.put("rcptRegion", rcptRegion);
                    params.put("rcptAddress", rcptAddress);
                }

                data = mValidatePriceResult.data.flight.data;
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // data and sessionId are added only when StringUtils.isKong reports false; the other
            // fields are put even when null.
            if (!StringUtils.isKong(data)) {
                params.put("data", data);
            }
            if (!StringUtils.isKong(sessionId)) {
                params.put("sessionId", sessionId);
            }
            params.put("cust_id", custId);
            params.put("passengers", passengers);
            params.put("childPassengers", childPassengers);
            params.put("contactName", contactName);
            params.put("countryCode", contactMobileQuhao);
            params.put("contactEmail", contactEmail);
            params.put("contactMobile", contactMobile);
            params.put("insPassId", insPassId);
            params.put("lifeInsPassId", lifeInsPassId);
            // ccId is sent only when showPrice settled on a usable coupon.
            if (mDaiJinQuan != null) {
                params.put("ccId", mDaiJinQuan.ccId);
            }
            params.put("useGoldCoin", useGoldCoin);

            // The progress dialog and the disabled button are undone on every outcome below:
            // success, server error, parse error and network error.
            showDialog();
            // 防多次点击重复发单
            goPay.setEnabled(false);
            mApplication.addToRequestQueue(
                    new MyJsonObjectRequest("https://api.sample-app.example/airticket3.4/AirTicket/ticket/generateOrder", params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                mResult = new Gson().fromJson(response.toString(), JPTiJiaoDingDanResult.class);
                                // On success the payment screen gets the order id with orderType
                                // "10", and this screen finishes.
                                if (mResult.code == 0) {
                                    Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                                    intent.putExtra("orderId", mResult.data.orderId);
                                    intent.putExtra("orderType", "10");
                                    startActivity(intent);
                                    cancelDialog();
                                    goPay.setEnabled(true);
                                    finish();
                                } else {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, mResult.message);
                                    goPay.setEnabled(true);
                                }
                            } catch (Exception e) {
                                ToastFactory.showNetToast(mContext);
                                cancelDialog();
                                goPay.setEnabled(true);
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            cancelDialog();
                            goPay.setEnabled(true);
                            ToastFactory.showNetToast(mContext);
                        }
                    }
                    )
            );
        } else if (view == arrowUp) {
            // The arrow points down while the breakdown is shown and is restored in onDismiss.
            arrowUp.setImageResource(R.drawable.xia_jiantou);
            // Sizes converted from dp for MyPopupWindow.showUp, which anchors the popup on the
            // total bar.
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);
            MyPopupWindow.showUp(this, R.layout.pop_price_info, new MyPopupWindow.InitView() {
                @Override
                public void init(View layout, PopupWindow window) {
                    TextView adultText = (TextView) layout.findViewById(R.id.adult_text);
                    TextView adultPrice = (TextView) layout.findViewById(R.id.adult_price);
                    TextView adultTax = (TextView) layout.findViewById(R.id.adult_tax);
                    TextView adultNum = (TextView) layout.findViewById(R.id.adult_num);
                    TextView childPrice = (TextView) layout.findViewById(R.id.child_price);
                    TextView childTax = (TextView) layout.findViewById(R.id.child_tax);
                    TextView childNum = (TextView) layout.findViewById(R.id.child_num);
                    LinearLayout childPriceLayout = (LinearLayout) layout.findViewById(R.id.child_price_layout);
                    TextView insurancePrice = (TextView) layout.findViewById(R.id.insurance_price);
                    TextView insuranceNum = (TextView) layout.findViewById(R.id.insurance_num);
                    LinearLayout insurancePriceLayout = (LinearLayout) layout.findViewById(R.id.insurance_price_layout);
                    TextView lifeInsurancePrice = (TextView) layout.findViewById(R.id.life_insurance_price);
                    TextView lifeInsuranceNum = (TextView) layout.findViewById(R.id.life_insurance_num);
                    LinearLayout lifeInsurancePriceLayout = (LinearLayout) layout.findViewById(R.id.life_insurance_price_layout);
                    TextView reduce = (TextView) layout.findViewById(R.id.reduce);
                    LinearLayout reducePriceLayout = (LinearLayout) layout.findViewById(R.id.reduce_price_layout);
                    TextView gold = (TextView) layout.findViewById(R.id.gold);
                    LinearLayout goldPriceLayout = (LinearLayout) layout.findViewById(R.id.gold_price_layout);
                    // Counts come fresh from the adapter list, so the breakdown matches the
                    // current passengers.
                    StatisticsTicketTypeNum statisticsTicketTypeNum = new StatisticsTicketTypeNum().invoke();
                    int adultSum = statisticsTicketTypeNum.getAdultSum();
                    int childSum = statisticsTicketTypeNum.getChildSum();

                    adultPrice.setText("¥" + mValidatePriceResult.data.flight.finalPrice);
                    adultTax.setText("¥" + mValidatePriceResult.data.flight.adultTax);
                    adultNum.setText("×" + adultSum);

                    childPrice.setText("¥" + mValidatePriceResult.data.flight.childPrice);
                    childTax.setText("¥" + mValidatePriceResult.data.flight.childTax);
                    childNum.setText("×" + childSum);
                    // The child row is hidden when no child is listed, and each insurance row when
                    // no one is selected for it.
                    if (childSum == 0) {
                        childPriceLayout.setVisibility(View.GONE);
                    }

                    if (mValidatePriceResult != null && mValidatePriceResult.data.flight.priceType == 1) { // 区分留学生乘机人类型
                        adultText.setText(getString(R.string.student_passenger));
                    }

                    insurancePrice.setText("¥" + mValidatePriceResult.data.insuranceUnitPrice);
                    insuranceNum.setText("×" + personIdInsurance.size() + getString(R.string.ren));
                    if (personIdInsurance.size() == 0) {
                        insurancePriceLayout.setVisibility(View.GONE);
                    }

                    lifeInsurancePrice.setText("¥" + mValidatePriceResult.data.lifeInsuranceUnitPrice);
                    lifeInsuranceNum.setText("×" + personIdLifeInsurance.size() + getString(R.string.ren));
                    if (personIdLifeInsurance.size() == 0) {
                        lifeInsurancePriceLayout.setVisibility(View.GONE);
                    }

                    // The coupon row shows the applied coupon's price and is hidden when no coupon
                    // applies or its price is null or "0".
                    if (mDaiJinQuan != null) { // 代金券金额
                        reduce.setText("- ¥" + mDaiJinQuan.price); // 减号且空格
                        if (mDaiJinQuan.price == null || "0".equals(mDaiJinQuan.price)) {
                            reducePriceLayout.setVisibility(View.GONE);
                        }
                    } else {
                        reduce.setText("- ¥0");
                        reducePriceLayout.setVisibility(View.GONE);
                    }
                    // The gold row appears only while useGoldCoin is "1" and shows the capped
                    // amount goldCanUse.
                    if (TextUtils.equals("1", useGoldCoin)) {
                        goldPriceLayout.setVisibility(View.VISIBLE);
                        gold.setText("- ¥" + goldCanUse);
                    } else {
                        goldPriceLayout.setVisibility(View.GONE);
                    }
                }
            }, tijiaoLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowUp.setImageResource(R.drawable.shang_jiantou);
                }
            }
            );
        } else if (view == daijinquan) {
            // Converts each fetched coupon into the coupon screen's model, carrying ccId as
            // applyid; showPrice later matches selectCoupon.applyid against ccId, so this mapping
            // has to stay in step.
            Intent intent = new Intent(this, MeUseDaiJinQuanActivity.class);
            DaiJinQuan daiJinQuan = new DaiJinQuan();
            daiJinQuan.activityTitle = getString(R.string.my_jipiao_coupon);
            daiJinQuan.selectPosition = selectPosition;
            daiJinQuan.usable = true;
            daiJinQuan.data = new ArrayList<>();
            if (jiPiaoDaiJinQuanData != null) {
                for (JiPiaoCouponsResult.DataEntity.CouponsEntity couponsEntity : jiPiaoDaiJinQuanData) {
                    DaiJinQuan.DataEntity dataEntity = new DaiJinQuan.DataEntity();
                    dataEntity.applyid = couponsEntity.ccId;
                    dataEntity.imgurl = couponsEntity.imgUrl;
                    dataEntity.discount = couponsEntity.discount;
                    dataEntity.price = couponsEntity.price;
                    dataEntity.expiredate = couponsEntity.expiredate;
                    dataEntity.title = couponsEntity.title;
                    dataEntity.name = couponsEntity.name;
                    dataEntity.status = couponsEntity.status;
                    dataEntity.coupontype = couponsEntity.coupontype;
                    dataEntity.couponid = couponsEntity.id;
                    daiJinQuan.data.add(dataEntity);
                }
            }
            intent.putExtra("object", daiJinQuan);
            // A logged-out user goes through login with this intent instead of opening the coupon
            // screen directly.
            if (mApplication.isLogin()) {
                startActivity(intent);
            } else {
                mApplication.toLoginView(mActivity, intent);
            }
        } else if (view == imageView31) {
            // Opens the phone-number picker with request code 0; the chosen row is read in
            // onActivityResult.
            Intent pickContactIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
            pickContactIntent.setType("vnd.android.cursor.dir/phone_v2");
            startActivityForResult(pickContactIntent, 0);
        } else if (view == phoneQuhao) {
            // The chosen area code returns through QuHaoEvent rather than an activity result.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (view == insuranceHintLayout) {
            // The insurance hint screen shows the insuranceDesc list from the price check.
            Intent intent = new Intent(mActivity, JiPiaoInsuranceHintActivity.class);
            intent.putParcelableArrayListExtra("data", mValidatePriceResult.data.insuranceDesc);
            startActivity(intent);
        } else if (view == insuranceSelectLayout) {
            Intent intent = new Intent(mActivity, JipiaoInsuranceSelectPersonActivity.class);
            // The selection screen gets the current ids, passengers, unit price and description;
            // its choice comes back as SelectInsurancePassEvent.
            intent.putExtra("object", personIdInsurance);
            intent.putExtra("object2", new JPChengJiRenList(mChengJiRenList));
            intent.putExtra("object3", mValidatePriceResult.data.insuranceUnitPrice);

            intent.putParcelableArrayListExtra("insuranceDesc", mValidatePriceResult.data.insuranceDesc);
            startActivity(intent);
        } else if (view == lifeInsuranceHintLayout) {
            Intent intent = new Intent(mActivity, JiPiaoInsuranceHintActivity.class);
            intent.putParcelableArrayListExtra("data", mValidatePriceResult.data.lifeInsuranceDesc);
            startActivity(intent);
        } else if (view == lifeInsuranceSelectLayout) {
            Intent intent = new Intent(mActivity, JipiaoLifeInsuranceSelectPersonActivity.class);
            // Same hand-over for the second insurance; its choice comes back as
            // SelectLifeInsurancePassEvent.
            intent.putExtra("object", personIdLifeInsurance);
            intent.putExtra("object2", new JPChengJiRenList(mChengJiRenList));
            intent.putExtra("object3", mValidatePriceResult.data.lifeInsuranceUnitPrice);

            intent.putParcelableArrayListExtra("insuranceDesc", mValidatePriceResult.data.lifeInsuranceDesc);
            startActivity(intent);
        }
    }

    private void showDaiJinQuan(JiPiaoCouponsResult.DataEntity.CouponsEntity mdata) {
        // With no applied coupon the row shows how many coupons are usable; with one it shows that
        // coupon's price in red and hides the count.
        if (mdata == null) {
            if (jiPiaoDaiJinQuanData != null) {
                if (jiPiaoDaiJinQuanData.size() == 0) {
                    daijinquan.setEnabled(false);
                    textView29.setTextColor(0xff626262);
                } else if (jiPiaoDaiJinQuanData.size() > 0) {
                    textView29.setTextColor(0xff313131);
                    daijinquan.setEnabled(true);
                }
                int i = 0;
                for (JiPiaoCouponsResult.DataEntity.CouponsEntity couponsEntity : jiPiaoDaiJinQuanData) {
                    // Counts coupons currently marked usable ("0"); showPrice sets these statuses
                    // from the order total.
                    if (couponsEntity.status.equals("0")) {
                        i = i + 1;
                    }
                }
                keyongNum.setText(i + getString(R.string.jpdingdan_keyword4));
                keyongNum.setVisibility(View.VISIBLE);
                shiyongDes.setText(R.string.jpdingdan_keyword5);
                shiyongDes.setTextColor(0xff626262);
            } else {
                // A null list means the coupon reply has not arrived or the user is not logged in,
                // so the row stays disabled.
                keyongNum.setText(R.string.jpdingdan_keyword6);
                daijinquan.setEnabled(false);
            }
        } else {
            shiyongDes.setText(getString(R.string.jpdingdan_keyword7) + mdata.price + "¥");
            shiyongDes.setTextColor(0xffff0000);
            keyongNum.setVisibility(View.GONE);
            daijinquan.setEnabled(true);
        }
    }

    /**
     * Counts adults (ageType "0") and children ("1") in the adapter's list; other values are
     * logged and counted as neither. invoke resets both totals and returns this, so the getters
     * are read right after it.
     */
    private class StatisticsTicketTypeNum {
        private int adultSum;
        private int childSum;

        public int getAdultSum() {
            return adultSum;
        }

        public int getChildSum() {
            return childSum;
        }

        public StatisticsTicketTypeNum invoke() {
            List<JiPiaoChengkeEntity> mList = myAdapter.mList;
            adultSum = 0;
            childSum = 0;
            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    JiPiaoChengkeEntity jiPiaoChengkeEntity = mList.get(i);
                    if ("0".equals(jiPiaoChengkeEntity.ageType)) {
                        adultSum += 1;
                    } else if ("1".equals(jiPiaoChengkeEntity.ageType)) {
                        childSum += 1;
                    } else {
                        MMLog.v("jiPiaoChengkeEntity.ageType = " + jiPiaoChengkeEntity.ageType);
                    }
                }
            }
            return this;
        }
    }

    // 显示价格信息
    private void showPrice() {
        // Nothing is calculated until a successful price check exists; the coupon row is still
        // refreshed at the end with whatever mDaiJinQuan holds.
        if (mValidatePriceResult != null && mValidatePriceResult.code == 0) {
            StatisticsTicketTypeNum statisticsTicketTypeNum = new StatisticsTicketTypeNum().invoke();
            int adultSum = statisticsTicketTypeNum.getAdultSum();
            int childSum = statisticsTicketTypeNum.getChildSum();
            // The per-head fare is ticket plus tax, and the child fare counts only when both child
            // strings are present. Example: adults 1000+50=1050 for two, one child at 500+25=525,
            // total 2625; insurance unit 30 for three ids adds 90 and no second insurance adds 0,
            // giving 2715.
            int adultPerson = Integer.parseInt(mValidatePriceResult.data.flight.finalPrice)
                    + Integer.parseInt(mValidatePriceResult.data.flight.adultTax);
            int childPerson = 0;
            if (!StringUtils.isKong(mValidatePriceResult.data.flight.childPrice) && !StringUtils.isKong(
                    mValidatePriceResult.data.flight.childTax)) {
                childPerson = Integer.parseInt(mValidatePriceResult.data.flight.childPrice)
                        + Integer.parseInt(mValidatePriceResult.data.flight.childTax);
            }
            int orderPrice = adultPerson * adultSum + childPerson * childSum;
            int insurancePersonSum = personIdInsurance.size();
            orderPrice +=
                    (insurancePersonSum) * (mValidatePriceResult.data.insuranceUnitPrice != null ? Integer.parseInt(
                            mValidatePriceResult.data.insuranceUnitPrice) : 0);
            int lifeInsurancePersonSum = personIdLifeInsurance.size();
            orderPrice += (lifeInsurancePersonSum) * (mValidatePriceResult.data.lifeInsuranceUnitPrice != null ? Integer.parseInt(
                    mValidatePriceResult.data.lifeInsuranceUnitPrice) : 0);
            // The field keeps this total before coupon or gold deductions.
            JiPiaoDingDanActivity.this.orderPrice = orderPrice;
            // With no passengers the count text gets a placeholder and its row turns invisible.
            if (adultSum + childSum > 0) {
                person.setText("×" + String.valueOf(adultSum + childSum));
                personLayout.setVisibility(View.VISIBLE);
            } else {
                person.setText("一一");
                personLayout.setVisibility(View.INVISIBLE);
            }

            // Coupons are re-marked on every call: usable ("0") when the total reaches fullPrice,
            // otherwise "1". Example: with 2715, a coupon needing 2000 is usable and one needing
            // 3000 is not.
            if (!ListUtils.isEmpty(jiPiaoDaiJinQuanData)) {
                // 不满足满减的优惠券改为不可用
                for (int i = 0; i < jiPiaoDaiJinQuanData.size(); i++) {
                    JiPiaoCouponsResult.DataEntity.CouponsEntity couponsEntity = jiPiaoDaiJinQuanData.get(i);
                    if (orderPrice >= Integer.parseInt(couponsEntity.fullPrice)) {
                        couponsEntity.status = "0";
                    } else {
                        couponsEntity.status = "1";
                    }
                }
                // Usable coupons sort first, and within the same status the higher price comes
                // first, so index 0 is the best usable coupon when any exists. Example: usable 50
                // and 100 and unusable 200 sort as 100, 50, 200.
                Collections.sort(jiPiaoDaiJinQuanData, new Comparator<JiPiaoCouponsResult.DataEntity.CouponsEntity>() {
                    @Override
                    public int compare(JiPiaoCouponsResult.DataEntity.CouponsEntity lhs, JiPiaoCouponsResult.DataEntity.CouponsEntity rhs
                    ) {
                        if (lhs.status.equals(rhs.status)) {
                            return Integer.parseInt(rhs.price) - Integer.parseInt(lhs.price);
                        } else {
                            return Integer.parseInt(lhs.status) - Integer.parseInt(rhs.status);
                        }
                    }
                }
                );

                // Because the sort can move coupons, a user choice is located again by matching
                // its applyid to ccId and selectPosition takes the new index; if the total no
                // longer reaches that coupon's threshold, the choice drops to -1 and a dialog
                // shows the threshold and value.
                for (int i = 0; i < jiPiaoDaiJinQuanData.size(); i++) {
                    JiPiaoCouponsResult.DataEntity.CouponsEntity couponsEntity = jiPiaoDaiJinQuanData.get(i);

                    // 用户进入代金券页面选择优惠券(若选择时不满足满减条件则提示)
                    if (selectPosition >= 0 && selectCoupon != null) {
                        if (couponsEntity.ccId.equals(selectCoupon.applyid)) {
                            selectPosition = i;
                            if (orderPrice < Integer.parseInt(couponsEntity.fullPrice)) {
                                selectPosition = -1;
                                new WarnDialog(mActivity, String.format(getString(R.string.coupn_hint), couponsEntity.fullPrice, couponsEntity.price
                                ), new WarnDialog.OnClickListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                }
                                ).show();
                            }
                            break;
                        }
                    }

                }

                // An index pointing at a usable coupon is applied; the default -2 takes the first
                // coupon if it is usable and pins selectPosition to 0; anything else, including
                // -1, applies no coupon.
                if (selectPosition >= 0 && jiPiaoDaiJinQuanData.get(selectPosition).status.equals("0")) {
                    mDaiJinQuan = jiPiaoDaiJinQuanData.get(selectPosition);
                } else if (selectPosition == -2 && jiPiaoDaiJinQuanData.get(0).status.equals("0")) {
                    mDaiJinQuan = jiPiaoDaiJinQuanData.get(0);
                    selectPosition = 0;
                } else {
                    mDaiJinQuan = null;
                }
            } else {
                mDaiJinQuan = null;
            }
                // The total is rebuilt and the coupon price, and goldCanUse when gold is on, are
                // subtracted. Continuing the example: 2715 minus a 100 coupon shows 2615, or with
                // gold worth 30 instead, 2685.
                int orderPrice2 = adultPerson * adultSum + childPerson * childSum;
                int insurancePersonSum2 = personIdInsurance.size();
                orderPrice2 +=
                        (insurancePersonSum2) * (mValidatePriceResult.data.insuranceUnitPrice != null ? Integer.parseInt(
                                mValidatePriceResult.data.insuranceUnitPrice) : 0);
                int lifeInsurancePersonSum2 = personIdLifeInsurance.size();
                orderPrice2 += (lifeInsurancePersonSum2) * (mValidatePriceResult.data.lifeInsuranceUnitPrice != null ? Integer.parseInt(
                        mValidatePriceResult.data.lifeInsuranceUnitPrice) : 0);
                orderPrice2 -= mDaiJinQuan != null ? Integer.valueOf(mDaiJinQuan.price) : 0;
            // 减去使用金豆的金额
            orderPrice2 -= TextUtils.equals("1", useGoldCoin) ? goldCanUse : 0;

            // A positive result is shown as is; when discounts bring it to zero or below while the
            // undiscounted total is positive, the bar shows 1, and with nothing to pay at all it
            // shows the placeholder.
            if (orderPrice2 > 0) {
                    price.setText(String.valueOf(orderPrice2));
            } else {
                    int insurancePersonSum1 = personIdInsurance.size();
                    int adultPerson1 = adultPerson * adultSum + childPerson * childSum
                            + ((mValidatePriceResult.data.insuranceUnitPrice != null ? Integer.parseInt(
                            mValidatePriceResult.data.insuranceUnitPrice) : 0)) * (insurancePersonSum1);
                    int lifeInsurancePersonSum1 = personIdLifeInsurance.size();
                    adultPerson1 += (lifeInsurancePersonSum1) * (mValidatePriceResult.data.lifeInsuranceUnitPrice != null ? Integer.parseInt(
                            mValidatePriceResult.data.lifeInsuranceUnitPrice) : 0);
                    if (adultPerson1 > 0) {
                        price.setText("1");
                    } else {
                        price.setText("-- --");
                    }
            }
        }

        showDaiJinQuan(mDaiJinQuan);
    }

    /**
     * Joins ids with commas and drops the trailing one. Example: "a", "b" give "a,b"; a null or
     * empty list gives an empty string.
     */
    public String getIds(List<String> list) {
        StringBuffer buffer = new StringBuffer();
        if (!ListUtils.isEmpty(list)) {
            for (String id : list) {
                buffer.append(id).append(",");
            }
            buffer.deleteCharAt(buffer.length() - 1);
        }
        return buffer.toString();
    }

    /**
     * Row views for one passenger, bound from the inflated row and kept as the row's tag for
     * reuse.
     */
    static class ViewHolder {
        @Bind(R.id.del)
        ImageView del;
        @Bind(R.id.ageType)
        TextView ageType;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.zhengjianCode)
        TextView zhengjianCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private class MyAdapter extends BaseAdapter {
        /**
         * After initChengJiRenTxt this is the same object as mChengJiRenList;
         * StatisticsTicketTypeNum, goPay and the price popup read passengers from here.
         */
        public List<JiPiaoChengkeEntity> mList = new ArrayList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity mActivity) {
            this.mActivity = mActivity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public JiPiaoChengkeEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are addressed by position instead, as in the delete
            // handler.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise its stored
            // holder is reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.chengjiren_dingdan_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            JiPiaoChengkeEntity entity = getItem(position);

            holder.name.setText(entity.surname + "/" + entity.givenname);
            // Any ageType other than "0" is labelled as a child.
            holder.ageType.setText(entity.ageType.equals("0") ? getString(
                    R.string.person_adult) : getString(R.string.person_child));

            // The document type label comes from the application's mapping of cardTypeNo.
            final String cardTypeName = mApplication.getCardTypeString(entity.cardTypeNo);

            holder.zhengjianCode.setText(cardTypeName + "/" + entity.cardNum);
            // After confirmation the row's position, captured at bind time, is removed from mList,
            // and initChengJiRenTxt then resets the insurance selections, seat text and total.
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QueDingDialog queDingDialog = new QueDingDialog(mActivity, getString(R.string.jpdingdan_hint1), new QueDingDialog.OnClickListener() {
                                @Override
                                public void queding() {
                                    mList.remove(position);
                                    initChengJiRenTxt(mList);
                                }

                                @Override
                                public void cancel() {
                                }
                            }
                    );
                    queDingDialog.show();
                }
            });
            return convertView;
        }

        // type 0成人票1儿童票
        public String getIds(int type) {
            // Collects ids of one age type, 0 for adults and 1 for children, comma-joined without
            // a trailing comma. Example: adult A, child B, adult C give "A,C" for 0 and "B" for 1;
            // any other type gives an empty string.
            StringBuffer buffer = new StringBuffer();
            if (mList.size() > 0) {
                for (JiPiaoChengkeEntity entity : mList) {
                    if (type == 0) {
                        if ("0".equals(entity.ageType)) {
                            buffer.append(entity.id).append(",");
                        }
                    } else if (1 == type) {
                        if ("1".equals(entity.ageType)) {
                            buffer.append(entity.id).append(",");
                        }
                    } else {
                        MMLog.v("type = " + type);
                    }
                }
            }
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            return buffer.toString();
        }
    }

    /**
     * Order reply; only its code, message and order id are used.
     */
    JPTiJiaoDingDanResult mResult;
    /**
     * Parsed gold reply; a non-null value stops onResume from requesting it again.
     */
    GetTotalUseGold getTotalUseGold;
    /**
     * Gold deduction in the same units as the prices: the balance capped at maxGoldCoin, 0 until
     * the reply arrives.
     */
    int goldCanUse = 0;
    /**
     * Total before coupon and gold deductions, written by showPrice.
     */
    int orderPrice;
    /**
     * Search payload from the intent; goPay declares a local of the same name for the flight data
     * it sends.
     */
    String data;
    private MyAdapter myAdapter;
    // 联系人
    JPLianXiRen mJpLianXiRen;
    private boolean isTijiao = false;
    // 城市选择
    private CityData cityData;
    ArrayList<String> provinces;
    ArrayList<ArrayList<String>> citys;
    ArrayList<ArrayList<ArrayList<String>>> countys;
    // 邮寄信息
    private JiPiaoPostEntity jiPiaoPostEntity;
    private ValidatePriceResult mValidatePriceResult;
    // 乘机人相关
    List<JiPiaoChengkeEntity> mChengJiRenList;
    // 购买保险的乘机人id
    ArrayList<String> personIdInsurance;
    ArrayList<String> personIdLifeInsurance;
    // 航班信息
    FlightEntity jiPiaoEntity;
    private OptionsPopupWindow optionsPopupWindow;
    // 代金券
    private JiPiaoCouponsResult.DataEntity.CouponsEntity mDaiJinQuan;
    /**
     * Null until the first coupon reply; showPrice re-marks and re-sorts it in place on every
     * call.
     */
    private ArrayList<JiPiaoCouponsResult.DataEntity.CouponsEntity> jiPiaoDaiJinQuanData;
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private SimpleDateFormat df2;
    private SimpleDateFormat df3;
    private int selectPosition = -2;// -2表示系统默认,-1表示不使用,>=0表示下标

    /**
     * Shows the inline hint banner; dispatchTouchEvent hides it on the next touch anywhere.
     */
    private void showHint(String msg) {
        hintLayout.setVisibility(View.VISIBLE);
        hintText.setText(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch is still dispatched normally after the hint is hidden.
        if (hintLayout.getVisibility() == View.VISIBLE) {
            hintLayout.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result is treated as a picked phone row, whatever the request code. Only a
        // non-empty number and name overwrite the fields; a null intent or empty cursor ends in
        // the catch with a toast, and the cursor is closed either way.
        if (resultCode == Activity.RESULT_OK) {
            Cursor cursor = null;
            try {
                Uri contactData = data.getData();
                String[] projection = new String[]{Phone.NUMBER, Phone.DISPLAY_NAME};
                cursor = getContentResolver().query(contactData, projection, null, null, null);
                cursor.moveToFirst();
                int column = cursor.getColumnIndex(Phone.NUMBER);
                String number = cursor.getString(column);
                column = cursor.getColumnIndex(Phone.DISPLAY_NAME);
                String username = cursor.getString(column);

                if (!TextUtils.isEmpty(number)) {
                    phoneEdit.setText(number);
                }
                if (!TextUtils.isEmpty(username)) {
                    lianxirenEdit.setText(username);
                }
            } catch (Exception e) {
               ToastFactory.showToast("select error");
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
