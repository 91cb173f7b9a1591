@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.material.ripple.RippleAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Mode 0 starts the three ripple steps side by side; any other mode starts only the last step.
internal fun rippleAnimationJobs(mode: Int, scope: CoroutineScope, animation: RippleAnimation): Job? {
    // Only the job from the last launch in each branch is returned, so in mode 0 the jobs for
    // steps 0 and 1 are not tracked.
    return when (mode) {
        0 -> {
            scope.launch(block = RippleStepCoroutine(animation, null, 0) as suspend CoroutineScope.() -> Unit)
            scope.launch(block = RippleStepCoroutine(animation, null, 1) as suspend CoroutineScope.() -> Unit)
            scope.launch(block = RippleStepCoroutine(animation, null, 2) as suspend CoroutineScope.() -> Unit)
        }
        else -> scope.launch(block = RippleStepCoroutine(animation, null, 3) as suspend CoroutineScope.() -> Unit)
    }
}
