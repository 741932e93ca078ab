/*
 * Binds removable_payment_methods_list_item, a list row whose root is a swipe-to-reveal layout
 * holding the logo, an underlay container, and amount, detail and title text views. bind looks the
 * children up by id in a fixed order and throws NullPointerException naming the first missing one.
 * The swipe layout itself needs no lookup because it is the root. The row can be inflated on its
 * own or bound onto a view found inside another layout, as StoredPaymentMethodBinding does.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenSwipeToRevealLayout;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class RemovablePaymentMethodsListItemBinding implements RootHolder {
  @NonNull private final AdyenSwipeToRevealLayout root;

  @NonNull public final RoundCornerImageView logo;

  /**
   * Found under id payment_method_item_underlay_button and typed as FrameLayout, so the view with
   * that id must be one.
   */
  @NonNull public final FrameLayout underlay;

  /**
   * Always the same object as root, also kept under this field name.
   */
  @NonNull public final AdyenSwipeToRevealLayout swipeLayout;

  @NonNull public final AppCompatTextView amount;

  @NonNull public final AppCompatTextView detail;

  @NonNull public final AppCompatTextView title;

  private RemovablePaymentMethodsListItemBinding(@NonNull AdyenSwipeToRevealLayout root,
      @NonNull RoundCornerImageView logo, @NonNull FrameLayout underlay,
      @NonNull AdyenSwipeToRevealLayout swipeLayout, @NonNull AppCompatTextView amount,
      @NonNull AppCompatTextView detail, @NonNull AppCompatTextView title) {
    this.root = root;
    this.logo = logo;
    this.underlay = underlay;
    this.swipeLayout = swipeLayout;
    this.amount = amount;
    this.detail = detail;
    this.title = title;
  }

  @Override
  @NonNull
  public AdyenSwipeToRevealLayout getRoot() {
    return root;
  }

  @NonNull
  public static RemovablePaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovablePaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.removable_payment_methods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovablePaymentMethodsListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageView_logo;
      RoundCornerImageView logo = ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.payment_method_item_underlay_button;
      FrameLayout underlay = ViewFinder.findChildView(rootView, id);
      if (underlay == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so id is left at the underlay id. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      AdyenSwipeToRevealLayout swipeLayout = (AdyenSwipeToRevealLayout) rootView;

      id = R.id.textView_amount;
      AppCompatTextView amount = ViewFinder.findChildView(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.textView_detail;
      AppCompatTextView detail = ViewFinder.findChildView(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.textView_title;
      AppCompatTextView title = ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RemovablePaymentMethodsListItemBinding((AdyenSwipeToRevealLayout) rootView, logo,
          underlay, swipeLayout, amount, detail, title);
    }
    // id holds the id tried last; for example, it is R.id.textView_title when only the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
