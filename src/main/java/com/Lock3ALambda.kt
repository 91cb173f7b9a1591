/*
 * Wraps one call to the camera graph's 3A controller lock in a suspend lambda that takes a
 * coroutine scope. The captured regions, lock behaviours, AE mode, selectors, priority and two
 * timeouts are passed through unchanged in their declared order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import android.hardware.camera2.params.MeteringRectangle
import androidx.camera.camera2.pipe.AeMode
import androidx.camera.camera2.pipe.Lock3ABehavior
import androidx.camera.camera2.pipe.graph.CameraGraphImpl
import kotlinx.coroutines.CoroutineScope

// Suspend lambda for `Controller3A.lock3A`
class Lock3ALambda(
    private val graph: CameraGraphImpl,
    private val aeRegions: List<MeteringRectangle>,
    private val afRegions: List<MeteringRectangle>,
    private val awbRegions: List<MeteringRectangle>,
    private val aeLockBehavior: Lock3ABehavior,
    private val afLockBehavior: Lock3ABehavior,
    private val awbLockBehavior: Lock3ABehavior,
    private val aeMode: AeMode,
    private val aeModeSelector: (Boolean) -> Boolean,
    private val afTriggerStartSelector: (Boolean) -> Boolean,
    private val lockPriority: Int,
    private val timeoutNanos: Long,
    private val unlockTimeoutNanos: Long,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is ignored; the lambda suspends for as long as lock3A does and returns its result
     * as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return graph.controller3A.lock3A(
            aeRegions, afRegions, awbRegions,
            aeLockBehavior, afLockBehavior, awbLockBehavior,
            aeMode, aeModeSelector, afTriggerStartSelector,
            lockPriority, timeoutNanos, unlockTimeoutNanos,
        )
    }
}
