/*
 * Shows the signed-in user's flight-related orders, with ticket, insurance and baggage orders in
 * one list and a separate row layout for each kind. Reloads go through CheckFirstRequest: when
 * logged in it calls the base implementation and shows the list, and when logged out it shows a
 * login prompt instead. firstRequest posts the list query and hands the returned orders to
 * MyAdapter2. A runnable started in onCreate ticks every second, lowering positive countdowns in
 * place in the shared order list and reloading when one reaches zero. Visibility changes, view
 * creation, and cancel, login and logout events all trigger a reload.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.JiPiaoInsuranceOrderDetailActivity;
import com.braredex.norbeza.activitys.JiPiaoOrderXQActivity;
import com.braredex.norbeza.activitys.JiPiaoPayActivity;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.CancelOrderEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.https.MyCustomRequest;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JPChengJiRenList;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.model.bean.PayOrderObject;
import com.braredex.norbeza.model.orderList.BaggageOrderEntity;
import com.braredex.norbeza.model.orderList.FlightOrderResult;
import com.braredex.norbeza.model.orderList.FlightOrderResultDeserializer;
import com.braredex.norbeza.model.orderList.InsuranceOrderEntity;
import com.braredex.norbeza.model.orderList.OrderEntity;
import com.braredex.norbeza.model.orderList.TicketOrderEntity;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.TimeUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DingDan_JiPiaoFragment extends BaseFragment {
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Created in onCreateView. After each load its list is the same object as mData.data.orders,
     * so the runnable's countdown changes and rows removed after a delete show up through both.
     */
    private MyAdapter2 mAdapter;

    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.login)
    Button login;
    /**
     * Null before onCreateView and after onDestroyView unbinds. The event, visibility and timer
     * code test it to learn whether the views exist before touching them.
     */
    @Bind(R.id.no_login_layout)
    FrameLayout noLoginLayout;

    /**
     * Starts true so each tick reposts the next one; onDestroy clears it so the once-a-second loop
     * stops.
     */
    boolean destroy = true;
    /**
     * Last list response, stored even when its code is non-zero; the runnable reads its orders
     * every second.
     */
    FlightOrderResult mData;

    /**
     * The index argument is not stored; each call returns a new fragment with no arguments.
     */
    public static DingDan_JiPiaoFragment newInstance(int index) {
        DingDan_JiPiaoFragment dingDanSearchFragment = new DingDan_JiPiaoFragment();
        return dingDanSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the countdown loop before any view exists. Ticks that run before the first
        // response find mData null and only reschedule. The runnable field is already set at this
        // point because field initialisers run in the constructor.
        handler.postDelayed(runnable, 1000);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout_ attributes on the root element are ignored.
        View mView = inflater.inflate(R.layout.fragment_chusou, null);
        ButterKnife.bind(this, mView);
        mAdapter = new MyAdapter2();
        // Empty Space views pad the top and bottom of the list. They are added before setAdapter,
        // which older ListView versions require for headers and footers.
        listView1.addFooterView(new Space(mActivity));
        listView1.addHeaderView(new Space(mActivity));
        listView1.setAdapter(mAdapter);
        return mView;
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // Events can arrive while the view is unbound, and CheckFirstRequest writes to the views,
        // so the reload is skipped then.
        if (noLoginLayout == null) {
            return;
        }
        // Cancel, login and logout all lead to the same reload; CheckFirstRequest chooses the list
        // or the login prompt from the current login state.
        if (event instanceof CancelOrderEvent) {
            CheckFirstRequest(0);
        } else if (event instanceof LoginSuccessEvent) {
            CheckFirstRequest(0);
        } else if (event instanceof LogoutEvent) {
            CheckFirstRequest(0);
        }
    }

    // Ticks the order countdowns once a second and reloads the list when one runs out
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Skips the countdown work until a response that has a data object has been stored.
            if (mData != null && mData.data != null) {
                int size = mData.data.orders.size();
                // Example: countdowns 3, 1, 5 become 2, then 0 for the second order. Reaching 0
                // reloads and breaks, so the 5 is not lowered on this tick. An order already at 0
                // is skipped, so it never triggers another reload.
                for (int i = 0; i < size; i++) {
                    if (mData.data.orders.get(i).countdown > 0) {
                        mData.data.orders.get(i).countdown -= 1;
                        if (mData.data.orders.get(i).countdown == 0) {
                            // The reload touches views, so it runs only while they are bound; the
                            // break happens either way.
                            if (noLoginLayout != null)
                                CheckFirstRequest(0);
                            break;
                        }
                    }
                }
                // Setting the same list again calls notifyDataSetChanged, which redraws the
                // countdown text every second even when nothing reached zero.
                mAdapter.setmList(mData.data.orders);
            }
            // Reposts only while the fragment is alive; once onDestroy has run, the chain ends at
            // this tick.
            if (destroy)
                handler.postDelayed(runnable, 1000);
        }
    };

    @Override
    public void onDestroy() {
        destroy = false;
        super.onDestroy();
    }

    @Override
    public void firstRequest(int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "99");
        mApplication.addToRequestQueue(new MyCustomRequest("https://api.flights.example/airticket3.1/AirTicket/order/getOrderList"
                , FlightOrderResult.class, new FlightOrderResultDeserializer(), params, new Response.Listener<FlightOrderResult>() {
            @Override
            public void onResponse(FlightOrderResult response) {
                try {
                    // Stored before the code check, so the timer also walks a failed response if
                    // that response carries data.
                    mData = response;
                    if (mData.code == 0) {
                        mAdapter.setmList(mData.data.orders);
                        MMLog.v(mAdapter.getCount() + "");
                        mAdapter.notifyDataSetChanged();
                        // showData receives the adapter's row count, which does not include the
                        // header and footer spacers.
                        showData(mAdapter.getCount());
                    } else {
                        ToastFactory.showToast(mData.message);
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext.getString(R.string.toast_info1_network_request));
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext.getString(R.string.toast_info2_network_request));
                // Passes on the same mState the load was started with.
                showNetError(mState);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four view fields, and the null checks elsewhere rely on that to
        // detect a destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void CheckFirstRequest(int mState) {
        // cancelRequestQueue is called for tagName before either branch, so it also runs when the
        // user is logged out.
        mApplication.cancelRequestQueue(tagName);
        // Needs bound views, because both branches set visibility on noLoginLayout and listView1;
        // the callers check noLoginLayout first or run after the view is created.
        if (mApplication.isLogin()) {
            super.CheckFirstRequest(mState);
            noLoginLayout.setVisibility(View.GONE);
            listView1.setVisibility(View.VISIBLE);
        } else {
            noLoginLayout.setVisibility(View.VISIBLE);
            listView1.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before the view exists. In that case the null check skips the load
        // and leaves it to onViewCreated.
        if (isVisibleToUser && noLoginLayout != null) {
            CheckFirstRequest(0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created, where
        // setUserVisibleHint found no views and skipped the load.
        if (getUserVisibleHint()) {
            CheckFirstRequest(0);
        }
    }

    @OnClick(R.id.login)
    public void onClick() {
        // Opens the login screen; a LoginSuccessEvent that arrives afterwards reloads the list
        // through onEventMainThread.
        mApplication.toLoginView(mActivity);
    }

    /**
     * Renders the three order kinds with one holder class per kind. getItemViewType keeps a
     * recycled row of one kind from being handed to another kind.
     */
    public class MyAdapter2 extends BaseAdapter {
        /**
         * setmList replaces this list as a whole instead of copying into it, so it is shared with
         * the caller's list.
         */
        public List<OrderEntity> mList = new ArrayList<>();

        public MyAdapter2() {
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // orderType 1, 2 and 3 map to types 0 (ticket), 1 (insurance) and 2 (baggage). getView
            // casts the item to the matching entity class based on this type.
            return getItem(position).orderType - 1;
        }

        @Override
        public OrderEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each branch reuses the holder from the view tag when a recycled view is passed in;
            // since views are recycled per type, that tag holds the same holder class.
            int type = getItemViewType(position);
            if (type == 0) {
                ViewHolder1 holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_ticket_order_layout, null);
                    holder = new ViewHolder1(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder1) convertView.getTag();
                }
                final TicketOrderEntity item = (TicketOrderEntity) getItem(position);
                // Hidden first because a recycled row may still show the button from an earlier
                // unpaid order.
                holder.payButton.setVisibility(View.GONE);
                // Status 0 shows the remaining countdown and the pay button; statuses 1 to 8 each
                // pick their own status string.
                if (item.orderStatus == 0) {
                    holder.ticketStatus.setText(getString(R.string.constant_type0_jipiao_pay_result) + TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the payment summary from the first segment's departure and
                            // the last outbound segment's arrival, so a connecting flight A→B→C is
                            // shown as A to C.
                            PayOrderObject orderObject = new PayOrderObject();
                            orderObject.orderId = item.orderId;
                            orderObject.fdepAirportZh = item.flight.fromSegments.get(0).depAirportZh;
                            orderObject.fterminal = item.flight.fromSegments.get(0).terminal;
                            orderObject.tdepAirportZh = item.flight.fromSegments.get(item.flight.fromSegments.size() - 1).arrAirportZh;
                            orderObject.tterminal = item.flight.fromSegments.get(item.flight.fromSegments.size() - 1).terminal;
                            orderObject.depTime = item.flight.fromSegments.get(0).depTime;
                            orderObject.fromDepCity = item.flight.fromDepCity;
                            orderObject.fromArrCity = item.flight.fromArrCity;
                            // A non-empty return list marks a round trip (jipiaoType "1") and adds
                            // the return departure time; otherwise the trip is one-way ("0").
                            if (item.flight.retSegments != null && item.flight.retSegments.size() > 0) {
                                orderObject.jipiaoType = "1";
                                orderObject.back_depTime = item.flight.retSegments.get(0).depTime;
                            } else
                                orderObject.jipiaoType = "0";
                            orderObject.sortPrice = item.totalPrice;
                            orderObject.name = item.name;
                            orderObject.phone = item.mobile;
                            orderObject.email = item.email;
                            orderObject.currencyAmount = item.currencyAmount;
                            orderObject.currencyCode = item.currencyCode;
                            orderObject.ratio = item.ratio;
                            // Only surname, given name and card number are copied into new
                            // passenger entries for the payment screen.
                            List<JiPiaoChengkeEntity> entities = new ArrayList<JiPiaoChengkeEntity>();
                            for (JiPiaoChengkeEntity mEntity : item.passengers) {
                                JiPiaoChengkeEntity jiPiaoChengkeEntity = new JiPiaoChengkeEntity();
                                jiPiaoChengkeEntity.surname = mEntity.surname;
                                jiPiaoChengkeEntity.givenname = mEntity.givenname;
                                jiPiaoChengkeEntity.cardNum = mEntity.cardNum;
                                entities.add(jiPiaoChengkeEntity);
                            }
                            orderObject.jpChengJiRenList = new JPChengJiRenList(entities);
                            Intent intent = new Intent(mActivity, JiPiaoPayActivity.class);
                            intent.putExtra("object", orderObject);
                            intent.putExtra("object1", item.flight);
                            startActivity(intent);
                        }
                    });
                } else if (item.orderStatus == 1)
                    holder.ticketStatus.setText(getString(R.string.constant_type1_jipiao_pay_result));
                else if (item.orderStatus == 2)
                    holder.ticketStatus.setText(getString(R.string.constant_type2_jipiao_pay_result));
                else if (item.orderStatus == 3)
                    holder.ticketStatus.setText(getString(R.string.constant_type3_jipiao_pay_result));
                else if (item.orderStatus == 4)
                    holder.ticketStatus.setText(getString(R.string.constant_type4_jipiao_pay_result));
                else if (item.orderStatus == 5)
                    holder.ticketStatus.setText(getString(R.string.constant_type5_jipiao_pay_result));
                else if (item.orderStatus == 6)
                    holder.ticketStatus.setText(getString(R.string.constant_type6_jipiao_pay_result));
                else if (item.orderStatus == 7)
                    holder.ticketStatus.setText(getString(R.string.constant_type7_jipiao_pay_result));
                else if (item.orderStatus == 8)
                    holder.ticketStatus.setText(getString(R.string.constant_type8_jipiao_pay_result));
                // Assumes at least one outbound segment, because get(0) on an empty list throws.
                List<FlightEntity.FromSegmentsEntity> fromSegments = item.flight.fromSegments;
                List<FlightEntity.FromSegmentsEntity> retSegments = item.flight.retSegments;
                FlightEntity.FromSegmentsEntity go_start = fromSegments.get(0);
                FlightEntity.FromSegmentsEntity go_end = fromSegments.get(item.flight.fromSegments.size() - 1);


                StringBuffer flightGoText = new StringBuffer();
                // Takes the first 16 characters of the departure time and characters 11 to 15 of
                // the arrival time. For a string laid out as yyyy-MM-dd HH:mm:ss, that gives the
                // departure date with hour and minute, followed by the arrival hour and minute.
                flightGoText.append(go_start.depTime.substring(0, 16) + "-" + go_end.arrTime.substring(11,
                        16));
                flightGoText.append("  ");
                // Joins the flight numbers with slashes and then drops the trailing slash, so
                // segments AB1 and CD2 give AB1/CD2.
                for (FlightEntity.FromSegmentsEntity entity : fromSegments) {
                    flightGoText.append(entity.flightNumber + "/");
                }
                if (flightGoText.length() > 0) {
                    flightGoText.deleteCharAt(flightGoText.length() - 1);
                }

                // With return segments the route gets a two-way arrow and a second time line.
                // Without them the return line is hidden, so a recycled row shows no leftover
                // return.
                if (retSegments != null && retSegments.size() > 0) {
                    FlightEntity.FromSegmentsEntity return_start = retSegments.get(0);
                    FlightEntity.FromSegmentsEntity return_end = retSegments.get(item.flight.retSegments.size() - 1);
                    StringBuffer flightReturnText = new StringBuffer();
                    flightReturnText.append(return_start.depTime.substring(0, 16) + "-" + return_end.arrTime
                            .substring(11, 16));
                    flightReturnText.append(" ");
                    for (FlightEntity.FromSegmentsEntity entity : retSegments) {
                        flightReturnText.append(entity.flightNumber + "/");
                    }
                    if (flightReturnText.length() > 0) {
                        flightReturnText.deleteCharAt(flightReturnText.length() - 1);
                    }

                    holder.ticketPlace.setText(go_start.depCityZh + "⇌" + go_end.arrCityZh);
                    holder.ticketTimeReturn.setText(flightReturnText);
                    holder.ticketTimeReturn.setVisibility(View.VISIBLE);
                } else {
                    holder.ticketTimeReturn.setVisibility(View.GONE);
                    holder.ticketPlace.setText(go_start.depCityZh + "⇀" + go_end.arrCityZh);
                }

                holder.ticketTimeGo.setText(flightGoText);
                // The price is printed after a ¥ sign exactly as totalPrice converts to a string.
                holder.ticketPrice.setText("¥" + item.totalPrice);
                // Tapping the row opens the order detail with only the order id. The listener is
                // replaced on every bind, so a recycled row opens its current order.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, JiPiaoOrderXQActivity.class);
                        intent.putExtra("object", item.orderId);
                        startActivity(intent);
                    }
                });
            } else if (type == 1) {
                ViewHolder2 holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_insurance_order_layout, null);
                    holder = new ViewHolder2(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder2) convertView.getTag();
                }
                final InsuranceOrderEntity item = (InsuranceOrderEntity) getItem(position);
                holder.insuranceOrderId.setText(getString(R.string.order_num) + " " + item.orderId);
                // Passenger lines left from a recycled row are removed only when the new order has
                // passengers.
                if (!ListUtils.isEmpty(item.passengers)) {
                    holder.insuranceOrderDetail.removeAllViews();
                }

                // Adds one grey, single-line, end-ellipsized line per passenger, with 12dp text
                // and 10dp of top padding.
                for (int i = 0; i < item.passengers.size(); i++) {
                    InsuranceOrderEntity.PassengersEntity entity = item.passengers.get(i);
                    TextView textView = new TextView(parent.getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(0xffa0a0a0);
                    textView.setPadding(0, ScreenUtils.dpToPxInt(mActivity, 10), 0, 0);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // Without a policy number the line is numbered from 1, so the second passenger
                    // reads the label followed by 2. With a policy number the index is dropped and
                    // the policy number is appended.
                    if (StringUtils.isKong(entity.insuranceNo)) {
                        textView.setText(getString(R.string.insured_person) + (i + 1) + "：" + entity.givenname + "/" + entity.surname);
                    } else {
                        textView.setText(getString(R.string.insured_person) + "：" + entity.givenname + "/" + entity
                                .surname + "   " + getString(R.string.policy_no) + "：" + entity.insuranceNo);
                    }
                    holder.insuranceOrderDetail.addView(textView);
                }

                holder.insurancePrice.setText("¥" + item.totalPrice);
                // isPaied "0" shows the pay button and the countdown; "1" and "2" hide the button
                // and set their status text. Any other value leaves the button and text as the
                // recycled row had them.
                if (ObjectUtils.isEquals(item.isPaied, "0")) {
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.insuranceOrderStatus.setGravity(Gravity.LEFT);
                    holder.insuranceOrderStatus.setText(getString(R.string.constant_type0_jipiao_pay_result) +
                            TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                } else if (ObjectUtils.isEquals(item.isPaied, "1")) {
                    holder.payButton.setVisibility(View.GONE);
                    holder.insuranceOrderStatus.setText(R.string.constant_type2_house_pay_result);
                } else if (ObjectUtils.isEquals(item.isPaied, "2")) {
                    holder.payButton.setVisibility(View.GONE);
                    holder.insuranceOrderStatus.setText(R.string.jporder_keyword4);
                }
                // Opens the insurance detail screen keyed by orderId. The extra is named orderId
                // here, while the ticket row uses object.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                        intent.putExtra("orderId", item.orderId);
                        startActivity(intent);
                    }
                });
            } else if (type == 2) {
                ViewHolder3 holder;

                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_baggage_order_layout, null);
                    holder = new ViewHolder3(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder3) convertView.getTag();
                }
                // Baggage rows get no click listener and never set ticketStatus. The detail is one
                // three-line string: route and expected delivery date, then contact name and
                // mobile, then email.
                BaggageOrderEntity item = (BaggageOrderEntity) getItem(position);


                holder.baggageOrderId.setText(getString(R.string.order_num) + "：" + item.orderId);
                holder.baggageOrderDetail.setText(item.fromCityNameZh + "-" + item.toCityNameZh + "  " +
                                getString(R.string.expect) + item.deliveryDate + "\n" +
                                getString(R.string.contact) + "：" + item.name + "   " +
                                getString(R.string.shoujihao_text_activity_me_ziliao) + "：" + item.mobile + "\n" +
                                getString(R.string.email) + "：" + item.email

                );
            } else {
                // Reached only when orderType is outside 1 to 3; an empty TextView is returned for
                // that row.
                convertView = new TextView(mActivity);
            }
            return convertView;
        }

        public List<OrderEntity> getmList() {
            return mList;
        }

        /**
         * Keeps the given list object itself and notifies the ListView. Callers pass
         * mData.data.orders, so a change made through either reference is seen by both.
         */
        public void setmList(List<OrderEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        /**
         * Each holder is filled by ButterKnife.bind through its matching ViewBinder and must be
         * built from the layout inflated for its own type.
         */
        class ViewHolder1 {
            @Bind(R.id.ticket_place)
            TextView ticketPlace;
            @Bind(R.id.ticket_status)
            TextView ticketStatus;
            @Bind(R.id.ticket_time_go)
            TextView ticketTimeGo;
            @Bind(R.id.ticket_time_return)
            TextView ticketTimeReturn;
            @Bind(R.id.ticket_price)
            TextView ticketPrice;
            @Bind(R.id.pay_button)
            Button payButton;

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * payButton is a TextView here and gets no click listener in getView.
         */
        class ViewHolder2 {
            @Bind(R.id.ticket_place)
            TextView ticketPlace;
            @Bind(R.id.insurance_order_status)
            TextView insuranceOrderStatus;
            @Bind(R.id.insurance_order_id)
            TextView insuranceOrderId;
            @Bind(R.id.insurance_order_detail)
            LinearLayout insuranceOrderDetail;
            @Bind(R.id.insurance_price)
            TextView insurancePrice;
            @Bind(R.id.pay_button)
            TextView payButton;

            ViewHolder2(View view) {
                ButterKnife.bind(this, view);
            }
        }

        class ViewHolder3 {
            @Bind(R.id.ticket_status)
            TextView ticketStatus;
            @Bind(R.id.baggage_order_id)
            TextView baggageOrderId;
            @Bind(R.id.baggage_order_detail)
            TextView baggageOrderDetail;

            ViewHolder3(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Asks for confirmation, then deletes the order on the server. position indexes the adapter
     * list, which is shared with mData.
     */
    private void showDialog(final int position, final String orderid) {
        new QueDingDialog(mActivity, getString(R.string.constant5_house_dingdan),
                new QueDingDialog.OnClickListener() {

                    @Override
                    public void queding() {
                        showLoading(0);
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("orderId", orderid);
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.1/index.php/AirTicket/order/delete", params, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    int responseCode = response.getInt("code");
                                    if (responseCode == 0) {
                                        // On success the row is removed locally instead of
                                        // reloading. Because the list belongs to mData, the
                                        // countdown loop also stops seeing that order.
                                        List<OrderEntity> dataEntities = mAdapter.getmList();
                                        dataEntities.remove(position);
                                        mAdapter.setmList(dataEntities);
                                        mAdapter.notifyDataSetChanged();
                                        ToastFactory.showToast(mContext.getString(R.string.constant6_house_dingdan));
                                        showData(mAdapter.getCount());
                                    } else {
                                        // When the server refuses, the list is reloaded from the
                                        // server and the server's message is shown.
                                        CheckFirstRequest(0);
                                        Toast.makeText(mContext, response.getString("message"), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    CheckFirstRequest(0);
                                    Toast.makeText(mContext, mContext.getString(R.string.constant7_house_dingdan), Toast
                                            .LENGTH_LONG).show();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A network failure also reloads, so the list shows the server's
                                // state whether or not the delete went through.
                                CheckFirstRequest(0);
                                Toast.makeText(mContext, mContext.getString(R.string.constant8_house_dingdan), Toast
                                        .LENGTH_LONG).show();
                            }
                        }));
                    }

                    @Override
                    public void cancel() {
                    }
                }
        ).show();
    }
}
