package com.kochava.measurement.base.installid.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.job.job.internal.JobAction;
import com.kochava.core.job.job.internal.JobConfig;
import com.kochava.core.job.job.internal.JobConfigApi;
import com.kochava.core.job.job.internal.JobResult;
import com.kochava.core.job.job.internal.JobResultApi;
import com.kochava.core.job.job.internal.JobType;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.measurement.base.installid.RetrievedInstallIdListener;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

import com.ActionRunnable;

/**
 * Job to retrieve the installId.
 */
@AnyThread
public final class JobRetrieveInstallId
		extends Job<String>
{
	/**
	 * The job id.
	 */
	@NonNull public static final String id = Jobs.JobRetrieveInstallId;

	/**
	 * The logger.
	 */
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", JobRetrieveInstallId.id);

	/**
	 * Listener to notify with the retrieved install id.
	 */
	@NonNull
	@VisibleForTesting
	public final RetrievedInstallIdListener retrievedInstallIdListener;

	/**
	 * Constructor.
	 *
	 * @param retrievedInstallIdListener Listener to notify when the result was retrieved.
	 */
	public JobRetrieveInstallId(final RetrievedInstallIdListener retrievedInstallIdListener) {
		// The job runs once (OneShot) on the worker queue and joins the priority 2 public API
		// start group as its only group.
		super("Base",
			  Jobs.CategoryPublicApiPriority2,
			  id,
			  "",
			  Arrays.asList(new String[]{Jobs.GroupPublicApiPriority2Start}),
			  JobType.OneShot,
			  TaskQueue.Worker,
			  logger);
		// The listener is kept for the life of the job. No null check is done here; build declares
		// it @NonNull.
		this.retrievedInstallIdListener = retrievedInstallIdListener;
	}

	/**
	 * Constructs the job.
	 *
	 * @param retrievedInstallIdListener Listener to notify when the result was retrieved.
	 * @return The job.
	 */
	@NonNull
	@Contract("_ -> new")
	public static JobApi build(@NonNull final RetrievedInstallIdListener retrievedInstallIdListener) {
		// Each call returns a new job, so two callers never share a listener.
		return new JobRetrieveInstallId(retrievedInstallIdListener);
	}

	/**
	 * Retrieves the resolved install id from the profile.
	 *
	 * @param hostParameters The host parameters.
	 * @param action         The set action.
	 * @return The completed result holding the resolved install id.
	 */
	@NonNull
	@Override
	public final JobResultApi c(@NonNull final JobHostParameters hostParameters, @NonNull final JobAction action) {
		final JobParams params = (JobParams)hostParameters;

		// The id is read when the job runs, not when it is built, so it reflects whatever the main
		// profile holds at that time.
		final String resolvedInstallId = params.profile.main().getResolvedInstallId();

		return JobResult.buildCompleteWithData(resolvedInstallId);
	}

	/**
	 * Hands the retrieved install id to the listener.
	 *
	 * @param hostParameters   The host parameters.
	 * @param data             The retrieved install id if provided, else null.
	 * @param wasResolved      Completion flag passed by the job host.
	 * @param wasFullyResolved Completion flag passed by the job host.
	 */
	@Override
	public final void d(@NonNull final JobHostParameters hostParameters, @Nullable final String data, final boolean wasResolved, final boolean wasFullyResolved) {
		final JobParams params = (JobParams)hostParameters;

		// A null id ends here without calling the listener. The listener is never handed null,
		// which matches its @NonNull parameter.
		if (data == null) {
			// There was no data.
			return;
		}

		// Deliver the result on the UI thread.
		params.instanceState.getTaskManager().runOnUiThread(new ActionRunnable(this, data, 23));
	}

	/**
	 * Reset the job.
	 *
	 * @param hostParameters The host parameters.
	 */
	@Override
	public final void e(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;
		// Do nothing.
	}

	/**
	 * Checked before the job runs.
	 *
	 * @param hostParameters The host parameters.
	 * @return Always false.
	 */
	@Override
	public final boolean j(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;

		// Returns false for every call, whatever the host parameters hold.
		return false;
	}

	/**
	 * Builds the job config.
	 *
	 * @param hostParameters The host parameters.
	 * @return The default job config.
	 */
	@NonNull
	@Override
	public final JobConfigApi i(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;

		// Uses the default config with no job-specific settings.
		return JobConfig.build();
	}
}
