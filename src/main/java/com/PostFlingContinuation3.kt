/*
 * Keeps the suspension frame for onPostFling of the backdrop scaffold's swipe nested-scroll
 * connection. On resume it saves the result, sets the sign bit of label and re-enters onPostFling
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.material.`BackdropScaffoldKt$ConsumeSwipeNestedScrollConnection$1`
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PostFlingContinuation3(
    @JvmField val inner: `BackdropScaffoldKt$ConsumeSwipeNestedScrollConnection$1`,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * Stores a value that onPostFling reads after it resumes.
     */
    @JvmField
    var velocity: Long = 0L

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        this.result = input.value
        this.label = this.label or Int.MIN_VALUE
        return this.inner.onPostFling_RZ2iAVY(0L, 0L, this)
    }
}
