package mcdonalds.dataprovider

/**
 * True only for POINT; every other loyalty type counts as non-point.
 */
public val MarketConfiguration.LoyaltyType.isPointType: Boolean
    get() = this == MarketConfiguration.LoyaltyType.POINT
