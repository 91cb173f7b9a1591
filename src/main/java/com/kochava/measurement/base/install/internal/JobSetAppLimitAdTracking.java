/*
 * Records the app-level limit ad tracking flag and when it last changed. doAction compares the
 * requested flag with the stored one and does nothing if they match; otherwise it sets the flag on
 * the data point identifiers and the install profile and stamps the current time. Both hooks
 * around the action are empty, so all work happens in doAction.
 */
package com.kochava.measurement.base.install.internal;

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
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("WeakerAccess")
@AnyThread
public final class JobSetAppLimitAdTracking
		extends Job<Void>
{
	@NonNull
	public final static String id = Jobs.JobSetAppLimitAdTracking;
	public final static ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", id );

	/**
	 * The requested flag, fixed at construction; one job carries one setting.
	 */
	@VisibleForTesting
	public final boolean appLimitAdTracking;

	/**
	 * New job per call, so each request is judged against the stored value at the time it runs.
	 */
	@NonNull
	@Contract( "_ -> new" )
	public static JobApi build(
			final boolean appLimitAdTracking )
	{
		return new JobSetAppLimitAdTracking( appLimitAdTracking );
	}

	public JobSetAppLimitAdTracking(
			final boolean appLimitAdTracking )
	{
		super( "Base",
				Jobs.CategoryPublicApiPriority2,
				id,
				"",
				Arrays.asList( new String[]{ Jobs.GroupPublicApiPriority2Start } ),
				JobType.OneShot,
				TaskQueue.Worker,
				classLogger );

		this.appLimitAdTracking = appLimitAdTracking;
	}

	@Override
	public final boolean isComplete(
			@NonNull final JobHostParameters parameters )
	{
		// Always false; repeats are filtered in doAction by comparing with the stored flag.
		return false;
	}

	@Override
	public final JobConfigApi getConfig(
			@NonNull final JobHostParameters parameters )
	{
		return JobConfig.build();
	}

	@Override
	public final JobResultApi doAction(
			@NonNull final JobHostParameters parameters,
			@NonNull final JobAction action )
	{
		final JobParams params = (JobParams) parameters;
		// Equal values end the job with no writes, so the update time marks only real changes:
		// stored false with request false does nothing, while request true goes on.
		if ( params.profile.install().isAppLimitAdTracking() == this.appLimitAdTracking ) {
			classLogger.trace( "App Limit Ad Tracking value did not change, ignoring" );
			return JobResult.buildComplete();
		}

		// Sets the data point identifiers and the profile to the same value so later data matches
		// the stored flag.
		params.dataPointManager.getDataPointIdentifiers().setAppLimitAdTracking( this.appLimitAdTracking );
		params.profile.install().setAppLimitAdTracking( this.appLimitAdTracking );
		// The timestamp is taken after the flag is stored and only when it changed.
		params.profile.install().setAppLimitAdTrackingUpdatedTimeMillis( TimeUtil.currentTimeMillis() );
		return JobResult.buildComplete();
	}

	@SuppressWarnings( "unused" )
	@Override
	public final void doPostAction(
			@NonNull final JobHostParameters parameters,
			@Nullable final Object output,
			final boolean exceptionOccurred,
			final boolean workerTimedOut )
	{
	}

	@Override
	public final void doPreAction(
			@NonNull final JobHostParameters parameters )
	{
	}
}
