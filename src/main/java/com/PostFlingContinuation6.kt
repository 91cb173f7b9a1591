/*
 * Holds the suspended state of a NestedScrollConnection.onPostFling call. On resume it stores the
 * Result object and sets the sign bit of label to mark resumption. It then re-enters onPostFling
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PostFlingContinuation6(
    private val connection: NestedScrollConnection,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * This field is a Long because Velocity packs both of its components into one value.
     */
    var savedVelocity: Long = 0

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return (connection::onPostFling as (Any?, Any?, Continuation<Any?>) -> Any?)(Velocity.Zero, Velocity.Zero, this)
    }
}
