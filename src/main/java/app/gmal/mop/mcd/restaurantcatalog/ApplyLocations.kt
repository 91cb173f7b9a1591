/*
 * Merges location overrides into a restaurant's location list by matching fulfilment facility
 * codes case-insensitively and passing each match to ApplyLocation.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationResponse.Response.Restaurant.Location

object ApplyLocations : ApplyList<Location, RestaurantInformationOverridesResponse.Location>() {

    override fun apply(
            original: List<Location>, overrides: List<RestaurantInformationOverridesResponse.Location>
    ): OverrideAppliance<List<Location>> {
        // The output keeps the original order and length, only the first override with a matching
        // code is used, and unmatched locations stay UnApplied.
        val locationsOverridesAppliances = original.map { location ->
            overrides
                    .firstOrNull { restaurantLocation2 ->
                        restaurantLocation2.fulfilmentFacilityCode.lowercase() == location.fulfilmentFacilityCode.lowercase()
                    }?.let {
                        ApplyLocation(location, it)
                    } ?: OverrideAppliance.UnApplied(
                    location
            )
        }
        val anyAppliedLocations = locationsOverridesAppliances.any { it is OverrideAppliance.Applied }
        // A single changed location makes the whole list Applied, carrying every location's
        // content, changed or not.
        return if (anyAppliedLocations) OverrideAppliance.Applied(locationsOverridesAppliances.map { it.content })
        else OverrideAppliance.UnApplied(original)
    }
}
