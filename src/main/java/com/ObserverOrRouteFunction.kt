/*
 * Dispatches on kind among three behaviours that share one captured value. Kinds 0 and 2 test
 * whether the input is the value itself or a holder wrapping it, compared by identity. Kind 1
 * returns the value for an Int input. Any other kind builds a route from the value for a
 * NavDestination.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.runtime.RememberObserverHolder
import androidx.navigation.NavDestination
import androidx.navigation.serialization.generateRouteWithArgs

internal class ObserverOrRouteFunction(
  private val value: Any,
  private val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? = when (kind) {
    // Matches the value itself or a holder wrapping it
    0 -> p === value || (p as? RememberObserverHolder)?.wrapped === value
    1 -> {
      // Throws for null or a non-Int; the number itself is unused.
      p as Int
      value
    }
    2 -> p === value || (p as? RememberObserverHolder)?.wrapped === value
    else -> {
      val destination = p as NavDestination
      // Each destination argument name is mapped to its NavType for route generation.
      generateRouteWithArgs(
        value,
        destination.arguments.mapValues { it.value.type },
      )
    }
  }
}
