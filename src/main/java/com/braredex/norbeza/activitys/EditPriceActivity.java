/*
 * Lets the user edit a house's rent price, currency unit, short-term-lease flag and "included"
 * flag, then saves them with a JSON request. initData reads the HouseInfo and a status code from
 * the intent and builds a currency picker. initView depends on the houseInfo and typeStr fields
 * that initData sets, so initData must run first; initView then binds the views, fills them from
 * the house data and attaches listeners. The checkbox listener keeps two flags in step with the
 * boxes. Save validates the input and sends it, and on success it writes the new values back into
 * houseInfo and posts it in a MyHouseEvent; back posts the same event with houseInfo unchanged.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：编辑租金
 */
public class EditPriceActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, TextWatcher {

    @Bind(R.id.edit_price_layout)
    FrameLayout editPriceLayout;
    @Bind(R.id.backBtn)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView save;
    @Bind(R.id.money_unit_layout)
    LinearLayout moneyUnitLayout;
    @Bind(R.id.money_unit)
    TextView moneyUnit;
    @Bind(R.id.symbol)
    TextView symbol;
    @Bind(R.id.inputPrice)
    EditText input; //输入框
    @Bind(R.id.term_time)
    TextView termTime; //租期
    @Bind(R.id.support_short_term)
    CheckBox supportShortTerm; //是否支持短租
    @Bind(R.id.check_state)
    CheckBox checkBox;
    private OptionsPopupWindow optionsPopupWindow; //单位选择器
    /**
     * typeStr and typeId are parallel lists, so one picker row index selects both a label and a
     * type code; they must keep the same length and order.
     */
    private ArrayList<String> typeStr;
    private ArrayList<Integer> typeId;
    /**
     * Both flags are sent as "1" or "0" by saveMessage; they are set from the house data in
     * initView and afterwards by onCheckedChanged.
     */
    private boolean isSupport; //是否支持短租
    private boolean isContain; //是否包含
    private HouseInfo houseInfo; //房屋详情
    /**
     * Holds a currency index from 0 to 4, set by initView's countryid branches or by the picker;
     * it stays 0 when the countryid matches no branch.
     */
    private int type = 0;
    private String hid; //房屋ID
    /**
     * Read from the extra "object1", which defaults to 5 when absent; only the value 2 changes
     * what saveMessage sends.
     */
    private int status; //房屋状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_price);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The extra "object" must hold a HouseInfo, since its hid is read right away.
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1", 5);
        }
        optionsPopupWindow = new OptionsPopupWindow(this);
        // Three rows of the wheel are visible at a time.
        optionsPopupWindow.wheelOptions.setVisibleItems(3);
        typeStr = new ArrayList<>();
        typeStr.add("USD");
        typeStr.add("GBP");
        typeStr.add("AUD");
        typeStr.add("CAD");
        typeStr.add("NZD");

        typeId = new ArrayList<>();
        typeId.add(0);
        typeId.add(1);
        typeId.add(2);
        typeId.add(3);
        typeId.add(4);
        optionsPopupWindow.setPicker(typeStr);

        // The picker always starts on row 0, whatever currency initView later shows for the house.
        optionsPopupWindow.setSelectOptions(0);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the row chosen in the single-column picker, and the other two
                // indexes are ignored. For example, picking row 1 sets the unit text to GBP, type
                // to 1, the symbol to £ and the term to the week string.
                moneyUnit.setText(typeStr.get(options1));
                type = typeId.get(options1);
                // This mapping of type to symbol, term and short-term label is repeated in
                // initView's countryid branches, so both places must change together.
                switch (type) {
                    case 0: //美国
                        symbol.setText("$");
                        termTime.setText(getString(R.string.month));
                        supportShortTerm.setText(getString(R.string.support_short_term));
                        break;
                    case 1: //英国
                        symbol.setText("£");
                        termTime.setText(getString(R.string.week));
                        supportShortTerm.setText(getString(R.string.support_short_term_other));
                        break;
                    case 2: //澳大利亚
                        symbol.setText("$");
                        termTime.setText(getString(R.string.week));
                        supportShortTerm.setText(getString(R.string.support_short_term_other));
                        break;
                    case 3: //加拿大
                        symbol.setText("$");
                        termTime.setText(getString(R.string.month));
                        supportShortTerm.setText(getString(R.string.support_short_term));
                        break;
                    case 4: //新西兰
                        symbol.setText("$");
                        termTime.setText(getString(R.string.week));
                        supportShortTerm.setText(getString(R.string.support_short_term_other));
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        title.setText(getString(R.string.constant6_EditPriceActivity));
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        // Maps the house's countryid to a type index and sets the same labels the picker sets for
        // that row; for example, countryid 133 gives type 2, AUD, $ and the week term. An unknown
        // id only logs, which leaves type at 0 and the texts as the layout defines them.
        int countryid = houseInfo.houseInfoResult.data.countryid;
        if (49 == countryid) { //美国
            type = 0;
            moneyUnit.setText(typeStr.get(0));
            symbol.setText("$");
            termTime.setText(getString(R.string.month));
            supportShortTerm.setText(getString(R.string.support_short_term));
        } else if (4 == countryid) { //英国
            type = 1;
            moneyUnit.setText(typeStr.get(1));
            symbol.setText("£");
            termTime.setText(getString(R.string.week));
            supportShortTerm.setText(getString(R.string.support_short_term_other));
        } else if (133 == countryid) { //澳大利亚
            type = 2;
            moneyUnit.setText(typeStr.get(2));
            symbol.setText("$");
            termTime.setText(getString(R.string.week));
            supportShortTerm.setText(getString(R.string.support_short_term_other));
        } else if (93 == countryid) { //加拿大
            type = 3;
            moneyUnit.setText(typeStr.get(3));
            symbol.setText("$");
            termTime.setText(getString(R.string.month));
            supportShortTerm.setText(getString(R.string.support_short_term));
        } else if (120 == countryid) { //新西兰
            type = 4;
            moneyUnit.setText(typeStr.get(4));
            symbol.setText("$");
            termTime.setText(getString(R.string.week));
            supportShortTerm.setText(getString(R.string.support_short_term_other));
        } else {
            MMLog.v("countryid=" + countryid);
        }
        // A null price or a price of "0" leaves the field empty. Values of 8 or more characters
        // are cut to their first 8, so "123456789" becomes "12345678", and the cut value is also
        // stored back into houseInfo.
        if (houseInfo.houseInfoResult.data.price != null && !"0".equals(houseInfo.houseInfoResult.data.price)) {
            if (houseInfo.houseInfoResult.data.price.length() >= 8) {
                houseInfo.houseInfoResult.data.price = houseInfo.houseInfoResult.data.price.substring(0, 8);
            }
            input.setText(houseInfo.houseInfoResult.data.price);
            // The cursor moves to the end and then the whole text is selected, so typing replaces
            // the old price.
            input.setSelection(houseInfo.houseInfoResult.data.price.length());
            input.selectAll();
        }
        if (houseInfo.houseInfoResult.data.lease_mode != null) {
            // Only "1" means true, and any other non-null value means false. A null value leaves
            // the flag false and the box as the layout defines it.
            isSupport = "1".equals(houseInfo.houseInfoResult.data.lease_mode);
            supportShortTerm.setChecked(isSupport);
        }
        if (houseInfo.houseInfoResult.data.ishave != null) {
            isContain = "1".equals(houseInfo.houseInfoResult.data.ishave);
            checkBox.setChecked(isContain);
        }
        // Listeners are attached after the setChecked calls above, so on the first fill those calls
        // do not reach onCheckedChanged. That is why isSupport and isContain are assigned directly
        // there.
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        moneyUnitLayout.setOnClickListener(this);
        // The text watcher is added after setText, so the initial price does not trigger
        // afterTextChanged and the save color stays as laid out until the user edits.
        input.addTextChangedListener(this);
        supportShortTerm.setOnCheckedChangeListener(this);
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent, reloads houseInfo, hid and status from it and reruns
        // initView to refill the views. initData is not rerun, so the picker keeps its earlier
        // setup.
        super.onNewIntent(intent);
        setIntent(intent);
        if (getIntent() != null) {
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1", 5);
            initView();
            CheckFirstRequest(0);
        }
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn: //返回
                MyHouseEvent myHouseEvent = new MyHouseEvent();
                myHouseEvent.houseInfo = houseInfo;
                mEventBus.post(myHouseEvent);
                finish();
                break;
            case R.id.money_unit_layout: //单位选择器
                // The picker opens only when the house's address or chinesename is null or empty;
                // once both are filled, tapping the unit does nothing.
                if (houseInfo.houseInfoResult.data.address == null || houseInfo.houseInfoResult.data.chinesename == null
                        || houseInfo.houseInfoResult.data.address.length() == 0 || houseInfo.houseInfoResult.data.chinesename.length() == 0) {
                    optionsPopupWindow.showAtLocation(editPriceLayout, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.previewBtn: //保存
                // An empty input shows a not-empty message. Input starting with '0' shows a
                // different message and stops, so "0800" is rejected while "800" goes on to
                // saveMessage.
                String inputMeg = input.getText().toString();
                if (inputMeg.length() > 0) {
                    if (inputMeg.charAt(0) == '0') {
                        ToastFactory.showToast(mContext, getString(R.string.constant14_EditPriceActivity));
                        return;
                    }
                    saveMessage();
                } else {
                    ToastFactory.showToast(mContext, getString(R.string.diary_content_not_empty));
                }
                break;
        }
    }

    private void saveMessage() {
        // The request sends the hid, both flags as "1" or "0", and the trimmed price text.
        final String inputMsg = input.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        params.put("isHave", isContain ? "1" : "0");
        params.put("leaseMode", isSupport ? "1" : "0");
        params.put("price", inputMsg);
        // A house whose status is 2 also sends status "1".
        if (status == 2) {
            params.put("status", "1");
        }
        // The dialog shown here is closed in every outcome handled below: success, a nonzero code,
        // a JSON error and a network error.
        showDialog(getString(R.string.saving));
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.house-rent.example/app3.7/index.php/wechatapp/customer/savePrice", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // Code 0 means success. Any other code shows the server's "message" field, and
                    // a missing "code" or "message" falls into the JSONException branch.
                    int code = response.getInt("code");
                    if (code == 0) { //请求成功
                        cancelDialog();
                        ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
                        // This check must run before price is overwritten with inputMsg below,
                        // because it tests the price the screen was opened with.
                        if ("0".equals(houseInfo.houseInfoResult.data.price)) {
                            // 如果点击编辑房源时原价格为0，表示“完善价格”完成
                            houseInfo.houseInfoResult.data.diff--;
                        }
                        // houseInfo is updated locally with the saved values and with the symbol
                        // and term texts on screen, then posted, so MyHouseEvent subscribers get
                        // the new data without a reload.
                        houseInfo.isEdited = true;
                        houseInfo.houseInfoResult.data.price = inputMsg;
                        houseInfo.houseInfoResult.data.sign = symbol.getText().toString();
                        houseInfo.houseInfoResult.data.unit = termTime.getText().toString();
                        houseInfo.houseInfoResult.data.ishave = isContain ? "1" : "0";
                        houseInfo.houseInfoResult.data.lease_mode = isSupport ? "1" : "0";
                        MyHouseEvent myHouseEvent = new MyHouseEvent();
                        myHouseEvent.houseInfo = houseInfo;
                        mEventBus.post(myHouseEvent);
                        finish();
                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, response.getString("message"));
                    }
                } catch (JSONException e) {
                    cancelDialog();
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure leaves houseInfo unchanged and the screen open, so the user
                // can retry.
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                cancelDialog();
            }
        });
        mApplication.addToRequestQueue(request);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The save text turns red whenever the field holds any text and black when it is empty,
        // which shows whether save would pass the empty check.
        String inputMsg = s.toString();
        if (inputMsg.length() == 0) {
            save.setTextColor(Color.BLACK);
        } else {
            save.setTextColor(Color.RED);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box is routed by its view id to its own flag, and these flags are what saveMessage
        // sends.
        switch (buttonView.getId()) {
            case R.id.support_short_term: //是否支持短租
                isSupport = isChecked;
                break;
            case R.id.check_state: //是否包含
                isContain = isChecked;
                break;
        }
    }
}
