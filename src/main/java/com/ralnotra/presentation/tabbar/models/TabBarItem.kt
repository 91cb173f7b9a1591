/*
 * Describes one tab bar entry built from a menu item, with its title passed through dynamic key
 * translation.
 */
package com.ralnotra.presentation.tabbar.models

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.repository.menu.models.MenuItem

data class TabBarItem(
    val title: String,
    val image: String,
    val appBarTitle: String? = null,
    val route: KmmRoute
) {
    companion object {
        /**
         * Only the title is translated, once, when the item is built; the other fields are copied
         * as they are.
         */
        fun from(menuItem: MenuItem, remoteStringRepository: RemoteStringRepository) =
            TabBarItem(
                title = remoteStringRepository.translateDynamicKeys(menuItem.title),
                image = menuItem.image,
                appBarTitle = menuItem.appBarTitle,
                route = menuItem.route
            )
    }
}
