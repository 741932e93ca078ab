/*
 * Declares no members, and the private constructor keeps outside code from creating instances.
 */
package com.adyen.checkout.ideal;

public final class IdealUtils {
  private IdealUtils() {}
}
