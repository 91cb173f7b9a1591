/*
 * Builds two fixed, loaded checkout states for the pickup channel. The first has every optional
 * section hidden and null message lists. The second turns on every display and error flag and
 * fills both message lists. Both states reuse the same restaurant and pod and set needsBag to
 * false, so they differ only in their common sections.
 */
package com.ralnotra.presentation.checkout.consts

import com.ralnotra.presentation.checkout.C3CheckoutState
import com.ralnotra.presentation.checkout.models.C3CheckoutChannelDetails
import com.ralnotra.presentation.checkout.models.C3CheckoutCommonSections
import com.ralnotra.presentation.checkout.models.C3CheckoutContent
import com.ralnotra.presentation.checkout.models.C3CheckoutPickupDetails
import com.ralnotra.presentation.checkout.models.C3CheckoutPickupPod

internal object C3CheckoutMocksConsts {

    object Mocks {
        /**
         * One instance is referenced by both states; its val fields cannot be changed through
         * either of them.
         */
        private val restaurant = C3CheckoutPickupDetails.Restaurant(
            name = "Sample Street 1",
            location = "Sample Restaurant Sample Street"
        )
        /**
         * Both states use LOBBY, which keeps their pickup details equal.
         */
        private val pod = C3CheckoutPickupPod.LOBBY

        /**
         * Baseline state: isLoyaltyEnabled is the only true flag. legalMessages and warningTexts
         * are null rather than empty, so code reading this state has to handle null lists.
         */
        internal val pickupEmpty =
            C3CheckoutState.Loaded(
                C3CheckoutContent(
                    common = C3CheckoutCommonSections(
                        isLoyaltyEnabled = true,
                        areTermsAccepted = false,
                        showTaxNote = false,
                        showCancellationSection = false,
                        showCancellationNote = false,
                        showOnPremiseNote = false,
                        showDriveThruNote = false,
                        legalMessages = null,
                        warningTexts = null,
                        showPaymentError = false,
                        showTermsError = false
                    ),
                    channel = C3CheckoutChannelDetails.Pickup(
                        C3CheckoutPickupDetails(
                            restaurant = restaurant,
                            selectedPod = pod,
                            needsBag = false
                        )
                    )
                )
            )

        /**
         * Error state: every show flag is true, including showPaymentError and showTermsError.
         * areTermsAccepted stays false, so the terms error appears with the terms unaccepted. The
         * two lists hold three legal messages and two warnings. Because the common sections
         * differ, data class equality keeps this state unequal to pickupEmpty.
         */
        internal val pickupError =
            C3CheckoutState.Loaded(
                C3CheckoutContent(
                    common = C3CheckoutCommonSections(
                        isLoyaltyEnabled = true,
                        areTermsAccepted = false,
                        showTaxNote = true,
                        showCancellationSection = true,
                        showCancellationNote = true,
                        showOnPremiseNote = true,
                        showDriveThruNote = true,
                        legalMessages = listOf(
                            "Secondary legal message nr 1. Legal message may be across multiple lines.",
                            "Secondary legal message nr 2. Legal message may be across multiple lines.",
                            "Secondary legal message nr 3. Legal message may be across multiple lines."
                        ),
                        warningTexts = listOf(
                            "Select payment method to continue",
                            "Warning 2",
                        ),
                        showPaymentError = true,
                        showTermsError = true,
                    ),
                    channel = C3CheckoutChannelDetails.Pickup(
                        C3CheckoutPickupDetails(
                            restaurant = restaurant,
                            selectedPod = pod,
                            needsBag = false
                        )
                    )
                )
            )
    }
}
