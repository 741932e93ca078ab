/*
 * Shows a payment screen for an insurance order, lets the user pick a payment channel, and hands
 * the payment off through EventBus events. The order detail arrives as the "data" intent extra and
 * fills the amount and currency labels, while a network request loads the wallet balance into
 * mResult. Each channel row sets postion, and the pay button turns postion into a matching pay
 * event that carries the order id and buyType "7". Results come back as PayResultEvent, either
 * posted by other subscribers or built here from the UnionPay result intent, and onEventMainThread
 * turns them into toasts or the success screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.braredex.norbeza.model.CustomedCoupon;
import com.braredex.norbeza.model.InsuranceOrderDetail;
import com.braredex.norbeza.model.WodeYueResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoInsurancePayActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.money)
    TextView money;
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
    @Bind(R.id.zhifu_btn)
    Button zhifuBtn;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton leftBtn1;


    /**
     * Wallet balance response from firstRequest; it stays null until a response with code 0 is
     * parsed, and it is attached unchanged to the balance, alipay, wechat and unionpay events.
     */
    private WodeYueResult mResult;
    /**
     * Order detail read from the intent in initData; initView and the pay methods read it without
     * a null check, so it must be set before either runs.
     */
    private InsuranceOrderDetail.DataEntity data;



    /**
     * Copied from data.currencies only when that list is non-empty; otherwise it stays null, which
     * makes payPaypal return without posting anything.
     */
    public List<InsuranceOrderDetail.DataEntity.CurrenciesEntity> currencies;
    /**
     * Picker labels built as currency_code followed by currency_sign, e.g. "USD" and "$" give
     * "USD$", in the same order as currencies so a picker index is also a currencies index.
     */
    public ArrayList<String> currencyString;
    @Bind(R.id.paypal)
    RelativeLayout paypal;
    @Bind(R.id.icon_paypal)
    ImageButton iconPaypal;
    @Bind(R.id.icon_xiala)
    ImageView iconXiala;
    @Bind(R.id.textMoney)
    TextView textMoney;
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
    @Bind(R.id.rl_bizhong)
    RelativeLayout rl_bizhong;
    @Bind(R.id.textCurrency)
    TextView textCurrency;
    @Bind(R.id.ll_bizhong)
    LinearLayout ll_bizhong;
    @Bind(R.id.text_yue)
    TextView textYue;
    @Bind(R.id.imageView19)
    ImageView imageView19;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;


    private OptionsPopupWindow optionsPopupWindow;
    /**
     * Index into currencies of the chosen currency, set by the picker and by setCurrenciesId;
     * payPaypal reads rid and ratio at this index.
     */
    private int currencyId;
    private CustomedCoupon mCoupon;
    private int textSize;
    /**
     * Selected channel: 0 balance, 1 alipay, 2 wechat, 3 unionpay, 4 paypal; onClick on zhifuBtn
     * dispatches on it.
     */
    int postion = 0;
    /**
     * Whether the paypal detail rows (deposit, fee, description, currency) are shown; only a tap
     * on the paypal row sets it, and that tap flips it.
     */
    private boolean isExtend = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_insurance_pay);
        // Registers the shared PayUtil instance on the default EventBus; onDestroy unregisters the
        // same instance, so the pair must stay together.
        EventBus.getDefault().register(PayUtil.getInstance());

        // The same call is issued again when an UpdateWodeYueResultEvent arrives, which reloads
        // the balance.
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        leftBtn1.setOnClickListener(this);

        // The total is shown with a "¥" prefix as sent, with no formatting or rounding.
        money.setText("¥" + data.totalPrice);

        zhifuBtn.setOnClickListener(this);
        yue.setOnClickListener(this);
        zhifubao.setOnClickListener(this);
        weixin.setOnClickListener(this);
        yinghangka.setOnClickListener(this);
        paypal.setOnClickListener(this);
        ll_bizhong.setOnClickListener(this);

        // Balance is the default channel, so its icon starts selected and postion starts at 0 to
        // match.
        iconYue.setSelected(true);
        iconZhifubao.setSelected(false);
        iconWeixin.setSelected(false);
        iconYinghangka.setSelected(false);
        iconPaypal.setSelected(false);
        postion = 0;
        rl_shuoming.setVisibility(View.GONE);
        rl_bizhong.setVisibility(View.GONE);
        rl_dingjin.setVisibility(View.GONE);
        rl_shouxufei.setVisibility(View.GONE);
        rl_shuoming.setVisibility(View.GONE);


        // With no currencyCode the paypal row is hidden, so postion can never reach 4 and the
        // currency rows never open.
        if (TextUtils.isEmpty(data.currencyCode)){
            paypal.setVisibility(View.GONE);
            rl_dingjin.setVisibility(View.GONE);
            rl_shouxufei.setVisibility(View.GONE);
            rl_shuoming.setVisibility(View.GONE);
            rl_bizhong.setVisibility(View.GONE);
        }

        // Expects data.currencies to be non-null; only a non-empty list fills currencies and turns
        // on the currency picker.
        if (data.currencies.size() != 0) {
            currencies = data.currencies;
            currencyString = new ArrayList<String>();
            currencyId = 0;
            for (InsuranceOrderDetail.DataEntity.CurrenciesEntity mEntity : currencies) {
                currencyString.add(mEntity.currency_code + mEntity.currency_sign);

                //币种下拉框设置
                optionsPopupWindow = new OptionsPopupWindow(mActivity);
                // The popup is rebuilt and the ll_bizhong listener replaced on each pass, so the
                // last popup, holding the full currencyString list, is the one shown.
                optionsPopupWindow.wheelOptions.setVisibleItems(5);
                optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // The picker's first index picks the currency; setCurrenciesId refreshes
                        // every currency label and stores the index used by payPaypal.
                        setCurrenciesId(options1);
                        currencyId = options1;
                    }
                });
                optionsPopupWindow.setPicker(currencyString);
                optionsPopupWindow.setSelectOptions(0);
                // This listener replaces the one set above, so a tap on ll_bizhong opens the
                // picker, after the keyboard is closed, instead of reaching onClick.
                ll_bizhong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mApplication.closeInput(mActivity);
                        optionsPopupWindow.showAtLocation(scrollView1, Gravity.BOTTOM, 0, 0);
                    }
                });
            }
        }


        if (mApplication.isZh()) {
            textView33.setText(data.currencyDesc);
        } else {
            textView33.setText(data.currencyDescEn);
        }

        // Shows the first currency's figures at start, matching the picker's preselected option 0.
        if (currencies != null) {
            setCurrenciesId(0);
        }
    }


    @Override
    public String getTitleString() {
        return getString(R.string.dingjin_zhifu_text_ZhiFuDingJinActivity);
    }


    @Override
    public void onClick(View v) {
        // Each channel branch selects only its own icon, so exactly one icon is ever marked. Any
        // channel other than paypal also clears isExtend; e.g. paypal tapped once opens the rows,
        // tapped again closes them, and a tap on balance closes them too.
        if (v == yue) {
            iconYue.setSelected(true);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(false);
            isExtend = false;
            postion = 0;
        } else if (v == zhifubao) {
            iconYue.setSelected(false);
            iconZhifubao.setSelected(true);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(false);
            isExtend = false;
            postion = 1;
        } else if (v == weixin) {
            iconYue.setSelected(false);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(true);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(false);
            isExtend = false;
            postion = 2;
        } else if (v == yinghangka) {
            iconYue.setSelected(false);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(true);
            iconPaypal.setSelected(false);
            isExtend = false;
            postion = 3;
        } else if (v == paypal) {
            iconYue.setSelected(false);
            iconZhifubao.setSelected(false);
            iconWeixin.setSelected(false);
            iconYinghangka.setSelected(false);
            iconPaypal.setSelected(true);
            isExtend = !isExtend;
            postion = 4;
        } else if (v == zhifuBtn) {
            // Pays through whichever channel was last chosen; with no tap on a channel this is the
            // balance payment, since postion starts at 0.
            if (postion == 0) {
                payYue(data.orderId);
            } else if (postion == 1) {
                payAlipay(data.orderId);
            } else if (postion == 2) {
                payWechat(data.orderId);
            } else if (postion == 3) {
                payUnionPay(data.orderId);
            } else if (postion == 4) {
                payPaypal(data.orderId);
            }
        } else if (leftBtn1 == v) {
            finish();
        } else if (iconXiala == v) {

        } else if (ll_bizhong == v) {

        }
        // Runs after every click, including the pay button and back, so the detail rows always
        // match isExtend.
        showAll();
    }

    public void showAll() {
        // Toggles the four currency rows together and swaps the arrow icon between up and down.
        if (isExtend) {
            rl_dingjin.setVisibility(View.VISIBLE);
            rl_shouxufei.setVisibility(View.VISIBLE);
            rl_shuoming.setVisibility(View.VISIBLE);
            rl_bizhong.setVisibility(View.VISIBLE);
            iconXiala.setImageResource(R.drawable.shang_jiantou);
        } else {
            rl_dingjin.setVisibility(View.GONE);
            rl_shouxufei.setVisibility(View.GONE);
            rl_shuoming.setVisibility(View.GONE);
            rl_bizhong.setVisibility(View.GONE);
            iconXiala.setImageResource(R.drawable.xia_jiantou);
        }
    }

    @Override
    public void initData() {

        // The caller must put a parcelable InsuranceOrderDetail.DataEntity under "data"; initView
        // reads its fields directly.
        data = getIntent().getParcelableExtra("data");
    }


    @Override
    public void firstRequest(final int mState) {
        // The balance query sends an empty parameter map.
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.payapp.example/app3.0/index.php/wechatapp/Wallet/myBalance",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            // A response that parses but has a non-zero code leaves the balance
                            // label unchanged and skips showData; only a parse failure, or a null
                            // data in a code-0 reply, reaches the catch and the network-error
                            // view.
                            mResult = new Gson().fromJson(response.toString(),
                                    WodeYueResult.class);
                            if (mResult.code == 0) {
                                // The balance is appended to the label text as given, with no
                                // formatting.
                                textYue.setText(getString(R.string.text1_ZhiFuDingJinActivity) + mResult.data.balance);
                                showData(1);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext,
                                    getString(R.string.toast_info1_network_request));
                            showNetError(mState);
                        }
                    }
                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext,
                        getString(R.string.toast_info2_network_request));
                showNetError(mState);
            }
        }
        ));
    }



    /**
     * id must be a valid index into currencies. The three sign labels get the same "(code+sign)"
     * text, e.g. "(USD$)", and money, deposit and placeholder all show currency_amount.
     */
    public void setCurrenciesId(int id){
        currencyId = id;
        textSign1.setText("("+currencies.get(id).currency_code + currencies.get(id).currency_sign+")");
        textSign2.setText("("+currencies.get(id).currency_code + currencies.get(id).currency_sign+")");
        textSign3.setText("("+currencies.get(id).currency_code + currencies.get(id).currency_sign+")");
        textMoney.setText(currencies.get(id).currency_amount);
        textDingjin.setText(currencies.get(id).currency_amount);
        textRate.setText(currencies.get(id).ratio);
        textShouxufei.setText(currencies.get(id).currency_fee);
        textZhanwei.setText(currencies.get(id).currency_amount);

        // Chinese locale labels lead with currency_name; other locales show only code and sign.
        if (mApplication.isZh()) {
            textCurrency.setText(currencies.get(id).currency_name + currencies.get(id).currency_code + currencies.get(id).currency_sign);
        } else {
            textCurrency.setText(currencies.get(id).currency_code + currencies.get(id).currency_sign);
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

    /**
     * Each pay method builds the event for its channel, tags it buyType "7" and a payType string,
     * attaches this activity and the order id, and posts it; the payment work is left to whichever
     * subscriber handles that event type.
     */
    private void payYue(String orderId) {
        PayYueEvent event = new PayYueEvent();
        event.mWodeYueResult = mResult;
        event.buyType = "7";
        event.payType = "balance";
        event.mActivity = this;
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payAlipay(String orderId) {
        PayAlipayEvent event = new PayAlipayEvent();
        event.mWodeYueResult = mResult;
        event.buyType = "7";
        event.payType = "alipay";
        event.mActivity = this;
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payWechat(String orderId) {
        PayWeChatEvent event = new PayWeChatEvent();
        event.mWodeYueResult = mResult;
        event.buyType = "7";
        event.payType = "wechat";
        event.mActivity = this;
        event.orderId = orderId;
        mEventBus.post(event);
    }

    private void payUnionPay(String orderId) {
        PayUnionPayEvent event = new PayUnionPayEvent();
        event.mWodeYueResult = mResult;
        event.buyType = "7";
        event.payType = "unionpay";
        event.mActivity = this;
        event.orderId = orderId;
        mEventBus.post(event);
    }



    /**
     * Paypal needs the chosen currency's rid and ratio instead of the balance result; without a
     * currency list the event is built but not posted.
     */
    private void payPaypal(String orderId) {
        PayPalEvent event = new PayPalEvent();
        event.buyType = "7";
        event.payType = "paypal";
        event.mActivity = this;
        event.orderId = orderId;
        if (currencies == null) {
            return;
        }
        event.rid = currencies.get(currencyId).rid;
        event.ratio = currencies.get(currencyId).ratio;
        mEventBus.post(event);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the UnionPay payment screen
        if (data != null) {
            // A "success" result posts PayResultEvent code "0"; any other non-empty result posts
            // code "1". Both go through onEventMainThread like results from the other channels.
            String payResult = data.getExtras().getString("pay_result");
            String buyType = "7";
            String payType = "unionpay";
            if (!TextUtils.isEmpty(payResult)) {
                if (payResult.equalsIgnoreCase("success")) {
                    try {
                        mEventBus.post(new PayResultEvent(buyType, "0",
                                payType));
                    } catch (Exception e) {
                        mEventBus.post(new PayResultEvent(buyType, "1",
                                payType));
                    }
                } else {
                    mEventBus.post(new PayResultEvent(buyType, "1",
                            payType));
                }
            } else if ("fail".equalsIgnoreCase(payResult)) {
                mEventBus.post(new PayResultEvent(buyType, "1",
                        payType));
            } else if ("cancel".equalsIgnoreCase(payResult)) {
                mEventBus.post(new PayResultEvent(buyType, "1",
                        payType));
            }
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // Results are not filtered by payType, so any PayResultEvent closes the progress dialog
        // here.
        if (mEvent instanceof PayResultEvent) {

            cancelDialog();
            PayResultEvent event = (PayResultEvent) mEvent;
            // Code "0" means success: for buyType "7" it records the payment, opens the success
            // screen with this order's id and closes this screen.
            if (event.code.equals("0")) {
                MMLog.v("支付成功");
                if (event.buyType.equals("7")) {
                    mApplication.TongJiPay(mActivity, event.buyType, event.payType, "支付成功");
                    ToastFactory.showToast(mContext, getString(R.string.pay_success));
                    Intent intent = new Intent(mActivity, JiPiaoInsurancePaySuccessActivity.class);
                    intent.putExtra("orderId", data.orderId);
                    mActivity.startActivity(intent);
                    finish();
                }

            } else if (event.code.equals("1")) {
                if (event.buyType.equals("7")) {
                    mApplication.TongJiPay(mActivity, "7", event.payType, "支付失败");
                }
                // A failure shows the event's own message unless StringUtils.isKong holds for it,
                // in which case the generic failure text is shown.
                if (StringUtils.isKong(event.message)) {
                    ToastFactory.showToast(mContext, getString(R.string.pay_failed));
                } else {
                    ToastFactory.showToast(mContext, event.message);
                }
            } else if (event.code.equals("2")) {
                if (event.buyType.equals("7")) {
                    mApplication.TongJiPay(mActivity, "7", event.payType, "支付取消");
                }
                ToastFactory.showToast(mContext, getString(R.string.pay_cancel));
            }
        } else if (mEvent instanceof UpdateWodeYueResultEvent) {
            CheckFirstRequest(FIRST);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the PayUtil instance registered in onCreate, so it stops receiving pay
        // events once this screen is gone.
        EventBus.getDefault().unregister(PayUtil.getInstance());
    }



}
