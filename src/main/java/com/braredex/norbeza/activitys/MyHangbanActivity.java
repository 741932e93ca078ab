/*
 * Lists the flights in the user's ticket orders so one can be picked for an airport transfer. The
 * server's order list is parsed with FlightOrderResultDeserializer, and only ticket orders that
 * have at least one segment are kept. For each kept order, addFlight builds a MyHangbanEvent and a
 * display row. The flights and rows lists are filled together, so a row's position is also the
 * index of its event. A tap posts that event on the event bus and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHangbanEvent;
import com.braredex.norbeza.https.MyCustomRequest;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.model.orderList.FlightOrderResult;
import com.braredex.norbeza.model.orderList.FlightOrderResultDeserializer;
import com.braredex.norbeza.model.orderList.OrderEntity;
import com.braredex.norbeza.model.orderList.TicketOrderEntity;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的航班: the flights of the user's ticket orders, to fill the airport transfer form. For a
 * pickup ("jieSongType" "1") the leg that lands is offered, for a drop-off the leg that leaves;
 * the chosen one goes back to PickUpAirportActivity as MyHangbanEvent with its first passenger.
 */
public class MyHangbanActivity extends BaseActivity {
    @BindView(R.id.hangban_list)
    ListView hangbanList;

    /**
     * Defaults to "1", meaning pickup, when the intent carries no "jieSongType"; any other value
     * is treated as a drop-off.
     */
    private String jieSongType = "1";
    /**
     * Kept in step with rows by index. It is cleared and refilled only together with rows, in
     * onResponse.
     */
    private final List<MyHangbanEvent> flights = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_my_hangban;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("jieSongType")) {
            jieSongType = intent.getStringExtra("jieSongType");
        }
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, rows);
        hangbanList.setAdapter(adapter);
        hangbanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Posts the event at the tapped position, which relies on flights and rows being
                // built in the same order.
                mEventBus.post(flights.get(position));
                finish();
            }
        });
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "99");
        mApp.addToRequestQueue(new MyCustomRequest<FlightOrderResult>("https://api.flights.example/airticket3.1/AirTicket/order/getOrderList",
                FlightOrderResult.class, new FlightOrderResultDeserializer(), params, new Response.Listener<FlightOrderResult>() {
            @Override
            public void onResponse(FlightOrderResult response) {
                try {
                    if (response.code == 0) {
                        // Both lists are cleared before rebuilding, so a repeated request does not
                        // duplicate entries.
                        flights.clear();
                        rows.clear();
                        // Non-ticket orders in the response are skipped, so the list can be
                        // shorter than the number of orders.
                        for (OrderEntity order : response.data.orders) {
                            if (order instanceof TicketOrderEntity) {
                                addFlight((TicketOrderEntity) order);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        // Passes the number of usable flights, so 0 when no order had a segment.
                        showData(flights.size());
                    } else {
                        ToastFactory.showToast(response.message);
                        showNetError(mState);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    private void addFlight(TicketOrderEntity order) {
        FlightEntity flight = order.flight;
        // Orders without flight data or segments produce no row, which keeps flights and rows the
        // same length.
        if (flight == null || flight.fromSegments == null || flight.fromSegments.isEmpty()) {
            return;
        }
        boolean pickup = TextUtils.equals(jieSongType, "1");
        // A pickup meets the leg that lands at the destination, a drop-off sees off the first leg.
        FlightEntity.FromSegmentsEntity leg = pickup
                ? flight.fromSegments.get(flight.fromSegments.size() - 1)
                : flight.fromSegments.get(0);
        MyHangbanEvent event = new MyHangbanEvent();
        event.flightNumber = leg.flightNumber;
        event.depCity = leg.depCityZh;
        event.arrCity = leg.arrCityZh;
        event.depTime = leg.depTime;
        event.arrTime = leg.arrTime;
        // Only the city code that matters for the transfer is set: the destination for a pickup
        // and the origin for a drop-off. The other one stays null.
        event.depCitycode = pickup ? null : flight.fromDepCity;
        event.arrCitycode = pickup ? flight.fromArrCity : null;
        // Only the first passenger's name is taken. With no passengers the name fields stay unset
        // and only the order's mobile is passed on.
        if (order.passengers != null && !order.passengers.isEmpty()) {
            JiPiaoChengkeEntity passenger = order.passengers.get(0);
            event.surname = passenger.surname;
            event.givenname = passenger.givenname;
        }
        event.mobile = order.mobile;
        flights.add(event);
        // The row shows the arrival time for a pickup and the departure time for a drop-off, for
        // example "XX123  A - B  <time>".
        rows.add(leg.flightNumber + "  " + leg.depCityZh + " - " + leg.arrCityZh + "  " + (pickup ? leg.arrTime : leg.depTime));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_hangban_str);
    }
}
