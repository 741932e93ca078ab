// Stand-in for Google's androidx.fragment.app.Fragment. It extends the stand-in of the older
// android.support.v4.app.Fragment, which holds the lifecycle and state, so that fragments written
// against either name can be handed to either name's managers and pager adapters (as the
// jetifier made them one class); here only the androidx-typed getters are narrowed.
package androidx.fragment.app;

public class Fragment extends android.support.v4.app.Fragment {

    public Fragment() {
    }

    @Override
    public FragmentManager getFragmentManager() {
        return (FragmentManager) super.getFragmentManager();
    }

    public final FragmentManager getParentFragmentManager() {
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fm;
    }

    @Override
    public FragmentManager getChildFragmentManager() {
        return (FragmentManager) super.getChildFragmentManager();
    }

    @Override
    public Fragment getParentFragment() {
        android.support.v4.app.Fragment parent = super.getParentFragment();
        // A parent that is only of the support class comes back as null, which the library never
        // does.
        return parent instanceof Fragment ? (Fragment) parent : null;
    }
}
