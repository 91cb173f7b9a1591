package com.ralnotra.repository.config

import com.ralnotra.repository.config.models.Configuration

/**
 * Read config only after initialize or initializeCached has filled it; the implementation throws
 * otherwise.
 */
interface ConfigRepository {

    /**
     * The latest config data. If it has expired, a refresh is requested in the background.
     *
     * @return [Configuration]
     */
    val config: Configuration


    /**
     * Initialize specified [ConfigRepository]. In this case, we need to get Plexure configuration
     */
    suspend fun initialize()

    /**
     * Will access only to what is in local, but not make requests or anything. It has to be
     * blocking
     *
     * @see ConfigRepository.initialize
     */
    fun initializeCached()
}
