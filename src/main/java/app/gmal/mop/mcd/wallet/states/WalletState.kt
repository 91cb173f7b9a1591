/*
 * Builds a fresh wallet State holding only the given market id.
 */
package app.gmal.mop.mcd.wallet.states

import app.gmal.mop.state.State

fun defaultWalletState(marketId: String) = State().apply {
    put(WalletAttributes.marketId, marketId)
}
