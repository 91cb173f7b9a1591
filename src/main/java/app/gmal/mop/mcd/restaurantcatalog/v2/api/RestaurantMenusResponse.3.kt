package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse {

    @Serializable
    data class ChannelMenus(
        val currency: Currency
    ) {

        /**
         * lookup is decoded by LocalizationLookupSerializer, not the default map serializer.
         */
        @Serializable
        data class Localization(
            val strings: List<String>?,
            @Serializable(with = LocalizationLookupSerializer::class)
            val lookup: Map<Long, LookupItem>
        ) {
            @Serializable
            data class LookupItem(
                val genericName: Int,
                val sizeName: Int,
                val name: Int,
                val imageName: String?,
                val sizeSymbol: String?
            )
        }

        /**
         * decimalSeparator falls back to "." when absent; decimalDigits has no default and is
         * required.
         */
        @Serializable
        data class Currency(
            val symbol: String?,
            val decimalDigits: Int,
            val decimalSeparator: String = "."
        )

        /**
         * Only menus has a default, so a payload missing any other field fails to decode, while a
         * missing menus list becomes empty.
         */
        @Serializable
        data class Channel(
            val menus: List<Menu> = emptyList(),
            val conditionalMenuModificationsLookup: Map<Long, List<ConditionalMenuModification>>,
            val productLookup: Map<Long, ProductLookup>,
            val choiceMenuLookup: Map<Long, ChoiceMenu>,
            val fees: List<Fees>,
            val deposits: List<Deposits>,
            val donations: List<Deposits>
        )
    }
}
