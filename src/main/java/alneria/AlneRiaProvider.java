/*
 * Declares a contract, limited to the library group, that supplies a gift card component and turns
 * a payment method and encrypted card, plus a holder name and last four digits, into a gift card
 * payment method.
 */
package alneria;

import androidx.annotation.RestrictTo;

import cg.l_2;
import cg.m_2;

import com.adyen.checkout.components.core.PaymentMethod;
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod;
import com.adyen.checkout.cse.EncryptedCard;
import com.adyen.checkout.ui.core.internal.ui.j_2;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AlneRiaProvider {

        @l_2
        j_2 getGiftCardComponent();

        @l_2
        GiftCardPaymentMethod toAlneRiaMethod(@l_2 PaymentMethod paymentMethod, @l_2 EncryptedCard encryptedCard, @m_2 String holderName,
                                                      @m_2 String last4Digit);
}
