/*
 * Merges one location override into a restaurant location, covering its three sale-type flags and
 * its per-day opening hours. Opening hours are matched by day-of-week ID, and each day's from/to
 * pair goes through ApplyOpeningHoursDefaultToUnApplied. The location counts as Applied when at
 * least one day's hours changed or a non-null sale-type override differs from the current value.
 * Otherwise the original comes back as UnApplied.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationOverridesResponse.Location.StoreAreaOpeningHour
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationResponse.Response.Restaurant.Location

object ApplyLocation : Apply<Location, RestaurantInformationOverridesResponse.Location> {

    override fun invoke(
            original: Location, override: RestaurantInformationOverridesResponse.Location
    ): OverrideAppliance<Location> {
        return applyLocation(original, override)
    }

    private fun applyLocation(original: Location, override: RestaurantInformationOverridesResponse.Location): OverrideAppliance<Location> {

        // This yields one appliance per original opening hour, in the same order, so mapping their
        // content rebuilds the full list.
        val storeAreaOpeningHoursAppliance = applyLocationStoreAreaOpeningHourOverrides(
                original.storeAreaOpeningHours, override.storeAreaOpeningHours
        )

        return when {
            // Any changed day forces a copy, and the sale types are merged here too, so a null
            // override flag keeps the original value. For example, a null saleTypeEatIn over an
            // original true stays true.
            storeAreaOpeningHoursAppliance.any { it is OverrideAppliance.Applied } -> {
                OverrideAppliance.Applied(
                        original.copy(
                                saleTypeEatIn = override.saleTypeEatIn ?: original.saleTypeEatIn,
                                saleTypeTakeOut = override.saleTypeTakeOut ?: original.saleTypeTakeOut,
                                saleTypeOther = override.saleTypeOther ?: original.saleTypeOther,
                                storeAreaOpeningHours = storeAreaOpeningHoursAppliance.map { it.content }
                        )
                )
            }
            // Reached only when no day changed, so the opening hours are left as they are and only
            // the sale-type flags are merged.
            original.saleTypesChanged(override) -> {
                OverrideAppliance.Applied(
                        original.copy(
                                saleTypeEatIn = override.saleTypeEatIn ?: original.saleTypeEatIn,
                                saleTypeTakeOut = override.saleTypeTakeOut ?: original.saleTypeTakeOut,
                                saleTypeOther = override.saleTypeOther ?: original.saleTypeOther
                        )
                )
            }
            else -> {
                OverrideAppliance.UnApplied(original)
            }
        }
    }

    private fun applyLocationStoreAreaOpeningHourOverrides(
            originalOpeningHours: List<Location.OpeningHours>,
            overrideLocationOpeningHours: List<StoreAreaOpeningHour>,
    ): List<OverrideAppliance<Location.OpeningHours>> {
        // Only the first override with a matching day is used, and a day with no match stays
        // UnApplied.
        return originalOpeningHours.map { originalOpeningHour ->
            val overrideOpeningHours = overrideLocationOpeningHours.firstOrNull { openingHour ->
                openingHour.dayOfWeekID == originalOpeningHour.dayOfWeekID
            }

            overrideOpeningHours?.let { locationOpeningHours ->
                when (val overrideFromTimeToTimeUseCaseAppliance = ApplyOpeningHoursDefaultToUnApplied(
                        Pair(originalOpeningHour.fromTime, originalOpeningHour.toTime),
                        Pair(locationOpeningHours.fromTime, locationOpeningHours.toTime)
                )) {
                    is OverrideAppliance.Applied -> {
                        OverrideAppliance.Applied(
                                originalOpeningHour.copy(
                                        fromTime = overrideFromTimeToTimeUseCaseAppliance.content.first,
                                        toTime = overrideFromTimeToTimeUseCaseAppliance.content.second
                                )
                        )
                    }
                    is OverrideAppliance.UnApplied,
                    is OverrideAppliance.ToBeDeleted -> OverrideAppliance.UnApplied(originalOpeningHour)
                }
            } ?: OverrideAppliance.UnApplied(originalOpeningHour)
        }
    }

    /**
     * A null override flag counts as no change. For example, an override of false for
     * saleTypeTakeOut over an original true returns true.
     */
    private fun Location.saleTypesChanged(override: RestaurantInformationOverridesResponse.Location): Boolean {
        return (override.saleTypeEatIn != null && override.saleTypeEatIn != saleTypeEatIn)
                || (override.saleTypeTakeOut != null && override.saleTypeTakeOut != saleTypeTakeOut)
                || (override.saleTypeOther != null && override.saleTypeOther != saleTypeOther)
    }
}
