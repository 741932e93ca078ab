/*
 * Shows a payment screen for one order and sends the chosen payment on. The first request fetches
 * the wallet balance, and its success starts showOrderDetail, which loads the order type's detail,
 * inflates a summary and calls initPrice to store the total and the PayPal and credit-card
 * currency options. The postion field holds the selected method: onClick updates it and showPrice
 * redraws the amount. The pay button either posts a PayActionEvent for the PayUtil subscriber or
 * opens PayCreditActivity. Outcomes arrive as PayResultEvent in onEventMainThread, which reports
 * them and opens the success screen for order types 10, 12 and 13.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.PayUtil;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayActionEvent;
import com.braredex.norbeza.events.PayAlipayEvent;
import com.braredex.norbeza.events.PayPalEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.PayUnionPayEvent;
import com.braredex.norbeza.events.PayWeChatEvent;
import com.braredex.norbeza.events.PayYueEvent;
import com.braredex.norbeza.events.UpdateWodeYueResultEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.InsuranceOrderDetail;
import com.braredex.norbeza.model.IpaylinksEntity;
import com.braredex.norbeza.model.JiPiaoXQResult;
import com.braredex.norbeza.model.PaypalEntity;
import com.braredex.norbeza.model.PickUpOrderDetailResult;
import com.braredex.norbeza.model.VisaOrderDetailResult;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 机票支付
 */
public class JiPiaoAllPayActivity extends BaseActivity implements OnClickListener {
    /**
     * Both values come from the launching intent in initData. orderType chooses the detail
     * endpoint, the model class, the summary layout and the success screen.
     */
    String orderId;
    String orderType;
    /**
     * df matches full server timestamps with seconds and df4 the same without seconds. df1 and df2
     * split a parsed date into its time and date parts for the pick-up summary.
     */
    private SimpleDateFormat df, df1, df2, df3, df4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_all_pay);

        // PayUtil is registered on mEventBus, the bus the pay button posts to. This has to happen
        // before a payment is started, or the posted events would have no subscriber here.
        payUtil = new PayUtil();
        mEventBus.register(payUtil);

        // 第一次请求数据
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {
        // orderType must be one of 10, 11, 12 or 13. Any other value makes showOrderDetail show
        // the error state without a request, and it is compared with equals, so it must not be
        // null.
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        orderType = intent.getStringExtra("orderType");
        // These formats use the default locale and are created once per activity. Parsing relies
        // on the digit layout of the server strings.
        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
        df4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Bind(R.id.textView24)
    TextView textView24;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.icon_yue)
    ImageButton iconYue;
    @Bind(R.id.text_yue)
    TextView textYue;
    @Bind(R.id.textView25)
    TextView textView25;
    @Bind(R.id.yue)
    RelativeLayout yue;
    @Bind(R.id.icon_weixin)
    ImageButton iconWeixin;
    @Bind(R.id.imageView14)
    ImageView imageView14;
    @Bind(R.id.weixin)
    RelativeLayout weixin;
    @Bind(R.id.icon_zhifubao)
    ImageButton iconZhifubao;
    @Bind(R.id.imageView13)
    ImageView imageView13;
    @Bind(R.id.textView26)
    TextView textView26;
    @Bind(R.id.zhifubao)
    RelativeLayout zhifubao;
    @Bind(R.id.icon_yinghangka)
    ImageButton iconYinghangka;
    @Bind(R.id.imageView15)
    ImageView imageView15;
    @Bind(R.id.textView27)
    TextView textView27;
    @Bind(R.id.yinghangka)
    RelativeLayout yinghangka;
    @Bind(R.id.imageView16)
    ImageView imageView16;
    @Bind(R.id.textView29)
    TextView textView29;
    @Bind(R.id.paypal_currency)
    TextView paypalCurrency;
    @Bind(R.id.icon_paypal)
    ImageButton iconPaypal;
    @Bind(R.id.paypal)
    RelativeLayout paypal;
    @Bind(R.id.creditImage)
    ImageButton creditImage;
    @Bind(R.id.creditLogo)
    ImageView creditLogo;
    @Bind(R.id.credit_currency)
    TextView creditCurrency;
    @Bind(R.id.credit)
    RelativeLayout credit;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.oversea_text)
    TextView overseaText;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.payment_amount_text)
    TextView paymentAmountText;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @Bind(R.id.oversea_text2)
    TextView overseaText2;
    @Bind(R.id.zhifu_btn)
    Button zhifuBtn;

    @Bind(R.id.linearLayout1)
    LinearLayout linearLayout1;
    @Bind(R.id.order_detail_layout)
    FrameLayout orderDetailLayout;
    @Bind(R.id.arrow_sign)
    ImageView arrowSign;
    @Bind(R.id.price_layout)
    RelativeLayout priceLayout;

    /**
     * Holds the last balance response. Every payment event built in onClick carries it to its
     * subscriber.
     */
    WodeYueResult mWodeYueResult;

    /**
     * These are the currency options from the order detail response. paypalSelectId and
     * iPaySelectId index into them; initPrice resets both to 0, and the wheel pickers update them.
     */
    public List<IpaylinksEntity> ipayList;
    public List<PaypalEntity> paypalList;
    int paypalSelectId;
    int iPaySelectId;

    @Override
    public void initView() {
        // Binding must come first, because every field used below stays null until this call.
        ButterKnife.bind(this);

        backBtn.setOnClickListener(this);
        zhifuBtn.setOnClickListener(this);
        yue.setOnClickListener(this);
        weixin.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        yinghangka.setOnClickListener(this);
        paypal.setOnClickListener(this);
        credit.setOnClickListener(this);
        priceLayout.setOnClickListener(this);

        // Balance payment is the default. Its icon is selected and postion is 0, which is exactly
        // what a click on the yue row would set.
        iconYue.setSelected(true);
        postion = 0;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_pay);
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        mApplication
                .addToRequestQueue(new MyJsonObjectRequest("https://api.travelpay.example/api3.7/index.php/wechatapp/Wallet/myBalance", params, new Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // A response without a data object makes the next line throw, and
                            // control goes to the outer catch with the JSON error toast.
                            mWodeYueResult = new Gson().fromJson(response.toString(), WodeYueResult.class);
                            textYue.setText("¥" + mWodeYueResult.data.balance);
                            // The inner try only guards the number check. A non-numeric balance
                            // leaves the row as it was, and showOrderDetail below still runs.
                            try {
                                // A balance of exactly zero disables the balance row and selects
                                // Alipay by clicking that row. The click runs onClick, which sets
                                // postion to 2 and refreshes the price. For example, "0.00" parses
                                // to 0.0 and takes this branch, while "12.50" keeps the row
                                // enabled.
                                if (Double.parseDouble(mWodeYueResult.data.balance) == 0) {
                                    yue.setEnabled(false);
                                    zhifubao.performClick();
                                    // Both balance labels switch to another text colour, and the
                                    // else branch sets them back.
                                    textView25.setTextColor(0xffa0a0a0);
                                    textYue.setTextColor(0xffa0a0a0);
                                } else {
                                    yue.setEnabled(true);
                                    textView25.setTextColor(0xff313131);
                                    textYue.setTextColor(0xff313131);
                                }
                            } catch (Exception e) {
                            }
                            showOrderDetail();
                        } catch (Exception e) {
                            // Parse errors and view errors land here. The user sees the JSON error
                            // toast and the error state for mState.
                            ToastFactory.showToast(mContext, R.string.json_error);
                            showNetError(mState);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows a toast and the same error state, and the order
                        // detail is not requested.
                        ToastFactory.showToast(mContext, R.string.network_error);
                        showNetError(mState);
                    }
                }));
    }

    /**
     * Only initView and onClick write this value. showPrice, the price popup and the pay button
     * read it.
     */
    private int postion; // 0余额支付，1微信支付，2支付宝支付，3银行卡支付，4PayPal支付，5信用卡支付

    @Override
    public void onClick(View v) {
        // The back button goes through the same confirmation dialog as the system back key.
        if (v == backBtn) {
            showPayCancel();
        } else if (v == yue || v == zhifubao || v == weixin || v == yinghangka || v == paypal || v == credit) {
            // All six icons are cleared first, so exactly one icon is selected after the branch
            // below.
            iconYue.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconZhifubao.setSelected(false);
            iconPaypal.setSelected(false);
            creditImage.setSelected(false);
            if (yue == v) {
                postion = 0;
                iconYue.setSelected(true);
            } else if (weixin == v) {
                postion = 1;
                iconWeixin.setSelected(true);
            } else if (zhifubao == v) {
                postion = 2;
                iconZhifubao.setSelected(true);
            } else if (yinghangka == v) {
                postion = 3;
                iconYinghangka.setSelected(true);
            } else if (paypal == v) {
                postion = 4;
                iconPaypal.setSelected(true);
            } else if (credit == v) {
                postion = 5;
                creditImage.setSelected(true);
            }
            // showPrice runs after every selection so that the amount, the currency line and
            // priceLayout match the new method.
            showPrice();
        } else if (zhifuBtn == v) {
            // Methods 0 to 4 build a PayActionEvent subclass. Method 5 instead opens
            // PayCreditActivity and returns before any event is posted.
            PayActionEvent event;
            if (postion == 0) {
                // 余额支付
                event = new PayYueEvent();
            } else if (postion == 1) {
                // 微信支付
                event = new PayWeChatEvent();
            } else if (postion == 2) {
                // 支付宝支付
                event = new PayAlipayEvent();
            } else if (postion == 3) {
                // 银联支付
                event = new PayUnionPayEvent();
            } else if (postion == 4) {
                // paypal支付
                event = new PayPalEvent();
                ((PayPalEvent) event).rid = this.paypalList.get(this.paypalSelectId).rid;
                ((PayPalEvent) event).ratio = this.paypalList.get(this.paypalSelectId).ratio;
            } else if (postion == 5) {
                // 信用卡支付
                Intent intent = new Intent(mActivity, PayCreditActivity.class);
                // The credit-card screen receives the order id, the order type, the rid and ratio
                // of the currency chosen in the credit picker, and the RMB total, under the keys
                // object to object4.
                intent.putExtra("object", orderId);
                intent.putExtra("object1", orderType);
                intent.putExtra("object2", this.ipayList.get(this.iPaySelectId).rid);
                intent.putExtra("object3", this.ipayList.get(this.iPaySelectId).ratio);
                intent.putExtra("object4", this.totalPrice);
                startActivity(intent);
                return;
            } else {
                // onClick only ever sets 0 to 5, so any other value ends here with a network toast
                // and no payment.
                ToastFactory.showNetToast(mActivity);
                return;
            }
            // The shared fields are filled after the branch, so every posted event carries the
            // balance, the order type, this activity and the order id.
            event.mWodeYueResult = mWodeYueResult;
            event.buyType = orderType;
            event.mActivity = this;
            event.orderId = orderId;
            // The activity learns the outcome only through a later PayResultEvent handled in
            // onEventMainThread.
            mEventBus.post(event);
        } else if (priceLayout == v) {
            // The arrow shows the down image while the popup is open. The dismiss listener below
            // restores the up image.
            arrowSign.setImageResource(R.drawable.xia_jiantou);
            // The popup sizes and vertical offset are given in dp and converted with ScreenUtils
            // before they reach MyPopupWindow.showUp, which places the popup against
            // linearLayout1.
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);
            MyPopupWindow.showUp(this, R.layout.pop_pay_currency_price_layout, new MyPopupWindow.InitView() {

                @Override
                public void init(View layout, PopupWindow window) {
                    // The ViewHolder binds the popup's five TextViews. The RMB total always
                    // appears. Fee and foreign amount are filled only for PayPal (4) or credit
                    // card (5), the only methods for which showPrice enables priceLayout.
                    ViewHolder viewHolder = new ViewHolder(layout);
                    viewHolder.popRmbOrderPrice.setText("¥" + totalPrice);
                    if (postion == 4) {
                        PaypalEntity paypalEntity = paypalList.get(paypalSelectId);
                        viewHolder.popRmbOrderPayPrice.setText("¥" + paypalEntity.pay_amount);
                        // The fee is written as "+ ¥" plus pay_fee, so a pay_fee of 12.5 shows "+
                        // ¥12.5". The label after it adds the rate in parentheses.
                        viewHolder.popRmbOrderFee.setText("+ ¥" + paypalEntity.pay_fee);
                        viewHolder.popRmbOrderFeeText.setText(getString(R.string.service_fee) + "(" + paypalEntity.rate
                                + ")");
                        // Code and sign are put in parentheses before the amount. For example,
                        // code USD, sign $ and amount 100 give "(USD$)  100".
                        viewHolder.popCurrencyPayPrice.setText("(" + paypalEntity.currency_code
                                + paypalEntity.currency_sign + ")  " + paypalEntity.currency_amount);
                    }
                    if (postion == 5) {
                        IpaylinksEntity ipaylinksEntity = ipayList.get(iPaySelectId);
                        viewHolder.popRmbOrderPayPrice.setText("¥" + ipaylinksEntity.pay_amount);
                        viewHolder.popRmbOrderFee.setText("+ ¥" + ipaylinksEntity.pay_fee);
                        viewHolder.popRmbOrderFeeText.setText(getString(R.string.service_fee) + "(" + ipaylinksEntity.rate
                                + ")");
                        viewHolder.popCurrencyPayPrice.setText("(" + ipaylinksEntity.currency_code
                                + ipaylinksEntity.currency_sign + ")  " + ipaylinksEntity.currency_amount);
                    }
                }
            }, linearLayout1, mw, mh, 0, ph, new OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowSign.setImageResource(R.drawable.shang_jiantou);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A return without an Intent, for example after backing out, posts nothing.
        if (data == null) {
            return;
        }
        // Only the pay_result extra is read, and every result from here is reported with payType
        // "unionpay" for the current order type.
        String str = data.getExtras().getString("pay_result");
        String buyType = orderType;
        String payType = "unionpay";
        if (!TextUtils.isEmpty(str)) {
            // "success" in any letter case posts code 0. Any other non-empty text posts code 1,
            // which onEventMainThread treats as failure.
            if (str.equalsIgnoreCase("success")) {
                // 支付成功
                try {
                    mEventBus.post(new PayResultEvent(buyType, "0", payType));
                } catch (Exception e) {
                    mEventBus.post(new PayResultEvent(buyType, "1", payType));
                }
            } else {
                // 支付失败
                mEventBus.post(new PayResultEvent(buyType, "1", payType));
            }
        } else if ("fail".equalsIgnoreCase(str)) {
            mEventBus.post(new PayResultEvent(buyType, "1", payType));
        } else if ("cancel".equalsIgnoreCase(str)) {
            mEventBus.post(new PayResultEvent(buyType, "1", payType));
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // The base class handles its shared events first. This override adds payment results and
        // balance refreshes.
        super.onEventMainThread(mEvent);
        if (mEvent instanceof PayResultEvent) {
            // 支付结果
            cancelDialog();
            PayResultEvent event = (PayResultEvent) mEvent;
            // Code 0 is success, 1 is failure and 2 is cancellation. Failure and cancellation are
            // logged through TongJiPay here, while success is logged only inside the order-type
            // branches below.
            if (event.code.equals("0")) {
                // 支付成功
                ToastFactory.showToast(mContext, getString(R.string.pay_success));
                // On success, types 10, 12 and 13 each open their own success screen and close
                // this one. For any other type only the toast appears and the screen stays open.
                if (event.buyType.equals("10")) {
                    mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付成功");
                    Intent intent = new Intent(mActivity, JiPiaoPaySuccessActivity.class);
                    intent.putExtra("object", orderId);
                    mActivity.startActivity(intent);
                    finish();
                } else if (event.buyType.equals("12")) {
                    mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付成功");
                    Intent intent = new Intent(mActivity, PickUpAirportPaySucceedActivity.class);
                    intent.putExtra("object", orderId);
                    startActivity(intent);
                    finish();
                } else if (event.buyType.equals("13")) {
                    mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付成功");
                    startActivity(new Intent(mActivity, VisaPaySuccessActivity.class));
                    // 签证预约成功界面
                    finish();
                }
            } else if (event.code.equals("1")) {
                // 支付失败
                mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付失败");
                // A server message, when present, replaces the generic failure text.
                if (StringUtils.isKong(event.message)) {
                    ToastFactory.showToast(mContext, getString(R.string.pay_failed));
                } else {
                    ToastFactory.showToast(mContext, event.message);
                }
            } else if (event.code.equals("2")) {
                // 支付取消
                mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付取消");
                ToastFactory.showToast(mContext, getString(R.string.pay_cancel));
            }
        } else if (mEvent instanceof UpdateWodeYueResultEvent) {
            // 更新用户余额
            CheckFirstRequest(FIRST);
        }
    }

    private void showOrderDetail() {
        // The endpoint and the id parameter are chosen by orderType. Type 10 sends order_id, while
        // 11, 12 and 13 send orderId. An unknown type shows the error state without making a
        // request.
        String urlString;
        Map<String, String> params = new HashMap<>();
        if (orderType.equals("10")) {
            urlString = "https://api.travelpay.example/airticket3.4/AirTicket/order/orderDetail";
            params.put("order_id", orderId);
        } else if (orderType.equals("11")) {
            urlString = "https://api.travelpay.example/airticket3.4/AirTicket/insurance/orderDetail";
            params.put("orderId", orderId);
        } else if (orderType.equals("12")) {
            urlString = "https://api.travelpay.example/airticket3.4/AirTicket/car/orderDetail";
            params.put("orderId", orderId);
        } else if (orderType.equals("13")) {
            urlString = "https://api.travelpay.example/airticket3.4/AirTicket/visa/orderDetail";
            params.put("orderId", orderId);
        } else {
            showNetError(FIRST);
            return;
        }

        // Only one branch of the response handler runs, and it must use the same orderType checks
        // as above so the response is parsed into the model for that endpoint.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(urlString, params, new Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Each branch calls initPrice before building its summary, so prices and
                    // currency rows are set even if filling the summary throws later. Each branch
                    // then adds its view to orderDetailLayout and sets up rightBtn.
                    if (orderType.equals("10")) {
                        final JiPiaoXQResult mResult = new Gson().fromJson(response.toString(), JiPiaoXQResult.class);
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);

                        View inflate = View.inflate(mActivity, R.layout.item_jipiao_order_detail_all_pay, null);
                        TextView flightType = (TextView) inflate.findViewById(R.id.flight_type);
                        TextView flightPlace = (TextView) inflate.findViewById(R.id.flight_place);
                        TextView flightTime = (TextView) inflate.findViewById(R.id.flight_time);
                        TextView flightTime1 = (TextView) inflate.findViewById(R.id.flight_time1);
                        TextView contactName = (TextView) inflate.findViewById(R.id.contact_name);
                        TextView contactEmail = (TextView) inflate.findViewById(R.id.contact_email);
                        TextView contactPhone = (TextView) inflate.findViewById(R.id.contact_phone);
                        TextView detailBtn = (TextView) inflate.findViewById(R.id.detail_btn);
                        final ImageView closeTishi = (ImageView) inflate.findViewById(R.id.close_tishi);

                        String flightTypeSign;
                        // A flight with no return segments is shown as single trip with the arrow
                        // ⇀. Otherwise it is a return trip with ⇌, the return departure time in
                        // flightTime1, and icons on both time lines.
                        if (ListUtils.isEmpty(mResult.data.flight.retSegments)) {
                            flightType.setText(R.string.single_trip);
                            flightTypeSign = "⇀";
                        } else {
                            flightType.setText(R.string.double_trip);
                            flightTypeSign = "⇌";

                            flightTime1.setVisibility(View.VISIBLE);
                            try {
                                // The return time comes from the first return segment. It is
                                // parsed with df and printed with df4, which drops the seconds,
                                // and a parse failure only logs.
                                flightTime1.setText(df4.format(df.parse(mResult.data.flight.retSegments.get(0).depTime)));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // 需要处理一下Drawable
                            int i = ScreenUtils.dpToPxInt(mActivity, 15);
                            Drawable img = getResources().getDrawable(R.drawable.go_icon);
                            if (img != null) {
                                img.setBounds(0, 0, i, i);
                            }
                            flightTime.setCompoundDrawables(img, null, null, null);

                            img = getResources().getDrawable(R.drawable.return_icon);
                            if (img != null) {
                                img.setBounds(0, 0, i, i);
                            }
                            flightTime1.setCompoundDrawables(img, null, null, null);
                        }
                        try {
                            // The outbound departure time uses the first from segment. A parse
                            // failure only logs and leaves the field unchanged.
                            flightTime.setText(df4.format(df.parse(mResult.data.flight.fromSegments.get(0).depTime)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        final StringBuilder place = new StringBuilder();
                        // The route reads departure city, then the trip arrow, then arrival city.
                        place.append(mResult.data.flight.fromDepCity).append(flightTypeSign).append(mResult.data.flight.fromArrCity);
                        flightPlace.setText(place);
                        contactName.setText(mResult.data.name);
                        contactEmail.setText(mResult.data.email);
                        contactPhone.setText(mResult.data.mobile);
                        TextView passengersNameList = (TextView) inflate.findViewById(R.id.passengers_name_list);
                        TextView passengersCardNumList = (TextView) inflate.findViewById(R.id.passengers_card_num_list);
                        StringBuilder name = new StringBuilder();
                        StringBuilder cardNum = new StringBuilder();
                        // The first passenger is written before the loop so that each later one
                        // can be prefixed with a newline. This gives one line per passenger in
                        // both columns; for two passengers the names read "surname/givenname"
                        // twice, separated by a line break.
                        JiPiaoChengkeEntity entity = mResult.data.passengers.get(0);
                        name.append(entity.surname).append("/").append(entity.givenname);
                        cardNum.append(entity.cardNum);
                        for (int i = 1; i < mResult.data.passengers.size(); i++) {
                            entity = mResult.data.passengers.get(i);
                            name.append("\n").append(entity.surname).append("/").append(entity.givenname);
                            cardNum.append("\n").append(entity.cardNum);
                        }
                        passengersNameList.setText(name);
                        passengersCardNumList.setText(cardNum);

                        detailBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, JiPiaoOrderXQActivity.class);
                                intent.putExtra("object", orderId);
                                intent.putExtra("object1", false);
                                startActivity(intent);
                            }
                        });

                        closeTishi.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing the tip hides the close button's parent, so the whole
                                // tip block disappears and not just the icon.
                                View viewParent = (View) closeTishi.getParent();
                                viewParent.setVisibility(View.GONE);
                            }
                        });

                        orderDetailLayout.addView(inflate);

                        // 显示右侧ICON
                        rightBtn.setVisibility(View.VISIBLE);
                        rightBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The consultation opens with empty place and date entries, the
                                // order id, an empty flightFlag and a source label for this flow.
                                // The other order types repeat this with their own label.
                                Map<String, String> userInfoExtra = new HashMap<>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);//订单号
                                userInfoExtra.put("flightFlag", "");//flightFlag
                                userInfoExtra.put("来源", "机票订单支付");
                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else if (orderType.equals("11")) {
                        // The insurance summary shows only the total and a detail link. That link
                        // passes the id under the key orderId rather than object.
                        final InsuranceOrderDetail mResult = new Gson().fromJson(response.toString(), InsuranceOrderDetail.class);
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);

                        View inflate = View.inflate(mActivity, R.layout.item_jipiao_insurance_order_detail_all_pay, null);
                        TextView price = (TextView) inflate.findViewById(R.id.money);
                        TextView detailBtn = (TextView) inflate.findViewById(R.id.detail_btn);

                        price.setText("¥" + mResult.data.totalPrice);

                        rightBtn.setVisibility(View.VISIBLE);

                        detailBtn.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("object1", false);
                                startActivity(intent);
                            }
                        });
                        orderDetailLayout.addView(inflate);

                        rightBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> userInfoExtra = new HashMap<String, String>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);//订单号
                                userInfoExtra.put("flightFlag", "");//flightFlag
                                userInfoExtra.put("来源", "保险订单支付");
                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else if (orderType.equals("12")) {
                        // The pick-up summary fills time, route, flight, car, contact, head counts
                        // and optional extras from PickUpOrderDetailResult.
                        final PickUpOrderDetailResult mResult = new Gson().fromJson(response.toString(), PickUpOrderDetailResult.class);
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);

                        View inflate = View.inflate(mActivity, R.layout.item_jipiao_pick_up_order_detail_all_pay, null);
                        TextView textDate = (TextView) inflate.findViewById(R.id.text_date);
                        TextView textWeek = (TextView) inflate.findViewById(R.id.text_week);
                        TextView textTime = (TextView) inflate.findViewById(R.id.text_time);
                        TextView textOrigin = (TextView) inflate.findViewById(R.id.text_origin);
                        TextView textOriginAppend = (TextView) inflate.findViewById(R.id.text_origin_append);
                        TextView textDes = (TextView) inflate.findViewById(R.id.text_des);
                        TextView textDesAppend = (TextView) inflate.findViewById(R.id.text_des_append);
                        TextView textFlightInfo = (TextView) inflate.findViewById(R.id.text_flight_info);
                        TextView textCarType = (TextView) inflate.findViewById(R.id.text_car_type);
                        TextView textContacts = (TextView) inflate.findViewById(R.id.text_contacts);
                        TextView textTelephone = (TextView) inflate.findViewById(R.id.text_telephone);
                        TextView textMan = (TextView) inflate.findViewById(R.id.text_man);
                        TextView textChild = (TextView) inflate.findViewById(R.id.text_child);
                        TextView textLuggage = (TextView) inflate.findViewById(R.id.text_luggage);

                        TextView textWexinId = (TextView) inflate.findViewById(R.id.text_wexin_id);
                        TextView textSpecialRequirement = (TextView) inflate.findViewById(R.id.text_special_requirement);
                        RelativeLayout containerExpand = (RelativeLayout) inflate.findViewById(R.id.container_expand);
                        final LinearLayout containerExpandInfo = (LinearLayout) inflate.findViewById(R.id.container_expand_info);
                        final TextView textExpand = (TextView) inflate.findViewById(R.id.text_expand);

                        // carTime can arrive with or without seconds. The regex (4-2-2 digits, a
                        // space, then 2:2:2 digits) picks df for the full form and df4 otherwise.
                        if (!TextUtils.isEmpty(mResult.data.carTime)) {
                            SimpleDateFormat simpleDateFormat;
                            if (mResult.data.carTime.matches("[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}")) {
                                simpleDateFormat = df;
                            } else {
                                simpleDateFormat = df4;
                            }
                            try {
                                // On success the date, the weekday and the time are shown. If
                                // parsing fails, the raw text goes into the date field, and the
                                // weekday and time keep their layout visibility.
                                Date date = simpleDateFormat.parse(mResult.data.carTime);
                                String format = df2.format(date);
                                textDate.setText(format);
                                textWeek.setText(WeekUtil.getWeekString(format));
                                textTime.setText(df1.format(date));
                                textWeek.setVisibility(View.VISIBLE);
                                textTime.setVisibility(View.VISIBLE);
                            } catch (ParseException e) {
                                textDate.setText(mResult.data.carTime);
                            }
                        }
                        textOrigin.setText(mResult.data.depAddress);
                        // Empty detail addresses hide their extra line, so no blank row appears
                        // under the main address.
                        if (TextUtils.isEmpty(mResult.data.depDetailAddress)) {
                            textOriginAppend.setVisibility(View.GONE);
                        } else {
                            textOriginAppend.setVisibility(View.VISIBLE);
                            textOriginAppend.setText(mResult.data.depDetailAddress);
                        }
                        textDes.setText(mResult.data.arrAddress);
                        if (TextUtils.isEmpty(mResult.data.arrDetailAddress)) {
                            textDesAppend.setVisibility(View.GONE);
                        } else {
                            textDesAppend.setVisibility(View.VISIBLE);
                            textDesAppend.setText(mResult.data.arrDetailAddress);
                        }
                        textFlightInfo.setText(mResult.data.flightNumber);
                        textCarType.setText(mResult.data.carInfo.catTitle);
                        textContacts.setText(mResult.data.name);
                        textTelephone.setText(mResult.data.mobile);

                        // Each count is written as its label, " x" and the number. For example, an
                        // adultNum of 2 gives the adult label followed by " x2".
                        String man = getString(R.string.person_adult) + " x" + mResult.data.adultNum;
                        String child = getString(R.string.person_child) + " x" + mResult.data.childNum;
                        String baggage = getString(R.string.luggage) + " x" + mResult.data.baggageNum;
                        textMan.setText(man);
                        textChild.setText(child);
                        textLuggage.setText(baggage);

                        // A missing WeChat id or remark hides the whole parent row instead of
                        // showing an empty value.
                        if (!StringUtils.isKong(mResult.data.wxuin)) {
                            textWexinId.setText(mResult.data.wxuin);
                        } else {
                            View viewParent = (View) textWexinId.getParent();
                            viewParent.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isKong(mResult.data.remark)) {
                            textSpecialRequirement.setText(mResult.data.remark);
                        } else {
                            View viewParent = (View) textSpecialRequirement.getParent();
                            viewParent.setVisibility(View.GONE);
                        }
                        containerExpand.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The toggle reads the current visibility. An open section
                                // collapses and shows the expand text with the down arrow, and a
                                // closed one opens with the fold text and the up arrow.
                                boolean isExpand = containerExpandInfo.getVisibility() == View.VISIBLE;
                                containerExpandInfo.setVisibility(isExpand ? View.GONE : View.VISIBLE);
                                textExpand.setText(isExpand ? getString(R.string.expand_detail) : getString(R.string.fold_detail));
                                Drawable drawable;
                                if (isExpand) {
                                    drawable = ContextCompat.getDrawable(mContext, R.drawable.xia_jiantou);
                                } else {
                                    drawable = ContextCompat.getDrawable(mContext, R.drawable.shang_jiantou);
                                }
                                // Drawables from ContextCompat get their bounds set to their
                                // minimum size here, because setCompoundDrawables draws them with
                                // the bounds they already have.
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                textExpand.setCompoundDrawables(null, null, drawable, null);
                            }
                        });

                        rightBtn.setVisibility(View.VISIBLE);
                        orderDetailLayout.addView(inflate);

                        rightBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> userInfoExtra = new HashMap<String, String>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);//订单号
                                userInfoExtra.put("flightFlag", "");//flightFlag
                                userInfoExtra.put("来源", "接送机订单支付");
                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else if (orderType.equals("13")) {
                        final VisaOrderDetailResult mResult = new Gson().fromJson(response.toString(), VisaOrderDetailResult.class);
                        initPrice(mResult.data.totalPrice, mResult.data.ipaylinks, mResult.data.paypal);

                        View inflate = View.inflate(mActivity, R.layout.item_visa_order_detail_all_pay, null);
                        TextView orderNum = (TextView) inflate.findViewById(R.id.order_num);
                        TextView orderPrice = (TextView) inflate.findViewById(R.id.order_price);
                        TextView visaCountry = (TextView) inflate.findViewById(R.id.visa_country);
                        TextView visaType = (TextView) inflate.findViewById(R.id.visa_type);
                        TextView visaHandlePeriod = (TextView) inflate.findViewById(R.id.visa_handle_period);
                        LinearLayout applyInfoLayout = (LinearLayout) inflate.findViewById(R.id.apply_info_layout);
                        TextView contactsPhone = (TextView) inflate.findViewById(R.id.contacts_phone);
                        TextView contactsName = (TextView) inflate.findViewById(R.id.contacts_name);
                        TextView contactsEmail = (TextView) inflate.findViewById(R.id.contacts_email);
                        TextView mailInformation = (TextView) inflate.findViewById(R.id.mail_information);

                        ImageView stat1 = (ImageView) inflate.findViewById(R.id.visa_order_stats1);
                        // Only the first status image is set selected.
                        stat1.setSelected(true);

                        orderNum.setText(mResult.data.orderId);
                        orderPrice.setText("¥" + mResult.data.totalPrice);
                        visaCountry.setText(mResult.data.countryName);
                        visaType.setText(VisaBookingActivity.getVisaTypeTextId(mResult.data.visaType));
                        visaHandlePeriod.setText(mResult.data.managementCycle);
                        // Old rows are removed first, then one row is inflated per passenger and
                        // added in list order.
                        applyInfoLayout.removeAllViews();
                        for (int i = 0; i < mResult.data.passengers.size(); i++) {
                            VisaOrderDetailResult.DataEntity.PassengersEntity passengersEntity = mResult.data.passengers.get(i);
                            View linearLayout = View.inflate(mActivity, R.layout.item_visa_order_detail_apply_info, null);
                            TextView applicantText = (TextView) linearLayout.findViewById(R.id.applicant_text);
                            TextView place_province = (TextView) linearLayout.findViewById(R.id.place_province);
                            TextView applicant_type = (TextView) linearLayout.findViewById(R.id.applicant_type);
                            TextView name = (TextView) linearLayout.findViewById(R.id.name);

                            // i + 1 numbers applicants from one, so the first row reads the
                            // applicant label followed by 1.
                            applicantText.setText(getString(R.string.applicant) + (i + 1));
                            place_province.setText(passengersEntity.provinceName + "(" + passengersEntity.consularDistrict + ")");
                            applicant_type.setText(VisaBookingActivity.getVisaCustTypeTextId(passengersEntity.custType));
                            name.setText(passengersEntity.surname + "/" + passengersEntity.givenname);

                            applyInfoLayout.addView(linearLayout);
                        }
                        contactsPhone.setText(mResult.data.contactMobile);
                        contactsName.setText(mResult.data.contactName);
                        contactsEmail.setText(mResult.data.contactEmail);
                        // The mailing line joins area and address with a single space.
                        mailInformation.setText(mResult.data.area + " " + mResult.data.address);
                        orderDetailLayout.addView(inflate);

                        rightBtn.setVisibility(View.VISIBLE);
                        rightBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String, String> userInfoExtra = new HashMap<String, String>();
                                userInfoExtra.put(getString(R.string.start_place), "");
                                userInfoExtra.put(getString(R.string.start_date), "");
                                userInfoExtra.put(getString(R.string.arrive_place), "");
                                userInfoExtra.put(getString(R.string.return_date), "");
                                userInfoExtra.put("订单号", orderId);//订单号
                                userInfoExtra.put("flightFlag", "");//flightFlag
                                userInfoExtra.put("来源", "签证订单支付");

                                mApplication.flightOpenZiXun(mActivity, userInfoExtra, rightBtn);
                            }
                        });
                    } else {
                        showNetError(FIRST);
                        return;
                    }
                    // This is reached only after a branch has built its summary, because unknown
                    // types return above.
                    showData(1);
                } catch (Exception e) {
                    // Any exception from parsing or from filling views, such as a missing field or
                    // an empty passenger list, ends here with the JSON error and the error state.
                    ToastFactory.showToast(mContext, R.string.json_error);
                    showNetError(FIRST);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, R.string.network_error);
                showNetError(FIRST);
            }
        }));

    }

    /**
     * Leaving asks for confirmation first. Only the confirm button finishes the activity, and
     * cancel keeps the screen.
     */
    private void showPayCancel() {
        new QueDingDialog(mActivity, getString(R.string.jppay_hint), new QueDingDialog.OnClickListener() {

            @Override
            public void queding() {
                finish();
            }

            @Override
            public void cancel() {
            }
        }).show();
    }

    /**
     * For PayPal (4) and credit card (5) this shows the selected option's amount, its currency
     * label and an "equal to" line, and enables priceLayout for the breakdown popup. For the other
     * methods it shows the RMB total, hides those extras and disables priceLayout.
     */
    private void showPrice() {
        if (postion == 4 || postion == 5) {
            arrowSign.setVisibility(View.VISIBLE);
            paymentAmountText.setVisibility(View.VISIBLE);
            overseaText2.setVisibility(View.VISIBLE);

            priceLayout.setEnabled(true);
            if (postion == 4) {
                PaypalEntity paypalEntity = paypalList.get(paypalSelectId);
                price.setText(paypalEntity.pay_amount);
                // When mApplication.isZh() is true the label is sign then currency name. Otherwise
                // it is code then sign, so code USD and sign $ give "USD$".
                if (mApplication.isZh()) {
                    paypalCurrency.setText(paypalEntity.currency_sign + paypalEntity.currency_name);
                } else {
                    paypalCurrency.setText(paypalEntity.currency_code + paypalEntity.currency_sign);
                }
                // The line reads the equal_to text, then code and sign in parentheses, then
                // currency_amount.
                overseaText2.setText(getString(R.string.equal_to) + "(" + paypalEntity.currency_code
                        + paypalEntity.currency_sign + ")" + paypalEntity.currency_amount);
            }
            if (postion == 5) {
                IpaylinksEntity ipaylinksEntity = ipayList.get(iPaySelectId);
                price.setText(ipaylinksEntity.pay_amount);
                if (mApplication.isZh()) {
                    creditCurrency.setText(ipaylinksEntity.currency_sign + ipaylinksEntity.currency_name);
                } else {
                    creditCurrency.setText(ipaylinksEntity.currency_code + ipaylinksEntity.currency_sign);
                }
                overseaText2.setText(getString(R.string.equal_to) + "(" + ipaylinksEntity.currency_code
                        + ipaylinksEntity.currency_sign + ")" + ipaylinksEntity.currency_amount);
            }
        } else {
            // totalPrice is set by initPrice, so this shows the order total once the detail has
            // loaded.
            price.setText(totalPrice);

            arrowSign.setVisibility(View.GONE);
            paymentAmountText.setVisibility(View.GONE);
            overseaText2.setVisibility(View.GONE);

            priceLayout.setEnabled(false);
        }
    }

    /**
     * Holds the price popup's text views. Building one binds them from the given popup layout
     * through ButterKnife, so it is created fresh on every popup init.
     */
    static class ViewHolder {
        @Bind(R.id.pop_rmb_order_price)
        TextView popRmbOrderPrice;
        @Bind(R.id.pop_rmb_order_fee_text)
        TextView popRmbOrderFeeText;
        @Bind(R.id.pop_rmb_order_fee)
        TextView popRmbOrderFee;
        @Bind(R.id.pop_rmb_order_pay_price)
        TextView popRmbOrderPayPrice;
        @Bind(R.id.pop_currency_pay_price)
        TextView popCurrencyPayPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same confirmation as the back button.
        showPayCancel();
    }

    private PayUtil payUtil;

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the PayUtil from onCreate, using EventBus.getDefault().
        EventBus.getDefault().unregister(payUtil);
    }

    /**
     * This is the RMB total from the order detail. showPrice shows it for non-foreign methods, the
     * popup shows it as the original price, and it is passed to PayCreditActivity.
     */
    String totalPrice;

    /**
     * Stores the total. For each non-empty currency list it keeps the list, resets the selection
     * to index 0, writes that option's label and builds a wheel picker over "code+sign" entries.
     * An empty list hides its payment row, and when both are empty the overseas note is hidden
     * too. It ends with showPrice so the amount matches the current method.
     */
    private void initPrice(String totalPrice, List<IpaylinksEntity> ipaylinks, List<PaypalEntity> paypal) {
        this.totalPrice = totalPrice;
        if (!ListUtils.isEmpty(paypal)) {
            paypalList = paypal;
            ArrayList<String> currencyString = new ArrayList<>();
            paypalSelectId = 0;
            PaypalEntity paypalEntity = paypalList.get(paypalSelectId);
            if (mApplication.isZh()) {
                paypalCurrency.setText(paypalEntity.currency_sign + paypalEntity.currency_name);
            } else {
                paypalCurrency.setText(paypalEntity.currency_code + paypalEntity.currency_sign);
            }
            for (PaypalEntity mEntity : paypalList) {
                currencyString.add(mEntity.currency_code + mEntity.currency_sign);
            }

            final OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(mActivity);
            optionsPopupWindow.setPicker(currencyString);
            optionsPopupWindow.setSelectOptions(0);
            // The picker shows five rows at a time and starts on the first option.
            optionsPopupWindow.wheelOptions.setVisibleItems(5);
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    paypalSelectId = options1;
                    // The qualified name is needed because this method's parameter named paypal, a
                    // list, hides the view field here.
                    JiPiaoAllPayActivity.this.paypal.performClick();
                }
            });

            paypalCurrency.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reopening the picker starts it at the current selection, not at the first
                    // option.
                    optionsPopupWindow.setSelectOptions(paypalSelectId);
                    optionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            // this.paypal refers to the row view; the plain name would mean the empty list
            // parameter.
            this.paypal.setVisibility(View.GONE);
        }

        if (!ListUtils.isEmpty(ipaylinks)) {
            ipayList = ipaylinks;
            ArrayList<String> currencyString = new ArrayList<>();
            iPaySelectId = 0;
            IpaylinksEntity ipaylinksEntity = ipayList.get(iPaySelectId);
            if (mApplication.isZh()) {
                creditCurrency.setText(ipaylinksEntity.currency_sign + ipaylinksEntity.currency_name);
            } else {
                creditCurrency.setText(ipaylinksEntity.currency_code + ipaylinksEntity.currency_sign);
            }
            for (IpaylinksEntity mEntity : ipaylinks) {
                currencyString.add(mEntity.currency_code + mEntity.currency_sign);
            }

            final OptionsPopupWindow optionsPopupWindow = new OptionsPopupWindow(mActivity);
            optionsPopupWindow.setPicker(currencyString);
            optionsPopupWindow.setSelectOptions(0);
            optionsPopupWindow.wheelOptions.setVisibleItems(5);
            optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Picking an option stores its index and clicks the credit row, so the credit
                    // method becomes selected with the new currency.
                    iPaySelectId = options1;
                    credit.performClick();
                }
            });

            creditCurrency.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionsPopupWindow.setSelectOptions(iPaySelectId);
                    optionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
                }
            });
        } else {
            credit.setVisibility(View.GONE);
            // overseaText hides only when neither foreign option is available.
            if (ListUtils.isEmpty(paypal)) {
                overseaText.setVisibility(View.GONE);
            }
        }


        // This refresh also covers the default balance method, which now shows the total that was
        // just stored.
        showPrice();
    }
}
