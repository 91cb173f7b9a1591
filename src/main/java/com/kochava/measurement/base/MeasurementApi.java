package com.kochava.measurement.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.measurement.base.attribution.RetrievedInstallAttributionListener;
import com.kochava.measurement.base.config.CompletedConfigListener;
import com.kochava.measurement.base.deeplinks.ProcessedDeeplinkListener;
import com.kochava.measurement.base.events.EventApi;
import com.kochava.measurement.base.installid.RetrievedInstallIdListener;
import com.kochava.measurement.base.internal.ExecutedAdvancedInstructionListener;
import com.kochava.measurement.base.log.LogLevel;

import java.util.Map;

import org.json.JSONObject;

/**
 * Interface which gives access to the multi-feature management client.
 */
@AnyThread
public interface MeasurementApi
{
	// Public Interface

	/**
	 * Augment a prefetch call.
	 *
	 * @param url  The prefetch URL.
	 * @param body The human readable string body.
	 */
	@AnyThread
	void augmentDeferredDeeplinkPrefetch(@NonNull String url,
										 @Nullable String body);

	/**
	 * Executes an advanced instruction.
	 *
	 * @param context     An application context reference.
	 * @param instruction The instruction to execute.
	 * @param parameters  Optional parameters for the instruction.
	 * @param listener    Optional listener for the executed instruction.
	 */
	@AnyThread
	void executeAdvancedInstruction(@NonNull Context context,
									@NonNull String instruction,
									@Nullable String parameters,
									@Nullable ExecutedAdvancedInstructionListener listener);

	/**
	 * Determines if Measurement is active and started.
	 *
	 * @return True if currently started. Otherwise false.
	 */
	boolean isStarted();

	/**
	 * Allows processing of a deeplink manually and is intended to be used when there is not a standardized method of retrieving a deeplink.
	 *
	 * @param deeplink The deeplink URL.
	 * @param timeout  The timeout to use for wrapper resolution (in seconds).
	 * @param listener The processed deeplink listener.
	 */
	@AnyThread
	void processDeeplink(@Nullable String deeplink,
						 double timeout,
						 @NonNull ProcessedDeeplinkListener listener);

	/**
	 * Allows processing of a deeplink manually.
	 * <p>
	 * Should be used when there is not a standardized method of retrieving a deeplink.
	 * Use the overloaded method if the timeout needs to be changed.
	 *
	 * @param deeplink The deeplink URL.
	 * @param listener The processed deeplink listener.
	 */
	@AnyThread
	void processDeeplink(@Nullable String deeplink,
						 @NonNull ProcessedDeeplinkListener listener);

	/**
	 * Registers a custom variable boolean value.
	 *
	 * @param name  The custom variable name.
	 * @param value The custom variable boolean value.
	 */
	@AnyThread
	void registerCustomBoolValue(@NonNull String name,
								 @Nullable Boolean value);

	/**
	 * Registers a custom device identifier.
	 *
	 * @param customDeviceId The custom device identifier name.
	 * @param identifier     The custom device identifier value.
	 */
	@AnyThread
	void registerCustomDeviceIdentifier(@NonNull String customDeviceId,
										@Nullable String identifier);

	/**
	 * Registers a custom variable number value.
	 *
	 * @param name  The custom variable name.
	 * @param value The custom variable number value.
	 */
	@AnyThread
	void registerCustomNumberValue(@NonNull String name,
								   @Nullable Double value);

	/**
	 * Registers a custom variable string value.
	 *
	 * @param name  The custom variable name.
	 * @param value The custom variable string value.
	 */
	@AnyThread
	void registerCustomStringValue(@NonNull String name,
								   @Nullable String value);

	/**
	 * Registers a domain to accept as a wrapper to your deep links.
	 *
	 * @param host The domain of the deeplinking server.
	 */
	@AnyThread
	void registerDeeplinkWrapperDomain(@NonNull String host);

	/**
	 * Registers a default event boolean parameter.
	 *
	 * @param name  The default event parameter name.
	 * @param value The default event boolean value.
	 */
	@AnyThread
	void registerDefaultEventBoolParameter(@NonNull String name,
										   @Nullable Boolean value);

	/**
	 * Registers a default event number parameter.
	 *
	 * @param name  The default event parameter name.
	 * @param value The default event number value.
	 */
	@AnyThread
	void registerDefaultEventNumberParameter(@NonNull String name,
											 @Nullable Double value);

	/**
	 * Registers a default event string parameter.
	 *
	 * @param name  The default event parameter name.
	 * @param value The default event string value.
	 */
	@AnyThread
	void registerDefaultEventStringParameter(@NonNull String name,
											 @Nullable String value);

	/**
	 * Registers a default event unique user id.
	 *
	 * @param userId The default event unique user identifier.
	 */
	@AnyThread
	void registerDefaultEventUserId(@Nullable String userId);

	/**
	 * Register identity link key-value pair.
	 *
	 * @param key   The identity link key name.
	 * @param value The identity link value.
	 */
	@AnyThread
	void registerIdentityLink(@NonNull String key,
							  @Nullable String value);

	/**
	 * Registers a new profile or updates an existing profile from a string array.
	 *
	 * @param profileId String name of the privacy profile.
	 * @param profile   The string array representing the privacy profile.
	 */
	@AnyThread
	void registerPrivacyProfile(@NonNull String profileId,
								@Nullable String[] profile);

	/**
	 * Retrieve install attribution.
	 *
	 * @param listener The retrieved install attribution listener.
	 */
	@AnyThread
	void retrieveInstallAttribution(@NonNull RetrievedInstallAttributionListener listener);

	/**
	 * Retrieves Measurement's install id.
	 *
	 * @param listener The retrieved install id listener.
	 */
	@AnyThread
	void retrieveInstallId(@NonNull RetrievedInstallIdListener listener);

	/**
	 * Sets the log level in which log messages will be displayed in the console log.
	 *
	 * @param logLevel The {@link LogLevel} to be displayed.
	 */
	@AnyThread
	void setLogLevel(@NonNull LogLevel logLevel);

	/**
	 * Set invocation listener.
	 *
	 * @param listener The completed config listener.
	 */
	@AnyThread
	void setCompletedConfigListener(@Nullable CompletedConfigListener listener);

	/**
	 * Tracks the given event using the provided string as an event payload in addition to any previously registered default parameters.
	 *
	 * @param eventName   The event name without spaces.
	 * @param eventString The json string parameters for an event.
	 */
	@AnyThread
	void sendEventWithString(@NonNull String eventName,
							 @NonNull String eventString);

	/**
	 * Tracks the given event in addition to any previously registered default parameters.
	 *
	 * @param eventName The event name without spaces.
	 */
	@AnyThread
	void sendEvent(@NonNull String eventName);

	/**
	 * Tracks the given event using the provided Map as an event payload in addition to any previously registered default parameters.
	 *
	 * @param eventName       The event name without spaces.
	 * @param dataDictionaryJSONobject The map of parameters to be used to help describe an event.
	 */
	@AnyThread
	void sendEventWithDictionary(@NonNull String eventName,
								 @NonNull Map<String, Object> dataDictionaryJSONobject);

	/**
	 * Tracks the given event using the provided json object as an event payload in addition to any previously registered default parameters.
	 *
	 * @param eventName  The event name without spaces.
	 * @param jsonObject The json object which stores json or string parameters that help describe an event.
	 */
	@AnyThread
	void sendEventWithDictionary(@NonNull String eventName,
								 @NonNull JSONObject jsonObject);

	/**
	 * Tracks the given event using the provided bundle as an event payload in addition to any previously registered default parameters.
	 *
	 * @param eventName  The event name without spaces.
	 * @param jsonBundle The bundle which stores parameters which help describe an event.
	 */
	@AnyThread
	void sendEventWithDictionary(@NonNull String eventName,
								 @NonNull Bundle jsonBundle);

	/**
	 * Tracks the provided event.
	 *
	 * @param event The event.
	 */
	@AnyThread
	void sendEventWithEvent(@NonNull EventApi event);

	/**
	 * Set app-wide ad tracking disabled.
	 *
	 * @param appLimitAdTracking True to disable tracking, or false to allow tracking.
	 */
	@AnyThread
	void setAppLimitAdTracking(boolean appLimitAdTracking);

	/**
	 * Set intelligent consent granted or revoked.
	 *
	 * @param isGranted True if consent has been granted, otherwise false.
	 */
	@AnyThread
	void setIntelligentConsentGranted(boolean isGranted);

	/**
	 * Enable a privacy profile.
	 *
	 * @param profileId    String name of the privacy profile.
	 * @param enableOrNot True to enable, false to disable.
	 */
	void setPrivacyProfileEnabled(@NonNull String profileId,
								  boolean enableOrNot);

	/**
	 * Sets the sleep state
	 *
	 * @param setSleep True to set to sleep mode, false to awaken from sleep.
	 */
	@AnyThread
	void setSleep(boolean setSleep);

	/**
	 * Shutdown Measurement.
	 *
	 * @param context               An application context reference.
	 * @param deleteDefaultDatabase True to wipe the database. Otherwise false.
	 */
	@AnyThread
	void shutdown(@NonNull Context context,
				  boolean deleteDefaultDatabase);

	/**
	 * Start the native data collection and messaging with your app guid.
	 *
	 * @param context An application context reference.
	 * @param appGuid The app guid.
	 */
	@AnyThread
	void startWithAppGuid(@NonNull Context context,
						  @NonNull String appGuid);

	/**
	 * Start the native data collection and messaging with your partner name.
	 *
	 * @param context     An application context reference.
	 * @param partnerName The partner name.
	 */
	@AnyThread
	void startWithPartnerName(@NonNull Context context,
							  @NonNull String partnerName);

}
