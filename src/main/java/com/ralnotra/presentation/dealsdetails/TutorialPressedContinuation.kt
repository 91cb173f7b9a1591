/*
 * Forwards a TutorialPressed event and its emitter to the view model's handler, returning its
 * result.
 */
package com.ralnotra.presentation.dealsdetails

import com.telnevel.revolver.Emitter

internal suspend fun DealsDetailsViewModel.tutorialPressed(
    event: DealsDetailsEvent.TutorialPressed,
    emitter: Emitter<DealsDetailsState>
): Any? = onTutorialPressed(event, emitter)
