/*
 * Lets the user pick a city or school as a filter, keeps that choice in SharedPreferences as JSON
 * and announces it through the event bus. initData restores the ShiYouTiaoJian filter from the
 * "GROUPS" preference and updateUi shows it. Taps then open the city/school chooser, reset, cancel
 * or confirm. A chosen city or school comes in through onEventMainThread, which edits the
 * in-memory filter. Only confirm writes the filter back to preferences and posts a
 * GroupsFilterEvent carrying it.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.GroupsFilterEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.utils.StringUtils;

public class GroupsFilterActivity extends BaseActivity  implements View.OnClickListener{
    @BindView(R.id.scrollView4)
    ScrollView mScrollView4;
    /**
     * Working copy of the filter. Every method here reads or edits it in place, and it is saved
     * only when confirm is pressed.
     */
    public ShiYouTiaoJian tiaoJian;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // Reads the same "GROUPS" key that confirm writes. When isKong flags the string, parsing
        // is skipped and tiaoJian keeps its current value.
        String str=SPUtils.getInstance().getString("GROUPS","");
        if(!StringUtils.isKong(str)){
            tiaoJian=mGson.fromJson(str,ShiYouTiaoJian.class);
        }
        // nothing saved yet: start without any filter
        if(tiaoJian==null){
            tiaoJian=new ShiYouTiaoJian();
        }
    }

    @Override
    public void initView() {
        updateUi();
    }

    /**
     * A school outranks a city in the label. With schoolid "12" and cityId "3" the school name is
     * shown, with only cityId set the city name is shown, and with both empty the no-limit text is
     * shown. The method dereferences tiaoJian, so initData must have set it first.
     */
    private void updateUi() {
        if(!StringUtils.isKong(tiaoJian.schoolid)){
            cityOrSchool.setText(tiaoJian.schoolName);
        }else if(!StringUtils.isKong(tiaoJian.cityId)){
            cityOrSchool.setText(tiaoJian.cityName);
        }else{
            cityOrSchool.setText(  getString(R.string.whitout_limit));
        }
        mCityLayout.setOnClickListener(this);
        mQueding.setOnClickListener(this);
        mQuxiao.setOnClickListener(this);
        mResetBtn.setOnClickListener(this);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_groups_filter;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Cancel leaves preferences untouched, so any city, school or reset change made on this
        // screen is dropped.
        if( mQuxiao==v){
            finish();
        }else if(mQueding==v){
            // The event carries the same instance that was just saved, not a copy, so listeners
            // see exactly the stored state.
            SPUtils.getInstance().put("GROUPS", mGson.toJson(tiaoJian));
            GroupsFilterEvent e=new GroupsFilterEvent();
            e.tiaoJian=tiaoJian;
            mEventBus.post(e);
            finish();
        }else if(v==mCityLayout){
            // Passes srcType 0 and empty CityOrSchoolParams to the chooser. A pick that arrives
            // here as a CityOrSchoolEvent is applied in onEventMainThread.
            Intent intent = new Intent(mActivity, ChooseCityOrSchoolActivity.class);
            intent.putExtra("srcType",0);
            intent.putExtra("srcTypeParams",new CityOrSchoolParams());
            mActivity.startActivity(intent);
        }else if(v==mResetBtn){
            // Reset only rebuilds the in-memory filter and refreshes the label. The saved filter
            // changes only if confirm follows.
            tiaoJian=new ShiYouTiaoJian();
            tiaoJian. countryId = "";
            tiaoJian. cityId = "";
            tiaoJian. cityName = "";
            tiaoJian. schoolid = "";
            tiaoJian. schoolName = "";
            updateUi();
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // A city choice sets the country and city and clears the school, so updateUi would then
        // fall back to the city name. A school choice sets the school and its city but leaves
        // countryId as it was. Names are taken in Chinese or English depending on
        // MyConstants.isZh, and the label is set directly here rather than through updateUi.
        CityOrSchoolEvent e= (CityOrSchoolEvent) event;
        if(e.mCityOrmSchool instanceof City){
            City city= (City) e.mCityOrmSchool;
            if(null!= city){
                tiaoJian. countryId = city.countryid;
                tiaoJian. cityId = city.rid;
                if (MyConstants.isZh) {
                    tiaoJian. cityName = city.chinesecity;
                } else {
                    tiaoJian. cityName = city.englishcity;
                }
                tiaoJian. schoolid = "";
                tiaoJian. schoolName = "";
                cityOrSchool.setText(tiaoJian.cityName);

            }
        }else if(e.mCityOrmSchool instanceof School){
            School school= (School) e.mCityOrmSchool;
            if(null!=school){
                tiaoJian. schoolid = school.id;
                tiaoJian. cityId = school.rid;
                if (MyConstants.isZh) {
                    tiaoJian. schoolName = school.chinesename;
                    tiaoJian. cityName = school.chinesecity;
                } else {
                    tiaoJian. schoolName = school.englishname;
                    tiaoJian. cityName = school.englishcity;
                }
                cityOrSchool.setText(tiaoJian.schoolName);
            }else{
                tiaoJian. schoolid = "";
                tiaoJian. schoolName = "";
            }
        }

    }

    @Override
    public void firstRequest(int type) {

    }

    @BindView(R.id.resetBtn)
    TextView mResetBtn;

    @BindView(R.id.city)
    TextView cityOrSchool;

    @BindView(R.id.cityLayout)
    RelativeLayout mCityLayout;

    @BindView(R.id.queding)
    Button mQueding;

    @BindView(R.id.quxiao)
    Button mQuxiao;

    /**
     * Filter value in which empty strings mean no city or school is set, which updateUi shows as
     * no limit. It travels as a Parcelable and is stored as Gson JSON, so renaming a field changes
     * its stored key and filters saved earlier lose that value.
     */
    public static class ShiYouTiaoJian implements Parcelable{

        public ShiYouTiaoJian(){

        }
        /**
         * Reads the fields in exactly the order writeToParcel writes them. Reordering one side
         * without the other swaps values between fields.
         */
        protected ShiYouTiaoJian(Parcel in) {
            countryId = in.readString();
            cityId = in.readString();
            cityName = in.readString();
            schoolid = in.readString();
            schoolName = in.readString();
        }

        public static final Creator<ShiYouTiaoJian> CREATOR = new Creator<ShiYouTiaoJian>() {
            @Override
            public ShiYouTiaoJian createFromParcel(Parcel in) {
                return new ShiYouTiaoJian(in);
            }

            @Override
            public ShiYouTiaoJian[] newArray(int size) {
                return new ShiYouTiaoJian[size];
            }
        };

        public  String countryId="";

        public  String cityId = "";

        public  String cityName = "";

        public  String schoolid = "";

        public  String schoolName = "";


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(countryId);
            dest.writeString(cityId);
            dest.writeString(cityName);
            dest.writeString(schoolid);
            dest.writeString(schoolName);
        }

        /**
         * Returns 0 because the parcel holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

    }
}
