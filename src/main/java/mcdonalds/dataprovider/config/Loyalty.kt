/*
 * Exposes loyalty settings as ConfigurationManager extension functions. Both boolean flags default
 * to true when unset, while the loyalty type is nullable and has no fallback.
 */
package mcdonalds.dataprovider.config

import mcdonalds.dataprovider.ConfigurationManager

fun ConfigurationManager.getLoyalty_disableLoyaltyInstanceAlternativeSource(): Boolean =
    getBooleanForKey("loyalty.disableLoyaltyInstanceAlternativeSource", true)

fun ConfigurationManager.getLoyalty_disableRenewableOfferAddToCart(): Boolean =
    getBooleanForKey("loyalty.disableRenewableOfferAddToCart", true)

fun ConfigurationManager.getLoyalty_loyaltyType(): String? =
    getStringForKey("loyalty.loyaltyType")
