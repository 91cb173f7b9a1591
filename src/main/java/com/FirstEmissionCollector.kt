/*
 * Collects a flow into a shared MutableStateFlow. On the first emission, it creates the state flow
 * seeded with that value. It then completes the deferred with a StateFlowDelegate tied to the
 * scope's job and stores the flow in the shared ref. Later emissions find the ref filled and only
 * overwrite its value.
 */
package com

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job

class FirstEmissionCollector<T>(
    private val flowRef: Ref.ObjectRef<MutableStateFlow<T>?>,
    private val scope: CoroutineScope,
    private val deferredFlow: CompletableDeferred<Result<StateFlowDelegate<T>>>
) : FlowCollector<T> {
    public override suspend fun emit(
        `value`: T
    ): Unit {
        val existing: MutableStateFlow<T>? =
            flowRef.element
        if (existing != null) {
            existing.value = `value`
        } else {
            val newFlow: MutableStateFlow<T> =
                MutableStateFlow(`value`)
            // The deferred is completed before the ref is set. Any waiter therefore receives a
            // flow that already holds the first value.
            deferredFlow.complete(Result.success(StateFlowDelegate(newFlow, scope.coroutineContext.job)))
            flowRef.element = newFlow
        }
    }
}
