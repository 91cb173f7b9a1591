/*
 * An Rx Action that runs one of four fragment steps chosen by kind. It casts the held fragment to
 * the type that kind expects, so a wrong pairing throws ClassCastException. Kind 0 records
 * checkout analytics and reports the order success, kinds 1 and 2 press back on the activity, and
 * any other kind dismisses the dialog.
 */
package com

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralnotra.mds.onOrderSuccess
import com.ralnotra.ordering.checkout.DeliveryCheckOutFragment
import com.ralnotra.ordering.offer.OfferChoiceProductFragment
import com.ralnotra.ordering.view.SelfDismissableConfirmationDialogFragment
import com.ralnotra.payment.fragment.KlarnaFragment
import io.reactivex.functions.Action
import kotlinx.coroutines.launch

class FragmentActionRunner(
    val fragment: Fragment,
    val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> {
                val orderingFragment = fragment as DeliveryCheckOutFragment
                val orderRemarks = orderingFragment.delivery.deliveryData.orderRemarks
                // The comments event fires only for remarks with non-whitespace text; null or
                // blank remarks skip it.
                if (!orderRemarks.isNullOrBlank()) {
                    orderingFragment.mdsAnalyticsViewModel.trackAddCommentsForRestaurant()
                }

                onOrderSuccess(orderingFragment.delivery)
                // Success tracking runs in the fragment's lifecycle scope, so it is cancelled if
                // the fragment is destroyed first.
                orderingFragment.lifecycleScope.launch {
                    orderingFragment.coreAnalytics.trackPlaceOrderSuccess(orderingFragment.cart)
                }
            }
            1 -> {
                val klarnaFragment = fragment as KlarnaFragment
                // While back navigation is blocked, the action does nothing.
                if (!klarnaFragment.isBackNavigationBlocked) {
                    klarnaFragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> (fragment as OfferChoiceProductFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> (fragment as SelfDismissableConfirmationDialogFragment).dismiss()
        }
    }
}
