package com.ralnotra.repository.config.datasources

import com.ralnotra.repository.config.models.Configuration

/**
 * Holds a single configuration; set replaces it, and get returns null when nothing is stored.
 */
internal interface ConfigSharedStorageDataSource {

    /**
     * Set the actual [Configuration]
     *
     * @param config the actual model
     */
    fun setConfiguration(config: Configuration)


    /**
     * Get the actual [Configuration] if it's exists
     *
     * @return The actual model
     */
    fun getConfiguration(): Configuration?
}
