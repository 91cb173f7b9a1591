/*
 * Starts a Firebase Performance trace under the given name and returns it wrapped in
 * PlatformTraceImpl, so callers see only PlatformTrace.
 */
package com.ralnotra.mobileapp.providers.performance

import com.google.firebase.perf.FirebasePerformance
import com.ralnotra.lib.analytics.models.PlatformTrace
import com.ralnotra.lib.analytics.providers.FirebasePerformanceProvider

class FirebasePerformanceProviderImpl : FirebasePerformanceProvider {
    override fun startTrace(name: String): PlatformTrace = PlatformTraceImpl(FirebasePerformance.startTrace(name))
}
