/*
 * Explains Sesame Credit authorization and sends the user on to ZhiMaAuthActivity. It makes no
 * request of its own and stays open until the authorization event arrives, so going back from
 * ZhiMaAuthActivity without authorizing returns here.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ZhimaAuthEvent;

/**
 * 授权说明: what binding Sesame Credit (芝麻信用) means, opened while the user is not yet
 * authorized. Its button goes on to ZhiMaAuthActivity; the screen closes once ZhimaAuthEvent
 * reports the authorization.
 */
public class AuthorizationExplainActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_authorize)
    Button btnAuthorize;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_authorization_explain;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        btnAuthorize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == btnAuthorize) {
            // This screen is not finished here; it stays on the back stack until the authorization
            // is reported.
            startActivity(new Intent(this, ZhiMaAuthActivity.class));
        }
    }

    public void onEventMainThread(IEvent event) {
        // Any ZhimaAuthEvent closes the screen, whatever it carries.
        if (event instanceof ZhimaAuthEvent) {
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhima_auth_title_str);
    }
}
