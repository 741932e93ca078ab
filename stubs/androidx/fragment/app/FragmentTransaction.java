// Stand-in for Google's androidx.fragment.app.FragmentTransaction: the operations and their
// execution are in the stand-in of android.support.v4.app.FragmentTransaction, which this
// extends; here the chained calls return the androidx type.
package androidx.fragment.app;

/**
 * The library's FragmentTransaction is an abstract class of its own and does not extend
 * android.support.v4.app.FragmentTransaction. This stub is a concrete subclass of that type, so an
 * androidx transaction here is also a support-library one.
 */
public class FragmentTransaction extends android.support.v4.app.FragmentTransaction {

    protected FragmentTransaction(android.support.v4.app.FragmentManager manager) {
        super(manager);
    }

    @Override
    public FragmentTransaction add(android.support.v4.app.Fragment fragment, String tag) {
        super.add(fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, android.support.v4.app.Fragment fragment) {
        super.add(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction add(int containerViewId, android.support.v4.app.Fragment fragment, String tag) {
        super.add(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, android.support.v4.app.Fragment fragment) {
        super.replace(containerViewId, fragment);
        return this;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, android.support.v4.app.Fragment fragment, String tag) {
        super.replace(containerViewId, fragment, tag);
        return this;
    }

    @Override
    public FragmentTransaction remove(android.support.v4.app.Fragment fragment) {
        super.remove(fragment);
        return this;
    }

    @Override
    public FragmentTransaction hide(android.support.v4.app.Fragment fragment) {
        super.hide(fragment);
        return this;
    }

    @Override
    public FragmentTransaction show(android.support.v4.app.Fragment fragment) {
        super.show(fragment);
        return this;
    }

    @Override
    public FragmentTransaction detach(android.support.v4.app.Fragment fragment) {
        super.detach(fragment);
        return this;
    }

    @Override
    public FragmentTransaction attach(android.support.v4.app.Fragment fragment) {
        super.attach(fragment);
        return this;
    }

    @Override
    public FragmentTransaction addToBackStack(String name) {
        super.addToBackStack(name);
        return this;
    }
}
