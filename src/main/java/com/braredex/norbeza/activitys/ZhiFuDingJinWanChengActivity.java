/*
 * Shows a payment-complete screen whose left button returns to MainActivity and closes this one.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

public class ZhiFuDingJinWanChengActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.midBtn)
    TextView midBtn;
    @Bind(R.id.rightBtn)
    TextView rightBtn;
    @Bind(R.id.leftBtn)
    ImageButton leftBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_dingjin_wancheng);

        // leftBtn is set only by ButterKnife.bind in initView, so initView must already have run
        // by this point or this call fails on null.
        leftBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        if (view == leftBtn) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            // CLEAR_TOP brings an existing MainActivity in the task forward and removes the
            // activities above it, and finish() also closes this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        midBtn.setText("完成支付");
    }

}
