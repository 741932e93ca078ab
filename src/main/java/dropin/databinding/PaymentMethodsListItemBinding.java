/*
 * Binds one row of the payment methods list, payment_methods_list_item, to its logo image, a
 * nested RecyclerView of brands, and three text views for amount, detail and title. The inflate
 * overloads create the row, optionally add it to a parent, and pass it to bind. bind resolves the
 * five children in a fixed order and stops at the first absent one, throwing NullPointerException
 * with that id's resource name, so a returned holder has every field set.
 */
package dropin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.dropin.R;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class PaymentMethodsListItemBinding implements RootHolder {
  @NonNull private final LinearLayout root;

  @NonNull public final RoundCornerImageView logo;

  /**
   * Nested list taken from id recyclerView_brandList; this holder attaches no adapter to it.
   */
  @NonNull public final RecyclerView brandList;

  @NonNull public final AppCompatTextView amount;

  @NonNull public final AppCompatTextView detail;

  @NonNull public final AppCompatTextView title;

  private PaymentMethodsListItemBinding(@NonNull LinearLayout root,
      @NonNull RoundCornerImageView logo, @NonNull RecyclerView brandList,
      @NonNull AppCompatTextView amount, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView title) {
    this.root = root;
    this.logo = logo;
    this.brandList = brandList;
    this.amount = amount;
    this.detail = detail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the root take layout params from parent without being added to it.
    // It is added below only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_methods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is logo, brand list, amount, detail, title. For example, a row without
      // textView_detail passes three lookups, fails on the fourth and reports textView_detail.
      id = R.id.imageView_logo;
      RoundCornerImageView logo = ViewFinder.findChildView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recyclerView_brandList;
      RecyclerView brandList = ViewFinder.findChildView(rootView, id);
      if (brandList == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new PaymentMethodsListItemBinding((LinearLayout) rootView, logo, brandList, amount,
          detail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
