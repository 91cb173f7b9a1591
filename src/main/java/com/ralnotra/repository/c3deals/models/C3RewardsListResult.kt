/*
 * Groups food reward offers into food, breakfast and activated lists.
 */
package com.ralnotra.repository.c3deals.models

data class C3RewardsListResult(
    val foodRewards: List<C3RewardOffer.Food>,
    val breakfastRewards: List<C3RewardOffer.Food>,
    val activatedRewards: List<C3RewardOffer.Food>
)
