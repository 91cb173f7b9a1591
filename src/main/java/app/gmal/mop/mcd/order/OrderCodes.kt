package app.gmal.mop.mcd.order

/**
 * Create-order error codes of the order API as strings ("ORDR" codes), one list per category, as
 * createOrderErrorMappings reads them. A code can sit in more than one list (ORDR31071,
 * ORDR31019), so the order of the mapping decides which category wins.
 */
internal object OrderCodes {
    val storeClosedCodes = listOf("ORDR10005")

    val genericPaymentErrorCodes = listOf(
        "ORDR50609",
        "ORDR31024",
        "ORDR31027",
        "ORDR31071",
        "ORDR50617",
        "ORDR31044",
        "ORDR31066",
        "ORDR51715",
    )

    val cardExpiredCodes = listOf("ORDR31016")

    val invalidCardDetailsCodes = listOf("ORDR31043", "ORDR31018", "ORDR31071", "ORDR31053", "ORDR31052")

    val paymentRefusedCodes = listOf(
        "ORDR31012", "ORDR31013", "ORDR31014", "ORDR31015", "ORDR31017", "ORDR50610", "ORDR31019",
        "ORDR31022", "ORDR31023", "ORDR31025", "ORDR31026", "ORDR31028", "ORDR31029", "ORDR31030",
        "ORDR31034", "ORDR31033", "ORDR31035", "ORDR31036", "ORDR31038", "ORDR31041", "ORDR31042",
        "ORDR31054", "ORDR31031", "ORDR50611", "ORDR31039",
    )

    val invalidCvvCodes = listOf("ORDR40256")

    val insufficientFundsCodes = listOf("ORDR31000")

    val notSupportedPaymentMethodCodes = listOf("ORDR31019", "ORDR51721", "ORDR51723")

    /** Shared by UserCanceledPayment and UserPaymentTimeout; the first mapping wins. */
    val paymentCanceledCodes = listOf("ORDR30068")
}
