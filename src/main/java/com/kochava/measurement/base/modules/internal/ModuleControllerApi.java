package com.kochava.measurement.base.modules.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.measurement.base.job.internal.JobItemApi;

/**
 * Host that modules call back into. Module.flushQueue hands buffered job items to queue once this
 * controller is set.
 */
@AnyThread
public interface ModuleControllerApi
{
    /**
     *
     * @return A context.
     */
    @NonNull Context getContext();

    /**
     *
     * @return A task manager.
     */
    @NonNull TaskManagerApi getTaskManager();

    /**
     *
     * @param jobItem The job item.
     */
    void queue(@NonNull JobItemApi jobItem);
}
