/*
 * Data for one adapter banner row, whose comparison id comes from its title.
 */
package com.ralnotra.ordering

import androidx.compose.foundation.layout.PaddingValues
import com.ralnotra.presentation.orderwall.models.ImageType
import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FeatureBanner(
    val title: String,
    val subtext: String? = null,
    val imageType: ImageType,
    val mymAccessibilityLabel: String?,
    val backgroundColor: Int = 0,
    val paddingValues: PaddingValues? = null,
    ) : AdapterDelegateItem {
    /**
     * Only the title varies in what is passed here, so the other fields do not affect the id.
     */
    override fun comparisonId(): String {
        return ComparisonIdUtil.concatStrings("FeatureBannerDelegate", title)
    }
}
