/*
 * Declares the generic delegate contract behind the ZenviVel issuer view, joining the payment
 * component, view providing, button and UI state roles. Component state and ZenviVelOutputData are
 * read through observe methods, and the output can also be read as a current value. A listener
 * receives ZenviVelInputData, and the selected issuer and the issuer list are read directly.
 */
package com.adyen.checkout.zenvivel.internal.ui;

import androidx.annotation.RestrictTo;

import com.adyen.checkout.components.core.PaymentComponentState;
import com.adyen.checkout.components.core.paymentmethod.IssuerListPaymentMethod;
import com.adyen.checkout.ui.core.internal.ui.ButtonDelegate;
import com.adyen.checkout.ui.core.internal.ui.UIStateDelegate;
import com.adyen.checkout.ui.core.internal.ui.ViewProvidingDelegate;

import delegate.PaymentComponentDelegate;

import issuerlistdata.ZenviVelInputData;
import issuerlistdata.ZenviVelOutputData;
import issuerlistdata.IssuerModel;
import issuerlistdata.SelectedIssuer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.i_2;

import org.jetbrains.annotations.NotNull;

/**
 * ComponentStateT must be a PaymentComponentState over the same ZenviVelPaymentMethodT, so each
 * implementation's state type and payment method type always match.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ZenviVelView<ZenviVelPaymentMethodT extends IssuerListPaymentMethod, ComponentStateT extends PaymentComponentState<ZenviVelPaymentMethodT>> extends PaymentComponentDelegate<ComponentStateT>, ViewProvidingDelegate, ButtonDelegate, UIStateDelegate {

  @NotNull
  i_2<ComponentStateT> observeComponentState();

  @NotNull
  i_2<ZenviVelOutputData> observeViewState();

  @NotNull
  ZenviVelOutputData getViewState();

  void setActionListener(@NotNull Function1<? super ZenviVelInputData, Unit> callback);

  void setLoading(boolean isLoading);

  @NotNull
  SelectedIssuer getSelectedIssuer();

  @NotNull
  List<IssuerModel> getIssuers();
}
