/*
 * Runs one of four actions when the kotlinx.coroutines job this node is attached to completes;
 * kind picks the action and it is applied to the single target. Kind 0 cancels a CompletableFuture
 * if the job ended with a cause. Kind 1 disposes a handle, and kind 2 forwards the cause to a
 * callback. Any other kind resumes a waiting continuation with the job's final state.
 */
package com;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupportKt;

public final class JobCompletionHandler extends JobNode {
    public final int kind;
    public final Object target;

    public JobCompletionHandler(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlinx.coroutines.JobNode
    public final boolean getOnCancelling() {
        // Every kind returns false, so the node runs on final completion rather than when
        // cancellation begins.
        switch (kind) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override // kotlinx.coroutines.JobNode
    public final void invoke(Throwable cause) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    Future future = (CompletableFuture) target;
                    // A null cause means normal completion, which leaves the future alone. An
                    // already finished future is skipped, and cancel(false) does not interrupt a
                    // running task.
                    if (cause != null && !future.isDone()) {
                        future.cancel(false);
                    }
                    return;
                }
            case 1:
                ((DisposableHandle) target).dispose();
                return;
            case 2:
                {
                    ((Function1) target).invoke(cause);
                    return;
                }
            default:
                {
                    // Resumes the waiting continuation with the job's final result or failure.
                    Continuation continuation = (JobResultContinuation) target;
                    // Reads the job's final state. A CompletedExceptionally resumes the
                    // continuation with a failure carrying its cause; any other state is unwrapped
                    // by unboxState and delivered as a success.
                    Object state = getJob().getState$kotlinx_coroutines_core();
                    if (state instanceof CompletedExceptionally) {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(((CompletedExceptionally) state).cause)));
                    } else {
                        Result.Companion companion = Result.Companion;
                        continuation.resumeWith(Result.constructor_impl(JobSupportKt.unboxState(state)));
                    }
                    return;
                }
        }
    }
}
