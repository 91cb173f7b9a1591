/*
 * Sealed set of one-shot effects for the invoice method screen, where navigation is the only kind.
 */
package com.ralnotra.presentation.paymentsinvoicemethod

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class PaymentsInvoiceMethodEffect: RevolverEffect {
    data class Navigation(
        val navigationEvent: NavigationEvent
    ) : PaymentsInvoiceMethodEffect()
}
