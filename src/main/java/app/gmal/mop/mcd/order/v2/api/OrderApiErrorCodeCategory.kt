package app.gmal.mop.mcd.order.v2.api

// Unknown has an empty range and serves as the fallback when no other range matches
enum class OrderApiErrorCodeCategory(
    val range: IntRange,
    val title: String
) {
    /**
     * Ranges are inclusive: 11000 is OCGCartValidation, 11001 OfferPlexure. Codes 14001..29999
     * match no range and fall to Unknown.
     */
    OCGCartValidation(10000..11000, "OCG Cart Validation Errors"),
    OfferPlexure(11001..12000, "Offer Plexure Errors"),
    PaymentAndFraud(30000..51000, "Payment and Fraud Errors"),
    Fulfillment(12001..13000, "Fulfillment Errors"),
    Server(13001..14000, "Server Errors"),
    Unknown(IntRange.EMPTY, "Unknown error code"),
}
