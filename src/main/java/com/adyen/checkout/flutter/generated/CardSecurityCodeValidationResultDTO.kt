package com.adyen.checkout.flutter.generated

/**
 * Possible results for validation methods of card security codes
 */
enum class CardSecurityCodeValidationResultDTO(val raw: Int) {
  /** The card security code is valid. */
  VALID(0),
  /** The card security code is invalid. */
  INVALID(1);

  companion object {
    /**
     * Only 0 and 1 map to a result, and any other raw value returns null.
     */
    fun fromRaw(raw: Int): CardSecurityCodeValidationResultDTO? {
      return values().firstOrNull{ it.raw == raw }
    }
  }
}
