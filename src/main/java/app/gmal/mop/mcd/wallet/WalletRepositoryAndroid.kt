/*
 * Supplies the Android platform's payment method types; ApplePay, Cash and Unknown are absent, so
 * they never pass the repository's intersect here.
 */
package app.gmal.mop.mcd.wallet

internal actual fun getPaymentMethodTypesForPlatform(): List<PaymentMethodType> {
    return listOf(
        PaymentMethodType.KlarnaPayNow,
        PaymentMethodType.Card,
        PaymentMethodType.Vipps,
        PaymentMethodType.MOLPayMalaysia,
        PaymentMethodType.MOLPayThailand,
        PaymentMethodType.MOLPayBoost,
        PaymentMethodType.MbWay,
        PaymentMethodType.GooglePay,
        PaymentMethodType.Twint,
    )
}
