/*
 * Runs one of five suspendable ordering flows on an OrderingBaseFragmentLce, chosen by stage when
 * invoked in a coroutine scope. Three of them check whether the current order holds a product or
 * deal. If it does, they show a confirmation dialog that carries a follow-up OrderingLceAction; if
 * not, they navigate or switch right away. The other two pick a navigation target after a location
 * change, or collect the repository's delivery option into DeliveryTimeCollector.
 */
package com

import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import mcdonalds.core.mcm.containsProductOrDeal

class OrderingLceSuspendAction(
    val fragment: OrderingBaseFragmentLce,
    val stage: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any stage other than 0 to 3, including negatives, takes the pickup switch.
        when (stage) {
            0 -> confirmDeliverySettings()
            1 -> navigateAfterLocationChange()
            2 -> collectDeliveryOption()
            3 -> confirmSwitchToDelivery()
            else -> confirmSwitchToPickup()
        }
    }

    /**
     * The dialog receives the follow-up action, and this branch does no navigation itself.
     */
    private suspend fun confirmDeliverySettings() {
        if (containsProductOrDeal(fragment.currentOrder())) {
            fragment.showConfirmDialog(OrderingLceAction(fragment, 7))
        } else {
            fragment.navigateToDeliverySettings()
        }
    }

    private suspend fun navigateAfterLocationChange() {
        // Order matters: checkout and pickup-options fragments go back to the bag first. Any other
        // fragment that is not a BagFragment goes to the order wall, as does a BagFragment with an
        // empty order. Only a BagFragment whose order has items reaches the restaurant-change
        // collection.
        when {
            fragment is BaseCheckOutFragment || fragment is PickupOptionsFragment -> {
                fragment.navigationToBagAfterLocationChange()
            }

            fragment !is BagFragment -> {
                fragment.navigateToOrderWall()
            }

            !containsProductOrDeal(fragment.currentOrder()) -> {
                fragment.navigateToOrderWall()
            }

            else -> {
                // collect suspends this action until the isRestaurantChanging flow completes.
                fragment.orderViewModel.isRestaurantChanging().collect(DispatchingFlowCollector(fragment, 16))
            }
        }
    }

    private suspend fun collectDeliveryOption() {
        // catch sits before collect, so it handles only errors from the deliveryOption flow and
        // not ones thrown inside DeliveryTimeCollector.
        fragment.orderingRepository.deliveryOption()
            .catch(MultiBodySuspendLambda(3, 6, null))
            .collect(DeliveryTimeCollector(fragment))
    }

    private suspend fun confirmSwitchToDelivery() {
        // A non-empty order goes through the dialog; an empty one switches at once with switchTo.
        if (containsProductOrDeal(fragment.currentOrder())) {
            fragment.switchToDeliveryWithDialogShowConfirmDialog(OrderingLceAction(fragment, 8))
        } else {
            OrderingBaseFragmentLce.switchTo(fragment, 2)
        }
    }

    private suspend fun confirmSwitchToPickup() {
        // Same choice as the delivery switch, but ending in switchToPickup(true) when the order is
        // empty.
        if (containsProductOrDeal(fragment.currentOrder())) {
            fragment.switchToPickupWithDialogShowConfirmDialog(OrderingLceAction(fragment, 9))
        } else {
            fragment.switchToPickup(true)
        }
    }
}
