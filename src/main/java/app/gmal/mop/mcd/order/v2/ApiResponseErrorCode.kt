/*
 * Lists order API error codes by the failure they signal, such as a closed store, a bad quantity,
 * an offer service error or a card or payment problem. Each category is a list of codes, so a
 * response code is matched by membership. Some codes sit in more than one list, for example
 * ORDR31071 in both genericPaymentError and invalidCardDetails and ORDR31019 in both
 * paymentRefused and notSupportedPaymentMethod, so a single code can match several categories.
 */
package app.gmal.mop.mcd.order.v2

/**
 * A singleton with no state beyond these fixed lists, so it is read directly and never
 * constructed.
 */
object ApiResponseErrorCode {

    /**
     * This store/restaurant is closed
     */
    val storeClosed = listOf("ORDR10005")

    /**
     * Invalid quantity
     */
    val invalidQuantity = listOf("ORDR10033")

    /**
     * Codes for a generic error from the offer service.
     */
    val genericErrorInOfferService = listOf("ORDR11016")

    // Payment related

    val genericPaymentError = listOf(
        "ORDR50609",
        "ORDR31024",
        "ORDR31027",
        "ORDR31071",
        "ORDR50617",
        "ORDR31044",
        "ORDR31066",
        "ORDR51715",
    )

    /**
     * Card expired
     */
    val cardExpired = listOf(
        "ORDR31016"
    )

    /**
     * Invalid card details
     */
    val invalidCardDetails =
        listOf("ORDR31043", "ORDR31018", "ORDR31071", "ORDR31053", "ORDR31052")

    /**
     * Payment declined
     */
    val paymentRefused = listOf(
        "ORDR31012",
        "ORDR31013",
        "ORDR31014",
        "ORDR31015",
        "ORDR31017",
        "ORDR50610",
        "ORDR31019",
        "ORDR31022",
        "ORDR31023",
        "ORDR31025",
        "ORDR31026",
        "ORDR31028",
        "ORDR31029",
        "ORDR31030",
        "ORDR31034",
        "ORDR31033",
        "ORDR31034",
        "ORDR31035",
        "ORDR31036",
        "ORDR31038",
        "ORDR31041",
        "ORDR31042",
        "ORDR31054",
        "ORDR31031",
        "ORDR50611",
        "ORDR31039",
        "ORDR31030"
    )

    /**
     * Invalid CVV
     */
    val invalidCvv = listOf(
        "ORDR40256"
    )

    /**
     * Insufficient funds
     */
    val insufficientFunds = listOf(
        "ORDR31000"
    )

    /**
     * Payment method not supported
     */
    val notSupportedPaymentMethod = listOf("ORDR31019", "ORDR51721", "ORDR51723")

    /**
     * User canceled payment
     */
    val userCanceledPayment = listOf(
        "ORDR30068"
    )
}
