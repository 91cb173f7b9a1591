package com.kochava.measurement.base.deeplinks;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * An object which defines the functions of {@link DeeplinkApi}.
 */
@AnyThread
public interface DeeplinkApi
{
	/**
	 * Returns the destination.
	 *
	 * @return The destination.
	 */
	@NonNull String getDestination();

	/**
	 * In Deeplink this is a fresh copy of the raw data, always including the "destination" key.
	 */
	@NonNull JSONObject getRaw();

	/**
	 * Convenience method to obtain a {@link JSONObject} representation
	 * of this {@link DeeplinkApi} instance.
	 *
	 * @return The result.
	 */
	@NonNull JSONObject toJson();
}
