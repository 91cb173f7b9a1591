package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the status field is decoded at this level. Response is a nested type, not a property, and
 * status is private, so code outside this class cannot read it.
 */
@Serializable
class RestaurantInformationResponse(
    private val status: Status
                                   ) {
    /**
     * Expects the restaurant object under the lowercase key "restaurant". Its nested fields use
     * the PascalCase names below.
     */
    @Serializable
    class Response(
        val restaurant: Restaurant
                  ) {
        /**
         * Every parameter lacks a default, so each PascalCase key must be present in the payload
         * or decoding fails. A JSON null is accepted only for the nullable DepositTypes.
         */
        @Serializable
        class Restaurant(
            @SerialName("RestaurantID") val restaurantId: Int,
            @SerialName("StoreNumber") val storeNumber: String,
            @SerialName("StoreStatus") val storeStatus: Int,
            @SerialName("NowInStoreLocalTimeDateTime") val nowInStoreLocalTimeDateTime: String,
            @SerialName("NowInStoreLocalTimeDate") val nowInStoreLocalTimeDate: String,
            @SerialName("OrderMinimumTimeMinutes") val orderMinimumTimeMinutes: Int,
            @SerialName("OrderMaximumTimeMinutes") val orderMaximumTimeMinutes: Int,
            @SerialName("DayPart") val dayPart: Int,
            @SerialName("MinimumOrderValue") val minimumOrderValue: Double,
            @SerialName("ExpectedDeliveryTime") val expectedDeliveryTime: String,
            @SerialName("TODCutoffTime") val todCutoffTime: String,
            @SerialName("StoreCutoffTime") val storeCutoffTime: String,
            @SerialName("Distance") val distance: Int,
            @SerialName("AcceptsOffer") val acceptsOffer: Boolean,
            @SerialName("TINThresholdAmount") val tinThresholdAmount: Int,
            @SerialName("IsValid") val isValid: Boolean,
            @SerialName("NPVersion") val npVersion: String,
            @SerialName("LargeOrderAllowed") val largeOrderAllowed: Boolean,
            @SerialName("OutageProductCodes") val outageProductCodes: List<String>,
            @SerialName("Locations") val locations: List<Location>,
            @SerialName("StatusID") val statusId: Int,
            @SerialName("AdvancedOrderMinimumTimeLimitMinutes") val advancedOrderMinimumTimeLimitMinutes: Int,
            @SerialName("AdvancedOrderMaximumTimeLimitMinutes") val advancedOrderMaximumTimeLimitMinutes: Int,
            @SerialName("PointsOfDistribution") val pointsOfDistribution: List<PointOfDistribution>,
            @SerialName("StoreMenuTypeCalendar") val storeMenuTypeCalendar: List<MenuTypeCalendarItem>,
            @SerialName("TableService") val tableService: TableService,
            @SerialName("AutoBagSaleInformation") val autoBagSaleInformation: AutoBagSaleInformation,
            @SerialName("NutritionalInformation") val nutritionalInformation: NutritionalInformation,
            // Required in the payload, but may be null
            @SerialName("DepositTypes") val depositTypes: List<DepositType>?,
            @SerialName("LoyaltyInformation") val loyaltyInformation: LoyaltyInformation,
            @SerialName("OpeningHours") val openingHours: List<OpeningHoursItem>,
            @SerialName("TimeZone") val timeZone: Int,
            @SerialName("LegalName") val legalName: String,
            @SerialName("OfferConfiguration") val offerConfiguration: OfferConfiguration
                        )
    }

    @Serializable
    data class Status(
        val code: Int, val type: String, val message: String
                     )
}
