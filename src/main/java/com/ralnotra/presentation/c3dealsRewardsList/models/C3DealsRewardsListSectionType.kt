/*
 * Enumerates the two kinds of section in the rewards list.
 */
package com.ralnotra.presentation.c3dealsRewardsList.models

enum class C3DealsRewardsListSectionType {
    Breakfast,
    ReadyToRedeem
}
