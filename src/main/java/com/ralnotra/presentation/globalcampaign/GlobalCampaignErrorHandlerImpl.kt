/*
 * Wraps another error handler for the global campaign screen: each error first logs an analytics
 * event, then the same exception and emitter go to the wrapped handler.
 */
package com.ralnotra.presentation.globalcampaign

import com.ralnotra.lib.analytics.FirebaseAnalytics
import com.telnevel.revolver.Emitter
import com.telnevel.revolver.RevolverErrorHandler

class GlobalCampaignErrorHandlerImpl(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val errorHandler: RevolverErrorHandler<GlobalCampaignState, GlobalCampaignEffect, Throwable>
) : GlobalCampaignErrorHandler {

    override suspend fun handleError(exception: Throwable, emit: Emitter<GlobalCampaignState, GlobalCampaignEffect>) {
        // handle additional global campaign specific logic for errors e.g. analytics
        firebaseAnalytics.logEvent("screen_view") { }

        // Any state or effect emitted for the error comes only from the wrapped handler.
        errorHandler.handleError(exception, emit)
    }

}
