/*
 * Suspending callable that forwards a NewsShortcutPressed event and its Emitter unchanged to
 * HomeViewModel.onNewsShortcutPressed.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

internal class NewsShortcutPressedReference(private val receiver: HomeViewModel) {
    suspend operator fun invoke(
        pressed: HomeEvent.NewsShortcutPressed,
        emitter: Emitter,
    ) {
        receiver.onNewsShortcutPressed(pressed, emitter)
    }
}
