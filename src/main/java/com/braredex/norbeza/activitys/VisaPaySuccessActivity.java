/*
 * Confirmation screen shown after a visa submission, with a five-image progress row and a button
 * that returns home. initView binds the views, then marks the first two progress images as
 * selected and leaves the other three unselected. The return button simply finishes the activity.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

/**
 * 签证提交成功
 */
public class VisaPaySuccessActivity extends BaseActivity {

    @Bind(R.id.visa_order_stats1)
    ImageView visaOrderStats1;
    @Bind(R.id.visa_order_stats2)
    ImageView visaOrderStats2;
    @Bind(R.id.visa_order_stats3)
    ImageView visaOrderStats3;
    @Bind(R.id.visa_order_stats4)
    ImageView visaOrderStats4;
    @Bind(R.id.visa_order_stats5)
    ImageView visaOrderStats5;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.imageView38)
    ImageView imageView38;
    @Bind(R.id.textView66)
    TextView textView66;
    @Bind(R.id.back_homepage)
    Button backHomepage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_pay_success);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // The selection is set directly rather than from order data, so every visit shows the same
        // two images selected.
        visaOrderStats1.setSelected(true);
        visaOrderStats2.setSelected(true);
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int mState) {

    }

    /**
     * The view binder attaches this to the return-home button; closing this activity is all it
     * does.
     */
    @OnClick(R.id.back_homepage)
    public void onClick() {
        finish();
    }
}
