package com.kochava.measurement.base.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.kochava.core.job.dependency.internal.DependencyConfig;
import com.kochava.core.job.dependency.internal.DependencyConfigApi;
import com.kochava.core.job.dependency.internal.DependencyResult;
import com.kochava.core.job.dependency.internal.DependencyResultApi;
import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.measurement.base.datapoint.internal.SdkTimingAction;
import com.kochava.measurement.base.job.internal.Dependency;
import com.kochava.measurement.base.job.internal.DependencyApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

/**
 * Dependency that stays unmet while host sleep is enabled.
 */
@AnyThread
public final class DependencyHostSleep
		extends Dependency
{
	/**
	 * The id.
	 */
	@NonNull public static final String id = Jobs.DependencyHostSleep;

	/**
	 * The logger.
	 */
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", DependencyHostSleep.id);

	/**
	 * If host sleep is enabled.
	 */
	@VisibleForTesting
	public final boolean hostSleep;

	/**
	 * Constructor.
	 *
	 * @param hostSleep If host sleep is enabled.
	 */
	public DependencyHostSleep(final boolean hostSleep) {
		super("Base",
			  Jobs.CategorySleep,
			  id,
			  logger
		);
		// The flag is final, so a given instance never changes its sleep state. Changing it takes
		// a new dependency.
		this.hostSleep = hostSleep;
	}

	/**
	 * Build a dependency.
	 *
	 * @param hostSleep If host sleep is enabled.
	 * @return The new dependency.
	 */
	@NonNull
	public static DependencyApi build(final boolean hostSleep) {
		return new DependencyHostSleep(hostSleep);
	}

	@NonNull
	@Override
	public final DependencyConfigApi a(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;

		// With host sleep the initial config is not met. Otherwise it is met, and a
		// HostSleepDisabled timing action is appended every time this config is built.
		if (hostSleep) {
			// Default to sleep.
			return DependencyConfig.buildDefaultNotMet();
		}

		// Default to not sleep.
		params.dataPointManager.appendSdkTimingAction(SdkTimingAction.HostSleepDisabled);
		return DependencyConfig.buildDefaultMet();
	}

	@NonNull
	@Override
	public final DependencyResultApi c(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;

		// The result follows the constructor flag only and does not change between checks.
		if (hostSleep) {
			return DependencyResult.buildNotMet();
		}

		return DependencyResult.buildMet();
	}
}
