/*
 * Names that the base provider rejects with IllegalStateException get the shared destNavigator;
 * any other exception still propagates.
 */
package com

import androidx.navigation.`NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1`
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/**
 * Navigator provider that hands out a placeholder navigator for names it does not know.
 */
class PermissiveNavigatorProvider : NavigatorProvider() {
    @JvmField
    val destNavigator = `NavDeepLinkBuilder$PermissiveNavigatorProvider$mDestNavigator$1`()

    init {
        // Graphs get their own navigator, built on this provider, rather than the fallback.
        addNavigator(NavGraphNavigator(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<*>> getNavigator(name: String): T {
        return try {
            super.getNavigator(name)
        } catch (e: IllegalStateException) {
            // The unchecked cast returns the same fallback for any requested T.
            destNavigator as T
        }
    }
}
