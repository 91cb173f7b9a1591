package com.kochava.measurement.base.payload.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

/**
 * Defines details about the status of a host for the purpose of rotating hosts.
 */
@AnyThread
public interface PayloadHostApi
{
	/**
	 * @return The time stamp in ms when we failed or 0. If both this and {@link #getWorkingTimeMillis()} are 0
	 * then we don't know the status of this host.
	 */
	long getFailingTimeMillis();
	
	/**
	 * @return The name of the host we are talking about. Cannot be null.
	 */
	@NonNull
	String getHost();
	
	/**
	 * @return The last used time stamp in ms of this host in either direction or 0.
	 */
	long getLastUsedTimeMillis();
	
	/**
	 * @return The time stamp in ms when we succeeded or 0. If both this and {@link #getFailingTimeMillis()} are 0
	 * then we don't know the status of this host.
	 */
	long getWorkingTimeMillis();
	
	/**
	 * @return True when a success or fail time stamp exist. If both are 0, then not known.
	 */
	boolean isStatusKnown();
	
	/**
	 * @return True when {@link #isStatusKnown()} and {@link #getWorkingTimeMillis()} is
	 * greater than or equal to {@link #getFailingTimeMillis()}.
	 */
	boolean isStatusWorking();
	
	/**
	 * Returns the object as a persistable JSON.
	 */
	@NonNull
	JsonObjectApi toJson();
}
