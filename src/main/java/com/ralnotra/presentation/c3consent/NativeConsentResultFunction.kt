/*
 * Delegates each native consent result event, together with its emitter, to the view model for
 * handling.
 */
package com.ralnotra.presentation.c3consent

import com.telnevel.revolver.Emitter

internal class NativeConsentResultFunction(private val receiver: C3ConsentViewModel) {
    suspend operator fun invoke(event: C3ConsentEvent.NativeConsentResult, emitter: Emitter) = receiver.onNativeConsentResult(event, emitter)
}
