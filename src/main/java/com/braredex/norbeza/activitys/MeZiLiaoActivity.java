/*
 * Shows the signed-in user's profile (avatar, name, intro, sex, city, school, birthday, hobbies,
 * identity status, discoverability, completion and credit status) and lets each item be edited.
 * Items edited elsewhere open another activity. Sex, birthday, discoverability, avatar and city
 * are changed here through Volley requests queued on mApp. A successful change usually calls
 * mApp.refreshUserInfo. When a RefreshUserInfoEvent arrives, init_user_info repaints every view
 * from the user info it carries. While a request runs, showDialog is paired with cancelDialog on
 * both the success and the error path.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fourmob.datetimepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.events.SelectZHCityEvent;
import com.braredex.norbeza.events.ShenFenYanZhenEvent;
import com.braredex.norbeza.events.StartCameraEvent;
import com.braredex.norbeza.events.UpdatePicEvent;
import com.braredex.norbeza.events.UpdateZiLiaoEvent;
import com.braredex.norbeza.events.ZhimaAuthEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.DateTimePickerUtil;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.MyToggleButton;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on members inherited from UpImageBaseActivity (mImageMap, startImagePick, startTakePhoto,
 * showDialog, cancelDialog, mApp, mEventBus), so edits here must stay consistent with that base
 * class.
 */
public class MeZiLiaoActivity extends UpImageBaseActivity implements View.OnClickListener {

    /**
     * Two flows post to UPDATE_BIRTHDAY: the birthday change sends only "birthday" and the
     * discoverability toggle sends only "can_find".
     */
    private static final String UPDATE_BIRTHDAY = "https://api.homestay.example/app6.5/index.php/manage/changeUserInfo";
    private static final String UPDATE_CITY = "https://api.homestay.example/app6.5/index.php/manage/changeCity";
    private static final String UPDATESEX = "https://api.homestay.example/app6.5/index.php/wechatapp/Manage/changeSex";
    private static final String UPLOADPHOTO = "https://api.homestay.example/app6.5/index.php/wechatapp/Manage/setProfileImgUrl";
    @BindView(R.id.scrollView2)
    ScrollView mScrollView2;
    @BindView(R.id.pic)
    MySimpleDraweeView pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.introduce_txt)
    TextView introduceTxt;
    @BindView(R.id.introduce)
    LinearLayout introduce;
    @BindView(R.id.pic_background)
    ImageView picBackground;
    @BindView(R.id.nan)
    TextView nan;
    @BindView(R.id.nv)
    TextView nv;
    @BindView(R.id.address_txt)
    TextView addressTxt;
    @BindView(R.id.address)
    LinearLayout address;
    @BindView(R.id.birthday_txt)
    TextView birthdayTxt;
    @BindView(R.id.birthday)
    LinearLayout birthday;
    @BindView(R.id.hobby_txt)
    TextView hobbyTxt;
    @BindView(R.id.hobby)
    LinearLayout hobby;
    @BindView(R.id.shenfengrenzheng_txt)
    TextView shenfengrenzhengTxt;
    @BindView(R.id.shenfengrenzheng)
    LinearLayout shenfengrenzheng;
    @BindView(R.id.beifaxian_btn)
    MyToggleButton beifaxianBtn;
    @BindView(R.id.beifaxian)
    LinearLayout befiaxian;
    @BindView(R.id.perfectTxt)
    TextView perfectTxt;
    @BindView(R.id.tv_shouquan_fen)
    TextView tvShouquanFen;
    @BindView(R.id.rl_sesame_credit)
    RelativeLayout rlSesameCredit;
    @BindView(R.id.school)
    LinearLayout school;
    @BindView(R.id.school_txt)
    TextView schoolTxt;

    public LoadingDialog dialog;
    /**
     * Assigned in initView with the pattern yyyy-MM-dd, so getTime must not run before initView.
     */
    private SimpleDateFormat format;

    /**
     * Formats with the shared pattern, giving text such as 1990-07-15; it is called only from the
     * date picker callback on the main thread.
     */
    public String getTime(Date date) {
        return format.format(date);
    }

    /**
     * Runs after the base class finishes an image upload. The value stored under key 0 of
     * mImageMap is used as the new avatar URL; nothing happens if that key is absent.
     */
    @Override
    public void upImageSuccess() {
        if (mImageMap.containsKey(0)) {
            final String path = mImageMap.get(0);
            // The preview changes locally before the server confirms, and only when the path is
            // non-empty; the request below is sent either way.
            if (!StringUtils.isEmpty(path)) {
                pic.setImageURI(path, 0);
            }
            Map<String, String> params = new HashMap<>(10);
            params.put("url", path);
            MyJsonObjectRequest request = new MyJsonObjectRequest(UPLOADPHOTO, params, new Response
                    .Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        Gson gson = new Gson();
                        // A code of 0 means success: listeners receive UpdatePicEvent and user
                        // info is reloaded. Any other code shows the server's message, and a parse
                        // failure is swallowed.
                        NoDataResult data = gson.fromJson(response.toString(), NoDataResult.class);
                        if (data.code == 0) {
                            // 代表更换头像成功
                            mEventBus.post(new UpdatePicEvent());
                            mApp.refreshUserInfo();//刷新用户信息
                        } else {
                            ToastUtils.showShort(data.message);
                        }
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            // Volley delivers these callbacks on the main thread, so the listeners can touch views
            // directly.
            mApp.addToRequestQueue(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_ziliao;
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void initData() {
    }

    @Override
    public void firstRequest(int requestCode) {
        // Ignores requestCode and just reloads user info; the reload reaches this screen through
        // RefreshUserInfoEvent.
        mApp.refreshUserInfo();
    }

    @Override
    public void initView() {
        // Must be set before any birthday pick, because getTime formats with this field.
        format = new SimpleDateFormat("yyyy-MM-dd");
        pic.setOnClickListener(this);
        name.setOnClickListener(this);
        introduce.setOnClickListener(this);
        nan.setOnClickListener(this);
        nv.setOnClickListener(this);
        school.setOnClickListener(this);
        address.setOnClickListener(this);
        birthday.setOnClickListener(this);
        hobby.setOnClickListener(this);
        rlSesameCredit.setOnClickListener(this);
        // Turning the toggle on sends can_find "2" and turning it off sends "1". These are the
        // same codes init_user_info maps back to the toggle state.
        beifaxianBtn.setOnToggleChanged(new MyToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                StatisticsManager.onEvent(mActivity, "my_edit_nofind");
                invokeWhetherBeFound(on);
            }
        });
        // Paints the cached user info at once so the screen is filled before the refresh started
        // in onCreate returns.
        init_user_info(mApp.mUserInfo);
    }

    /**
     * Reads the value from birthdayTxt rather than taking a parameter, so the caller must write
     * the chosen date into that view first.
     */
    private void invokeSubmitBirthday() {
        String birthday = birthdayTxt.getText().toString();
        Map<String, String> params = new HashMap<>(10);
        params.put("birthday", birthday);
        showDialog();
        MyJsonObjectRequest request = new MyJsonObjectRequest(Request.Method.GET, UPDATE_BIRTHDAY, params, new Response
                .Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    // The code is read from raw JSON. A missing field throws JSONException, which
                    // is swallowed, but the finally block still closes the dialog.
                    int code = response.getInt("code");
                    if (code == 0) {
                        mApp.refreshUserInfo();//刷新用户信息
                        ToastUtils.showShort(getString(R.string.update_successful));
                    } else {
                        ToastUtils.showShort(response.getString("message"));
                    }
                } catch (JSONException e) {

                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(request);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the bound fields. shenfengrenzheng is absent
        // here because init_user_info gives it its own listener.
        if (v == name) {
            startActivity(new Intent(mActivity, XiuGaiNiChengActivity.class));
        } else if (v == pic) {
            StatisticsManager.onEvent(mActivity, "my_edit_photo");
            final CharSequence[] items = {getString(R.string.photo_album), getString(R
                    .string.phone_camera)};
            new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Option 0 picks from the album. Option 1 only asks mApp for permission; the
                    // camera itself starts when a StartCameraEvent arrives in onEventMainThread.
                    if (which == 0) {
                        startImagePick(8);
                    } else if (which == 1) {
                        mApp.applyPermission();
                    }
                }
            }).create().show();
        } else if (v == nan) {
            StatisticsManager.onEvent(mActivity, "my_edit_sex");
            // The codes "0" for nan and "1" for nv are the ones init_user_info reads back to
            // choose which view is selected.
            changeSex("0");
        } else if (v == nv) {
            StatisticsManager.onEvent(mActivity, "my_edit_sex");
            changeSex("1");
        } else if (v == address) {
            StatisticsManager.onEvent(mActivity, "my_edit_city");
            // This only opens the picker. The city request is sent later, when a SelectZHCityEvent
            // is handled in onEventMainThread.
            Intent intent = new Intent(mActivity, MyCitySelectActivity.class);
            intent.putExtra("object", "0");
            intent.putExtra("object1", "0");
            intent.putExtra("from", "me_ziliao");
            startActivity(intent);
        } else if (v == school) {
            StatisticsManager.onEvent(mActivity, "my_edit_school");
            startActivity(new Intent(this, MeCollegeActivity.class));
        } else if (v == introduce) {
            StatisticsManager.onEvent(mActivity, "my_edit_describe");
            startActivity(new Intent(this, XiuGaiJiaJieActivity.class));
        } else if (v == hobby) {
            StatisticsManager.onEvent(mActivity, "my_edit_hobby");
            startActivity(new Intent(this, MeHobbyActivity.class));
        } else if (v == birthday) {
            StatisticsManager.onEvent(mActivity, "my_edit_birth");
            // Selectable years span the 50 years ending at the current year, and the picker opens
            // on the fixed default shown in the arguments.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            DateTimePickerUtil.showDatePickerDialog(currentYear - 50,// 开始时间
                    currentYear,//结束时间
                    1990,//year
                    6,//month
                    15,//day
                    getSupportFragmentManager(),//fragmentManager
                    getLocalClassName(),//tag
                    new DateTimePickerUtil.OnMyDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // The text is set before the submit call because invokeSubmitBirthday
                            // reads the date back from birthdayTxt.
                            birthdayTxt.setText(getTime(DateTimePickerUtil.format(year, monthOfYear, dayOfMonth)));
                            invokeSubmitBirthday();
                        }
                    });
        } else if (v == rlSesameCredit) {
            StatisticsManager.onEvent(mActivity, "my_edit_credit");
            // The explanation screen opens only when creditAuthorized is 0; for any other value
            // the click only records the statistics event.
            if (mApp.mUserInfo.creditAuthorized == 0) {
                startActivity(new Intent(this, AuthorizationExplainActivity.class));
            }
        }
    }

    @Override
    public void setProgress(int requestId, long total, long current) {
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // The base class handles the event first; the branches below then add this screen's own
        // reactions.
        super.onEventMainThread(event);
        if (event instanceof RefreshUserInfoEvent) {
            RefreshUserInfoEvent eve = (RefreshUserInfoEvent) event;
            init_user_info(eve.mUserInfo);
        } else if (event instanceof SelectZHCityEvent) {
            SelectZHCityEvent eve = (SelectZHCityEvent) event;
            // The label changes before the request is sent, and the response handler never touches
            // it again.
            addressTxt.setText(eve.mCity);
            Map<String, String> params = new HashMap<>(10);
            params.put("city", eve.mCity);
            params.put("country", eve.mCountry);
            MyJsonObjectRequest request = new MyJsonObjectRequest(UPDATE_CITY, params, new
                    Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    try {
                        Gson gson = new Gson();
                        NoDataResult noDataResult = gson.fromJson(response.toString(), NoDataResult.class);
                        int code = noDataResult.code;
                    } catch (Exception e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            mApp.addToRequestQueue(request);
        } else if (event instanceof ShenFenYanZhenEvent) {
            // Clicks on the identity row are disabled at once; the refresh that follows repaints
            // the row and its listener through init_user_info.
            shenfengrenzheng.setClickable(false);
            mApp.refreshUserInfo();
        } else if (event instanceof ZhimaAuthEvent) {
            mApp.refreshUserInfo();
        } else if (event instanceof StartCameraEvent) {
            startTakePhoto();
        }
    }

    private void init_user_info(UserInfo user_info) {
        // A null argument leaves every view as it was.
        if (user_info == null) return;
        if (!StringUtils.isKong(user_info.profileimgurl)) {
            pic.setImageURI(user_info.profileimgurl, 0);
        }
        name.setText(user_info.username);

        //初始化介绍
        if (TextUtils.isEmpty(user_info.mark)) {
            introduceTxt.setText(getString(R.string.one_word_introduce_self));
        } else {
            introduceTxt.setText(user_info.mark);
            UpdateZiLiaoEvent event = new UpdateZiLiaoEvent();
            event.jianJie = user_info.mark;
            EventBus.getDefault().post(event);
        }

        //初始化性别
        if (StringUtils.isKong(user_info.sex)) {
        } else if ("1".equals(user_info.sex)) {
            nan.setSelected(false);
            nv.setSelected(true);
        } else if ("0".equals(user_info.sex)) {

            nan.setSelected(true);
            nv.setSelected(false);
        }
        // City and school are always overwritten, but birthday only when non-empty, so a
        // previously shown date survives an empty value.
        addressTxt.setText(user_info.city);

        schoolTxt.setText(user_info.school);
        if (!TextUtils.isEmpty(user_info.birthday)) {
            birthdayTxt.setText(user_info.birthday);
        }

        //设置兴趣爱好
        hobbyTxt.setText("");
        // Hobbies come from mApp.mUserInfo, not from the argument. For entries "1","2", i=0
        // appends the smoke text; i=1 is the last of more than one, so "、" is appended and then
        // the pet text.
        List<UserInfo.FavouriteListEntity> favouriteListEntities = mApp.mUserInfo.favouriteList;
        if (favouriteListEntities != null) {
            for (int i = 0; i < favouriteListEntities.size(); i++) {
                if (favouriteListEntities.size() != 1 && i == favouriteListEntities.size() - 1) {
                    hobbyTxt.append("、");
                }
                // Only codes "1" and "2" add text; any other code adds nothing.
                switch (favouriteListEntities.get(i).favourite) {
                    case "1":
                        hobbyTxt.append(getString(R.string.hobby_smoke));
                        break;
                    case "2":
                        hobbyTxt.append(getString(R.string.hobby_keep_pet));
                        break;
                }
            }
        }
        // identity_desc is shown first. Each status below replaces it with its default text only
        // when the description is empty.
        shenfengrenzhengTxt.setText(user_info.identity_desc);
        if (!TextUtils.isEmpty(user_info.is_auth)) {
            // Status "0" opens the authentication screen. Statuses "1" and "3" open the result
            // screen with that status as "object". Status "2" disables clicks and logs the
            // statistics event when the row is drawn. An unknown value keeps the earlier listener.
            switch (user_info.is_auth) {
                case "0"://未认证
                    if (TextUtils.isEmpty(user_info.identity_desc)) {
                        shenfengrenzhengTxt.setText(R.string.authentication_not_certified);
                    }
                    shenfengrenzheng.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsManager.onEvent(mActivity, "my_edit_identity");
                            startActivity(new Intent(mActivity, MeIdentityAuthenticationActivity.class));
                        }
                    });
                    break;
                case "1"://已认证
                    if (TextUtils.isEmpty(user_info.identity_desc)) {
                        shenfengrenzhengTxt.setText(R.string.authentication_certified);
                    }
                    shenfengrenzheng.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsManager.onEvent(mActivity, "my_edit_identity");
                            Intent intent = new Intent(mActivity, MeIdentityAuthenticationResultActivity.class);
                            intent.putExtra("object", "1");
                            startActivity(intent);
                        }
                    });
                    break;
                case "2"://正在审核中
                    if (TextUtils.isEmpty(user_info.identity_desc)) {
                        shenfengrenzhengTxt.setText(R.string.authentication_submiting);
                    }
                    shenfengrenzheng.setClickable(false);
                    StatisticsManager.onEvent(mActivity, "my_edit_identity");
                    break;
                case "3"://审核不通过
                    if (TextUtils.isEmpty(user_info.identity_desc)) {
                        shenfengrenzhengTxt.setText(R.string.authentication_failed);
                    }
                    shenfengrenzheng.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            StatisticsManager.onEvent(mActivity, "my_edit_identity");
                            Intent intent = new Intent(mActivity, MeIdentityAuthenticationResultActivity.class);
                            intent.putExtra("object", "3");
                            startActivity(intent);
                        }
                    });
                    break;
            }
        }
        // "1" sets the toggle off and "2" sets it on, matching the values invokeWhetherBeFound
        // sends; other values leave the toggle unchanged.
        if (!TextUtils.isEmpty(user_info.can_find)) {
            switch (user_info.can_find) {
                case "1":
                    beifaxianBtn.setToggleOff(false);
                    break;
                case "2":
                    beifaxianBtn.setToggleOn(false);
                    break;
            }
        }
        // The progress is appended to the label as is, so a perfectProgress of 80 gives the label
        // text followed by "80%".
        perfectTxt.setText(getString(R.string.completion_percentage) + user_info.perfectProgress + "%");

        // Reads creditAuthorized from mApp.mUserInfo. A value of 1 shows the authorised text and
        // any other value shows the prompt.
        if (mApp.mUserInfo.creditAuthorized == 1) {
            tvShouquanFen.setText(R.string.authed_str);
        } else {
            tvShouquanFen.setText(R.string.now_auth_str);
        }
    }

    @Override
    public void selectConfirm() {

    }

    /**
     * 修改性别
     *
     * @param name
     */
    public void changeSex(final String name) {
        // The argument is the sex code ("0" or "1"). The selection on screen changes only after a
        // successful refresh repaints it. The dialog closes in finally or in the error listener.
        showDialog();
        Map<String, String> params = new HashMap<>(10);
        params.put("sex", name);
        MyJsonObjectRequest request = new MyJsonObjectRequest(UPDATESEX, params, new
                Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            Gson gson = new Gson();
                            NoDataResult data = gson.fromJson(response.toString(), NoDataResult.class);
                            if (data.code == 0) {
                                mApp.refreshUserInfo();//刷新用户信息
                            } else {
                                ToastUtils.showShort(data.message);
                            }
                        } catch (Exception e) {
                        } finally {
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(request);
    }

    /**
     * Sends can_find to the same endpoint as the birthday change. A non-zero code leaves the
     * toggle as the user set it; only the dialog is closed.
     */
    private void invokeWhetherBeFound(boolean on) {
        Map<String, String> params = new HashMap<>(10);
        params.put("can_find", on ? "2" : "1");
        showDialog();
        MyJsonObjectRequest request = new MyJsonObjectRequest(
                UPDATE_BIRTHDAY, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    int code = response.getInt("code");
                    if (code == 0) {
                        mApp.refreshUserInfo();//刷新用户信息
                    }
                } catch (JSONException e) {
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(request);
    }
}
