/*
 * Holds the suspended state of a call on an owner of type d. On resume it keeps the unwrapped
 * result value and sets the sign bit of label. It then re-enters owner.b with false and this
 * frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.room.coroutines.d
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RoomTransactionContinuation3(
    private val owner: d,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var connection: d? = null

    var transactionState: TransactionState? = null

    var flag: Boolean = false

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return owner.b(false, this)
    }
}
