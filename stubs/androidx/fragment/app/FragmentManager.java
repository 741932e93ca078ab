// Stand-in for Google's androidx.fragment.app.FragmentManager. The work (keeping fragments,
// running transactions, driving lifecycles) is in the stand-in of android.support.v4.app's
// FragmentManager, which this extends so the code's old and new names are one type; this class
// makes the managers and hands out androidx-typed transactions and fragments.
package androidx.fragment.app;

public class FragmentManager extends android.support.v4.app.FragmentManager {

    public FragmentManager(FragmentActivity host, android.support.v4.app.Fragment parent) {
        super(host, parent);
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    @Override
    public Fragment findFragmentById(int id) {
        android.support.v4.app.Fragment f = super.findFragmentById(id);
        // A fragment that is only of the support class is reported as null.
        return f instanceof Fragment ? (Fragment) f : null;
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        android.support.v4.app.Fragment f = super.findFragmentByTag(tag);
        return f instanceof Fragment ? (Fragment) f : null;
    }
}
