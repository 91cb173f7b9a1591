/*
 * Keeps a Boolean state in step with whether the input mode is Keyboard. snapshotFlow reads
 * inputModeManager.inputMode, maps each reading to a keyboard test, drops repeats, and
 * collectLatest writes each value into state. invokeSuspend works as a two-step state machine
 * keyed by label: 0 builds the flow and starts collecting, and 1 handles the resume once
 * collection ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class InputModeCollectLambda(
    private val inputModeManager: InputModeManager,
    private val state: MutableState<Boolean>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 means not started and 1 means waiting on collection; any other value makes invokeSuspend
     * throw.
     */
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        InputModeCollectLambda(inputModeManager, state, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as InputModeCollectLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Example: moving from Touch to Keyboard emits true once, and a second Keyboard
                // reading emits nothing because distinctUntilChanged drops the repeat.
                val flow = snapshotFlow { inputModeManager.inputMode }
                    .map { it == InputMode.Keyboard }
                    .distinctUntilChanged()
                // Set before the call so that a later resume enters branch 1 rather than building
                // a second flow.
                label = 1
                // Collects with this lambda as the continuation, so the call may suspend here.
                @Suppress("UNCHECKED_CAST")
                val collect = collectLatestReference as (Flow<Boolean>, suspend (Boolean) -> Unit, Continuation<Any?>) -> Any?
                if (collect(flow, { state.value = it }, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/**
 * Holding collectLatest as a function value lets it be cast and called with an explicit
 * continuation.
 */
private val collectLatestReference: suspend Flow<Boolean>.(suspend (Boolean) -> Unit) -> Unit = Flow<Boolean>::collectLatest
