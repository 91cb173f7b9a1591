/*
 * Re-fetches restaurant overrides and sends the user to the order wall if the restaurant has
 * closed. Otherwise it starts payment processing, blocks the UI while the order sends, emits an
 * empty click event and tracks the submission.
 */
package com.ralnotra.ordering.checkout

import android.view.View
import mcdonalds.dataprovider.ordering.Optional

class SubmitOrderLambda(private val fragment: BaseCheckOutFragment) {
    suspend operator fun invoke() {
        val restaurantBecameClosed =
            fragment.orderViewModel.refetchOverridesAndGetIfRestaurantBecameClosed()

        if (restaurantBecameClosed) {
            // Navigate to OrderWall
            fragment.router.navigate(
                CheckOutFragmentDirections.actionCheckOutFragmentToOrderWall(),
            )
        } else {
            fragment.orderViewModel.startProcessingPayment()
            // Loader, accessibility hiding and button disabling run only when lceBinding is
            // non-null, and checkoutBinding must then be set; payment, click event and analytics
            // run regardless.
            fragment.lceBinding?.run {
                sendingOrderLoader.show()
                fragment.setChildrenImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                fragment.checkoutBinding!!.checkoutNextButton.isEnabled = false
            }
            fragment.clickSubject.onNext(Optional(null))
            fragment.analyticsViewModel.trackCheckoutSubmitOrder()
        }
    }
}
