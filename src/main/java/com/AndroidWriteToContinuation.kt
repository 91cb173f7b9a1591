/*
 * Holds the suspended state of a call to the Android engine's OutgoingContent.writeTo: slots for
 * values kept across the suspension, the output stream, the latest result and a label. On resume,
 * invokeSuspend stores the result, flags the label and calls writeTo again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.http.content.OutgoingContent
import io.ktor.client.engine.android.writeTo
import java.io.IOException
import java.io.OutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AndroidWriteToContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var outputStream: OutputStream? = null
    var savedFifth: Any? = null
    var savedSixth: Any? = null
    
    var result: Any? = null
    var label: Int = 0

    @Throws(IOException::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption, so writeTo continues where it
        // stopped instead of starting over.
        label = label or Int.MIN_VALUE
        return (OutgoingContent::writeTo as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
