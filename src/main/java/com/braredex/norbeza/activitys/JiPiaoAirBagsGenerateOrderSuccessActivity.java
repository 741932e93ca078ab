/*
 * Shown after a baggage order is accepted, with two buttons that both open MainActivity. initView
 * binds the buttons and routes their clicks to onClick.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avoscloud.leanchatlib.event.CheckValuesAddedServiceOrderEvent;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

/**
 * description：提交订单成功
 */
public class JiPiaoAirBagsGenerateOrderSuccessActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.check_order)
    Button checkOrder;
    @Bind(R.id.back_homepage)
    Button backHomepage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_air_bags_generate_order_success);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        checkOrder.setOnClickListener(this);
        backHomepage.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.text14_activity_airbags);
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void onClick(View v) {
        // Opens MainActivity, finishes this screen, then posts CheckValuesAddedServiceOrderEvent
        // on the event bus for its subscribers to act on.
        if (v == checkOrder) {
            startActivity(new Intent(mActivity, MainActivity.class));
            finish();
            mEventBus.post(new CheckValuesAddedServiceOrderEvent());
        } else if (v == backHomepage) {
            startActivity(new Intent(mActivity, MainActivity.class));
        }
    }
}
