/*
 * Holds checkout flags and texts that do not depend on the channel. Data class equality compares
 * all eleven fields.
 */
package com.ralnotra.presentation.checkout.models

data class C3CheckoutCommonSections(
    val isLoyaltyEnabled: Boolean,
    val areTermsAccepted: Boolean,
    val showTaxNote: Boolean,
    val showCancellationSection: Boolean,
    val showCancellationNote: Boolean,
    val showOnPremiseNote: Boolean,
    val showDriveThruNote: Boolean,
    val legalMessages: List<String>?,
    val warningTexts: List<String>?,
    val showPaymentError: Boolean,
    val showTermsError: Boolean,
)
