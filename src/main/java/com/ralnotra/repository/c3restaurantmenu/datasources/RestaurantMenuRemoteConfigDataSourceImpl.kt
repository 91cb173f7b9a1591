/*
 * Answers each menu setting by reading the injected RemoteConfig under a fixed key from Keys.
 * Nothing is cached, so every call or property access does a fresh lookup and sees whatever the
 * config holds at that moment.
 */
package com.ralnotra.repository.c3restaurantmenu.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class RestaurantMenuRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : RestaurantMenuRemoteConfigDataSource {

    override fun getIsDaypartChangeable(): Boolean =
        remoteConfig.getBoolean(Keys.DAYPART_MENU_IS_CHANGEABLE)

    override fun getIsBagClearedOnDaypartChanged(): Boolean =
        remoteConfig.getBoolean(Keys.DAYPART_BAG_CLEARS_ON_MENU_CHANGE)

    /**
     * The only nullable setting, because it is read with getStringOrNull instead of getBoolean.
     */
    override val productListContentVariant: String?
        get() = remoteConfig.getStringOrNull(Keys.PRODUCT_LIST_CONTENT_VARIANT)

    override val productListShowCategories: Boolean
        get() = remoteConfig.getBoolean(Keys.PRODUCT_LIST_SHOW_SUB_CATEGORIES)

    override val hideNutritionValue: Boolean
        get() = remoteConfig.getBoolean(Keys.HIDE_NUTRITION_VALUE)

    /**
     * Each value must match a remote config entry exactly; changing one makes the setting read a
     * different entry.
     */
    object Keys {
        const val DAYPART_MENU_IS_CHANGEABLE = "order_daypart_isMenuChangeable"
        const val DAYPART_BAG_CLEARS_ON_MENU_CHANGE = "order_daypart_clearsBagOnChange"
        const val PRODUCT_LIST_CONTENT_VARIANT = "order_productList_contentVariant"
        const val PRODUCT_LIST_SHOW_SUB_CATEGORIES = "order_productList_showSubCategories"
        const val HIDE_NUTRITION_VALUE = "order_sharedlibSettings_hideNutritionValues"
    }
}
