/*
 * Gives jobs a base that fixes the core job parameter type to JobParams and adds JobApi, leaving
 * the post-data type to each subclass.
 */
package com.kochava.measurement.base.job.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;

import java.util.List;

/**
 * @exclude
 */
@AnyThread
public abstract class Job<JobHostPostDataType>
        extends com.kochava.core.job.job.internal.Job<JobParams, JobHostPostDataType>
        implements JobApi {
    /**
     * Forwards all eight arguments to the core job constructor in the same order, so a subclass
     * chooses its ids, job type, default task queue and logger here.
     */
    public Job(@NonNull String category,
               @NonNull String jobId,
               @NonNull String jobAction,
               @NonNull String jobTags,
               @NonNull List<String> dependencyIds,
               @NonNull JobType jobType,
               @NonNull TaskQueue defaultTaskQueue,
               @NonNull ClassLoggerApi logger) {
        super(category, jobId, jobAction, jobTags, dependencyIds, jobType, defaultTaskQueue, logger);
    }
}
