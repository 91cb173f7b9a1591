/*
 * Describes one second-level headline row; a null textColor, verticalMargin or typeface makes the
 * delegate skip that style.
 */
package com.ralnotra.mds.delegates

import android.graphics.Typeface
import android.view.Gravity
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline2Item(
        val text: String,
        val gravity: Int = Gravity.START,
        val textColor: Int? = null,
        val verticalMargin: Int? = null,
        val typeface: Typeface? = null
) : AdapterDelegateItem {

    override fun comparisonId(): String = text
}
