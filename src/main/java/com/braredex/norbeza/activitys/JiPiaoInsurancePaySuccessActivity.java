/*
 * Reuses the flight pay-success screen and changes only two things: the order id arrives and is
 * passed on under "orderId", and "look at the order" opens the insurance order screen.
 */
package com.braredex.norbeza.activitys;

/**
 * 支付完成 of an insurance order ("orderId"): look at the order
 * (JiPiaoInsuranceOrderDetailActivity, without the pay button) or go back to the main screen.
 */
public class JiPiaoInsurancePaySuccessActivity extends JiPiaoPaySuccessActivity {

    @Override
    protected String orderExtra() {
        return "orderId";
    }

    @Override
    protected Class<?> orderScreen() {
        return JiPiaoInsuranceOrderDetailActivity.class;
    }
}
