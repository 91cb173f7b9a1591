package com.ralnotra.repository.menu.datasources

import com.ralnotra.repository.menu.datasources.models.MenuLinkResponseItem
import com.ralnotra.repository.menu.models.MenuResponseItem

/**
 * Supplies the menu lists and the galsavik flag read from remote config.
 */
interface MenuRemoteConfigDataSource {
    fun getMenuLinkItems(): List<MenuLinkResponseItem>
    fun getMenuMain(): List<MenuResponseItem>
    fun getMenuSub(): List<MenuResponseItem>
    fun isGalsaVikEnabled(): Boolean
}
