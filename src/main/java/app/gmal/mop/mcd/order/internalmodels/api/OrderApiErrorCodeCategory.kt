/*
 * Lists the numeric bands that OrderApiErrorCode.category checks numericCode against, each with a
 * display title; Unknown's empty range never matches, so it is reached only as the fallback.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlin.ranges.IntRange

enum class OrderApiErrorCodeCategory(
    val range: IntRange,
    val title: String,
) {
    OCGCartValidation(10000..11000, "OCG Cart Validation Errors"),
    OfferPlexure(11001..12000, "Offer Plexure Errors"),
    PaymentAndFraud(30000..51000, "Payment and Fraud Errors"),
    Fulfillment(12001..13000, "Fulfillment Errors"),
    Server(13001..14000, "Server Errors"),
    Unknown(IntRange.EMPTY, "Unknown error code");
}
