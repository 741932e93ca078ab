package com.adyen.checkout.flutter.generated

/**
 * Result of the setup of an instant payment flow.
 * @param instantPaymentType Instant payment type to which this result refers to
 * @param isSupported Whether the instant payment type is supported
 * @param resultData Additional data of the setup result
 */
data class InstantPaymentSetupResultDTO (
  val instantPaymentType: InstantPaymentType,
  val isSupported: Boolean,
  val resultData: Any? = null
)
{
  /**
   * The order must match the indices read in fromList: type, support flag, then result data.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      instantPaymentType,
      isSupported,
      resultData,
    )
  }
  companion object {
    fun fromList(__pigeon_list: List<Any?>): InstantPaymentSetupResultDTO {
      val instantPaymentType = __pigeon_list[0] as InstantPaymentType
      val isSupported = __pigeon_list[1] as Boolean
      // resultData is not cast, so an element of any type, including null, is accepted.
      val resultData = __pigeon_list[2]
      return InstantPaymentSetupResultDTO(instantPaymentType, isSupported, resultData)
    }
  }
}
