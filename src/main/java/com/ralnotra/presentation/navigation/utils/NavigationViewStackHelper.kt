package com.ralnotra.presentation.navigation.utils

import com.ralnotra.core.navigation.models.KmmRoute

/**
 * Helper to determine whether a destination is a root view of the navigation view stack,
 * using [KmmRoute] entries.
 */
interface NavigationViewStackHelper {

    /**
     * Returns whether the destination is in the list of root destinations.
     */
    fun isDestinationRootView(destination: KmmRoute): Boolean
}
