/*
 * Lets a user choose whether a house's lease has dates, pick its start and end dates, and write a
 * notice, then saves these to the server. The house arrives through the intent. firstRequest loads
 * its current lease settings once and caches them on the HouseInfo. updateUI then copies them into
 * the two exclusive checkboxes, the date labels and the text box. Date pickers open only while the
 * second box is checked. saveMessage checks the form, posts it, and on success stores what was
 * sent back on the HouseInfo and broadcasts it with a MyHouseEvent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.RentTimeResult;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.DateTimePickerUtil;
import com.braredex.norbeza.utils.ToastFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RentSetActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    private TimePopupWindow inTime;
    private TimePopupWindow outTime;
    @Bind(R.id.rent_set_layout)
    LinearLayout layout;
    @Bind(R.id.backBtn)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView saveData;
    @Bind(R.id.check1)
    CheckBox checkBox1;
    @Bind(R.id.check2)
    CheckBox checkBox2;
    @Bind(R.id.in)
    RelativeLayout in;
    @Bind(R.id.inTxt)
    TextView inTxt;
    @Bind(R.id.out)
    RelativeLayout out;
    @Bind(R.id.outTxt)
    TextView outTxt;
    @Bind(R.id.input)
    EditText input;
    @Bind(R.id.save)
    TextView save;


    /**
     * Read from the "object1" extra, defaulting to 5 when it is absent; only the value 2 changes
     * what saveMessage sends.
     */
    private int status;
    /**
     * The house being edited. It carries the cached lease result between loads and is posted in a
     * MyHouseEvent after each successful load or save.
     */
    private HouseInfo houseInfo;
    /**
     * Copy of houseInfo.hid, sent as the hid parameter in both requests.
     */
    private String hid;

    /**
     * 将时间格式转换为text的时间
     */
    public static String getTime(Date date) {

        // A new formatter is made on each call, since SimpleDateFormat is not thread-safe. It uses
        // the default locale and writes a four-digit year, two-digit month and two-digit day
        // joined by hyphens, the form the pickers put into the date labels.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_set);
        CheckFirstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The "object" extra must hold a HouseInfo, because its hid is read on the next line.
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1", 5);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        title.setText(getString(R.string.constant_RentSetActivity));
        saveData.setText(getString(R.string.save));
        saveData.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        saveData.setOnClickListener(this);
        checkBox1.setOnCheckedChangeListener(this);
        checkBox2.setOnCheckedChangeListener(this);
        in.setOnClickListener(this);
        out.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so its extras are parsed as in initData
        // before the lease data is requested for the new house.
        setIntent(intent);
        if (getIntent() != null) {
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1", 5);
            CheckFirstRequest(0);
        }
    }

    @Override
    public void firstRequest(final int mState) {
        // A result already attached to houseInfo is reused, and the lease time is fetched only
        // once per HouseInfo. One that could not be shown is dropped, so a reload asks again.
        if (houseInfo.rentTimeResult == null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("hid", hid);
            // The request carries only hid, and its response is parsed as a RentTimeResult.
            mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/getLeaseTime", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        RentTimeResult rentTimeResult = new Gson().fromJson(response.toString(), RentTimeResult.class);
                        cancelDialog();
                        // The result is stored before the event is posted, so subscribers
                        // receiving houseInfo see the loaded lease data.
                        houseInfo.rentTimeResult = rentTimeResult;
                        MyHouseEvent myHouseEvent = new MyHouseEvent();
                        myHouseEvent.houseInfo = houseInfo;
                        mEventBus.post(myHouseEvent);
                        // updateUI runs inside this try. A non-numeric isleasetime that makes
                        // Integer.parseInt throw therefore ends in the catch below, which clears
                        // the cached result and shows the error state.
                        updateUI();
                        showData(1);
                    } catch (Exception e) {
                        houseInfo.rentTimeResult = null;
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                        showNetError(mState);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                    // Nothing is cached on a network error, so houseInfo.rentTimeResult keeps the
                    // null it had when the request started.
                    showNetError(mState);
                }
            }));
        } else {
            updateUI();
            showData(1);
        }
    }

    /**
     * 刷新UI
     */
    private void updateUI() {
        if (houseInfo.rentTimeResult != null) {
            String isleasetimeStr = houseInfo.rentTimeResult.data.isleasetime;
            int isLeasetime = 0;
            if (isleasetimeStr != null && isleasetimeStr.length() != 0) {
                // An isleasetime of "0" checks the first box, and any other number checks the
                // second. A null or empty value leaves both boxes as they are and keeps
                // isLeasetime at 0, which also stops the date labels from being filled.
                isLeasetime = Integer.parseInt(isleasetimeStr);
                if (isLeasetime == 0) {
                    checkBox1.setChecked(true);
                    checkBox2.setChecked(false);
                } else {
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(true);
                }
            }
            // Server strings are URL-decoded before display. Dates are shown only when isLeasetime
            // is not 0; for example, "1" fills each label whose decoded value is non-empty.
            String avaiabletimeStr = Uri.decode(houseInfo.rentTimeResult.data.avaiabletime);
            if (avaiabletimeStr != null && avaiabletimeStr.length() != 0 && isLeasetime != 0) {
                inTxt.setText(avaiabletimeStr);
            }
            String checkouttimeStr = Uri.decode(houseInfo.rentTimeResult.data.checkouttime);
            if (checkouttimeStr != null && checkouttimeStr.length() != 0 && isLeasetime != 0) {
                outTxt.setText(checkouttimeStr);
            }
            String generalnoticeStr = Uri.decode(houseInfo.rentTimeResult.data.generalnotice);
            if (generalnoticeStr != null && generalnoticeStr.length() != 0) {
                // The notice is filled whenever it is non-empty, whatever the lease type, and
                // selectAll leaves the whole text selected.
                input.setText(generalnoticeStr);
                input.setSelection(generalnoticeStr.length());
                input.selectAll();
            }
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:

                finish();
                break;
            case R.id.previewBtn:
                saveMessage();
                break;
            case R.id.in:

                // This row responds only while the second box is checked; with the first box
                // checked, a tap here does nothing.
                if (checkBox2.isChecked()) {

                    int curYear = Calendar.getInstance().get(Calendar.YEAR);

                    // The picker spans six years, from the current year to five years ahead. The
                    // chosen day becomes a Date through DateTimePickerUtil.format and is written
                    // to the label via getTime, replacing any value loaded from the server.
                    DateTimePickerUtil.showDatePickerDialog(curYear, curYear + 5, getSupportFragmentManager(), getLocalClassName(), new DateTimePickerUtil.OnMyDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                            inTxt.setText(getTime(DateTimePickerUtil.format(year, month, day)));
                        }
                    });
                }

                break;
            case R.id.out:
                if (checkBox2.isChecked()) {
                    int curYear = Calendar.getInstance().get(Calendar.YEAR);


                    DateTimePickerUtil.showDatePickerDialog(curYear, curYear + 5, getSupportFragmentManager(), getLocalClassName(), new DateTimePickerUtil.OnMyDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                            outTxt.setText(getTime(DateTimePickerUtil.format(year, month, day)));
                        }
                    });

                } else if (checkBox1.isChecked()) {
                    // With the first box checked, the user is told why no picker opens; with
                    // neither box checked, only a log line is written.
                    ToastFactory.showToast(mContext, getString(R.string.info2_text_activity_rent_set));
                } else {
                    MMLog.v("出现其他情况");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存并发送数据
     */
    private void saveMessage() {
        // Values are read once into finals, so the request and the cache built on success use the
        // same text even if the labels change while the request is pending.
        final String inTxtStr = inTxt.getText().toString();
        final String outTxtStr = outTxt.getText().toString();
        final  String inputStr = input.getText().toString();
        // The notice is required in every case. Dates are required only while the second box is
        // checked, and each missing field stops with its own toast before any request is made.
        if (inputStr.length() == 0) {
            ToastFactory.showToast(mContext, getString(R.string.diary_content_not_empty));
        } else {
            if (checkBox2.isChecked()) {
                if (TextUtils.isEmpty(inTxtStr)) {
                    ToastFactory.showToast(mContext, getString(R.string.rent_hous_booking_hint1));
                    return;
                }
                if (TextUtils.isEmpty(outTxtStr)) {
                    ToastFactory.showToast(mContext, getString(R.string.rent_hous_booking_hint6));
                    return;
                }
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("hid", hid);
            // isLeaseTime is 0 for the first box and 1 otherwise, with start and end times added
            // only when non-empty. If neither box is checked, no date check ran above, but 1 is
            // still sent.
            if (checkBox1.isChecked()) {
                params.put("isLeaseTime", 0 + "");
            } else {
                params.put("isLeaseTime", 1 + "");
                if (!TextUtils.isEmpty(inTxtStr)) {
                    params.put("startTime", inTxtStr);
                }
                if (!TextUtils.isEmpty(outTxtStr)) {
                    params.put("endTime", outTxtStr);
                }
            }
            params.put("remark", inputStr);
            // status is sent as 1 only when the activity was opened with status 2; any other value
            // leaves the parameter out.
            if (status == 2) {
                params.put("status", 1 + "");
            }
            // The saving dialog is closed on every response path below: success, non-zero code,
            // parse failure and network error.
            showDialog(getString(R.string.saving));
            mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/saveLeaseTime", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        int code = response.getInt("code");
                        // A code of 0 means saved. Any other code shows the server's message and
                        // keeps the screen open for another try.
                        if (code == 0) {
                            //数据请求成功
                            RentTimeResult.DataEntity dataEntity = new RentTimeResult.DataEntity();
                            dataEntity.avaiabletime = checkBox1.isChecked()?null:inTxtStr;
                            dataEntity.checkouttime = !checkBox1.isChecked()?outTxtStr:null;
                            dataEntity.isleasetime = checkBox2.isChecked()?"1":"0";
                            dataEntity.generalnotice = inputStr;
                            RentTimeResult rentTimeResult = new RentTimeResult();
                            rentTimeResult.data = dataEntity;
                            houseInfo.rentTimeResult = rentTimeResult;
                            houseInfo.isEdited = true;
                            MyHouseEvent myHouseEvent = new MyHouseEvent();
                            myHouseEvent.houseInfo = houseInfo;
                            mEventBus.post(myHouseEvent);
                            cancelDialog();
                            ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
                            finish();
                        } else {
                            ToastFactory.showToast(mContext, response.getString("message"));
                            cancelDialog();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                    cancelDialog();
                }
            }));
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 两个选项互斥
        switch (buttonView.getId()) {
            case R.id.check1:
                // Setting the other box fires this listener again for that box, which sets this
                // one to the value it already has. setChecked notifies only on a real change, so
                // the recursion stops there. For example, checking check1 while check2 is checked
                // unchecks check2, whose callback then sets check1 to true; it already is true, so
                // nothing more fires.
                checkBox2.setChecked(isChecked ? false : true);
                break;
            case R.id.check2:
                checkBox1.setChecked(isChecked ? false : true);
                break;
            default:
                break;
        }
        // Whenever the first box ends up checked, both date labels are cleared so no stale dates
        // stay on screen.
        if (checkBox1.isChecked()) {
            inTxt.setText(null);
            outTxt.setText(null);
        }
    }

}
