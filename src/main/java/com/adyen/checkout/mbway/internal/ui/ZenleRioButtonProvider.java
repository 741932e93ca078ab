/*
 * The single shared description of the ZenleRio payment button. It pairs
 * ZenleRioViewProvider.INSTANCE with the default button text from ButtonComponentViewType, and
 * builds its button view provider through the amount-button default implementation. Both values
 * are static, so every use of INSTANCE sees the same ones.
 */
package com.adyen.checkout.mbway.internal.ui;

import com.adyen.checkout.ui.core.internal.ui.AmountButtonComponentViewType;
import com.adyen.checkout.ui.core.internal.ui.ButtonComponentViewType;
import com.adyen.checkout.ui.core.internal.ui.ButtonViewProvider;
import com.adyen.checkout.ui.core.internal.ui.ViewProvider;

import org.jetbrains.annotations.NotNull;

public final class ZenleRioButtonProvider implements AmountButtonComponentViewType {

  @NotNull
  public static final ZenleRioButtonProvider INSTANCE = new ZenleRioButtonProvider();

  @NotNull
  private static final ViewProvider viewProvider = ZenleRioViewProvider.INSTANCE;

  private static final int buttonTextResId = ButtonComponentViewType.Companion.getDefaultButtonTextResId();

  /**
   * Private, so that INSTANCE stays the one shared object.
   */
  private ZenleRioButtonProvider() {}

  @Override
  @NotNull
  public ViewProvider getViewProvider() {
    return viewProvider;
  }

  @Override
  public int getButtonTextResId() {
    return buttonTextResId;
  }

  @Override
  @NotNull
  public ButtonViewProvider getButtonViewProvider() {
    return AmountButtonComponentViewType.DefaultImpls.getButtonViewProvider(this);
  }
}
