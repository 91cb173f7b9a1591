/*
 * Suspending callable that passes a NewsShortcutComesIntoView event and its Emitter straight to
 * HomeViewModel.onNewsShortcutComesIntoView, adding no logic.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

internal class NewsShortcutComesIntoViewReference(private val receiver: HomeViewModel) {
    suspend operator fun invoke(
        view: HomeEvent.NewsShortcutComesIntoView,
        emitter: Emitter,
    ) {
        receiver.onNewsShortcutComesIntoView(view, emitter)
    }
}
