/*
 * Implements the menu data source on top of RemoteConfig. Each list getter reads one JsonKey from
 * Keys, whose list serializer decodes the stored JSON into items. The flag getter reads a Boolean
 * under a plain string key. The class keeps no state of its own, so every call goes back to
 * remoteConfig.
 */
package com.ralnotra.repository.menu.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.menu.datasources.models.MenuLinkResponseItem
import com.ralnotra.repository.menu.models.MenuResponseItem
import kotlinx.serialization.builtins.ListSerializer

class MenuRemoteConfigDataSourceImpl(private val remoteConfig: RemoteConfig) : MenuRemoteConfigDataSource {

    /**
     * This getter and the two below never return null: when getJsonOrNull yields null, error()
     * throws IllegalStateException with the given message, so callers receive a list or an
     * exception.
     */
    override fun getMenuLinkItems(): List<MenuLinkResponseItem> = remoteConfig.getJsonOrNull(Keys.MENU_LINKS)
        ?: error("menu link items cannot be null")

    override fun getMenuMain(): List<MenuResponseItem> = remoteConfig.getJsonOrNull(Keys.MENU_MAIN)
        ?: error("menu main items cannot be null")

    override fun getMenuSub(): List<MenuResponseItem> = remoteConfig.getJsonOrNull(Keys.MENU_SUB)
        ?: error("menu sub list items cannot be null")

    override fun isGalsaVikEnabled(): Boolean {
        return remoteConfig.getBoolean(Keys.GALSAVIK_ENABLED)
    }

    /**
     * Each JSON key carries the list serializer used to decode its value. GALSAVIK_ENABLED is a
     * plain string key read as a Boolean.
     */
    object Keys {
        val MENU_MAIN = JsonKey("menu_main", ListSerializer(MenuResponseItem.serializer()))
        val MENU_SUB = JsonKey("menu_sub", ListSerializer(MenuResponseItem.serializer()))
        val MENU_LINKS = JsonKey("menu_links", ListSerializer(MenuLinkResponseItem.serializer()))
        const val GALSAVIK_ENABLED = "galsavik_enabled"
    }
}
