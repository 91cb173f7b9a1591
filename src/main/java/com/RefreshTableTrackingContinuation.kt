/*
 * Holds the suspended state of TriggerBasedInvalidationTracker.startTrackingTable: the tracker,
 * connection, table names and loop counters that the call keeps across suspension points. On
 * resumption, invokeSuspend stores the result and re-enters startTrackingTable with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.room.PooledConnection
import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshTableTrackingContinuation(
    private val tracker: TriggerBasedInvalidationTracker,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    // -- local state --
    var trackerRef: TriggerBasedInvalidationTracker? = null
    var connection: PooledConnection? = null
    var tableName: String? = null
    var tableNames: Array<String>? = null
    var index: Int = 0
    var count: Int = 0
    var position: Int = 0
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the call as a resumption, so the callee reuses this frame
        // rather than starting afresh.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return TriggerBasedInvalidationTracker.startTrackingTable(tracker, null, 0, this)
    }
}
