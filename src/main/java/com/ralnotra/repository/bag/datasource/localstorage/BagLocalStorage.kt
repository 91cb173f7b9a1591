/*
 * Contract for persisting the bag's item list: reading it, overwriting it or deleting it.
 */
package com.ralnotra.repository.bag.datasource.localstorage

import com.ralnotra.repository.bag.models.Item

interface BagLocalStorage {
    val bagState: List<Item>

    fun saveBagState(items: List<Item>)
    fun clearBagState()
}
