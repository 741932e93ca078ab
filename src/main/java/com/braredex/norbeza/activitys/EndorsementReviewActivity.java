/*
 * Shows the screen for an endorsement that is still under review. It displays the hint from the
 * intent extra "object" and closes when the acknowledge text is tapped. onCreate sets the layout,
 * initData reads the extra into mHint, and initView binds the views and fills mTvHint from it.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * 签名审核中页面
 */
public class EndorsementReviewActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.tv_i_know)
    TextView mTvIKnow;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    @Bind(R.id.tv_hint)
    TextView mTvHint;

    private String mHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement_review);
    }

    @Override
    public void initData() {
        mHint = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        mTvIKnow.setOnClickListener(this);

        // An empty or missing hint puts the literal text NULL in mTvHint; any other hint is shown
        // as it is.
        if(StringUtils.isEmpty(mHint)){
            mTvHint.setText("NULL");
        }else {
            mTvHint.setText(mHint);
        }

    }

    @Override
    public String getTitleString() {
        return getString(R.string.endorsement_result);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        // Only the acknowledge view reacts, and it just finishes the activity, returning to
        // whatever screen launched it.
        if(v == mTvIKnow){
            finish();
        }
    }
}
