package app.gmal.mop.mcd.restaurantcatalog

import com.n75
import kotlinx.serialization.SerialName

/**
 * Has no members of its own. It only nests Response so the decoded types share one name.
 */
@n75
class RestaurantInformationResponse {
    /**
     * Has no members of its own. It only nests Restaurant.
     */
    @n75
    class Response {
        /**
         * Each SerialName string is the key expected in the payload, so a Kotlin property can be
         * renamed only while its SerialName stays. No property has a default value, and
         * depositTypes is the only one that accepts null. Times, dates and status codes are kept
         * as the raw strings and ints received and are never parsed here. As a data class,
         * equality and copy cover every field, including the nested lists.
         */
        @n75
        data class Restaurant (
            @SerialName("restaurantId") val restaurantId: Int,
            @SerialName("storeNumber") val storeNumber: String,
            @SerialName("storeStatus") val storeStatus: Int,
            @SerialName("nowInStoreLocalTimeDateTime") val nowInStoreLocalTimeDateTime: String,
            @SerialName("nowInStoreLocalTimeDate") val nowInStoreLocalTimeDate: String,
            @SerialName("orderMinimumTimeMinutes") val orderMinimumTimeMinutes: Int,
            @SerialName("orderMaximumTimeMinutes") val orderMaximumTimeMinutes: Int,
            @SerialName("dayPart") val dayPart: Int,
            @SerialName("minimumOrderValue") val minimumOrderValue: Double,
            @SerialName("expectedDeliveryTime") val expectedDeliveryTime: String,
            @SerialName("todCutoffTime") val todCutoffTime: String,
            @SerialName("storeCutoffTime") val storeCutoffTime: String,
            @SerialName("distance") val distance: Int,
            @SerialName("acceptsOffer") val acceptsOffer: Boolean,
            @SerialName("tinThresholdAmount") val tinThresholdAmount: Int,
            @SerialName("isValid") val isValid: Boolean,
            @SerialName("npVersion") val npVersion: String,
            @SerialName("largeOrderAllowed") val largeOrderAllowed: Boolean,
            @SerialName("outageProductCodes") val outageProductCodes: List<String>,
            @SerialName("locations") val locations: List<Location>,
            @SerialName("statusId") val statusId: Int,
            @SerialName("advancedOrderMinimumTimeLimitMinutes") val advancedOrderMinimumTimeLimitMinutes: Int,
            @SerialName("advancedOrderMaximumTimeLimitMinutes") val advancedOrderMaximumTimeLimitMinutes: Int,
            @SerialName("pointsOfDistribution") val pointsOfDistribution: List<PointOfDistribution>,
            @SerialName("storeMenuTypeCalendar") val storeMenuTypeCalendar: List<MenuTypeCalendarItem>,
            @SerialName("tableService") val tableService: TableService,
            @SerialName("autoBagSaleInformation") val autoBagSaleInformation: AutoBagSaleInformation,
            @SerialName("nutritionalInformation") val nutritionalInformation: NutritionalInformation,
            @SerialName("depositTypes") val depositTypes: List<DepositType>?,
            @SerialName("loyaltyInformation") val loyaltyInformation: LoyaltyInformation,
            @SerialName("openingHours") val openingHours: List<OpeningHoursItem>,
            @SerialName("timeZone") val timeZone: Int,
            @SerialName("legalName") val legalName: String,
            @SerialName("offerConfiguration") val offerConfiguration: OfferConfiguration
        )
    }
}
