/*
 * Merges an override time range into an original one by comparing the enabled flags directly and
 * passing the start/end pair to ApplyOpeningHoursDefaultToUnApplied, whose result decides the
 * outcome. invoke only forwards to the private apply.
 */
package app.gmal.mop.mcd.restaurantcatalog

object ApplyTableServiceTimeRange : Apply<
    RestaurantInformationResponse.Response.Restaurant.TableService.TableServiceTimeRange,
    RestaurantInformationOverridesResponse.TableService.TableServiceTimeRange> {

    private fun apply(
        original: RestaurantInformationResponse.Response.Restaurant.TableService.TableServiceTimeRange,
        override: RestaurantInformationOverridesResponse.TableService.TableServiceTimeRange
    ): OverrideAppliance<RestaurantInformationResponse.Response.Restaurant.TableService.TableServiceTimeRange> {

        // A when on original.enabled with override.enabled as its branch is an equality test:
        // equal values give UnApplied(original), and different ones give an Applied copy carrying
        // the override's flag.
        val enableApplianceHelper = when (original.enabled) {
            override.enabled -> OverrideAppliance.UnApplied(original)
            else -> OverrideAppliance.Applied(original.copy(enabled = override.enabled))
        }

        // Applied times produce a copy with the new times and the resolved flag, and ToBeDeleted
        // discards the flag result. UnApplied times fall back to the flag result, so a changed
        // flag alone still yields Applied.
        return when (val timeReHelper = ApplyOpeningHoursDefaultToUnApplied(
            original = (original.startTime to original.endTime),
            override = (override.startTime to override.endTime)
        )) {
            is OverrideAppliance.Applied -> OverrideAppliance.Applied(
                original.copy(
                    enabled = enableApplianceHelper.content.enabled,
                    startTime = timeReHelper.content.first,
                    endTime = timeReHelper.content.second
                )
            )
            is OverrideAppliance.ToBeDeleted -> OverrideAppliance.ToBeDeleted(original)
            is OverrideAppliance.UnApplied -> enableApplianceHelper
        }
    }

    override operator fun invoke(
        original: RestaurantInformationResponse.Response.Restaurant.TableService.TableServiceTimeRange,
        override: RestaurantInformationOverridesResponse.TableService.TableServiceTimeRange
    ): OverrideAppliance<RestaurantInformationResponse.Response.Restaurant.TableService.TableServiceTimeRange> {
        return apply(original, override)
    }
}
