/*
 * Runs one of two Room invalidation tasks chosen by kind. Kind 0 asks the tracker's trigger-based
 * part to refresh, passing an empty table array and the tracker's scheduled and completed
 * callbacks. Every other value of kind calls sync.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.InvalidationTracker
import androidx.room.TriggerBasedInvalidationTracker
import kotlinx.coroutines.CoroutineScope

class InvalidationTrackerCoroutine(private val invalidationTracker: InvalidationTracker, private val kind: Int) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		when (kind) {
			0 -> {
				val arr: Array<String> = arrayOf()
				val triggerBase: TriggerBasedInvalidationTracker = invalidationTracker.e
				triggerBase.refreshInvalidation(
					arr,
					invalidationTracker.onRefreshScheduled,
					invalidationTracker.onRefreshCompleted,
				)
			}
			// every other kind synchronizes the tracker
			else -> invalidationTracker.sync()
		}
	}
}
