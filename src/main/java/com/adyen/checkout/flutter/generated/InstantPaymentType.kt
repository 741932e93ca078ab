package com.adyen.checkout.flutter.generated

/**
 * The types of instant payment
 */
enum class InstantPaymentType(val raw: Int) {
  /** Google Pay payment */
  GOOGLE_PAY(0),
  /** Apple Pay payment */
  APPLE_PAY(1),
  /** Other instant payment */
  INSTANT(2);

  companion object {
    /**
     * Any raw value other than 0, 1 or 2 gives null.
     */
    fun fromRaw(raw: Int): InstantPaymentType? {
      return values().firstOrNull{ it.raw == raw }
    }
  }
}
