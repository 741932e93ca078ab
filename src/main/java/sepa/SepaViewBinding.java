/*
 * Holds typed references to the four input views of the SEPA layout: the holder name and IBAN
 * fields and their text input layouts. inflate adds the layout to parent and binds from the
 * parent, while bind works on any root. Either way, construction fails with a NullPointerException
 * naming the first missing view.
 */
package sepa;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

import com.adyen.checkout.sepa.R;
import com.adyen.checkout.sepa.internal.ui.view.IbanInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SepaViewBinding implements RootHolder {

  @NonNull private final View rootView;

  @NonNull public final AdyenTextInputEditText holderNameInput;

  @NonNull public final IbanInput ibanInput;

  @NonNull public final TextInputLayout holderNameLayout;

  @NonNull public final TextInputLayout ibanLayout;

  private SepaViewBinding(@NonNull View rootView,
      @NonNull AdyenTextInputEditText holderNameInput, @NonNull IbanInput ibanInput,
      @NonNull TextInputLayout holderNameLayout, @NonNull TextInputLayout ibanLayout) {
    this.rootView = rootView;
    this.holderNameInput = holderNameInput;
    this.ibanInput = ibanInput;
    this.holderNameLayout = holderNameLayout;
    this.ibanLayout = ibanLayout;
  }

  @NonNull @Override public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SepaViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent explicitly even though it is marked @NonNull, so a null parent fails here
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the layout's views to parent, so parent itself
    // becomes the binding's root.
    inflater.inflate(R.layout.sepa_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SepaViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id set to the first view
    // not found. The checks run in field order and stop at the first failure.
    missingId: {
      id = R.id.editText_holderName;
      AdyenTextInputEditText holderNameInput = ViewFinder.findChildView(rootView, id);
      if (holderNameInput == null) {
        break missingId;
      }

      id = R.id.editText_ibanNumber;
      IbanInput ibanInput = ViewFinder.findChildView(rootView, id);
      if (ibanInput == null) {
        break missingId;
      }

      id = R.id.textInputLayout_holderName;
      TextInputLayout holderNameLayout = ViewFinder.findChildView(rootView, id);
      if (holderNameLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout_ibanNumber;
      TextInputLayout ibanLayout = ViewFinder.findChildView(rootView, id);
      if (ibanLayout == null) {
        break missingId;
      }

      return new SepaViewBinding(rootView, holderNameInput, ibanInput, holderNameLayout,
          ibanLayout);
    }
    // getResourceName returns the full package:id/entry name; for example, a missing IBAN field
    // yields a message ending in id/editText_ibanNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
