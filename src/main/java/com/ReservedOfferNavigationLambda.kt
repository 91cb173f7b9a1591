/*
 * Decides where the onboarding start screen goes next from the selected restaurant, the reserved
 * offer and location permission. Branches are tested in order and the first match wins: with
 * neither restaurant nor offer it may warn about limited restaurants or ask for location; without
 * a restaurant it opens pickup restaurant selection; with both it refreshes the menu; otherwise it
 * goes to the bag or the order wall.
 */
package com

import com.ralnotra.ordering.onboarding.OnboardingStartFragment

import kotlinx.coroutines.CoroutineScope

import mcdonalds.core.extension.hasFineLocationPermission
import mcdonalds.core.mcm.selectedRestaurantId
import mcdonalds.dataprovider.ordering.model.ReservedOffer

import timber.log.Timber

internal class ReservedOfferNavigationLambda(private val fragment: OnboardingStartFragment, private val reservedOffer: ReservedOffer?) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val restaurantId = fragment.order.selectedRestaurantId()
        val reservedOffer = this.reservedOffer
        // showLimitedRestaurants is only called when both values are null, and this branch wins
        // over the location check below.
        if (restaurantId == null && reservedOffer == null && fragment.showLimitedRestaurants()) {
            Timber.tag("MCDInspect").d("Showing limited restaurants warning: restaurantId=$restaurantId, reservedOffer=$reservedOffer")
            fragment.showLimitedRestaurantsWarning(OnboardingStartFragmentAction(fragment, 2))
        } else if (restaurantId == null && reservedOffer == null && !fragment.requireActivity().hasFineLocationPermission()) {
            Timber.tag("MCDInspect").d("No restaurant selected, no reserved offer, and location permission missing. Showing location onboarding.")
            fragment.showOnBoardingLocationRequest(OnboardingStartFragmentAction(fragment, 3))
        } else if (restaurantId == null && reservedOffer != null) {
            Timber.tag("MCDInspect").d("No restaurant selected, but reserved offer exists. Launching pickup select with reserved offer.")
            fragment.orderViewModel.cachedReservedOffer = reservedOffer
            fragment.launchPickupSelectRestaurantFlow(fragment.requireActivity().hasFineLocationPermission(), reservedOffer = reservedOffer)
        } else if (restaurantId == null) {
            Timber.tag("MCDInspect").d("No restaurant selected. Launching pickup select based on location permission.")
            fragment.launchPickupSelectRestaurantFlow(fragment.requireActivity().hasFineLocationPermission())
        } else if (reservedOffer != null) {
            Timber.d("Reserved offer exists. Refreshing menu catalog.")
            fragment.refreshMenuCatalog(OnboardingStartOfferAction(fragment, reservedOffer, 4))
        } else if (fragment.argsToBag == true) {
            fragment.navigateToBag()
            fragment.requireActivity().intent.removeExtra("toBag")
        } else {
            Timber.d("No specific condition met. Navigating to order wall.")
            fragment.navigateToOrderWall()
        }
    }
}
