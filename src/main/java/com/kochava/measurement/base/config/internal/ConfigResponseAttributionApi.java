/*
 * Read-only view of the attribution section: an enabled flag, the wait time in milliseconds, and
 * the section's JSON form.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public interface ConfigResponseAttributionApi
{
	@Contract(pure = true)
	long getWaitMillis();

	@Contract(pure = true)
	boolean isEnabled();

	@NonNull
	JsonObjectApi toJson();
}
