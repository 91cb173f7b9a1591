/*
 * Sends a ViewAppeared event and the Emitter to the held view model, returning the handler's
 * result.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class ViewAppearedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(appeared: DealsEvent.ViewAppeared, emitter: Emitter) =
        viewModel.onViewAppeared(appeared, emitter)

}
