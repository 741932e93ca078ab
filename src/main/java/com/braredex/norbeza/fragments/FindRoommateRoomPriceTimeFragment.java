/*
 * Handles the fourth step of the find-roommate posting: rent, deposit, move-in date and lease
 * term, all kept in the shared mApp.rmBean. onCreateView reads the optional isEdit argument, then
 * initView restores saved values and looks up the saved country. From that country it sets the
 * currency labels and rent unit, builds the lease-term picker and sets up a date picker. Pressing
 * next writes the fields back into rmBean and either posts FindRoommateNextStepEvent or, after a
 * ReViewFindRoomMateEvent, opens FindRoomMateSubmitActivity. An UpdateFindRoommateSaveEvent reruns
 * initView, which rebuilds labels and pickers from the current rmBean.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pickerview.OptionsPopupWindow;
import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.FindRoomMateSubmitActivity;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.events.UpdateFindRoommateSaveEvent;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 发布找室友第四步-填写租金和起租日期
 */
public class FindRoommateRoomPriceTimeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.tv_currency_unit1)
    TextView tvCurrencyUnit1;
    @BindView(R.id.tv_rent_unit)
    TextView tvRentUnit;
    @BindView(R.id.tv_currency_unit2)
    TextView tvCurrencyUnit2;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.et_monthly_rent)
    EditText etMonthlyRent;
    @BindView(R.id.et_deposite)
    EditText etDeposite;
    @BindView(R.id.tv_select_rent_time)
    TextView tvSelectRentTime;
    @BindView(R.id.tv_rent_lease_period)
    TextView tvRentLeasePeriod;

    private View rootView;
    private Unbinder unbinder;

    public TimePopupWindow mrentDate;
    private OptionsPopupWindow rentPeriodOptionsPopupWindow;
    /**
     * Holds the localized week or month word chosen from the matched country's rent cycle; it
     * stays empty when no country matches.
     */
    private String leaseUnit = "";
    private String mCountryId = "";
    /**
     * The lease length as a count of leaseUnit, stored as text: it is restored from rmBean or set
     * by the picker, then saved back on next.
     */
    private String leaseTerm="";
    private boolean isReview = false;
    private boolean isEdit = false;

    public static FindRoommateRoomPriceTimeFragment newInstance() {
        return new FindRoommateRoomPriceTimeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_findroomate_room_price_time, null);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle args = getArguments();
        if(args != null) {
            if(args.containsKey("isEdit")) {
                isEdit = args.getBoolean("isEdit");
            }
        }
        initView();
        return rootView;
    }

    private void initView() {
        // Must run first, because invokeInitMoneyUnitPopupWindow relies on the mCountryId that
        // initOldData sets.
        initOldData();
        invokeInitMoneyUnitPopupWindow();
        mrentDate = new TimePopupWindow(mActivity, TimePopupWindow.Type.YEAR_MONTH_DAY);// 时间选择
        mrentDate.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                tvSelectTime.setText(getTime(date));
            }
        });

        Calendar calendar = Calendar.getInstance();
        // Move-in dates can be picked from the current year up to 2100.
        mrentDate.setRange(calendar.get(Calendar.YEAR), 2100);
        mrentDate.setCurrentTime(true);
        tvNextStep.setOnClickListener(this);
        tvSelectRentTime.setOnClickListener(this);
        tvSelectTime.setOnClickListener(this);
    }

    private void initOldData() {
        if(!StringUtils.isKong(mApp.rmBean.countryId)) {
            mCountryId = mApp.rmBean.countryId;
        }
        if(!StringUtils.isKong(mApp.rmBean.price)) {
            etMonthlyRent.setText(mApp.rmBean.price);
        }
        if(!StringUtils.isKong(mApp.rmBean.deposit)) {
            etDeposite.setText(mApp.rmBean.deposit);
        }
        if(!StringUtils.isKong(mApp.rmBean.checkInTime)) {
            tvSelectTime.setText(mApp.rmBean.checkInTime);
        }
        if(!StringUtils.isKong(mApp.rmBean.leaseTerm)) {
            leaseTerm = mApp.rmBean.leaseTerm;
        }
    }

    private void invokeInitMoneyUnitPopupWindow() {
        List<Country> countries = ZZApplication.getInstance().countries;
        // Matches countryid as text against mCountryId and stops at the first hit. With no saved
        // country the whole block is skipped, so the labels are not set and
        // rentPeriodOptionsPopupWindow stays null.
        if(!StringUtils.isKong(mCountryId)) {
            for(Country thisCountry:countries) {
                if((thisCountry.countryid + "").equals(mCountryId)) {
                    leaseUnit = thisCountry.rentCycle;
                    // Only a rent cycle of exactly "周" picks the week word; any other value, null
                    // included, picks the month word.
                    if("周".equals(leaseUnit)) {
                        leaseUnit = getString(R.string.findroommate_renttime_week);
                    } else {
                        leaseUnit = getString(R.string.findroommate_renttime_month);
                    }
                    // With MyConstants.isZh the labels use full-width brackets and the bare unit;
                    // otherwise they use ASCII brackets and the unit gets a leading space and an
                    // "(s)" suffix, as in " <unit>(s)".
                    if(MyConstants.isZh) {
                        tvCurrencyUnit1.setText("（" + thisCountry.currency + thisCountry.sign + "）");
                        tvCurrencyUnit2.setText("（" + thisCountry.currency + thisCountry.sign + "）");
                        tvRentUnit.setText(leaseUnit);
                    } else {
                        tvCurrencyUnit1.setText("("
                                + thisCountry.currency
                                + thisCountry.sign
                                + ")");
                        tvCurrencyUnit2.setText("("
                                + thisCountry.currency
                                + thisCountry.sign
                                + ")");
                        tvRentUnit.setText(" " + leaseUnit + "(s)");
                    }
                    break;
                }
            }
            if(!StringUtils.isKong(mApp.rmBean.leaseTerm)){
                // A saved term of 12 or less is always shown. A larger term is shown only with the
                // week unit, matching the pickers below, which offer up to 52 weeks but only 12
                // months; for example "20" shows for weekly rent and stays blank for monthly.
                if(Integer.parseInt(mApp.rmBean.leaseTerm)>12){
                    if(leaseUnit.equals(getString(R.string.findroommate_renttime_week))){
                        tvSelectRentTime.setText(mApp.rmBean.leaseTerm + " ");
                    }
                }else{
                    tvSelectRentTime.setText(mApp.rmBean.leaseTerm + " ");
                }
            }
            rentPeriodOptionsPopupWindow = new OptionsPopupWindow(mActivity);
            rentPeriodOptionsPopupWindow.wheelOptions.setVisibleItems(5);
            rentPeriodOptionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                        // options1 is a zero-based index, so picking the first entry stores
                        // leaseTerm "1" and picking the fifth stores "5".
                        tvSelectRentTime.setText((options1 + 1) + " ");
                    leaseTerm = String.valueOf(options1+1);
                }
            });
            ArrayList<String> pickersTwo = new ArrayList<>();
            int count;
            // The week unit gives 52 entries and any other unit gives 12, labelled "1 <unit>"
            // upward; the rent label and hint switch to weekly or monthly text to match.
            if(leaseUnit.equals(getString(R.string.findroommate_renttime_week))) {
                count = 52;
                tvRentLeasePeriod.setText(getString(R.string.findrommate_weekly_rent));
                etMonthlyRent.setHint(getString(R.string.input_weekly_rent_str));
            }else{
                count = 12;
                tvRentLeasePeriod.setText(R.string.findroommate_monthly_rent);
                etMonthlyRent.setHint(R.string.input_monthly_rent_str);
            }
            for(int i = 0; i < count; i++) {
                pickersTwo.add((i + 1) + " " + leaseUnit);
            }
            rentPeriodOptionsPopupWindow.setPicker(pickersTwo);
            // Always preselects the first entry, whatever leaseTerm was restored.
            rentPeriodOptionsPopupWindow.setSelectOptions(0);
        }
    }

    /**
     * Produces a four-digit year with zero-padded month and day; that text is shown in
     * tvSelectTime and later saved as rmBean.checkInTime.
     */
    public static String getTime(Date date) {// 可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void firstRequest(int reqcode) {
    }

    @Override
    public void onClick(View v) {
        if (v == tvNextStep) {
            StatisticsManager.onEvent(mActivity, "roommate_house_next_fourth");
            mApp.rmBean.price = etMonthlyRent.getText().toString().trim();
            mApp.rmBean.deposit = etDeposite.getText().toString().trim();
            // The move-in date comes from the label text, so it is the restored value, the picked
            // date, or whatever the label shows if neither applies.
            mApp.rmBean.checkInTime = tvSelectTime.getText().toString().trim();
            // If the picker was never used, the restored value from initOldData is saved back
            // unchanged.
            mApp.rmBean.leaseTerm = leaseTerm;
            if (isReview) {
                startActivity(new Intent(getContext(), FindRoomMateSubmitActivity.class));
            } else {
                FindRoommateNextStepEvent event = new FindRoommateNextStepEvent();
                mEventBus.post(event);
            }
        } else if (v == tvSelectTime) {
            // The date picker opens from the bottom of the screen at the current time.
            mrentDate.showAtLocation(tvNextStep, Gravity.BOTTOM, 0, 0, new Date(System.currentTimeMillis()));
        } else if (v == tvSelectRentTime && rentPeriodOptionsPopupWindow != null) {
            rentPeriodOptionsPopupWindow.showAtLocation(tvNextStep, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof ReViewFindRoomMateEvent) {
            isReview = true;
        } else if (event instanceof UpdateFindRoommateSaveEvent) {
            // Reruns the full setup, creating both pickers again from the current rmBean values
            // and setting the listeners again on the same views.
            initView();
        }
    }
}
