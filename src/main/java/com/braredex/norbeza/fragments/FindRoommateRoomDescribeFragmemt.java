/*
 * Collects a listing title and a free-text description, filling them from the shared mApp.rmBean
 * and writing them back to it. onCreateView binds the views and then runs initView, which restores
 * saved values and attaches the click and title-length listeners. Pressing next copies both
 * trimmed texts into rmBean. It then either posts a FindRoommateNextStepEvent to advance the flow
 * or, once a ReViewFindRoomMateEvent has arrived, opens FindRoomMateSubmitActivity directly.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.FindRoomMateSubmitActivity;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;

/**
 * 发布找室友第六步-房子描述
 */
public class FindRoommateRoomDescribeFragmemt extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.et_house_descrip)
    EditText etHouseDescrip;
    @BindView(R.id.et_house_title)
    EditText etHouseTitle;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    private View rootView;
    private Unbinder unbinder;

    /**
     * Only onEventMainThread sets this, on a ReViewFindRoomMateEvent, and nothing here resets it;
     * it decides where the next button leads.
     */
    private boolean isReview = false;

    public static FindRoommateRoomDescribeFragmemt newInstance() {
        return new FindRoommateRoomDescribeFragmemt();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_findroomate_room_describe, null);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // initOldData runs before the watcher is added, so restoring a long saved title does not
        // raise the length toast.
        initOldData();
        tvNextStep.setOnClickListener(this);
        etHouseTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This only warns and never cuts the text: typing the 50th character shows the
                // toast, and so does every later change while the length stays at 50 or more.
                if (charSequence.length() >= 50) {
                    ToastUtils.showShort(getString(R.string.input_character_num_warning_str1));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initOldData() {
        // Empty saved values are skipped, so the fields stay as inflated instead of being set to
        // blank text.
        if(!StringUtils.isKong(mApp.rmBean.about)) {
            etHouseDescrip.setText(mApp.rmBean.about);
        }
        if(!StringUtils.isKong(mApp.rmBean.title)) {
            etHouseTitle.setText(mApp.rmBean.title);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings when the view is destroyed; the bound fields stay null until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void firstRequest(int reqcode) {

    }

    @Override
    public void onClick(View v) {
        if (v == tvNextStep) {
            StatisticsManager.onEvent(mActivity, "roommate_house_next_sixth");
            // Both values are stored before either branch, so the submit screen or the next step
            // reads the latest title and description from rmBean.
            mApp.rmBean.title = etHouseTitle.getText().toString().trim();
            mApp.rmBean.about = etHouseDescrip.getText().toString().trim();
            if (isReview) {
                startActivity(new Intent(getContext(), FindRoomMateSubmitActivity.class));
            } else {
                FindRoommateNextStepEvent event = new FindRoommateNextStepEvent();
                mEventBus.post(event);
            }
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if(event instanceof ReViewFindRoomMateEvent) {
            isReview = true;
        }
    }
}
