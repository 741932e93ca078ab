/*
 * Inflates activity_dianping_xq and sets a fixed title. It looks up no views, sends no request and
 * ignores clicks.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

public class MeDianPingXQActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dianping_xq);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mMiddleView.setText("test");
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void onClick(View v) {

    }

}
