/*
 * Runs Firebase Performance traces keyed by TraceType and keeps at most one stored Trace per type
 * in a concurrent map. startTrace, or startTraceByUrl after it maps a URL to a type, creates a
 * trace named after the enum constant, stores it and starts it. stopTrace removes the stored trace
 * and then stops it, and one overload first adds a success or failure count. Because removal comes
 * before stopping, a second stop for the same type finds nothing and does nothing.
 */
package mcdonalds.dataprovider.google.firebase.performance

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import java.util.concurrent.ConcurrentHashMap

import mcdonalds.dataprovider.performance.FirebasePerformanceProvider
import mcdonalds.dataprovider.performance.TraceType

class FireBasePerformance : FirebasePerformanceProvider {

    private val traces = ConcurrentHashMap<TraceType, Trace>()
    private val performance = FirebasePerformance.getInstance()

    override fun stopTrace(traceType: TraceType) {
        val trace = traces.remove(traceType)
        trace?.stop()
    }

    override fun stopTrace(traceType: TraceType, isSuccess: Boolean) {
        val trace = traces.remove(traceType)

        // The metric is increased by 1 under one of two names, so success and failure counts for
        // the same trace type are kept apart.
        val eventName = if (isSuccess) {
            "loading_success"
        } else {
            "loading_failure"
        }

        trace?.run {
            incrementMetric(eventName, 1)
            stop()
        }
    }

    override fun clearTraces() {
        traces.clear()
    }

    override fun isEnabled(): Boolean =
        if (performance != null) {
            performance.isPerformanceCollectionEnabled
        } else {
            false
        }

    override fun startTrace(traceType: TraceType) {
        performance?.let {
            // If a type already has a stored trace, that trace keeps running, and a repeated start
            // does not reset its timer.
            if (null == this.traces[traceType]) {
                val put = it.newTrace(traceType.name)
                // Only start the trace if no other trace was registered for this type meanwhile
                if (this.traces.putIfAbsent(traceType, put) == null) {
                    put.start()
                }
            }
        }
    }

    override fun startTraceByUrl(url: String?) {
        val traceType: TraceType? = when (url) {
            "quavaza://quavaza-restaurant" -> TraceType.RESTAURANTS_TIME_TO_INTERACTIVE
            "quavaza://quavaza-order" -> TraceType.ORDERING_TIME_TO_INTERACTIVE
            "quavaza://quavaza-loyalty" -> TraceType.DEALS_TIME_TO_INTERACTIVE
            "quavaza://quavaza-account" -> TraceType.ACCOUNT_TIME_TO_INTERACTIVE
            else -> null
        }

        traceType?.let {
            startTrace(it)
        }
    }
}
