/*
 * Completion handler that offers its finished job to a select clause. Mode 0 hands over the job's
 * final state, and every other mode hands over Unit.
 */
package com;

import kotlin.Unit;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectJobNode extends JobNode {
    public final int mode;
    public final JobSupport jobSupport;
    public final SelectInstance selectInstance;

    @Override // kotlinx.coroutines.JobNode
    public final boolean getOnCancelling() {
        switch (this.mode) {
            case 0:
            default:
                return false;
        }
    }

    @Override // kotlinx.coroutines.JobNode
    public final void invoke(Throwable th) {
        switch (this.mode) {
            case 0:
                JobSupport jobSupport = this.jobSupport;
                Object state = jobSupport.getState$kotlinx_coroutines_core();
                // A CompletedExceptionally state is passed on as it is. Other states go through
                // unboxState first, which strips the internal wrapper so the plain result value is
                // offered.
                if (!(state instanceof CompletedExceptionally)) {
                    state = JobSupportKt.unboxState(state);
                }
                this.selectInstance.trySelect(jobSupport, state);
                return;
            default:
                JobSupport jobSupport2 = this.jobSupport;
                Unit unit = Unit.INSTANCE;
                this.selectInstance.trySelect(jobSupport2, unit);
                return;
        }
    }

    public SelectJobNode(JobSupport jobSupport, SelectInstance selectInstance, int mode) {
        this.mode = mode;
        this.jobSupport = jobSupport;
        this.selectInstance = selectInstance;
    }
}
