/*
 * Creates the default State for delivery, configured with the logger alone.
 */
package app.gmal.mop.mcd.delivery

import app.gmal.mop.logging.Logger
import app.gmal.mop.state.State

internal fun defaultState(logger: Logger): State {
    return State(
        logger
    )
}
