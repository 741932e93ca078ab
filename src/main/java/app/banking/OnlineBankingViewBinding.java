/*
 * Binds a three-view online banking layout: bind looks up the autocomplete field, its input layout
 * and the terms text under a root view and keeps them in final fields, while inflate adds the
 * layout to a parent and binds that parent. The first lookup that returns null ends the chain, and
 * the missing view is reported by its resource name.
 */
package app.banking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.adyen.checkout.onlinebankingcore.R;
import com.google.android.material.textfield.TextInputLayout;

import app.viewutil.RootHolder;
import app.viewutil.ViewFinder;

public final class OnlineBankingViewBinding implements RootHolder {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView autoCompleteTextView;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextView termsTextView;

    private OnlineBankingViewBinding(@NonNull View rootView, @NonNull AppCompatAutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout textInputLayout, @NonNull TextView termsTextView) {
        this.rootView = rootView;
        this.autoCompleteTextView = autoCompleteTextView;
        this.textInputLayout = textInputLayout;
        this.termsTextView = termsTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineBankingViewBinding bind(@NonNull View rootView) {
        // id always holds the id most recently tried, so after a failed lookup it names the
        // missing view; for example, if the input layout is absent, the error cites
        // textInputLayout_onlineBanking rather than the terms view.
        int id = R.id.autoCompleteTextView_onlineBanking;
        AppCompatAutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) ViewFinder.findChildView(rootView, id);
        if (autoCompleteTextView != null) {
            id = R.id.textInputLayout_onlineBanking;
            TextInputLayout textInputLayout = (TextInputLayout) ViewFinder.findChildView(rootView, id);
            if (textInputLayout != null) {
                id = R.id.textview_termsAndConditions;
                TextView termsTextView = (TextView) ViewFinder.findChildView(rootView, id);
                if (termsTextView != null) {
                    return new OnlineBankingViewBinding(rootView, autoCompleteTextView, textInputLayout, termsTextView);
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OnlineBankingViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent, so the parent itself becomes the binding root that
        // getRoot returns.
        inflater.inflate(R.layout.online_banking_view, parent);
        return bind(parent);
    }
}
