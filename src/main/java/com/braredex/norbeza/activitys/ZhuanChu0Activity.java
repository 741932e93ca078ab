/*
 * Lets the user choose between the zhifubao and yinghangka options, then passes that choice and
 * the balance it received on to ZhuanChu1Activity. initData stores the "object" extra as balance.
 * initView binds the views and makes the two icons' selected states an either-or pair that starts
 * on zhifubao. onClick keeps that pair exclusive and reads it when confirm is pressed.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

/**
 * 转出
 */
public class ZhuanChu0Activity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.zhifubao_icon)
    ImageView zhifubaoIcon;
    @Bind(R.id.zhifubao_layout)
    RelativeLayout zhifubaoLayout;
    @Bind(R.id.yinghangka_icon)
    ImageView yinghangkaIcon;
    @Bind(R.id.yinghangka_layout)
    RelativeLayout yinghangkaLayout;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Balance text is passed through unchanged; it stays null if the launching intent has no
     * "object" extra.
     */
    private String balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanchu0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            balance = mIntent.getStringExtra("object");
        }
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (zhifubaoLayout == v) {
            zhifubaoIcon.setSelected(true);
            yinghangkaIcon.setSelected(false);
        } else if (yinghangkaLayout == v) {
            zhifubaoIcon.setSelected(false);
            yinghangkaIcon.setSelected(true);
        } else if (btnConfirm == v) {
            Intent mIntent = new Intent(mActivity, ZhuanChu1Activity.class);
            // Exactly one icon is always selected, so checking zhifubaoIcon alone decides the
            // type: "1" for zhifubao, "2" otherwise. ZhuanChu1Activity reads this value as its
            // type.
            if (zhifubaoIcon.isSelected()) {
                mIntent.putExtra("object", "1");
                mIntent.putExtra("object1", balance);
            } else {
                mIntent.putExtra("object", "2");
                mIntent.putExtra("object1", balance);
            }
            startActivity(mIntent);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhuanchu_text_activity_me_yue);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Starts with zhifubao selected, so pressing confirm without tapping either option sends
        // type "1".
        zhifubaoIcon.setSelected(true);
        yinghangkaIcon.setSelected(false);

        zhifubaoLayout.setOnClickListener(this);
        yinghangkaLayout.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }
}
