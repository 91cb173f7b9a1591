package com.ralnotra.repository.config.datasources

/**
 * The implementation throws on failure instead of returning a partial result.
 */
internal interface ConfigApiDataSource {

    /**
     * Get the configuration needed by Plexure module
     *
     * @return [ConfigurationResponse] Plexure configuration main information
     */
    suspend fun getPlexureConfiguration(): ConfigurationResponse
}
