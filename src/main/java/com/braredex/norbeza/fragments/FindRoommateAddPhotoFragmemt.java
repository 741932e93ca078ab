/*
 * A find-roommate step for adding photos. It shows how many photos the app-wide rmBean holds,
 * previews the first one, and leads either to the add-photo screen or onward. initOld redraws the
 * photo summary at creation and whenever a photo count, delete or cancel event arrives. Tapping
 * next posts FindRoommateNextStepEvent on the event bus, unless a review event has arrived, in
 * which case it opens the submit screen directly.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.AddPhotoActivity;
import com.braredex.norbeza.activitys.FindRoomMateSubmitActivity;
import com.braredex.norbeza.events.CancleFindroommatePhotoEvent;
import com.braredex.norbeza.events.FindRoommateDeletePhotoEvent;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.FindRoommatePhotoNumEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.utils.StatisticsManager;

/**
 * 找室友，添加图片
 */
public class FindRoommateAddPhotoFragmemt extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.fl_add_photo)
    FrameLayout flAddPhoto;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.iv_default)
    ImageView ivDefault;

    private View rootView;
    private Unbinder unbinder;

    /**
     * Set by ReViewFindRoomMateEvent and never reset in this class, so once it is set, next always
     * goes straight to the submit screen.
     */
    private boolean isReview = false;

    public static FindRoommateAddPhotoFragmemt newInstance() {
        FindRoommateAddPhotoFragmemt fragment = new FindRoommateAddPhotoFragmemt();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_findroomate_add_photo, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        tvNextStep.setOnClickListener(this);
        flAddPhoto.setOnClickListener(this);
        // initOld reads the bound views, so it can only run after binding in onCreateView.
        initOld();
    }

    @Override
    public void firstRequest(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder nulls the four bound fields.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        if (v == tvNextStep) {
            // The statistics event is logged on every next tap, in both branches.
            StatisticsManager.onEvent(mActivity, "roommate_house_next_seventh");
            if (isReview) {
                startActivity(new Intent(getContext(), FindRoomMateSubmitActivity.class));
            } else {
                FindRoommateNextStepEvent findRoommateNextStepEvent = new FindRoommateNextStepEvent();
                mEventBus.post(findRoommateNextStepEvent);
            }
        } else if (v == flAddPhoto) {
            startActivity(new Intent(getActivity(), AddPhotoActivity.class));
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if(event instanceof FindRoommatePhotoNumEvent) {
            initOld();
        } else if (event instanceof ReViewFindRoomMateEvent) {
            // Only sets the flag; the photo summary is not redrawn.
            isReview = true;
        } else if (event instanceof FindRoommateDeletePhotoEvent) {
            initOld();
        } else if (event instanceof CancleFindroommatePhotoEvent) {
            initOld();
        }
    }

    private void initOld() {
        // photoNum chooses the display: with 0, the default icon and a red no-photo message are
        // shown.
        if (mApp.rmBean.photoNum == 0) {
            ivDefault.setImageResource(R.drawable.icon_findroommate_photo_default);
            tvPhotoNum.setText(getString(R.string.findroommate_no_photo_str));
            tvPhotoNum.setTextColor(getResources().getColor(R.color.uz_txt_red));
        } else {
            // With 3 photos the count string is formatted with "3", shown in the normal content
            // color, and the preview loads the imageMap entry for 0.
            tvPhotoNum.setText(getString(R.string.findroommate_already_has_photo_str, "" + mApp.rmBean.photoNum));
            tvPhotoNum.setTextColor(getResources().getColor(R.color.uz_txt_content));
            String key = mApp.rmBean.imageMap.get(0);
            ImageLoader.getInstance().displayImage(key, ivDefault);
        }
    }
}
