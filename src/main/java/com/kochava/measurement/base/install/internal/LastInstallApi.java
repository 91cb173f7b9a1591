package com.kochava.measurement.base.install.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * This represents the last measurement install state.
 */
@AnyThread
public interface LastInstallApi
{
	/**
	 * The last install id.
	 *
	 * @return The last install id.
	 */
	@NonNull String getInstallId();

	/**
	 * Returns the last install serialized to a Json object.
	 *
	 * @return The Json object.
	 */
	@NonNull JsonObjectApi toJson();
}
