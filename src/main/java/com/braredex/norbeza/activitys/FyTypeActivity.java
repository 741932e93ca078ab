/*
 * First step of the listing form: the user picks a rent type from two radio buttons and a house
 * type from three, and Next passes both codes to the room-and-car screen as extras. One shared
 * checked-change listener recolors each button's top icon and records the code of whichever button
 * becomes checked. The screen stays open underneath the later steps and finishes itself when a
 * FinishEvent arrives.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FinishEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.log.MMLog;

public class FyTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Codes sent onward; both stay empty until a button in each group is checked, and Next is
     * enabled only once both are set.
     */
    public String rentType = "";
    public String fangyuanType = "";

    @Bind(R.id.radio_rent_type_1)
    RadioButton radioRentType1;
    @Bind(R.id.radio_rent_type_2)
    RadioButton radioRentType2;
    @Bind(R.id.fangyuan_type_1)
    RadioButton fangyuanType1;
    @Bind(R.id.fangyuan_type_2)
    RadioButton fangyuanType2;
    @Bind(R.id.fangyuan_type_3)
    RadioButton fangyuanType3;
    @Bind(R.id.next)
    Button next;
    @Bind(R.id.radio1)
    RadioGroup radio1;
    @Bind(R.id.fangyuan_type)
    RadioGroup radioFangyuanType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_fangyuan_type);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // This runs for both the unchecked and the newly checked button whenever a group's
        // selection moves, so each call recolors only its own button.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Index 1 of getCompoundDrawables is the top drawable; it is wrapped, tinted white
                // when checked and red when not, then set back as the top icon.
                Drawable drawable = buttonView.getCompoundDrawables()[1];
                drawable = DrawableCompat.wrap(drawable);

                if (isChecked) {
                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.white));
                } else {
                    DrawableCompat.setTint(drawable, getResources().getColor(R.color.red));
                }
                buttonView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                if (!isChecked) {
                    return;
                }
                if (buttonView == radioRentType1) {
                    rentType = "1";
                } else if (buttonView == radioRentType2) {
                    rentType = "2";
                }

                // House-type buttons map out of order: the first gives "2", the second "1" and the
                // third "100".
                if (buttonView == fangyuanType1) {
                    fangyuanType = "2";
                } else if (buttonView == fangyuanType2) {
                    fangyuanType = "1";
                } else if (buttonView == fangyuanType3) {
                    fangyuanType = "100";
                }

                // Nothing here disables Next again once both codes are set.
                if (!TextUtils.isEmpty(rentType) && !TextUtils.isEmpty(fangyuanType)) {
                    next.setEnabled(true);
                }

            }
        };
        radioRentType1.setOnCheckedChangeListener(onCheckedChangeListener);
        radioRentType2.setOnCheckedChangeListener(onCheckedChangeListener);
        fangyuanType1.setOnCheckedChangeListener(onCheckedChangeListener);
        fangyuanType2.setOnCheckedChangeListener(onCheckedChangeListener);
        fangyuanType3.setOnCheckedChangeListener(onCheckedChangeListener);
        next.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MMLog.v("onDestroy");
        // Clearing both groups unchecks their buttons, which runs the shared listener with
        // isChecked false, so it only recolors them.
        radio1.clearCheck();
        radioFangyuanType.clearCheck();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        MMLog.v("onRestart");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.fangyuan_type);
    }

    @Override
    public void onClick(View v) {
        // "object" and "object1" are the keys FyRoomAndCarActivity reads in onCreate.
        if (next == v) {
            Intent intent = new Intent(mActivity, FyRoomAndCarActivity.class);
            intent.putExtra("object", rentType);
            intent.putExtra("object1", fangyuanType);
            startActivity(intent);
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // The room-and-car screen posts a FinishEvent after a successful submit, which closes this
        // earlier step.
        if (mEvent instanceof FinishEvent) {
            finish();
        }
    }
}
