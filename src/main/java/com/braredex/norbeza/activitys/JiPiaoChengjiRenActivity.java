/*
 * Loads the user's saved passengers into a multiple-choice list and ticks those passed in
 * "object2". chosen starts as the passed-in passengers and changes with each tap. After loading,
 * any chosen entry that matches a loaded passenger is replaced by the loaded copy. passengers and
 * names are parallel by position. Confirm posts a copy of chosen and closes; the copy includes
 * passed-in passengers that were not found in the loaded list.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.AddChengJiRenEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.JPChengJiRenResult;
import com.braredex.norbeza.model.bean.JPChengJiRenList;
import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择乘机人: the user's saved passengers, with those already on the booking ("object2") ticked.
 * Confirming sends the ticked ones back to JiPiaoDingDanActivity as AddChengJiRenEvent. The
 * booking's flight, search and price check ("object", "object1", "object3") come along with it.
 */
public class JiPiaoChengjiRenActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.passenger_list)
    ListView passengerList;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The loaded list; index i is the row at list position i, labelled by names.get(i).
     */
    private final List<JiPiaoChengkeEntity> passengers = new ArrayList<>();
    /**
     * Kept in tap order. It may hold passed-in entries that have no row, and these stay selected.
     */
    private final List<JiPiaoChengkeEntity> chosen = new ArrayList<>();
    private final List<String> names = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(FIRST);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_chengjiren;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            JPChengJiRenList list = intent.getParcelableExtra("object2");
            if (list != null && list.entities != null) {
                chosen.addAll(list.entities);
            }
        }
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, names);
        passengerList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        passengerList.setAdapter(adapter);
        passengerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                JiPiaoChengkeEntity passenger = passengers.get(position);
                // Toggle: a passenger already in chosen is removed, otherwise added. The tick is
                // then set from chosen again, so the row and the list always agree.
                int index = indexOf(chosen, passenger);
                if (index >= 0) {
                    chosen.remove(index);
                } else {
                    chosen.add(passenger);
                }
                passengerList.setItemChecked(position, indexOf(chosen, passenger) >= 0);
            }
        });
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Returns the first index whose entry is the same object or shares a non-empty id, and -1 when
     * there is none. For example, a passed-in entry with id "7" matches a loaded entry with id "7"
     * even though they are different objects. Entries with empty or null ids match only
     * themselves.
     */
    private static int indexOf(List<JiPiaoChengkeEntity> list, JiPiaoChengkeEntity passenger) {
        for (int i = 0; i < list.size(); i++) {
            JiPiaoChengkeEntity e = list.get(i);
            if (e == passenger || (!TextUtils.isEmpty(e.id) && TextUtils.equals(e.id, passenger.id))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void firstRequest(final int mState) {
        // The request is sent with an empty parameter map.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.flights.example/airticket3.4/AirTicket/passenger/getPassengerList", new HashMap<String, String>(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    JPChengJiRenResult mResult = mGson.fromJson(response.toString(), JPChengJiRenResult.class);
                    // The lists are refilled only on code 0, so a failure keeps whatever rows were
                    // shown before.
                    if (mResult.code == 0) {
                        passengers.clear();
                        names.clear();
                        if (mResult.data != null) {
                            passengers.addAll(mResult.data);
                        }
                        for (JiPiaoChengkeEntity passenger : passengers) {
                            // The row label is surname, "/", given name, two spaces and the card
                            // number, e.g. "SURNAME/GIVEN  123".
                            names.add(passenger.surname + "/" + passenger.givenname + "  " + passenger.cardNum);
                        }
                        // The adapter is refreshed before the ticks are set, so the checked
                        // positions refer to the new rows.
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < passengers.size(); i++) {
                            int index = indexOf(chosen, passengers.get(i));
                            if (index >= 0) {
                                // The list's copy replaces the caller's, so edits made since show.
                                chosen.set(index, passengers.get(i));
                            }
                            passengerList.setItemChecked(i, index >= 0);
                        }
                        // showData receives the passenger count, so an empty list is passed as
                        // zero.
                        showData(passengers.size());
                    } else {
                        showNetError(mState);
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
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

    @Override
    public void onClick(View v) {
        if (v == tvConfirm) {
            AddChengJiRenEvent event = new AddChengJiRenEvent();
            // A copy, so the posted list does not change along with this screen's chosen list.
            event.entities = new ArrayList<>(chosen);
            mEventBus.post(event);
            finish();
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_passenger_str);
    }
}
