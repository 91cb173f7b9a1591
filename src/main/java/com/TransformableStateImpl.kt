/*
 * Implements Compose TransformableState. transform runs the caller's block inside a new coroutine
 * scope through FontLoadTask, passing this object so the task can reach the mutex, transform scope
 * and progress flag.
 */
package com

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.foundation.gestures.TransformableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope
import kotlin.jvm.functions.Function4

class TransformableStateImpl(
    val transformBlock: Function4<Any?, Any?, Any?, Any?, Any?>
) : TransformableState {
    val transformScope: TransformScope = TransformScopeImpl(this)
    val mutatorMutex: MutatorMutex = MutatorMutex()
    /**
     * Backed by Compose state, so readers of isTransformInProgress are recomposed when it changes.
     */
    val inProgressState: MutableState<Boolean> = mutableStateOf(false)

    override val isTransformInProgress: Boolean
        get() = inProgressState.value

    override suspend fun transform(
        transformPriority: MutatePriority,
        block: suspend TransformScope.() -> Unit
    ) {
        // coroutineScope returns only after the task and all its children finish.
        coroutineScope(FontLoadTask(this, transformPriority, block, null, 12))
    }
}
