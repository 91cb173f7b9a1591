package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are required because neither property has a default, so a payload missing either
 * "Status" or "Response" fails decoding as a whole.
 */
@Serializable
data class RestaurantInformationResponse(
    @SerialName("Status") val status: Status,
    @SerialName("Response") val response: Response
) {

    /**
     * Wraps exactly one restaurant; the "Restaurant" key must be present and cannot be null.
     */
    @Serializable
    data class Response(
        @SerialName("Restaurant") val restaurant: Restaurant
    ) {

        /**
         * No property has a default, so every key listed must appear in the JSON or decoding
         * throws. Only "DepositTypes" accepts null. Times and dates stay raw strings and are not
         * parsed here. Int fields reject values with fractions or outside Int range. Lists may
         * arrive empty.
         */
        @Serializable
        data class Restaurant(
            @SerialName("RestaurantId") val restaurantId: Int,
            @SerialName("StoreNumber") val storeNumber: String,
            @SerialName("StoreStatus") val storeStatus: Int,
            @SerialName("NowInStoreLocalTimeDateTime") val nowInStoreLocalTimeDateTime: String,
            @SerialName("NowInStoreLocalTimeDate") val nowInStoreLocalTimeDate: String,
            @SerialName("OrderMinimumTimeMinutes") val orderMinimumTimeMinutes: Int,
            @SerialName("OrderMaximumTimeMinutes") val orderMaximumTimeMinutes: Int,
            @SerialName("DayPart") val dayPart: Int,
            @SerialName("MinimumOrderValue") val minimumOrderValue: Double,
            @SerialName("ExpectedDeliveryTime") val expectedDeliveryTime: String,
            @SerialName("ToDCutoffTime") val todCutoffTime: String,
            @SerialName("StoreCutoffTime") val storeCutoffTime: String,
            @SerialName("Distance") val distance: Int,
            @SerialName("AcceptsOffer") val acceptsOffer: Boolean,
            @SerialName("TINThresholdAmount") val tinThresholdAmount: Int,
            @SerialName("IsValid") val isValid: Boolean,
            @SerialName("NPVersion") val npVersion: String,
            @SerialName("LargeOrderAllowed") val largeOrderAllowed: Boolean,
            @SerialName("OutageProductCodes") val outageProductCodes: List<String>,
            @SerialName("Locations") val locations: List<Location>,
            @SerialName("StatusId") val statusId: Int,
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
}
