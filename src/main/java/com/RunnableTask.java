/*
 * Wraps a plain Runnable as a coroutine scheduler Task, passing the time and flag straight to
 * Task; run simply runs the wrapped block.
 */
package com;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TasksKt;

public final class RunnableTask extends Task {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long time, boolean flag) {
        super(time, flag);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    public final String toString() {
        Runnable runnable = this.block;
        // The debug text shows the runnable's class name, its hex identity, the submission time
        // and the task context.
        return "Task[" + DebugStringsKt.getClassSimpleName(runnable) + "@" + DebugStringsKt.getHexAddress(runnable) + ", " + this.submissionTime + ", " + TasksKt._access$taskContextString(this.taskContext) + "]";
    }
}
