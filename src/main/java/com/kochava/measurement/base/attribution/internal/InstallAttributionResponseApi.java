/*
 * Exposes an install attribution response through getters only: whether and when it was retrieved,
 * the attribution flags, the install id, the parsed result, the raw payload and a JSON form.
 */
package com.kochava.measurement.base.attribution.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;
import com.kochava.measurement.base.attribution.InstallAttributionApi;

@AnyThread
public interface InstallAttributionResponseApi
{
	boolean isRetrieved();

	long getRetrievedTimeMillis();

	boolean isAttributed();

	boolean isFirstInstall();

	@NonNull String getInstallId();

	@NonNull InstallAttributionApi getResult();

	@NonNull JsonObjectApi getRaw();

	@NonNull JsonObjectApi toJson();
}
