/*
 * Pulls the KmmRoute out of a NavigationEvent. The three events that carry a route return it. The
 * pop, dismiss and more-menu events have no route, so they give null.
 */
package com.ralnotra.compose.navigation

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.presentation.navigation.models.NavigationEvent

fun NavigationEvent.getNavigationRoute(): KmmRoute? = when (this) {
    is NavigationEvent.SetRootScreen -> route
    is NavigationEvent.PushAsModal -> route
    is NavigationEvent.Push -> route
    NavigationEvent.Pop -> null
    NavigationEvent.PopToRoot -> null
    NavigationEvent.Dismiss -> null
    NavigationEvent.ShowC3MoreMenu -> null
    NavigationEvent.DismissC3MoreMenu -> null
}
