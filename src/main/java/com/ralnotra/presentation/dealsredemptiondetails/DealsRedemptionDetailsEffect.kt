/*
 * Lists the effects this feature can emit as RevolverEffect values: a navigation event or one of
 * three dialogs, with all dialog text supplied by the emitter.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * Sealed, so a when over these effects can be exhaustive.
 */
sealed class DealsRedemptionDetailsEffect : RevolverEffect {
    data class Navigation(val navigationEvent: NavigationEvent) : DealsRedemptionDetailsEffect()

    data class ShowAlreadyScannedDialog(
        val title: String,
        val description: String,
        val buttonText: String,
    ) : DealsRedemptionDetailsEffect()

    data class ShowUsedDialog(
        val title: String,
        val description: String,
        val buttonText: String,
    ) : DealsRedemptionDetailsEffect()

    /**
     * The only two-button dialog, and the only one that carries the offer's key.
     */
    data class ShowUnreserveDialog(
        val title: String,
        val description: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
        val offerKey: DealsOfferKey,
    ) : DealsRedemptionDetailsEffect()
}
