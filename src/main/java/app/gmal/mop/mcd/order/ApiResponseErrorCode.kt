/*
 * Groups numeric API error codes into named failure categories, each held as a List even when it
 * has only one code, so a returned code can be matched with a membership test.
 */
package app.gmal.mop.mcd.order

object ApiResponseErrorCode {
    val storeClosed = listOf(30201)
    val invalidQuantity = listOf(40242)
    val genericErrorInOfferService = listOf(51757)

    val genericPaymentError = listOf(
        50609,
        31024,
        31027,
        31071,
        50617,
        31044,
        31066,
        51715,
        50210,
    )
    val cardExpired = listOf(31016)
    /**
     * 31071 is also listed in genericPaymentError, so that code matches both categories.
     */
    val invalidCardDetails = listOf(
        31043,
        31018,
        31071,
        31053,
        31052,
    )
    val paymentRefused = listOf(
        31012,
        31013,
        31014,
        31015,
        31017,
        50610,
        31019,
        31022,
        31023,
        31025,
        31026,
        31028,
        31029,
        31030,
        31032,
        31033,
        31034,
        31036,
        31038,
        31041,
        31042,
        31054,
        31031,
        50611,
        31039,
        31040,
        31035,
    )
    val invalidCvv = listOf(40256)
    val insufficientFunds = listOf(31000)
    val notSupportedPaymentMethod = listOf(51721)
    val userCanceledPayment = listOf(30068)
}
