/*
 * Lists the events the order bag screen sends: view appearance with a string parameter, button
 * presses, and item actions. Bag items are addressed by an integer slot, except editing, which
 * uses a string id.
 */
package com.ralnotra.presentation.c3orderbag

import com.telnevel.revolver.RevolverEvent

sealed class C3OrderBagEvent : RevolverEvent{
    data class ViewAppeared(val params:String) :C3OrderBagEvent()
    data object ViewMenuPressed : C3OrderBagEvent()
    data object ReviewOrderPressed : C3OrderBagEvent()
    data object OrderMorePressed : C3OrderBagEvent()
    data class ItemDeletePressed(val slot:Int) : C3OrderBagEvent()
    data class ItemEditPressed(val id:String) : C3OrderBagEvent()
    data class ItemQuantityChanged(val slot:Int, val newQuantity:Int) : C3OrderBagEvent()
    data class RemoveItemConfirmed(val slot: Int) : C3OrderBagEvent()
}
