/*
 * A top-aligned, full-width window that only asks for location permission. initData shapes the
 * window, then initView requests the inherited location permission set with its request code; no
 * result handling appears in this class.
 */
package com.braredex.norbeza.activitys;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

public class PermissionDialogActivity extends BaseActivity {
    @Override
    protected int getLayoudId() {
        return R.layout.activity_permission_dialog;
    }

    public void setupWindow() {
        getWindow().setGravity(Gravity.TOP);
        // A plain ColorDrawable with no color set replaces the window background.
        getWindow().setBackgroundDrawable(new ColorDrawable());
        // Full width, but only as tall as its content, so it sits as a strip at the top.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }


    @Override
    public void initData() {
        setupWindow();
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {
        // Passes the inherited permission array and request code to the base class's request
        // helper.
        requestPermission(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);

    }

    @Override
    public void firstRequest(int requestCode) {

    }
}
