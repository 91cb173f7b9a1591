package com.ralnotra.repository.order.datasources

import com.ralnotra.repository.order.models.C3ActiveOrder

/**
 * Interface that exposes all local-related operations with C3 order info
 */
interface C3OrderLocalStorageDataSource {
    /**
     * Save the active C3 order [order] to local storage. Will overwrite the existing order if
     * there is one
     */
    suspend fun saveActiveOrder(
        order: C3ActiveOrder,
    )

    /**
     * Load the active C3 order. If there is none, it will return null. If there is a non-null
     * value, it will read it from storage and deserialize it correctly
     */
    suspend fun loadActiveOrder(): C3ActiveOrder?

    /**
     * Clear the active order from storage.
     */
    suspend fun clearActiveOrder()
}
