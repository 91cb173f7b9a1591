package com.kochava.measurement.base.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.job.dependency.internal.DependencyConfig;
import com.kochava.core.job.dependency.internal.DependencyConfigApi;
import com.kochava.core.job.dependency.internal.DependencyResult;
import com.kochava.core.job.dependency.internal.DependencyResultApi;
import com.kochava.core.job.internal.JobHostParameters;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.ratelimit.internal.RateLimitAttemptApi;
import com.kochava.measurement.base.job.internal.Dependency;
import com.kochava.measurement.base.job.internal.DependencyApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

/**
 * Dependency which resolves for when it is allowed to send a data.
 * It only watches for rate limit exclusions.
 */
@AnyThread
public final class DependencyRateLimit
		extends Dependency
{
	/**
	 * The id.
	 */
	@NonNull public static final String id = Jobs.DependencyRateLimit;

	/**
	 * The logger.
	 */
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", DependencyRateLimit.id);

	/**
	 * Constructor.
	 *
	 * @param moduleName      The module name.
	 * @param category        The category name.
	 * @param dependencyId    The dependency id.
	 * @param logger          The logger.
	 */
	public DependencyRateLimit(@NonNull final String moduleName,
							   @NonNull final String category,
							   @NonNull final String dependencyId,
							   @NonNull final ClassLoggerApi logger)
	{
		super(moduleName,
			  category,
			  dependencyId,
			  logger
		);
	}

	/**
	 * Build a dependency.
	 *
	 * @return The new dependency.
	 */
	@NonNull
	public static DependencyApi build() {
		// Built for the Base module in the rate limiting category, using the shared static logger.
		return new DependencyRateLimit("Base",
									   Jobs.CategoryRateLimiting,
									   id,
									   logger
		);
	}

	@NonNull
	@Override
	public final DependencyConfigApi a(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;

		// This always starts as met. Rate limiting is applied only when the result is checked
		// below.
		return DependencyConfig.buildDefaultMet();
	}

	@NonNull
	@Override
	public final DependencyResultApi c(@NonNull final JobHostParameters hostParameters) {
		final JobParams params = (JobParams)hostParameters;

		// An unlimited rate is met without asking for the attempt status.
		if (params.rateLimit.isRateUnlimited()) {
			return DependencyResult.buildMet();
		}
		// The status is read once, so both checks below use the same attempt.
		final RateLimitAttemptApi attempt = params.rateLimit.status();
		if (attempt.isAttemptAllowed()) {
			// This can be sent now.
			return DependencyResult.buildMet();
		}

		// The wait comes from the attempt's delay, in milliseconds. Once it has passed, the
		// dependency can be checked again.
		if (attempt.isAttemptAfterDelayAllowed()) {
			// This is ready to send after some wait.
			return DependencyResult.buildNotMetWithDelay(attempt.getAttemptDelayMillis());
		}

		// Not allowed, with or without a delay.
		return DependencyResult.buildNotMet();
	}
}
