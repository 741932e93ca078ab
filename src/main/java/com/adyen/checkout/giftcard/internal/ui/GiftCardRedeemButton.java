/*
 * Describes the gift card redeem button for the shared button UI. It pairs
 * GiftCardViewProvider.INSTANCE with the redeem label string, and takes its button view provider
 * from the interface's default implementation.
 */
package com.adyen.checkout.giftcard.internal.ui;

import androidx.annotation.RestrictTo;

import com.adyen.checkout.giftcard.R;
import com.adyen.checkout.ui.core.internal.ui.ButtonComponentViewType;
import com.adyen.checkout.ui.core.internal.ui.ButtonViewProvider;
import com.adyen.checkout.ui.core.internal.ui.ViewProvider;

import org.jetbrains.annotations.NotNull;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class GiftCardRedeemButton implements ButtonComponentViewType {

  @NotNull
  private final ViewProvider viewProvider = GiftCardViewProvider.INSTANCE;

  private final int buttonTextResId = R.string.checkout_giftcard_redeem_button;

  @Override
  @NotNull
  public ViewProvider getViewProvider(){
    return viewProvider;
  }

  @Override
  public int getButtonTextResId(){
    return buttonTextResId;
  }

  @Override
  @NotNull
  public ButtonViewProvider getButtonViewProvider() {
    // Passes this instance to the default implementation, so the result follows the view provider
    // and text values held above.
    return ButtonComponentViewType.DefaultImpls.getButtonViewProvider(this);
  }
}
