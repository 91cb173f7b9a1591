package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing; deposits and products
 * decode from JSON objects with string keys.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val restaurantId: Int,
    val localizations: Localizations,
    val mpg5Configuration: MPG5Configuration,
    val accountingConfiguration: AccountingConfiguration,
    val promotionConfiguration: PromotionConfigurationType,
    val specialDiscountsConfiguration: SpecialDiscountsConfiguration,
    val specialTaxRateConfiguration: SpecialTaxRateConfiguration,
    val useDiscountConfiguration: UseDiscountConfiguration,
    val bagFeeConfiguration: BagFeeConfiguration,
    val taxDefinitions: TaxDefinitions,
    val taxTable: TaxTable,
    val deposits: Map<String, Deposits>,
    val products: Map<String, Products>
)
