/*
 * Reads an order parcel in initData and shows its amount in initView. For order type "3", it also
 * shows a second text formatted with a fixed number string. The button hands only the order id to
 * FinalPayActivity and finishes this screen. The title-bar back button and the back key both open
 * a confirmation dialog, and only confirming finishes the activity. initView reads mDingDan, so it
 * depends on initData having run first; with no order, the texts keep their layout values and the
 * button does nothing.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.DingDan;

/**
 * Shows the order's amount. The button opens FinalPayActivity for the same order and closes this
 * screen.
 */
public class ZhiFuDingJinHomestayAndCustomActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.button)
    Button button;
    /**
     * Set from the intent extra, and null when the extra is absent; both the click handler and
     * initView check for that.
     */
    DingDan mDingDan;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.textView16)
    TextView textView16;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The order comes from extra "object", null when absent; its amount is the deposit shown.
        mDingDan = getIntent().getParcelableExtra("object");
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view, or made while there is no order, are ignored.
        if (view == button && mDingDan != null) {
            Intent intent = new Intent(mActivity, FinalPayActivity.class);
            intent.putExtra("orderId", mDingDan.orderId);
            startActivity(intent);
            // Because this screen finishes here, leaving FinalPayActivity does not return to it.
            finish();
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhifu_text_ZhiFuDingJinActivity);
    }

    @Override
    public void initView() {
        button.setOnClickListener(this);
        if (mDingDan != null) {
            money.setText(getString(R.string.text5_activity_zhifu_dingjin_shuoming, mDingDan.amount));
            // Any other order type keeps textView16's text from the layout.
            if (mDingDan.orderType.equals("3")) {
                textView16.setText(getString(R.string.text7_activity_zhifu_dingjin_shuoming, "400-000-0000"));
            }
        }

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_zhifu_dingjin_shuoming;
    }

    @Override
    public void firstRequest(int curPage) {

    }


    /**
     * The title-bar views are looked up by hand and may be absent, hence the null checks. The back
     * button opens the dialog instead of closing the screen.
     */
    @Override
    public void initBar() {
        backBtn = (ImageButton) this.findViewById(R.id.backBtn);
        title = (TextView) this.findViewById(R.id.title);
        if (backBtn != null) {
            backBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showTipDialog();
                }
            });
        }
        if (title != null) {
            title.setText(getTitleString());
        }
    }

    /**
     * Confirming finishes the activity; cancel only closes the dialog and leaves the screen open.
     */
    private void showTipDialog() {
        new MaterialDialog.Builder(mActivity).content(R.string.jppay_hint)
                .positiveText(R.string.confirm).negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();

                    }
                }).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is not called, and false is returned for every key; the back key only
        // opens the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            showTipDialog();
        return false;
    }

}
