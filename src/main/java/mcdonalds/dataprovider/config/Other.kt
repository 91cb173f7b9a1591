/*
 * Exposes settings that are not tied to ordering as ConfigurationManager extensions: the home
 * path, the offline mode, the distance units and the merchant id.
 */
package mcdonalds.dataprovider.config

import mcdonalds.dataprovider.ConfigurationManager

val ConfigurationManager.homePath: String?
    get() {
        return this.getStringForKey("home")
    }

val ConfigurationManager.offlineMode: String?
    get() {
        return this.getStringForKey("offlineMode")
    }

val ConfigurationManager.useImperialDistanceUnits: Boolean
    get() {
        return this.getBooleanForKey("useImperialDistanceUnits", false)
    }

val ConfigurationManager.merchantId: Int
    get() {
        // No fallback is passed, so the result for an unset key comes from the single-argument
        // overload.
        return this.getIntForKey("connectors.vMob.merchantId")
    }
