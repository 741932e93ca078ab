/*
 * Shows the screen for an endorsement that did not pass review. The hint passed in the intent
 * extra "object" is shown in mTvHint, and tapping the resubmit text opens EndorsementActivity and
 * closes this screen. onCreate sets the layout, initData reads the extra, and initView binds the
 * views and fills in the hint.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * 签名审核未通过页面
 */
public class EndorsementNotPassActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.iv_not_pass)
    ImageView mIvNotPass;
    @Bind(R.id.tv_not_pass)
    TextView mTvNotPass;
    @Bind(R.id.tv_resubmit_your_request)
    TextView mTvResubmitYourRequest;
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

    /**
     * Hint text from the launching intent; it is null when the extra is absent.
     */
    private String mHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endorsement_not_pass);
    }

    @Override
    public void initData() {
       mHint = getIntent().getStringExtra("object");
    }

    @Override
    public void initView() {
        // Binding must come before the listener and setText calls below, because the fields are
        // null until then; mHint is expected to be filled by initData already.
        ButterKnife.bind(this);
        mTvResubmitYourRequest.setOnClickListener(this);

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
        // Only the resubmit view is handled here. After EndorsementActivity starts with its url
        // extra, finish removes this screen so that back does not return to it.
        if(v == mTvResubmitYourRequest){
            Intent intent = new Intent(this, EndorsementActivity.class);
            intent.putExtra("url", "http://pc1.app-host.example/daiyan?from=app");
            startActivity(intent);
            finish();
        }
    }
}
