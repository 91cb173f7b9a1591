package com.kochava.measurement.base.config;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Listener to receive completed config operations.
 */
@AnyThread
public interface CompletedConfigListener
{
	/**
	 * Called when a config has completed.
	 * <p>👉 Called on the UI thread.
	 *
	 * @param configApi The config applied.
	 */
	@UiThread
	void onCompletedConfig(@NonNull ConfigApi configApi);

}
