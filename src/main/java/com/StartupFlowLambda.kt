/*
 * Holds four startup helpers: one forwards a channel's elements with their indices, one registers
 * a broadcast receiver for as long as a coroutine runs, one runs queued cookie-storage actions,
 * and one runs the onboarding startup flow. The startup flow reads each one-shot extra from the
 * launching intent and then removes it, so a later pass over the same intent does not apply it
 * again. It then picks exactly one next step, and the deep-link restaurant takes priority over
 * every other branch.
 */
package com

import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import androidx.core.content.receiveBroadcasts
import com.ralnotra.ordering.onboarding.OnboardingStartFragment
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import mcdonalds.core.mcm.containsProductOrOffer
import mcdonalds.core.mcm.selectedRestaurantId
import mcdonalds.dataprovider.config.delivery_enableStartOrder
import mcdonalds.dataprovider.config.delivery_enabled
import mcdonalds.dataprovider.config.order_sharedlibSettings_deliveryChannelName
import mcdonalds.dataprovider.ordering.model.ReservedOffer

/** Sends every element of [source], mapped together with its index, to this producer. */
internal suspend fun ProducerScope<Any?>.sendIndexed(
    source: ReceiveChannel<Any?>,
    map: suspend (Int, Any?) -> Any?,
) {
    // The index starts at 0 and goes up after each send, so elements a and b become map(0, a) and
    // then map(1, b).
    var index = 0
    val iterator = source.iterator()
    while (iterator.hasNext()) {
        val e = iterator.next()
        val index2 = index + 1
        // send suspends while the consumer is behind, so the source is drained only as fast as
        // this producer's channel is read.
        send(map(index, e))
        index = index2
    }
}

internal suspend fun CoroutineScope.receiveStartupBroadcasts(
    context: Context,
    intentFilter: IntentFilter,
    broadcastPermission: String?,
    scheduler: Handler?,
    exported: Int,
    block: (Any?, Any?, Any?) -> Any?,
): Nothing {
    // Because the return type is Nothing, this call can only end by throwing, for example when the
    // scope is cancelled.
    context.receiveBroadcasts(
        intentFilter,
        exported,
        broadcastPermission,
        scheduler,
        BannerContentLambda(this, block, 12),
    )
}

/** Runs each queued action against this plugin's cookie storage. */
internal suspend fun HttpCookies.runCookieStorageActions() {
    // Actions run one at a time in iteration order, and each is awaited with a before the next one
    // starts; if one throws, the remaining actions do not run.
    for (element in b as Iterable<suspend (CookiesStorage) -> Unit>) {
        element.invoke(a)
    }
}

/**
 * Applies the channel, restaurant and deep-link extras of the launching intent, then opens the
 * matching ordering step.
 */
internal suspend fun OnboardingStartFragment.runStartupFlow() {
    // The reserved offer is captured before the extra is removed, because it is needed later to
    // choose the branch.
    val reservedOffer = requireActivity().intent.extras?.getParcelable<ReservedOffer>("reservedOffer")
    requireActivity().intent.removeExtra("reservedOffer")

    val channelName = activityArgChannelName
    if (channelName != null) {
        if (channelName != config.order_sharedlibSettings_deliveryChannelName) {
            orderViewModel.setPickupMode()
            // Bundle.getInt returns 0 for a missing key, so a missing or non-positive extra falls
            // back to the cached pickup id; for example, an extra of 0 with a cached id of 7 gives
            // 7.
            val restaurantId =
                requireActivity().intent?.extras?.getInt("restaurant")
                    ?.takeIf { it > 0 }
                    ?: order.cachedPickupRestaurantId()?.takeIf { it > 0 }
            val selectedRestaurantId = order.selectedRestaurantId()
            // The restaurant is selected only when it differs from the current one, so relaunching
            // with the same id does not select it again.
            if (restaurantId != null && (selectedRestaurantId == null || restaurantId != selectedRestaurantId)) {
                orderViewModel.selectPickupRestaurant(restaurantId)
            }
        } else {
            orderViewModel.setDeliveryMode()
            val restaurantId = order.cachedDeliveryRestaurantId()
            // Unlike the pickup branch, this one filters the current selection: a selected id of 0
            // counts as none, so a cached delivery id of 5 is still selected.
            val selectedRestaurantId =
                order.selectedRestaurantId()?.takeIf { it > 0 }
            if (restaurantId != null && (selectedRestaurantId == null || restaurantId != selectedRestaurantId)) {
                orderViewModel.selectDeliveryRestaurant(restaurantId)
            }
        }
        requireActivity().intent.removeExtra("channelName")
    }

    val isDeliveryFlowEnabled =
        config.delivery_enabled &&
            config.delivery_enableStartOrder &&
            activityArgChannelName == null

    // The order-type chooser appears only when delivery and start-order are both enabled, no
    // channel argument is present, the order is empty and no offer was reserved.
    val isFlowWithoutPreSelectedProduct = isDeliveryFlowEnabled &&
        order.containsProductOrOffer().not() &&
        reservedOffer == null

    // A missing extra reads as 0 here, and the positive check below rejects it.
    val restaurantId = requireActivity().intent.extras?.getInt("paramDeeplinkRestaurantId")
    requireActivity().intent.removeExtra("paramDeeplinkRestaurantId")

    if (restaurantId != null && restaurantId > 0) {
        val tableNumber = requireActivity().intent.extras?.getString("paramTableNumberFromDeeplink")
        requireActivity().intent.removeExtra("paramTableNumberFromDeeplink")
        // The result is null only when the extras are null, and the == true check below treats
        // that as false.
        val scannedFromDeepLink = requireActivity().intent.extras?.getBoolean("paramScannedFromDeepLink")
        requireActivity().intent.removeExtra("paramScannedFromDeepLink")

        if (tableNumber != null) {
            selectRestaurantWithTableNumber(restaurantId, tableNumber, scannedFromDeepLink == true)
        } else {
            handleRestaurantSelection(restaurantId)
        }
    } else if (isFlowWithoutPreSelectedProduct) {
        // The branches are checked in priority order: deep link, order-type chooser, delivery
        // check when the order is a delivery order, order wall after the restaurant finder, and
        // the pickup check otherwise.
        showsSelectOrderType(OnboardingStartLambda(this, 1))
    } else if (config.delivery_enabled && order.isDelivery()) {
        startDeliveryCheck(reservedOffer)
    } else if (onboardingViewModel().navigatedToRestaurantFinder) {
        navigateToOrderWall()
    } else {
        checkPickupFlow(reservedOffer)
    }
}
