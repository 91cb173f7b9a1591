/*
 * Maps a deals bonus banner onto the banner component's data, passing each field through unchanged
 * except a null goodThru, which becomes an empty subtitle.
 */
package com.ralnotra.compose.feature.deals.extensions

import com.ralnotra.compose.ui.figmacomponents.BonusCampaignBannerData
import com.ralnotra.presentation.deals.models.DealsBonusBanner

fun DealsBonusBanner.toBonusCampaignBannerData(): BonusCampaignBannerData {
    return BonusCampaignBannerData(
        title = title,
        subtitle = goodThru ?: "",
        image = image,
        imageContentDescription = imageDescription,
        id = id
    )
}
