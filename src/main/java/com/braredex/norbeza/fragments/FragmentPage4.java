/*
 * Shows the signed-in user's orders in four panels that the user switches between. Each panel is a
 * ZZFrameLayout holding a ListView with its own adapter. The field mPosition (1 to 4) names the
 * current panel. check loads that panel's list from the server and caches the parsed result, and
 * lifecycle callbacks, bus events, a failed load or an expired countdown clear the cache to force
 * a reload. A one-second runnable counts down unpaid orders in panels 2 and 3, and every row's
 * delete button goes through the shared showDialog, which confirms, posts the delete and removes
 * the row locally.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.avoscloud.leanchatlib.event.CheckFlightOrderEvent;
import com.avoscloud.leanchatlib.event.CheckValuesAddedServiceOrderEvent;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.DragonSeaBaggageOrderDetailActivity;
import com.braredex.norbeza.activitys.JiPiaoAllPayActivity;
import com.braredex.norbeza.activitys.JiPiaoInsuranceOrderDetailActivity;
import com.braredex.norbeza.activitys.JiPiaoOrderXQActivity;
import com.braredex.norbeza.activitys.MeDingDanXQActivity;
import com.braredex.norbeza.activitys.MeHStayCustomOrderXQActivity;
import com.braredex.norbeza.activitys.PickUpAirportOrderDetailActivity;
import com.braredex.norbeza.activitys.PublishEvaluationActivity;
import com.braredex.norbeza.activitys.SearchActivity;
import com.braredex.norbeza.activitys.VisaBookingActivity;
import com.braredex.norbeza.activitys.VisaOrderDetailActivity;
import com.braredex.norbeza.activitys.ZhiFuDingJinActivity;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JiPiaoUpDateEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.events.LogoutEvent;
import com.braredex.norbeza.events.ZengZhiUpDateEvent;
import com.braredex.norbeza.https.MyCustomRequest;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.LiuXueOrderResult;
import com.braredex.norbeza.model.NestOrderListResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.orderList.BaggageOrderEntity;
import com.braredex.norbeza.model.orderList.CarOrderEntity;
import com.braredex.norbeza.model.orderList.FlightOrderResult;
import com.braredex.norbeza.model.orderList.FlightOrderResultDeserializer;
import com.braredex.norbeza.model.orderList.InsuranceOrderEntity;
import com.braredex.norbeza.model.orderList.OrderEntity;
import com.braredex.norbeza.model.orderList.TicketOrderEntity;
import com.braredex.norbeza.model.orderList.VisaOrderEntity;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ObjectUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.TimeUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单
 */
public class FragmentPage4 extends BaseFragment implements View.OnClickListener {
    public View rootView;

    /**
     * One panel per value of mPosition, 1 to 4. check makes exactly the selected panel visible and
     * drives its loading, empty and network-error views. The other three are set to GONE.
     */
    @Bind(R.id.zzFrameLayout_rent)
    ZZFrameLayout zzFrameLayout1;
    @Bind(R.id.zzFrameLayout_jipiao)
    ZZFrameLayout zzFrameLayout2;
    @Bind(R.id.zzFrameLayout_value_add)
    ZZFrameLayout zzFrameLayout3;
    @Bind(R.id.zzFrameLayout_nest)
    ZZFrameLayout zzFrameLayout4;

    /**
     * Lists inside the panels. onCreateView gives them mAdapter1, mAdapter2, mAdapter3 and
     * mAdapter4 in that order, so list N always shows panel N's data.
     */
    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.listView2)
    ListView listView2;
    @Bind(R.id.listView3)
    ListView listView3;
    @Bind(R.id.listView4)
    ListView listView4;

    /**
     * initView shows exactly one of these two containers: loginView when mApplication reports a
     * signed-in user, noLoginView otherwise.
     */
    @Bind(R.id.noLoginView)
    FrameLayout mNoLoginView;
    @Bind(R.id.loginView)
    LinearLayout mLoginView;

    /**
     * Button on the signed-out view. onClick checks the login state again at tap time, so it opens
     * SearchActivity if the user has meanwhile signed in and the login flow otherwise.
     */
    @Bind(R.id.go_in)
    Button mGoIn;
    /**
     * mAdapter2 and mAdapter3 are two separate instances of the same multi-type adapter, one for
     * the list of panel 2 and one for panel 3.
     */
    public MyAdapter4 mAdapter4;
    public MyAdapter2 mAdapter2;
    public MyAdapter2 mAdapter3;
    /**
     * Cached parsed responses, one per panel. A non-null value makes check only switch panels,
     * with no request. Setting one to null makes the next check refetch; onStop, bus events,
     * countdown expiry, a non-zero code and a bad body all do this. The adapters keep the very
     * list held inside these results, so in-place edits show in both.
     */
    FlightOrderResult flightOrderResult;
    FlightOrderResult addServiceOrderResult;
    LiuXueOrderResult liuXueOrderResult;
    NestOrderListResult nestOrderListResult;
    /**
     * Formatter for 24-hour hour:minute:second strings, created in onCreateView.
     */
    SimpleDateFormat d3;
    /**
     * Set by onStop and onDestroy and cleared by onStart. While it is true the countdown runnable
     * stops re-posting itself after its current tick.
     */
    boolean destroy = false;
    int[] titleTexts = {R.string.text5_fragment_4, R.string.search_type_txt_7, R.string.search_type_txt_8,
            R.string.my_home};
    /**
     * Ticks once per second on handler while the fragment is started. For panels 2 and 3 it lowers
     * each positive countdown by one, so a row showing 120 seconds shows 119 after one tick. The
     * adapters share these order lists, so notifyDataSetChanged redraws the new values without
     * copying anything.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // These guards cover a panel whose result has not loaded yet or was dropped. The
            // adapter is only notified when a list is present.
            if (flightOrderResult != null && flightOrderResult.data != null && flightOrderResult.data.orders != null) {
                int size = flightOrderResult.data.orders.size();
                for (int i = 0; i < size; i++) {
                    // A countdown already at zero or below is left alone, so finished orders are
                    // never pushed negative by later ticks.
                    if (flightOrderResult.data.orders.get(i).countdown > 0) {
                        flightOrderResult.data.orders.get(i).countdown -= 1;
                        // When a countdown reaches exactly zero the cached result is dropped so
                        // the server's new status is fetched. The visible panel refetches at once;
                        // the other panel refetches on its next check. The break is needed because
                        // the result field just became null and the loop must not read it again.
                        if (flightOrderResult.data.orders.get(i).countdown == 0) {
                            flightOrderResult = null;
                            if (mPosition == 2) {
                                // This passes mPosition (2 here) as check's mState. showNetError
                                // only shows the reload view for state 0, so a failed refetch from
                                // a countdown shows only the toast.
                                check(mPosition);
                            }
                            break;
                        }
                    }
                }
                // Still runs after the result was dropped. The adapter holds its own reference to
                // the old list, so it redraws with the last values until the refetch replaces
                // them.
                mAdapter2.notifyDataSetChanged();
            }
            // Same countdown pass for the panel 3 list, using mAdapter3. Expiry there refetches
            // only when panel 3 is the one showing.
            if (addServiceOrderResult != null && addServiceOrderResult.data != null && addServiceOrderResult.data.orders != null) {
                int size = addServiceOrderResult.data.orders.size();
                for (int i = 0; i < size; i++) {
                    if (addServiceOrderResult.data.orders.get(i).countdown > 0) {
                        addServiceOrderResult.data.orders.get(i).countdown -= 1;
                        if (addServiceOrderResult.data.orders.get(i).countdown == 0) {
                            addServiceOrderResult = null;
                            if (mPosition == 3) {
                                check(mPosition);
                            }
                            break;
                        }
                    }
                }
                mAdapter3.notifyDataSetChanged();
            }

            // Re-posts itself for the next second. onStart removes any pending copy before
            // posting, so only one chain of ticks runs at a time.
            if (!destroy) {
                handler.postDelayed(runnable, 1000);
            }
        }
    };
    /**
     * Left empty. Loading starts from initView and check instead.
     */
    @Override
    public void firstRequest(int mState) {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Bind(R.id.order_title)
    TextView orderTitle;
    /**
     * Builds the view once per view lifecycle. Binding must happen first, the adapters must exist
     * before the lists get them, and initView runs last because it may call check, which touches
     * the panels and adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied. Sizing
        // comes from the container the fragment manager adds the view to.
        rootView = inflater.inflate(R.layout.fragment_4, null);
        // Fills every @Bind field of the fragment from rootView. Nothing below may touch those
        // views before this call.
        ButterKnife.bind(this, rootView);
        d3 = new SimpleDateFormat("HH:mm:ss");

        // mAdapter1 and mAdapter4 get the activity as their context. They use it to inflate rows
        // and as the source of their detail and payment intents.
        mAdapter1 = new MyAdapter(getActivity());
        mAdapter2 = new MyAdapter2();
        mAdapter3 = new MyAdapter2();
        mAdapter4 = new MyAdapter4(getActivity());

        // Panel 1 is shown at first, matching the default mPosition of 1.
        zzFrameLayout1.setVisibility(View.VISIBLE);
        zzFrameLayout2.setVisibility(View.GONE);
        zzFrameLayout3.setVisibility(View.GONE);
        zzFrameLayout4.setVisibility(View.GONE);

        listView1.setAdapter(mAdapter1);
        // Empty Space views become header and footer of lists 2 and 3, added before setAdapter as
        // older Android versions require for header views. With a header present the ListView
        // wraps the adapter, but getView still receives positions in the adapter's own list.
        // showDialog relies on that index when it removes a row.
        listView2.addFooterView(new Space(mActivity));
        listView2.addHeaderView(new Space(mActivity));
        listView3.addFooterView(new Space(mActivity));
        listView3.addHeaderView(new Space(mActivity));
        listView2.setAdapter(mAdapter2);
        listView3.setAdapter(mAdapter3);

        listView4.setAdapter(mAdapter4);
        // switchType opens the panel-chooser popup handled in onClick.
        switchType.setOnClickListener(this);
        // Picks the signed-in or signed-out view and, when signed in, starts loading the current
        // panel.
        initView();
        return rootView;
    }

    /**
     * Called from onCreateView, onStart, bus events, and after deletes and receipt confirmations.
     * When signed in it calls check(0). The 0 is the state argument, not a panel number: the panel
     * still comes from mPosition, and a failure shows the reload view.
     */
    public void initView() {
        if (mApplication.isLogin()) {
            mLoginView.setVisibility(View.VISIBLE);
            mNoLoginView.setVisibility(View.GONE);
            check(0);
        } else {
            mLoginView.setVisibility(View.GONE);
            mNoLoginView.setVisibility(View.VISIBLE);
            // The listener is attached only in the signed-out branch, the only case where
            // noLoginView and its button are visible.
            mGoIn.setOnClickListener(this);
        }
    }

    /**
     * Acts only for state 0 and a non-null panel. After a 200 ms delay on handler, it shows the
     * panel's error view and wires its reload_btn to call check with the same state, which is
     * again 0. check then reloads whatever panel mPosition names at the moment of the tap, which
     * may differ from the panel that failed.
     */
    public void showNetError(final int mState, final ZZFrameLayout mZZFrameLayout) {
        if (mZZFrameLayout != null && mState == 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mZZFrameLayout.showNetErrorView();
                    // reload_btn is looked up inside the panel after showNetErrorView has run. If
                    // the panel's error view has no such button, the listener step is skipped.
                    Button reload_btn = (Button) mZZFrameLayout.findViewById(R.id.reload_btn);
                    if (reload_btn != null) {
                        reload_btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                check(mState);
                            }
                        });
                    }
                }
            }, 200);
        }
    }

    /**
     * Re-arms the countdown and reloads. removeCallbacks comes first so a chain left over from
     * before onStop cannot run alongside the new one. initView then usually requests the current
     * panel again, because onStop cleared every cache.
     */
    @Override
    public void onStart() {
        destroy = false;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
        initView();
        super.onStart();
    }

    /**
     * Drops every cached list so the fragment shows fresh data when it comes back. It also sets
     * destroy, so the running countdown stops after its current tick.
     */
    @Override
    public void onStop() {
        super.onStop();
        flightOrderResult = null;
        addServiceOrderResult = null;
        liuXueOrderResult = null;
        nestOrderListResult = null;
        destroy = true;
    }

    /**
     * Also stops the countdown from re-posting, for the case where onDestroy runs without a fresh
     * onStop.
     */
    @Override
    public void onDestroy() {
        destroy = true;
        super.onDestroy();
    }

    /**
     * @param mState 为0时请求失败后显示重新加载视图
     */
    public void check(final int mState) {
        // Selects the panel named by mPosition and makes it the only visible one; any value other
        // than 1 to 4 changes nothing. It sends a request only when that panel's cached result is
        // null, so switching back to a loaded panel costs no request. Panel 1 posts to myRoomOrder
        // with no parameters.
        if (mPosition == 1) {
            zzFrameLayout1.setVisibility(View.VISIBLE);
            zzFrameLayout2.setVisibility(View.GONE);
            zzFrameLayout3.setVisibility(View.GONE);
            zzFrameLayout4.setVisibility(View.GONE);
            if (liuXueOrderResult == null) {
                // The loading view stays until a callback replaces it with the list, the empty
                // view or, for state 0, the error view.
                zzFrameLayout1.showLoadingView();
                Map<String, String> params = new HashMap<String, String>();
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app3.7/index.php/wechatapp/House/myRoomOrder", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    // The parsed result is cached straight away. The branches
                                    // below set it back to null on any failure so the next check
                                    // retries.
                                    liuXueOrderResult = new Gson().fromJson(response.toString(), LiuXueOrderResult.class);
                                    // code 0 means success. With a missing or empty data list the
                                    // result is still cached and the empty view shows, so an empty
                                    // list is not requested again until something clears the
                                    // cache.
                                    if (liuXueOrderResult.code == 0) {
                                        if (liuXueOrderResult.data != null && liuXueOrderResult.data.size() > 0) {
                                            zzFrameLayout1.hideAll();
                                            List<LiuXueOrderResult.DataEntity> entities = liuXueOrderResult.data;
                                            mAdapter1.setmList(entities);
                                            mAdapter1.notifyDataSetChanged();
                                        } else {

                                            zzFrameLayout1.showNoContentView("");
                                        }
                                    } else {
                                        // message is read before the field is nulled, because the
                                        // toast needs it afterwards.
                                        String message = liuXueOrderResult.message;
                                        liuXueOrderResult = null;
                                        showNetError(mState, zzFrameLayout1);
                                        ToastFactory.showToast(message);
                                    }
                                } catch (Exception e) {
                                    // Any exception in parsing or in the success branch lands
                                    // here. It is handled like a network failure: the cache is
                                    // cleared for a retry and the reload view appears for state 0.
                                    liuXueOrderResult = null;
                                    showNetError(mState, zzFrameLayout1);
                                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley delivered no usable response, such as a timeout, a connection
                        // failure or an HTTP error. The cache is cleared and the reload view is
                        // offered for state 0.
                        liuXueOrderResult = null;
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        showNetError(mState, zzFrameLayout1);
                    }
                }));
            }
        } else if (mPosition == 2) {
            zzFrameLayout1.setVisibility(View.GONE);
            zzFrameLayout2.setVisibility(View.VISIBLE);
            zzFrameLayout3.setVisibility(View.GONE);
            zzFrameLayout4.setVisibility(View.GONE);
            // Panel 2 calls getOrderList with type "1". FlightOrderResultDeserializer decodes the
            // body into a FlightOrderResult inside the request, so the listener receives the
            // parsed object rather than JSON.
            if (flightOrderResult == null) {
                zzFrameLayout2.showLoadingView();
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "1");
                mApplication.addToRequestQueue(new MyCustomRequest("https://api.rental-app.example/airticket3.4/AirTicket/order/getOrderList",
                        FlightOrderResult.class, new FlightOrderResultDeserializer(), params,
                        new Response.Listener<FlightOrderResult>() {
                            @Override
                            public void onResponse(FlightOrderResult response) {
                                try {
                                    flightOrderResult = response;
                                    // Unlike panel 3, a success code with null data counts as an
                                    // error here: the server message is toasted, the cache is
                                    // cleared, and the reload view is shown for state 0.
                                    if (flightOrderResult.code == 0 && flightOrderResult.data != null) {
                                        if (!ListUtils.isEmpty(flightOrderResult.data.orders)) {
                                            zzFrameLayout2.hideAll();
                                            // setmList keeps this same list and notifies. That
                                            // shared list is what lets the countdown runnable's
                                            // edits appear in the rows.
                                            mAdapter2.setmList(flightOrderResult.data.orders);
                                        } else {
                                            zzFrameLayout2.showNoContentView("");
                                        }
                                    } else {
                                        ToastFactory.showToast(flightOrderResult.message);
                                        flightOrderResult = null;
                                        showNetError(mState, zzFrameLayout2);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    flightOrderResult = null;
                                    // json_error is used for a body that failed to decode, kept
                                    // apart from the network_error used when Volley itself fails.
                                    ToastFactory.showToast(getString(R.string.json_error));
                                    showNetError(mState, zzFrameLayout2);
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // flightOrderResult is not touched here. It is only assigned inside
                        // onResponse, so it is still null and the next check retries.
                        error.printStackTrace();
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        showNetError(mState, zzFrameLayout2);
                    }
                }));
            }
        } else if (mPosition == 3) {
            // Panel 3 uses the same getOrderList endpoint and deserializer as panel 2, told apart
            // only by type "4". Its rows are drawn by a second instance of the same multi-type
            // adapter.
            zzFrameLayout1.setVisibility(View.GONE);
            zzFrameLayout2.setVisibility(View.GONE);
            zzFrameLayout3.setVisibility(View.VISIBLE);
            zzFrameLayout4.setVisibility(View.GONE);
            if (addServiceOrderResult == null) {
                zzFrameLayout3.showLoadingView();
                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "4");
                mApplication.addToRequestQueue(new MyCustomRequest(
                        "https://api.rental-app.example/airticket3.4/AirTicket/order/getOrderList", FlightOrderResult.class,
                        new FlightOrderResultDeserializer(), params,
                        new Response.Listener<FlightOrderResult>() {
                            @Override
                            public void onResponse(FlightOrderResult response) {
                                MMLog.v(response.toString());
                                try {
                                    addServiceOrderResult = response;
                                    // Here a success code with null or empty data shows the empty
                                    // view instead of an error, and the result stays cached.
                                    if (addServiceOrderResult.code == 0) {
                                        if (addServiceOrderResult.data != null && !ListUtils.isEmpty(addServiceOrderResult.data.orders)) {
                                            zzFrameLayout3.hideAll();
                                            mAdapter3.setmList(addServiceOrderResult.data.orders);
                                        } else {//没有订单
                                            zzFrameLayout3.showNoContentView("");
                                        }
                                    } else {//请求错误
                                        // A non-zero code shows the server's message, clears the
                                        // cache and offers a reload for state 0.
                                        ToastFactory.showToast(addServiceOrderResult.message);
                                        addServiceOrderResult = null;
                                        showNetError(mState, zzFrameLayout3);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    addServiceOrderResult = null;
                                    ToastFactory.showToast(getString(R.string.json_error));
                                    showNetError(mState, zzFrameLayout3);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                error.printStackTrace();
                                ToastFactory.showToast(mContext, getString(R.string.network_error));
                                showNetError(mState, zzFrameLayout3);
                            }
                        }));
            }
        } else if (mPosition == 4) {
            zzFrameLayout1.setVisibility(View.GONE);
            zzFrameLayout2.setVisibility(View.GONE);
            zzFrameLayout3.setVisibility(View.GONE);
            zzFrameLayout4.setVisibility(View.VISIBLE);
            // Panel 4 posts to myNestOrder with no parameters, and Gson parses the reply into
            // NestOrderListResult.
            if (nestOrderListResult == null) {
                zzFrameLayout4.showLoadingView();
                Map<String, String> params = new HashMap<String, String>();
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/app3.7/index.php/wechatapp/house/myNestOrder", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    nestOrderListResult = new Gson().fromJson(response.toString(), NestOrderListResult.class);
                                    if (nestOrderListResult.code == 0) {
                                        if (nestOrderListResult.data != null && nestOrderListResult.data.size() > 0) {
                                            zzFrameLayout4.hideAll();
                                            List<NestOrderListResult.DataEntity> entities = nestOrderListResult.data;
                                            mAdapter4.setmList(entities);
                                            mAdapter4.notifyDataSetChanged();
                                        } else {
                                            zzFrameLayout4.showNoContentView("");
                                        }
                                    } else {
                                        // The steps run in a different order from panel 1, but the
                                        // outcome is the same: the reload view for state 0, the
                                        // server message as a toast, and a cleared cache.
                                        // showNetError does its work 200 ms later, so the order
                                        // here does not matter.
                                        showNetError(mState, zzFrameLayout4);
                                        ToastFactory.showToast(nestOrderListResult.message);
                                        nestOrderListResult = null;
                                    }
                                } catch (Exception e) {
                                    nestOrderListResult = null;
                                    showNetError(mState, zzFrameLayout4);
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // nestOrderListResult was never assigned on this path, so it stays null
                        // for the next attempt.
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        showNetError(mState, zzFrameLayout4);
                    }
                }));
            }
        }
    }

    /**
     * Row that opens the panel chooser; onCreateView registers the fragment as its click listener.
     */
    @Bind(R.id.switch_type)
    RelativeLayout switchType;

    /**
     * Handles the two views that register this fragment as their listener: the signed-out button
     * and the panel chooser.
     */
    @Override
    public void onClick(View v) {
        if (v == mGoIn) {
            if (mApplication.isLogin()) {
                Intent mIntent = new Intent(mContext,SearchActivity.class);
                startActivity(mIntent);
            } else {
                mApplication.toLoginView(mActivity);
            }
        } else if (v == switchType) {
            // Popup shown at the bottom centre, built from pop_swtich_order_type and anchored at
            // switchType. Its four text views type1 to type4 map to mPosition 1 to 4.
            MyPopupWindow.showBottomCenter(mActivity, R.layout.pop_swtich_order_type, new MyPopupWindow.InitView() {
                @Override
                public void init(final View layout, final PopupWindow window) {
                    final TextView[] types = {
                            (TextView) layout.findViewById(R.id.type1),
                            (TextView) layout.findViewById(R.id.type2),
                            (TextView) layout.findViewById(R.id.type3),
                            (TextView) layout.findViewById(R.id.type4)};
                    // A tap on the popup's root, outside the four choices, closes it without
                    // changing the panel.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            window.dismiss();
                        }
                    });
                    //选中
                    if (mPosition > 0)
                        types[mPosition - 1].setSelected(true);
                    // Each choice carries its panel number i + 1 in finalI, because the listener
                    // cannot capture the changing loop variable. A tap copies the choice's text
                    // into orderTitle, sets mPosition, reloads with state 0 and closes the popup.
                    // For example, type3 sets mPosition to 3 and shows panel 3.
                    for (int i = 0; i < types.length; i++) {
                        final int finalI = i + 1;
                        types[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                orderTitle.setText(((TextView) v).getText());
                                mPosition = finalI;
                                check(0);
                                window.dismiss();
                            }
                        });
                    }
                }
            }, switchType, 0, 0, 0, 0);
        }
    }

    /**
     * Currently selected panel, from 1 to 4. It starts at 1 to match the panel visible after
     * onCreateView, and check and showDialog both read it at the moment they run.
     */
    public int mPosition = 1;

    /**
     * Adapter for panel 1, created in onCreateView.
     */
    public MyAdapter mAdapter1;

    /**
     * Each branch drops the caches the event affects and calls initView, which reloads the current
     * panel if its cache is now null. Flight events switch to panel 2 and the two service events
     * switch to panel 3 before reloading. A login event only calls initView, so caches kept from
     * before stay in use.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof LoginSuccessEvent) {
            initView();
        } else if (mEvent instanceof LogoutEvent) {
            addServiceOrderResult = null;
            liuXueOrderResult = null;
            flightOrderResult = null;
            nestOrderListResult = null;
            initView();
        } else if (mEvent instanceof AddAndDelEvent) {
            liuXueOrderResult = null;
            nestOrderListResult = null;
            initView();
        } else if (mEvent instanceof JiPiaoUpDateEvent) {
            // Both flight-related events clear the panel 2 cache and move to panel 2, so initView
            // fetches it straight away.
            flightOrderResult = null;
            mPosition = 2;
            initView();
        }
        else if (mEvent instanceof ZengZhiUpDateEvent) {
            addServiceOrderResult = null;
            mPosition = 3;
            initView();
        }

        else if (mEvent instanceof CheckValuesAddedServiceOrderEvent) {
            // Both service-related events clear the panel 3 cache and move to panel 3 before
            // reloading.
            addServiceOrderResult = null;
            mPosition = 3;
            initView();
        }
        else if (mEvent instanceof CheckFlightOrderEvent) {
            flightOrderResult = null;
            mPosition = 2;
            initView();
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreateView. The bound view fields must not be
     * used again until the next onCreateView binds them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Multi-type adapter used by panels 2 and 3. Each OrderEntity's orderType, from 1 to 5, picks
     * one of five row layouts: ticket, insurance, baggage, car or visa, and the item is cast to
     * the matching entity subclass. ListView recycles rows only within their own type. Even so,
     * each branch first resets buttons and colours to the default look, because a recycled row
     * still carries the previous order's status.
     */
    public class MyAdapter2 extends BaseAdapter {
        /**
         * setmList replaces this list as a whole. showDialog removes items from it in place after
         * a successful delete.
         */
        public List<OrderEntity> mList = new ArrayList<OrderEntity>();

        @Override
        public int getCount() {
            return mList.size();
        }

        /**
         * Must cover every value getItemViewType returns, because ListView keeps one recycle pool
         * per type.
         */
        @Override
        public int getViewTypeCount() {
            return 5;
        }

        /**
         * orderType 1 to 5 becomes view type 0 to 4. For example, an orderType of 3 gives type 2
         * and the baggage layout. ListView expects types below getViewTypeCount, so orderType must
         * stay within 1 to 5.
         */
        @Override
        public int getItemViewType(int position) {
            return getItem(position).orderType - 1;
        }

        @Override
        public OrderEntity getItem(int position) {
            return mList.get(position);
        }

        /**
         * Every row reports id 0. hasStableIds is not overridden, so ListView does not depend on
         * these ids.
         */
        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Branches on the view type. Each branch builds or reuses a holder through the view's tag,
         * then binds text, status colours, action buttons, and a row tap that opens that order
         * type's detail screen.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (type == 0) {
                ViewHolder1 holder;
                // A recycled convertView always comes from the same view type's pool, so its tag
                // is known to be a ViewHolder1.
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_ticket_order_layout, null);

                    holder = new ViewHolder1(convertView);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder1) convertView.getTag();
                }
                final TicketOrderEntity item = (TicketOrderEntity) getItem(position);
                // Resets everything a previous order may have changed: both buttons are hidden and
                // the texts and card get their default colours. The icon is tinted on a fresh
                // mutate() copy so the tint does not spread to other users of the same drawable.
                holder.payButton.setVisibility(View.GONE);
                holder.deleteButton.setVisibility(View.GONE);
                Drawable wrap = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_flight).mutate());
                DrawableCompat.setTint(wrap, 0xFFFF5A5F);
                holder.imageView1.setImageDrawable(wrap);
                holder.ticketStatus.setTextColor(0xFFFF5A5F);
                holder.ticketPlace.setTextColor(0xFF313131);
                holder.cardView.setCardBackgroundColor(0xFFFFFFFF);
                // The status text for this case adds the remaining countdown, formatted by
                // TimeUtils.secondToDayHourMinuteSecond, and the runnable lowers it every second.
                // The pay button opens JiPiaoAllPayActivity with the order id and orderType "10".
                if (item.orderStatus == 0) {//待支付
                    holder.ticketStatus.setText(getString(R.string.constant_type0_jipiao_pay_result) + TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", item.orderId);
                            intent.putExtra("orderType", "10");
                            startActivity(intent);
                        }
                    });
                } else if (item.orderStatus == 1) {
                    holder.ticketStatus.setText(getString(R.string.constant_type1_jipiao_pay_result));
                } else if (item.orderStatus == 2) {
                    holder.ticketStatus.setText(getString(R.string.constant_type2_jipiao_pay_result));
                } else if (item.orderStatus == 3) {
                    holder.ticketStatus.setText(getString(R.string.constant_type3_jipiao_pay_result));
                } else if (item.orderStatus == 4) {
                    holder.ticketStatus.setText(getString(R.string.constant_type4_jipiao_pay_result));
                } else if (item.orderStatus == 5) {
                    // Statuses 5, 7 and 9 use the alternate look: tint 0xFFA0A0A0 on the icon and
                    // both texts, card colour 0xFFF0F0F0, and a delete button. The button calls
                    // the shared showDialog with the flight delete endpoint and this row's
                    // position.
                    Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_flight).mutate());
                    DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                    holder.imageView1.setImageDrawable(wrap1);
                    holder.ticketStatus.setTextColor(0xFFA0A0A0);
                    holder.ticketPlace.setTextColor(0xFFA0A0A0);
                    holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/order/delete", item.orderId);
                        }
                    });
                    holder.ticketStatus.setText(getString(R.string.constant_type5_jipiao_pay_result));
                } else if (item.orderStatus == 6) {
                    holder.ticketStatus.setText(getString(R.string.constant_type6_jipiao_pay_result));
                } else if (item.orderStatus == 7) {
                    // Same alternate look and delete action as status 5; only the status string
                    // differs.
                    Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_flight).mutate());
                    DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                    holder.imageView1.setImageDrawable(wrap1);
                    holder.ticketStatus.setTextColor(0xFFA0A0A0);
                    holder.ticketPlace.setTextColor(0xFFA0A0A0);
                    holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/order/delete", item.orderId);
                        }
                    });
                    holder.ticketStatus.setText(getString(R.string.constant_type7_jipiao_pay_result));
                } else if (item.orderStatus == 8) {
                    holder.ticketStatus.setText(getString(R.string.constant_type8_jipiao_pay_result));
                } else if (item.orderStatus == 9) {
                    // Status 9 repeats the alternate look and flight delete action, with its own
                    // status string.
                    Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_flight).mutate());
                    DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                    holder.imageView1.setImageDrawable(wrap1);
                    holder.ticketStatus.setTextColor(0xFFA0A0A0);
                    holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                    holder.ticketPlace.setTextColor(0xFFA0A0A0);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/order/delete", item.orderId);
                        }
                    });
                    holder.ticketStatus.setText(getString(R.string.constant_type9_jipiao_pay_result));
                }
                // Outbound segments must contain at least one entry: the first gives the departure
                // time and city, the last the arrival. retSegments may be null or empty for a
                // one-way trip.
                List<FlightEntity.FromSegmentsEntity> fromSegments = item.flight.fromSegments;
                List<FlightEntity.FromSegmentsEntity> retSegments = item.flight.retSegments;

                FlightEntity.FromSegmentsEntity go_start = fromSegments.get(0);
                FlightEntity.FromSegmentsEntity go_end = fromSegments.get(item.flight.fromSegments.size() - 1);

                StringBuffer flightGoText = new StringBuffer();
                // Times are cut by position from strings shaped like yyyy-MM-dd HH:mm:ss.
                // Characters 0 to 16 keep the date plus HH:mm, and characters 11 to 16 keep only
                // HH:mm, so a trip reads as the full departure stamp, a dash and the arrival clock
                // time. Both strings need at least 16 characters.
                flightGoText.append(go_start.depTime.substring(0, 16) + "-" + go_end.arrTime.substring(11, 16));
                flightGoText.append("  ");
                // A slash goes after each flight number, and the trailing one is removed after the
                // loop, so segments X1 and Y2 give X1/Y2.
                for (FlightEntity.FromSegmentsEntity entity : fromSegments) {
                    flightGoText.append(entity.flightNumber + "/");
                }
                if (flightGoText.length() > 0)
                    flightGoText.deleteCharAt(flightGoText.length() - 1);

                // A return leg switches the route arrow to ⇌ and fills a second line with the
                // return flights; a one-way trip hides that line and uses ⇀. The route always
                // names the outbound origin and the final outbound destination, for example A⇌B or
                // A⇀B.
                if (retSegments != null && retSegments.size() > 0) {
                    FlightEntity.FromSegmentsEntity return_start = retSegments.get(0);
                    FlightEntity.FromSegmentsEntity return_end = retSegments.get(item.flight.retSegments.size() - 1);

                    StringBuffer flightReturnText = new StringBuffer();
                    flightReturnText.append(return_start.depTime.substring(0, 16) + "-" + return_end.arrTime.substring(11, 16));
                    flightReturnText.append(" ");
                    for (FlightEntity.FromSegmentsEntity entity : retSegments) {
                        flightReturnText.append(entity.flightNumber + "/");
                    }
                    if (flightReturnText.length() > 0)
                        flightReturnText.deleteCharAt(flightReturnText.length() - 1);

                    holder.ticketPlace.setText(go_start.depCityZh + "⇌" + go_end.arrCityZh);
                    holder.ticketTimeReturn.setText(flightReturnText);
                    holder.ticketTimeReturn.setVisibility(View.VISIBLE);
                } else {
                    holder.ticketTimeReturn.setVisibility(View.GONE);
                    holder.ticketPlace.setText(go_start.depCityZh + "⇀" + go_end.arrCityZh);
                }

                holder.ticketTimeGo.setText(flightGoText);
                // totalPrice is shown as it comes, after the ¥ sign, with no number formatting.
                holder.ticketPrice.setText("¥" + item.totalPrice);

                // A row tap opens the flight order detail screen with the order id under the
                // "object" key.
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
                // Order number line: the order_num label, a space, then the id.
                holder.insuranceOrderId.setText(getString(R.string.order_num) + " " + item.orderId);

                // Passenger rows left over from a recycled view are removed before one TextView
                // per passenger is added below.
                if (!ListUtils.isEmpty(item.passengers)) {
                    holder.insuranceOrderDetail.removeAllViews();
                }
                for (int i = 0; i < item.passengers.size(); i++) {
                    InsuranceOrderEntity.PassengersEntity entity = item.passengers.get(i);
                    // Each passenger row is built in code: 12dp text in colour 0xFFA0A0A0, 10dp
                    // top padding converted to pixels by ScreenUtils, on one line with an end
                    // ellipsis.
                    TextView textView = new TextView(parent.getContext());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    textView.setTextColor(0xFFA0A0A0);
                    textView.setPadding(0, ScreenUtils.dpToPxInt(mActivity, 10), 0, 0);
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    // When StringUtils.isKong holds for insuranceNo, the row is numbered from 1
                    // (the loop index plus one) and shows only surname/givenname. Otherwise it
                    // shows the name and the policy number, without a number.
                    if(StringUtils.isKong(entity.insuranceNo)){
                        textView.setText(getString(R.string.insured_person) + (i + 1) + "：" + entity.surname + "/" + entity.givenname);
                    }else {
                        textView.setText(getString(R.string.insured_person) + "：" + entity.surname + "/" + entity.givenname + "   " + getString(R.string.policy_no) + "：" + entity.insuranceNo);
                    }
                    holder.insuranceOrderDetail.addView(textView);
                }
                holder.insurancePrice.setText("¥" + item.totalPrice);

                // Resets the icon tint, text colours and card colour to the default look before
                // the isPaied branches.
                Drawable wrap = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_insurance).mutate());
                DrawableCompat.setTint(wrap, 0xFFFF5A5F);
                holder.imageView1.setImageDrawable(wrap);
                holder.insuranceOrderStatus.setTextColor(0xFFFF5A5F);
                holder.ticketPlace.setTextColor(0xFF313131);
                holder.cardView.setCardBackgroundColor(0xFFFFFFFF);
                // isPaied is compared as a string. "0" shows pay with a countdown and left-aligned
                // status, with pay orderType "11". "1" hides both buttons. "2" switches to the
                // alternate look and offers deletion through the insurance delete endpoint.
                if (ObjectUtils.isEquals(item.isPaied, "0")) {
                    holder.payButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.insuranceOrderStatus.setGravity(Gravity.LEFT);
                    holder.insuranceOrderStatus.setText(getString(R.string.constant_type0_jipiao_pay_result) + TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder.payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", item.orderId);
                            intent.putExtra("orderType", "11");
                            startActivity(intent);
                        }
                    });
                } else if (ObjectUtils.isEquals(item.isPaied, "1")) {
                    holder.payButton.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.insuranceOrderStatus.setText(R.string.constant_type2_house_pay_result);
                } else if (ObjectUtils.isEquals(item.isPaied, "2")) {
                    Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_insurance).mutate());
                    DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                    holder.imageView1.setImageDrawable(wrap1);
                    holder.insuranceOrderStatus.setTextColor(0xFFA0A0A0);
                    holder.ticketPlace.setTextColor(0xFFA0A0A0);
                    holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                    holder.payButton.setVisibility(View.GONE);
                    holder.insuranceOrderStatus.setText(R.string.jporder_keyword4);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/insurance/delete", item.orderId);
                        }
                    });
                }
                // A row tap opens the insurance detail screen with the id under "orderId".
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mActivity, JiPiaoInsuranceOrderDetailActivity.class);
                        intent.putExtra("orderId", item.orderId);
                        startActivity(intent);
                    }
                });
            } else if (type == 2) {
                // Baggage rows have no pay or delete button and no status colouring; only text and
                // the row tap are bound.
                ViewHolder3 holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_baggage_order_layout, null);

                    holder = new ViewHolder3(convertView);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder3) convertView.getTag();
                }
                final BaggageOrderEntity item = (BaggageOrderEntity) getItem(position);
                holder.baggageOrderId.setText(getString(R.string.order_num) + "：" + item.orderId);
                // Three-line summary: the dispatch province and city, the arrival place, then a
                // time line. ddlx "hy" picks the transport-time label and any other value the
                // pickup-time label. WeekUtil appends the weekday for fhrYjqjsj.
                holder.baggageOrderDetail.setText(
                        getString(R.string.place_of_dispatch) + item.fhrSheng + "-" + item.fhrCity + "\n" +
                                getString(R.string.place_of_arrive) + item.fhrJdgj + "\n" +
                                (TextUtils.equals(item.ddlx, "hy") ? getString(R.string.goods_transport_time) : getString(R.string.pickup_time)) + "：" + item.fhrYjqjsj
                                + "   " + WeekUtil.getWeekString(item.fhrYjqjsj));
                // The same ddlx "hy" test chooses the maritime label over the air label in the
                // express type.
                holder.expressType.setText(getString(R.string.luggage_express) + "(" + (TextUtils.equals("hy", item.ddlx) ? getString(R.string.maritime_transport) : getString(R.string.air_transport)) + ")");
                // status "2" shows constant_type2_house_pay_result; every other value, null
                // included, shows order_booked.
                holder.ticketStatus.setText(getString(TextUtils.equals("2", item.status) ? R.string.constant_type2_house_pay_result : R.string.order_booked));


                // A row tap opens the baggage detail screen with the order id under "object".
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DragonSeaBaggageOrderDetailActivity.class);
                        intent.putExtra("object", item.orderId);
                        startActivity(intent);
                    }
                });

            } else if (type == 3) {
                ViewHolder4 holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_car_order_layout, null);

                    holder = new ViewHolder4(convertView);

                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder4) convertView.getTag();
                }
                final CarOrderEntity item = (CarOrderEntity) getItem(position);
                // Resets the car icon tint, text and card colours to the default look before the
                // isPaied branches.
                Drawable wrap = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_car_small).mutate());
                DrawableCompat.setTint(wrap, 0xFFFF5A5F);
                holder.imageView1.setImageDrawable(wrap);
                holder.carStatus.setTextColor(0xFFFF5A5F);
                holder.itemTitle.setTextColor(0xFF313131);
                holder.cardView.setCardBackgroundColor(0xFFFFFFFF);
                // isPaied "0" to "4" each set the status text and the two buttons. "0" shows pay
                // with a countdown, with pay orderType "12". "2" and "4" use the alternate look
                // and offer deletion through the car delete endpoint. "1" and "3" only change the
                // text.
                if ("0".equals(item.isPaied)) {
                    holder.carStatus.setText(getString(R.string.constant_type0_jipiao_pay_result) + TimeUtils.secondToDayHourMinuteSecond(item.countdown));
                    holder.carPay.setVisibility(View.VISIBLE);
                    holder.deleteButton.setVisibility(View.GONE);
                    holder.carPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", item.orderId);
                            intent.putExtra("orderType", "12");
                            startActivity(intent);
                        }
                    });
                } else if ("1".equals(item.isPaied)) {
                    holder.carStatus.setText(getString(R.string.constant_type1_jipiao_pay_result));
                    holder.carPay.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                } else if ("2".equals(item.isPaied)) {
                    holder.carStatus.setText(getString(R.string.constant_type5_jipiao_pay_result));
                    Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_car_small).mutate());
                    DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                    holder.imageView1.setImageDrawable(wrap1);
                    holder.carStatus.setTextColor(0xFFA0A0A0);
                    holder.itemTitle.setTextColor(0xFFA0A0A0);
                    holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                    holder.carPay.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/car/delete", item.orderId);
                        }
                    });
                } else if ("3".equals(item.isPaied)) {
                    holder.carStatus.setText(getString(R.string.constant_type3_jipiao_pay_result));
                    holder.carPay.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.GONE);
                } else if ("4".equals(item.isPaied)) {
                    Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.icon_car_small).mutate());
                    DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                    holder.imageView1.setImageDrawable(wrap1);
                    holder.carStatus.setTextColor(0xFFA0A0A0);
                    holder.itemTitle.setTextColor(0xFFA0A0A0);
                    holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                    holder.carStatus.setText(getString(R.string.constant_type9_jipiao_pay_result));
                    holder.carPay.setVisibility(View.GONE);
                    holder.deleteButton.setVisibility(View.VISIBLE);
                    holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/car/delete", item.orderId);
                        }
                    });
                }
                // Plain field binding. Unlike the ticket and insurance rows, totalPrice is shown
                // with no currency sign.
                holder.carOrderId.setText(item.orderId);
                holder.carUseTime.setText(item.carTime);
                holder.carGetOn.setText(item.depAddress);
                holder.carArrive.setText(item.arrAddress);
                holder.carPrice.setText(item.totalPrice);

                // The car detail screen also receives isPaied under "object1", next to the order
                // id under "object".
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, PickUpAirportOrderDetailActivity.class);
                        intent.putExtra("object", item.orderId);
                        intent.putExtra("object1", item.isPaied);
                        startActivity(intent);
                    }
                });
            } else if (type == 4) {
                ViewHolder5 holder;
                if (convertView == null) {
                    convertView = View.inflate(parent.getContext(), R.layout.item_visa_order_layout, null);
                    holder = new ViewHolder5(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder5) convertView.getTag();
                }
                final VisaOrderEntity item = (VisaOrderEntity) getItem(position);
                holder.applyCountry.setText(item.visaCountryInfo.countryZh);
                holder.handlePeriod.setText(item.managementCycle);
                holder.mTvProcessingCycle.setText(getString(R.string.visa_handle_period) + "：");
                holder.price.setText(item.totalPrice);
                holder.orderid.setText(item.orderId);
                // The visa type label comes from VisaBookingActivity.getVisaTypeTextId applied to
                // item.visaType.
                holder.visaType.setText(VisaBookingActivity.getVisaTypeTextId(item.visaType));
                // All three action buttons start hidden and the default look is restored, so each
                // case below only turns on what it needs.
                holder.deleteButton.setVisibility(View.GONE);
                holder.confirmReceive.setVisibility(View.GONE);
                holder.pay.setVisibility(View.GONE);
                Drawable wrap = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.visa_order_icon).mutate());
                DrawableCompat.setTint(wrap, 0xFFFF5A5F);
                holder.imageView1.setImageDrawable(wrap);
                holder.status.setTextColor(0xFFFF5A5F);
                holder.itemTitle.setTextColor(0xFF313131);
                holder.cardView.setCardBackgroundColor(0xFFFFFFFF);
                // isPaied picks one of six states by string value. A value outside "0" to "5" sets
                // no status text and leaves all buttons hidden.
                switch (item.isPaied) {
                    case "0":
                        // Unpaid: pay opens JiPiaoAllPayActivity with orderType "13". Unlike the
                        // other unpaid rows, no countdown is shown.
                        holder.pay.setVisibility(View.VISIBLE);
                        holder.pay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                                intent.putExtra("orderId", item.orderId);
                                intent.putExtra("orderType", "13");
                                startActivity(intent);
                            }
                        });
                        holder.status.setText(R.string.constant_type1_house_pay_result);
                        break;
                    case "1":
                        holder.status.setText(R.string.visa_order_stat1);
                        break;
                    case "2":
                        holder.status.setText(R.string.visa_order_stat2);
                        break;
                    case "3":
                        // Confirm-receipt flow. A QueDingDialog asks first; on confirm, the base
                        // fragment's showDialog() runs, orderId is posted to confirmReceipt, and
                        // both callbacks call cancelDialog. On code 0 initView re-runs check(0),
                        // which requests again only for a panel whose cache is null. The server
                        // message is toasted either way.
                        holder.confirmReceive.setVisibility(View.VISIBLE);
                        holder.confirmReceive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new QueDingDialog(mActivity, getString(R.string.confirm_receive_hint), new QueDingDialog.OnClickListener() {
                                    @Override
                                    public void queding() {
                                        showDialog();
                                        HashMap<String, String> param = new HashMap<String, String>();
                                        param.put("orderId", item.orderId);
                                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/airticket3.4/AirTicket/visa/confirmReceipt", param,
                                                new Response.Listener<JSONObject>() {
                                                    @Override
                                                    public void onResponse(JSONObject response) {
                                                        cancelDialog();
                                                        MMLog.v(response.toString());
                                                        try {
                                                            BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                                                            if (baseData.code == 0) {
                                                                initView();
                                                            }
                                                            ToastFactory.showToast(mActivity, baseData.message);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                            ToastFactory.showNetToast(mActivity);
                                                        }
                                                    }
                                                }, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                ToastFactory.showNetToast(mContext);
                                                cancelDialog();
                                            }
                                        }));
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }).show();
                            }
                        });
                        holder.status.setText(R.string.visa_order_stat3);
                        break;
                    case "4":
                        // "4" and "5" both use the alternate look and offer deletion through the
                        // visa delete endpoint.
                        Drawable wrap1 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.visa_order_icon).mutate());
                        DrawableCompat.setTint(wrap1, 0xFFA0A0A0);
                        holder.imageView1.setImageDrawable(wrap1);
                        holder.status.setTextColor(0xFFA0A0A0);
                        holder.itemTitle.setTextColor(0xFFA0A0A0);
                        holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                        holder.deleteButton.setVisibility(View.VISIBLE);
                        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/visa/delete", item.orderId);
                            }
                        });
                        holder.status.setText(R.string.visa_order_stat4);
                        break;
                    case "5":
                        Drawable wrap2 = DrawableCompat.wrap(parent.getContext().getResources().getDrawable(R.drawable.visa_order_icon).mutate());
                        DrawableCompat.setTint(wrap2, 0xFFA0A0A0);
                        holder.imageView1.setImageDrawable(wrap2);
                        holder.status.setTextColor(0xFFA0A0A0);
                        holder.itemTitle.setTextColor(0xFFA0A0A0);
                        holder.cardView.setCardBackgroundColor(0xFFF0F0F0);
                        holder.deleteButton.setVisibility(View.VISIBLE);
                        holder.status.setText(R.string.visa_order_stat5);
                        holder.deleteButton.setVisibility(View.VISIBLE);
                        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDialog(position, "https://api.rental-app.example/airticket3.4/AirTicket/visa/delete", item.orderId);
                            }
                        });
                        break;
                }

                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, VisaOrderDetailActivity.class);
                        intent.putExtra("orderId", item.orderId);
                        startActivity(intent);
                    }
                });
            } else {
                // Fallback for any other type: a new empty TextView on each call, so nothing is
                // reused.
                convertView = new TextView(mActivity);
            }
            return convertView;
        }

        /**
         * Views of item_ticket_order_layout. ButterKnife binds them in the constructor; one holder
         * is created per inflated row and kept in the row's tag.
         */
        class ViewHolder1 {
            @Bind(R.id.ticket_status)
            TextView ticketStatus;
            @Bind(R.id.ticket_price)
            TextView ticketPrice;
            @Bind(R.id.ticket_place)
            TextView ticketPlace;
            @Bind(R.id.ticket_time_go)
            TextView ticketTimeGo;
            @Bind(R.id.ticket_time_return)
            TextView ticketTimeReturn;
            @Bind(R.id.pay_button)
            Button payButton;
            @Bind(R.id.delete_button)
            Button deleteButton;
            @Bind(R.id.card_view)
            CardView cardView;

            @Bind(R.id.imageView1)
            ImageView imageView1;

            ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Views of item_insurance_order_layout, bound the same way; insuranceOrderDetail is the
         * container that gets one TextView per passenger.
         */
        class ViewHolder2 {
            @Bind(R.id.insurance_order_id)
            TextView insuranceOrderId;
            @Bind(R.id.insurance_order_status)
            TextView insuranceOrderStatus;
            @Bind(R.id.insurance_price)
            TextView insurancePrice;
            @Bind(R.id.insurance_order_detail)
            LinearLayout insuranceOrderDetail;
            @Bind(R.id.ticket_place)
            TextView ticketPlace;
            @Bind(R.id.pay_button)
            TextView payButton;
            @Bind(R.id.delete_button)
            Button deleteButton;
            @Bind(R.id.card_view)
            CardView cardView;
            @Bind(R.id.imageView1)
            ImageView imageView1;

            ViewHolder2(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Views of item_baggage_order_layout, bound by ButterKnife when the row is first inflated.
         */
        class ViewHolder3 {
            @Bind(R.id.baggage_order_id)
            TextView baggageOrderId;
            @Bind(R.id.baggage_order_detail)
            TextView baggageOrderDetail;
            @Bind(R.id.ticket_status)
            TextView ticketStatus;
            @Bind(R.id.express_type)
            TextView expressType;
            @Bind(R.id.card_view)
            CardView cardView;

            @Bind(R.id.imageView1)
            ImageView imageView1;

            ViewHolder3(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Views of item_car_order_layout, including the car pay and delete buttons whose
         * visibility follows isPaied.
         */
        class ViewHolder4 {
            @Bind(R.id.car_status)
            TextView carStatus;
            @Bind(R.id.car_price)
            TextView carPrice;
            @Bind(R.id.car_pay)
            Button carPay;
            @Bind(R.id.car_orderid)
            TextView carOrderId;
            @Bind(R.id.car_usetime)
            TextView carUseTime;
            @Bind(R.id.car_geton)
            TextView carGetOn;
            @Bind(R.id.car_arrive)
            TextView carArrive;
            @Bind(R.id.delete_button)
            Button deleteButton;
            @Bind(R.id.card_view)
            CardView cardView;

            @Bind(R.id.item_title)
            TextView itemTitle;
            @Bind(R.id.imageView1)
            ImageView imageView1;

            ViewHolder4(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Views of item_visa_order_layout, including the three action buttons (pay, confirm
         * receipt, delete) that getView hides before each bind.
         */
        class ViewHolder5 {
            @Bind(R.id.apply_country)
            TextView applyCountry;
            @Bind(R.id.tv_processing_cycle)
            TextView mTvProcessingCycle;
            @Bind(R.id.handle_period)
            TextView handlePeriod;
            @Bind(R.id.price)
            TextView price;
            @Bind(R.id.pay)
            Button pay;
            @Bind(R.id.confirm_receive)
            Button confirmReceive;
            @Bind(R.id.orderid)
            TextView orderid;
            @Bind(R.id.visa_type)
            TextView visaType;
            @Bind(R.id.delete_button)
            Button deleteButton;
            @Bind(R.id.status)
            TextView status;
            @Bind(R.id.card_view)
            CardView cardView;
            @Bind(R.id.relativeLayout1)
            RelativeLayout relativeLayout1;

            @Bind(R.id.item_title)
            TextView itemTitle;
            @Bind(R.id.imageView1)
            ImageView imageView1;

            ViewHolder5(View view) {
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Returns the live list, not a copy; showDialog removes entries from it directly.
         */
        public List<OrderEntity> getmList() {
            return mList;
        }

        /**
         * Keeps the caller's list by reference and redraws, so the adapter and the cached result
         * share one list.
         */
        public void setmList(List<OrderEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
    }

    /**
     * Adapter for panel 1, whose rows come from LiuXueOrderResult and use
     * activity_me_dingdan_list_item. Each row maps status to a label and action buttons, and
     * ordertype to an icon, a title and a detail screen. It also builds a DingDan that the pay
     * button passes to the payment screen.
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * The context passed in, the activity. Inside this adapter mContext means this field,
         * which hides the fragment's field of the same name.
         */
        public Context mContext;
        public LayoutInflater mInflater;
        public List<LiuXueOrderResult.DataEntity> mList = new ArrayList<LiuXueOrderResult.DataEntity>();

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public LiuXueOrderResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflated against parent without attaching, so the row keeps its layout params; the
            // holder is cached in the tag.
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_dingdan_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final LiuXueOrderResult.DataEntity dataEntity = getItem(position);

            // Action buttons and the delete divider start hidden because rows are recycled. The
            // status branches below turn on only what applies.
            holder.lijizhifu.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.delete_line.setVisibility(View.GONE);
            holder.commentbtn.setVisibility(View.GONE);
            // status "1" offers payment. "4", "7", "9" and "10" offer deletion with its divider,
            // and "7" also offers a comment. "2", "3", "5" and "6" only set text. Status "8" and
            // unknown values set no text.
            if (TextUtils.equals(dataEntity.status, "1")) {
                holder.lijizhifu.setVisibility(View.VISIBLE);
                holder.iszhifu.setText(getString(R.string.constant_type1_house_pay_result));
            } else if (TextUtils.equals(dataEntity.status, "2")) {
                holder.iszhifu.setText(getString(R.string.constant_type2_house_pay_result));
            } else if (TextUtils.equals(dataEntity.status, "3")) {
                holder.iszhifu.setText(getString(R.string.constant_type3_house_pay_result));
            } else if (TextUtils.equals(dataEntity.status, "4")) {
                holder.iszhifu.setText(getString(R.string.tuikuan_success));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataEntity.status, "5")) {
                holder.iszhifu.setText(getString(R.string.tuikuan_fail));
            } else if (TextUtils.equals(dataEntity.status, "6")) {
                holder.iszhifu.setText(getString(R.string.pay_failed));
            } else if (TextUtils.equals(dataEntity.status, "7")) {
                holder.iszhifu.setText(getString(R.string.constant_type7_house_pay_result));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
                holder.commentbtn.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataEntity.status, "9")) {
                holder.iszhifu.setText(getString(R.string.visa_order_stat4));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataEntity.status, "10")) {
                holder.iszhifu.setText(getString(R.string.constant_type10_house_pay_result));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            }
            // An empty thumburl is skipped instead of being parsed into a Uri.
            if (!TextUtils.isEmpty(dataEntity.thumburl)) {
                holder.bg.setImageURI(Uri.parse(dataEntity.thumburl));
            }
            // The comment button is hidden again for ordertypes 2, 4, 5, 6 and 7, so it stays only
            // for a status "7" order of another ordertype. Status "7" with ordertype "1" shows it;
            // with ordertype "4" it does not.
            if ((dataEntity.ordertype.equals("4") || dataEntity.ordertype.equals("2") || dataEntity.ordertype.equals("5") || dataEntity.ordertype.equalsIgnoreCase("5") || dataEntity.ordertype.equalsIgnoreCase("7") || dataEntity.ordertype.equalsIgnoreCase("6"))) {
                holder.commentbtn.setVisibility(View.GONE);
            }
            // Delete confirms through showDialog, using the delOrder endpoint and this row's
            // position and order id.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(position, "https://api.rental-app.example/app3.7/index.php/wechatapp/House/delOrder", dataEntity.orderid);
                }
            });
            // address and houseType start hidden; the ordertype branches show them where they
            // apply.
            holder.address.setVisibility(View.GONE);
            holder.houseType.setVisibility(View.GONE);
            // The address text is built from constant4_SCLiuXiuFragment, with school and distance
            // as its format arguments.
            holder.address.setText(String.format(getString(R.string.constant4_SCLiuXiuFragment), dataEntity.school, dataEntity.distance));
            holder.address1.setText(dataEntity.housename);
            holder.dingdannum.setText(getString(R.string.order_number) + dataEntity.payid);
            holder.des.setVisibility(View.GONE);
            // Here the amount is followed by the ¥ sign, where the ticket and insurance rows put
            // the sign first.
            holder.needmoney.setText(getString(R.string.constant3_house_dingdan) + dataEntity.amount + "¥");
            // Order summary passed to ZhiFuDingJinActivity as the "object" extra. The branches
            // below fill orderType, and amount is set after them.
            final DingDan mDan = new DingDan();
            mDan.orderId = dataEntity.orderid;
            mDan.payid = dataEntity.payid;
            // ordertypes 4, 5, 6 and 7 show the address and, when roomtitle is non-empty, the
            // house type. Ordertype 2 shows both unconditionally. Ordertypes 1 and 3 hide both and
            // replace the title with the type label. Each branch sets its own type text and menu
            // icon.
            if (dataEntity.ordertype.equals("4")) {
                mDan.orderType = "4";
                holder.address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataEntity.roomtitle))
                    holder.houseType.setVisibility(View.VISIBLE);
                holder.orderType.setText(getString(R.string.search_type_txt_1));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu1));
            } else if (dataEntity.ordertype.equals("3")) {
                mDan.orderType = "3";
                holder.houseType.setVisibility(View.GONE);
                holder.address.setVisibility(View.GONE);
                holder.orderType.setText(getString(R.string.search_type_txt_4));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu4));
                holder.address1.setText(getString(R.string.search_type_txt_4));
            } else if (dataEntity.ordertype.equals("2")) {
                mDan.orderType = "2";
                holder.address.setVisibility(View.VISIBLE);
                holder.houseType.setVisibility(View.VISIBLE);
                holder.orderType.setText(getString(R.string.search_type_txt_2));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu2));
            } else if (dataEntity.ordertype.equals("1")) {
                mDan.orderType = "1";
                holder.houseType.setVisibility(View.GONE);
                holder.address.setVisibility(View.GONE);
                holder.orderType.setText(getString(R.string.search_type_txt_3));
                holder.address1.setText(getString(R.string.search_type_txt_3));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu3));
            } else if (dataEntity.ordertype.equals("5")) {
                mDan.orderType = dataEntity.ordertype;
                holder.address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataEntity.roomtitle))
                    holder.houseType.setVisibility(View.VISIBLE);
                holder.orderType.setText(getString(R.string.search_type_txt_1));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu1));
            } else if (dataEntity.ordertype.equals("6")) {
                mDan.orderType = "6";
                holder.address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataEntity.roomtitle))
                    holder.houseType.setVisibility(View.VISIBLE);
                holder.orderType.setText(getString(R.string.search_type_txt_6));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu5));
            } else if (dataEntity.ordertype.equals("7")) {
                mDan.orderType = "7";
                holder.address.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataEntity.roomtitle))
                    holder.houseType.setVisibility(View.VISIBLE);
                holder.orderType.setText(getString(R.string.search_type_txt_5));
                holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu6));
            }
            if (mApplication.isZh()) {
                holder.houseType.setText(getString(R.string.house_type) + ":" + dataEntity.roomtitle);
            } else {
                holder.houseType.setText(getString(R.string.house_type) + ":" + dataEntity.roomtitle);
            }
            mDan.amount = dataEntity.amount;
            holder.dingdanxq.setVisibility(View.GONE);
            holder.dingdanxqLine.setVisibility(View.GONE);
            // Pay opens ZhiFuDingJinActivity with the DingDan built above; the button is only
            // visible for status "1".
            holder.lijizhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZhiFuDingJinActivity.class);
                    intent.putExtra("object", mDan);
                    startActivity(intent);
                }
            });
            // The comment screen gets object "0", type "2" for ordertype "1" and "1" otherwise,
            // plus the order id.
            holder.commentbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    Intent intent = new Intent(mContext, PublishEvaluationActivity.class);
                    intent.putExtra("object", "0");
                    if ("1".equals(dataEntity.ordertype)) {
                        intent.putExtra("type", "2");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("orderId", dataEntity.orderid);
                    startActivity(intent);
                }
            });
            // ordertypes 2, 4, 5, 6 and 7 open MeDingDanXQActivity, and any other opens
            // MeHStayCustomOrderXQActivity. Both get the order id and DingDan's orderType.
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above the target if it is already in
            // the task.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    Intent intent;
                    if (dataEntity.ordertype.equals("4") || dataEntity.ordertype.equals("2") || dataEntity.ordertype.equals("5") || dataEntity.ordertype.equals("5") || dataEntity.ordertype.equals("7") || dataEntity.ordertype.equals("6")) {
                        intent = new Intent(mActivity, MeDingDanXQActivity.class);
                    } else {
                        intent = new Intent(mActivity, MeHStayCustomOrderXQActivity.class);
                    }
                    intent.putExtra("object", dataEntity.orderid);
                    intent.putExtra("object1", mDan.orderType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Returns the live list; showDialog removes a deleted row from it directly.
         */
        public List<LiuXueOrderResult.DataEntity> getmList() {
            return mList;
        }

        /**
         * Keeps the caller's list by reference and redraws, so the adapter shares the list held by
         * liuXueOrderResult.
         */
        public void setmList(List<LiuXueOrderResult.DataEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }

        /**
         * Looks up each row view once with findViewById; root keeps the row itself.
         */
        public class ViewHolder {
            public final MySimpleDraweeView bg;
            public final TextView address;
            public final TextView des;
            public final Button lijizhifu;
            public final ImageView icon_houseType;
            public final TextView needmoney;
            public final Button delete;
            public final Button dingdanxq;
            public final View dingdanxqLine;
            public final View delete_line;
            public final View root;
            public final Button commentbtn;
            public final TextView dingdannum;
            public final TextView orderType;
            public final TextView houseType;
            public final TextView iszhifu;
            public final TextView address1;

            public ViewHolder(View root) {
                iszhifu = (TextView) root.findViewById(R.id.iszhifu);
                bg = (MySimpleDraweeView) root.findViewById(R.id.bg);
                delete = (Button) root.findViewById(R.id.delete);
                delete_line = root.findViewById(R.id.delete_line);
                address = (TextView) root.findViewById(R.id.address);
                address1 = (TextView) root.findViewById(R.id.address1);
                houseType = (TextView) root.findViewById(R.id.houseType);
                dingdannum = (TextView) root.findViewById(R.id.dingdan_num);
                des = (TextView) root.findViewById(R.id.des);
                needmoney = (TextView) root.findViewById(R.id.need_money);
                dingdanxq = (Button) root.findViewById(R.id.dingdan_xq);
                dingdanxqLine = root.findViewById(R.id.dingdanxqLine);
                lijizhifu = (Button) root.findViewById(R.id.liji_zhifu);
                orderType = (TextView) root.findViewById(R.id.orderType);
                icon_houseType = (ImageView) root.findViewById(R.id.icon_houseType);
                commentbtn = (Button) root.findViewById(R.id.comment_btn);

                this.root = root;
            }
        }
    }

    /**
     * Adapter for panel 4, whose rows come from NestOrderListResult. It uses the same row layout
     * as panel 1 with a fixed ordertype "8": no comment button, no address or house type, and
     * always the MeDingDanXQActivity detail screen.
     */
    public class MyAdapter4 extends BaseAdapter {
        public Context mContext;
        public LayoutInflater mInflater;
        public List<NestOrderListResult.DataEntity> mList = new ArrayList<NestOrderListResult.DataEntity>();

        public MyAdapter4(Context mContext) {
            this.mContext = mContext;
            this.mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public NestOrderListResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_dingdan_list_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NestOrderListResult.DataEntity dataEntity = getItem(position);

            holder.lijizhifu.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.delete_line.setVisibility(View.GONE);
            holder.commentbtn.setVisibility(View.GONE);
            // address1 holds nest_title and is made visible on every bind.
            holder.address1.setVisibility(View.VISIBLE);
            // Same status mapping as panel 1, except that status "7" offers deletion but no
            // comment.
            if (TextUtils.equals(dataEntity.status, "1")) {
                holder.lijizhifu.setVisibility(View.VISIBLE);
                holder.iszhifu.setText(getString(R.string.constant_type1_house_pay_result));
            } else if (TextUtils.equals(dataEntity.status, "2")) {
                holder.iszhifu.setText(getString(R.string.constant_type2_house_pay_result));
            } else if (TextUtils.equals(dataEntity.status, "3")) {
                holder.iszhifu.setText(getString(R.string.constant_type3_house_pay_result));
            } else if (TextUtils.equals(dataEntity.status, "4")) {
                holder.iszhifu.setText(getString(R.string.tuikuan_success));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataEntity.status, "5")) {
                holder.iszhifu.setText(getString(R.string.tuikuan_fail));
            } else if (TextUtils.equals(dataEntity.status, "6")) {
                holder.iszhifu.setText(getString(R.string.pay_failed));
            } else if (TextUtils.equals(dataEntity.status, "7")) {
                holder.iszhifu.setText(getString(R.string.constant_type7_house_pay_result));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataEntity.status, "9")) {
                holder.iszhifu.setText(getString(R.string.visa_order_stat4));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(dataEntity.status, "10")) {
                holder.iszhifu.setText(getString(R.string.constant_type10_house_pay_result));
                holder.delete_line.setVisibility(View.VISIBLE);
                holder.delete.setVisibility(View.VISIBLE);
            }
            // thumburl goes straight to MySimpleDraweeView.setImageURI as a string, with no empty
            // check as panel 1 has.
            holder.bg.setImageURI(dataEntity.thumburl);

            // Delete goes through the same delOrder endpoint as panel 1, with this row's position.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(position, "https://api.rental-app.example/app3.7/index.php/wechatapp/House/delOrder", dataEntity.orderid);
                }
            });
            holder.address.setVisibility(View.GONE);
            holder.address1.setText(dataEntity.nest_title);
            holder.dingdannum.setText(getString(R.string.order_number) + dataEntity.payid);
            holder.des.setVisibility(View.GONE);
            // The amount line is the label, then the server-given sign, then the amount.
            holder.needmoney.setText(getString(R.string.textView30_text_activity_jipiao_pay)
                    + dataEntity.sign + dataEntity.amount);
            final DingDan mDan = new DingDan();
            mDan.orderId = dataEntity.orderid;
            mDan.payid = dataEntity.payid;

            // Nest orders always go to the payment and detail screens as ordertype "8".
            mDan.orderType = "8";

            holder.houseType.setVisibility(View.GONE);
            holder.orderType.setText(getString(R.string.search_type_txt_1));
            holder.icon_houseType.setImageDrawable(getResources().getDrawable(R.drawable.menu1));

            mDan.amount = dataEntity.amount;
            holder.dingdanxq.setVisibility(View.GONE);
            holder.dingdanxqLine.setVisibility(View.GONE);
            // This overrides the search_type_txt_1 text set a few lines above, so my_home is what
            // the row shows.
            holder.orderType.setText(R.string.my_home);
            holder.lijizhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZhiFuDingJinActivity.class);
                    intent.putExtra("object", mDan);
                    startActivity(intent);
                }
            });
            // A row tap always opens MeDingDanXQActivity with the order id, ordertype "8" and
            // FLAG_ACTIVITY_CLEAR_TOP.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View mView) {
                    Intent intent = new Intent(mActivity, MeDingDanXQActivity.class);
                    intent.putExtra("object", dataEntity.orderid);
                    intent.putExtra("object1", mDan.orderType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            return convertView;
        }
        /**
         * Returns the live list; showDialog removes deleted rows from it.
         */
        public List<NestOrderListResult.DataEntity> getmList() {
            return mList;
        }

        /**
         * Keeps the caller's list by reference, shared with nestOrderListResult, and redraws.
         */
        public void setmList(List<NestOrderListResult.DataEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }
        /**
         * Same lookups as the panel 1 holder, for the shared row layout.
         */
        public class ViewHolder {
            public final TextView address;
            public final TextView des;
            public final ImageView icon_houseType;
            public final TextView needmoney;
            public final Button lijizhifu;
            public final Button delete;
            public final Button dingdanxq;
            public final View dingdanxqLine;
            public final View delete_line;
            public final View root;
            public final TextView dingdannum;
            public final TextView orderType;
            public final TextView houseType;
            public final TextView iszhifu;
            public final TextView address1;
            public final Button commentbtn;
            public final MySimpleDraweeView bg;
            public ViewHolder(View root) {
                iszhifu = (TextView) root.findViewById(R.id.iszhifu);
                bg = (MySimpleDraweeView) root.findViewById(R.id.bg);
                delete = (Button) root.findViewById(R.id.delete);
                delete_line =  root.findViewById(R.id.delete_line);
                address = (TextView) root.findViewById(R.id.address);
                address1 = (TextView) root.findViewById(R.id.address1);
                houseType = (TextView) root.findViewById(R.id.houseType);
                dingdannum = (TextView) root.findViewById(R.id.dingdan_num);
                des = (TextView) root.findViewById(R.id.des);
                needmoney = (TextView) root.findViewById(R.id.need_money);
                dingdanxq = (Button) root.findViewById(R.id.dingdan_xq);
                dingdanxqLine = root.findViewById(R.id.dingdanxqLine);
                lijizhifu = (Button) root.findViewById(R.id.liji_zhifu);
                orderType = (TextView) root.findViewById(R.id.orderType);
                icon_houseType = (ImageView) root.findViewById(R.id.icon_houseType);
                commentbtn = (Button) root.findViewById(R.id.comment_btn);

                this.root = root;
            }
        }
    }

    /**
     * Shared delete flow for every list. A QueDingDialog asks for confirmation, then orderid is
     * posted to delUrl. On code 0 the row at position is removed from the adapter of the panel
     * that mPosition names when the response arrives; that list is the cached result's own list,
     * so the cache stays in step without a refetch. A refused delete, a bad body or a network
     * error calls initView and shows a toast.
     */
    public void showDialog(final int position, final String delUrl, final String orderid) {
        new QueDingDialog(mActivity, getString(R.string.constant5_house_dingdan), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                // The base fragment's no-argument showDialog runs while the request is out; both
                // callbacks below call cancelDialog.
                showDialog();
                Map<String, String> params = new HashMap<String, String>();
                params.put("orderId", orderid);
                mApplication.addToRequestQueue(new MyJsonObjectRequest(delUrl, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Dismissed before any parsing, so it closes even when the body
                                // fails to parse.
                                cancelDialog();
                                try {
                                    BaseData baseData = new Gson().fromJson(response.toString(), BaseData.class);
                                    if (baseData.code == 0) {
                                        ToastFactory.showToast(mActivity, getString(R.string.delete_success));
                                        // mPosition picks the adapter whose list loses the row. An
                                        // emptied list switches that panel to its empty view.
                                        switch (mPosition) {
                                            case 1:
                                                List<LiuXueOrderResult.DataEntity> dataEntities = mAdapter1.getmList();
                                                // remove(int) drops by index. position is the row's
                                                // index in the adapter's own list, captured when
                                                // getView bound the delete button.
                                                dataEntities.remove(position);
                                                mAdapter1.notifyDataSetChanged();
                                                if (ListUtils.isEmpty(dataEntities))
                                                    zzFrameLayout1.showNoContentView("");
                                                break;
                                            case 2:
                                                List<OrderEntity> orderEntities = mAdapter2.getmList();
                                                orderEntities.remove(position);
                                                mAdapter2.notifyDataSetChanged();
                                                if (ListUtils.isEmpty(orderEntities))
                                                    zzFrameLayout2.showNoContentView("");
                                                break;
                                            case 3:
                                                List<OrderEntity> orderEntities1 = mAdapter3.getmList();
                                                orderEntities1.remove(position);
                                                mAdapter3.notifyDataSetChanged();
                                                if (ListUtils.isEmpty(orderEntities1))
                                                    zzFrameLayout3.showNoContentView("");
                                                break;
                                            case 4:
                                                List<NestOrderListResult.DataEntity> dataEntities1 = mAdapter4.getmList();
                                                dataEntities1.remove(position);
                                                mAdapter4.notifyDataSetChanged();
                                                if (ListUtils.isEmpty(dataEntities1))
                                                    zzFrameLayout4.showNoContentView("");
                                                break;
                                        }
                                        ToastFactory.showToast(getString(R.string.delete_success));
                                    } else {
                                        // On a refused delete the list is left as is; initView
                                        // re-runs check(0) and the server message is shown.
                                        initView();
                                        ToastFactory.showToast(mActivity, baseData.message);
                                    }
                                } catch (Exception e) {
                                    // A body that cannot be parsed is reported with
                                    // constant8_house_dingdan and followed by initView.
                                    initView();
                                    Toast.makeText(getActivity(), getString(R.string.constant8_house_dingdan), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failure: initView, dismissal and the same long toast as a parse
                        // failure.
                        initView();
                        cancelDialog();
                        Toast.makeText(getActivity(), getString(R.string.constant8_house_dingdan), Toast.LENGTH_LONG).show();
                    }
                }));
            }

            @Override
            public void cancel() {

            }
        }).show();
    }
    /**
     * No extra work on resume; reloading happens in onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Visibility hints start no loading here; loading follows onStart, events and the panel
     * chooser.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}
