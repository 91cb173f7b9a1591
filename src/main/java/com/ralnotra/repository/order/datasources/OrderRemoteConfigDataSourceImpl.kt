/*
 * Reads order-related settings from remoteConfig for the OrderRemoteConfigDataSource interface.
 * Four boolean flags are read with getBoolean, and two string lists are decoded from JSON through
 * the JsonKey values defined in Keys. Each member is a getter or function with no backing field,
 * so every access queries remoteConfig again instead of caching.
 */
package com.ralnotra.repository.order.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

class OrderRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : OrderRemoteConfigDataSource {

    object Keys {
        const val ORDER_DISABLE_FEATURED_PRODUCT_KEY = "order_disableFeaturedProduct"
        const val ORDER_ENABLE_CURBSIDE_ALPHANUMERIC = "order_enableCurbSideAlphanumeric"
        const val ORDER_ENABLE_TABLE_SERVICE_ALPHANUMERIC =
            "order_enableTableServiceAlphanumeric"
        const val ORDER_ORDER_WALL_FEATURE_BANNER_POSITION_BOTTOM =
            "order_orderWall_feature_banner_position_bottom"

        /**
         * Pairs the key name with a list-of-strings serializer, so the stored value has to be a
         * JSON array of strings such as ["A1","B2"].
         */
        val ORDER_EXCLUDE_TABLE_SERVICE_ALPHANUMERIC: JsonKey<List<String>> =
            JsonKey("order_excludeTableServiceAlphanumeric", ListSerializer(String.serializer()))

        val ORDER_EXCLUDE_CURBSIDE_ALPHANUMERIC: JsonKey<List<String>> =
            JsonKey("order_excludeCurbsideAlphanumeric", ListSerializer(String.serializer()))
    }

    override fun shouldDisableFeaturedProductHighlighting(): Boolean =
        remoteConfig.getBoolean(OrderRemoteConfigDataSourceImpl.Keys.ORDER_DISABLE_FEATURED_PRODUCT_KEY)

    override val enableCurbsideAlphanumeric: Boolean get() =
        remoteConfig.getBoolean(OrderRemoteConfigDataSourceImpl.Keys.ORDER_ENABLE_CURBSIDE_ALPHANUMERIC)

    override val enableTableServiceAlphanumeric: Boolean get() =
        remoteConfig.getBoolean(OrderRemoteConfigDataSourceImpl.Keys.ORDER_ENABLE_TABLE_SERVICE_ALPHANUMERIC)

    /**
     * A null from getJsonOrNull becomes an empty list, so callers always get a non-null List.
     */
    override val excludeTableServiceAlphanumeric: List<String> get() =
        remoteConfig.getJsonOrNull(OrderRemoteConfigDataSourceImpl.Keys.ORDER_EXCLUDE_TABLE_SERVICE_ALPHANUMERIC)
            ?: emptyList()

    /**
     * Uses the same empty-list fallback as the table-service exclusions, but reads the curbside
     * key.
     */
    override val excludeCurbsideAlphanumerics: List<String> get() =
        remoteConfig.getJsonOrNull(OrderRemoteConfigDataSourceImpl.Keys.ORDER_EXCLUDE_CURBSIDE_ALPHANUMERIC)
            ?: emptyList()

    override val orderWallFeatureBannerPositionBottom: Boolean get() =
        remoteConfig.getBoolean(OrderRemoteConfigDataSourceImpl.Keys.ORDER_ORDER_WALL_FEATURE_BANNER_POSITION_BOTTOM)
}
