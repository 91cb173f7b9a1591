package com.kochava.measurement.base.config.internal;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.kochava.core.json.internal.JsonObjectApi;

import org.jetbrains.annotations.Contract;

/**
 * Read-only view of a parsed config response. Every getter returns a non-null section. toJson
 * writes each section under the key that ConfigResponse.buildWithJson reads it from, so the output
 * can be parsed again.
 */
@AnyThread
public interface ConfigResponseApi
{
	/**
	 * Get the attribution portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseAttributionApi getAttribution();

	/**
	 * Get the config portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseConfigApi getConfig();

	/**
	 * Get the deeplinks portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseDeeplinksApi getDeeplinks();

	/**
	 * Get the general portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseGeneralApi getGeneral();

	/**
	 * Get the Google Referrer portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseGoogleReferrerApi getGoogleReferrer();

	/**
	 * Get the Huawei Referrer portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseHuaweiReferrerApi getHuaweiReferrer();

	/**
	 * Get the install portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseInstallApi getInstall();

	/**
	 * Get the Meta Referrer portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseMetaReferrerApi getMetaReferrer();

	/**
	 * Get the networking portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseNetworkingApi getNetworking();

	/**
	 * Get the privacy portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponsePrivacyApi getPrivacy();

	/**
	 * Get the Samsung Referrer portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseSamsungReferrerApi getSamsungReferrer();

	/**
	 * Get the sessions portion of the config.
	 *
	 * @return The object. Never null.
	 */
	@NonNull
	@Contract(pure = true)
	ConfigResponseSessionsApi getSessions();

	/**
	 * Gets this object as json.
	 *
	 * @return The object.
	 */
	@NonNull
	JsonObjectApi toJson();
}
