/*
 * Holds a heading's text and an optional button label. A null label means no button is shown.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class HeadlineWithButtonItem(
    val text: String,
    val buttonText: String? = null
) : AdapterDelegateItem {
    /**
     * The id joins a fixed tag, the text and the button label, so a change to either string gives
     * a new id.
     */
    override fun comparisonId(): String =
        ComparisonIdUtil.concatThreeStrings("HeadlineWithButton", text, buttonText)

}
