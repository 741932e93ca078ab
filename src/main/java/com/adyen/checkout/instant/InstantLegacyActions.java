package com.adyen.checkout.instant;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

/**
 * Holds no state or logic; only the annotated empty method is declared.
 */
public final class InstantLegacyActions {
  // Carries the deprecation notice pointing to the moved type.
  @Deprecated(message = "This class has been moved to a new package", replaceWith = @ReplaceWith(expression = "ActionHandlingMethod", imports = "com.adyen.checkout.components.core.ActionHandlingMethod"))
  public static void legacyHandleAction$annotations() {}
}
