/*
 * Gives typed, non-null references to the five views of the zenlerio_view layout, taken from the R
 * class of com.adyen.checkout.mbway: a country auto-complete dropdown, a mobile-number edit text,
 * their two TextInputLayout wrappers and a LinearLayout container. inflate attaches the layout to
 * a parent and binds that parent. bind finds each view with ViewFinder.findChildView and throws if
 * any is absent.
 */
package app.zenlerio;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

import com.adyen.checkout.mbway.R;
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of R.layout.zenlerio_view, all set once by bind(View).
 */
public final class ZenlerioViewBinding implements RootHolder {

    /**
     * The view handed to bind; after inflate, this is the parent ViewGroup.
     */
    @NonNull
    private final View a;

    @NonNull
    public final AppCompatAutoCompleteTextView countryDropdown;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputLayout countryLayout;

    @NonNull
    public final AdyenTextInputEditText mobileNumberInput;

    @NonNull
    public final TextInputLayout mobileNumberLayout;

    /**
     * Argument order is dropdown, edit text, container, country layout, mobile-number layout. The
     * two TextInputLayout arguments share a type, so swapping them compiles but wires each to the
     * other's field.
     */
    private ZenlerioViewBinding(@NonNull View view, @NonNull AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, @NonNull AdyenTextInputEditText adyenTextInputEditText, @NonNull LinearLayout linearLayout, @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2) {
        this.a = view;
        this.countryDropdown = appCompatAutoCompleteTextView;
        this.mobileNumberInput = adyenTextInputEditText;
        this.container = linearLayout;
        this.countryLayout = textInputLayout;
        this.mobileNumberLayout = textInputLayout2;
    }

    /**
     * The given view must be a ViewGroup, because only its direct children and their descendants
     * are searched.
     */
    @NonNull
    public static ZenlerioViewBinding bind(@NonNull View view) {
        // id is updated before each lookup so a miss is reported by name. For example, a layout
        // without layout_container throws naming layout_container after the first two lookups
        // succeed.
        int id = R.id.autoCompleteTextView_country;
        AppCompatAutoCompleteTextView appCompatAutoCompleteTextView = (AppCompatAutoCompleteTextView) ViewFinder.findChildView(view, id);
        if (appCompatAutoCompleteTextView != null) {
            id = R.id.editText_mobileNumber;
            AdyenTextInputEditText adyenTextInputEditText = (AdyenTextInputEditText) ViewFinder.findChildView(view, id);
            if (adyenTextInputEditText != null) {
                id = R.id.layout_container;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildView(view, id);
                if (linearLayout != null) {
                    id = R.id.textInputLayout_country;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildView(view, id);
                    if (textInputLayout != null) {
                        id = R.id.textInputLayout_mobileNumber;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewFinder.findChildView(view, id);
                        if (textInputLayout2 != null) {
                            return new ZenlerioViewBinding(view, appCompatAutoCompleteTextView, adyenTextInputEditText, linearLayout, textInputLayout, textInputLayout2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZenlerioViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zenlerio_view, viewGroup);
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
