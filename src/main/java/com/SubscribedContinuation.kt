/*
 * Suspends on the collector's onSubscription call and returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.flow.SubscribedFlowCollector

internal suspend inline fun SubscribedFlowCollector<*>.awaitSubscription() = onSubscription()
