/*
 * Shows the paid order's id and offers two exits, both of which close this screen. The extra name
 * for the order id and the screen that shows the order come from orderExtra and orderScreen.
 * Subclasses override these, so each one's id comes in and goes out under a single name.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

/**
 * 支付完成 of a flight order ("object" is the order id): look at the order
 * (JiPiaoOrderXQActivity, without the pay panel) or go back to the main screen.
 */
public class JiPiaoPaySuccessActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.look_order)
    Button btnLookOrder;
    @BindView(R.id.go_home)
    Button btnGoHome;

    private String orderId;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_pay_success;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Read under the overridable extra name, so a subclass receives its id under its own
            // key.
            orderId = getIntent().getStringExtra(orderExtra());
        }
    }

    @Override
    public void initView() {
        textOrderId.setText(orderId);
        btnLookOrder.setOnClickListener(this);
        btnGoHome.setOnClickListener(this);
    }

    /** The extra that carries the order id, to this screen and on to the order's screen. */
    protected String orderExtra() {
        return "object";
    }

    /** The screen that shows the paid order. */
    protected Class<?> orderScreen() {
        return JiPiaoOrderXQActivity.class;
    }

    @Override
    public void onClick(View v) {
        if (v == btnLookOrder) {
            Intent intent = new Intent(mActivity, orderScreen());
            intent.putExtra(orderExtra(), orderId);
            // false hides the pay button in JiPiaoInsuranceOrderDetailActivity, which reads this
            // extra as isShowPayLayout.
            intent.putExtra("object1", false);
            startActivity(intent);
            // Finishing removes this screen from the back stack, so going back from the order does
            // not return here.
            finish();
        } else if (v == btnGoHome) {
            startActivity(mApp.goMainOrMain2());
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.pay_finish);
    }
}
