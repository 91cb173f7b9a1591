/*
 * Typed extension properties for shared order settings, each backed by one dotted configuration
 * key with an inline fallback where one is given.
 */
package mcdonalds.dataprovider.config

import mcdonalds.dataprovider.ConfigurationManager

/**
 * Has no fallback, so callers must handle null when no currency is configured.
 */
val ConfigurationManager.order_sharedlibSettings_currencyCode: String?
    get() = getStringForKey("order.sharedlibSettings.currencyCode")

/**
 * Shares its fallback with the take-out channel, so both resolve to the same name unless
 * configured apart.
 */
val ConfigurationManager.order_sharedlibSettings_defaultChannelName: String
    get() = getStringForKey("order.sharedlibSettings.defaultChannelName", "GMAL_PICKUP")

val ConfigurationManager.order_sharedlibSettings_deliveryChannelName: String
    get() = getStringForKey("order.sharedlibSettings.deliveryChannelName", "GMAL_DELIVERY")

/**
 * In the shown manager a missing key gives 0, through the legacy source or the final fallback.
 */
val ConfigurationManager.order_sharedlibSettings_deliveryFeeId: Long
    get() = getLongForKey("order.sharedlibSettings.deliveryFeeId")

val ConfigurationManager.order_sharedlibSettings_eatInChannelName: String
    get() = getStringForKey("order.sharedlibSettings.eatInChannelName", "GMAL_EATIN")

val ConfigurationManager.order_sharedlibSettings_restaurantClosingSoonThreshold: Int
    get() = getIntForKey("order.sharedlibSettings.restaurantClosingSoonThreshold", 30)

val ConfigurationManager.order_sharedlibSettings_takeOutChannelName: String
    get() = getStringForKey("order.sharedlibSettings.takeOutChannelName", "GMAL_PICKUP")

val ConfigurationManager.order_sharedlibSettings_version: Int
    get() = getIntForKey("order.sharedlibSettings.version", 1)

/**
 * The version defaults to 1, so this is true only when configuration sets exactly 2; a value of 3
 * also gives false.
 */
val ConfigurationManager.order_version_2: Boolean
    get() = order_sharedlibSettings_version == 2
