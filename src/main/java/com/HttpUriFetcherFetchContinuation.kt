/*
 * Continuation frame for HttpUriFetcher's suspending fetch. The fields keep fetch's locals across
 * suspension points, and invokeSuspend re-enters fetch with this object, so fetch resumes at the
 * saved point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import coil.disk.DiskCache
import coil.fetch.HttpUriFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Keeps the state of HttpUriFetcher.fetch across suspensions and resumes it.
class HttpUriFetcherFetchContinuation(@JvmField val fetcher: HttpUriFetcher, paramContinuation: Continuation<Any?>?) : ContinuationImpl(paramContinuation) {
    /**
     * Resume point of fetch; invokeSuspend sets its sign bit so that fetch treats this frame as a
     * resumption rather than a fresh call.
     */
    @JvmField var label = 0
    @JvmField var outerFetcher: HttpUriFetcher? = null
    @JvmField var snapshot: DiskCache.Snapshot? = null
    @JvmField var savedState: Any? = null
    @JvmField var result: Any? = null

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        // Holds the value or failure of the finished suspension for fetch to read when it resumes.
        result = data.value
        label = label or Integer.MIN_VALUE
        // Re-enters fetch with this continuation as its completion.
        return (HttpUriFetcher::fetch).startCoroutineUninterceptedOrReturn(fetcher, this)
    }
}
