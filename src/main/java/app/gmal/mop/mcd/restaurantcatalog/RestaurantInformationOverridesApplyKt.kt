/*
 * Applies overrides to a successful response and records the outcome in State under one attribute,
 * so later readers can see whether overrides took effect and why.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.state.State

fun Success<RestaurantInformationResponse>.applyOverrides(
    overrides: RestaurantInformationOverridesResponse,
    state: State
) = when (val apply = RestaurantInformationOverridesApply(data, overrides)) {
    is OverrideAppliance.Applied -> {
        state.put(
            RestaurantCatalogAttributes.restaurantInformationOverridesApplyResult,
            RestaurantInformationOverridesApplyResult(applied = true, overrides.overrideReason)
        )

        // Only data is replaced; the other Success fields keep their values.
        copy(data = apply.content)
    }
    else -> {
        state.put(
            RestaurantCatalogAttributes.restaurantInformationOverridesApplyResult,
            RestaurantInformationOverridesApplyResult(applied = false, message = null)
        )

        this
    }
}
