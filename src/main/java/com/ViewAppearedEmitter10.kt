/*
 * Coroutine body that sends a ViewAppeared login event carrying source to the view model. The
 * scope argument is not used.
 */
package com

import com.ralnotra.presentation.c3login.C3LoginEvent
import com.ralnotra.presentation.c3login.C3LoginViewModel
import kotlinx.coroutines.CoroutineScope

class ViewAppearedEmitter(
    val viewModel: C3LoginViewModel,
    val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(C3LoginEvent.ViewAppeared(source))
    }
}
