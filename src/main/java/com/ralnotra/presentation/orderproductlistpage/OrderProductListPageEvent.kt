/*
 * Defines the inputs the page's view model reacts to: the view appearing with a string, a product
 * tap with its ids, and a bag bar tap.
 */
package com.ralnotra.presentation.orderproductlistpage

import com.telnevel.revolver.RevolverEvent

sealed class OrderProductListPageEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : OrderProductListPageEvent()
    data class ProductPressed(val productId: Long, val groupId: Long) : OrderProductListPageEvent()
    data object BagBarPressed : OrderProductListPageEvent()
}
