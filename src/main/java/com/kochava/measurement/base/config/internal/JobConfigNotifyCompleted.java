/*
 * Notifies an optional listener that a config response has arrived, as a persistent job that
 * depends on the config job. isJobAlreadyComplete compares the last notification time with the
 * config's received time, so each newly received config makes the job due again. transmitRequest
 * does no work and completes at once. onComplete then builds a Config holding whether GDPR
 * applies, posts it to the listener on the UI thread, and stamps notifiedTimeMillis, which is the
 * only state this job carries between runs.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.task.manager.internal.TaskManagerApi;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.config.CompletedConfigListener;
import com.kochava.measurement.base.config.Config;
import com.kochava.measurement.base.config.ConfigApi;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

/**
 * @exclude
 */
public final class JobConfigNotifyCompleted
    extends Job<Void>
{
    public static final @NonNull String id = Jobs.JobConfigNotifyCompleted;

    public static final @NonNull ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", JobConfigNotifyCompleted.id);

    /**
     * This stays zero until the first successful completion, so the first check reports the job as
     * incomplete whenever the config received time is zero or later.
     */
    public long notifiedTimeMillis = 0;

    @VisibleForTesting
    public final @Nullable CompletedConfigListener completedConfigListener;

    /**
     * The listener may be null; the job still runs and still records its notification time.
     */
    public static @NonNull @Contract("_ -> new") JobApi build(final @Nullable CompletedConfigListener completedConfigListener)
    {
        return new JobConfigNotifyCompleted(completedConfigListener);
    }

    public JobConfigNotifyCompleted(final @Nullable CompletedConfigListener completedConfigListener)
    {
        // Jobs.JobConfig is the only dependency, so this job waits on the config job, which sets
        // the received time that isJobAlreadyComplete reads.
        super(
            "Base",
            Jobs.CategoryConfig,
            id,
            "",
            Arrays.asList(
                Jobs.JobConfig
            ),
            JobType.Persistent,
            TaskQueue.IO,
            logger
        );

        this.completedConfigListener = completedConfigListener;
    }

    @Override
    public @NonNull JobConfigApi getJobConfig(final @NonNull JobParams params)
    {
        return com.kochava.core.job.job.internal.JobConfig.build();
    }

    @Override
    public boolean isJobAlreadyComplete(final @NonNull JobParams params)
    {
        final long configCompletedTimeMillis = params.profile.config().getReceivedTimeMillis();

        // The comparison is strict. For example, a config received at 1000 and notified at 1200
        // gives 1200 > 1000, so the job is complete. A later config received at 1500 gives 1200 >
        // 1500, which is false, so the listener is notified again.
        return notifiedTimeMillis > configCompletedTimeMillis;
    }

    @Override
    public void onStart(final @NonNull JobParams params)
    {

    }

    @Override
    public @NonNull JobResultApi transmitRequest(final @NonNull JobParams params, final @NonNull JobAction action)
    {
        // Nothing to do here; complete immediately.
        return JobResult.buildComplete();
    }

    @Override
    public void onComplete(final @NonNull JobParams params, final @Nullable Void jobResponse, final boolean success, final boolean wasSuccessfullyRejected)
    {
        //As long as the job completed and was not cancelled.
        if (!success) {
            // A failed or cancelled run leaves notifiedTimeMillis unchanged, so the job stays due
            // for the same config.
            return;
        }

        // Task manager.
        final TaskManagerApi taskManager = params.instanceState.getTaskManager();
        // Get the config object.
        final ConfigResponseApi configObject = params.profile.config().getResponse();

        // Only notify when a listener is registered.
        if (completedConfigListener != null) {
            // The Config is built here, before posting, so the listener receives the GDPR value
            // read at this point even if the stored response is replaced before the UI thread runs
            // the callback.
            final ConfigApi config = Config.build(configObject.getPrivacy().getIntelligentConsent().isGdprApplies());
            // Notify the listener on the UI thread.
            taskManager.runOnUiThread(() -> completedConfigListener.onCompletedConfig(config));
        }

        // Record when the listener was notified.
        notifiedTimeMillis = TimeUtil.currentTimeMillis();
    }
}
