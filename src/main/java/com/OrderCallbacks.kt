/*
 * A single callback type whose kind picks one of five reactions on the
 * OrderActivityFragmentConvert: opening checkout after a payment return, reporting a completed
 * purchase, reopening checkout on one order error, confirming a bag addition, or forwarding a
 * basket quantity. Each branch casts p1 to the type it expects, so a mismatched kind and argument
 * ends in ClassCastException.
 */
package com

import app.gmal.mop.mcd.order.OrderError
import app.gmal.mop.mcd.order.internalmodels.Successful
import com.ralnotra.core.errors.GmalMopException
import com.ralnotra.ordering.OrderingNavigationGraphDirections
import com.ralnotra.ordering.R
import com.ralnotra.ordering.compose.integration.OrderActivityFragmentConvert
import com.ralnotra.ordering.view.SelfDismissableConfirmationDialogFragment

class OrderCallbacks(
    val orderActivity: OrderActivityFragmentConvert,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 hands the launching activity intent's data to
                // shouldClearPaymentActionOnGoPayCancel before opening checkout with argument
                // true.
                val orderToken = p1 as String
                orderActivity.getOrderViewModel().shouldClearPaymentActionOnGoPayCancel(
                    orderActivity
                        .requireActivity()
                        .intent
                        .getData()
                )
                val directions = OrderingNavigationGraphDirections.toCheckoutFragment(true)
                orderActivity.orderFragmentNavController.navigate(directions)
            }

            1 -> {
                // The cast makes any argument other than Successful throw before
                // onPurchaseCompleted is reported.
                p1 as Successful
                orderActivity.mopKmpIntegration.onPurchaseCompleted()
            }

            2 -> {
                val t = p1 as Throwable
                // For any other exception type the safe cast gives null. So only a
                // GmalMopException carrying RecoveryUnavailable reopens checkout, and every other
                // error is ignored here.
                if ((t as? GmalMopException)?.error == OrderError.RecoveryUnavailable) {
                    val directions = OrderingNavigationGraphDirections.toCheckoutFragment(true)
                    orderActivity.orderFragmentNavController.navigate(directions)
                }
            }

            3 -> {
                val pill = p1 as Boolean
                orderActivity.getOrderViewModel().clearProductAddedToBagFlag()
                val message = orderActivity.getString(R.string.order_pdp_added_to_bag)
                // The view model's added-to-bag flag is cleared first. The added-to-bag message is
                // then shown as a child dialog, registered under the dialog class's TAG.
                val fragment = SelfDismissableConfirmationDialogFragment.newInstance(
                    message,
                    3000L
                )
                val tag = SelfDismissableConfirmationDialogFragment.TAG
                fragment.show(orderActivity.childFragmentManager, tag)
            }

            else -> {
                // Every kind other than 0 to 3, including negative values, lands here and expects
                // an Int quantity.
                val quantity = p1 as Int
                orderActivity.mopKmpIntegration.onBasketUpdate(quantity)
            }
        }
    }
}
