/*
 * Builds a fresh State whose market id attribute is already set.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.logging.Logger
import app.gmal.mop.state.State

fun defaultState(marketId: String, logger: Logger): State =
        State(logger)
            .apply { put(OrderAttributes.marketId, marketId) }
