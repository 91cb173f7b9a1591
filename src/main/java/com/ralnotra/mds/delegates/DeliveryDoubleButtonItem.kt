/*
 * Holds the left and right button texts of one row; both texts form its id.
 */
package com.ralnotra.mds.delegates

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

class DeliveryDoubleButtonItem(val leftText: String, val rightText: String) : AdapterDelegateItem {
    override fun comparisonId(): String = "DeliveryDoubleButtonItem$leftText$rightText"
}
