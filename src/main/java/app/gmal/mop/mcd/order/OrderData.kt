package app.gmal.mop.mcd.order

/**
 * Order input: a return URL and an optional payment with an optional encrypted CVV.
 */
data class OrderData(
    val payment: Payment?,
    val returnUrl: String,
) {
    data class Payment(
        val encryptedCvv: String? = null,
    )
}
