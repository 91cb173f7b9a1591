/*
 * Data for one Headline3AndActionDelegate row: a fixed headline, plus an optional action text and
 * enabled flag that can both be changed.
 */
package com.ralnotra.mds.delegates

import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class Headline3AndActionItem(
    val headline: String,
    var actionString: String? = null,
    var enabled: Boolean = true,
) : AdapterDelegateItem {
    /**
     * Identity depends only on the headline, so changes to the action text or the enabled flag
     * keep the same id.
     */
    override fun comparisonId(): String = ComparisonIdUtil.concatStrings("Headline3AndActionItem_", headline)
}
