package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RestaurantMenusResponse(
) {

    @Serializable
    data class ChannelMenus(
            val channels: Map<String, Any>
    ) {
        @Serializable
        data class Channel(
                val choiceMenuLookup: Map<String, Any>
        ) {
            @Serializable
            data class ConditionalMenuModification(
                    val aditionalData: AdditionalData
            ) {
                @Serializable
                data class AdditionalData(
                        @SerialName("DEPOSIT")
                        val deposit: Deposit,
                        @SerialName("LOWER_BY_TIME_RESTRICTION")
                        val timeRestriction: TimeRestriction,
                        @SerialName("SUGAR_LEVY")
                        val sugarLevy: SugarLevy
                ) {
                    /**
                     * AMOUNT decodes as an Int, so a fractional value in the payload fails
                     * decoding.
                     */
                    @Serializable
                    data class Deposit(
                            @SerialName("AMOUNT")
                            val amount: Int,
                            @SerialName("CODE")
                            val code: String,
                            @SerialName("DESCRIPTION")
                            val description: String
                    )

                    @Serializable
                    data class Modifier(
                            val dialet: ChoiceOptionLookup,
                            val dialetModifiers: DialetModifiersContainer
                    ) {
                        @Serializable
                        data class DialetModifiersContainer(
                                val modifierLookup: Map<String, Any>
                        )

                        @Serializable
                        data class ChoiceOptionLookup(
                                val multiChoiceOptionLookup: Map<String, Any>
                        )
                    }

                    @Serializable
                    data class SugarLevy(
                            @SerialName("AMOUNT")
                            val amount: Int,
                            @SerialName("DISCLAIMER")
                            val disclaimer: String
                    )

                    /**
                     * The TIME_RANGES value is kept as one raw string, not a list.
                     */
                    @Serializable
                    data class TimeRestriction(
                            @SerialName("TIME_RANGES")
                            val timeRange: String
                    )
                }
            }
        }
    }
}
