/*
 * Binds fragment_payment_methods_list to its toolbar and the payment methods RecyclerView.
 * Inflation and binding are separate steps: the inflate overloads only create the view tree and
 * optionally add it to a parent. bind does the lookups and throws NullPointerException naming the
 * first missing id, so it can also wrap a tree inflated elsewhere.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class PaymentMethodsListBinding implements RootHolder {
  @NonNull private final LinearLayout root;

  @NonNull public final DropInBottomSheetToolbar toolbar;

  /**
   * Taken from id recyclerView_paymentMethods; this holder sets no adapter or layout manager on
   * it.
   */
  @NonNull public final RecyclerView recyclerViewPaymentMethods;

  private PaymentMethodsListBinding(@NonNull LinearLayout root,
      @NonNull DropInBottomSheetToolbar toolbar,
      @NonNull RecyclerView recyclerViewPaymentMethods) {
    this.root = root;
    this.toolbar = toolbar;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root use the parent's layout parameters,
    // while attaching stays under the caller's control below. attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_payment_methods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_toolbar;
      DropInBottomSheetToolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView_paymentMethods;
      RecyclerView recyclerViewPaymentMethods = ViewFinder.findChildView(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      return new PaymentMethodsListBinding((LinearLayout) rootView, toolbar,
          recyclerViewPaymentMethods);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
