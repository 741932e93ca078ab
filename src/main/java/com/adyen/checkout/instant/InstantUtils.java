/*
 * Declares no members, and the private constructor keeps outside code from creating instances.
 */
package com.adyen.checkout.instant;

public final class InstantUtils {
  private InstantUtils() {}
}
