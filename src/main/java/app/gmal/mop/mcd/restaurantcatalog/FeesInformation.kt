/*
 * Pairs a fee type with its preformatted price string; TakeoutFee is the only type.
 */
package app.gmal.mop.mcd.restaurantcatalog

data class FeesInformation(val type: FeeType, val formattedPrice: String) {
    enum class FeeType {
        TakeoutFee
    }
}
