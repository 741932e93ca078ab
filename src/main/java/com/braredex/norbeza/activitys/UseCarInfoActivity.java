/*
 * Screen where the user confirms an airport car booking: it requests a price quote for the trip
 * described by the launching Intent, lets the user pick a car, passenger and baggage counts and
 * contact details, then submits the order. initData reads the trip extras and the cached contact,
 * initView binds views and click handlers, and firstRequest fetches the car list and builds the
 * car dialog and the two number pickers from it. Picker choices flow through checkNum and
 * selectType into showNum, which updates adultNum, childNum and baggageNum, while the chosen car's
 * price and raw JSON are kept in totalPrice and carInfo. commitOrder sends all of this state and,
 * on success, hands the new order id to the payment screen.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CarPriceResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.JPLianXiRen;
import com.braredex.norbeza.model.orderList.JieSongJiOrderResult;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用车信息
 */
public class UseCarInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 联系人缓存key
     */
    public static final String JIPIAOLIANXIREN_CACHE = "JIPIAOLIANXIREN_CACHE";
    /**
     * Field names, ids and types here must stay in step with UseCarInfoActivity$$ViewBinder, which
     * assigns them by id.
     */
    @Bind(R.id.commit_order)
    TextView tvCommitOrder;
    @Bind(R.id.textLianxiren)
    TextView mTextLianxiren;
    @Bind(R.id.name)
    EditText mName;
    @Bind(R.id.addLianxiren)
    ImageView mAddLianxiren;
    @Bind(R.id.textQuhao)
    TextView mTextQuhao;
    @Bind(R.id.quhaoNum)
    TextView mQuhaoNum;
    @Bind(R.id.line)
    TextView mLine;
    @Bind(R.id.phone)
    EditText mPhone;
    @Bind(R.id.textview1)
    TextView mTextview1;
    @Bind(R.id.textview2)
    TextView mTextview2;
    @Bind(R.id.chengrenNum)
    TextView mChengrenNum;
    @Bind(R.id.textview3)
    TextView mTextview3;
    @Bind(R.id.textview4)
    TextView mTextview4;
    @Bind(R.id.childNum)
    TextView mChildNum;
    @Bind(R.id.textview5)
    TextView mTextview5;
    @Bind(R.id.textview6)
    TextView mTextview6;
    @Bind(R.id.xingliNum)
    TextView mXingliNum;
    @Bind(R.id.icon_car)
    ImageView mIconCar;
    @Bind(R.id.catTitle)
    TextView mCatTitle;
    @Bind(R.id.luggageDesc)
    TextView mLuggageDesc;
    @Bind(R.id.textWechat)
    TextView mTextWechat;
    @Bind(R.id.wechat)
    EditText mWechat;
    @Bind(R.id.textTeshu)
    TextView mTextTeshu;
    @Bind(R.id.teshu)
    EditText mTeshu;
    @Bind(R.id.textView1)
    TextView mTextView1;
    @Bind(R.id.tatol_price)
    TextView mTatolPrice;
    @Bind(R.id.commit_layout)
    RelativeLayout mCommitLayout;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    @Bind(R.id.rl_chengren)
    RelativeLayout rlChengren;
    @Bind(R.id.rl_child)
    RelativeLayout rlChild;
    @Bind(R.id.rl_xingli)
    RelativeLayout rlXingli;
    @Bind(R.id.rl_des)
    RelativeLayout rlDes;
    @Bind(R.id.arrow_up)
    TextView arrowUp;
    @Bind(R.id.detail_arrow)
    LinearLayout detailArrow;
    /**
     * Parsed quote; its cars list is indexed by the position chosen in the car dialog, so
     * checkItem, carTitles and the picker limits all refer into this list.
     */
    public CarPriceResult mResult;
    /**
     * orderType "1" decides how origin and destination map to departure and arrival in
     * commitOrder; any other value swaps them.
     */
    public String orderType;
    public String startGps;
    public String endGps;
    public String airportCode;
    public String pickupTime;
    public String originName;
    public String destName;
    public String cityId;
    public String flightNumber;
    public String givenname;
    public String surname;
    public String vicinity;
    public String countryCode;
    public String mobile;
    /**
     * Counts sent with the order: showNum keeps at least one adult, and choosing a car that cannot
     * hold the current totals resets them to these starting values.
     */
    public int adultNum = 1;
    public int childNum = 0;
    public int baggageNum = 0;
    /**
     * Which count the next picker result updates: 0 adults, 1 children, 2 baggage; -1 makes
     * showNum skip its switch and only refresh the labels.
     */
    public int selectType = 0;

    /**
     * desPopupWindow lists baggage counts 0 to luggageNum, seatPopupWindow lists passenger counts;
     * both are created in the quote response.
     */
    public OptionsPopupWindow desPopupWindow;
    public OptionsPopupWindow seatPopupWindow;

    public AlertDialog.Builder mBuilder;
    public ArrayList<String> carTitles;
    /**
     * Capacity of the selected car, parsed from the quote's strings; when parsing fails the
     * previous value stays, starting from 0.
     */
    public int seatNumber;
    public int luggageNum;
    public ArrayList<String> luggageDescs;
    public ArrayList<String> seats;
    public String cityGps;
    public String name;
    public String remark;
    public String totalPrice;
    public String carInfo;
    public String wxuin;
    public DialogInterface.OnClickListener mOnClickListener;
    /**
     * Index of the selected car in mResult.data.cars; also the row preselected when the car dialog
     * reopens and the car whose distance and time the detail popup shows.
     */
    public int checkItem = 0;
    public String cityCode;
    public String orderId;
    /**
     * Index last picked in either option picker; because picker entries are "0", "1" and upward,
     * the index equals the chosen count.
     */
    public int checkNum;

    /**
     * Contact details restored from SharedPreferences; initData always leaves it non-null.
     */
    JPLianXiRen mJpLianXiRen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_car_info);
        CheckFirstRequest(0);
    }

    /**
     * Copies the trip description from the launching Intent into fields that both requests send; a
     * missing extra stays null. The cached contact is JSON under JIPIAOLIANXIREN_CACHE, and when
     * none is stored an empty JPLianXiRen is used so initLianXiRen can read its fields without a
     * null check.
     */
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            orderType = mIntent.getStringExtra("orderType");
            startGps = mIntent.getStringExtra("startGps");
            endGps = mIntent.getStringExtra("endGps");
            originName = mIntent.getStringExtra("originName");
            destName = mIntent.getStringExtra("destName");
            airportCode = mIntent.getStringExtra("airportCode");
            cityId = mIntent.getStringExtra("cityId");
            pickupTime = mIntent.getStringExtra("pickupTime");
            flightNumber = mIntent.getStringExtra("flightNumber");
            vicinity = mIntent.getStringExtra("vicinity");
            surname = mIntent.getStringExtra("surname");
            givenname = mIntent.getStringExtra("givenname");
        }
        String lianxirenJson = (String) SharedPreferencesUtils.getParam(mContext, JIPIAOLIANXIREN_CACHE, "");
        if (TextUtils.isEmpty(lianxirenJson)) {
            mJpLianXiRen = new JPLianXiRen();
        } else {
            mJpLianXiRen = mGson.fromJson(lianxirenJson, JPLianXiRen.class);
        }
    }

    /**
     * Prefills the contact form from the cache. It runs after the passenger name is filled in the
     * quote response, so a non-empty cached name replaces it; the area code goes into both the
     * text and the tag of mQuhaoNum.
     */
    private void initLianXiRen() {
        if (!TextUtils.isEmpty(mJpLianXiRen.name)) mName.setText(mJpLianXiRen.name);
        mPhone.setText(mJpLianXiRen.phone);
        if (!TextUtils.isEmpty(mJpLianXiRen.phoneQuhao)) {
            mQuhaoNum.setText(mJpLianXiRen.phoneQuhao);
            mQuhaoNum.setTag(mJpLianXiRen.phoneQuhao);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Views must be bound before the listeners below are set, since every listener target is a
        // bound field; all clicks go to onClick, which tells them apart by view identity.
        ButterKnife.bind(this);
        rlChengren.setOnClickListener(this);
        mQuhaoNum.setOnClickListener(this);
        rlChild.setOnClickListener(this);
        rlXingli.setOnClickListener(this);
        rlDes.setOnClickListener(this);
        tvCommitOrder.setOnClickListener(this);
        mAddLianxiren.setOnClickListener(this);
        detailArrow.setOnClickListener(this);
    }

    /**
     * Fetches car prices for the trip; the screen cannot work without them, so each failure path
     * ends in finish(): a network error, a non-zero code or empty car list (once the warning
     * dialog is clicked or dismissed), and any exception while parsing or filling views. On
     * success the first car is shown and selected by default.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderType", orderType);
        params.put("startGps", startGps);
        params.put("endGps", endGps);
        params.put("airportCode", airportCode);
        params.put("useTime", pickupTime);
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest("http://api.carbooking.example/airticket3.4/AirTicket/car/queryCarPrice", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(final JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // mResult is kept for later dialog clicks and the detail popup; a response
                    // without data throws here or below and lands in the catch.
                    mResult = new Gson().fromJson(response.toString(), CarPriceResult.class);
                    if (mResult.code == 0)
                        if (mResult.data.cars != null && (mResult.data.cars.size() > 0)) {
                            // The first car is the default selection, matching the initial
                            // checkItem of 0.
                            mCatTitle.setText(mResult.data.cars.get(0).catTitle);
                            mLuggageDesc.setText((mResult.data.cars.get(0).luggageDesc));
                            mTatolPrice.setText(mResult.data.cars.get(0).price + "");

                            // carInfo is the car's raw JSON object as text, sent unchanged as the
                            // carInfo order parameter; it is read again by index whenever another
                            // car is chosen, so it always matches totalPrice.
                            carInfo = response.getJSONObject("data").getJSONArray("cars").getJSONObject(0).toString();

                            totalPrice = mResult.data.cars.get(0).price + "";
                            carTitles = new ArrayList<String>();
                            luggageDescs = new ArrayList<String>();
                            seats = new ArrayList<String>();
                            for (int i = 0; i < mResult.data.cars.size(); i++) {
                                carTitles.add(mResult.data.cars.get(i).catTitle);
                            }
                            // The builder is kept so clicks on rlDes can reopen the same list.
                            mBuilder = new AlertDialog.Builder(UseCarInfoActivity.this);
                            // Applies a car choice: updates the labels, price and carInfo for
                            // index i, reloads that car's seat and luggage limits, rebuilds the
                            // baggage picker, then resets counts that no longer fit.
                            mOnClickListener = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface mDialogInterface, int i) {
                                    mCatTitle.setText(carTitles.get(i));
                                    mLuggageDesc.setText(mResult.data.cars.get(i).luggageDesc);
                                    mTatolPrice.setText(mResult.data.cars.get(i).price + "");
                                    totalPrice = mResult.data.cars.get(i).price + "";
                                    try {
                                        carInfo = response.getJSONObject("data").getJSONArray("cars").getJSONObject(i).toString();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        seatNumber = Integer.parseInt(mResult.data.cars.get(i).seatNumber);
                                        luggageNum = Integer.parseInt(mResult.data.cars.get(i).luggageNumber);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    luggageDescs.clear();
                                    // Baggage choices run from 0 to luggageNum inclusive, e.g.
                                    // luggageNum 3 gives 0, 1, 2, 3.
                                    for (int j = 0; j < luggageNum + 1; j++) {
                                        luggageDescs.add("" + j);
                                    }
                                    desPopupWindow.setPicker(luggageDescs);
                                    //超出行李数
                                    if (baggageNum > luggageNum) {
                                        // Example: baggageNum 4 with a new car taking 3 resets it
                                        // to 0; selectType -1 makes showNum skip its switch and
                                        // only redraw the labels.
                                        selectType = -1;
                                        baggageNum = 0;
                                        showNum();
                                    }
                                    //超出座位数
                                    if ((adultNum + childNum) > (seatNumber)) {
                                        // Example: 5 adults and 3 children for a 7-seat car total
                                        // 8 > 7, so both reset to 1 and 0 rather than being
                                        // trimmed.
                                        adultNum = 1;
                                        childNum = 0;
                                        selectType = -1;
                                        showNum();
                                    }
                                    // Remembered so the dialog reopens with this car checked and
                                    // the detail popup reads this car.
                                    checkItem = i;
                                    mDialogInterface.dismiss();
                                }
                            };
                            mBuilder.setSingleChoiceItems(carTitles.toArray(new String[carTitles.size()]), checkItem, mOnClickListener);
                            luggageDescs.clear();
                            // The dialog listener above refers to desPopupWindow but only runs on
                            // a later click, so creating the window after that listener is enough.
                            desPopupWindow = new OptionsPopupWindow(UseCarInfoActivity.this);
                            try {
                                // If seatNumber fails to parse, neither field changes; if only
                                // luggageNumber fails, luggageNum keeps its old value, and the
                                // pickers are built from whatever values remain.
                                seatNumber = Integer.parseInt(mResult.data.cars.get(0).seatNumber);
                                luggageNum = Integer.parseInt(mResult.data.cars.get(0).luggageNumber);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < luggageNum + 1; i++) {
                                luggageDescs.add("" + i);
                            }
                            desPopupWindow.setPicker(luggageDescs);
                            desPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    // Which count this updates is decided by selectType, set by
                                    // the row that opened the picker.
                                    checkNum = options1;
                                    showNum();
                                }
                            });
                            seats.clear();
                            seatPopupWindow = new OptionsPopupWindow(UseCarInfoActivity.this);
                            // This starting list is replaced before each display, since the adult
                            // and child rows rebuild it from the seats still free.
                            for (int i = 0; i < seatNumber; i++) {
                                seats.add("" + i);
                            }
                            seatPopupWindow.setPicker(seats);
                            seatPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3) {
                                    checkNum = options1;
                                    showNum();
                                }
                            });
                            MMLog.v(surname + " " + givenname);
                            // The passenger name from the Intent is used only when both parts are
                            // present, written given name first.
                            if (!TextUtils.isEmpty(surname) && !TextUtils.isEmpty(givenname)) {
                                mName.setText(givenname + " " + surname);
                            }

                            // Must follow the line above: a non-empty cached contact name
                            // overrides the passenger name.
                            initLianXiRen();

                            showData(1);
                        } else {
                            // A success code with no cars: the server message is shown, and
                            // closing the dialog either way leaves the screen.
                            new WarnDialog(mActivity, mResult.message, new WarnDialog.OnClickListener() {
                                @Override
                                public void OnClick() {
                                    finish();
                                }
                            }, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    finish();
                                }
                            }).show();
                        }
                    else {
                        new WarnDialog(mActivity, mResult.message, new WarnDialog.OnClickListener() {
                            @Override
                            public void OnClick() {
                                finish();
                            }
                        }, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
                    }
                } catch (Exception e) {
                    // Any parse failure or missing field ends the screen with a network toast.
                    finish();
                    ToastFactory.showNetToast(mActivity);
                }
            }


        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(getString(R.string.network_error));
                finish();
            }
        });
        mApplication.addToRequestQueue(mRequest);
    }

    /**
     * Applies checkNum to the count chosen by selectType, then redraws all three labels. Adults
     * cannot be zero: picking 0 with selectType 0 shows a toast and returns without changing or
     * redrawing anything, while children and baggage accept 0.
     */
    public void showNum() {
        switch (selectType) {
            case 0:
                if (checkNum == 0) {
                    ToastFactory.showToast(getString(R.string.text1_UseCarInfoActivity));
                    return;
                }
                adultNum = checkNum;
                break;
            case 1:
                childNum = checkNum;
                break;
            case 2:
                baggageNum = checkNum;
                break;
            default:
                break;
        }
        mChengrenNum.setText(adultNum + " " + getString(R.string.ren));
        mChildNum.setText(childNum + " " + getString(R.string.ren));
        // The baggage label uses a format resource with the count passed in as a string.
        mXingliNum.setText(String.format(getString(R.string.text3_UseCarInfoActivity), "" + baggageNum));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text5_UseCarInfoActivity);
    }

    @Override
    public void onClick(View view) {
        if (view == tvCommitOrder) {
            // Ordering needs a login; when the user is not logged in, nothing is sent and the
            // login screen opens instead.
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mActivity);
            } else {
                commitOrder();
            }
        } else if (view == mQuhaoNum) {
            // The chosen area code comes back as a QuHaoEvent in onEventMainThread, not as an
            // activity result.
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (view == mAddLianxiren) {
            Intent pickContactIntent = new Intent(
                    Intent.ACTION_PICK,// 激活通讯录
                    Uri.parse("content://contacts"));// 获取联系人信息
            pickContactIntent.setType(Phone.CONTENT_TYPE);// 设置内容类型，就是获取通讯录的电话信息
            // Request code 0 reaches onActivityResult, which does not check it.
            startActivityForResult(pickContactIntent, 0);
        } else if (view == rlChengren) {
            selectType = 0;
            seats.clear();
            // Adults can take the seats children leave: for seatNumber 7 and childNum 2 the picker
            // lists 0 to 5, i.e. seatNumber - childNum + 1 entries.
            for (int i = 0; i < (seatNumber - childNum + 1); i++) {
                seats.add("" + i);
            }
            seatPopupWindow.setPicker(seats);
            seatPopupWindow.showAtLocation(mZzFrameLayout, Gravity.BOTTOM, 0, 0);
        } else if (view == rlChild) {
            selectType = 1;
            seats.clear();
            // Children get the seats adults leave: with 7 seats and 1 adult the picker lists 0 to
            // 6.
            for (int i = 0; i < (seatNumber - adultNum + 1); i++) {
                seats.add("" + i);
            }
            seatPopupWindow.setPicker(seats);
            seatPopupWindow.showAtLocation(mZzFrameLayout, Gravity.BOTTOM, 0, 0);
        } else if (view == rlXingli) {
            selectType = 2;
            // The baggage picker already holds 0 to luggageNum for the selected car, set when that
            // car was loaded or chosen.
            desPopupWindow.showAtLocation(mZzFrameLayout, Gravity.BOTTOM, 0, 0);
        } else if (view == rlDes) {
            // Items are set again so the dialog shows the current checkItem as checked.
            mBuilder.setSingleChoiceItems(carTitles.toArray(new String[carTitles.size()]), checkItem, mOnClickListener);
            mBuilder.show();
        } else if (view == detailArrow) {
            // The arrow points down while the detail popup is open and is set back to up in the
            // dismiss listener below.
            arrowUp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.xia_jiantou), null);
            // 48 dp, 48 dp and 2 dp are converted to pixels for the placement arguments passed to
            // showUp, which anchors the popup to mCommitLayout.
            int mw = (int) ScreenUtils.dpToPx(mContext, 48);
            int mh = (int) ScreenUtils.dpToPx(mContext, 48);
            int ph = (int) ScreenUtils.dpToPx(mContext, 2);
            MyPopupWindow.showUp(this, R.layout.pop_drive_detail_info, new MyPopupWindow.InitView() {
                @Override
                public void init(View layout, PopupWindow window) {
                    TextView mileage = (TextView) layout.findViewById(R.id.mileage);
                    TextView time = (TextView) layout.findViewById(R.id.time);
                    // Guards against a missing quote or a checkItem past the end of the list;
                    // distance and time are filled only when present, otherwise the layout's own
                    // text stays.
                    if (mResult != null && mResult.data != null && !ListUtils.isEmpty(mResult.data.cars) && mResult.data.cars.size() > checkItem) {
                        if (!TextUtils.isEmpty(mResult.data.cars.get(checkItem).distance))
                            mileage.setText(String.format(getString(R.string.kilometer), mResult.data.cars.get(checkItem).distance));
                        if (!TextUtils.isEmpty(mResult.data.cars.get(checkItem).estTime))
                            time.setText(mResult.data.cars.get(checkItem).estTime + getString(R.string.minute));
                    }
                }
            }, mCommitLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    arrowUp.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.shang_jiantou), null);
                }
            });
        }
    }

    /**
     * Reads the form, checks that name and then mobile are non-empty (only the first missing one
     * is reported), and posts the order with every trip, count and car field. The progress dialog
     * from showDialog is cancelled on every outcome: success, a server error code, an unparsable
     * response and a network error.
     */
    public void commitOrder() {
        name = mName.getText().toString();
        // The area code sent is whatever text mQuhaoNum shows, from the cache or from a
        // QuHaoEvent.
        countryCode = mQuhaoNum.getText().toString();
        mobile = mPhone.getText().toString();
        wxuin = mWechat.getText().toString();
        remark = mTeshu.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastFactory.showToast(getString(R.string.jpdingdan_hint7));
        } else if (TextUtils.isEmpty(mobile)) {
            ToastFactory.showToast(getString(R.string.jpdingdan_hint8));
        } else {
            showDialog();
            Map<String, String> params = new HashMap<String, String>();
            params.put("startGps", startGps);
            params.put("endGps", endGps);
            params.put("airportCode", airportCode);
            params.put("totalPrice", totalPrice);
            params.put("flightNumber", flightNumber);
            params.put("carTime", pickupTime);
            params.put("orderType", orderType);
            // orderType "1": departure is originName, arrival is destName, and vicinity is the
            // arrival detail; any other type swaps the names and sends vicinity as the departure
            // detail.
            if (TextUtils.equals(orderType, "1")) {
                params.put("depAddress", originName);
                params.put("arrAddress", destName);
                params.put("arrDetailAddress", vicinity);
            } else {
                params.put("depAddress", destName);
                params.put("arrAddress", originName);
                params.put("depDetailAddress", vicinity);
            }
            params.put("name", name);
            params.put("mobile", mobile);
            params.put("countryCode", countryCode);
            params.put("adultNum", adultNum + "");
            params.put("childNum", childNum + "");
            params.put("baggageNum", baggageNum + "");
            params.put("wxuin", wxuin);
            params.put("remark", remark);
            params.put("carInfo", carInfo);
            MyJsonObjectRequest mRequest = new MyJsonObjectRequest("http://api.carbooking.example/airticket3.4/AirTicket/car/generateOrder", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    try {
                        JieSongJiOrderResult mOrderResult = new Gson().fromJson(response.toString(), JieSongJiOrderResult.class);
                        // On success the payment screen gets the new order id with order type
                        // "12", and this screen finishes so it leaves the back stack.
                        if (mOrderResult.code == 0) {
                            cancelDialog();
                            Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                            intent.putExtra("orderId", mOrderResult.data.orderId);
                            intent.putExtra("orderType", "12");
                            startActivity(intent);
                            finish();
                        } else {
                            cancelDialog();
                            ToastFactory.showToast(mOrderResult.message);
                        }
                    } catch (Exception e) {
                        // A response that does not parse as JieSongJiOrderResult, or lacks data,
                        // is reported as a JSON error.
                        cancelDialog();
                        ToastFactory.showToast(getString(R.string.json_error));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    ToastFactory.showToast(getString(R.string.network_error));
                }
            });
            mApplication.addToRequestQueue(mRequest);
        }

    }


    @Override
    public void onEventMainThread(IEvent mEvent) {
        // The base handler runs first; only a QuHaoEvent is handled here, and its country code
        // replaces the shown area code that commitOrder sends.
        super.onEventMainThread(mEvent);
        if (mEvent instanceof QuHaoEvent) {
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            mQuhaoNum.setText(listEntity.country_code);
            MMLog.v(listEntity.country_name_cn);
        }
    }

    /**
     * 接收返回数据处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the contact picked via mAddLianxiren; a cancelled pick is ignored. The returned
        // URI is queried for number and display name, and each is copied to the form only when
        // non-empty, so an empty value keeps what is already typed.
        if (resultCode == RESULT_OK) {
            Cursor cursor = null;
            try {
                Uri contactData = data.getData();
                // 用这些列进行搜索获取的数据
                String[] projection = { Phone.NUMBER, Phone.DISPLAY_NAME };
                cursor = getContentResolver().query(contactData, projection, null, null, null);
                // If the result has no data or URI, or the query returns no row, a later call
                // throws and the catch shows a toast; the finally closes the cursor in every case.
                cursor.moveToFirst();
                int num = cursor.getColumnIndex(Phone.NUMBER);// 号码在第几列
                String phone = cursor.getString(num);
                int name = cursor.getColumnIndex(Phone.DISPLAY_NAME);
                String username = cursor.getString(name);
                if (!TextUtils.isEmpty(phone)) mPhone.setText(phone);
                if (!TextUtils.isEmpty(username)) mName.setText(username);
            } catch (Exception e) {
                ToastFactory.showToast("select error");
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }
}
