/*
 * An instance of a loyalty card, tied to it by loyaltyCardId, with its balance and flags.
 */
package mcdonalds.dataprovider.section.deal

interface LoyaltyCardInstanceRepoWrapper {
    val id: String
    val loyaltyCardId: Int
    val pointsBalance: Int
    val rewardActivated: Boolean
    val isActive: Boolean
}
