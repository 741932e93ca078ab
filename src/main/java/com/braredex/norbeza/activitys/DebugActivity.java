/*
 * Developer settings screen built from rows bound to layout views. It opens the permission dialog,
 * toggles AppConfig2.isDebugMode, and shows the logged-in user id and the push device id, each
 * copyable by tapping its row. It also shows a fixed time string and opens the "velneniaFinance"
 * Flutter route. All wiring happens in initView; initData and firstRequest do nothing.
 */
package com.braredex.norbeza.activitys;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.flutter.FlutterBridge;

import java.util.HashMap;

public class DebugActivity extends BaseActivity {

    @BindView(R.id.rl_test)
    RelativeLayout rlTest;
    @BindView(R.id.rl_statistc)
    RelativeLayout rlStatistc;
    @BindView(R.id.statistc_btn)
    Switch statistcBtn;
    @BindView(R.id.rl_userid)
    RelativeLayout rlUserid;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.rl_pushtoken)
    RelativeLayout rlPushtoken;
    @BindView(R.id.tv_pushtoken)
    TextView tvPushtoken;
    @BindView(R.id.tv_debug_time)
    TextView tvDebugTime;
    @BindView(R.id.rl_to_test)
    RelativeLayout rlTotest;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rlTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DebugActivity.this, PermissionDialogActivity.class));
            }
        });

        statistcBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The flag is static, so the switch changes debug mode across the whole
                    // process, not only this screen.
                    AppConfig2.isDebugMode = true;
                } else {
                    AppConfig2.isDebugMode = false;
                }
            }
        });

        // When no user is logged in, the id row gets neither text nor a click listener and stays
        // as the layout left it.
        if (mApp.isLoggedIn()) {// 登录了
            tvUserid.setText(mApp.getCustId());

            rlUserid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copyToClipboard(tvUserid.getText().toString());
                }
            });
        }

        // The push device id is shown whatever the login state, and tapping its row copies it.
        tvPushtoken.setText(PushServiceFactory.getCloudPushService().getDeviceId());
        rlPushtoken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyToClipboard(tvPushtoken.getText().toString());
            }
        });

        tvDebugTime.setText("2026-04-21 07:00:59");

        rlTotest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route is opened with an empty parameter map.
                FlutterBridge.getInstance().openFlutterRoute("velneniaFinance",new HashMap<>());
            }
        });
    }

    /**
     * Replaces the clipboard text with the given string and confirms with a short toast.
     */
    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtils.showShort("复制成功");
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public String getTitleString() {
        return "开发者模式";
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_debug;
    }
}
