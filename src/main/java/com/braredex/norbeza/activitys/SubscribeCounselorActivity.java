/*
 * Implements each BaseActivity hook and the click listener with empty bodies, returning 0 as the
 * layout id and null as the title string.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.BaseActivity;

public class SubscribeCounselorActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoudId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void firstRequest(int next_do) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onClick(View v) {

    }
}
