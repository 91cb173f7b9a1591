/*
 * Runs one of five deferred UI steps chosen by the action code, casting first and second to the
 * types that code expects. Codes 0 and 1 log items removed from the bag, and 2 reports a
 * successful order once the sending loader allows it. Code 3 logs purchase analytics, and any
 * other code finishes the offer detail screen. A pair of objects that does not match its code
 * throws ClassCastException only when run executes.
 */
package com

import android.view.View
import app.gmal.mop.analytics.order.OrderAnalyticsValues
import app.gmal.mop.mcd.order.internalmodels.Successful
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.offer.OfferDetailFragment
import com.ralnotra.ordering.offer.OfferDetailFragmentDirections
import io.reactivex.functions.Action
import mcdonalds.dataprovider.extension.isScreenReaderActive

/**
 * first and second have no fixed types; for example, action 2 needs a BaseCheckOutFragment in
 * first and a Successful in second.
 */
public class CheckoutAction(val first: Any, val second: Any, val action: Int) : Action {

    /**
     * The arguments are swapped here so that the product lands in first and the fragment in
     * second, which is how case 1 reads them.
     */
    constructor(fragment: BagFragment, product: BagProduct) : this(product, fragment, 1)

    override fun run() {
        when (action) {
            0 -> (first as BagPromotion).apply {
                val fragment = second as BagFragment
                // A promotion with no products logs nothing.
                for (product in products) {
                    fragment.analyticsViewModel.trackItemRemovedFromCart(product)
                }
            }
            1 -> {
                val fragment = second as BagFragment
                val product = first as BagProduct
                fragment.analyticsViewModel.trackItemRemovedFromCart(product)
            }
            2 -> (first as BaseCheckOutFragment).run {
                val successful = second as Successful
                val sendingOrderLoader = lceBinding?.sendingOrderLoader
                // Without a loader binding, order success is reported at once.
                if (sendingOrderLoader != null) {
                    sendingOrderLoader.hideOnNextAnimationRepeat()
                    // With a screen reader on, success is reported right away after the children
                    // are made accessible; otherwise it waits for the loader's visibility change
                    // after the hide request.
                    if (requireContext().isScreenReaderActive) {
                        setChildrenImportantForAccessibility(
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        )
                        orderViewModel.onOrderSuccess(successful.checkinCode)
                    } else {
                        sendingOrderLoader.setOnVisibilityChangedListener { orderViewModel.onOrderSuccess(successful.checkinCode) }
                    }
                } else {
                    orderViewModel.onOrderSuccess(successful.checkinCode)
                }
            }
            3 -> (first as BaseCheckOutFragment).run {
                val analyticsValues = second as OrderAnalyticsValues
                analyticsViewModel.trackPurchaseSuccessful()
                analyticsViewModel.trackCheckoutPurchase(orderViewModel.buildPurchaseOrderAnalyticsData(analyticsValues))
            }
            else -> (first as OfferDetailFragment).run {
                (second as ArrayList<*>).also {
                    // Edit mode only goes back, with no logging and no move to the bag.
                    if (navArgs.editMode) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        analyticsViewModel.trackOfferAddedToCart(
                            it.uncheckedCast(),
                            navArgs.reservedOffer)
                        router.navigate(OfferDetailFragmentDirections.actionOfferDetailFragmentToBagFragment())
                    }
                }
            }
        }
    }
}

// Lets the expected parameter type decide the list's element type.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T
