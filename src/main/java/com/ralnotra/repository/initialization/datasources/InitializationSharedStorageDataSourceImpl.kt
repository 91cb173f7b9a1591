/*
 * Empties the whole shared storage in one call by delegating to its clear method.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.lib.sharedstorage.SharedStorage

class InitializationSharedStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : InitializationSharedStorageDataSource {

    override fun clearStorage() {
        sharedStorage.clear()
    }
}
