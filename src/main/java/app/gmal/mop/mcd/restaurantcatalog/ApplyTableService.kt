/*
 * Merges an optional table service override into a restaurant's table service and reports whether
 * anything changed. A null override returns the original as UnApplied. Otherwise the enable flag
 * and the time range are resolved separately, with the range going through
 * ApplyTableServiceTimeRange, and the two results are then combined. If either part is Applied, a
 * copy holding both resolved values is returned as Applied; any other combination, including a
 * ToBeDeleted range, returns the original unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog

object ApplyTableService : Apply<
    RestaurantInformationResponse.Response.Restaurant.TableService,
    RestaurantInformationOverridesResponse.TableService?> {

    override operator fun invoke(
        original: RestaurantInformationResponse.Response.Restaurant.TableService,
        override: RestaurantInformationOverridesResponse.TableService?
    ): OverrideAppliance<RestaurantInformationResponse.Response.Restaurant.TableService> {
        return if (override == null) {
            OverrideAppliance.UnApplied(original)
        } else {
            applyTableService(original, override)
        }
    }

    private fun applyTableService(
        originalTableService: RestaurantInformationResponse.Response.Restaurant.TableService,
        overrideTableService: RestaurantInformationOverridesResponse.TableService
    ): OverrideAppliance<RestaurantInformationResponse.Response.Restaurant.TableService> {

        // The flag counts as applied only when the override value is non-null and differs from the
        // original: original false with override true gives Applied(true), while a null or equal
        // override keeps the original value.
        val enableApplianceHelper = overrideTableService.enablePOSTableService?.let {
            if (overrideTableService.enablePOSTableService != originalTableService.enablePOSTableService) {
                OverrideAppliance.Applied(it)
            } else {
                OverrideAppliance.UnApplied(originalTableService.enablePOSTableService)
            }
        } ?: OverrideAppliance.UnApplied(originalTableService.enablePOSTableService)

        // The range is merged only when both sides have one; if either side is null, the original
        // range is kept, even when it is itself null.
        val serviceTimeRangeApplianceHelper =
            if (overrideTableService.tableServiceTimeRange != null && originalTableService.tableServiceTimeRange != null) {
                ApplyTableServiceTimeRange(
                    original = originalTableService.tableServiceTimeRange,
                    override = overrideTableService.tableServiceTimeRange
                )
            } else {
                OverrideAppliance.UnApplied(originalTableService.tableServiceTimeRange)
            }

        return when {
            // Each helper's content already holds the chosen value, so the copy can take both
            // without checking which one changed.
            enableApplianceHelper is OverrideAppliance.Applied || serviceTimeRangeApplianceHelper is OverrideAppliance.Applied -> OverrideAppliance.Applied(
                originalTableService.copy(
                    enablePOSTableService = enableApplianceHelper.content,
                    tableServiceTimeRange = serviceTimeRangeApplianceHelper.content
                )
            )
            else -> OverrideAppliance.UnApplied(originalTableService)
        }
    }
}
