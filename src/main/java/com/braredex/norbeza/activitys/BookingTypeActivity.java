/*
 * Collects a booking application for one house and sends it in a single request. The house, type,
 * room, bed type, rent unit, school and opportunity come from the intent unchanged. The user adds
 * only the check-in date from a DatePickerDialog, the lease term and an optional remark. submit
 * checks the date and the term before sending, and the reply decides whether to move on to the
 * order list or stay for another try.
 */
package com.braredex.norbeza.activitys;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 申请预订 of a rental ("id" the house, "orderType" its type, and for a room "roomid", "bedtype",
 * "rentunit"; "schoolBean" the school it is near, "oppSfId" an advisor's opportunity already
 * open). The user gives the move-in date, how long and a note; the application is sent and the
 * order list (MyOrderActivity) shows it.
 */
public class BookingTypeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_checkin_date)
    TextView tvCheckinDate;
    @BindView(R.id.et_lease_term)
    EditText etLeaseTerm;
    @BindView(R.id.tv_rent_unit)
    TextView tvRentUnit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String hid;
    private String orderType;
    private SchoolsBean schoolBean;
    private String bedtype;
    private String rentunit;
    private String roomid;
    private String oppSfId;
    /**
     * Null until a date is picked; submit refuses to send while it is empty.
     */
    private String checkinDate;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_booking_type;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            hid = intent.getStringExtra("id");
            orderType = intent.getStringExtra("orderType");
            schoolBean = intent.getParcelableExtra("schoolBean");
            bedtype = intent.getStringExtra("bedtype");
            rentunit = intent.getStringExtra("rentunit");
            roomid = intent.getStringExtra("roomid");
            oppSfId = intent.getStringExtra("oppSfId");
        }
    }

    @Override
    public void initView() {
        // The rent unit from the intent is shown next to the term field as it is.
        tvRentUnit.setText(rentunit);
        tvCheckinDate.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCheckinDate) {
            // The picker opens on today, and setMinDate forbids earlier days, so a check-in date
            // can never lie in the past.
            Calendar cal = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(mActivity, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, hence month + 1; Locale.US keeps ASCII
                    // digits. For example, month 0 and day 5 end the string with "-01-05".
                    checkinDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                    tvCheckinDate.setText(checkinDate);
                }
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
            dialog.show();
        } else if (v == tvSubmit) {
            submit();
        }
    }

    private void submit() {
        // The date is checked before the term, so only the first missing field is reported.
        if (TextUtils.isEmpty(checkinDate)) {
            ToastFactory.showToast(mContext, getString(R.string.select_checkin_date_str));
            return;
        }
        // The term is only checked for being non-empty after trimming; its content is sent as
        // typed.
        String term = etLeaseTerm.getText().toString().trim();
        if (TextUtils.isEmpty(term)) {
            ToastFactory.showToast(mContext, getString(R.string.input_lease_term_str));
            return;
        }
        Map<String, String> params = new HashMap<>(10);
        // hid and orderType are always present, as empty strings when null, while the fields below
        // are sent only when the intent supplied them.
        params.put("hid", hid == null ? "" : hid);
        params.put("orderType", orderType == null ? "" : orderType);
        params.put("checkinDate", checkinDate);
        params.put("leaseTerm", term);
        params.put("remark", etRemark.getText().toString().trim());
        // schoolId needs both the school bean and its id.
        if (schoolBean != null && schoolBean.id != null) {
            params.put("schoolId", schoolBean.id);
        }
        if (roomid != null) {
            params.put("roomId", roomid);
        }
        if (bedtype != null) {
            params.put("bedType", bedtype);
        }
        if (rentunit != null) {
            params.put("rentUnit", rentunit);
        }
        if (oppSfId != null) {
            params.put("oppSfId", oppSfId);
        }
        // The dialog stays up until one of the listeners dismisses it.
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing-app.example/v6.5/index.php/wechatapp/order/applyBooking", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                cancelDialog();
                try {
                    // The server's message is shown whatever the code, so a success shows it too.
                    ToastFactory.showToast(mContext, response.optString("message"));
                    // Only code 0 moves on, opening the order list and closing this screen; any
                    // other code leaves the form filled for another try.
                    if (response.getInt("code") == 0) {
                        startActivity(new Intent(mActivity, MyOrderActivity.class));
                        finish();
                    }
                } catch (Exception e) {
                    // A reply with no int code lands here after its message has already been
                    // shown.
                    ToastFactory.showToast(mContext, R.string.json_error);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                ToastFactory.showToast(mContext, R.string.network_error);
            }
        }));
    }

    /**
     * Nothing is loaded on open; the only request is the one submit sends.
     */
    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.apply_for_booking);
    }
}
