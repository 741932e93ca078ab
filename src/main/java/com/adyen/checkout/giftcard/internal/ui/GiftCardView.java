/*
 * Declares the delegate contract behind the gift card view, joining the payment component, view
 * providing, button and UI state roles. Balance results and order responses are handed in from
 * outside. Component state, balance output and UI events are read back through observe methods,
 * and the current balance can also be read directly. Input changes reach a listener as
 * GiftCardInputData.
 */
package com.adyen.checkout.giftcard.internal.ui;

import androidx.annotation.RestrictTo;

import com.adyen.checkout.components.core.BalanceResult;
import com.adyen.checkout.components.core.OrderResponse;
import com.adyen.checkout.giftcard.GiftCardComponentState;
import com.adyen.checkout.ui.core.internal.ui.ButtonDelegate;
import com.adyen.checkout.ui.core.internal.ui.UIStateDelegate;
import com.adyen.checkout.ui.core.internal.ui.ViewProvidingDelegate;

import delegate.PaymentComponentDelegate;

import giftcarddata.GiftCardInputData;
import giftcarddata.GiftCardOutputData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.i_2;

import org.jetbrains.annotations.NotNull;

import uievent.ComponentUIEvent;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface GiftCardView extends PaymentComponentDelegate<GiftCardComponentState>, ViewProvidingDelegate, ButtonDelegate, UIStateDelegate {

  boolean isInputValid();

  void handleOrderResponse(@NotNull OrderResponse orderResponse);

  @NotNull
  i_2<GiftCardComponentState> observeComponentState();

  @NotNull
  i_2<GiftCardOutputData> observeBalance();

  @NotNull
  GiftCardOutputData getBalance();

  void setStateListener(@NotNull Function1<? super GiftCardInputData, Unit> callback);

  void handleBalanceResult(@NotNull BalanceResult balanceResult);

  void setLoading(boolean isLoading);

  @NotNull
  i_2<ComponentUIEvent> observeEvents();

}
