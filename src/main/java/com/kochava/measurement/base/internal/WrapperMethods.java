/*
 * Routes string-named instructions from wrapper layers to the Measurement singleton and to the
 * Logger. The static method executeAction switches on the instruction name. Most cases parse
 * instructionArgument as a JSON object and read named fields with defaults. They then check the
 * one required field, and if it is missing or blank they log an invalid-parameter warning and
 * return before calling Measurement. Cases that report results need a listener: getStarted posts
 * its answer to the UI thread, and the others wrap the listener in ExecutedInstructionForwarder.
 * The two listener-setting cases treat a null listener as a request to clear.
 */
package com.kochava.measurement.base.internal;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonArrayApi;
import com.kochava.core.json.internal.JsonElementApi;
import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.log.internal.ClassLoggerApi;
import com.kochava.core.util.internal.ObjectUtil;
import com.kochava.core.util.internal.TextUtil;
import com.kochava.measurement.base.Measurement;
import com.kochava.measurement.base.events.Event;
import com.kochava.measurement.base.events.EventApi;
import com.kochava.measurement.base.log.LogLevel;
import com.kochava.measurement.base.log.internal.Logger;
import com.kochava.measurement.base.task.internal.TaskManager;
import com.DispatchTask;
import com.ExecutedInstructionForwarder;

/**
 * Holds no instance state; its only field is the class logger, and executeAction is static.
 */
@AnyThread
public final class WrapperMethods
{
	/**
	 * Used for the invalid-parameter warnings, the start fallback warning and the trace of unknown
	 * instructions.
	 */
	@NonNull public static final ClassLoggerApi logger = Logger.getInstance().buildClassLogger("Base", "WrapperMethods");

	/**
	 * Execute an action based on instruction parameters.
	 *
	 * @param context             The context.
	 * @param instruction         The instruction tag.
	 * @param instructionArgument The instruction arguments.
	 * @param listener            Receives the result of the execution where applicable.
	 */
	public static void executeAction(@NonNull final Context context, @NonNull final String instruction, @NonNull final String instructionArgument, @Nullable final ExecutedAdvancedInstructionListener listener)
	{
		// String switch, so instruction must be non-null and must match a label exactly; anything
		// else falls to the default trace.
		switch (instruction) {
			case "wrapper_enableAppleAppClips": // Consumed here without action so they are not logged as unknown.
			case "wrapper_enableAppleAtt":
			case "wrapper_setAppleAttAuthorizationAutoRequest":
			case "wrapper_setAppleAttAuthorizationCustomPrompt":
			case "wrapper_setAppleAttAuthorizationWait":
				break;
			case "wrapper_getStarted":
			{
				// The started flag can only be returned through the listener, so there is nothing
				// to do without one.
				if (listener == null) {
					logger.warnInvalidParameter("getStarted", "getStartedListener", null);
					return;
				}

				final JsonObjectApi result = JsonObject.build();
				// The reply is a JSON object with a single "started" boolean, read at the moment
				// of the call.
				result.setBoolean("started", Measurement.getInstance().isStarted());

				// Delivered through TaskManager on the UI thread instead of on the caller's
				// thread.
				TaskManager.getInstance().runOnUiThread(new DispatchTask(listener, result, 12));
				break;
			}
			case "wrapper_start":
			{
				// Missing keys default to "", which isNullOrBlank treats as absent, so each GUID
				// falls through to the next choice.
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String androidMobileAppGuid = json.getString("androidMobileAppGuid", "");
				final String androidWatchAppGuid = json.getString("androidWatchAppGuid", "");
				final String androidTvAppGuid = json.getString("androidTvAppGuid", "");
				final String androidAppGuid = json.getString("androidAppGuid", "");
				final String appGuid = json.getString("appGuid", "");
				final String partnerName = json.getString("partnerName", "");

				// Determine the app GUID to use based on current display mode.
				try {
					// A null manager is turned into an exception so it takes the same catch path
					// as any other failure, falling back to the platform-neutral keys below.
					final UiModeManager uiModeManager = (UiModeManager)context.getSystemService(Context.UI_MODE_SERVICE);
					if (uiModeManager == null) {
						throw new UnsupportedOperationException("Cannot retrieve UiModeManager");
					}
					final int currentModeType = uiModeManager.getCurrentModeType();

					// Priority: the TV GUID only in TV mode, the watch GUID only in watch mode,
					// then the mobile GUID in any mode. For example, on a watch with a blank
					// androidWatchAppGuid and androidMobileAppGuid "M", the SDK starts with "M".
					// Each branch returns, so start runs at most once.
					if (currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && !TextUtil.isNullOrBlank(androidTvAppGuid)) {
						Measurement.getInstance().startWithAppGuid(context, androidTvAppGuid);
						return;
					}
					if (currentModeType == Configuration.UI_MODE_TYPE_WATCH && !TextUtil.isNullOrBlank(androidWatchAppGuid)) {
						Measurement.getInstance().startWithAppGuid(context, androidWatchAppGuid);
						return;
					}
					if (!TextUtil.isNullOrBlank(androidMobileAppGuid)) {
						Measurement.getInstance().startWithAppGuid(context, androidMobileAppGuid);
						return;
					}
				}
				catch (final Throwable e) {
					// Logged and not rethrown, so start still proceeds with the generic keys.
					logger.warn("start: Failed to determine UI Mode, unable to start with platform scoped App GUID. " + Logger.getExceptionMessageWithCause(e));
				}

				// Fallback order after the platform keys: androidAppGuid, then appGuid, then
				// partnerName.
				if (!TextUtil.isNullOrBlank(androidAppGuid)) {
					Measurement.getInstance().startWithAppGuid(context, androidAppGuid);
				}
				else if (!TextUtil.isNullOrBlank(appGuid)) {
					Measurement.getInstance().startWithAppGuid(context, appGuid);
				}
				else if (!TextUtil.isNullOrBlank(partnerName)) {
					Measurement.getInstance().startWithPartnerName(context, partnerName);
				}
				else {
					// With no key set, an empty GUID is still passed on, and startWithAppGuid
					// decides what to do with it.
					Measurement.getInstance().startWithAppGuid(context, "");
				}
				break;
			}
			case "wrapper_shutdown":
			{
				// There is no default, so shutdown needs an explicit boolean; a missing or
				// non-boolean deleteData means shutdown is not called.
				final Boolean deleteData = JsonObject.buildWithString(instructionArgument, true).getBoolean("deleteData", null);

				if (deleteData == null) {
					logger.warnInvalidParameter("shutdown", "deleteData", null);
					return;
				}

				Measurement.getInstance().shutdown(context, deleteData);
				break;
			}
			case "wrapper_retrieveInstallId":
			{
				if (listener == null) {
					logger.warnInvalidParameter("retrieveInstallId", "retrievedInstallIdListener", null);
					return;
				}

				// The forwarder adapts the wrapper listener to the callback type that Measurement
				// expects.
				Measurement.getInstance().retrieveInstallId(new ExecutedInstructionForwarder(listener));
				break;
			}
			case "wrapper_retrieveInstallAttribution":
			{
				if (listener == null) {
					logger.warnInvalidParameter("retrieveInstallAttribution", "retrievedInstallAttributionListener", null);
					return;
				}

				Measurement.getInstance().retrieveInstallAttribution(new ExecutedInstructionForwarder(listener));
				break;
			}
			case "wrapper_setPrivacyProfileEnabled":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String name = json.getString("name", null);
				// Enabled defaults to false, so an argument with only a name disables that
				// profile; only the name is checked.
				final boolean enabled = json.getBoolean("enabled", false);

				if (TextUtil.isNullOrBlank(name)) {
					logger.warnInvalidParameter("setPrivacyProfileEnabled", "name", null);
					return;
				}

				Measurement.getInstance().setPrivacyProfileEnabled(name, enabled);
				break;
			}
			case "wrapper_setLogLevel":
			{
				// Only blankness is checked here; turning the text into a level is left to
				// LogLevel.fromString.
				final String logLevelString = JsonObject.buildWithString(instructionArgument, true).getString("logLevel", null);

				if (TextUtil.isNullOrBlank(logLevelString)) {
					logger.warnInvalidParameter("setLogLevel", "logLevel", null);
					return;
				}

				Measurement.getInstance().setLogLevel(LogLevel.fromString(logLevelString));
				break;
			}
			case "wrapper_setLogMessagePrintedListener":
			{
				// A null listener removes any current log listener and does not log a warning.
				if (listener == null) {
					Logger.getInstance().removeLogListener();
				}
				else {
					Logger.getInstance().setLogListener(new ExecutedInstructionForwarder(listener));
				}
				break;
			}
			case "wrapper_setSleep":
			{
				// The sleep flag is read from the "enabled" key.
				final Boolean sleep = JsonObject.buildWithString(instructionArgument, true).getBoolean("enabled", null);

				if (sleep == null) {
					logger.warnInvalidParameter("setSleep", "enabled", null);
					return;
				}

				Measurement.getInstance().setSleep(sleep);
				break;
			}
			case "wrapper_setConfigCompletedListener":
			{
				// A null listener clears the config-completed listener.
				if (listener == null) {
					Measurement.getInstance().setCompletedConfigListener(null);
				}
				else {
					Measurement.getInstance().setCompletedConfigListener(new ExecutedInstructionForwarder(listener));
				}
				break;
			}
			case "wrapper_setAppLimitAdTracking":
			{
				final Boolean limited = JsonObject.buildWithString(instructionArgument, true).getBoolean("enabled", null);

				if (limited == null) {
					logger.warnInvalidParameter("setAppLimitAdTracking", "enabled", null);
					return;
				}

				Measurement.getInstance().setAppLimitAdTracking(limited);
				break;
			}
			case "wrapper_setIntelligentConsentGranted":
			{
				final Boolean granted = JsonObject.buildWithString(instructionArgument, true).getBoolean("granted", null);

				if (granted == null) {
					logger.warnInvalidParameter("setIntelligentConsentGranted", "granted", null);
					return;
				}

				Measurement.getInstance().setIntelligentConsentGranted(granted);
				break;
			}
			case "wrapper_augmentDeferredDeeplinkPrefetch":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String key = json.getString("name", null);
				// Value is optional and passed through as null when absent; only the name is
				// required. The identity link and custom device identifier cases below follow the
				// same pattern.
				final String data = json.getString("value", null);

				if (TextUtil.isNullOrBlank(key)) {
					logger.warnInvalidParameter("augmentDeferredDeeplinkPrefetch", "name", null);
					return;
				}

				Measurement.getInstance().augmentDeferredDeeplinkPrefetch(key, data);
				break;
			}
			case "wrapper_registerIdentityLink":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String key = json.getString("name", null);
				final String data = json.getString("value", null);

				if (TextUtil.isNullOrBlank(key)) {
					logger.warnInvalidParameter("registerIdentityLink", "name", null);
					return;
				}

				Measurement.getInstance().registerIdentityLink(key, data);
				break;
			}
			case "wrapper_registerCustomDeviceIdentifier":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String key = json.getString("name", null);
				final String data = json.getString("value", null);

				if (TextUtil.isNullOrBlank(key)) {
					logger.warnInvalidParameter("registerCustomDeviceIdentifier", "name", null);
					return;
				}

				Measurement.getInstance().registerCustomDeviceIdentifier(key, data);
				break;
			}
			case "wrapper_registerDeeplinkWrapperDomain":
			{
				final String domain = JsonObject.buildWithString(instructionArgument, true).getString("domain", null);

				if (TextUtil.isNullOrBlank(domain)) {
					logger.warnInvalidParameter("registerDeeplinkWrapperDomain", "domain", null);
					return;
				}

				Measurement.getInstance().registerDeeplinkWrapperDomain(domain);
				break;
			}
			case "wrapper_sendEvent":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String name = json.getString("eventName", null);
				// Every field except eventName is optional.
				final JsonObjectApi eventData = json.getJsonObject("eventData", false);
				final String eventDataString = json.getString("eventDataString", null);
				final String googlePlayReceiptData = json.getString("androidGooglePlayReceiptData", null);
				final String googlePlayReceiptSignature = json.getString("androidGooglePlayReceiptSignature", null);

				if (TextUtil.isNullOrBlank(name)) {
					logger.warnInvalidParameter("sendEvent", "eventName", null);
					return;
				}

				final EventApi event = Event.buildWithEventName(name);

				// Custom data is merged only when it is a non-empty object. A receipt is attached
				// only when both data and signature are non-blank, so data without a signature is
				// dropped.
				if (eventData != null && eventData.length() > 0) { event.mergeCustomDictionary(eventData.toJSONObject()); }
				if (!TextUtil.isNullOrBlank(eventDataString)) { event.setEventDataString(eventDataString); }
				if (!TextUtil.isNullOrBlank(googlePlayReceiptData) && !TextUtil.isNullOrBlank(googlePlayReceiptSignature)) { event.setGooglePlayReceipt(googlePlayReceiptData, googlePlayReceiptSignature); }

				// Sent even when none of the optional fields were supplied.
				event.send();
				break;
			}
			case "wrapper_registerEventDefaultParameter":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String name = json.getString("name", null);
				final JsonElementApi data = json.getJsonElement("value", true);

				if (TextUtil.isNullOrBlank(name)) {
					logger.warnInvalidParameter("registerEventDefaultParameter", "name", null);
					return;
				}

				// Dispatched on JSON type: booleans, numbers read as double (for example 3 becomes
				// 3.0) and strings each use their own register call. Any other element is
				// registered as a null string value.
				if (data.isBoolean()) {
					Measurement.getInstance().registerDefaultEventBoolParameter(name, data.asBoolean());
				}
				else if (data.isNumber()) {
					Measurement.getInstance().registerDefaultEventNumberParameter(name, data.asDouble());
				}
				else if (data.isString()) {
					Measurement.getInstance().registerDefaultEventStringParameter(name, data.asString());
				}
				else {
					Measurement.getInstance().registerDefaultEventStringParameter(name, null);
				}
				break;
			}
			case "wrapper_processDeeplink":
			{
				// The listener is checked before any parsing, since the result is only delivered
				// through it.
				if (listener == null) {
					logger.warnInvalidParameter("processDeeplink", "processedDeeplinkListener", null);
					return;
				}

				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String link = json.getString("path", null);
				// Timeout is optional; without it, the overload with no timeout is used. A missing
				// path is passed on as null.
				final Double timeout = json.getDouble("timeout", null);
				final ExecutedInstructionForwarder forwarder = new ExecutedInstructionForwarder(listener);

				if (timeout != null) {
					Measurement.getInstance().processDeeplink(link, timeout.doubleValue(), forwarder);
				}
				else {
					Measurement.getInstance().processDeeplink(link, forwarder);
				}
				break;
			}
			case "wrapper_registerCustomValue":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String name = json.getString("name", null);
				final JsonElementApi value = json.getJsonElement("value", true);

				if (TextUtil.isNullOrBlank(name)) {
					logger.warnInvalidParameter("registerCustomValue", "name", null);
					return;
				}

				// Uses the same type dispatch as the default event parameters, including the null
				// string for other JSON types.
				if (value.isBoolean()) {
					Measurement.getInstance().registerCustomBoolValue(name, value.asBoolean());
				}
				else if (value.isNumber()) {
					Measurement.getInstance().registerCustomNumberValue(name, value.asDouble());
				}
				else if (value.isString()) {
					Measurement.getInstance().registerCustomStringValue(name, value.asString());
				}
				else {
					Measurement.getInstance().registerCustomStringValue(name, null);
				}
				break;
			}
			case "wrapper_registerPrivacyProfile":
			{
				final JsonObjectApi json = JsonObject.buildWithString(instructionArgument, true);
				final String name = json.getString("name", null);
				final JsonArrayApi values = json.getJsonArray("keys", true);

				if (TextUtil.isNullOrBlank(name)) {
					logger.warnInvalidParameter("registerPrivacyProfile", "name", null);
					return;
				}

				// The "keys" array is converted to a String array before registration.
				Measurement.getInstance().registerPrivacyProfile(name, ObjectUtil.jsonArrayToStringArray(values));
				break;
			}
			default:
				// Unknown names are only traced, at a lower level than the warnings above.
				logger.trace("Unknown instruction: " + instruction);
				break;
		}
	}
}
