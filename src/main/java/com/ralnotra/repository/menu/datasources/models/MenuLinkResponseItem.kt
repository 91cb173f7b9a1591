/*
 * Serializable title and link pair, decoded from the menu_links remote config list.
 */
package com.ralnotra.repository.menu.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuLinkResponseItem(
    val title: String,
    val link: String
)
