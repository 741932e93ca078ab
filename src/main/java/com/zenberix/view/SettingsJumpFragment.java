/*
 * Opens a settings screen from a fragment with no UI and calls back once the user returns. The
 * state field tracks progress: 0 idle or done, 1 settings launched, 2 paused, 3 result received.
 * Either onResume or a delayed onActivityResult path ends in finish.
 */
package com.zenberix.view;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenberix.com_hjq_permissions.DeviceUtils;

/**
 * 权限交互界面
 */
public class SettingsJumpFragment extends Fragment {

    public static void start(@NonNull Activity activity, Intent intent, @NonNull SettingsCompletionCallback callback) {
        final SettingsJumpFragment instance = new SettingsJumpFragment();
        instance.activity = activity;
        instance.intent = intent;
        instance.callback = callback;
        activity.getFragmentManager().beginTransaction().add(instance, activity.getClass().getName()).commit();
    }

    /**
     * The null check makes finish run only once; a second call, for example the delayed one after
     * onResume already finished, returns at once.
     */
    private void finish() {
        if (activity == null) {
            return;
        }
        state = 0;
        activity.getFragmentManager().beginTransaction().remove(this).commit();
        callback.onFinished();
        this.activity = null;
        this.callback = null;
    }

    private Activity activity;
    @Nullable
    private Intent intent;
    private SettingsCompletionCallback callback;

    final int requestCode = 101;

    /**
     * Set to 1 after launch and to 2 on each pause. onResume finishes only when state is 2 or
     * higher, so the first resume after attaching does nothing.
     */
    int state = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity == null) {
            return;
        }
        Intent myIntent = intent;
        if (myIntent == null) {
            // Without an explicit intent, DeviceUtils supplies a permission settings screen.
            myIntent = DeviceUtils.getPermissionSettingsIntent(activity);
        }
        try {
            startActivityForResult(myIntent, requestCode);
        } catch (Exception e) {
            // If the chosen intent cannot be started, the app details settings page is opened
            // instead.
            startActivityForResult(DeviceUtils.getAppDetailsSettingsIntent(activity), requestCode);
        }
        state = 1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode with requestCode; when they match, finish runs 500 ms later on
        // the main thread.
        if (resultCode == this.requestCode) {
            this.state = 3;
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        state = 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // State 2 or more means the fragment was paused after the settings screen opened and has
        // now resumed, so the user has come back.
        if (state >= 2) {
            finish();
        }
    }

    public interface SettingsCompletionCallback {
        void onFinished();
    }
}
