/*
 * Adds one domain to the deeplink wrapper domains held by the data point manager, as a one-shot
 * job on the Worker queue in the priority-2 public API group. JobProcessStandardDeeplink asks the
 * same manager through isDeeplinkWrapperDomain whether a link's host should be unwrapped. A domain
 * registered here therefore affects unwrapping only once this job's doAction has run. The job sets
 * no timeout and produces no result data, and its pre and post steps do nothing.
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
 * Registers a deeplink wrapper domain.
 */
@AnyThread
public final class JobRegisterDeeplinkWrapperDomain
		extends Job<Void>
{
	@NonNull
	public static final String id = Jobs.JobRegisterDeeplinkWrapperDomain;

	@NonNull
	public static final ClassLoggerApi wrapperDomainLogger = Logger.getInstance().buildClassLogger( "Base", id );

	/**
	 * Passed unchanged to appendDeeplinkWrapperDomain; the job itself does no checking or
	 * normalizing.
	 */
	@NonNull
	@VisibleForTesting
	public final String domain;

	@Contract( "_ -> new" )
	@NonNull
	public static JobApi build( @NonNull final String domain )
	{
		return new JobRegisterDeeplinkWrapperDomain( domain );
	}

	public JobRegisterDeeplinkWrapperDomain( @NonNull final String domain )
	{
		super( "Base",
				Jobs.CategoryPublicApiPriority2,
				id,
				"",
				Arrays.asList( Jobs.GroupPublicApiPriority2Start ),
				JobType.OneShot,
				TaskQueue.Worker,
				wrapperDomainLogger );

		this.domain = domain;
	}

	@NonNull
	@Override
	public final JobConfigApi initialize( @NonNull final JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
		// Built without a timeout, unlike the clamped timeout of the deeplink processing job.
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

		// The single effect of this job; how duplicates or malformed domains are handled is up to
		// the manager.
		jobParams.dataPointManager.appendDeeplinkWrapperDomain( domain );

		// Completes with no result data.
		return JobResult.buildComplete();
	}

	@Override
	public final void doPostAction( @SuppressWarnings( "TypeMayBeWeakened" ) @NonNull final JobHostParameters jobHostParameters,
							@Nullable final Object data,
							final boolean jobSuccess,
							final boolean jobTimedOut )
	{
		// No follow-up work is needed after the append.
		final JobParams jobParams = (JobParams) jobHostParameters;
	}

	@Override
	public final void doPreAction( @SuppressWarnings( "TypeMayBeWeakened" ) @NonNull final JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
	}
}
