/*
 * Shows the payment screen for one order and carries out the payment the user picks. initView
 * requests the order's pay detail using the orderId from the intent, fills the header by order
 * type and builds grouped payment rows. Selecting a row either sets methodType directly or opens a
 * PayMethodDialog for sub-options, and showPriceDetail redraws the fee breakdown, total and
 * next-step button. Next step posts a method-specific event carrying payId and orderType to the
 * PayUtil singleton registered on the event bus. The outcome returns as a PayResultEvent, which
 * routes to a success screen; UnionPay results arrive through onActivityResult and are turned into
 * such an event.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.PayMethodDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PayAlipayCitconEvent;
import com.braredex.norbeza.events.PayAlipayEvent;
import com.braredex.norbeza.events.PayAlipayTransfereasyEvent;
import com.braredex.norbeza.events.PayPalEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.PayUnionPayEvent;
import com.braredex.norbeza.events.PayWeChatEvent;
import com.braredex.norbeza.events.PayWechatTransfereasyEvent;
import com.braredex.norbeza.events.PayWorldEvent;
import com.braredex.norbeza.events.PayYueEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FinalPayResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.PayUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 全款支付
 */
public class FinalPayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    // 付款方式
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_price_detail)
    LinearLayout llPriceDetail;
    @BindView(R.id.ll_price_detail_all)
    LinearLayout llPriceDetailAll;
    @BindView(R.id.iv_open_price)
    ImageView ivOpenPrice;
    @BindView(R.id.rl_open_price)
    RelativeLayout rlOpenPrice;
    @BindView(R.id.bt_next_step)
    Button btNextStep;

    private String orderId;               // 订单id
    /**
     * Kept after parsing so that onEventMainThread can read the order type and next-order fields
     * once payment finishes.
     */
    private FinalPayResult result;        // 返回结果
    /**
     * The method_param string that onClick matches to choose which pay event to post; set either
     * by a plain row or by a dialog pick.
     */
    private String methodType;            // 付款参数
    private String payId;                 // 付款ID
    private String orderType;             // 订单类型
    /**
     * Parallel lists: index i in list, listDesc, listName and payList always describes the same
     * row, and i is also the tag stored on that row's check button.
     */
    private List<ImageButton> list = new ArrayList<>();
    private List<TextView> listDesc = new ArrayList<>();
    private List<TextView> listName = new ArrayList<>();
    private List<FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX> payList = new ArrayList<>();

    /**
     * Next row index to assign; it increments across all groups, so rows are numbered 0, 1, 2… in
     * build order regardless of which group they sit in.
     */
    private int checkTag = 0;//选择的item
    private PayMethodDialog payMethodDialog;
    private boolean isShowPriceDetail = false;//是否显示详情
    /**
     * Index into payList of the last tapped row that has sub-options; the dialog callback uses it
     * to know which row's sub-list the chosen position belongs to.
     */
    private int selectPopPosition;//每个item可展示不同的弹框数据
    /**
     * Chosen sub-option position inside the dialog, or -1 when none is chosen; -1 makes
     * showPriceDetail disable the next-step button.
     */
    private int popDefaultPosition = -1;//弹框默认选中position
    /**
     * Filled only after a successful payment and passed to the success screen; its orderType is
     * also what onActivityResult reports for UnionPay.
     */
    private DingDan mDingDan = new DingDan();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PayUtil handles the pay events Next posts; unregistered in onDestroy.
        mEventBus.register(PayUtil.getSingleton());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mEventBus.unregister(PayUtil.getSingleton());
    }

    @Override
    public void firstRequest(int flag) {

    }

    @Override
    public void initData() {
        // 获取传递过来的参数
        Intent intent = getIntent();
        // If the extra is absent, orderId stays null and is still sent as the request parameter.
        if (intent != null) {
            if (intent.hasExtra("orderId")) {
                orderId = intent.getStringExtra("orderId");
            }
        }
    }

    /**
     * The pay detail is requested before the listeners are attached; the rows themselves are built
     * only inside the network response.
     */
    @Override
    public void initView() {
        //请求支付信息
        getPayInfor();
        rlOpenPrice.setOnClickListener(this);
        empty.setOnClickListener(this);
        btNextStep.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhifu_text_ZhiFuDingJinActivity);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_final_pay;
    }

    /**
     * 请求支付的信息
     */
    private void getPayInfor() {
        // The loading dialog is closed in both the success and the error listener, so it never
        // stays open after the request ends.
        showDialog();
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("orderId", orderId);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/app6.5/index.php/wechatapp/order/payOrderDetail", map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        cancelDialog();
                        LogUtils.v(response.toString());
                        result = new Gson().fromJson(response.toString(), FinalPayResult.class);
                        // Only code 0 fills the screen; any other code leaves the page empty apart
                        // from the closed dialog.
                        if (result.code == 0) {
                            FinalPayResult.DataBean data = result.data;

                            // payId, not orderId, is what every pay event carries; orderType is
                            // forwarded with it so the payment result can be told apart.
                            payId = data.payid;
                            // 设置订单类型.用来区分支付结果
                            orderType = data.ordertype;

                            tvOrderNum.setText(getString(R.string.dingdan_num_text_activity_liuxue_ddxq) + data.payid);
                            // Type "3" hides the title and restyles the first line as a bold 14dp
                            // label.
                            if (data.ordertype.equals("3")) {
                                tvTitle.setVisibility(View.GONE);
                                tvContent1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                tvContent1.setText(getString(R.string.type_custom_service_txt));
                                tvContent1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                tvContent1.setTextColor(getResources().getColor(R.color.uz_black_color));
                                tvContent1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                if (!StringUtils.isKong(data.datefrom)) {
                                    tvContent2.setText(getString(R.string.new_check_in_time) + data.datefrom);
                                }

                                // When both dates exist this overwrites the check-in-only text set
                                // just above, so the line shows check-in and check-out together.
                                if (!StringUtils.isKong(data.datefrom) && !StringUtils.isKong(data.dateto)) {
                                    tvContent2.setText(getString(R.string.new_check_in_time) + data.datefrom + "    " +
                                            getString(R.string.check_out_date) + ":" + data.dateto);
                                }
                            } else if (data.ordertype.equals("9")) {
                                // A hid of "0" shows the landlord name in place of a house name.
                                if ("0".equals(data.hid)) {
                                    tvTitle.setText(data.landlord_name);
                                } else {
                                    tvTitle.setText(data.housename);
                                }
                                tvContent1.setText(data.address);
                                tvContent2.setText(getString(R.string.payrent_contract_lease_str) +
                                        data.lease_starttime +
                                        " - " +
                                        data.lease_endtime);
                            } else {
                                // 其他的一样
                                tvTitle.setText(data.housename);
                                tvContent1.setText(data.roomtitle);
                                // The date line is set only when both datefrom and date are
                                // non-empty; otherwise tvContent2 keeps its layout text.
                                if (!StringUtils.isKong(data.datefrom) && !StringUtils.isKong(data.date)) {
                                    tvContent2.setText(getString(R.string.orderlist_str4) +
                                            data.datefrom +
                                            "    " +
                                            getString(R.string.rent_period) +
                                            ":" +
                                            data.date);
                                }
                            }

                            // Each group is appended in server order; since checkTag keeps
                            // counting, a first group with two rows and a second with three yield
                            // tags 0–4.
                            for (int i = 0; i < data.pay_method.size(); i++) {
                                FinalPayResult.DataBean.PayMethodBeanXX payMethodBeanXX = data.pay_method.get(i);
                                llPayMethod.addView(getPayMethodView(payMethodBeanXX));
                            }

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        cancelDialog();
                    }
                }));
    }

    /**
     * Builds one group block, a header holding the group name, with a row view from
     * getPayMethodTypeView for every entry in its pay_method list.
     */
    private View getPayMethodView(FinalPayResult.DataBean.PayMethodBeanXX methodBeanXX) {
        View view = mInflater.inflate(R.layout.item_finalpay_mothed, llPayMethod, false);
        TextView tvMethodName = (TextView) view.findViewById(R.id.methodName);
        LinearLayout llPayType = (LinearLayout) view.findViewById(R.id.ll_pay_type);
        tvMethodName.setText(methodBeanXX.name);
        llPayType.removeAllViews();
        for (int y = 0; y < methodBeanXX.pay_method.size(); y++) {
            FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX x = methodBeanXX.pay_method.get(y);
            llPayType.addView(getPayMethodTypeView(x, llPayType));
        }
        return view;
    }

    /**
     * Builds one selectable payment row, registers it in the parallel lists and wires its tap
     * handler. The very first row built is pre-selected here, which fixes the initial methodType
     * or opens the sub-option dialog straight away.
     */
    private View getPayMethodTypeView(final FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX x, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_finalpay_method_type, parent, false);
        LinearLayout llPay = (LinearLayout) view.findViewById(R.id.ll_pay);
        final ImageButton ibPayCheck = (ImageButton) view.findViewById(R.id.ib_pay_check);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_pay_icon);
        final TextView tvPayName = (TextView) view.findViewById(R.id.tv_pay_name);
        TextView tvPayRemark = (TextView) view.findViewById(R.id.tv_pay_remark);
        final TextView tvPayDesc = (TextView) view.findViewById(R.id.tv_pay_desc);

        tvPayName.setText(x.name);
        // The remark line is hidden when empty so it takes no space.
        if (!StringUtils.isKong(x.remark)) {
            tvPayRemark.setText(x.remark);
            tvPayRemark.setVisibility(View.VISIBLE);
        } else {
            tvPayRemark.setVisibility(View.GONE);
        }
        tvPayDesc.setText(x.description);
        if (!StringUtils.isKong(x.icon_url)) {
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(x.icon_url, 6), ivIcon, ImageloaderUtil.options_gray_background);
        } else {
            // Rows without an icon URL fall back to a fixed local icon.
            ivIcon.setImageResource(R.drawable.icon_worldpay);
        }

        // The tag must be read before checkTag++ so it equals this row's index in the lists; the
        // click handler compares against it.
        ibPayCheck.setTag(checkTag);
        list.add(ibPayCheck);
        listDesc.add(tvPayDesc);
        listName.add(tvPayName);
        payList.add(x);
        checkTag++;
        //默认第一选中
        if ((int) ibPayCheck.getTag() == 0) {
            ibPayCheck.setSelected(true);
            tvPayName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // If the first row has sub-options, the dialog opens at once and showPriceDetail gets
            // -1, so the button is disabled and the total shows "--" until a pick is made.
            if (payList.get(0).pay_method != null && payList.get(0).pay_method.size() != 0) {//获取第一个item第二项支付类试数据集合
                initPayMethodDialog(payList.get(0).pay_method, payList.get(0).name);
                showPriceDetail((int) (ibPayCheck.getTag()), popDefaultPosition);
            } else {
                methodType = payList.get(0).method_param;
                if (!StringUtils.isKong(x.description)) {
                    tvPayDesc.setVisibility(View.VISIBLE);
                } else {
                    tvPayDesc.setVisibility(View.GONE);
                }
                // This row has no sub-options, so showPriceDetail ignores the second argument
                // here.
                showPriceDetail((int) (ibPayCheck.getTag()), selectPopPosition);
            }
        } else {
            ibPayCheck.setSelected(false);
            tvPayDesc.setVisibility(View.GONE);
            tvPayName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap walks all rows: the tapped one, matched by tag, is selected and
                // bolded, all others are deselected with descriptions hidden.
                for (int i = 0; i < list.size(); i++) {
                    if ((int) (ibPayCheck.getTag()) == i) {
                        list.get(i).setSelected(true);
                        listName.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        if (payList.get(i).pay_method != null && payList.get(i).pay_method.size() != 0) {
                            // Moving to a different sub-option row clears the earlier pick, so its
                            // dialog opens with nothing chosen; re-tapping the same row keeps
                            // popDefaultPosition and pre-selects the prior choice.
                            if (selectPopPosition != i) {
                                popDefaultPosition = -1;
                            }
                            //初始化数据
                            initPayMethodDialog(payList.get(i).pay_method, payList.get(i).name);
                            //显示数据
                            selectPopPosition = i;
                            // selectPopPosition is updated before showPriceDetail so the dialog
                            // callback resolves picks against this row's sub-list.
                            showPriceDetail(selectPopPosition, popDefaultPosition);
                        } else {
                            // A plain row sets methodType immediately and clears any sub-option
                            // pick; the second argument to showPriceDetail is unused for such
                            // rows.
                            methodType = payList.get(i).method_param;
                            popDefaultPosition = -1;
                            LogUtils.v("methodtype=" + methodType);
                            showPriceDetail(i, selectPopPosition);
                        }
                        // The description is shown only if the row's text is non-empty.
                        if (!StringUtils.isKong(listDesc.get(i).getText().toString())) {
                            listDesc.get(i).setVisibility(View.VISIBLE);
                        } else {
                            listDesc.get(i).setVisibility(View.GONE);
                        }
                        // Any change of row collapses the price detail panel and resets the arrow,
                        // since its content is about to be rebuilt.
                        llPriceDetailAll.setVisibility(View.GONE);
                        isShowPriceDetail = false;
                        ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
                    } else {
                        list.get(i).setSelected(false);
                        listDesc.get(i).setVisibility(View.GONE);
                        listName.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            }
        });
        return view;
    }

    /**
     * Redraws the fee lines, expander, total and button for the row at pos. A row with sub-options
     * uses the price_info of sub-option popPos; a plain row uses its own price_info.
     */
    private void showPriceDetail(int pos, int popPos) {
        FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX x = payList.get(pos);
        if (x.pay_method != null && x.pay_method.size() != 0) {
            // popPos of -1 means no sub-option chosen yet; popPos otherwise must be a valid index
            // into x.pay_method.
            if (popPos != -1) {//选择数据
                btNextStep.setEnabled(true);
                rlOpenPrice.setVisibility(View.VISIBLE);
                if (x.pay_method.get(popPos) != null) {
                    FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean methodBean = x.pay_method.get(popPos);
                    // display_price_detail of 1 shows the expander; any other value hides it.
                    if (methodBean.display_price_detail == 1) {
                        rlOpenPrice.setVisibility(View.VISIBLE);
                    } else {
                        rlOpenPrice.setVisibility(View.GONE);
                    }
                    if (methodBean.price_info != null) {
                        FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean.PriceInforX x1 = methodBean.price_info;
                        // Old lines are removed before refilling, otherwise each selection would
                        // append more fee lines.
                        llPriceDetail.removeAllViews();
                        // Each non-empty fee adds one line; getPriceView also writes total_amount
                        // into the total, so the total is set only when at least one line is
                        // added.
                        if (!StringUtils.isKong(x1.amount)) {
                            llPriceDetail.addView(getPriceView(getString(R.string.order_detail_order_money_str), x1.amount, "", false, x1.total_amount));
                        }
                        if (!StringUtils.isKong(x1.currency_fee)) {
                            llPriceDetail.addView(getPriceView(getString(R.string.kua_jin_fee), x1.currency_fee, "", false, x1.total_amount));
                        }
                        if (!StringUtils.isKong(x1.full_account_currency_fee)) {
                            llPriceDetail.addView(getPriceView(getString(R.string.full_account_fee_str), x1.full_account_currency_fee, "", false, x1.total_amount));
                        }
                        if (!StringUtils.isKong(x1.coupon_price)) {
                            llPriceDetail.addView(getPriceView(getString(R.string.coupon), x1.coupon_price, x1.coupon_currency_price, true, x1.total_amount));
                        }
                    }
                }
            } else {
                btNextStep.setEnabled(false);
                tvTotalMoney.setText("--");
                rlOpenPrice.setVisibility(View.GONE);
            }
        } else {
            btNextStep.setEnabled(true);
            if (x.price_info != null) {
                FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PriceInfor x1 = x.price_info;
                llPriceDetail.removeAllViews();
                // When the detail is not displayed no getPriceView call happens, so the total is
                // written directly here instead.
                if (x.display_price_detail == 1) {
                    rlOpenPrice.setVisibility(View.VISIBLE);
                    if (!StringUtils.isKong(x1.amount)) {
                        llPriceDetail.addView(getPriceView(getString(R.string.order_detail_order_money_str), x1.amount, "", false, x1.total_amount));
                    }
                    if (!StringUtils.isKong(x1.currency_fee)) {
                        // The same currency_fee field is labelled as a processing fee for PayPal
                        // and as a cross-border fee for other methods.
                        if ("paypal".equals(x.method_param)) {
                            llPriceDetail.addView(getPriceView(getString(R.string.str_pay_processing_fees), x1.currency_fee, "", false, x1.total_amount));
                        } else {
                            llPriceDetail.addView(getPriceView(getString(R.string.kua_jin_fee), x1.currency_fee, "", false, x1.total_amount));
                        }
                    }
                    if (!StringUtils.isKong(x1.full_account_currency_fee)) {
                        llPriceDetail.addView(getPriceView(getString(R.string.full_account_fee_str), x1.full_account_currency_fee, "", false, x1.total_amount));
                    }
                    if (!StringUtils.isKong(x1.coupon_price)) {
                        llPriceDetail.addView(getPriceView(getString(R.string.coupon), x1.coupon_price, x1.coupon_currency_price, true, x1.total_amount));
                    }
                } else {
                    rlOpenPrice.setVisibility(View.GONE);
                    PriceUtils.setPriceText(tvTotalMoney, x1.total_amount, R.color.uz_txt_red, mActivity);
                    tvTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

        }
    }

    /**
     * 明细价格
     *
     * @param feeName       费用名称
     * @param feesString    费用
     * @param currencyPrice 优惠券对应金额
     * @param isCoupon      是否为优惠券
     * @param totalMoney    总金额
     * @return
     */
    private View getPriceView(String feeName, String feesString, String currencyPrice, boolean isCoupon, String totalMoney) {
        // Inflated without a parent; the caller adds it to llPriceDetail.
        LinearLayout linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_custom_price_detail, null);
        TextView tvFeeName = (TextView) linearLayout.findViewById(R.id.tv_fee_name);
        TextView tvFees = (TextView) linearLayout.findViewById(R.id.tv_fees);
        TextView tvCurrencyFees = (TextView) linearLayout.findViewById(R.id.tv_currency_fees);
        tvFeeName.setText(feeName);
        if (isCoupon) {
            // Coupon amounts are shown with a leading minus.
            tvFees.setText("-" + feesString);
        } else {
            tvFees.setText(feesString);
        }
        // The currency amount line appears only for coupons; non-coupon callers pass "" so it is
        // hidden.
        if (!StringUtils.isKong(currencyPrice)) {
            if (isCoupon) {
                tvCurrencyFees.setVisibility(View.VISIBLE);
                tvCurrencyFees.setText(getString(R.string.str_reduce_voucher_amount, currencyPrice));
            }
        } else {
            tvCurrencyFees.setVisibility(View.GONE);
        }
        // Every call rewrites the total with the same total_amount. Example: amount "100" and
        // coupon "10" with total "90" give lines "100" and "-10", and the total reads 90.
        PriceUtils.setPriceText(tvTotalMoney, totalMoney, R.color.uz_txt_red, mActivity);
        tvTotalMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        return linearLayout;
    }

    @Override
    public void onClick(View v) {
        // The expander toggles the detail panel together with the empty overlay view; the overlay
        // closes the panel when tapped.
        if (v == rlOpenPrice) {
            //详情的打开和关闭
            if (isShowPriceDetail) {
                llPriceDetailAll.setVisibility(View.GONE);
                isShowPriceDetail = false;
                ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
                empty.setVisibility(View.GONE);
            } else {
                llPriceDetailAll.setVisibility(View.VISIBLE);
                isShowPriceDetail = true;
                ivOpenPrice.setImageResource(R.drawable.jiantou_xia);
                empty.setVisibility(View.VISIBLE);
            }
        } else if (v == empty) {
            llPriceDetailAll.setVisibility(View.GONE);
            isShowPriceDetail = false;
            ivOpenPrice.setImageResource(R.drawable.icon_arrow_close);
            empty.setVisibility(View.GONE);
        } else if (v == btNextStep) {
            if (methodType.equals("alipay")) {
                payAlipay();
            } else if (methodType.equals("wechat")) {
                payWechat();
            } else if (methodType.equals("worldpay")) {
                payWorld();
            } else if (methodType.equals("paypal")) {
                payPaypal();
            } else if (methodType.equals("unionpay")) {
                payUnionPay();
            } else if (methodType.equals("citcon.alipay")) {
                payAlipayCitcon();
            } else if (methodType.equals("balance")) {
                payYue();
            } else if (methodType.equals("transfereasy.alipay")) {
                payAlipayTransfereasy();
            } else if (methodType.equals("transfereasy.wechat")) {
                payWechatTransfereasy();
            }
        }
    }

    /**
     * Creates and shows a new dialog for a row's sub-options on every call, pre-selecting
     * popDefaultPosition and titled with the row name.
     */
    private void initPayMethodDialog(List<FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean> list, String method) {
        payMethodDialog = new PayMethodDialog(this, new PayMethodDialog.OnClickListener() {
            @Override
            public void OnClick(int pos) {
                LogUtils.v("selectPopPosition=" + selectPopPosition + ", position=" + pos);
                // Stored so that re-tapping the same row reopens the dialog with this choice
                // selected.
                popDefaultPosition = pos;
                showPriceDetail(selectPopPosition, pos);
                // methodType comes from the sub-option picked within the row recorded in
                // selectPopPosition.
                methodType = payList.get(selectPopPosition).pay_method.get(pos).method_param;
                LogUtils.v("methodtype=" + methodType);
                payMethodDialog.dismiss();
            }
        }, list, popDefaultPosition, method);
        payMethodDialog.show();
        WindowManager.LayoutParams layoutParams = payMethodDialog.getWindow().getAttributes();
        // The width, screen width minus 100 px, is set after show().
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() - 100;
        payMethodDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Balance payment also forwards the app's stored balance result and mActivity rather than
     * this.
     */
    public void payYue() {
        PayYueEvent event = new PayYueEvent();
        event.wodeYueResult = mApp.wodeYueResult;
        event.orderType = orderType;
        event.payType = "balance";
        event.mActivity = mActivity;
        event.payId = payId;

        // Each pay method posts its own event type with payType equal to the methodType string
        // that routed here; the PayUtil singleton registered in onCreate handles it.
        mEventBus.post(event);
    }

    // alipay
    public void payAlipay() {
        PayAlipayEvent event = new PayAlipayEvent();
        event.orderType = orderType;
        event.payType = "alipay";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // alipay.citcon
    public void payAlipayCitcon() {
        PayAlipayCitconEvent event = new PayAlipayCitconEvent();
        event.orderType = orderType;
        event.payType = "citcon.alipay";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // wechat
    public void payWechat() {
        PayWeChatEvent event = new PayWeChatEvent();
        event.orderType = orderType;
        event.payType = "wechat";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // 银联
    public void payUnionPay() {
        PayUnionPayEvent event = new PayUnionPayEvent();
        event.orderType = orderType;
        event.payType = "unionpay";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // 贝宝
    public void payPaypal() {
        PayPalEvent event = new PayPalEvent();
        event.orderType = orderType;
        event.payType = "paypal";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // world
    public void payWorld() {
        PayWorldEvent event = new PayWorldEvent();
        event.orderType = orderType;
        event.payType = "worldpay";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // TransferEasy支付宝
    public void payAlipayTransfereasy() {
        PayAlipayTransfereasyEvent event = new PayAlipayTransfereasyEvent();
        event.orderType = orderType;
        event.payType = "transfereasy.alipay";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }

    // TransferEasy微信
    public void payWechatTransfereasy() {
        PayWechatTransfereasyEvent event = new PayWechatTransfereasyEvent();
        event.orderType = orderType;
        event.payType = "transfereasy.wechat";
        event.mActivity = this;
        event.payId = payId;

        mEventBus.post(event);
    }


    @Override
    public void onEventMainThread(IEvent event) {
        // Only PayResultEvent is handled. Code "0" is success, "1" failure and "2" cancellation.
        if (event instanceof PayResultEvent) {
            cancelDialog();
            PayResultEvent event1 = (PayResultEvent) event;
            // AddAndDelEvent is posted for every result, success or not.
            AddAndDelEvent event2 = new AddAndDelEvent();
            mEventBus.post(event2);
            if (event1.code.equals("0")) {
                //统计支付成功
                StatisticsManager.onEvent(mActivity, "pay_success");

                ToastUtils.showShort(getString(R.string.pay_success));
                //还有下一步待付订单
                if (!StringUtils.isKong(result.data.sub_next_unpay_orderid)) {
                    if (result.data.ordertype.equals("9")) {
                        //支付成功跳转
                        Intent intent = new Intent(mActivity, HousePaySuccessActivity.class);
                        mDingDan.orderId = result.data.main_short_orderid;
                        mDingDan.orderType = result.data.ordertype;

                        // step_num is parsed only when the number string is non-empty; otherwise
                        // it keeps its default.
                        if (!StringUtils.isKong(result.data.sub_next_unpay_number))
                            mDingDan.step_num = Integer.parseInt(result.data.sub_next_unpay_number);
                        mDingDan.nextOrderId = result.data.sub_next_unpay_orderid;
                        intent.putExtra("object", mDingDan);
                        mActivity.startActivity(intent);
                        finish();
                    } else if (result.data.ordertype.equals("10")) {
                        //支付成功跳转
                        Intent intent = new Intent(mActivity, HousePaySuccess1Activity.class);
                        mDingDan.orderId = result.data.main_short_orderid;
                        mDingDan.orderType = result.data.ordertype;
                        mDingDan.nextOrderId = result.data.sub_next_unpay_orderid;
                        intent.putExtra("object", mDingDan);
                        mActivity.startActivity(intent);
                        finish();
                    }
                } else {
                    // With no pending sub-order, types "9" and "10" pass main_short_orderid, while
                    // any other type goes to HousePaySuccess2Activity with the orderId from the
                    // intent.
                    if (result.data.ordertype.equals("9")) {
                        Intent intent = new Intent(mActivity, HousePaySuccessActivity.class);
                        mDingDan.orderId = result.data.main_short_orderid;
                        mDingDan.orderType = result.data.ordertype;
                        intent.putExtra("object", mDingDan);
                        mActivity.startActivity(intent);
                        finish();
                    } else if (result.data.ordertype.equals("10")) {
                        //支付成功跳转
                        Intent intent = new Intent(mActivity, HousePaySuccess2Activity.class);
                        mDingDan.orderId = result.data.main_short_orderid;
                        mDingDan.orderType = result.data.ordertype;
                        intent.putExtra("object", mDingDan);
                        mActivity.startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(mActivity, HousePaySuccess2Activity.class);
                        mDingDan.orderId = orderId;
                        mDingDan.orderType = result.data.ordertype;
                        intent.putExtra("object", mDingDan);
                        mActivity.startActivity(intent);
                        finish();
                    }
                }
            } else if (event1.code.equals("1")) {
                //弹框显示信息
                if (StringUtils.isKong(event1.message)) {
                    ToastUtils.showShort(getString(R.string.pay_failed));
                } else {
                    new MaterialDialog.Builder(mActivity)
                            .content(event1.message).positiveText(R.string.confirm)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                }
            } else if (event1.code.equals("2")) {
                ToastUtils.showShort(getString(R.string.pay_cancel));
            }
        }
    }

    //银联处理结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result intent, no PayResultEvent is posted.
        if (data == null) {
            return;
        }

        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        try {
            // pay_result maps to codes: "success" gives "0", "cancel" gives "2" and any other
            // non-empty text gives "1"; an empty value posts nothing.
            if (!StringUtils.isKong(str)) {
                if ("success".equalsIgnoreCase(str)) {
                    data.getExtras().getString("result_data");
                    mEventBus.post(new PayResultEvent(mDingDan.orderType, "0", "unionpay"));
                } else if ("cancel".equalsIgnoreCase(str)) {
                    //支付取消
                    mEventBus.post(new PayResultEvent(mDingDan.orderType, "2", "unionpay"));
                } else {
                    mEventBus.post(new PayResultEvent(mDingDan.orderType, "1", "unionpay"));
                }
            }

        } catch (Exception e) {
            // Any exception while reading the result is reported as a failure, code "1".
            mEventBus.post(new PayResultEvent(mDingDan.orderType, "1", "unionpay"));
        }
    }

}
