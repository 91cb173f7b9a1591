/*
 * Sealed alternatives for activation info: a redeem window in seconds or points.
 */
package mcdonalds.dataprovider.loyalty.model

sealed class OfferActivationInfo {
    data class RedeemIn(val seconds: Int) : OfferActivationInfo()
    data class Points(val points: Int) : OfferActivationInfo()
}
