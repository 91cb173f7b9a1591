package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding fails if any key is absent; products is read from
 * the capitalised "Products" key.
 */
@Serializable
data class RestaurantTaxParametersResponse(
    val restaurantID: Int,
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
    val deposits: Map<String, String>,
    @SerialName("Products")
    val products: Map<String, String>,
) {

    /**
     * orderTaxFilterRule accepts null, but with no default value its key is still expected in the
     * input.
     */
    @Serializable
    data class AccountingConfiguration(
        @SerialName("vmTaxBreakDown")
        val vmTaxBreakDown: Boolean,
        @SerialName("orderTaxFilterRule")
        val orderTaxFilterRule: String?,
    )

}
