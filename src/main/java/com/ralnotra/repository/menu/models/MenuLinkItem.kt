/*
 * Menu link tied to a navigation route; link is optional and defaults to empty.
 */
package com.ralnotra.repository.menu.models

import com.ralnotra.core.navigation.models.KmmRoute

data class MenuLinkItem(
    val title: String,
    val route: KmmRoute,
    val link: String = ""
)
