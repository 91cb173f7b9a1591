/*
 * Read-only view of the bag's items, observable as a StateFlow.
 */
package com.ralnotra.repository.bag.datasource.statehandler

import com.ralnotra.repository.bag.models.Item
import kotlinx.coroutines.flow.StateFlow

interface BagStateHandler {
    val bagItems: StateFlow<List<Item>>
}
