/*
 * Provides typed, non-null references to the twelve views of the address_form_br layout: five
 * AdyenTextInputEditText fields (street, house number, apartment/suite, postal code, city), a
 * state AppCompatAutoCompleteTextView, and the six TextInputLayout wrappers around them. inflate
 * attaches the layout to a parent and passes that parent to bind. bind resolves every view through
 * ViewFinder.findChildView and either returns a finished binding or throws. The binding holds only
 * these final references and the root view.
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

public final class AddressFormBrBinding implements RootHolder {

    /**
     * Root returned by getRoot. It is the exact view given to bind, so after inflate it is the
     * parent ViewGroup, not the top view of the inflated layout.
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
    public final TextInputLayout houseNumberLayout;

    @NonNull
    public final AdyenTextInputEditText houseNumberInput;

    @NonNull
    public final TextInputLayout postalCodeLayout;

    @NonNull
    public final AdyenTextInputEditText postalCodeInput;

    @NonNull
    public final TextInputLayout stateLayout;

    /**
     * This is the only auto-complete field here; the other five inputs are AdyenTextInputEditText,
     * and stateLayout wraps this one.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView stateDropdown;

    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final AdyenTextInputEditText streetInput;

    /**
     * Parameters are grouped by type, not by field order: the dropdown, then the five edit texts
     * as apartment/suite, city, house number, postal code, street, then the six layouts in that
     * same order with state before street. Swapping two same-typed arguments compiles but wires
     * the wrong field, so bind's call must keep this order.
     */
    private AddressFormBrBinding(@NonNull View view, @NonNull AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, @NonNull AdyenTextInputEditText adyenTextInputEditText, @NonNull AdyenTextInputEditText adyenTextInputEditText2, @NonNull AdyenTextInputEditText adyenTextInputEditText3, @NonNull AdyenTextInputEditText adyenTextInputEditText4, @NonNull AdyenTextInputEditText adyenTextInputEditText5, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5, @NonNull TextInputLayout textInputLayout6) {
        this.a = view;
        this.stateDropdown = appCompatAutoCompleteTextView;
        this.apartmentSuiteInput = adyenTextInputEditText;
        this.cityInput = adyenTextInputEditText2;
        this.houseNumberInput = adyenTextInputEditText3;
        this.postalCodeInput = adyenTextInputEditText4;
        this.streetInput = adyenTextInputEditText5;
        this.apartmentSuiteLayout = textInputLayout;
        this.cityLayout = textInputLayout2;
        this.houseNumberLayout = textInputLayout3;
        this.postalCodeLayout = textInputLayout4;
        this.stateLayout = textInputLayout5;
        this.streetLayout = textInputLayout6;
    }

    /**
     * The view must be a ViewGroup whose direct children hold every required id, because
     * findChildView never matches the view itself. A plain View makes the first lookup return
     * null, so the call throws naming autoCompleteTextView_state.
     */
    @NonNull
    public static AddressFormBrBinding bind(@NonNull View view) {
        // id is overwritten before each lookup so that, when one returns null, the final throw
        // reports that id. Lookups run in this fixed order, so only the first missing view is
        // named. For example, with both city views absent, the message cites editText_city.
        int id = R.id.autoCompleteTextView_state;
        // If a view with this id exists but has another class, this cast throws ClassCastException
        // instead of the missing-view error.
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewFinder.findChildView(view, id);
        if (appCompatAutoCompleteTextView != null) {
            id = R.id.editText_apartmentSuite;
            AdyenTextInputEditText adyenTextInputEditText = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
            if (adyenTextInputEditText != null) {
                id = R.id.editText_city;
                AdyenTextInputEditText adyenTextInputEditText2 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                if (adyenTextInputEditText2 != null) {
                    id = R.id.editText_houseNumber;
                    AdyenTextInputEditText adyenTextInputEditText3 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                    if (adyenTextInputEditText3 != null) {
                        id = R.id.editText_postalCode;
                        AdyenTextInputEditText adyenTextInputEditText4 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                        if (adyenTextInputEditText4 != null) {
                            id = R.id.editText_street;
                            AdyenTextInputEditText adyenTextInputEditText5 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                            if (adyenTextInputEditText5 != null) {
                                id = R.id.textInputLayout_apartmentSuite;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildView(view, id);
                                if (textInputLayout != null) {
                                    id = R.id.textInputLayout_city;
                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                    if (textInputLayout2 != null) {
                                        id = R.id.textInputLayout_houseNumber;
                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                        if (textInputLayout3 != null) {
                                            id = R.id.textInputLayout_postalCode;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                            if (textInputLayout4 != null) {
                                                id = R.id.textInputLayout_state;
                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                                if (textInputLayout5 != null) {
                                                    id = R.id.textInputLayout_street;
                                                    TextInputLayout textInputLayout6 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                                    if (textInputLayout6 != null) {
                                                        // Reached only when all twelve lookups found a view.
                                                        return new AddressFormBrBinding(view, appCompatAutoCompleteTextView, adyenTextInputEditText, adyenTextInputEditText2, adyenTextInputEditText3, adyenTextInputEditText4, adyenTextInputEditText5, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6);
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
            }
        }
        // Every null branch falls through to here, and getResourceName turns the int id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate with a non-null root attaches the layout to viewGroup, so its views
     * become the children that bind searches. If viewGroup already has children with the same ids,
     * the one at the lowest child index wins.
     */
    @NonNull
    public static AddressFormBrBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // @NonNull is not enforced at runtime. This check makes a null parent fail with
        // NullPointerException("parent") before anything is inflated.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.address_form_br, viewGroup);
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
