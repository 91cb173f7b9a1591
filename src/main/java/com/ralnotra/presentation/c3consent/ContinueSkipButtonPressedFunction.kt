/*
 * Forwards a continue/skip press and its emitter unchanged to the view model's handler, returning
 * whatever that handler returns.
 */
package com.ralnotra.presentation.c3consent

import com.telnevel.revolver.Emitter

internal class ContinueSkipButtonPressedFunction(private val receiver: C3ConsentViewModel) {
    suspend operator fun invoke(event: C3ConsentEvent.ContinueSkipButtonPressed, emitter: Emitter) = receiver.onContinueSkipButtonPressed(event, emitter)
}
