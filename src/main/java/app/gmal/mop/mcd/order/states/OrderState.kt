/*
 * Builds a new State holding only the given market id.
 */
package app.gmal.mop.mcd.order.states

import app.gmal.mop.state.State

fun defaultState(marketId: String): State {
    val orderState = State()
    orderState.put(OrderAttributes.marketId, marketId)
    return orderState
}
