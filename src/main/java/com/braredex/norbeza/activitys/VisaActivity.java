/*
 * Visa application screen where the user picks one destination country and one visa type, then
 * moves on to booking. Five country rows and three type labels act as two radio-style groups: one
 * shared listener per group marks only the clicked view as selected and sets a flag showing that
 * the group has a choice. The next-step button shows a selected state once both flags are set. Its
 * handler turns the selected views into codes through the two getters and passes them to
 * VisaBookingActivity.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.log.MMLog;

/**
 * 签证
 */
public class VisaActivity extends BaseActivity {

    @Bind(R.id.text_usa)
    TextView textUsa;
    @Bind(R.id.country_usa)
    RelativeLayout countryUsa;
    @Bind(R.id.text_uk)
    TextView textUk;
    @Bind(R.id.country_uk)
    RelativeLayout countryUk;
    @Bind(R.id.text_australia)
    TextView textAustralia;
    @Bind(R.id.country_australia)
    RelativeLayout countryAustralia;
    @Bind(R.id.text_canada)
    TextView textCanada;
    @Bind(R.id.country_canada)
    RelativeLayout countryCanada;
    @Bind(R.id.text_new_zealand)
    TextView textNewZealand;
    @Bind(R.id.country_new_zealand)
    RelativeLayout countryNewZealand;
    @Bind(R.id.visa_type_travel)
    TextView visaTypeTravel;
    @Bind(R.id.visa_type_business)
    TextView visaTypeBusiness;
    @Bind(R.id.visa_type_visit_relatives)
    TextView visaTypeVisitRelatives;
    @Bind(R.id.next_step)
    Button nextStep;
    /**
     * Each flag becomes true on the first click in its group and is never reset, so together they
     * tell whether both a country and a visa type have been chosen.
     */
    private boolean selectCountry = false;
    private boolean selectVisaType = false;

    /**
     * Maps the one selected country row to its code by checking the rows in a fixed order. It
     * returns null when no row is selected, which the next-step handler rules out by checking
     * selectCountry first.
     */
    private String getSelectedCountry() {
        String ret = null;
        if (countryUsa.isSelected()) {
            ret = Visa_Country_USA;
        } else if (countryUk.isSelected()) {
            ret = Visa_Country_UK;
        } else if (countryAustralia.isSelected()) {
            ret = Visa_Country_Australia;
        } else if (countryCanada.isSelected()) {
            ret = Visa_Country_Canada;
        } else if (countryNewZealand.isSelected()) {
            ret = Visa_Country_NewZealand;
        }
        return ret;
    }

    /**
     * These are two-letter ISO 3166 country codes, sent as the booking screen's "object" extra;
     * the three type values below are sent as "object1".
     */
    public static final String Visa_Country_USA = "US";
    public static final String Visa_Country_UK = "GB";
    public static final String Visa_Country_Australia = "AU";
    public static final String Visa_Country_Canada = "CA";
    public static final String Visa_Country_NewZealand = "NZ";
    public static final String Visa_Type_Travel = "1";
    public static final String Visa_Type_Business = "2";
    public static final String Visa_Type_VisitRelatives = "3";
    private View.OnClickListener myCountryOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectCountry = true;
            // The button is highlighted only if a visa type was already picked, since this click
            // means the country side is now chosen too. For example, clicking Canada first leaves
            // the button unselected, and clicking Business afterwards selects it.
            nextStep.setSelected(selectVisaType);
            // Comparing each row with the clicked view by reference selects exactly that row and
            // clears the other four.
            countryUsa.setSelected(countryUsa == v);
            countryUk.setSelected(countryUk == v);
            countryAustralia.setSelected(countryAustralia == v);
            countryCanada.setSelected(countryCanada == v);
            countryNewZealand.setSelected(countryNewZealand == v);
        }
    };

    /**
     * Works the same way as getSelectedCountry for the three type labels, giving "1", "2" or "3",
     * or null when none is selected.
     */
    private String getSelectedType() {
        String ret = null;
        if (visaTypeTravel.isSelected()) {
            ret = Visa_Type_Travel;
        } else if (visaTypeBusiness.isSelected()) {
            ret = Visa_Type_Business;
        } else if (visaTypeVisitRelatives.isSelected()) {
            ret = Visa_Type_VisitRelatives;
        }
        return ret;

    }

    private View.OnClickListener myVisaTypeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectVisaType = true;
            // Mirrors the country listener: the button state follows whether a country has already
            // been chosen.
            nextStep.setSelected(selectCountry);
            visaTypeTravel.setSelected(visaTypeTravel == v);
            visaTypeBusiness.setSelected(visaTypeBusiness == v);
            visaTypeVisitRelatives.setSelected(visaTypeVisitRelatives == v);
        }
    };
    private View.OnClickListener myNextStepOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks made before both groups have a choice do nothing, which guarantees that both
            // getters return non-null codes inside this block.
            if (selectCountry && selectVisaType) {
                MMLog.d(getSelectedCountry() + "," + getSelectedType());
                Intent intent = new Intent(mContext, VisaBookingActivity.class);
                // The keys "object" and "object1" are what the booking screen receives. The
                // country and type are worked out again from the current selection rather than
                // stored.
                intent.putExtra("object", getSelectedCountry());
                intent.putExtra("object1", getSelectedType());
                startActivity(intent);
                // Finishing removes this screen, so going back from booking does not return here.
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView binds, because binding looks up each id in
        // it.
        setContentView(R.layout.activity_visa);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Fills all annotated fields. It has to come before the listener calls below, which would
        // otherwise act on null fields.
        ButterKnife.bind(this);

        countryUsa.setOnClickListener(myCountryOnClickListener);
        countryUk.setOnClickListener(myCountryOnClickListener);
        countryAustralia.setOnClickListener(myCountryOnClickListener);
        countryCanada.setOnClickListener(myCountryOnClickListener);
        countryNewZealand.setOnClickListener(myCountryOnClickListener);

        visaTypeTravel.setOnClickListener(myVisaTypeOnClickListener);
        visaTypeBusiness.setOnClickListener(myVisaTypeOnClickListener);
        visaTypeVisitRelatives.setOnClickListener(myVisaTypeOnClickListener);

        nextStep.setOnClickListener(myNextStepOnClickListener);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.visa);
    }

}
