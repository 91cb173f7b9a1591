package com.kochava.measurement.base.deeplinks.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.job.dependency.internal.DependencyConfig;
import com.kochava.core.job.dependency.internal.DependencyConfigApi;
import com.kochava.core.job.dependency.internal.DependencyResult;
import com.kochava.core.job.dependency.internal.DependencyResultApi;
import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.job.internal.Dependency;
import com.kochava.measurement.base.job.internal.DependencyApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

/**
 * Throttles click payloads so that only one is in flight at a time, spaced at least the tracking
 * wait apart.
 */
@AnyThread
public final class DependencyClickTrackingWait
		extends Dependency
{
	@NonNull public static final String           id              = Jobs.DependencyClickTrackingWait;
	public static final         ClassLoggerApi    trackingWaitLogger = Logger.getInstance().buildClassLogger("Base", id);

	/**
	 * Build a new instance of {@link DependencyApi}.
	 *
	 * @return The result.
	 */
	@NonNull
	public static DependencyApi build()
	{
		return new DependencyClickTrackingWait("Base",
				Jobs.CategoryQueues,
				id,
				trackingWaitLogger);
	}

	@Override
	public final DependencyConfigApi buildConfig(final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;
		// Starts out met; the real gating happens in checkDependencyResult.
		return DependencyConfig.buildDefaultMet();
	}

	@Override
	public final DependencyResultApi checkDependencyResult(final JobHostParameters jobParams)
	{
		final JobParams params = (JobParams)jobParams;

		// If the SDK is not running active, ignore all dependencies.
		// Return immediately and allow the jobs to complete without issue.
		if (params.sessionManager.isStateBackgrounded()) {
			return DependencyResult.buildMet();
		}

		// While any payload is queued, no further click payload may proceed.
		if (params.profile.clickQueue().length() > 0) {
			// Only allow one at a time, not met while a payload is in the queue.
			return DependencyResult.buildNotMet();
		}

		// Example: last removal at 10,000 ms plus a 2,000 ms wait gives 12,000 ms. A check at
		// 11,500 ms is not met, with a 500 ms delay.
		final long trackingWaitCompleteTimeMillis =
				params.profile.clickQueue().getLastRemoveTimeMillis() +
						params.profile.config().getResponse().getNetworking().getTrackingWaitMillis();

		if (TimeUtil.currentTimeMillis() >= trackingWaitCompleteTimeMillis) {
			// Only proceed with this if the minimum amount of time between payloads is passed.
			return DependencyResult.buildMet();
		}

		// The clock is read again here, so the delay reflects the time at return.
		return DependencyResult.buildNotMetWithDelay(
				trackingWaitCompleteTimeMillis - TimeUtil.currentTimeMillis());
	}

	public DependencyClickTrackingWait(
			final String module,
			final String category,
			final String id,
			final ClassLoggerApi logger)
	{
		super(module, category, id, logger);
	}
}
