/*
 * Hosts a MyOrderListFragment and passes it an isFinish flag taken from the launching intent. When
 * that flag is true, pressing back broadcasts a FinishActivityEvent on the default EventBus before
 * normal back handling.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FinishActivityEvent;
import com.braredex.norbeza.fragments.MyOrderListFragment;

import de.greenrobot.event.EventBus;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity {

    /**
     * Defaults to false, so without the extra the back key behaves normally.
     */
    public boolean isFinish = false;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("isFinish")){
            isFinish = intent.getBooleanExtra("isFinish",false);
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int index) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MyOrderListFragment myOrderFragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        // The argument holds whatever isFinish is after super.onCreate returns; the fragment gets
        // the intent's value only if initData has run by then.
        bundle.putBoolean("isFinish", isFinish);
        myOrderFragment.setArguments(bundle);
        ft.add(R.id.fragment, myOrderFragment);
        ft.commit();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {//返回键销毁
          // The event is posted and the key still goes to super, so the usual back handling runs
          // in addition to whatever subscribers do.
          if(keyCode == KeyEvent.KEYCODE_BACK && isFinish){
              EventBus.getDefault().post(new FinishActivityEvent());
          }

        return super.onKeyDown(keyCode, event);
    }
}
