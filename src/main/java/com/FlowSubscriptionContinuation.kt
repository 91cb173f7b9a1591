package com

import kotlinx.coroutines.reactive.FlowSubscription

/**
 * Runs flowProcessing on the given subscription within a suspending call.
 */
suspend fun FlowSubscriptionContinuation(subscription: FlowSubscription) {
    subscription.flowProcessing()
}
