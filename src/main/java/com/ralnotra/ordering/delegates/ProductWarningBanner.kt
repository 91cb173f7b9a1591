/*
 * Models a warning banner as a list item whose comparison id is its text followed by the banner
 * type's string form, so equal text and type give equal ids.
 */
package com.ralnotra.ordering.delegates

import androidx.compose.runtime.internal.StabilityInferred
import com.ralnotra.compose.ui.figmacomponents.MessageBannerType
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

@StabilityInferred(parameters = 1)
class ProductWarningBanner(
    val text: String,
    val bannerType: MessageBannerType
): AdapterDelegateItem {
    override fun comparisonId(): String {
        return "$text$bannerType"
    }
}
