/*
 * View binding for a layout inflated into a caller-supplied parent, exposing its required
 * FragmentContainerView. inflate adds the layout's views to the parent, then binds the parent
 * itself as the root, so getRoot returns that parent rather than a new view.
 */
package app.melrivel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.adyen.checkout.twint.action.R;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class MelrivelFragmentBinding implements RootHolder {
	@NonNull
	private final View rootView;

	@NonNull
	public final FragmentContainerView fragmentContainer;

	private MelrivelFragmentBinding(@NonNull View rootView, @NonNull FragmentContainerView fragmentContainer) {
		this.rootView = rootView;
		this.fragmentContainer = fragmentContainer;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public static MelrivelFragmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		if (parent == null) {
			throw new NullPointerException("parent");
		}

		// The two-argument inflate attaches the layout to parent, which is why bind then searches
		// parent for the container.
		inflater.inflate(R.layout.view_melrivel_action, parent);
		return bind(parent);
	}

	@NonNull
	public static MelrivelFragmentBinding bind(@NonNull View rootView) {
		int id;
		// Breaking out of the labelled block skips the constructor and falls through to the
		// exception that names the id resource.
		missingId: {
			id = R.id.fragmentContainer;
			FragmentContainerView fragmentContainer = (FragmentContainerView) ViewFinder.findChildView(rootView, id);
			if (fragmentContainer == null) {
				break missingId;
			}

			return new MelrivelFragmentBinding(rootView, fragmentContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
