/*
 * Puts an ordering fragment's view into one of several states, chosen by the integer fixed at
 * construction. Each visibility state hides the other holders and shows one; 0 is View.VISIBLE and
 * 8 is View.GONE. run reads the fragment's binding each time it runs, and when the binding is null
 * it changes nothing. State 2 instead wires the order-type controls for a few fragment types and
 * starts the matching pickup or delivery display.
 */
package com

import androidx.lifecycle.lifecycleScope
import com.ralnotra.ordering.R
import com.ralnotra.ordering.bag.BagFragment
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.pickupoption.PickupOptionsFragment
import kotlinx.coroutines.launch
import mcdonalds.core.extension.Role
import mcdonalds.core.extension.setRoleDescription
import mcdonalds.dataprovider.config.delivery_enabled

class LceStateRunnable : Runnable {
    @JvmField
    val fragment: OrderingBaseFragmentLce
    @JvmField
    val state: Int

    /**
     * State codes: 0 content, 1 general error, 2 order-type controls, 3 empty, 4 store closed, and
     * any other value loading.
     */
    constructor(fragment: OrderingBaseFragmentLce, state: Int) : super() {
        this.fragment = fragment
        this.state = state
    }

    override fun run() {
        when (state) {
            0 -> {
                // Show content
                val binding = this.fragment.binding
                if (binding != null) {
                    // The content state leaves errorView as it is, unlike the error and empty
                    // states.
                    binding.loadingHolder.setVisibility(8)
                    binding.emptyHolder.setVisibility(8)
                    binding.storeLikelyClosed.getRoot().setVisibility(8)
                    binding.deliveryUnavailableError.getRoot().setVisibility(8)
                    binding.contentHolder.setVisibility(0)
                }
                return
            }
            1 -> {
                // Show the store-likely-closed layout with a general error message
                val fragment3 = this.fragment
                val binding = fragment3.binding
                if (binding != null) {
                    binding.contentHolder.setVisibility(8)
                    binding.errorView.setVisibility(8)
                    binding.emptyHolder.setVisibility(8)
                    binding.storeLikelyClosed.getRoot().setVisibility(0)
                    binding.deliveryUnavailableError.getRoot().setVisibility(8)
                    binding.loadingHolder.setVisibility(8)
                    // storeLikelyClosedBinding is asserted non-null here, so it must already exist
                    // whenever the main binding does, or this throws NullPointerException.
                    fragment3.storeLikelyClosedBinding!!.storeLikelyClosedMessage
                        .setText(fragment3.translations.get(R.string.error_general_body))
                }
                return
            }
            2 -> {
                // Set up the order type controls
                val fragment = this.fragment
                // Only these three fragment types get order-type handling; any other fragment
                // returns unchanged.
                if (fragment is OrderWallFragment || fragment is PickupOptionsFragment || fragment is BagFragment) {
                    // With delivery enabled, this attaches the address, location and toggle
                    // handlers and then shows the current mode; otherwise the delivery controls
                    // are hidden and only restaurant info remains.
                    if (fragment.configurationManager.delivery_enabled) {
                        val binding = fragment.binding
                        if (binding != null) {
                            binding.addressInfo.setOnAddressChangeClicked(LocationChangeAction(fragment, 1))
                            binding.restaurantInfo.setOnLocationChangeClicked(LocationChangeAction(fragment, 2))
                            binding.switchOrderType.textToggleView.setRightButtonClickListener(OrderTypeClickListener(fragment, 2))
                            binding.switchOrderType.textToggleView.setLeftButtonClickListener(OrderTypeClickListener(fragment, 3))
                        }
                        // Delivery shows delivery info at once; pickup work runs in
                        // lifecycleScope, so it is cancelled when the fragment's lifecycle is
                        // destroyed.
                        if (fragment.currentOrderType().isDelivery()) {
                            OrderingBaseFragmentLce.showDeliveryInfo(fragment, 1)
                        } else {
                            fragment.lifecycleScope.launch(block = PickupModeCoroutine(fragment, false, null, 3))
                        }
                    } else {
                        val binding = fragment.binding
                        if (binding != null) {
                            binding.addressInfo.setVisibility(8)
                            binding.switchOrderType.getRoot().setVisibility(8)
                            val restaurantInfo = binding.restaurantInfo
                            restaurantInfo.setVisibility(0)
                            // The location-change handler is attached even with delivery disabled,
                            // using its own code, 3.
                            restaurantInfo.setOnLocationChangeClicked(LocationChangeAction(fragment, 3))
                            fragment.showRestaurantInfo()
                        }
                    }
                }
                return
            }
            3 -> {
                // Show the empty state
                val binding = this.fragment.binding
                if (binding != null) {
                    binding.contentHolder.setVisibility(8)
                    binding.loadingHolder.setVisibility(8)
                    binding.errorView.setVisibility(8)
                    binding.storeLikelyClosed.getRoot().setVisibility(8)
                    binding.deliveryUnavailableError.getRoot().setVisibility(8)
                    binding.emptyHolder.setVisibility(0)
                }
                return
            }
            4 -> {
                // Show the store-closed message
                val fragment2 = this.fragment
                val binding = fragment2.binding
                if (binding != null) {
                    binding.contentHolder.setVisibility(8)
                    binding.errorView.setVisibility(8)
                    binding.emptyHolder.setVisibility(8)
                    binding.storeLikelyClosed.getRoot().setVisibility(0)
                    binding.deliveryUnavailableError.getRoot().setVisibility(8)
                    binding.loadingHolder.setVisibility(8)
                    val binding2 = fragment2.storeLikelyClosedBinding!!
                    // The closed drawable is shown for every storeStatus except 2.
                    binding2.storeLikelyClosedDrawable.setVisibility(if (fragment2.storeStatus != 2) 0 else 8)
                    fragment2.storeLikelyClosedBinding!!.storeLikelyClosedMessage
                        .setText(fragment2.translations.get(R.string.order_error_store_closed))
                    // Marks the closed message as a heading for accessibility services.
                    fragment2.storeLikelyClosedBinding!!.storeLikelyClosedMessage.setRoleDescription(Role.HEADING)
                }
                return
            }
            else -> {
                // Show loading
                val binding = this.fragment.binding
                if (binding != null) {
                    binding.contentHolder.setVisibility(8)
                    binding.emptyHolder.setVisibility(8)
                    binding.storeLikelyClosed.getRoot().setVisibility(8)
                    binding.deliveryUnavailableError.getRoot().setVisibility(8)
                    binding.loadingHolder.setVisibility(0)
                }
                return
            }
        }
    }
}
