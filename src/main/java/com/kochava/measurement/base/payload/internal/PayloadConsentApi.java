package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * API defining a holder for privacy consent details.
 */
@AnyThread
public interface PayloadConsentApi
{
	/**
	 * Returns the consent details ready for entry into the payload.
	 *
	 * @return A {@link JsonObjectApi} instance including just the necessary elements.
	 */
	@NonNull
	JsonObjectApi buildForPayload();
	
	
	/**
	 * @return True when consent is allowed, false otherwise.
	 */
	boolean isAllowed();
	
	/**
	 * @return True when consent is answered, false otherwise.
	 */
	boolean isAnswered();
	
	/**
	 * @return True when consent is applicable, false otherwise.
	 */
	boolean isApplicable();
	
	/**
	 * Returns the object as a persistable JSON.
	 */
	@NonNull
	JsonObjectApi toJson();
}
