/*
 * Runs one of two checks against a WorkerWrapper, picked by mode. Mode 0 reads the wrapper's
 * in-memory WorkSpec and returns true when execution must be skipped. That happens when the spec
 * is not ENQUEUED, or when periodic or backed-off work is still before its next run time. Any
 * other mode reads the state stored through the WorkSpecDao, and only when it is ENQUEUED marks it
 * RUNNING, increments the run attempt count and sets a stop reason. It then returns whether that
 * happened.
 */
package com;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapperKt;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import java.util.concurrent.Callable;

public final class WorkEnqueueTask implements Callable {
    public final WorkerWrapper workerWrapper;
    public final int mode;

    public WorkEnqueueTask(WorkerWrapper workerWrapper, int mode) {
        this.mode = mode;
        this.workerWrapper = workerWrapper;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int mode = this.mode;
        WorkerWrapper workerWrapper = this.workerWrapper;
        switch (mode) {
            case 0:
                // true when the work must not run now
                boolean skipExecution = false;
                WorkSpec workSpec = workerWrapper.a;
                // Checks the copy held by the wrapper, not the stored row that the other mode
                // reads.
                if (workSpec.state != WorkInfo.State.ENQUEUED) {
                    String str = WorkerWrapperKt.a;
                    Logger.get().debug(str, workSpec.workerClassName + " is not in ENQUEUED state. Nothing more to do");
                    skipExecution = true;
                    return skipExecution;
                }
                if (workSpec.isPeriodic() || workSpec.isBackedOff()) {
                    long currentTimeMillis = workerWrapper.h.currentTimeMillis();
                    // Example: with the current time at 1000 and the next run at 1500, the work is
                    // skipped; at 1500 or later the check passes and false is returned.
                    long calculateNextRunTime = workSpec.calculateNextRunTime();
                    if (currentTimeMillis < calculateNextRunTime) {
                        Logger.get().debug(WorkerWrapperKt.a, "Delaying execution for " + workSpec.workerClassName + " because it is being executed before schedule.");
                        skipExecution = true;
                        return skipExecution;
                    }
                }
                skipExecution = false;
                return skipExecution;
            default:
                WorkSpecDao workSpecDao = workerWrapper.k;
                boolean started = false;
                boolean enqueued = true;
                String workSpecId = workerWrapper.c;
                // Any stored state other than ENQUEUED writes nothing and yields false.
                if (workSpecDao.getState(workSpecId) != WorkInfo.State.ENQUEUED) {
                    enqueued = false;
                } else {
                    workSpecDao.setState(WorkInfo.State.RUNNING, workSpecId);
                    workSpecDao.incrementWorkSpecRunAttemptCount(workSpecId);
                    workSpecDao.setStopReason(workSpecId, -256);
                }
                if (enqueued) {
                    started = true;
                }
                return Boolean.valueOf(started);
        }
    }
}
