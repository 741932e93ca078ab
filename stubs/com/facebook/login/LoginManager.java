// Stand-in for the Facebook SDK's com.facebook.login.LoginManager. Facebook can't be reached from
// here, so nobody is ever signed in: a sign-in ends as cancelled, delivered (like a closed Facebook
// screen) through the CallbackManager the app registered to the callback it gave.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.lang.ref.WeakReference;
import java.util.Collection;

public class LoginManager {
    /** The request code a sign-in's result comes back with. */
    public static final int LOGIN_REQUEST_CODE = 64206;

    private static LoginManager instance;

    private WeakReference<CallbackManager> callbackManager = new WeakReference<>(null);
    private AccessToken currentAccessToken;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager manager, final FacebookCallback<LoginResult> callback) {
        if (!(manager instanceof CallbackManager.Impl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManager.Impl) manager).registerCallback(LOGIN_REQUEST_CODE,
                (resultCode, data) -> {
                    if (callback == null) {
                        return true;
                    }
                    if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Facebook sign-in returned no result"));
                    }
                    return true;
                });
        callbackManager = new WeakReference<>(manager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        CallbackManager manager = callbackManager.get();
        if (manager != null) {
            // This stub answers before the method returns and starts no Facebook screen. The SDK
            // starts the sign-in Activity, and the result arrives later through the app's
            // onActivityResult.
            manager.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_CANCELED, (Intent) null);
        }
    }

    public void logOut() {
        currentAccessToken = null;
    }
}
