/*
 * Product tile action kinds, each paired with its click handler.
 */
package com.galsavik.ui.subcomponents

object ProductTileAction {
    enum class Type {
        Unfavorite,
        Favorite,
        Add,
    }

    data class Data(
        val type: Type,
        val onClick: () -> Unit,
    )
}
