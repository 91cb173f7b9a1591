/*
 * Read-only view of the general section: the app and device id overrides, the server time in
 * milliseconds, the SDK-disabled flag, and the section's JSON form; both override getters are
 * declared non-null.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public interface ConfigResponseGeneralApi
{
	@NonNull
	@Contract(pure = true)
	String getAppGuidOverride();

	@NonNull
	@Contract(pure = true)
	String getDeviceIdOverride();

	@Contract(pure = true)
	long getServerTimeMillis();

	@Contract(pure = true)
	boolean isSdkDisabled();

	@NonNull
	JsonObjectApi toJson();
}
