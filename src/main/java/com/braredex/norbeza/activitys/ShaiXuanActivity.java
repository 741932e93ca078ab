/*
 * Lets the user edit a set of search filters (sex, age band, city, school and two checkbox flags)
 * kept in a single ShiYouTiaoJian object. initData replaces the default filter with one stored as
 * JSON under the preference key "FIND_SHIYOU". updateUi copies that filter into the bound views
 * and installs listeners that write each change straight back into it. City and school come back
 * from SelectCityAndSchoolActivity as events handled in onEventMainThread. Confirming saves the
 * filter under the same key and posts it in a FindShiYouShaiXuanEvent, while cancelling finishes
 * without saving.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.events.FindShiYouShaiXuanEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.SelectCityEvent;
import com.braredex.norbeza.events.SelectSchoolEvent;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.SegmentedGroup;

import java.util.ArrayList;

public class ShaiXuanActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.all)
    RadioButton all;
    @Bind(R.id.man)
    RadioButton man;
    @Bind(R.id.woman)
    RadioButton woman;
    @Bind(R.id.segmented2)
    SegmentedGroup segmented2;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.ageLayout)
    RelativeLayout ageLayout;
    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.cityLayout)
    RelativeLayout cityLayout;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.schoolLayout)
    RelativeLayout schoolLayout;
    @Bind(R.id.noSmoke)
    CheckBox noSmoke;
    @Bind(R.id.noSmokeLayout)
    RelativeLayout noSmokeLayout;
    @Bind(R.id.noAnimal)
    CheckBox noAnimal;
    @Bind(R.id.noAnimalLayout)
    RelativeLayout noAnimalLayout;
    @Bind(R.id.queding)
    Button queding;
    @Bind(R.id.quxiao)
    Button quxiao;

    /**
     * 我要找的性别
     */
    public static final String ALL = "";
    /**
     * Stored sex codes: tiaoJian.sex holds one of these three values, and the empty ALL means no
     * sex filter.
     */
    public static final String MAN = "0";
    public static final String WOMAN = "1";
    public ArrayList<String> type1Str;
    /**
     * Age picker, created anew on every updateUi call.
     */
    private OptionsPopupWindow optionsPopupWindow;
    @Bind(R.id.scrollView4)
    ScrollView scrollview4;
    public OptionsPopupWindow optionsPopupWindow1;
    /**
     * Labels shown in the age picker. Index 0 is the localized no-limit text and maps to an empty
     * age.
     */
    private ArrayList<String> ageString;
    @Bind(R.id.resetBtn)
    TextView resetBtn;
    /**
     * The single filter object that all listeners edit. Reset replaces it, so code must read this
     * field rather than keep an older reference.
     */
    public ShiYouTiaoJian tiaoJian = new ShiYouTiaoJian();

    /**
     * 根据条件刷选的类
     */
    public static class ShiYouTiaoJian implements Parcelable {
        /**
         * An empty string means no filter on that field. These defaults are also what a reset
         * produces.
         */
        public String sex = "";
        public String age = "";
        public String countryId = "";
        public String cityId = "";
        public String cityName = "";
        public String schoolid = "";
        public String schoolName = "";
        public boolean isSmoke = false;
        public boolean isAnimal = false;

        public ShiYouTiaoJian() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Changing one order
         * without the other shifts every later value.
         */
        protected ShiYouTiaoJian(Parcel in) {
            sex = in.readString();
            age = in.readString();
            countryId = in.readString();
            cityId = in.readString();
            cityName = in.readString();
            schoolid = in.readString();
            schoolName = in.readString();
            // Booleans travel as one byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            isSmoke = in.readByte() != 0;
            isAnimal = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(sex);
            dest.writeString(age);
            dest.writeString(countryId);
            dest.writeString(cityId);
            dest.writeString(cityName);
            dest.writeString(schoolid);
            dest.writeString(schoolName);
            dest.writeByte(isSmoke ? (byte) 1 : (byte) 0);
            dest.writeByte(isAnimal ? (byte) 1 : (byte) 0);
        }

        public static final Parcelable.Creator<ShiYouTiaoJian> CREATOR = new Parcelable.Creator<ShiYouTiaoJian>() {
            @Override
            public ShiYouTiaoJian createFromParcel(Parcel source) {
                return new ShiYouTiaoJian(source);
            }

            @Override
            public ShiYouTiaoJian[] newArray(int size) {
                return new ShiYouTiaoJian[size];
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shaixuan);
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {
        // An empty stored string means nothing was saved yet, which leaves the default filter in
        // place.
        String mGsonString = (String) SharedPreferencesUtils.getParam(mContext, "FIND_SHIYOU", "");
        if (!StringUtils.isKong(mGsonString)) {
            tiaoJian = mGson.fromJson(mGsonString, ShiYouTiaoJian.class);
        }
    }

    @Override
    public void initView() {
        // Views must be bound before updateUi touches them.
        ButterKnife.bind(this);
        updateUi();
    }

    /**
     * Pushes tiaoJian into every view and wires the listeners. Reset calls it again, so each call
     * rebuilds the age picker and sets every listener anew.
     */
    private void updateUi() {
        // A sex value other than the three codes leaves all radio buttons as they were.
        if (tiaoJian.sex.equals(ALL)) {
            all.setChecked(true);
            man.setChecked(false);
            woman.setChecked(false);
        } else if (tiaoJian.sex.equals(MAN)) {
            all.setChecked(false);
            man.setChecked(true);
            woman.setChecked(false);
        } else if (tiaoJian.sex.equals(WOMAN)) {
            all.setChecked(false);
            man.setChecked(false);
            woman.setChecked(true);
        }

        // Registered after the initial check states are set, so that setup does not pass through
        // this listener on the first call.
        segmented2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == all.getId()) {
                    tiaoJian.sex = ALL;
                } else if (checkedId == man.getId()) {
                    tiaoJian.sex = MAN;
                } else if (checkedId == woman.getId()) {
                    tiaoJian.sex = WOMAN;
                }
            }
        });

        optionsPopupWindow = new OptionsPopupWindow(this);
        ageString = new ArrayList<>();
        ageString.add(getString(R.string.whitout_limit));
        ageString.add("18-22");
        ageString.add("23-26");
        ageString.add("27-35");
        ageString.add("35+");
        // Makes the wheel show as many rows as there are labels, five here.
        optionsPopupWindow.wheelOptions.setVisibleItems(ageString.size());
        optionsPopupWindow.setPicker(ageString);
        optionsPopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                age.setText(ageString.get(options1));
                // Index 0 is the no-limit label and is stored as an empty age. Any other index
                // stores its own label, for example index 2 stores "23-26".
                if (options1 == 0) {
                    tiaoJian.age = "";
                } else {
                    tiaoJian.age = ageString.get(options1);
                }
            }
        });

        // A saved age is shown as its label, and only the empty case also moves the picker to row
        // 0.
        if (!StringUtils.isKong(tiaoJian.age)) {
            age.setText(tiaoJian.age);
        } else {
            age.setText(getString(R.string.whitout_limit));
            optionsPopupWindow.setSelectOptions(0);
        }

        // The school row is shown only once a city is set, because the school picker is opened
        // with that city's countryId and cityId.
        if (!StringUtils.isKong(tiaoJian.cityName)) {
            city.setText(tiaoJian.cityName);
            schoolLayout.setVisibility(View.VISIBLE);
        } else {
            city.setText(getString(R.string.age_all_txt));
            schoolLayout.setVisibility(View.GONE);

        }
        if (!StringUtils.isKong(tiaoJian.schoolName)) {
            school.setText(tiaoJian.schoolName);
        } else {
            school.setText(getString(R.string.age_all_txt));
        }

        // The checkboxes are set before their listeners are attached, so their initial state does
        // not pass through the listeners on the first call.
        noSmoke.setChecked(tiaoJian.isSmoke);
        noAnimal.setChecked(tiaoJian.isAnimal);

        noSmoke.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tiaoJian.isSmoke = isChecked;
            }
        });
        noAnimal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tiaoJian.isAnimal = isChecked;
            }
        });
        // These route taps to onClick. The city and school listeners set just below replace the
        // ones set here for those two rows.
        ageLayout.setOnClickListener(this);
        cityLayout.setOnClickListener(this);
        schoolLayout.setOnClickListener(this);
        queding.setOnClickListener(this);
        quxiao.setOnClickListener(this);
        resetBtn.setOnClickListener(this);

        // Opens the city picker, whose result arrives later as a SelectCityEvent.
        cityLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SelectCityAndSchoolActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("typeId", "0");
                intent.putExtra("shaixuan", true);
                startActivity(intent);
            }
        });
        // Opens the school picker for the chosen city, whose result arrives as a
        // SelectSchoolEvent.
        schoolLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", "4");
                intent.putExtra("typeId", "0");
                // cid and rid carry the filter's countryId and cityId, which the city event fills
                // in.
                intent.putExtra("cid", tiaoJian.countryId);
                intent.putExtra("rid", tiaoJian.cityId);
                intent.putExtra("shaixuan", true);
                intent.setClass(mContext, SelectCityAndSchoolActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        // Cancel leaves the stored filter untouched, so edits made on this screen are dropped.
        if (quxiao == v) {
            finish();
        } else if (queding == v) {
            // Written under the key that initData reads, so the next opening of this screen starts
            // from this filter.
            SharedPreferencesUtils.setParam(mContext, "FIND_SHIYOU", mGson.toJson(tiaoJian));
            FindShiYouShaiXuanEvent event = new FindShiYouShaiXuanEvent();
            // The event carries this same object, not a copy.
            event.tiaoJian = tiaoJian;
            mEventBus.post(event);
            finish();
        } else if (v == ageLayout) {
            // The picker is anchored to the scroll view and appears at the bottom.
            optionsPopupWindow.showAtLocation(scrollview4, Gravity.BOTTOM, 0, 0);
        } else if (v == cityLayout) {

        } else if (v == schoolLayout) {

        } else if (v == noSmokeLayout) {

        } else if (v == noAnimalLayout) {

        } else if (v == resetBtn) {
            // A fresh object already holds empty values and false flags. Its empty sex also
            // selects the "all" button when updateUi runs.
            tiaoJian = new ShiYouTiaoJian();
            tiaoJian.age = "";
            tiaoJian.countryId = "";
            tiaoJian.cityId = "";
            tiaoJian.cityName = "";
            tiaoJian.schoolid = "";
            tiaoJian.schoolName = "";
            tiaoJian.isSmoke = false;
            tiaoJian.isAnimal = false;
            updateUi();
        }
    }

    /**
     * Applies results from the city and school pickers to the filter and its labels. Events of any
     * other type are ignored.
     */
    @Override
    public void onEventMainThread(IEvent mEvent) {
        if (mEvent instanceof SelectSchoolEvent) {
            SelectSchoolEvent event = (SelectSchoolEvent) mEvent;
            // A null school clears the school filter and shows the "all" label again.
            if (event.mSchoolsEntity != null) {
                tiaoJian.schoolid = event.mSchoolsEntity.id;
                // The name is stored in the app's current language.
                if (mApplication.isZh()) {
                    tiaoJian.schoolName = event.mSchoolsEntity.chinesename;
                } else {
                    tiaoJian.schoolName = event.mSchoolsEntity.englishname;
                }
                school.setText(tiaoJian.schoolName);
            } else {
                tiaoJian.schoolid = "";
                tiaoJian.schoolName = "";
                school.setText(getString(R.string.age_all_txt));
            }
        } else if (mEvent instanceof SelectCityEvent) {
            SelectCityEvent event = (SelectCityEvent) mEvent;
            if (event.mCity != null) {
                if (mApplication.isZh()) {
                    tiaoJian.cityName = event.mCity.chinesecity;
                } else {
                    tiaoJian.cityName = event.mCity.englishcity;
                }
                tiaoJian.countryId = event.mCity.countryid;
                tiaoJian.cityId = event.mCity.rid;
                // A new city invalidates the chosen school, so the school id and name are cleared.
                tiaoJian.schoolid = "";
                tiaoJian.schoolName = "";
                city.setText(tiaoJian.cityName);
                school.setText(getString(R.string.age_all_txt));

                // The school row appears only if the city event supplied both an id and a name.
                if (!StringUtils.isKong(tiaoJian.cityId) && !StringUtils.isKong(tiaoJian.cityName)) {
                    schoolLayout.setVisibility(View.VISIBLE);
                } else {
                    schoolLayout.setVisibility(View.GONE);
                }
            } else {
                // A null city clears both the city and school filters and hides the school row.
                tiaoJian.countryId = "";
                tiaoJian.cityId = "";
                tiaoJian.cityName = "";
                tiaoJian.schoolid = "";
                tiaoJian.schoolName = "";
                school.setText(getString(R.string.age_all_txt));
                city.setText(getString(R.string.age_all_txt));
                schoolLayout.setVisibility(View.GONE);
            }
        }
    }
}
