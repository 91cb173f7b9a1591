/*
 * Defines the closed set of one-off presentation effects for mobile code handling: showing a
 * snackbar, navigating, or opening an alert or sheet, each carrying its display text ready as
 * strings.
 */
package com.ralnotra.presentation.c3mobilecode

import com.ralnotra.core.c3.C3OfferId
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

/**
 * Being sealed, a when expression over these effects is checked for exhaustiveness.
 */
sealed class C3MobileCodeEffect : RevolverEffect {

    data class ShowSnackbar(val message: String) : C3MobileCodeEffect()

    data class Navigation(val navigationEvent: NavigationEvent) : C3MobileCodeEffect()

    /**
     * Keeps the C3OfferId of the offer to remove alongside the prompt texts.
     */
    data class ShowConfirmRemoveOfferAlert(
        val offer: C3OfferId,
        val title: String,
        val message: String,
        val confirmButtonText: String,
        val cancelButtonText: String
    ) : C3MobileCodeEffect()

    data class ShowErrorInfoAlert(
        val title: String,
        val message: String,
        val buttonText: String
    ) : C3MobileCodeEffect()

    data class ShowWeGotYourCodeSheet(
        val title: String,
        val bullets: List<String>,
        val buttonText: String
    ) : C3MobileCodeEffect()

    data class ShowMobileCodeInfoSheet(
        val title: String,
        val message: String,
        val buttonText: String
    ) : C3MobileCodeEffect()
}
