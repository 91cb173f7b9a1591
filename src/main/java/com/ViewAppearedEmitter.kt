/*
 * Suspend function that, when run in a coroutine scope, emits a ViewAppeared event carrying the
 * stored view id to the secondary workspace prevention view model; the scope itself is unused.
 */
package com

import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionEvent
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel

import kotlinx.coroutines.CoroutineScope

public class ViewAppearedEmitter(private val viewModel: SecondaryWorkspacePreventionViewModel, private val viewId: String) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        viewModel.emit(SecondaryWorkspacePreventionEvent.ViewAppeared(viewId))
    }
}
