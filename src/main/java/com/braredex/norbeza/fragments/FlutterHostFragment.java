/*
 * Hosts a cached Flutter engine's UI inside this fragment by adding a FlutterFragment to the child
 * fragment manager, and removes it whenever this fragment is hidden. Adding and removing are both
 * skipped while ThirdPartySdkManager.isAllAgreed() returns false. The child is kept in one field,
 * which onActivityResult and onRequestPermissionsResult read to forward results into Flutter.
 */
package com.braredex.norbeza.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.ThirdPartySdkManager;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.RenderMode;

public class FlutterHostFragment extends BaseFragment {
    /**
     * Set when the child is added and cleared when it is removed, so results are not forwarded
     * while the host is hidden.
     */
    private FlutterFragment flutterFragment;
    private View rootView;


    /**
     * 显示 FlutterFragment
     */
    private void showFlutterFragment() {
        if (!ThirdPartySdkManager.isAllAgreed()) return;
        // A field that is set but whose fragment is no longer added is replaced with a new child
        // rather than re-added.
        if (flutterFragment == null || !flutterFragment.isAdded()) {
            // withCachedEngine expects an engine already stored in Flutter's engine cache under
            // this id. Texture mode renders into a TextureView.
            flutterFragment = FlutterFragment.withCachedEngine("VelneniaFlutter").renderMode(RenderMode.texture).build();
            // R.id.ll_container must exist in fragment_msg_home, the layout inflated in
            // onCreateView.
            getChildFragmentManager().beginTransaction().add(R.id.ll_container, flutterFragment).commit();
        }
    }

    /**
     * 移除 FlutterFragment
     */
    private void hideFlutterFragment() {
        if (!ThirdPartySdkManager.isAllAgreed()) return;
        if (flutterFragment != null && flutterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().remove(flutterFragment).commit();
            flutterFragment = null;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_msg_home, null);
        showFlutterFragment();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideFlutterFragment();
        } else {
            showFlutterFragment();
        }
    }

    /**
     * The host activity hands on its results, as a FlutterFragment's host does: the engine's
     * plugins (the photo picker) start activities from the activity, not from this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterFragment != null) {
            flutterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterFragment != null) {
            flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * BaseFragment hook; this host has nothing to load here.
     */
    @Override
    public void firstRequest(int childFragmentId) {

    }
}
