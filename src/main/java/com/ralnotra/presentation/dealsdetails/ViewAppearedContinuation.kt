/*
 * Forwards a ViewAppeared event and its emitter to the view model's handler, returning its result.
 */
package com.ralnotra.presentation.dealsdetails

import com.telnevel.revolver.Emitter

internal suspend fun DealsDetailsViewModel.viewAppeared(
    event: DealsDetailsEvent.ViewAppeared,
    emitter: Emitter<DealsDetailsState>
): Any? = onViewAppeared(event, emitter)
