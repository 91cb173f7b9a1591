/*
 * Holds a loyalty id and reward id pair, compared by value.
 */
package com.ralnotra.repository.deals.models

data class GlobalCampaignData(val loyaltyId: Int, val rewardId: Int) {
}
