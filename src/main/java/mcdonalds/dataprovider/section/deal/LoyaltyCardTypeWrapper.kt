/*
 * The two kinds a loyalty card can be: stamp based or point based.
 */
package mcdonalds.dataprovider.section.deal

enum class LoyaltyCardTypeWrapper {
    STAMP_CARD, POINT_CARD
}
