/*
 * Builds the tab bar and the More screen from remote-config menu entries. fetchTabBarItems reads
 * the main and sub lists, turns each link into a KmmRoute and caches the results. The getters
 * refetch lazily when the cache is empty, and clearMenuCache empties the cache so the next read
 * refetches. The first four main entries feed tabBarItems, and the rest lead moreListItems.
 */
package com.ralnotra.repository.menu

import com.ralnotra.core.navigation.models.KmmRoute
import com.ralnotra.core.navigation.models.Route
import com.ralnotra.core.navigation.models.RouteName
import com.ralnotra.lib.navigation.KmmRouteBuilder
import com.ralnotra.lib.navigation.linkmapper.NavigationLinkMapper
import com.ralnotra.repository.menu.datasources.MenuRemoteConfigDataSource
import com.ralnotra.repository.menu.models.MenuItem
import com.ralnotra.repository.menu.models.MenuItemVisibility
import com.ralnotra.repository.menu.models.MenuLinkItem
import com.ralnotra.repository.menu.models.MenuResponseItem
import com.ralnotra.repository.menu.models.MenuResponseItemVisibility

internal class MenuRepositoryImpl(
    private val remoteConfig: MenuRemoteConfigDataSource,
    private val linkMapper: NavigationLinkMapper,
    private val kmmRouteBuilder: KmmRouteBuilder,
) : MenuRepository {
    /**
     * An empty list means not yet fetched, so an empty remote list is fetched again on every read.
     */
    internal var menuItems: List<MenuItem> = listOf()
    internal var menuSubItems: List<MenuItem> = listOf()

    override fun clearMenuCache() {
        menuItems = listOf()
        menuSubItems = listOf()
    }

    /**
     * Replaces both caches at once, and toMenuItems drops any entry whose link has no route.
     */
    override fun fetchTabBarItems() {
        menuItems = remoteConfig.getMenuMain().toMenuItems()
        menuSubItems = remoteConfig.getMenuSub().toMenuItems()
    }

    override val tabBarItems: List<MenuItem>
        get() {
            // At most four main items go on the tab bar. When isGalsaVikEnabled is false, a More tab
            // is appended as a fifth.
            if (menuItems.isEmpty()) fetchTabBarItems()
            val firstFourItems = menuItems.take(4)
            val shouldShowMoreTab = isGalsaVikEnabled
            return when {
                // With six main items and the flag off, this returns four items plus More, five in
                // all. With the flag on, it returns just the four.
                shouldShowMoreTab -> firstFourItems
                else ->
                    firstFourItems +
                        MenuItem(
                            title = "gmal_menu_more",
                            image = "ic_more",
                            route = kmmRouteBuilder.buildKmmRoute(Route.More),
                            appBarTitle = "More",
                            subtitle = "More options",
                        )
            }
        }

    override val moreListItems: List<MenuItem>
        get() {
            if (menuSubItems.isEmpty()) fetchTabBarItems()
            // With six main items and two sub items, this gives main items five and six followed
            // by the two sub items, four in all.
            return (if (menuItems.size > 4) menuItems.subList(4, menuItems.size) else null)
                .orEmpty() + menuSubItems
        }

    override fun hasPrivacyAndDataItem(): Boolean =
        moreListItems.any { it.route.name == RouteName.PrivacyAndData }

    override fun isOnTabbar(routeName: RouteName): Boolean {
        if (menuItems.isEmpty()) fetchTabBarItems()
        // Checks every cached main item, including those past the fourth that appear in the More
        // list rather than on the tab bar.
        return menuItems.any { it.route.name == routeName }
    }

    override val moreLinkItems: List<MenuLinkItem>
        get() =
            remoteConfig.getMenuLinkItems().mapNotNull {
                val titleKey = it.title
                val link = it.link
                kmmRouteBuilder
                    .buildKmmRoute(
                        linkMapper.translateLinkToKmmRoute(link) ?: return@mapNotNull null,
                    ).let { route ->
                        MenuLinkItem(
                            titleKey,
                            route,
                            link,
                        )
                    }
            }

    override val mainRoute: KmmRoute
        get() {
            if (menuItems.isEmpty()) fetchTabBarItems()
            // If the fetched main list is still empty, first() throws NoSuchElementException.
            return menuItems.first().route
        }

    override val isGalsaVikEnabled: Boolean
        get() = remoteConfig.isGalsaVikEnabled()

    /**
     * Converts a list of [MenuResponseItem] to a list of [MenuItem].
     */
    private fun List<MenuResponseItem>.toMenuItems(): List<MenuItem> =
        mapNotNull { menuItem ->
            val link = menuItem.link
            linkMapper
                .translateLinkToKmmRoute(link)
                ?.let { kmmRoute ->
                    val titleKey = menuItem.title
                    val iconKey = menuItem.subtitle
                    val localImage = menuItem.image
                    val a11yKey = menuItem.appBarTitle
                    val buildKmmRoute = kmmRouteBuilder.buildKmmRoute(kmmRoute)
                    // The arguments are positional, so their order must match MenuItem's
                    // constructor; iconKey holds the subtitle and a11yKey the appBarTitle.
                    MenuItem(
                        titleKey,
                        localImage,
                        buildKmmRoute,
                        a11yKey,
                        iconKey,
                        link,
                        visibility =
                            when (menuItem.visibility) {
                                // The when has no else, so a new response visibility value must be
                                // mapped here before the code compiles.
                                MenuResponseItemVisibility.ALWAYS -> MenuItemVisibility.ALWAYS
                                MenuResponseItemVisibility.WHEN_LOGGED_IN -> MenuItemVisibility.WHEN_LOGGED_IN
                                MenuResponseItemVisibility.WHEN_LOGGED_OUT -> MenuItemVisibility.WHEN_LOGGED_OUT
                            },
                    )
                }
        }
}
