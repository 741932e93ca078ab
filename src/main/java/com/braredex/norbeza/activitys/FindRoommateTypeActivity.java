/*
 * Lets a user choose which kind of roommate search to post and where, then opens the matching
 * next-step screen. The two kinds are a room to share (type "2") and looking for a room (type
 * "1"). The form being built lives in mApp.rmBean: initView restores it from a JSON draft in
 * SharedPreferences and fills it from the extras that initData read, and onStop writes it back
 * only for type "2". The place is chosen in ChooseCityOrSchoolActivity, and its answer arrives as
 * a CityOrSchoolEvent. A city answer calls getSchoolList, whose response builds the picker used to
 * narrow that city down to a school. The nohouse_* ids mirror rmBean's location and are what the
 * type "1" next step receives.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.picker.LineConfig;
import com.picker.OnItemPickListener;
import com.picker.SinglePicker;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdateFindRoommateSaveEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.EditFindRoommateResult;
import com.braredex.norbeza.model.SchoolListResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.FindRoommateSubmitBean;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.model.bean.SchoolsBean;
import com.braredex.norbeza.utils.AppUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * 【找室友】选择找有房/找无房页面
 */
public class FindRoommateTypeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_roommate_type)
    TextView tvRoommateType;
    @BindView(R.id.tv_room_addr)
    TextView tvRoomAddr;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Rebuilt on every showTypePop call; it is kept as a field so the row listeners can dismiss
     * it.
     */
    private PopupWindow mPopupWindow;
    @BindView(R.id.mBottom)
    View mBottom;

    private String roomType = "1"; // 1-没有房间找室友  2-有房间找室友
    /**
     * School supplied by the caller; when present, initView uses it to seed the location and to
     * enable the next button.
     */
    private SchoolsBean schoolsBean;
    /**
     * Location ids sent as extras to the no-room step. Every location source updates them, but the
     * school picker updates them only while roomType is "1".
     */
    private String nohouse_schoolId = "";
    private String nohouse_cityId = "";
    private String nohouse_countryId = "";
    private boolean isEdit = false; // 是否来自编辑
    private EditFindRoommateResult.DataBean editeDataBean; //编辑找室友返回信息
    private String custRoommateId; //编辑id

    @BindView(R.id.tv_school)
    TextView tvSchool;
    private SchoolListResult schoolListResult;
    /**
     * School rows from the last successful getSchoolList response; item i of the picker built from
     * them is row i here.
     */
    private List<SchoolListResult.DataBean> list;
    /**
     * Created only by initSelectSchool, so it exists only after a school list with at least one
     * entry has arrived.
     */
    private SinglePicker<String> picker;
    /**
     * Raw draft JSON that onStop wrote.
     */
    private String saveJson;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        //数据
        Intent intent = getIntent();
        // Every extra is optional, and a missing key leaves the field at its default; for example,
        // with no "roomType" the type stays "1". initView bases all of its choices on these
        // fields.
        if (intent != null) {
            if (intent.hasExtra("roomType")) {
                roomType = intent.getStringExtra("roomType");
            }
            if (intent.hasExtra("schoolBean")) {
                schoolsBean = intent.getParcelableExtra("schoolBean");
            }
            if (intent.hasExtra("isEdit")) {
                isEdit = intent.getBooleanExtra("isEdit", false);
            }
            if (intent.hasExtra("editFindroommateBean")) {
                editeDataBean = intent.getParcelableExtra("editFindroommateBean");
            }
            if (intent.hasExtra("custRoommateId")) {
                custRoommateId = intent.getStringExtra("custRoommateId");
            }
        }
    }

    @Override
    public void initView() {
        // A stored draft is revived so type "2" entries survive leaving the screen; with no draft
        // a new bean is used.
        saveJson = SPUtils.getInstance().getString("FINDROOMMATESAVEBEAN", "");
        LogUtils.v("savejson=" + saveJson);
        if (!StringUtils.isKong(saveJson)) {
            mApp.rmBean = new Gson().fromJson(saveJson, FindRoommateSubmitBean.class);
        } else {
            mApp.rmBean = new FindRoommateSubmitBean();
        }

        // The type from the intent overrides whatever type the draft held.
        mApp.rmBean.type = roomType;

        // A school from the caller overrides any draft location. posx becomes latitude and posy
        // becomes longitude, and both must parse as numbers or parseDouble throws.
        if (schoolsBean != null) {
            mApp.rmBean.cityId = schoolsBean.rid;
            mApp.rmBean.countryId = schoolsBean.country_id;
            mApp.rmBean.schoolId = schoolsBean.id;
            nohouse_schoolId = schoolsBean.id;
            nohouse_cityId = schoolsBean.rid;
            nohouse_countryId = schoolsBean.country_id;
            if (MyConstants.isZh) {
                mApp.rmBean.cityOrschool = schoolsBean.chinesename;
            } else {
                mApp.rmBean.cityOrschool = schoolsBean.englishname;
            }
            mApp.rmBean.latitude = Double.parseDouble(schoolsBean.posx);
            mApp.rmBean.longitude = Double.parseDouble(schoolsBean.posy);
            tvNextStep.setSelected(true);
            tvNextStep.setClickable(true);
        } else {
            tvNextStep.setSelected(false);
            tvNextStep.setClickable(false);
        }

        tvRoommateType.setOnClickListener(this);
        tvRoomAddr.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);

        tvRoommateType.setSelected(true);
        tvRoomAddr.setSelected(false);
        // With a room, the next button is enabled whatever the location, and the address shows
        // rmBean's place name from the draft or the caller's school.
        if (roomType.equals("2")) {
            tvRoommateType.setText(getString(R.string.findroommate_have_rooms_str));
            tvRoomAddr.setText(mApp.rmBean.cityOrschool);
            tvRoomAddr.setSelected(true);
            tvNextStep.setSelected(true);
            tvNextStep.setClickable(true);
        } else {
            tvRoommateType.setText(getString(R.string.findroommate_no_rooms_str));
            // Editing a no-room post: with both a city and a school in the edit data, the school
            // name is shown. With only a city, the city name is shown and that city's schools are
            // fetched so the user can still pick one. With neither, the defaults set above remain.
            if (isEdit) {//编辑打开
                if (editeDataBean.selectCity != null && editeDataBean.selectSchool != null) {
                    tvRoomAddr.setSelected(true);
                    tvNextStep.setSelected(true);
                    tvNextStep.setClickable(true);
                    nohouse_cityId = editeDataBean.selectCity.rid;
                    nohouse_countryId = editeDataBean.selectCity.countryid;

                    if (MyConstants.isZh) {
                        tvRoomAddr.setText(editeDataBean.selectSchool.chinesename);
                    } else {
                        tvRoomAddr.setText(editeDataBean.selectSchool.englishname);
                    }
                } else if (editeDataBean.selectCity != null && editeDataBean.selectSchool == null) {
                    tvRoomAddr.setSelected(true);
                    tvNextStep.setSelected(true);
                    tvNextStep.setClickable(true);
                    nohouse_cityId = editeDataBean.selectCity.rid;
                    nohouse_countryId = editeDataBean.selectCity.countryid;

                    if (MyConstants.isZh) {
                        tvRoomAddr.setText(editeDataBean.selectCity.chinesecity);
                    } else {
                        tvRoomAddr.setText(editeDataBean.selectCity.englishcity);
                    }

                    tvSchool.setSelected(true);
                    // tvSchool is shown right away, before the request answers; a failed or empty
                    // answer hides it again.
                    getSchoolList(nohouse_cityId);
                    tvSchool.setVisibility(View.VISIBLE);
                    tvSchool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            picker.show();
                        }
                    });
                }
            } else {
                // New no-room post: a caller's school fills the address. Otherwise a hint appears,
                // and the next button stays disabled until a CityOrSchoolEvent arrives.
                if (schoolsBean != null) {
                    if (MyConstants.isZh) {
                        tvRoomAddr.setText(schoolsBean.chinesename);
                    } else {
                        tvRoomAddr.setText(schoolsBean.englishname);
                    }
                    tvNextStep.setSelected(true);
                    tvNextStep.setClickable(true);
                } else {
                    tvRoomAddr.setHint(R.string.find_roommate_where_you_want_str);
                    tvRoomAddr.setText("");
                    tvNextStep.setSelected(false);
                    tvNextStep.setClickable(false);
                }
            }
        }
    }

    /**
     * Nothing is loaded up front; school lists are fetched only on demand through getSchoolList.
     */
    @Override
    public void firstRequest(int isComple) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //初始化选择学校
    private void initSelectSchool(String[] sc) {
        // The picker title follows the default locale's display language, while school names
        // follow MyConstants.isZh, so the two can differ.
        final Locale locale = Locale.getDefault();
        String language = locale.getDisplayLanguage();
        final boolean isChinese = language.contains("中文");

        // sc must hold the names in the same order as list, because onItemPicked reads list by the
        // picked index.
        picker = new SinglePicker<String>(this, sc);
        picker.setCanLoop(false);//禁用循环
        picker.setTopBackgroundColor(0xFFFFFFFF);//顶部背景颜色
        picker.setBackgroundColor(0xFFF7F7F7);//滚动区域背景颜色
        picker.setTopHeight(50);//顶部区域的整体高度
        picker.setTopLineColor(getResources().getColor(R.color.uz_line));
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xff999999);
        picker.setTitleTextSize(18);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelTextSize(18);
        picker.setSubmitTextColor(0xff999999);
        picker.setSubmitTextSize(18);
        //设置选中的颜色
        picker.setSelectedTextColor(0xffEE0000);
        picker.setUnSelectedTextColor(0xff999999);
        picker.setWheelModeEnable(true);
        //线
        LineConfig config = new LineConfig();
        //显示线的颜色
        config.setColor(getResources().getColor(R.color.uz_txt_light));
        config.setAlpha(120);
        picker.setLineConfig(config);
        picker.setLineVisible(true);
        //整个视图的宽度
        picker.setWeightWidth(0.8f);
        //字体大小
        picker.setTextSize(20);
        picker.setSelectedTextColor(getResources().getColor(R.color.uz_black_color));
        picker.setItemWidth(400);
        picker.setSelectedIndex(0);
        picker.setOffset(2);
        picker.setOnItemPickListener(new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // Picking a school replaces rmBean's whole location (country, city, school, name,
                // coordinates) and empties address. countryid must be numeric text, or
                // Integer.parseInt throws.
                SchoolListResult.DataBean dataBean = list.get(index);
                if (MyConstants.isZh) {
                    tvSchool.setText(dataBean.chinesename);
                } else {
                    tvSchool.setText(dataBean.englishname);
                }

                mApp.rmBean.countryId = dataBean.countryid;
                mApp.rmBean.countryName = AppUtils.getCountryNameById(Integer.parseInt(dataBean.countryid));
                mApp.rmBean.cityId = dataBean.rid;
                mApp.rmBean.schoolId = dataBean.id;
                mApp.rmBean.cityOrschool = MyConstants.isZh ? dataBean.chinesename : dataBean.englishname;
                mApp.rmBean.latitude = Double.parseDouble(dataBean.posx);
                mApp.rmBean.longitude = Double.parseDouble(dataBean.posy);
                mApp.rmBean.address = "";

                // The no-room ids follow the picker only for type "1"; for type "2" only rmBean
                // changes.
                if (roomType.equals("1")) {
                    nohouse_cityId = dataBean.rid;
                    nohouse_schoolId = dataBean.id;
                    nohouse_countryId = dataBean.countryid;
                }
            }
        });
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_find_roommate_type;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.find_roommate_short);
    }

    @Override
    public void onClick(View view) {
        // Changing the type happens inside the popup rows; this click only opens the popup.
        if (view == tvRoommateType) {
            showTypePop();
            tvRoommateType.setSelected(true);
        } else if (view == tvRoomAddr) {
            // The choice does not come back as an activity result; it arrives as a
            // CityOrSchoolEvent in onEventMainThread.
            Intent intent = new Intent(mActivity, ChooseCityOrSchoolActivity.class);
            intent.putExtra("srcType", 0);
            intent.putExtra("srcTypeParams", new CityOrSchoolParams());
            startActivity(intent);
        } else if (view == tvNextStep) {
            // Type "2" attaches only the edit markers, and its location stays in mApp.rmBean. Type
            // "1" attaches the nohouse_* ids and, when editing, the whole edit bean.
            if (roomType.equals("2")) {
                StatisticsManager.onEvent(mActivity, "roommate_house_next_first");
                Intent intent = new Intent(mActivity, FindRoommateStepActivity.class);
                if (isEdit) {
                    intent.putExtra("isEdit", true);
                    intent.putExtra("custRoommateId", custRoommateId);
                }
                startActivity(intent);
            } else if (roomType.equals("1")) {
                StatisticsManager.onEvent(mActivity, "roommate_next_first");
                Intent intent = new Intent(mActivity, FindRoommateNoHouseStepActivity.class);
                intent.putExtra("nohouse_schoolId", nohouse_schoolId);
                intent.putExtra("nohouse_cityId", nohouse_cityId);
                intent.putExtra("nohouse_countryId", nohouse_countryId);
                if (isEdit) {
                    intent.putExtra("isEdit", true);
                    intent.putExtra("editFindroommateBean", editeDataBean);
                    intent.putExtra("custRoommateId", custRoommateId);
                }
                startActivity(intent);
            }
        }
    }

    //显示PopWindow
    private void showTypePop() {
        // Row 1 of this layout stands for type "2" (has a room) and row 2 for type "1", the
        // reverse of the type numbers.
        View view = View.inflate(this, R.layout.pop_findroommate_type_bottom, null);
        final TextView tv_condition2 = (TextView) view.findViewById(R.id.tv_condition2);
        final TextView tv_condition1 = (TextView) view.findViewById(R.id.tv_condition1);
        final ImageView iv_condition2 = (ImageView) view.findViewById(R.id.iv_condition2);
        final ImageView iv_condition1 = (ImageView) view.findViewById(R.id.iv_condition1);
        final RelativeLayout rl_condition2 = (RelativeLayout) view.findViewById(R.id.rl_condition2);
        RelativeLayout rl_condition1 = (RelativeLayout) view.findViewById(R.id.rl_condition1);


        // When the popup opens, the row for the current roomType is highlighted.
        if (roomType.equals("2")) { //有房间找室友
            tv_condition1.setTextColor(mResources.getColor(R.color.uz_text_select));
            iv_condition1.setImageResource(R.drawable.icon_find_roommate_condition_select);
            tv_condition2.setTextColor(mResources.getColor(R.color.uz_text_unselect));
            iv_condition2.setImageResource(R.drawable.icon_find_roommate_condition_unselect);
        } else {//没有房间找室友
            tv_condition2.setTextColor(mResources.getColor(R.color.uz_text_select));
            iv_condition2.setImageResource(R.drawable.icon_find_roommate_condition_select);
            tv_condition1.setTextColor(mResources.getColor(R.color.uz_text_unselect));
            iv_condition1.setImageResource(R.drawable.icon_find_roommate_condition_unselect);
        }

        // The popup is a full-width, content-height sheet shown at the bottom. Being focusable and
        // outside-touchable, it closes on a tap outside it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));    //要为popWindow设置一个背景才有效
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        rl_condition1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.onEvent(mActivity, "roommate_who_find");
                tv_condition1.setTextColor(mResources.getColor(R.color.uz_text_select));
                tv_condition2.setTextColor(mResources.getColor(R.color.uz_text_unselect));
                iv_condition1.setImageResource(R.drawable.icon_find_roommate_condition_select);
                iv_condition2.setImageResource(R.drawable.icon_find_roommate_condition_unselect);
                // Switching to type "2" reuses rmBean's current place. If that place is empty, the
                // address and the next button keep their previous state.
                mApp.rmBean.type = "2";
                roomType = "2";
                tvRoommateType.setText(getString(R.string.findroommate_have_rooms_str));
                tvRoomAddr.setHint(getString(R.string.where_is_your_room_str));
                if (!StringUtils.isKong(mApp.rmBean.cityOrschool)) {
                    tvRoomAddr.setText(mApp.rmBean.cityOrschool);
                    tvRoomAddr.setSelected(true);
                    tvNextStep.setSelected(true);
                    tvNextStep.setClickable(true);
                }
                mPopupWindow.dismiss();
            }
        });

        rl_condition2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsManager.onEvent(mActivity, "roommate_house_find");
                // Only when an edited post moves from type "2" to type "1" is rmBean's location
                // copied into the no-room ids. If the edit data then has no selectSchool and
                // school_id equals "0", that city's schools are fetched.
                if (isEdit && roomType.equals("2")) { //编辑从有房间找室友变成没有房间找室友
                    //将找有房间的保存信息赋值给找无房
                    nohouse_cityId = mApp.rmBean.cityId;
                    nohouse_countryId = mApp.rmBean.countryId;
                    nohouse_schoolId = mApp.rmBean.schoolId;
                    //没有学校的城市情况下请求该城市的学校列表
                    if (editeDataBean.selectSchool == null && "0".equals(editeDataBean.school_id)) {
                        getSchoolList(nohouse_cityId);
                        tvSchool.setVisibility(View.VISIBLE);
                        tvSchool.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                picker.show();
                            }
                        });
                    }
                }

                // Apart from the edit case above, this branch changes only the type, the popup
                // highlight and the labels; the address and next button keep their state.
                mApp.rmBean.type = "1";
                roomType = "1";
                tv_condition2.setTextColor(mResources.getColor(R.color.uz_text_select));
                iv_condition2.setImageResource(R.drawable.icon_find_roommate_condition_select);
                tv_condition1.setTextColor(mResources.getColor(R.color.uz_text_unselect));
                iv_condition1.setImageResource(R.drawable.icon_find_roommate_condition_unselect);


                tvRoommateType.setText(getString(R.string.findroommate_no_rooms_str));
                tvRoomAddr.setHint(R.string.find_roommate_where_you_want_str);
                mPopupWindow.dismiss();
            }
        });
        //添加pop窗口关闭事件
        backgroundAlpha(0.8f);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        mPopupWindow.showAtLocation(mBottom, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha) {
        // Any exception is printed and swallowed, which leaves the window alpha unchanged.
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = bgAlpha; //0.0-1.0
            getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof CityOrSchoolEvent) {
            tvRoomAddr.setSelected(true);
            CityOrSchoolEvent mEvent = (CityOrSchoolEvent) event;
            // A city clears schoolId in rmBean and in the no-room ids, then offers that city's
            // schools through tvSchool. A school sets every id and hides tvSchool. In both cases
            // the address counts as chosen and next is enabled. countryid must be numeric, and
            // posx and posy must parse as doubles.
            if (mEvent.mCityOrmSchool instanceof City) {
                City city = (City) mEvent.mCityOrmSchool;
                if (city != null) {
                    tvRoomAddr.setText(MyConstants.isZh ? city.chinesecity : city.englishcity);
                    mApp.rmBean.cityId = city.rid;
                    mApp.rmBean.schoolId = "";
                    mApp.rmBean.cityOrschool = MyConstants.isZh ? city.chinesecity : city.englishcity;
                    mApp.rmBean.countryId = city.countryid;
                    mApp.rmBean.countryName = AppUtils.getCountryNameById(Integer.parseInt(city.countryid));
                    mApp.rmBean.latitude = Double.parseDouble(city.posx);
                    mApp.rmBean.longitude = Double.parseDouble(city.posy);
                    mApp.rmBean.address = "";
                    nohouse_cityId = city.rid;
                    nohouse_schoolId = "";
                    nohouse_countryId = city.countryid;
                    tvSchool.setVisibility(View.VISIBLE);
                    getSchoolList(city.rid);
                    tvSchool.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tvSchool.setSelected(true);
                            picker.show();
                        }
                    });
                }
            } else if (mEvent.mCityOrmSchool instanceof School) {
                School school = (School) mEvent.mCityOrmSchool;
                if (school != null) {
                    tvRoomAddr.setText(MyConstants.isZh ? school.chinesename : school.englishname);
                    mApp.rmBean.countryId = school.countryid;
                    mApp.rmBean.countryName = AppUtils.getCountryNameById(Integer.parseInt(school.countryid));
                    mApp.rmBean.cityId = school.rid;
                    mApp.rmBean.schoolId = school.id;
                    mApp.rmBean.cityOrschool = MyConstants.isZh ? school.chinesename : school.englishname;
                    mApp.rmBean.latitude = Double.parseDouble(school.posx);
                    mApp.rmBean.longitude = Double.parseDouble(school.posy);
                    mApp.rmBean.address = "";
                    nohouse_cityId = school.rid;
                    nohouse_schoolId = school.id;
                    nohouse_countryId = school.countryid;
                    tvSchool.setVisibility(View.GONE);
                }
            }
            tvNextStep.setSelected(true);
            tvNextStep.setClickable(true);
        } else if (event instanceof FindRoommateFinishEvent) {
            // Ends this screen when the flow reports it is finished; for type "2" the stored draft
            // is also set to empty.
            finish();
            if (roomType.equals("2")) {
                SPUtils.getInstance().put("FINDROOMMATESAVEBEAN", "");
            }
        } else if (event instanceof UpdateFindRoommateSaveEvent) {
            // Re-reads the place name from the shared rmBean, which other code may have changed.
            tvRoomAddr.setText(mApp.rmBean.cityOrschool);
        }
    }

    @Override
    public void onStop() {
        // Only type "2" forms are saved as a draft; a type "1" form is rebuilt from the intent on
        // the next open.
        if (roomType.equals("2")) {
            SPUtils.getInstance().put("FINDROOMMATESAVEBEAN", new Gson().toJson(mApp.rmBean));
        }
        super.onStop();
    }

    //找某城市的学校
    private void getSchoolList(String cityId) {
        // The loading dialog is closed in both the success and the error listener.
        showDialog();
        Map<String, String> params = new HashMap<>(10);
        params.put("cityId", cityId);
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.roomhub.example/v6.5/index.php/wechatapp/region/getSchoolByCityid", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelDialog();
                LogUtils.v(response.toString());
                try {
                    schoolListResult = new Gson().fromJson(response.toString(), SchoolListResult.class);
                    // A picker is built only for code 0 with a non-empty list. Every other outcome
                    // hides tvSchool, including a parse exception or a network error. Names follow
                    // isZh and keep the order of list.
                    if (schoolListResult.code == 0) {
                        list = schoolListResult.data;
                        if (list != null && list.size() != 0) {
                            List<String> stringList = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                if (MyConstants.isZh) {
                                    stringList.add(list.get(i).chinesename);
                                } else {
                                    stringList.add(list.get(i).englishname);
                                }
                            }
                            String[] sc = new String[stringList.size()];
                            stringList.toArray(sc);
                            initSelectSchool(sc);
                        } else {
                            tvSchool.setVisibility(View.GONE);
                        }
                    } else {
                        tvSchool.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tvSchool.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                tvSchool.setVisibility(View.GONE);
            }
        });

        // The request is asynchronous, so callers show tvSchool and set its listener before the
        // response arrives, and the response may then hide it.
        mApp.addToRequestQueue(request);
    }
}
