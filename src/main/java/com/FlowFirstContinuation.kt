/*
 * Suspends until the flow emits and returns that first value, or throws if the flow completes
 * empty.
 */
package com

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

public suspend fun <T : Any?> Flow<T>.firstValue(): T = first()
