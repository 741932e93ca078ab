/*
 * Shows the payment page for one order and sends the chosen payment. firstRequest loads the order
 * detail with a Volley request, fills the header and the pay-method rows from the response, and
 * picks a default method. Clicking a method row updates currentPayPostion, restyles the rows
 * through setPayState and recomputes the price through showPrice. showPrice also copies the payid,
 * orderId and orderType to be charged into mDingDan. The pay button posts the event for that
 * method, and PayResultEvent, including the one built in onActivityResult, decides which success
 * page opens or which message shows.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayAlipayCitconEvent;
import com.braredex.norbeza.events.PayAlipayEvent;
import com.braredex.norbeza.events.PayPalEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.PayUnionPayEvent;
import com.braredex.norbeza.events.PayWeChatEvent;
import com.braredex.norbeza.events.PayWorldEvent;
import com.braredex.norbeza.events.PayYueEvent;
import com.braredex.norbeza.events.WpMsgResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.DingDanXQResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.PayUtil;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for every row and button it registers, so onClick tells the sources
 * apart by comparing the clicked view with the bound fields.
 */
public class ZhiFuDingJinActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Codes kept in currentPayPostion. setPayState, onClick, showPrice and showPricePop compare
     * against these values, so each constant must stay distinct from the others.
     */
    public static final int pay_yue = 0;    //余额
    public static final int pay_wechat = 1;    //微信
    public static final int pay_alipay = 2;    //支付宝
    public static final int pay_unionpay = 3;  //银联
    public static final int pay_paypal = 5;  //paypal
    public static final int pay_world = 7;  //worldpay

    /**
     * ButterKnife fills these from the layout; initBar looks backBtn and title up again with
     * findViewById.
     */
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;

    @BindView(R.id.name_place)
    TextView namePlace;
    @BindView(R.id.houseType)
    TextView houseType;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.payBtn)
    Button payBtn;

    /**
     * Each pay method has the same set of views: a check mark, icon, name, remark, clickable row
     * and description. firstRequest fills them from the server's method list, and setPayState
     * bolds and selects one of them.
     */
    @BindView(R.id.weixinCheck)
    ImageButton weixinCheck;
    @BindView(R.id.weixinIcon)
    ImageView weixinIcon;
    @BindView(R.id.weixinName)
    TextView weixinName;
    @BindView(R.id.weixinRemark)
    TextView weixinRemark;
    @BindView(R.id.weixinLayout)
    LinearLayout weixinLayout;
    @BindView(R.id.weixinPayDes)
    TextView weixinPayDes;
    @BindView(R.id.alipayCheck)
    ImageButton alipayCheck;
    @BindView(R.id.alipayIcon)
    ImageView alipayIcon;
    @BindView(R.id.alipayName)
    TextView alipayName;
    @BindView(R.id.alipayRemark)
    TextView alipayRemark;
    @BindView(R.id.alipayLayout)
    LinearLayout alipayLayout;
    @BindView(R.id.alipayPayDes)
    TextView alipayPayDes;
    @BindView(R.id.unionpayCheck)
    ImageButton unionpayCheck;
    @BindView(R.id.unionpayIcon)
    ImageView unionpayIcon;
    @BindView(R.id.unionpayName)
    TextView unionpayName;
    @BindView(R.id.unionpayRemark)
    TextView unionpayRemark;
    @BindView(R.id.unionpayLayout)
    LinearLayout unionpayLayout;
    @BindView(R.id.unionpayDes)
    TextView unionpayDes;
    @BindView(R.id.yueCheck)
    ImageButton yueCheck;
    @BindView(R.id.yueIcon)
    ImageView yueIcon;
    @BindView(R.id.yueName)
    TextView yueName;
    @BindView(R.id.yueRemark)
    TextView yueRemark;
    @BindView(R.id.yueLayout)
    LinearLayout yueLayout;
    @BindView(R.id.yueDes)
    TextView yueDes;
    @BindView(R.id.paypalCheck)
    ImageButton paypalCheck;
    @BindView(R.id.paypalIcon)
    ImageView paypalIcon;
    @BindView(R.id.paypalName)
    TextView paypalName;
    @BindView(R.id.paypalRemark)
    TextView paypalRemark;
    @BindView(R.id.paypalLayout)
    LinearLayout paypalLayout;
    @BindView(R.id.paypalDes)
    TextView paypalDes;
    @BindView(R.id.worldPayCheck)
    ImageButton worldPayCheck;
    @BindView(R.id.worldPayIcon)
    ImageView worldPayIcon;
    @BindView(R.id.worldPayName)
    TextView worldPayName;
    @BindView(R.id.worldPayRemark)
    TextView worldPayRemark;
    @BindView(R.id.worldPayLayout)
    LinearLayout worldPayLayout;
    @BindView(R.id.worldPayDes)
    TextView worldPayDes;
    /**
     * Despite its type name this is a TextView; clicking it hides itself and shows the balance
     * row.
     */
    @BindView(R.id.otherPayLayout)
    TextView otherPayLayout;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.rmbTag)
    TextView rmbTag;
    @BindView(R.id.waibiTag)
    TextView waibiTag;
    @BindView(R.id.scrollView1)
    ScrollView scrollView1;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;
    // 累加价格
    @BindView(R.id.price_layout)
    RelativeLayout priceLayout;
    /**
     * Toggles llPriceDetail. shang_jiantou is set whenever the breakdown is collapsed and
     * xia_jiantou whenever it is expanded.
     */
    @BindView(R.id.arrow_sign)
    ImageView arrowSign;
    @BindView(R.id.price_sign)
    TextView priceSign;
    /**
     * Holds the inflated fee breakdown. Every toggle calls removeAllViews first, so repeated
     * clicks never stack rows.
     */
    @BindView(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @BindView(R.id.previewBtn)
    TextView previewBtn;

    /**
     * Order taken from the intent. showPrice and the success handler overwrite its payid, orderId
     * and orderType, and every pay method sends exactly those values.
     */
    public DingDan mDingDan;
    /**
     * One of the pay_* codes. It is 0 (pay_yue) until firstRequest sets it from the first offered
     * method.
     */
    public int currentPayPostion;      //当前支付方式
    /**
     * Parsed order detail. It stays null until the first response is parsed, and most branches of
     * showPrice read it.
     */
    public DingDanXQResult mResult;
    /**
     * Raw amount string from the response. Only the plain ¥ branch of showPrice parses it.
     */
    public String totalPrice;
    /**
     * Entry source from the extra "object1". The rent path of showPrice acts only on "ORDER_LIST"
     * or "ORDER_DETAIL".
     */
    public String from;
    /**
     * Sub-order id from the extra "object2". In the ORDER_DETAIL rent case it picks which
     * sub-order is shown.
     */
    public String clickOrderId;
    /**
     * When true, the alipay choice posts PayAlipayCitconEvent, and the price adds citcon_fee
     * instead of worldpay_fee.
     */
    public boolean isCitcon = false;  //是否支持citcon
    /**
     * Shared expand state for every breakdown click handler. showPrice resets it to false, so
     * switching method always starts collapsed.
     */
    public boolean isShowPriceDetail = false;
    /**
     * Pattern "######0.00" prints at least one integer digit and exactly two decimals. For
     * example, 12.5 prints "12.50" and 0.456 prints "0.46".
     */
    public DecimalFormat mDecimalFormat;
    /**
     * True when the order type is "9". showPrice checks it first, and the success handler uses it
     * to add the extras for the success page.
     */
    public boolean isPayRent = false;
    //可拆单支付
    public boolean isChaiDan = false;
    /**
     * Same object as mResult.data.currency_info, cached by firstRequest. The non-foreign branch of
     * showPrice checks it for null, and showPricePop reads it directly.
     */
    public DingDanXQResult.DataEntity.CurrencyInfoEntity currency_info;

    @Override
    protected int getLayoudId() {
        // Content layout; every @BindView id above must exist in it.
        return R.layout.activity_zhifu_dingjin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PayUtil handles the pay events the pay button posts; unregistered in onDestroy.
        mEventBus.register(PayUtil.getSingleton());
        CheckFirstRequest(0);

    }

    @Override
    public void initData() {
        // The extra "object" holds the DingDan whose orderId and orderType firstRequest sends. A
        // missing extra leaves mDingDan null, because getParcelableExtra returns null then.
        mDingDan = getIntent().getParcelableExtra("object");
        from = getIntent().getStringExtra("object1");
        clickOrderId = getIntent().getStringExtra("object2");
    }

    @Override
    public void initView() {
        mDecimalFormat = new DecimalFormat("######0.00");
        // The right button opens the consult menu handled in onClick.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);

        // All rows route to onClick. firstRequest makes visible the rows the server offers.
        weixinLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        unionpayLayout.setOnClickListener(this);
        paypalLayout.setOnClickListener(this);
        worldPayLayout.setOnClickListener(this);
        payBtn.setOnClickListener(this);
        yueLayout.setOnClickListener(this);
        otherPayLayout.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhifu_text_ZhiFuDingJinActivity);
    }

    /**
     * Resets every name to normal weight and every check to unselected. It then bolds and selects
     * only the row for payPostion, shows that row's description if it has text, and hides the
     * other five descriptions. A code that matches no branch leaves all rows unselected.
     */
    public void setPayState(int payPostion) {
        yueName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        worldPayName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        alipayName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        weixinName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        unionpayName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        paypalName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        yueCheck.setSelected(false);
        weixinCheck.setSelected(false);
        alipayCheck.setSelected(false);
        unionpayCheck.setSelected(false);
        paypalCheck.setSelected(false);
        worldPayCheck.setSelected(false);

        if (payPostion == pay_yue) {
            yueName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            yueCheck.setSelected(true);
            // The description stays hidden when StringUtils.isKong reports the text set by
            // firstRequest as empty.
            yueDes.setVisibility(StringUtils.isKong(yueDes.getText().toString()) ? View.GONE : View.VISIBLE);

            paypalDes.setVisibility(View.GONE);
            alipayPayDes.setVisibility(View.GONE);
            weixinPayDes.setVisibility(View.GONE);
            unionpayDes.setVisibility(View.GONE);
            worldPayDes.setVisibility(View.GONE);
        } else if (payPostion == pay_world) {
            worldPayName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            worldPayCheck.setSelected(true);
            worldPayDes.setVisibility(StringUtils.isKong(worldPayDes.getText().toString()) ? View.GONE : View.VISIBLE);

            paypalDes.setVisibility(View.GONE);
            alipayPayDes.setVisibility(View.GONE);
            weixinPayDes.setVisibility(View.GONE);
            unionpayDes.setVisibility(View.GONE);
            yueDes.setVisibility(View.GONE);
        } else if (payPostion == pay_alipay) {
            alipayName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            alipayCheck.setSelected(true);
            alipayPayDes.setVisibility(StringUtils.isKong(alipayPayDes.getText().toString()) ? View.GONE : View.VISIBLE);

            paypalDes.setVisibility(View.GONE);
            yueDes.setVisibility(View.GONE);
            weixinPayDes.setVisibility(View.GONE);
            unionpayDes.setVisibility(View.GONE);
            worldPayDes.setVisibility(View.GONE);
        } else if (payPostion == pay_wechat) {
            weixinName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            weixinCheck.setSelected(true);
            weixinPayDes.setVisibility(StringUtils.isKong(weixinPayDes.getText().toString()) ? View.GONE : View.VISIBLE);

            paypalDes.setVisibility(View.GONE);
            yueDes.setVisibility(View.GONE);
            alipayPayDes.setVisibility(View.GONE);
            unionpayDes.setVisibility(View.GONE);
            worldPayDes.setVisibility(View.GONE);

        } else if (payPostion == pay_unionpay) {
            unionpayName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            unionpayCheck.setSelected(true);
            unionpayDes.setVisibility(StringUtils.isKong(unionpayDes.getText().toString()) ? View.GONE : View.VISIBLE);

            paypalDes.setVisibility(View.GONE);
            yueDes.setVisibility(View.GONE);
            alipayPayDes.setVisibility(View.GONE);
            weixinPayDes.setVisibility(View.GONE);
            worldPayDes.setVisibility(View.GONE);
        } else if (payPostion == pay_paypal) {
            paypalName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            paypalCheck.setSelected(true);
            paypalDes.setVisibility(StringUtils.isKong(paypalDes.getText().toString()) ? View.GONE : View.VISIBLE);

            unionpayDes.setVisibility(View.GONE);
            yueDes.setVisibility(View.GONE);
            alipayPayDes.setVisibility(View.GONE);
            weixinPayDes.setVisibility(View.GONE);
            worldPayDes.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Row clicks only change the chosen method and the shown price. Nothing is charged until
        // payBtn is clicked.
        if (v == yueLayout) {
            currentPayPostion = pay_yue;
            setPayState(currentPayPostion);
            // The price is recomputed because the added fee depends on the method. showPrice also
            // collapses any open breakdown so it cannot show the previous method's fee.
            showPrice();

        } else if (v == alipayLayout) {
            currentPayPostion = pay_alipay;
            setPayState(currentPayPostion);
            //再算钱
            showPrice();

        } else if (v == weixinLayout) {
            currentPayPostion = pay_wechat;
            setPayState(currentPayPostion);
            //再算钱
            showPrice();

        } else if (v == unionpayLayout) {
            currentPayPostion = pay_unionpay;
            setPayState(currentPayPostion);
            //再算钱
            showPrice();

        } else if (v == paypalLayout) {
            currentPayPostion = pay_paypal;
            setPayState(currentPayPostion);
            //再算钱
            showPrice();

        } else if (v == worldPayLayout) {
            currentPayPostion = pay_world;
            setPayState(currentPayPostion);
            //再算钱
            showPrice();

        } else if (v == payBtn) {
            // Each pay call sends mDingDan as showPrice last set it, so the payid charged matches
            // the number shown in orderNum.
            if (currentPayPostion == pay_yue) {
                payYue(mDingDan);

            } else if (currentPayPostion == pay_wechat) {
                payWechat(mDingDan);

            } else if (currentPayPostion == pay_alipay) {
                // Alipay with isCitcon set takes the citcon event, which matches the citcon_fee
                // that showPrice added to the price for this case.
                if (isCitcon) {
                    payAlipayCitcon(mDingDan);
                } else {
                    payAlipay(mDingDan);
                }

            } else if (currentPayPostion == pay_unionpay) {
                payUnionPay(mDingDan);

            } else if (currentPayPostion == pay_paypal) {
                payPaypal(mDingDan);

            } else if (currentPayPostion == pay_world) {
                payWorld(mDingDan);
            }

        } else if (v == otherPayLayout) {
            // Reveals the balance row and removes the link, so it acts only once.
            otherPayLayout.setVisibility(View.GONE);
            yueLayout.setVisibility(View.VISIBLE);

        } else if (v == rightBtn) {
            // Three-item menu: phone consult, online consult and cancel. The callback acts on the
            // item position, so reordering the strings changes which action runs.
            new MaterialDialog.Builder(mActivity)
                    .items(new String[] {
                            getString(R.string.phone_consult),
                            getString(R.string.online_consult),
                            getString(R.string.strNetworkTipsCancelBtn)
                    })
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            if (position == 0) {
                                try {

                                    TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
                                    int state = tm.getSimState();
                                    // Dialing is skipped with a short toast unless the SIM reports
                                    // SIM_STATE_READY.
                                    if (state != TelephonyManager.SIM_STATE_READY) {
                                        ToastUtils.showShort("sim error");
                                        return;
                                    }
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent it = new Intent(Intent.ACTION_DIAL);
                                    it.setData(Uri.parse("tel:" + "400-000-0000"));
                                    mActivity.startActivity(it);

                                } catch (Exception e) {
                                }

                            } else if (position == 1) {
                                // An empty parameter map goes to the application's online support
                                // helper together with this activity.
                                HashMap<String, String> baseParams = new HashMap<String, String>(10);
                                mApp.onlineSupportURL(baseParams, ZhiFuDingJinActivity.this);


                            } else {
                                // The cancel item only closes the menu.
                                dialog.dismiss();
                            }
                        }
                    })
                    .show();


        }
    }

    /**
     * true : 还有其他待支付的子订单
     * false : 没有其他待支付的子订单
     *
     * @param datas
     * @return
     */
    public boolean isHaveOrder(List<DingDanXQResult.DataEntity.SepereteData> datas) {
        // Returns true as soon as any sub-order has status "1" and an orderid different from
        // mDingDan.orderId; a null or empty list gives false. For example, with statuses "2" and
        // "1", where the "1" entry is the current order, the result is false.
        if (datas == null || datas.size() <= 0)
            return false;

        for (DingDanXQResult.DataEntity.SepereteData sepereteData : datas) {
            if ("1".equals(sepereteData.status) && !mDingDan.orderId.equals(sepereteData.orderid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前需要支付的笔数
     *
     * @param datas
     * @return
     */
    public int getPayNum(List<DingDanXQResult.DataEntity.SepereteData> datas) {
        // Counts sub-orders whose status is not "1", then adds one for the current payment.
        // Statuses "1", "2" and "3" give 2 + 1 = 3, and a null list gives 1.
        int num = 0;

        if (datas != null && datas.size() > 0) {
            for (DingDanXQResult.DataEntity.SepereteData sepereteData : datas) {
                if (!"1".equals(sepereteData.status)) {
                    num++;
                }
            }
        }

        num++;//加当前这笔

        return num;
    }

    /**
     * Collapses the breakdown, then takes the first matching case: rent orders (isPayRent), split
     * orders (isChaiDan), foreign-currency display, and all others. Each case sets priceSign and
     * price and decides whether arrowSign is shown with a click handler. It also writes the payid,
     * orderId and orderType to charge into mDingDan and orderNum. Expects mResult to have been
     * filled by firstRequest.
     */
    public void showPrice() {
        // Collapsing here keeps the arrow image and isShowPriceDetail in step when the method
        // changes while the breakdown is open.
        arrowSign.setVisibility(View.VISIBLE);
        isShowPriceDetail = false;
        arrowSign.setImageResource(R.drawable.shang_jiantou);
        llPriceDetail.setVisibility(View.GONE);
        if (isPayRent) {
            // Rent orders opened from the list pay the first sub-order whose status is "1". If no
            // sub-order has that status, only the arrow is hidden, and the previous price and
            // mDingDan remain. Any other value of from leaves everything as it was.
            if (!StringUtils.isKong(from) && from.equals("ORDER_LIST")) {
                List<DingDanXQResult.DataEntity.SepereteData> datas = mResult.data.payrent_sub_orders;
                if (datas != null && datas.size() > 0) {
                    for (DingDanXQResult.DataEntity.SepereteData sepereteData : datas) {
                        if (!"1".equals(sepereteData.status)) {
                            continue;
                        }
                        priceSign.setText(mResult.data.sign);
                        // Sub-order amounts are strings. Double.valueOf parses them, and a
                        // non-numeric value throws NumberFormatException.
                        price.setText(mDecimalFormat.format(Double.valueOf(sepereteData.currency_amount)));


                        mDingDan.payid = sepereteData.payid;
                        mDingDan.orderId = sepereteData.orderid;
                        mDingDan.orderType = mResult.data.ordertype;

                        orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + sepereteData.payid);
                        break;
                    }

                    // With sub-orders present no breakdown is offered, whether or not a sub-order
                    // matched.
                    arrowSign.setVisibility(View.GONE);
                    return;
                }
                // Without sub-orders the whole order is paid. An empty currency sign falls back to
                // ¥.
                priceSign.setText(StringUtils.isKong(currency_info.sign) ? "¥" : currency_info.sign);
                price.setText(mDecimalFormat.format(Double.valueOf(currency_info.currency_amount)));

                mDingDan.payid = mResult.data.payid;
                mDingDan.orderId = mResult.data.orderid;
                mDingDan.orderType = mResult.data.ordertype;
                orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + mResult.data.payid);
                // The breakdown strings are built now as sign plus raw value and captured by the
                // click handler, so they reflect mResult at the time of this call.
                final String housePrice = mResult.data.sign + mResult.data.house_price;//房租
                final String fee = mResult.data.currency_info.sign + mResult.data.currency_info.currency_fee;//跨境费
                // An empty finalFullFee makes showPayRentPricePop hide the full-amount row.
                final String finalFullFee;
                if (!StringUtils.isKong(mResult.data.currency_info.full_account_currency_fee)) {
                    finalFullFee = mResult.data.currency_info.sign + mResult.data.currency_info.full_account_currency_fee;//满额日收费
                } else {
                    finalFullFee = "";
                }
                String couponFee = "";
                String couponCurrencyFee = "";
                // Coupon rows appear only when there is a coupon price. The RMB amount gets a
                // leading minus, so coupon_price "50" gives "-¥50".
                if (!StringUtils.isKong(mResult.data.coupon_price)) {
                    couponFee = "-" + "¥" + mResult.data.coupon_price;//代金券（人民币）
                    couponCurrencyFee = mResult.data.currency_info.sign + mResult.data.currency_info.coupon_currency_price;//减免代金券（外币）
                }
                final String finalCounponFee = couponFee;
                final String finalCounponCurrencyFee = couponCurrencyFee;
                arrowSign.setVisibility(View.VISIBLE);
                // Replaces any earlier arrow handler, because a view keeps only one click
                // listener.
                arrowSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayRentPricePop(housePrice, fee, finalFullFee, finalCounponFee, finalCounponCurrencyFee);

                    }
                });


            } else if (!StringUtils.isKong(from) && from.equals("ORDER_DETAIL")) {
                // Same as the ORDER_LIST case, except the sub-order is chosen by clickOrderId
                // rather than by status. If no orderid matches, only the arrow changes.
                List<DingDanXQResult.DataEntity.SepereteData> datas = mResult.data.payrent_sub_orders;
                if (datas != null && datas.size() > 0) {
                    for (DingDanXQResult.DataEntity.SepereteData sepereteData : datas) {
                        // equals with a null clickOrderId is false for every entry, so every
                        // sub-order is skipped in that case.
                        if (!sepereteData.orderid.equals(clickOrderId)) {
                            continue;
                        }

                        priceSign.setText(mResult.data.sign);
                        price.setText(mDecimalFormat.format(Double.valueOf(sepereteData.currency_amount)));

                        mDingDan.payid = sepereteData.payid;
                        mDingDan.orderId = sepereteData.orderid;
                        mDingDan.orderType = mResult.data.ordertype;

                        orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + sepereteData.payid);
                        break;
                    }

                    arrowSign.setVisibility(View.GONE);
                    return;
                }
                priceSign.setText(StringUtils.isKong(currency_info.sign) ? "¥" : currency_info.sign);
                price.setText(mDecimalFormat.format(currency_info.currency_amount));

                mDingDan.payid = mResult.data.payid;
                mDingDan.orderId = mResult.data.orderid;
                mDingDan.orderType = mResult.data.ordertype;
                orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + mResult.data.payid);
                final String housePrice = mResult.data.sign + mResult.data.house_price;//房租
                final String fee = mResult.data.currency_info.sign + mResult.data.currency_info.currency_fee;//跨境费
                final String finalFullFee;
                if (!StringUtils.isKong(mResult.data.currency_info.full_account_currency_fee)) {
                    finalFullFee = mResult.data.currency_info.sign + mResult.data.currency_info.full_account_currency_fee;//满额日收费
                } else {
                    finalFullFee = "";
                }
                String couponFee = "";
                String couponCurrencyFee = "";
                if (!StringUtils.isKong(mResult.data.coupon_price)) {
                    couponFee = "-" + "¥" + mResult.data.coupon_price;//代金券（人民币）
                    couponCurrencyFee = mResult.data.currency_info.sign + mResult.data.currency_info.coupon_currency_price;//减免代金券（外币）
                }
                final String finalCounponFee = couponFee;
                final String finalCounponCurrencyFee = couponCurrencyFee;
                arrowSign.setVisibility(View.VISIBLE);
                arrowSign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPayRentPricePop(housePrice, fee, finalFullFee, finalCounponFee, finalCounponCurrencyFee);
                    }
                });

            }
        } else if (isChaiDan) {

            // Split orders: the first sub-order with status "1" decides what is paid. Ordertype
            // "10" sub-orders use currency_service_amount and the others use currency_deposit,
            // each plus the chosen method's fee.
            List<DingDanXQResult.DataEntity.SepereteData> datas = mResult.data.payrent_sub_orders;
            // Hidden by default; only the branches below that add a fee show the arrow again.
            arrowSign.setVisibility(View.GONE);

            // If no sub-order has status "1", nothing changes except the hidden arrow.
            if (datas != null && datas.size() > 0) {
                for (DingDanXQResult.DataEntity.SepereteData sepereteData : datas) {

                    // This sub-order sets isHaveNext to true. The success handler then opens
                    // HousePaySuccess1Activity and passes both sub-orders.
                    if ("10".equals(sepereteData.ordertype) && "1".equals(sepereteData.status)) {
                        if (currentPayPostion == pay_paypal) {
                            priceSign.setText(mResult.data.currency_info.sign);
                            // For example, currency_service_amount 200.0 plus paypal_fee 8.4
                            // displays "208.40". The sign comes from currency_info, not from the
                            // sub-order.
                            price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_service_amount + mResult.data.currency_info.paypal_fee));
                            arrowSign.setVisibility(View.VISIBLE);
                            // Each expand inflates a fresh pay_rent_detail row. Because
                            // isShowPriceDetail is shared, successive clicks alternate between
                            // expanded and collapsed.
                            arrowSign.setOnClickListener(v -> {
                                llPriceDetail.removeAllViews();
                                if (isShowPriceDetail) {
                                    isShowPriceDetail = false;
                                    arrowSign.setImageResource(R.drawable.shang_jiantou);
                                    llPriceDetail.setVisibility(View.GONE);
                                } else {
                                    isShowPriceDetail = true;
                                    arrowSign.setImageResource(R.drawable.xia_jiantou);
                                    llPriceDetail.setVisibility(View.VISIBLE);
                                    View view = mInflater.inflate(R.layout.pay_rent_detail, llPriceDetail, false);
                                    TextView rent_fee = (TextView) view.findViewById(R.id.rent_fee);
                                    TextView fee = (TextView) view.findViewById(R.id.fee);
                                    rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_service_amount);
                                    fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.paypal_fee);
                                    llPriceDetail.addView(view);
                                }
                            });

                        } else if (currentPayPostion == pay_world) {
                            priceSign.setText(mResult.data.currency_info.sign);
                            price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_service_amount + mResult.data.currency_info.worldpay_fee));
                            arrowSign.setVisibility(View.VISIBLE);
                            arrowSign.setOnClickListener(v -> {
                                llPriceDetail.removeAllViews();
                                if (isShowPriceDetail) {
                                    isShowPriceDetail = false;
                                    arrowSign.setImageResource(R.drawable.shang_jiantou);
                                    llPriceDetail.setVisibility(View.GONE);
                                } else {
                                    isShowPriceDetail = true;
                                    arrowSign.setImageResource(R.drawable.xia_jiantou);
                                    llPriceDetail.setVisibility(View.VISIBLE);
                                    View view = mInflater.inflate(R.layout.pay_rent_detail, llPriceDetail, false);
                                    TextView rent_fee = (TextView) view.findViewById(R.id.rent_fee);
                                    TextView fee = (TextView) view.findViewById(R.id.fee);
                                    rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_service_amount);
                                    fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.worldpay_fee);
                                    llPriceDetail.addView(view);
                                }
                            });

                        } else {
                            // Every other method shows the sub-order's own sign and amount, with
                            // no fee and the arrow hidden.
                            priceSign.setText(sepereteData.sign);
                            price.setText(mDecimalFormat.format(Double.valueOf(sepereteData.amount)));
                        }


                        mDingDan.payid = sepereteData.payid;
                        mDingDan.orderId = sepereteData.orderid;
                        mDingDan.orderType = mResult.data.ordertype;
                        mDingDan.isHaveNext = true;

                        orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + sepereteData.payid);
                        // Returning here sets up only the first payable sub-order per call.
                        return;
                    } else if (!"10".equals(sepereteData.ordertype) && "1".equals(sepereteData.status)) {
                        if (currentPayPostion == pay_alipay) {
                            priceSign.setText(mResult.data.currency_info.sign);
                            // Alipay adds citcon_fee when isCitcon is set and worldpay_fee
                            // otherwise. For example, deposit 100.0 plus citcon_fee 3.5 shows
                            // "103.50".
                            price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_deposit + (isCitcon ? mResult.data.currency_info.citcon_fee : mResult.data.currency_info.worldpay_fee)));
                        } else if (currentPayPostion == pay_paypal) {
                            priceSign.setText(mResult.data.currency_info.sign);
                            price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_deposit + mResult.data.currency_info.paypal_fee));
                        } else {
                            priceSign.setText(mResult.data.currency_info.sign);
                            // Every method not matched above adds worldpay_fee, including pay_yue,
                            // pay_wechat, pay_unionpay and pay_world.
                            price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_deposit + mResult.data.currency_info.worldpay_fee));
                        }

                        // For the balance method the arrow stays hidden, although the handler
                        // below is still attached.
                        if (currentPayPostion != pay_yue) {
                            arrowSign.setVisibility(View.VISIBLE);
                        }
                        arrowSign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llPriceDetail.removeAllViews();
                                if (isShowPriceDetail) {
                                    isShowPriceDetail = false;
                                    arrowSign.setImageResource(R.drawable.shang_jiantou);
                                    llPriceDetail.setVisibility(View.GONE);
                                } else {
                                    isShowPriceDetail = true;
                                    arrowSign.setImageResource(R.drawable.xia_jiantou);
                                    llPriceDetail.setVisibility(View.VISIBLE);
                                    View view = mInflater.inflate(R.layout.pay_rent_detail, llPriceDetail, false);
                                    TextView rent_fee = (TextView) view.findViewById(R.id.rent_fee);
                                    TextView fee = (TextView) view.findViewById(R.id.fee);

                                    if (currentPayPostion == pay_alipay) {
                                        rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_deposit);
                                        fee.setText(mResult.data.currency_info.sign + (isCitcon ? mResult.data.currency_info.citcon_fee : mResult.data.currency_info.worldpay_fee));
                                    } else if (currentPayPostion == pay_paypal) {
                                        rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_deposit);
                                        fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.paypal_fee);
                                    } else {
                                        rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_deposit);
                                        fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.worldpay_fee);
                                    }
                                    llPriceDetail.addView(view);
                                }
                            }
                        });
                        mDingDan.payid = sepereteData.payid;
                        mDingDan.orderId = sepereteData.orderid;
                        mDingDan.orderType = mResult.data.ordertype;
                        mDingDan.isHaveNext = false;

                        orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + sepereteData.payid);
                        return;
                    }
                }

            }

        } else if (mResult.data.show_foreign_currency == 1) {
            //支持外币为1，将人民币转换为外币
            if (currentPayPostion == pay_paypal) {
                // Foreign-currency orders show currency_amount plus the method's fee: paypal_fee
                // for pay_paypal, citcon_fee or worldpay_fee for pay_alipay, and worldpay_fee for
                // all the rest.
                priceSign.setText(mResult.data.currency_info.sign);
                price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_amount + mResult.data.currency_info.paypal_fee));
            } else if (currentPayPostion == pay_alipay) {
                priceSign.setText(mResult.data.currency_info.sign);
                price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_amount + (isCitcon ? mResult.data.currency_info.citcon_fee : mResult.data.currency_info.worldpay_fee)));
            } else {
                priceSign.setText(mResult.data.currency_info.sign);
                price.setText(mDecimalFormat.format(mResult.data.currency_info.currency_amount + mResult.data.currency_info.worldpay_fee));
            }

            // The balance method keeps the arrow visible from the reset at the top, because
            // nothing here hides it.
            if (currentPayPostion != pay_yue) {
                arrowSign.setVisibility(View.VISIBLE);
            }
            arrowSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llPriceDetail.removeAllViews();
                    if (isShowPriceDetail) {
                        isShowPriceDetail = false;
                        arrowSign.setImageResource(R.drawable.shang_jiantou);
                        llPriceDetail.setVisibility(View.GONE);
                    } else {
                        isShowPriceDetail = true;
                        arrowSign.setImageResource(R.drawable.xia_jiantou);
                        llPriceDetail.setVisibility(View.VISIBLE);
                        View view = mInflater.inflate(R.layout.pay_rent_detail, llPriceDetail, false);
                        TextView rent_fee = (TextView) view.findViewById(R.id.rent_fee);
                        TextView fee = (TextView) view.findViewById(R.id.fee);
                        if (currentPayPostion == pay_paypal) {
                            rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_amount);
                            fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.paypal_fee);
                        } else if (currentPayPostion == pay_alipay) {
                            rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_amount);
                            fee.setText(mResult.data.currency_info.sign + (isCitcon ? mResult.data.currency_info.citcon_fee : mResult.data.currency_info.worldpay_fee));
                        } else {
                            rent_fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.currency_amount);
                            fee.setText(mResult.data.currency_info.sign + mResult.data.currency_info.worldpay_fee);
                        }
                        llPriceDetail.addView(view);
                    }
                }
            });
            // In this case the whole order is charged, never a sub-order.
            mDingDan.payid = mResult.data.payid;
            mDingDan.orderId = mResult.data.orderid;
            mDingDan.orderType = mResult.data.ordertype;
            orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + mResult.data.payid);

        } else {
            //不支持外币
            if (currentPayPostion == pay_paypal) {
                // These totals need currency_info. When it is null, the price and arrow keep their
                // earlier state, while mDingDan is still updated below.
                if (currency_info != null) {
                    String sign = StringUtils.isKong(currency_info.sign) ? "¥" : currency_info.sign;

                    priceSign.setText(sign);
                    price.setText(mDecimalFormat.format(currency_info.currency_amount + currency_info.paypal_fee));
                    arrowSign.setVisibility(View.VISIBLE);
                    arrowSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showPricePop(currentPayPostion);
                        }
                    });
                }

            } else if (currentPayPostion == pay_world) {
                if (currency_info != null) {
                    String sign = StringUtils.isKong(currency_info.sign) ? "¥" : currency_info.sign;

                    priceSign.setText(sign);
                    price.setText(mDecimalFormat.format(currency_info.currency_amount + currency_info.worldpay_fee));
                    arrowSign.setVisibility(View.VISIBLE);
                    arrowSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showPricePop(currentPayPostion);
                        }
                    });
                }

            } else if (currentPayPostion == pay_alipay && isCitcon) {
                // This case never calls setVisibility on the arrow, so the arrow stays visible
                // from the reset at the top of showPrice.
                if (currency_info != null) {
                    String sign = StringUtils.isKong(currency_info.sign) ? "¥" : currency_info.sign;

                    priceSign.setText(sign);
                    price.setText(mDecimalFormat.format(currency_info.currency_amount + (isCitcon ? mResult.data.currency_info.citcon_fee : mResult.data.currency_info.worldpay_fee)));
                    arrowSign.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            showPricePop(currentPayPostion);
                        }
                    });
                }

            } else {
                // All remaining methods show totalPrice in ¥ with no breakdown. A null totalPrice
                // makes Double.valueOf throw.
                priceSign.setText("¥");
                price.setText(mDecimalFormat.format(Double.valueOf(totalPrice)));
                arrowSign.setVisibility(View.GONE);
            }

            mDingDan.payid = mResult.data.payid;
            mDingDan.orderId = mResult.data.orderid;
            mDingDan.orderType = mResult.data.ordertype;
            orderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + mResult.data.payid);
        }

    }

    /**
     * A second click collapses the breakdown. Otherwise it inflates payrent_pay_page_pricce_detail
     * and fills the rent and cross-border rows, plus the optional full-amount and coupon rows,
     * from the strings built in showPrice.
     */
    public void showPayRentPricePop(String housePrice, String fee, String fullFee, String couponFee, String couponCurrencyFee) {
        llPriceDetail.removeAllViews();
        if (isShowPriceDetail) {
            isShowPriceDetail = false;
            arrowSign.setImageResource(R.drawable.shang_jiantou);
            llPriceDetail.setVisibility(View.GONE);
        } else {
            isShowPriceDetail = true;
            arrowSign.setImageResource(R.drawable.xia_jiantou);
            llPriceDetail.setVisibility(View.VISIBLE);
            View view = mInflater.inflate(R.layout.payrent_pay_page_pricce_detail, llPriceDetail, false);
            TextView tvRentFee = (TextView) view.findViewById(R.id.tv_rent_fee);
            TextView tvCrossBorderFees = (TextView) view.findViewById(R.id.tv_cross_border_fees);
            RelativeLayout rlFullFee = (RelativeLayout) view.findViewById(R.id.rl_full_fee);
            TextView tvFullFee = (TextView) view.findViewById(R.id.tv_full_fee);
            TextView tvCouponFees = (TextView) view.findViewById(R.id.tv_coupon_fees);
            TextView tvCouponCurrencyFees = (TextView) view.findViewById(R.id.tv_coupon_currency_fees);
            RelativeLayout rlCouponFees = (RelativeLayout) view.findViewById(R.id.rl_coupon_fees);

            // Empty strings from showPrice hide the optional rows instead of showing blank
            // amounts.
            if (!StringUtils.isKong(fullFee)) {
                rlFullFee.setVisibility(View.VISIBLE);
                tvFullFee.setText(fullFee);
            } else {
                rlFullFee.setVisibility(View.GONE);
            }
            if (!StringUtils.isKong(couponFee)) {
                rlCouponFees.setVisibility(View.VISIBLE);
                tvCouponFees.setText(couponFee);

                // The foreign coupon amount is the argument of a formatted string resource, so the
                // wording stays in resources.
                tvCouponCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount, couponCurrencyFee));

            } else {
                rlCouponFees.setVisibility(View.GONE);
            }
            tvRentFee.setText(housePrice);
            tvCrossBorderFees.setText(fee);
            llPriceDetail.addView(view);
        }
    }

    /**
     * 订单价格详细
     */
    public void showPricePop(int payPosition) {
        // Builds the non-foreign breakdown from currency_info: an order-amount row always, plus a
        // fee row only when the fee for payPosition is above zero. Needs currency_info to be
        // non-null, which showPrice checks before attaching the handlers that call this.
        llPriceDetail.removeAllViews();
        if (isShowPriceDetail) {
            isShowPriceDetail = false;
            arrowSign.setImageResource(R.drawable.shang_jiantou);
            llPriceDetail.setVisibility(View.GONE);
        } else {
            isShowPriceDetail = true;
            arrowSign.setImageResource(R.drawable.xia_jiantou);
            llPriceDetail.setVisibility(View.VISIBLE);
            View view = mInflater.inflate(R.layout.pop_pay_item_detail, llPriceDetail, false);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_service);
            TextView tv_service = (TextView) view.findViewById(R.id.tv_service);
            TextView tv_service_money = (TextView) view.findViewById(R.id.tv_service_money);
            tv_service.setText(R.string.order_money);
            tv_service_money.setText(currency_info.sign + currency_info.currency_amount);
            llPriceDetail.addView(view);

            View viewExtra = mInflater.inflate(R.layout.pop_pay_item_detail, llPriceDetail, false);
            RelativeLayout relativeExtraLayout = (RelativeLayout) viewExtra.findViewById(R.id.rl_service);
            TextView tv_service_Extra = (TextView) viewExtra.findViewById(R.id.tv_service);
            TextView tv_service_money_Extra = (TextView) viewExtra.findViewById(R.id.tv_service_money);
            tv_service_Extra.setText(R.string.extra_money_str);

            // For example, paypal_fee 0.0 leaves only the order-amount row, while 8.4 adds a
            // second row showing the sign followed by 8.4.
            if (payPosition == pay_paypal) {
                tv_service_money_Extra.setText(currency_info.sign + currency_info.paypal_fee);
                if (currency_info.paypal_fee > 0d) {
                    llPriceDetail.addView(viewExtra);
                }

            } else if (payPosition == pay_world) {
                tv_service_money_Extra.setText(currency_info.sign + currency_info.worldpay_fee);
                if (currency_info.worldpay_fee > 0d) {
                    llPriceDetail.addView(viewExtra);
                }

            } else {
                // Wechat or alipay with isCitcon set shows citcon_fee. Any other method, including
                // those two without isCitcon, shows currency_fee.
                if ((payPosition == pay_wechat || payPosition == pay_alipay)//微信和支付宝
                        && isCitcon) {    //citcon支付
                    tv_service_money_Extra.setText(currency_info.sign + (isCitcon ? mResult.data.currency_info.citcon_fee : mResult.data.currency_info.worldpay_fee));
                    if (currency_info.citcon_fee > 0d) {
                        llPriceDetail.addView(viewExtra);
                    }
                } else {
                    tv_service_money_Extra.setText(currency_info.sign + currency_info.currency_fee);
                    if (currency_info.currency_fee > 0d) {
                        llPriceDetail.addView(viewExtra);
                    }
                }

            }

        }
    }

    //1.获取dingdan数据
    @Override
    public void firstRequest(final int mState) {
        // Sends orderId and orderType from mDingDan, so the order from the intent must already be
        // in place.
        Map<String, String> baseParams = new HashMap<String, String>(10);
        baseParams.put("orderId", mDingDan.orderId);
        baseParams.put("orderType", mDingDan.orderType);

        // Volley delivers both callbacks on the main thread, so the handlers update views
        // directly. A failed request goes to showNetError with the same state.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/v6.5/index.php/wechatapp/House/orderDetail", baseParams,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            // Any exception while parsing or filling views is caught at the end
                            // and printed, and showPrice and showData are then skipped.
                            mResult = new Gson().fromJson(response.toString(), DingDanXQResult.class);
                            // A non-zero code skips all setup, but showPrice and showData(1) still
                            // run afterwards.
                            if (mResult.code == 0) {
                                DingDanXQResult.DataEntity data = mResult.data;
                                List<DingDanXQResult.DataEntity.PayMethodBeanX> payMethodBeanXes = data.pay_method;
                                // The default method is the first method of the first group. An
                                // empty list here throws IndexOutOfBoundsException, which the
                                // outer catch handles.
                                String defaultPay = payMethodBeanXes.get(0).pay_method.get(0).method_param;
                                mDingDan.payid = mResult.data.payid;
                                // Order type "9" enables the rent path of showPrice, the rent
                                // header below and the rent extras on success.
                                isPayRent = data.ordertype.equals("9");
                                isCitcon = mResult != null && mResult.data != null && mResult.data.support_citcon == 1;    //是否支持citcon
                                //如果是房租..判断是否可拆单
                                isChaiDan = (data.ordertype.equals("2")
                                        || data.ordertype.equals("4")
                                ) && data.payrent_sub_orders != null
                                        && data.payrent_sub_orders.size() > 1;


                                // A method name that matches none of the checks leaves
                                // currentPayPostion unchanged. An empty name selects pay_yue.
                                try {
                                    if ("worldpay".equals(defaultPay)) {
                                        currentPayPostion = pay_world;
                                    } else if ("alipay".equals(defaultPay)) {
                                        currentPayPostion = pay_alipay;
                                    } else if ("wechat".equals(defaultPay)) {
                                        currentPayPostion = pay_wechat;
                                    } else if ("unionpay".equals(defaultPay)) {
                                        currentPayPostion = pay_unionpay;
                                    } else if ("paypal".equals(defaultPay)) {
                                        currentPayPostion = pay_paypal;
                                    } else if ("".equals(defaultPay)) {
                                        currentPayPostion = pay_yue;
                                    }
                                } catch (Exception e) {
                                    //默认世界支付
                                    currentPayPostion = pay_world;
                                }

                                currency_info = data.currency_info;


                                // Every offered method gets its row made visible and filled with
                                // name, remark and description. Rows for methods not listed keep
                                // their layout visibility.
                                for (DingDanXQResult.DataEntity.PayMethodBeanX payMethodBeanX : payMethodBeanXes) {
                                    List<DingDanXQResult.DataEntity.PayMethodBeanX.PayMethodBean> payMethodBeans = payMethodBeanX.pay_method;
                                    for (DingDanXQResult.DataEntity.PayMethodBeanX.PayMethodBean payMethodBean : payMethodBeans) {
                                        if ("worldpay".equals(payMethodBean.method_param)) {
                                            worldPayLayout.setVisibility(View.VISIBLE);
                                            worldPayName.setText(payMethodBean.name);
                                            worldPayRemark.setText(payMethodBean.remark);
                                            worldPayRemark.setVisibility(StringUtils.isKong(payMethodBean.remark) ? View.GONE : View.VISIBLE);
                                            worldPayDes.setText(payMethodBean.description);
                                            worldPayDes.setVisibility(StringUtils.isKong(payMethodBean.description) ? View.GONE : View.VISIBLE);
                                        } else if ("alipay".equals(payMethodBean.method_param)) {
                                            alipayLayout.setVisibility(View.VISIBLE);
                                            alipayName.setText(payMethodBean.name);
                                            alipayRemark.setText(payMethodBean.remark);
                                            alipayRemark.setVisibility(StringUtils.isKong(payMethodBean.remark) ? View.GONE : View.VISIBLE);
                                            alipayPayDes.setText(payMethodBean.description);
                                            alipayPayDes.setVisibility(StringUtils.isKong(payMethodBean.description) ? View.GONE : View.VISIBLE);
                                        } else if ("wechat".equals(payMethodBean.method_param)) {
                                            weixinLayout.setVisibility(View.VISIBLE);
                                            weixinName.setText(payMethodBean.name);
                                            weixinRemark.setText(payMethodBean.remark);
                                            weixinRemark.setVisibility(StringUtils.isKong(payMethodBean.remark) ? View.GONE : View.VISIBLE);
                                            weixinPayDes.setText(payMethodBean.description);
                                            weixinPayDes.setVisibility(StringUtils.isKong(payMethodBean.description) ? View.GONE : View.VISIBLE);
                                        } else if ("unionpay".equals(payMethodBean.method_param)) {
                                            unionpayLayout.setVisibility(View.VISIBLE);
                                            unionpayName.setText(payMethodBean.name);
                                            unionpayRemark.setText(payMethodBean.remark);
                                            unionpayRemark.setVisibility(StringUtils.isKong(payMethodBean.remark) ? View.GONE : View.VISIBLE);
                                            unionpayDes.setText(payMethodBean.description);
                                            unionpayDes.setVisibility(StringUtils.isKong(payMethodBean.description) ? View.GONE : View.VISIBLE);

                                        } else if ("".equals(payMethodBean.method_param)) { //余额
                                            // 不需要显示个人其他支付
                                            otherPayLayout.setVisibility(View.GONE);
                                            // An empty method name hides the balance row, although
                                            // it can still be the pay_yue default chosen above.
                                            yueLayout.setVisibility(View.GONE);

                                        } else if ("paypal".equals(payMethodBean.method_param)) {
                                            // Offering the paypal method also shows the
                                            // foreign-currency tag.
                                            waibiTag.setVisibility(View.VISIBLE);
                                            paypalLayout.setVisibility(View.VISIBLE);
                                            paypalName.setText(payMethodBean.name);
                                            paypalRemark.setText(payMethodBean.remark);
                                            paypalRemark.setVisibility(StringUtils.isKong(payMethodBean.remark) ? View.GONE : View.VISIBLE);
                                            paypalDes.setText(payMethodBean.description);
                                            paypalDes.setVisibility(StringUtils.isKong(payMethodBean.description) ? View.GONE : View.VISIBLE);

                                        }
                                    }
                                }

                                // Styles the default method only after the rows are filled, so its
                                // description visibility reflects the text just set.
                                setPayState(currentPayPostion);


                                //再算钱
                                if (!TextUtils.isEmpty(data.amount)) {
                                    // A missing amount leaves totalPrice unchanged, null on the
                                    // first load.
                                    totalPrice = data.amount;
                                }
                                // houseType starts hidden. roomtitle shows it, abstractX replaces
                                // it for type "2", and types "3" and "9" override it further down.
                                houseType.setVisibility(View.GONE);
                                if (!TextUtils.isEmpty(data.roomtitle)) {
                                    houseType.setText(data.roomtitle);
                                    houseType.setVisibility(View.VISIBLE);
                                }

                                if (!TextUtils.isEmpty(data.abstractX) && data.ordertype.equals("2")) {
                                    houseType.setText(data.abstractX);
                                    houseType.setVisibility(View.VISIBLE);
                                }

                                // For type "3", when both dates exist, the check-in-only text is
                                // replaced by check-in plus check-out.
                                if (data.ordertype.equals("3")) {//定制做特殊处理
                                    if (!StringUtils.isKong(data.datefrom)) {
                                        time.setText(getString(R.string.new_check_in_time) + data.datefrom);

                                    }

                                    if (!StringUtils.isKong(data.datefrom) && !StringUtils.isKong(data.dateto)) {
                                        time.setText(getString(R.string.new_check_in_time) + data.datefrom + "    " + getString(R.string.check_out_date) + ":" + data.dateto);
                                    }

                                } else {
                                    if (!StringUtils.isKong(data.datefrom)) {
                                        time.setText(getString(R.string.orderlist_str4) + data.datefrom + "    ");
                                    }
                                }


                                // The rent period is appended to whatever time text was set above.
                                // Types "1" and "3" never get it.
                                if (!StringUtils.isKong(data.date)
                                        && !"1".equals(data.ordertype)
                                        && !"3".equals(data.ordertype)) {
                                    time.setText(time.getText().toString() + getString(R.string.rent_period) + ":" + data.date);
                                }

                                if (data.ordertype.equals("3")) {//定制做特殊处理
                                    namePlace.setVisibility(View.GONE);
                                    houseType.setVisibility(View.VISIBLE);
                                    houseType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    houseType.setText(getString(R.string.type_custom_service_txt));
                                    houseType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                    houseType.setTextColor(getResources().getColor(R.color.uz_black_color));
                                    houseType.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                } else if (data.ordertype.equals("9")) {
                                    namePlace.setVisibility(View.VISIBLE);
                                    // hid "0" shows the landlord name from the bank info;
                                    // otherwise the house name is shown if present.
                                    if ("0".equals(data.hid)) {

                                        if (data.payrent_bank_info != null)
                                            namePlace.setText(data.payrent_bank_info.landlord_name);

                                    } else {
                                        if (!StringUtils.isKong(data.housename))
                                            namePlace.setText(data.housename);

                                    }
                                    namePlace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                    houseType.setVisibility(View.VISIBLE);
                                    if (data.payrent_info != null) {
                                        houseType.setText(data.payrent_info.address);
                                        // For type "9" the lease range replaces the time text
                                        // built above.
                                        time.setText(getString(R.string.payrent_contract_lease_str) + data.payrent_info.lease_starttime + " - " + data.payrent_info.lease_endtime);
                                    }
                                } else {
                                    namePlace.setVisibility(View.VISIBLE);
                                    namePlace.setText(data.housename);
                                    namePlace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }

                            }


                            // The price is computed last, so it sees currentPayPostion, isCitcon,
                            // isChaiDan, isPayRent, currency_info and totalPrice as set above.
                            showPrice();
                            showData(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error mResult keeps its earlier value and the state is handed to
                // showNetError.
                showNetError(mState);
            }
        }));

    }

    //去支付-----  订金
    public void payYue(DingDan mDingDan) {
        // Each pay method builds its event from mDingDan's orderType and payid, a payType string
        // and the activity, then posts it on mEventBus.
        PayYueEvent mPayYueEvent = new PayYueEvent();
        // Carries the application's cached balance result along with the order.
        mPayYueEvent.wodeYueResult = mApp.wodeYueResult;
        mPayYueEvent.orderType = mDingDan.orderType;
        mPayYueEvent.payType = "balance";
        mPayYueEvent.mActivity = mActivity;
        mPayYueEvent.payId = mDingDan.payid;


        mEventBus.post(mPayYueEvent);

    }

    public void payAlipay(DingDan mDingDan) {
        PayAlipayEvent mPayAlipayEvent = new PayAlipayEvent();
        mPayAlipayEvent.wodeYueResult = mApp.wodeYueResult;
        mPayAlipayEvent.orderType = mDingDan.orderType;
        // payType "alipay" is used when isCitcon is false.
        mPayAlipayEvent.payType = "alipay";
        mPayAlipayEvent.mActivity = this;
        mPayAlipayEvent.payId = mDingDan.payid;
        mEventBus.post(mPayAlipayEvent);

    }

    //citcon支付宝支付
    public void payAlipayCitcon(DingDan mDingDan) {
        PayAlipayCitconEvent mPayAlipayEvent = new PayAlipayCitconEvent();
        mPayAlipayEvent.wodeYueResult = mApp.wodeYueResult;
        mPayAlipayEvent.orderType = mDingDan.orderType;
        // payType "citcon.alipay" marks the citcon route of the same method.
        mPayAlipayEvent.payType = "citcon.alipay";
        mPayAlipayEvent.mActivity = this;
        mPayAlipayEvent.payId = mDingDan.payid;

        mEventBus.post(mPayAlipayEvent);

    }


    public void payWechat(DingDan mDingDan) {
        PayWeChatEvent mPayWeChatEvent = new PayWeChatEvent();
        mPayWeChatEvent.wodeYueResult = mApp.wodeYueResult;
        mPayWeChatEvent.orderType = mDingDan.orderType;
        mPayWeChatEvent.payType = "wechat";
        mPayWeChatEvent.mActivity = this;
        mPayWeChatEvent.payId = mDingDan.payid;

        mEventBus.post(mPayWeChatEvent);
    }

    public void payUnionPay(DingDan mDingDan) {
        PayUnionPayEvent mPayUnionPayEvent = new PayUnionPayEvent();
        mPayUnionPayEvent.wodeYueResult = mApp.wodeYueResult;
        mPayUnionPayEvent.orderType = mDingDan.orderType;
        mPayUnionPayEvent.payType = "unionpay";
        mPayUnionPayEvent.mActivity = this;
        mPayUnionPayEvent.payId = mDingDan.payid;

        mEventBus.post(mPayUnionPayEvent);
    }

    public void payPaypal(DingDan mDingDan) {

        // The paypal and world events carry no balance result, unlike the other pay methods.
        PayPalEvent mVEvent = new PayPalEvent();
        mVEvent.orderType = mDingDan.orderType;
        mVEvent.payType = "paypal";
        mVEvent.mActivity = this;
        mVEvent.payId = mDingDan.payid;
        mEventBus.post(mVEvent);
    }

    public void payWorld(DingDan mDingDan) {
        PayWorldEvent mWorldEvent = new PayWorldEvent();
        mWorldEvent.orderType = mDingDan.orderType;
        mWorldEvent.payType = "worldpay";
        mWorldEvent.mActivity = this;
        mWorldEvent.payId = mDingDan.payid;
        mEventBus.post(mWorldEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        /*************************************************
         * 处理银联手机支付控件返回的支付结果
         ************************************************/

        if (data == null) {
            return;
        }

        /**
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        try {
            if (!StringUtils.isKong(str)) {
                // Maps the control's answer to PayResultEvent codes: success "0", cancel "2",
                // anything else "1". A null or empty pay_result posts nothing. onEventMainThread
                // reads these same codes.
                if ("success".equalsIgnoreCase(str)) {
                    String result = data.getExtras().getString("result_data");
                    mEventBus.post(new PayResultEvent(mDingDan.orderType, "0", "unionpay"));
                } else if ("cancel".equalsIgnoreCase(str)) {
                    mEventBus.post(new PayResultEvent(mDingDan.orderType, "2", "unionpay"));
                } else {
                    mEventBus.post(new PayResultEvent(mDingDan.orderType, "1", "unionpay"));
                }
            }

        } catch (Exception e) {
            // Any exception while reading the result is reported as a failure ("1").
            mEventBus.post(new PayResultEvent(mDingDan.orderType, "1", "unionpay"));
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
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof PayResultEvent) {
            cancelDialog();
            PayResultEvent mPayResultEvent = (PayResultEvent) event;
            mEventBus.post(new AddAndDelEvent());

            if (mPayResultEvent.code.equals("0")) {//成功
                StatisticsManager.onEvent(mActivity, "pay_success");

                // For split orders, isHaveNext, set by showPrice for an ordertype "10" sub-order,
                // chooses between the two success pages.
                if (isChaiDan) {
                    ToastUtils.showShort(getString(R.string.pay_success));

                    if (mDingDan.isHaveNext) {
                        Intent mIntent = new Intent(mActivity, HousePaySuccess1Activity.class);
                        DingDan mDingDan2 = new DingDan();
                        // Copies payids from the sub-orders: ordertype "10" into mDingDan and the
                        // others into mDingDan2, both with the parent orderid. If several
                        // sub-orders share a kind, the last one wins.
                        for (DingDanXQResult.DataEntity.SepereteData sepereteData : mResult.data.payrent_sub_orders) {
                            if ("10".equals(sepereteData.ordertype)) {
                                mDingDan.payid = sepereteData.payid;
                                mDingDan.orderId = mResult.data.orderid;
                                mDingDan.orderType = mResult.data.ordertype;
                                mDingDan.isHaveNext = true;
                            } else {
                                mDingDan2.payid = sepereteData.payid;
                                mDingDan2.orderId = mResult.data.orderid;
                                mDingDan2.orderType = mResult.data.ordertype;
                                mDingDan2.isHaveNext = false;
                            }

                        }

                        mIntent.putExtra("object", mDingDan);
                        mIntent.putExtra("object1", mDingDan2);
                        mActivity.startActivity(mIntent);


                    } else {

                        Intent mIntent = new Intent(mActivity, HousePaySuccess2Activity.class);

                        mIntent.putExtra("object", mDingDan);
                        mActivity.startActivity(mIntent);
                    }

                    finish();

                } else {
                    ToastUtils.showShort(getString(R.string.pay_success));
                    Intent mIntent = new Intent(mActivity, HousePaySuccessActivity.class);
                    // Rent orders also pass "ORDER_LIST", whether another sub-order is still
                    // waiting, and the count from getPayNum. Other orders start the page with no
                    // extras.
                    if (isPayRent) {
                        mIntent.putExtra("object1", "ORDER_LIST");
                        // isHaveOrder runs before the next lines reset mDingDan.orderId, so it
                        // compares against the sub-order that showPrice set.
                        mIntent.putExtra("object2", isHaveOrder(mResult.data.payrent_sub_orders));
                        mIntent.putExtra("object3", getPayNum(mResult.data.payrent_sub_orders));
                        mDingDan.payid = mResult.data.payid;
                        mDingDan.orderId = mResult.data.orderid;
                        mDingDan.orderType = mResult.data.ordertype;
                        mIntent.putExtra("object", mDingDan);
                    }
                    mActivity.startActivity(mIntent);
                    finish();
                }


            } else if (mPayResultEvent.code.equals("1")) {//失败
                // A failure with a server message shows a dialog whose confirm button closes the
                // page. Without a message, only a toast shows and the user can pick another
                // method.
                if (StringUtils.isKong(mPayResultEvent.message)) {
                    ToastUtils.showShort(getString(R.string.pay_failed));
                } else {
                    new MaterialDialog.Builder(mActivity)
                            .content(mPayResultEvent.message)
                            .positiveText(R.string.confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finish();
                                }
                            }).show();
                }

            } else if (mPayResultEvent.code.equals("2")) {//取消
                // On cancel only a toast shows, and the page stays open for another attempt.
                ToastUtils.showShort(getString(R.string.pay_cancel));
            }

        } else if (event instanceof WpMsgResultEvent) {
            WpMsgResultEvent mWpMsgResultEvent = (WpMsgResultEvent) event;
            // The negative button reopens the consult menu by clicking rightBtn; the positive
            // button only closes the dialog.
            new MaterialDialog.Builder(mActivity)
                    .content(mWpMsgResultEvent.msg)
                    .positiveText(R.string.i_know)
                    .negativeText(R.string.service_center)
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            rightBtn.performClick();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    }).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the singleton is removed from the bus when
        // this page is destroyed.
        mEventBus.unregister(PayUtil.getSingleton());
    }


    /**
     * 初始化标题栏
     */
    @Override
    public void initBar() {
        // Looks the bar views up directly and checks them for null, so a layout without them is
        // tolerated. The back button asks for confirmation instead of closing at once.
        backBtn = (ImageButton) findViewById(R.id.backBtn);
        title = (TextView) findViewById(R.id.title);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTipDialog();
                }
            });
        }
        if (title != null) {
            title.setText(getTitleString());
        }
    }

    public void showTipDialog() {
        // Confirm finishes the activity; cancel only closes the dialog.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.jppay_hint)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is acted on. The method never calls super and returns false for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showTipDialog();
        }

        return false;
    }
}
