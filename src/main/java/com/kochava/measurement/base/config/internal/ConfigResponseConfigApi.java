/*
 * Read-only view of the config section: the token string, the staleness duration in milliseconds,
 * and the section's JSON form.
 */
package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

@AnyThread
public interface ConfigResponseConfigApi
{
	@NonNull
	@Contract(pure = true)
	String getConfigToken();

	@Contract(pure = true)
	long getStalenessMillis();

	@NonNull
	JsonObjectApi toJson();
}
