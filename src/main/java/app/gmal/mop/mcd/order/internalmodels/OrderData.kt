/*
 * Carries a required return URL and an optional 3DS SDK version that defaults to null.
 */
package app.gmal.mop.mcd.order.internalmodels

data class OrderData (
        val returnUrl : String,
        val threeDsSdkVersion: String? = null
)
