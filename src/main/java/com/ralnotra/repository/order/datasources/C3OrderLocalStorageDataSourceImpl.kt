package com.ralnotra.repository.order.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.order.models.C3ActiveOrder
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of [C3OrderLocalStorageDataSource] that provides reading/writing for the active
 * C3 order from the device's persistent storage.
 */
internal class C3OrderLocalStorageDataSourceImpl(
    private val storage: SharedStorage,
) : C3OrderLocalStorageDataSource {
    /**
     * Internal cache such that we don't need to read C3 order information from storage
     */
    private var activeOrder: C3ActiveOrder? = null
    /**
     * One non-reentrant Mutex guards both the cache and storage, so they change together. Calling
     * another method of this class inside a withLock block would suspend forever.
     */
    private val mutex = Mutex()

    /**
     * Clear the active order from storage. This clears both the internal cache and the storage
     */
    override suspend fun clearActiveOrder() {
        mutex.withLock {
            activeOrder = null
            storage.remove(Keys.ACTIVE_ORDER)
        }
    }

    /**
     * Load the active C3 order. If there is none, it will return null. If there is a non-null
     * value, it will read it from storage and deserialize it correctly
     */
    override suspend fun loadActiveOrder(): C3ActiveOrder? {
        return mutex.withLock {
            // Only a non-null value is cached. While nothing is stored, every load reads storage
            // again.
            activeOrder ?: run {
                val newActiveOrder = storage.getOrNull(Keys.ACTIVE_ORDER)
                activeOrder = newActiveOrder
                newActiveOrder
            }
        }
    }

    /**
     * Save the active C3 order [order] to local storage. Will overwrite the existing order if
     * there is one.
     */
    override suspend fun saveActiveOrder(order: C3ActiveOrder) {
        mutex.withLock {
            // The cache is set before the write, so the next load returns this order without
            // reading storage.
            activeOrder = order
            storage.put(Keys.ACTIVE_ORDER, order)
        }
    }

    /**
     * Object that stores keys used by storage for C3
     */
    object Keys {
        /**
         * Orders saved under an earlier key string are not read if this string changes.
         */
        val ACTIVE_ORDER = JsonKey("com.ralnotra.repository.order.active-order", C3ActiveOrder.serializer())
    }
}
