/*
 * Returns the flow's only element; Flow.single throws if the flow emits none or more than one.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single

internal suspend fun <T> SingleFlowContinuation(flow: Flow<T>): Any? {
    return (flow).single()
}
