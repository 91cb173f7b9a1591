/*
 * Stores one named augmentation value on the data point instance, as a one-shot job on the Worker
 * queue in the priority-2 public API group. doAction checks consent first. When the profile is
 * consent restricted, it completes without storing the pair. Otherwise it appends the name and
 * value. No timeout is set and no result data is produced, and the pre and post steps do nothing.
 */
package com.kochava.measurement.base.deeplinks.internal;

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
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

/**
 * Registers a deeplinks augmentation name and value.
 */
@AnyThread
public final class JobRegisterDeeplinksAugmentation
		extends Job<Void>
{
	@NonNull
	public static final String id = Jobs.JobRegisterDeeplinksAugmentation;

	@NonNull
	public static final ClassLoggerApi augmentationLogger = Logger.getInstance().buildClassLogger( "Base", id );

	@NonNull
	@VisibleForTesting
	public final String name;

	/**
	 * May be null; it is passed to appendDeeplinksAugmentation unchanged.
	 */
	@Nullable
	@VisibleForTesting
	public final String value;

	@Contract( "_, _ -> new" )
	@NonNull
	public static JobApi build( @NonNull final String augmentationName, @Nullable final String augmentationValue )
	{
		return new JobRegisterDeeplinksAugmentation( augmentationName, augmentationValue );
	}

	public JobRegisterDeeplinksAugmentation( @NonNull final String augmentationName, @Nullable final String augmentationValue )
	{
		super( "Base",
				Jobs.CategoryPublicApiPriority2,
				id,
				"",
				Arrays.asList( Jobs.GroupPublicApiPriority2Start ),
				JobType.OneShot,
				TaskQueue.Worker,
				augmentationLogger );

		this.name = augmentationName;
		this.value = augmentationValue;
	}

	@NonNull
	@Override
	public final JobConfigApi initialize( @NonNull final JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
		// No timeout is configured for this job.
		return JobConfig.build();
	}

	@SuppressWarnings( "RedundantCast" )
	@Override
	public final boolean isJobComplete( final @NonNull JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
		// Reports the job as not already complete.
		return false;
	}

	@NonNull
	@Override
	public final JobResultApi doAction( @NonNull final JobHostParameters jobHostParameters,
							@NonNull final JobAction action )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;

		// Consent is checked when the job runs, not when it is built, so the restriction in force
		// at that moment decides whether the pair is stored.
		if ( jobParams.profile.isConsentRestricted() ) {
			augmentationLogger.trace( "Consent restricted, ignoring" );
			return JobResult.buildComplete();
		}

		// Name and value go to the data point instance as given; how a repeated name is handled is
		// up to that instance.
		jobParams.dataPointManager.getDataPointInstance().appendDeeplinksAugmentation( name, value );

		// Both paths complete with no result data.
		return JobResult.buildComplete();
	}

	@Override
	public final void doPostAction( @SuppressWarnings( "TypeMayBeWeakened" ) @NonNull final JobHostParameters jobHostParameters,
							@Nullable final Object data,
							final boolean jobSuccess,
							final boolean jobTimedOut )
	{
		// Nothing to do after storing.
		final JobParams jobParams = (JobParams) jobHostParameters;
	}

	@Override
	public final void doPreAction( @SuppressWarnings( "TypeMayBeWeakened" ) @NonNull final JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
	}
}
