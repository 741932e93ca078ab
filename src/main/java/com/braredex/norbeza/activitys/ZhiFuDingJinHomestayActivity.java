/*
 * Shows the deposit explanation for an order received as the Parcelable "object" extra, appending
 * the order amount to the money label. Tapping the button forwards the same order to
 * ZhiFuDingJinActivity and finishes this screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.DingDan;

public class ZhiFuDingJinHomestayActivity extends BaseActivity implements View.OnClickListener {
    TextView textView16;
    TextView textView18;
    TextView textView19;
    TextView money;
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhifu_dingjin_shuoming);
        button.setOnClickListener(this);
    }

    DingDan mDingDan;

    @Override
    public void initData() {
        mMiddleView.setText("支付订金");
        // initView reads mDingDan.amount, so this order must already be set before initView runs.
        mDingDan = getIntent().getParcelableExtra("object");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == button) {
            Intent intent = new Intent(mContext, ZhiFuDingJinActivity.class);
            intent.putExtra("object", mDingDan);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so backing out of the payment
            // screen skips it.
            finish();
        }
    }

    @Override
    public void initView() {
        textView16 = (TextView) findViewById(R.id.textView16);
        textView18 = (TextView) findViewById(R.id.textView18);
        textView19 = (TextView) findViewById(R.id.textView19);
        button = (Button) findViewById(R.id.button);
        money = (TextView) findViewById(R.id.money);
        // Appends the order amount after the label's existing layout text.
        money.setText(money.getText().toString().toString() + mDingDan.amount);
    }
}
