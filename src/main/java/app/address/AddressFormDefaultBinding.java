/*
 * Gives typed, non-null references to the twelve views of the address_form_default layout: six
 * AdyenTextInputEditText fields (street, house number, apartment/suite, postal code, city,
 * province/territory) and their six TextInputLayout wrappers. Every field here is an edit text,
 * and there is no dropdown. inflate attaches the layout to a parent and passes that parent to
 * bind. bind resolves each view with ViewFinder.findChildView and either builds the binding or
 * throws on the first missing one.
 */
package app.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

import com.adyen.checkout.ui.core.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AddressFormDefaultBinding implements RootHolder {

    /**
     * Root for getRoot. It is the view passed to bind, which after inflate is the parent ViewGroup
     * rather than the layout's own top view.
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

    /**
     * Province/territory is a plain text input here, paired with this layout, not an auto-complete
     * field.
     */
    @NonNull
    public final TextInputLayout provinceTerritoryLayout;

    @NonNull
    public final AdyenTextInputEditText provinceTerritoryInput;

    @NonNull
    public final TextInputLayout streetLayout;

    @NonNull
    public final AdyenTextInputEditText streetInput;

    /**
     * Takes the six edit texts, then the six layouts, each group ordered apartment/suite, city,
     * house number, postal code, province/territory, street. Each group shares one type, so a swap
     * compiles and silently misassigns fields; bind's call must keep this order.
     */
    private AddressFormDefaultBinding(@NonNull View view, @NonNull AdyenTextInputEditText adyenTextInputEditText, @NonNull AdyenTextInputEditText adyenTextInputEditText2, @NonNull AdyenTextInputEditText adyenTextInputEditText3, @NonNull AdyenTextInputEditText adyenTextInputEditText4, @NonNull AdyenTextInputEditText adyenTextInputEditText5, @NonNull AdyenTextInputEditText adyenTextInputEditText6, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5, @NonNull TextInputLayout textInputLayout6) {
        this.a = view;
        this.apartmentSuiteInput = adyenTextInputEditText;
        this.cityInput = adyenTextInputEditText2;
        this.houseNumberInput = adyenTextInputEditText3;
        this.postalCodeInput = adyenTextInputEditText4;
        this.provinceTerritoryInput = adyenTextInputEditText5;
        this.streetInput = adyenTextInputEditText6;
        this.apartmentSuiteLayout = textInputLayout;
        this.cityLayout = textInputLayout2;
        this.houseNumberLayout = textInputLayout3;
        this.postalCodeLayout = textInputLayout4;
        this.provinceTerritoryLayout = textInputLayout5;
        this.streetLayout = textInputLayout6;
    }

    /**
     * The view must be a ViewGroup whose direct children contain all twelve ids, because
     * findChildView skips the view itself. Otherwise the result is a NullPointerException, never a
     * partly filled binding.
     */
    @NonNull
    public static AddressFormDefaultBinding bind(@NonNull View view) {
        // id always holds the id being looked up. For example, if only editText_provinceTerritory
        // is missing, the first four lookups succeed, id then holds editText_provinceTerritory,
        // and the thrown message names it.
        int id = R.id.editText_apartmentSuite;
        // If the id belongs to a view of another class, this cast throws ClassCastException rather
        // than the missing-view error.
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
                        id = R.id.editText_provinceTerritory;
                        AdyenTextInputEditText adyenTextInputEditText5 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                        if (adyenTextInputEditText5 != null) {
                            id = R.id.editText_street;
                            AdyenTextInputEditText adyenTextInputEditText6 = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
                            if (adyenTextInputEditText6 != null) {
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
                                                id = R.id.textInputLayout_provinceTerritory;
                                                TextInputLayout textInputLayout5 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                                if (textInputLayout5 != null) {
                                                    id = R.id.textInputLayout_street;
                                                    TextInputLayout textInputLayout6 = (TextInputLayout) ViewFinder.findChildView(view, id);
                                                    if (textInputLayout6 != null) {
                                                        // Only reached once all twelve lookups are non-null,
                                                        // so no field of the result is null.
                                                        return new AddressFormDefaultBinding(view, adyenTextInputEditText, adyenTextInputEditText2, adyenTextInputEditText3, adyenTextInputEditText4, adyenTextInputEditText5, adyenTextInputEditText6, textInputLayout, textInputLayout2, textInputLayout3, textInputLayout4, textInputLayout5, textInputLayout6);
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
        // Single exit for every failed lookup; getResourceName converts the stored int id into a
        // readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * The two-argument inflate with a non-null root attaches the layout's views under viewGroup,
     * so bind must search the parent. With duplicate ids among existing children, the lowest child
     * index wins.
     */
    @NonNull
    public static AddressFormDefaultBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // @NonNull is only an annotation, so a null parent is rejected here with
        // NullPointerException("parent") before inflation.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.address_form_default, viewGroup);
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
