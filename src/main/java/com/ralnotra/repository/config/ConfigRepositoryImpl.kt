/*
 * Serves the configuration from memory, loads it from local storage or the network, and refreshes
 * it in the background once it expires. initialize or initializeCached must run before config is
 * read, or the getter throws. Every network fetch runs under one mutex, and fetchConfiguration
 * replaces the in-memory copy and then writes it to shared storage.
 */
package com.ralnotra.repository.config

import com.ralnotra.repository.config.datasources.ConfigApiDataSource
import com.ralnotra.repository.config.datasources.ConfigSharedStorageDataSource
import com.ralnotra.repository.config.models.Configuration
import com.ralnotra.repository.config.utils.ConfigDateBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ConfigRepositoryImpl(
    private val api: ConfigApiDataSource,
    private val configSharedStorageDataSource: ConfigSharedStorageDataSource,
    private val dateBuilder: ConfigDateBuilder,
    private val backgroundTaskScope: CoroutineScope
) : ConfigRepository {

    internal var memoryCachedConfig: Configuration? = null

    private val mutex = Mutex()

    override val config: Configuration
        get() {
            // an expired configuration is still returned while a refresh runs in the background
            val cached: Configuration = checkNotNull(memoryCachedConfig) { "config repository was not initialized" }
            if (!dateBuilder.isAfterCurrentDate(cached.expiresAt)) {
                backgroundTaskScope.launch {
                    mutex.withLock {
                        val current = memoryCachedConfig
                        // Checked again under the lock because several reads of an expired config
                        // each launch a job; only the first one fetches, and later ones find a
                        // valid copy and skip.
                        if (current == null || !isValid(current)) {
                            try {
                                fetchConfiguration()
                            } catch (e: CancellationException) {
                                // Cancellation is rethrown so the launched job still stops when
                                // its scope is cancelled.
                                throw e
                            } catch (e: Exception) {
                                // The cached config keeps being served; a later read retries.
                            }
                        }
                    }
                }
            }
            // Returns the value read at the start, so a read that triggers a refresh still gets
            // the expired copy.
            return cached
        }

    private fun isValid(configuration: Configuration): Boolean =
        dateBuilder.isAfterCurrentDate(configuration.expiresAt)

    private suspend fun fetchConfiguration() {
        check(mutex.isLocked) {
            "You must not call this method without locking the mutex first"
        }
        val config = api.getPlexureConfiguration()
        val configuration = Configuration(config, dateBuilder.getExpirationDate())
        // Memory is updated before storage, so if the storage write throws, memory already holds
        // the new config.
        memoryCachedConfig = configuration
        configSharedStorageDataSource.setConfiguration(configuration)
    }

    override suspend fun initialize() {
        mutex.withLock {
            val shared = configSharedStorageDataSource.getConfiguration()

            // If the network call throws, the exception reaches the caller and the memory cache is
            // left as it was.
            if (shared == null || !dateBuilder.isAfterCurrentDate(shared.expiresAt)) {
                fetchConfiguration()
            } else {
                memoryCachedConfig = shared
            }
        }
    }

    override fun initializeCached() {
        // Reads storage without locking or network access; an empty store leaves the cache null so
        // config throws, and an expired stored copy triggers a refresh on the first read.
        memoryCachedConfig = configSharedStorageDataSource.getConfiguration()
    }
}
