/*
 * Shows the details of one custom-service order and lets the user act on it. initData and
 * onNewIntent read the order id, a type name and a show-buttons flag from intent extras.
 * firstRequest sends the id to the order-detail endpoint, parses the reply into mData and
 * dataEntity, and fills every view from them; initOrderStatus and the action-button rules both
 * read dataEntity, so that field must be set first. onClick, delOrder and cancelOrder use the same
 * id for further requests. onResume and three event types call CheckFirstRequest(0) so the page
 * can reload, and two inner adapters fill the service-price list and the third-party service grid.
 */
package com.braredex.norbeza.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.HousingEvalutedEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshOrderMsgListEvent;
import com.braredex.norbeza.events.ServiceCommentedEvent;
import com.braredex.norbeza.events.SharePhotoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.HomeStayDingDanXQResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.Utility;
import com.braredex.norbeza.utils.ViewHeight;
import com.braredex.norbeza.views.ThirdServiceGridView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for every control registered in initView, and onClick finds the
 * action by comparing the clicked view with each field by identity.
 */
public class MeHStayCustomOrderXQActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Order id taken from the "object" extra and sent as "orderId" by the detail, delete and
     * cancel requests. It stays null when the extra is missing.
     */
    private String id;
    TextView name;
    TextView dingdanprice;
    TextView textView4;
    TextView needAirtiket;
    TextView dingdannum;
    Button zhifubtn;
    Button commentbtn;
    TextView tuikuan;
    /**
     * Assigned only when a detail response has code 0. The pay, comment and copy branches of
     * onClick read it without a null check, so they assume a successful load has already happened.
     */
    public HomeStayDingDanXQResult.DataEntity dataEntity;
    ScrollView scrollView1;
    TextView infoMessage;
    TextView nameMessage;
    TextView arrive_date;
    TextView schoolMessage;
    TextView telephoneMessage;
    TextView beizhuMessage;
    TextView gold;
    TextView fuwufei;
    TextView baoxian;
    TextView cmbkbPay;
    TextView daijinquan;
    TextView date_commit;
    TextView dingjin;
    TextView cancel;
    TextView email;
    private TextView tv_copy;
    TextView leave_date;
    private View btnGroup;
    RelativeLayout rl_dingjin;
    RelativeLayout rl_fuwufei;
    RelativeLayout rl_daijinquan;
    RelativeLayout rl_baoxian;
    RelativeLayout rl_gold;
    RelativeLayout rlCmbkbPay;
    RelativeLayout rl_school_message;
    TextView isNeedHomestay;
    TextView delete;
    RelativeLayout rl_jisu_famliy;
    RelativeLayout rl_customized_type;
    LinearLayout ll_need_air;
    ListView lv_service_type_price;
    RelativeLayout rl_cross_fee;
    TextView tv_cross_fee;
    TextView cross_fee;
    TextView tv_dingjin;
    TextView tv_fuwufei;
    TextView tv_daijinquan;
    private TextView tv_customized_name1;
    /**
     * The last parsed detail response, replaced on each successful parse. The online-consult map
     * reads sku and orderid from it and falls back to empty strings while it or its data is null.
     */
    public HomeStayDingDanXQResult mData;

    private RelativeLayout shuidian_rl;
    private TextView shuidian_title;
    private TextView shuidian_des;
    TextView dingdan_name;
    TextView changePrice;
    TextView gai;
    ImageButton rightBtn;

    private TextView mInsuredName;
    private TextView mInsuredNum;
    private RelativeLayout mRlInsurence;
    /**
     * From the "object2" extra, defaulting to true. Only initView reads it, to show or hide
     * btnGroup, so a later onNewIntent changes the field without changing that visibility.
     */
    private boolean isShow;
    /**
     * From the "object1" extra. It is passed on to the refund screen and placed in the consult map
     * as-is.
     */
    private String type_name;

    /**
     * Injected by ButterKnife. initView calls methods on rlBookAirTicket, rlBookShuttle and
     * gridView, so binding must already have happened when initView runs.
     */
    @BindView(R.id.tv_advisor_name)
    TextView tvAdvisorName;
    @BindView(R.id.rl_advisor_name)
    RelativeLayout rlAdvisorName;
    @BindView(R.id.rl_book_shuttle)
    RelativeLayout rlBookShuttle;
    @BindView(R.id.rl_leave_out)
    RelativeLayout rlLeaveOut;
    @BindView(R.id.tv_advisor_phone)
    TextView tvAdvisorPhone;
    @BindView(R.id.rl_advisor_phone)
    RelativeLayout rlAdvisorPhone;
    @BindView(R.id.ll_homestay)
    LinearLayout llHomestay;
    @BindView(R.id.ll_help_service)
    LinearLayout llHelpService;
    @BindView(R.id.gridView)
    ThirdServiceGridView gridView;
    @BindView(R.id.dingdan_state)
    TextView dingdanState;
    @BindView(R.id.tv_order_caption)
    TextView tvOrderCaption;
    @BindView(R.id.ll_advisor_infor)
    LinearLayout llAdvisorInfor;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.rl_book_air_ticket)
    RelativeLayout rlBookAirTicket;
    @BindView(R.id.ll_air)
    LinearLayout llAir;
    @BindView(R.id.tv_voucher_currency_fee)
    TextView tvVoucherCurrencyFee;

    /**
     * Only delegates. The layout, title, intent data and view setup come from the overrides below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_homestay_ddxq;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.order_detail);
    }

    @Override
    public void initData() {
        // The default of true for "object2" means a caller that omits the extra gets the
        // action-button group shown.
        if (getIntent() != null) {
            id = getIntent().getStringExtra("object");
            type_name = getIntent().getStringExtra("object1");
            isShow = getIntent().getBooleanExtra("object2", true);
        }
    }

    //从Activity跳到当前同一个Activity，更新。
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before the reads below; otherwise getIntent would still return the
        // original intent and the fields would keep the previous order. The onResume that follows
        // onNewIntent then reloads with the new id.
        setIntent(intent);
        if (getIntent() != null) {
            id = getIntent().getStringExtra("object");
            type_name = getIntent().getStringExtra("object1");
            isShow = getIntent().getBooleanExtra("object2", true);
        }
    }

    /**
     * Loads the order detail and renders it. mState is used only to pick the error display through
     * showNetError when the request fails.
     */
    @Override
    public void firstRequest(final int mState) {
        // The only parameter is the order id. If id is null, the map holds a null value and the
        // behaviour depends on MyJsonObjectRequest.
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("orderId", id);
        // The request is sent asynchronously. Volley delivers onResponse and onErrorResponse on
        // the main thread, which is why the listeners can touch views directly.
        MyJsonObjectRequest customOrderRequest = new MyJsonObjectRequest("https://api.orders.example/app6.5/index.php/wechatapp/House/orderDetail", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                // All rendering runs inside this try. Any exception, such as a null nested field
                // or a Gson failure, stops the remaining view updates and is only printed, so the
                // views above the failure point show new data and those below keep their old
                // state.
                try {
                    mData = new Gson().fromJson(response.toString(), HomeStayDingDanXQResult.class);
                    // Code 0 means the order was found. Any other code shows the server message as
                    // a toast and leaves the views unchanged.
                    if (mData.code == 0) {
                        dataEntity = mData.data;
                        //显示保险信息
                        if (dataEntity.insData == null || StringUtils.isKong(dataEntity.insData.cardType) || StringUtils.isKong(dataEntity.insData.cardNum)) {
                            // The insured row needs insData plus a non-empty card type and card
                            // number. Otherwise it stays hidden even when a name is present.
                            mRlInsurence.setVisibility(View.GONE);
                        } else {
                            mRlInsurence.setVisibility(View.VISIBLE);
                            // The name is shown only when both parts are present, and they are
                            // joined with no separator: surname "A" and given name "B" give "AB".
                            // If either part is missing, the previous text stays.
                            if (!StringUtils.isKong(dataEntity.insData.surname) && !StringUtils.isKong(dataEntity.insData.givenname)) {
                                mInsuredName.setText(dataEntity.insData.surname + dataEntity.insData.givenname);
                            }
                            // Card type "1" prefixes the number with the identity-card label and
                            // "2" with the passport label. Any other non-empty type shows both
                            // labels separated by a slash and no number.
                            if (StringUtils.isEquals(dataEntity.insData.cardType, "1")) {
                                mInsuredNum.setText(getString(R.string.identity_card) + ":" + dataEntity.insData.cardNum);
                            } else if (StringUtils.isEquals(dataEntity.insData.cardType, "2")) {
                                mInsuredNum.setText(getString(R.string.passport) + ":" + dataEntity.insData.cardNum);
                            } else {
                                mInsuredNum.setText(getString(R.string.identity_card) + "/" + getString(R.string.passport));
                            }
                        }
                        // The fee row is hidden for null insData, an empty fee or the exact string
                        // "0.00". A fee of "12.50" is shown as "¥12.50", and "0" or "0.0" would
                        // still be shown.
                        if (dataEntity.insData == null || StringUtils.isKong(dataEntity.insData.insurance_fees) || "0.00".equals(dataEntity.insData.insurance_fees)) {

                            rl_baoxian.setVisibility(View.GONE);
                        } else {
                            baoxian.setText("¥" + dataEntity.insData.insurance_fees);
                            rl_baoxian.setVisibility(View.VISIBLE);
                        }
                        // need_airticket drives both the label and the ll_need_air block. Only the
                        // exact string "1" counts as needed; null or any other value shows the
                        // not-needed text and hides the block.
                        needAirtiket.setText(TextUtils.equals("1", dataEntity.need_airticket) ? getString(R.string.need) : getString(R.string.not_need));
                        ll_need_air.setVisibility(TextUtils.equals("1", dataEntity.need_airticket) ? View.VISIBLE : View.GONE);
                        // Requesting focus on the status text makes the enclosing ScrollView bring
                        // it into view, so the page opens at the status. gridView is made
                        // unfocusable in initView so that it cannot take focus instead.
                        dingdanState.setFocusable(true);
                        dingdanState.setFocusableInTouchMode(true);
                        dingdanState.requestFocus();
                        // For this order type the homestay block is always hidden and the status
                        // block is always shown.
                        llHomestay.setVisibility(View.GONE);
                        llOrderStatus.setVisibility(View.VISIBLE);
                        // initOrderStatus reads dataEntity, which was assigned just above. It also
                        // decides whether llHelpService and llAir are visible.
                        initOrderStatus(dingdanState, llHelpService, llAir);
                        // Every character that Utility.isNum accepts gets its own span, so digits
                        // stand out in the caption. For example, in "3 days" only the "3" is
                        // styled, and "12" gets two adjacent one-character spans.
                        if (!StringUtils.isKong(dataEntity.status_desc)) {
                            tvOrderCaption.setVisibility(View.VISIBLE);
                            ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.uz_txt_red));
                            char[] chars = dataEntity.status_desc.toCharArray();
                            SpannableStringBuilder style = new SpannableStringBuilder(dataEntity.status_desc);
                            for (int i = 0; i < chars.length; i++) {
                                char temp = chars[i];
                                if (Utility.isNum(String.valueOf(temp))) {
                                    // The span uses bold, a text size of 44 (TextAppearanceSpan
                                    // sizes are in pixels) and the red colour list built above,
                                    // with no font family.
                                    TextAppearanceSpan redSpan = new TextAppearanceSpan(null, Typeface.BOLD, 44, csl, null);
                                    style.setSpan(redSpan, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            tvOrderCaption.setText(style);
                        } else {
                            tvOrderCaption.setVisibility(View.GONE);
                        }
                        // The advisor block is hidden only when both the name and the phone are
                        // empty. Each row below is then shown or hidden on its own, so a block
                        // with only a phone shows one row.
                        if (StringUtils.isKong(dataEntity.sf_user_name) && StringUtils.isKong(dataEntity.sf_user_phone)) {
                            llAdvisorInfor.setVisibility(View.GONE);
                        } else {
                            llAdvisorInfor.setVisibility(View.VISIBLE);
                        }
                        if (!StringUtils.isKong(dataEntity.sf_user_name)) {
                            rlAdvisorName.setVisibility(View.VISIBLE);
                            tvAdvisorName.setText(dataEntity.sf_user_name);
                        } else {
                            rlAdvisorName.setVisibility(View.GONE);
                        }
                        if (!StringUtils.isKong(dataEntity.sf_user_phone)) {
                            rlAdvisorPhone.setVisibility(View.VISIBLE);
                            tvAdvisorPhone.setText(dataEntity.sf_user_phone);
                        } else {
                            rlAdvisorPhone.setVisibility(View.GONE);
                        }
                        // An empty or null menu list hides the grid section. Otherwise only the
                        // adapter is set, and the section keeps the visibility that
                        // initOrderStatus gave it, which is visible only for status "7".
                        if (dataEntity.service_menus == null || dataEntity.service_menus.size() == 0) {
                            llHelpService.setVisibility(View.GONE);
                        } else {
                            List<HomeStayDingDanXQResult.DataEntity.ServiceMen> dataList = dataEntity.service_menus;
                            gridView.setAdapter(new ThridServiceGridViewAdapter(dataList));
                        }
                        // These rows are fixed for this order type. rl_dingjin is hidden here and
                        // then decided again by the deposit check below.
                        rl_jisu_famliy.setVisibility(View.GONE);
                        name.setText(getString(R.string.type_custom_service_txt));
                        infoMessage.setVisibility(View.GONE);
                        rl_dingjin.setVisibility(View.GONE);
                        // Only the exact string "1" in is_nd_pb_at_fees shows this row, with
                        // public_account_fees prefixed by "¥".
                        if (StringUtils.isKong(dataEntity.is_nd_pb_at_fees) || !"1".equals(dataEntity.is_nd_pb_at_fees)) {
                            shuidian_rl.setVisibility(View.GONE);
                        } else {
                            shuidian_rl.setVisibility(View.VISIBLE);
                            shuidian_des.setText("¥" + dataEntity.public_account_fees);
                        }
                        // is_homestay "0" shows the no text and any other non-empty value shows
                        // yes. A null or empty value hides the row.
                        if (TextUtils.isEmpty(dataEntity.is_homestay)) {
                            isNeedHomestay.setVisibility(View.GONE);
                        } else {
                            isNeedHomestay.setVisibility(View.VISIBLE);
                            isNeedHomestay.setText(TextUtils.equals(dataEntity.is_homestay, "0") ? R.string.no : R.string.yes);
                        }
                        // The deposit row follows the same zero rule as the insurance fee: it is
                        // hidden for empty or "0.00" and otherwise shows "¥" plus the deposit.
                        if (StringUtils.isKong(dataEntity.deposit) || "0.00".equals(dataEntity.deposit)) {
                            rl_dingjin.setVisibility(View.GONE);
                        } else {
                            rl_dingjin.setVisibility(View.VISIBLE);
                            dingjin.setText("¥" + dataEntity.deposit);
                        }
                        // The coupon is shown as a deduction, so "20.00" becomes "-¥20.00". The
                        // secondary currency line appears only when currency_info carries a coupon
                        // amount, formatted as the currency sign followed by that amount.
                        if (StringUtils.isKong(dataEntity.coupon_price) || "0.00".equals(dataEntity.coupon_price)) {
                            rl_daijinquan.setVisibility(View.GONE);
                        } else {
                            rl_daijinquan.setVisibility(View.VISIBLE);
                            daijinquan.setText("-¥" + dataEntity.coupon_price);
                            if (dataEntity.currency_info != null && !StringUtils.isKong(dataEntity.currency_info.coupon_currency_price)) {
                                tvVoucherCurrencyFee.setVisibility(View.VISIBLE);
                                tvVoucherCurrencyFee.setText(getString(R.string.str_reduce_voucher_amount, dataEntity.currency_info.sign + dataEntity.currency_info.coupon_currency_price));
                            } else {
                                tvVoucherCurrencyFee.setVisibility(View.GONE);
                            }
                        }
                        // This result is not final. The service-list check further down sets
                        // rl_fuwufei again, hiding it when a list exists and showing it when none
                        // does, even if the amount was empty or zero.
                        if (StringUtils.isKong(dataEntity.service_amount) || "0.00".equals(dataEntity.service_amount)) {
                            rl_fuwufei.setVisibility(View.GONE);
                        } else {
                            rl_fuwufei.setVisibility(View.VISIBLE);
                            fuwufei.setText("¥" + dataEntity.service_amount);
                        }
                        // Gold-coin deductions are hidden for empty, "0.00" and also plain "0".
                        // Any other value is shown with a "-¥" prefix.
                        if (StringUtils.isKong(dataEntity.goldcoin_number) || "0.00".equals(dataEntity.goldcoin_number) || "0".equals(dataEntity.goldcoin_number)) {
                            rl_gold.setVisibility(View.GONE);
                        } else {
                            rl_gold.setVisibility(View.VISIBLE);
                            gold.setText("-¥" + dataEntity.goldcoin_number);
                        }
                        // The discount row is considered when cmbdiscount is non-empty or
                        // cmb_discount_amount is positive. The row is then shown only when ispaied
                        // is "1", using the numeric amount appended as-is.
                        if (StringUtils.isKong(dataEntity.cmbdiscount) && dataEntity.cmb_discount_amount <= 0) {
                            rlCmbkbPay.setVisibility(View.GONE);
                        } else {
                            // When ispaied is neither "0" nor "1", neither branch runs and the row
                            // keeps whatever visibility it had before.
                            if (StringUtils.isEquals(dataEntity.ispaied, "0")) {
                                rlCmbkbPay.setVisibility(View.GONE);
                            } else if (StringUtils.isEquals(dataEntity.ispaied, "1")) {
                                rlCmbkbPay.setVisibility(View.VISIBLE);
                                cmbkbPay.setText("-¥" + dataEntity.cmb_discount_amount);
                            }
                        }

                        date_commit.setText(dataEntity.createtime);
                        // Foreign-currency display needs both the flag value 1 and currency_info.
                        // Otherwise the amount is shown as "¥" plus amount.
                        if (dataEntity.show_foreign_currency == 1) {
                            if (dataEntity.currency_info != null) {
                                dingdanprice.setText(dataEntity.currency_info.sign + dataEntity.currency_info.currency_amount);
                            } else {
                                dingdanprice.setText("¥" + dataEntity.amount);
                            }
                        } else {
                            dingdanprice.setText("¥" + dataEntity.amount);
                        }
                        // The cross-currency fee row is made visible only when currency_fee is
                        // positive. Nothing here hides it, so in other cases it keeps its layout
                        // or earlier state.
                        if (dataEntity.currency_info != null && dataEntity.currency_info.currency_fee > 0) {
                            rl_cross_fee.setVisibility(View.VISIBLE);
                            tv_cross_fee.setText(R.string.custom_order_detail_fee);
                            cross_fee.setText(dataEntity.currency_info.sign + dataEntity.currency_info.currency_fee);
                        }

                        // payid takes precedence over opp_sf_id and each has its own label. The
                        // copy action in onClick uses the same order, and if both are empty the
                        // number text is left unchanged.
                        if (!StringUtils.isKong(dataEntity.payid)) {
                            dingdannum.setText(getString(R.string.order_number) + dataEntity.payid);
                        } else if (!StringUtils.isKong(dataEntity.opp_sf_id)) {
                            dingdannum.setText(getString(R.string.advisory_str8) + dataEntity.opp_sf_id);
                        }
                        // A price change needs both a from and a to price. The new price goes in
                        // changePrice in red, and dingdanprice is overwritten with the
                        // struck-through old price, replacing any foreign-currency text set above.
                        if (dataEntity.change_price != null && !TextUtils.isEmpty(dataEntity.change_price.from_price) && !TextUtils.isEmpty(dataEntity.change_price.to_price)) {
                            changePrice.setVisibility(View.VISIBLE);
                            changePrice.setText("¥" + dataEntity.change_price.to_price);
                            changePrice.setTextColor(getResources().getColor(R.color.uz_txt_red));
                            dingdanprice.setTextColor(getResources().getColor(R.color.uz_txt_title));
                            dingdanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                            dingdanprice.setText("¥" + dataEntity.change_price.from_price);
                            gai.setVisibility(View.VISIBLE);
                        }
                        // service_amount_list drives both the caption of customised type names and
                        // the per-item price list below.
                        List<HomeStayDingDanXQResult.DataEntity.ServicType> servicTypeList = dataEntity.service_amount_list;
                        StringBuilder stringBuilder = new StringBuilder();

                        //有服务费列表时按列表显示，没有就显示服务费这一项
                        if (servicTypeList == null || servicTypeList.size() == 0) {
                            // With no list, the type caption row is hidden. Otherwise the names
                            // are joined by newlines with none at the end, so names A and B become
                            // "A\nB".
                            rl_customized_type.setVisibility(View.GONE);
                        } else {
                            rl_customized_type.setVisibility(View.VISIBLE);
                            for (int i = 0; i < servicTypeList.size(); i++) {
                                stringBuilder.append(servicTypeList.get(i).name);
                                if (i != servicTypeList.size() - 1) {
                                    stringBuilder.append('\n');
                                }
                            }
                            tv_customized_name1.setText(stringBuilder.toString());
                        }
                        // Either the single service-fee row or the itemised list is shown, never
                        // both: no list forces rl_fuwufei visible, and a list hides it in favour
                        // of lv_service_type_price.
                        if (servicTypeList == null || servicTypeList.size() == 0) {
                            rl_fuwufei.setVisibility(View.VISIBLE);
                        } else {
                            rl_fuwufei.setVisibility(View.GONE);
                            // The ListView height is set from its children after the adapter is
                            // attached, so every price row is laid out inside the outer ScrollView
                            // rather than in a short scrolling list.
                            lv_service_type_price.setDividerHeight(0);
                            ServicePriceTypeAdapter servicePriceTypeAdapter = new ServicePriceTypeAdapter(servicTypeList);

                            lv_service_type_price.setAdapter(servicePriceTypeAdapter);
                            ViewHeight.setListViewHeightBasedOnChildren(lv_service_type_price);
                        }


                        // The contact fields below are set only when the value is non-empty. On an
                        // empty value the previous text stays, which on a first load is the layout
                        // default.
                        if (!StringUtils.isKong(dataEntity.username)) {
                            nameMessage.setText(dataEntity.username);
                        }
                        if (!StringUtils.isKong(dataEntity.datefrom)) {
                            arrive_date.setText(dataEntity.datefrom);
                        }
                        // The leave-date row is hidden when dateto is empty, while the arrival
                        // date above has no row to hide.
                        if (!StringUtils.isKong(dataEntity.dateto)) {
                            rlLeaveOut.setVisibility(View.VISIBLE);
                            leave_date.setText(dataEntity.dateto);
                        } else {
                            rlLeaveOut.setVisibility(View.GONE);
                        }
                        //没有学校时显示城市
                        if (!StringUtils.isKong(dataEntity.schoolname)) {
                            // The school name takes precedence. The city is shown in the same row
                            // when no school is given, and the row is hidden when both are empty.
                            rl_school_message.setVisibility(View.VISIBLE);
                            schoolMessage.setText(dataEntity.schoolname);
                        } else if (!StringUtils.isKong(dataEntity.city)) {
                            rl_school_message.setVisibility(View.VISIBLE);
                            schoolMessage.setText(dataEntity.city);
                        } else {
                            rl_school_message.setVisibility(View.GONE);
                        }
                        // The phone is shown as the country code, a space and the number, for
                        // example "+44 12345"; the country code itself is not checked.
                        if (!StringUtils.isKong(dataEntity.phonenumber)) {
                            telephoneMessage.setText(dataEntity.countrycode + " " + dataEntity.phonenumber);
                        }
                        if (!StringUtils.isKong(dataEntity.notes)) {
                            beizhuMessage.setText(dataEntity.notes);
                            beizhuMessage.setVisibility(View.VISIBLE);
                        } else {
                            beizhuMessage.setVisibility(View.GONE);
                        }
                        // An empty email shows a fallback string resource instead of keeping the
                        // old text.
                        if (!StringUtils.isKong(dataEntity.email)) {
                            email.setText(dataEntity.email);
                        } else {
                            email.setText(getString(R.string.text4_activity_liuxue_ddxq));
                        }
                        // All five action buttons are hidden first so that each reload starts from
                        // a known state before the status rules below turn some of them on.
                        zhifubtn.setVisibility(View.GONE);
                        tuikuan.setVisibility(View.GONE);
                        cancel.setVisibility(View.GONE);
                        delete.setVisibility(View.GONE);
                        commentbtn.setVisibility(View.GONE);

                        // Status "1" and "6" show cancel and pay, "2" and "5" show refund, and
                        // "3", "4", "7", "9" and "10" show delete. Any other status, including "8"
                        // or null, leaves every action button hidden.
                        if ("1".equals(dataEntity.status)) {
                            cancel.setVisibility(View.VISIBLE);
                            zhifubtn.setVisibility(View.VISIBLE);
                        } else if ("2".equals(dataEntity.status)) {
                            tuikuan.setVisibility(View.VISIBLE);
                        } else if ("3".equals(dataEntity.status)) {
                            delete.setVisibility(View.VISIBLE);
                        } else if ("4".equals(dataEntity.status)) {//退款成功
                            delete.setVisibility(View.VISIBLE);
                        } else if ("5".equals(dataEntity.status)) {//退款失败
                            tuikuan.setVisibility(View.VISIBLE);
                        } else if ("6".equals(dataEntity.status)) {//支付失败
                            zhifubtn.setVisibility(View.VISIBLE);
                            cancel.setVisibility(View.VISIBLE);
                        } else if ("7".equals(dataEntity.status)) {
                            delete.setVisibility(View.VISIBLE);
                        } else if ("9".equals(dataEntity.status)) {
                            delete.setVisibility(View.VISIBLE);
                        } else if (TextUtils.equals(dataEntity.status, "10")) {
                            delete.setVisibility(View.VISIBLE);
                        }

                        // The comment button is decided separately from the status and appears
                        // only when is_comments is exactly "1".
                        if ("1".equals(dataEntity.is_comments)) {
                            commentbtn.setVisibility(View.VISIBLE);
                            commentbtn.setText(getString(R.string.advisory_str12));
                        } else {
                            commentbtn.setVisibility(View.GONE);
                        }
                        // Reached only on a successful parse. A failed request goes through
                        // showNetError instead and a non-zero code only shows a toast.
                        showData(1);
                    } else {
                        ToastUtils.showShort(mData.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // mState is passed through from the caller so that the base class can choose how
                // to show the failure.
                showNetError(mState);
            }
        });

        // The request is queued on the application's Volley queue, so firstRequest returns before
        // any view is filled.
        mApp.addToRequestQueue(customOrderRequest);
    }

    /**
     * Each branch below matches one view registered in initView. Clicks on unregistered views fall
     * through with no effect.
     */
    @Override
    public void onClick(View view) {
        // The refund screen receives the same "object" and "object1" keys that this activity
        // reads, carrying the order id and the type name.
        if (tuikuan == view) {
            Intent intent = new Intent(mActivity, AboutTuiKuanActivity.class);
            intent.putExtra("object", id);
            intent.putExtra("object1", type_name);
            startActivity(intent);

        } else if (cancel == view) {

            // Only shows the confirmation dialog; the cancel request is sent from its positive
            // button.
            cancelOrder(0);
        } else if (rightBtn == view) {

            // The first choice opens the phone dialog and the second opens online support with a
            // map describing this order.
            new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                @Override
                public void test1() {
                    mApp.showPhoneDialog(mActivity);
                }

                @Override
                public void test2() {
                    Map<String, String> map = new HashMap<String, String>(10);

                    // The map keys are Chinese labels for listing number, listing type, order
                    // number and source, and they are sent exactly as written. Before data loads,
                    // the number fields are empty strings.
                    map.put("房源编号", mData != null && mData.data != null ? mData.data.sku : "");
                    map.put("房源类型", type_name);
                    map.put("订单号", mData != null && mData.data != null ? mData.data.orderid : "");
                    map.put("来源", "hs or 私人定制 订单详情");
                    mApp.onlineSupportURL(map, mActivity);
                }
            }, getString(R.string.phone_consult), getString(R.string.online_consult)).show();
        } else if (delete == view) {

            // Deletion needs a confirmation first. Only the positive button calls delOrder, and
            // dismissing the dialog does nothing.
            new MaterialDialog.Builder(mActivity).content(R.string.delete_order_warning_str)
                    .positiveText(R.string.confirm).negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            delOrder(0);
                        }
                    }).show();
        } else if (zhifubtn == view) {
            // Payment uses dataEntity.orderid from the response rather than the id from the
            // intent.
            Intent intent = new Intent(mActivity, FinalPayActivity.class);
            intent.putExtra("orderId", dataEntity.orderid);
            startActivity(intent);

        } else if (commentbtn == view) {
            // The rating screen gets the advisor name and image, the school, the status and both
            // ids. ServiceCommentedEvent, which onEventMainThread handles, triggers a reload when
            // it arrives.
            Intent intent = new Intent(mActivity, ServiceRatingActivity.class);
            intent.putExtra("oppSfId", dataEntity.opp_sf_id);
            intent.putExtra("orderid", dataEntity.orderid);
            intent.putExtra("school", dataEntity.schoolname);
            intent.putExtra("img", dataEntity.sf_user_profileimgurl);
            intent.putExtra("name", dataEntity.sf_user_name);
            intent.putExtra("status", dataEntity.status);
            startActivity(intent);
        } else if (tv_copy == view) {
            // Copies whichever number the number row shows, with the same payid-first precedence.
            // When both are empty nothing is copied and no toast appears.
            if (!StringUtils.isKong(dataEntity.payid)) {
                copy(dataEntity.payid, this);
            } else if (!StringUtils.isKong(dataEntity.opp_sf_id)) {
                copy(dataEntity.opp_sf_id, this);
            }

        }  else if (rlBookShuttle==view){
            // Opens a fixed booking page in the in-app web view, independent of order data.
            Intent intent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
            intent.putExtra("url", "https://webapp.flights.example/pickup/index");
            startActivity(intent);
        } else if (rlBookAirTicket == view) {
            // If the flight app package is installed, it is launched directly.
            // getLaunchIntentForPackage returns null when that package has no launchable activity,
            // which is why the result is checked.
            if (Utility.isAvilible(this, "com.braredex.flight")) {
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.braredex.flight");
                if (intent != null) {
                    startActivity(intent);
                }
            } else {
                // When the package is absent, a VIEW intent opens an external download page for
                // it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.braredex.flight");
                intent.setData(content_url);
                startActivity(intent);
            }
        }

    }

    /**
     * Sends the delete request for the current id. The progress dialog shown first is closed in
     * the finally block on a response and in the error listener on failure, so every outcome
     * dismisses it.
     */
    public void delOrder(final int mState) {
        showDialog();
        Map<String, String> map = new HashMap<String, String>(10);
        map.put("orderId", id);
        MyJsonObjectRequest customOrderRequest = new MyJsonObjectRequest("https://api.orders.example/app6.5/index.php/wechatapp/House/delOrder", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                    // Only code 0 closes the screen, posts AddAndDelEvent and
                    // RefreshOrderMsgListEvent so that listening screens can refresh, and shows
                    // the server message. A non-zero code only closes the progress dialog.
                    if (0 == baseData.code) {
                        finish();
                        EventBus.getDefault().post(new AddAndDelEvent());
                        EventBus.getDefault().post(new RefreshOrderMsgListEvent());
                        ToastUtils.showShort(baseData.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // mState comes from the caller; onClick always passes 0.
                showNetError(mState);
                cancelDialog();
            }
        });

        mApp.addToRequestQueue(customOrderRequest);

    }

    /**
     * Shows a confirmation dialog and sends the cancel request only from its positive button.
     * Unlike delOrder, no progress dialog is shown while the request runs.
     */
    public void cancelOrder(final int mState) {
        new MaterialDialog.Builder(mActivity).content(getString(R.string.cancel_order) + "?")
                .positiveText(R.string.confirm).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Map<String, String> map = new HashMap<String, String>(10);
                        map.put("orderId", id);
                        MyJsonObjectRequest customOrderRequest = new MyJsonObjectRequest("https://api.orders.example/app6.5/index.php/House/cancelOrder", map, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                LogUtils.v(response.toString());
                                // The reply is parsed before the try, and the toast after the try
                                // shows the server message for both success and failure codes.
                                BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                                try {
                                    // A code of 0 closes the screen and posts only AddAndDelEvent,
                                    // while delete also posts RefreshOrderMsgListEvent.
                                    if (0 == baseData.code) {

                                        finish();
                                        EventBus.getDefault().post(new AddAndDelEvent());
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ToastUtils.showShort(baseData.message);
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                showNetError(mState);
                            }
                        });

                        mApp.addToRequestQueue(customOrderRequest);
                    }
                }).show();
    }

    /**
     * Looks up the views not handled by ButterKnife and registers click handling. It runs before
     * any data arrives, so the views show layout defaults until the first successful load.
     */
    @Override
    public void initView() {
        name = (TextView) findViewById(R.id.name);
        dingdanprice = (TextView) findViewById(R.id.dingdan_price);
        textView4 = (TextView) findViewById(R.id.textView4);
        needAirtiket = (TextView) findViewById(R.id.need_air_ticket);
        dingdannum = (TextView) findViewById(R.id.dingdan_num);
        zhifubtn = (Button) findViewById(R.id.zhifu_btn);
        commentbtn = (Button) findViewById(R.id.comment_btn);
        tuikuan = (TextView) findViewById(R.id.tuikuan);
        scrollView1 = (ScrollView) findViewById(R.id.scrollView1);
        infoMessage = (TextView) findViewById(R.id.info_message);
        nameMessage = (TextView) findViewById(R.id.name_message);
        arrive_date = (TextView) findViewById(R.id.arrive_date);
        schoolMessage = (TextView) findViewById(R.id.school_message);
        telephoneMessage = (TextView) findViewById(R.id.phone_message);
        beizhuMessage = (TextView) findViewById(R.id.beizhu);
        cancel = (TextView) findViewById(R.id.cancel);
        email = (TextView) findViewById(R.id.email);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        leave_date = (TextView) findViewById(R.id.leave_date);
        btnGroup = findViewById(R.id.btnGroup);
        dingjin = (TextView) findViewById(R.id.dingjin);
        fuwufei = (TextView) findViewById(R.id.fuwufei);
        gold = (TextView) findViewById(R.id.gold);
        baoxian = (TextView) findViewById(R.id.baoxian);
        cmbkbPay = (TextView) findViewById(R.id.cmbkb_pay);
        rlCmbkbPay = (RelativeLayout) findViewById(R.id.rl_cmbkb_pay);
        isNeedHomestay = (TextView) findViewById(R.id.is_need_homestay);
        daijinquan = (TextView) findViewById(R.id.daijinquan);
        date_commit = (TextView) findViewById(R.id.date_commit);

        rl_dingjin = (RelativeLayout) findViewById(R.id.rl_dingjin);
        rl_fuwufei = (RelativeLayout) findViewById(R.id.rl_fuwufei);
        rl_daijinquan = (RelativeLayout) findViewById(R.id.rl_daijinquan);
        rl_baoxian = (RelativeLayout) findViewById(R.id.rl_baoxian);
        rl_gold = (RelativeLayout) findViewById(R.id.rl_gold);
        rl_school_message = (RelativeLayout) findViewById(R.id.rl_school_message);
        rl_jisu_famliy = (RelativeLayout) findViewById(R.id.rl_jisu_famliy);
        rl_customized_type = (RelativeLayout) findViewById(R.id.rl_customized_type);
        ll_need_air = (LinearLayout) findViewById(R.id.ll_need_air);
        lv_service_type_price = (ListView) findViewById(R.id.lv_service_type_price);
        rl_cross_fee = (RelativeLayout) findViewById(R.id.rl_cross_fee);
        tv_cross_fee = (TextView) findViewById(R.id.tv_cross_fee);
        cross_fee = (TextView) findViewById(R.id.cross_fee);
        tv_dingjin = (TextView) findViewById(R.id.tv_dingjin);
        tv_fuwufei = (TextView) findViewById(R.id.tv_fuwufei);
        tv_daijinquan = (TextView) findViewById(R.id.tv_daijinquan);
        shuidian_rl = (RelativeLayout) findViewById(R.id.shuidian_rl);
        shuidian_title = (TextView) findViewById(R.id.shuidian_title);
        shuidian_des = (TextView) findViewById(R.id.shuidian_des);
        dingdan_name = (TextView) findViewById(R.id.dingdan_name);
        changePrice = (TextView) findViewById(R.id.changePrice);
        gai = (TextView) findViewById(R.id.gai);
        // The title-bar right button is reused as the consult entry point: it is made visible,
        // given the online-service icon and routed to onClick.
        rightBtn = (ImageButton) findViewById(R.id.rightBtn);
        rightBtn.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.service_online_icon));

        zhifubtn.setOnClickListener(this);
        // delete is looked up after the pay listener but must be assigned before
        // delete.setOnClickListener below, which would otherwise throw on a null field.
        delete = (TextView) findViewById(R.id.delete);
        cancel.setOnClickListener(this);
        delete.setOnClickListener(this);
        tuikuan.setOnClickListener(this);
        commentbtn.setOnClickListener(this);
        tv_copy.setOnClickListener(this);
        rlBookAirTicket.setOnClickListener(this);
        rlBookShuttle.setOnClickListener(this);
        // Keeps the grid from taking focus, so the focus request on the status text decides where
        // the ScrollView opens.
        gridView.setFocusable(false);
        // Uses isShow as it stands when initView runs, so the flag must already be read from the
        // intent by then for it to take effect.
        btnGroup.setVisibility(isShow ? View.VISIBLE : View.GONE);
        //保险
        mInsuredName = (TextView) findViewById(R.id.tv_insured_name);
        mInsuredNum = (TextView) findViewById(R.id.tv_insured_num);
        mRlInsurence = (RelativeLayout) findViewById(R.id.rl_insurence);
        tv_customized_name1 = (TextView) findViewById(R.id.tv_customized_name1);

    }

    /**
     * Adds nothing to the superclass. Reloading is handled in onResume.
     */
    @Override
    public void onRestart() {
        super.onRestart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example after the pay, refund or rating
        // screens, so the status and buttons reflect changes made there.
        CheckFirstRequest(0);
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Comment, housing-evaluation and photo-share events each trigger the same reload, and any
        // other IEvent is ignored.
        if (event instanceof ServiceCommentedEvent) {
            CheckFirstRequest(0);
        } else if (event instanceof HousingEvalutedEvent) {
            CheckFirstRequest(0);
        } else if (event instanceof SharePhotoEvent) {
            CheckFirstRequest(0);
        }
    }

    /**
     * Feeds the per-service price rows. It keeps the given list reference and maps each position
     * to its item, using the position as the id.
     */
    class ServicePriceTypeAdapter extends BaseAdapter {
        private List<HomeStayDingDanXQResult.DataEntity.ServicType> list;

        public ServicePriceTypeAdapter(List<HomeStayDingDanXQResult.DataEntity.ServicType> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its holder when offered and otherwise inflates a new row. Passing
         * the parent with false applies the parent's layout parameters without attaching the row
         * twice.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHoder viewHoder;
            if (null == convertView) {
                viewHoder = new ViewHoder();
                view = mInflater.inflate(R.layout.item_siren_service, parent, false);
                viewHoder.tv_type_name = (TextView) view.findViewById(R.id.tv_type_name);
                viewHoder.type_price = (TextView) view.findViewById(R.id.type_price);
                view.setTag(viewHoder);
            } else {
                view = convertView;
                viewHoder = (ViewHoder) view.getTag();
            }
            // Price is the item's sign followed by its amount, for example "¥" and "300.00" give
            // "¥300.00". The price and name are set only when non-empty.
            if (!StringUtils.isKong(list.get(position).amount)) {
                viewHoder.type_price.setText(list.get(position).sign + list.get(position).amount);
            }
            if (!StringUtils.isKong(list.get(position).name)) {
                viewHoder.tv_type_name.setText(list.get(position).name);
            }
            return view;
        }

        /**
         * Caches the two text views so that rebinding a recycled row skips findViewById.
         */
        class ViewHoder {
            private TextView type_price;
            private TextView tv_type_name;
        }
    }

    /**
     * Feeds the third-party service grid. Each cell shows an item's title and icon and opens the
     * item's link according to its login, type and description fields.
     */
    class ThridServiceGridViewAdapter extends BaseAdapter {
        public List<HomeStayDingDanXQResult.DataEntity.ServiceMen> list;

        public ThridServiceGridViewAdapter(List<HomeStayDingDanXQResult.DataEntity.ServiceMen> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // The list is the non-empty service_menus list, since firstRequest sets this adapter
            // only when that list has entries.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            if (convertView == null) {
                // Unlike the price adapter, the cell is inflated without a parent, so the root
                // layout parameters from the item layout are not applied.
                convertView = mInflater.inflate(R.layout.item_thridpartservice, null);

                holder = new ViewHolder();
                holder.imageView = (ImageView) convertView.findViewById(R.id.image);
                holder.textView = (TextView) convertView.findViewById(R.id.grid_name);
                holder.ll_all = (LinearLayout) convertView.findViewById(R.id.ll_all);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Declared final so that the click listener and dialog callbacks below refer to this
            // position's item.
            final HomeStayDingDanXQResult.DataEntity.ServiceMen item = list.get(position);
            holder.textView.setText(item.title);
            // An empty icon URL skips loading, so a recycled cell can still show the icon of the
            // item it held before.
            if (!TextUtils.isEmpty(item.icon)) {
                ImageLoader.getInstance().displayImage(item.icon, holder.imageView);
            }
            // A new listener is set on every bind, replacing the one from the cell's previous
            // item, so clicks always act on the current item.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Items without a URL do nothing when tapped.
                    if (StringUtils.isEmpty(item.url)) return;
                    // need_login "0" opens the item without a login check. Any other value,
                    // including null, goes to the login-checked branch below.
                    if ("0".equals(item.need_login)) {//不需要登录才能访问 1，要登录才能访问
                        // Type "1" has an empty branch, so tapping such an item does nothing.
                        if ("1".equals(item.type)) {//1：客户端
                        } else {//2：浏览器（如果需要提示框则需要提示框）
                            // An empty description opens the link directly. A non-empty one is
                            // first shown in a confirmation dialog.
                            if (StringUtils.isKong(item.description)) {//有内容提示框，没内容跳转网页
                                // Any URL containing "easytransfer" is handed to the application's
                                // external-browser helper instead of the in-app web view, and no
                                // statistics event is recorded.
                                if (item.url.contains("easytransfer")) {
                                    ZZApplication.getInstance().openUrlByBrowser(MeHStayCustomOrderXQActivity.this, item.url);
                                } else {
                                    // Direct opening requires an "http" prefix, which also matches
                                    // https. Other schemes are ignored, while the dialog path
                                    // below opens the URL without this check.
                                    if (item.url.startsWith("http")) {
                                        StatisticsManager.onEvent(MeHStayCustomOrderXQActivity.this, "thirdPartyService", item.menuid);//统计
                                        Intent urlIntent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                        urlIntent.putExtra("url", item.url);
                                        startActivity(urlIntent);
                                    }
                                }
                            } else {
                                //走提示流程
                                new MaterialDialog.Builder(mActivity).content(item.description)
                                        .positiveText(R.string.confirm).negativeText(R.string.cancel)
                                        .negativeColor(getResources().getColor(R.color.uz_txt_light))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            // Confirming records the statistics event under the
                                            // item's menuid and then opens the URL in the in-app
                                            // web view; cancelling does nothing.
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                StatisticsManager.onEvent(MeHStayCustomOrderXQActivity.this, "thirdPartyService", item.menuid);//统计
                                                Intent urlIntent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                                urlIntent.putExtra("url", item.url);
                                                startActivity(urlIntent);
                                            }
                                        }).show();
                            }

                        }
                    } else {//1：登录才可以弹出提示框，跳转流程
                        //先判断登录没
                        if (ZZApplication.getInstance().isLogin()) {
                            // For a logged-in user the rules match the no-login branch, except
                            // that there is no external-browser case for "easytransfer" URLs.
                            if ("1".equals(item.type)) {//1：客户端
                            } else {//2：浏览器（如果需要提示框则需要提示框）
                                if (StringUtils.isKong(item.description)) {//有内容提示框，没内容跳转网页
                                    if (item.url.startsWith("http")) {
                                        StatisticsManager.onEvent(MeHStayCustomOrderXQActivity.this, "thirdPartyService", item.menuid);//统计
                                        Intent urlIntent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                        urlIntent.putExtra("url", item.url);
                                        startActivity(urlIntent);
                                    }
                                } else {
                                    //走提示流程
                                    new MaterialDialog.Builder(mActivity).content(item.description)
                                            .positiveText(R.string.confirm).negativeText(R.string.cancel)
                                            .negativeColor(getResources().getColor(R.color.uz_txt_light))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    StatisticsManager.onEvent(MeHStayCustomOrderXQActivity.this, "thirdPartyService", item.menuid);//统计
                                                    Intent urlIntent = new Intent(mActivity, ThirdServiceWebViewActivity.class);
                                                    urlIntent.putExtra("url", item.url);
                                                    startActivity(urlIntent);
                                                }
                                            }).show();
                                }

                            }
                        } else {//没登录走自己的登录流程
                            // Users who are not logged in are sent to the login screen, and the
                            // item is not opened afterwards.
                            mApp.toLoginView(MeHStayCustomOrderXQActivity.this);
                        }

                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            private ImageView imageView;
            private TextView textView;
            private LinearLayout ll_all;
        }
    }


    /**
     * Puts the text on the system clipboard, using the same string as the clip label, and confirms
     * with a toast.
     */
    private void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(content, content));
        ToastUtils.showShort(R.string.copy_success);
    }

    //设置不同订单状态显示
    private void initOrderStatus(TextView status, LinearLayout llHelpService, LinearLayout llAir) {
        // Sets bold text, then a status text and colour for each known status. llAir is hidden in
        // every branch and llHelpService is shown only for "7". Any other status leaves the text,
        // colour and both sections unchanged.
        status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)); // 设置字体
        // Red is used for "1", "5" and "6", light grey for "9", and green for the rest. "4" and
        // "5" use the refund result strings and "6" uses the payment-failed string.
        if (TextUtils.equals(dataEntity.status, "1")) {
            status.setText(getString(R.string.constant_type1_house_pay_result));
            status.setTextColor(getResources().getColor(R.color.uz_txt_red));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "2")) {
            status.setText(getString(R.string.constant_type2_house_pay_result));
            status.setTextColor(getResources().getColor(R.color.uz_green_color));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "3")) {
            status.setText(getString(R.string.constant_type3_house_pay_result));
            status.setTextColor(getResources().getColor(R.color.uz_green_color));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "4")) {
            status.setText(getString(R.string.tuikuan_success));
            status.setTextColor(getResources().getColor(R.color.uz_green_color));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "5")) {
            status.setText(getString(R.string.tuikuan_fail));
            status.setTextColor(getResources().getColor(R.color.uz_txt_red));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "6")) {
            status.setText(getString(R.string.pay_failed));
            status.setTextColor(getResources().getColor(R.color.uz_txt_red));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "7")) {
            status.setText(getString(R.string.constant_type7_house_pay_result));
            status.setTextColor(getResources().getColor(R.color.uz_green_color));
            llAir.setVisibility(View.GONE);
            // Status "7" is the only state in which the help-service grid can appear, and
            // firstRequest hides it again when there are no menus.
            llHelpService.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(dataEntity.status, "9")) {
            status.setText(getString(R.string.visa_order_stat4));
            status.setTextColor(getResources().getColor(R.color.uz_txt_light));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        } else if (TextUtils.equals(dataEntity.status, "10")) {
            status.setText(R.string.to_evaluation);
            status.setTextColor(getResources().getColor(R.color.uz_green_color));
            llAir.setVisibility(View.GONE);
            llHelpService.setVisibility(View.GONE);
        }

    }
}
