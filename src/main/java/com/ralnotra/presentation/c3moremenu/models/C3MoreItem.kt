/*
 * Builds the display model for a more-menu entry from a repository MenuItem. Title and subtitle go
 * through remote string translation, and visibility is mapped to the presentation enum. An
 * analytics ID is derived from the item's link by the private extension at the bottom of the file.
 */
package com.ralnotra.presentation.c3moremenu.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.repository.menu.models.MenuItem
import com.ralnotra.repository.menu.models.MenuItemVisibility

data class C3MoreItem internal constructor(
    val title: String,
    val subtitle: String?,
    val image: String,
    val appBarTitle: String?,
    internal val route: KmmRoute,
    val isExternal: Boolean = route.name == RouteName.ExternalUrl,
    val analyticsId: String = "",
    internal val visibility: C3MoreItemVisibility = C3MoreItemVisibility.ALWAYS
) {
    companion object {
        internal fun from(
            menuItem: MenuItem,
            remoteStringRepository: RemoteStringRepository,
        ): C3MoreItem {
            val title = remoteStringRepository.translateDynamicKeys(menuItem.title)
            val subtitle = menuItem.subtitle?.let { remoteStringRepository.translateDynamicKeys(it) }
            val image = menuItem.image
            val appBarTitle = menuItem.appBarTitle
            val route = menuItem.route

            val analyticsId = menuItem.link.toMoreMenuAnalyticsId()

            val visibility =
                when (menuItem.visibility) {
                    MenuItemVisibility.ALWAYS -> C3MoreItemVisibility.ALWAYS
                    MenuItemVisibility.WHEN_LOGGED_IN -> C3MoreItemVisibility.WHEN_LOGGED_IN
                    MenuItemVisibility.WHEN_LOGGED_OUT -> C3MoreItemVisibility.WHEN_LOGGED_OUT
                }

            return C3MoreItem(title, subtitle, image, appBarTitle, route, analyticsId = analyticsId, visibility = visibility)
        }
    }
}

// Extract analytics ID from menu item link
private fun String.toMoreMenuAnalyticsId(): String =
    when {
        startsWith("quavaza://quavaza-") -> {
            removePrefix("quavaza://quavaza-").substringBefore("?").replace("-", " ")
        }

        else -> {
            // Any other link keeps only what comes before the first question mark and is cut to at
            // most 100 characters; a link with no question mark is kept whole up to that limit.
            substringBefore("?").take(100)
        }
    }
