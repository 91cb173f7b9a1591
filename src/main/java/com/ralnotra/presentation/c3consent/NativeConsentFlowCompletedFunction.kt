/*
 * Routes the native consent flow's completion event and its emitter to the view model's matching
 * suspend handler.
 */
package com.ralnotra.presentation.c3consent

import com.telnevel.revolver.Emitter

internal class NativeConsentFlowCompletedFunction(private val receiver: C3ConsentViewModel) {
    suspend operator fun invoke(event: C3ConsentEvent.NativeConsentFlowCompleted, emitter: Emitter) = receiver.onNativeConsentFlowCompleted(event, emitter)
}
