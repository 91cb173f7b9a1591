/*
 * Drive-thru collect item; it is not a data class, so equality compares references.
 */
package com.ralnotra.ordering.delegates

import com.ComparisonIdUtil

class CollectDrivethruItem(val displayNumber: String): CollectItem() {
    override fun comparisonId(): String {
        return ComparisonIdUtil.concatStrings("CollectDrivethruItem", displayNumber)
    }
}
