/*
 * Parks the given thread until a deadline measured from a start mark, waiting only for the
 * nanoseconds that still remain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.atomicfu.locks.ThreadParker

class ThreadTimedWaitAction(val deadlineNanos: Long, val startMark: TimeSource.Monotonic.ValueTimeMark, val parker: ThreadParker) : (Thread) -> Unit {
    override fun invoke(data: Thread) {
        val currentNanos = startMark.elapsedNow().toLong(DurationUnit.NANOSECONDS)
        val deltaNanos = deadlineNanos - currentNanos
        // For a deadline of 1000 ns with 1200 ns already elapsed, the delta is -200 and the thread
        // is not parked at all.
        if (deltaNanos > 0) {
            parker.a.timedWait(data, deltaNanos, ParkedStateCheck(parker, 0))
        }
    }
}
