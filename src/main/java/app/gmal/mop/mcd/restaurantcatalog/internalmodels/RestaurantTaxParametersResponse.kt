package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.Serializable

// Tax settings of a restaurant, grouped into their configuration sections.
@Serializable
data class RestaurantTaxParametersResponse(
  val restaurantId: Int,
  val localizations: RestaurantTaxParametersResponse.Localizations,
  val mpg5Configuration: MPG5Configuration,
  val accountingConfiguration: AccountingConfiguration,
  val promotionConfiguration: RestaurantTaxParametersResponse.PromotionConfigurationType,
  val specialDiscountsConfiguration: SpecialDiscountsConfiguration,
  val specialTaxRateConfiguration: SpecialTaxRateConfiguration,
  val useDiscountConfiguration: UseDiscountConfiguration,
  val bagFeeConfiguration: BagFeeConfiguration,
  val taxDefinitions: TaxDefinitions,
  val taxTable: TaxTable,
  val deposits: Map<String, Deposits>,
  val products: Map<String, Products>
)
