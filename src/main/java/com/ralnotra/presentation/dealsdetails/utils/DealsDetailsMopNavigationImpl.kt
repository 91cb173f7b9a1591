/*
 * Builds that event by pushing Route.OrderBag onto the injected Navigation and returning the
 * NavigationEvent the push yields.
 */
package com.ralnotra.presentation.dealsdetails.utils

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.presentation.navigation.Navigation
import com.ralnotra.presentation.navigation.models.NavigationEvent

class DealsDetailsMopNavigationImpl(
    private val navigation: Navigation,
) : DealsDetailsMopNavigation {

    override suspend fun buildMopBagNavigation(): NavigationEvent = navigation.push(Route.OrderBag)
}
