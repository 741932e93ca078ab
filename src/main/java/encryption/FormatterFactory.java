/*
 * Singleton that returns a new EncryptionImpl as the JsonFormatter on each call, built on fresh
 * DateProvider and SaltProvider instances.
 */
package encryption;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FormatterFactory {
  @NotNull
  public static final FormatterFactory INSTANCE = new FormatterFactory();

  private FormatterFactory() {
  }

  @NotNull
  public final JsonFormatter getFormatter() {
    return new EncryptionImpl(new DateProvider(), new SaltProvider());
  }
}
