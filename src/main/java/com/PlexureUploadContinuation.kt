/*
 * Continuation for the suspending uploadStoredActivities call in PlexureAnalyticsAdapterImpl. On
 * each resume it records the result and sets the sign bit of stateLabel without clearing its lower
 * bits. It then re-enters uploadStoredActivities with this object as continuation and returns that
 * call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.analytics.adapters.PlexureAnalyticsAdapterImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PlexureUploadContinuation(
    private val adapter: PlexureAnalyticsAdapterImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateLabel = stateLabel or Int.MIN_VALUE
        return (adapter::uploadStoredActivities as (Continuation<Any?>) -> Any?)(this)
    }

    private var result: Any? = null

    private var stateLabel: Int = 0

    private var stateTwo: Any? = null
    private var stateThree: Any? = null
    private var stateOne: Any? = null
}
