/*
 * Starts the registration screen's lifecycle work in the given scope.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle

import com.ralnotra.presentation.c3registration.C3RegistrationViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RegistrationResumeScope(
    val event: Lifecycle.Event,
    val viewModel: C3RegistrationViewModel,
    val state: MutableState<Any?>,
    val screenName: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Launches every time, for any lifecycle event.
        scope.launch(block = RegistrationPreloadAction(viewModel, state))
        if (event == Lifecycle.Event.ON_RESUME) {
            // Launches only for ON_RESUME. Both children run alongside each other, and this block
            // does not wait for either one.
            scope.launch(block = RegistrationResumeAction(viewModel, screenName))
        }
    }
}
