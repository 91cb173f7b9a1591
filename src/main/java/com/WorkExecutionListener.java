/*
 * When a unit of work finishes, builds a CommandResultCallback that carries the stored list,
 * configuration and database together with the finished work's generational id. It then posts that
 * callback to the stored executor, so the follow-up runs there instead of on the thread that
 * reported completion.
 */
package com;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements ExecutionListener {

    public final Executor executor;
    public final List listeners;
    public final Configuration configuration;
    public final WorkDatabase database;

    public WorkExecutionListener(Executor executor,
        List schedulers,
        Configuration configuration,
        WorkDatabase workDatabase) {

        this.executor = executor;
        // The list passed in as schedulers is stored under the name listeners and handed on
        // unchanged to each callback.
        this.listeners = schedulers;
        this.configuration = configuration;
        this.database = workDatabase;
    }

    @Override
    public void onExecuted(
        WorkGenerationalId workGenerationalId,
        boolean needsReschedule
    ) {
        String tag = Schedulers.a;

        final CommandResultCallback commandResultCallback = new CommandResultCallback(
            26,
            this.listeners,
            workGenerationalId,
            this.configuration,
            this.database
        );

        // The executor decides the thread and timing, so onExecuted returns before the callback
        // runs.
        this.executor.execute(commandResultCallback);
    }


}
