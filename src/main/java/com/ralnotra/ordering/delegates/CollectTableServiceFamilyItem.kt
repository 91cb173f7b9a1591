/*
 * Collect list item holding a display number; its comparisonId joins a fixed type label with that
 * number through concatStrings.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil.concatStrings

class CollectTableServiceFamilyItem(
    val displayNumber: String) : CollectItem() {
    override fun comparisonId(): String {
        return concatStrings("CollectTableServiceFamilyItem", displayNumber)
    }
}
