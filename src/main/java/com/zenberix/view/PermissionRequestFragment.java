/*
 * Runs a runtime permission request through a fragment with no UI. startRequest attaches it to the
 * activity, onActivityCreated asks for the permissions, and onRequestPermissionsResult removes the
 * fragment and passes the results to the callback.
 */
package com.zenberix.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * 权限交互界面
 */
public class PermissionRequestFragment extends Fragment {

    /**
     * The activity, list and callback are set straight on the instance before the transaction is
     * committed, so they are in place by the time onActivityCreated runs.
     */
    public static void startRequest(Activity activity, ArrayList<String> permissions, PermissionResultCallback callback) {
        final PermissionRequestFragment instance = new PermissionRequestFragment();
        instance.activity = activity;
        instance.permissions = permissions;
        instance.callback = callback;
        // The tag is the activity's class name; no view or container is involved.
        activity.getFragmentManager().beginTransaction().add(instance, activity.getClass().getName()).commit();
    }

    private Activity activity;
    private ArrayList<String> permissions;
    private PermissionResultCallback callback;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String[] mPermissions = permissions.toArray(new String[0]);
        // Request code 101 is what onRequestPermissionsResult checks; results under other codes
        // are ignored.
        requestPermissions(mPermissions, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            // The fragment is removed before the callback runs, and its references are cleared
            // afterwards so it holds neither the activity nor the callback.
            activity.getFragmentManager().beginTransaction().remove(this).commit();
            callback.onResult(permissions, grantResults);
            this.activity = null;
            this.callback = null;
        }
    }

    public interface PermissionResultCallback {
        void onResult(String[] permissions, int[] grantResults);
    }
}
