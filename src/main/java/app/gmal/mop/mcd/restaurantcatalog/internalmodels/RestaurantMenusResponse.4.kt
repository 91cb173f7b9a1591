package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse(

    val configuration: Configuration,
    val settings: Settings,
    val channelMenus: ChannelMenus,
) {

    @Serializable
    class ChannelMenus(
        val sortOrder: Int,
        val pricingType: PricingType,
        val currency: Currency,
    ){

        @Serializable
        class Channel(
            val menus: List<Menu>,
            val conditionalMenuModificationsLookup: Map<String, ConditionalMenuModification>,
            val descriptions: Map<String, app.gmal.mop.mcd.restaurantcatalog.models.Description>,
        ){

            /**
             * replacementItemOption may be absent and then stays null; isActive stays a nullable
             * string rather than a boolean.
             */
            @Serializable
            class ConditionalMenuModification(
                val isActive: String?,
                val additionalData: AdditionalData,
                val replacementItemOption: Menu.Item.Options? = null,
            ) {
                /**
                 * Keys arrive in upper case, such as "SUGAR_LEVY"; each defaults to null, so any
                 * subset of them decodes.
                 */
                @Serializable
                data class AdditionalData (

                    @SerialName("SUGAR_LEVY")
                    val sugarLevy: SugarLevy? = null,
                    @SerialName("TIME_RESTRICTION")
                    val timeRestriction: TimeRestriction? = null,
                    @SerialName("DEPOSIT")
                    val deposit: Deposit? = null
                )
            }
        }
    }

}
