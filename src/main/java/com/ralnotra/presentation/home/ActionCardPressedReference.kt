/*
 * Suspending callable that forwards an ActionCardPressed event and its Emitter unchanged to
 * HomeViewModel.onActionCardPressed.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

internal class ActionCardPressedReference(private val receiver: HomeViewModel) {
    suspend operator fun invoke(
        pressed: HomeEvent.ActionCardPressed,
        emitter: Emitter,
    ) {
        receiver.onActionCardPressed(pressed, emitter)
    }
}
