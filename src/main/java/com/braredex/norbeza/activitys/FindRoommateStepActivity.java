/*
 * Runs a six-step wizard for a roommate listing, with one fragment per step in a pager and a row
 * of six progress bars plus a title that follow the current step. The launch extras isEdit and
 * custRoommateId are read in initData. isEdit goes to the price-and-time step, and both extras go
 * to FindRoomMateSubmitActivity once the last step asks to go on. Steps change through
 * setCurrentItem calls: next-step and review events move forward or jump to a step, and the back
 * button and back key step back one page. onPageSelected keeps currentPosition, the bars and the
 * title in line with the page.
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

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.FindRoommateStepPagerAdapter;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.fragments.FindRoommateAddPhotoFragmemt;
import com.braredex.norbeza.fragments.FindRoommateFacilitiesFragmemt;
import com.braredex.norbeza.fragments.FindRoommateMapFragmemt;
import com.braredex.norbeza.fragments.FindRoommatePeopleInforFragmemt;
import com.braredex.norbeza.fragments.FindRoommateRoomDescribeFragmemt;
import com.braredex.norbeza.fragments.FindRoommateRoomPriceTimeFragment;
import com.braredex.norbeza.views.CanotSlidingViewpager;
import com.braredex.norbeza.views.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑房源信息的界面
 */
public class FindRoommateStepActivity extends BaseActivity implements View.OnClickListener {

    /**
     * view1 to view6 are the progress segments, one per step in order; initStepColor colours them.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.find_roommate_type_pager)
    CanotSlidingViewpager findRoommateTypePager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    /**
     * Holds the six step fragments in wizard order, so a list index is also the pager position and
     * the step number passed to initStepColor.
     */
    private List<Fragment> list;
    private FindRoommateStepPagerAdapter adapter;
    /**
     * Last page reported by onPageSelected; the back key and back button use it to decide between
     * leaving and going one step back.
     */
    private int currentPosition;
    /**
     * Stays false unless the launching intent carries isEdit.
     */
    private boolean isEdit = false;
    /**
     * Stays null when the launching intent has no custRoommateId; it is only forwarded to the
     * submit screen.
     */
    private String custRoommateId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Each extra is read only if present, so a missing extra leaves the field default in
        // place.
        Intent intent = getIntent();
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false);
        }
        if (intent.hasExtra("custRoommateId")) {
            custRoommateId = intent.getStringExtra("custRoommateId");
        }
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(this);
        list = new ArrayList<>();
        FindRoommateMapFragmemt mapFragment = FindRoommateMapFragmemt.newInstance();
        FindRoommatePeopleInforFragmemt peopleInforFragment = FindRoommatePeopleInforFragmemt.newInstance();
        FindRoommateRoomPriceTimeFragment findRoommateRoomPriceTimeFragment = FindRoommateRoomPriceTimeFragment.newInstance();
        // Only the price-and-time step gets isEdit, as a fragment argument.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        findRoommateRoomPriceTimeFragment.setArguments(bundle);
        FindRoommateFacilitiesFragmemt facilitiesFragmemt = FindRoommateFacilitiesFragmemt.newInstance();
        FindRoommateRoomDescribeFragmemt roomDescribeFragmemt = FindRoommateRoomDescribeFragmemt.newInstance();
        FindRoommateAddPhotoFragmemt addPhotoFragmemt = FindRoommateAddPhotoFragmemt.newInstance();
        list.add(mapFragment);
        list.add(peopleInforFragment);
        list.add(findRoommateRoomPriceTimeFragment);
        list.add(facilitiesFragmemt);
        list.add(roomDescribeFragmemt);
        list.add(addPhotoFragmemt);
        adapter = new FindRoommateStepPagerAdapter(getSupportFragmentManager(), list);
        findRoommateTypePager.setAdapter(adapter);
        // With six pages the limit is 5, so every step fragment stays alive while the user moves
        // between steps and entered data is kept.
        findRoommateTypePager.setOffscreenPageLimit(list.size() - 1);
        findRoommateTypePager.setScrollble(false);
        findRoommateTypePager.setPageTransformer(true, new DepthPageTransformer());
        findRoommateTypePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recording the position here lets both back paths and the bars follow moves made
                // by events as well as by back navigation.
                currentPosition = position;
                initStepColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager already shows item 0, so this call fires no onPageSelected and the first
        // step's bars and title are set directly below.
        findRoommateTypePager.setCurrentItem(0);
        initStepColor(0);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.find_roommate_room_info_str);
    }

    /**
     * Step k paints bars 1 to k+1 in the step colour and the rest white, then sets that step's
     * title; for step 2, view1 to view3 are coloured, view4 to view6 are white, and the title is
     * the price-and-time string. Values outside 0 to 5 change nothing.
     */
    private void initStepColor(int step) {
        if (step == 0) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view3.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view4.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view5.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view6.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            title.setText(getString(R.string.find_roommate_room_info_str));
        } else if (step == 1) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view3.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view4.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view5.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view6.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            title.setText(R.string.find_roommate_wish_one_str);
        } else if (step == 2) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view3.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view4.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view5.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view6.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            title.setText(R.string.find_roommate_room_price_time_str);
        } else if (step == 3) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view3.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view4.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view5.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            view6.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            title.setText(R.string.find_roommate_room_support_facilities);
        } else if (step == 4) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view3.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view4.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view5.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view6.setBackgroundColor(mResources.getColor(R.color.uz_white_color));
            title.setText(R.string.find_roommate_room_describe_str);
        } else if (step == 5) {
            view1.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view2.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view3.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view4.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view5.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            view6.setBackgroundColor(mResources.getColor(R.color.uz_step_color));
            title.setText(R.string.find_roommate_room_add_photo_str);
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_find_roommate_step;
    }

    /**
     * On the first step the default back handling runs; on any later step the key moves the pager
     * one page back.
     */
    @Override
    public void onBackPressed() {
        if (currentPosition == 0) {
            super.onBackPressed();
        } else {
            findRoommateTypePager.setCurrentItem(currentPosition - 1);
        }
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof FindRoommateNextStepEvent) {
            FindRoommateNextStepEvent findRoommateNextStepEvent = (FindRoommateNextStepEvent) event;
            // The pager's own current item is read instead of currentPosition, so the check holds
            // even before any onPageSelected has fired.
            int currentIndex = findRoommateTypePager.getCurrentItem();
            // On the last step, index 5, moving on opens the submit screen with the edit flag and
            // id; this screen stays open until a finish event arrives.
            if (currentIndex == list.size() - 1) {
                Intent intent = new Intent(this, FindRoomMateSubmitActivity.class);
                intent.putExtra("isEdit", isEdit);
                intent.putExtra("custRoommateId", custRoommateId);
                startActivity(intent);
            } else {
                findRoommateTypePager.setCurrentItem(currentIndex + 1);
            }
        } else if (event instanceof ReViewFindRoomMateEvent) {
            ReViewFindRoomMateEvent findRoomMateEvent = (ReViewFindRoomMateEvent) event;
            // Jumps straight to the step number carried by the event, for example to revise an
            // earlier step.
            findRoommateTypePager.setCurrentItem(findRoomMateEvent.position);
        } else if (event instanceof FindRoommateFinishEvent) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button mirrors onBackPressed, except that on the first step it calls
        // finish directly.
        if (v == backBtn) {
            if (currentPosition == 0) {
                finish();
            } else {
                findRoommateTypePager.setCurrentItem(currentPosition - 1);
            }
        }
    }

}
