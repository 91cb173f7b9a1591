/*
 * Contract for starting and stopping performance traces, keyed by trace type or URL, with reset
 * and enabled checks.
 */
package mcdonalds.dataprovider.performance

interface FirebasePerformanceProvider
{
    fun startTrace(traceType:TraceType)
    fun startTraceByUrl(url:String?)
    fun stopTrace(traceType:TraceType)
    fun stopTrace(traceType:TraceType, isSuccess:Boolean)
    fun clearTraces()
    fun isEnabled(): Boolean
}
