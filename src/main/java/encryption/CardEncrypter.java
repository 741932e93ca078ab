/*
 * Defines library-internal encryption of one card field, of free text, or of a whole card into an
 * EncryptedCard, each using a key string from the caller.
 */
package encryption;

import androidx.annotation.RestrictTo;

import com.adyen.checkout.cse.EncryptedCard;

import org.jetbrains.annotations.NotNull;

import card.Card;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CardEncrypter {
    @NotNull
    String encryptField(@NotNull Card card, @NotNull String key);

    @NotNull
    String encryptText(@NotNull String text, @NotNull String key);

    @NotNull
    EncryptedCard encryptCard(@NotNull Card card, @NotNull String key);
}
