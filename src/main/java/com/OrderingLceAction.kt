/*
 * Turns one fragment action into a no-argument function: the index picks which of ten branches
 * runs against the bound fragment. Most branches navigate, track analytics or change what is
 * shown, and return Unit. Branches 5 and 6 instead build and return a new Router or
 * RemoteStringHelper on each call.
 */
package com

import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import mcdonalds.dataprovider.resources.RemoteStringHelper

/**
 * Runs one of several fragment actions, chosen by [index].
 */
class OrderingLceAction(val fragment: OrderingBaseFragmentLce, val index: Int) : Function0<Any> {
  override fun invoke(): Any {
    // Index 9 and any other index not listed switch the fragment to pickup.
    when(index){
      0 -> fragment.navigationAfterLocationChange()
      1 ->   {
        // The click is tracked with the translated link name before any navigation starts.
        fragment.analyticsViewModel.trackLinkClick(fragment.translations.get(R.string.analytics_link_name_change_address))
        // Limited delivery restaurants take precedence, and delivery settings are checked only
        // when that list is not shown.
        if (fragment.showLimitedDeliveryRestaurants()) {
          // The callback is built on this same fragment with index 5.
          fragment.navigateToLimitedDeliveryRestaurants(OrderingLceCallback(fragment, 5))
        }
        else {
          fragment.checkNavigateToDeliverySettings()
        }
      }
      2 -> {
        fragment.analyticsViewModel.trackLinkClick(fragment.translations.get(R.string.analytics_link_name_change_restaurant))
        fragment.launchPickupSelectRestaurantFlow(false,true)
      }
      // Same pickup flow as branch 2 but with no analytics event.
      3 ->  fragment.launchPickupSelectRestaurantFlow(false,true)
      4 ->  fragment.showLceContent()
      5 -> return Router(fragment,R.id.ordering_navigation_graph)
      // Needs the fragment to be attached, since requireContext throws otherwise.
      6 -> return RemoteStringHelper(fragment.requireContext(),fragment.remoteString)
      7 ->  fragment.navigateToDeliverySettings()
      8 -> fragment.showDeliveryInfo(true)
      else -> fragment.switchToPickup(true)
    }
    return Unit
  }
}
