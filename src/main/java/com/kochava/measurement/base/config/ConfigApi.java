package com.kochava.measurement.base.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.Contract;
import org.json.JSONObject;

/**
 * Configuration for the measurement SDK.
 */
@AnyThread
public interface ConfigApi
{
	/**
	 * Gets the GDPR consent status value.
	 *
	 * @return The value.
	 */
	@Contract(pure = true)
	boolean isConsentGdprApplies();

	/**
	 * Converts the object to json.
	 *
	 * @return This object as json.
	 */
	@NonNull
	@Contract(pure = true)
	JSONObject toJson();
}
