/*
 * Runs a two-page wizard for posting a roommate request when the user has no house. Swiping is
 * turned off, so the pages move forward only when a FindRoomMateNoHouseStepNextEvent arrives on
 * the event bus. Page 0's event stores check-in time, lease term and price and shows page 1. Page
 * 1's event stores age range and sex and starts submission. Submission first checks the cached
 * user profile: if anything is missing it opens a profile-completion screen, otherwise it posts
 * the collected fields with Volley. Both the back button and system back return to the previous
 * page before leaving the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.FindRoommateStepPagerAdapter;
import com.braredex.norbeza.events.EditFindRoommateSuccessEvent;
import com.braredex.norbeza.events.FindRoomMateNoHouseStepNextEvent;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.FindRoommateStatusEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.fragments.FindRoommateHousePlanFragment;
import com.braredex.norbeza.fragments.FindRoommatePeopleInforFragmemt;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.EditFindRoommateResult;
import com.braredex.norbeza.model.FindRoomMateSubmitDataResult;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.CanotSlidingViewpager;
import com.braredex.norbeza.views.DepthPageTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FindRoommateNoHouseStepActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Two step-indicator bars that initStepColor recolours to show how far the wizard has got.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    private List<Fragment> list;
    private FindRoommateStepPagerAdapter adapter;
    /**
     * Set only in onPageSelected. Both back paths read it to choose between stepping back a page
     * and leaving.
     */
    private int currentPosition;//当前viewpager位置
    @BindView(R.id.find_roommate_type_pager)
    CanotSlidingViewpager findRoommateTypePager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    /**
     * Filled from the intent (cityId, schoolId) or from step events; any value for which
     * StringUtils.isKong is true is left out of the submit parameters.
     */
    public String cityId;
    public String leaseTerm;
    public String price;
    public String checkInTime;
    public String schoolId;
    public String sex;
    public String ageRange;
    /**
     * True when the screen was opened to edit an existing request; it decides whether
     * custRoommateId is sent and whether an edit-success event is posted.
     */
    private boolean isEdit = false;
    private FindRoomMateSubmitDataResult submitDataResult;
    private EditFindRoommateResult.DataBean editeDataBean;
    /**
     * Starts as an empty string rather than null, so the first page's bundle gets a value even
     * when the intent has no country extra.
     */
    private String nohouse_countryId = "";
    private String custRoommateId;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_find_roommate_no_house_step;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initView copies these fields into the fragment arguments, so they need to be set before it
     * runs; each field keeps its default when its extra is absent.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("nohouse_schoolId")) {
                schoolId = intent.getStringExtra("nohouse_schoolId");
            }
            if (intent.hasExtra("nohouse_cityId")) {
                cityId = intent.getStringExtra("nohouse_cityId");
            }
            if (intent.hasExtra("isEdit")) {
                isEdit = intent.getBooleanExtra("isEdit", false);//标志是从编辑页面跳转过来的
            }
            if (intent.hasExtra("editFindroommateBean")) {//编辑传过来的信息
                editeDataBean = intent.getParcelableExtra("editFindroommateBean");
            }
            if (intent.hasExtra("nohouse_countryId")) {
                nohouse_countryId = intent.getStringExtra("nohouse_countryId");
            }
            if (intent.hasExtra("custRoommateId")) {
                custRoommateId = intent.getStringExtra("custRoommateId");
            }
        }
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(this);
        // The first page receives the location ids plus the edit data; the second page receives
        // only the edit flag and the edit bean.
        Fragment fragment1 = FindRoommateHousePlanFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("nohouse_schoolId", schoolId);
        bundle.putString("nohouse_cityId", cityId);
        bundle.putString("nohouse_countryId", nohouse_countryId);
        bundle.putBoolean("isEdit", isEdit);//标志是从编辑页面跳转过来的
        bundle.putParcelable("editFindroommateBean", editeDataBean);
        fragment1.setArguments(bundle);

        Fragment fragment2 = FindRoommatePeopleInforFragmemt.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("isEdit", isEdit);//标志是从编辑页面跳转过来的
        bundle1.putParcelable("editFindroommateBean", editeDataBean);
        fragment2.setArguments(bundle1);


        list = new ArrayList<>();
        list.add(fragment1);
        list.add(fragment2);
        adapter = new FindRoommateStepPagerAdapter(getSupportFragmentManager(), list);
        findRoommateTypePager.setAdapter(adapter);
        // With two pages the limit is 1, so both fragments stay alive and the first page's inputs
        // survive the move to the second.
        findRoommateTypePager.setOffscreenPageLimit(list.size() - 1);
        findRoommateTypePager.setScrollble(false);//不能滑动
        findRoommateTypePager.setPageTransformer(true, new DepthPageTransformer());
        findRoommateTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPosition = i;
                // Every page change updates the step bars and the title to match the shown page.
                initStepColor(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        findRoommateTypePager.setCurrentItem(0);
    }

    @Override
    public void firstRequest(int requestType) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.findroommate_room_request_str);
    }

    /**
     * Page 0 fills only the first bar and page 1 fills both; any other position leaves the views
     * and the title unchanged.
     */
    private void initStepColor(int position) {
        if (position == 0) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            title.setText(R.string.findroommate_room_request_str);
        } else if (position == 1) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            title.setText(R.string.find_roommate_wish_one_str);
        }
    }

    /**
     * Leaves the screen only from the first page; from page 1 it returns to page 0 and keeps the
     * answers already stored from page 0.
     */
    @Override
    public void onBackPressed() {
        if (currentPosition == 0) {
            super.onBackPressed();
        } else {
            findRoommateTypePager.setCurrentItem(currentPosition - 1);
        }
    }

    /**
     * Shows the progress dialog, builds form parameters from the non-empty fields, and queues the
     * request on the app's shared queue; the dialog is closed on both success and error.
     */
    private void submitInfor() {
        showDialog();
        // A capacity of 10 covers the at most nine keys put below.
        Map<String, String> params = new HashMap<>(10);
        // custRoommateId is added only when editing and an id was passed in.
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
        if (!StringUtils.isKong(sex)) {
            params.put("sex", sex);
        }
        if (!StringUtils.isKong(cityId)) {
            params.put("cityId", cityId);
        }
        if (!StringUtils.isKong(schoolId)) {
            params.put("schoolId", schoolId);
        }
        // roommateType is set to 1 on every submit from this screen.
        params.put("roommateType", "1");
        // Volley delivers both listeners on the main thread, so they can touch views and fields
        // directly.
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest("https://api.roomshare.example/v6.5/index.php/wechatapp/customerRoommate/" +
                "submit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                cancelDialog();
                // Any parse failure is caught and only printed, so the user sees no message; this
                // includes a null data object on code 0.
                try {
                    Gson gson = new Gson();
                    submitDataResult = gson.fromJson(response.toString(), FindRoomMateSubmitDataResult.class);
                    // On code 0: open the release-success screen with the new id, mark the cached
                    // user as having published, and broadcast the status change. Any other code
                    // shows the server's message.
                    if (submitDataResult.code == 0) {
                        Intent intent = new Intent(FindRoommateNoHouseStepActivity.this,
                                FindRoomMateReleaseSuccessActivity.class);
                        intent.putExtra("custRoommateId", submitDataResult.data.cust_roommate_id);
                        startActivity(intent);
                        //更新发布状态

                        mApp.mUserInfo.is_publish_roommate = 1;
                        // The status event goes to the default bus, while the edit event below
                        // goes to mEventBus.
                        EventBus.getDefault().post(new FindRoommateStatusEvent());
                        //如果是编辑，则发送编辑成功
                        if (isEdit) {
                            mEventBus.post(new EditFindRoommateSuccessEvent());
                        }
                    } else {
                        ToastUtils.showShort(submitDataResult.message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors only close the dialog; no message is shown.
                cancelDialog();
            }
        });
        mApp.addToRequestQueue(myJsonObjectRequest);
    }

    /**
     * 1.判断个人信息是否完成（是否上传头像，用户名，性别）
     * 2.如果没有完善，则跳转至个人信息完善页面
     * 3.如果完善了，则直接提交数据
     */
    private void isPersonalInforComplete() {
        // When there is no cached user info nothing happens, so the final step gives no feedback.
        if (mApp.mUserInfo != null) {
            UserInfo userInfo = mApp.mUserInfo;
            //1.判断个人信息是否完成（是否上传头像，用户名，性别）
            if (userInfo.username_flag != 0 && userInfo.profileimgurl_flag != 0 && !StringUtils.isKong(userInfo.sex)) {//个人信息均不为空
                submitInfor();
            } else {//个人信息不完善
                Intent intent = new Intent(this, FindRoommatePerfectInforActivity.class);
                intent.putExtra("username", userInfo.username);
                // When the image flag is 0, an empty URL is passed instead of the stored one.
                if (userInfo.profileimgurl_flag == 0) {
                    intent.putExtra("profileimgurl", "");
                } else {
                    intent.putExtra("profileimgurl", userInfo.profileimgurl);
                }
                // Forwards every collected wizard answer. The request's sex travels under
                // findRoommateSex, which keeps it apart from the profile sex checked above.
                intent.putExtra("ageRange", ageRange);
                intent.putExtra("checkInTime", checkInTime);
                intent.putExtra("cityId", cityId);
                intent.putExtra("leaseTerm", leaseTerm);
                intent.putExtra("price", price);
                intent.putExtra("findRoommateSex", sex);
                intent.putExtra("schoolId", schoolId);
                if (isEdit) {
                    intent.putExtra("isEdit", true);
                    intent.putExtra("custRoommateId", custRoommateId);
                }
                startActivity(intent);
            }
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        // The event's position names the page that fired it: 0 moves forward, and any other value
        // ends the wizard with submission.
        if (event instanceof FindRoomMateNoHouseStepNextEvent) {
            FindRoomMateNoHouseStepNextEvent event1 = (FindRoomMateNoHouseStepNextEvent) event;
            int pos = event1.position;
            if (pos == 0) {
                // Both this call and pos + 1 below target page 1; the fields from page 0 are
                // stored in between.
                findRoommateTypePager.setCurrentItem(1);
                this.checkInTime = event1.checkInTime;
                this.leaseTerm = event1.leaseTerm;
                this.price = event1.price;
                findRoommateTypePager.setCurrentItem(pos + 1);
            } else {
                //年龄范围
                this.ageRange = event1.ageRange;
                this.sex = event1.sex;
                //提交数据
                //1.判读用户信息是否完整
                isPersonalInforComplete();
            }
        } else if (event instanceof FindRoommateFinishEvent) {
            // Closes this screen whenever any part of the app posts FindRoommateFinishEvent.
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // On page 0 this calls finish directly instead of going through onBackPressed.
        if (view == backBtn) {
            if (currentPosition == 0) {
                finish();
            } else {
                findRoommateTypePager.setCurrentItem(currentPosition - 1);
            }
        }
    }
}
