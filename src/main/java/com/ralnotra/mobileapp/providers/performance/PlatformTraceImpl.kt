/*
 * Forwards PlatformTrace calls to the wrapped Firebase Trace.
 */
package com.ralnotra.mobileapp.providers.performance

import com.google.firebase.perf.metrics.Trace
import com.ralnotra.lib.analytics.models.PlatformTrace

class PlatformTraceImpl(val trace: Trace) : PlatformTrace {
    override fun putAttribute(name: String, value: String) {
        trace.putAttribute(name, value)
    }

    /**
     * The trace receives the boolean as the text "true" or "false".
     */
    override fun putAttribute(name: String, value: Boolean) {
        trace.putAttribute(name, value.toString())
    }

    override fun stop() = trace.stop()
}
