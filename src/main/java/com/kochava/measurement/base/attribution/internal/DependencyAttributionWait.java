/*
 * Holds back attribution work until a config has arrived this launch, the install has been sent,
 * and a wait window measured from the install's send time has passed. The dependency starts as not
 * met. Each evaluation checks the profile in that order and returns not met at the first gap. Once
 * only time remains, it reports the remaining delay so the host can re-check later.
 */
package com.kochava.measurement.base.attribution.internal;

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

@AnyThread
public final class DependencyAttributionWait
		extends Dependency
{
	@NonNull
	public static final String id = Jobs.DependencyAttributionWait;

	@NonNull
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger( "Base",
																					   DependencyAttributionWait.id
	);

	@NonNull
	public static DependencyApi build() {
		// Registers this dependency under the post-install public API category, with "Base" as the
		// module id and its own id as the job id.
		return new DependencyAttributionWait( "Base",
											  Jobs.CategoryPublicApiPostInstall,
											  DependencyAttributionWait.id,
											  DependencyAttributionWait.logger
		);
	}

	public DependencyAttributionWait( @NonNull final String moduleId,
										  @NonNull final String parentId,
										  @NonNull final String jobId,
										  @NonNull final ClassLoggerApi logger )
	{
		super( moduleId, parentId, jobId, logger );
	}

	@Override
	public @NonNull DependencyConfigApi buildConfig( @NonNull final JobHostParameters hostParameters ) {
		final JobParams gammaParams = (JobParams) hostParameters;

		// Starts the dependency as not met, so anything depending on it waits for the first
		// evaluation.
		return DependencyConfig.buildDefaultNotMet();
	}

	@Override
	public @NonNull DependencyResultApi evaluateDependency( @NonNull final JobHostParameters hostParameters ) {
		final JobParams gammaParams = (JobParams) hostParameters;

		// Check if we've got a config.
		if ( !gammaParams.profile.config().isReceivedThisLaunch() ) {

			return DependencyResult.buildNotMet();
		}

		// Wait until the install has been sent.
		if ( !gammaParams.profile.install().isSent() ) {

			return DependencyResult.buildNotMet();
		}

		final long sentTimeMillis = gammaParams.profile.install().getSentTimeMillis();
		// The met time is the install send time plus the attribution wait from this launch's
		// config response; for example, a send at 10,000 ms with a 5,000 ms wait gives 15,000 ms.
		final long metTimeMillis = sentTimeMillis + gammaParams.profile.config().getResponse()
																		.getAttribution()
																		.getWaitMillis();

		if ( TimeUtil.currentTimeMillis() >= metTimeMillis ) {

			return DependencyResult.buildMet();
		}

		// The clock is read again here, so the delay counts from just after the comparison; at
		// 12,000 ms the example above yields a 3,000 ms delay.
		final long metDelayMillis = metTimeMillis - TimeUtil.currentTimeMillis();

		return DependencyResult.buildNotMetWithDelay( metDelayMillis );
	}
}
