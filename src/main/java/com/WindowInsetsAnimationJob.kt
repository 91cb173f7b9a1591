/*
 * Launches the window-insets animation coroutine in the given scope and stores its Job on callback
 * while it runs. It then waits for the job to finish and clears the reference.
 */
package com

import android.view.WindowInsetsAnimationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal suspend fun windowInsetsAnimationJob(
    scope: kotlinx.coroutines.CoroutineScope,
    target: Float,
    currentInset: Int,
    targetInset: Int,
    limitInset: Int,
    controller: WindowInsetsAnimationController,
    insetsController: FlingDecaySpeedProvider,
    callback: InsetsAnimationState,
    scrolledFraction: Ref.FloatRef,
    finishOnCancel: Boolean
) {
    callback.job = scope.launch(
        block = WindowInsetsAnimationCoroutine(
            target,
            currentInset,
            targetInset,
            limitInset,
            controller,
            insetsController,
            callback,
            null,
            scrolledFraction,
            finishOnCancel
        ) as suspend CoroutineScope.() -> Unit
    )
    callback.job?.join()
    // If the calling coroutine is cancelled during join, join throws and this line is skipped,
    // leaving the job set.
    callback.job = null
}
