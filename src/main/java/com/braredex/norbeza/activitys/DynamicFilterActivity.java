/*
 * Lets the user pick filter conditions (source type, age range, sex, and a city or school) and
 * passes them to the rest of the app. initData restores the last ShiYouTiaoJian from the "DYNAMIC"
 * preference as JSON, or starts from defaults. updateUi turns its codes into preselected tag
 * positions and label text. initTag then builds one StringTagAdapter per row, and each row's
 * listener writes the user's taps back into the shared tiaoJian. Confirm, or a confirmed reset,
 * saves tiaoJian under the same key, posts it in a DynamicFilterEvent and closes. A
 * CityOrSchoolEvent received while the screen is open updates the location fields.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.flexbox.adapter.OnFlexboxSubscribeListener;
import com.flexbox.adapter.RegisterFlowLayout;
import com.flexbox.adapter.StringTagView;
import com.flexbox.adapter.Tag2Adapter;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.DynamicFilterEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicFilterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Codes stored in ShiYouTiaoJian.sex; the empty string means no sex filter and is also the
     * field's default value.
     */
    public static final String   ALL   = "";
    public static final String   MAN   = "0";
    public static final String   WOMAN = "1";
    @BindView(R.id.resetBtn)
    TextView                     mResetBtn;
    @BindView(R.id.flow_layout_source)
    RegisterFlowLayout           flowLayoutSource;
    @BindView(R.id.flow_layout_age)
    RegisterFlowLayout           flowLayoutAge;
    @BindView(R.id.flow_layout_sex)
    RegisterFlowLayout           flowLayoutSex;
    @BindView(R.id.tv_city_or_school)
    TextView                     tvCityOrSchool;
    @BindView(R.id.tv_confirm)
    TextView                     tvConfirm;
    /**
     * The current conditions, created in initData and replaced on reset; the tag listeners and the
     * event handler write into whichever instance is current, and that instance is what confirm
     * saves and posts.
     */
    public    ShiYouTiaoJian     tiaoJian;
    private   StringTagAdapter   adapter1;
    private   StringTagAdapter   adapter2;
    private   StringTagAdapter   adapter3;
    /**
     * Preselected tag index for each row, computed by updateUi and read only when initTag
     * constructs the adapters; nothing reads them afterwards.
     */
    private   int                  sourceTypePosition = 0;
    private   int                  agePosition        = 0;
    private   int                  sexPosition        = 0;
    private   List<String>       selectItems;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_filter;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void firstRequest(int what) {

    }

    @Override
    public void initData() {

        // Restores the conditions saved by the last confirm or reset; when StringUtils.isKong
        // reports the stored value empty, a fresh ShiYouTiaoJian with its defaults is used (type
        // "0", all other fields empty).
        String tiaojian = SPUtils.getInstance().getString("DYNAMIC", "");
        if (!StringUtils.isKong(tiaojian)) {
            tiaoJian = mGson.fromJson(tiaojian, ShiYouTiaoJian.class);
        } else {
            tiaoJian = new ShiYouTiaoJian();
        }
    }

    @Override
    public void initView() {
        // updateUi must run before initTag because the adapters take sourceTypePosition,
        // agePosition and sexPosition when they are constructed; it also relies on initData having
        // already set tiaoJian.
        updateUi();
        // The order of each list fixes the tag indices that updateUi maps to: type 0 to 2, age 0
        // to 4, sex 0 to 2. For example, "35+" is index 4.
        List<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.whitout_limit));
        typeList.add(getString(R.string.tab_txt1));
        typeList.add(getString(R.string.find_roommate_short));

        List<String> ageList = new ArrayList<>();
        ageList.add(getString(R.string.whitout_limit));
        ageList.add("18-22");
        ageList.add("23-26");
        ageList.add("27-35");
        ageList.add("35+");
        List<String> sexList = new ArrayList<>();
        sexList.add(getString(R.string.whitout_limit));
        sexList.add(getString(R.string.man));
        sexList.add(getString(R.string.woman));

        initTag(typeList, ageList, sexList);
        tvCityOrSchool.setOnClickListener(this);
        mResetBtn.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    /**
     * Each row's listener reads only items.get(0), the first selected label, and translates it
     * back into a tiaoJian code. The comparisons use the same string resources as the lists built
     * in initView, so a list and its listener must be changed together.
     */
    private void initTag(List<String> source, List<String> ageList,
                         List<String> sexList) {
        adapter1 = new StringTagAdapter(this, source, selectItems,
                sourceTypePosition);
        flowLayoutSource.setAdapter(adapter1);
        adapter1.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> items) {
                // Labels map to type codes "0", "1" and "4" in list order; updateUi turns these
                // codes back into positions 0, 1 and 2.
                if (items.get(0).equals(getString(R.string.whitout_limit))) {
                    tiaoJian.type = "0";
                } else if (items.get(0).equals(getString(R.string.tab_txt1))) {
                    tiaoJian.type = "1";
                } else if (items.get(0).equals(getString(R.string.find_roommate_short))) {
                    tiaoJian.type = "4";
                }
            }
        });

        adapter2 = new StringTagAdapter(this, ageList, selectItems,
                agePosition);
        flowLayoutAge.setAdapter(adapter2);
        adapter2.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {

            @Override
            public void onSubscribe(List<String> items) {
                // Any label other than the no-limit one is stored as-is, so tiaoJian.age holds the
                // range text itself, e.g. "23-26".
                if (items.get(0).equals(getString(R.string.whitout_limit))) {
                    tiaoJian.age = "";
                } else {
                    tiaoJian.age = items.get(0);
                }

            }
        });
        adapter3 = new StringTagAdapter(this, sexList, selectItems,
                sexPosition);
        flowLayoutSex.setAdapter(adapter3);
        adapter3.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> items) {
                // Sex labels are stored as the ALL, MAN or WOMAN codes rather than as display
                // text, so the saved JSON does not depend on the display language.
                if (items.get(0).equals(getString(R.string.whitout_limit))) {
                    tiaoJian.sex = "";
                } else if (items.get(0).equals(getString(R.string.man))) {
                    tiaoJian.sex = MAN;
                } else if (items.get(0).equals(getString(R.string.woman))) {
                    tiaoJian.sex = WOMAN;
                }

            }
        });

    }

    /**
     * Reads tiaoJian back into row positions and the location label. When no branch of a chain
     * matches, the position keeps its current value (0 from the field initializer), so an unknown
     * type code selects the first tag.
     */
    private void updateUi() {
        if (tiaoJian.sex.equals(ALL)) {
            sexPosition = 0;
        } else if (tiaoJian.sex.equals(MAN)) {
            sexPosition = 1;
        } else if (tiaoJian.sex.equals(WOMAN)) {
            sexPosition = 2;
        }

        // An empty type skips the chain entirely and keeps position 0.
        if (!StringUtils.isKong(tiaoJian.type)) {
            if ("4".equals(tiaoJian.type)) {
                sourceTypePosition = 2;
            } else if ("0".equals(tiaoJian.type)) {
                sourceTypePosition = 0;
            } else if ("1".equals(tiaoJian.type)) {
                sourceTypePosition = 1;
            }
        }

        if (tiaoJian.age.equals(getString(R.string.whitout_limit))) {
            agePosition = 0;
        } else if ("18-22".equals(tiaoJian.age)) {
            agePosition = 1;
        } else if ("23-26".equals(tiaoJian.age)) {
            agePosition = 2;
        } else if ("27-35".equals(tiaoJian.age)) {
            agePosition = 3;
        } else if ("35+".equals(tiaoJian.age)) {
            agePosition = 4;
        }

        // A school takes precedence over a city for the label, because choosing a school also
        // fills in cityId and cityName; with neither set, the label shows the all-locations text.
        if (!StringUtils.isKong(tiaoJian.schoolid)) {
            tvCityOrSchool.setText(tiaoJian.schoolName);
        } else if (!StringUtils.isKong(tiaoJian.cityId)) {
            tvCityOrSchool.setText(tiaoJian.cityName);
        } else {
            tvCityOrSchool.setText(getString(R.string.filter_all_str));
        }
    }

    @Override
    public void onClick(View v) {
        // Confirm persists under the same "DYNAMIC" key that initData reads, so the next opening
        // starts from these conditions, then posts the event before finishing.
        if (v == tvConfirm) {
            SPUtils.getInstance().put("DYNAMIC", mGson.toJson(tiaoJian));
            DynamicFilterEvent event = new DynamicFilterEvent();
            event.tiaoJian = tiaoJian;
            mEventBus.post(event);
            finish();
        } else if (v == tvCityOrSchool) {
            // The chosen city or school does not come back as an activity result; it arrives later
            // as a CityOrSchoolEvent handled by onEventMainThread.
            Intent mIntent = new Intent(mActivity, ChooseCityOrSchoolActivity.class);
            mIntent.putExtra("srcType", 0);
            mIntent.putExtra("srcTypeParams", new CityOrSchoolParams());
            mActivity.startActivity(mIntent);
        } else if (v == mResetBtn) {
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.reset_dialog_str)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            // Replaces tiaoJian with defaults (sex empty, type "0"), then saves,
                            // posts and finishes the same way confirm does, so subscribers receive
                            // the cleared conditions.
                            tiaoJian = new ShiYouTiaoJian();
                            tiaoJian.age = "";
                            tiaoJian.countryId = "";
                            tiaoJian.cityId = "";
                            tiaoJian.cityName = "";
                            tiaoJian.schoolid = "";
                            tiaoJian.schoolName = "";
                            tiaoJian.type = "0";
                            tvCityOrSchool.setText(getString(R.string.filter_all_str));
                            adapter1.notifyDataSetChanged();
                            adapter2.notifyDataSetChanged();
                            adapter3.notifyDataSetChanged();
                            SPUtils.getInstance().put("DYNAMIC", mGson.toJson(tiaoJian));
                            DynamicFilterEvent event = new DynamicFilterEvent();
                            event.tiaoJian = tiaoJian;
                            mEventBus.post(event);
                            finish();
                        }
                    }).show();

        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof CityOrSchoolEvent) {
            CityOrSchoolEvent citySchoolEventBus = (CityOrSchoolEvent) event;
            // Picking a city clears any earlier school, so updateUi and the label fall back to the
            // city.
            if (citySchoolEventBus.mCityOrmSchool instanceof City) {
                City city = (City) citySchoolEventBus.mCityOrmSchool;
                if (city != null) {
                    tiaoJian.countryId = city.countryid;
                    tiaoJian.cityId = city.rid;
                    // MyConstants.isZh chooses which of the bean's two name fields is stored.
                    if (MyConstants.isZh) {
                        tiaoJian.cityName = city.chinesecity;
                    } else {
                        tiaoJian.cityName = city.englishcity;
                    }
                    tiaoJian.schoolid = "";
                    tiaoJian.schoolName = "";
                    tvCityOrSchool.setText(tiaoJian.cityName);
                }
            } else if (citySchoolEventBus.mCityOrmSchool instanceof School) {
                // A school also sets cityId from school.rid and the matching city name, so a saved
                // school carries its city with it.
                School school = (School) citySchoolEventBus.mCityOrmSchool;
                if (school != null) {
                    tiaoJian.schoolid = school.id;
                    tiaoJian.cityId = school.rid;
                    if (MyConstants.isZh) {
                        tiaoJian.schoolName = school.chinesename;
                        tiaoJian.cityName = school.chinesecity;
                    } else {
                        tiaoJian.schoolName = school.englishname;
                        tiaoJian.cityName = school.englishcity;
                    }
                    tvCityOrSchool.setText(tiaoJian.schoolName);
                } else {
                    tiaoJian.schoolid = "";
                    tiaoJian.schoolName = "";
                }
            }

        }
    }

    /**
     * Filter conditions saved to preferences through Gson and carried in DynamicFilterEvent; the
     * class is also Parcelable. Every field is a string that defaults to empty, except type, which
     * defaults to "0", so a fresh instance matches the reset state.
     */
    public static class ShiYouTiaoJian implements Parcelable {
        public String sex        = "";
        public String age        = "";
        public String countryId  = "";
        public String cityId     = "";
        public String cityName   = "";
        public String schoolid   = "";
        public String schoolName = "";
        public String type       = "0";

        public ShiYouTiaoJian() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order must match the read order in ShiYouTiaoJian(Parcel); a new field has
            // to be added at the same place in both.
            dest.writeString(this.sex);
            dest.writeString(this.age);
            dest.writeString(this.countryId);
            dest.writeString(this.cityId);
            dest.writeString(this.cityName);
            dest.writeString(this.schoolid);
            dest.writeString(this.schoolName);
            dest.writeString(this.type);
        }

        /**
         * Reads the fields in the order writeToParcel wrote them; a field written as null comes
         * back null rather than as its empty default.
         */
        protected ShiYouTiaoJian(Parcel in) {
            this.sex = in.readString();
            this.age = in.readString();
            this.countryId = in.readString();
            this.cityId = in.readString();
            this.cityName = in.readString();
            this.schoolid = in.readString();
            this.schoolName = in.readString();
            this.type = in.readString();
        }

        /**
         * Factory the platform uses to rebuild single instances and arrays from a Parcel.
         */
        public static final Creator<ShiYouTiaoJian> CREATOR = new Creator<ShiYouTiaoJian>() {
            @Override
            public ShiYouTiaoJian createFromParcel(Parcel source) {
                return new ShiYouTiaoJian(source);
            }

            @Override
            public ShiYouTiaoJian[] newArray(int size) {
                return new ShiYouTiaoJian[size];
            }
        };

        @Override
        public String toString() {
            return "ShiYouTiaoJian{" +
                    "sex='" + sex + '\'' +
                    ", age='" + age + '\'' +
                    ", countryId='" + countryId + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", schoolid='" + schoolid + '\'' +
                    ", schoolName='" + schoolName + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    /**
     * Tag adapter over plain string labels; the base Tag2Adapter receives all items, the selected
     * list and the preselected index.
     */
    class StringTagAdapter extends Tag2Adapter<StringTagView, String> {
        Context mContext;

        StringTagAdapter(Context context, List<String> allItems,
                         List<String> selectedItems, int position) {
            super(context, allItems, selectedItems, position);
            this.mContext = context;
        }

        @Override
        protected boolean checkIsItemSame(StringTagView tagView,
                                          String oldItem) {
            // Items are compared by text with TextUtils.equals, which also treats two nulls as
            // equal.
            return TextUtils.equals(tagView.getItem(), oldItem);
        }

        @Override
        protected boolean checkIsItemNull(String selectedItem) {
            // A null or empty string counts as no selection.
            return TextUtils.isEmpty(selectedItem);
        }

        @Override
        protected StringTagView addTag(String item) {
            // Builds one tag with fixed 20px vertical padding and centered 14dp text, and applies
            // the adapter's default and selected drawables and text colors so the two states look
            // different.
            StringTagView tagView = new StringTagView(getContext());
            tagView.setPadding(0, 20, 0, 20);
            TextView textView = tagView.getTextView();
            WindowManager wm = (WindowManager) getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            // three tags per row
            int width = wm.getDefaultDisplay().getWidth()
                    - ScreenUtils.dp2px(mContext, 60.0F);
            // Width example: on a 1080px-wide display where 60dp converts to 180px, each tag is
            // (1080 - 180) / 3 = 300px wide.
            textView.setWidth(width / 3);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            tagView.setItemDefaultDrawable(itemDefaultDrawable);
            tagView.setItemSelectDrawable(itemSelectDrawable);
            tagView.setItemDefaultTextColor(itemDefaultTextColor);
            tagView.setItemSelectTextColor(itemSelectTextColor);
            tagView.setItem(item);
            return tagView;
        }

    }
}
