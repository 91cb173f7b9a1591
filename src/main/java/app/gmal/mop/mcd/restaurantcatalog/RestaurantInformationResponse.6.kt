package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Has no fields; it only groups the nested response types.
 */
@Serializable
class RestaurantInformationResponse {
    @Serializable
    class Response {
        @Serializable
        class Restaurant {
            /**
             * Property names match the JSON keys exactly, so no SerialName is needed. Every field
             * except TableServiceTimeRange is required: a missing one fails decoding, while an
             * absent time range becomes null.
             */
            @Serializable
            class TableService(
                val EnablePOSTableService: Boolean,
                val EnableTableServiceEatin: String,
                val EnableTableServiceTakeout: String,
                val TableServiceLocatorEnabled: Boolean,
                val MinimumPurchaseAmount: Double,
                val TableServiceEnableMap: Boolean,
                val TableServiceLocatorMaxNumberValue: Int,
                val DigitalTableServiceMode: String,
                val TableServiceLocatorMinNumberValue: Int,
                val TableServiceTableNumberMinNumberValue: Int,
                val TableServiceTableNumberMaxNumberValue: Int,
                val TableServiceTimeRange: TableServiceTimeRange? = null,
            )
            /**
             * Bag and no-bag codes are Long, but the dummy and choice codes are Int, so larger
             * values fail to decode there.
             */
            @Serializable
            data class AutoBagSaleInformation(
                @SerialName("Enabled")
                val enabled: Boolean,
                @SerialName("BagDummyProductCode")
                val bagDummyProductCode: Int,
                @SerialName("BagProductCode")
                val bagProductCode: Long,
                @SerialName("BagChoiceProductCode")
                val bagChoiceProductCode: Int,
                @SerialName("NoBagProductCode")
                val noBagProductCode: Long,
            )
            @Serializable
            data class NutritionalInformation(
                @SerialName("CustomerSelfPour")
                val customerSelfPour: Boolean,
                @SerialName("RecalculateEnergyOnGrill")
                val recalculateEnergyOnGrill: Boolean,
            )
        }
    }
}
