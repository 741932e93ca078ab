/*
 * Loads the signed-in user's room orders from the server and shows them as a list of order cards,
 * each with buttons that open payment, rating, rent or detail screens. check() posts one request
 * for page 1 with a page size of 100, parses the JSON with Gson into LiuXueOrderResult and gives
 * the order list to the inner adapter. It also switches ZZFrameLayout between its loading, data
 * and blank views. check() runs on every onResume and again for several EventBus events, so the
 * list is fetched again after the user comes back from the screens it opens. The inner adapter is
 * a non-static class, so it uses the fragment's getString, startActivity, getResources and
 * mActivity to build rows and start activities.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.AdvisoryDetailActivity;
import com.braredex.norbeza.activitys.FinalPayActivity;
import com.braredex.norbeza.activitys.HouseEvaluationActivity;
import com.braredex.norbeza.activitys.MeHStayCustomOrderXQActivity;
import com.braredex.norbeza.activitys.MeOrderXQActivity;
import com.braredex.norbeza.activitys.SelectRentTimeActivity;
import com.braredex.norbeza.activitys.ServiceRatingActivity;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.events.HousingEvalutedEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.events.PayResultEvent;
import com.braredex.norbeza.events.RefreshOrderListEvent;
import com.braredex.norbeza.events.ServiceCommentedEvent;
import com.braredex.norbeza.events.SharePhotoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.LiuXueOrderResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.RoomStateUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment with a back button, a title and a ListView inside ZZFrameLayout; it implements
 * OnClickListener only to handle the back button.
 */
public class MyOrderListFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    public SimpleDateFormat d3;
    public LiuXueOrderResult.DataEntity jdPayData;
    /**
     * Created in onCreateView. check() and its error listener both dereference it, which works
     * because onResume, the first caller of check(), comes after the view is created.
     */
    public MyHouseOrderAdapter mAdapter;


    public Unbinder unbinder;
    public View rootView;
    /**
     * Read from the "isFinish" argument; Bundle.getBoolean returns false when the key is absent,
     * and the field also stays false when there are no arguments.
     */
    public boolean isFinish = false;

    /**
     * check() runs before super.onResume(), so each return to this screen (for example after
     * paying or rating) starts a new request.
     */
    @Override
    public void onResume() {
        check();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root view's layout_* attributes are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.order_fragment, null);
        // Binding must come before the next lines, which use back, list and zzFrameLayout.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFinish = bundle.getBoolean("isFinish");
        }
        back.setOnClickListener(this);
        // Pattern gives a 24-hour time such as 14:05:09.
        d3 = new SimpleDateFormat("HH:mm:ss");
        mAdapter = new MyHouseOrderAdapter(getActivity());

        // The frame is made visible before the adapter is attached; the first check() from
        // onResume then switches it to the loading view.
        zzFrameLayout.setVisibility(View.VISIBLE);
        list.setAdapter(mAdapter);
        return rootView;
    }

    /**
     * Builds the form parameters and queues a MyJsonObjectRequest on the app-level queue held in
     * mApp. Both listeners are delivered by Volley on the main thread, so they can change views
     * directly.
     */
    public void check() {
        // The loading view is shown before the request goes out; a successful parse with code 0
        // replaces it with the data or blank view, and a request error with the last list or blank view.
        zzFrameLayout.showLoadingView();
        // Two entries are put, so capacity 10 never needs a resize.
        Map<String, String> params = new HashMap<>(10);
        // Only the first page of up to 100 orders is requested; no later pages are loaded.
        params.put("pageSize","100");
        params.put("page","1");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/app6.5/index.php/wechatapp/House/myRoomOrder", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                LogUtils.v(jsonObject.toString());
                try {
                    Gson gson = new Gson();
                    // The JSONObject is turned back into a string so Gson can map it onto the
                    // LiuXueOrderResult fields.
                    LiuXueOrderResult orderResult = gson.fromJson(jsonObject.toString(), LiuXueOrderResult.class);
                    // Any code other than 0 only shows the server's message in a toast; no view
                    // switch is made in that branch.
                    if (orderResult.code == 0) {
                        final List<LiuXueOrderResult.DataEntity> dataEntities = orderResult.data;
                        // On a null or empty list the blank view is shown, but the adapter keeps
                        // whatever rows it held before.
                        if (dataEntities != null && dataEntities.size() > 0) {
                            //有数据
                            mAdapter.setmList(dataEntities);
                            mAdapter.notifyDataSetChanged();
                            zzFrameLayout.showDataView();
                        } else {
                            zzFrameLayout.showBlankView("");
                        }
                    } else {
                        ToastUtils.showShort(orderResult.message);
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error, rows from an earlier successful load stay visible; with
                // none, the blank view is shown.
                if (mAdapter.getCount() > 0) {
                    zzFrameLayout.showDataView();
                } else {
                    zzFrameLayout.showBlankView("");
                }
            }
        }));

    }

    /**
     * Only the back button is registered with this listener.
     */
    @Override
    public void onClick(View view) {
        if (view == back) {
            // When the fragment was opened with isFinish true, FinishActivityEvent is posted
            // before finishing so other subscribers get it while this activity is still closing.
            if (isFinish) {
                EventBus.getDefault().post(new FinishActivityEvent());
            }
            // The host activity finishes whether or not the event was posted.
            getActivity().finish();
        }
    }

    /**
     * With greenrobot EventBus, a method named onEventMainThread receives events on the main
     * thread. Adding or deleting, service comments, housing evaluations, photo sharing and
     * explicit refresh events reload the list. LogoutEvent and PayResultEvent match but do
     * nothing, and every other event type is ignored.
     */
    @Override
    public void onEventMainThread(IEvent iEvent) {
        if (iEvent instanceof LogoutEvent) {
        } else if (iEvent instanceof AddAndDelEvent) {
            check();
        } else if (iEvent instanceof ServiceCommentedEvent) {
            check();
        } else if (iEvent instanceof HousingEvalutedEvent) {
            check();
        } else if (iEvent instanceof SharePhotoEvent) {
            check();
        } else if (iEvent instanceof PayResultEvent) {
        } else if (iEvent instanceof RefreshOrderListEvent) {
            check();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, which belong to the view being destroyed.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void firstRequest(int position) {

    }

    /**
     * Renders LiuXueOrderResult.DataEntity rows. The layout and buttons of each row depend on
     * status (the "100"/"101" range versus the others), ordertype ("2", "3", "4", "9") and
     * payrent_status.
     */
    public class MyHouseOrderAdapter extends BaseAdapter {
        public LayoutInflater mInflater;
        public List<LiuXueOrderResult.DataEntity> mList;
        public Context mContext;

        public MyHouseOrderAdapter(Context context) {
            // Starts with an empty list, so getCount() is 0 until the first successful load; the
            // error listener in check() relies on this.
            mList = new ArrayList<>();
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public LiuXueOrderResult.DataEntity getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        /**
         * Uses the holder pattern: a recycled row keeps its ViewHolder in the view tag. Because
         * rows are reused, each bind must set every visibility and listener it depends on, or the
         * previous order's state remains.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                view = mInflater.inflate(R.layout.activity_me_dingdan_list_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final LiuXueOrderResult.DataEntity mData = getItem(i);

            // The house name is set bold on every bind rather than only at inflation.
            holder.house_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Both buttons are hidden first so a recycled row does not keep a previous order's pay
            // button. Status "1" and payrent_status "3" make the pay button visible again further
            // down.
            holder.lijizhifu.setVisibility(View.GONE);
            holder.commentbtn.setVisibility(View.GONE);

            // Statuses "100" and "101" use the advisory layout; every other status, including
            // "102", uses the property layout. Example: status "102" takes this first branch, and
            // later code hides its amount and shows opp_sf_id as the number.
            if (!"100".equals(mData.status) && !"101".equals(mData.status)) {
                holder.ll_property_order.setVisibility(View.VISIBLE);
                holder.ll_advisory_order.setVisibility(View.GONE);
                holder.tv_advisory_status.setVisibility(View.GONE);
                // Only is_comments equal to "0" hides the rating entry; any other value, including
                // null, shows it.
                if ("0".equals(mData.is_comments)) {
                    holder.tv_rating1.setVisibility(View.GONE);
                } else {
                    holder.tv_rating1.setVisibility(View.VISIBLE);
                    // The listener captures this row's final mData and is set again on every bind,
                    // so a click on a recycled view uses the order now shown.
                    holder.tv_rating1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ServiceRatingActivity.class);
                            intent.putExtra("oppSfId", mData.opp_sf_id);
                            intent.putExtra("orderid", mData.orderid);
                            intent.putExtra("school", mData.school);
                            intent.putExtra("img", mData.sf_user_profileimgurl);
                            intent.putExtra("name", mData.sf_user_name);
                            intent.putExtra("status", mData.status);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                holder.ll_property_order.setVisibility(View.GONE);
                holder.ll_advisory_order.setVisibility(View.VISIBLE);
                holder.tv_advisory_status.setVisibility(View.VISIBLE);
                // Same rating rule as above for the advisory layout, which also toggles its
                // surrounding RelativeLayout.
                if ("0".equals(mData.is_comments)) {
                    holder.tv_rating2.setVisibility(View.GONE);
                    holder.rl_rating2.setVisibility(View.GONE);
                } else {
                    holder.rl_rating2.setVisibility(View.VISIBLE);
                    holder.tv_rating2.setVisibility(View.VISIBLE);
                    holder.tv_rating2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ServiceRatingActivity.class);
                            intent.putExtra("oppSfId", mData.opp_sf_id);
                            intent.putExtra("orderid", mData.orderid);
                            intent.putExtra("school", mData.school);
                            intent.putExtra("img", mData.sf_user_profileimgurl);
                            intent.putExtra("name", mData.sf_user_name);
                            intent.putExtra("status", mData.status);
                            startActivity(intent);
                        }
                    });
                }
                // A school name takes priority. City and country are used only when both are
                // non-empty.
                if (!StringUtils.isKong(mData.school)) {
                    holder.tv_advisory_school.setText(getString(R.string.advisory_str10) + mData.school);
                } else if (!StringUtils.isKong(mData.city) && !StringUtils.isKong(mData.country)) {
                    holder.tv_advisory_school.setText(getString(R.string.go_to_country) + mData.city + " " + mData.country);
                }

                holder.tv_advisory_time.setText(getString(R.string.orderlist_str4) + " " + mData.fromdate);
                // Only "101" and "100" reach this branch, and each gets its own bold status label.
                if ("101".equals(mData.status)) {
                    holder.tv_advisory_status.setText(R.string.orderlist_str2);
                    holder.tv_advisory_status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else if ("100".equals(mData.status)) {
                    holder.tv_advisory_status.setText(R.string.orderlist_str1);
                    holder.tv_advisory_status.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            // Picks the status text for iszhifu. Status "1" also shows the pay button, and status
            // "102" is the only one that shows the now-order button. payRentStatus, called later
            // for ordertypes 2, 4 and 9, can overwrite this text and the pay button's visibility.
            if (TextUtils.equals(mData.status, "1")) {
                holder.lijizhifu.setVisibility(View.VISIBLE);
                // ordertype must be non-null here and in the ordertype checks below, because
                // equals is called on it.
                if (mData.ordertype.equals("9")) {
                    holder.iszhifu.setText(R.string.payrent_to_be_paid_str);
                } else {
                    holder.iszhifu.setText(getString(R.string.constant_type1_house_pay_result));
                }
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "2")) {
                holder.iszhifu.setText(getString(R.string.constant_type2_house_pay_result));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "3")) {
                holder.iszhifu.setText(getString(R.string.constant_type3_house_pay_result));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "4")) {
                holder.iszhifu.setText(getString(R.string.tuikuan_success));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "5")) {
                holder.iszhifu.setText(getString(R.string.tuikuan_fail));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "6")) {
                holder.iszhifu.setText(getString(R.string.pay_failed));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "7")) {
                holder.iszhifu.setText(getString(R.string.constant_type7_house_pay_result));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "9")) {
                holder.iszhifu.setText(getString(R.string.visa_order_stat4));
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "10")) {
                holder.iszhifu.setText(R.string.to_evaluation);
                holder.bt_now_order.setVisibility(View.GONE);
            } else if (TextUtils.equals(mData.status, "102")) {
                holder.iszhifu.setText(R.string.orderlist_str3);
                holder.bt_now_order.setVisibility(View.VISIBLE);
            }

            // With a thumbnail URL, the image frame is shown and the divider hidden; without one,
            // the reverse.
            if (!StringUtils.isKong(mData.thumburl)) {
                holder.view_divide.setVisibility(View.GONE);
                holder.fl_order_room_img.setVisibility(View.VISIBLE);
                holder.bg.setImageURI(mData.thumburl, 5);
            } else {
                holder.view_divide.setVisibility(View.VISIBLE);
                holder.fl_order_room_img.setVisibility(View.GONE);
            }

            //设置房源名称
            holder.houseType.setVisibility(View.GONE);

            // Name priority is housename, then landlord_name, then the custom-service label when
            // hid is "0"; otherwise the name is hidden. In the third branch both strings are
            // already known to be empty, so only hid decides. Example: both empty and hid "0"
            // gives the label, while hid "17" hides the name.
            if (!StringUtils.isKong(mData.housename)) {
                holder.house_name.setVisibility(View.VISIBLE);
                holder.house_name.setText(mData.housename);
            } else if (!StringUtils.isKong(mData.landlord_name)) {
                holder.house_name.setVisibility(View.VISIBLE);
                holder.house_name.setText(mData.landlord_name);
            } else if (StringUtils.isKong(mData.housename) && StringUtils.isKong(mData.landlord_name) && "0".equals(mData.hid)) {
                holder.house_name.setVisibility(View.VISIBLE);
                holder.house_name.setText(getString(R.string.type_custom_service_txt));
            } else {
                holder.house_name.setVisibility(View.GONE);
            }


            // Status "102" rows show opp_sf_id after the advisory_str8 label; every other row
            // shows payid after the order-number label.
            if ("102".equals(mData.status)) {
                holder.dingdannum.setText(getString(R.string.advisory_str8) + mData.opp_sf_id);
            } else {
                holder.dingdannum.setText(getString(R.string.order_number) + mData.payid);
            }

            holder.des.setVisibility(View.GONE);
            // The amount defaults to "¥" plus amount. When show_foreign_currency is 1, the
            // server's sign and currency_amount are used instead. Example: amount "1200" gives
            // order_money text followed by "¥1200", whose digits setPrice then enlarges.
            if (!"102".equals(mData.status)) {
                holder.needmoney.setVisibility(View.VISIBLE);
                String sign = "¥";
                String amount = mData.amount;
                if (mData.show_foreign_currency == 1) {
                    sign = mData.sign;
                    amount = mData.currency_amount;
                }
                setPrice(holder.needmoney, getString(R.string.order_money) + sign + amount);
            } else {
                holder.needmoney.setVisibility(View.GONE);
            }

            // Per-row DingDan whose orderType is passed to the detail screen as "object1"; it
            // stays unset for ordertypes other than 2, 3, 4 and 9.
            final DingDan mDan = new DingDan();
            mDan.orderId = mData.orderid;
            mDan.payid = mData.payid;
            // Customer-service orders hide the room-state strip and both pay-rent controls.
            if (mData.ordertype.equals("3")) {//客户服务
                mDan.orderType = "3";
                holder.orderType.setText(getString(R.string.type_custom_service_txt));
                holder.icon_houseType.setImageResource(R.drawable.icon_order_service);
                holder.noHouse.setVisibility(View.GONE);
                //隐藏付款房租布局
                holder.bt_pay_rent.setVisibility(View.GONE);
                holder.ll_service_pay_rent.setVisibility(View.GONE);
            } else if (mData.ordertype.equals("4")) {//租房
                mDan.orderType = "4";
                holder.orderType.setText(getString(R.string.type_rent_txt));
                holder.icon_houseType.setImageResource(R.drawable.icon_order_rent);
                // Room state is drawn only when house_status is non-empty and hid is not "0".
                // Types 4 and 2 pass "1" as the type, while type 9 passes the order's own typeid.
                if (!StringUtils.isKong(mData.house_status) && !StringUtils.isKong(mData.house_status) && !"0".equals(mData.hid)) {
                    RoomStateUtil.setRentStatus(holder.noHouse, holder.noHouseTitle, "1", mData.house_status, mData.rent_status);
                }
                //设置付款房租布局
                payRentStatus(holder, mData);
            } else if (mData.ordertype.equals("2")) {//公寓
                mDan.orderType = "2";
                holder.orderType.setText(getString(R.string.type_apartment_txt));
                holder.icon_houseType.setImageResource(R.drawable.icon_order_apart);
                if (!StringUtils.isKong(mData.house_status) && !StringUtils.isKong(mData.house_status) && !"0".equals(mData.hid)) {
                    RoomStateUtil.setRentStatus(holder.noHouse, holder.noHouseTitle, "1", mData.house_status, mData.rent_status);
                }
                //设置付款房租布局
                payRentStatus(holder, mData);
            } else if (mData.ordertype.equals("9")) {//付租
                mDan.orderType = "9";
                holder.orderType.setText(getString(R.string.pay_rent_str));
                holder.icon_houseType.setImageResource(R.drawable.icon_order_service);
                if (!StringUtils.isKong(mData.house_status) && !StringUtils.isKong(mData.house_status) && !"0".equals(mData.hid)) {
                    RoomStateUtil.setRentStatus(holder.noHouse, holder.noHouseTitle, mData.typeid, mData.house_status, mData.rent_status);
                }
                payRentStatus(holder, mData);
            }

            // roomtitle appears as the house type for every status except "102".
            if (!TextUtils.isEmpty(mData.roomtitle) && !"102".equals(mData.status)) {
                holder.houseType.setVisibility(View.VISIBLE);
                if (MyConstants.isZh) {
                    holder.houseType.setText(getString(R.string.house_type) + "：" + mData.roomtitle);
                } else {
                    holder.houseType.setText(getString(R.string.house_type) + "：" + mData.roomtitle);
                }
            } else {
                holder.houseType.setVisibility(View.GONE);
            }

            //判断按钮是否可以点击
            setPayClickble(holder.lijizhifu, holder.bt_now_order, mData.typeid, mData.house_status, mData.rent_status);

            // Pay opens FinalPayActivity with sub_unpay_orderid when present, otherwise with the
            // order's own orderid.
            holder.lijizhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 立即支付点击
                    Intent intent = new Intent(mContext, FinalPayActivity.class);
                    if (!StringUtils.isKong(mData.sub_unpay_orderid)) {
                        intent.putExtra("orderId", mData.sub_unpay_orderid);
                    } else {
                        intent.putExtra("orderId", mData.orderid);
                    }
                    startActivity(intent);
                }
            });

            // Reads three fields of mData.comments, so comments must be non-null when this button
            // is tapped.
            holder.commentbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, HouseEvaluationActivity.class);
                    intent.putExtra("orderId", mData.orderid);
                    intent.putExtra("imgUrl", mData.thumburl);
                    intent.putExtra("houseName", mData.housename);
                    intent.putExtra("ordertype", mData.ordertype);
                    intent.putExtra("hid", mData.hid);
                    intent.putExtra("status", mData.status);
                    intent.putExtra("houseCommentStatus", mData.comments.house_comment_status);
                    intent.putExtra("serviceCommentStatus", mData.comments.service_comment_status);
                    intent.putExtra("shareStatus", mData.comments.share_status);
                    startActivity(intent);
                }
            });

            holder.bt_now_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toBooking(mData);
                }
            });

            // Tapping a row sends status "102" to toBooking, and statuses "100"/"101" to
            // AdvisoryDetailActivity with opp_sf_id. Other rows go to MeOrderXQActivity for
            // ordertypes 2, 4 and 9, or to MeHStayCustomOrderXQActivity for the rest, with orderid
            // and the DingDan orderType.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("100".equals(mData.status) || "101".equals(mData.status) || "102".equals(mData.status)) {
                        if ("102".equals(mData.status)) {
                            toBooking(mData);
                        } else {
                            Intent intent = new Intent(mActivity, AdvisoryDetailActivity.class);
                            intent.putExtra("object", mData.opp_sf_id);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent;
                        if (mData.ordertype.equals("4") || mData.ordertype.equals("2") || mData.ordertype.equals("9")) {
                            intent = new Intent(mActivity, MeOrderXQActivity.class);
                        } else {
                            intent = new Intent(mActivity, MeHStayCustomOrderXQActivity.class);
                        }
                        intent.putExtra("object", mData.orderid);
                        intent.putExtra("object1", mDan.orderType);
                        startActivity(intent);
                    }
                }
            });

            return view;
        }

        /**
         * 付租相关布局按状态显示
         */
        private void payRentStatus(ViewHolder holder, final LiuXueOrderResult.DataEntity mData) {
            if (!StringUtils.isKong(mData.payrent_status)) {
                holder.des.setVisibility(View.GONE);
                holder.iszhifu.setVisibility(View.VISIBLE);
                holder.lijizhifu.setVisibility(View.GONE);
                //设置显示已付房租状态
                if (!StringUtils.isKong(mData.payrent_time_desc)) {
                    // Example: payrent_desc "A" and payrent_time_desc "B" produce "A，B", joined
                    // with a full-width comma.
                    holder.iszhifu.setText(mData.payrent_desc + "，" + mData.payrent_time_desc);
                } else {
                    holder.iszhifu.setText(mData.payrent_desc);
                }
                //根据状态显示付租布局
                if ("2".equals(mData.payrent_status)) {
                    holder.iszhifu.setTextColor(getResources().getColor(R.color.uz_txt_red));
                    holder.bt_pay_rent.setVisibility(View.GONE);
                    holder.ll_service_pay_rent.setVisibility(View.GONE);
                } else if ("1".equals(mData.payrent_status)) {
                    holder.iszhifu.setTextColor(getResources().getColor(R.color.uz_txt_red));
                    // With is_comments "1", the combined rate-service/pay-rent row replaces both
                    // the standalone pay-rent button and tv_rating1. Otherwise only the standalone
                    // pay-rent button shows.
                    if ("1".equals(mData.is_comments)) {
                        holder.bt_pay_rent.setVisibility(View.GONE);
                        holder.ll_service_pay_rent.setVisibility(View.VISIBLE);
                        holder.tv_rating1.setVisibility(View.GONE);
                        holder.tv_pay_rent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, SelectRentTimeActivity.class);
                                intent.putExtra("object", mData.orderid);
                                startActivity(intent);
                            }
                        });

                        holder.tv_service.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, ServiceRatingActivity.class);
                                intent.putExtra("oppSfId", mData.opp_sf_id);
                                intent.putExtra("orderid", mData.orderid);
                                intent.putExtra("school", mData.school);
                                intent.putExtra("img", mData.sf_user_profileimgurl);
                                intent.putExtra("name", mData.sf_user_name);
                                intent.putExtra("status", mData.status);
                                startActivity(intent);
                            }
                        });
                    } else {
                        holder.bt_pay_rent.setVisibility(View.VISIBLE);
                        holder.ll_service_pay_rent.setVisibility(View.GONE);
                    }
                } else if ("3".equals(mData.payrent_status)) {
                    holder.iszhifu.setTextColor(getResources().getColor(R.color.uz_txt_red));
                    // payrent_status "3" is the only pay-rent state that shows the pay button
                    // again.
                    holder.lijizhifu.setVisibility(View.VISIBLE);
                    holder.bt_pay_rent.setVisibility(View.GONE);
                    holder.ll_service_pay_rent.setVisibility(View.GONE);
                } else if ("4".equals(mData.payrent_status)) {
                    // Status "4" is the only case that uses uz_step_color instead of the red text
                    // color.
                    holder.iszhifu.setTextColor(getResources().getColor(R.color.uz_step_color));
                    holder.bt_pay_rent.setVisibility(View.GONE);
                    holder.ll_service_pay_rent.setVisibility(View.GONE);
                } else if ("5".equals(mData.payrent_status)) {
                    holder.iszhifu.setTextColor(getResources().getColor(R.color.uz_txt_red));
                    holder.bt_pay_rent.setVisibility(View.GONE);
                    holder.ll_service_pay_rent.setVisibility(View.GONE);
                }
            } else {
                holder.bt_pay_rent.setVisibility(View.GONE);
                holder.iszhifu.setTextColor(getResources().getColor(R.color.uz_txt_red));
                holder.ll_service_pay_rent.setVisibility(View.GONE);
            }

            // Set on every call whatever the button's visibility; it opens the same rent-time
            // screen as tv_pay_rent.
            holder.bt_pay_rent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, SelectRentTimeActivity.class);
                    intent.putExtra("object", mData.orderid);
                    startActivity(intent);
                }
            });
        }

        public List<LiuXueOrderResult.DataEntity> getmList() {
            return mList;
        }

        /**
         * Keeps the caller's list object rather than a copy, so later changes the caller makes to
         * that list show up in the rows once the adapter is notified.
         */
        public void setmList(List<LiuXueOrderResult.DataEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        /**
         * Looks up each child view once per inflated row; the holder is stored in the row's tag
         * and reused when the row is recycled.
         */
        public class ViewHolder {
            public final View root;
            public final TextView iszhifu;
            public final MySimpleDraweeView bg;
            public final TextView address;
            public final TextView house_name;
            public final TextView houseType;
            public final TextView dingdannum;
            public final TextView des;
            public final TextView needmoney;
            public final LinearLayout noHouse;
            public final TextView noHouseTitle;
            public final Button lijizhifu;
            public final TextView orderType;
            public final ImageView icon_houseType;
            public final Button commentbtn;
            public final LinearLayout ll_property_order, ll_advisory_order, ll_order_money;
            public final TextView tv_rating1;
            public final TextView tv_advisory_school;
            public final TextView tv_advisory_time;
            public final TextView tv_advisory_status;
            public final TextView tv_rating2;
            public final RelativeLayout rl_rating2;
            public final Button bt_now_order;
            public final Button bt_pay_rent;
            public final LinearLayout ll_service_pay_rent;
            public final TextView tv_service;
            public final TextView tv_pay_rent;
            public final FrameLayout fl_order_room_img;
            public final View view_divide;

            public ViewHolder(View view) {
                iszhifu = (TextView) view.findViewById(R.id.iszhifu);
                bg = (MySimpleDraweeView) view.findViewById(R.id.bg);
                address = (TextView) view.findViewById(R.id.address);
                house_name = (TextView) view.findViewById(R.id.house_name);
                houseType = (TextView) view.findViewById(R.id.houseType);
                dingdannum = (TextView) view.findViewById(R.id.dingdan_num);
                des = (TextView) view.findViewById(R.id.des);
                needmoney = (TextView) view.findViewById(R.id.need_money);
                noHouse = (LinearLayout) view.findViewById(R.id.noHouse);
                noHouseTitle = (TextView) view.findViewById(R.id.noHouseTitle);
                lijizhifu = (Button) view.findViewById(R.id.liji_zhifu);
                orderType = (TextView) view.findViewById(R.id.orderType);
                icon_houseType = (ImageView) view.findViewById(R.id.icon_houseType);
                commentbtn = (Button) view.findViewById(R.id.comment_btn);
                ll_property_order = (LinearLayout) view.findViewById(R.id.ll_property_order);
                ll_advisory_order = (LinearLayout) view.findViewById(R.id.ll_advisory_order);
                ll_order_money = (LinearLayout) view.findViewById(R.id.ll_order_money);
                tv_rating1 = (TextView) view.findViewById(R.id.tv_rating1);
                tv_advisory_school = (TextView) view.findViewById(R.id.tv_advisory_school);
                tv_advisory_time = (TextView) view.findViewById(R.id.tv_advisory_time);
                tv_advisory_status = (TextView) view.findViewById(R.id.tv_advisory_status);
                tv_rating2 = (TextView) view.findViewById(R.id.tv_rating2);
                rl_rating2 = (RelativeLayout) view.findViewById(R.id.rl_rating2);
                bt_now_order = (Button) view.findViewById(R.id.bt_now_order);
                bt_pay_rent = (Button) view.findViewById(R.id.bt_pay_rent);
                ll_service_pay_rent = (LinearLayout) view.findViewById(R.id.ll_service_pay_rent);
                tv_service = (TextView) view.findViewById(R.id.tv_service);
                tv_pay_rent = (TextView) view.findViewById(R.id.tv_pay_rent);
                fl_order_room_img = (FrameLayout) view.findViewById(R.id.fl_order_room_img);
                view_divide = view.findViewById(R.id.view_divide);
                root = view;
            }
        }
    }

    /**
     * 根据金额设置样式
     */
    private void setPrice(final TextView tv, String content) {
        final ColorStateList cola = getResources().getColorStateList(R.color.uz_black_color);
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        int firstPosition = -1;
        int endPosition = -1;

        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {
                // The first digit sets firstPosition, and each later digit moves endPosition
                // forward, so endPosition ends at the last digit.
                if (firstPosition != -1) {
                    endPosition = i;
                } else {
                    firstPosition = i;
                }
            }
        }

        if (firstPosition != -1 && endPosition != -1) {
            TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.BOLD, (int) (tv.getPaint().getTextSize() * 1.2d), cola, null);
            // The end is exclusive, hence endPosition + 1. SPAN_EXCLUSIVE_INCLUSIVE extends the
            // style to text inserted right after the last digit.
            ssb.setSpan(span, firstPosition, endPosition + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(ssb);
        } else {
            tv.setText(content);
        }
    }


    /**
     * 根据typeId、status、rent_status判断立即支付按钮
     */
    public void setPayClickble(Button payButton, Button bookButton, String typeId, String status, String rent_status) {
        try {
            if (StringUtils.isKong(status) || "2".equals(status)) {
                if ((typeId.equals("2") || typeId.equals("4")) && "1".equals(rent_status)) {
                    payButton.setEnabled(false);
                    bookButton.setEnabled(false);
                } else if (typeId.equals("1") && "1".equals(rent_status)) {
                    payButton.setEnabled(false);
                    bookButton.setEnabled(false);
                } else if (typeId.equals("3") && "3".equals(rent_status)) {
                    payButton.setEnabled(false);
                    bookButton.setEnabled(false);
                } else {
                    payButton.setEnabled(true);
                    bookButton.setEnabled(true);
                }
            } else {
                payButton.setEnabled(false);
                bookButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            payButton.setEnabled(true);
            bookButton.setEnabled(true);
        }
    }

    /**
     * Called from the now-order button and from taps on rows whose status is "102".
     */
    private void toBooking(LiuXueOrderResult.DataEntity dataEntity) {

    }
}
