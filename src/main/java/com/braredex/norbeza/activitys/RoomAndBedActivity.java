/*
 * Lets the user edit a listed house's room counts, rent type and house type, then saves them to a
 * remote service. The house arrives as a parcelable HouseInfo in the intent. firstRequest fetches
 * the house's base info only if houseInfo holds none, and updateUI copies that info into four
 * counters and two picker labels. onClick re-reads every counter from its text view before each
 * change, while the two pickers write their choice straight into houseInfo. saveMessage posts all
 * values and, on success, writes them back into houseInfo, sends it through the event bus and
 * closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.HouseBaseInfoResult;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every click listener set in initView is this activity, so onClick dispatches for the back and
 * save buttons, the eight counter icons and the two picker rows.
 */
public class RoomAndBedActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.layout)
    LinearLayout layout;
    @Bind(R.id.backBtn)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView save;

    @Bind(R.id.minus1)
    ImageView minus1;
    @Bind(R.id.houseNum)
    TextView houseNum;
    @Bind(R.id.add1)
    ImageView add1;


    @Bind(R.id.minus2)
    ImageView minus2;
    @Bind(R.id.bathroomNum)
    TextView bathroomNum;
    @Bind(R.id.add2)
    ImageView add2;


    @Bind(R.id.minus3)
    ImageView minus3;
    @Bind(R.id.carNum)
    TextView carNum;
    @Bind(R.id.add3)
    ImageView add3;


    @Bind(R.id.minus4)
    ImageView minus4;
    @Bind(R.id.personNum)
    TextView personNum;
    @Bind(R.id.add4)
    ImageView add4;

    @Bind(R.id.type1_layout)
    LinearLayout layout1;
    @Bind(R.id.type1)
    TextView type1;
    @Bind(R.id.type2_layout)
    LinearLayout layout2;
    @Bind(R.id.type2)
    TextView type2;

    /**
     * These mirror the text views. person_num stays in 1..6 and the other three stay in 0..6, and
     * the value 6 is shown as "6+". onClick reloads all four from the text before acting, so the
     * text is what counts.
     */
    private int person_num;
    private int car_num;
    private int bathroom_num;
    private int house_num;
    /**
     * optionsPopupWindow picks the rent type and optionsPopupWindow1 picks the house type. Each
     * Str list is index-aligned with its Id list, so position i in a picker maps to the id at
     * position i.
     */
    private OptionsPopupWindow optionsPopupWindow;
    private OptionsPopupWindow optionsPopupWindow1;
    private ArrayList<String> type1Str;
    private ArrayList<String> type1Id;
    private ArrayList<String> type2Str;
    private ArrayList<String> type2Id;
    /**
     * Tintable wrappers of the plus and minus icons. Index 0 is bedrooms, 1 bathrooms, 2 parking
     * and 3 persons, matching the add and minus buttons numbered one higher.
     */
    private Drawable[] drawableAdd;
    private Drawable[] drawableMinus;
    private String hid;
    /**
     * Comes from the intent extra object1 and is 5 when that extra is absent; only the value 2
     * changes the save request.
     */
    private int status;
    /**
     * These are kept as strings because they are sent as request parameters; they are parsed back
     * to ints only after a successful save.
     */
    String rentType;
    String houseTypeId;
    String leaseMode;
    /**
     * Shared with listeners through the event bus. The pickers and a successful save write into
     * its houseBaseInfoResult, and this same object is posted on back or after a save.
     */
    private HouseInfo houseInfo;
    private HouseBaseInfoResult houseBaseInfoResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_and_bed);

        CheckFirstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Reads the house from the extra named object. Its hid keys both the fetch and the
            // save request.
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            // The default 5 applies when object1 is missing; anything but 2 leaves the status
            // parameter out of the save.
            status = getIntent().getIntExtra("object1", 5);
        }
    }

    @Override
    public void initView() {
        // Binding must come first, because every view field stays null until ButterKnife fills it.
        ButterKnife.bind(this);
        title.setText(getString(R.string.room_and_bed));
        save.setText(getString(R.string.save));
        save.setVisibility(View.VISIBLE);
        optionsPopupWindow = new OptionsPopupWindow(this);
        // Both pickers show three rows of the wheel at a time.
        optionsPopupWindow.wheelOptions.setVisibleItems(3);

        optionsPopupWindow1 = new OptionsPopupWindow(this);
        optionsPopupWindow1.wheelOptions.setVisibleItems(3);

        type1Str = new ArrayList<>();
        type1Str.add(getString(R.string.full_rent));
        type1Str.add(getString(R.string.joint_rent));

        type1Id = new ArrayList<>();
        type1Id.add("1");
        type1Id.add("2");


        // Both lists must keep the same order: full rent at index 0 maps to id 1, and joint rent
        // at index 1 maps to id 2.
        optionsPopupWindow.setPicker(type1Str);
        // 设置默认选中的三级项目
        optionsPopupWindow.setSelectOptions(0);
        // 监听确定选择按钮
        optionsPopupWindow.setOnoptionsSelectListener(
                new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {

                        // The picker has a single column, so only options1 is used. Choosing joint
                        // rent (index 1) shows its label, sets rentType to "2" and writes 2 into
                        // houseInfo at once, before any save. Leaving through back therefore still
                        // carries the choice.
                        type1.setText(type1Str.get(options1));
                        rentType = type1Id.get(options1);
                        houseInfo.houseBaseInfoResult.data.renttype = Integer.parseInt(rentType);
                    }
                });

        type2Str = new ArrayList<>();
        type2Str.add(getString(R.string.apartment));
        type2Str.add(getString(R.string.villa));
        type2Str.add(getString(R.string.other));

        type2Id = new ArrayList<>();
        // The id order differs from the label order: apartment at 0 maps to 2, villa at 1 maps to
        // 1 and other at 2 maps to 100. updateUI uses the same pairs in reverse.
        type2Id.add("2");
        type2Id.add("1");
        type2Id.add("100");


        optionsPopupWindow1.setPicker(type2Str);
        // 设置默认选中的三级项目
        optionsPopupWindow1.setSelectOptions(0);
        // 监听确定选择按钮
        optionsPopupWindow1.setOnoptionsSelectListener(
                new OptionsPopupWindow.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {

                        // Picking villa (index 1) shows villa, sets houseTypeId to "1" and stores
                        // 1 in houseInfo.
                        type2.setText(type2Str.get(options1));
                        houseTypeId = type2Id.get(options1);
                        houseInfo.houseBaseInfoResult.data.housetypeid = Integer.parseInt(houseTypeId);

                    }
                });


        back.setOnClickListener(this);
        save.setOnClickListener(this);
        minus1.setOnClickListener(this);
        add1.setOnClickListener(this);
        minus2.setOnClickListener(this);
        add2.setOnClickListener(this);
        minus3.setOnClickListener(this);
        add3.setOnClickListener(this);
        minus4.setOnClickListener(this);
        add4.setOnClickListener(this);

        // Four slots, one per counter; updateUI and onClick use the same index for each counter.
        drawableAdd = new Drawable[4];
        drawableMinus = new Drawable[4];

        drawableAdd[0] = add1.getDrawable();
        drawableAdd[1] = add2.getDrawable();
        drawableAdd[2] = add3.getDrawable();
        drawableAdd[3] = add4.getDrawable();

        drawableMinus[0] = minus1.getDrawable();
        drawableMinus[1] = minus2.getDrawable();
        drawableMinus[2] = minus3.getDrawable();
        drawableMinus[3] = minus4.getDrawable();

        // DrawableCompat.wrap returns drawables that DrawableCompat.setTint can colour on older
        // platform versions as well. The arrays keep these wrapped drawables, and those are the
        // ones tinted later.
        for (int i = 0; i < 4; i++) {
            drawableAdd[i] = DrawableCompat.wrap(drawableAdd[i]);
            drawableMinus[i] = DrawableCompat.wrap(drawableMinus[i]);
        }

        // Tapping either row opens its picker through onClick.
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);

    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent below returns the new extras. The house, id
        // and status are then reloaded and the request runs again.
        setIntent(intent);
        if (getIntent() != null){
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1", 5);
            CheckFirstRequest(0);

        }
    }

    @Override
    public void firstRequest(final int mState) {

        // A house that already carries base info is shown without a network call; only a house
        // without it is fetched by hid.
        if (houseInfo.houseBaseInfoResult == null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("hid", hid);
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/customer/getBaseInfo", params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            MMLog.v(jsonObject.toString());

                            try {
                                // Gson parse errors, a missing data object or a null field all
                                // fall into the catch below, which shows the JSON error and the
                                // net error state.
                                houseBaseInfoResult = new Gson().fromJson(jsonObject.toString(), HouseBaseInfoResult.class);
                                // Only a result with code 0 is attached to houseInfo, so a
                                // refused one is asked for again on the next load.
                                if (houseBaseInfoResult.code == 0) {
                                    houseInfo.houseBaseInfoResult = houseBaseInfoResult;
                                    String temp = String.valueOf(houseBaseInfoResult.data.housetypeid);
                                    switch (temp) {
                                        case "1":
                                            houseInfo.houseBaseInfoResult.data.housetypeid = 1;
                                            break;
                                        case "2":
                                            houseInfo.houseBaseInfoResult.data.housetypeid = 2;
                                            break;
                                        case "100":
                                            houseInfo.houseBaseInfoResult.data.housetypeid = 100;
                                            break;
                                        default:
                                            break;
                                    }
                                    // Once the result is stored in houseInfo, updateUI fills the
                                    // views from it and showData(1) is called, the same pair used
                                    // in the no-fetch branch.
                                    updateUI();
                                    showData(1);

                                } else {
                                    // The server's own message becomes the toast text.
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, houseBaseInfoResult.message);
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext,getString(R.string.json_error));
                                showNetError(mState);
                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastFactory.showToast(mContext,getString(R.string.network_error));
                    // Volley failures such as timeouts or HTTP errors end here, in the same net
                    // error state as an unreadable response.
                    showNetError(mState);
                }

            }));


        } else {
            updateUI();
            showData(1);
        }
    }

    private void updateUI() {
        // leaseMode comes from the separate houseInfoResult, not from base info, and is read even
        // when base info is absent.
        leaseMode = houseInfo.houseInfoResult.data.lease_mode;
        if (houseInfo.houseBaseInfoResult != null) {
            // For each counter the minus icon is black at the lower limit and red otherwise, and
            // the plus icon is black at 6, where the text becomes "6+". For example, 3 bedrooms
            // shows "3" with both icons red, while 6 shows "6+" with plus black and minus red.
            house_num = houseInfo.houseBaseInfoResult.data.bedrooms;
            houseNum.setText(String.valueOf(house_num));
            if (house_num == 0) {
                DrawableCompat.setTint(drawableMinus[0], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableMinus[0], getResources().getColor(R.color.red));
            }
            if (house_num == 6) {
                houseNum.setText("6+");
                DrawableCompat.setTint(drawableAdd[0], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableAdd[0], getResources().getColor(R.color.red));
            }

            bathroom_num = houseInfo.houseBaseInfoResult.data.washingroom;
            bathroomNum.setText(String.valueOf(bathroom_num));
            if (bathroom_num == 0) {
                DrawableCompat.setTint(drawableMinus[1], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableMinus[1], getResources().getColor(R.color.red));
            }
            if (bathroom_num == 6) {
                bathroomNum.setText("6+");
                DrawableCompat.setTint(drawableAdd[1], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableAdd[1], getResources().getColor(R.color.red));
            }

            car_num = houseInfo.houseBaseInfoResult.data.park;
            carNum.setText(String.valueOf(car_num));
            if (car_num == 0) {
                DrawableCompat.setTint(drawableMinus[2], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableMinus[2], getResources().getColor(R.color.red));
            }
            if (car_num == 6) {
                carNum.setText("6+");
                DrawableCompat.setTint(drawableAdd[2], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableAdd[2], getResources().getColor(R.color.red));
            }

            // Persons start at 1, not 0, so their minus icon turns black at 1.
            person_num = houseInfo.houseBaseInfoResult.data.available_numbers;
            personNum.setText(String.valueOf(person_num));
            if (person_num == 1) {
                DrawableCompat.setTint(drawableMinus[3], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableMinus[3], getResources().getColor(R.color.red));
            }
            if (person_num == 6) {
                personNum.setText("6+");
                DrawableCompat.setTint(drawableAdd[3], getResources().getColor(R.color.black));
            } else {
                DrawableCompat.setTint(drawableAdd[3], getResources().getColor(R.color.red));
            }

            // A code other than 1 or 2 leaves the label as it was, but rentType still keeps that
            // code for saving.
            rentType = String.valueOf(houseInfo.houseBaseInfoResult.data.renttype);
            switch (rentType) {
                case "1":
                    type1.setText(getString(R.string.full_rent));
                    break;
                case "2":
                    type1.setText(getString(R.string.joint_rent));
                    break;
                default:
                    break;
            }

            // This mapping must match type2Id: 1 is villa, 2 is apartment and 100 is other.
            houseTypeId = String.valueOf(houseInfo.houseBaseInfoResult.data.housetypeid);
            switch (houseTypeId) {
                case "1":
                    type2.setText(getString(R.string.villa));
                    break;
                case "2":
                    type2.setText(getString(R.string.apartment));
                    break;
                case "100":
                    type2.setText(getString(R.string.other));
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public String getTitleString() {
        // Returns no title; the screen sets its own heading in initView.
        return null;
    }

    @Override
    public void onClick(View v) {

        // All four counters are rebuilt from the shown text on every click, including back, save
        // and picker clicks. "6+" maps back to 6, and any other text must parse as an integer, or
        // Integer.parseInt throws NumberFormatException.
        if ("6+".equals(houseNum.getText().toString())) {
            house_num = 6;
        } else {
            house_num = Integer.parseInt(houseNum.getText().toString());
        }

        if ("6+".equals(bathroomNum.getText().toString())) {
            bathroom_num = 6;
        } else {
            bathroom_num = Integer.parseInt(bathroomNum.getText().toString());
        }

        if ("6+".equals(carNum.getText().toString())) {
            car_num = 6;
        } else {
            car_num = Integer.parseInt(carNum.getText().toString());
        }

        if ("6+".equals(personNum.getText().toString())) {
            person_num = 6;
        } else {
            person_num = Integer.parseInt(personNum.getText().toString());
        }

        switch (v.getId()) {
            case R.id.backBtn:
                // Back hands the current houseInfo, including picker choices not yet saved, to
                // listeners before closing.
                MyHouseEvent myHouseEvent = new MyHouseEvent();
                myHouseEvent.houseInfo = houseInfo;
                mEventBus.post(myHouseEvent);
                finish();
                break;
            case R.id.previewBtn:
                saveMessage();
                break;
            case R.id.minus1:

                // Decrements first, then clamps. At 0 a tap gives -1, which resets to 0 and leaves
                // the text unchanged. From 1 a tap shows "0" and turns the minus icon black. In
                // every case the plus icon is made red, since the value is now below 6.
                house_num--;
                if (house_num >= 0) {
                    houseNum.setText(house_num + "");
                    if (house_num == 0) {
                        DrawableCompat.setTint(drawableMinus[0], getResources().getColor(R.color.black));

                    }
                } else {
                    house_num = 0;
                }
                DrawableCompat.setTint(drawableAdd[0], getResources().getColor(R.color.red));

                break;
            case R.id.add1:
                // At 5 a tap gives 6, shown as "6+" with the plus icon black. A further tap gives
                // 7, which is clamped back to 6. The minus icon turns red, since the value is now
                // above 0.
                house_num++;
                if (house_num >= 6) {
                    house_num = 6;
                    houseNum.setText(6 + "+");
                    DrawableCompat.setTint(drawableAdd[0], getResources().getColor(R.color.black));
                } else {
                    houseNum.setText(house_num + "");
                }
                DrawableCompat.setTint(drawableMinus[0], getResources().getColor(R.color.red));
                break;
            case R.id.minus2:
                // Bathrooms use the same decrement-and-clamp as bedrooms, within 0..6.
                bathroom_num--;
                if (bathroom_num >= 0) {
                    bathroomNum.setText(bathroom_num + "");
                    if (bathroom_num == 0) {
                        DrawableCompat.setTint(drawableMinus[1], getResources().getColor(R.color.black));
                    }
                } else {
                    bathroom_num = 0;
                }
                DrawableCompat.setTint(drawableAdd[1], getResources().getColor(R.color.red));
                break;
            case R.id.add2:
                bathroom_num++;
                if (bathroom_num >= 6) {
                    bathroom_num = 6;
                    bathroomNum.setText(6 + "+");
                    DrawableCompat.setTint(drawableAdd[1], getResources().getColor(R.color.black));

                } else {
                    bathroomNum.setText(bathroom_num + "");
                }
                DrawableCompat.setTint(drawableMinus[1], getResources().getColor(R.color.red));
                break;
            case R.id.minus3:
                // Parking spaces use the same decrement-and-clamp, within 0..6.
                car_num--;
                if (car_num >= 0) {
                    carNum.setText(car_num + "");
                    if (car_num == 0) {
                        DrawableCompat.setTint(drawableMinus[2], getResources().getColor(R.color.black));
                    }
                } else {
                    car_num = 0;
                }
                DrawableCompat.setTint(drawableAdd[2], getResources().getColor(R.color.red));
                break;
            case R.id.add3:
                car_num++;
                if (car_num >= 6) {
                    car_num = 6;
                    carNum.setText(6 + "+");
                    DrawableCompat.setTint(drawableAdd[2], getResources().getColor(R.color.black));

                } else {
                    carNum.setText(car_num + "");
                }
                DrawableCompat.setTint(drawableMinus[2], getResources().getColor(R.color.red));

                break;
            case R.id.minus4:
                // Persons have a floor of 1. From 2 a tap shows "1" with a black minus icon; from
                // 1 the value drops to 0 and is reset to 1 with the text unchanged.
                person_num--;
                if (person_num >= 1) {
                    personNum.setText(person_num + "");
                    if (person_num == 1) {
                        DrawableCompat.setTint(drawableMinus[3], getResources().getColor(R.color.black));

                    }
                } else {
                    person_num = 1;
                }
                DrawableCompat.setTint(drawableAdd[3], getResources().getColor(R.color.red));

                break;
            case R.id.add4:
                // At 5 a tap shows "6+" and blackens the plus icon; beyond that the value is
                // clamped to 6.
                person_num++;
                if (person_num >= 6) {
                    person_num = 6;
                    personNum.setText(person_num+"+");
                    DrawableCompat.setTint(drawableAdd[3], getResources().getColor(R.color.black));
                } else {
                    personNum.setText(person_num + "");
                }
                DrawableCompat.setTint(drawableMinus[3], getResources().getColor(R.color.red));

                break;
            case R.id.type1_layout:
                // Both pickers slide up from the bottom of the root layout.
                optionsPopupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.type2_layout:
                optionsPopupWindow1.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
                break;

            default:
                break;
        }

    }

    /**
     * Sends the fields, not the text views. The two agree because onClick refreshed the fields
     * from the text just before calling here. rentType, houseTypeId and leaseMode must hold
     * numeric strings, since they are parsed after a successful save.
     */
    private void saveMessage() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("hid", hid);
        params.put("rentType", rentType);
        params.put("houseTypeId", houseTypeId);
        params.put("leaseMode", leaseMode);
        params.put("numbers", String.valueOf(person_num));
        params.put("bedrooms", String.valueOf(house_num));
        params.put("washingrooms", String.valueOf(bathroom_num));
        params.put("park", String.valueOf(car_num));
        // Only a status of 2 adds status=1 to the request; any other status sends no status
        // parameter.
        if (status == 2) {
            params.put("status", "1");
        }
        // The saving dialog stays up until one of the callbacks below closes it.
        showDialog(getString(R.string.saving));
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental.example/app3.7/index.php/wechatapp/customer/saveBaseInfo", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                MMLog.v(rentType + "," + houseTypeId + "," + leaseMode + "," + person_num + "," + house_num + "," + bathroom_num + "," + car_num);
                                // Writes the sent values back into houseInfo so the posted event
                                // carries what the server accepted. isEdited then marks the house
                                // as changed for listeners.
                                houseInfo.houseBaseInfoResult.data.renttype = Integer.parseInt(rentType);
                                houseInfo.houseBaseInfoResult.data.housetypeid = Integer.parseInt(houseTypeId);
                                houseInfo.houseBaseInfoResult.data.lease_mode = Integer.parseInt(leaseMode);
                                houseInfo.houseBaseInfoResult.data.available_numbers = person_num;
                                houseInfo.houseBaseInfoResult.data.bedrooms = house_num;
                                houseInfo.houseBaseInfoResult.data.washingroom = bathroom_num;
                                houseInfo.houseBaseInfoResult.data.park = car_num;
                                houseInfo.isEdited = true;
                                MyHouseEvent myHouseEvent = new MyHouseEvent();
                                myHouseEvent.houseInfo = houseInfo;
                                mEventBus.post(myHouseEvent);
                                cancelDialog();
                                ToastFactory.showToast(mContext,getString(R.string.toast18_text_IdentityAuthenticationActivity));
                                finish();

                            } else {
                                // A nonzero code keeps the screen open and shows the server's
                                // message.
                                ToastFactory.showToast(mContext, jsonObject.getString("message"));
                                cancelDialog();
                            }
                        } catch (JSONException e) {
                            // A reply that lacks the code or message field ends here.
                            e.printStackTrace();
                            ToastFactory.showToast(mContext,getString(R.string.json_error));
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {

                // A network failure keeps the screen and its values as they were, so the user can
                // tap save again.
                ToastFactory.showToast(mContext,getString(R.string.network_error));
                cancelDialog();
            }


        }));

    }


}
