/*
 * A job dependency that suspends until the foreground monitor emits a foreground state, then
 * reports itself satisfied.
 */
package com.aldabex.mobile.common.ftrjobmanager

import com.aldabex.mobile.common.ForegroundMonitor
import com.aldabex.mobile.common.ForegroundState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class FTRForegroundStateDependency(
    private val foregroundMonitor: ForegroundMonitor = ForegroundMonitor
) : Dependable {

    override val identifier = IDENTIFIER

    override suspend fun isSatisfied(options: Map<String, Any?>): Boolean {
        // This never returns false: first suspends until a matching value arrives, and throws
        // NoSuchElementException if the flow ends without one.
        foregroundMonitor.state
            .map { it.foreground }
            .distinctUntilChanged()
            .first { it == ForegroundState.FOREGROUND }

        return true
    }

    companion object {
        const val IDENTIFIER = "foreground_state_dependency"
    }
}
