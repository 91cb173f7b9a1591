/*
 * Collects a flow by running an AnimationMutateBlock under mutatorMutex. The block gets the flow
 * and every state, animatable, callback and scope held by this collector. Nothing is collected
 * outside the mutex.
 */
package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowAnimationCollector(
    @JvmField val mutatorMutex: MutatorMutex,
    @JvmField val progressState: MutableFloatState,
    @JvmField val animatable: Animatable<*, *>,
    @JvmField val onFrame: Function1<*, *>,
    @JvmField val startBackProgress: CoroutineScope,
    @JvmField val currentBackEvent: MutableState<*>,
    @JvmField val cancelled: MutableState<Boolean>,
) : suspend (Flow<*>) -> Unit {
    override suspend fun invoke(flowSource: Flow<*>) {
        // MutatorMutex.mutate cancels a block already running under the same mutex before starting
        // this one, so a newer collection replaces an older one instead of running beside it.
        mutatorMutex.mutate(
            block = AnimationMutateBlock(progressState, flowSource, animatable, onFrame, startBackProgress, currentBackEvent, cancelled) as suspend () -> Unit
        )
    }
}
