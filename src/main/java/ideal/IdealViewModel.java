/*
 * Joins ComponentDelegate and d0_2 into one contract and adds getIssuers, which returns a non-null
 * i_2 value.
 */
package ideal;

import annotations.NotNull;

import com.adyen.checkout.ui.core.internal.ui.d0_2;

import delegate.ComponentDelegate;

import kotlinx.coroutines.flow.i_2;

public interface IdealViewModel extends ComponentDelegate<com.adyen.checkout.ideal.c_2>, d0_2 {

    @NotNull
    i_2<com.adyen.checkout.ideal.c_2> getIssuers();
}
