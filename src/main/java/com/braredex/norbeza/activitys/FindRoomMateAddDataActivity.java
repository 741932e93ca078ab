/*
 * Runs a five-step questionnaire in which each step shows one section of three option rows,
 * covering cleaning, staying up, smoking, pets and cooking, and the user picks one row per
 * section. The answers live in five int fields, which initView seeds from the shared
 * mApp.rmAddBean and initOldData paints onto the rows. Pressing Next with the current step
 * answered copies that answer into the bean, sends every nonzero answer to the server through
 * saveSupplementData, and advances step. The top button skips forward without saving, and back
 * moves one step back. After the cooking step, the activity posts FindRoommateFinishEvent and
 * finishes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FindRoommateAddDataCompliteEvent;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.UpdataDynamicEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 室友补充资料
 */

public class FindRoomMateAddDataActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Back arrow; onClick routes it to onBackClick, so it steps back through the sections and only
     * closes the screen from step 1.
     */
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    /**
     * Reused as the skip button: initView makes it visible, sets its text to the skip string,
     * greys it, and onClick routes it to clickSkip.
     */
    @BindView(R.id.previewBtn)
    TextView previewBtn;
    /**
     * Container of the first section; step 1 shows it. Every step change sets all five section
     * containers, leaving exactly one VISIBLE: cleaning for step 1, staying up for 2, smoking for
     * 3, pets for 4, cooking for 5.
     */
    @BindView(R.id.ll_clean_condition)
    LinearLayout llCleanCondition;
    /**
     * Each option is a row (ll...) that receives the click plus its label (tv...); a selection
     * recolours both the row and the label, so the two must stay paired.
     */
    @BindView(R.id.tv_clean_house1)
    TextView tvCleanHouse1;
    /**
     * First cleaning row; a click sets houseSituation to 1, the second row sets 2, the third sets
     * 3. The same 1-to-3 numbering by row order holds in the other four sections.
     */
    @BindView(R.id.ll_clean_house1)
    LinearLayout llCleanHouse1;
    @BindView(R.id.tv_clean_house2)
    TextView tvCleanHouse2;
    @BindView(R.id.ll_clean_house2)
    LinearLayout llCleanHouse2;
    @BindView(R.id.tv_clean_house3)
    TextView tvCleanHouse3;
    @BindView(R.id.ll_clean_house3)
    LinearLayout llCleanHouse3;
    /**
     * Container of the staying-up section, shown only at step 2; its rows set sleepCondition.
     */
    @BindView(R.id.ll_stay_up_late)
    LinearLayout llStayUpLate;
    @BindView(R.id.tv_stay_up1)
    TextView tvStayUp1;
    @BindView(R.id.ll_stay_up1)
    LinearLayout llStayUp1;
    @BindView(R.id.tv_stay_up2)
    TextView tvStayUp2;
    @BindView(R.id.ll_stay_up2)
    LinearLayout llStayUp2;
    @BindView(R.id.tv_stay_up3)
    TextView tvStayUp3;
    @BindView(R.id.ll_stay_up3)
    LinearLayout llStayUp3;
    /**
     * Container of the smoking section, shown only at step 3; its rows set smokingStatus.
     */
    @BindView(R.id.ll_smoking)
    LinearLayout llSmoking;
    @BindView(R.id.tv_smoking_condition1)
    TextView tvSmokingCondition1;
    @BindView(R.id.ll_smoking_condition1)
    LinearLayout llSmokingCondition1;
    @BindView(R.id.tv_smoking_condition2)
    TextView tvSmokingCondition2;
    @BindView(R.id.ll_smoking_condition2)
    LinearLayout llSmokingCondition2;
    @BindView(R.id.tv_smoking_condition3)
    TextView tvSmokingCondition3;
    @BindView(R.id.ll_smoking_condition3)
    LinearLayout llSmokingCondition3;
    /**
     * Next button, relabelled to the complete string at step 4. Its selected state is only visual:
     * onClick never reads it and gates each step on the answer field being nonzero instead.
     */
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    /**
     * Container of the pet section, shown only at step 4; its rows set mindPets.
     */
    @BindView(R.id.ll_pet)
    LinearLayout llPet;
    @BindView(R.id.tv_pet_condition1)
    TextView tvPetCondition1;
    @BindView(R.id.ll_pet_condition1)
    LinearLayout llPetCondition1;
    @BindView(R.id.tv_pet_condition2)
    TextView tvPetCondition2;
    @BindView(R.id.ll_pet_condition2)
    LinearLayout llPetCondition2;
    @BindView(R.id.tv_pet_condition3)
    TextView tvPetCondition3;
    @BindView(R.id.ll_pet_condition3)
    LinearLayout llPetCondition3;
    /**
     * Container of the cooking section, shown only at step 5, the last one; its rows set
     * cookStatus.
     */
    @BindView(R.id.ll_cooking)
    LinearLayout llCooking;
    @BindView(R.id.tv_cooking_condition1)
    TextView tvCookingCondition1;
    @BindView(R.id.ll_cooking_condition1)
    LinearLayout llCookingCondition1;
    @BindView(R.id.tv_cooking_condition2)
    TextView tvCookingCondition2;
    @BindView(R.id.ll_cooking_condition2)
    LinearLayout llCookingCondition2;
    @BindView(R.id.tv_cooking_condition3)
    TextView tvCookingCondition3;
    @BindView(R.id.ll_cooking_condition3)
    LinearLayout llCookingCondition3;

    /**
     * Current step, 1 to 5. It is changed only by onClick, clickSkip and onBackClick, each moving
     * it by one and showing the matching section.
     */
    private int step = 1;

    /**
     * The five answer fields use 0 for "not answered" and 1, 2 or 3 for the first, second or third
     * row of their section; saveSupplementData sends only nonzero ones, and Next refuses to leave
     * a step whose field is 0.
     */
    private int houseSituation = 0;        //打扫房间状态
    private int mindPets = 0;                 //是否能接受宠物
    private int sleepCondition = 0;        //睡眠状态
    private int smokingStatus = 0;            //是否吸烟
    private int cookStatus = 0;               //做饭情况

    /**
     * Read from the launching intent in initData; when absent it stays null and saveSupplementData
     * omits it from the request.
     */
    private String custRoommateId;    //室友补充资料id

    @Override
    protected int getLayoudId() {
        return R.layout.activity_findroommate_add_data;	// 找室友 补充资料
    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * Only reads the id extra; a missing intent or missing extra leaves custRoommateId null rather
     * than failing.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("custRoommateId")) {
            custRoommateId = intent.getStringExtra("custRoommateId");
        }
    }

    /**
     * Puts the screen in its step-1 state: only the cleaning section shown and Next unselected,
     * then every clickable row wired to this activity's onClick.
     */
    @Override
    public void initView() {
        //设置标题样式
        previewBtn.setVisibility(View.VISIBLE);
        // The header's preview button becomes the skip control; onClick treats any click on it as
        // a skip.
        previewBtn.setText(getString(R.string.skip));
        previewBtn.setTextColor(getResources().getColor(R.color.uz_text_gray2));

        // Only the cleaning section starts visible, matching the initial step value of 1.
        llCleanCondition.setVisibility(View.VISIBLE);
        llPet.setVisibility(View.GONE);
        llStayUpLate.setVisibility(View.GONE);
        llSmoking.setVisibility(View.GONE);
        llCooking.setVisibility(View.GONE);
        // Starts unselected; initOldData below may select it again when the bean already holds
        // answers.
        tvNextStep.setSelected(false);
        //监听
        tvNextStep.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        previewBtn.setOnClickListener(this);
        llCleanHouse1.setOnClickListener(this);
        llCleanHouse2.setOnClickListener(this);
        llCleanHouse3.setOnClickListener(this);
        llStayUp1.setOnClickListener(this);
        llStayUp2.setOnClickListener(this);
        llStayUp3.setOnClickListener(this);
        llSmokingCondition1.setOnClickListener(this);
        llSmokingCondition2.setOnClickListener(this);
        llSmokingCondition3.setOnClickListener(this);
        llPetCondition1.setOnClickListener(this);
        llPetCondition2.setOnClickListener(this);
        llPetCondition3.setOnClickListener(this);
        llCookingCondition1.setOnClickListener(this);
        llCookingCondition2.setOnClickListener(this);
        llCookingCondition3.setOnClickListener(this);

        // Copying the bean's answers into the local fields lets Next accept a step answered on an
        // earlier visit without a new tap; initOldData then reads the bean directly to paint those
        // same answers.
        houseSituation = mApp.rmAddBean.houseSituation;
        sleepCondition = mApp.rmAddBean.sleepCondition;
        smokingStatus = mApp.rmAddBean.smokingStatus;
        mindPets = mApp.rmAddBean.mindPets;
        cookStatus = mApp.rmAddBean.cookStatus;
        //初始化数据
        initOldData();
    }

    /**
     * Empty: opening the screen makes no request; the first server call happens only when Next is
     * pressed on an answered step.
     */
    @Override
    public void firstRequest(int requestId) {
    }

    /**
     * Dispatches by view identity. Next advances only when the current step's field is nonzero,
     * writing that answer into mApp.rmAddBean and saving before moving on; option rows change only
     * the local field and colours, so the bean is untouched until Next.
     */
    @Override
    public void onClick(View v) {
        // The Next branch is a chain over step; with the current answer at 0, the button does
        // nothing at steps 1, 2, 3 and 5.
        if (v == tvNextStep) {
            if (step == 1) {
                if (houseSituation != 0) {
                    // The bean is updated before saving so a later visit starts from this answer
                    // even if the request fails.
                    mApp.rmAddBean.houseSituation = houseSituation;
                    // Sends every nonzero answer, not only this step's: with houseSituation 3
                    // chosen and a sleepCondition of 2 carried in from the bean, the request holds
                    // houseSituation "3" and sleepCondition "2".
                    saveSupplementData();
                    // The UI moves on right after the request is queued, without waiting for the
                    // server's reply.
                    llStayUpLate.setVisibility(View.VISIBLE);
                    llCleanCondition.setVisibility(View.GONE);
                    llSmoking.setVisibility(View.GONE);
                    llPet.setVisibility(View.GONE);
                    llCooking.setVisibility(View.GONE);
                    step = 2;
                    // Next starts selected only when the new step already has an answer, for
                    // example one loaded from the bean or chosen before stepping back.
                    if (sleepCondition == 0) {
                        tvNextStep.setSelected(false);
                    } else {
                        tvNextStep.setSelected(true);
                    }
                }
            } else if (step == 2) {
                if (sleepCondition != 0) {
                    mApp.rmAddBean.sleepCondition = sleepCondition;
                    saveSupplementData();
                    llStayUpLate.setVisibility(View.GONE);
                    llCleanCondition.setVisibility(View.GONE);
                    llSmoking.setVisibility(View.VISIBLE);
                    llPet.setVisibility(View.GONE);
                    llCooking.setVisibility(View.GONE);
                    step = 3;
                    if (smokingStatus == 0) {
                        tvNextStep.setSelected(false);
                    } else {
                        tvNextStep.setSelected(true);
                    }
                }
            } else if (step == 3) {
                if (smokingStatus != 0) {
                    mApp.rmAddBean.smokingStatus = smokingStatus;
                    saveSupplementData();
                    llStayUpLate.setVisibility(View.GONE);
                    llCleanCondition.setVisibility(View.GONE);
                    llSmoking.setVisibility(View.GONE);
                    llPet.setVisibility(View.VISIBLE);
                    llCooking.setVisibility(View.GONE);
                    step = 4;
                    if (mindPets == 0) {
                        tvNextStep.setSelected(false);
                    } else {
                        tvNextStep.setSelected(true);
                    }
                }
            } else if (step == 4) {
                if (mindPets != 0) {
                    mApp.rmAddBean.mindPets = mindPets;
                    saveSupplementData();
                    llStayUpLate.setVisibility(View.GONE);
                    llCleanCondition.setVisibility(View.GONE);
                    llSmoking.setVisibility(View.GONE);
                    llPet.setVisibility(View.GONE);
                    llCooking.setVisibility(View.VISIBLE);
                    step = 5;
                    if (cookStatus == 0) {
                        tvNextStep.setSelected(false);
                    } else {
                        tvNextStep.setSelected(true);
                    }
                }
                // At step 4 the button label becomes the complete string, since step 5 is the last
                // section.
                tvNextStep.setText(getString(R.string.complete));
            } else if (step == 5) {
                // The final save; its response handler zeroes the bean and posts
                // FindRoommateAddDataCompliteEvent and UpdataDynamicEvent once all five answers
                // are nonzero.
                if (cookStatus != 0) {
                    mApp.rmAddBean.cookStatus = cookStatus;
                    saveSupplementData();
                    // Posted and the screen closed straight after queuing the save, without
                    // waiting for its response.
                    mEventBus.post(new FindRoommateFinishEvent());
                    finish();
                }
            }
        } else if (v == backBtn) {                   //返回
            // Same path as the back arrow in onBackPressed once past step 1.
            onBackClick();
        } else if (v == previewBtn) {                //跳过
            clickSkip();
        } else if (v == llCleanHouse1) {
            houseSituation = 1;
            tvNextStep.setSelected(true);
            tvCleanHouse1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCleanHouse1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCleanHouse2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCleanHouse3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llCleanHouse2) {
            houseSituation = 2;
            tvNextStep.setSelected(true);
            tvCleanHouse2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCleanHouse2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCleanHouse1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCleanHouse3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llCleanHouse3) {
            houseSituation = 3;
            tvNextStep.setSelected(true);
            tvCleanHouse3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCleanHouse3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCleanHouse1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCleanHouse2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llStayUp1) {
            sleepCondition = 1;
            tvNextStep.setSelected(true);
            tvStayUp1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llStayUp1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvStayUp2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvStayUp3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llStayUp2) {
            sleepCondition = 2;
            tvNextStep.setSelected(true);
            tvStayUp2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llStayUp2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvStayUp1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvStayUp3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llStayUp3) {
            sleepCondition = 3;
            tvNextStep.setSelected(true);
            tvStayUp3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llStayUp3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvStayUp1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvStayUp2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llSmokingCondition1) {
            smokingStatus = 1;
            tvNextStep.setSelected(true);
            tvSmokingCondition1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llSmokingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvSmokingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvSmokingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llSmokingCondition2) {
            smokingStatus = 2;
            tvNextStep.setSelected(true);
            tvSmokingCondition2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llSmokingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvSmokingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvSmokingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llSmokingCondition3) {
            smokingStatus = 3;
            tvNextStep.setSelected(true);
            tvSmokingCondition3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llSmokingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvSmokingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvSmokingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llPetCondition1) {
            mindPets = 1;
            tvNextStep.setSelected(true);
            tvPetCondition1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llPetCondition1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvPetCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvPetCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llPetCondition2) {
            mindPets = 2;
            tvNextStep.setSelected(true);
            tvPetCondition2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llPetCondition2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvPetCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvPetCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llPetCondition3) {
            mindPets = 3;
            tvNextStep.setSelected(true);
            tvPetCondition3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llPetCondition3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvPetCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvPetCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llCookingCondition1) {
            cookStatus = 1;
            tvNextStep.setSelected(true);
            tvCookingCondition1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCookingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCookingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCookingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llCookingCondition2) {
            cookStatus = 2;
            tvNextStep.setSelected(true);
            tvCookingCondition2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCookingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCookingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCookingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (v == llCookingCondition3) {
            cookStatus = 3;
            tvNextStep.setSelected(true);
            tvCookingCondition3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCookingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCookingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCookingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        }
    }

    /**
     * 点击顶部的跳过
     */
    private void clickSkip() {
        // Skipping moves forward one step like Next, but writes nothing to the bean and makes no
        // request; any answer already in the local fields stays and is included in a later save.
        if (step == 1) {
            llStayUpLate.setVisibility(View.VISIBLE);
            llCleanCondition.setVisibility(View.GONE);
            llSmoking.setVisibility(View.GONE);
            llPet.setVisibility(View.GONE);
            llCooking.setVisibility(View.GONE);
            // As with Next, the button's selected state follows whether the step being entered is
            // already answered.
            if (sleepCondition == 0) {
                tvNextStep.setSelected(false);
            } else {
                tvNextStep.setSelected(true);
            }
            step = 2;
        } else if (step == 2) {
            llStayUpLate.setVisibility(View.GONE);
            llCleanCondition.setVisibility(View.GONE);
            llSmoking.setVisibility(View.VISIBLE);
            llPet.setVisibility(View.GONE);
            llCooking.setVisibility(View.GONE);
            // Reset first and then set from the next step's answer just below, so the final state
            // depends only on smokingStatus.
            tvNextStep.setSelected(false);
            step = 3;
            if (smokingStatus == 0) {
                tvNextStep.setSelected(false);
            } else {
                tvNextStep.setSelected(true);
            }
        } else if (step == 3) {
            llStayUpLate.setVisibility(View.GONE);
            llCleanCondition.setVisibility(View.GONE);
            llSmoking.setVisibility(View.GONE);
            llPet.setVisibility(View.VISIBLE);
            llCooking.setVisibility(View.GONE);
            tvNextStep.setSelected(false);
            step = 4;
            if (mindPets == 0) {
                tvNextStep.setSelected(false);
            } else {
                tvNextStep.setSelected(true);
            }
        } else if (step == 4) {
            llStayUpLate.setVisibility(View.GONE);
            llCleanCondition.setVisibility(View.GONE);
            llSmoking.setVisibility(View.GONE);
            llPet.setVisibility(View.GONE);
            llCooking.setVisibility(View.VISIBLE);
            tvNextStep.setSelected(false);
            // Skipping into the cooking step also switches the label to the complete string, as
            // Next does.
            tvNextStep.setText(getString(R.string.complete));
            step = 5;
            if (cookStatus == 0) {
                tvNextStep.setSelected(false);
            } else {
                tvNextStep.setSelected(true);
            }
        } else if (step == 5) {
            // Skipping the last step closes the screen with FindRoommateFinishEvent, without
            // saving; it therefore never reaches the response handler that posts
            // FindRoommateAddDataCompliteEvent or clears the bean.
            mEventBus.post(new FindRoommateFinishEvent());
            finish();
        }
    }

    //初始化数据
    private void initOldData() {
        // Paints all five sections from the bean, hidden ones included, so a section already shows
        // its stored choice when the user reaches it. A value other than 1, 2 or 3 leaves that
        // section's rows uncoloured.
        if (mApp.rmAddBean.houseSituation == 1) {
            // Any stored answer in any section selects Next here, even though only the cleaning
            // section is visible at this point.
            tvNextStep.setSelected(true);
            tvCleanHouse1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCleanHouse1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCleanHouse2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCleanHouse3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.houseSituation == 2) {
            tvNextStep.setSelected(true);
            tvCleanHouse2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCleanHouse2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCleanHouse1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCleanHouse3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.houseSituation == 3) {
            tvNextStep.setSelected(true);
            tvCleanHouse3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCleanHouse3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCleanHouse1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCleanHouse2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCleanHouse2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        }
        // Staying-up answer: same painting rule as the cleaning block above.
        if (mApp.rmAddBean.sleepCondition == 1) {
            tvNextStep.setSelected(true);
            tvStayUp1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llStayUp1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvStayUp2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvStayUp3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.sleepCondition == 2) {
            tvNextStep.setSelected(true);
            tvStayUp2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llStayUp2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvStayUp1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvStayUp3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.sleepCondition == 3) {
            tvNextStep.setSelected(true);
            tvStayUp3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llStayUp3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvStayUp1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvStayUp2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llStayUp2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        }
        // Smoking answer: same painting rule.
        if (mApp.rmAddBean.smokingStatus == 1) {
            tvNextStep.setSelected(true);
            tvSmokingCondition1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llSmokingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvSmokingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvSmokingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.smokingStatus == 2) {
            tvNextStep.setSelected(true);
            tvSmokingCondition2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llSmokingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvSmokingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvSmokingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.smokingStatus == 3) {
            tvNextStep.setSelected(true);
            tvSmokingCondition3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llSmokingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvSmokingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvSmokingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llSmokingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        }
        // Pet answer: same painting rule.
        if (mApp.rmAddBean.mindPets == 1) {
            tvNextStep.setSelected(true);
            tvPetCondition1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llPetCondition1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvPetCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvPetCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.mindPets == 2) {
            tvNextStep.setSelected(true);
            tvPetCondition2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llPetCondition2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvPetCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvPetCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.mindPets == 3) {
            tvNextStep.setSelected(true);
            tvPetCondition3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llPetCondition3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvPetCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvPetCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llPetCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        }
        // Cooking answer: same painting rule.
        if (mApp.rmAddBean.cookStatus == 1) {
            tvNextStep.setSelected(true);
            tvCookingCondition1.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCookingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCookingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCookingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.cookStatus == 2) {
            tvNextStep.setSelected(true);
            tvCookingCondition2.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCookingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCookingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCookingCondition3.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        } else if (mApp.rmAddBean.cookStatus == 3) {
            tvNextStep.setSelected(true);
            tvCookingCondition3.setTextColor(getResources().getColor(R.color.uz_white_color));
            llCookingCondition3.setBackgroundColor(getResources().getColor(R.color.uz_step_color));
            tvCookingCondition2.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition2.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
            tvCookingCondition1.setTextColor(getResources().getColor(R.color.uz_text_select));
            llCookingCondition1.setBackgroundColor(getResources().getColor(R.color.uz_white_color));
        }
    }


    @Override
    public void onBackPressed() {
        // 重写返回键
        if (step == 1) {
            super.onBackPressed();
        } else {
            // Past step 1, step is at least 2, so onBackClick always takes a step-back branch here
            // rather than finishing.
            onBackClick();
        }
    }

    // 返回上一页
    private void onBackClick() {
        // Moves one step back, showing that step's section and selecting Next from its local
        // answer; it clears no answer and sends nothing, so values chosen on later steps are kept.
        if (step == 1) {
            // Reached from the back arrow at step 1; the system back key at step 1 uses
            // super.onBackPressed instead.
            finish();
        } else if (step == 2) {
            llCleanCondition.setVisibility(View.VISIBLE);
            llPet.setVisibility(View.GONE);
            llStayUpLate.setVisibility(View.GONE);
            llSmoking.setVisibility(View.GONE);
            llCooking.setVisibility(View.GONE);
            step = 1;
            // Next's selected state reflects whether the step being returned to was answered, e.g.
            // a chosen houseSituation of 2 shows it selected.
            if (houseSituation != 0) {
                tvNextStep.setSelected(true);
            } else {
                tvNextStep.setSelected(false);
            }
        } else if (step == 3) {
            llCleanCondition.setVisibility(View.GONE);
            llPet.setVisibility(View.GONE);
            llStayUpLate.setVisibility(View.VISIBLE);
            llSmoking.setVisibility(View.GONE);
            llCooking.setVisibility(View.GONE);
            step = 2;
            if (sleepCondition != 0) {
                tvNextStep.setSelected(true);
            } else {
                tvNextStep.setSelected(false);
            }
        } else if (step == 4) {
            llCleanCondition.setVisibility(View.GONE);
            llPet.setVisibility(View.GONE);
            llStayUpLate.setVisibility(View.GONE);
            llSmoking.setVisibility(View.VISIBLE);
            llCooking.setVisibility(View.GONE);
            step = 3;
            if (smokingStatus != 0) {
                tvNextStep.setSelected(true);
            } else {
                tvNextStep.setSelected(false);
            }
        } else if (step == 5) {
            llCleanCondition.setVisibility(View.GONE);
            llPet.setVisibility(View.VISIBLE);
            llStayUpLate.setVisibility(View.GONE);
            llSmoking.setVisibility(View.GONE);
            llCooking.setVisibility(View.GONE);
            step = 4;
            if (mindPets != 0) {
                tvNextStep.setSelected(true);
            } else {
                tvNextStep.setSelected(false);
            }
        }
    }

    /**
     * Builds the request from the local fields, so it must run after the current choice is stored
     * in them. A loading dialog is shown first and dismissed in both the success and error
     * listeners.
     */
    private void saveSupplementData() {
        showDialog();
        String url = "https://api.rentals.example/v6.5/index.php/wechatapp/customerRoommate/save";
        // Holds at most six entries: the id plus five answers.
        Map<String, String> param = new HashMap<>(10);
        // The id is included only when StringUtils.isKong reports false for it; a null id from
        // initData falls under this check.
        if (!StringUtils.isKong(custRoommateId)) {
            param.put("custRoommateId", custRoommateId);
        }
        // Answers are sent as decimal strings, e.g. 2 becomes "2"; unanswered fields, still 0, are
        // left out of the map.
        if (houseSituation != 0)
            param.put("houseSituation", houseSituation + "");  //打扫房间状态
        if (mindPets != 0)
            param.put("mindPets", mindPets + "");                 //是否能接受宠物
        if (sleepCondition != 0)
            param.put("sleepCondition", sleepCondition + "");        //睡眠状态
        if (smokingStatus != 0)
            param.put("smokingStatus", smokingStatus + "");            //是否吸烟
        if (cookStatus != 0)
            param.put("cookingCondition", cookStatus + "");               //做饭情况
        // Both listeners run later, after the UI has already advanced, and the error listener only
        // dismisses the dialog, so a failed save leaves the bean values written by onClick in
        // place.
        MyJsonObjectRequest request = new MyJsonObjectRequest(url, param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is closed before anything else so it goes away even if the code below
                // throws.
                cancelDialog();
                LogUtils.v(response.toString());
                try {
                    // All five answers are tested here, including cookStatus, and all five are
                    // cleared. Only a save made once cooking is answered clears the bean and
                    // posts both events. The response body is only logged and does not
                    // affect this branch.
                    if (houseSituation != 0 && sleepCondition != 0
                            && smokingStatus != 0 && mindPets != 0 && cookStatus != 0) {
                        // After clearing, the next opening of the screen starts with no stored
                        // answers.
                        mApp.rmAddBean.houseSituation = 0;
                        mApp.rmAddBean.sleepCondition = 0;
                        mApp.rmAddBean.smokingStatus = 0;
                        mApp.rmAddBean.mindPets = 0;
                        mApp.rmAddBean.cookStatus = 0;
                        mEventBus.post(new FindRoommateAddDataCompliteEvent());
                        mEventBus.post(new UpdataDynamicEvent());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing is retried and no message is shown; only the dialog is dismissed.
                cancelDialog();
            }
        });
        // Queued through the application object; the listeners above run when the request
        // completes.
        mApp.addToRequestQueue(request);
    }

}
