/*
 * Ties collection of table invalidations to observer bookkeeping. The observer is added first, and
 * triggers are synced when that addition requires it. Each emission of tracker.i then goes through
 * a DeliveryAddressPicker, and the observer is removed in finally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.TriggerBasedInvalidationTracker
import androidx.room.util.DBUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/** Registers the observed tables, then forwards table version changes to the given collector. */
class InvalidationFlowCollector(
    private val tracker: TriggerBasedInvalidationTracker,
    private val tableIds: IntArray,
    private val isLocal: Boolean,
    private val tableNames: Array<String>,
) {
    suspend fun collect(flow: FlowCollector<Any?>) {
        if (tracker.h.onObserverAdded(tableIds)) {
            // Trigger sync runs on the database's coroutine context and finishes before collection
            // starts.
            withContext(DBUtil.getCoroutineContext(tracker.a, false)) { tracker.syncTriggers(tracker) }
        }
        try {
            val observerId = Ref.ObjectRef<Any?>()
            tracker.i.collect(DeliveryAddressPicker(observerId, isLocal, flow, tableNames, tableIds))
        } finally {
            tracker.h.onObserverRemoved(tableIds)
        }
    }
}
