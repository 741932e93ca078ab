/*
 * Singleton that builds a fresh CardEncrypter on each call from a new EncryptionImpl with its own
 * DateProvider and SaltProvider, so no instance is reused across calls.
 */
package encryption;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class EncrypterFactory {
    @NotNull
    public static final EncrypterFactory INSTANCE = new EncrypterFactory();

    private EncrypterFactory() {
    }

    @NotNull
    public final CardEncrypter getEncrypter() {
        return new CardEncrypterImpl(new EncryptionImpl(new DateProvider(), new SaltProvider()));
    }
}
