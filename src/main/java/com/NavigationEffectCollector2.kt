/*
 * Collects order product list page effects and routes push navigation. A push to the order bag
 * calls onBagOpened. A push to the product details page decodes its parameters through navigation
 * and calls onProductDetailsOpened.
 */
package com

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageEffect
import kotlinx.coroutines.flow.FlowCollector

class NavigationEffectCollector2(
    val onBagOpened: () -> Unit,
    val navigation: Navigation,
    val onProductDetailsOpened: (Long, String, Long) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val effect = value as OrderProductListPageEffect
        // Navigation is the only effect accepted; any other effect throws
        // NoWhenBranchMatchedException.
        if (effect !is OrderProductListPageEffect.Navigation) {
            throw NoWhenBranchMatchedException()
        }
        // Non-push navigation events are ignored, as are pushes to any other route.
        val pushEvent = effect.navigationEvent as? NavigationEvent.Push ?: return
        if (pushEvent.route.name == RouteName.OrderBag) {
            onBagOpened()
            return
        }
        if (pushEvent.route.name == RouteName.OrderProductDetailsPage) {
            // The cast requires parseKmpRouteParams to return details-page params for this route
            // name; anything else throws ClassCastException.
            val routeParams = navigation.parseKmpRouteParams(
                RouteName.OrderProductDetailsPage,
                pushEvent.route.params
            ) as Route.OrderProductDetailsPage.Params
            onProductDetailsOpened(routeParams.groupId, routeParams.groupName, routeParams.productId)
        }
    }
}
