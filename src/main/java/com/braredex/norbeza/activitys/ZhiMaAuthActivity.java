/*
 * Collects a name and an identity number, and requires both to be non-empty after trimming. It
 * then opens ZhimaAuthWebActivity with them as the extras "name" and "cardNum". This screen stays
 * open behind the web screen. It finishes only when a ZhimaAuthEvent reaches onEventMainThread.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ZhimaAuthEvent;
import com.braredex.norbeza.utils.StringUtils;

public class ZhiMaAuthActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identify)
    EditText etIdentify;
    @BindView(R.id.tijiao)
    Button tijiao;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_zhima_auth;
    }

    @Override
    public void initView() {
        tijiao.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhima_auth_title_str);
    }

    @Override
    public void firstRequest(int requestTag) {

    }

    @Override
    public void onClick(View v) {
        if (v == tijiao) {
            String name = etName.getText().toString().trim();
            String identify = etIdentify.getText().toString().trim();
            // The name is checked first, so when both fields are empty only the name hint is
            // shown.
            if (StringUtils.isKong(name)) {
                ToastUtils.showShort(getString(R.string.rent_hous_booking_hint3));
                return;
            }
            if (StringUtils.isKong(identify)) {
                ToastUtils.showShort(getString(R.string.identity_not_empty_str));
                return;
            }
            Intent intent = new Intent(this, ZhimaAuthWebActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("cardNum", identify);
            // There is no finish here. Returning from the web screen without the event shows this
            // form again, with its input kept.
            startActivity(intent);
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // super runs first, so the base event handling applies to every event, not only to
        // ZhimaAuthEvent.
        super.onEventMainThread(event);
        if (event instanceof ZhimaAuthEvent) {
            finish();
        }
    }
}
