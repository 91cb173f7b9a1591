/*
 * Holds the suspended state of ActionCardBuilderImpl.buildActionCards between suspension points:
 * the fields keep that call's locals, label keeps where to resume, and invokeSuspend stores the
 * incoming result and calls buildActionCards again with this same object so it continues from that
 * point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.presentation.advertisement.models.ActionCard
import com.ralnotra.presentation.advertisement.utils.ActionCardBuilderImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ActionCardBuildContinuation(
    private val builder: ActionCardBuilderImpl,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    var isChanged: Boolean = false
    var isFirst: Boolean = false
    var isLast: Boolean = false
    var actionCards: List<ActionCard>? = null
    var input: Any? = null
    var card: ActionCard? = null
    var startIndex: Int = 0
    var endIndex: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label tells buildActionCards that this call is a resumption and
        // not a fresh start.
        label = label or Int.MIN_VALUE
        // Re-enters buildActionCards with this continuation to resume it
        return (builder::buildActionCards as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
