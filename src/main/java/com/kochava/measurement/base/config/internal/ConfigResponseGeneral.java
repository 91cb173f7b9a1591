/*
 * Holds the general section: an SDK-disabled flag, a server time in seconds, and app and device id
 * override strings. buildWithJson reads each value with a fallback from K, toJson writes all four
 * under the same keys whatever their values, and getServerTimeMillis converts the stored seconds
 * on each call.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseGeneral
		implements ConfigResponseGeneralApi
{
	@NonNull
	@Contract(pure = true, value = " -> new")
	public static ConfigResponseGeneralApi build() { return new ConfigResponseGeneral(); }

	@NonNull
	@Contract("_ -> new")
	public static ConfigResponseGeneralApi buildWithJson(@NonNull final JsonObjectApi objectApi)
	{
		// If a key is missing, sdkDisabled falls back to false and the server time to 0.0 seconds.
		final boolean sdkDisabled = objectApi.getBoolean(K.sdk_disabled_key, K.sdk_disabled_absent);
		final double  serverTimeSeconds = objectApi.getDouble(K.server_time_seconds_key, K.server_time_seconds_absent);
		// The override fallbacks are non-null literals in K, so the fallback values themselves
		// satisfy the @NonNull constructor parameters.
		final String  appGuidOverride      = objectApi.getString(K.app_guid_override_key, K.app_guid_override_absent);
		final String  deviceIdOverride = objectApi.getString(K.device_id_override_key, K.device_id_override_absent);

		return new ConfigResponseGeneral(sdkDisabled,
		                                 serverTimeSeconds,
		                                 appGuidOverride,
		                                 deviceIdOverride);
	}

	public ConfigResponseGeneral()
	{
		this(K.sdk_disabled_absent, K.server_time_seconds_absent,
			 K.app_guid_override_absent, K.device_id_override_absent
			);
	}

	/**
	 * Values are stored as given, with no trimming or validation.
	 */
	public ConfigResponseGeneral(final boolean sdkDisabledParam,
								  final double serverTimeSecondsParam,
								  @NonNull final String appGuidOverrideParam,
								  @NonNull final String deviceIdOverrideParam)
	{
		sdkDisabled = sdkDisabledParam;
		serverTimeSeconds = serverTimeSecondsParam;
		appGuidOverride = appGuidOverrideParam;
		deviceIdOverride = deviceIdOverrideParam;
	}

	public final        boolean sdkDisabled;
	public final        double  serverTimeSeconds;
	@NonNull public final String  appGuidOverride;
	@NonNull public final String  deviceIdOverride;

	@Override
	@NonNull
	@Contract(pure = true)
	public String getAppGuidOverride() { return appGuidOverride; }

	@Override
	@NonNull
	@Contract(pure = true)
	public String getDeviceIdOverride() { return deviceIdOverride; }

	/**
	 * The conversion runs on every call; the field stays in seconds, so toJson writes the value
	 * back unchanged.
	 */
	@Contract(pure = true)
	@Override
	public long getServerTimeMillis() { return TimeUtil.secondsDecimalToMillis(serverTimeSeconds); }

	@Contract(pure = true)
	@Override
	public boolean isSdkDisabled() { return sdkDisabled; }

	@NonNull
	@Override
	public JsonObjectApi toJson()
	{
		final JsonObjectApi objectApi = JsonObject.build();

		objectApi.setBoolean(K.sdk_disabled_key, sdkDisabled);
		objectApi.setDouble(K.server_time_seconds_key, serverTimeSeconds);
		// The app GUID override is written under the app_id_override key, the same key
		// buildWithJson reads it from.
		objectApi.setString(K.app_guid_override_key, appGuidOverride);
		objectApi.setString(K.device_id_override_key, deviceIdOverride);

		return objectApi;
	}

	/**
	 * Each *_absent constant is the fallback for both buildWithJson and the no-argument
	 * constructor, so the defaults are defined in one place; the two *_none constants only feed
	 * the matching *_absent aliases.
	 */
	private static final class K
	{
		@NonNull public static final String appGuidOverride_none         = "";
		public static final String app_guid_override_key      = "app_id_override";
		public static final String app_guid_override_absent   = appGuidOverride_none;
		@NonNull public static final String deviceIdOverride_none        = "";
		public static final String device_id_override_key     = "device_id_override";
		public static final String device_id_override_absent  = deviceIdOverride_none;
		public static final double server_time_seconds_absent  = 0.0;
		public static final String server_time_seconds_key     = "servertime";
		public static final boolean sdk_disabled_absent         = false;
		public static final String sdk_disabled_key            = "sdk_disabled";
	}
}
