/*
 * Read-only view of the deeplinks section: the deferred-allowed flag, the minimum and maximum
 * timeouts in milliseconds, a nullable deferred-prefetch result, and the section's JSON form.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public interface ConfigResponseDeeplinksApi
{
	/**
	 * Null when the section was built without a prefetch object.
	 */
	@Nullable
	@Contract(pure = true)
	ConfigResponseDeeplinksDeferredPrefetchApi getDeferredPrefetch();

	@Contract(pure = true)
	long getTimeoutMaximumMillis();

	@Contract(pure = true)
	long getTimeoutMinimumMillis();

	@Contract(pure = true)
	boolean isAllowDeferred();

	@NonNull
	JsonObjectApi toJson();
}
