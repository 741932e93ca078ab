package com.adyen.checkout.flutter.generated

/**
 * Possible results for validation methods of card expiry date
 */
enum class CardExpiryDateValidationResultDTO(val raw: Int) {
  /** The card expiry date is valid. */
  VALID(0),
  /** The card expiry date is incorrect because it is too far in the future. */
  INVALID_TOO_FAR_IN_THE_FUTURE(1),
  /** The card expiry date is incorrect because is too far in the past. */
  INVALID_TOO_OLD(2),
  /** The card expiry date could not be parsed. */
  NON_PARSEABLE_DATE(3),
  /** The card expiry date is incorrect because of any other reason. */
  INVALID_OTHER_REASON(4);

  companion object {
    /**
     * Returns null for a raw value outside 0..4 instead of throwing, so callers must handle an
     * unknown code.
     */
    fun fromRaw(raw: Int): CardExpiryDateValidationResultDTO? {
      return values().firstOrNull{ it.raw == raw }
    }
  }
}
