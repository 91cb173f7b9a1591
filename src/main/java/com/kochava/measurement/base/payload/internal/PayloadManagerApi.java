package com.kochava.measurement.base.payload.internal;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.kochava.core.module.internal.ModuleDetailsUrlApi;
import com.kochava.core.network.internal.NetworkResponseApi;

import java.util.List;

/**
 * API defining an interface for a payload manager.
 */
@AnyThread
public interface PayloadManagerApi
{
	/**
	 * Adds a testing URL entry ahead of all existing testing entries.
	 * This isn't allowed if this instance has been shut down.
	 *
	 * @param urlDetailsList A URL entry provided for testing.
	 */
	void appendTestingUrl( @NonNull ModuleDetailsUrlApi urlDetailsList );
	
	/**
	 * Provides a new list of URLs to combine with our collection. This isn't allowed if this
	 * instance has been shut down.
	 *
	 * @param urlDetailsList A list of the URL lists provided via the config module.
	 */
	void setConfigUrls( @Nullable List<ModuleDetailsUrlApi> urlDetailsList );
	
	/**
	 * Provides a new list of URLs to combine with our collection. This isn't allowed if this
	 * instance has been shut down.
	 *
	 * @param urlDetailsList A list of URL lists provided via each enabled module providing
	 *                       payload URLs.
	 */
	void setModuleUrls( @Nullable List<ModuleDetailsUrlApi> urlDetailsList );
	
	/**
	 * Provides a new list of testing URLs, which are placed ahead of all others.
	 * This isn't allowed if this instance has been shut down.
	 *
	 * @param urlDetailsList A list of the URL lists provided for testing.
	 */
	void setTestingUrls( @Nullable List<ModuleDetailsUrlApi> urlDetailsList );
	
	/**
	 * Call when this instance should shut down, free memory, and not accept any changes.
	 */
	void shutdown();
	
	/**
	 * @param initialStartTimeMillis The time in milliseconds when the initial method call
	 *                               for this payload started. Before any retries.
	 * @param payload                The {@link PayloadApi} to transmit.
	 * @param context                The application or service context.
	 * @return a valid {@link NetworkResponseApi} object even in the event of an error.
	 * Cannot be NULL.
	 */
	@NonNull
	@WorkerThread
	NetworkResponseApi transmit(
		long initialStartTimeMillis,
		@NonNull PayloadApi payload,
		@NonNull Context context,
		int totalAttempts );
}
