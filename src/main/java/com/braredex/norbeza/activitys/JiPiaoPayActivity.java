/*
 * Shows an order for payment and hands the chosen payment method to PayUtil through events. The
 * order and flight objects arrive as Parcelable extras in initData, and initView uses them to fill
 * the trip, passenger and contact views. firstRequest fetches the balance and then the order
 * detail, whose currency list feeds a picker and the detail rows that showDetail fills. Taps set
 * postion, and goPay posts the matching pay event. A PayResultEvent on onEventMainThread decides
 * whether to open the success screen, and UpdateWodeYueResultEvent repeats both requests.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.PayUtil;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayAlipayEvent;
import com.braredex.norbeza.events.PayPalEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.PayUnionPayEvent;
import com.braredex.norbeza.events.PayWeChatEvent;
import com.braredex.norbeza.events.PayYueEvent;
import com.braredex.norbeza.events.UpdateWodeYueResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.JiPiaoXQResult;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.model.bean.PayOrderObject;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付订单页面
 */
public class JiPiaoPayActivity extends BaseActivity implements View.OnClickListener {
    /**
     * df parses server time stamps that include seconds, and df4 writes them back without seconds
     * for display.
     */
    private SimpleDateFormat df, df1, df2, df3, df4;
    @Bind(R.id.backBtn)
    ImageButton leftBtn1;
    @Bind(R.id.xingcheng_title)
    TextView xingchengTitle;
    @Bind(R.id.xingcheng_des)
    TextView xingchengDes;
    @Bind(R.id.xingcheng_time)
    TextView xingchengTime;
    @Bind(R.id.xingcheng_time1)
    TextView xingchengTime1;
    @Bind(R.id.chengjiren_gridview)
    GridView chengjirenGridview;
    @Bind(R.id.lianxiren_name)
    TextView lianxirenName;
    @Bind(R.id.lianxiren_phone)
    TextView lianxirenPhone;
    @Bind(R.id.lianxiren_email)
    TextView lianxirenEmail;
    @Bind(R.id.xiangqing_btn)
    TextView xiangqingBtn;
    @Bind(R.id.icon_yue)
    ImageButton iconYue;
    @Bind(R.id.yue)
    RelativeLayout yue;
    @Bind(R.id.icon_zhifubao)
    ImageButton iconZhifubao;
    @Bind(R.id.zhifubao)
    RelativeLayout zhifubao;
    @Bind(R.id.icon_weixin)
    ImageButton iconWeixin;
    @Bind(R.id.weixin)
    RelativeLayout weixin;
    @Bind(R.id.icon_yinghangka)
    ImageButton iconYinghangka;
    @Bind(R.id.yinghangka)
    RelativeLayout yinghangka;
    @Bind(R.id.sign)
    TextView sign;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.go_pay)
    TextView goPay;
    @Bind(R.id.close_tishi)
    ImageView closeTishi;
    @Bind(R.id.tishi)
    RelativeLayout tishi;
    @Bind(R.id.paypal)
    RelativeLayout paypal;
    @Bind(R.id.icon_paypal)
    ImageButton iconPaypal;
    @Bind(R.id.icon_xiala)
    ImageView iconXiala;
    @Bind(R.id.scrollView1)
    ScrollView mScrollView1;

    /**
     * Only the method-row taps in onClick change this value, and initView starts it at 0. goPay
     * dispatches on it.
     */
    private int postion;// 选中的支付方式 0 余额 1 支付宝 2 微信 3银联 4paypal
    private MyAdapter adapter;
    /**
     * Only null-checked: a null value keeps xiangqingBtn from opening the order detail screen.
     */
    FlightEntity jiPiaoInfoEntity;

    public int code;
    public String message;
    public String returnurl;
    public DataEntity data;

    /**
     * Read from the "object" extra. initView, goPay and the success-screen launch all dereference
     * it without a null check, so the caller must supply it.
     */
    PayOrderObject mOrderObject;
    /**
     * Set by the first request's response and attached to every pay event except PayPal's. It is
     * null until that response has been parsed.
     */
    public WodeYueResult mWodeYueResult;
    /**
     * Holds the parsed order detail. showDetail and the rightBtn1 branch read it, and rightBtn1 is
     * only given its listener after this field is set.
     */
    private JiPiaoXQResult mResult;
    @Bind(R.id.textMoney)
    TextView textMoney;
    @Bind(R.id.imageView16)
    ImageView imageView16;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn1;
    @Bind(R.id.rl_dingjin)
    RelativeLayout rl_dingjin;
    @Bind(R.id.textDingjin)
    TextView textDingjin;
    @Bind(R.id.textRate)
    TextView textRate;
    @Bind(R.id.rl_shouxufei)
    RelativeLayout rl_shouxufei;
    @Bind(R.id.textShouxufei)
    TextView textShouxufei;
    @Bind(R.id.textZhanwei)
    TextView textZhanwei;
    @Bind(R.id.textSign1)
    TextView textSign1;
    @Bind(R.id.textSign2)
    TextView textSign2;
    @Bind(R.id.textSign3)
    TextView textSign3;
    @Bind(R.id.textView33)
    TextView textView33;
    @Bind(R.id.rl_shuoming)
    RelativeLayout rl_shuoming;
    @Bind(R.id.textCurrency)
    TextView textCurrency;
    @Bind(R.id.rl_bizhong)
    RelativeLayout rl_bizhong;
    @Bind(R.id.ll_bizhong)
    LinearLayout ll_bizhong;
    private OptionsPopupWindow optionsPopupWindow;
    @Bind(R.id.textView35)
    TextView textView35;
    @Bind(R.id.icon_rate2)
    ImageView icon_rate2;
    @Bind(R.id.oversea_pay)
    LinearLayout overseaPay;
    @Bind(R.id.oversea_text)
    TextView overseaText;

    /**
     * currencies and currencyString are parallel lists: entry i of currencyString is the code plus
     * sign of currencies[i], so a picker index can be used on currencies directly.
     */
    public List<JiPiaoXQResult.DataEntity.CurrenciesEntity> currencies;
    public ArrayList<String> currencyString;
    /**
     * The last picker index chosen. It is reset to 0 on each order detail load with currencies,
     * and payPaypal uses it to pick rid and ratio.
     */
    private int currencyId;
    private int piaojia_price;
    private int tax;

    /**
     * True while the currency detail rows are expanded. Only the paypal row can set it true, any
     * other method row clears it, and showAll applies it to the views after every click.
     */
    private boolean isExtend = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao_pay);
        // Paired with the unregister in onDestroy on the same default bus. PayUtil is one shared
        // instance, and greenrobot EventBus rejects registering a subscriber that is already
        // registered, so the two calls must stay balanced.
        EventBus.getDefault().register(PayUtil.getInstance());// 注册PayUtil以接收支付事件

        // The same call is repeated from onEventMainThread when an UpdateWodeYueResultEvent
        // arrives, which reloads the balance and the order detail.
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        df4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Both extras have to be read before initView runs, because initView dereferences
        // mOrderObject at once. jiPiaoInfoEntity is allowed to be null.
        mOrderObject = getIntent().getParcelableExtra("object");
        jiPiaoInfoEntity = getIntent().getParcelableExtra("object1");

    }

    @Override
    public void initView() {
        // Binding must come first, because every listener and state call below uses fields
        // assigned by JiPiaoPayActivity$$ViewBinder.
        ButterKnife.bind(this);
        leftBtn1.setOnClickListener(this);
        goPay.setOnClickListener(this);
        xiangqingBtn.setOnClickListener(this);
        yue.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        weixin.setOnClickListener(this);
        yinghangka.setOnClickListener(this);
        // The screen opens on the yue row: its icon is the only one selected, and postion is 0,
        // which is the branch goPay takes by default.
        iconYue.setSelected(true);
        iconWeixin.setSelected(false);
        closeTishi.setOnClickListener(this);
        iconYinghangka.setSelected(false);
        iconZhifubao.setSelected(false);
        postion = 0;// 余额
        paypal.setOnClickListener(this);
        iconPaypal.setSelected(false);

        // The detail rows start collapsed to match isExtend being false. ll_bizhong gets this
        // listener now, and the order detail response later replaces it with one that opens the
        // currency picker.
        rl_dingjin.setVisibility(View.GONE);
        rl_shouxufei.setVisibility(View.GONE);
        iconXiala.setOnClickListener(this);
        rl_shuoming.setVisibility(View.GONE);
        rl_bizhong.setVisibility(View.GONE);
        ll_bizhong.setOnClickListener(this);

        String jiantou = "";
        // 初始化界面,往返行程才显示返回时间,同样改变箭头
        if (mOrderObject.jipiaoType.equals("0")) {
            // Taken only when jipiaoType equals "0". Every other value takes the else branch,
            // which also shows the return time and the go and return icons.
            xingchengTitle.setText(R.string.single_trip);
            jiantou = getResources().getString(R.string.danjietou);
        } else {
            xingchengTitle.setText(R.string.double_trip);
            jiantou = getResources().getString(R.string.shuangjietou);
            xingchengTime1.setVisibility(View.VISIBLE);
            // back_depTime is parsed only on this branch. A string that does not match df's
            // pattern leaves xingchengTime1 with its layout text and only prints the stack trace.
            try {
                xingchengTime1.setText(df4.format(df.parse(mOrderObject.back_depTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Drawable img = getResources().getDrawable(R.drawable.go_icon);
            // setCompoundDrawables draws a drawable with its own bounds, so each icon is first
            // given a 15dp square. Without setBounds the icon would not appear.
            img.setBounds(0, 0, ScreenUtils.dpToPxInt(mActivity, 15), ScreenUtils.dpToPxInt(mActivity, 15));
            xingchengTime.setCompoundDrawables(img, null, null, null);

            Drawable img1 = getResources().getDrawable(R.drawable.return_icon);
            img1.setBounds(0, 0, ScreenUtils.dpToPxInt(mActivity, 15), ScreenUtils.dpToPxInt(mActivity, 15));
            xingchengTime1.setCompoundDrawables(img1, null, null, null);
        }
        // Joins the departure and arrival cities with the arrow string chosen above.
        xingchengDes.setText(mOrderObject.fromDepCity + jiantou + mOrderObject.fromArrCity);

        try {
            // df reads the full time stamp and df4 writes back only the date, hours and minutes.
            // If parsing fails, the view keeps its layout text.
            xingchengTime.setText(df4.format(df.parse(mOrderObject.depTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 初始化界面,显示机票价格
        price.setText(mOrderObject.sortPrice);

        // 初始化乘机人信息
        adapter = new MyAdapter(mActivity);
        // 配置gridview
        chengjirenGridview.setAdapter(adapter);

        // The passenger list is swapped in after setAdapter and followed by notifyDataSetChanged,
        // so the height step below measures the grid with every passenger row.
        adapter.mList = mOrderObject.jpChengJiRenList.entities;
        adapter.notifyDataSetChanged();
        // 重新设置gridview的高度,而不是全部显示后然后滚动
        ZZApplication.setGridViewHeightBasedOnChildren(chengjirenGridview);

        lianxirenName.setText(mOrderObject.name);
        // The phone and email are split across two views but read as one bracket: phone P and
        // email E show as "(P ," and "E)".
        lianxirenPhone.setText("(" + mOrderObject.phone + " ,");
        lianxirenEmail.setText(mOrderObject.email + ")");

    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_pay);
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();

        // The balance request runs first, and the order detail request is only queued from its
        // success handler. A failing balance call therefore means no detail, no currency picker
        // and no rightBtn1.
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.travel.example/app3.0/index.php/wechatapp/Wallet/myBalance", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                MMLog.v(response.toString());
                try {
                    // 把结果转为javabean
                    mWodeYueResult = new Gson().fromJson(response.toString(), WodeYueResult.class);

                    // This params map shadows the outer empty one and carries only the order id
                    // for the nested request.
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("order_id", mOrderObject.orderId);// id（票订单id）
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.travel.example/airticket3.1/AirTicket/order/orderDetail", params,
                            new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                mResult = new Gson().fromJson(response.toString(), JiPiaoXQResult.class);
                                // An empty currencyCode hides the paypal row and all four detail
                                // rows, so PayPal cannot be chosen for such an order.
                                if (TextUtils.isEmpty(mResult.data.currencyCode)) {
                                    paypal.setVisibility(View.GONE);
                                    rl_dingjin.setVisibility(View.GONE);
                                    rl_shouxufei.setVisibility(View.GONE);
                                    rl_shuoming.setVisibility(View.GONE);
                                    rl_bizhong.setVisibility(View.GONE);
                                }

                                // showData(1) comes from BaseActivity. rightBtn1 is wired only
                                // here, after mResult is set, so its click branch can read
                                // mResult.data.orderId.
                                showData(1);
                                rightBtn1.setOnClickListener(JiPiaoPayActivity.this);
                                rightBtn1.setVisibility(View.VISIBLE);
                                // With no currencies, the overseas section is hidden and
                                // currencies keeps its previous value. That value is null on a
                                // first load, and payPaypal then returns without posting.
                                if (mResult.data.currencies == null || mResult.data.currencies.size() == 0) {
                                    overseaPay.setVisibility(View.GONE);
                                    overseaText.setVisibility(View.GONE);
                                } else {

                                    currencies = mResult.data.currencies;
                                    currencyString = new ArrayList<>();
                                    // The first currency is shown and chosen before the picker
                                    // exists. setSelectOptions(0) below keeps the picker on the
                                    // same entry.
                                    showDetail(0);
                                    currencyId = 0;

                                    for (JiPiaoXQResult.DataEntity.CurrenciesEntity mEntity : currencies) {
                                        // Entry text is the code followed by the sign: code "USD"
                                        // with sign "$" gives "USD$". Entries are added in the
                                        // order of currencies.
                                        currencyString.add(mEntity.currency_code + mEntity.currency_sign);
                                        optionsPopupWindow = new OptionsPopupWindow(JiPiaoPayActivity.this);
                                        optionsPopupWindow.wheelOptions.setVisibleItems(5);

                                        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {//弹出popWindow时点击显示数据设定
                                            @Override
                                            public void onOptionsSelect(int options1, int option2, int options3) {
                                                showDetail(options1);
                                                currencyId = options1;
                                            }
                                        });
                                        optionsPopupWindow.setPicker(currencyString);

                                        optionsPopupWindow.setSelectOptions(0);
                                        ll_bizhong.setOnClickListener(new View.OnClickListener() {//点击显示外币选择弹框
                                            @Override
                                            public void onClick(View v) {
                                                // Closes the soft keyboard first, then shows the
                                                // picker at the bottom of the screen, anchored on
                                                // the scroll view.
                                                mApplication.closeInput(mActivity);
                                                optionsPopupWindow.showAtLocation(mScrollView1, Gravity.BOTTOM, 0, 0);
                                            }
                                        });
                                    }

                                }

                            } catch (Exception e) {
                                // Any exception while parsing or filling views ends here,
                                // including a missing data object: the user gets the JSON error
                                // toast and the base class error state for mState.
                                ToastFactory.showToast(mContext, R.string.json_error);
                                showNetError(mState);
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // The detail request failed. The balance already stored in
                            // mWodeYueResult is kept.
                            ToastFactory.showToast(mContext, R.string.network_error);
                            showNetError(mState);
                        }
                    }));

                } catch (Exception e) {
                    // Reached only when the balance JSON cannot be handled or the detail request
                    // cannot be queued. Errors inside the nested handlers are caught there, not
                    // here.
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(mState);
            }
        }));

    }

    /**
     * Fills the currency detail views from currencies[id], and does nothing while currencies is
     * null. id must lie within the list; it comes from the picker or is 0 after a non-empty load.
     * The amount goes into three views, and the fee, rate and description into one each. Code
     * "EUR" with sign "€" puts "(EUR€)" on all three sign labels. The currency name is put in
     * front of the code only when mApplication.isZh() is true.
     */
    public void showDetail(int id) {
        if (currencies != null) {
            textView33.setText(mResult.data.currencyDesc);
            textSign1.setText("(" + currencies.get(id).currency_code + currencies.get(id).currency_sign + ")");
            textSign2.setText("(" + currencies.get(id).currency_code + currencies.get(id).currency_sign + ")");
            textSign3.setText("(" + currencies.get(id).currency_code + currencies.get(id).currency_sign + ")");
            // The fee is read through mResult.data.currencies, which is the same list that
            // currencies was assigned from.
            textShouxufei.setText(mResult.data.currencies.get(id).currency_fee);
            textZhanwei.setText(currencies.get(id).currency_amount);
            textMoney.setText(currencies.get(id).currency_amount);
            textDingjin.setText(currencies.get(id).currency_amount);
            textRate.setText(currencies.get(id).ratio);
            if (mApplication.isZh()) {
                textCurrency.setText(currencies.get(id).currency_name + currencies.get(id).currency_code + currencies.get(id).currency_sign);
            } else {
                textCurrency.setText(currencies.get(id).currency_code + currencies.get(id).currency_sign);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Every branch falls through to showAll at the end, so any click, including back and pay,
        // re-applies isExtend to the detail rows.
        if (leftBtn1 == v) {
            showPayCancel();
        } else if (xiangqingBtn == v) {// 订单详情
            // The detail screen receives the order id as "object" and false as "object1". Nothing
            // opens when the flight extra was absent.
            if (jiPiaoInfoEntity != null) {// 跳转至机票订单详情
                Intent intent = new Intent(mActivity, JiPiaoOrderXQActivity.class);
                intent.putExtra("object", mOrderObject.orderId);
                intent.putExtra("object1", false);
                startActivity(intent);
            }

        } else if (goPay == v) {// 立即支付按钮
            // Each of the five methods posts its own event type with the same order id.
            if (postion == 0) {// 余额支付
                payYue(mOrderObject.orderId);
            } else if (postion == 1) {// 支付宝支付
                payAlipay(mOrderObject.orderId);
            } else if (postion == 2) {// 微信支付
                payWechat(mOrderObject.orderId);
            } else if (postion == 3) {// 银联支付
                payUnionPay(mOrderObject.orderId);
            } else if (postion == 4) {// paypal支付
                payPaypal(mOrderObject.orderId);
            }
        } else if (yue == v) {
            // Each method row sets postion and selects only its own icon, so exactly one icon
            // shows as selected at a time.
            postion = 0;// 余额支付
            iconYue.setSelected(true);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconZhifubao.setSelected(false);
            iconPaypal.setSelected(false);
            isExtend = false;
        } else if (zhifubao == v) {
            postion = 1;// 支付宝支付
            iconYue.setSelected(false);
            iconZhifubao.setSelected(true);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(false);
            isExtend = false;
        } else if (weixin == v) {
            postion = 2;// 微信支付
            iconYue.setSelected(false);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(true);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(false);
            isExtend = false;
        } else if (yinghangka == v) {
            postion = 3;// 银联支付
            iconYue.setSelected(false);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(true);
            iconPaypal.setSelected(false);
            isExtend = false;
        } else if (paypal == v) {
            postion = 4;// paypal支付
            iconYue.setSelected(false);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(true);
            // The paypal row toggles the detail rows: the first tap expands them and a second tap
            // collapses them, while every other method row collapses them.
            isExtend = isExtend ? false : true;

        } else if (v == closeTishi) {
            // Hides the tishi banner for the rest of this screen's life, because nothing in this
            // class shows it again.
            tishi.setVisibility(View.GONE);
        } else if (v != iconXiala && v == rightBtn1) {
            // The four localized place and date keys are sent with empty values; only the order id
            // from mResult and the source label carry data.
            Map<String, String> userInfoExtra = new HashMap<String,String>();
            userInfoExtra.put(getString(R.string.start_place), "");
            userInfoExtra.put(getString(R.string.start_date), "");
            userInfoExtra.put(getString(R.string.arrive_place), "");
            userInfoExtra.put(getString(R.string.return_date), "");
            userInfoExtra.put("订单号",mResult.data.orderId);
            userInfoExtra.put("flightFlag", "");
            userInfoExtra.put("来源","机票订单支付");
            mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn1);
        }
        showAll();
    }

    /**
     * Applies isExtend to the four detail rows and the arrow: when expanded, the rows show with
     * the up arrow, and when collapsed they hide with the down arrow. The assignments inside leave
     * the flag as it was.
     */
    public void showAll() {
        if (isExtend) {
            rl_dingjin.setVisibility(View.VISIBLE);
            rl_shouxufei.setVisibility(View.VISIBLE);
            rl_shuoming.setVisibility(View.VISIBLE);
            rl_bizhong.setVisibility(View.VISIBLE);
            iconXiala.setImageResource(R.drawable.shang_jiantou);
            isExtend = true;

        } else {
            rl_dingjin.setVisibility(View.GONE);
            rl_shouxufei.setVisibility(View.GONE);
            rl_shuoming.setVisibility(View.GONE);
            rl_bizhong.setVisibility(View.GONE);
            iconXiala.setImageResource(R.drawable.xia_jiantou);
            isExtend = false;
        }

    }

    /**
     * 弹出支付取消确认对话框
     */
    private void showPayCancel() {
        // queding finishes the activity. cancel does nothing, so the order stays on screen unpaid.
        QueDingDialog mDialog = new QueDingDialog(mActivity, getString(R.string.jppay_hint), new QueDingDialog.OnClickListener() {

            @Override
            public void queding() {
                finish();
            }

            @Override
            public void cancel() {
            }
        });
        mDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it asks for the same confirmation as leftBtn1.
        showPayCancel();
    }

    /**
     * 根据机票的数据来显示机票价格
     */
    private void showPrice() {

        // sortPrice must be an integer string. 0 shows the placeholder text, and any other number
        // is shown as is, so "1200" stays "1200".
        int priceNum = Integer.parseInt(mOrderObject.sortPrice);
        if (priceNum != 0) {
            price.setText(priceNum + "");
        } else {
            price.setText("一一");
        }
    }

    /**
     * 用户点击订单支付界面的立即支付条目,需要判断支付方式,之后需要判断支付结果,显示相应的界面结果
     */

    private void payYue(String orderId) {//支付余额
        // Every pay event carries buyType "6", which onEventMainThread checks before treating a
        // result as belonging to this screen. payType names the channel.
        PayYueEvent event = new PayYueEvent();
        event.mWodeYueResult = mWodeYueResult;
        event.buyType = "6";
        event.payType = "balance";
        event.mActivity = this;
        // 单独发送支付订单号
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payAlipay(String orderId) {//支付支付宝
        PayAlipayEvent event = new PayAlipayEvent();
        event.mWodeYueResult = mWodeYueResult;
        event.buyType = "6";
        event.payType = "alipay";
        event.mActivity = this;
        // 单独发送支付订单号
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payWechat(String orderId) {//支付微信
        PayWeChatEvent event = new PayWeChatEvent();
        event.mWodeYueResult = mWodeYueResult;
        event.buyType = "6";
        event.payType = "wechat";
        event.mActivity = this;
        // 单独发送支付订单号
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payUnionPay(String orderId) {//支付银联
        PayUnionPayEvent event = new PayUnionPayEvent();
        event.mWodeYueResult = mWodeYueResult;
        event.buyType = "6";
        event.payType = "unionpay";
        event.mActivity = this;
        // 单独发送支付订单号
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payPaypal(String orderId) {//支付PayPal
        // The PayPal event carries no balance result but needs a currency. Nothing is posted while
        // currencies is null; otherwise it sends rid and ratio of currencies[currencyId].
        PayPalEvent event = new PayPalEvent();
        event.buyType = "6";
        event.payType = "paypal";
        event.mActivity = this;
        // 单独发送支付订单号
        event.orderId = orderId;
        if (currencies == null) {
            return;
        }
        event.rid = currencies.get(currencyId).rid;
        event.ratio = currencies.get(currencyId).ratio;
        mEventBus.post(event);
    }

    /**
     * 处理银联支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null data Intent posts no result at all, so no result toast appears.
        if (data == null) {
            return;
        }
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        if (!TextUtils.isEmpty(str)) {

            // A case-insensitive "success" posts the event with "0", and any other non-empty
            // string posts it with "1". Both carry "6" and "unionpay", as payUnionPay does.
            if (str.equalsIgnoreCase("success")) {
                try {
                    mEventBus.post(new PayResultEvent("6","0","unionpay"));
                } catch (Exception e) {
                    mEventBus.post(new PayResultEvent("6","1","unionpay"));
                }
            } else {
                mEventBus.post(new PayResultEvent("6","1","unionpay"));
            }
        } else {
            if ("fail".equalsIgnoreCase(str)) {
                mEventBus.post(new PayResultEvent("6","1","unionpay"));
            } else if ("cancel".equalsIgnoreCase(str)) {
                mEventBus.post(new PayResultEvent("6","1","unionpay"));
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

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // super handles the event first. Here only PayResultEvent and UpdateWodeYueResultEvent are
        // handled; the latter reloads both requests, which puts the currency choice back on the
        // first entry when currencies exist.
        super.onEventMainThread(mEvent);
        if (mEvent instanceof PayResultEvent) {
            // The progress dialog is closed for every PayResultEvent, whatever its code or
            // buyType.
            cancelDialog();
            PayResultEvent event = (PayResultEvent) mEvent;
            if (event.code.equals("0")) {
                // Success only moves on for buyType "6": the stats call is made, the success
                // screen receives the order id as "object", and this screen finishes so back
                // cannot return to payment.
                if (event.buyType.equals("6")){
                    mApplication.TongJiPay(mActivity,event.buyType,event.payType,"支付成功");
                    ToastFactory.showToast(mContext, getString(R.string.pay_success));
                    // 跳转至支付成功页面

                    Intent intent = new Intent(mActivity, JiPiaoPaySuccessActivity.class);
                    intent.putExtra("object", mOrderObject.orderId);
                    mActivity.startActivity(intent);
                    finish();
                }

            } else if (event.code.equals("1")) {
                if (event.buyType.equals("6")){
                    mApplication.TongJiPay(mActivity,event.buyType,event.payType,"支付失败");
                }
                // On failure, the event's message is shown when present, otherwise the generic
                // failure text. This toast appears for any buyType, while the stats call is made
                // only for "6".
                if (StringUtils.isKong(event.message)) {
                    ToastFactory.showToast(mContext, getString(R.string.pay_failed));
                } else {
                    ToastFactory.showToast(mContext, event.message);
                }
            } else if (event.code.equals("2")) {
                if (event.buyType.equals("6")){
                    mApplication.TongJiPay(mActivity,event.buyType,event.payType,"支付取消");
                }
                // Codes other than "0", "1" and "2" only close the dialog.
                ToastFactory.showToast(mContext, getString(R.string.pay_cancel));
            }

        } else if (mEvent instanceof UpdateWodeYueResultEvent) {
            // 重新请求余额和订单详情
            CheckFirstRequest(FIRST);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(PayUtil.getInstance());

    }

    /**
     * Feeds the passenger grid from mList, which initView replaces. The empty default list keeps
     * getCount at 0 until then.
     */
    private class MyAdapter extends BaseAdapter {

        public List<JiPiaoChengkeEntity> mList = new LinkedList<JiPiaoChengkeEntity>();

        public LayoutInflater mInflater;
        public Activity mActivity;

        public MyAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(activity);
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
            // Row ids are not used: every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Row views are recycled. A new view is inflated only when convertView is null, and
            // its ViewHolder is kept in the tag, so reused rows skip the id lookups.
            if (convertView == null) {

                convertView = mInflater.inflate(R.layout.chengjiren_pay_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final JiPiaoChengkeEntity mItem = getItem(position);
            // The name shows as surname, slash, given name: surname A with given name B gives
            // "A/B".
            holder.name.setText(mItem.surname + "/" + mItem.givenname);
            holder.huzhaocode.setText(mItem.cardNum);

            return convertView;
        }

    }

    /**
     * Binds one row view's two text fields through ButterKnife in the constructor. getView creates
     * one holder per inflated row.
     */
    class ViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.huzhaocode)
        TextView huzhaocode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static class DataEntity {
        public String key;

    }

}
