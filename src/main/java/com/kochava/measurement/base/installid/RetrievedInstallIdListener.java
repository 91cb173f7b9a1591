package com.kochava.measurement.base.installid;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Listener triggered when the install id has been retrieved.
 * <p>
 * This runs on the main thread as a UI thread operation.
 */
@AnyThread
public interface RetrievedInstallIdListener
{
	/**
	 * Provides the resolved installId.
	 *
	 * @param resolvedInstallId The resolved installId.
	 */
	@UiThread void onRetrievedInstallId(@NonNull String resolvedInstallId);
}
