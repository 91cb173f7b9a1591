package com.ralnotra.repository.menu.models

import com.ralnotra.core.navigation.models.KmmRoute

/**
 * Menu entry tied to a navigation route. The optional texts default to null, link defaults to
 * empty and visibility to ALWAYS.
 */
data class MenuItem(
        val title: String,
        val image: String,
        val route: KmmRoute,
        val appBarTitle: String? = null,
        val subtitle: String? = null,
        val link: String = "",
        val visibility: MenuItemVisibility = MenuItemVisibility.ALWAYS
)
