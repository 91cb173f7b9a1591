/*
 * Holds the wire string for each payment method type as a compile-time constant, so callers
 * compare and send exact values.
 */
package app.gmal.mop.mcd.order.internalmodels.api

object PaymentMethodTypeV3 {
    const val TOUCH_N_GO = "TouchnGo"
    const val GOOGLE_PAY = "GooglePay"
    const val APPLE_PAY = "ApplePay"
    const val CARD = "Card"
    const val BLIK = "Blik"
    const val VIPPS = "Vipps"
    const val GRAB_PAY = "GrabPay"
    const val TWINT = "Twint"
    const val IRIS = "Iris"
    const val IDEAL = "Ideal"
    /**
     * The constant names and their string values differ here, so match on the value, not the name.
     */
    const val ON_SITE = "OnsiteCash"
    const val ON_SITE_CASHLESS = "OnsiteCashless"
    const val MBWAY = "MbWay"
    const val MOLPAY_MALAYSIA = "MolpayEbankingFpxMy"
    const val MOLPAY_BOOST = "MolpayBoost"
}
