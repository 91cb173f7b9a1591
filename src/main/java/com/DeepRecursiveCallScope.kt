/*
 * Runs deep recursion one step at a time without growing the JVM stack. Each callRecursive
 * suspends instead of calling, leaving the argument in recursiveArg and the caller's continuation
 * in continuation. resumeWith records a finished value in result and clears continuation. block
 * holds the recursive function being run and switches when a call crosses into a different
 * DeepRecursiveFunction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import kotlin.DeepRecursiveFunction
import kotlin.DeepRecursiveScope
import kotlin.`DeepRecursiveScopeImpl$crossFunctionCompletion$$inlined$Continuation$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DeepRecursiveCallScope<T, R> : DeepRecursiveScope<T, R>(), Continuation<Any?> {
    @JvmField var block: (suspend DeepRecursiveScope<*, *>.(Any?) -> Any?)? = null
    @JvmField var recursiveArg: Any? = null
    @JvmField var continuation: Continuation<Any?>? = null
    @JvmField var result: Result<Any?> = Result.success(null)

    /**
     * Returning COROUTINE_SUSPENDED unwinds the current frame, so the pending call lives in these
     * fields and not on the stack.
     */
    override suspend fun callRecursive(recursiveArg: T): R =
        suspendCoroutineUninterceptedOrReturn { cont ->
            this.continuation = cont as Continuation<Any?>
            this.recursiveArg = recursiveArg
            COROUTINE_SUSPENDED
        }

    override suspend fun <U, S> DeepRecursiveFunction<U, S>.callRecursive(recursiveArg: U): S =
        suspendCoroutineUninterceptedOrReturn { cont ->
            val functionBlock = this@callRecursive.block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
            val block = this@DeepRecursiveCallScope.block
            // Comparing the blocks by reference decides whether the call targets a different
            // function.
            if (functionBlock !== block) {
                // Calling into another function: its completion restores the current block
                this@DeepRecursiveCallScope.block = functionBlock
                continuation = `DeepRecursiveScopeImpl$crossFunctionCompletion$$inlined$Continuation$1`(
                    EmptyCoroutineContext, this@DeepRecursiveCallScope, block, cont as Continuation<Any?>
                )
            } else {
                // The call stays in the same function, so the caller's continuation needs no
                // wrapper.
                continuation = cont as Continuation<Any?>
            }
            this@DeepRecursiveCallScope.recursiveArg = recursiveArg
            COROUTINE_SUSPENDED
        }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    /**
     * A null continuation together with a stored result marks that no call is pending and a value
     * is ready.
     */
    override fun resumeWith(result: Result<Any?>) {
        this.continuation = null
        this.result = result
    }
}
