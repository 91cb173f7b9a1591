/*
 * Builds the initial wallet State holding the given market id.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.logging.Logger
import app.gmal.mop.state.State

internal fun defaultState(marketId: String, logger: Logger) = State(logger).apply {
    put(WalletAttributes.marketId, marketId)
}
