/*
 * Navigates a fragment's NavController only while its current destination id equals the given
 * navGraphId, logging each attempt and turning navigation errors into warnings.
 */
package com.ralnotra.ordering

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import timber.log.Timber

class Router(
    private val fragment: Fragment,
    private val navGraphId: Int
) {
    /**
     * Resolved on first use, after which the same controller is reused.
     */
    private val navController by lazy { fragment.findNavController() }

    fun isCurrentFragmentNavHost(): Boolean {
        val currentDestination = navController.currentDestination
        return currentDestination != null &&
                currentDestination.id == navGraphId
    }

    fun navigate(direction: NavDirections, navOptions: NavOptions? = null) {
        val currentDestination = navController.currentDestination
        Timber.tag("Router").d(
            "Navigation CurrentNavController id=${currentDestination?.id}, " +
                "name=${currentDestination?.displayName} Target name=${direction::class.java.simpleName}," +
                " args=${direction.arguments}"
        )

        // A successful navigation changes the current destination, so a quick repeat call is
        // dropped: with navGraphId 5, the first call from destination 5 navigates, the next from
        // the target does not.
        try {
            // Navigate only while this graph is the current destination
            if (isCurrentFragmentNavHost()) {
                navController.navigate(direction, navOptions)
            } else {
                Timber.tag("Router").w("Navigation system error: Multiple navigation attempts.")
            }
        } catch (t: Throwable) {
            Timber.tag("Router").w(t, "Navigation system error")
        }
    }

}
