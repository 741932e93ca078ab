/*
 * Binds fragment_stored_payment_method: a toolbar, buttons to change the method and to pay, a
 * progress bar, and an included stored-method row. bind resolves the first four children by id,
 * then finds the row's root view and hands it to RemovablePaymentMethodsListItemBinding.bind, so
 * this holder carries a nested holder for the row. A failure in the outer lookups reports the
 * outer id. A failure inside the row is thrown by the nested bind with the row's own missing id.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;
import com.google.android.material.button.MaterialButton;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class StoredPaymentMethodBinding implements RootHolder {
  @NonNull private final LinearLayout root;

  @NonNull public final DropInBottomSheetToolbar toolbar;

  @NonNull public final MaterialButton changePaymentMethodButton;

  @NonNull public final MaterialButton payButton;

  @NonNull public final ContentLoadingProgressBar progressBar;

  /**
   * Nested holder for the row. Its root is the view with id stored_payment_method_item, which must
   * be a swipe-to-reveal layout for the nested bind to succeed.
   */
  @NonNull public final RemovablePaymentMethodsListItemBinding storedPaymentMethodItem;

  private StoredPaymentMethodBinding(@NonNull LinearLayout root,
      @NonNull DropInBottomSheetToolbar toolbar,
      @NonNull MaterialButton changePaymentMethodButton, @NonNull MaterialButton payButton,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull RemovablePaymentMethodsListItemBinding storedPaymentMethodItem) {
    this.root = root;
    this.toolbar = toolbar;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.payButton = payButton;
    this.progressBar = progressBar;
    this.storedPaymentMethodItem = storedPaymentMethodItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below rather than to the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stored_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoredPaymentMethodBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_sheet_toolbar;
      DropInBottomSheetToolbar toolbar = ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.change_payment_method_button;
      MaterialButton changePaymentMethodButton = ViewFinder.findChildView(rootView, id);
      if (changePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = ViewFinder.findChildView(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewFinder.findChildView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stored_payment_method_item;
      // Looked up as a plain View, since only its presence is checked here; the typed checks
      // happen in the nested bind below.
      View storedPaymentMethodItem = ViewFinder.findChildView(rootView, id);
      if (storedPaymentMethodItem == null) {
        break missingId;
      }
      // Can throw its own NullPointerException or ClassCastException, which propagate out of this
      // method before any outer holder is built.
      RemovablePaymentMethodsListItemBinding binding_storedPaymentMethodItem = RemovablePaymentMethodsListItemBinding.bind(storedPaymentMethodItem);

      return new StoredPaymentMethodBinding((LinearLayout) rootView, toolbar,
          changePaymentMethodButton, payButton, progressBar, binding_storedPaymentMethodItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
