/*
 * When run as a suspend effect, emits a ViewAppeared update event tagged with source to the
 * UpdateViewModel.
 */
package com

import com.ralnotra.presentation.update.UpdateEvent
import com.ralnotra.presentation.update.UpdateViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateViewAppearedEffect(
    val viewModel: UpdateViewModel,
    val source: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val appeared = UpdateEvent.ViewAppeared(source)
        viewModel.emit(appeared)
    }
}
