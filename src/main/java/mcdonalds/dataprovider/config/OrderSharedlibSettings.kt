/*
 * Reads the order.sharedlibSettings keys, mainly the channel names used for each way of ordering.
 * Each getter falls back to a fixed channel string, and both the default channel and the take-out
 * channel fall back to "GMAL_PICKUP". It also exposes the eat-in flags, the currency code and the
 * closing-soon threshold, all read fresh on every access.
 */
package mcdonalds.dataprovider.config

import mcdonalds.dataprovider.ConfigurationManager

val ConfigurationManager.order_sharedlibSettings_enableFrontCounterEatInOnly: Boolean
    get() {
        // This key is separate from enableFrontCounterEatIn below, which has a similar name.
        return this.getBooleanForKey("order.sharedlibSettings.enableFrontCounterEatInOnly", false)
    }

val ConfigurationManager.order_sharedlibSettings_defaultChannelName: String
    get() {
        return this.getStringForKey("order.sharedlibSettings.defaultChannelName", "GMAL_PICKUP")
    }
val ConfigurationManager.order_sharedlibSettings_eatInChannelName: String
    get() {
        return this.getStringForKey("order.sharedlibSettings.eatInChannelName", "GMAL_EATIN")
    }
val ConfigurationManager.order_sharedlibSettings_takeOutChannelName: String
    get() {
        return this.getStringForKey("order.sharedlibSettings.takeOutChannelName", "GMAL_PICKUP")
    }

val ConfigurationManager.order_sharedlibSettings_deliveryChannelName: String
    get() {
        return this.getStringForKey("order.sharedlibSettings.deliveryChannelName", "GMAL_DELIVERY")
    }

val ConfigurationManager.order_sharedlibSettings_configEnableFrontCounterEatIn: Boolean
    get() {
        // The property name adds "config", but the key it reads is
        // order.sharedlibSettings.enableFrontCounterEatIn.
        return this.getBooleanForKey("order.sharedlibSettings.enableFrontCounterEatIn", false)
    }

val ConfigurationManager.order_sharedlibSettings_currencyCode: String?
    get() {
        // No fallback is passed, so a missing currency code comes back as null.
        return this.getStringForKey("order.sharedlibSettings.currencyCode")
    }

val ConfigurationManager.order_sharedlibSettings_restaurantClosingSoonThreshold: Int
    get() {
        // An unset key gives a threshold of 30.
        return this.getIntForKey("order.sharedlibSettings.restaurantClosingSoonThreshold", 30)
    }
