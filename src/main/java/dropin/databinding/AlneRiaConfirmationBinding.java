/*
 * Binds the fragment_gift_card_payment_confirmation layout to typed references: the toolbar, the
 * change-method and pay buttons, the progress bar, the gift card RecyclerView and the
 * remaining-balance text. Both inflate overloads load the layout, optionally add it to a parent,
 * and end in bind, which can also wrap a view tree inflated elsewhere. bind looks up all six
 * children and throws NullPointerException naming the first missing id, so a returned holder has
 * every field set.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.dropin.internal.ui.DropInBottomSheetToolbar;
import com.google.android.material.button.MaterialButton;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class AlneRiaConfirmationBinding implements RootHolder {
  /**
   * bind casts the given view to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull private final LinearLayout root;

  @NonNull public final DropInBottomSheetToolbar toolbar;

  @NonNull public final MaterialButton changePaymentMethodButton;

  @NonNull public final MaterialButton payButton;

  @NonNull public final ContentLoadingProgressBar progressBar;

  @NonNull public final RecyclerView recyclerViewGiftCards;

  @NonNull public final AppCompatTextView textViewRemainingBalance;

  private AlneRiaConfirmationBinding(@NonNull LinearLayout root,
      @NonNull DropInBottomSheetToolbar toolbar,
      @NonNull MaterialButton changePaymentMethodButton, @NonNull MaterialButton payButton,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recyclerViewGiftCards,
      @NonNull AppCompatTextView textViewRemainingBalance) {
    this.root = root;
    this.toolbar = toolbar;
    this.changePaymentMethodButton = changePaymentMethodButton;
    this.payButton = payButton;
    this.progressBar = progressBar;
    this.recyclerViewGiftCards = recyclerViewGiftCards;
    this.textViewRemainingBalance = textViewRemainingBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AlneRiaConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlneRiaConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below. So
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_card_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlneRiaConfirmationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. For
    // example, with only payButton absent, two lookups pass and the third breaks with id equal to
    // R.id.payButton.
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

      id = R.id.recyclerView_giftCards;
      RecyclerView recyclerViewGiftCards = ViewFinder.findChildView(rootView, id);
      if (recyclerViewGiftCards == null) {
        break missingId;
      }

      id = R.id.textView_remainingBalance;
      AppCompatTextView textViewRemainingBalance = ViewFinder.findChildView(rootView, id);
      if (textViewRemainingBalance == null) {
        break missingId;
      }

      return new AlneRiaConfirmationBinding((LinearLayout) rootView, toolbar,
          changePaymentMethodButton, payButton, progressBar, recyclerViewGiftCards,
          textViewRemainingBalance);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
