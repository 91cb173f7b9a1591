/*
 * Job node tied to a cancellable continuation, with kind choosing one of two behaviours. Kind 0
 * runs when the job starts cancelling and cancels the continuation; any other kind runs on
 * completion and resumes it with Unit.
 */
package com;

import kotlin.Result;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.JobNode;

public final class ResumeOnCancel extends JobNode {
    public final int kind;
    public final CancellableContinuationImpl continuation;


    public ResumeOnCancel(CancellableContinuationImpl continuation, int kind) {
        super();
        this.kind = kind;
        this.continuation = continuation;
    }

    @Override
    public final boolean getOnCancelling() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void invoke(Throwable cause) {
        switch (this.kind) {
            case 0:
                CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
                // getJob is the job this node is installed on, and the continuation derives its
                // cancellation cause from that job.
                cancellableContinuationImpl.parentCancelled$kotlinx_coroutines_core(cancellableContinuationImpl.getContinuationCancellationCause(getJob()));
                return;
            default:
                CancellableContinuationImpl cancellableContinuationImpl2 = this.continuation;
                Result.Companion companion = Result.Companion;
                // Resumes with a successful Result of Unit whatever the cause argument holds, so a
                // failed job still resumes the waiter normally.
                cancellableContinuationImpl2.resumeWith(Result.constructor_impl(Unit.INSTANCE));
                return;
        }
    }
}
