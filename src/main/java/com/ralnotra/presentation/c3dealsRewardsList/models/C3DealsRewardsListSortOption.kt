/*
 * Enumerates the two orders, by points, for the rewards list.
 */
package com.ralnotra.presentation.c3dealsRewardsList.models

enum class C3DealsRewardsListSortOption {
    LowestPointsFirst,
    HighestPointsFirst
}
