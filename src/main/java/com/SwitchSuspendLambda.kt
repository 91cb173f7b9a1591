/*
 * Runs one of several two-argument suspend blocks, with caseId deciding how the argument is cast
 * before the block runs and how its outcome is shaped afterwards. invoke makes a fresh copy
 * through create that holds the argument and starts it at label 0; if the block suspends, a later
 * resume at label 1 picks up its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package com

import androidx.camera.camera2.pipe.core.Token
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class SwitchSuspendLambda(
    private val caseId: Int,
    private val block: (Any?, Any?) -> Any?,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {

    private var label = 0

    private var argument: Any? = null

    /**
     * Each copy keeps caseId and block and binds the given value as its argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = SwitchSuspendLambda(caseId, block, completion as Continuation<Unit>)
        instance.argument = value
        return instance as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?) =
        (create(p1, p2 as Continuation<*>) as SwitchSuspendLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Label 0 starts the block, label 1 resumes with the block's result.
        val outcome = when (label) {
            0 -> {
                result.getOrThrow()
                val input: Any? = when (caseId) {
                    0 -> argument
                    1, 2 -> argument as Token
                    3 -> argument as Preferences
                    // Case 4 hands the block a mutable copy and keeps that copy in argument, which
                    // is what this case returns.
                    4 -> (argument as Preferences).toMutablePreferences().also { argument = it }
                    5, 6 -> argument as CoroutineScope
                    else -> argument as AbstractCoroutine<*>
                }
                // label is set before the block runs, so a resume after suspension goes to the
                // label 1 branch.
                label = 1
                val value = block(input, this)
                if (value === COROUTINE_SUSPENDED) return value
                value
            }

            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // For example, case 0 turns a true outcome into false, case 3 freezes the returned
        // preferences, and any case not listed yields Unit.
        return when (caseId) {
            0 -> !(outcome as Boolean)
            1, 2 -> outcome
            3 -> (outcome as MutablePreferences).apply { freeze() }
            4 -> argument as MutablePreferences
            else -> Unit
        }
    }
}
