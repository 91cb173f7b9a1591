/*
 * Holds the paused state of ReadersKt.readBytes. On resume, invokeSuspend records the result,
 * flags the label and calls readBytes again with itself as the continuation, so the read carries
 * on from where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.ReadersKt

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class ReadBytesContinuation3(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    public var spilledState: Any? = null

    public var lastResult: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result.value
        // The sign bit makes readBytes resume from its saved label.
        label = label or Int.MIN_VALUE
        return ReadersKt.readBytes(null, this)
    }
}
