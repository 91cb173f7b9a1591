/*
 * Holds picked-for-you and ready-to-redeem food offers alongside partner offers.
 */
package com.ralnotra.repository.c3deals.models

data class C3RewardsResult(
    val pickedForYouRewards: List<C3RewardOffer.Food>,
    val readyToRedeemRewards: List<C3RewardOffer.Food>,
    val partnerRewards: List<C3RewardOffer.Partner>
) {
    companion object {
        /**
         * Builds a result whose three lists are all empty; each call creates a new instance.
         */
        fun empty(): C3RewardsResult {
            return C3RewardsResult(
                pickedForYouRewards = listOf(),
                readyToRedeemRewards = listOf(),
                partnerRewards = listOf()
            )
        }
    }
}
