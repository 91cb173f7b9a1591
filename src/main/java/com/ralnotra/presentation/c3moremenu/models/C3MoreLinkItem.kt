/*
 * Builds the display model for a more-menu link entry from a MenuLinkItem. The title is translated
 * through RemoteStringRepository, the route is kept, and an analytics ID is derived from the link
 * by a private copy of the same extension that C3MoreItem uses.
 */
package com.ralnotra.presentation.c3moremenu.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.repository.menu.models.MenuLinkItem

data class C3MoreLinkItem internal constructor(
    val title: String,
    internal val route: KmmRoute,
    val isExternal: Boolean = route.name == RouteName.ExternalUrl,
    val analyticsId: String = "",
) {
    companion object {
        internal fun from(
            menuLinkItem: MenuLinkItem,
            remoteStringRepository: RemoteStringRepository
        ): C3MoreLinkItem {
            val title = remoteStringRepository.translateDynamicKeys(menuLinkItem.title)
            val route = menuLinkItem.route

            val analyticsId = menuLinkItem.link.toMoreMenuAnalyticsId()

            return C3MoreLinkItem(title, route, analyticsId = analyticsId)
        }
    }
}

// Extract analytics ID from menu link item link
private fun String.toMoreMenuAnalyticsId(): String =
    when {
        startsWith("quavaza://quavaza-") -> {
            removePrefix("quavaza://quavaza-").substringBefore("?").replace("-", " ")
        }
        else -> {
            substringBefore("?").take(100)
        }
    }
