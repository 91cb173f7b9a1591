/*
 * Suspend block that watches an InputModeManager through snapshotFlow and passes each value
 * through the McCard map step. Repeated values are skipped, and each new value is handled by
 * StateResetCollector on the shared state.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.InputModeManager
import com.ralnotra.compose.ui.components.`McCardKt$McCard$2$1$invokeSuspend$$inlined$map$1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class InputModeCollector(
    private val inputModeManager: InputModeManager,
    private val state: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val inputModeFlow = snapshotFlow(InputModeReader(inputModeManager, 1))
        `McCardKt$McCard$2$1$invokeSuspend$$inlined$map$1`(inputModeFlow)
            .distinctUntilChanged()
            .collectLatest(StateResetCollector(state, null, 1))
    }
}
