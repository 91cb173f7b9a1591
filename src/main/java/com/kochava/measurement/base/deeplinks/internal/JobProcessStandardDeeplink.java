/*
 * Resolves an incoming deeplink path into a deeplink and hands it to a listener on the UI thread.
 * initialize clamps the requested timeout. doAction then runs in three steps: it follows up to
 * five redirect hops for paths on wrapper domains or with a kva_unwrap override, queries the
 * smartlink endpoint with the resulting path, and queues any click URL from the reply before
 * returning a Result. doPostAction turns that Result, or its absence after a timeout or stop, into
 * the listener callback. The fields unwrapCompleted, currentPath and retryCount carry state
 * between repeated doAction runs after a delayed retry, so the network unwrap is done only once
 * per job.
 */
package com.kochava.measurement.base.deeplinks.internal;

import android.net.Uri;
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
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.network.internal.NetworkRequest;
import com.kochava.core.network.internal.NetworkRequestApi;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.kochava.core.task.internal.TaskQueue;
import com.kochava.core.util.internal.MathUtil;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.deeplinks.Deeplink;
import com.kochava.measurement.base.deeplinks.DeeplinkApi;
import com.kochava.measurement.base.deeplinks.ProcessedDeeplinkListener;
import com.kochava.measurement.base.job.internal.Job;
import com.kochava.measurement.base.job.internal.JobApi;
import com.kochava.measurement.base.job.internal.JobParams;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.payload.internal.Payload;
import com.kochava.measurement.base.payload.internal.PayloadApi;
import com.kochava.measurement.base.payload.internal.PayloadType;
import com.ConfigurableCallbackHandler;

import java.util.Arrays;

import org.jetbrains.annotations.Contract;

/**
 * Process standard deeplinks job.
 */
@AnyThread
public final class JobProcessStandardDeeplink
		extends Job<JobProcessStandardDeeplink.Result>
{
	@NonNull
	public static final String id = Jobs.JobProcessStandardDeeplink;

	@NonNull
	public static final ClassLoggerApi processLogger = Logger.getInstance().buildClassLogger( "Base", id );

	/**
	 * The path as given by the caller. It is sent as original_path once unwrapping has changed
	 * currentPath, and it is the result path when no Result reaches doPostAction.
	 */
	@NonNull
	@VisibleForTesting
	public final String inputPath;

	/**
	 * Requested timeout; initialize clamps it into the configured deeplink range before use.
	 */
	@VisibleForTesting
	public final long inputTimeoutMillis;

	@NonNull
	@VisibleForTesting
	public final ProcessedDeeplinkListener processedDeeplinkListener;

	/**
	 * Set after the unwrap loop finishes, so a delayed retry of doAction goes straight to the
	 * smartlink query with the already unwrapped currentPath.
	 */
	public boolean unwrapCompleted = false;
	/**
	 * Starts as inputPath and advances to each Location header returned during unwrapping.
	 */
	public String currentPath;

	/**
	 * Passed with the smartlink payload transmit; doPreAction sets it back to 1 and a delayed
	 * retry with a set delay raises it.
	 */
	public int retryCount = 1;

	@Contract( "_, _, _ -> new" )
	@NonNull
	public static JobApi build( @NonNull final String inputPath,
						final long inputTimeoutMillis,
						@NonNull final ProcessedDeeplinkListener processedDeeplinkListener )
	{
		return new JobProcessStandardDeeplink( inputPath, inputTimeoutMillis, processedDeeplinkListener );
	}

	public JobProcessStandardDeeplink( @NonNull final String inputPath,
										final long inputTimeoutMillis,
										@NonNull final ProcessedDeeplinkListener processedDeeplinkListener )
	{
		// Runs as a one-shot job on the IO queue, where doAction performs its network requests.
		super( "Base",
				Jobs.CategoryPublicApiPriority3,
				id,
				"",
				Arrays.asList( Jobs.GroupPublicApiPriority3Start ),
				JobType.OneShot,
				TaskQueue.IO,
				processLogger );

		this.inputPath = inputPath;
		this.inputTimeoutMillis = inputTimeoutMillis;
		this.processedDeeplinkListener = processedDeeplinkListener;
		this.currentPath = inputPath;
	}

	@NonNull
	@Override
	public final JobConfigApi initialize( @NonNull final JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;

		// Keeps the caller's timeout within the configured bounds; for example, with a range of
		// 1000 to 30000 ms, an input of 500 becomes 1000 and 60000 becomes 30000.
		final long timeoutMillis = MathUtil.clamp(
				inputTimeoutMillis,
				jobParams.profile.config()
						.getResponse()
						.getDeeplinks().getTimeoutMinimumMillis(),
				jobParams.profile.config()
						.getResponse()
						.getDeeplinks().getTimeoutMaximumMillis() );

		processLogger.debugDiagnostic( "Processing a standard deeplink with a timeout of " + TimeUtil.millisToSecondsDecimal( timeoutMillis ) + " seconds" );

		return JobConfig.buildWithTimeout( timeoutMillis );
	}

	@SuppressWarnings( "RedundantCast" )
	@Override
	public final boolean isJobComplete( final @NonNull JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
		return false;
	}

	@NonNull
	@Override
	public final JobResultApi doAction( @NonNull final JobHostParameters jobHostParameters,
								@NonNull final JobAction action )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;

		// Ignore if the sdk is disabled.
		if ( jobParams.profile.config().getResponse().getGeneral().isSdkDisabled() ) {
			processLogger.trace( "SDK disabled, aborting" );
			// The listener still gets a deeplink built from no response data and the input path,
			// and doPostAction logs the reason.
			return JobResult.buildCompleteWithData( new Result( inputPath, Deeplink.build( null, inputPath ), "ignored because the sdk is disabled" ) );
		}

		// Same early result when the smartlink payload type is not allowed.
		if ( !jobParams.dataPointManager.isPayloadAllowed( PayloadType.Smartlink ) ) {
			processLogger.trace( "Payload disabled, aborting" );
			return JobResult.buildCompleteWithData( new Result( inputPath, Deeplink.build( null, inputPath ), "ignored because the feature is disabled" ) );
		}

		// On a run after a delayed retry the unwrap loop is skipped, so original_path is rebuilt
		// here from whether an earlier run changed currentPath; on the first run it starts null.
		String wrapper = unwrapCompleted && !inputPath.equals( currentPath ) ? inputPath : null;

		if ( !unwrapCompleted ) {
			// Try for a few attempts until the Uri is not changing.
			for ( int i = 0; i < 5; i++ ) {
				final Pair<Boolean, String> unwrapResult;

				// Each pass unwraps the path reached by the previous pass, so a wrapper link that
				// redirects to another wrapper link takes two passes; the loop stops after five
				// hops even if redirects continue.
				final String unwrapLocation = this.currentPath;

				//
				// Unwrap
				//
				if ( TextUtil.isNullOrBlank( unwrapLocation ) ) {
					processLogger.trace( "Unwrap invalid path" );

					unwrapResult = new Pair<>( false, unwrapLocation );
				}
				else {
					final Boolean enable;
					boolean enableUnwrap = false;

					final Uri uri = Uri.parse( unwrapLocation );

					// Check for a locally defined override.
					enable = ObjectUtil.optBoolean( uri.getQueryParameter( "kva_unwrap" ) );
					// A kva_unwrap query value overrides the domain check either way; only when
					// optBoolean yields null does the domain lookup decide.
					if ( enable != null ) {
						processLogger.trace( "Unwrap override " + ( enable ? "enabled" : "disabled" ) );

						enableUnwrap = enable;
					}
					// Otherwise, try to resolve this as a wrapper domain.
					else {
						final String domain = uri.getHost();

						// A path with no host is not unwrapped.
						if ( TextUtil.isNullOrBlank( domain ) ) {
							processLogger.trace( "Unwrap unable to determine domain" );

							enableUnwrap = false;
						}
						else {
							// The host must be one of the wrapper domains held by
							// dataPointManager, the same manager JobRegisterDeeplinkWrapperDomain
							// appends to.
							enableUnwrap = jobParams.dataPointManager.isDeeplinkWrapperDomain( domain );
							processLogger.trace( "Unwrap domain " + ( enableUnwrap ? "enabled" : "disabled" ) );
						}
					}

					// If we should unwrap, unwrap and attempt to resolve
					if ( !enableUnwrap ) {
						// A false first value ends the loop below without changing currentPath.
						unwrapResult = new Pair<>( false, unwrapLocation );
					}
					else {
						final NetworkRequestApi networkRequest;
						final NetworkResponseApi networkResponse;
						final String location;

						// Build the request and transmit it.
						networkRequest = NetworkRequest.buildGet( jobParams.instanceState.getContext(),
								Uri.parse( unwrapLocation ) );

						// Redirects are not followed, so the redirect target can be read from the
						// Location header and checked for further wrapping one hop at a time.
						networkRequest.setFollowRedirects( false );

						networkResponse = networkRequest.transmit(
								1,
								new ConfigurableCallbackHandler( 21 ) );

						processLogger.debug( networkResponse.getLog() );

						// A failed request keeps the current path as final rather than failing the
						// job.
						if ( !networkResponse.isSuccess() ) {
							processLogger.trace( "Unwrap network request failed" );
							processLogger.debugDiagnostic( "Deeplink " + unwrapLocation + " unwrap did not succeed" );
							unwrapResult = new Pair<>( false, unwrapLocation );
						}
						else {
							// Reads the redirect target; a missing header yields the empty default
							// and is treated as no further hop.
							location = networkResponse.getHeaders().getString( "location", "" );
							if ( TextUtil.isNullOrBlank( location ) ) {
								processLogger.trace( "Unwrap unable to resolve path location from response" );
								processLogger.debugDiagnostic( "Deeplink " + unwrapLocation + " unwrap did not succeed" );
								unwrapResult = new Pair<>( false, unwrapLocation );
							}
							else {
								unwrapResult = new Pair<>( true, location );
							}
						}
					}
				}

				// If the job is no longer running, for example after its timeout, it ends without
				// data and doPostAction falls back to inputPath.
				if ( !isRunning() ) {
					return JobResult.buildComplete();
				}
				else if ( unwrapResult.first ) {
					processLogger.debugDiagnostic( "Deeplink " + unwrapLocation + " unwrapped successfully to " + unwrapResult.second );

					// Advance to the redirect target and record the input path as the wrapper for
					// original_path.
					currentPath = unwrapResult.second;
					wrapper = inputPath;
				}
				else {
					// Either unwrapping was not necessary or finished.
					break;
				}
			}

			// Set even when no hop succeeded, so later runs never repeat the network unwrap.
			unwrapCompleted = true;
		}

		//
		// Deeplinks
		//
		processLogger.trace( "Has path, querying deeplinks API" );
		final Uri url = PayloadType.Smartlink.getDefaultUrl();
		final Uri.Builder builder = url.buildUpon();

		builder.appendQueryParameter( "path", currentPath );

		if ( wrapper != null ) {
			// original_path is sent only when at least one hop was unwrapped.
			builder.appendQueryParameter( "original_path", wrapper );
		}

		final PayloadApi payload = Payload.buildGetWithUrl( PayloadType.Smartlink, jobParams.instanceState.getStartTimeMillis(),
				jobParams.profile.main().getStartCount(), TimeUtil.currentTimeMillis(), builder.build() );

		// The reply decides between the three outcomes below: a result from the service, a delayed
		// retry, or a failure result.
		final NetworkResponseApi networkResponse = jobParams.payloadManager.transmit(
				jobParams.instanceState.getStartTimeMillis(),
				payload,
				jobParams.instanceState.getContext(),
				retryCount );

		if ( !isRunning() ) {
			return JobResult.buildComplete();
		}

		// A successful reply may carry an app_link object with a click URL and a deeplink object.
		if ( networkResponse.isSuccess() ) {
			final DeeplinkApi deeplink;
			final JsonObjectApi jsonObject;
			final JsonObjectApi deeplinkObject;
			final JsonObjectApi appLinkObject;
			final String clickUrl;

			jsonObject = networkResponse.getData().asJsonObject();

			appLinkObject = jsonObject.getJsonObject( "app_link", true );
			clickUrl = appLinkObject.getString( "click_url", "" );

			processLogger.trace( "Queuing the click url" );
			// The click is skipped under consent restriction or when there is no click URL, but
			// the deeplink is still returned.
			if ( jobParams.profile.isConsentRestricted() ) {
				processLogger.trace( "Consent restricted, skipping" );
			}
			else if ( clickUrl.isEmpty() ) {
				processLogger.trace( "No click url, skipping" );
			}
			else {
				final String installId;

				// The install id override takes precedence when set.
				installId = ObjectUtil.getFirstNotNull( jobParams.profile.main().getInstallIdOverride(), jobParams.profile.main().getInstallId() );

				// Fills {device_id} with the install id and {type} with a fixed id type; Uri.EMPTY
				// is the fallback if the text does not give a URI.
				final Uri clickUri = ObjectUtil.optUri( clickUrl
						.replace( "{device_id}", installId )
						.replace( "{type}", "kochava_device_id" ),
						Uri.EMPTY );

				// Queue the payload for later transmission.
				final PayloadApi clickPayload = Payload.buildGetWithUrl( PayloadType.Click, jobParams.instanceState.getStartTimeMillis(),
						jobParams.profile.main().getStartCount(), TimeUtil.currentTimeMillis(), clickUri );

				// The click is only queued on the profile here; this job does not send it.
				jobParams.profile.clickQueue().add( clickPayload );
			}

			deeplinkObject = jsonObject.getJsonObject( "deeplink", true );
			// Built against currentPath, so the deeplink reflects the unwrapped path rather than
			// the input.
			deeplink = Deeplink.build( deeplinkObject, currentPath );

			// Return successful result data.
			return JobResult.buildCompleteWithData( new Result( currentPath, deeplink, "from the smartlink service" ) );
		}
		else if ( networkResponse.isRetryAllowed() ) {
			// Retry with a delay.
			if ( networkResponse.getRetryDelayMillis() != -1 ) {
				// A delay of -1 leaves retryCount unchanged.
				retryCount++;
			}

			// The rerun after the delay keeps unwrapCompleted and currentPath, so only the
			// smartlink query is repeated.
			return JobResult.buildGoDelay( networkResponse.getRetryDelayMillis() );
		}

		// Return fail result if the job will not be retried.
		return JobResult.buildCompleteWithData(
				new Result( currentPath, Deeplink.build( null, currentPath ), "unavailable because the network request failed" ) );
	}

	@Override
	public final void doPostAction( @SuppressWarnings( "TypeMayBeWeakened" ) @NonNull final JobHostParameters jobHostParameters,
							@Nullable final Object data,
							final boolean jobSuccess,
							final boolean jobTimedOut )
	{
		final JobParams jobParams;
		final Result result;
		final String path;
		final DeeplinkApi deeplink;
		String reason;

		jobParams = (JobParams) jobHostParameters;

		result = (Result) data;

		// data is null when doAction ended without data, such as after the job stopped; the input
		// path and an empty deeplink are used then.
		path = result != null ? result.resolvedPath : inputPath;
		deeplink = result != null ? result.deeplink : Deeplink.build( null, path );
		reason = result != null ? result.reason : "";

		// A timeout replaces any reason carried by the Result.
		if ( jobTimedOut ) {
			processLogger.trace( "Deeplink process timed out, aborting" );
			reason = "unavailable because the process request timed out";
		}

		final double duration = TimeUtil.timeSecondsDecimalSinceTimeMillis( startTimeMillis );
		final double elapsedTime = getElapsedSeconds();
		final boolean originalUrlUsed = path.equals( deeplink.getDestination() ) || deeplink.getDestination().isEmpty();

		processLogger.debugDiagnostic( "Completed processing a standard deeplink at " + elapsedTime + " seconds with a duration of " + duration + " seconds" );
		processLogger.debugDiagnostic( "Deeplink result was " + ( originalUrlUsed ? "the original" : "an enhanced" ) + " destination" );
		processLogger.debugDiagnostic( "Deeplink result was " + reason );

		processLogger.trace( "Process deeplink completed, notifying listener" );

		// Run the callback on the ui thread.
		jobParams.instanceState.getTaskManager().runOnUiThread( () -> processedDeeplinkListener.onProcessedDeeplink( deeplink ) );
	}

	@Override
	public final void doPreAction( @SuppressWarnings( "TypeMayBeWeakened" ) @NonNull final JobHostParameters jobHostParameters )
	{
		final JobParams jobParams = (JobParams) jobHostParameters;
		// Sets the attempt count passed with the smartlink transmit back to 1.
		retryCount = 1;
	}

	/**
	 * Outcome of doAction passed as data to doPostAction. It holds the path the deeplink was
	 * resolved for, the deeplink, and a reason phrase that completes the log line "Deeplink result
	 * was ...".
	 */
	public static class Result
	{
		@NonNull
		public final String resolvedPath;

		@NonNull
		public final DeeplinkApi deeplink;

		@NonNull
		public final String reason;

		public Result( @NonNull final String resolvedPath,
				@NonNull final DeeplinkApi deeplink,
				@NonNull final String reason )
		{
			this.resolvedPath = resolvedPath;
			this.deeplink = deeplink;
			this.reason = reason;
		}
	}
}
