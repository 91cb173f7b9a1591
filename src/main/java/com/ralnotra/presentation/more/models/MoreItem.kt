/*
 * Display model for a More menu entry, built from a MenuItem with its title translated by the
 * remote string repository.
 */
package com.ralnotra.presentation.more.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.repository.menu.models.MenuItem

data class MoreItem(
    val title: String,
    val image: String,
    val appBarTitle: String?,
    internal val route: KmmRoute,
    val isExternal: Boolean = route.name == RouteName.ExternalUrl
) {
    companion object {
        /**
         * Only the title is translated; isExternal takes its default, which is true only when the
         * route name is ExternalUrl.
         */
        fun from(menuItem: MenuItem, remoteStringRepository: RemoteStringRepository) =
            MoreItem(
                remoteStringRepository.translateDynamicKeys(menuItem.title),
                menuItem.image,
                menuItem.appBarTitle,
                menuItem.route
            )
    }
}
