/*
 * Holds direct references to the views of the card_view layout, so callers can reach each input
 * field, brand logo view, list, switch and label without searching the hierarchy again. Instances
 * come only from bind. bind looks up 32 required views from a given root in a fixed order and
 * throws a NullPointerException naming the first id it fails to find. inflate adds the layout to a
 * caller's parent and binds against that parent, so the parent becomes the root. All fields are
 * final and set once by the private constructor, which bind calls only after every lookup has
 * returned non-null.
 */
package app.card.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.adyen.checkout.card.R;
import com.adyen.checkout.card.internal.ui.view.CardNumberInput;
import com.adyen.checkout.ui.core.internal.ui.view.AddressFormInput;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.adyen.checkout.ui.core.internal.ui.view.ExpiryDateInput;
import com.adyen.checkout.ui.core.internal.ui.view.RoundCornerImageView;
import com.adyen.checkout.ui.core.internal.ui.view.SecurityCodeInput;
import com.adyen.checkout.ui.core.internal.ui.view.SocialSecurityNumberInput;
import com.google.android.material.textfield.TextInputLayout;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

/**
 * Being final with a private constructor, the class can only be built through bind or inflate;
 * getRoot is its RootHolder implementation.
 */
public final class CardViewBinding implements RootHolder {
  /**
   * The view bind received; after inflate it is the caller's parent ViewGroup, not a view created
   * for this layout.
   */
  @NonNull private final View rootView;

  /**
   * Like every public view field below, it is final, never null once bind succeeds, and fixed to
   * the view found at bind time.
   */
  @NonNull public final AddressFormInput addressFormInput;

  /**
   * The two auto-complete fields share a type but come from different ids, address lookup and
   * installments, so bind checks each one separately.
   */
  @NonNull public final AppCompatAutoCompleteTextView autoCompleteTextViewAddressLookup;

  @NonNull public final AppCompatAutoCompleteTextView autoCompleteTextViewInstallments;

  @NonNull public final LinearLayout cardBrandLogoContainer;

  /**
   * The primary and secondary logo containers and image views are four separate required views, so
   * a layout lacking only the secondary pair still fails bind.
   */
  @NonNull public final FrameLayout cardBrandLogoContainerPrimary;

  @NonNull public final FrameLayout cardBrandLogoContainerSecondary;

  @NonNull public final RoundCornerImageView cardBrandLogoImageViewPrimary;

  @NonNull public final RoundCornerImageView cardBrandLogoImageViewSecondary;

  @NonNull public final AdyenTextInputEditText editTextCardHolder;

  /**
   * Card number, expiry date, security code and social security number use dedicated input
   * classes, while card holder, postal code and both kcp fields share AdyenTextInputEditText.
   */
  @NonNull public final CardNumberInput editTextCardNumber;

  @NonNull public final ExpiryDateInput editTextExpiryDate;

  @NonNull public final AdyenTextInputEditText editTextKcpBirthDateOrTaxNumber;

  @NonNull public final AdyenTextInputEditText editTextKcpCardPassword;

  @NonNull public final AdyenTextInputEditText editTextPostalCode;

  @NonNull public final SecurityCodeInput editTextSecurityCode;

  @NonNull public final SocialSecurityNumberInput editTextSocialSecurityNumber;

  /**
   * Only the container is held here; nothing in this class places a fragment into it.
   */
  @NonNull public final FragmentContainerView fragmentContainerCardScanning;

  /**
   * Both RecyclerViews are bound bare; this class sets no adapter or layout manager on them.
   */
  @NonNull public final RecyclerView recyclerViewCardList;

  @NonNull public final RecyclerView recyclerViewCobadgeBrands;

  @NonNull public final SwitchCompat switchStorePaymentMethod;

  /**
   * Each of the ten TextInputLayout fields matches an input field by name, but bind finds them by
   * their own ids, so each layout is required independently of its input.
   */
  @NonNull public final TextInputLayout textInputLayoutAddressLookup;

  @NonNull public final TextInputLayout textInputLayoutCardHolder;

  @NonNull public final TextInputLayout textInputLayoutCardNumber;

  @NonNull public final TextInputLayout textInputLayoutExpiryDate;

  @NonNull public final TextInputLayout textInputLayoutInstallments;

  @NonNull public final TextInputLayout textInputLayoutKcpBirthDateOrTaxNumber;

  @NonNull public final TextInputLayout textInputLayoutKcpCardPassword;

  @NonNull public final TextInputLayout textInputLayoutPostalCode;

  @NonNull public final TextInputLayout textInputLayoutSecurityCode;

  @NonNull public final TextInputLayout textInputLayoutSocialSecurityNumber;

  /**
   * The two cobadge text views are the last lookups in bind, so they are reported missing only
   * when everything before them was found.
   */
  @NonNull public final TextView textViewCobadgeBrandsDescription;

  @NonNull public final TextView textViewCobadgeBrandsHeader;

  /**
   * Takes the root plus one argument per view, 33 in all. Many arguments share a type, so two
   * swapped arguments of the same type would still compile, and the call in bind must keep this
   * exact order.
   */
  private CardViewBinding(@NonNull View rootView, @NonNull AddressFormInput addressFormInput,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewAddressLookup,
      @NonNull AppCompatAutoCompleteTextView autoCompleteTextViewInstallments,
      @NonNull LinearLayout cardBrandLogoContainer,
      @NonNull FrameLayout cardBrandLogoContainerPrimary,
      @NonNull FrameLayout cardBrandLogoContainerSecondary,
      @NonNull RoundCornerImageView cardBrandLogoImageViewPrimary,
      @NonNull RoundCornerImageView cardBrandLogoImageViewSecondary,
      @NonNull AdyenTextInputEditText editTextCardHolder, @NonNull CardNumberInput editTextCardNumber,
      @NonNull ExpiryDateInput editTextExpiryDate,
      @NonNull AdyenTextInputEditText editTextKcpBirthDateOrTaxNumber,
      @NonNull AdyenTextInputEditText editTextKcpCardPassword,
      @NonNull AdyenTextInputEditText editTextPostalCode,
      @NonNull SecurityCodeInput editTextSecurityCode,
      @NonNull SocialSecurityNumberInput editTextSocialSecurityNumber,
      @NonNull FragmentContainerView fragmentContainerCardScanning,
      @NonNull RecyclerView recyclerViewCardList, @NonNull RecyclerView recyclerViewCobadgeBrands,
      @NonNull SwitchCompat switchStorePaymentMethod,
      @NonNull TextInputLayout textInputLayoutAddressLookup,
      @NonNull TextInputLayout textInputLayoutCardHolder,
      @NonNull TextInputLayout textInputLayoutCardNumber,
      @NonNull TextInputLayout textInputLayoutExpiryDate,
      @NonNull TextInputLayout textInputLayoutInstallments,
      @NonNull TextInputLayout textInputLayoutKcpBirthDateOrTaxNumber,
      @NonNull TextInputLayout textInputLayoutKcpCardPassword,
      @NonNull TextInputLayout textInputLayoutPostalCode,
      @NonNull TextInputLayout textInputLayoutSecurityCode,
      @NonNull TextInputLayout textInputLayoutSocialSecurityNumber,
      @NonNull TextView textViewCobadgeBrandsDescription,
      @NonNull TextView textViewCobadgeBrandsHeader) {
    // No null checks happen here; the values are non-null only because bind breaks out before
    // calling this on any null lookup.
    this.rootView = rootView;
    this.addressFormInput = addressFormInput;
    this.autoCompleteTextViewAddressLookup = autoCompleteTextViewAddressLookup;
    this.autoCompleteTextViewInstallments = autoCompleteTextViewInstallments;
    this.cardBrandLogoContainer = cardBrandLogoContainer;
    this.cardBrandLogoContainerPrimary = cardBrandLogoContainerPrimary;
    this.cardBrandLogoContainerSecondary = cardBrandLogoContainerSecondary;
    this.cardBrandLogoImageViewPrimary = cardBrandLogoImageViewPrimary;
    this.cardBrandLogoImageViewSecondary = cardBrandLogoImageViewSecondary;
    this.editTextCardHolder = editTextCardHolder;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextExpiryDate = editTextExpiryDate;
    this.editTextKcpBirthDateOrTaxNumber = editTextKcpBirthDateOrTaxNumber;
    this.editTextKcpCardPassword = editTextKcpCardPassword;
    this.editTextPostalCode = editTextPostalCode;
    this.editTextSecurityCode = editTextSecurityCode;
    this.editTextSocialSecurityNumber = editTextSocialSecurityNumber;
    this.fragmentContainerCardScanning = fragmentContainerCardScanning;
    this.recyclerViewCardList = recyclerViewCardList;
    this.recyclerViewCobadgeBrands = recyclerViewCobadgeBrands;
    this.switchStorePaymentMethod = switchStorePaymentMethod;
    this.textInputLayoutAddressLookup = textInputLayoutAddressLookup;
    this.textInputLayoutCardHolder = textInputLayoutCardHolder;
    this.textInputLayoutCardNumber = textInputLayoutCardNumber;
    this.textInputLayoutExpiryDate = textInputLayoutExpiryDate;
    this.textInputLayoutInstallments = textInputLayoutInstallments;
    this.textInputLayoutKcpBirthDateOrTaxNumber = textInputLayoutKcpBirthDateOrTaxNumber;
    this.textInputLayoutKcpCardPassword = textInputLayoutKcpCardPassword;
    this.textInputLayoutPostalCode = textInputLayoutPostalCode;
    this.textInputLayoutSecurityCode = textInputLayoutSecurityCode;
    this.textInputLayoutSocialSecurityNumber = textInputLayoutSocialSecurityNumber;
    this.textViewCobadgeBrandsDescription = textViewCobadgeBrandsDescription;
    this.textViewCobadgeBrandsHeader = textViewCobadgeBrandsHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root unchanged; for a binding made by inflate, that is the parent passed
    // to it.
    return rootView;
  }

  /**
   * Inflates card_view into parent and binds against parent itself, so parent must end up
   * containing every required id.
   */
  @NonNull
  public static CardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this test makes a null parent fail
    // with the message parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent; its return
    // value is not used because lookups start from parent.
    inflater.inflate(R.layout.card_view, parent);
    // Any missing-view exception from bind reaches the caller after the views are already attached
    // to parent.
    return bind(parent);
  }

  /**
   * Turns a root into a full binding or throws; it never returns a binding with some views absent.
   */
  @NonNull
  public static CardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block because locals declared inside it are out of scope where
    // the message is built.
    int id;
    // Leaving this block early keeps the id of the first view that was not found.
    missingId: {
      // The order of lookups decides which id is reported when several are missing. If
      // editText_cardHolder and textInputLayout_cardHolder are both absent, the break happens at
      // the ninth lookup, editText_cardHolder, and the later layout check is never reached.
      id = R.id.addressFormInput;
      // No cast is written, so findChildView's return type is inferred from the declared type of
      // the local it is assigned to.
      AddressFormInput addressFormInput = ViewFinder.findChildView(rootView, id);
      // A null result ends the block with id still set to the id just tried; the same pattern
      // repeats for each of the 32 lookups.
      if (addressFormInput == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_addressLookup;
      AppCompatAutoCompleteTextView autoCompleteTextViewAddressLookup = ViewFinder.findChildView(rootView, id);
      if (autoCompleteTextViewAddressLookup == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView_installments;
      AppCompatAutoCompleteTextView autoCompleteTextViewInstallments = ViewFinder.findChildView(rootView, id);
      if (autoCompleteTextViewInstallments == null) {
        break missingId;
      }

      // The logo container ids are the same R ids that StoredCardViewBinding looks up in its own
      // layout.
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

      id = R.id.cardBrandLogo_container_secondary;
      FrameLayout cardBrandLogoContainerSecondary = ViewFinder.findChildView(rootView, id);
      if (cardBrandLogoContainerSecondary == null) {
        break missingId;
      }

      id = R.id.cardBrandLogo_imageView_primary;
      RoundCornerImageView cardBrandLogoImageViewPrimary = ViewFinder.findChildView(rootView, id);
      if (cardBrandLogoImageViewPrimary == null) {
        break missingId;
      }

      // Only this binding needs the secondary logo image; StoredCardViewBinding binds the primary
      // views alone.
      id = R.id.cardBrandLogo_imageView_secondary;
      RoundCornerImageView cardBrandLogoImageViewSecondary = ViewFinder.findChildView(rootView, id);
      if (cardBrandLogoImageViewSecondary == null) {
        break missingId;
      }

      id = R.id.editText_cardHolder;
      AdyenTextInputEditText editTextCardHolder = ViewFinder.findChildView(rootView, id);
      if (editTextCardHolder == null) {
        break missingId;
      }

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

      id = R.id.editText_kcpBirthDateOrTaxNumber;
      AdyenTextInputEditText editTextKcpBirthDateOrTaxNumber = ViewFinder.findChildView(rootView, id);
      if (editTextKcpBirthDateOrTaxNumber == null) {
        break missingId;
      }

      id = R.id.editText_kcpCardPassword;
      AdyenTextInputEditText editTextKcpCardPassword = ViewFinder.findChildView(rootView, id);
      if (editTextKcpCardPassword == null) {
        break missingId;
      }

      id = R.id.editText_postalCode;
      AdyenTextInputEditText editTextPostalCode = ViewFinder.findChildView(rootView, id);
      if (editTextPostalCode == null) {
        break missingId;
      }

      id = R.id.editText_securityCode;
      SecurityCodeInput editTextSecurityCode = ViewFinder.findChildView(rootView, id);
      if (editTextSecurityCode == null) {
        break missingId;
      }

      id = R.id.editText_socialSecurityNumber;
      SocialSecurityNumberInput editTextSocialSecurityNumber = ViewFinder.findChildView(rootView, id);
      if (editTextSocialSecurityNumber == null) {
        break missingId;
      }

      // The scanning container is required like the others, so a card_view without it fails bind
      // even when scanning is never used.
      id = R.id.fragmentContainer_cardScanning;
      FragmentContainerView fragmentContainerCardScanning = ViewFinder.findChildView(rootView, id);
      if (fragmentContainerCardScanning == null) {
        break missingId;
      }

      id = R.id.recyclerView_cardList;
      RecyclerView recyclerViewCardList = ViewFinder.findChildView(rootView, id);
      if (recyclerViewCardList == null) {
        break missingId;
      }

      id = R.id.recyclerView_cobadgeBrands;
      RecyclerView recyclerViewCobadgeBrands = ViewFinder.findChildView(rootView, id);
      if (recyclerViewCobadgeBrands == null) {
        break missingId;
      }

      id = R.id.switch_storePaymentMethod;
      SwitchCompat switchStorePaymentMethod = ViewFinder.findChildView(rootView, id);
      if (switchStorePaymentMethod == null) {
        break missingId;
      }

      // The input layouts are looked up after all input fields, so when a field and its layout are
      // both missing, the field's id is the one reported.
      id = R.id.textInputLayout_addressLookup;
      TextInputLayout textInputLayoutAddressLookup = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutAddressLookup == null) {
        break missingId;
      }

      id = R.id.textInputLayout_cardHolder;
      TextInputLayout textInputLayoutCardHolder = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutCardHolder == null) {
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

      id = R.id.textInputLayout_installments;
      TextInputLayout textInputLayoutInstallments = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutInstallments == null) {
        break missingId;
      }

      id = R.id.textInputLayout_kcpBirthDateOrTaxNumber;
      TextInputLayout textInputLayoutKcpBirthDateOrTaxNumber = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutKcpBirthDateOrTaxNumber == null) {
        break missingId;
      }

      id = R.id.textInputLayout_kcpCardPassword;
      TextInputLayout textInputLayoutKcpCardPassword = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutKcpCardPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayout_postalCode;
      TextInputLayout textInputLayoutPostalCode = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutPostalCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout_securityCode;
      TextInputLayout textInputLayoutSecurityCode = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutSecurityCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout_socialSecurityNumber;
      TextInputLayout textInputLayoutSocialSecurityNumber = ViewFinder.findChildView(rootView, id);
      if (textInputLayoutSocialSecurityNumber == null) {
        break missingId;
      }

      id = R.id.textView_cobadgeBrandsDescription;
      TextView textViewCobadgeBrandsDescription = ViewFinder.findChildView(rootView, id);
      if (textViewCobadgeBrandsDescription == null) {
        break missingId;
      }

      // This is the 32nd and last lookup; passing it is what lets control reach the constructor
      // call.
      id = R.id.textView_cobadgeBrandsHeader;
      TextView textViewCobadgeBrandsHeader = ViewFinder.findChildView(rootView, id);
      if (textViewCobadgeBrandsHeader == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the arguments follow the constructor's
      // parameter order.
      return new CardViewBinding(rootView, addressFormInput, autoCompleteTextViewAddressLookup,
          autoCompleteTextViewInstallments, cardBrandLogoContainer,
          cardBrandLogoContainerPrimary, cardBrandLogoContainerSecondary,
          cardBrandLogoImageViewPrimary, cardBrandLogoImageViewSecondary, editTextCardHolder,
          editTextCardNumber, editTextExpiryDate, editTextKcpBirthDateOrTaxNumber,
          editTextKcpCardPassword, editTextPostalCode, editTextSecurityCode,
          editTextSocialSecurityNumber, fragmentContainerCardScanning, recyclerViewCardList,
          recyclerViewCobadgeBrands, switchStorePaymentMethod, textInputLayoutAddressLookup,
          textInputLayoutCardHolder, textInputLayoutCardNumber, textInputLayoutExpiryDate,
          textInputLayoutInstallments, textInputLayoutKcpBirthDateOrTaxNumber,
          textInputLayoutKcpCardPassword, textInputLayoutPostalCode, textInputLayoutSecurityCode,
          textInputLayoutSocialSecurityNumber, textViewCobadgeBrandsDescription,
          textViewCobadgeBrandsHeader);
    }
    // Runs only after a break, since the success path returns inside the block. getResourceName
    // turns the numeric id into a name of the form package:type/entry, so the message points at
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers of bind and inflate need
    // no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
