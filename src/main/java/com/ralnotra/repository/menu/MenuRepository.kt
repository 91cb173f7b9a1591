/*
 * Contract for the app's navigation menu: tab-bar, More-list and More-link entries, the main route
 * and a feature flag, plus calls to fetch or clear the menu and query it.
 */
package com.ralnotra.repository.menu

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.repository.menu.models.MenuItem
import com.ralnotra.repository.menu.models.MenuLinkItem

interface MenuRepository {
    val tabBarItems: List<MenuItem>

    val moreListItems: List<MenuItem>

    val moreLinkItems: List<MenuLinkItem>

    val mainRoute: KmmRoute

    val isGalsaVikEnabled: Boolean

    fun clearMenuCache()

    fun fetchTabBarItems()

    fun hasPrivacyAndDataItem(): Boolean

    fun isOnTabbar(routeName: RouteName): Boolean
}
