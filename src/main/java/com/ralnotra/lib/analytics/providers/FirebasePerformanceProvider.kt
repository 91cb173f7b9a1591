package com.ralnotra.lib.analytics.providers

import com.ralnotra.lib.analytics.models.PlatformTrace

/**
 * Interface responsible for handling Firebase Performance Monitoring traces.
 * This provider allows creating custom traces for monitoring code execution time.
 */
interface FirebasePerformanceProvider {

    /**
     * Starts a new performance trace with the given name.
     * Returns an abstract [PlatformTrace] representation for iOS and Android.
     */
    fun startTrace(name: String): PlatformTrace?
}
