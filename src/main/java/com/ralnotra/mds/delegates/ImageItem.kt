/*
 * Immutable data for one image row; comparisonId joins the resource id and padding, so both
 * identify it.
 */
package com.ralnotra.mds.delegates

import androidx.annotation.DrawableRes
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class ImageItem(
    @DrawableRes val drawableResId: Int,
    val verticalPadding: Int = 0
) : AdapterDelegateItem {
    override fun comparisonId(): String = "ImageItem$drawableResId$verticalPadding"
}
