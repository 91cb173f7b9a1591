package com.ralnotra.lib.logging

/**
 * Sets up a logger for Koin messages.
 */
internal interface KoinLogger {
    /**
     * Installs the implementation as Koin's logger. The shown implementation ignores repeated
     * calls.
     */
    fun initialize()
}
