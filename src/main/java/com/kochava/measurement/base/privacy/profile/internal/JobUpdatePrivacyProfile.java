/*
 * A one-shot job on the worker queue that applies one change to the privacy profile manager. It
 * either registers a user profile or turns a named profile on or off. Each factory sets one of the
 * two fields and leaves the other null. The change is applied in onComplete. buildResult completes
 * right away and the job never retries, so the change is attempted once.
 */
package com.kochava.measurement.base.privacy.profile.internal;

import android.util.Pair;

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

@AnyThread
public final class JobUpdatePrivacyProfile
		extends Job<Void>
{
	@NonNull
	public static final String id = Jobs.JobUpdatePrivacyProfile;

	public static final ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", id );

	/**
	 * Set only by buildRegisterProfile; it stays null for jobs that toggle a profile.
	 */
	@Nullable
	@VisibleForTesting
	public final PrivacyProfileApi privacyProfile;

	/**
	 * first is the profile name and second is the enabled flag; only buildSetProfileEnabled sets
	 * it.
	 */
	@Nullable
	@VisibleForTesting
	public final Pair<String, Boolean> profileEnabled;

	@Contract( "_ -> new" )
	@NonNull
	public static JobApi buildRegisterProfile( @NonNull final PrivacyProfileApi privacyProfile )
	{
		return new JobUpdatePrivacyProfile( privacyProfile, null );
	}

	@Contract( "_, _ -> new" )
	@NonNull
	public static JobApi buildSetProfileEnabled(
			@NonNull final String profileName,
			final boolean profileEnabled )
	{
		// The boolean is boxed into the Pair; for example ("x", false) later becomes
		// setProfileEnabled("x", false).
		return new JobUpdatePrivacyProfile( null, new Pair<>( profileName, profileEnabled ) );
	}

	public JobUpdatePrivacyProfile(
			@Nullable final PrivacyProfileApi privacyProfile,
			@Nullable final Pair<String, Boolean> profileEnabled )
	{
		// Passed to the base Job: public API priority 1 category, an empty string, a list naming
		// JobExecuteAdvancedInstruction, the one-shot type and the worker task queue.
		super( "Base",
			   Jobs.CategoryPublicApiPriority1,
			   id,
			   "",
			   Arrays.asList( Jobs.JobExecuteAdvancedInstruction ),
			   JobType.OneShot,
			   TaskQueue.Worker,
			   classLogger );

		this.privacyProfile = privacyProfile;
		this.profileEnabled = profileEnabled;
	}

	@NonNull
	@Override
	public final JobConfigApi getConfig( @NonNull final JobHostParameters parameters )
	{
		final JobParams params = (JobParams)parameters;

		return JobConfig.build();
	}

	@Override
	public final void onComplete(
			@NonNull final JobHostParameters parameters,
			@Nullable final Void actionResponse,
			final boolean didTimeOut,
			final boolean didEarlyExitRequestRetry )
	{
		final JobParams params = (JobParams)parameters;

		// If both fields are non-null, only the profile registration runs; if both are null, the
		// job changes nothing.
		if ( privacyProfile != null ) {
			params.privacyProfileManager.registerUserProfile( privacyProfile );
		} else if ( profileEnabled != null ) {
			params.privacyProfileManager.setProfileEnabled( profileEnabled.first, profileEnabled.second );
		}
	}

	@Override
	public final void onCancel( @NonNull final JobHostParameters parameters )
	{
		// A cancelled job does not apply its change.
		final JobParams params = (JobParams)parameters;
	}

	@NonNull
	@Override
	public final JobResultApi buildResult(
			@NonNull final JobHostParameters parameters,
			@NonNull final JobAction action )
	{
		final JobParams params = (JobParams)parameters;

		// The job completes at once with no action response, so onComplete receives a null Void.
		return JobResult.buildComplete();
	}

	@Override
	public final boolean shouldRetry( @NonNull final JobHostParameters parameters )
	{
		final JobParams params = (JobParams)parameters;

		// A failed run is not repeated.
		return false;
	}
}
