/*
 * Drives the pay-rent screen. firstRequest loads the user's rent orders and hot search entries
 * from payRentOrder, and initAd fills an auto-scrolling banner from adlist. Every change of the
 * search box sends a brokerSearch query whose results fill a second list. A chip row mixes the
 * search history, kept as JSON in SPUtils under one key, with the hot entries. Result rows and
 * chips both go through jumpActivity, which reorders and saves that history before opening
 * PayRentPaymentInforActivity, while order rows go through clickPay. showHistoryOrHot expects
 * historyList, which initView loads, to be set already.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.AdImageAdapter;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.PayRentAdResult;
import com.braredex.norbeza.model.PayRentListResult;
import com.braredex.norbeza.model.PayRentSearchApartmentResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.braredex.norbeza.views.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Acts as the click listener for rightBtn, cancel and tvContinue, and onClick tells them apart by
 * reference.
 */
public class PayRentListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.listView_pay_rent)
    ListViewForScrollView listViewPayRent;
    @BindView(R.id.viewGroup)
    LinearLayout viewGroup;
    @BindView(R.id.view_pager)
    AutoScrollViewPager viewPager;
    @BindView(R.id.search_text)
    EditText searchText;
    @BindView(R.id.rl_cancel)
    RelativeLayout cancel;
    @BindView(R.id.ll_no_search)
    LinearLayout llNoSearch;
    @BindView(R.id.lv_search_result)
    ListViewForScrollView lvSearchResult;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_hot_history_search)
    TextView tvHotHistorySearch;
    @BindView(R.id.ll_hot_history_item)
    LinearLayout llHotHistoryItem;
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;

    /**
     * Raw JSON read from SPUtils. historyList holds its parsed form, and that list is what later
     * code reads and writes back.
     */
    private String history = "";
    private PayRentListAdapter adapter;
    private PayRentListResult rentListResult;
    private SearchApartmentAdapter searchApartmentAdapter;
    private PayRentSearchApartmentResult searchApartmentResult;
    public ImageView imageView;
    /**
     * Indicator dots, one per ad in the same order as the ads; onPageSelected highlights one of
     * them.
     */
    public ImageView[] imageViews;
    public AdImageAdapter adImageAdapter;
    private PayRentAdResult adResult;
    /**
     * Search history, newest first. jumpActivity moves a chosen entry to the front and drops the
     * oldest entry once three are held.
     */
    private List<PayRentSearchApartmentResult.DataBean> historyList;
    /**
     * Hot entries from the order response. The field stays null until a response carries a
     * non-empty hot_broker list, and showHistoryOrHot checks for that.
     */
    private List<PayRentSearchApartmentResult.DataBean> hotBrokerBeanList;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_pay_rent_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order adapter starts with an empty list, so no order rows show until firstRequest
        // swaps in the response's list.
        adapter = new PayRentListAdapter(this);
        listViewPayRent.setAdapter(adapter);
        CheckFirstRequest(0);
    }

    @Override
    public void initView() {
        // Reads back the history that jumpActivity saves under this same key.
        history = SPUtils.getInstance().getString("PAYRENT_SRARCH_HISTORY_LIST", "");
        historyList = new Gson().fromJson(history, new TypeToken<List<PayRentSearchApartmentResult.DataBean>>() {
        }.getType());
        // When the stored value parses to null, an empty list takes its place so later size checks
        // and adds work.
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        // Starts the banner request; its response fills viewPager and viewGroup later, once it
        // arrives.
        initAd();
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        tvContinue.setOnClickListener(this);

        searchApartmentAdapter = new SearchApartmentAdapter();
        lvSearchResult.setAdapter(searchApartmentAdapter);
        lvSearchResult.setDividerHeight(0);

        // Each text change re-runs searchResult, including the clear done by the cancel button, so
        // one request goes out per keystroke.
        searchText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                searchResult();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.pay_rent_str);
    }

    /**
     * Either queries brokerSearch for the current text or, when the box is empty, sends nothing
     * and resets the results.
     */
    private void searchResult() {//搜索结果
        // search is captured as final so the callbacks can compare it with the box's text when the
        // reply arrives.
        final String search = searchText.getText().toString();
        if (!TextUtils.isEmpty(search)) {
            cancel.setVisibility(View.VISIBLE);
            rlNoResult.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>(10);
            map.put("searchkey", search);
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentapp.example/app6.5/index.php/wechatapp/payrent/brokerSearch", map, new Response.Listener<JSONObject>() {
                public void onResponse(JSONObject jsonObject) {
                    // Drops replies to outdated keywords. Typing "ab" sends "a" and then "ab"; if
                    // the "a" reply arrives last, it no longer matches the box and is ignored.
                    if (!search.equals(searchText.getText().toString())) {
                        return;
                    }
                    try {
                        LogUtils.v(jsonObject.toString());
                        searchApartmentResult = new Gson().fromJson(jsonObject.toString(), PayRentSearchApartmentResult.class);
                        if (searchApartmentResult.code == 0) {
                            List<PayRentSearchApartmentResult.DataBean> data = searchApartmentResult.data;
                            // Both branches clear the old results first, and only a non-empty data
                            // list is shown. Either way the no-search block is hidden.
                            if (data != null && data.size() != 0) {
                                searchApartmentAdapter.list.clear();
                                searchApartmentAdapter.list.addAll(data);
                                searchApartmentAdapter.notifyDataSetChanged();
                                llNoSearch.setVisibility(View.GONE);
                            } else {
                                searchApartmentAdapter.list.clear();
                                searchApartmentAdapter.notifyDataSetChanged();
                                llNoSearch.setVisibility(View.GONE);
                            }
                            // Re-runs the height helper after the adapter changes, as firstRequest
                            // also does for the order list.
                            ViewHeight.setListViewHeightBasedOnChildren(lvSearchResult);
                        } else {
                            // A non-zero code shows the no-search block again and leaves the
                            // previous results in the list.
                            llNoSearch.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Exceptions while parsing or updating views are only logged, so the
                        // screen keeps whatever state it had reached.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError volleyError) {
                    if (!search.equals(searchText.getText().toString())) {
                        return;
                    }
                    // A failed request for the current keyword shows the no-search block; the old
                    // results stay in the list.
                    llNoSearch.setVisibility(View.VISIBLE);
                }
            }));
        } else {
            // Empty input: no request is sent, the result list is emptied and the cancel button is
            // hidden.
            rlNoResult.setVisibility(View.GONE);
            llNoSearch.setVisibility(View.VISIBLE);
            searchApartmentAdapter.list.clear();
            searchApartmentAdapter.notifyDataSetChanged();
            cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void firstRequest(int requestCode) {
        // showDialog is paired with cancelDialog on every exit below: success, non-zero code,
        // exception and network error.
        showDialog();
        Map<String, String> map = new HashMap<>(10);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentapp.example/app6.5/index.php/wechatapp/order/payRentOrder", map, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                try {
                    LogUtils.v(jsonObject.toString());
                    rentListResult = mGson.fromJson(jsonObject.toString(), PayRentListResult.class);
                    if (rentListResult.code == 0) {
                        if (rentListResult.data != null) {
                            PayRentListResult.DataBean data = rentListResult.data;
                            if (data.order_list != null && data.order_list.size() != 0) {
                                // The adapter takes the response's list object itself. An empty or
                                // missing order_list leaves the previous rows in place.
                                adapter.list = data.order_list;
                                adapter.notifyDataSetChanged();
                                ViewHeight.setListViewHeightBasedOnChildren(listViewPayRent);
                            }
                            if (data.hot_broker != null && data.hot_broker.size() != 0) {
                                // Stored before showHistoryOrHot runs so the chips can use it. An
                                // empty hot_broker keeps any earlier list.
                                hotBrokerBeanList = data.hot_broker;
                            }

                            showHistoryOrHot();
                        }
                        // showData(1) runs for every reply with code 0, even when data is null.
                        showData(1);
                    } else {
                        // A non-zero code shows the returned message as a toast and changes no
                        // lists.
                        ToastUtils.showShort(rentListResult.message);
                    }
                    cancelDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();
            }
        }));
    }

    /**
     * Fetches the banner ads for the position sent in the request. When any come back, it builds
     * the pager adapter and one indicator dot per ad.
     */
    public void initAd() {
        Map<String, String> map = new HashMap<>(10);
        map.put("position", "21");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rentapp.example/app6.5/index.php/wechatapp/Ads/adlist", map, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject jsonObject) {
                try {
                    LogUtils.v(jsonObject.toString());
                    adResult = new Gson().fromJson(jsonObject.toString(), PayRentAdResult.class);
                    if (adResult.code == 0) {
                        if (adResult.data != null && adResult.data.size() != 0) {
                            List<Object> list = new ArrayList<Object>(adResult.data);
                            adImageAdapter = new AdImageAdapter(mActivity, list);
                            // 设置是否开启无限轮播
                            adImageAdapter.setInfiniteLoop(adResult.data.size() > 1);
                            // A single ad neither loops nor auto-scrolls. With two or more, the
                            // pager advances every 3000 ms.
                            if (adResult.data.size() > 1) {
                                viewPager.setInterval(3000);
                                viewPager.startAutoScroll();
                            }
                            // The dot array's length equals the ad count, and onPageSelected later
                            // uses that length as its modulus.
                            imageViews = new ImageView[adResult.data.size()];
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(25, 0, 0, 0);
                            for (int i = 0; i < adResult.data.size(); i++) {
                                imageView = new ImageView(mActivity);
                                imageView.setLayoutParams(new LinearLayout.LayoutParams(4, 4));
                                imageViews[i] = imageView;
                                if (i == 0) {
                                    imageViews[i].setBackgroundResource(R.drawable.selected_ad_icon);    //默认第一个被选中
                                } else {
                                    imageViews[i].setBackgroundResource(R.drawable.unselected_ad_icon);
                                }
                                // Each dot is appended to viewGroup with a 25-pixel left margin.
                                viewGroup.addView(imageViews[i], params);
                            }
                            viewPager.setAdapter(adImageAdapter);
                            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                public void onPageSelected(int i) {
                                    // With looping on, the pager index can exceed the ad count, so
                                    // it is reduced modulo the dot count. With 3 ads, page 7
                                    // lights dot 1 and the other two dots are reset.
                                    for (int j = 0; j < imageViews.length; j++) {
                                        imageViews[i % imageViews.length].setBackgroundResource(R.drawable.selected_ad_icon);
                                        if (i % imageViews.length != j) {
                                            imageViews[j].setBackgroundResource(R.drawable.unselected_ad_icon);
                                        }
                                    }
                                }

                                public void onPageScrolled(int i, float v, int i1) {
                                }

                                public void onPageScrollStateChanged(int i) {
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed ad request is ignored, so the pager gets no adapter and no dots are added.
            public void onErrorResponse(VolleyError volleyError) {
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (v == rightBtn) {
            Map<String, String> params = new HashMap<>(10);
            // Opens online support through mApp with an empty parameter map.
            mApp.onlineSupportURL(params, mActivity);
        } else if (v == cancel) {
            // setText triggers the watcher, whose empty-input branch sends no request. The lines
            // below repeat the same reset.
            searchText.setText("");
            llNoSearch.setVisibility(View.VISIBLE);
            searchApartmentAdapter.list.clear();
            searchApartmentAdapter.notifyDataSetChanged();
            cancel.setVisibility(View.GONE);
        } else if (v == tvContinue) {
            Intent intent = new Intent(mActivity, PayRentPaymentInforActivity.class);
            // Type 2 opens payment info without a chosen result, whereas jumpActivity uses type 1
            // and passes a bean.
            intent.putExtra("payrent_type", 2);
            String search = searchText.getText().toString().trim();
            // The typed text is passed as the lessor name only when StringUtils.isKong is false
            // for its trimmed form.
            if (!StringUtils.isKong(search)) {
                intent.putExtra("inputLessorName", search);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // A FinishActivityEvent closes this screen, after super.onEventMainThread has handled the
        // event.
        if (event instanceof FinishActivityEvent) {
            finish();
        }
    }

    /**
     * Shows the user's rent orders. firstRequest swaps in the response's list object and then
     * calls notifyDataSetChanged.
     */
    class PayRentListAdapter extends BaseAdapter {
        private List<PayRentListResult.DataBean.OrderList> list = new ArrayList<>();

        public PayRentListAdapter(Activity activity) {
            this.activity = activity;
        }

        private Activity activity;

        @Override
        public int getCount() {
            // The count comes straight from list, so list must change before notifyDataSetChanged
            // is called.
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
            // Rows are recycled. A new row is inflated and bound once, and later reuses read the
            // holder back from the view's tag.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_pay_rent_list, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PayRentListResult.DataBean.OrderList orderList = list.get(position);
            if (!StringUtils.isKong(orderList.housename)) {
                holder.tvHouseName.setText(orderList.housename);
            }
            // Bold is applied again on every bind, for new and recycled rows alike.
            holder.tvHouseName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            // The whole row and its pay button both lead to clickPay for the same order.
            holder.llItemAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPay(orderList);
                }
            });
            holder.rlPayBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPay(orderList);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_house_name)
            TextView tvHouseName;
            @BindView(R.id.rl_pay_btn)
            RelativeLayout rlPayBtn;
            @BindView(R.id.ll_item_all)
            LinearLayout llItemAll;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Orders with have_payrent_unpay equal to 1 get a dialog first. Any other order goes straight
     * to SelectRentTimeActivity with its own orderid under the "object" key.
     */
    private void clickPay(final PayRentListResult.DataBean.OrderList orderList) {
        if (orderList.have_payrent_unpay == 1) {//1有未支付租金，弹框提示
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.payrent_warning2_str)
                    .positiveText(R.string.payrent_dialog_confirm_str)
                    .negativeText(R.string.payrent_dialog_not_str)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Confirming opens FinalPayActivity for this order's orderid.
                            Intent intent = new Intent(PayRentListActivity.this, FinalPayActivity.class);
                            intent.putExtra("orderId", orderList.orderid);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (orderList.exist_sub_order == 1) {//1已经生成续租订单
                                dialog.dismiss();
                            } else {
                                // Declining with no renewal order yet opens rent-time selection
                                // for renew_orderid rather than orderid.
                                Intent intent = new Intent(mActivity, SelectRentTimeActivity.class);
                                intent.putExtra("object", orderList.renew_orderid);
                                startActivity(intent);
                            }
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent(mActivity, SelectRentTimeActivity.class);
            intent.putExtra("object", orderList.orderid);
            startActivity(intent);
        }

    }

    /**
     * Search results. searchResult fills list in place with clear and addAll, and each row leads
     * to jumpActivity.
     */
    class SearchApartmentAdapter extends BaseAdapter {
        private List<PayRentSearchApartmentResult.DataBean> list = new ArrayList<>();

        public SearchApartmentAdapter() {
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_payrent_search_apartment, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PayRentSearchApartmentResult.DataBean bean = list.get(position);
            // The title is redrawn with every occurrence of the current search text coloured
            // uz_step_color, so the highlight follows the box at bind time.
            holder.tvTitle.setText(matcherSearchText(mActivity.getResources().getColor(R.color.uz_step_color), bean.title, searchText.getText().toString()));
            // Calling equals on the literal means a null hid does not throw; it gets the apartment
            // icon.
            if ("0".equals(bean.hid)) {//房东
                holder.ivIcon.setImageResource(R.drawable.icon_payrent_apart_ower);
            } else {
                holder.ivIcon.setImageResource(R.drawable.icon_payrent_apart);
            }
            holder.llItemResult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpActivity(bean);
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_icon)
            ImageView ivIcon;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.ll_item_result)
            LinearLayout llItemResult;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Rebuilds the chip row. History entries come first, then hot entries not already shown, which
     * top the row up to three when there are one or two history entries. With no history, every
     * hot entry is shown.
     */
    private void showHistoryOrHot() {
        llHotHistoryItem.removeAllViews();
        tvHotHistorySearch.setText(getString(R.string.hot_search_recoomend_str));
        LogUtils.v("历史:" + historyList.toString());
        // Three history entries fill the row alone. Hot entries are added only in the one- and
        // two-entry branches below.
        if (historyList != null && historyList.size() != 0) {
            for (final PayRentSearchApartmentResult.DataBean bean : historyList) {
                llHotHistoryItem.addView(getKeyWordView(bean));
            }
            if (historyList.size() == 1) {//历史只有一个 那么推荐2个
                if (hotBrokerBeanList != null) {
                    // Adds the first two hot entries that differ from the single history item, and
                    // only when at least two hot entries exist. History [A] with hot [A, B, C]
                    // gives A, B, C.
                    if (hotBrokerBeanList.size() >= 2) {
                        PayRentSearchApartmentResult.DataBean item = historyList.get(0);
                        int count = 0;
                        for (int i = 0; i < hotBrokerBeanList.size(); i++) {
                            if (count != 2) {
                                if (!hotBrokerBeanList.get(i).equals(item)) {
                                    llHotHistoryItem.addView(getKeyWordView(hotBrokerBeanList.get(i)));
                                    count++;
                                }
                            }
                        }
                    }
                }
            } else if (historyList.size() == 2) {
                if (hotBrokerBeanList != null) {
                    if (hotBrokerBeanList.size() != 0) {
                        // One slot is left, so only the first hot entry equal to neither history
                        // item is added. History [A, B] with hot [B, C, D] gives A, B, C.
                        PayRentSearchApartmentResult.DataBean historyOne = historyList.get(0);
                        PayRentSearchApartmentResult.DataBean historyTwo = historyList.get(1);
                        for (int i = 0; i < hotBrokerBeanList.size(); i++) {
                            if (!hotBrokerBeanList.get(i).equals(historyOne) && !hotBrokerBeanList.get(i).equals(historyTwo)) {
                                llHotHistoryItem.addView(getKeyWordView(hotBrokerBeanList.get(i)));
                                break;
                            }
                        }
                    }
                }
            }
        } else {
            // No history: all hot entries are listed, or none if the order response gave none.
            if (hotBrokerBeanList != null && hotBrokerBeanList.size() != 0) {
                for (final PayRentSearchApartmentResult.DataBean bean : hotBrokerBeanList) {
                    llHotHistoryItem.addView(getKeyWordView(bean));
                }
            }
        }

    }

    /**
     * Builds one chip from item_pay_rent_search_type; tapping it goes through jumpActivity, the
     * same path as a search-result row.
     */
    private View getKeyWordView(final PayRentSearchApartmentResult.DataBean dataBean) {
        LinearLayout llContainer = (LinearLayout) View.inflate(mActivity, R.layout.item_pay_rent_search_type, null);
        TextView tvItemName = (TextView) llContainer.findViewById(R.id.tv_item_name);
        ImageView ivIvon = (ImageView) llContainer.findViewById(R.id.iv_icon);
        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpActivity(dataBean);
            }
        });
        tvItemName.setText(dataBean.title);
        // Uses the same icon rule as the search-result rows.
        if ("0".equals(dataBean.hid)) {//房东
            ivIvon.setImageResource(R.drawable.icon_payrent_apart_ower);
        } else {
            ivIvon.setImageResource(R.drawable.icon_payrent_apart);
        }
        return llContainer;
    }

    /**
     * Moves bean to the front of the history, persists the list, then opens payment info with the
     * bean as type 1.
     */
    public void jumpActivity(PayRentSearchApartmentResult.DataBean bean) {
        // Removes any entry equal to bean, as judged by DataBean.equals, so the bean is not stored
        // twice.
        for (int i = 0; i < historyList.size(); i++) {
            if (historyList.get(i).equals(bean)) {
                historyList.remove(i);
            }
        }
        // Keeps the list at three, newest first. When three remain, the oldest (index 2) is dropped,
        // so [a, b, c] plus d gives [d, a, b].
        if (historyList.size() == 3) {
            historyList.remove(2);
        }
        historyList.add(0, bean);
        // Saved under the key that initView reads, so the reordered list is what the next visit
        // shows.
        String json = new Gson().toJson(historyList);
        LogUtils.v("缓存信息：" + json);
        SPUtils.getInstance().put("PAYRENT_SRARCH_HISTORY_LIST", json);
        Intent intent = new Intent(mActivity, PayRentPaymentInforActivity.class);
        intent.putExtra("payrent_search_partner_bean", bean);
        intent.putExtra("payrent_type", 1);//1 带参数跳转
        startActivity(intent);
    }

    /**
     * Returns text with each match of keyword coloured. For "Green Park Green" and "Green", the
     * spans cover 0–5 and 11–16.
     */
    public SpannableString matcherSearchText(int color, String text, String keyword) {
        SpannableString spannableString;
        // Text for which StringUtils.isKong is true is returned unstyled, and keyword is never
        // used.
        if (StringUtils.isKong(text)) {
            return new SpannableString(text);
        }
        try {
            spannableString = new SpannableString(text);
            // the keyword is user input, match it literally
            Pattern pattern = Pattern.compile(Pattern.quote(keyword));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new SpannableString(text);
        }
        return spannableString;
    }
}
