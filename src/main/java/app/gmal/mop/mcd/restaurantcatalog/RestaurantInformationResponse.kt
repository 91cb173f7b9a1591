/*
 * Models a restaurant-information payload as nested kotlinx.serialization classes, so one decode
 * call turns the whole JSON document into these immutable objects. Data flows from the top: the
 * status and response wrapper leads to one restaurant, which holds lists of locations,
 * distribution points, menu calendars and opening hours, plus several configuration blocks. Most
 * properties carry a SerialName giving the exact, case-sensitive PascalCase key. Day and time
 * fields go through DayOfWeekSerializer or TimeSerializer, while several other times stay as raw
 * strings. Properties without a default value are required keys, so a missing one makes decoding
 * fail.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.n75
import app.gmal.mop.time.DayOfWeekSerializer
import app.gmal.mop.time.TimeSerializer
import com.DayOfWeekId
import com.TimeOfDay
import com.u53
import com.z53
import com.LocalTime

/**
 * Root of the decode. Both keys must be present, and it keeps nothing else from the payload.
 */
@Serializable
data class RestaurantInformationResponse(
    @SerialName("Status") val status: Status,
    @SerialName("Response") val response: Response
) {

    /**
     * A single-key wrapper whose only job is to reach the restaurant object.
     */
    @Serializable
    data class Response(
        @SerialName("Restaurant") val restaurant: Restaurant
    ) {

        /**
         * Every property here lacks a default, so every key is required. The clock values
         * NowInStoreLocalTimeDateTime, ExpectedDeliveryTime and the two cutoff times stay unparsed
         * strings, unlike the opening-hours types that go through TimeSerializer. Integer fields
         * reject fractional JSON numbers, and MinimumOrderValue accepts both whole and fractional
         * numbers as a Double.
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
        ) {
            // One store area. The three sale-type flags are decoded independently, so any
            // combination, including all false, is accepted. StoreAreaOpeningHours can hold
            // several entries, for example one per weekday.
            @Serializable
            data class Location(
                @SerialName("FulfilmentFacilityCode") val fulfilmentFacilityCode: String,
                @SerialName("LocationID") val locationID: Int,
                @SerialName("SaleTypeEatIn") val saleTypeEatIn: Boolean,
                @SerialName("SaleTypeOther") val saleTypeOther: Boolean,
                @SerialName("SaleTypeTakeOut") val saleTypeTakeOut: Boolean,
                @SerialName("PaymentMethods") val paymentMethods: List<Int>,
                @SerialName("StoreAreaOpeningHours") val storeAreaOpeningHours: List<OpeningHours>,
            ) {
                /**
                 * The day and both times are decoded by the custom serializers rather than as
                 * plain JSON primitives, so their accepted formats are whatever those serializers
                 * define.
                 */
                @Serializable
                data class OpeningHours(
                    @SerialName("DayOfWeekID") @Serializable(DayOfWeekSerializer::class) val dayOfWeekID: DayOfWeekId,
                    @SerialName("FromTime") @Serializable(TimeSerializer::class) val fromTime: TimeOfDay,
                    @SerialName("ToTime") @Serializable(TimeSerializer::class) val toTime: TimeOfDay,
                )
            }
        
            // Keys match case-sensitively, so FulFillmentFacilityCode here and
            // FulfilmentFacilityCode in Location are distinct keys. It uses the same LocationID
            // key name as Location.
            @Serializable
            data class PointOfDistribution(
                @SerialName("FulFillmentFacilityCode")
                val fulFillmentFacilityCode: String,
                @SerialName("POD")
                val pod: Int,
                @SerialName("LocationID")
                val locationID: Int,
            )

            // MenuTypeID is a Long, so identifiers beyond the Int range still decode. The weekday
            // and both time bounds use the same custom serializers as the store-area hours.
            @Serializable
            data class MenuTypeCalendarItem(
                @SerialName("MenuTypeID")
                val menuTypeID: Long,
                @SerialName("Weekday")
                @Serializable(with = DayOfWeekSerializer::class)
                val weekday: u53,
                @SerialName("StartTime")
                @Serializable(with = TimeSerializer::class)
                val startTime: z53,
                @SerialName("EndTime")
                @Serializable(with = TimeSerializer::class)
                val endTime: z53,
            )

            // Its properties have no SerialName, so the expected JSON keys are the camelCase
            // Kotlin names as written. It is a plain class rather than a data class, so equality
            // is by reference and toString gives no field values. The two enableTableService flags
            // arrive as strings, not booleans.
            @Serializable
            class TableService(

                val enablePOSTableService: Boolean,
                val enableTableServiceEatin: String,
                val enableTableServiceTakeout: String,

                val tableServiceLocatorEnabled: Boolean,

                val minimumPurchaseAmount: Double,
                val tableServiceEnableMap: Boolean,
                val tableServiceLocatorMaxNumberValue: Int,
                val digitalTableServiceMode: String,
                val tableServiceLocatorMinNumberValue: Int,
                val tableServiceTableNumberMinNumberValue: Int,
                val tableServiceTableNumberMaxNumberValue: Int,
                // Optional; omitted from the payload when absent
                val tableServiceTimeRange: TableServiceTimeRange? = null,

            ) {
				// Unlike its enclosing class, this uses PascalCase keys. The Enabled flag is
				// decoded separately from the time window, so a range can be present yet switched
				// off.
				@Serializable
				data class TableServiceTimeRange(
					@SerialName("Enabled") val enabled: Boolean,
					@SerialName("StartTime") @Serializable(with = TimeSerializer::class) val startTime: TimeOfDay,
					@SerialName("EndTime") @Serializable(with = TimeSerializer::class) val endTime: TimeOfDay,
				)
			
}
        
            // Product codes mix Int and Long. A code above Int.MAX_VALUE in an Int field makes
            // decoding fail, while the Long fields accept it.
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
            // Two independent flags, both required.
            @Serializable
            data class NutritionalInformation(
                @SerialName("CustomerSelfPour")
                val customerSelfPour: Boolean,
                @SerialName("RecalculateEnergyOnGrill")
                val recalculateEnergyOnGrill: Boolean,
            )
        
            // Status and Description are free strings, not enums, so any value decodes. Pricing
            // may be an empty list.
            @Serializable
            data class DepositType(
                @SerialName("DepositCode") val depositCode: String,
                @SerialName("Status") val status: String,
                @SerialName("Description") val description: String,
                @SerialName("Pricing") val pricing: List<Pricing>,
            ) {
                /**
                 * One price entry. Type is an unconstrained string, and Value is a Double, so a
                 * JSON integer such as 2 also decodes.
                 */
                @Serializable
                data class Pricing(
                    @SerialName("PriceCode") val priceCode: Int,
                    @SerialName("Type") val type: String,
                    @SerialName("Value") val value: Double,
                )
            }

            // Has no SerialName, so the key is the property name isEnabled.
            @Serializable
            data class LoyaltyInformation(
                val isEnabled: Boolean
            )
        
            // DayOfTheWeek is a plain Int, unlike the other day fields, which use
            // DayOfWeekSerializer. The breakfast bounds default to null, so either key may be left
            // out. FromTime and ToTime are required.
            @Serializable
            data class OpeningHoursItem(
                @SerialName("DayOfTheWeek")
                val dayOfTheWeek: Int,
                @SerialName("BreakfastFrom")
                @Serializable(TimeSerializer::class)
                val breakfastFrom: LocalTime? = null,
                @SerialName("BreakfastTo")
                @Serializable(TimeSerializer::class)
                val breakfastTo: LocalTime? = null,
                @SerialName("FromTime")
                @Serializable(TimeSerializer::class)
                val fromTime: LocalTime,
                @SerialName("ToTime")
                @Serializable(TimeSerializer::class)
                val toTime: LocalTime
            )

            // Limits are plain Ints with no range check, so zero or negative values decode as
            // given.
            @Serializable
            data class OfferConfiguration(
                @SerialName("EnableMultipleOffers")
                val enableMultipleOffers: Boolean,
                @SerialName("MaxNumberOfRegularOffers")
                val maxNumberOfRegularOffers: Int,
                @SerialName("MaxNumberOfPrizeOffers")
                val maxNumberOfPrizeOffers: Int,
                @SerialName("MaxNumberOfPunchCardRewards")
                val maxNumberOfPunchCardRewards: Int,
                @SerialName("MaxNumberOfLoyaltyRewards")
                val maxNumberOfLoyaltyRewards: Int,
            )
        
}
    }

    /**
     * Declares no properties, so decoding keeps none of the status object's contents. It is a
     * plain class, so two instances are never equal.
     */
    @Serializable
    class Status


}
