/*
 * Suspends on the selector manager's h with a null argument and returns the result.
 */
package com

import io.ktor.network.selector.ActorSelectorManager

internal suspend inline fun ActorSelectorManager.awaitSelect() = h(null)
