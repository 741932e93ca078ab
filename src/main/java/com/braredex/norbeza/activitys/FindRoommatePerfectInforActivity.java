/*
 * Gathers the user's avatar, nickname and sex as the final step before a roommate listing is
 * published, then sends the profile and the listing in sequence. initData copies the listing
 * parameters from intent extras into fields, and initView pre-fills the nickname and avatar and
 * wires the click handlers. Choosing a sex, uploading an avatar or editing the nickname each
 * re-run updateNextStepButton, which enables the button once all three hold text. Tapping it runs
 * saveInfo, and only a code 0 reply from that request leads into submitInfor. A
 * FindRoommateFinishEvent closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.events.EditFindRoommateSuccessEvent;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.FindRoommateStatusEvent;
import com.braredex.norbeza.events.HideSoftInptEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdatePicEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FindRoomMateSubmitDataResult;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.SaveOftenCityOrSchoolResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindRoommatePerfectInforActivity extends UpImageBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_pic)
    MySimpleDraweeView ivPic;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rl_select_photo)
    RelativeLayout rlSelectPhoto;
    @BindView(R.id.et_input_nickname)
    EditText etInputNickname;
    @BindView(R.id.iv_boy)
    ImageView ivBoy;
    @BindView(R.id.tv_boy)
    TextView tvBoy;
    @BindView(R.id.iv_girl)
    ImageView ivGirl;
    @BindView(R.id.tv_girl)
    TextView tvGirl;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Empty until a tap sets it: "0" from ivBoy, "1" from ivGirl. While it is empty the next-step
     * button stays disabled.
     */
    private String sex = "";
    /**
     * Comes from the intent extra or from the latest upload result. It is also passed on to the
     * success screen after publishing.
     */
    private String profileimgurl = "";
    private String username = "";

    // 发布室友参数
    private String ageRange;
    /**
     * These listing fields stay null unless the matching extra is present, and submitInfor leaves
     * out any that are empty.
     */
    private String checkInTime;
    private String cityId;
    private String leaseTerm;
    private String price;
    private String findRoommateSex;
    private String schoolId;
    // 是否是编辑室友
    private boolean isEdit = false;
    /**
     * Sent to the submit request only when isEdit is true and this id is non-empty. Otherwise the
     * request carries no id.
     */
    private String custRoommateId;
    /**
     * Holds the parsed saveUserBaseInfo reply. Only its code and message are read here.
     */
    public SaveOftenCityOrSchoolResult saveResult;

    @Override
    public void initData() {
        // Each extra is read only when present, so a missing key keeps the field default: empty
        // strings for username and profileimgurl, null for the listing fields, and false for
        // isEdit.
        Intent intent = getIntent();
        if (intent.hasExtra("username")) {
            username = intent.getStringExtra("username");
        }
        if (intent.hasExtra("profileimgurl")) {
            profileimgurl = intent.getStringExtra("profileimgurl");
        }
        // 发布室友的参数
        if (intent.hasExtra("ageRange")) {
            ageRange = intent.getStringExtra("ageRange");
        }
        if (intent.hasExtra("checkInTime")) {
            checkInTime = intent.getStringExtra("checkInTime");
        }
        if (intent.hasExtra("cityId")) {
            cityId = intent.getStringExtra("cityId");
        }
        if (intent.hasExtra("leaseTerm")) {
            leaseTerm = intent.getStringExtra("leaseTerm");
        }
        if (intent.hasExtra("price")) {
            price = intent.getStringExtra("price");
        }
        if (intent.hasExtra("findRoommateSex")) {
            findRoommateSex = intent.getStringExtra("findRoommateSex");
        }
        if (intent.hasExtra("schoolId")) {
            schoolId = intent.getStringExtra("schoolId");
        }
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false);
        }
        if (intent.hasExtra("custRoommateId")) {
            custRoommateId = intent.getStringExtra("custRoommateId");
        }
    }

    @Override
    public void initView() {
        // setText runs before the TextWatcher is added, so it triggers no button update. username
        // already holds the same value.
        if (!StringUtils.isKong(username)) {
            etInputNickname.setText(username);
        }

        if (!StringUtils.isKong(profileimgurl)) {
            // With a known avatar URL, the image is shown and the llPhoto placeholder is hidden.
            ivPic.setImageURI(profileimgurl, 0);// 显示头像
            llPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);
        }

        rlSelectPhoto.setOnClickListener(this);
        tvNextStep.setOnClickListener(this);
        ivBoy.setOnClickListener(this);
        ivGirl.setOnClickListener(this);

        // Keeps username in step with the field so every edit re-runs updateNextStepButton. The stored text is
        // untrimmed.
        etInputNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                username = s.toString();
                updateNextStepButton();
            }
        });
        // Must come after the setOnClickListener calls above, because setting a listener makes a
        // view clickable again. The button starts disabled and only updateNextStepButton turns it on; the
        // selected state drives its look.
        tvNextStep.setClickable(false);
        tvNextStep.setSelected(false);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_findroommate_perfect_infor;
    }

    @Override
    public void setProgress(int num, long current, long total) {

    }

    @Override
    public void selectConfirm() {
    }

    @Override
    public void upImageSuccess() {
        // Acts only when an entry under key 0 exists. profileimgurl takes the value even when it
        // is empty, so the updateNextStepButton call below turns the button off again.
        if (mImageMap.containsKey(0)) {
            String profile = mImageMap.get(0);
            profileimgurl = profile;
            if (!StringUtils.isEmpty(profile)) {
                ivPic.setImageURI(profile, 0);// 显示头像
                llPhoto.setVisibility(View.GONE);
            } else {
                llPhoto.setVisibility(View.VISIBLE);
            }
            // 更新头像的接口
            Map<String, String> params = new HashMap<>(10);
            params.put("url", profile);
            MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.roomhub.example/app6.5/index.php/wechatapp/Manage/setProfileImgUrl", params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LogUtils.v(response.toString());
                            try {
                                Gson gson = new Gson();
                                NoDataResult result = gson.fromJson(response.toString(), NoDataResult.class);
                                if (result.code == 0) {
                                    // 刷新资料
                                    mEventBus.post(new UpdatePicEvent());
                                    mApp.refreshUserInfo();
                                } else {
                                    ToastUtils.showShort(result.message);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            mApp.addToRequestQueue(request);
            updateNextStepButton();
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int id) {

    }

    @Override
    public void onClick(View v) {
        if (v == rlSelectPhoto) {
            final String[] items = {
                    getString(R.string.photo_album),
                    getString(R.string.phone_camera)};
            new AlertDialog.Builder(mActivity)
                    .setItems(items,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which follows the order of items: 0 is the album pick and 1
                                    // is the camera.
                                    if (which == 0) {
                                        startImagePick(8);
                                    } else if (which == 1) {
                                        startTakePhoto();
                                    }
                                }
                            }).create().show();
        } else if (v == ivBoy) {
            // Both sex taps log the same statistics event name. Only the icons, the text colours
            // and the sex value differ between them.
            StatisticsManager.onEvent(mActivity, "register_label_sex");
            ivBoy.setImageResource(R.drawable.icon_boy_select);
            ivGirl.setImageResource(R.drawable.icon_girl_unselect);
            tvBoy.setTextColor(getResources().getColor(R.color.uz_txt_red));
            tvGirl.setTextColor(getResources().getColor(R.color.uz_txt_content));
            sex = "0";
            updateNextStepButton();
        } else if (v == ivGirl) {
            StatisticsManager.onEvent(mActivity, "register_label_sex");
            ivBoy.setImageResource(R.drawable.icon_boy_unselect);
            ivGirl.setImageResource(R.drawable.icon_girl_select);
            tvBoy.setTextColor(getResources().getColor(R.color.uz_txt_content));
            tvGirl.setTextColor(getResources().getColor(R.color.uz_txt_red));
            sex = "1";
            updateNextStepButton();
        } else if (v == tvNextStep) {
            saveInfo();
        }
    }

    /**
     * Enables the button only when sex, profileimgurl and username are all non-empty. For example,
     * with sex "0" and an avatar set but username "", the button is off. Typing "a" makes
     * afterTextChanged set username to "a", and this call then turns it on. The check uses the
     * untrimmed username, while saveInfo sends trimmed text.
     */
    private void updateNextStepButton() {
        if (StringUtils.isKong(sex) || StringUtils.isKong(profileimgurl)
                || StringUtils.isKong(username)) {
            tvNextStep.setClickable(false);
            tvNextStep.setSelected(false);
        } else {
            tvNextStep.setClickable(true);
            tvNextStep.setSelected(true);
        }
    }


    /**
     * 保存性别和用户昵称
     */
    private void saveInfo() {
        // The nickname is read again from the EditText and trimmed, rather than taken from
        // username. submitInfor runs only on a code 0 reply, so a failed profile save stops the
        // listing from being sent. No progress dialog is shown for this request.
        Map<String, String> params = new HashMap<>(10);
        params.put("sex", sex);
        params.put("username", etInputNickname.getText().toString().trim());
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.roomhub.example/app6.5/index.php/wechatapp/manage/saveUserBaseInfo", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            LogUtils.v(response.toString());
                            Gson gson = new Gson();
                            saveResult = gson.fromJson(response.toString(),
                                    SaveOftenCityOrSchoolResult.class);
                            if (saveResult.code == 0) {
                                // 提交室友发布信息
                                submitInfor();
                            } else {
                                ToastUtils.showShort(saveResult.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        mApp.addToRequestQueue(request);
    }

    /**
     * 提交室友发布信息
     */
    private void submitInfor() {
        // The dialog opened here is closed by cancelDialog in both the response listener and the
        // error listener.
        showDialog();
        Map<String, String> params = new HashMap<>(10);
        // Each listing value is added only when non-empty, so missing extras are left out rather
        // than sent blank. findRoommateSex goes under the key "sex", which is separate from the
        // user's own sex sent in saveInfo.
        if (isEdit && !StringUtils.isKong(custRoommateId)) {
            params.put("custRoommateId", custRoommateId);
        }
        if (!StringUtils.isKong(ageRange)) {
            params.put("ageRange", ageRange);
        }
        if (!StringUtils.isKong(checkInTime)) {
            params.put("checkInTime", checkInTime);
        }
        if (!StringUtils.isKong(leaseTerm)) {
            params.put("leaseTerm", leaseTerm);
        }
        if (!StringUtils.isKong(price)) {
            params.put("price", price);
        }
        if (!StringUtils.isKong(findRoommateSex)) {
            params.put("sex", findRoommateSex);
        }
        if (!StringUtils.isKong(cityId)) {
            params.put("cityId", cityId);
        }
        if (!StringUtils.isKong(schoolId)) {
            params.put("schoolId", schoolId);
        }
        // roommateType is always "1" from this screen.
        params.put("roommateType", "1");
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.roomhub.example/app6.5/index.php/wechatapp/customerRoommate/submit", params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        // The dialog is dismissed before parsing, so an exception during parsing
                        // still leaves it closed.
                        cancelDialog();
                        try {
                            Gson gson = new Gson();
                            FindRoomMateSubmitDataResult result = gson.fromJson(response.toString(), FindRoomMateSubmitDataResult.class);
                            // On code 0, the screen starts the success activity with the returned
                            // roommate id and avatar, then marks the in-memory user info as
                            // published. It posts FindRoommateStatusEvent through
                            // EventBus.getDefault(). In edit mode it also posts
                            // EditFindRoommateSuccessEvent through mEventBus. This activity stays
                            // open until a FindRoommateFinishEvent arrives.
                            if (result.code == 0) {
                                // 发布成功
                                Intent intent = new Intent(FindRoommatePerfectInforActivity.this, FindRoomMateReleaseSuccessActivity.class);
                                // 传递自己的室友id和头像
                                intent.putExtra("custRoommateId", result.data.cust_roommate_id);
                                intent.putExtra("profileimgurl", profileimgurl);
                                startActivity(intent);
                                // 设置发布室友成功
                                mApp.mUserInfo.is_publish_roommate = 1;
                                EventBus.getDefault().post(new FindRoommateStatusEvent());
                                // 通知编辑室友成功
                                if(isEdit){
                                    mEventBus.post(new EditFindRoommateSuccessEvent());
                                }
                            } else {
                                // 失败
                                ToastUtils.showShort(result.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
    public void onEventMainThread(IEvent event) {
        // Only FindRoommateFinishEvent finishes the screen. HideSoftInptEvent and any other event
        // are ignored.
        if (!(event instanceof HideSoftInptEvent) && event instanceof FindRoommateFinishEvent) {
            // 结束页面
            finish();
        }
    }
}
