/*
 * Acts as a suspend block to hand to a coroutine builder; it runs the delegate worker through the
 * tracking worker's runWorker with the given constraint tracker and spec.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlinx.coroutines.CoroutineScope

class ConstraintTrackingRunner(
    val worker: ConstraintTrackingWorker,
    val delegateWorker: ListenableWorker,
    val tracker: WorkConstraintsTracker,
    val spec: WorkSpec,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope argument is unused, and the block returns whatever runWorker returns.
        return worker.runWorker(delegateWorker, tracker, spec)
    }
}
