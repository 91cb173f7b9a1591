/*
 * Suspension state of OkioWriteScope.writeData, with slots for two file handles and a sink; each
 * resume stores the outcome and re-enters writeData with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.okio.OkioWriteScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.BufferedSink
import okio.FileHandle

class WriteDataContinuation2(
    val scope: OkioWriteScope<Any?>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledHandle: FileHandle? = null
    var spilledOtherHandle: FileHandle? = null
    var spilledSink: BufferedSink? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The data argument is null on re-entry; only the stored fields and label carry state into
        // the resumed call.
        return (scope::writeData as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
