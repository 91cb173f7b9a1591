/*
 * Wraps the worker's setupAndRunConstraintTrackingWork call as a suspend lambda and ignores the
 * scope it receives.
 */
package com

import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlinx.coroutines.CoroutineScope

class ConstraintTrackingWorkLambda(
    val worker: ConstraintTrackingWorker
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return worker.setupAndRunConstraintTrackingWork()
    }
}
