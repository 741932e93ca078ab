/*
 * Holds typed references into the fragment_google_pay_component layout: the toolbar and a
 * component view with id componentView. Both inflate overloads end in bind, so a layout built
 * either way passes the same check that each child exists before the holder is created. Otherwise
 * bind throws NullPointerException with the resource name of the first missing id.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;
import com.adyen.checkout.ui.core.AdyenComponentView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class GooglePayComponentBinding implements RootHolder {
  @NonNull private final LinearLayout root;

  @NonNull public final DropInBottomSheetToolbar toolbar;

  @NonNull public final AdyenComponentView componentView;

  private GooglePayComponentBinding(@NonNull LinearLayout root,
      @NonNull DropInBottomSheetToolbar toolbar, @NonNull AdyenComponentView componentView) {
    this.root = root;
    this.toolbar = toolbar;
    this.componentView = componentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GooglePayComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglePayComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_google_pay_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglePayComponentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_toolbar;
      DropInBottomSheetToolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once the toolbar was found. id now holds R.id.componentView, which is what
      // the error message reports if this lookup fails.
      id = R.id.componentView;
      AdyenComponentView componentView = ViewFinder.findChildView(rootView, id);
      if (componentView == null) {
        break missingId;
      }

      return new GooglePayComponentBinding((LinearLayout) rootView, toolbar, componentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
