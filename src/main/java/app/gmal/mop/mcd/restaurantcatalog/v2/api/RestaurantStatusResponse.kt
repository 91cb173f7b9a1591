/*
 * Gives kotlinx.serialization the JSON shape of a restaurant status: a restaurant ID, a nested
 * State with connectivity, open and healthy flags and business day, and a ProductOutages list.
 * Each nested object repeats the restaurantID key.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class RestaurantStatusResponse(
  @SerialName("restaurantID") val restaurantId: Int,
  val state: State,
  val productOutages: ProductOutages,
) {
  @Serializable class State(
    @SerialName("restaurantID") val restaurantId: Int,
    val connectivity: ConnectivityType,
    val isOpen: Boolean,
    val isHealthy: Boolean,
    val businessDate: String?,
    val businessDayOfWeek: DayOfWeek,
  ) {
    /**
     * JSON carries the upper-case names from SerialName, not the Kotlin constant names.
     */
    @Serializable enum class ConnectivityType {
      @SerialName("OFFLINE") Offline,
      @SerialName("REGISTER_LOCKED") RegisterLocked,
      @SerialName("ONLINE") Online
    }
  }

  /**
   * A missing productIDs key decodes to an empty list instead of failing.
   */
  @Serializable data class ProductOutages(
    @SerialName("restaurantID") val restaurantId: Int,
    @SerialName("productIDs") val products: List<Long> = emptyList(),
  )
}
