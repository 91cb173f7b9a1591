/*
 * Provides an animation-duration scale factor, held in Compose state, that follows the system
 * animation scale for a context. The first read of scaleFactor seeds the state from the flow's
 * current value and starts collecting updates in scope. Later reads only return the state.
 */
package com

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.platform.getAnimationScaleFlowFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FloatStateHolder(val context: Context) : MotionDurationScale {
    /**
     * Must be set before scaleFactor is first read, or that read throws.
     */
    var scope: CoroutineScope? = null
    val scaleFactorState: MutableFloatState = mutableFloatStateOf(1f)
    var job: Job? = null

    override val scaleFactor: Float
        get() {
            // job marks that collection has started. If scope is null, the throw happens before
            // job is assigned, so job stays null and the next read tries again.
            if (job == null) {
                val flow = getAnimationScaleFlowFor(context)
                scaleFactorState.floatValue = flow.value

                job = scope?.launch {
                    flow.collect { scale ->
                        scaleFactorState.floatValue = scale
                    }
                } ?: throw IllegalStateException(
                    "MotionDurationScale scale factor requested before recomposer loop start"
                )
            }
            return scaleFactorState.floatValue
        }
}
