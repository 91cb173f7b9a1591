/*
 * Declares the check for whether analytics collection may run.
 */
package com.ralnotra.repository.initialization.utils

interface AnalyticsAllowedHelper {
    fun isAnalyticsAllowed(): Boolean
}
