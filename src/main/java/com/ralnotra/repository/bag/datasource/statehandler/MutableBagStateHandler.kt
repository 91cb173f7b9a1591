/*
 * Adds mutating operations to the read-only bag view for adding, replacing, removing, overwriting
 * and clearing items.
 */
package com.ralnotra.repository.bag.datasource.statehandler

import com.ralnotra.repository.bag.models.Item

interface MutableBagStateHandler : BagStateHandler {
    fun add(item: Item)
    fun setState(items: List<Item>)
    fun update(item: Item)
    fun removeItem(item: Item)
    fun clearInMemoryState()
    fun clearState()
}
