package com.ralnotra.presentation.mfa

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the deeplinks published by the navigation's deeplink observable.
 */
class DeeplinkObserver(private val viewModel: MfaViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends while the observable emits; cancelling the scope stops collecting deeplinks.
        viewModel.navigation.deeplinkObservable.collect(
            collector = MfaDeeplinkCollector(viewModel)
        )
    }
}
