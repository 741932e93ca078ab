/*
 * Offers five identity categories as buttons, each opening MeIdentityAuthenticationSubmitActivity
 * with the chosen category in the intent. initView makes this activity the click listener of all
 * five buttons, and onClick picks the category from which button was pressed. The screen stays
 * open behind the submit screen. It closes only when a ShenFenYanZhenEvent arrives through
 * onEventMainThread.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ShenFenYanZhenEvent;

public class MeIdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_check_oversea_student)
    Button btnCheckOverseaStudent;
    @BindView(R.id.btn_check_tourist)
    Button btnCheckTourist;
    @BindView(R.id.btn_check_norbeza)
    Button btnCheckNorbeza;
    @BindView(R.id.btn_check_landlord)
    Button btnCheckLandlord;
    @BindView(R.id.btn_check_scholar)
    Button btnCheckScholar;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_identity_authentication;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // onClick compares its argument against these same five fields, so these must be the bound
        // instances.
        btnCheckOverseaStudent.setOnClickListener(this);
        btnCheckTourist.setOnClickListener(this);
        btnCheckNorbeza.setOnClickListener(this);
        btnCheckLandlord.setOnClickListener(this);
        btnCheckScholar.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int index) {
    }

    @Override
    public String getTitleString() {
        return getString(R.string.identity_authentication_introduce);
    }

    @Override
    public void onClick(View v) {
        // The int extra "object" runs 0 to 4 in button order: oversea student, tourist, norbeza,
        // landlord, scholar. Any other view starts the screen without the extra.
        Intent intent = new Intent(mActivity, MeIdentityAuthenticationSubmitActivity.class);
        if (btnCheckOverseaStudent == v) {
            intent.putExtra("object", 0);
        } else if (btnCheckTourist == v) {
            intent.putExtra("object", 1);
        } else if (btnCheckNorbeza == v) {
            intent.putExtra("object", 2);
        } else if (btnCheckLandlord == v) {
            intent.putExtra("object", 3);
        } else if (btnCheckScholar == v) {
            intent.putExtra("object", 4);
        }
        // Called once per click, after at most one extra has been added.
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Events of any other type are ignored and leave this screen open.
        if (event instanceof ShenFenYanZhenEvent) {
            finish();
        }
    }
}
