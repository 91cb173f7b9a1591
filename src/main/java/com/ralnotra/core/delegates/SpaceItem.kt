/*
 * Specifies a spacer row. For example, SpaceItem(10) gets comparisonId "Core.SpaceItem100", since
 * transparent is 0.
 */
package com.ralnotra.core.delegates

import android.graphics.Color
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class SpaceItem(val height: Int,
                     var backgroundColor: Int = Color.TRANSPARENT): AdapterDelegateItem {
    override fun comparisonId(): String {
        return "Core.SpaceItem" + height + backgroundColor
    }
}
