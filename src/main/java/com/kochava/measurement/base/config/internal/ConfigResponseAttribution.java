/*
 * Holds the attribution section: an enabled flag and a wait duration kept in seconds.
 * buildWithJson reads both values with fallbacks from K, toJson writes them back under the same
 * keys, and getWaitMillis converts the stored seconds on each call.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseAttribution
		implements ConfigResponseAttributionApi
{
	@NonNull
	@Contract(pure = true, value = " -> new")
	public static ConfigResponseAttributionApi build() { return new ConfigResponseAttribution(); }

	@NonNull
	@Contract("_ -> new")
	public static ConfigResponseAttributionApi buildWithJson(@NonNull final JsonObjectApi objectApi)
	{
		// If a key is missing, enabled falls back to true and the wait to 3.0 seconds.
		final boolean enabled = objectApi.getBoolean(K.enabled_key, K.enabled_absent);
		final double  waitSeconds   = objectApi.getDouble(K.wait_seconds_key, K.wait_seconds_absent);

		// The constructor takes the wait first and the enabled flag second, the reverse of the
		// read order above.
		return new ConfigResponseAttribution(waitSeconds, enabled);
	}

	public ConfigResponseAttribution()
	{
		this(K.wait_seconds_absent, K.enabled_absent);
	}

	public ConfigResponseAttribution(final double waitSecondsParam,
									  final boolean enabledParam)
	{
		enabled = enabledParam;
		waitSeconds = waitSecondsParam;
	}

	public final boolean enabled;
	public final double  waitSeconds;

	/**
	 * The conversion runs through TimeUtil on every call; the field stays in seconds, so toJson
	 * writes seconds back.
	 */
	@Contract(pure = true)
	@Override
	public long getWaitMillis() { return TimeUtil.secondsDecimalToMillis(waitSeconds); }

	@Contract(pure = true)
	@Override
	public boolean isEnabled() { return enabled; }

	@NonNull
	@Override
	public JsonObjectApi toJson()
	{
		final JsonObjectApi objectApi = JsonObject.build();

		objectApi.setBoolean(K.enabled_key, enabled);
		objectApi.setDouble(K.wait_seconds_key, waitSeconds);

		return objectApi;
	}

	private static final class K
	{
		public static final  String  enabled_key         = "enabled";
		public static final  boolean enabled_absent      = true;
		public static final  String  wait_seconds_key    = "wait";
		public static final  double  wait_seconds_absent = 3.0;
	}
}
