package com.kochava.measurement.base.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Object to provide additional metadata about install attribution.
 */
@AnyThread
public interface InstallAttributionApi
{
	// Public Interface

	/**
	 * Gets the raw JSONObject.
	 */
	@NonNull
	JSONObject getRaw();

	/**
	 * Was successfully attributed.
	 */
	boolean isAttributed();

	/**
	 * Is this the first install.
	 */
	boolean isFirstInstall();

	/**
	 * Was retrieved.
	 */
	boolean isRetrieved();

	/**
	 * Converts the object into json.
	 *
	 * @return The object in json representation.
	 */
	@NonNull
	JSONObject toJson();
}
