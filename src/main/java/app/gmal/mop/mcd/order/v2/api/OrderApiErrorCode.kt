/*
 * Picks the category whose range holds the numeric code: 11500 gives OfferPlexure, and 20000 gives
 * Unknown.
 */
package app.gmal.mop.mcd.order.v2.api

val OrderApiErrorCode.category: OrderApiErrorCodeCategory
    get() = OrderApiErrorCodeCategory.values().find { it.range.contains(this.numericCode) }
        ?: OrderApiErrorCodeCategory.Unknown
