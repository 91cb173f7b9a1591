/*
 * Holds an outcome flag and an optional reason, which default to not applied and no message.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class RestaurantInformationOverridesApplyResult(
    val applied: Boolean = false,
    val message: String? = null,
)
