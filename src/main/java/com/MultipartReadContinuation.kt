@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DEPRECATION_ERROR")

package com

import io.ktor.http.content.MultiPartData
import io.ktor.http.content.readAllParts
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation frame for MultiPartData.readAllParts.
internal class MultipartReadContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    // Saved locals for the readAllParts() state machine
    var parts: MultiPartData? = null
    var state: Any? = null
    /**
     * Gathers the parts read so far, keeping them across each suspension between reads.
     */
    var collectedParts: ArrayList<Any?>? = null

    // Coroutine resume state
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resume, so the nulls passed on re-entry are not used as a
        // new receiver.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this frame as its continuation
        return (MultiPartData::readAllParts as Function2<Any?, Continuation<Any?>, Any?>)(null, this)
    }
}
