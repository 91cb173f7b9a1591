/*
 * Sends payloads from the profile's click queue as a persistent job on the IO task queue, handing
 * each send to JobPayloadQueueUtil and keeping an attempt counter across runs. configureJob
 * registers the job as a listener on the click queue, so an added entry asks the job host to
 * update, while shouldSkipRun keeps the job idle whenever the queue is empty. The attempt count
 * starts at 1 in build and is set back to 1 in prepareJob. doAction passes it to the send and
 * raises it only when the util reports that it should.
 */
package com.kochava.measurement.base.deeplinks.internal;

import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfig;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.storage.queue.internal.StorageQueueChangedAction;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.JobPayloadQueueUtil;
import com.kochava.measurement.base.payload.internal.PayloadQueueApi;
import com.kochava.measurement.base.payload.internal.PayloadQueueChangedListener;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class JobPayloadQueueClicks
	extends Job<Void>
	implements PayloadQueueChangedListener
{
	@NonNull public static final String         id              = Jobs.JobPayloadQueueClicks;
	public static final         ClassLoggerApi           clicksLogger = Logger.getInstance().buildClassLogger("Base", id);

	/**
	 * Number of the current send attempt passed to the send util; in this class it only grows by
	 * one in doAction or is set back to 1.
	 */
	@VisibleForTesting public                   int              attemptCount;

	/**
	 * Build a new instance of this job.
	 *
	 * @return The result.
	 */
	@Contract("-> new")
	@NonNull
	public static JobApi build()
	{
		final JobPayloadQueueClicks job =
				new JobPayloadQueueClicks("Base",
						Jobs.CategoryQueues,
						id,
						"",
						Arrays.asList(Jobs.GroupQueuesBase),
						JobType.Persistent,
						TaskQueue.IO,
						clicksLogger);
		// Starts at 1 rather than the int default of 0, matching the reset done in prepareJob.
		job.attemptCount = 1;
		return job;
	}

	@Override
	public final JobResultApi doAction(
		@NonNull final JobHostParameters jobParams,
		final JobAction action)
    {
		final JobParams params = (JobParams)jobParams;

		// Snapshot of the counter for this attempt, so the util sees the value from before any
		// increment made below.
		final int attemptCount = this.attemptCount;

		final PayloadQueueApi payloadQueue = params.profile.clickQueue();

        // Obtain a pair, the first bool indicates if the attempt count should increment, and the second
        // is the job result.
        final Pair<Boolean, JobResultApi> result =
                JobPayloadQueueUtil.sendPayload(clicksLogger, attemptCount, params, payloadQueue);

		// Increment the attempt count for the next run if needed.
		if (result.first) {
			// Only a true first element from the util raises the counter; otherwise the next run
			// repeats the same attempt number.
			this.attemptCount++;
		}

        // Return the job result for further handling.
        return result.second;
    }

	@Override
	public final void handleResult(
			@NonNull final JobHostParameters jobParams,
			final Void result,
			final boolean isAborted,
			final boolean isTimedOut)
    {
		final JobParams params = (JobParams)jobParams;
	}

	@Override
	public final void prepareJob(@NonNull final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;
		// A freshly prepared job counts attempts from 1 again, whatever count a previous run left
		// behind.
		attemptCount = 1;
	}

	@Override
	public final JobConfigApi configureJob(@NonNull final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;

		// Watch for queue changes.
		params.profile.clickQueue().addQueueChangedListener(this);

		return JobConfig.build();
	}

    @Override
    public final boolean shouldSkipRun(@NonNull final JobHostParameters jobParams)
    {
        final JobParams params = (JobParams)jobParams;
        // An empty click queue has nothing to send, so the run is skipped until an Add reaches
        // onPayloadQueueChanged.
        return params.profile.clickQueue().length() == 0;
    }

	@WorkerThread
	@Override
	public void onPayloadQueueChanged(
			@NonNull final PayloadQueueApi payloadQueue,
			@NonNull final StorageQueueChangedAction queueAction)
	{
		// Any action other than Add is ignored, since only a new entry can give the queue work
		// after shouldSkipRun has found it empty.
		if (queueAction != StorageQueueChangedAction.Add) {
			return;
		}

		// Asks the job host to re-evaluate its jobs, so this job can run now that the queue holds
		// an entry.
		getJobHost().jobListener.update();
	}

	public JobPayloadQueueClicks(
			final String module,
		    final String category,
		    final String id,
		    final String instanceId,
		    final List<String> groups,
		    final JobType type,
		    final TaskQueue taskQueue,
		    final ClassLoggerApi logger)
	{
		super(module, category, id, instanceId, groups, type, taskQueue, logger);
	}
}
