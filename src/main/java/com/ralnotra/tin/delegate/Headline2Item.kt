/*
 * Data for a heading row. A textColor of Int.MIN_VALUE keeps the layout's default color, and the
 * text also serves as the comparison id.
 */
package com.ralnotra.tin.delegate

import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline2Item(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int = Int.MIN_VALUE
) : AdapterDelegateItem {
    /**
     * Two headings with the same text give the same id.
     */
    override fun comparisonId(): String = text
}
