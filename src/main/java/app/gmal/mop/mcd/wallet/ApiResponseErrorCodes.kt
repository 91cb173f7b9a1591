/*
 * Maps two API error conditions, card limit reached and invalid CVV, to lists of numeric response
 * codes.
 */
package app.gmal.mop.mcd.wallet

object ApiResponseErrorCodes {
    val cardLimitReached = listOf(40260)
    val invalidCvv = listOf(40256)
}
