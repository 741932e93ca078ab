/*
 * Binds the stored_card_view layout and holds nine required views: the brand logo container with
 * its primary frame and image, and the card number, expiry date and security code inputs with
 * their text input layouts. inflate adds the layout to a caller's parent and binds against that
 * parent, which becomes the root. bind checks each view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it builds the binding through
 * the private constructor, so every field of a returned binding is non-null.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.adyen.checkout.card.R;
import com.adyen.checkout.card.internal.ui.view.CardNumberInput;
import com.adyen.checkout.ui.core.internal.ui.view.ExpiryDateInput;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.ui.core.internal.ui.view.SecurityCodeInput;
import com.google.android.material.textfield.TextInputLayout;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class StoredCardViewBinding implements RootHolder {
  /**
   * After inflate, this is the caller's parent rather than a view created for stored_card_view.
   */
  @NonNull private final View rootView;

  /**
   * Only the primary logo views exist here; unlike CardViewBinding, there is no secondary logo
   * frame or image.
   */
  @NonNull public final LinearLayout cardBrandLogoContainer;

  @NonNull public final FrameLayout cardBrandLogoContainerPrimary;

  @NonNull public final RoundCornerImageView cardBrandLogoImageViewPrimary;

  @NonNull public final CardNumberInput editTextCardNumber;

  @NonNull public final ExpiryDateInput editTextExpiryDate;

  @NonNull public final SecurityCodeInput editTextSecurityCode;

  @NonNull public final TextInputLayout textInputLayoutCardNumber;

  @NonNull public final TextInputLayout textInputLayoutExpiryDate;

  @NonNull public final TextInputLayout textInputLayoutSecurityCode;

  /**
   * The parameter order, root first and then the nine views, must match the call in bind, since
   * arguments of one type could be swapped without a compile error.
   */
  private StoredCardViewBinding(@NonNull View rootView,
      @NonNull LinearLayout cardBrandLogoContainer,
      @NonNull FrameLayout cardBrandLogoContainerPrimary,
      @NonNull RoundCornerImageView cardBrandLogoImageViewPrimary,
      @NonNull CardNumberInput editTextCardNumber, @NonNull ExpiryDateInput editTextExpiryDate,
      @NonNull SecurityCodeInput editTextSecurityCode,
      @NonNull TextInputLayout textInputLayoutCardNumber,
      @NonNull TextInputLayout textInputLayoutExpiryDate,
      @NonNull TextInputLayout textInputLayoutSecurityCode) {
    this.rootView = rootView;
    this.cardBrandLogoContainer = cardBrandLogoContainer;
    this.cardBrandLogoContainerPrimary = cardBrandLogoContainerPrimary;
    this.cardBrandLogoImageViewPrimary = cardBrandLogoImageViewPrimary;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextExpiryDate = editTextExpiryDate;
    this.editTextSecurityCode = editTextSecurityCode;
    this.textInputLayoutCardNumber = textInputLayoutCardNumber;
    this.textInputLayoutExpiryDate = textInputLayoutExpiryDate;
    this.textInputLayoutSecurityCode = textInputLayoutSecurityCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoredCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime check is needed because @NonNull does not stop a null parent; failing here means
    // nothing is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent, and the method's return value is ignored since
    // bind starts from parent.
    inflater.inflate(R.layout.stored_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StoredCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early keeps the id of the first view that was not found.
    missingId: {
      // Lookups run in field order. If only textInputLayout_expiryDate and editText_securityCode
      // are missing, the break comes at editText_securityCode, the sixth lookup, and that id is
      // the one reported.
      id = R.id.cardBrandLogo_container;
      LinearLayout cardBrandLogoContainer = ViewFinder.findChildView(rootView, id);
      if (cardBrandLogoContainer == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_container_primary;
      FrameLayout cardBrandLogoContainerPrimary = ViewFinder.findChildView(rootView, id);
      if (cardBrandLogoContainerPrimary == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_imageView_primary;
      RoundCornerImageView cardBrandLogoImageViewPrimary = ViewFinder.findChildView(rootView, id);
      if (cardBrandLogoImageViewPrimary == null) {
        break missingId;
      }

      // These three inputs use the same ids and classes as CardViewBinding's fields of the same
      // names.
      id = R.id.editText_cardNumber;
      CardNumberInput editTextCardNumber = ViewFinder.findChildView(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.editText_expiryDate;
      ExpiryDateInput editTextExpiryDate = ViewFinder.findChildView(rootView, id);
      if (editTextExpiryDate == null) {
        break missingId;
      }

      id = R.id.editText_securityCode;
      SecurityCodeInput editTextSecurityCode = ViewFinder.findChildView(rootView, id);
      if (editTextSecurityCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout_cardNumber;
      TextInputLayout textInputLayoutCardNumber = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout_expiryDate;
      TextInputLayout textInputLayoutExpiryDate = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutExpiryDate == null) {
        break missingId;
      }

      // The ninth and last lookup; only its success lets control reach the constructor.
      id = R.id.textInputLayout_securityCode;
      TextInputLayout textInputLayoutSecurityCode = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutSecurityCode == null) {
        break missingId;
      }

      return new StoredCardViewBinding(rootView, cardBrandLogoContainer,
          cardBrandLogoContainerPrimary, cardBrandLogoImageViewPrimary, editTextCardNumber,
          editTextExpiryDate, editTextSecurityCode, textInputLayoutCardNumber,
          textInputLayoutExpiryDate, textInputLayoutSecurityCode);
    }
    // Reached only through a break; getResourceName gives the full resource name for id, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
