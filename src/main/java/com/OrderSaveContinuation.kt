@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.order.datasources.C3TerminalOrderLocalStorageDataSourceImpl
import com.ralnotra.repository.order.models.C3TerminalOrderRecord
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation state of [C3TerminalOrderLocalStorageDataSourceImpl.save]; resuming calls save again with this state.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class OrderSaveContinuation(
    val dataSource: C3TerminalOrderLocalStorageDataSourceImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var mutex: Mutex? = null
    var record: C3TerminalOrderRecord? = null
    var label = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE sets the top bit and keeps the lower bits of label, so a label
        // of 1 becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        // The save reference runs as a plain function taking this continuation as its last argument.
        return (dataSource::save as (C3TerminalOrderRecord?, Continuation<Any?>) -> Any?)(null, this)
    }
}
