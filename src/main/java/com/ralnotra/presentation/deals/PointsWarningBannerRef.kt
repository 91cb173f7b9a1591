/*
 * Sends a PointsWarningBannerComesIntoView event and the Emitter to the held view model's handler,
 * returning its result.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

internal class PointsWarningBannerRef(private val viewModel: DealsViewModel) {

    suspend fun invoke(view: DealsEvent.PointsWarningBannerComesIntoView, emitter: Emitter) =
        viewModel.onPointsWarningBannerComesIntoView(view, emitter)

}
