/*
 * Forwards a ThirdPartyOfferUsePressed event and its emitter to the view model's handler,
 * returning that result unchanged.
 */
package com.ralnotra.presentation.dealsdetails

import com.telnevel.revolver.Emitter

internal suspend fun DealsDetailsViewModel.thirdPartyOfferUsePressed(
    event: DealsDetailsEvent.ThirdPartyOfferUsePressed,
    emitter: Emitter<DealsDetailsState>
): Any? = onThirdPartyOfferUsePressed(event, emitter)
