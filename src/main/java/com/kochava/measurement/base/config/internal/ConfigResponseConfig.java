/*
 * Holds the config section: a staleness duration in seconds and a token read from the init_token
 * key. buildWithJson falls back to K's defaults for any missing key, toJson writes both values
 * under the same keys, and getStalenessMillis converts the stored seconds on each call.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseConfig
		implements ConfigResponseConfigApi
{
	@NonNull
	@Contract(pure = true, value = " -> new")
	public static ConfigResponseConfigApi build() { return new ConfigResponseConfig(); }

	@NonNull
	@Contract("_ -> new")
	public static ConfigResponseConfigApi buildWithJson(@NonNull final JsonObjectApi objectApi)
	{
		// With no staleness key the default is 4 * 60 * 60.0 = 14400.0 seconds, which is four
		// hours.
		final double stalenessSeconds   = objectApi.getDouble(K.staleness_seconds_key, K.staleness_seconds_absent);
		final String configToken        = objectApi.getString(K.config_token_key, K.config_token_absent);

		return new ConfigResponseConfig(stalenessSeconds, configToken);
	}

	public ConfigResponseConfig()
	{
		this(K.staleness_seconds_absent, K.config_token_absent);
	}

	public ConfigResponseConfig(final double stalenessSecondsParam,
								 @NonNull final String configTokenParam)
	{
		stalenessSeconds = stalenessSecondsParam;
		configToken = configTokenParam;
	}

	public final double stalenessSeconds;
	@NonNull
	public final String configToken;

	@Override
	@NonNull
	@Contract(pure = true)
	public String getConfigToken() { return configToken; }

	@Contract(pure = true)
	@Override
	public long getStalenessMillis() { return TimeUtil.secondsDecimalToMillis(stalenessSeconds); }

	@NonNull
	@Override
	public JsonObjectApi toJson()
	{
		final JsonObjectApi objectApi = JsonObject.build();

		objectApi.setDouble(K.staleness_seconds_key, stalenessSeconds);
		objectApi.setString(K.config_token_key, configToken);

		return objectApi;
	}

	/**
	 * configToken here only supplies config_token_absent; the default constructor and
	 * buildWithJson both reach it through that alias.
	 */
	private static final class K
	{
		@NonNull public static final  String configToken                = "";
		public static final  String config_token_key           = "init_token";
		public static final  String config_token_absent        = configToken;
		public static final  String staleness_seconds_key      = "staleness";
		/**
		 * Four hours expressed in seconds.
		 */
		public static final  double staleness_seconds_absent   = 4 * 60 * 60.0;
	}
}
