package com.ralnotra.repository.c3restaurantmenu.datasources

import app.renridex.api.menubff.v1.models.MenuQueryParamsV1
import app.renridex.api.menubff.v1.models.MenuResponseV1
import app.renridex.api.menubff.v1.models.ProductDetailsResponseV1
import app.renridex.api.menubff.v1.models.RestaurantMenuMetaV1
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3restaurantmenu.models.ResponseWithCacheMetadata

interface RestaurantMenuDataSource {

    /**
     * Retrieve restaurant metadata
     *
     * @param restaurantId Restaurant ID
     *
     * @return [ResponseWithCacheMetadata] of [RestaurantMenuMetaV1]
     */
    suspend fun getRestaurantMenuMeta(
        restaurantId: String
    ): ResponseWithCacheMetadata<RestaurantMenuMetaV1>

    /**
     * Retrieve restaurant menu
     *
     * @param restaurantId Restaurant ID
     * @param channel Channel
     * @param daypartId Daypart ID
     *
     * @return [ResponseWithCacheMetadata] of [MenuResponseV1]
     */
    suspend fun getRestaurantMenu(
        restaurantId: String,
        channel: String,
        daypartId: String,
        queryParams: MenuQueryParamsV1,
    ): ResponseWithCacheMetadata<MenuResponseV1>

    /**
     * Retrieve product details
     *
     * @param restaurantId Restaurant ID
     * @param channel Channel
     * @param productId Product ID
     *
     * @return [ResponseWithCacheMetadata] of [ProductDetailsResponseV1]
     */
    @Throws(KmmException::class)
    suspend fun getProductDetails(
        restaurantId: String,
        channel: String,
        productId: String,
        queryParams: MenuQueryParamsV1,
    ): ResponseWithCacheMetadata<ProductDetailsResponseV1>
}
