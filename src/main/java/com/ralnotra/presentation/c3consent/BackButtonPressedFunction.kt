/*
 * Wraps the view model's back-button handler as a suspend callable object that takes the event and
 * the emitter.
 */
package com.ralnotra.presentation.c3consent

import com.telnevel.revolver.Emitter

internal class BackButtonPressedFunction(private val receiver: C3ConsentViewModel) {
    suspend operator fun invoke(event: C3ConsentEvent.BackButtonPressed, emitter: Emitter) = receiver.onBackButtonPressed(event, emitter)
}
