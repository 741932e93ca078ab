/*
 * Declares the delegate contract behind the ZenleRio view for MbWayComponentState, joining the
 * payment component, view providing, button and UI state roles. Component state and
 * ZenleRioOutputData are read through observe methods, and the output data can also be read as a
 * current value. A listener receives ZenleRioInputData, and phone fields are exposed as one
 * nullable field plus a full list.
 */
package com.adyen.checkout.mbway.internal.ui;

import com.adyen.checkout.mbway.MbWayComponentState;
import com.adyen.checkout.ui.core.internal.ui.ButtonDelegate;
import com.adyen.checkout.ui.core.internal.ui.UIStateDelegate;
import com.adyen.checkout.ui.core.internal.ui.ViewProvidingDelegate;

import delegate.PaymentComponentDelegate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.i_2;

import mbwaydata.ZenleRioInputData;
import mbwaydata.ZenleRioOutputData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import uimodel.PhoneField;

public interface ZenleRioView extends PaymentComponentDelegate<MbWayComponentState>, ViewProvidingDelegate, ButtonDelegate, UIStateDelegate {

  @NotNull
  i_2<MbWayComponentState> observeComponentState();

  @NotNull
  i_2<ZenleRioOutputData> observeViewState();

  @NotNull
  ZenleRioOutputData getViewState();

  void setActionListener(@NotNull Function1<? super ZenleRioInputData, Unit> callback);

  void setLoading(boolean isLoading);

  @Nullable
  PhoneField getPhoneField();

  @NotNull
  List<PhoneField> getPhoneFields();
}
