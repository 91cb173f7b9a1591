package com.kochava.measurement.base.attribution;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

/**
 * Interface to receive the results of install attribution.
 */
@AnyThread
public interface RetrievedInstallAttributionListener
{
	/**
	 * Function called when the results of install attribution are available.
	 */
	@UiThread
	void onRetrievedInstallAttribution(@NonNull InstallAttributionApi installAttribution);
}
