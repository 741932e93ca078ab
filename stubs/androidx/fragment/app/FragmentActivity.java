// Stand-in for Google's androidx.fragment.app.FragmentActivity: an android.app.Activity that hosts
// support fragments. Its FragmentManager follows the activity (create, start, resume, pause,
// stop, destroy), and results of activities and permission requests started by a fragment come
// back to that fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

/**
 * This class extends the framework Activity, while the library's class extends ComponentActivity,
 * so there is no back-press dispatcher or view-model store here.
 */
public class FragmentActivity extends Activity implements androidx.lifecycle.LifecycleOwner {
    private static final int CREATED = 1;
    private static final int ACTIVITY_CREATED = 2;
    private static final int STARTED = 3;
    private static final int RESUMED = 4;

    final FragmentManager mFragments = new FragmentManager(this, null);
    private final SparseArray<android.support.v4.app.Fragment> mPendingFragmentRequests = new SparseArray<>();
    private int mNextRequestIndex;
    private boolean mCreated;
    private final androidx.lifecycle.LifecycleRegistry mLifecycle = new androidx.lifecycle.LifecycleRegistry(this);

    public FragmentActivity() {
    }

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    /** The activity's lifecycle as observers (e.g. Glide's request managers) see it. */
    @Override
    public androidx.lifecycle.Lifecycle getLifecycle() {
        return mLifecycle;
    }

    /**
     * A {@code <fragment android:name="..." android:id="..."/>} tag of a layout: a container with
     * the tag's id and size, holding the named fragment, which is added at once so that
     * findFragmentById finds it right after setContentView.
     */
    @Override
    public android.view.View onCreateView(android.view.View parent, String name, android.content.Context context,
            android.util.AttributeSet attrs) {
        if (!"fragment".equals(name)) {
            return super.onCreateView(parent, name, context, attrs);
        }
        String fragmentClass = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
        if (fragmentClass == null) {
            fragmentClass = attrs.getAttributeValue(null, "class");
        }
        // The library puts the fragment's own view in the tag's place, but here a FrameLayout
        // built from the tag's attributes holds that view instead.
        android.widget.FrameLayout container = new android.widget.FrameLayout(context, attrs);
        try {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment)
                    Class.forName(fragmentClass, true, getClassLoader()).getDeclaredConstructor().newInstance();
            mFragments.beginTransaction().add(container.getId(), fragment).commitNowAllowingStateLoss();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create fragment " + fragmentClass, e);
        }
        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchState(CREATED);
        mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!mCreated) {
            mCreated = true;
            mFragments.dispatchState(ACTIVITY_CREATED);
        }
        mFragments.dispatchState(STARTED);
        mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.dispatchState(RESUMED);
        mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
        super.onPause();
        mFragments.dispatchState(STARTED);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragments.dispatchSaveInstanceState();
    }

    @Override
    protected void onStop() {
        mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
        super.onStop();
        mFragments.dispatchState(ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
        mFragments.dispatchState(0);
    }

    private int allocateRequestIndex(android.support.v4.app.Fragment fragment) {
        while (mPendingFragmentRequests.indexOfKey(mNextRequestIndex) >= 0) {
            mNextRequestIndex = (mNextRequestIndex + 1) % 0xfffe;
        }
        int index = mNextRequestIndex;
        // The map holds fragment objects and is not saved with the instance state, so a result
        // that arrives after the activity is recreated reaches no fragment, unlike in the library,
        // which delivers it to the recreated fragment.
        mPendingFragmentRequests.put(index, fragment);
        mNextRequestIndex = (mNextRequestIndex + 1) % 0xfffe;
        return index;
    }

    /** Starts an activity for a fragment; the fragment's index rides in the upper 16 bits of the request code. */
    public void startActivityFromFragment(android.support.v4.app.Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1, options);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff), options);
    }

    public void requestPermissionsFromFragment(android.support.v4.app.Fragment fragment, String[] permissions, int requestCode) {
        if (requestCode == -1) {
            requestPermissions(permissions, requestCode);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = allocateRequestIndex(fragment);
        requestPermissions(permissions, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    private android.support.v4.app.Fragment takeRequestFragment(int requestCode) {
        int index = (requestCode >> 16) - 1;
        android.support.v4.app.Fragment f = mPendingFragmentRequests.get(index);
        mPendingFragmentRequests.remove(index);
        return f;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode >> 16) != 0) {
            android.support.v4.app.Fragment f = takeRequestFragment(requestCode);
            if (f != null) {
                f.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode >> 16) != 0) {
            android.support.v4.app.Fragment f = takeRequestFragment(requestCode);
            if (f != null) {
                f.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
