/*
 * Suspend block that ignores its CoroutineScope and sends viewModel one C3LoginEvent.ViewAppeared
 * built from source.
 */
package com

import com.ralnotra.presentation.c3login.C3LoginEvent
import com.ralnotra.presentation.c3login.C3LoginViewModel
import kotlinx.coroutines.CoroutineScope

class ViewAppearedLambda3(
    val viewModel: C3LoginViewModel,
    val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(C3LoginEvent.ViewAppeared(source))
    }
}
