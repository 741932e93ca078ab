package com.adyen.checkout.flutter.generated

/**
 * Possible results for validation methods of card numbers
 */
enum class CardNumberValidationResultDTO(val raw: Int) {
  /** The card number is valid. */
  VALID(0),
  /** The card number is incorrect as it contains illegal characters */
  INVALID_ILLEGAL_CHARACTERS(1),
  /** The card number is incorrect because doesn't pass Luhn Check */
  INVALID_LUHN_CHECK(2),
  /** The card number is incorrect because is too short */
  INVALID_TOO_SHORT(3),
  /** The card number is incorrect because is too long */
  INVALID_TOO_LONG(4),
  /** The card number is incorrect because of any other reason */
  INVALID_OTHER_REASON(5);

  companion object {
    /**
     * Returns null for a raw value outside 0..5. Each result is identified by its raw number, not
     * by its declaration order.
     */
    fun fromRaw(raw: Int): CardNumberValidationResultDTO? {
      return values().firstOrNull{ it.raw == raw }
    }
  }
}
