/*
 * Lists the four reward sections as a fixed set of named values.
 */
package com.ralnotra.presentation.c3deals.models

enum class C3DealsRewardSection {
    PickedForYou,
    ReadyToRedeem,
    PartnerRewards,
    ActiveCodes
}
