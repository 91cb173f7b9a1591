/*
 * Predicate over navigation destinations that is true when the destination's id has no key in the
 * controller's back stack map. Both mode values run the same check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl

class DestinationNotInBackStack(
    private val controller: NavControllerImpl,
    private val mode: Int
) : (NavDestination) -> Boolean {

    override fun invoke(destination: NavDestination): Boolean {
        return when (mode) {
            0 -> !controller.backStackMap.containsKey(destination.id)
            else -> !controller.backStackMap.containsKey(destination.id)
        }
    }
}
