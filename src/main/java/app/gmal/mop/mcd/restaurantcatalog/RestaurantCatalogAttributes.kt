/*
 * Declares typed attribute keys, each named by a string, for the restaurant catalog's market,
 * selected restaurant, channel, menu type, tax discount flag and fetched responses. Only marketId,
 * selectedRestaurantId and currentChannel get serializers in
 * RestaurantCatalogAttributeKeySerializers.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

@Suppress("unused")
object RestaurantCatalogAttributes {
    val marketId = AttributeKey<String>("MarketId")
    val selectedRestaurantId = AttributeKey<Int>("SelectedRestaurantId")
    /**
     * The four response keys are typed to Success, and each key's string is the name of its
     * response type.
     */
    val productImagesResult = AttributeKey<Success<ProductImagesResponse>>("ProductImagesResponse")
    val restaurantStatusResult = AttributeKey<Success<RestaurantStatusResponse>>("RestaurantStatusResponse")
    val restaurantMenusResult = AttributeKey<Success<RestaurantMenusResponse>>("RestaurantMenusResponse")
    val restaurantDetailResult = AttributeKey<Success<RestaurantDetailsResponse>>("RestaurantDetailsResponse")
    /**
     * This key is typed to Result rather than Success, unlike the response keys above it.
     */
    val orderSettingOverride =
        AttributeKey<Result<RestaurantOrderSettingOverrideResponse>>("RestaurantOrderSettingOverride")

    val currentMenuType: AttributeKey<RestaurantCatalogMenuType> = AttributeKey("currentMenuType")

    /**
     * The string is ChannelName, not currentChannel, and the serializer list refers to this key.
     */
    val currentChannel: AttributeKey<String> = AttributeKey<String>("ChannelName")

    val paymentTaxDiscountEnabled: AttributeKey<Boolean> = AttributeKey("paymentTaxDiscountEnabled")
}
