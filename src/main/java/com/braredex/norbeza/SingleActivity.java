/*
 * Keeps at most one live instance of each concrete subclass. Instances are registered in a static
 * map keyed by class name, and a newly created instance finishes the one registered before it.
 * Weak references let finished activities be collected.
 */
package com.braredex.norbeza;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class SingleActivity extends BaseActivity {
    private final String mActivityName = getClass().getName();
    private static final WeakHashMap<String, WeakReference<SingleActivity>> sInstanceList =
            new WeakHashMap<>();
    private SingleActivity findInstance(String activityName) {
        final WeakReference<SingleActivity> reference = sInstanceList.get(activityName);
        return reference != null ? reference.get() : null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = findInstance(mActivityName);
        if (activity != null) {
            activity.finish();
        }
        synchronized (sInstanceList) {
            sInstanceList.put(mActivityName, new WeakReference<>(this));
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The entry is removed only if it still points to this instance. An older instance
        // destroyed after its replacement registered therefore leaves the replacement's entry in
        // place.
        if (findInstance(mActivityName) == this) {
            synchronized (sInstanceList) {
                sInstanceList.remove(mActivityName);
            }
        }
    }
}
