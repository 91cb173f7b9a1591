/*
 * Holds one text row's content and display options. fromHtml is left out of comparisonId, so items
 * that differ only in that flag get the same id.
 */
package com.ralnotra.core.delegates

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DescriptionItem(val text: String,
                      val gravity: Int = Gravity.START,
                      val textColor: Int = Integer.MIN_VALUE,
                      val fromHtml: Boolean = true
): AdapterDelegateItem {
    override fun comparisonId(): String {
        return "Core.DescriptionItem" + text + gravity + textColor
    }
}
