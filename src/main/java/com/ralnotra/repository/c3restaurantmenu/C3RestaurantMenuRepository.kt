/*
 * Declares how menu data is loaded per restaurant and channel: product details, a daypart's menu,
 * daypart bundles, the current daypart and single categories. It also sets the user's chosen menu
 * section and exposes non-suspending flags for list layout and daypart behaviour.
 */
package com.ralnotra.repository.c3restaurantmenu

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3restaurantmenu.builder.models.ProductListContentVariant
import com.ralnotra.repository.c3restaurantmenu.models.C3MenuQueryParams
import com.ralnotra.repository.c3restaurantmenu.models.C3ProductDetails
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta
import com.ralnotra.repository.c3restaurantmenu.models.DaypartBundle

interface C3RestaurantMenuRepository {

    @Throws(KmmException::class)
    suspend fun getProductDetails(
        restaurantId: String,
        channelName: String,
        productId: String,
        queryParams: C3MenuQueryParams? = null,
    ): C3ProductDetails

    suspend fun getRestaurantMenu(
        restaurantId: String,
        channelName: String,
        daypartId: String,
        menuQueryParams: C3MenuQueryParams? = null,
    ): C3RestaurantMenu

    suspend fun getDaypartBundle(restaurantId: String, channelId: String): DaypartBundle

    /**
     * The result is nullable, so callers must handle having no current daypart.
     */
    suspend fun getCurrentDaypart(restaurantId: String, channelId: String): C3RestaurantMenuMeta.Daypart?

    suspend fun setUserSelectedMenuSection(menuId: String)

    /**
     * Also nullable: callers must cope with no matching group.
     */
    suspend fun getMenuCategory(
        restaurantId: String,
        channelName: String,
        daypartId: String,
        categoryId: String,
    ): C3RestaurantMenu.Group?

    fun getProductListContentVariant(): ProductListContentVariant

    fun showProductListSubCategories(): Boolean

    fun isDaypartChangeable(): Boolean

    fun isBagClearedOnDaypartChanged(): Boolean
}
