/*
 * Hosts a Flutter page in a single fragment slot and passes activity results and permission
 * results on to it. onCreate reuses a FlutterHostFragment already placed in R.id.my_fragment, or
 * adds the instance created with the field. Both callbacks then forward their arguments to
 * whichever instance the field holds.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.FlutterHostFragment;
import com.braredex.norbeza.utils.StatusBarUtils;

public class CoMsgActivity extends BaseActivity {
    /**
     * Created with the field so forwarding never meets a null; it is replaced when an earlier
     * fragment is found in the slot.
     */
    private FlutterHostFragment flutterHostFragment = new FlutterHostFragment();

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.init(this);
        super.onCreate(savedInstanceState);

        // The FlutterHostFragment is placed into R.id.my_fragment after the base class has
        // set the content view from getLayoudId.
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the FragmentManager restores the earlier fragment, and reusing it keeps
        // a second copy from being added on top.
        if (fm.findFragmentById(R.id.my_fragment) instanceof FlutterHostFragment) {
            flutterHostFragment = (FlutterHostFragment) fm.findFragmentById(R.id.my_fragment);
        } else {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.my_fragment, flutterHostFragment);
            // commit() is asynchronous, so the fragment attaches a little later rather than before
            // onCreate returns.
            ft.commit();
        }
    }

    /** The Flutter page hears what its plugins started (the photo picker). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from pages the Flutter plugins started reach the fragment only through this
        // forward.
        flutterHostFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        flutterHostFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void firstRequest(int requestCode) {
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_co_msg;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
