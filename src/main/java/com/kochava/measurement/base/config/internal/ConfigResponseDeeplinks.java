/*
 * Holds the deeplinks section: whether deferred deeplinks are allowed, a minimum and maximum
 * timeout in seconds, and an optional nested deferred-prefetch result. buildWithJson parses the
 * scalar values with fallbacks from K and builds the nested object only when its sub-object comes
 * back non-null. toJson always writes the scalars but writes the nested object only when one is
 * present. The timeout getters convert the stored seconds on each call.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObject;
import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.util.internal.TimeUtil;

import org.jetbrains.annotations.Contract;

@AnyThread
public final class ConfigResponseDeeplinks
		implements ConfigResponseDeeplinksApi
{
	@NonNull
	@Contract(pure = true, value = " -> new")
	public static ConfigResponseDeeplinksApi build() { return new ConfigResponseDeeplinks(); }

	@NonNull
	@Contract("_ -> new")
	public static ConfigResponseDeeplinksApi buildWithJson(@NonNull final JsonObjectApi objectApi)
	{
		// If a key is missing, allowDeferred falls back to true, the minimum timeout to 0.25
		// seconds and the maximum to 30.0 seconds; the values are stored as read.
		final boolean                      allowDeferred         = objectApi.getBoolean(K.allow_deferred_key,
		                                                                                K.allow_deferred_absent);
		final double                       timeoutMinimumSeconds = objectApi.getDouble(K.timeout_minimum_seconds_key,
		                                                                               K.timeout_minimum_seconds_absent);
		final double                       timeoutMaximumSeconds = objectApi.getDouble(K.timeout_maximum_seconds_key,
		                                                                               K.timeout_maximum_seconds_absent);
		// Fetched with false, and the null check below leaves deferredPrefetch null whenever no
		// object comes back, rather than building a default prefetch section.
		final JsonObjectApi                deferredPrefetchJson  = objectApi.getJsonObject(K.deferred_prefetch_key, false);
		final ConfigResponseDeeplinksDeferredPrefetchApi deferredPrefetch      =
				(deferredPrefetchJson != null) ? ConfigResponseDeeplinksDeferredPrefetch.buildWithJson(
						deferredPrefetchJson) : null;

		// The constructor order is allowDeferred, minimum, maximum, prefetch; the two timeouts are
		// both double, so swapping them would still compile.
		return new ConfigResponseDeeplinks(allowDeferred, timeoutMinimumSeconds, timeoutMaximumSeconds, deferredPrefetch);
	}

	/**
	 * The default instance has no deferred prefetch at all, which is not the same as a prefetch
	 * section built from its own defaults.
	 */
	public ConfigResponseDeeplinks()
	{
		this(K.allow_deferred_absent, K.timeout_minimum_seconds_absent, K.timeout_maximum_seconds_absent, K.deferred_prefetch_absent);
	}

	public ConfigResponseDeeplinks(final boolean allowDeferredParam,
									final double timeoutMinimumSecondsParam,
									final double timeoutMaximumSecondsParam,
									@Nullable final ConfigResponseDeeplinksDeferredPrefetchApi deferredPrefetchParam)
	{
		allowDeferred = allowDeferredParam;
		timeoutMinimumSeconds = timeoutMinimumSecondsParam;
		timeoutMaximumSeconds = timeoutMaximumSecondsParam;
		deferredPrefetch = deferredPrefetchParam;
	}

	/**
	 * The fields are declared in a different order from the constructor parameters; assignment is
	 * by name, so the order has no effect.
	 */
	public final                      boolean                      allowDeferred;
	public final                      double                       timeoutMaximumSeconds;
	public final                      double                       timeoutMinimumSeconds;
	@Nullable public final            ConfigResponseDeeplinksDeferredPrefetchApi deferredPrefetch;

	@Override
	@Nullable
	@Contract(pure = true)
	public ConfigResponseDeeplinksDeferredPrefetchApi getDeferredPrefetch() { return deferredPrefetch; }

	@Contract(pure = true)
	@Override
	public long getTimeoutMaximumMillis() { return TimeUtil.secondsDecimalToMillis(timeoutMaximumSeconds); }

	@Contract(pure = true)
	@Override
	public long getTimeoutMinimumMillis() { return TimeUtil.secondsDecimalToMillis(timeoutMinimumSeconds); }

	@Contract(pure = true)
	@Override
	public boolean isAllowDeferred() { return allowDeferred; }

	@NonNull
	@Override
	public JsonObjectApi toJson()
	{
		final JsonObjectApi objectApi = JsonObject.build();

		objectApi.setBoolean(K.allow_deferred_key, allowDeferred);
		objectApi.setDouble(K.timeout_minimum_seconds_key, timeoutMinimumSeconds);
		objectApi.setDouble(K.timeout_maximum_seconds_key, timeoutMaximumSeconds);
		// A null prefetch writes no deferred_prefetch key at all, rather than an empty object or a
		// JSON null.
		if ( deferredPrefetch != null )
		{
			objectApi.setJsonObject(K.deferred_prefetch_key, deferredPrefetch.toJson());
		}

		return objectApi;
	}

	private static final class K
	{
		public static final boolean                                allow_deferred_absent           = true;
		public static final String                                 allow_deferred_key              = "allow_deferred";
		public static final double                                 timeout_maximum_seconds_absent  = 30.0;
		public static final String                                 timeout_maximum_seconds_key     = "timeout_maximum";
		/**
		 * A quarter of a second.
		 */
		public static final double                                 timeout_minimum_seconds_absent  = .25;
		public static final String                                 timeout_minimum_seconds_key     = "timeout_minimum";
		@Nullable public static final ConfigResponseDeeplinksDeferredPrefetchApi deferred_prefetch_absent = null;
		public static final String                                 deferred_prefetch_key           = "deferred_prefetch";
	}
}
