/*
 * Supplies one shared submit-button configuration. The text resource id is read once from f_2.Y0
 * when the class initializes, and the view provider is the shared PaymentViewProvider instance.
 * The button view provider comes from e_2.a_2.a, called with this object.
 */
package app.payment;

import annotations.NonNull2;

import com.adyen.checkout.ui.core.internal.ui.c0_2;
import com.adyen.checkout.ui.core.internal.ui.e_2;
import com.adyen.checkout.ui.core.internal.ui.f_2;
import com.adyen.checkout.ui.core.internal.ui.h_2;

public final class SubmitButtonConfig implements e_2 {

    @NonNull2
    public static final SubmitButtonConfig instance = new SubmitButtonConfig();

    @NonNull2
    private static final c0_2 viewProvider = PaymentViewProvider.instance;

    private static final int buttonTextResId = f_2.Y0.a();

    private SubmitButtonConfig() {
    }

    @Override
    public int getButtonTextResId() {
        return buttonTextResId;
    }

    @Override
    @NonNull2
    public h_2 getButtonViewProvider() {
        return e_2.a_2.a(this);
    }

    @Override
    @NonNull2
    public c0_2 getViewProvider() {
        return viewProvider;
    }
}
