// Stand-in for Google's android.support.v4.app.FragmentManager (support-fragment); the jetified
// androidx.fragment.app.FragmentManager extends it, so the code's two names are one type. Keeps
// the fragments of an activity (or of a parent fragment), runs committed transactions on the
// main looper and moves each fragment through its lifecycle as the host moves.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FragmentManager {
    final androidx.fragment.app.FragmentActivity mHost;
    final Fragment mParent;
    final ArrayList<Fragment> mFragments = new ArrayList<>();
    final ArrayList<FragmentTransaction> mPending = new ArrayList<>();
    final Handler mHandler = new Handler(Looper.getMainLooper());
    int mCurState = Fragment.INITIALIZING;
    boolean mExecPosted;
    boolean mExecuting;
    boolean mStateSaved;
    boolean mDestroyed;

    private final Runnable mExecCommit = new Runnable() {
        @Override
        public void run() {
            mExecPosted = false;
            executePendingTransactions();
        }
    };

    protected FragmentManager(androidx.fragment.app.FragmentActivity host, Fragment parent) {
        mHost = host;
        mParent = parent;
    }

    public abstract FragmentTransaction beginTransaction();

    public Fragment findFragmentById(int id) {
        for (int i = mFragments.size() - 1; i >= 0; i--) {
            Fragment f = mFragments.get(i);
            if (f.mContainerId == id) {
                return f;
            }
        }
        return null;
    }

    public Fragment findFragmentByTag(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = mFragments.size() - 1; i >= 0; i--) {
            Fragment f = mFragments.get(i);
            if (tag.equals(f.mTag)) {
                return f;
            }
        }
        return null;
    }

    /** The fragments currently added (not removed, not detached), in the order they were added. */
    public List<? extends Fragment> getFragments() {
        ArrayList<Fragment> added = new ArrayList<>();
        for (Fragment f : mFragments) {
            if (f.mAdded) {
                added.add(f);
            }
        }
        return Collections.unmodifiableList(added);
    }

    public boolean isStateSaved() {
        return mStateSaved;
    }

    public boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * Unlike the support library, which throws when this is called off the main thread of the
     * fragment host, this stub makes no thread check and runs the queued transactions on whatever
     * thread calls it.
     */
    public boolean executePendingTransactions() {
        if (mExecuting) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        boolean didSomething = false;
        mExecuting = true;
        try {
            while (!mPending.isEmpty()) {
                FragmentTransaction t = mPending.remove(0);
                t.executeOps();
                didSomething = true;
            }
        } finally {
            mExecuting = false;
        }
        return didSomething;
    }

    void enqueue(FragmentTransaction t, boolean allowStateLoss) {
        if (!allowStateLoss && mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (mDestroyed) {
            if (allowStateLoss) {
                return;
            }
            throw new IllegalStateException("FragmentManager has been destroyed");
        }
        mPending.add(t);
        if (!mExecPosted) {
            mExecPosted = true;
            mHandler.post(mExecCommit);
        }
    }

    /**
     * Like executePendingTransactions, this skips the support library's check that a commitNow
     * runs on the host's main thread.
     */
    void execSingle(FragmentTransaction t, boolean allowStateLoss) {
        if (!allowStateLoss && mStateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        if (mExecuting) {
            throw new IllegalStateException("FragmentManager is already executing transactions");
        }
        mExecuting = true;
        try {
            t.executeOps();
        } finally {
            mExecuting = false;
        }
    }

    void addFragment(Fragment f) {
        if (mFragments.contains(f) && f.mAdded) {
            throw new IllegalStateException("Fragment already added: " + f);
        }
        if (f.mFragmentManager != null && f.mFragmentManager != this) {
            throw new IllegalStateException("Fragment " + f + " is already attached to another FragmentManager");
        }
        if (!mFragments.contains(f)) {
            mFragments.add(f);
        }
        f.mFragmentManager = this;
        f.mAdded = true;
        f.mRemoving = false;
        f.mDetached = false;
    }

    void removeFragment(Fragment f) {
        f.mAdded = false;
        f.mRemoving = true;
        mFragments.remove(f);
    }

    /** The state a fragment of this manager should be in now. */
    int targetState(Fragment f) {
        if (f.mDetached) {
            return Math.min(mCurState, Fragment.CREATED);
        }
        if (!f.mAdded) {
            return Fragment.INITIALIZING;
        }
        return mCurState;
    }

    void moveToState(Fragment f) {
        int newState = targetState(f);
        while (f.mState < newState) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mHost = mHost;
                    f.mParentFragment = mParent;
                    f.mFragmentManager = this;
                    f.onAttach((android.content.Context) mHost);
                    // Always null here: this stub never restores saved state, so onCreate,
                    // onActivityCreated and onCreateView see no saved Bundle even after a
                    // recreation, where the support library hands back what the fragment saved.
                    f.onCreate(null);
                    f.mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE);
                    f.mState = Fragment.CREATED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.CREATED);
                    }
                    break;
                case Fragment.CREATED:
                    createView(f);
                    f.onActivityCreated(null);
                    f.mState = Fragment.ACTIVITY_CREATED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.ACTIVITY_CREATED);
                    }
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.onStart();
                    f.mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START);
                    f.mState = Fragment.STARTED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.STARTED);
                    }
                    break;
                default:
                    f.onResume();
                    f.mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME);
                    f.mState = Fragment.RESUMED;
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.RESUMED);
                    }
                    break;
            }
        }
        while (f.mState > newState) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.STARTED);
                    }
                    f.mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE);
                    f.onPause();
                    f.mState = Fragment.STARTED;
                    break;
                case Fragment.STARTED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.ACTIVITY_CREATED);
                    }
                    f.mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
                    f.onStop();
                    f.mState = Fragment.ACTIVITY_CREATED;
                    break;
                case Fragment.ACTIVITY_CREATED:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.CREATED);
                    }
                    f.onDestroyView();
                    if (f.mView != null && f.mContainer != null) {
                        // The view leaves its container at once; the support library can first run
                        // the fragment's exit animation or transition, which this stub never does.
                        f.mContainer.removeView(f.mView);
                    }
                    f.mView = null;
                    f.mContainer = null;
                    f.mState = Fragment.CREATED;
                    break;
                default:
                    if (f.mChildFragmentManager != null) {
                        f.mChildFragmentManager.dispatchState(Fragment.INITIALIZING);
                    }
                    f.mLifecycle.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY);
                    f.mLifecycle = new androidx.lifecycle.LifecycleRegistry(f);
                    f.onDestroy();
                    f.onDetach();
                    f.mState = Fragment.INITIALIZING;
                    f.mHost = null;
                    f.mParentFragment = null;
                    f.mChildFragmentManager = null;
                    if (!f.mAdded && !f.mDetached) {
                        f.mFragmentManager = null;
                    }
                    break;
            }
        }
        if (f.mState == Fragment.INITIALIZING && !f.mAdded && !f.mDetached && f.mFragmentManager == this) {
            f.mFragmentManager = null;
        }
    }

    private void createView(Fragment f) {
        ViewGroup container = null;
        if (f.mContainerId != 0) {
            View found = mParent != null
                    ? (mParent.mView != null ? mParent.mView.findViewById(f.mContainerId) : null)
                    : mHost.findViewById(f.mContainerId);
            if (!(found instanceof ViewGroup)) {
                String name;
                try {
                    name = mHost.getResources().getResourceName(f.mContainerId);
                } catch (RuntimeException e) {
                    name = "unknown";
                }
                throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                        + " (" + name + ") for fragment " + f);
            }
            container = (ViewGroup) found;
        }
        f.mContainer = container;
        View view = f.onCreateView(LayoutInflater.from(mHost), container, null);
        f.mView = view;
        if (view != null) {
            if (container != null) {
                container.addView(view);
            }
            if (f.mHidden) {
                view.setVisibility(View.GONE);
            }
            f.onViewCreated(view, null);
        }
    }

    /** Moves this manager and all its fragments to the given state, after running pending transactions. */
    public void dispatchState(int state) {
        if (state > mCurState) {
            mStateSaved = false;
        }
        if (!mExecuting && state > Fragment.INITIALIZING) {
            mHandler.removeCallbacks(mExecCommit);
            mExecPosted = false;
            executePendingTransactions();
        }
        mCurState = state;
        for (Fragment f : new ArrayList<>(mFragments)) {
            moveToState(f);
        }
        if (state == Fragment.INITIALIZING && mParent == null) {
            mDestroyed = true;
        }
    }

    public void dispatchSaveInstanceState() {
        mStateSaved = true;
        for (Fragment f : new ArrayList<>(mFragments)) {
            if (f.mState >= Fragment.CREATED) {
                // The Bundle is created, filled and dropped, and nothing keeps or restores it,
                // while the support library stores each fragment's saved state for a later
                // recreation.
                f.onSaveInstanceState(new android.os.Bundle());
            }
            if (f.mChildFragmentManager != null) {
                f.mChildFragmentManager.dispatchSaveInstanceState();
            }
        }
    }
}
