package com.kochava.measurement.base.deeplinks;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * The callback runs on the UI thread, and it is delivered even for empty results.
 */
@AnyThread
public interface ProcessedDeeplinkListener
{
	/**
	 * Called when the sdk completes processing a queried deeplink.
	 *
	 * @param result The {@link DeeplinkApi}.
	 */
	@UiThread
	void onProcessedDeeplink(@NonNull final DeeplinkApi result);
}
