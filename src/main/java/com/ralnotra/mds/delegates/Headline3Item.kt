/*
 * Data for a Headline3Delegate row. Only the text is required. Gravity defaults to START, and each
 * null optional leaves that attribute unchanged when the row is bound.
 */
package com.ralnotra.mds.delegates

import android.graphics.Typeface
import android.view.Gravity
import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline3Item(
    val text: String,
    val gravity: Int = Gravity.START,
    val textColor: Int? = null,
    val verticalMargin: Int? = null,
    val typeface: Typeface? = null,
) : AdapterDelegateItem {
    /**
     * Identity comes from the prefix plus the text, so items that differ only in styling share the
     * same id.
     */
    override fun comparisonId(): String = ComparisonIdUtil.concatStrings("Headline3Item_", text)
}
