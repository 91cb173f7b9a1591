/*
 * Implements the public measurement API as a module. Most host calls take the shared lock,
 * sanitize their arguments and log a diagnostic line, then enqueue a job or dependency built from
 * the result instead of doing the work inline. onAttach registers the standing dependencies, jobs
 * and job groups once. Starting builds an InstanceState from the application context and either an
 * app GUID or a partner name, wraps it in a Controller and starts it. That controller's presence
 * is the started flag read by isStarted, startSdk and shutdown, and shutdown clears it along with
 * the shared task manager and logger. Wrapper details written into sdkVersion by
 * executeAdvancedInstruction are copied into InstanceState at start, so they must be set before
 * starting.
 */
package com.kochava.measurement.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.CallbackAdapter;
import com.MeasurementHolder;
import com.kochava.core.json.internal.JsonElement;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.process.Process;
import com.kochava.core.profile.internal.ProfileApi;
import com.kochava.core.util.internal.AppUtil;
import com.kochava.core.util.internal.SanitizeUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.core.util.internal.TimeUtil;
import com.kochava.measurement.base.attribution.RetrievedInstallAttributionListener;
import com.kochava.measurement.base.attribution.internal.DependencyAttributionWait;
import com.kochava.measurement.base.attribution.internal.JobRetrieveInstallAttribution;
import com.kochava.measurement.base.config.CompletedConfigListener;
import com.kochava.measurement.base.config.internal.JobConfig;
import com.kochava.measurement.base.config.internal.JobConfigNotifyCompleted;
import com.kochava.measurement.base.deeplinks.ProcessedDeeplinkListener;
import com.kochava.measurement.base.deeplinks.internal.DependencyClickTrackingWait;
import com.kochava.measurement.base.deeplinks.internal.JobPayloadQueueClicks;
import com.kochava.measurement.base.deeplinks.internal.JobProcessDeferredDeeplink;
import com.kochava.measurement.base.deeplinks.internal.JobProcessStandardDeeplink;
import com.kochava.measurement.base.deeplinks.internal.JobRegisterDeeplinkWrapperDomain;
import com.kochava.measurement.base.deeplinks.internal.JobRegisterDeeplinksAugmentation;
import com.kochava.measurement.base.events.Event;
import com.kochava.measurement.base.events.EventApi;
import com.kochava.measurement.base.events.internal.JobBuildEvent;
import com.kochava.measurement.base.events.internal.JobPayloadQueueEvents;
import com.kochava.measurement.base.events.internal.JobRegisterDefaultEventParameter;
import com.kochava.measurement.base.install.internal.DependencyIdentityLinkTrackingWait;
import com.kochava.measurement.base.install.internal.DependencyInstallCompleted;
import com.kochava.measurement.base.install.internal.DependencyInstallTrackingWait;
import com.kochava.measurement.base.install.internal.JobInstall;
import com.kochava.measurement.base.install.internal.JobPayloadQueueIdentityLinks;
import com.kochava.measurement.base.install.internal.JobPayloadQueueUpdates;
import com.kochava.measurement.base.install.internal.JobRegisterCustomIdentifier;
import com.kochava.measurement.base.install.internal.JobRegisterCustomValue;
import com.kochava.measurement.base.install.internal.JobRegisterIdentityLink;
import com.kochava.measurement.base.install.internal.JobSetAppLimitAdTracking;
import com.kochava.measurement.base.install.internal.JobUpdateInstall;
import com.kochava.measurement.base.installid.RetrievedInstallIdListener;
import com.kochava.measurement.base.installid.internal.JobRetrieveInstallId;
import com.kochava.measurement.base.internal.Controller;
import com.kochava.measurement.base.internal.DependencyHostSleep;
import com.kochava.measurement.base.internal.DependencyRateLimit;
import com.kochava.measurement.base.internal.ExecutedAdvancedInstructionListener;
import com.kochava.measurement.base.internal.InstanceState;
import com.kochava.measurement.base.internal.InstanceStateApi;
import com.kochava.measurement.base.internal.JobExecuteAdvancedInstruction;
import com.kochava.measurement.base.internal.SdkVersion;
import com.kochava.measurement.base.internal.SdkVersionApi;
import com.kochava.measurement.base.internal.WrapperMethods;
import com.kochava.measurement.base.job.internal.Jobs;
import com.kochava.measurement.base.log.LogLevel;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.modules.internal.MeasurementControllerApi;
import com.kochava.measurement.base.modules.internal.Module;
import com.kochava.measurement.base.payload.internal.JobBackFillPayloads;
import com.kochava.measurement.base.privacy.consent.internal.ConsentState;
import com.kochava.measurement.base.privacy.consent.internal.JobSetConsentState;
import com.kochava.measurement.base.privacy.profile.internal.DependencyPrivacyProfileSleep;
import com.kochava.measurement.base.privacy.profile.internal.JobUpdatePrivacyProfile;
import com.kochava.measurement.base.privacy.profile.internal.PrivacyProfile;
import com.kochava.measurement.base.profile.internal.Profile;
import com.kochava.measurement.base.session.internal.JobPayloadQueueSessions;
import com.kochava.measurement.base.task.internal.TaskManager;

import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * A client interface to access the Kochava Measurement SDK.
 */
@AnyThread
public final class Measurement
		extends Module<MeasurementControllerApi>
		implements MeasurementApi
{
	/**
	 * The shared module logger.
	 */
	public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger( "Base", "Measurement" );

	/**
	 * The shared version details for both the SDK and the wrapper if applicable.
	 */
	@NonNull
	@VisibleForTesting
	public final SdkVersionApi sdkVersion;

	/**
	 * Instantiates a new Measurement instance.
	 */
	public Measurement()
	{
		super( logger );

		// sdkVersion is built once per instance; the "wrapper" advanced instruction writes into
		// it, startSdk reads from it, and onDetach resets it.
		sdkVersion = SdkVersion.build();
	}

	/**
	 * Gets the Measurement SDK instance. This instance must be started in order to receive data.
	 *
	 * @return Singleton instance of Kochava Measurement SDK.
	 */
	@NonNull
	public static MeasurementApi getInstance()
	{
		// Reads the static MeasurementHolder.instance field on each call; no instance is created
		// here.
		return MeasurementHolder.instance;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAttach()
	{
		// Dependencies from the module.
		enqueue( DependencyRateLimit.build() );
		// All dependencies are enqueued before any job, and each is built fresh on every attach.
		enqueue( DependencyPrivacyProfileSleep.build() );
		enqueue( DependencyAttributionWait.build() );
		enqueue( DependencyInstallTrackingWait.build() );
		enqueue( DependencyClickTrackingWait.build() );
		enqueue( DependencyIdentityLinkTrackingWait.build() );
		enqueue( DependencyInstallCompleted.build() );

		// Jobs from the module.
		enqueue( JobConfig.build() );
		// The individual jobs follow the dependencies, and the Jobs group entries follow the
		// individual jobs.
		enqueue( JobInstall.build() );
		enqueue( JobUpdateInstall.build() );
		enqueue( JobBackFillPayloads.build() );
		enqueue( JobPayloadQueueClicks.build() );
		enqueue( JobPayloadQueueUpdates.build() );
		enqueue( JobPayloadQueueIdentityLinks.build() );
		enqueue( JobPayloadQueueSessions.build() );
		enqueue( JobPayloadQueueEvents.build() );

		// Group entries mostly come as Start/Complete pairs per phase: priority 1 has only a
		// Complete entry, queues adds a Base entry between its pair, and sleep stands alone.
		enqueue( Jobs.buildGroupPublicApiPriority1Complete() );
		enqueue( Jobs.buildGroupPublicApiPriority2Start() );
		enqueue( Jobs.buildGroupPublicApiPriority2Complete() );
		enqueue( Jobs.buildGroupPublicApiPriority3Start() );
		enqueue( Jobs.buildGroupPublicApiPriority3Complete() );
		enqueue( Jobs.buildGroupConfigStart() );
		enqueue( Jobs.buildGroupConfigComplete() );
		enqueue( Jobs.buildGroupInstallStart() );
		enqueue( Jobs.buildGroupInstallComplete() );
		enqueue( Jobs.buildGroupQueuesStart() );
		enqueue( Jobs.buildGroupQueuesBase() );
		enqueue( Jobs.buildGroupQueuesComplete() );
		enqueue( Jobs.buildGroupSleep() );
		enqueue( Jobs.buildGroupDatapointsStart() );
		enqueue( Jobs.buildGroupDatapointsComplete() );
		enqueue( Jobs.buildGroupPublicApiPostInstallStart() );
		enqueue( Jobs.buildGroupPublicApiPostInstallComplete() );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onDetach()
	{
		// Resets sdkVersion, the object the "wrapper" advanced instruction writes into and
		// startSdk reads from.
		sdkVersion.reset();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void augmentDeferredDeeplinkPrefetch( @NonNull final String name, @Nullable final String value )
	{
		// The name must survive sanitizing, with the flag false and a 256 limit, while the value
		// is sanitized with the flag true and may stay null; the log calls a null value
		// "clearing".
		synchronized( lock )
		{
			final String sanitizedName = SanitizeUtil.sanitizeStringParameter( name, 256, false, logger, "augmentDeferredDeeplinkPrefetch", "name" );
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( value, 256, true, logger, "augmentDeferredDeeplinkPrefetch", "value" );
			logger.infoDiagnostic( "Host called API: Augment Deferred Deeplink Prefetch " + ( value != null ? "setting " : "clearing " ) + name );
			// An invalid name ends the call after logging, so no job is enqueued.
			if( sanitizedName == null ) { return; }

			enqueue( JobRegisterDeeplinksAugmentation.build( sanitizedName, sanitizedValue ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void executeAdvancedInstruction( @NonNull final Context context,
	                                        @NonNull final String instructionName,
	                                        @Nullable final String instructionValue,
	                                        @Nullable final ExecutedAdvancedInstructionListener executedAdvancedInstructionListener )
	{
		synchronized( lock )
		{
			// Both the context and its application context must be present; otherwise the call is
			// logged as an error and ignored.
			if( context == null || context.getApplicationContext() == null )
			{
				logger.errorInvalidParameter( "executeAdvancedInstruction", "context", null );
				return;
			}

			final String sanitizedName = SanitizeUtil.sanitizeStringParameter( instructionName, 256, false, logger, "executeAdvancedInstruction", "name" );
			// The value is sanitized with -1 in place of the 256 limit used for the name.
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( instructionValue, -1, true, logger, "executeAdvancedInstruction", "value" );

			// Names beginning with "wrapper_" skip the diagnostic log and the job queue and go
			// straight to WrapperMethods with the listener. A null value becomes "", and any
			// throwable is logged as a warning rather than thrown. For every other name this
			// method does not use the listener.
			if( sanitizedName != null && sanitizedName.startsWith( "wrapper_" ) )
			{
				try
				{
					WrapperMethods.executeAction( context, sanitizedName, sanitizedValue == null ? "" : sanitizedValue, executedAdvancedInstructionListener );
				}
				catch( final Throwable ex ) { logger.warnUnknownException( "executeAdvancedInstruction", ex ); }
				return;
			}

			// This diagnostic line is written before the null check below, so a rejected name
			// still produces it.
			logger.infoDiagnostic( "Host called API: Execute Advanced Instruction " + sanitizedName );
			logger.trace( sanitizedValue );

			if( sanitizedName == null ) { return; }

			final String localValue;
			// localValue is read only by the "wrapper" case; the default case passes
			// sanitizedValue, which may still be null, to the job.
			if( sanitizedValue == null ) { localValue = ""; }
			else { localValue = sanitizedValue; }
			try
			{
				switch( sanitizedName )
				{
					case "wrapper":
					{
						// Wrapper details are taken only before start, because startSdk copies
						// them into InstanceState through getWrapperModuleDetails. After start the
						// call returns with no further log.
						if( isStarted() ) { return; }

						// localValue is parsed as a JSON object and its "name", "version" and
						// "build_date" strings are copied, with null for any missing key. For
						// example, {"name":"X","version":"1"} sets the name and version and passes
						// null for the build date. A parse exception is caught by the outer
						// handler and logged as a warning.
						final JsonObjectApi wrapperData = JsonObject.buildWithString( localValue );
						sdkVersion.setWrapperName( wrapperData.getString( "name", null ) );
						sdkVersion.setWrapperVersion( wrapperData.getString( "version", null ) );
						sdkVersion.setWrapperBuildDate( wrapperData.getString( "build_date", null ) );

						break;
					}

					default:
					{
						// Any other instruction name is deferred to JobExecuteAdvancedInstruction,
						// together with the raw sanitized value.
						enqueue( JobExecuteAdvancedInstruction.build( sanitizedName, sanitizedValue ) );
						break;
					}
				}
			}
			catch( final Throwable ex ) { logger.warnUnknownException( "executeAdvancedInstruction", ex ); }
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processDeeplink( @Nullable final String deeplinkUrl, @NonNull final ProcessedDeeplinkListener processedDeeplinkListener )
	{
		// Delegates with a timeout of 10 seconds.
		processDeeplink( deeplinkUrl, 10, processedDeeplinkListener );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processDeeplink( @Nullable final String deeplinkUrl, double timeoutSeconds, @NonNull final ProcessedDeeplinkListener processedDeeplinkListener )
	{
		synchronized( lock )
		{
			// The URL is sanitized with a 65535 limit and the nullable flag, so a missing URL is
			// not an error here.
			final String sanitizedUrl = SanitizeUtil.sanitizeStringParameter( deeplinkUrl, 65535, true, logger, "processDeeplink", "path" );
			logger.infoDiagnostic( "Host called API: Process Deeplink" );

			// Both deeplink jobs are built with the listener, so without one nothing is enqueued.
			if( processedDeeplinkListener == null )
			{
				logger.warnInvalidParameter( "processDeeplink", "processedDeeplinkListener", null );
				return;
			}

			// The decimal seconds value is converted once through TimeUtil, so both job kinds
			// receive the same timeout in milliseconds.
			final long timeoutMillis = TimeUtil.secondsDecimalToMillis( timeoutSeconds );
			// A null, empty or blank URL, such as "   ", selects the deferred deeplink job, which
			// takes no URL; any other URL is processed as a standard deeplink.
			if( TextUtil.isNullOrBlank( sanitizedUrl ) )
			{
				enqueue( JobProcessDeferredDeeplink.build( timeoutMillis, processedDeeplinkListener ) );
			}
			else
			{
				enqueue( JobProcessStandardDeeplink.build( sanitizedUrl, timeoutMillis, processedDeeplinkListener ) );
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startWithAppGuid( @NonNull final Context context, @NonNull final String kochavaAppGuid )
	{
		synchronized( lock )
		{
			// The GUID is required, with the flag false and a 256 limit. A rejected value ends the
			// call after logging, and startSdk is given null for the partner name.
			final String sanitizedAppGuid = SanitizeUtil.sanitizeStringParameter( kochavaAppGuid, 256, false, logger, "startWithAppGuid", "appGuid" );
			logger.infoDiagnostic( "Host called API: Start With App GUID " + sanitizedAppGuid );
			if( sanitizedAppGuid == null ) { return; }
			// startSdk runs inside this synchronized block; it takes no lock of its own.
			startSdk( context, sanitizedAppGuid, null );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void startWithPartnerName( @NonNull final Context context, @NonNull final String kochavaAppPartnerName )
	{
		synchronized( lock )
		{
			// Mirrors startWithAppGuid: a required partner name is passed on, with null for the
			// GUID.
			final String sanitizedPartnerName = SanitizeUtil.sanitizeStringParameter( kochavaAppPartnerName, 256, false, logger, "startWithPartnerName", "partnerName" );
			logger.infoDiagnostic( "Host called API: Start With Partner Name " + sanitizedPartnerName );
			if( sanitizedPartnerName == null ) { return; }
			startSdk( context, null, sanitizedPartnerName );
		}
	}

	/**
	 * Starts the SDK with the provided context and either the kochavaAppGuid or kochavaAppPartnerName.
	 *
	 * @param context               The context to use. Must not be null.
	 * @param kochavaAppGuid        The Kochava App GUID, or null.
	 * @param kochavaAppPartnerName The Kochava App partner name, or null.
	 */
	public final void startSdk( final Context context,
	                            final String kochavaAppGuid,
	                            final String kochavaAppPartnerName )
	{
		logger.trace( "!SDK-VERSION-STRING!:com.kochava.measurement:Base:release:6.1.0" );

		// Checks run in this order: a usable context, the primary process, then not already
		// started. Each failure logs and returns with no state changed.
		if( context == null || context.getApplicationContext() == null )
		{
			logger.errorInvalidParameter( "start", "context", null );
			return;
		}
		// Only the app's primary process may start the SDK; in any other process the warning names
		// the expected and the actual process.
		if( !Process.getInstance().isPrimaryProcess( context.getApplicationContext() ) )
		{
			logger.warnInvalidState( "start", "not running in the primary process. Expected " + Process.getInstance().getPrimaryProcessName( context.getApplicationContext() )
					+ " but was " + AppUtil.getProcessName( context ) );
			return;
		}
		// A controller set by an earlier call, even one whose start() threw, blocks a second start
		// until shutdown clears it. The check relies on the caller holding lock, as both start
		// methods do.
		if( getController() != null )
		{
			logger.warnInvalidState( "start", "already started" );
			return;
		}

		// Wall-clock time and elapsed realtime are captured together and both passed into the
		// instance state.
		final long timeStartedAsMillis = TimeUtil.currentTimeMillis();
		final long timeInitializedElapsedRealtimeMillis = TimeUtil.realtimeMillis();

		final Context applicationContext = context.getApplicationContext();

		final String sdkVersionString = sdkVersion.getVersion();
		final String sdkBuildDateString = sdkVersion.getBuildDate();

		// Short tag made of the first 5 characters of a random UUID string. For example,
		// "1b4e28ba-2fa1-..." gives "1b4e2", so separate starts are not guaranteed distinct tags.
		final String instanceId = UUID.randomUUID().toString().substring( 0, 5 );

		// When called from the two start methods, exactly one of GUID and partner name is
		// non-null. The platform is fixed to "android", and the wrapper details come from
		// sdkVersion.
		final InstanceStateApi instanceState = InstanceState.build( timeStartedAsMillis,
		                                                            timeInitializedElapsedRealtimeMillis,
		                                                            applicationContext,
		                                                            kochavaAppGuid,
		                                                            kochavaAppPartnerName,
		                                                            TaskManager.getInstance(),
		                                                            sdkVersionString,
		                                                            sdkBuildDateString,
		                                                            instanceId,
		                                                            "android",
		                                                            sdkVersion.getWrapperModuleDetails() );

		logger.infoDiagnostic( "Started SDK " + sdkVersionString + " published " + sdkBuildDateString );
		logger.infoDiagnostic( "The log level is set to " + getLogLevel() );
		logger.debugDiagnostic( "The kochava app GUID provided was " + instanceState.getInputAppGuid() );

		try
		{
			// The controller is stored before start() runs, so if start() throws, the exception is
			// logged but the SDK still counts as started.
			setController( Controller.build( instanceState ) );
			getController().start();
		}
		catch( final Throwable ex ) { logger.errorUnknownException( "start", ex ); }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerCustomBoolValue( @NonNull final String name, @Nullable final Boolean value )
	{
		synchronized( lock )
		{
			// A null sanitized value becomes a null element, which registerCustomValue logs as
			// clearing the name.
			final Boolean sanitizedValue = SanitizeUtil.sanitizeBoolParameter( value, true, logger, "registerCustomBoolValue", "value" );

			final JsonElementApi jsonElement = sanitizedValue == null ? null : JsonElement.fromBoolean( sanitizedValue );
			registerCustomValue( name, jsonElement );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerCustomDeviceIdentifier( @NonNull final String name, @Nullable final String value )
	{
		synchronized( lock )
		{
			final String sanitizedName = SanitizeUtil.sanitizeStringParameter( name, 256, false, logger, "registerCustomDeviceIdentifier", "name" );
			// The value may be null, which clears the identifier; a non-null value is wrapped as a
			// JSON string for the job.
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( value, 256, true, logger, "registerCustomDeviceIdentifier", "value" );

			logger.infoDiagnostic( "Host called API: Register Custom Device Identifier " + ( sanitizedValue != null ? "setting " : "clearing " ) + sanitizedName );
			if( sanitizedName == null ) { return; }

			enqueue( JobRegisterCustomIdentifier.build( sanitizedName,
			                                            sanitizedValue == null ? null : JsonElement.fromString( sanitizedValue ) ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerCustomNumberValue( @NonNull final String name, @Nullable final Double value )
	{
		synchronized( lock )
		{
			// Same pattern as the bool variant, with a double wrapped through
			// JsonElement.fromDouble.
			final Double sanitizedValue = SanitizeUtil.sanitizeDoubleParameter( value, true, logger, "registerCustomNumberValue", "value" );

			final JsonElementApi jsonElement = sanitizedValue == null ? null : JsonElement.fromDouble( sanitizedValue );
			registerCustomValue( name, jsonElement );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerCustomStringValue( @NonNull final String name, @Nullable final String value )
	{
		synchronized( lock )
		{
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( value, 256, true, logger, "registerCustomStringValue", "value" );
			// Unlike the bool and number variants, an empty or blank string also becomes a null
			// element, so registering "" clears the value.
			final JsonElementApi jsonElement = TextUtil.isNullOrBlank( sanitizedValue ) ? null : JsonElement.fromString( sanitizedValue );
			registerCustomValue( name, jsonElement );
		}
	}

	/**
	 * Extended sanitization and processing for custom values.
	 *
	 * @param name  The name of the field to register as custom.
	 * @param value The JsonElementApi value of the field to register as custom.
	 */
	public final void registerCustomValue( final String name, final JsonElementApi value )
	{
		// Not synchronized itself; the three typed register methods call it while holding lock.
		// Only the name is checked here; the value arrives already sanitized and wrapped.
		final String sanitizedName = SanitizeUtil.sanitizeStringParameter( name, 256, false, logger, "registerCustomValue", "name" );
		logger.infoDiagnostic( "Host called API: Register Custom Value " + ( value != null ? "setting " : "clearing " ) + sanitizedName );
		if( sanitizedName == null ) { return; }

		enqueue( JobRegisterCustomValue.build( sanitizedName, value ) );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerDefaultEventBoolParameter( @NonNull final String parameterName, @Nullable final Boolean value )
	{
		synchronized( lock )
		{
			// A null value passes through as a null element, which registerDefaultEventParameter
			// logs as clearing.
			final Boolean sanitizedValue = SanitizeUtil.sanitizeBoolParameter( value, true, logger, "registerDefaultBoolParameter", "value" );
			final JsonElementApi jsonElement = sanitizedValue == null ? null : JsonElement.fromBoolean( sanitizedValue );
			registerDefaultEventParameter( parameterName, jsonElement );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerDefaultEventNumberParameter( @NonNull final String parameterName, @Nullable final Double value )
	{
		synchronized( lock )
		{
			final Double sanitizedValue = SanitizeUtil.sanitizeDoubleParameter( value, true, logger, "registerDefaultNumberParameter", "value" );
			final JsonElementApi jsonElement = sanitizedValue == null ? null : JsonElement.fromDouble( sanitizedValue );
			registerDefaultEventParameter( parameterName, jsonElement );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerDefaultEventStringParameter( @NonNull final String parameterName, @Nullable final String value )
	{
		synchronized( lock )
		{
			// Blank strings are kept here, unlike in registerCustomStringValue; only a null value
			// clears the parameter.
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( value, 256, true, logger, "registerDefaultStringParameter", "value" );
			final JsonElementApi jsonElement = sanitizedValue == null ? null : JsonElement.fromString( sanitizedValue );
			registerDefaultEventParameter( parameterName, jsonElement );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerDefaultEventUserId( @Nullable final String value )
	{
		synchronized( lock )
		{
			// The user id is an ordinary default event string parameter named "user_id". The
			// nested call takes lock again, which Java monitors allow for the same thread.
			registerDefaultEventStringParameter( "user_id", value );
		}
	}

	/**
	 * Extended sanitization and processing for default event parameters.
	 *
	 * @param parameterName The name of the event parameter to set.
	 * @param value         The value to set in the event parameter.
	 */
	public final void registerDefaultEventParameter( final String parameterName, final JsonElementApi value )
	{
		// Not synchronized itself; the typed register methods call it under lock. As with custom
		// values, only the name is sanitized here.
		final String sanitizedParameterName = SanitizeUtil.sanitizeStringParameter( parameterName, 256, false, logger, "registerDefaultParameter", "name" );
		logger.infoDiagnostic( "Host called API: Register Default Event Parameter " + ( value != null ? "setting " : "clearing " ) + sanitizedParameterName );
		if( sanitizedParameterName == null ) { return; }

		enqueue( JobRegisterDefaultEventParameter.build( sanitizedParameterName, value ) );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerDeeplinkWrapperDomain( @NonNull final String wrapperDomain )
	{
		synchronized( lock )
		{
			// The domain is required and there is no clearing path: a null or rejected domain ends
			// the call after logging.
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( wrapperDomain, 256, false, logger, "registerDeeplinkWrapperDomain", "domain" );
			logger.infoDiagnostic( "Host called API: Register Deeplink Wrapper Domain setting " + sanitizedValue );
			if( sanitizedValue == null ) { return; }

			enqueue( JobRegisterDeeplinkWrapperDomain.build( sanitizedValue ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerIdentityLink( @NonNull final String name, @Nullable String value )
	{
		synchronized( lock )
		{
			final String sanitizedName = SanitizeUtil.sanitizeStringParameter( name, 256, false, logger, "registerIdentityLink", "name" );
			// A null value is kept and passed to the job, and the log calls it clearing.
			final String sanitizedValue = SanitizeUtil.sanitizeStringParameter( value, 256, true, logger, "registerIdentityLink", "value" );

			logger.infoDiagnostic( "Host called API: Register Identity Link " + ( sanitizedValue != null ? "setting " : "clearing " ) + sanitizedName );
			if( sanitizedName == null ) { return; }

			enqueue( JobRegisterIdentityLink.build( sanitizedName, sanitizedValue ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAppLimitAdTracking( final boolean appLimitAdTracking )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Set LAT " + ( appLimitAdTracking ? "Enabled" : "Disabled" ) );
			// A primitive flag needs no sanitizing, so the job is enqueued on every call.
			enqueue( JobSetAppLimitAdTracking.build( appLimitAdTracking ) );
		}
	}

	/**
	 * Gets the current log level.
	 *
	 * @return The current log level.
	 */
	@NonNull
	public LogLevel getLogLevel()
	{
		// Reads the process-wide Logger level, not state on this instance, and maps the int back
		// through LogLevel.fromLevel.
		final int safeLogLevel = Logger.getInstance().getLogLevel();
		return LogLevel.fromLevel( safeLogLevel );
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLogLevel( @NonNull final LogLevel logLevel )
	{
		synchronized( lock )
		{
			// The level is logged before the null check, so a null level logs as "null" and then
			// is rejected.
			logger.infoDiagnostic( "Host called API: Set Log Level " + logLevel );
			if( logLevel == null )
			{
				logger.warnInvalidParameter( "setLogLevel", "level", null );
				return;
			}
			final int safeLogLevel = logLevel.toLevel();
			Logger.getInstance().setLogLevel( safeLogLevel );
			// Levels whose numeric value is below 4 get an extra warning after the level has been
			// applied.
			if( logLevel.toLevel() < 4 ) { logger.warn( logLevel + " log level detected. Set to Info or lower prior to publishing" ); }
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPrivacyProfileEnabled( @NonNull final String name, final boolean enabled )
	{
		synchronized( lock )
		{
			final String sanitizedName = SanitizeUtil.sanitizeStringParameter( name, 256, false, logger, "setPrivacyProfileEnabled", "name" );
			logger.infoDiagnostic( "Host called API: Set Privacy Profile " + sanitizedName + " " + ( enabled ? "Enabled" : "Disabled" ) );
			if( sanitizedName == null ) { return; }

			// Names beginning with an underscore are refused even though they pass sanitizing, and
			// no job is enqueued.
			if( sanitizedName.startsWith( "_" ) )
			{
				logger.warnInvalidParameter( "setPrivacyProfileEnabled", "name", "names starting with an underscore are reserved for internal use" );
				return;
			}

			enqueue( JobUpdatePrivacyProfile.buildSetProfileEnabled( sanitizedName, enabled ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void registerPrivacyProfile( @NonNull final String name, @Nullable final String[] paramNames )
	{
		synchronized( lock )
		{
			final String sanitizedName = SanitizeUtil.sanitizeStringParameter( name, 256, false, logger, "registerPrivacyProfile", "name" );
			// The key array is sanitized with -1 as its first limit and 256 for each entry.
			final String[] sanitizedParamNames = SanitizeUtil.sanitizeStringArrayParameter( paramNames, -1, true, 256, false, logger, "registerPrivacyProfile", "keys" );

			logger.infoDiagnostic( "Host called API: Register Privacy Profile " + ( sanitizedParamNames != null ? "setting " : "clearing " ) + sanitizedName );
			if( sanitizedName == null ) { return; }

			if( sanitizedName.startsWith( "_" ) )
			{
				logger.warnInvalidParameter( "registerPrivacyProfile", "name", "names starting with an underscore are reserved for internal use" );
				return;
			}

			// A null key list is registered as an empty array rather than dropped; for example,
			// passing null for paramNames yields new String[0].
			final String[] safeParameterNames;
			if( sanitizedParamNames == null ) { safeParameterNames = new String[0]; }
			else { safeParameterNames = sanitizedParamNames; }

			enqueue( JobUpdatePrivacyProfile.buildRegisterProfile( PrivacyProfile.build( sanitizedName, false, new String[0], safeParameterNames ) ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void retrieveInstallAttribution( @NonNull final RetrievedInstallAttributionListener retrievedInstallAttributionListener )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Request Attribution" );
			// Without a listener the attribution job is not enqueued.
			if( retrievedInstallAttributionListener == null )
			{
				logger.warnInvalidParameter( "retrieveInstallAttribution", "retrievedInstallAttributionListener", null );
				return;
			}

			enqueue( JobRetrieveInstallAttribution.build( retrievedInstallAttributionListener ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void retrieveInstallId( @NonNull final RetrievedInstallIdListener retrievedInstallIdListener )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Retrieve Kochava Install Id" );
			// Without a listener the install id job is not enqueued.
			if( retrievedInstallIdListener == null )
			{
				logger.warnInvalidParameter( "retrieveDeviceId", "retrievedDeviceIdListener", null );
				return;
			}

			enqueue( JobRetrieveInstallId.build( retrievedInstallIdListener ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Contract( pure = true )
	@Override
	public boolean isStarted()
	{
		synchronized( lock )
		{
			// Started means a controller is set. It stays true after a failed start(), and within
			// this class only shutdown sets it back to null.
			return getController() != null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCompletedConfigListener( @Nullable final CompletedConfigListener listener )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Set Config Completed Handler" );
			// A null listener is enqueued as well; the job receives it unchanged.
			enqueue( JobConfigNotifyCompleted.build( listener ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendEvent( @NonNull final String eventName )
	{
		synchronized( lock )
		{
			// Every sendEvent variant builds an Event and funnels into sendEventWithEvent, taking
			// lock again on the same thread.
			sendEventWithEvent( Event.buildWithEventName( eventName ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendEventWithDictionary( @NonNull final String eventName, @NonNull final Bundle data )
	{
		synchronized( lock )
		{
			sendEventWithEvent( Event.buildWithEventName( eventName ).mergeCustomDictionary( data ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendEventWithDictionary( @NonNull final String eventName, @NonNull final JSONObject data )
	{
		synchronized( lock )
		{
			sendEventWithEvent( Event.buildWithEventName( eventName ).mergeCustomDictionary( data ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendEventWithDictionary( @NonNull final String eventName, @NonNull final Map<String, Object> data )
	{
		synchronized( lock )
		{
			sendEventWithEvent( Event.buildWithEventName( eventName ).mergeCustomDictionary( data ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendEventWithEvent( @NonNull final EventApi event )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Send Event" );
			if( event == null )
			{
				logger.warnInvalidParameter( "sendWithEvent", "event", null );
				return;
			}
			// An event whose name is empty is dropped after a warning; otherwise its data is
			// turned into a JsonObject for JobBuildEvent.
			if( event.getEventName().isEmpty() )
			{
				logger.warnInvalidParameter( "sendWithEvent", "eventName", null );
				return;
			}
			enqueue( JobBuildEvent.build( JsonObject.buildWithJSONObject( event.getData() ) ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void sendEventWithString( @NonNull final String eventName, @NonNull final String data )
	{
		synchronized( lock )
		{
			sendEventWithEvent( Event.buildWithEventName( eventName ).setEventDataString( data ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setIntelligentConsentGranted( final boolean intelligentConsentGranted )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Set Intelligent Consent " + ( intelligentConsentGranted ? "Granted" : "Declined" ) );
			// The boolean maps to ConsentState.GRANTED when true and ConsentState.DECLINED when
			// false.
			enqueue( JobSetConsentState.build( intelligentConsentGranted ? ConsentState.GRANTED : ConsentState.DECLINED ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSleep( final boolean sleep )
	{
		synchronized( lock )
		{
			// The log wording is inverted relative to the flag: true is logged as "Stop" and false
			// as "Start". The flag itself is passed unchanged to DependencyHostSleep.
			logger.infoDiagnostic( "Host called API: Sleep " + ( sleep ? "Stop" : "Start" ) );
			enqueue( DependencyHostSleep.build( sleep ) );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void shutdown( @NonNull final Context context, final boolean deleteDataOnShutdown )
	{
		synchronized( lock )
		{
			logger.infoDiagnostic( "Host called API: Shutdown and " + ( deleteDataOnShutdown ? "delete data" : "keep data" ) );
			// The context is checked first, so a call without one changes nothing, not even the
			// controller.
			if( context == null )
			{
				logger.warnInvalidParameter( "shutdown", "context", null );
				return;
			}

			// Whether a controller existed decides both whether its shutdown is called and whether
			// the stored profile is handled here instead.
			final boolean didWeStart = getController() != null;
			if( didWeStart )
			{
				try
				{
					// Exceptions from the controller's shutdown are logged and swallowed, so the
					// reset steps below still run.
					getController().shutdown( deleteDataOnShutdown );
				}
				catch( final Throwable ex ) { logger.warnUnknownException( "shutdown", ex ); }
			}

			// Allow start to be called again
			setController( null );

			// The shared TaskManager is reset after the controller is dropped; the next startSdk
			// passes this same instance into its InstanceState.
			TaskManager.getInstance().reset();

			// Without a started controller the stored profile is cleared here directly.
			if( deleteDataOnShutdown && !didWeStart )
			{
				// The profile is built on the TaskManager that was just reset.
				final ProfileApi profile = Profile.build( context, TaskManager.getInstance(), 0 );
				profile.load( new CallbackAdapter( profile, 1 ) );
			}

			// The logger is reset last, after all of the shutdown logging above.
			Logger.getInstance().reset();
		}
	}
}
