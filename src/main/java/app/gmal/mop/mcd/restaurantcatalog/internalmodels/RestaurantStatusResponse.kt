/*
 * Models a restaurant's status payload for kotlinx.serialization: open, health and connectivity
 * state plus the product IDs reported as outages, with keys like restaurantID mapped onto Kotlin
 * names.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantStatusResponse(
    @SerialName("restaurantID") val restaurantId: Int,
    val state: State,
    val productOutages: ProductOutages,
) {
    /**
     * A plain class rather than a data class, so it has no generated equals or copy; businessDate
     * accepts JSON null.
     */
    @Serializable
    class State(
        @SerialName("restaurantID") val restaurantId: Int,
        val connectivity: ConnectivityType,
        val isOpen: Boolean,
        val isHealthy: Boolean,
        val businessDate: String?,
        val businessDayOfWeek: DayOfWeek,
    ) {
        /**
         * The JSON values are the upper-case names given by SerialName, and with default Json
         * settings any other string fails to decode.
         */
        @Serializable
        enum class ConnectivityType {
            @SerialName("OFFLINE") Offline,
            @SerialName("REGISTER_LOCKED") RegisterLocked,
            @SerialName("ONLINE") Online
        }
    }

    /**
     * When productIDs is missing from the JSON, products decodes as an empty list.
     */
    @Serializable
    data class ProductOutages(
        @SerialName("restaurantID") val restaurantId: Int,
        @SerialName("productIDs") val products: List<Long> = listOf(),
    )
}
