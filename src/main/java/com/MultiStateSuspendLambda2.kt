/*
 * Groups separate suspend helpers for a channel producer, notification delivery and order polling.
 * They share no state, and each one runs in a single pass.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.states.OrderAttributes
import com.ralnotra.mobileapp.service.FirebaseMessagingServiceImpl
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import com.ralnotra.presentation.navigation.models.NotificationData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Pairs each element with its zero-based position, so a channel yielding a and b sends (0, a) then
 * (1, b). It returns once the source channel is closed and drained.
 */
suspend fun <T> ProducerScope<IndexedValue<T>>.sendIndexed(channel: ReceiveChannel<T>) {
    var idx = 0
    for (e in channel) {
        send(IndexedValue(idx++, e))
    }
}

suspend fun notifyNotificationReceived(
    service: FirebaseMessagingServiceImpl,
    id: Int,
    title: String,
    message: String,
    payload: String
) {
    service.navigation
        .onNotificationReceived(NotificationData(id, title, message, payload))
}

// Waits longer between polls after the first 30 attempts; stops once the polling state has changed.
suspend fun pollOrderStatus(
    implementation: OrderImplementation,
    type: OrderCreationStatusType,
    order: Order,
    attempt: Int
): Boolean {
    // Attempts 0 to 29 wait 5 seconds and later attempts wait 10. The wait always comes before the
    // state check and the request.
    delay(if (attempt < 30) 5000L else 10000L)
    // This is an identity comparison. If polling has switched to another status type during the
    // delay, the API is not called.
    if (implementation.state.getOrNull(OrderAttributes.pollingState) !== type) {
        return false
    }
    val response = implementation.orderApi.orderStatus(order.id)
    // The poll's result is whatever handleOrderStatusResponse returns for this response.
    return implementation.handleOrderStatusResponse(response, order)
}

suspend fun refreshRestaurantChanging(fragment: OrderingBaseFragmentLce) {
    // update replaces the flow's value atomically with the fragment's current isNewRestaurantId
    // result.
    fragment.orderViewModel.isRestaurantChanging().update {
        fragment.isNewRestaurantId()
    }
}
