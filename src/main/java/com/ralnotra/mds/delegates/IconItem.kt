package com.ralnotra.mds.delegates

import androidx.annotation.DrawableRes
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

/**
 * Use this delegate item for delegate which load an icon image.
 * It can be optionally linked to the click of the icon.
 *
 * @param drawableResId Icon drawable resource
 * @param contentDescription Accessibility content description
 */
class IconItem(
    @DrawableRes val drawableResId: Int? = null,
    val contentDescription: String? = null
) : AdapterDelegateItem {

    /**
     * The id uses only the drawable. Items with no drawable, or items that differ only in
     * contentDescription, share the same id.
     */
    override fun comparisonId(): String = "IconItem$drawableResId"
}
