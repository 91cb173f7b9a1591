/*
 * On invocation, reports to `PrivacyAndDataViewModel` that a screen has appeared.
 */
package com

import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEvent
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import kotlinx.coroutines.CoroutineScope

class ViewAppearedSuspendLambda(
    private val viewModel: PrivacyAndDataViewModel,
    private val screenName: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * Ignores the scope, sends a `ViewAppeared` event carrying `screenName`, and returns whatever
     * `emit` returns.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.emit(
        PrivacyAndDataEvent.ViewAppeared(screenName)
    )
}
