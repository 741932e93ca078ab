/*
 * Gives typed, non-null references to the ten views of the address_form_ca layout: four
 * AdyenTextInputEditText fields (street, apartment/suite, postal code, city), a state
 * AppCompatAutoCompleteTextView, and the five TextInputLayout wrappers. Unlike the address_form_br
 * binding, it has no house-number pair. inflate attaches the layout to a parent and passes that
 * parent to bind, which looks up each view with ViewFinder.findChildView and then builds the
 * binding or throws.
 */
package app.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

import com.adyen.checkout.ui.core.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddressFormCaBinding implements RootHolder {

    /**
     * Holds whatever view bind received. After inflate this is the parent ViewGroup, which getRoot
     * hands back.
     */
    @NonNull
    private final View a;

    @NonNull
    public final TextInputLayout apartmentSuiteLayout;

    @NonNull
    public final AdyenTextInputEditText apartmentSuiteInput;

    @NonNull
    public final TextInputLayout cityLayout;

    @NonNull
    public final AdyenTextInputEditText cityInput;

    @NonNull
    public final TextInputLayout postalCodeLayout;

    @NonNull
    public final AdyenTextInputEditText postalCodeInput;

    @NonNull
    public final TextInputLayout stateLayout;

    @NonNull
    public final AppCompatAutoCompleteTextView stateDropdown;

    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final AdyenTextInputEditText streetInput;

    /**
     * Argument order is the dropdown, then edit texts for apartment/suite, city, postal code and
     * street, then layouts in the same order with state placed before street. The compiler cannot
     * catch two swapped AdyenTextInputEditText or TextInputLayout arguments, so bind's call must
     * follow this order exactly.
     */
    private AddressFormCaBinding(@NonNull View view, @NonNull AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, @NonNull AdyenTextInputEditText adyenTextInputEditText, @NonNull AdyenTextInputEditText adyenTextInputEditText2, @NonNull AdyenTextInputEditText adyenTextInputEditText3, @NonNull AdyenTextInputEditText adyenTextInputEditText4, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5) {
        this.a = view;
        this.stateDropdown = appCompatAutoCompleteTextView;
        this.apartmentSuiteInput = adyenTextInputEditText;
        this.cityInput = adyenTextInputEditText2;
        this.postalCodeInput = adyenTextInputEditText3;
        this.streetInput = adyenTextInputEditText4;
        this.apartmentSuiteLayout = textInputLayout;
        this.cityLayout = textInputLayout2;
        this.postalCodeLayout = textInputLayout3;
        this.stateLayout = textInputLayout4;
        this.streetLayout = textInputLayout5;
    }

    /**
     * Requires a ViewGroup, since findChildView only looks inside its direct children. A leaf
     * View, or children lacking any of the ids, ends in the NullPointerException below, never in a
     * partial binding.
     */
    @NonNull
    public static AddressFormCaBinding bind(@NonNull View view) {
        // Each step stores its id before the lookup, so the final throw names the first id missing
        // in this order. For example, if only textInputLayout_city is absent, every earlier lookup
        // succeeds and the message cites textInputLayout_city.
        int id = R.id.autoCompleteTextView_state;
        // A found view of the wrong class fails this cast with ClassCastException, not with the
        // missing-view message.
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewFinder.findChildView(view, id);
        if (appCompatAutoCompleteTextView != null) {
            id = R.id.editText_apartmentSuite;
            AdyenTextInputEditText adyenTextInputEditText = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
            if (adyenTextInputEditText != null) {
                id = R.id.editText_city;
                AdyenTextInputEditText adyenTextInputEditText2 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                if (adyenTextInputEditText2 != null) {
                    id = R.id.editText_postalCode;
                    AdyenTextInputEditText adyenTextInputEditText3 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                    if (adyenTextInputEditText3 != null) {
                        id = R.id.editText_street;
                        AdyenTextInputEditText adyenTextInputEditText4 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                        if (adyenTextInputEditText4 != null) {
                            id = R.id.textInputLayout_apartmentSuite;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildView(view, id);
                            if (textInputLayout != null) {
                                id = R.id.textInputLayout_city;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                if (textInputLayout2 != null) {
                                    id = R.id.textInputLayout_postalCode;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                    if (textInputLayout3 != null) {
                                        id = R.id.textInputLayout_state;
                                        TextInputLayout textInputLayout4 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                        if (textInputLayout4 != null) {
                                            id = R.id.textInputLayout_street;
                                            TextInputLayout textInputLayout5 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                            if (textInputLayout5 != null) {
                                                return new AddressFormCaBinding(view, appCompatAutoCompleteTextView, adyenTextInputEditText, adyenTextInputEditText2, adyenTextInputEditText3, adyenTextInputEditText4, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All ten null checks fall through to this single throw, which uses getResourceName to
        // show the id by name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate attaches the new views under viewGroup, which is why bind is called
     * on the parent rather than on an inflated child.
     */
    @NonNull
    public static AddressFormCaBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Checked explicitly because @NonNull is not enforced at runtime; a null parent throws
        // NullPointerException("parent") without inflating.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.address_form_ca, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // app.viewutil.RootHolder
    @NonNull
    public View getRoot() {
        return this.a;
    }
}
