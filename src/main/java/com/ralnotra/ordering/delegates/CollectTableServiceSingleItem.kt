/*
 * Collect list item holding a display number; comparisonId joins its own fixed type label with
 * that number through concatStrings.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil.concatStrings

class CollectTableServiceSingleItem(
    val displayNumber: String) : CollectItem() {
    override fun comparisonId(): String {
        return concatStrings("CollectTableServiceSingleItem", displayNumber)
    }
}
