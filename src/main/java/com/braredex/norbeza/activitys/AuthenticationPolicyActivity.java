/*
 * Shows the identity authentication policy and leads the user on to
 * MeIdentityAuthenticationActivity. initData keeps the launch extras. onClick decides whether to
 * open the verification screen and whether to close this page. onEventMainThread closes the page
 * when either of two event types arrives.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FinishAuthenticationPolicyActivityEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ShenFenYanZhenEvent;

/**
 * 身份认证政策
 */

public class AuthenticationPolicyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_to_verify)
    TextView mTvToVerify;
    private String mGroupId;
    private String source;
    /**
     * Only source is read below, and it decides what the verify button does. The other two values
     * are kept from the intent as they arrive.
     */
    private String is_auth;


    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mGroupId = intent.getStringExtra("object");
        source = intent.getStringExtra("source");
        is_auth = intent.getStringExtra("is_auth");


    }

    @Override
    public void initView() {
        mTvToVerify.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.authentication_policy);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_authentication_policy;
    }

    @Override
    public void firstRequest(int requestCode) {
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Either event type closes the page, which lets other screens dismiss it through events.
        // Any other event is ignored.
        if (event instanceof FinishAuthenticationPolicyActivityEvent) {
            finish();
        }else if (event instanceof ShenFenYanZhenEvent){
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTvToVerify) {
            // From SubmitHouse, the page stays open and starts verification only when
            // phonenumberconfirmed is "1"; otherwise the tap does nothing. Any other source,
            // including null (which TextUtils.equals accepts), starts verification and closes the
            // page at once.
            if (TextUtils.equals(source, "SubmitHouse")) {
                if (TextUtils.equals(mApp.mUserInfo.phonenumberconfirmed, "1")) {
                    Intent intent = new Intent(mActivity, MeIdentityAuthenticationActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(mActivity, MeIdentityAuthenticationActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
