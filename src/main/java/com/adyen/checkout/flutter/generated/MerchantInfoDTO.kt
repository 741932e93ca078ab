package com.adyen.checkout.flutter.generated

/**
 * @param merchantName Name of the merchant
 * @param merchantId Identifier of the merchant
 */
data class MerchantInfoDTO (
  val merchantName: String? = null,
  val merchantId: String? = null
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      merchantName,
      merchantId,
    )
  }
  companion object {
    /**
     * Both fields are nullable, so null elements are accepted, but the list still needs two
     * elements.
     */
    fun fromList(__pigeon_list: List<Any?>): MerchantInfoDTO {
      val merchantName = __pigeon_list[0] as String?
      val merchantId = __pigeon_list[1] as String?
      return MerchantInfoDTO(merchantName, merchantId)
    }
  }
}
