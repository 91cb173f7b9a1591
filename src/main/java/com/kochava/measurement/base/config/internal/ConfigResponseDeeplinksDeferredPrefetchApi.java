/*
 * Read-only view of a deferred deeplink prefetch result: whether it matched, an optional detail
 * string, an optional deeplink JSON object, and its JSON form; both optional getters may return
 * null.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public interface ConfigResponseDeeplinksDeferredPrefetchApi
{
	@Nullable
	@Contract(pure = true)
	JsonObjectApi getDeeplink();

	@Nullable
	@Contract(pure = true)
	String getDetail();

	@Contract(pure = true)
	boolean isMatch();

	@NonNull
	JsonObjectApi toJson();
}
