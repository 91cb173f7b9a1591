/*
 * Holds one info block row's fields, where only title must be given, and joins them all into
 * comparisonId.
 */
package com.ralnotra.mds.delegates

import androidx.annotation.DrawableRes
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class InfoBlockItem(
    val title: String?,
    val text: String? = null,
    val subText: String? = null,
    val sideText: String? = null,
    @DrawableRes val icon: Int? = null,
    val actionText: String? = null,
    val data: Any? = null,
) : AdapterDelegateItem {

    /**
     * Null fields appear as "null", e.g. title "A" with defaults gives
     * "InfoBlockItemAnullnullnullnullnullnull".
     */
    override fun comparisonId() =
        "InfoBlockItem$title$text$subText$sideText$icon$actionText$data"
}
