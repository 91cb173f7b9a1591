/*
 * Reads the current action card from a Compose state and, when one is set, sends a completion
 * event for it to the deals view model. The class is itself a suspend function taking a coroutine
 * scope, so it can be passed wherever such a block is expected.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.presentation.deals.DealsViewModel
import kotlinx.coroutines.CoroutineScope

/** Emits ActionCardCompleted for the current action card, if there is one. */
@Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST", "PrivatePropertyName")
class ActionCardEmitter(
    val actionCardState: MutableState<ActionCard?>,
    val viewModel: DealsViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The state is read once per call, and a null card sends nothing.
        actionCardState
            .value?.also {
                viewModel.emit(DealsEvent.ActionCardCompleted(it))
            }
    }
}
