/*
 * Adds, replaces or removes one named custom value in the stored install profile and then copies
 * the stored values into the data point instance. It is a one-shot job in the priority-2 public
 * API category and start group, run on the worker queue. Unlike the identifier and identity link
 * jobs beside it, doAction has no consent check, so the edit is made whatever the consent state.
 * doPostAction reads the values back from the profile, so the data point side reflects what was
 * stored.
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
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

@SuppressWarnings( "WeakerAccess" )
@AnyThread
public final class JobRegisterCustomValue
		extends Job<Void>
{
	@NonNull
	public final static String id = Jobs.JobRegisterCustomValue;
	public final static ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", id );

	@NonNull
	@VisibleForTesting
	public final String name;
	/**
	 * A null value deletes the entry named by name rather than storing a JSON null.
	 */
	@Nullable
	@VisibleForTesting
	public final JsonElementApi value;

	@NonNull
	@Contract( "_, _ -> new" )
	public static JobApi build(
			@NonNull final String name,
			@Nullable final JsonElementApi value )
	{
		return new JobRegisterCustomValue( name, value );
	}

	public JobRegisterCustomValue(
			@NonNull final String name,
			@Nullable final JsonElementApi value )
	{
		// Same registration as the custom identifier job: one-shot, priority-2 public API category
		// and start group, worker queue.
		super( "Base",
				Jobs.CategoryPublicApiPriority2,
				id,
				"",
				Arrays.asList( new String[]{ Jobs.GroupPublicApiPriority2Start } ),
				JobType.OneShot,
				TaskQueue.Worker,
				classLogger );

		this.name = name;
		this.value = value;
	}

	@Override
	public final boolean isComplete(
			@NonNull final JobHostParameters parameters )
	{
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
		// The object is edited in place and stored back below, so entries under other names
		// survive: {x:true} plus name y and value 5 gives {x:true,y:5}.
		final JsonObjectApi customValues = params.profile.install().getCustomValues();
		if ( this.value != null ) {
			classLogger.trace( "Set custom value with name " + this.name );
			customValues.setJsonElement( name, value );
		}
		else {
			classLogger.trace( "Cleared custom value with name " + this.name );
			customValues.remove( name );
		}
		// Stored on every run, even when nothing changed, such as clearing a name that was never
		// set.
		params.profile.install().setCustomValues( customValues );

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
		final JobParams params = (JobParams) parameters;
		// Takes the values from the profile, not from this job, and ignores the exception and
		// timeout flags.
		params.dataPointManager.getDataPointInstance().setCustomValues( params.profile.install().getCustomValues() );
	}

	@Override
	public final void doPreAction(
			@NonNull final JobHostParameters parameters )
	{
	}
}
