package com.ralnotra.repository.initialization.datasources

/**
 * Provide datasource access to the shared storage used during initialization
 */
interface InitializationSharedStorageDataSource {
    /**
     * Takes no keys; the whole shared storage is cleared.
     */
    fun clearStorage()
}
