// Stand-in for Google's android.support.v4.app.FragmentTransaction (support-fragment); the jetified
// androidx.fragment.app.FragmentTransaction extends it. Records add/replace/remove/show/hide/
// attach/detach operations and, on commit, hands them to its FragmentManager, which runs them on
// the main looper (commitNow: at once) and brings the fragments to the manager's state.
package android.support.v4.app;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_DETACH = 6;
    static final int OP_ATTACH = 7;

    static final class Op {
        final int cmd;
        final Fragment fragment;

        Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    final FragmentManager mManager;
    final ArrayList<Op> mOps = new ArrayList<>();
    boolean mCommitted;
    boolean mAddToBackStack;
    String mName;

    protected FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return doAddOp(0, fragment, tag, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return doAddOp(containerViewId, fragment, null, OP_ADD);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return doAddOp(containerViewId, fragment, tag, OP_ADD);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return doAddOp(containerViewId, fragment, tag, OP_REPLACE);
    }

    private FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int cmd) {
        // No check on the fragment's class here; the library throws IllegalStateException when the
        // fragment class is anonymous, not public, or a non-static member class.
        if (tag != null) {
            if (fragment.mTag != null && !tag.equals(fragment.mTag)) {
                throw new IllegalStateException("Can't change tag of fragment " + fragment + ": was "
                        + fragment.mTag + " now " + tag);
            }
            fragment.mTag = tag;
        }
        if (containerViewId != 0) {
            if (fragment.mContainerId != 0 && fragment.mContainerId != containerViewId) {
                throw new IllegalStateException("Can't change container ID of fragment " + fragment);
            }
            fragment.mContainerId = containerViewId;
        }
        mOps.add(new Op(cmd, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(OP_REMOVE, fragment));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(OP_HIDE, fragment));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(OP_SHOW, fragment));
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        mOps.add(new Op(OP_DETACH, fragment));
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        mOps.add(new Op(OP_ATTACH, fragment));
        return this;
    }

    /**
     * The flag and name are only stored and nothing in this stub reads them, so no back-stack
     * entry is made; in the library, popping the back stack reverses such a transaction.
     */
    public FragmentTransaction addToBackStack(String name) {
        mAddToBackStack = true;
        mName = name;
        return this;
    }

    public boolean isEmpty() {
        return mOps.isEmpty();
    }

    public int commit() {
        return commitInternal(false);
    }

    public int commitAllowingStateLoss() {
        return commitInternal(true);
    }

    public void commitNow() {
        markCommitted();
        // No addToBackStack check here; the library throws IllegalStateException when commitNow
        // follows addToBackStack.
        mManager.execSingle(this, false);
    }

    public void commitNowAllowingStateLoss() {
        markCommitted();
        mManager.execSingle(this, true);
    }

    private int commitInternal(boolean allowStateLoss) {
        markCommitted();
        mManager.enqueue(this, allowStateLoss);
        // Always -1, even after addToBackStack, where the library returns the id of the new
        // back-stack entry.
        return -1;
    }

    private void markCommitted() {
        if (mCommitted) {
            throw new IllegalStateException("commit already called");
        }
        mCommitted = true;
    }

    /** Applies the recorded operations, then moves every touched fragment to its manager's state. */
    void executeOps() {
        FragmentManager fm = mManager;
        LinkedHashSet<Fragment> touched = new LinkedHashSet<>();
        for (Op op : mOps) {
            Fragment f = op.fragment;
            switch (op.cmd) {
                case OP_ADD:
                    fm.addFragment(f);
                    touched.add(f);
                    break;
                case OP_REPLACE:
                    for (Fragment old : new ArrayList<>(fm.mFragments)) {
                        if (old != f && old.mAdded && old.mContainerId == f.mContainerId) {
                            fm.removeFragment(old);
                            touched.add(old);
                        }
                    }
                    if (!(fm.mFragments.contains(f) && f.mAdded)) {
                        fm.addFragment(f);
                    }
                    touched.add(f);
                    break;
                case OP_REMOVE:
                    fm.removeFragment(f);
                    touched.add(f);
                    break;
                case OP_HIDE:
                    if (!f.mHidden) {
                        f.mHidden = true;
                        if (f.mView != null) {
                            f.mView.setVisibility(View.GONE);
                        }
                        f.onHiddenChanged(true);
                    }
                    break;
                case OP_SHOW:
                    if (f.mHidden) {
                        f.mHidden = false;
                        if (f.mView != null) {
                            f.mView.setVisibility(View.VISIBLE);
                        }
                        f.onHiddenChanged(false);
                    }
                    break;
                case OP_DETACH:
                    if (!f.mDetached) {
                        f.mDetached = true;
                        f.mAdded = false;
                        touched.add(f);
                    }
                    break;
                default:
                    if (f.mDetached) {
                        f.mDetached = false;
                        fm.addFragment(f);
                        touched.add(f);
                    }
                    break;
            }
        }
        for (Fragment f : touched) {
            fm.moveToState(f);
        }
    }
}
