package com.kochava.measurement.base.payload.internal;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.core.network.internal.NetworkResponseApi;
import com.kochava.measurement.base.datapoint.internal.DataPointManagerFillApi;

/**
 * API defining an interface for a payload.
 */
@AnyThread
public interface PayloadApi
{
	/**
	 * Used to build any necessary parameters into the payload.
	 *
	 * @param dataPointManagerFill The data fill API to use while filling in payload details.
	 */
	@WorkerThread
	void fill( @NonNull Context context, @NonNull DataPointManagerFillApi dataPointManagerFill );
	
	/**
	 * Returns how many times this particular payload was created for the current method.
	 *
	 * @return The number of times this particular payload was created for the current method.
	 */
	long getCreationStartCount();
	
	/**
	 * Returns the time in milliseconds that the payload creation was started.
	 *
	 * @return The creation start time in milliseconds.
	 */
	long getCreationStartTimeMillis();
	
	/**
	 * Returns the creation time of this payload in milliseconds.
	 *
	 * @return The creation time in milliseconds.
	 */
	long getCreationTimeMillis();
	
	/**
	 * Returns a {@link JsonObjectApi} object which contains the main portion of the payload.
	 *
	 * @return A {@link JsonObjectApi} object of the main portion of the payload.
	 */
	@NonNull
	JsonObjectApi getData();
	
	/**
	 * Returns a {@link JsonObjectApi} object which contains the primary information about
	 * what's in the payload. Each implementation has a different data structure contained.
	 *
	 * @return A {@link JsonObjectApi} object of the envelope information about the payload.
	 */
	@NonNull
	JsonObjectApi getEnvelope();
	
	/**
	 * Returns the number of attempts from inception to now.
	 *
	 * @return The number of total attempts for this message.
	 */
	int getLifetimeAttemptCount();
	
	/**
	 * Gets the type of {@link PayloadType} assigned to this payload.
	 *
	 * @return The type of {@link PayloadType} assigned to this payload.
	 */
	@NonNull
	PayloadType getPayloadType();
	
	/**
	 * Return the override URL for this payload.
	 *
	 * @return A {@link Uri} object for the override URL to use for this payload, or null if it
	 *         has not been set.
	 */
	@Nullable
	Uri getUrl();
	
	/**
	 * Checks if the message is allowed to be sent or not.
	 *
	 * @param context         The application or service context.
	 * @param baseDataManagerValues The data manager instance to use while checking if allowed.
	 * @return True if the payload is allowed to be sent and false otherwise.
	 */
	boolean isAllowed( @NonNull Context context, @NonNull DataPointManagerFillApi baseDataManagerValues );
	
	/**
	 * Returns the payload's complete form.
	 *
	 * @return A {@link JsonObjectApi} object of the entire payload.
	 */
	@NonNull
	JsonObjectApi toJson();
	
	/**
	 * Sends the initial payload to the OS network framework to be transmitted.
	 *
	 * @param context            The application or service context.
	 * @param url                The {@link Uri} object for where to send the payload.
	 * @param slideTimeMillis    The attempt value passed on by the caller.
	 * @param retryWaterfallSecs A long[] of the network retry delays in milliseconds.
	 * @return a valid {@link NetworkResponseApi} object even in the event of an error.
	 *         Cannot be NULL.
	 */
	@NonNull
	@WorkerThread
	NetworkResponseApi transmit( @NonNull Context context, @NonNull Uri url, int slideTimeMillis, @Nullable long[] retryWaterfallSecs );
}
