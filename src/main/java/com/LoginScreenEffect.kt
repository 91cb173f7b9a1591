/*
 * Login screen effect for a lifecycle event that launches child coroutines in the given scope. The
 * load and state coroutines start on every invocation. A third, resume coroutine starts only for
 * ON_RESUME. All three run concurrently and are cancelled when the scope is cancelled.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.ralnotra.presentation.c3login.C3LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginScreenEffect(
    val event: Lifecycle.Event,
    val viewModel: C3LoginViewModel,
    val argument: String,
    val state: MutableState<*>
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch(block = LoginLoadEffect(viewModel, argument, null) as suspend CoroutineScope.() -> Unit)
        scope.launch(block = LoginStateEffect(viewModel, state, null) as suspend CoroutineScope.() -> Unit)
        if (event == Lifecycle.Event.ON_RESUME) {
            scope.launch(block = LoginResumeEffect(viewModel, argument, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
