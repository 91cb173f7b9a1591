/*
 * Carries the label for a full-bleed button; its id joins a fixed prefix with the text.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil
import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class FullBleedButtonItem(val text: String) : AdapterDelegateItem {
    override fun comparisonId() = ComparisonIdUtil.concatStrings("FullBleedButtonItem", text)
}
