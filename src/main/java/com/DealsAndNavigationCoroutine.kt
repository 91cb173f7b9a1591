/*
 * Holds suspend steps that share no state and work only on their arguments. The first pushes tab
 * bar visibility, then collects tipping state. The second unreserves deals concurrently, then
 * clears the deals cache. The third picks where onboarding navigates, and the fourth animates a
 * float between 0 and 1. In refreshDeals every unreserve call starts before any is awaited. The
 * cache is cleared only after all of them finish.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.AnimationEnterFloatSpec
import androidx.compose.material3.AnimationExitFloatSpec
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import com.ralnotra.core.FeatureToggle
import com.ralnotra.ordering.onboarding.OnboardingStartFragment
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel
import com.ralnotra.repository.deals.DealsRepositoryImpl
import com.ralnotra.repository.deals.models.DealToUnreserve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import mcdonalds.core.mcm.selectedRestaurantId
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import shared.ui.delegates.TabBarDelegate

class DealsAndNavigationCoroutine {
    /**
     * The visibility is set before collect because collect suspends until the flow completes, so
     * any later step would be delayed.
     */
    suspend fun enableTabBarAndCollectState(
        tabBarDelegate: TabBarDelegate?,
        visible: Boolean,
        viewModel: DeliveryCustomTippingViewModel,
        errorState: MutableState<String?>,
        toastTrigger: MutableIntState
    ) {
        if (tabBarDelegate != null) {
            // If showTabBar is null, visibility is left unchanged.
            tabBarDelegate.showTabBar?.value = visible
        }
        viewModel.state.collect(CustomTippingStateCollector(
            errorState,
            toastTrigger
        ))
    }

    suspend fun refreshDeals(
        repository: DealsRepositoryImpl,
        deals: List<DealToUnreserve>,
        coroutineScope: CoroutineScope,
        forceCartRefresh: Boolean
    ) {
        // With the toggle off, each deal gets its own unreserveDeal call in its own async, and all
        // run at once in the given scope.
        if (!repository.featureToggles.isFeatureEnabled(FeatureToggle.EnableRedemptionRefactor)) {
            val deferreds = deals.map { deal ->
                coroutineScope.async { repository.unreserveDeal(deal) }
            }
            deferreds.awaitAll()
        } else {
            // Both toggle-on branches add to this list so they can be awaited in one call.
            val deferreds = mutableListOf<kotlinx.coroutines.Deferred<*>>()
            if (forceCartRefresh) {
                // Deals without a cart id are skipped, and a cart id shared by several deals is
                // unreserved once, e.g. carts A, A, null give one call for A.
                deals.mapNotNull { it.cartId }.distinct().forEach { cartId ->
                    val deferred = coroutineScope.async { repository.unreserveCart(cartId) }
                    deferreds.add(deferred)
                }
            } else {
                // Only deals that have a cart id are unreserved
                deals.mapNotNull { deal ->
                    deal.cartId?.let { cartId -> cartId to deal.offerReserveId }
                }.forEach { (cartId, offerReserveId) ->
                    deferreds.add(coroutineScope.async { repository.unreserveOffer(cartId, offerReserveId) })
                }
            }
            // If any call fails, awaitAll throws and the cache clear below is skipped.
            deferreds.awaitAll()
        }
        // This also runs for an empty deals list, because awaitAll on no deferreds returns at
        // once.
        repository.clearDealsCache()
    }

    /**
     * The checks run in a fixed order, and the first one that applies navigates and returns. They
     * are limited delivery restaurants, then delivery settings, then tracking for an order id
     * argument, then bag or order wall when there is no offer. Otherwise the menu is refreshed
     * with the offer.
     */
    suspend fun navigateAfterOnboarding(
        fragment: OnboardingStartFragment,
        offer: ReservedOffer?,
        navigateToCurbside: Boolean
    ) {
        // These two values are captured once and used only by the offer branch further down. The
        // earlier checks read the address again.
        val selectedDeliveryAddress = fragment.delivery.selectedDeliveryAddress()
        val restaurantId = fragment.order.selectedRestaurantId()

        if (!navigateToCurbside && fragment.delivery.selectedDeliveryAddress() == null && fragment.showLimitedDeliveryRestaurants()) {
            fragment.navigateToLimitedDeliveryRestaurants(ReservedOfferNavigationAction(fragment, offer, 0))
            return
        }

        // Curbside flows and flows without limited delivery also stop here when no address is
        // selected.
        if (fragment.delivery.selectedDeliveryAddress() == null) {
            fragment.navigateToDeliverySettingsFragment(offer != null, ReservedOfferNavigationAction(fragment, offer, 1))
            return
        }

        val orderIdArg = fragment.argsOrderId
        if (orderIdArg != null) {
            fragment.navigateToDeliveryTrackingFragment(orderIdArg, OnboardingNavigationAction(fragment, 0))
            return
        }

        if (offer == null) {
            if (fragment.delivery.selectedDeliveryAddress() != null) {
                val currentRestaurantId = fragment.order.selectedRestaurantId()
                // The check is argsToBag == true, so a null argument counts as not going to the
                // bag.
                if (currentRestaurantId != null && fragment.argsToBag == true) {
                    fragment.navigateToBag()
                    // The extra is removed so the bag is opened only once
                    fragment.requireActivity().intent.removeExtra("toBag")
                } else {
                    fragment.navigateToOrderWall()
                }
            } else {
                fragment.navigateToOrderWall()
            }
            return
        }

        // The offer is cached before branching, so it is stored even when the user ends up on the
        // order wall.
        fragment.orderViewModel.cachedReservedOffer = offer
        // For example, with an address set but no restaurant, the delivery option is fetched. If
        // it is still null, the user goes to the order wall. Otherwise a restaurant is selected
        // and the menu is refreshed.
        if (restaurantId == null || selectedDeliveryAddress == null) {
            if (selectedDeliveryAddress == null) {
                fragment.navigateToOrderWall()
            } else {
                fragment.delivery.fetchDeliveryOption()
                if (fragment.delivery.deliveryOptionOrNull() == null) {
                    fragment.navigateToOrderWall()
                } else {
                    fragment.selectRestaurant()
                    fragment.refreshMenuCatalog(ReservedOfferNavigationAction(fragment, offer, 3))
                }
            }
        } else {
            // When both the restaurant and the address were present at the start, the menu is
            // refreshed directly.
            fragment.refreshMenuCatalog(ReservedOfferNavigationAction(fragment, offer, 2))
        }
    }

    suspend fun animateFloat(
        animatable: Animatable<Float, AnimationVector1D>,
        enabled: Boolean,
        collapsedValue: MutableFloatState,
        expandedBounds: MutableState<Rect?>,
        expandedAnchor: MutableState<androidx.compose.ui.layout.LayoutCoordinates?>
    ) {
        val targetValue = if (enabled) 1.0f else 0.0f
        // Any value strictly between 0 and 1 uses the predictive-back exit spec whatever the
        // direction. For example, 0.4 with enabled true still uses it.
        val spec = if (animatable.value > 0.0f && animatable.value < 1.0f) {
            AnimationPredictiveBackExitFloatSpec
        } else if (enabled) {
            AnimationEnterFloatSpec
        } else {
            AnimationExitFloatSpec
        }

        // No animation starts when the value already equals the target, such as 0 with enabled
        // false.
        if (animatable.value != targetValue) {
            animatable.animateTo(targetValue, spec)
        }

        // This reset runs only after animateTo returns, so the bounds and anchor are cleared after
        // the collapse finishes and the collapsed value becomes NaN.
        if (!enabled) {
            collapsedValue.floatValue = Float.NaN
            expandedBounds.value = null
            expandedAnchor.value = null
        }
    }
}
