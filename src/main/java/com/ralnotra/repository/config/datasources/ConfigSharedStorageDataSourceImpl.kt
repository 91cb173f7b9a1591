/*
 * Stores and reads the configuration in shared storage under one fixed key, encoded with
 * Configuration's serializer.
 */
package com.ralnotra.repository.config.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.config.models.Configuration

internal class ConfigSharedStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : ConfigSharedStorageDataSource {

    override fun getConfiguration(): Configuration? {
        return sharedStorage.getOrNull(CONFIGURATION_KEY)
    }

    override fun setConfiguration(config: Configuration) {
        sharedStorage.put(CONFIGURATION_KEY, config)
    }

    companion object {
        /**
         * Changing this key string leaves configurations saved under the old key unread.
         */
        val CONFIGURATION_KEY = JsonKey("com.ralnotra.config.plexure_config", Configuration.serializer())
    }
}
