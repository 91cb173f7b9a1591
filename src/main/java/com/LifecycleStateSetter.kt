/*
 * Records the requested lifecycle state, then syncs the current state toward it.
 */
package com

import androidx.lifecycle.Lifecycle

suspend fun LifecycleStateOwner.setLifecycleState(s: Lifecycle.State) {
    requestedState = s
    syncCurrentState()
}
