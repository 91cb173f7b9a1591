package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * API defining an interface for payload metadata.
 */
@AnyThread
public interface PayloadMetadataApi
{
	/**
	 * The number of times this particular payload was created for the current method.
	 */
	long getCreationStartCount();
	
	/**
	 * The time in milliseconds that the payload creation was started.
	 */
	long getCreationStartTimeMillis();
	
	/**
	 * The time the data item was created in milliseconds.
	 */
	long getCreationTimeMillis();
	
	/**
	 * Returns the method of this payload.
	 */
	@NonNull
	PayloadMethod getPayloadMethod();
	
	/**
	 * Returns the type of this payload.
	 */
	@NonNull
	PayloadType getPayloadType();
	
	/**
	 * Returns the number of times this payload has been state active.
	 */
	int getStateActiveCount();
	
	/**
	 * The uptime in milliseconds of this payload.
	 */
	long getUptimeMillis();
	
	/**
	 * Returns if this payload is active or not.
	 */
	boolean isStateActive();
	
	/**
	 * Returns the object as a JSON.
	 */
	@NonNull
	JsonObjectApi toJson();
}
