/*
 * Runs the "house plan" step of a roommate search, where the user picks a check-in date, a lease
 * length and a rent range, and sends them as an event when the next-step button is tapped.
 * onCreateView reads the arguments (school, city, country, an edit flag and an existing entry),
 * then initView prefills from that entry, builds the date and lease-period pickers and calls
 * getPrice. The price response sets the seek bar's range. The pickers, the seek bar listener and
 * onClick all share checkInTime, leaseTerm, uploadMinPrice and uploadMaxPrice. maxPrice stays 0
 * until that response arrives, and getMeetNum splits it into quarters.
 */
package com.braredex.norbeza.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FindRoomMateNoHouseStepNextEvent;
import com.braredex.norbeza.events.FindRoommateGetPriceResult;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.EditFindRoommateResult;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.DoubleMoveSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindRoommateHousePlanFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_average_descrip)
    TextView tvAverageDescrip;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_lease_period)
    TextView tvLeasePeriod;
    @BindView(R.id.tv_meet_num)
    TextView tvMeetNum;
    @BindView(R.id.doubleSeekBar)
    DoubleMoveSeekBar doubleSeekBar;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_max)
    TextView tvMax;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Date picker for the check-in day, created in initView and shown from onClick.
     */
    public TimePopupWindow chechInDate;
    private OptionsPopupWindow rentPeriodOptionsPopupWindow;
    /**
     * sign and leaseUnit come from the country id in invokeInitMoneyUnitPopupWindow. sign is
     * prefixed to every price label.
     */
    private String schoolId, cityId, checkInTime, leaseTerm, leaseUnit = "", sign;
    /**
     * Both start as "" so onClick can tell whether a range was ever chosen, restored from an edit
     * entry or set by the seek bar.
     */
    private String uploadMaxPrice = "", uploadMinPrice = "";
    private FindRoommateGetPriceResult getPriceResult;
    /**
     * Upper bound of the seek bar, parsed from the price response. It stays 0 before that, so
     * early getMeetNum calls compare against quarters of 0.
     */
    private float maxPrice;
    private boolean isEdit = false;
    private EditFindRoommateResult.DataBean editeDataBean;
    private String nohouse_countryId;


    public static FindRoommateHousePlanFragment newInstance() {
        return new FindRoommateHousePlanFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params of the XML root are not applied.
        rootView = inflater.inflate(R.layout.fragment_findroommate_house_plan, null);
        // Binding has to happen before initView, which touches the bound views. The Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle bundle = getArguments();
        if (null != bundle) {
            if (bundle.containsKey("nohouse_schoolId")) {
                schoolId = bundle.getString("nohouse_schoolId");
            }
            if (bundle.containsKey("nohouse_cityId")) {
                cityId = bundle.getString("nohouse_cityId");
            }
            if (bundle.containsKey("isEdit")) {
                isEdit = bundle.getBoolean("isEdit");
            }
            if (bundle.containsKey("editFindroommateBean")) {
                editeDataBean = bundle.getParcelable("editFindroommateBean");
            }
            if (bundle.containsKey("nohouse_countryId")) {
                nohouse_countryId = bundle.getString("nohouse_countryId");
            }
        }
        // Runs after the arguments are read because it branches on isEdit, editeDataBean and
        // nohouse_countryId.
        initView();
        return rootView;
    }


    private void initView() {
        if (isEdit) {
            if (null != editeDataBean) {
                // The date label and selected states are set only when StringUtils.isKong is false
                // for both strings, but the two fields below are copied in either case.
                if (!StringUtils.isKong(editeDataBean.check_in_time) && !StringUtils.isKong(editeDataBean.lease_term)) {
                    tvInTime.setSelected(true);
                    tvInTime.setText(editeDataBean.check_in_time);
                    tvLeasePeriod.setSelected(true);
                }
                checkInTime = editeDataBean.check_in_time;
                leaseTerm = editeDataBean.lease_term;
                if (!StringUtils.isKong(editeDataBean.maxPrice) && !StringUtils.isKong(editeDataBean.minPrice)) {
                    uploadMinPrice = editeDataBean.minPrice;
                    uploadMaxPrice = editeDataBean.maxPrice;
                }
                // In edit mode the next button is enabled at once, whatever the restored values
                // are.
                tvNextStep.setSelected(true);
                tvNextStep.setClickable(true);
                tvNextStep.setOnClickListener(this);
                if (!StringUtils.isKong(nohouse_countryId)) {
                    String monthOrWeek;
                    // Integer.parseInt throws NumberFormatException if the country id is not
                    // numeric. The unit string from AppUtils is compared with a literal that
                    // selects the week resource.
                    if ("周".equals(AppUtils.getCountryUnit(Integer.parseInt(nohouse_countryId)))) {
                        monthOrWeek = getString(R.string.findroommate_renttime_week);
                    } else {
                        monthOrWeek = getString(R.string.findroommate_renttime_month);
                    }
                    if (!StringUtils.isKong(editeDataBean.lease_term)) {
                        // A term above 12 is written only when the unit is weeks. A term of 12 or
                        // less is written for either unit.
                        if (Integer.parseInt(editeDataBean.lease_term) > 12) {
                            if (monthOrWeek.equals(getString(R.string.findroommate_renttime_week))) {
                                // Chinese text joins number and unit directly, for example "6"
                                // plus the unit. Other languages put a space between them.
                                if (MyConstants.isZh) {
                                    tvLeasePeriod.setText(editeDataBean.lease_term + monthOrWeek);
                                } else {
                                    tvLeasePeriod.setText(editeDataBean.lease_term + " " + monthOrWeek);
                                }
                            }
                        } else {
                            if (MyConstants.isZh) {
                                tvLeasePeriod.setText(editeDataBean.lease_term + monthOrWeek);
                            } else {
                                tvLeasePeriod.setText(editeDataBean.lease_term + " " + monthOrWeek);
                            }
                        }

                    }
                }
            }
        } else {
            // Outside edit mode the listener is attached, but the button stays disabled until both
            // pickers have a value.
            tvNextStep.setOnClickListener(this);
            tvNextStep.setClickable(false);
            tvNextStep.setSelected(false);
        }
        // Must run before the seek bar listener and before getPrice, because both build labels
        // from sign.
        invokeInitMoneyUnitPopupWindow();
        chechInDate = new TimePopupWindow(mActivity, TimePopupWindow.Type.YEAR_MONTH_DAY);
        chechInDate.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                tvInTime.setText(getTime(date));
                checkInTime = getTime(date);
                tvInTime.setSelected(true);
                // Either picker can complete the pair, so each listener re-checks both fields
                // before it enables the next button.
                if ((StringUtils.isKong(checkInTime)) || (StringUtils.isKong(leaseTerm))) {
                    tvNextStep.setClickable(false);
                    tvNextStep.setSelected(false);
                } else {
                    tvNextStep.setClickable(true);
                    tvNextStep.setSelected(true);
                    // Passes the top of the whole range, not the seek bar's current right value.
                    getMeetNum(maxPrice);
                }

            }
        });
        // Selectable years run from the current year through 2100.
        chechInDate.setRange(Calendar.getInstance().get(Calendar.YEAR), 2100);
        chechInDate.setCurrentTime(true);
        tvInTime.setOnClickListener(this);
        tvLeasePeriod.setOnClickListener(this);
        // Asynchronous. The seek bar gets its rules only when the response arrives.
        getPrice();
        doubleSeekBar.setOnRangeChangedListener(new DoubleMoveSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(DoubleMoveSeekBar view, float leftValue, float rightValue) {
                // "%.0f" rounds to a whole number, for example 2499.6 becomes "2500". The same
                // strings are kept as the upload values.
                tvMin.setText(sign + String.format("%.0f", leftValue));
                // Exact float equality: only a right thumb resting on maxPrice gets the "+"
                // suffix.
                if (rightValue == maxPrice) {
                    tvMax.setText(sign + String.format("%.0f", rightValue) + "+");
                } else {
                    tvMax.setText(sign + String.format("%.0f", rightValue));
                }
                uploadMinPrice = String.format("%.0f", leftValue);
                uploadMaxPrice = String.format("%.0f", rightValue);
                getMeetNum(rightValue);
            }
        });
    }

    /**
     * Shows a random room count that grows with the chosen upper price. maxPrice is cut into
     * quarters and each quarter picks from its own range. For example, with maxPrice 10000 the
     * quarters end at 2500, 5000, 7500 and 10000, so a rightValue of 6000 falls in the third
     * quarter and shows 16 to 20.
     */
    private void getMeetNum(float rightValue) {
        float pieceValue = maxPrice / 4;
        float piece1 = 1 * pieceValue;
        float piece2 = 2 * pieceValue;
        float piece3 = 3 * pieceValue;
        float piece4 = 4 * pieceValue;
        // Reads the view texts, not the fields, so the count stays hidden until both labels show
        // something.
        if (StringUtils.isKong(tvInTime.getText().toString().trim()) || (StringUtils.isKong(tvLeasePeriod.getText().toString().trim()))) {
            tvMeetNum.setVisibility(View.GONE);
        } else {
            tvMeetNum.setVisibility(View.VISIBLE);
            if (rightValue <= piece1) {
                int randomNum = getRandomNumber(5, 11);
                tvMeetNum.setText(getString(R.string.findroommate_meet_room_num_str, "" + randomNum));
            } else if (rightValue > piece1 && rightValue <= piece2) {
                int randomNum = getRandomNumber(11, 16);
                tvMeetNum.setText(getString(R.string.findroommate_meet_room_num_str, "" + randomNum));
            } else if (rightValue > piece2 && rightValue <= piece3) {
                int randomNum = getRandomNumber(16, 21);
                tvMeetNum.setText(getString(R.string.findroommate_meet_room_num_str, "" + randomNum));
            } else if (rightValue > piece3 && rightValue <= piece4) {
                int randomNum = getRandomNumber(21, 26);
                tvMeetNum.setText(getString(R.string.findroommate_meet_room_num_str, "" + randomNum));
            }
        }

    }

    /**
     * Returns startNum up to endNum - 1. For example, (5, 11) gives 5 + (int)(d * 6) with d in [0,
     * 1), so 5 to 10.
     */
    private int getRandomNumber(int startNum, int endNum) {
        double d = Math.random();
        int result = startNum + (int) (d * (endNum - startNum));
        return result;
    }

    /**
     * A new SimpleDateFormat is built on each call and formats as year-month-day, for example
     * 2030-04-09.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void firstRequest(int firstRequestCode) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Does nothing without a country id. rentPeriodOptionsPopupWindow then stays null, which is
     * why onClick checks it.
     */
    private void invokeInitMoneyUnitPopupWindow() {
        if (!StringUtils.isKong(nohouse_countryId)) {
            //初始化租金单位
            sign = AppUtils.getCountrySign(Integer.parseInt(nohouse_countryId));
            leaseUnit = AppUtils.getCountryUnit(Integer.parseInt(nohouse_countryId));
            if ("周".equals(leaseUnit)) {
                leaseUnit = getString(R.string.findroommate_renttime_week);
            } else {
                leaseUnit = getString(R.string.findroommate_renttime_month);
            }
            rentPeriodOptionsPopupWindow = new OptionsPopupWindow(mActivity);
            rentPeriodOptionsPopupWindow.wheelOptions.setVisibleItems(5);
            rentPeriodOptionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 is a zero-based index, so index 0 means a term of 1.
                    tvLeasePeriod.setText(String.valueOf(options1 + 1) + leaseUnit);
                    tvLeasePeriod.setSelected(true);
                    leaseTerm = String.valueOf(options1 + 1);
                    if ((StringUtils.isKong(checkInTime)) || (StringUtils.isKong(leaseTerm))) {
                        tvNextStep.setClickable(false);
                        tvNextStep.setSelected(false);
                    } else {
                        tvNextStep.setClickable(true);
                        tvNextStep.setSelected(true);
                        getMeetNum(maxPrice);
                    }
                }

            });
            ArrayList<String> weekOrMonthList = new ArrayList<>();
            // The picker offers 52 entries for weeks or 12 for months, each labelled with its
            // number and the unit.
            int count = leaseUnit.equals(getString(R.string.findroommate_renttime_week)) ? 52 : 12;
            for (int i = 0; i < count; i++) {
                weekOrMonthList.add((i + 1) + leaseUnit);
            }
            // Chinese mode uses full-width parentheses around "sign/unit".
            if (MyConstants.isZh) {
                tvPriceUnit.setText("（" + sign + "/" + leaseUnit + "）");
            } else {
                tvPriceUnit.setText("(" + sign + "/" + leaseUnit + ")");
            }
            rentPeriodOptionsPopupWindow.setPicker(weekOrMonthList);
            // Preselects the first entry, a term of 1.
            rentPeriodOptionsPopupWindow.setSelectOptions(0);

        }

    }

    @Override
    public void onClick(View v) {
        // Sends the collected values on the event bus for the next step to pick up.
        if (v.equals(tvNextStep)) {//下一步
            StatisticsManager.onEvent(mActivity, "roommate_next_second");
            FindRoomMateNoHouseStepNextEvent event = new FindRoomMateNoHouseStepNextEvent();
            event.checkInTime = checkInTime;
            event.leaseTerm = leaseTerm;
            // Produces "min-max", for example "500-3000". If the maximum was never set, it sends
            // the minimum alone, which may be "".
            if (!StringUtils.isKong(uploadMaxPrice)) {
                event.price = uploadMinPrice + "-" + uploadMaxPrice;
            } else {
                event.price = uploadMinPrice;
            }
            mEventBus.post(event);

        } else if (v.equals(tvInTime)) {//入住时间段
            // Anchored at the bottom using the next button, and opens on the current time.
            chechInDate.showAtLocation(tvNextStep, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
        } else if (v.equals(tvLeasePeriod)) {//租期
            if (rentPeriodOptionsPopupWindow != null) {
                rentPeriodOptionsPopupWindow.showAtLocation(tvNextStep, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * Fetches the maximum price and an average-price text for the city and sets up the seek bar
     * from them. cityId is sent only when present.
     */
    private void getPrice() {
        showDialog();
        Map<String, String> map = new HashMap<>(10);
        if (!StringUtils.isKong(cityId)) {
            map.put("cityId", cityId);
        }
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.roommate.example/v6.5/index.php/wechatapp/CustomerRoommate/getPrice",
                map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    // The dialog is closed first. The catch block closes it too if parsing fails.
                    cancelDialog();
                    getPriceResult = new Gson().fromJson(response.toString(), FindRoommateGetPriceResult.class);
                    // Code 0 means success. Any other code shows the server message as a toast.
                    if (getPriceResult.code == 0) {
                        String maxPrice = getPriceResult.data.maxprice;
                        if (StringUtils.isKong(maxPrice)) {
                            // Fallback when no maximum is returned, handled by the "+" branches
                            // below.
                            maxPrice = "10000+";
                        }
                        // Edit mode with both stored prices restores them on the seek bar if they
                        // fit the server range.
                        if (isEdit && !StringUtils.isKong(editeDataBean.maxPrice) && !StringUtils.isKong(editeDataBean.minPrice)) {
                            uploadMinPrice = editeDataBean.minPrice;
                            uploadMaxPrice = editeDataBean.maxPrice;
                            float editeMaxPrice = Float.parseFloat(editeDataBean.maxPrice);
                            float editeMinPrice = Float.parseFloat(editeDataBean.minPrice);
                            // Splits off the last character. "10000+" gives plus "+" and priceNum
                            // "10000".
                            String plus = maxPrice.substring(maxPrice.length() - 1, maxPrice.length());
                            String priceNum = maxPrice.substring(0, maxPrice.length() - 1);
                            if ("+".equals(plus)) {
                                if (!StringUtils.isKong(priceNum)) {
                                    int priceNumber = Integer.parseInt(priceNum);
                                    FindRoommateHousePlanFragment.this.maxPrice = Float.parseFloat(priceNum);
                                    // For 10000 the call is setRules(0, 10000, 1, 1000), because
                                    // the last argument uses integer division by 10.
                                    doubleSeekBar.setRules(0f, priceNumber, 1, priceNumber / 10);
                                    // A stored maximum above the server maximum resets the bar to
                                    // the full range, but uploadMinPrice and uploadMaxPrice keep
                                    // the stored values.
                                    if (editeMaxPrice <= FindRoommateHousePlanFragment.this.maxPrice) {
                                        doubleSeekBar.setValue(editeMinPrice, editeMaxPrice);
                                        tvMin.setText(sign + editeDataBean.minPrice);
                                        tvMax.setText(sign + editeDataBean.maxPrice);
                                    } else {
                                        doubleSeekBar.setValue(0f, priceNumber);
                                        tvMin.setText(sign + "0");
                                        tvMax.setText(sign + maxPrice);
                                    }
                                }
                            } else {
                                if (!StringUtils.isKong(maxPrice)) {
                                    // Without "+", the whole string is parsed, for example "8000"
                                    // gives setRules(0, 8000, 1, 800). A non-integer string throws
                                    // and ends in the catch block.
                                    int priceNumber = Integer.parseInt(maxPrice);
                                    FindRoommateHousePlanFragment.this.maxPrice = Float.parseFloat(maxPrice);
                                    doubleSeekBar.setRules(0f, priceNumber, 1, priceNumber / 10);
                                    if (editeMaxPrice <= FindRoommateHousePlanFragment.this.maxPrice) {
                                        doubleSeekBar.setValue(editeMinPrice, editeMaxPrice);
                                        tvMin.setText(sign + editeDataBean.minPrice);
                                        tvMax.setText(sign + editeDataBean.maxPrice);
                                    } else {
                                        doubleSeekBar.setValue(0f, priceNumber);
                                        tvMin.setText(sign + "0");
                                        tvMax.setText(sign + maxPrice);
                                    }
                                }
                            }
                        } else {
                            // These labels show the raw maximum string, "+" included, while the
                            // bar itself uses the number without it.
                            tvMin.setText(sign + "0");
                            tvMax.setText(sign + maxPrice);
                            String plus = maxPrice.substring(maxPrice.length() - 1, maxPrice.length());
                            String priceNum = maxPrice.substring(0, maxPrice.length() - 1);
                            if ("+".equals(plus)) {
                                if (!StringUtils.isKong(priceNum)) {
                                    int priceNumber = Integer.parseInt(priceNum);
                                    FindRoommateHousePlanFragment.this.maxPrice = Float.parseFloat(priceNum);
                                    doubleSeekBar.setRules(0f, priceNumber, 1, priceNumber / 10);
                                    doubleSeekBar.setValue(0f, priceNumber);
                                }
                            } else {
                                if (!StringUtils.isKong(maxPrice)) {
                                    int priceNumber = Integer.parseInt(maxPrice);
                                    FindRoommateHousePlanFragment.this.maxPrice = Float.parseFloat(maxPrice);
                                    doubleSeekBar.setRules(0f, priceNumber, 1, priceNumber / 10);
                                    doubleSeekBar.setValue(0f, priceNumber);
                                }
                            }
                        }

                        // Set only on success and only if no earlier step threw.
                        tvAverageDescrip.setText(getPriceResult.data.average_price_desc);
                    } else {
                        ToastUtils.showShort(getPriceResult.message);
                    }
                } catch (Exception e) {
                    // Any parse or format failure leaves the seek bar and labels as they were.
                    e.printStackTrace();
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only dismiss the dialog, so maxPrice stays 0.
                cancelDialog();
            }
        }));

    }
}
