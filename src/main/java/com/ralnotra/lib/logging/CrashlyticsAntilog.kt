/*
 * Declares a single setup entry point for the crash-log antilog.
 */
package com.ralnotra.lib.logging

internal interface CrashlyticsAntilog {
    fun initialize()
}
