/*
 * A guard inspects a navigation from origin to destination and returns a replacing
 * NavigationEvent, or null to allow it.
 */
package com.ralnotra.presentation.navigation.routeguards

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteInstance
import com.ralnotra.presentation.navigation.models.NavigationEvent

interface RouteGuard {
    suspend fun validate(
        origin: RouteInstance<*>,
        destination: KmmRoute
    ): NavigationEvent?
}
