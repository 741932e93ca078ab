package com.adyen.checkout.flutter.generated

/**
 * Holds the information needed to set up an instant payment flow.
 * @param instantPaymentType Type of instant payment that is to be initialized
 * @param environment Environment in which the payment flow runs
 * @param clientKey Client key of the checkout
 * @param countryCode Country code of the checkout flow
 * @param amount Transaction amount
 * @param shopperLocale Locale of the shopper
 * @param analyticsOptionsDTO Analytics options of the flow
 * @param googlePayConfigurationDTO Used for the initialization of the Google Pay flow
 * @param applePayConfigurationDTO Used for the initialization of the Apple Pay flow
 */
data class InstantPaymentConfigurationDTO (
  val instantPaymentType: InstantPaymentType,
  val environment: Environment,
  val clientKey: String,
  val countryCode: String,
  val amount: Amount? = null,
  val shopperLocale: String? = null,
  val analyticsOptionsDTO: AnalyticsOptionsDTO,
  val googlePayConfigurationDTO: GooglePayConfiguration? = null,
  val applePayConfigurationDTO: ApplePayConfiguration? = null
)
{
  /**
   * The element order is the wire format. fromList reads index 0 as instantPaymentType through
   * index 8 as applePayConfigurationDTO, so any reordering or new field here must be mirrored
   * there.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      instantPaymentType,
      environment,
      clientKey,
      countryCode,
      amount,
      shopperLocale,
      analyticsOptionsDTO,
      googlePayConfigurationDTO,
      applePayConfigurationDTO,
    )
  }
  companion object {
    /**
     * Expects at least nine elements. A shorter list throws IndexOutOfBoundsException, and an
     * element of the wrong type throws ClassCastException.
     */
    fun fromList(__pigeon_list: List<Any?>): InstantPaymentConfigurationDTO {
      val instantPaymentType = __pigeon_list[0] as InstantPaymentType
      val environment = __pigeon_list[1] as Environment
      val clientKey = __pigeon_list[2] as String
      val countryCode = __pigeon_list[3] as String
      // A null element gives a null amount, while the non-nullable casts above throw on null.
      val amount = __pigeon_list[4] as Amount?
      val shopperLocale = __pigeon_list[5] as String?
      val analyticsOptionsDTO = __pigeon_list[6] as AnalyticsOptionsDTO
      val googlePayConfigurationDTO = __pigeon_list[7] as GooglePayConfiguration?
      val applePayConfigurationDTO = __pigeon_list[8] as ApplePayConfiguration?
      return InstantPaymentConfigurationDTO(instantPaymentType, environment, clientKey, countryCode, amount, shopperLocale, analyticsOptionsDTO, googlePayConfigurationDTO, applePayConfigurationDTO)
    }
  }
}
