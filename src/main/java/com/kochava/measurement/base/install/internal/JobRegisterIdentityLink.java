/*
 * Stores or clears one named identity link in the install profile and, for a new non-null link,
 * decides how it is delivered. doAction checks consent, skips a pair that is already stored, edits
 * and saves the profile's identity link object and pushes it to the data point instance. A new
 * link whose name the data point manager denies is kept in the profile but not sent. Otherwise,
 * before the install is gathered or sent nothing more is done; after that, a stand-alone payload
 * holding just this pair is built, filled and added to the identity link queue.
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
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.Payload;
import com.kochava.measurement.base.payload.internal.PayloadApi;
import com.kochava.measurement.base.payload.internal.PayloadType;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("WeakerAccess")
@AnyThread
public final class JobRegisterIdentityLink
		extends Job<Void>
{
	@NonNull
	public final static String id = Jobs.JobRegisterIdentityLink;
	public final static ClassLoggerApi classLogger = Logger.getInstance().buildClassLogger( "Base", id );

	@NonNull
	@VisibleForTesting
	public final String name;
	/**
	 * A String rather than a JSON element; null clears the link named by name.
	 */
	@Nullable
	@VisibleForTesting
	public final String value;

	@NonNull
	@Contract( "_, _ -> new" )
	public static JobApi build(
			@NonNull final String name,
			@Nullable final String value )
	{
		return new JobRegisterIdentityLink( name, value );
	}

	public JobRegisterIdentityLink(
			@NonNull final String name,
			@Nullable final String value )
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
		// Read before the consent check, but only changed after it passes.
		final JsonObjectApi identityLink = params.profile.install().getIdentityLink();

		// Check consent
		if ( params.profile.isConsentRestricted() ) {
			classLogger.trace( "Consent restricted, ignoring" );
			return JobResult.buildComplete();
		}

		// Skip if the same identity link is already stored
		if ( this.value != null )
		{
			// An identical name and value pair ends the job here: no store, no data point update
			// and no payload, so registering the same link twice queues it once.
			if ( identityLink.contains( name, value ) ) {
				classLogger.trace( "Identity link already exists, ignoring" );
				return JobResult.buildComplete();
			}
		}

		// Clearing, with value null, bypasses the duplicate check above and goes straight to
		// remove and store.
		if ( this.value != null ) {
			classLogger.trace( "Set custom device identifier with name " + this.name );
			identityLink.setString( name, value );
		}
		else {
			classLogger.trace( "Cleared custom device identifier with name " + this.name );
			identityLink.remove( name );
		}
		params.profile.install().setIdentityLink( identityLink );

		// The data point instance is updated here in doAction, since doPostAction is empty.
		params.dataPointManager.getDataPointInstance().setIdentityLink( identityLink );

		// The allow check comes after storing, so a denied name stays in the profile and data
		// point but no stand-alone payload is built.
		if( this.value != null && !params.dataPointManager.isIdentityLinkAllowed( name ) ) {
			classLogger.trace( "Identity link is denied. dropping with name " + this.name );
			return JobResult.buildComplete();
		}

		// Cleared links end here; a removal is never sent as a payload.
		if ( this.value == null ) {
			return JobResult.buildComplete();
		}

		// If install has not gathered or been sent, send along during install, otherwise queue.
		if ( !params.profile.install().isGatheredOrSent() ) {
			classLogger.debugDiagnostic( "Identity link to be sent within install" );
			return JobResult.buildComplete();
		}
		classLogger.debugDiagnostic( "Identity link to be sent as stand alone" );

		// Payload data holds only this pair, not the whole stored object: name u with value 42
		// gives {"identity_link":{"u":"42"}}.
		final JsonObjectApi initialData = JsonObject.build();
		final JsonObjectApi identityLinkInternal = JsonObject.build();
		identityLinkInternal.setString( name, value );
		initialData.setJsonObject( "identity_link", identityLinkInternal );

		// Build a stand alone payload carrying the identity link as initial data
		final PayloadApi payload = Payload.buildPostWithInitialData(
				PayloadType.IdentityLink,
				params.instanceState.getStartTimeMillis(),
				params.profile.main().getStartCount(),
				TimeUtil.currentTimeMillis(),
				params.sessionManager.getUptimeMillis(),
				params.sessionManager.isStateActive(),
				params.sessionManager.getStateActiveCount(),
				initialData );

		// The payload is filled from the context and data point manager before it is queued.
		payload.fill( params.instanceState.getContext(), params.dataPointManager );
		// Queued rather than sent here; each allowed new link registered after the install is
		// gathered or sent adds one payload to this queue.
		params.profile.identityLinkQueue().add( payload );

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
