package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.Serializable

/**
 * The two leading fields have no default, so decoding fails if either is absent; the other four
 * default to null and may be missing.
 */
@Serializable
data class RestaurantTaxParametersResponse(
  val taxConfiguration: TaxConfiguration,
  val discountConfiguration: DiscountConfiguration,
  val configurableTaxConfiguration: List<TaxConfigurationItem>? = null,
  val specialTaxRateConfig: SpecialTaxRateConfiguration? = null,
  val useDiscountConfig: UseDiscountConfiguration? = null,
  val specialDiscountsConfig: SpecialDiscountsConfiguration? = null
) {

  /**
   * Special discounts configuration
   *
   * Sequence settings for the PWD and SCD special discounts
   */
  @Serializable
  data class SpecialDiscountsConfiguration(
    val pwdSequence: SequenceTypes,
    val scdSequence: SequenceTypes
  ) {
    /**
     * Sequence types
     */
    @Serializable
    enum class SequenceTypes {
      /**
       * Constants decode by name, so the payload must send exactly "T" or "D"; renaming either
       * breaks decoding, and any other value fails it.
       */
      T,
      D
    }
  }

  /**
   * Special tax rate configuration
   *
   * Additional configuration settings of special tax rate
   */
  @Serializable
  data class SpecialTaxRateConfiguration(
    val specialTaxRateTaxId: Int?
  )

  /**
   * Discounts configuration
   *
   * Additional discount configuration settings
   */
  @Serializable
  data class UseDiscountConfiguration(
    val enableDiscountForNonProduct: Boolean?
  )
}
