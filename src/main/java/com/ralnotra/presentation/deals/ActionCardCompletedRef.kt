/*
 * Passes an ActionCardCompleted event and its Emitter to the view model's handler and returns its
 * result unchanged.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class ActionCardCompletedRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(completed: DealsEvent.ActionCardCompleted, emitter: Emitter) =
        viewModel.onActionCardCompleted(completed, emitter)

}
