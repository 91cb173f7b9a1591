/*
 * Merges an overrides response into a restaurant information response one field at a time. Store
 * status, locations, table service and the menu-type calendar each go through their own helper.
 * When every helper reports UnApplied, the original object is returned unchanged. Otherwise a copy
 * is rebuilt with all four fields taken from the helpers' content.
 */
package app.gmal.mop.mcd.restaurantcatalog

object RestaurantInformationOverridesApply :
    Apply<RestaurantInformationResponse, RestaurantInformationOverridesResponse> {

    override operator fun invoke(
        original: RestaurantInformationResponse,
        overrides: RestaurantInformationOverridesResponse
    ): OverrideAppliance<RestaurantInformationResponse> {
        val storeStatusApply = ApplyStoreStatus(
            original.response.restaurant.storeStatus,
            overrides.storeStatus
        )
        val locationsApply = ApplyLocations(
            original.response.restaurant.locations,
            overrides.locations
        )
        val tableServiceApply = ApplyTableService(
            original.response.restaurant.tableService,
            overrides.tableService
        )
        val storeMenuTypeCalendarApply = ApplyStoreMenuTypeCalendar(
            original.response.restaurant.storeMenuTypeCalendar,
            overrides.storeMenuTypeCalendar
        )

        // Only the helpers' result types are checked here, so a single Applied result makes the
        // whole merge Applied.
        val allUnApplied = arrayOf(
            locationsApply,
            storeMenuTypeCalendarApply,
            tableServiceApply,
            storeStatusApply
        ).all { it is OverrideAppliance.UnApplied }

        return if (allUnApplied) {
            OverrideAppliance.UnApplied(original)
        } else {
            // Each field takes its helper's content whether or not that helper applied. Other
            // restaurant fields are kept by the copy.
            val updatedRestaurant = original.response.restaurant.copy(
                storeMenuTypeCalendar = storeMenuTypeCalendarApply.content,
                storeStatus = storeStatusApply.content,
                locations = locationsApply.content,
                tableService = tableServiceApply.content
            )

            val updatedOriginal = original.copy(
                response = original.response.copy(
                    restaurant = updatedRestaurant
                )
            )

            OverrideAppliance.Applied(updatedOriginal)
        }
    }
}
