/*
 * Declares suspending backend calls for product images and restaurant order-setting overrides.
 * Images and v2 overrides take an optional etag and return this package's Result.
 */
package app.gmal.mop.mcd.restaurantcatalog.api

import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.restaurantcatalog.Result
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse

interface MopBffApi {
    suspend fun productImages(etag: String? = null): Result<ProductImagesResponse>

    suspend fun restaurantOverridesV2(restaurantId: Int, etag: String? = null): Result<RestaurantOrderSettingOverrideResponse>

    /**
     * Unlike v2, v3 takes a string restaurant id and a date, and returns the delivery Result with
     * a typed error response.
     */
    suspend fun restaurantOverridesV3(
        restaurantId: String,
        date: String,
    ): app.gmal.mop.mcd.delivery.api.util.Result<DeliveryOptionsOverridesResponse, ErrorResponse>
}
