/*
 * Adds, replaces or removes one named custom device identifier in the stored install profile, then
 * mirrors the stored set into the data point identifiers. The job is one-shot, grouped with the
 * priority-2 public API jobs and run on the worker queue. doAction returns early when consent is
 * restricted; otherwise it edits the profile's JSON object by name and writes it back.
 * doPostAction has no consent check and copies whatever the profile currently holds, so the two
 * views agree after each run.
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

@SuppressWarnings("WeakerAccess")
@AnyThread
public final class JobRegisterCustomIdentifier
		extends Job<Void>
{
	@NonNull
	public final static String id = Jobs.JobRegisterCustomIdentifier;
	public final static ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", id );

	@NonNull
	@VisibleForTesting
	public final String name;
	/**
	 * Null is the removal signal: the entry named by name is deleted instead of stored.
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
		return new JobRegisterCustomIdentifier( name, value );
	}

	public JobRegisterCustomIdentifier(
			@NonNull final String name,
			@Nullable final JsonElementApi value )
	{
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
		// Always false, so this job never reports itself already done.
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
		// The host is expected to pass JobParams; any other JobHostParameters type throws
		// ClassCastException here.
		final JobParams params = (JobParams) parameters;

		// Check consent
		if ( params.profile.isConsentRestricted() ) {
			classLogger.trace( "Consent restricted, ignoring" );
			// Reported as complete, so a restricted call ends with the profile untouched.
			return JobResult.buildComplete();
		}

		// Read-modify-write of the whole object keeps other names intact: stored {a:1} with name b
		// and value 2 becomes {a:1,b:2}; name a with null becomes {}.
		final JsonObjectApi customDeviceIdentifiers = params.profile.install().getCustomDeviceIdentifiers();
		if ( this.value != null ) {
			classLogger.trace( "Set custom device identifier with name " + this.name );
			customDeviceIdentifiers.setJsonElement( name, value );
		}
		else {
			classLogger.trace( "Cleared custom device identifier with name " + this.name );
			customDeviceIdentifiers.remove( name );
		}
		// Writes the edited object back through the profile so the change is stored.
		params.profile.install().setCustomDeviceIdentifiers( customDeviceIdentifiers );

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
		// Copies without looking at exceptionOccurred or workerTimedOut, and takes the identifiers
		// from the profile rather than from this job.
		params.dataPointManager.getDataPointIdentifiers().setCustomDeviceIdentifiers(
				params.profile.install().getCustomDeviceIdentifiers() );
	}

	@Override
	public final void doPreAction(
			@NonNull final JobHostParameters parameters )
	{
	}
}
