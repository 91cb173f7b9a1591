/*
 * Bridges an AwaiterQueue slot to a suspended coroutine. The waiting side stores its continuation
 * and cancel hook here, and an error resumes that continuation with a failure. Cancellation drops
 * both references, so an error that arrives later does nothing.
 */
package com;

import androidx.compose.runtime.internal.AwaiterQueue;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationAwaiter extends AwaiterQueue.Awaiter {
    public CancellableContinuationImpl continuation;
    public Function1 onCancel;

    @Override
    public final void cancel() {
        this.onCancel = null;
        this.continuation = null;
    }

    @Override
    public final void resumeWithException(Throwable th) {
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl != null) {
            Result.Companion companion = Result.Companion;
            cancellableContinuationImpl.resumeWith(ResultKt.createFailure(th));
        }
    }
}
