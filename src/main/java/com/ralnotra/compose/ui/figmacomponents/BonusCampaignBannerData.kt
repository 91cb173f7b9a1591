/*
 * Holds the title, subtitle, image string, image description and integer id for one bonus campaign
 * banner.
 */
package com.ralnotra.compose.ui.figmacomponents

data class BonusCampaignBannerData(
    val title: String,
    val subtitle: String,
    val image: String,
    val imageContentDescription: String,
    val id: Int
)
