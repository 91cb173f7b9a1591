/*
 * Converts the client enums for eating location and pod type into the matching enum values of the
 * order-setting override response model. Each of the two extension functions is an exhaustive when
 * with no shared state.
 */
package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse

/**
 * Because the when has no else branch, any new EatingLocation value stops compilation until it is
 * mapped here.
 */
fun EatingLocation.toApiEatingLocation(): RestaurantOrderSettingOverrideResponse.EatingLocation? {
    return when (this) {
        EatingLocation.EatIn -> RestaurantOrderSettingOverrideResponse.EatingLocation.EAT_IN
        EatingLocation.TakeOut -> RestaurantOrderSettingOverrideResponse.EatingLocation.TAKE_OUT
        // Delivery has no counterpart in the override model, so callers get null and must handle
        // it.
        EatingLocation.Delivery -> null
    }
}

fun PodType.toApiPodType(): RestaurantOrderSettingOverrideResponse.PodType {
    return when (this) {
        // The single and family variants collapse into one value. For example, COUNTER_FAMILY
        // becomes COUNTER, so the original variant cannot be recovered from the result.
        PodType.COUNTER,
        PodType.COUNTER_SINGLE,
        PodType.COUNTER_FAMILY,
        -> RestaurantOrderSettingOverrideResponse.PodType.COUNTER

        PodType.TABLE_SERVICE,
        PodType.TABLE_SERVICE_SINGLE,
        PodType.TABLE_SERVICE_FAMILY,
        -> RestaurantOrderSettingOverrideResponse.PodType.TABLE_SERVICE

        PodType.DRIVE_THRU -> RestaurantOrderSettingOverrideResponse.PodType.DRIVE_THRU

        PodType.CURBSIDE -> RestaurantOrderSettingOverrideResponse.PodType.CURBSIDE

        PodType.DELIVERY -> RestaurantOrderSettingOverrideResponse.PodType.DELIVERY

        PodType.SELF_RECOVER -> RestaurantOrderSettingOverrideResponse.PodType.SELF_RECOVER
    }
}
