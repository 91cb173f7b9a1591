/*
 * Holds one menu entry as decoded by kotlinx.serialization; a missing appBarTitle or subtitle
 * becomes null, and a missing visibility becomes ALWAYS.
 */
package com.ralnotra.repository.menu.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuResponseItem(
    val title: String,
    val image: String,
    val link: String,
    val appBarTitle: String? = null,
    val subtitle: String? = null,
    val visibility: MenuResponseItemVisibility = MenuResponseItemVisibility.ALWAYS,
)
