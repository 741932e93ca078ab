/*
 * Fills two fields from the house's stored country code and phone. On save, it posts them with the
 * house id to the server. When the reply's code is 0, it writes the new values into the same
 * HouseInfo, sets isIdentify and isEdited, posts that HouseInfo in a MyHouseEvent and closes.
 * Otherwise it toasts the server's message, a JSON error or a network error, and the screen stays
 * open. A progress dialog is shown from the moment the request is sent until either callback runs.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 联系方式 of a listing ("object" the HouseInfo): the landlord's phone with its country code,
 * which FySubmitHouseInfoActivity shows masked once set. Saving stores it for the house, marks the
 * step done (isIdentify) and hands the HouseInfo back through MyHouseEvent.
 */
public class IdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_country_code)
    EditText etCountryCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Null when the intent has no "object"; save then closes the screen without sending anything.
     */
    private HouseInfo houseInfo;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            houseInfo = intent.getParcelableExtra("object");
        }
    }

    @Override
    public void initView() {
        // The whole chain is checked, so a house without loaded info leaves both fields empty.
        if (houseInfo != null && houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null) {
            etCountryCode.setText(houseInfo.houseInfoResult.data.countrycode);
            etPhone.setText(houseInfo.houseInfoResult.data.phone);
        }
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSave) {
            save();
        }
    }

    private void save() {
        // Every "+" is stripped, not only a leading one, so "+86" and "86" both send 86.
        final String countryCode = etCountryCode.getText().toString().trim().replace("+", "");
        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(phone)) {
            ToastFactory.showToast(mContext, getString(R.string.input_phone_str));
            return;
        }
        // This check comes after input validation, so empty fields are reported even when there is
        // no house.
        if (houseInfo == null) {
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("hid", houseInfo.hid);
        params.put("countrycode", countryCode);
        params.put("phone", phone);
        showDialog(getString(R.string.saving));
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/app3.7/index.php/wechatapp/customer/savePhone", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                cancelDialog();
                try {
                    if (response.getInt("code") == 0) {
                        ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
                        // The same HouseInfo object is changed in place, and only after the server
                        // accepts, so receivers of the event see the new values on it and a failed
                        // save leaves the old contact untouched.
                        houseInfo.houseInfoResult.data.countrycode = countryCode;
                        houseInfo.houseInfoResult.data.phone = phone;
                        houseInfo.isIdentify = true;
                        houseInfo.isEdited = true;
                        MyHouseEvent event = new MyHouseEvent();
                        event.houseInfo = houseInfo;
                        mEventBus.post(event);
                        finish();
                    } else {
                        ToastFactory.showToast(mContext, response.optString("message"));
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the dialog and toasts; the fields keep their input
                // for another try.
                cancelDialog();
                ToastFactory.showToast(mContext, getString(R.string.network_error));
            }
        }));
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.contact_way_str);
    }
}
