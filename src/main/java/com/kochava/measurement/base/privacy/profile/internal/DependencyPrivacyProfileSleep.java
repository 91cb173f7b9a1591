/*
 * A job dependency that is met only while the privacy profile manager does not report sleep.
 * buildConfig registers the dependency as a change listener on the manager. After that, each
 * profile change calls the job listener's update, and getResult reads the manager's sleep state
 * again. onSleepChanged adds a timing data point when sleep ends.
 */
package com.kochava.measurement.base.privacy.profile.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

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

@AnyThread
public final class DependencyPrivacyProfileSleep
		extends Dependency
		implements PrivacyProfileManagerChangedListener
{
	@NonNull
	public static final String id = Jobs.DependencyPrivacyProfileSleep;

	public static final ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", id );

	@NonNull
	public static DependencyApi build()
	{
		// Every instance built here uses the "Base" sdk name, the sleep category and this class's
		// id.
		return new DependencyPrivacyProfileSleep( "Base", Jobs.CategorySleep, id, classLogger );
	}

	public DependencyPrivacyProfileSleep(
			@NonNull final String sdkName,
			@NonNull final String category,
			@NonNull final String id,
			@NonNull final ClassLoggerApi classLogger )
	{
		super( sdkName, category, id, classLogger );
	}

	@NonNull
	@Override
	public final DependencyConfigApi buildConfig( @NonNull final JobHostParameters parameters )
	{
		// Re-evaluate this dependency whenever the privacy profiles change.
		( (JobParams)parameters ).privacyProfileManager.addChangedListener( this );

		// The config starts from the default met state; getResult gives the real answer each time
		// the host checks it.
		return DependencyConfig.buildDefaultMet();
	}

	@Override
	public final void onSleepChanged(
			@NonNull final JobHostParameters parameters,
			final boolean isSleep )
	{
		final JobParams params = (JobParams)parameters;

		// Only leaving sleep records a timing action; going into sleep records nothing.
		if ( !isSleep ) {
			params.dataPointManager.appendSdkTimingAction( SdkTimingAction.PrivacySleepDisabled );
		}
	}

	@Override
	public void onPrivacyProfileManagerValueChanged()
	{
		// jobParameters is inherited from Dependency; a change that arrives while it is null
		// throws instead of being ignored.
		if ( jobParameters == null ) {throw new RuntimeException( "Dependency was not initialized" );}
		// Asking the job listener to update lets the host check this dependency again through
		// getResult.
		jobParameters.jobListener.update();
	}

	@NonNull
	@Override
	public final DependencyResultApi getResult( @NonNull final JobHostParameters parameters )
	{
		final PrivacyProfileManagerApi privacyProfileManager = ( (JobParams)parameters ).privacyProfileManager;

		// While the manager reports sleep, jobs that depend on this stay held back.
		if ( privacyProfileManager.isSleep() ) {
			return DependencyResult.buildNotMet();
		}

		return DependencyResult.buildMet();
	}
}
