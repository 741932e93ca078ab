/*
 * Binds the payment_methods_list_header layout, a LinearLayout root holding two TextViews for the
 * header action and the header label. bind looks up the action first, then the label. It throws
 * NullPointerException with the resource name of whichever is missing first.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adyen.checkout.dropin.R;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class PaymentMethodsListHeaderBinding implements RootHolder {
  @NonNull private final LinearLayout root;

  /**
   * Looked up by the id payment_method_header_action.
   */
  @NonNull public final TextView headerAction;

  @NonNull public final TextView headerLabel;

  private PaymentMethodsListHeaderBinding(@NonNull LinearLayout root,
      @NonNull TextView headerAction, @NonNull TextView headerLabel) {
    this.root = root;
    this.headerAction = headerAction;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentMethodsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // with addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.payment_methods_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsListHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // If this lookup fails, the label is never searched for, so a layout missing both reports
      // only the action id.
      id = R.id.payment_method_header_action;
      TextView headerAction = ViewFinder.findChildView(rootView, id);
      if (headerAction == null) {
        break missingId;
      }

      id = R.id.payment_method_header_label;
      TextView headerLabel = ViewFinder.findChildView(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      return new PaymentMethodsListHeaderBinding((LinearLayout) rootView, headerAction,
          headerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
