/*
 * Builds the initial State, seeded with the required market id.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.state.State

fun defaultState(marketId: String?): State {
    val state = State()
    // A null marketId throws IllegalArgumentException before anything is stored, so a returned
    // State always holds a market id.
    if (marketId == null) {
        throw IllegalArgumentException("Missing required marketId")
    }
    state.put(RestaurantCatalogAttributes.marketId, marketId)
    return state
}
