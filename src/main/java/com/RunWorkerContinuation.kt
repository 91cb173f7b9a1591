/*
 * Holds the state of WorkerWrapper's suspended worker run: workerParameters keeps a value across
 * the suspension and label records the resume point. On resumption, invokeSuspend stores the
 * result and calls WorkerWrapper.access$runWorker with the wrapper and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.work.WorkerParameters
import androidx.work.impl.WorkerWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class RunWorkerContinuation(@JvmField public val wrapper: WorkerWrapper, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField public var workerParameters: WorkerParameters? = null;
    @JvmField public var result: Any? = null;
    @JvmField public var label: Int = 0;

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // Flags the continuation as resumed so the suspended call continues from its saved state.
        label = label or Int.MIN_VALUE;
        return WorkerWrapper.`access$runWorker`(wrapper, this);
    }
}
