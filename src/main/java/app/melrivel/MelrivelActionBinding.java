/*
 * View binding for a layout whose root is a FrameLayout holding one required
 * PaymentInProgressView. Both inflate overloads build the view tree and hand it to bind. bind
 * looks up the child by id and either wraps the root and child or throws a NullPointerException
 * naming the missing id resource.
 */
package app.melrivel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.twint.action.R;
import com.adyen.checkout.ui.core.internal.ui.view.PaymentInProgressView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class MelrivelActionBinding implements RootHolder {
	@NonNull
	private final FrameLayout rootView;

	@NonNull
	public final PaymentInProgressView paymentInProgressView;

	private MelrivelActionBinding(
			@NonNull FrameLayout rootView,
			@NonNull PaymentInProgressView paymentInProgressView) {
		this.rootView = rootView;
		this.paymentInProgressView = paymentInProgressView;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MelrivelActionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MelrivelActionBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The view is always inflated with attachToRoot false, so the returned view is the layout
		// root; attaching is done by hand afterwards.
		View root = inflater.inflate(R.layout.fragment_melrivel_action, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MelrivelActionBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.paymentInProgressView;
			PaymentInProgressView paymentInProgressView = (PaymentInProgressView) ViewFinder.findChildView(rootView, id);
			if (paymentInProgressView == null) {
				break missingId;
			}

			// The cast assumes the layout root is a FrameLayout; any other root type throws
			// ClassCastException here.
			return new MelrivelActionBinding((FrameLayout) rootView, paymentInProgressView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
