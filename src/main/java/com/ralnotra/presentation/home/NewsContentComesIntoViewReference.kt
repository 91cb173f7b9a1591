/*
 * Suspending callable that passes a NewsContentComesIntoView event and its Emitter straight to
 * HomeViewModel.onNewsContentComesIntoView, adding no logic.
 */
package com.ralnotra.presentation.home

import com.telnevel.revolver.Emitter

internal class NewsContentComesIntoViewReference(private val receiver: HomeViewModel) {
    suspend operator fun invoke(
        view: HomeEvent.NewsContentComesIntoView,
        emitter: Emitter,
    ) {
        receiver.onNewsContentComesIntoView(view, emitter)
    }
}
