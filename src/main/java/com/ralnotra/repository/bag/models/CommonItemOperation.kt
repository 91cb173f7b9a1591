/*
 * Contract exposing an item's quantity and an equivalence check against another Item.
 */
package com.ralnotra.repository.bag.models

interface CommonItemOperation {
    val itemQuantity: Int
    fun isSame(item: Item): Boolean
}
