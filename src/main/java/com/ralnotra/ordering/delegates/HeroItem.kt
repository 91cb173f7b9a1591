/*
 * Holds a hero row's headline and button label. Both are required.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class HeroItem(
    val headline: String,
    val buttonText: String
) : AdapterDelegateItem {
    /**
     * The id joins the tag "EyebrowItem", the headline and the button label. Items differing in
     * either text get different ids.
     */
    override fun comparisonId(): String = ComparisonIdUtil.concatThreeStrings("EyebrowItem", headline, buttonText)

}
