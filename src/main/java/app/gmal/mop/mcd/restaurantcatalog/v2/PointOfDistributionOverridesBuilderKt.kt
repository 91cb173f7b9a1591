/*
 * Maps the catalogue's eating-location and pod-type enums onto the override response's enums, so
 * that overrides can be matched against pods and their eating options.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.v2.api.RestaurantOrderSettingOverrideResponse

/**
 * A null result is used as the lookup key in eatingLocations. A lookup that finds no entry keeps
 * the location.
 */
internal fun EatingLocation.toApiEatingLocation(): RestaurantOrderSettingOverrideResponse.EatingLocation? =
    when (this) {
        // Delivery is not mapped
        EatingLocation.Delivery -> null
        EatingLocation.EatIn -> RestaurantOrderSettingOverrideResponse.EatingLocation.EAT_IN
        EatingLocation.TakeOut -> RestaurantOrderSettingOverrideResponse.EatingLocation.TAKE_OUT
    }

/**
 * This when has no else branch, so adding a PodType constant fails compilation until it is mapped
 * here.
 */
internal fun PodType.toApiPodType(): RestaurantOrderSettingOverrideResponse.PodType = when (this) {
    PodType.COUNTER -> RestaurantOrderSettingOverrideResponse.PodType.COUNTER
    PodType.TABLE_SERVICE -> RestaurantOrderSettingOverrideResponse.PodType.TABLE_SERVICE
    PodType.DRIVE_THRU -> RestaurantOrderSettingOverrideResponse.PodType.DRIVE_THRU
    PodType.CURBSIDE -> RestaurantOrderSettingOverrideResponse.PodType.CURBSIDE
    PodType.DELIVERY -> RestaurantOrderSettingOverrideResponse.PodType.DELIVERY
    PodType.SELF_RECOVER -> RestaurantOrderSettingOverrideResponse.PodType.SELF_RECOVER
}
