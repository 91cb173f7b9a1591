/*
 * Heading row model, enabled by default with no action; its comparison id joins headline with
 * actionString, and a null action becomes the text "null".
 */
package com.ralnotra.payment.delegate

import com.ComparisonIdUtil.concatStrings
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class HeadlineAndActionDelegateItem(
    val headline: String,
    var actionString: String? = null,
    var enabled: Boolean = true
) : AdapterDelegateItem {

    override fun comparisonId() = concatStrings(headline, actionString.toString())
}
