/*
 * Defines the closed set of states that RestaurantInfoView renders. Loading and Closed carry no
 * data, WorkingHours carries the menu whose name and hours fill the open text, and Error is
 * displayed the same as Closed.
 */
package com.ralnotra.ordering.view

import androidx.compose.runtime.internal.StabilityInferred

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType

@StabilityInferred(parameters = 1)
sealed class RestaurantInfoViewState {

    @StabilityInferred(parameters = 1)
    object Loading : RestaurantInfoViewState()

    @StabilityInferred(parameters = 0)
    data class WorkingHours(val menuInfo: RestaurantCatalogMenuType) : RestaurantInfoViewState()

    @StabilityInferred(parameters = 1)
    object Closed : RestaurantInfoViewState()

    @StabilityInferred(parameters = 0)
    data class Error(val th: Throwable) : RestaurantInfoViewState()
}
