/*
 * Refreshes an ordering fragment's pickup restaurant when invoked. It takes one of three paths
 * depending on the cached pickup restaurant id and whether the user came back from the restaurant
 * finder.
 */
package com

import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.view.RestaurantInfoViewState

class PickupRestaurantUpdater(
    private val _lce: OrderingBaseFragmentLce,
    private val _reloadOrders: Boolean
) {
    suspend operator fun invoke() {
        val restaurantId = _lce.restaurantViewModel().cachedPickupRestaurantId()
        // Returning from the finder without a cached id blanks the name, shows the closed state,
        // and resets the flag so the next call takes the normal path.
        if (_lce.navigationViewModel().navigatedToRestaurantFinder && restaurantId == null) {
            val binding = _lce.binding
            binding?.restaurantInfo?.showName("")
            _lce.binding?.restaurantInfo?.state = RestaurantInfoViewState.Closed
            _lce.showStoreLikelyClosed()
            _lce.navigationViewModel().navigatedToRestaurantFinder = false
            return
        }
        if (restaurantId == null) {
            _lce.restaurantViewModel().selectRestaurant(0)
            _lce.launchPickupSelectRestaurantFlow()
            _lce.refreshRestaurantInfo()
        } else {
            _lce.refreshRestaurantInfo()
            _lce.orderViewModel.selectPickupRestaurant(restaurantId)
            // Menu types and orders reload only on the order wall, and only when the constructor
            // flag requested it.
            if (_lce is OrderWallFragment && _reloadOrders) {
                _lce.orderViewModel.refreshMenuTypes()
                _lce.orderViewModel.refreshOrdersAsync()
            }
        }
    }
}
